/*
 * Drives the info window shown when a map marker is tapped: it shows the point's name,
 * description, photo, coordinates, distance and bearing, and runs the actions offered there. The
 * constructor binds the window's views from the host activity's layout and routes every click
 * through one shared listener to the handler methods. show() fills the window for one item and
 * picks the visible controls by its tempType. The handlers do not use the item passed to show();
 * they ask currentMapFragment() for the current item, and they persist changes through
 * PointDatabase or LineDatabase. Activities are started for a result on the host activity, so
 * results come back there, not to this class.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListMenuDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图站点信息窗口，显示位置、距离、方位角等
 */
public abstract class BaseMarkerPopManager<MapFragment extends BaseFragment> {


    public final String TAG = getClass().getSimpleName();
    public static final int REQUEST_CODE_EDIT_POINT = 110;
    /**
     * Request code shared by the point-info screen in onClickPopViewDetail and the edit screen in
     * onClickEdit, so the host's result handler sees the same code for both.
     */
    public static final int REQUEST_CODE_POINT_INFO = 102;
    /**
     * Supplied by subclasses; every handler reads the current item, target marker, move flag and
     * coordinate conversions through it.
     */
    protected abstract IMapActivity currentMapFragment();
    /**
     * Gives the context, the child fragment manager used for dialogs, and the host activity used
     * for view lookup and startActivityForResult.
     */
    private MapFragment mMapFragment;

    public Context mContext;
    private DialogHelper dialogHelper;
    /**
     * Found in the host activity's layout, not inflated here; the constructor binds each child
     * view from it.
     */
    private View layoutInfo;//地图的信息窗口
    private ImageView ivPopPre ;//信息窗口 左箭头 切换前一个位置
    private ImageView ivPopNext ;//信息窗口 右箭头 切换后一个位置
    private Button btnSetTarget ;//信息窗口 设置为目标
    private TextView tvModify ;//信息窗口 修改
    private ImageView ivPhoto ;//信息窗口 图标查看大图
    private TextView tvEdit ;//信息窗口 编辑
    private TextView tvName;
    private ConstraintLayout clMove ;//信息窗口 移动布局
    private Button btnMove ;//信息窗口 移动按钮
    private Button btnMoveCancel ;//信息窗口 移动取消
    private Button btnMoveConfirm ;//信息窗口 移动确认
    private TextView tvPointType ;//信息窗口 类型:团队
    private ImageView ivEditDesc ;//信息窗口 编辑描述
    private TextView tvDesc ;//信息窗口 描述
    private TextView tvDistance ;//信息窗口 距离
    private TextView tvDegree ;//信息窗口 角度
    private TextView tvLocation ;//信息窗口 位置
    private Button btnDetail ;//信息窗口 详情按钮
    private Button btnPopMore;//信息窗口 更多菜单



    /**
     * Binds the views and attaches click listeners, so it must run after the host activity's
     * layout holds layout_marker_info.
     */
    public BaseMarkerPopManager(MapFragment fragment) {

        mMapFragment = fragment;
        mContext = fragment.getContext();

        if (dialogHelper == null) {
            // Built on the fragment's child fragment manager, so the delete confirmation dialog
            // belongs to this fragment.
            dialogHelper = new DialogHelper(mMapFragment.getChildFragmentManager());
        }
        initSearch();
        layoutInfo = mMapFragment.getLifecycleActivity().findViewById(R.id.layout_marker_info);
        // Without the window layout the constructor stops here, leaving every view field null and
        // no listener attached.
        if(layoutInfo == null){
            return ;
        }

        ivPopPre = (ImageView) layoutInfo.findViewById(R.id.btnPopPre);
        ivPopNext = (ImageView) layoutInfo.findViewById(R.id.btnPopNext);

        btnSetTarget = (Button) layoutInfo.findViewById(R.id.btnPopSetTarget);
        tvModify = (TextView) layoutInfo.findViewById(R.id.tv_modify);
        ivPhoto = (ImageView) layoutInfo.findViewById(R.id.imgPhoto);
        tvEdit = (TextView) layoutInfo.findViewById(R.id.tv_pop_edit);
        tvName = (TextView) layoutInfo.findViewById(R.id.popTitle);
        clMove = (ConstraintLayout) layoutInfo.findViewById(R.id.cl_move);
        btnMove = (Button) layoutInfo.findViewById(R.id.btnMove);
        btnMoveCancel = (Button) layoutInfo.findViewById(R.id.btnMoveCancel);
        btnMoveConfirm = (Button) layoutInfo.findViewById(R.id.btnMoveConfirm);
        tvPointType = (TextView) layoutInfo.findViewById(R.id.tv_point_type);
        ivEditDesc = (ImageView) layoutInfo.findViewById(R.id.iv_edit_desc);
        tvDesc = (TextView) layoutInfo.findViewById(R.id.tv_desc);
        tvDistance = (TextView) layoutInfo.findViewById(R.id.popLen);
        tvDegree = (TextView) layoutInfo.findViewById(R.id.tv_degree);
        tvLocation = (TextView) layoutInfo.findViewById(R.id.popLocation);
        btnDetail = (Button) layoutInfo.findViewById(R.id.btnPopAddOrView);
        btnPopMore = layoutInfo.findViewById(R.id.btnPopMore);//信息窗口 更多菜单

        //点击监听
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnNavi:
                        onClickPopShowNavClick();
                        break;
                    case R.id.btnPopAddOrView:
                        onClickPopViewDetail();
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
                    case R.id.iv_edit_desc://修改描述
                    case R.id.tv_desc:
                        editDesc();
                        break;
                    case R.id.btnMove:
                        onClickPopMove();
                        break;
                    case R.id.btnMoveCancel:
                        onClickPopMoveCancel();
                        break;
                    case R.id.btnMoveConfirm:
                        onClickPopMove();
                        break;
                    case R.id.btnPopPre:
                        onClickPopPreSite();
                        break;
                    case R.id.btnPopNext:
                        onClickPopNextSite();
                        break;
                    case R.id.btnPopSetTarget:
                        onClickPopSetTarget();
                        break;
                    case R.id.tv_modify:
                        // The icon picker returns to the host activity's onActivityResult under
                        // request code 1104, which this class does not handle.
                        Intent intent = new Intent(mContext, IconSelectorActivity.class);
                        mMapFragment.getLifecycleActivity().startActivityForResult(intent, 1104);
                        break;
                    case R.id.tv_pop_edit:
                        onClickEdit();
                        break;
                    default:
                        break;
                }
            }
        };

        ivPopPre.setOnClickListener(clickListener);
        ivPopNext.setOnClickListener(clickListener);
        btnSetTarget.setOnClickListener(clickListener);
        tvModify.setOnClickListener(clickListener);
        // btnNavi and btn_pop_share have no fields, so they are looked up again only to attach the
        // listener.
        layoutInfo.findViewById(R.id.btnMove).setOnClickListener(clickListener);
        layoutInfo.findViewById(R.id.btnMoveCancel).setOnClickListener(clickListener);
        layoutInfo.findViewById(R.id.btnMoveConfirm).setOnClickListener(clickListener);
        layoutInfo.findViewById(R.id.btnNavi).setOnClickListener(clickListener);

        btnDetail.setOnClickListener(clickListener);
        tvLocation.setOnClickListener(clickListener);
        ivEditDesc.setOnClickListener(clickListener);
        tvDesc.setOnClickListener(clickListener);//编辑备注
        layoutInfo.findViewById(R.id.btn_pop_share).setOnClickListener(clickListener);//分享
        layoutInfo.findViewById(R.id.btnPopMore).setOnClickListener(clickListener);

    }




    /**
     * show() stores the item's list index as the arrow tag, so a missing tag means show() has not
     * run and index 0 is used; direction 0 is passed for this arrow and 1 for the next arrow.
     */
    public void onClickPopPreSite() {
        Integer tag = (Integer) ivPopPre.getTag();
        if (tag == null) {
            tag = 0;
        }
        currentMapFragment().navigateSite(0, tag);
    }

    public void onClickPopNextSite() {
        Integer tag = (Integer) ivPopNext.getTag();
        if (tag == null) {
            tag = 0;
        }
        currentMapFragment().navigateSite(1, tag);
    }

    /**
     * 设置目标点
     */
    public void onClickPopSetTarget() {
        // Toggles the map target. Id -3 marks the target marker itself, so pressing on it removes
        // the target; on any other item a copy with id -3 and markerStyle 100 becomes the new
        // target.
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        if (item == null) return;
        Log.d(TAG, "onClickPopSetTarget item.id=" + item.id);
        String target = "";
        if (item.id != -3) {//设置目标点
            MyOverlayItem item2 = new MyOverlayItem();
            item2.id = -3;
            item2.latLng = item.latLng;
            item2.alt = item.alt;
            item2.lat = item.lat;
            item2.lon = item.lon;
            item2.markerStyle = 100;
            // The target's name is the item's name placed into the target_name format string.
            item2.content = StringUtils.format(
                    StringUtils.getString(R.string.target_name),
                    item.content
            );
            currentMapFragment().setTargetMarker(item2);
            // Persisted as "lat,lon,alt,name": a point at 30.5, 114.3 with altitude 20.0 is saved
            // as "30.5,114.3,20.0," followed by the formatted name.
            target = item2.lat + "," + item2.lon + "," + item2.alt + "," + item2.content;
        } else {
            currentMapFragment().removeTargetMarker();
            currentMapFragment().removeCurrent();
        }
        // Reached in both branches, so removing the target saves an empty string, which clears the
        // saved target.
        AppPreferences.saveMapTarget(target);
        hide();
        currentMapFragment().invalidate();
    }




    /**
     * Leaves move mode: the buttons go back to their idle state and the map recenters on
     * moveLatLng. After a confirmed move, moveLatLng already holds the new position, so the map
     * stays on the moved point.
     */
    public void onClickPopMoveCancel() {
        btnMove.setVisibility(View.VISIBLE);
        btnMoveCancel.setVisibility(View.GONE);
        btnMoveConfirm.setVisibility(View.GONE);
        currentMapFragment().setIsMoveMarker(false);
        currentMapFragment().setCenter(moveLatLng);
        currentMapFragment().setCurrentPosition(moveLatLng);
        // Reset so a later move starts fresh.
        moveLatLng = null;
    }

    /**
     * Map-coordinate position of the point being moved, set when move mode starts and at
     * confirmation.
     */
    private LatLng moveLatLng;
    float moveZoom;
    /**
     * Two-phase move. On the first press the map enters move mode and centers on the item. On the
     * second press the item's map position (item.latLng) is converted back to raw coordinates and
     * written to lat and lon. Saved points are then persisted and unsaved ones open the add
     * screen. Finally onClickPopMoveCancel leaves move mode.
     */
    public void onClickPopMove() {
        try {
            // The buttons switch before the item check, so they change even when no item is
            // current.
            btnMove.setVisibility(View.GONE);
            btnMoveCancel.setVisibility(View.VISIBLE);
            btnMoveConfirm.setVisibility(View.VISIBLE);
            MyOverlayItem item = currentMapFragment().getCurrentItem();
            if (item == null) return;
            if (!currentMapFragment().getIsMoveMarker()) {
                moveZoom = currentMapFragment().getZoom();
                currentMapFragment().setIsMoveMarker(true);
                moveLatLng = item.latLng;
                currentMapFragment().setCenter(moveLatLng);
                ToastUtils.showToast(R.string.move_map_site);
            } else {
                moveLatLng = item.latLng;
                // item.latLng is in the map's coordinate system (show() fills it through
                // getLocalLatLng), while lat and lon store raw coordinates, so the reverse
                // conversion is needed before saving.
                LatLng latLng = currentMapFragment().getLocalLatLngReverse(moveLatLng);//地图坐标转回原始坐标
                item.lat = latLng.latitude;
                item.lon = latLng.longitude;
                // Read only after lat and lon are reassigned.
                String str = item.getLocation();
                if (item.id > 0) {
                    tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));
                    // Line points (tempType 1) are written back to LineDatabase; every other saved
                    // point updates its location string in PointDatabase by id.
                    if (1 ==item.tempType){//航段点
                        LineDatabase.getInstance(mContext).updatePoint(item);
                    }else{//普通记录点
                        PointDatabase.getInstance(mContext).updateLoc(str, item.id);
                    }
                } else {
                    onClickPopViewDetail();//未保存的点,打开添加窗口
                }
                onClickPopMoveCancel();
            }
        } catch (Exception e) {
            // Any failure while converting or saving shows the save-fail toast; the buttons stay
            // in move-mode state.
            ToastUtils.showToast(R.string.save_fail);
        }
    }

    /**
     * Copies the text shown in the window (formatted latitude, longitude and altitude with two
     * decimals), not the raw stored values.
     */
    public void onClickPopCopy() {//复制经纬度信息
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, tvLocation.getText()));
        ToastUtils.showToast(R.string.copy_gps_clipboard);
    }

    public void onClickPopShowNavClick() {//进入导航模式
        currentMapFragment().startNavi();
    }

    /**
     * Id <= 0 means the point is not saved yet, so the add screen opens prefilled with its
     * location and name under request code 105. Data type 3 opens the inspection detail page. Any
     * other saved point opens PointInfoActivity. The window hides in every case that has an item.
     */
    public void onClickPopViewDetail() {
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        if (item == null) return;
        int id = item.id;
        Intent intent = new Intent();
        if (id <= 0) {//添加点位
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            intent.putExtra("isHideCalibration", true);
            AnalyzeDatabase.getInstance().increaseStart("site");
            intent.setClass(mContext, SiteAddActivity.class);
            mMapFragment.getLifecycleActivity().startActivityForResult(intent, 105);
        } else if (3 == item.getDataType()) {//巡查表
            int teamId = TeamManager.getInstance(mContext).getCurTeamId();
            Point point = TeamDatabase.getInstance(mContext).getPointById(item.id);
            // The relation is looked up by the point's uuid, the current team id as a string, and
            // relation type 5; without one, data id 0 is passed.
            TeamRelation relation = TeamDatabase.getInstance(mContext).relationDao().selectByUuidAndTeamid(point.getUuid(), String.valueOf(teamId), 5);
            int dataId = relation != null ? relation.getDataid() : 0;
            CommonActivity.startPageByInspectionDataDetail(mContext, teamId, dataId, point.getUuid());
        } else {//查看记录点
            intent.putExtra("type", item.tempType);
            intent.putExtra("id", id);
            intent.setClass(mContext, PointInfoActivity.class);
            mMapFragment.getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }
        hide();
    }

    /**
     * Shares the name, the location text and a map link. The link's coordinates first go through
     * GpsCorrect.transform, while the location text keeps the stored values. Any exception while
     * building or sharing shows the share-fail toast.
     */
    public void onClickPopShowShareSite() {
        Log.d(TAG, "showShareSite......");
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        try {
            double[] lonlat2 = GpsCorrect.transform(item.lat, item.lon);
            String uri = "https://uri.amap.com/marker?position=" + lonlat2[1] + "," + lonlat2[0];
            String content = StringUtils.format(
                    StringUtils.getString(R.string.share_site_content),
                    item.content,
                    item.getLocation(),
                    uri);
            ShareHelper.ShareText(mContext, "", content);
            ToastUtils.showToast(R.string.copy_to_gpsbox);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.share_fail);
        }
    }

    /**
     * Kept in a field so the item-click callback can dismiss the menu after acting.
     */
    PopMenu popMenu;
    /**
     * The menu's entries depend on tempType: line points (1) get scan, marker and delete at height
     * 140; type -1 gets scan only at height 60; types 4 and 5 get scan and marker at height 100;
     * every other type adds favorite at height 180. The click position is the entry index, so
     * delete (2) and favorite (3) can only be chosen where the menu lists them.
     */
    public void onClickPopMore() {
        int[] imgId;
        String[] tile;
        int menuWidth = 190;
        int menuHeight = 180;
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        if (item == null) return;
        // The star icon reflects isFav when the menu opens; toggling below does not redraw the
        // open menu.
        int resId = item.isFav == 1 ? R.drawable.btn_star_on_focused_holo_dark : R.drawable.btn_star_off_focused_holo_dark;
        if (1 == item.tempType) {//航段点
            menuHeight = 140;
            tile = new String[]{StringUtils.getString(R.string.pop_scanning),
                    StringUtils.getString(R.string.pop_map_marker),
                    StringUtils.getString(R.string.pop_delete_site)};
            imgId = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit,
                    R.drawable.ic_dlg_del};
        } else if(-1 ==item.tempType){
            menuHeight = 60;
            tile = new String[]{StringUtils.getString(R.string.pop_scanning)};
            imgId = new int[]{R.drawable.ic_dlg_scan};
        }else if ( 4 ==item.tempType || 5 ==item.tempType) {//服务端和云端数据
            menuHeight = 100;
            tile = new String[]{StringUtils.getString(R.string.pop_scanning),
                    StringUtils.getString(R.string.pop_map_marker)};
            imgId = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit};
        } else {
            tile = new String[]{StringUtils.getString(R.string.pop_scanning),
                    StringUtils.getString(R.string.pop_map_marker),
                    StringUtils.getString(R.string.pop_delete_site),
                    StringUtils.getString(R.string.pop_add_favorite)};
            menuHeight = 180;
            imgId = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del,
                    resId};
        }

        popMenu = new PopMenu(mContext, tile, imgId, menuWidth, menuHeight, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent2 = new Intent();
                // Read again at click time for scan, marker and favorite, while the delete guard
                // uses the item captured when the menu opened.
                MyOverlayItem currentItem = currentMapFragment().getCurrentItem();
                switch (position) {
                    case 0://扫描模式
                        intent2.putExtra("INT_LOCATION", currentItem.getLocation());
                        intent2.putExtra("INT_NAME", currentItem.content);
                        intent2.putExtra("INT_IMG", currentItem.photoPath);
                        intent2.setClass(mContext, ScanActivity.class);
                        mContext.startActivity(intent2);
                        // The window hides after the scan screen is launched.
                        layoutInfo.setVisibility(View.GONE);
                        break;
                    case 1://添加覆盖物
                        showAddMarker();
                        break;
                    case 2://删除当前点
                        // Types 2 and 3 are refused here, and editDesc refuses the same two types.
                        if (3 == item.tempType || 2 == item.tempType) {//团队数据不允许删除
                            ToastUtils.showToast("该点无法删除");
                        } else {
                            deleteNow();
                        }
                        break;
                    case 3://更改收藏
                        // Flips the flag between 0 and 1 in memory and writes it to PointDatabase
                        // by id.
                        if (currentItem.isFav == 1) {
                            currentItem.isFav = 0;
                        } else {
                            currentItem.isFav = 1;
                        }
                        PointDatabase.getInstance(mContext).updateFav(currentItem.id, currentItem.isFav);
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

    /**
     * Offers three external map targets; the clicked position picks the BMapUtil call, which gets
     * the item's stored lat, lon and name.
     */
    private void showAddMarker() {
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        ListMenuDialog dialog = new ListMenuDialog.Builder()
                .setTitle(mContext.getString(R.string.map_add_marker))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, mContext.getString(R.string.baidumap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, mContext.getString(R.string.automap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, mContext.getString(R.string.qqmap_name)))
                .setOnItemClickListener((position, itemEntity) -> {
                    switch (position) {
                        case 0:
                            BMapUtil.addMarkerToBaidu(item.lat, item.lon, item.content, mContext);
                            break;
                        case 1:
                            BMapUtil.addMarkerToGaode(item.lat, item.lon, item.content, mContext);
                            break;
                        case 2:
                            BMapUtil.addMarkerToQQmap(item.lat, item.lon, item.content, mContext);
                            break;
                        default:
                            break;
                    }
                    // The dialog is found by the same "showAddMarker" tag used in dialog.show
                    // below; both must match for it to close after a choice. An
                    // IllegalStateException from dismiss is caught and printed.
                    DialogFragment dialogFragment = (DialogFragment) mMapFragment.getChildFragmentManager().findFragmentByTag("showAddMarker");
                    if (dialogFragment != null) {
                        try {
                            dialogFragment.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).create();
        dialog.show(mMapFragment.getChildFragmentManager(), "showAddMarker");

    }

    /**
     * Deletes only after confirmation, and re-reads the current item at that point.
     */
    private void deleteNow() {
        dialogHelper.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_site_hint), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOverlayItem item = currentMapFragment().getCurrentItem();
                if (item != null) {
                    int id = item.id;
                    // Id 0 skips the database and only removes the marker from the map. Line
                    // points are marked hidden in their line rather than deleted; other points are
                    // deleted from PointDatabase.
                    if (id != 0) {
                        if (1 == item.tempType) {
                            LineDatabase.getInstance(mContext).changeHideLinePoint(id, true);
                        } else {
                            PointDatabase.getInstance(mContext).delete(id);
                        }
                    }
                    currentMapFragment().removeCurrent();
                    layoutInfo.setVisibility(View.GONE);

                }
            }
        });
    }



    /**
     * Types 2 and 3 cannot have their description edited. The dialog can only close through its
     * buttons because it is not cancelable.
     */
    public void editDesc() {
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        if (item == null) return;
        if (item.tempType == 2 || 3 == item.tempType ) {
            return;
        }
        InputDialog dialog = new InputDialog(mContext);
        dialog.setTitle(StringUtils.getString(R.string.site_desc));
        dialog.setCancelable(false);
        dialog.setMessage(item.desc);
        dialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesListener(StringUtils.getString(R.string.confirm), new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String desc) {
                dialog.dismiss();
                // Updates the captured item, the window text and the map marker. Only record
                // points (0) and line points (1) are saved to a database; any other type changes
                // only in memory.
                item.desc = desc;
                tvDesc.setText(desc);
                currentMapFragment().updateCurrent(item);
                //更新数据库描述
                if (item.tempType == 0) {//记录点
                    PointDatabase.getInstance(mContext).updatePoint(item);
                } else if (1 == item.tempType ) {//航段点
                    LineDatabase.getInstance(mContext).updatePoint(item);
                }
            }
        });
        // Limits the input to five lines.
        dialog.setMaxLine(5);
        dialog.show();
        dialog.requestFocus();
    }

    /**
     * 编辑
     */
    public void onClickEdit() {
        // Inspection data (data type 3) opens the inspection-description page for the item's id
        // under request code 1105. Every other type opens SiteAddActivity with all current fields
        // prefilled and calibration hidden.
        MyOverlayItem item = currentMapFragment().getCurrentItem();
        if (item == null) return;
        if (item.getDataType() == 3) {
            CommonActivity.startPageByAddInspectionDesc(mMapFragment.getLifecycleActivity(), item.id, 1105);
        } else {
            Intent intent = new Intent();
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            intent.putExtra("imgPath", item.photoPath);
            intent.putExtra("id", item.id);
            intent.putExtra("markerStyle", item.markerStyle);
            intent.putExtra("desc", item.desc);
            intent.putExtra("type", item.tempType);
            intent.putExtra("PARAM_KEY_WORK_ORDER_TYPE", item.getWorkType());//工单类型
            intent.putExtra("isHideCalibration", true);//隐藏校准
            intent.setClass(mContext, SiteAddActivity.class);
            mMapFragment.getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }
    }



    public void hide() {
        layoutInfo.setVisibility(View.GONE);
    }

    /**
     * 显示点的信息窗口,不同类型的点展示的内容不同
     * @param item 被点击的点
     * @param index 当前地图展示列表中的索引
     */
    public void show(MyOverlayItem item, int index) {
        final MyOverlayItem finalItem = item;
        btnDetail.setText(R.string.detail);
        ivPopNext.setTag(index);//记录索引,用于切换前后点
        ivPopPre.setTag(index);
        tvName.setText(finalItem.content);
        tvDesc.setText(finalItem.desc);

        // The views are reused across items, so each branch sets the visibility of every control
        // it depends on. Record and line points can be edited only after they are saved (id > 0).
        // The more menu is hidden only for online-status members.
        btnPopMore.setVisibility(View.VISIBLE);
        if (finalItem.tempType == 0 || finalItem.tempType == 1) {
            // Only saved points (id > 0) show the edit and edit-description controls.
            if (finalItem.id > 0) {
                tvEdit.setVisibility(View.VISIBLE);
                ivEditDesc.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
                ivEditDesc.setVisibility(View.GONE);
            }
            btnMove.setVisibility(View.VISIBLE);
            tvPointType.setVisibility(View.GONE);
            btnDetail.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);
        } else if ( 4 == finalItem.tempType ) {//服务端数据
            btnMove.setVisibility(View.GONE);
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            tvEdit.setVisibility(View.VISIBLE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnDetail.setVisibility(View.VISIBLE);
        } else if (5 == finalItem.tempType ) {//云图数据
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            btnMove.setVisibility(View.GONE);
            btnDetail.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
        }else if (2 == finalItem.tempType) {//团队数据,可编辑时显示编辑
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_team);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnDetail.setVisibility(View.VISIBLE);
            btnMove.setVisibility(View.GONE);
            // Team points show edit only when the current team is editable.
            if(TeamManager.getInstance(mContext).getCurTeam().isEditable()){
                tvEdit.setVisibility(View.VISIBLE);
            }else{
                tvEdit.setVisibility(View.GONE);
            }

        } else if (3 == finalItem.tempType) {//巡查任务,只能查看
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_team);
            tvEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnDetail.setVisibility(View.GONE);
            btnMove.setVisibility(View.GONE);
        } else if (-199 == finalItem.tempType) {//显示在线状态
            tvPointType.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            btnDetail.setVisibility(View.GONE);
            btnMove.setVisibility(View.GONE);
            btnPopMore.setVisibility(View.GONE);
            if (1 == finalItem.hide) {
                tvDesc.setText(R.string.status_online);
            } else {
                tvDesc.setText(R.string.status_offline);
            }
        } else {
            // Other types relabel the detail button as Add; onClickPopViewDetail opens the add
            // screen for ids <= 0.
            tvPointType.setVisibility(View.GONE);
            btnDetail.setText(R.string.add_txt);
            btnDetail.setVisibility(View.VISIBLE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        }

        String str = finalItem.getLocation();
        // Coordinates, distance and bearing are filled only when the item has a non-empty location
        // string; distance and bearing also need a current fix from GpsService.
        if (str != null && !str.equals("")) {
            tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(finalItem.lat), GPSFormatUtil.formatGPS(finalItem.lon), finalItem.alt));
            Location mLocation = GpsService.location;
            if (mLocation != null ) {
                float[] results = new float[2];
                // results[0] is the distance in meters and results[1] the initial bearing in
                // degrees, which can be negative.
                Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), finalItem.lat, finalItem.lon, results);
                // Rounded to one decimal, then shifted into 0..360: -45.3 becomes 314.7.
                double bear = StringTools.nround(results[1], 1);//方位角
                if (bear < 0) {
                    bear += 360;
                }
                // Meters to kilometers: 2500 m gives 2.5.
                float length = results[0] / 1000;//距离
                float endLength = getStartDistance(finalItem);
                // A positive start distance selects the format showing both distances; 0 means no
                // line start was found and only the current distance is shown.
                if (endLength > 0) {
                    tvDistance.setText(String.format(StringUtils.getString(R.string.site_distance), length, endLength));
                } else {
                    tvDistance.setText(String.format(StringUtils.getString(R.string.current_distance), length));
                }
                tvDegree.setVisibility(View.VISIBLE);
                tvDegree.setText(String.format(StringUtils.getString(R.string.marker_degree), bear));
            }
        }
        // Only the first of several semicolon-separated paths is shown: "a.jpg;b.jpg" shows
        // "a.jpg".
        if (!TextUtils.isEmpty(finalItem.photoPath)) {
            String str2 = finalItem.photoPath.trim();
            if (str2.contains(";")) {
                str2 = str2.split(";")[0];
            }
            String imgPath = FileTools.getSiteImgPath(str2);
            if (TextUtils.isEmpty(imgPath)) {
                if (str2.startsWith("http://")) {
                    imgPath = str2;
                } else {
                    imgPath = "http://photos.example/" + str2;
                }
            }
            // Glide shows the add-photo image while loading and a failure image if loading fails.
            Glide.with(mContext).load(imgPath).placeholder(R.drawable.btn_footprint_addphoto).error(R.drawable.ic_picture_loadfailed).into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }

        // Converted once to map coordinates, which the move and set-target handlers read back from
        // the item.
        finalItem.latLng = currentMapFragment().getLocalLatLng(new LatLng(finalItem.lat, finalItem.lon));
        // Id -3 is the target marker, so the button offers removal in red; otherwise it offers
        // adding a target.
        if (finalItem.id == -3) {//用来判断当前打开的窗口是否是地图目标出的点
            btnSetTarget.setText(R.string.delete_target);
            btnSetTarget.setTextColor(ColorUtils.getColor(R.color.text_red));
        } else {
            btnSetTarget.setText(R.string.add_target);
            btnSetTarget.setTextColor(ColorUtils.getColor(R.color.text_black_444));
        }
        layoutInfo.setVisibility(View.VISIBLE);
        // A new listener each time, so it captures this item; it opens the browser with every
        // semicolon-separated path, starting at the first and with sharing turned off.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(finalItem.photoPath)) {
                    return;
                }
                String str = finalItem.photoPath.trim();
                ArrayList<String> list = new ArrayList<>();
                if (str.contains(";")) {
                    list.addAll(Arrays.asList(str.split(";")));
                } else {
                    list.add(str);
                }
                Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", list);
                intent.putExtra("position", 0);
                intent.putExtra("closeShare", true);
                mContext.startActivity(intent);
            }
        });
    }


    private void initSearch(){
    }

    /**
     * Returns the distance in kilometers from the first point of the item's line (mid) to the
     * item. The line's points come from LineDatabase for type 1, TeamDatabase for type 3 and
     * CloudDatabase for type 5. Any other type, mid <= 0, or an empty line returns 0. For example,
     * a first point 1200 m away gives 1.2.
     */
    private float getStartDistance(MyOverlayItem item) {
        if (item.mid > 0) {
            List<LinePoint> points = null;
            switch (item.tempType) {
                case 1://航段数据
                    points = LineDatabase.getInstance(mContext).linePointDao().selectByLineId(item.mid);
                    break;
                case 3://巡查任务点
                    points = TeamDatabase.getInstance(mContext).linePointDao().selectByLineId(item.mid);
                    break;
                case 5://云图
                    points = CloudDatabase.getInstance(mContext).linePointDao().selectByLineId(item.mid);
                    break;
                default:
                    break;
            }
            if (points != null && points.size() > 0) {
                LinePoint point = points.get(0);
                float[] results = new float[2];
                Location.distanceBetween(point.getLat(), point.getLon(), item.lat, item.lon, results);
                return results[0] / 1000.0f;
            }
        }
        return 0;
    }
}
