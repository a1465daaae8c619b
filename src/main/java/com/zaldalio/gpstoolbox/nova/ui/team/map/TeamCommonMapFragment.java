/*
 * Drives the team map screen: it switches the map between display modes, shows a bottom info panel
 * for a tapped marker, and sends the panel's actions (edit, move, delete, share, set destination,
 * navigate) to the point, line-point or team store chosen by the item's tempType. Clicks arrive in
 * onClickView, which drops double taps, checks team edit permission for tempType 2 items and
 * dispatches to the handlers or to switchMapViewMode. Screens started here report back through
 * onActivityResult, where the request code decides whether the current marker is re-read, added or
 * restyled. mCurrentMapViewMode holds the active mode, and back presses return it to NORMAL.
 * moveLatLng carries state between the two taps of a marker move.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map;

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
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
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

/**
 * Members used here but not declared in this class (mMapFragment, mDialogHelper, layoutOption,
 * tvLayer, tvMarkerNameStatus, editPoint, deleteData, mMapType) come from TeamMapBaseFragment.
 */
public class TeamCommonMapFragment extends TeamMapBaseFragment {

  @BindView(R.id.rlayoutButtom)
  View layoutBottomSiteInfo;
  @BindView(R.id.tv_plan)
  TextView tvPlan;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.imgPhoto)
  ImageView imgPhoto;
  @BindView(R.id.tv_pop_edit)
  TextView tvPopEdit;

  @BindView(R.id.popTitle)
  TextView popTitle;
  @BindView(R.id.tv_point_type)
  TextView tvPointType;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.popLocation)
  TextView popLocation;
  @BindView(R.id.popLen)
  TextView popLen;
  @BindView(R.id.tv_degree)
  TextView tvDegree;
  @BindView(R.id.btnPopSetTarget)
  Button btnPopSetTarget;
  @BindView(R.id.btnMoveConfirm)
  Button btnMoveConfirm;
  @BindView(R.id.btnPopPre)
  ImageView btnPopPre;
  @BindView(R.id.btnPopNext)
  ImageView btnPopNext;
  @BindView(R.id.btnPopAddOrView)
  Button btnPopAddOrView;
  @BindView(R.id.btnPopMore)
  Button btnPopMore;
  @BindView(R.id.btnMoveCancel)
  Button btnMoveCancel;

  @BindView(R.id.btnMove)
  Button btnMove;
  @BindView(R.id.btnNavi)
  Button btnNavi;
  @BindView(R.id.tv_modify)
  TextView tvModify;
  @BindView(R.id.btn_pop_share)
  Button btnPopShare;

  /**
   * Created in onInitData from the hosting activity and used by onClickShare to share the map
   * snapshot.
   */
  private ShareHelper mShareHelper;

  PopMenu popMenu;

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_measure)
  TextView tvMeasure;
  @BindView(R.id.tv_measure_area_manual)
  TextView tvMeasureAreaManual;

  @BindView(R.id.group_bottom_function)
  Group groupBottomFunction;

  @BindView(R.id.tv_connect)
  TextView tvConnect;
  @BindView(R.id.tv_more)
  TextView tvMore;

  @BindView(R.id.iv_edit_desc)
  ImageView ivEditDesc;
  @BindView(R.id.group_top_search)
  Group groupTopSearch;
  @BindView(R.id.group_more)
  Group groupMore;

  @BindView(R.id.tv_full_screen)
  TextView tvFullScreen;

  @BindView(R.id.tv_more_sign)
  TextView tvMoreSign;

  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.tv_search_title)
  TextView tvSearchTitle;

  @BindView(R.id.iv_sign_sight)
  ImageView ivSignSight;

  /**
   * Set to Activity.RESULT_OK whenever a marker is added, moved, restyled, edited or hidden here,
   * recording that map data changed during this screen.
   */
  private int mResultCode = 0;

  /**
   * Default shared preferences, loaded in onInitData; onClickPopSetTarget writes the chosen
   * destination under P_TARGET_POSITION, so that handler depends on onInitData having run.
   */
  private SharedPreferences settings;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_team_common_map;
  }

  @Override
  protected boolean useBusinessDialog() {
    return true;
  }

  @Override
  public void onInitData() {
    super.onInitData();
    settings = PreferenceManager.getDefaultSharedPreferences(getContext());

    // Built here rather than at the field because it needs the activity the fragment is attached
    // to.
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
    // Stops the DownloadTeamManager singleton once this fragment's view is destroyed.
    DownloadTeamManager.getInstance(getContext()).quit();
  }

  private void initSearchView() {

  }

  /**
   * Opens the search screen for the data set the map shows: local data opens SiteSearchActivity,
   * team data opens SearchTeamDataActivity with type 1. Both use request code 103, so
   * onActivityResult hands the result to showSignSearchByLocalDataView. If neither check is true,
   * nothing is started.
   */
  private void showSignSearchActivity() {
    if (isShowLocalData()) {
      Intent intent = new Intent(getContext(), SiteSearchActivity.class);
      startActivityForResult(intent, 103);
    } else if (isShowTeamData()) {
      Intent intent = new Intent(getContext(), SearchTeamDataActivity.class);
      intent.putExtra("type", 1);
      startActivityForResult(intent, 103);
    }
  }

  private void showMeasureLineActivity() {
    Intent intent = new Intent(getContext(), MapTraceHandActivity.class);
    startActivity(intent);
  }

  /**
   * Starts SiteAddActivity to add a marker at the current GPS fix and counts the start in
   * AnalyzeDatabase; the result returns as request code 101 and is added as a new marker in
   * onActivityResult.
   */
  private void showSignActivity() {
    AnalyzeDatabase.getInstance().increaseStart("site");
    Intent intent = new Intent(getLifecycleActivity(), SiteAddActivity.class);
    // The location is passed as one "lat,lon,alt" string built from MainFrmtActivity's static
    // fields, e.g. "30.5,114.3,20.0"; the address from GpsService prefills the name only when it
    // is non-empty.
    intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
    if (!TextUtils.isEmpty(GpsService.locAddress)) {
      intent.putExtra("editName", GpsService.locAddress);
    }
    intent.putExtra("curFolder", "0");
    startActivityForResult(intent, 101);
  }

  @Override
  protected void onShowDataActivity() {
    CommonActivity.startPageByTeamDataList(getContext());
  }

  @Override
  protected void onShowSelectDataActivity() {
    // Request code 1101 has no branch in this class's onActivityResult, so only the super call
    // there sees it.
    DataFilterActivity.startByTeam(getLifecycleActivity(), 1101);
  }

  /**
   * Single entry point for every bound view; the switch on the view id dispatches to the panel
   * handlers, to switchMapViewMode, or to inline logic.
   */
  @OnClick({R.id.popLocation, R.id.tv_share, R.id.tv_search, R.id.tv_plan, R.id.tv_desc, R.id.tv_modify, R.id.iv_edit_desc, R.id.iv_back, R.id.tv_measure_area, R.id.tv_measure, R.id.tv_measure_area_manual, R.id.tv_line, R.id.tv_more, R.id.tv_full_screen, R.id.tv_more_sign, R.id.tv_sign, R.id.tv_connect, R.id.tv_pop_edit, R.id.tv_search_title,
      R.id.btnPopSetTarget, R.id.btnMove, R.id.btnMoveCancel, R.id.btnPopMore, R.id.btnPopAddOrView, R.id.btnPopNext, R.id.btnPopPre, R.id.btnMoveConfirm, R.id.btnNavi, R.id.btn_pop_share})
  public void onClickView(View view) {
    // Drops a click that UIUtils judges too close to the previous one, so one tap cannot start two
    // activities or toggle a mode twice.
    if (UIUtils.isDoubleClick())
      return;

    switch (view.getId()) {
      case R.id.btn_pop_share:
        onClickPopShowShareSite();
        break;
      case R.id.btnPopSetTarget:
        onClickPopSetTarget();
        break;

      case R.id.btnPopNext:
        onClickPopNextSite();
        break;
      case R.id.btnPopPre:
        onClickPopPreSite();
        break;
      case R.id.btnNavi:
        onClickPopShowNavClick();
        break;

      case R.id.btnPopAddOrView:
        onClickPopViewDetail();
        break;
      case R.id.btnPopMore:
        onClickPopMore();
        break;

      case R.id.btnMoveCancel:
        onClickPopMoveCancel();
        break;

      case R.id.btnMoveConfirm:
        onClickPopMove();
        break;

      case R.id.btnMove:

        // Moving a tempType 2 item requires the current team to be editable; other types and a
        // null item go straight to onClickPopMove. The same check guards tv_modify and tv_desc
        // below.
        final MyOverlayItem currentItem = mMapFragment.getCurrentItem();
        if (currentItem != null && 2 == currentItem.tempType) {
          boolean isEditable = TeamManager.getInstance(getContext()).getCurTeam().isEditable();
          if (!isEditable) {
            ToastUtils.showToast(R.string.need_edit_per);
            return;
          }
        }
        onClickPopMove();
        break;

      case R.id.popLocation:
        onClickPopCopy();
        break;

      case R.id.tv_share:
        onClickShare();
        hideGroupMoreView();
        break;

      case R.id.iv_back:
        getLifecycleActivity().finish();
        break;
      case R.id.tv_pop_edit:
        onClickEdit();
        break;
      case R.id.tv_search_title:
        // The POI search dialog reports back through these callbacks; each coordinate goes through
        // mMapFragment.getLocalLatLng before the map is centered or the temporary site is shown.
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
          public void onMapAddMarker(MyOverlayItem siteMarker) {
            mMapFragment.addMarker(siteMarker);
          }
        });
        break;
      case R.id.tv_search:
        showSignSearchActivity();
        break;
      case R.id.tv_line:
        switchMapViewMode(MapViewMode.LINE_TRACE);
        break;
      case R.id.tv_measure_area:
        switchMapViewMode(MapViewMode.MEASURE_AREA_AUTO);

        break;
      case R.id.tv_measure_area_manual:
        switchMapViewMode(MapViewMode.MEASURE_AREA_MANUAL);
        hideGroupMoreView();
        break;
      case R.id.tv_measure:
        switchMapViewMode(MapViewMode.MEASURE_DISTANCE);
        hideGroupMoreView();
        break;
      case R.id.tv_modify:
        final MyOverlayItem currentItem2 = mMapFragment.getCurrentItem();
        // Changing the icon follows the same team edit check; the chosen style returns as request
        // code 1104.
        if (currentItem2 != null && 2 == currentItem2.tempType) {
          boolean isEditable = TeamManager.getInstance(getContext()).getCurTeam().isEditable();
          if (!isEditable) {
            ToastUtils.showToast(R.string.need_edit_per);
            return;
          }
        }
        Intent intent = new Intent(getContext(), IconSelectorActivity.class);
        startActivityForResult(intent, 1104);
        break;
      case R.id.tv_more:
        // Toggles the extra menu, then recomputes tvMoreSign, whose visibility depends on
        // groupMore.
        if (groupMore.getVisibility() == View.VISIBLE) {
          groupMore.setVisibility(View.GONE);
        } else {
          groupMore.setVisibility(View.VISIBLE);
        }

        switchMoreMenuSignViewShowStatus();
        break;
      case R.id.tv_full_screen:
        switchMapViewMode(MapViewMode.FULL_SCREEN);
        hideGroupMoreView();
        break;
      case R.id.tv_connect:
        switchMapViewMode(MapViewMode.CONNECT_LINE);
        hideGroupMoreView();
        break;
      // There is no break here: after hiding the extra menu this case falls through to tv_sign, so
      // both buttons drop a temporary site at the map center.
      case R.id.tv_more_sign:
        hideGroupMoreView();
      case R.id.tv_sign:
        // The map center is converted with getLocalLatLng before the temporary site is added, and
        // the bottom info layout is passed along with it.
        mMapFragment.addMapTempSite(mMapFragment.getLocalLatLng(mMapFragment.getMapCenter()), layoutBottomSiteInfo, 0);
        break;
      case R.id.tv_plan:
        switchMapViewMode(MapViewMode.PLAN);
        hideGroupMoreView();
        break;
      // The pencil icon and the description text both open the note editor, after the same team
      // edit check as btnMove.
      case R.id.iv_edit_desc:
      case R.id.tv_desc:
        final MyOverlayItem currentItem1 = mMapFragment.getCurrentItem();
        if (currentItem1 != null && 2 == currentItem1.tempType) {
          boolean isEditable = TeamManager.getInstance(getContext()).getCurTeam().isEditable();
          if (!isEditable) {
            ToastUtils.showToast(R.string.need_edit_per);
            return;
          }
        }
        editDesc();

        break;
      default:
        break;
    }
  }

  /**
   * Hides the extra menu together with its sign button. Most menu actions call it after they run.
   */
  private void hideGroupMoreView() {
    groupMore.setVisibility(View.GONE);
    tvMoreSign.setVisibility(View.GONE);

  }

  /**
   * Leaves the current mode and then enters the new one, in that order, so the views of the target
   * mode are set last and are not undone by the hide step.
   */
  private void switchMapViewMode(MapViewMode mapViewMode) {

    // Leaving FULL_SCREEN for any mode other than NORMAL keeps the full-screen layout and only
    // opens the new mode on top. For example, FULL_SCREEN then MEASURE_DISTANCE calls openDistance
    // without restoring the toolbars. A later back press closes the distance tool and shows
    // NORMAL, which brings the toolbars back.
    if (mCurrentMapViewMode == MapViewMode.FULL_SCREEN && mapViewMode != MapViewMode.NORMAL) {
      changeMapViewModeVisibleStatus(true, mapViewMode);
      mCurrentMapViewMode = mapViewMode;
      return;
    }

    //先关闭显示状态
    changeMapViewModeVisibleStatus(false, mCurrentMapViewMode);

    //最后才显示目标状态
    changeMapViewModeVisibleStatus(true, mapViewMode);

    // Recorded only after both visibility changes, because the hide step above was given the old
    // mode.
    mCurrentMapViewMode = mapViewMode;
  }

  /**
   * Applies or removes the views of one mode. NORMAL and FULL_SCREEN change toolbar visibility;
   * the measuring, connection and plan modes open or close the matching tool in mMapFragment;
   * MEASURE_AREA_AUTO and LINE_TRACE call local helpers.
   */
  private void changeMapViewModeVisibleStatus(boolean isShow, MapViewMode mapViewMode) {

    XLog.d(TAG, "changeMapViewModeVisibleStatus mapViewMode = " + mapViewMode.name() + " isShow = " + isShow);

    if (mapViewMode == MapViewMode.NORMAL) {
      if (isShow) {
        groupBottomFunction.setVisibility(View.VISIBLE);
        groupTopSearch.setVisibility(View.VISIBLE);
        layoutOption.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvLayerDownload.setVisibility(View.VISIBLE);
        tvLayer.setVisibility(View.VISIBLE);
        tvLocationMode.setVisibility(View.VISIBLE);
        layoutMapZoom.setVisibility(View.VISIBLE);

        ivSignSight.setVisibility(View.VISIBLE);
      } else {
        // Hiding NORMAL only removes the bottom bar, the top search group and the layer-download
        // button; the other controls are left for the mode shown next to set.
        groupBottomFunction.setVisibility(View.GONE);
        groupTopSearch.setVisibility(View.GONE);

        tvLayerDownload.setVisibility(View.GONE);
      }

      // tvMoreSign depends on groupBottomFunction and groupMore, so it is recomputed after they
      // change.
      switchMoreMenuSignViewShowStatus();
    } else if (mapViewMode == MapViewMode.FULL_SCREEN) {
      // Full screen hides the toolbars, zoom, option and layer controls and the extra menu but
      // keeps tvMore visible. The top search group goes INVISIBLE rather than GONE, so it keeps
      // its space in the layout.
      if (isShow) {
        groupBottomFunction.setVisibility(View.GONE);
        groupTopSearch.setVisibility(View.INVISIBLE);
        layoutOption.setVisibility(View.GONE);
        tvLayerDownload.setVisibility(View.GONE);

        tvLayer.setVisibility(View.GONE);
        tvLocationMode.setVisibility(View.GONE);
        layoutMapZoom.setVisibility(View.GONE);
        groupMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
      } else {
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
    } else if (mapViewMode == MapViewMode.MEASURE_AREA_AUTO) {
      if (isShow) {
        showMeasureAreaView(true);
      } else {
        hideMeasureAreaView(true);
      }
    } else if (mapViewMode == MapViewMode.MEASURE_AREA_MANUAL) {
      if (isShow) {
        //开始处理
        mMapFragment.openDistanceArea();
      } else {
        //停止处理
        mMapFragment.closeDistanceArea();
      }
    } else if (mapViewMode == MapViewMode.MEASURE_DISTANCE) {
      if (isShow) {
        mMapFragment.openDistance();

        // The distance tool's layout may hold its own iv_sign_sight; that view is hidden when
        // found, and the fragment's ivSignSight is shown instead. If either lookup returns null,
        // that step is skipped.
        View viewMesureLine = findViewById(R.id.layoutDistance);
        if (viewMesureLine != null) {
          View viewIvSight = viewMesureLine.findViewById(R.id.iv_sign_sight);
          if (viewIvSight != null) {
            viewIvSight.setVisibility(View.GONE);
          }
        }

        ivSignSight.setVisibility(View.VISIBLE);
      } else {
        mMapFragment.closeDistance();
      }
    } else if (mapViewMode == MapViewMode.CONNECT_LINE) {

      if (isShow) {
        mMapFragment.openConnection();
      } else {
        mMapFragment.closeConnection();
      }
    } else if (mapViewMode == MapViewMode.PLAN) {

      if (isShow) {
        mMapFragment.openHandPlan();
      } else {
        mMapFragment.closeHandPlan();
      }
    } else if (mapViewMode == MapViewMode.LINE_TRACE) {
      if (isShow) {
        showLineTraceView();

      } else {
        hideLineTraceView();
      }
    }
  }

  /**
   * tvMoreSign is shown only when the bottom bar is hidden and the extra menu is open. For
   * example, bottom bar GONE with groupMore VISIBLE gives VISIBLE; any other pair gives GONE.
   */
  private void switchMoreMenuSignViewShowStatus() {
    if (groupBottomFunction.getVisibility() == View.VISIBLE) {

      tvMoreSign.setVisibility(View.GONE);

    } else {
      if (groupMore.getVisibility() == View.VISIBLE) {
        tvMoreSign.setVisibility(View.VISIBLE);
      } else {
        tvMoreSign.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Acts only on RESULT_OK. Request codes 102 and 1105 refresh the current marker and run even
   * when data is null. The other codes need data: 101 and 105 load a saved point, 103 shows search
   * results and 1104 applies a chosen marker style.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      // 创建，或者修改回来通知刷新
      if (requestCode == 102 || requestCode == 1105) {
        // 修改
        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
          return;
        }
        // Items with id 0 or below have no stored record, so they reach updateCurrent unchanged.
        if (item.id > 0) {
          // 本地修改
          if (1 == item.tempType) {
            // Line points and team points are replaced by a freshly loaded object. tempType is set
            // back to 1 on the loaded line point so later handlers still route it to LineDatabase.
            item = LineDatabase.getInstance(getContext()).getLinePointById(item.id);
            item.tempType = 1;

          } else if (item.tempType == 0) {

            // For local points only content, desc and markerStyle are copied onto the existing
            // item, so its position fields stay as they were; the helper is closed right after the
            // query.
            DBHelper db = new DBHelper(getContext());
            MyOverlayItem siteItem = db.queryMyOverlayItemById(item.id);
            db.close();

            item.content = siteItem.content;
            item.desc = siteItem.desc;
            item.markerStyle = siteItem.markerStyle;
          } else if (2 == item.tempType) {
            item = TeamDatabase.getInstance(getContext()).queryMyOverlayItemById(item.id);
          }

          hideBottomSiteInfoPlanLayout();
        }

        mMapFragment.updateCurrent(item);
        mResultCode = Activity.RESULT_OK;
      }

      if (data == null) {
        return;
      }

      // point_id arrives as a long and is narrowed to int for the team lookup and the marker id.
      // isLocal picks PointDatabase over TeamDatabase and defaults to team data.
      if (requestCode == 101 || requestCode == 105) {
        // 添加，新增了点
        long pointId = data.getLongExtra("point_id", 0);

        boolean isLocal = data.getBooleanExtra("isLocal", false);
        // 查询本地数据库
        Point point = null;
        if (isLocal) {
          point = PointDatabase.getInstance(getContext()).pointDao().selectById(pointId);
        } else { //团队点
          point = TeamDatabase.getInstance(getContext()).getPointById((int) pointId);
        }

        if (point != null) {

          MyOverlayItem siteMarker = new MyOverlayItem();
          siteMarker.id = (int) pointId;
          siteMarker.lat = point.getLat();
          siteMarker.lon = point.getLon();
          siteMarker.alt = point.getAlt();
          siteMarker.content = point.getName();
          siteMarker.markerStyle = point.getMarkerStyle();
          siteMarker.photoPath = point.getImgs();
          // Code 105 comes from onClickPopViewDetail saving a temporary item, so the current
          // marker is updated in place. Code 101 adds a new marker, adds its name label when names
          // are switched on, and centers the map on it.
          if (requestCode == 105) {
            mMapFragment.updateCurrent(siteMarker);
          } else {
            mMapFragment.addMarker(siteMarker);

            if (tvMarkerNameStatus.isSelected()) {
              mMapFragment.addNameTextOverlay(point.getName(), siteMarker.latLng, siteMarker);
            }

            mResultCode = Activity.RESULT_OK;

            mMapFragment.setCenter(siteMarker.latLng);
          }
        } else {
          Log.i("xxx", "--point is null->");
        }
      } else if (requestCode == 103) {
        //搜索显示标记点
        showSignSearchByLocalDataView(data);
      } else if (requestCode == 1104) {
        // markerStyle falls back to 0 when the icon selector returns no value.
        int markerStyleId = data.getIntExtra("markerStyle", 0);

        MyOverlayItem item = mMapFragment.getCurrentItem();
        if (item == null) {
          return;
        }
        // The style is applied only to stored items (id > 0). Local points and line points are
        // written directly and redrawn; team points are loaded from TeamDatabase, restyled and
        // passed to editPoint.
        if (item.id > 0) {
          item.markerStyle = markerStyleId;
          // 本地用户点 更新点或线点
          if (1 == item.tempType) {
            LineDatabase.getInstance(getContext()).updatePoint(item);
            mMapFragment.updateCurrent(item);
          } else if (item.tempType == 0) {
            PointDatabase.getInstance(getContext()).updatePoint(item);
            mMapFragment.updateCurrent(item);
          } else if (2 == item.tempType) {
            Point point = TeamDatabase.getInstance(getContext()).pointDao().selectById(item.id);
            point.setMarkerStyle(markerStyleId);
            editPoint(point);
          }

        }

        // The info panel closes even when no record was changed, for example for an item with id
        // 0.
        hideBottomSiteInfoPlanLayout();

      }
    }
  }

  /**
   * Shows only the records picked in the search screen; ids arrive as integer lists for points,
   * lines and areas, and folderUUidList is used only in the all-null check.
   */
  private void showSignSearchByLocalDataView(Intent data) {
    try {

      if (data == null) {
        XLog.d(TAG, "showSignSearchDataView data == null");
        return;
      }

      List<Integer> idList = data.getIntegerArrayListExtra("idList");
      List<Integer> lineIdList = data.getIntegerArrayListExtra("lineIdList");
      List<Integer> areaIdList = data.getIntegerArrayListExtra("areaIdList");
      List<String> folderUidList = data.getStringArrayListExtra("folderUUidList");
      // If all four lists are missing, the map is left as it is; otherwise it is cleared before
      // loading starts.
      if (idList == null && lineIdList == null && areaIdList == null && folderUidList == null) {
        XLog.d(TAG, "showSignSearchDataView all list == null");
        return;
      }
      mMapFragment.clearDatas();

      // Loading runs on the io scheduler and the map update on the main thread. Each selected
      // record is marked visible, saved back, and its parent folders are set visible up to the
      // root through FolderVisibaleController before it is collected.
      Observable.just(new MapDataInfo())
              .subscribeOn(Schedulers.io())
              .doOnNext(new Consumer<MapDataInfo>() {
                @Override
                public void accept(MapDataInfo entity) throws Exception {
                  List<com.zaldalio.gpstoolbox.db_new.Point> points = new ArrayList<>();
                  List<Line> lines = new ArrayList<>();
                  List<Area> areas = new ArrayList<>();
                  FolderVisibaleController controller = FolderVisibaleController.getInstance(Utils.getContext());
                  if (idList != null) {
                    PointDatabase pointDatabase = PointDatabase.getInstance(Utils.getContext());
                    for (Integer id : idList) {
                      Point point = pointDatabase.pointDao().selectById(id);
                      point.setVisible(true);
                      pointDatabase.pointDao().update(point);
                      //设置上级文件夹都可见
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

                  entity.setAreas(areas);
                  entity.setLines(lines);
                  entity.setPoints(points);
                }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<MapDataInfo>() {
                @Override
                public void accept(MapDataInfo entity) throws Exception {
                  mMapFragment.setDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), true);
                  // 设置是否显示文字
                  if (tvMarkerNameStatus.isSelected()) {
                    // When the name toggle is selected, name labels are switched on 500 ms after
                    // setDatas.
                    Utils.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        mMapFragment.showMarkersName(true);
                      }
                    }, 500);
                  }
                }
              }, new Consumer<Throwable>() {
                // Errors thrown during background loading arrive here and are only logged; the
                // surrounding try/catch covers only exceptions raised while the chain is built.
                @Override
                public void accept(Throwable throwable) throws Exception {
                  XLog.wtf(TAG, throwable);
                }
              }, new Action() {
                @Override
                public void run() throws Exception {

                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns true when the back press was used to leave a non-NORMAL mode, and false otherwise so
   * the default back handling runs.
   */
  @Override
  public boolean onBackPressed() {
    if (mCurrentMapViewMode != MapViewMode.NORMAL) {

      switchMapViewMode(MapViewMode.NORMAL);
      return true;
    }
    return false;
  }

  @Override
  protected void onInitMapLayer() {
    // The map fragment's close button returns to NORMAL by the same path as the back key, so the
    // tool of the current mode is closed first.
    mMapFragment.setCloseListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switchMapViewMode(MapViewMode.NORMAL);
      }
    });
  }

  private void hideMeasureAreaView(boolean isAuto) {

  }

  private void showMeasureAreaView(boolean isAuto) {

  }

  private void showLineTraceView() {

  }

  private void hideLineTraceView() {

  }

  /**
   * Mode whose views are currently shown; it starts as NORMAL and changes only in
   * switchMapViewMode.
   */
  MapViewMode mCurrentMapViewMode = MapViewMode.NORMAL;

  List<MapViewMode> mapViewModeList = new ArrayList<>();

  /**
   * Screen modes handled by switchMapViewMode; apart from the full-screen case, entering one first
   * closes the previous one.
   */
  private enum MapViewMode {
    NORMAL,
    MEASURE_AREA_AUTO,
    MEASURE_AREA_MANUAL,
    MEASURE_DISTANCE,
    CONNECT_LINE,
    PLAN,
    FULL_SCREEN,
    LINE_TRACE
  }

  private void hideBottomSiteInfoPlanLayout() {
    layoutBottomSiteInfo.setVisibility(View.GONE);
  }

  /**
   * Toggles the destination marker. Any item other than the destination (id -3) gets a copy with
   * id -3, markerStyle 100 and a title prefixed with the destination label. Selecting the
   * destination itself removes it and the current marker.
   */
  public void onClickPopSetTarget() {
    MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
    Log.d(TAG, "onClickPopSetTarget item.id=" + item.id);
    String target;
    if (item.id != -3) {
      // 设为目的地
      MyOverlayItem targetItem = new MyOverlayItem();
      targetItem.id = -3;
      targetItem.latLng = item.latLng;
      targetItem.alt = item.alt;
      targetItem.lat = item.lat;
      targetItem.lon = item.lon;
      targetItem.markerStyle = 100;
      targetItem.content = "目的地：" + item.content;
      mMapFragment.setTargetMarker(targetItem);
      // Stored as "lat,lon,alt,title", e.g. "30.5,114.3,20.0,目的地：Home"; clearing stores an empty
      // string.
      target = targetItem.lat + "," + targetItem.lon + "," + targetItem.alt + "," + targetItem.content;
    } else {
      // 删除目的地
      mMapFragment.removeTargetMarker();
      mMapFragment.removeCurrent();
      target = "";
    }
    settings.edit().putString("P_TARGET_POSITION", target).apply();
    hideBottomSiteInfoPlanLayout();
    mMapFragment.invalidate();
  }

  /**
   * Asks for confirmation, then removes the current item. The item is read again inside the
   * listener, so the one selected at confirmation time is the one removed.
   */
  private void deleteNow() {
    mDialogHelper.showOperationDialog(getString(R.string.hint_txt), getString(R.string.delete_select_data),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                MyOverlayItem item = mMapFragment.getCurrentItem();
                if (item == null) {
                  return;
                }
                // Types other than 2 and 3 are hidden rather than deleted. tempType 1 sets the
                // hidden flag in LineDatabase and the rest in PointDatabase. An id of 0 skips the
                // database, but the marker is still removed from the map. Types 2 and 3 go to
                // deleteData with the item id.
                if (3 != item.tempType && 2 != item.tempType) {
                  int id = item.id;
                  if (id != 0) {
                    if (1 == item.tempType) {
                      LineDatabase.getInstance(getContext()).changeHideLinePoint(id, true);
                    } else {
                      PointDatabase.getInstance(getContext()).changeHidePoint(id, true);
                    }
                  }
                  mMapFragment.removeCurrent();
                  mResultCode = Activity.RESULT_OK;
                } else {
                  // 团队数据
                  deleteData(item.id, 1);
                }
                hideBottomSiteInfoPlanLayout();
              }
            });
  }

  /**
   * Takes an asynchronous map snapshot and shares it together with the map fragment's distance
   * text; a null bitmap shows a failure toast instead.
   */
  private void onClickShare() {
    ToastUtils.showToast("正在截取屏幕图片，请稍候...");
    mMapFragment.snapshot(new ISnapshotReadyCallback() {
      @Override
      public void onSnapshotReady(Bitmap bitmap) {
        if (bitmap != null) {
          String shareContent = "我的位置标记地图数据分享。" + mMapFragment.getDistanceShareString();
          mShareHelper.openShare(shareContent, bitmap);
        } else {
          ToastUtils.showToast("抱歉，截屏失败，请重试！");
        }
      }
    });
  }

  /**
   * Builds a drop-down whose entries depend on tempType: line points (1) get scan, delete and
   * third-party marking; tempType -1 gets only scan; all others also get a favorite toggle whose
   * star reflects isFav. The heights 140, 60 and 180 go with 3, 1 and 4 entries; the width is
   * fixed at 190.
   */
  public void onClickPopMore() {
    MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
    int starIcon = item.isFav == 1 ? R.drawable.btn_star_on_focused_holo_dark
            : R.drawable.btn_star_off_focused_holo_dark;
    int menuHeight;
    String[] menuTitles;
    int[] menuIcons;
    if (1 == item.tempType) {
      menuHeight = 140;
      menuTitles = new String[]{"扫描寻迹", "删除标记", "第三方标注"};
      menuIcons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del, R.drawable.ic_dlg_edit};
    } else if (-1 == item.tempType) {
      menuHeight = 60;
      menuTitles = new String[]{"扫描寻迹"};
      menuIcons = new int[]{R.drawable.ic_dlg_scan};
    } else {
      menuTitles = new String[]{"扫描寻迹", "删除标记", "第三方标注", "加入收藏"};
      menuIcons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del, R.drawable.ic_dlg_edit, starIcon};
      menuHeight = 180;
    }
    popMenu = new PopMenu(getContext(), menuTitles, menuIcons, 190, menuHeight, new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        MyOverlayItem currentItem = mMapFragment.getCurrentItem();
        if (currentItem == null) {
          return;
        }
        // Positions follow the title order, so for tempType -1 only position 0 can occur, and line
        // points never offer position 3.
        switch (position) {
          case 0:
            // 扫描寻迹
            intent.putExtra("INT_LOCATION", currentItem.getLocation());
            intent.putExtra("INT_NAME", currentItem.content);
            intent.putExtra("INT_IMG", currentItem.photoPath);
            intent.setClass(getContext(), ScanActivity.class);
            startActivity(intent);
            hideBottomSiteInfoPlanLayout();
            break;
          case 1:
            deleteNow();
            break;
          case 2:
            showAddMarker();
            break;
          case 3:
            // 收藏状态切换
            if (currentItem.isFav == 1) {
              currentItem.isFav = 0;
            } else {
              currentItem.isFav = 1;
            }
            // The favorite flag flips in memory for every type but is stored only for local points
            // (tempType 0).
            if (currentItem.tempType == 0) {
              PointDatabase.getInstance(getContext()).updateFav(currentItem.id, currentItem.isFav);
            }
            break;
          default:
            break;
        }
        // The menu is dismissed after any entry; the early return above for a null item skips
        // this.
        if (popMenu != null) {
          popMenu.dismiss();
        }
      }
    });
    popMenu.showAsDropDown(btnPopMore);
  }

  /**
   * Sends the current item's lat, lon and name to one of three external map apps through BMapUtil;
   * positions 0, 1 and 2 follow the order in which the entries are added.
   */
  private void showAddMarker() {
    final MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
    new ListMenuDialog.Builder().setTitle(getString(R.string.map_add_marker))
            .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.baidumap_name)))
            .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.automap_name)))
            .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.qqmap_name)))
            .setOnItemClickListener((position, entity) -> {
              if (position == 0) {
                BMapUtil.addMarkerToBaidu(item.lat, item.lon, item.content, getLifecycleActivity());
              } else if (position == 1) {
                BMapUtil.addMarkerToGaode(item.lat, item.lon, item.content, getLifecycleActivity());
              } else if (position == 2) {
                BMapUtil.addMarkerToQQmap(item.lat, item.lon, item.content, getLifecycleActivity());
              }
              // The dialog is shown under the tag "showAddMarker" and found by that tag to close
              // it after a choice; an IllegalStateException from dismiss, such as after the state
              // is saved, is printed and ignored.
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
   * Zoom captured when a move starts. moveLatLng holds the item position during a move and is
   * cleared by onClickPopMoveCancel.
   */
  private float moveZoom = 15;
  private LatLng moveLatLng;

  /**
   * Two-step move. The first call swaps btnMove for confirm and cancel, turns on move mode and
   * centers on the item. The next call saves the new position: team points through editPoint, line
   * points through LineDatabase, others through PointDatabase.updateLoc. Items without a stored
   * record open the add screen instead.
   */
  public void onClickPopMove() {

    try {

      btnMove.setVisibility(View.GONE);
      btnMoveCancel.setVisibility(View.VISIBLE);
      btnMoveConfirm.setVisibility(View.VISIBLE);

      MyOverlayItem item = mMapFragment.getCurrentItem();

      if (item != null) {
        if (!mMapFragment.getIsMoveMarker()) {    // 开始移动
          moveZoom = mMapFragment.getZoom();
          mMapFragment.setIsMoveMarker(true);
          moveLatLng = item.latLng;
          mMapFragment.setCenter(moveLatLng);
          ToastUtils.showToast("拖动地图更改位置");
        } else {  // 移动结束
          moveLatLng = item.latLng;
          // item.latLng is in map display coordinates; getLocalLatLngReverse undoes getLocalLatLng
          // to give the stored latitude and longitude.
          LatLng realLoc = mMapFragment.getLocalLatLngReverse(moveLatLng);
          item.lat = realLoc.latitude;
          item.lon = realLoc.longitude;

          // Read after lat and lon are updated, so updateLoc stores the new position.
          String location = item.getLocation();

          // 本地用户点 更新
          if (item.id > 0) {
            // Same format as the marker panel: two formatted coordinates and the altitude with two
            // decimals, e.g. 20.456 shows as 20.46.
            popLocation.setText(String.format("%s,%s,%.2f",
                    GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));

            if (item.tempType == 2) { // 团队修改
              Point point = TeamDatabase.getInstance(getContext()).pointDao().selectById(item.id);
              point.setLat(realLoc.latitude);
              point.setLon(realLoc.longitude);
              editPoint(point);
            } else if (1 == item.tempType) {
              LineDatabase.getInstance(getContext()).updatePoint(item);
            } else {
              PointDatabase.getInstance(getContext()).updateLoc(location, item.id);
            }


          } else {
            onClickPopViewDetail();
          }

          mResultCode = Activity.RESULT_OK;
          // Ends move mode and restores the buttons; moveLatLng was just set from the item, so the
          // map centers on the new position.
          onClickPopMoveCancel();

        }
      }


    } catch (Exception e) {
      // Any exception during either step shows the save-failed toast.
      ToastUtils.showToast("抱歉，数据保存失败！");
    }
  }

  /**
   * Edits the current item's note in a non-cancelable input dialog limited to 5 lines; tempType 3
   * items return before any dialog opens.
   */
  public void editDesc() {
    final MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
    if(item.tempType==3)return;
    final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
    inputDialog.setTitle("备注");
    inputDialog.setCancelable(false);
    inputDialog.setMessage(item.desc);
    inputDialog.setOnNoListener(getString(R.string.cancel),
            new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                inputDialog.dismiss();
              }
            });

    inputDialog.setOnYesListener(getString(R.string.confirm),
            new InputDialog.OnYesClicklister() {

              @Override
              public void onClickYes(String desc) {
                inputDialog.dismiss();

                item.desc = desc;
                tvDesc.setText(desc);
                mMapFragment.updateCurrent(item);
                // Confirming updates the item, the panel text and the marker first, then stores
                // the note by tempType; team points go through editPoint, and other types change
                // only on the map.
                if (item.tempType == 0) {
                  PointDatabase.getInstance(getContext()).updatePoint(item);
                } else if (1 == item.tempType) {
                  LineDatabase.getInstance(getContext()).updatePoint(item);
                } else if (item.tempType == 2) {
                  Point point = TeamDatabase.getInstance(getContext()).pointDao().selectById(item.id);
                  point.setDesc(desc);
                  editPoint(point);
                }
              }

            });

    inputDialog.setMaxLine(5);
    inputDialog.show();
    inputDialog.requestFocus();
  }

  /**
   * Opens the editor for the current item. dataType 3 items go to the inspection-note page with
   * request code 1105; team points need an editable team; all others open SiteAddActivity with
   * their fields and request code 102. onActivityResult refreshes the marker for both codes.
   */
  public void onClickEdit() {
    MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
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
    intent.putExtra("PARAM_KEY_WORK_ORDER_TYPE", item.getWorkType());
    intent.putExtra("isHideCalibration", true);
    intent.setClass(getContext(), SiteAddActivity.class);
    startActivityForResult(intent, 102);
  }

  /**
   * Leaves move mode, shows btnMove again, and centers on and selects moveLatLng before clearing
   * it.
   */
  public void onClickPopMoveCancel() {
    btnMove.setVisibility(View.VISIBLE);
    btnMoveCancel.setVisibility(View.GONE);
    btnMoveConfirm.setVisibility(View.GONE);
    mMapFragment.setIsMoveMarker(false);
    mMapFragment.setCenter(moveLatLng);
    mMapFragment.setCurrentPosition(moveLatLng);

    moveLatLng = null;

  }

  /**
   * The tag holds the marker position stored by onEventClickMapMarker, or 0 if none was stored;
   * navigateSite gets 0 here and 1 in onClickPopNextSite.
   */
  public void onClickPopPreSite() {
    Integer integer = (Integer) btnPopPre.getTag();
    if (integer == null) {
      integer = 0;
    }
    mMapFragment.navigateSite(0, integer);
  }

  public void onClickPopNextSite() {
    Integer integer = (Integer) btnPopNext.getTag();
    if (integer == null) {
      integer = 0;
    }
    mMapFragment.navigateSite(1, integer);
  }

  /**
   * 路线导航
   */
  public void onClickPopShowNavClick() {
    mMapFragment.startNavi();
  }

  // 添加或者查看详情
  public void onClickPopViewDetail() {
    // Items with id 0 or below open SiteAddActivity as type 2 with request code 105, so the saved
    // point replaces the current marker. Stored items open a detail screen with request code 102.
    MyOverlayItem item = mMapFragment.getCurrentItem();
    if (item == null) {
      return;
    }
    int itemId = item.id;

    Intent intent = new Intent();

    // 没有就添加
    if (itemId <= 0) {

      intent.putExtra("editLocation", item.getLocation());
      intent.putExtra("editName", item.content);
      intent.putExtra("type", 2);
      intent.putExtra("isHideCalibration", true);

      AnalyzeDatabase.getInstance().increaseStart("site");

      intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
      startActivityForResult(intent, 105);

    } else {  // 存在就查看详情

      // For dataType 3 items the point's uuid and the current team id look up a relation of kind
      // 5. Its dataid becomes the task id, or 0 when no relation exists.
      if (3 == item.getDataType()) {
        int teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        Point dataPoint = TeamDatabase.getInstance(getContext()).getPointById(item.id);
        TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(dataPoint.getUuid(), String.valueOf(teamId), 5);
        int taskId = 0;
        if (relation != null) {
          taskId = relation.getDataid();
        }
        CommonActivity.startPageByInspectionDataDetail(getContext(), teamId, taskId, dataPoint.getUuid());
      } else {
        Intent intent2 = new Intent();
        intent2.putExtra("type", item.tempType);
        intent2.putExtra("id", itemId);
        intent2.setClass(getLifecycleActivity(), PointInfoActivity.class);
        startActivityForResult(intent2, 102);
      }


    }

    // The panel closes for every branch, after the next screen has been started.
    hideBottomSiteInfoPlanLayout();
  }

  /**
   * Shares the item as text. The coordinates are converted with GpsCorrect.transform and placed in
   * a map link with longitude first (index 1, then 0), next to the name and getLocation's string.
   * Any exception shows a failure toast.
   */
  public void onClickPopShowShareSite() {
    final MyOverlayItem item = mMapFragment.getCurrentItem();

    if (item == null) {
      return;
    }
    try {

      double[] latLngInfo = GpsCorrect.transform(item.lat, item.lon);
      String url = "https://uri.amap.com/marker?position=" + latLngInfo[1] + "," + latLngInfo[0];

      String shareContent = "您的朋友通过'GPS工具箱'与您分享一个位置: " + item.content + ",坐标: "
              + item.getLocation() + "," + url
              + " .\n[复制内容,打开GPS工具箱可直接查看]";

      ShareHelper.ShareText(getContext(), "", shareContent);

      ToastUtils.showToast("复制分享内容,打开工具箱查看！");

    } catch (Exception e) {
      ToastUtils.showToast("获取数据失败，请重试！");
    }

  }

  public void onClickPopCopy() {
    // Copies the text shown in popLocation, the formatted "lat,lon,alt", rather than the item's
    // raw values.
    ClipboardManager cm = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);

    // 将文本内容放到系统剪贴板里。
    cm.setPrimaryClip(ClipData.newPlainText(null, this.popLocation.getText()));
    ToastUtils.showToast("经纬度已复制到剪贴板");
  }

  /**
   * 地图长按
   *
   * @param item
   * @param type
   */
  @Override
  protected void onEventMapLongPressed(MyOverlayItem item, int type) {
    // A long press drops a temporary site at the pressed item's latLng with the bottom info
    // layout; the type argument is not used.
    mMapFragment.addMapTempSite(item.latLng, layoutBottomSiteInfo, 0);
  }

  @Override
  protected void onEventClickMap() {

    // A tap first closes an open info panel; only when none is open, and only in NORMAL, does it
    // toggle the bottom bar.
    if (layoutBottomSiteInfo.getVisibility() == View.VISIBLE) {
      hideBottomSiteInfoPlanLayout();
    } else {

      if (mCurrentMapViewMode == MapViewMode.NORMAL) {
        if (groupBottomFunction.getVisibility() == View.VISIBLE) {
          groupBottomFunction.setVisibility(View.GONE);
        } else {
          groupBottomFunction.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Fills and shows the bottom panel for a tapped marker, except while an area is being measured.
   * Which buttons appear depends on tempType, and the marker position is stored on the previous
   * and next buttons for navigateSite.
   */
  @Override
  protected void onEventClickMapMarker(final MyOverlayItem item, final int position) {

    // 测面积时不显示标记信息
    if (mCurrentMapViewMode == MapViewMode.MEASURE_AREA_AUTO ||
            mCurrentMapViewMode == MapViewMode.MEASURE_AREA_MANUAL) {
      return;
    }

    btnPopAddOrView.setText("详情");

    btnPopPre.setTag(position);
    btnPopNext.setTag(position);
    // 普通试用点
    if (item.tempType == 0 || item.tempType == 1 || item.tempType == 2) {

      // Edit and note icons appear only for stored records (id > 0).
      if (item.id > 0) {
        tvPopEdit.setVisibility(View.VISIBLE);
        ivEditDesc.setVisibility(View.VISIBLE);

      } else {
        tvPopEdit.setVisibility(View.GONE);
        ivEditDesc.setVisibility(View.GONE);

      }


      if (item.isCanMove()) {
        btnMove.setVisibility(View.VISIBLE);
      } else {
        btnMove.setVisibility(View.GONE);

      }

      tvPointType.setVisibility(View.GONE);
      btnPopAddOrView.setVisibility(View.VISIBLE);

      tvModify.setVisibility(View.VISIBLE);

    } else if (4 == item.tempType) {
      // tempType 4 gets the server label and name editing; move, note and icon change are hidden.
      btnMove.setVisibility(View.GONE);
      tvPointType.setVisibility(View.VISIBLE);
      tvPointType.setText(R.string.point_type_server);
      tvPopEdit.setVisibility(View.VISIBLE);
      ivEditDesc.setVisibility(View.GONE);
      tvModify.setVisibility(View.GONE);
      btnPopAddOrView.setVisibility(View.VISIBLE);
    } else if (5 == item.tempType) {
      // tempType 5 is shown read-only, with the server label and no action buttons.
      tvPointType.setVisibility(View.VISIBLE);
      tvPointType.setText(R.string.point_type_server);

      btnMove.setVisibility(View.GONE);
      btnPopAddOrView.setVisibility(View.GONE);

      tvModify.setVisibility(View.GONE);
      tvPopEdit.setVisibility(View.GONE);
      ivEditDesc.setVisibility(View.GONE);
    } else if (3 == item.tempType) { //团队点
      tvPointType.setVisibility(View.VISIBLE);
      tvPointType.setText(R.string.point_type_team);
      tvPopEdit.setVisibility(View.GONE);
      ivEditDesc.setVisibility(View.GONE);
      tvModify.setVisibility(View.GONE);
      btnPopAddOrView.setVisibility(View.GONE);
      btnMove.setVisibility(View.GONE);
    } else {
      tvPointType.setVisibility(View.GONE);

      // Any other tempType, such as -1, shows an add button instead of details.
      btnPopAddOrView.setText(R.string.add_txt);
      ivEditDesc.setVisibility(View.GONE);
      tvPopEdit.setVisibility(View.GONE);
      tvModify.setVisibility(View.GONE);
    }


    popTitle.setText(item.content);
    tvDesc.setText(item.desc);

    String locStr = item.getLocation();

    // The location line needs a non-empty getLocation; distance and bearing also need a GPS fix in
    // GpsService.location.
    if (locStr != null && !locStr.equals("")) {

      popLocation.setText(String.format("%s,%s,%.2f",
              GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));

      Location myLocation = GpsService.location;

      if (myLocation != null) {
        float[] res = new float[2];
        // distanceBetween fills res[0] with meters and res[1] with the initial bearing in degrees,
        // from -180 to 180.
        Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(), item.lat, item.lon, res);

        // The bearing is rounded to one decimal and shifted into 0 to 360; for example, -45.3
        // becomes 314.7.
        double degree = StringTools.nround(res[1], 1);
        if (degree < 0) degree += 360;

        // Meters to kilometers, e.g. 2500 gives 2.5.
        float distance = res[0] / 1000;

        // When the item belongs to a line, the text also gives its distance from the line's start
        // point; otherwise only the distance from the user is shown.
        float startDistance = getStartDistance(item);
        if (startDistance > 0) {
          popLen.setText(String.format(getString(R.string.site_distance), distance, startDistance));
        } else {
          popLen.setText(String.format(getString(R.string.current_distance), distance));
        }
        tvDegree.setVisibility(View.VISIBLE);
        tvDegree.setText(String.format(getString(R.string.marker_degree), degree));
      }
    }
    if (!TextUtils.isEmpty(item.photoPath)) {
      String path = item.photoPath.trim();

      // Several photos are separated by ";" and only the first is previewed; for example,
      // "a.jpg;b.jpg" loads "a.jpg".
      if (path.contains(";")) {
        path = path.split(";")[0];
      }
      String localPath = FileTools.getSiteImgPath(path);
      if (TextUtils.isEmpty(localPath)) {
        if (!path.startsWith("http://")) {
          path = "http://images.example/" + path;
        }
      } else {
        path = localPath;
      }
      Glide.with(getContext()).load(path).placeholder(R.drawable.btn_footprint_addphoto).error(R.drawable.ic_picture_loadfailed).into(imgPhoto);
    } else {
      imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
    }


    // 转换
    item.latLng = this.getLocalLatLng(new LatLng(item.lat, item.lon));

    // item.latLng was just recomputed from lat and lon with getLocalLatLng, so later moves and
    // destination copies use display coordinates. The button label switches to removal when the
    // item is the destination (id -3).
    Button btnPopSetTarget = (Button) findViewById(R.id.btnPopSetTarget);
    if (item.id == -3) {

      btnPopSetTarget.setText("删除目的地");
      btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_red));
    } else {
      btnPopSetTarget.setText("设为目的地");
      btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
    }

    layoutBottomSiteInfo.setVisibility(View.VISIBLE);

    // Sets the map's button padding to 150 dp, converted to pixels with DensityUtil, while the
    // panel is open.
    mMapFragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 150));

    // Tapping the photo opens ImageBrowserActivity with every ";"-separated path, starting at the
    // first, with closeShare set; without a photo nothing happens.
    imgPhoto.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(item.photoPath)) {
          return;
        }
        String path = item.photoPath.trim();

        ArrayList<String> imgUrls = new ArrayList<>();
        if (path.contains(";")) {
          imgUrls.addAll(Arrays.asList(path.split(";")));
        } else {
          imgUrls.add(path);
        }

        Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
        intent.putStringArrayListExtra("imgs", imgUrls);
        intent.putExtra("position", 0);
        intent.putExtra("closeShare", true);
        startActivity(intent);
      }
    });

  }

  /**
   * 获取起点的距离
   *
   * @param overLayItem
   * @return
   */
  private float getStartDistance(MyOverlayItem overLayItem) {
    // Returns the distance in km from the first point of the item's parent line (mid) to the item.
    // The store depends on tempType: 1 uses LineDatabase, 3 TeamDatabase and 5 CloudDatabase. It
    // returns 0 when mid is 0 or less, for any other tempType, or for a line with no points; a
    // start point 2500 m away returns 2.5.
    if (overLayItem.mid <= 0) return 0;
    // 计算线中点和起点的距离
    List<LinePoint> points = null;

    switch (overLayItem.tempType) {
      case 1:
        points = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(overLayItem.mid);
        break;
      case 3:
        points = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(overLayItem.mid);
        break;
      case 5:
        points = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(overLayItem.mid);
        break;
    }

    if (points == null || points.size() <= 0) return 0;
    LinePoint start = points.get(0);
    float[] res = new float[2];
    Location.distanceBetween(start.getLat(), start.getLon(), overLayItem.lat, overLayItem.lon, res);
    return res[0] / 1000;
  }

  private ProgressDialog pd = null;

  /**
   * Converts p into the coordinate system of the current map type, mMapType.
   */
  public LatLng getLocalLatLng(LatLng p) {
    return getLocalLatLng(p, mMapType);
  }

  /**
   * Map types listed in IMapActivity.transformList are shifted with GpsCorrect.transform. The two
   * map types tested next use BMapUtil's conversion. Any other type returns p unchanged, and a
   * null p returns null.
   */
  LatLng getLocalLatLng(LatLng p, IMapActivity.MapType pMapType) {

    if (p == null) return null;

    if (ArrayUtils.contains(IMapActivity.transformList, pMapType)) {
      double[] xys = new double[2];
      GpsCorrect.transform(p.latitude, p.longitude, xys);

      return new LatLng(xys[0], xys[1]);
    } else if (pMapType == IMapActivity.MapType.Baidu || pMapType == IMapActivity.MapType.BaiduSatellite) {

      return BMapUtil.convertToBaidu(p);
    }
    return p;
  }
}
