/*
 * Runs the main map screen on top of XMapFragment. It switches the map between view modes, fills a
 * bottom info panel when a marker is tapped, and sends the panel's buttons to edit, move, delete,
 * share, navigate, favourite and upload actions. A marker's tempType decides which panel controls
 * show and which store is read or written: PointDatabase, LineDatabase, TeamDatabase, DBHelper or
 * CloudDatabase. Most edits start another activity with a request code and finish in
 * onActivityResult, which reloads or rebuilds the current marker and hands it back to
 * mMapFragment. mCurrentMapViewMode changes only in switchMapViewMode, which hides the old mode's
 * views before showing the new one's.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.MapTraceHandActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.data.DataTabActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi.PoiSearchListener;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.ui.DataFilterActivity;
import com.zaldalio.gpstoolbox.team.ui.SearchTeamDataActivity;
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
import com.lib.commui.nova.util.XLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class CommonMapFragment extends XMapFragment {

    /**
     * Starts at 0 and is set to RESULT_OK after a marker is added, edited, moved or hidden through
     * this screen.
     */
    private int mResultCode =0;

    @BindView(R.id.imgPhoto)        ImageView imgPhoto;
    @BindView(R.id.group_top_search)        Group groupTopSearch;
    @BindView(R.id.group_bottom_function)        Group groupBottomFunction;
    @BindView(R.id.rlayoutButtom)           View layoutBottomSiteInfo; //站点内容信息
    @BindView(R.id.popTitle)                TextView popTitle;
    @BindView(R.id.tv_desc)                TextView tvDesc;
    @BindView(R.id.popLocation)             TextView popLocation;
    @BindView(R.id.tv_degree)                TextView tvDegree;
    @BindView(R.id.popLen)                  TextView popLen;
    @BindView(R.id.tv_point_type)           TextView tvPointType;
    @BindView(R.id.btn_pop_share)           Button btnPopShare;
    @BindView(R.id.btnPopPre)               ImageView btnPopPre;
    @BindView(R.id.btnPopNext)              ImageView btnPopNext;
    @BindView(R.id.btnNavi)                 Button btnNavi;
    @BindView(R.id.btnPopAddOrView)         Button btnPopAddOrView;
    @BindView(R.id.btnPopSetTarget)         Button btnPopSetTarget;
    @BindView(R.id.group_more)              Group groupMore;
    @BindView(R.id.tv_more)                 TextView tvMore;
    @BindView(R.id.tv_more_sign)             TextView tvMoreSign;
    @BindView(R.id.btnPopMore)              Button btnPopMore;
    @BindView(R.id.iv_edit_desc)            ImageView ivEditDesc; //修改描述按钮
    @BindView(R.id.tv_pop_edit)             TextView tvPopEdit;//编辑
    @BindView(R.id.tv_modify)             TextView tvModify;
    @BindView(R.id.tv_search)               TextView tvSearch;
    @BindView(R.id.tv_plan)               TextView tvPlan;
    @BindView(R.id.tv_full_screen)               TextView tvFullScreen;
    @BindView(R.id.iv_sign_sight)               ImageView ivSignSight;
    @BindView(R.id.iv_back)               ImageView ivBack;
    @BindView(R.id.tv_search_title)               TextView tvSearchTitle;
    @BindView(R.id.btnMove) Button btnMove;
    @BindView(R.id.btnMoveCancel) Button btnMoveCancel;
    @BindView(R.id.btnMoveConfirm) Button btnMoveConfirm;
    @BindView(R.id.tv_measure_area_manual) TextView tvMeasureAreaManual;
    @BindView(R.id.tv_connect) TextView tvConnect;
    @BindView(R.id.tv_share) TextView tvShare;
    @BindView(R.id.tv_measure) TextView tvMeasure;

    /**
     * Each mode has its own show and hide branch in changeMapViewModeVisibleStatus. FULL_SCREEN is
     * handled apart in switchMapViewMode because other modes can open on top of it.
     */
    private enum MapViewMode{
        NORMAL,MEASURE_AREA_AUTO,MEASURE_AREA_MANUAL,MEASURE_DISTANCE,CONNECT_LINE,PLAN,FULL_SCREEN,LINE_TRACE
    }
    /**
     * Marker taps, map taps, back presses and activity results all branch on this value.
     */
    MapViewMode mCurrentMapViewMode = MapViewMode.NORMAL;

    List<MapViewMode> mapViewModeList = new ArrayList<>();

    private ShareHelper mShareHelper;

    private boolean isTracking;
    private boolean isMeasure;

    /**
     * Holds the marker's display position during a move. onClickPopMoveCancel recentres the map on
     * it and then sets it back to null.
     */
    private LatLng moveLatLng;//移动目标
    /**
     * Overwritten with the current zoom level each time a move begins.
     */
    private float moveZoom=15;//移动地图时保存之前的缩放等级
    /**
     * Default shared preferences. onClickPopSetTarget stores the destination here under
     * P_TARGET_POSITION.
     */
    private SharedPreferences settings;//用户配置参数

    /**
     * Keeps the last "more" menu so that its own item listener can dismiss it after handling a
     * choice.
     */
    PopMenu popMenu;

    @Override
    public void onInitData() {
        super.onInitData();

        // Both settings and mShareHelper stay null until this hook runs, so the target and share
        // actions depend on it.
        settings= PreferenceManager.getDefaultSharedPreferences(getContext());

        mShareHelper=new ShareHelper(getLifecycleActivity());
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initSearchView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls quit on the DownloadTeamManager singleton as the view is torn down.
        DownloadTeamManager.getInstance(getContext()).quit();
        // Destroys and nulls both helpers, which are built lazily, so a later showLineTraceView or
        // showMeasureAreaView creates fresh ones for the new view.
        if(lineTraceViewHelper != null){
            lineTraceViewHelper.onDestroy();
            lineTraceViewHelper = null;
        }
        if(measureAreaViewHelper != null){
            measureAreaViewHelper.onDestroy();
            measureAreaViewHelper = null;
        }

    }

    @Override
    protected void onInitMapLayer() {
        // The map's close button returns to NORMAL, which hides whatever mode is current.
        mMapFragment.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMapViewMode(MapViewMode.NORMAL);
            }
        });
    }

    @Override
    protected void onEventClickMap() {
        // A tap on the map first closes an open info panel. Only when no panel is open, and only
        // in NORMAL mode, does it toggle the bottom function bar; in other modes a plain tap
        // leaves the layout as it is.
        if (layoutBottomSiteInfo.getVisibility() == View.VISIBLE) {
            hideBottomSiteInfoPlanLayout();
        }else {
            if (mCurrentMapViewMode == MapViewMode.NORMAL) {
                if (groupBottomFunction.getVisibility() == View.VISIBLE) {
                    groupBottomFunction.setVisibility(View.GONE);
                }else {
                    groupBottomFunction.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onEventClickMapMarker(MyOverlayItem item, int index) {
        // Marker taps are ignored in both area modes, so no panel opens while an area is being
        // measured.
        if (mCurrentMapViewMode == MapViewMode.MEASURE_AREA_AUTO || mCurrentMapViewMode == MapViewMode.MEASURE_AREA_MANUAL) {
            //切换到测面积模式后不允许点击、移动地图上的点返回。
            return;
        }
        btnPopAddOrView.setText("详情");
        final MyOverlayItem finalItem = item;
        // The marker index is stored on both arrow buttons. onClickPopPreSite and
        // onClickPopNextSite read it back to step from this marker.
        btnPopNext.setTag(index);
        btnPopPre.setTag(index);
        // Edit and description controls appear only when the item has an id above 0. The move
        // button appears only when the item allows moving. The same stores these tempType values
        // use elsewhere are PointDatabase or DBHelper for 0, LineDatabase for 1 and TeamDatabase
        // for 2.
        if (item.tempType == 0 || item.tempType == 1 || item.tempType == 2) {//本地站点、行迹、团队站点
            if (item.id > 0) {
                tvPopEdit.setVisibility(View.VISIBLE);
                ivEditDesc.setVisibility(View.VISIBLE);
            }else {
                tvPopEdit.setVisibility(View.GONE);
                ivEditDesc.setVisibility(View.GONE);
            }
            if (item.isCanMove()){
                btnMove.setVisibility(View.VISIBLE);
            }else {
                btnMove.setVisibility(View.GONE);
            }
            btnPopAddOrView.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);

            if (item.tempType == 2){
                tvPointType.setVisibility(View.VISIBLE);
                tvPointType.setText(R.string.point_type_team);
            }else {
                tvPointType.setVisibility(View.GONE);
            }
        }else if (4 == item.tempType){
            btnMove.setVisibility(View.GONE);
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            tvPopEdit.setVisibility(View.VISIBLE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnPopAddOrView.setVisibility(View.VISIBLE);
        } else if(5 == item.tempType) {
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            btnMove.setVisibility(View.GONE);
            btnPopAddOrView.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
        } else if(3 == item.tempType) {
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_team);
            tvPopEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnPopAddOrView.setVisibility(View.GONE);
            btnMove.setVisibility(View.GONE);
        }else {
            // 其他未保存的点位，只显示在地图上
            tvPointType.setVisibility(View.GONE);
            // Only the button label changes to "add". onClickPopViewDetail still chooses between
            // adding and showing details by the item's id, not its tempType.
            btnPopAddOrView.setText(R.string.add_txt);
            ivEditDesc.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        }

        popTitle.setText(item.content);
        tvDesc.setText(item.desc);
        String loc = item.getLocation();
        // A null or empty location leaves the earlier text in popLocation, popLen and tvDegree as
        // it was.
        if (loc == null || loc.equals("")) {
        } else {
            // Latitude and longitude go through GPSFormatUtil, and altitude keeps two decimals;
            // for example, 35.456 shows as 35.46.
            popLocation.setText(String.format("%s,%s,%.2f",
                    GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));//坐标显示两个位为小数
            // Distance and bearing need a current fix. Without GpsService.location, popLen and
            // tvDegree keep their old text.
            Location location = GpsService.location;
            if (location != null) {
                float[] result = new float[2];
                // distanceBetween puts metres into result[0] and the initial bearing in degrees,
                // between -180 and 180, into result[1]. The next lines turn a negative bearing
                // such as -45.3 into 314.7, so the value reads from 0 to 360.
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), item.lat, item.lon, result);
                double baring = StringTools.nround(result[1], 1);
                if (baring < 0)
                    baring = 360 + baring;//角度前端显示一个小数位
                // Converts metres to kilometres; for example, 2500 m becomes 2.5.
                float len = result[0] / 1000;//单位为km;
                float startDistance = getStartDistance(item);// 距离起点距离
                // A start distance of zero means the point is not on a line, or its line has no
                // points. In that case the shorter text is used, with only the current distance.
                if (startDistance <= 0) {
                    popLen.setText(String.format(getString(R.string.current_distance), len));
                } else {
                    popLen.setText(String.format(getString(R.string.site_distance), len, startDistance));
                }
                tvDegree.setVisibility(View.VISIBLE);
                tvDegree.setText(String.format(getString(R.string.marker_degree), baring));
            }
        }
        // photoPath may hold several images separated by ";", such as "a.jpg;b.jpg". Only the
        // first is shown here, while the click listener below passes all of them to the image
        // browser.
        if (!TextUtils.isEmpty(item.photoPath)) {
            String picLoc = item.photoPath.trim();
            if (picLoc.contains(";"))
                picLoc = picLoc.split(";")[0];

            String imageUrl;
            String localPath = FileTools.getSiteImgPath(picLoc);// 判断本地是否存在图片，没有的话去服务器上获取
            if (TextUtils.isEmpty(localPath)) {
                if(!picLoc.startsWith("http://")) {
                    imageUrl = "http://photos.example/" + picLoc;
                } else {
                    imageUrl = picLoc;
                }
            } else {
                imageUrl = localPath;
            }
            // Glide shows the add-photo drawable while loading and the failure drawable on error.
            Glide.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.btn_footprint_addphoto)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }
        // The raw coordinates are converted to the displayed map's coordinate system and stored on
        // the item. The move and set-target actions later reuse this latLng.
        item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
        //设为目的地
        Button btnPopSetTarget = (Button) findViewById(R.id.btnPopSetTarget);
        // An id of -3 marks the destination marker that onClickPopSetTarget creates, so on that
        // marker the same button removes the destination instead of setting a new one.
        if (item.id == -3) {
            btnPopSetTarget.setText("删除目的地");
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_red));
        } else {
            btnPopSetTarget.setText("设为目的地");
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
        }
        //显示站点信息浮层
        layoutBottomSiteInfo.setVisibility(View.VISIBLE);
        // Raises the map's button layer by 150 dp so that it sits above the opened panel.
        mMapFragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 150));
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Uses finalItem, captured when the panel was filled. The browser therefore opens
                // that marker's photos from the first one, with sharing turned off through
                // closeShare.
                if (TextUtils.isEmpty(finalItem.photoPath)) {
                    return;
                }
                String picLoc = finalItem.photoPath.trim();
                ArrayList<String> imgpaths = new ArrayList<String>();
                if (picLoc.contains(";")) {
                    List<String> imgpathList = Arrays.asList(picLoc.split(";"));
                    imgpaths.addAll(imgpathList);
                } else {
                    imgpaths.add(picLoc);
                }

                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imgpaths);
                intent.putExtra("position", 0);
                intent.putExtra("closeShare", true);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取站点到起点的距离
     */
    private float getStartDistance(MyOverlayItem item) {
        // mid > 0 marks a point that lies on a line. The line's points come from LineDatabase,
        // TeamDatabase or CloudDatabase for tempType 1, 3 or 5; any other tempType leaves the list
        // null.
        if (item.mid > 0) { // 点在行迹或任务行迹上
            List<LinePoint> list = null;
            switch (item.tempType) {
                case 1:
                    list = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
                    break;
                case 3:
                    list = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
                    break;
                case 5:
                    list = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
                    break;
            }

            // Returns the straight-line distance in km from the line's first point; for example, a
            // point 1200 m away gives 1.2. Every other case returns 0.
            if (list != null && list.size() > 0) { // 计算与起始点距离
                LinePoint linePoint = list.get(0);
                float[] result = new float[2];
                Location.distanceBetween(linePoint.getLat(), linePoint.getLon(),
                        item.lat, item.lon, result);
                return result[0] / 1000;
            }
        }
        return 0;
    }

    @Override
    protected void onEventMapLongPressed(MyOverlayItem item, int index) {
        //在地图上长点，添加临时站点
        mMapFragment.addMapTempSite(item.latLng, layoutBottomSiteInfo, 0);
    }

    @OnClick({R.id.btnMoveConfirm,R.id.popLocation,R.id.btn_pop_share,R.id.tv_more,R.id.btnMoveCancel,
            R.id.btnMove,R.id.iv_back,R.id.iv_edit_desc, R.id.tv_desc,
            R.id.btnNavi, R.id.btnPopPre, R.id.btnPopNext, R.id.btnPopMore,R.id.tv_search,R.id.tv_share,
            R.id.btnPopAddOrView, R.id.btnPopSetTarget,R.id.tv_pop_edit,R.id.tv_search_title,R.id.tv_more_sign,
            R.id.tv_sign,R.id.tv_plan,R.id.tv_full_screen,R.id.tv_measure,R.id.tv_measure_area,R.id.tv_measure_area_manual,
            R.id.tv_connect,R.id.tv_modify,R.id.tv_line})
    public void onClickView(View v) {
        // Ignores a quick second tap, so one click cannot start the same action or activity twice.
        if (UIUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.iv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.btnMove:
                MyOverlayItem currentItem = mMapFragment.getCurrentItem();
                // A team point (tempType 2) can be moved only while the current team is editable.
                // The same check guards the description and icon edits below.
                if (currentItem != null && 2 == currentItem.tempType
                        && !TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
                    ToastUtils.showToast(R.string.need_edit_per);
                    return;
                }
                onClickPopMove();
                break;
            case R.id.btnMoveCancel:
                onClickPopMoveCancel();
                break;
            case R.id.btnMoveConfirm:
                // Confirm reuses onClickPopMove, which saves the new position when a move is
                // already in progress.
                onClickPopMove();
                break;
            case R.id.btnPopSetTarget:
                onClickPopSetTarget();
                break;
            case R.id.tv_measure_area_manual:
                switchMapViewMode(MapViewMode.MEASURE_AREA_MANUAL);
                hideGroupMoreView();
                break;
            case R.id.tv_measure:
                switchMapViewMode(MapViewMode.MEASURE_DISTANCE);
                hideGroupMoreView();
                break;
            case R.id.tv_measure_area:
                switchMapViewMode(MapViewMode.MEASURE_AREA_AUTO);
                break;
            // There is no break here. tv_more_sign hides the more menu and then falls through to
            // the tv_sign action, which drops a temporary marker at the map centre.
            case R.id.tv_more_sign:
                hideGroupMoreView();
            case R.id.tv_sign:
                //进行标记图标操作
                mMapFragment.addMapTempSite(mMapFragment.getLocalLatLng(mMapFragment.getMapCenter()), layoutBottomSiteInfo, 0);
                break;
            case R.id.tv_more:
                if (groupMore.getVisibility() == View.VISIBLE) {
                    groupMore.setVisibility(View.GONE);
                } else {
                    groupMore.setVisibility(View.VISIBLE);
                }
                // Keeps the floating sign button in step with the new visibility of the more
                // group.
                switchMoreMenuSignViewShowStatus();
                break;
            case R.id.popLocation:
                onClickPopCopy();
                break;
            case R.id.tv_share:
                onClickShare();
                hideGroupMoreView();
                break;
            case R.id.btn_pop_share:
                onClickPopShowShareSite();
                break;
            case R.id.iv_edit_desc:
            case R.id.tv_desc://修改站点描述
                MyOverlayItem item = mMapFragment.getCurrentItem();
                if (item != null && 2 == item.tempType
                        && !TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
                    ToastUtils.showToast(R.string.need_edit_per);
                    return;
                }
                editDesc();
                break;
            case R.id.tv_modify:
                MyOverlayItem item1 = mMapFragment.getCurrentItem();
                if (item1 != null && 2 == item1.tempType
                        && !TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
                    ToastUtils.showToast(R.string.need_edit_per);
                    return;
                }
                Intent intent = new Intent(getContext(), IconSelectorActivity.class);
                // Request 1104 returns a markerStyle, which onActivityResult writes to the current
                // point.
                startActivityForResult(intent, 1104);
                break;
            case R.id.btnNavi:
                onClickPopShowNavClick();
                break;
            case R.id.btnPopAddOrView:// 查看详情或添加点位
                onClickPopViewDetail();
                break;
            case R.id.btnPopPre:
                onClickPopPreSite();
                break;
            case R.id.btnPopNext:
                onClickPopNextSite();
                break;
            case R.id.btnPopMore:
                onClickPopMore();
                break;
            case R.id.tv_pop_edit:
                onClickEdit();
                break;
            case R.id.tv_search://搜索界面
                showSignSearchActivity();
                break;
            case R.id.tv_search_title:
                // The centre and temporary-marker callbacks convert the search result to the
                // displayed coordinate system. onMapAddMarker passes its item on unchanged.
                mDialogHelper.showPoiSearchDialog(new PoiSearchListener() {
                    @Override
                    public void onMapLocationCenter(LatLng latLng) {
                        mMapFragment.setCenter(mMapFragment.getLocalLatLng(latLng));
                    }

                    @Override
                    public void onMapShowTempSite(LatLng latLng) {
                        mMapFragment.addMapTempSite(mMapFragment.getLocalLatLng(latLng), layoutBottomSiteInfo, 0);
                    }

                    @Override
                    public void onMapAddMarker(MyOverlayItem item) {
                        mMapFragment.addMarker(item);
                    }
                });
                break;
            case R.id.tv_plan:
                switchMapViewMode(MapViewMode.PLAN);

                hideGroupMoreView();
                break;
            case R.id.tv_full_screen:
                switchMapViewMode(MapViewMode.FULL_SCREEN);

                hideGroupMoreView();
                break;
            case R.id.tv_connect:
                switchMapViewMode(MapViewMode.CONNECT_LINE);

                hideGroupMoreView();

                break;
            case R.id.tv_line:
                switchMapViewMode(MapViewMode.LINE_TRACE);
                break;
        }
    }

    /**
     * Hiding the more group also hides tvMoreSign, which switchMoreMenuSignViewShowStatus shows
     * only while that group is open.
     */
    private void hideGroupMoreView() {
        groupMore.setVisibility(View.GONE);
        tvMoreSign.setVisibility(View.GONE);
    }

    @Override
    public void hideTrack() {
        // Returns to NORMAL first, then hides the line trace and area helpers.
        // changeMapViewModeVisibleStatus has no hide branch for LINE_TRACE or MEASURE_AREA_AUTO,
        // so those views are hidden here.
        switchMapViewMode(MapViewMode.NORMAL);
        if(lineTraceViewHelper != null){
            lineTraceViewHelper.hideView();
        }
        if(measureAreaViewHelper != null){
            measureAreaViewHelper.hideView(true);
        }
    }

    private void switchMapViewMode(MapViewMode mapViewMode){
        // Leaving FULL_SCREEN for any mode other than NORMAL keeps the full-screen layout and only
        // runs the new mode's show branch; for example, FULL_SCREEN to PLAN just opens the hand
        // plan. In every other case the current mode is hidden first, so NORMAL to PLAN hides the
        // bottom bar and search group before the plan opens.
        if(mCurrentMapViewMode == MapViewMode.FULL_SCREEN && mapViewMode != MapViewMode.NORMAL){
            changeMapViewModeVisibleStatus(true,mapViewMode);
            mCurrentMapViewMode = mapViewMode;
            return;
        }
        changeMapViewModeVisibleStatus(false,mCurrentMapViewMode);
        changeMapViewModeVisibleStatus(true,mapViewMode);
        mCurrentMapViewMode = mapViewMode;
    }

    private void changeMapViewModeVisibleStatus(boolean isShow, MapViewMode mapViewMode){
        XLog.d(TAG,"changeMapViewModeVisibleStatus mapViewMode = " + mapViewMode.name() + " isShow = " + isShow);
        if(mapViewMode == MapViewMode.NORMAL){
            if(isShow){
                // While the map is tracking or measuring, showing NORMAL returns early and leaves
                // its controls hidden.
                if(mMapFragment.isTracking() || mMapFragment.isMeasuring()){
                    return;
                }
                groupBottomFunction.setVisibility(View.VISIBLE);

                groupTopSearch.setVisibility(View.VISIBLE);

                layoutOption.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                tvLayerDownload.setVisibility(View.VISIBLE);
                tvLayer.setVisibility(View.VISIBLE);
                tvLocationMode.setVisibility(View.VISIBLE);
                layoutMapZoom.setVisibility(View.VISIBLE);
                ivSignSight.setVisibility(View.VISIBLE);
            }else{
                // Hiding NORMAL leaves the layer, location, zoom and option controls visible. Only
                // the FULL_SCREEN branch hides those.
                groupBottomFunction.setVisibility(View.GONE);

                groupTopSearch.setVisibility(View.GONE);

                tvLayerDownload.setVisibility(View.GONE);
            }
            switchMoreMenuSignViewShowStatus();
        }else if(mapViewMode == MapViewMode.FULL_SCREEN){
            if(isShow){
                groupBottomFunction.setVisibility(View.GONE);

                // INVISIBLE rather than GONE keeps the search group's space in the layout.
                groupTopSearch.setVisibility(View.INVISIBLE);

                layoutOption.setVisibility(View.GONE);

                tvLayerDownload.setVisibility(View.GONE);
                tvLayer.setVisibility(View.GONE);
                tvLocationMode.setVisibility(View.GONE);
                layoutMapZoom.setVisibility(View.GONE);

                groupMore.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
            }else{
                groupBottomFunction.setVisibility(View.VISIBLE);

                groupTopSearch.setVisibility(View.VISIBLE);

                layoutOption.setVisibility(View.VISIBLE);

                tvLayerDownload.setVisibility(View.VISIBLE);
                tvLayer.setVisibility(View.VISIBLE);
                tvLocationMode.setVisibility(View.VISIBLE);
                layoutMapZoom.setVisibility(View.VISIBLE);

                tvMore.setVisibility(View.VISIBLE);
            }
            switchMoreMenuSignViewShowStatus();
        }else if(mapViewMode == MapViewMode.MEASURE_AREA_AUTO){
            // Only the show side exists for the auto area mode. hideTrack hides it through
            // measureAreaViewHelper.
            if (isShow){
                showMeasureAreaView(true);
            }
        }else if(mapViewMode == MapViewMode.MEASURE_AREA_MANUAL){
            // Both area modes share one MeasureAreaViewHelper, and the boolean tells it whether
            // the area is measured automatically or manually.
            if(isShow){
                showMeasureAreaView(false);
            }else{
                hideMeasureAreaView(false);
            }
        }else if(mapViewMode == MapViewMode.MEASURE_DISTANCE){
            if(isShow){
                mMapFragment.openDistance();
                // The distance layout has its own iv_sign_sight, which is hidden so that only the
                // fragment's ivSignSight stays visible.
                View view = findViewById(R.id.layoutDistance);
                if(view != null) {
                    View sign = view.findViewById(R.id.iv_sign_sight);
                    if(sign != null) {
                        sign.setVisibility(View.GONE);
                    }
                }
                ivSignSight.setVisibility(View.VISIBLE);
            }else{
                mMapFragment.closeDistance();
            }
        }else if(mapViewMode == MapViewMode.CONNECT_LINE){
            if(isShow){
                mMapFragment.openConnection();
            }else {
                mMapFragment.closeConnection();
            }
        }else if(mapViewMode == MapViewMode.PLAN){
            if(isShow){
                mMapFragment.openHandPlan();
            }else{
                mMapFragment.closeHandPlan();
            }
        }else if(mapViewMode == MapViewMode.LINE_TRACE){
           // As with the auto area mode, this method only shows the view; hideTrack hides it.
           if(isShow){
               showLineTraceView();
           }
        }
    }

    private void switchMoreMenuSignViewShowStatus(){
        // tvMoreSign shows only when the bottom bar is hidden and the more group is open. For
        // example, in FULL_SCREEN, tapping tv_more opens the group and brings up the sign button.
        if(groupBottomFunction.getVisibility() == View.VISIBLE){
            tvMoreSign.setVisibility(View.GONE);
        }else if(groupMore.getVisibility() == View.VISIBLE){
            tvMoreSign.setVisibility(View.VISIBLE);
        }else{
            tvMoreSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results update markers. measureAreaViewHelper, at the end, still
        // receives every result, including cancelled ones.
        if(resultCode == Activity.RESULT_OK){
            // 主地图界面修改
            if( requestCode == 102 || requestCode == 1105) {
                MyOverlayItem item = mMapFragment.getCurrentItem();
                if (item == null) {
                    return;
                }
                if (item.id > 0) {
                    if (1 == item.tempType) {
                        // A track point is rebuilt from LineDatabase, and tempType 1 is set again
                        // on the loaded item.
                        item = LineDatabase.getInstance(getContext()).getLinePointById(item.id);
                        item.tempType = 1;
                    } else if (item.tempType == 0) {
                        // For tempType 0, only the name, description and icon are copied onto the
                        // existing item; its position and other fields stay as they were.
                        DBHelper dBhandler = new DBHelper(getContext());
                        MyOverlayItem tempItem = dBhandler.queryMyOverlayItemById(item.id);
                        dBhandler.close();
                        item.content = tempItem.content;
                        item.desc = tempItem.desc;
                        item.markerStyle = tempItem.markerStyle;
                    } else if (2 == item.tempType) {
                        item = TeamDatabase.getInstance(getContext()).queryMyOverlayItemById(item.id);
                    }
                    // The panel is closed because its fields still show the data from before the
                    // edit.
                    hideBottomSiteInfoPlanLayout();
                }
                mMapFragment.updateCurrent(item);
                mResultCode = Activity.RESULT_OK;
            }
            // The remaining request codes carry their results in extras, so a result without data
            // stops here.
            if (data == null) {
                return;
            }
            // Request 101 comes from showSignActivity, and 105 from adding an unsaved marker.
            // "sloc" holds "lat,lon" or "lat,lon,alt"; for example, "30.5,114.25" gives latitude
            // 30.5, longitude 114.25 and altitude 0.
            if(requestCode == 101 || requestCode == 105){
                // 新增点位或临时点位保存后返回
                String loc = data.getStringExtra("sloc");
                String content = data.getStringExtra("name");
                String imgPaths = data.getStringExtra("imgPaths");
                int id = data.getIntExtra("id", 0);
                int markerStyle = data.getIntExtra("markerStyle", 0);
                String strs[] = loc.split(",");
                double lat = Double.parseDouble(strs[0]);
                double lon = Double.parseDouble(strs[1]);
                double alt = strs.length > 2 ? Double.parseDouble(strs[2]) : 0;

                MyOverlayItem item0 = new MyOverlayItem();
                item0.id = id;
                item0.lat = lat;
                item0.lon = lon;
                item0.alt = alt;
                item0.content = content;
                item0.markerStyle = markerStyle;
                item0.photoPath = imgPaths;
                // Request 105 replaces the unsaved marker that was being added. Request 101 adds a
                // new marker, labels it when marker names are switched on, and centres the map on
                // it.
                if(requestCode == 105) {
                    mMapFragment.updateCurrent(item0);
                } else {
                    mMapFragment.addMarker(item0);
                    if (tvMarkerNameStatus.isSelected()) {
                        mMapFragment.addNameTextOverlay(content, item0.latLng, item0);
                    }
                    mResultCode =  Activity.RESULT_OK;
                    mMapFragment.setCenter(item0.latLng);
                }
            }else if (requestCode == 1104) {
                // 修改点位图标
                int markerStyle = data.getIntExtra("markerStyle", 0);
                MyOverlayItem site = mMapFragment.getCurrentItem();
                if (site == null) {
                    return;
                }
                // Unsaved markers keep their icon. A saved point's new style is written to the
                // store for its tempType; a team point instead goes through editPoint, using the
                // Point reloaded from TeamDatabase.
                if (site.id > 0) {
                    site.markerStyle = markerStyle;
                    if (1 == site.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(site);
                        mMapFragment.updateCurrent(site);
                    } else if (site.tempType == 0) {
                        PointDatabase.getInstance(getContext()).updatePoint(site);
                        mMapFragment.updateCurrent(site);
                    } else if(2 == site.tempType) {
                        TeamDatabase teamDatabase = TeamDatabase.getInstance(getContext());
                        Point point = teamDatabase.pointDao().selectById(site.id);
                        point.setMarkerStyle(markerStyle);
                        editPoint(point);
                    }
                }

                hideBottomSiteInfoPlanLayout();
            }else if(requestCode == 103) {//站点搜索
                // Request 103 is returned by both search activities that showSignSearchActivity
                // can open.
                showSignSearchByLocalDataView(data);
            }
            // The line trace helper receives successful results only while LINE_TRACE is the
            // current mode.
            if(mCurrentMapViewMode == MapViewMode.LINE_TRACE && lineTraceViewHelper != null){
                lineTraceViewHelper.onActivityResult(requestCode,resultCode,data);
            }
        }
        if(measureAreaViewHelper != null){
            measureAreaViewHelper.onActivityResult(requestCode,resultCode,data);
        }
    }

    private void showSignSearchByLocalDataView(Intent data){
        try {
            if(data == null){
                XLog.d(TAG,"showSignSearchDataView data == null");
                return ;
            }
            ArrayList<Integer> idList = data.getIntegerArrayListExtra("idList");
            ArrayList<Integer> lineIdList = data.getIntegerArrayListExtra("lineIdList");
            ArrayList<Integer> areaIdList = data.getIntegerArrayListExtra("areaIdList");
            ArrayList<String> folderUidList = data.getStringArrayListExtra("folderUUidList");
            // The method returns without touching the map only when all four lists are absent. The
            // folder list is read just for this check.
            if(idList == null && lineIdList == null && areaIdList == null && folderUidList == null){
                XLog.d(TAG,"showSignSearchDataView all list == null");
                return ;
            }
            boolean isPlanLine = data.getBooleanExtra("is_plan_line",false);
            // Existing map data is cleared on the calling thread before the background load
            // begins.
            mMapFragment.clearDatas();
            // The database work runs on an io thread inside doOnNext and fills the single
            // MapDataInfo. The map is then updated on the main thread in the subscriber.
            Observable.just(new MapDataInfo())
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<MapDataInfo>() {
                        @Override
                        public void accept(MapDataInfo entity) throws Exception {
                            List<Point> points = new ArrayList<>();
                            List<Line> lines = new ArrayList<>();
                            List<Area> areas = new ArrayList<>();
                            FolderVisibaleController controller = FolderVisibaleController.getInstance(Utils.getContext());
                            if (idList != null) {
                                PointDatabase pointDatabase = PointDatabase.getInstance(Utils.getContext());
                                // Each selected point is set visible and saved, and each folder
                                // above it up to the root is made visible. Lines and areas follow
                                // the same steps below.
                                for (Integer id : idList) {
                                    Point point = pointDatabase.pointDao().selectById(id);
                                    point.setVisible(true);
                                    pointDatabase.pointDao().update(point);
                                    controller.setParentFolderVisiableToRoot(point.getFolderUuid());
                                    points.add(point);
                                }
                            }
                            if (lineIdList != null) {
                                LineDatabase lineDatabase = LineDatabase.getInstance(Utils.getContext());
                                for (Integer id : lineIdList) {
                                    Line line = lineDatabase.lineDao().selectById(id);
                                    line.setVisible(true);
                                    lineDatabase.lineDao().update(line);
                                    controller.setParentFolderVisiableToRoot(line.getFolderUuid());
                                    lines.add(line);
                                }
                            }
                            if (areaIdList != null) {
                                AreaDatabase areaDatabase = AreaDatabase.getInstance(Utils.getContext());
                                for (Integer id : areaIdList) {
                                    Area area = areaDatabase.areaDao().selectById(id);
                                    area.setVisible(true);
                                    areaDatabase.areaDao().update(area);
                                    controller.setParentFolderVisiableToRoot(area.getFolderUuid());
                                    areas.add(area);
                                }
                            }
                            // For a planned line, the waypoints start at the device's last
                            // position, which is skipped if either coordinate is 0. The selected
                            // points follow in idList order; lines and areas never become
                            // waypoints.
                            if(isPlanLine){
                                if(MainFrmtActivity.longitude != 0 && MainFrmtActivity.latitude != 0){
                                    entity.addWaypoints(new LatLng(MainFrmtActivity.latitude,MainFrmtActivity.longitude));
                                }
                                for(Point point : points){
                                    entity.addWaypoints(new LatLng(point.getLat(),point.getLon()));
                                }
                            }
                            entity.setAreas(areas);
                            entity.setLines(lines);
                            entity.setPoints(points);

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MapDataInfo>() {
                        @Override
                        public void accept(MapDataInfo mapDataInfo) throws Exception {
                            mMapFragment.setDatas(mapDataInfo.getPoints(),mapDataInfo.getLines(),
                                    mapDataInfo.getAreas(),true);
                            // Loaded results always switch the map to PLAN mode. A plan line is
                            // opened from the waypoints only when is_plan_line was set. Marker
                            // names are turned on 500 ms later when the name toggle is selected.
                            switchMapViewMode(MapViewMode.PLAN);
                            if(isPlanLine){
                                mMapFragment.openPlanLine(mapDataInfo.getWaypoints());
                            }
                            if (tvMarkerNameStatus.isSelected()) {
                                Utils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMapFragment.showMarkersName(true);
                                    }
                                }, 500);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the load are only logged, and the map stays cleared.
                            XLog.wtf(TAG,throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // 按下系统返回键
        if (mCurrentMapViewMode != MapViewMode.NORMAL) {
            switchMapViewMode(MapViewMode.NORMAL);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_common_map;
    }

    @Override
    protected boolean useBusinessDialog() {
        return true;
    }

    /**
     * 站点搜索界面
     */
    private void showSignSearchActivity() {
        // Local data comes first. Team search opens only when local data is not shown, and nothing
        // opens when both are off. Both searches return through request 103.
        if(isShowLocalData()){
            Intent intent = new Intent(getContext(),SiteSearchActivity.class);
            startActivityForResult(intent, 103);
        }else if(isShowTeamData()){
            Intent intent = new Intent(getContext(),SearchTeamDataActivity.class);
            intent.putExtra("type",1);
            startActivityForResult(intent, 103);
        }
    }

    private void showMeasureLineActivity() {
        Intent intent = new Intent(getContext(),MapTraceHandActivity.class);
        startActivity(intent);
    }

    LineTraceViewHelper lineTraceViewHelper;
    private void showLineTraceView(){
        // The helper is created once per view and reused; the ViewStub is passed on each show.
        if(lineTraceViewHelper == null){
            lineTraceViewHelper = new LineTraceViewHelper(this);
        }
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub_layout_line_trace);
        lineTraceViewHelper.showView(viewStub);


    }

    private void hideLineTraceView(){
        if(lineTraceViewHelper != null){
            lineTraceViewHelper.hideView();
        }
    }


    MeasureAreaViewHelper measureAreaViewHelper;
    private void showMeasureAreaView(boolean is_auto){
        if(measureAreaViewHelper == null){
            measureAreaViewHelper = new MeasureAreaViewHelper(this);
        }
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub_layout_measure_area);
        measureAreaViewHelper.showView(viewStub,is_auto);


    }

    private void hideMeasureAreaView(boolean is_auto){
        if(measureAreaViewHelper != null){
            measureAreaViewHelper.hideView(is_auto);
        }
    }

    /**
     * Starts adding a point at the device's current "lat,lon,alt", with the name prefilled by the
     * resolved address when there is one. In onActivityResult, request 101 adds the saved marker
     * to the map.
     */
    private void showSignActivity() {
        AnalyzeDatabase.getInstance().increaseStart("site");
        Intent intent = new Intent(getLifecycleActivity(), SiteAddActivity.class);
        intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        if (!TextUtils.isEmpty(GpsService.locAddress)) {
            intent.putExtra("editName", GpsService.locAddress);
        }
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onShowDataActivity() {
        startActivity(new Intent(getLifecycleActivity(), DataTabActivity.class));
    }

    @Override
    protected void onShowSelectDataActivity() {
        int dataType = AppPreferences.getMapFilterDataType();
        // Opens the data filter with request 1101 and the filter type stored in AppPreferences.
        DataFilterActivity.start(getLifecycleActivity(), 1101, 0, dataType);
    }

    //隐藏浮层站点信息、行迹计划内容
    private void hideBottomSiteInfoPlanLayout() {
        layoutBottomSiteInfo.setVisibility(View.GONE);
    }

    public void onClickPopSetTarget() {//设为目的地
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        Log.d(TAG, "onClickPopSetTarget item.id=" + item.id);
        // Removing the destination writes an empty string, which clears the stored destination. A
        // new destination is saved as "lat,lon,alt,name", for example "30.5,114.25,20.0,目的地：A".
        String position = "";
        // For any marker other than the destination, a copy with id -3 becomes the new
        // destination. The copy keeps the raw and display coordinates, and its name gets the
        // destination prefix.
        if (item.id != -3) {
            MyOverlayItem targetItem = new MyOverlayItem();
            targetItem.id = -3;
            targetItem.latLng = item.latLng;
            targetItem.alt = item.alt;
            targetItem.lat = item.lat;
            targetItem.lon = item.lon;
            targetItem.markerStyle = 100;
            targetItem.content = "目的地：" + item.content;
            mMapFragment.setTargetMarker(targetItem);
            position = targetItem.lat + "," + targetItem.lon + "," + targetItem.alt + "," + targetItem.content;
        } else {
            // Choosing this on the destination itself removes both the destination marker and the
            // current selection.
            mMapFragment.removeTargetMarker();
            mMapFragment.removeCurrent();
        }
        settings.edit().putString("P_TARGET_POSITION", position).apply();
        hideBottomSiteInfoPlanLayout();
        mMapFragment.invalidate();
    }

    private void deleteNow() {
        // Deletion runs only after the user confirms the operation dialog, and the current item is
        // read again at that moment.
        final View.OnClickListener backLis = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyOverlayItem site = mMapFragment.getCurrentItem();
                if (site != null) {
                    // Team points (tempType 2 and 3) go through deleteData. Other items with a
                    // non-zero id are only flagged hidden in LineDatabase or PointDatabase. Items
                    // with id 0 are only removed from the map.
                    if (2 == site.tempType
                            || 3 == site.tempType) {
                        deleteData(site.id, 1);
                    } else {
                        if (site.id != 0) {
                            if (1 == site.tempType) {
                                LineDatabase.getInstance(getContext()).changeHideLinePoint(site.id, true);
                            } else {
                                PointDatabase.getInstance(getContext()).changeHidePoint(site.id, true);
                            }
                        }
                        mMapFragment.removeCurrent();
                        mResultCode = Activity.RESULT_OK;
                    }
                    hideBottomSiteInfoPlanLayout();
                }
            }
        };
        mDialogHelper.showOperationDialog(getString(R.string.hint_txt), getString(R.string.delete_select_data), backLis);
    }

    /**
     * 地图截图分享
     */
    private void onClickShare() {
        ToastUtils.showToast("正在截取屏幕图片，请稍候...");
        // The snapshot arrives asynchronously. A null bitmap means the capture failed, and only a
        // toast is shown.
        mMapFragment.snapshot(new ISnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bmp) { // 截图成功，跳出选择框
                if (bmp != null) {
                    String msg = "我的位置标记地图数据分享。" + mMapFragment.getDistanceShareString();
                    mShareHelper.openShare(msg, bmp);// 打开分享
                } else {
                    ToastUtils.showToast("抱歉，截屏失败，请重试！");
                }
            }
        });
    }

    // 更多
    public void onClickPopMore() {
        MyOverlayItem site = mMapFragment.getCurrentItem();
        if (site == null) {
            return;
        }
        PopMenu mPopMenu = null;
        int height;
        int width = 190;
        String values[];
        int icos[];
        // The menu entries depend on the marker. tempType 1 gets three entries and tempType -1
        // only the scan entry. Unsaved points and tempTypes 2, 3 and 6 get four entries with a
        // favourite star, and other saved points add a fifth upload entry. The height is 20 plus
        // 40 per entry; for example, five entries give 220.
        if (1 == site.tempType) {
            //行迹
            values = new String[]{"扫描寻迹", "第三方标注", "删除标记"};
            icos = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit,
                    R.drawable.ic_dlg_del};
            height = 140;
        } else if (-1 == site.tempType) {
            values = new String[]{"扫描寻迹"};
            icos = new int[]{R.drawable.ic_dlg_scan};
            height = 60;
        } else if (site.id <= 0 || 2 == site.tempType
                || 3 == site.tempType
                || 6 == site.tempType) {
            //其他点位
            values = new String[]{"扫描寻迹", "第三方标注", "删除标记", "加入收藏"};
            int fav;
            if (site.isFav == 1) {
                fav = R.drawable.btn_star_on_focused_holo_dark;
            } else {
                fav = R.drawable.btn_star_off_focused_holo_dark;
            }
            icos = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit,
                    R.drawable.ic_dlg_del, fav};
            height = 180;
        } else {
            //可上传云端的已保存点位
            values = new String[]{"扫描寻迹", "第三方标注", "删除标记", "加入收藏",
                    "上传云端"};
            int fav;
            if (site.isFav == 1) {
                fav = R.drawable.btn_star_on_focused_holo_dark;
            } else {
                fav = R.drawable.btn_star_off_focused_holo_dark;
            }
            icos = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del, fav,
                    R.drawable.ic_dlg_upload};
            height = 220;
        }
        mPopMenu = new PopMenu(getContext(), values, icos, width, height, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int pos, long id) {
                Intent intent = new Intent();
                MyOverlayItem item = mMapFragment.getCurrentItem();
                if (item == null) {
                    return;
                }
                // Positions follow the entry order above, so shorter menus never produce the
                // higher positions.
                switch (pos) {
                    case 0:
                        intent.putExtra("INT_LOCATION", item.getLocation());
                        intent.putExtra("INT_NAME", item.content);
                        intent.putExtra("INT_IMG", item.photoPath);
                        intent.setClass(getContext(), ScanActivity.class);
                        startActivity(intent);
                        hideBottomSiteInfoPlanLayout();
                        break;
                    case 1:
                        //第三方标注
                        showAddMarker();
                        break;
                    case 2:
                        //删除标记
                        deleteNow();
                        break;
                    case 3:
                        //加入收藏
                        if (item.isFav == 1) {
                            item.isFav = 0;
                        } else {
                            item.isFav = 1;
                        }
                        // Favourite state is flipped in memory and, for local points, written
                        // through PointDatabase by item id.
                        if (item.tempType == 0) {
                            PointDatabase mLocalDatabase = PointDatabase.getInstance(getContext());
                            mLocalDatabase.updateFav(item.id, item.isFav);
                        }
                        break;
                    case 4:
                        //上传云端
                        UserManager userManager = UserManager.getInstance(Utils.getContext());
                        // Without cloud access, a dialog offers the VIP page, and the method
                        // returns before the menu is dismissed. Otherwise the point captured when
                        // the menu was built, site, is uploaded.
                        if(!userManager.isOpenCloud()){
                            mDialogHelper.showOperationDialog(StringUtils.getString(R.string.hint_txt),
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
                        uploadCloud(site.id);
                        break;
                    default:
                        break;
                }
                if (popMenu != null) {
                    popMenu.dismiss();
                }
            }
        });
        popMenu = mPopMenu;
        mPopMenu.showAsDropDown(btnPopMore);
    }
    private void uploadCloud(int id){
        PointDatabase pointDatabase = PointDatabase.getInstance(Utils.getContext());
        // The point is looked up by id in PointDatabase only. A missing row ends with a toast
        // before any loading view appears.
        Point point = pointDatabase.pointDao().selectById(id);
        if(point == null){
            ToastUtils.showToast("点位查找失败！");
            return ;
        }
        showLoadingView("上传中...");
        // Uploads a one-item list into the point's own folder. The loading view is closed only by
        // onError or onFinish.
        UploadWorkerManager.getInstance(Utils.getContext()).upload(Arrays.asList(new LocalDataEntity(point)), point.getFolderUuid(), new UploadWorkerManager.OnUploadListener() {
            @Override
            public void onPreInit() {

            }

            @Override
            public void onStart(int maxProgress) {

            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onError(String msg) {
                dismissLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onProgressFailed() {

            }

            @Override
            public void onFinish() {
                dismissLoadingView();
                ToastUtils.showToast(R.string.upload_success);
            }
        });
    }


    // 第三方标注
    private void showAddMarker() {
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        // The dialog is shown under the tag "showAddMarker" so that its listener can find and
        // dismiss it. Positions 0, 1 and 2 follow the order of the addItem calls, and each passes
        // the marker's raw lat, lon and name to BMapUtil for one external map app.
        new ListMenuDialog.Builder()
                .setTitle(getString(R.string.map_add_marker))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.baidumap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.automap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.qqmap_name)))
                .setOnItemClickListener((position, item1) -> {
                    switch (position) {
                        case 0:
                            BMapUtil.addMarkerToBaidu(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        case 1:
                            BMapUtil.addMarkerToGaode(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        case 2:
                            BMapUtil.addMarkerToQQmap(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        default:
                            break;
                    }
                    DialogFragment fragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("showAddMarker");
                    if(fragment != null) {
                        try {
                            fragment.dismiss();
                        }catch(IllegalStateException e){
                            e.printStackTrace();
                        }
                    }
                })
                .create()
                .show(getChildFragmentManager(), "showAddMarker");

    }

    // 移动
    public void onClickPopMove() {
        // Works in two phases. The first call, made while no move is active, saves the zoom, puts
        // the map into marker-move mode and centres on the marker. The next call, from the confirm
        // button, reads the marker's moved display position, converts it back to raw coordinates
        // and saves them.
        try {
            btnMove.setVisibility(View.GONE);
            btnMoveCancel.setVisibility(View.VISIBLE);
            btnMoveConfirm.setVisibility(View.VISIBLE);
            MyOverlayItem item = mMapFragment.getCurrentItem();
            if (item != null) {
                if (!mMapFragment.getIsMoveMarker()) {// 开始移动,将地图移到标记的位置上
                    moveZoom = mMapFragment.getZoom(); // 保存移动之前的缩放等级
                    mMapFragment.setIsMoveMarker(true);
                    moveLatLng = item.latLng;
                    mMapFragment.setCenter(moveLatLng);
                    ToastUtils.showToast("拖动地图更改位置");
                } else {// 移动完成,保存数据
                    moveLatLng = item.latLng;
                    // getLocalLatLngReverse undoes the display conversion, so the stored lat and
                    // lon stay in the raw system that getLocalLatLng converts from.
                    LatLng reverse = mMapFragment.getLocalLatLngReverse(moveLatLng);
                    item.lat = reverse.latitude;
                    item.lon = reverse.longitude;
                    String loc = item.getLocation();
                    // A saved track point is written through LineDatabase. Other saved points go
                    // through DBHelper.updateLoc with the location string built after the new lat
                    // and lon were set. An unsaved marker opens the add screen instead.
                    if (item.id > 0) {
                        popLocation.setText(String.format("%s,%s,%.2f",
                                GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));
                        if (1 == item.tempType) {
                            LineDatabase lineDatabase = LineDatabase.getInstance(getContext());
                            lineDatabase.updatePoint(item);
                        } else {
                            int id = item.id;
                            DBHelper dBHandler = new DBHelper(getContext());
                            dBHandler.updateLoc(loc, id);
                            dBHandler.close();
                        }
                    } else {
                        onClickPopViewDetail();
                    }
                    mResultCode =  Activity.RESULT_OK;
                    // Cancel then restores the buttons and recentres the map on the new position
                    // held in moveLatLng.
                    onClickPopMoveCancel();
                }
            }
        } catch (Exception e) {
            // Any exception while entering move mode or while saving shows only this toast.
            ToastUtils.showToast("抱歉，数据保存失败！");
        }
    }

    //--修改站点描述
    public void editDesc() {
        final MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        // Team points (tempType 2 and 3) cannot have their description edited here.
        if (2 == item.tempType
                || 3 == item.tempType) {
            return;
        }
        final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
        inputDialog.setTitle("备注");
        inputDialog.setCancelable(false);
        inputDialog.setMessage(item.desc);
        inputDialog.setOnNoListener(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
            }
        });

        inputDialog.setOnYesListener(getString(R.string.confirm), new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String value) {
                inputDialog.dismiss();
                // The new text is applied in memory, in the panel and on the map first. It is
                // stored only for tempType 0 and 1.
                item.desc = value;
                tvDesc.setText(value);
                mMapFragment.updateCurrent(item);
                if (item.tempType == 0) {
                    PointDatabase.getInstance(getContext()).updatePoint(item);
                } else {
                    if (1 == item.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(item);
                    }
                }
            }
        });
        inputDialog.setMaxLine(5);
        inputDialog.show();
        inputDialog.requestFocus();
    }

    //编辑
    public void onClickEdit() {
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        // Data type 3 goes to the inspection description page with request 1105 and skips the team
        // permission check. Other items open SiteAddActivity with request 102, carrying every
        // editable field. Both request codes reload the marker in onActivityResult.
        if (item.getDataType() == 3) {
            CommonActivity.startPageByAddInspectionDesc(getLifecycleActivity(), item.id, 1105);
            return;
        }
        if (item.tempType == 2 && !TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
            ToastUtils.showToast(R.string.need_edit_per);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("editLocation", item.getLocation());
        intent.putExtra("editName", item.content);
        intent.putExtra("imgPath", item.photoPath);
        intent.putExtra("id", item.id);
        intent.putExtra("markerStyle", item.markerStyle);
        intent.putExtra("desc", item.desc);
        intent.putExtra("type", item.tempType);
        intent.putExtra("PARAM_KEY_WORK_ORDER_TYPE",item.getWorkType());

        intent.putExtra("isHideCalibration", true);
        intent.setClass(getContext(), SiteAddActivity.class);
        startActivityForResult(intent, 102);
    }

    public void onClickPopMoveCancel() {
        btnMove.setVisibility(View.VISIBLE);
        btnMoveCancel.setVisibility(View.GONE);
        btnMoveConfirm.setVisibility(View.GONE);
        mMapFragment.setIsMoveMarker(false);
        // Centres on and selects moveLatLng. This holds the marker's position from the start of
        // the move or, after a confirm, its new position.
        mMapFragment.setCenter(moveLatLng);
        mMapFragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    //--上一个站点
    public void onClickPopPreSite() {
        // The tag is set when a marker is tapped; without one, stepping starts from index 0. This
        // method passes 0 as the first argument, and onClickPopNextSite passes 1.
        Integer index = (Integer) btnPopPre.getTag();
        if (index == null) {
            index = 0;
        }
        mMapFragment.navigateSite(0, index);
    }

    //--下一个站点
    public void onClickPopNextSite() {
        Integer index = (Integer) btnPopNext.getTag();
        if (index == null) {
            index = 0;
        }
        mMapFragment.navigateSite(1, index);
    }

    //导航
    public void onClickPopShowNavClick() {
        mMapFragment.startNavi();
    }

    //详情/添加
    public void onClickPopViewDetail() {
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int id = item.id;

        Intent intent = new Intent();

        // A marker without a saved id opens SiteAddActivity with request 105, whose result
        // replaces it. Inspection data (data type 3) looks up its team relation and falls back to
        // data id 0 when none exists. Other saved points open PointInfoActivity with request 102.
        if (id <= 0) {
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            intent.putExtra("isHideCalibration", true);
            AnalyzeDatabase.getInstance().increaseStart("site");
            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);

            startActivityForResult(intent, 105);
        } else {
            if(3 == item.getDataType()) {
                int curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
                TeamDatabase teamDatabase = TeamDatabase.getInstance(getContext());
                Point point = teamDatabase.getPointById(item.id);
                TeamRelation relation = teamDatabase.relationDao().selectByUuidAndTeamid(point.getUuid(), String.valueOf(curTeamId), 5);
                int dataId = relation != null ? relation.getDataid() : 0;
                CommonActivity.startPageByInspectionDataDetail(getContext(), curTeamId, dataId,point.getUuid());
            } else {
                intent.putExtra("type", item.tempType);
                intent.putExtra("id", id);
                intent.setClass(getLifecycleActivity(), PointInfoActivity.class);
                startActivityForResult(intent, 102);
            }
        }
        hideBottomSiteInfoPlanLayout();
    }

    private ProgressDialog pd = null;
    //分享
    public void onClickPopShowShareSite() {
        pd = ProgressDialog
                .show(getContext(), null, "复制分享内容,打开工具箱查看...", true, true);
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
            return;
        }
        try {
            // The share link uses the coordinates from GpsCorrect.transform, with longitude placed
            // before latitude. The text also includes the raw location string.
            double[] ll = GpsCorrect.transform(item.lat, item.lon);
            String shareUrl = "https://uri.amap.com/marker?position="
                    + ll[1] + "," + ll[0];
            String text = "您的朋友通过'GPS工具箱'与您分享一个位置: "
                    + item.content + ",坐标: " + item.getLocation()
                    + "," + shareUrl + " .\n[复制内容,打开GPS工具箱可直接查看]";
            ShareHelper.ShareText(getContext(),"", text);
            ToastUtils.showToast("复制分享内容,打开工具箱查看！");
        } catch (Exception e) {
            ToastUtils.showToast("获取数据失败，请重试！");
        }
    }

    // 经纬度点击监听
    public void onClickPopCopy() {
        ClipboardManager cm = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies exactly what popLocation shows, which is the formatted "lat,lon,alt" written when
        // the marker was tapped.
        ClipData mClipData = ClipData.newPlainText(null, popLocation.getText());
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("经纬度已复制到剪贴板");
    }


    public LatLng getLocalLatLng(LatLng p) {
        // Converts using the map type the fragment currently holds in mMapType.
        return getLocalLatLng(p, mMapType);
    }

    /**
     * 将原地图的坐标系转换为当前显示的地图坐标系
     */
    LatLng getLocalLatLng(LatLng p, IMapActivity.MapType mapType) {
        // Null input gives null. Types in transformList go through GpsCorrect.transform into a new
        // array, and the two map types checked next use BMapUtil.convertToBaidu. Every other type
        // returns the same LatLng object unchanged.
        if (p == null) {
            return null;
        }
        if (ArrayUtils.contains(IMapActivity.transformList, mapType)) {
            double[] gps1 = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, gps1);
            return new LatLng(gps1[0],gps1[1]);
        } else if (mapType == IMapActivity.MapType.Baidu
                 || mapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(p);
        } else {
            return p;
        }
    }

    private void initSearchView() {
    }
}
