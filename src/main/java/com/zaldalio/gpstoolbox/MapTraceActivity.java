/*
 * Runs a map screen that records a GPS trace line and shows stored points, lines and areas on top
 * of it. onCreate binds the views, registers a receiver for MapTraceService broadcasts and calls
 * initData, which builds a map fragment through initMap; once the fragment reports it is loaded,
 * onMapLoaded1 resumes any trace whose id is kept in the P_TRACE_LINE_ID preference and loads the
 * data to draw on an io thread. Trace state lives in the static fields mState, mMi and mTraceDbId.
 * Taps and long presses on the begin button move that state between normal, start and pause, and a
 * long press on stop runs StopLine, which saves the end point and the total length and then goes
 * back to normal. While the screen is resumed, a handler refreshes the info panels every three
 * seconds, and results from the activities it opens come back through onActivityResult by request
 * code.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.zaldalio.gpstoolbox.lock.LockScreenMapTraceService;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.map.UIControlInterface;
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
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.service.MapTraceService;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.commui.nova.util.RomUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class MapTraceActivity extends BaseActivity {
  private static final String TAG = "MapTraceActivity";
  private static final String LOG_TAG = "dev_MapTraceActivity";
  /**
   * Request codes passed to startActivityForResult and matched in onActivityResult; that method
   * also handles the bare codes 103, 10011 and 10013.
   */
  public static final int REQUEST_CODE_ADD_SITE = 101;
  public static final int REQUEST_CODE_POINT_INFO = 102;
  public static final int REQUEST_CODE_HISTORY_LIST = 106;
  public static final int REQUEST_CODE_SWITCH_MAP = 104;
  public static final int REQUEST_CODE_START_TRACE = 1022;
  public static final int REQUEST_CODE_SELECT_DATA_TO_SHOW = 1101;
  public static final int REQUEST_CODE_ICON_POINT = 105;
  public static final int REQUEST_CODE_EDIT_POINT = 110;
  /**
   * Values of mEnterForm: SELECT shows only the ids passed in the intent, MAIN shows everything in
   * the visible folders.
   */
  public static final int TYPE_ENTER_FROM_SELECT = 3;
  public static final int TYPE_ENTER_FROM_MAIN = 4;
  /**
   * Static, so the trace state outlives a single activity instance; release only clears the trace
   * id and distance while this is normal.
   */
  public static STATE_CODE mState = STATE_CODE.normal;
  /**
   * Trace length in metres; updateInfo shows it as whole metres below 1000 and as kilometres from
   * 1000 up.
   */
  public static float mMi = 0;
  /**
   * Copied from fragment.getLineCount on every handler tick and shown in the extended panel.
   */
  public static int mLineCount = 0;
  /**
   * Id of the trace being recorded, or -1 when none; it is mirrored into the P_TRACE_LINE_ID
   * preference so a restart can resume it.
   */
  public static int mTraceDbId = -1;
  /**
   * Preference key for the destination marker, stored as "lat,lon,alt,content", or an empty string
   * when there is no destination.
   */
  private static final String P_TARGET_POSITION = "P_TARGET_POSITION";
  /**
   * Colour of the active trace line; set by loadTrace or by the trace editor result and used when
   * the broadcast receiver appends points.
   */
  private static int mainLineColor = 0;
  private ProgressDialog pd = null;
  /**
   * Toggled by onClickFullScreen; true while the top bars, bottom controls and side icons are
   * hidden.
   */
  private boolean isFullScreen = false;

  @BindView(R.id.btnMove)
  Button         btnMove;
  @BindView(R.id.btnMoveCancel)
  Button         btnMoveCancel;
  @BindView(R.id.btnMoveConfirm)
  Button         btnMoveConfirm;
  @BindView(R.id.tv_desc)
  TextView       tvDesc;
  @BindView(R.id.iv_edit_desc)
  ImageView      ivEditDesc;
  @BindView(R.id.tv_pop_edit)
  TextView       tvPopEdit;
  @BindView(R.id.tv_point_type)
  TextView       tvPointType;
  @BindView(R.id.tv_degree)
  TextView       tvDegree;
  @BindView(R.id.btn_pop_share)
  Button         btnPopShare;
  @BindView(R.id.tv_modify)
  TextView       tvModify;
  @BindView(R.id.btnNavi)
  Button         btnNavi;
  @BindView(R.id.btnPopSetTarget)
  Button         btnPopSetTarget;
  @BindView(R.id.btnPopMore)
  Button         btnPopMore;
  @BindView(R.id.btnPopAddOrView)
  Button         btnPopAddOrView;
  @BindView(R.id.btnPopPre)
  ImageView      btnPopPre;
  @BindView(R.id.btnPopNext)
  ImageView      btnPopNext;
  @BindView(R.id.popTitle)
  TextView       popTitle;
  @BindView(R.id.popLocation)
  TextView       popLocation;
  @BindView(R.id.popLen)
  TextView       popLen;
  @BindView(R.id.imgPhoto)
  ImageView      imgPhoto;
  /**
   * Views of the extended statistics panel; the visibility of layMoreTop decides whether the
   * handler calls updateInfo or updateInfoMore.
   */
  private View     layMoreButtom, layMoreTop;
  private TextView moreKmh, moreKmhAvg, moreAlt, moreAltVal, moreLen, moreCount, moreLatLon, moreTime;
  PopMenu popMenu;
  private SharedPreferences settings;
  private ShareHelper       share;
  private DialogHelper      dialogHelper;
  private Button            btnBegin;
  /**
   * Start item of a freshly started trace; updateInfoMore uses its altitude as the base for the
   * climb figure.
   */
  private MyOverlayItem     lineFirstItem;
  /**
   * Last stored point of the current trace in map coordinates; start(false, p) adds the straight
   * distance from it to p when a trace is resumed.
   */
  private LatLng            lineLastPoint;
  private TextView          txtNumber, txtLoc, txtTime, txtState, txtMi;
  private View              layoutInfo;
  /**
   * Start time of the trace, used for the elapsed time and the average speed; set by reset or
   * parsed from the stored trace in loadTrace.
   */
  private Date              mBeginTime;
  private boolean           mIsLocLast;
  private IMapActivity      fragment;
  private boolean           isSaveStartEnd;
  private IMapActivity.MapType mMapType;
  private boolean isTouchDown;
  /**
   * Unsaved marker that onClickPopViewDetail sends to SiteAddActivity to be saved.
   */
  private MyOverlayItem mMarkItem;
  /**
   * Runs on the main looper. Message 0 is a refresh loop that reschedules itself every 3 seconds;
   * onResume starts it and onPause removes it. Message 1 carries a LatLng in obj and centres the
   * map on it.
   */
  private Handler       mHandler         = new Handler(Looper.getMainLooper()) {
    public void handleMessage(Message msg) {
      // Messages still queued after the activity is destroyed are dropped here, so no views are
      // touched after teardown.
      if (isDestroyed()) {
        return;
      }
      if (msg.what == 0) {
        // The next tick is queued before the work, so an exception caught below does not end the
        // loop.
        mHandler.sendEmptyMessageDelayed(0, 3000);
        try {
          // Without a fragment the queued tick is removed again, which stops the loop until
          // onResume queues a new one.
          if (fragment == null) {
            mHandler.removeMessages(0);
            Log.w(LOG_TAG, "mHandler fragment is null..error.");
            return;
          }
          mLineCount = fragment.getLineCount();
          // The extended panel is open when layMoreTop is visible, so only the statistics on
          // screen are refreshed.
          if (layMoreTop.getVisibility() == View.GONE) {
            updateInfo();
          } else {
            updateInfoMore();
          }
          // The line to the destination is redrawn on each tick, so it follows the current
          // position.
          fragment.drawTargetLine();
        } catch (Exception e) {
          Log.w(LOG_TAG, "update info error.", e);
        }
      } else if (msg.what == 1) {
        LatLng pnt = (LatLng) msg.obj;
        if (pnt != null) {
          fragment.setCenter(pnt);
        }
      }

    }

  };
  /**
   * Receives each point that MapTraceService broadcasts under the action named after its class
   * plus "_Broadcast", and appends it to the live trace line.
   */
  private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        if (intent
                  .getAction()
                  .equals(MapTraceService.class.getName() + "_Broadcast") && fragment != null) {
          double lat = intent.getDoubleExtra("lat", 0);
          double lon = intent.getDoubleExtra("lon", 0);
          // A latitude and longitude that are both 0 are the defaults of getDoubleExtra and are
          // taken to mean no position, so nothing is drawn.
          if (lon != 0 || lat != 0) {
            LatLng startP = new LatLng(lat, lon);
            // The point is converted into the map's coordinate system before it is drawn, because
            // the broadcast carries the raw fix.
            startP = fragment.getLocalLatLng(startP);
            fragment.addLinePoint(startP, mTraceDbId, mainLineColor);
          }
        }
      } catch (Exception e) {
        Log.d(LOG_TAG, "广播中绘制线路异常.", e);
      }

    }
  };
  /**
   * Id lists copied into the Entity by onMapLoaded1; in select mode each non-null list adds those
   * items to the map.
   */
  ArrayList<String>  folderUUidList;
  ArrayList<Integer> lineIdList;
  ArrayList<Integer> pointIdList;
  ArrayList<Integer> areaIdList;
  /**
   * Decides which loading branch onMapLoaded1 runs; initData sets it from the intent extras, and
   * the select-data result resets it to MAIN.
   */
  private int mEnterForm = TYPE_ENTER_FROM_MAIN;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.map_trace_activity);
    ButterKnife.bind(this);
    fixStatusBarGuidline(findViewById(R.id.toolbar_top_guideline2));
    settings = PreferenceManager.getDefaultSharedPreferences(this);
    // When true, trace start and end points are also saved as visible "p" markers with style -1
    // for starts and -2 for ends.
    isSaveStartEnd = settings.getBoolean("P_TRACE_START_END", false);
    initViews();
    dialogHelper = new DialogHelper(getSupportFragmentManager());
    share = new ShareHelper(this);
    // Keeping the screen on is tied to btnBegin, so it applies for as long as that view is on
    // screen.
    boolean isScreenOn = PreferencesActivity.getBoolean(this, "P_IS_SCREEN_ON_TRACE", false);
    if (isScreenOn) {
      btnBegin.setKeepScreenOn(true);
    }


    // The toggle's selected state mirrors the saved show-marker-name preference; a tap flips it,
    // saves it and redraws the names on the map.
    tvMarkerNameStatus = (TextView) findViewById(R.id.tv_marker_name_status);
    boolean isShowMarkerName = AppPreferences.isShowMarkerName();
    Log.d(TAG, "isShowMarkerName " + isShowMarkerName);
    tvMarkerNameStatus.setSelected(isShowMarkerName);
    tvMarkerNameStatus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (UIUtils.isDoubleClick()) {
          return;
        }
        boolean selected = !tvMarkerNameStatus.isSelected();
        Log.d(TAG, "tvMarkerNameStatus onClicked isShowMarkerName = " + selected);
        AppPreferences.saveShowMarkerName(selected);
        tvMarkerNameStatus.setSelected(selected);
        fragment.showMarkersName(selected);
        // Passing null bypasses the double-click guard in onClickExpend, which toggles the expand
        // panel after the choice is made.
        onClickExpend(null);
      }
    });

    IntentFilter filter = new IntentFilter();
    filter.addAction(MapTraceService.class.getName() + "_Broadcast");
    // The receiver is unregistered in onDestroy; without it, broadcast trace points would not be
    // drawn live.
    registerReceiver(mBroadcastReceiver, filter);

    checkLocationPermission();
    // Resets the saved map filter type to 0 each time the screen is created.
    AppPreferences.saveMapFilterDataType(0);
    initData(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    initData(intent);
  }

  private void initViews() {
    layoutInfo = findViewById(R.id.rlayoutButtom);
    btnBegin = (Button) findViewById(R.id.btnBegin);
    txtNumber = (TextView) findViewById(R.id.txtNumber);
    txtTime = (TextView) findViewById(R.id.txtTime);
    txtState = (TextView) findViewById(R.id.txtState);
    txtLoc = (TextView) findViewById(R.id.txtLoc);
    txtMi = (TextView) findViewById(R.id.txtMi);

    moreKmh = (TextView) findViewById(R.id.moreKmh);
    moreKmhAvg = (TextView) findViewById(R.id.moreKmhAvg);
    moreAlt = (TextView) findViewById(R.id.moreAlt);
    moreCount = (TextView) findViewById(R.id.moreCount);
    moreAltVal = (TextView) findViewById(R.id.moreAltVal);
    moreLen = (TextView) findViewById(R.id.moreLen);
    moreTime = (TextView) findViewById(R.id.moreTime);
    moreLatLon = (TextView) findViewById(R.id.moreLatLon);
    layMoreButtom = findViewById(R.id.layMoreButtom);
    layMoreTop = findViewById(R.id.layMoreTop);

    // Long press pauses a running trace and saves a segment end point. It returns false, so the
    // ordinary click still follows; isLongClickEnd lets beginClick ignore that click instead of
    // resuming at once.
    btnBegin.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        isLongClickEnd = true;
        if (mState == STATE_CODE.start) {
          mState = STATE_CODE.pause;
          insertStartEnd(false);
          updateState();
          ToastUtils.showToast(R.string.pause_trace_line);
        }
        return false;
      }
    });
    // Long press on stop ends tracing: it stops the tracking service and the lock-screen service,
    // then StopLine saves the end point and the length in the background.
    findViewById(R.id.btnStop).setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        Intent intent = new Intent();
        intent.setClass(MapTraceActivity.this, MapTraceService.class);
        stopService(intent);
        stopLockScreenService();
        new StopLine().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return false;
      }
    });

  }

  /**
   * An "ids" extra switches to select mode and shows only those lines. When no trace is stored in
   * preferences, the first id becomes the trace id; an empty list throws
   * IndexOutOfBoundsException, which is caught. A non-null "all" extra switches to main mode, and
   * with neither extra the previous mode stays.
   */
  private void initData(Intent intent) {
    if (intent.getIntegerArrayListExtra("ids") != null) {
      mEnterForm = TYPE_ENTER_FROM_SELECT;
      try {
        lineIdList = intent.getIntegerArrayListExtra("ids");
        try {
          final int traceId = PreferenceManager.getDefaultSharedPreferences(this)
                  .getInt("P_TRACE_LINE_ID", -1);
          if (traceId == -1) {
            mTraceDbId = lineIdList.get(0);
          }
        } catch (IndexOutOfBoundsException e) {
          e.printStackTrace();
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (intent.getStringExtra("all") != null) {
      mEnterForm = TYPE_ENTER_FROM_MAIN;
    }
    // The map is always rebuilt with no explicit centre, so initMap keeps the old fragment's view
    // if there is one.
    initMap(null, true);
  }

  /**
   * Builds a new map fragment for the map type saved in P_MAP_TYPE and wires its callbacks. With
   * pnt null and an existing fragment, its centre and zoom are carried over, so switching map type
   * keeps the view; otherwise the saved zoom is used, with 17 as the default.
   */
  public void initMap(LatLng pnt, boolean isLocLast) {
    final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    float zoom = settings.getFloat("P_ZOOM_LEVEL", 17.0F);
    if (pnt == null && fragment != null) {
      pnt = fragment.getMapCenter();
      zoom = fragment.getZoom();
    }
    this.mIsLocLast = isLocLast;
    // valueOf throws IllegalArgumentException if the stored string is not a MapType constant name.
    mMapType = IMapActivity.MapType.valueOf(
            settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
    final FragmentManager fm = getSupportFragmentManager();

    // Every type except the two tested here gets OpenMapFragment; those two get GaodeMapFragment.
    if (mMapType != IMapActivity.MapType.GaodeMap
            && mMapType != IMapActivity.MapType.GaodeSatellite) {
      fragment = new OpenMapFragment(mMapType);
    } else {
      fragment = new GaodeMapFragment(mMapType);
    }

    fragment.setActivityType(1);
    // Zoom is truncated to an int, so a saved 17.8 opens at 17.
    fragment.initMap(true, fragment.getLocalLatLng(pnt), (int) zoom, false);
    // commitAllowingStateLoss lets this run from onActivityResult or onNewIntent after the state
    // has been saved, where commit would throw IllegalStateException.
    fm.beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();
    fragment.setOnClickMap(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        closeLayoutInfo();
      }
    });
    // A long press on the map drops a temporary marker; markerOfTrace is 1 while a trace is
    // running or paused, so the marker is tied to the trace.
    fragment.setOnMapLongClick(new OnClickInterface() {

      @Override
      public void onClick(MyOverlayItem item, int pos) {
        int markerOfTrace =
                (mState == STATE_CODE.start || mState == STATE_CODE.pause) ? 1 : 0;
        fragment.addMapTempSite(item.latLng, layoutInfo, markerOfTrace);
      }
    });
    fragment.setOnClickMarker(new OnClickInterface() {

      @Override
      public void onClick(final MyOverlayItem finalItem, int position) {
        clickMarkerInfo(finalItem, position);
      }
    });

    fragment.setOnMapLoaded(new OnClickInterface() {

      @Override
      public void onClick(MyOverlayItem piont, int position) {
        onMapLoaded1();
      }
    });
    // The map reports position 0 to hide the bottom control bar and any other value to show it.
    fragment.setOnUIControls(new UIControlInterface() {
      @Override
      public void onClick(MyOverlayItem item, int pos) {
        View v = findViewById(R.id.layButtomControl);
        if (pos == 0) {
          v.setVisibility(View.GONE);
        } else {
          v.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Fills the marker pop-up panel from the tapped item. The position is stored on both arrow
   * buttons so that prev/next navigation starts from this marker. Which buttons show depends on
   * tempType: 0 and 1 show edit only for saved items (id > 0), 4 and 5 are labelled as server
   * points, 5 has no detail button, and any other type is a temporary marker offered for adding.
   */
  private void clickMarkerInfo(final MyOverlayItem finalItem, int position) {
    btnPopAddOrView.setText("详情");
    btnPopNext.setTag(Integer.valueOf(position));
    btnPopPre.setTag(Integer.valueOf(position));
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
      tvPointType.setVisibility(View.GONE);
    } else if (4 == finalItem.tempType) {
      tvPointType.setVisibility(View.VISIBLE);
      tvPointType.setText(R.string.point_type_server);
      tvPopEdit.setVisibility(View.VISIBLE);
      ivEditDesc.setVisibility(View.GONE);
    } else if (5 == finalItem.tempType) {
      tvPointType.setVisibility(View.VISIBLE);
      tvPointType.setText(R.string.point_type_server);
      btnPopAddOrView.setVisibility(View.GONE);
      tvPopEdit.setVisibility(View.GONE);
      ivEditDesc.setVisibility(View.GONE);
    } else {
      tvPointType.setVisibility(View.GONE);
      btnPopAddOrView.setText(R.string.add_txt);
      ivEditDesc.setVisibility(View.GONE);
      tvPopEdit.setVisibility(View.GONE);
      tvModify.setVisibility(View.GONE);
    }

    btnMove.setVisibility(View.GONE);
    popTitle.setText(finalItem.content);
    tvDesc.setText(finalItem.desc);
    String loc = finalItem.getLocation();
    // Distance and bearing are shown only when the item has a location and a current GPS fix
    // exists.
    if (loc != null && !loc.equals("")) {
      popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(finalItem.lat),
              GPSFormatUtil.formatGPS(finalItem.lon),
              finalItem.alt));

      Location myLocation = GpsService.location;
      if (myLocation != null) {
        float[] results = new float[2];
        // distanceBetween writes the distance in metres to results[0] and the initial bearing to
        // results[1], in the range -180 to 180.
        Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(),
                finalItem.lat,
                finalItem.lon, results);
        double bearing = StringTools.nround(results[1], 1);
        // Negative bearings are moved into 0..360, so -90 becomes 270.
        if (bearing < 0) {
          bearing += 360;
        }
        // Metres to kilometres, so 2500 becomes 2.5.
        float len = results[0] / 1000;
        float startLen = getStartDistance(finalItem);
        // A positive distance from the start of the item's own line selects the text with two
        // distances; 0 means there is no such line.
        if (startLen > 0) {
          popLen.setText(String.format(getString(R.string.site_distance), len, startLen));
        } else {
          popLen.setText(String.format(getString(R.string.current_distance), len));
        }
        tvDegree.setVisibility(View.VISIBLE);
        tvDegree.setText(String.format(getString(R.string.marker_degree), bearing));
      }
    }
    if (!TextUtils.isEmpty(finalItem.photoPath)) {
      String photoPath = finalItem.photoPath.trim();
      // photoPath may hold several paths separated by ';'; only the first is shown here, and the
      // full list goes to the image browser on tap.
      if (photoPath.contains(";")) {
        photoPath = photoPath.split(";")[0];
      }
      String uri = FileTools.getSiteImgPath(photoPath);
      if (TextUtils.isEmpty(uri)) {
        if (!photoPath.startsWith("http://")) {
          uri = "http://images.example/" + photoPath;
        } else {
          uri = photoPath;
        }
      }
      Glide.with(getContext())
              .load(uri)
              .placeholder(R.drawable.btn_footprint_addphoto)
              .error(R.drawable.ic_picture_loadfailed)
              .into(imgPhoto);
    } else {
      imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
    }
    // latLng is recomputed in the current map's coordinate system from the raw lat/lon, so later
    // actions such as setting a destination use map coordinates.
    finalItem.latLng = getLocalLatLng(new LatLng(finalItem.lat, finalItem.lon));
    // Id -3 marks the destination marker, so the same button clears it instead of setting it.
    if (finalItem.id == -3) {
      btnPopSetTarget.setText("删除目的地");
      btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_red));
    } else {
      btnPopSetTarget.setText("设为目的地");
      btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
    }
    layoutInfo.setVisibility(View.VISIBLE);
    // The map buttons move up to 150 dp while the panel is open; closeLayoutInfo puts them back at
    // 80 dp.
    fragment.setLayBtnsPadding(DensityUtil.dip2px(MapTraceActivity.this, 150));
    imgPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (UIUtils.isDoubleClick()) {
          return;
        }
        if (TextUtils.isEmpty(finalItem.photoPath)) {
          return;
        }
        String photoPath = finalItem.photoPath.trim();
        ArrayList<String> datas = new ArrayList<>();
        if (photoPath.contains(";")) {
          datas.addAll(Arrays.asList(photoPath.split(";")));

        } else {
          datas.add(photoPath);
        }
        Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
        intent.putStringArrayListExtra("imgs", datas);
        intent.putExtra("position", 0);
        intent.putExtra("closeShare", true);
        startActivity(intent);
      }
    });
  }

  /**
   * Returns, in kilometres, the straight distance from the first point of the line that the item
   * belongs to (item.mid). The database is picked by tempType: 1 line, 3 team, 5 cloud. Any other
   * type, a mid of 0 or less, or a line with no points gives 0. The query runs on the caller's
   * thread.
   */
  private float getStartDistance(MyOverlayItem item) {
    if (item.mid > 0) {

      List<LinePoint> linePoints = null;
      switch (item.tempType) {
        case 1:
          linePoints = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
          break;
        case 3:
          linePoints = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
          break;
        case 5:
          linePoints = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
          break;
      }
      if (linePoints != null && linePoints.size() > 0) {
        LinePoint linePoint = linePoints.get(0);
        float[] results = new float[2];
        Location.distanceBetween(linePoint.getLat(), linePoint.getLon(), item.lat, item.lon, results);
        return results[0] / 1000;
      }
    }
    return 0;
  }

  @OnClick({R.id.btnNavi, R.id.btnPopPre, R.id.btnPopNext, R.id.btnPopAddOrView,
      R.id.btn_pop_share, R.id.btnPopMore, R.id.popLocation, R.id.iv_edit_desc, R.id.tv_desc, R.id.tv_modify,
      R.id.tv_pop_edit,R.id.btnPopSetTarget, R.id.btnMove, R.id.btnMoveCancel, R.id.btnMoveConfirm})
  public void onViewClicked(View view) {
    // One guard covers every button bound here, so a quick second tap on any of them is ignored.
    if (UIUtils.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.btnNavi: {
        onClickPopShowNavClick();
        break;
      }
      case R.id.btnPopAddOrView: {
        onClickPopViewDetail();
        break;
      }
      case R.id.btnPopMore: {
        onClickPopMore();
        break;
      }
      case R.id.btnPopNext: {
        onClickPopNextSite();
        break;
      }
      case R.id.btnPopPre: {
        onClickPopPreSite();
        break;
      }
      case R.id.btnPopSetTarget:{
        onClickPopSetTarget();
        break;
      }
      case R.id.btn_pop_share: {
        onClickPopShowShareSite();
        break;
      }
      case R.id.popLocation: {
        onClickPopCopy();
        break;
      }
      case R.id.iv_edit_desc:
      case R.id.tv_desc:
        editDesc();
        break;
      case R.id.tv_modify:
        // The chosen icon comes back as REQUEST_CODE_ICON_POINT and is applied to the current
        // marker.
        Intent intent = new Intent(getContext(), IconSelectorActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ICON_POINT);
        break;
      case R.id.tv_pop_edit:
        onClickEdit();
        break;
      default:
        break;
    }
  }

  public LatLng getLocalLatLng(LatLng pnt) {
    return getLocalLatLng(pnt, mMapType);
  }

  /**
   * Converts a raw GPS coordinate into the coordinate system of the given map type. Types in
   * IMapActivity.transformList go through GpsCorrect.transform, the two types tested in the else
   * branch go through BMapUtil, and any other type is returned unchanged. A null point gives null.
   */
  LatLng getLocalLatLng(LatLng pnt, IMapActivity.MapType maptype) {
    if (pnt == null) {
      return null;
    }
    if (ArrayUtils.contains(IMapActivity.transformList, maptype)) {
      double[] pos = new double[2];
      GpsCorrect.transform(pnt.latitude, pnt.longitude, pos);
      pnt = new LatLng(pos[0], pos[1]);
    } else if (maptype == IMapActivity.MapType.Baidu || maptype == IMapActivity.MapType.BaiduSatellite) {
      pnt = BMapUtil.convertToBaidu(pnt);
    }

    return pnt;
  }

  /**
   * Runs each time the map finishes loading, and again after the select-data screen returns. It
   * clears the drawn data, restarts the tracking service if a trace id is stored in preferences,
   * then loads the items to show on an io thread and draws them on the main thread.
   */
  private void onMapLoaded1() {
    fragment.showTeam();
    fragment.clearDatas();
    int traceId = settings.getInt("P_TRACE_LINE_ID", -1);
    // A stored trace id means tracing was going on when the screen was last left; it is resumed as
    // started, and a paused trace first gets a segment start point.
    if (traceId != -1) {
      mTraceDbId = traceId;
      if (mState == STATE_CODE.pause) {
        insertStartEnd(true);
      }
      mState = STATE_CODE.start;
      Intent serviceIntent = new Intent();
      serviceIntent.setClass(this, MapTraceService.class);
      serviceIntent.putExtra("id", mTraceDbId);

      // From Android O the service must be started with startForegroundService when the app may be
      // in the background.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(serviceIntent);
      } else {
        startService(serviceIntent);
      }
      // In select mode the map does not follow the position, so the chosen items stay in view.
      if (mEnterForm != TYPE_ENTER_FROM_SELECT) {
        fragment.setLocationModeIsFollowing(true);
      }
    }

    // When the local data limit dialog is shown, this returns early and nothing is loaded or
    // drawn.
    if (UserManager.getInstance(Utils.getContext()).isShowLocalLimitDialog()) {
      dialogHelper.showLocalDataLimitDialog(getContext());
      return;
    }
    // The Entity carries the inputs from the main thread to the io thread and the results back;
    // its two doOnNext stages each return at once unless enterFrom matches their mode.
    final Entity entity = new Entity();
    entity.setTraceingLineId(mTraceDbId);
    entity.setEnterFrom(mEnterForm);
    entity.setFolderUUidList(folderUUidList);
    entity.setPointIdList(pointIdList);
    entity.setLineIdList(lineIdList);
    entity.setAreaIdList(areaIdList);
    Observable.just(entity).subscribeOn(Schedulers.io())
        .doOnNext(new Consumer<Entity>() {
          @Override
          public void accept(Entity entity) throws Exception {
            if (entity.getEnterFrom() != TYPE_ENTER_FROM_SELECT) {
              return;
            }
            List<PointEntity> pointEntityList = new ArrayList<>();
            List<Line> lineList = new ArrayList<>();
            List<Area> areaEntityList = new ArrayList<>();
            Log.d("dev", "加载选择的idList     getFolderUUidList="
                + (entity.getFolderUUidList() == null ? "null" : entity.getFolderUUidList().size()) + "   " +
                "getPointIdList=" +
                (entity.getPointIdList() == null ? "null" : entity.getPointIdList().size()) + "   getLineIdList="
                + (entity.getLineIdList() == null ? "null" : entity.getLineIdList().size()) + "   getAreaIdList="
                + (entity.getAreaIdList() == null ? "null" : entity.getAreaIdList().size()));
            // Each selected folder adds its points, lines and areas through listFolderTreeLess;
            // folder ids that are not found are skipped.
            if (entity.getFolderUUidList() != null) {
              for (String uuid : entity.getFolderUUidList()) {
                Folder allRootFolder = FolderManager.getInstance().getFolderById(uuid);
                if (allRootFolder == null) {
                  continue;
                }
                FolderManager.getInstance().listFolderTreeLess(allRootFolder, pointEntityList, lineList, areaEntityList, false);
              }
            }
            if (entity.getPointIdList() != null) {
              for (Integer pointId : entity.getPointIdList()) {
                // Each selected point is marked visible in the database and its parent folders are
                // made visible up to the root, so it also shows later in main mode.
                Point point2 = PointDatabase.getInstance(getApplicationContext()).pointDao().selectById(pointId);
                point2.setVisible(true);
                PointDatabase.getInstance(getApplicationContext()).pointDao().update(point2);
                FolderVisibaleController.getInstance(getApplicationContext())
                    .setParentFolderVisiableToRoot(point2.getFolderUuid());
                pointEntityList.add(new PointEntity(point2));
              }
            }
            if (entity.getLineIdList() != null) {
              for (Integer lineId : entity.getLineIdList()) {
                // The line being traced is skipped here because loadTrace draws it separately as
                // the live line.
                if (entity.getTraceingLineId() != -1 && entity.getTraceingLineId() == lineId) {
                  continue;
                }
                Line line = LineDatabase.getInstance(getApplicationContext()).lineDao().selectById(lineId);
                line.setVisible(true);
                LineDatabase.getInstance(getApplicationContext()).lineDao().update(line);
                FolderVisibaleController.getInstance(getApplicationContext())
                    .setParentFolderVisiableToRoot(line.getFolderUuid());
                lineList.add(line);
              }
            }
            if (entity.getAreaIdList() != null) {
              for (Integer areaId : entity.getAreaIdList()) {
                Area areaEntity = AreaDatabase.getInstance(getApplicationContext()).areaDao().selectById(areaId);
                areaEntity.setVisible(true);
                AreaDatabase.getInstance(getApplicationContext()).areaDao().update(areaEntity);
                FolderVisibaleController.getInstance(getApplicationContext())
                    .setParentFolderVisiableToRoot(areaEntity.getFolderUuid());
                areaEntityList.add(areaEntity);
              }
            }
            entity.addPointEntities(pointEntityList);
            entity.addLines(lineList);
            entity.addAreas(areaEntityList);
          }
        })
        .doOnNext(new Consumer<Entity>() {
          @Override
          public void accept(Entity entity) throws Exception {
            // Main mode loads every visible item of each visible folder; the id "0" stands for the
            // root folder, which has its own queries.
            if (entity.getEnterFrom() != TYPE_ENTER_FROM_MAIN) {
              return;
            }
            List<String> uuidList = FolderManager.getInstance().getVisibleFolderId();
            List<Line> lineList = new ArrayList<>();
            List<Area> areaList = new ArrayList<>();
            for (String uuid : uuidList) {
              if ("0".equals(uuid)) {
                entity.addPointEntities(PointDatabase.getInstance(getContext()).pointDao().selectInRootFolderWithVisibleLess());
                lineList.addAll(LineDatabase.getInstance(getApplicationContext()).lineDao().selectInRootFolderWithVisiable());
                areaList.addAll(AreaDatabase.getInstance(getApplicationContext()).areaDao().selectInRootFolderWithVisiable());
              } else {
                entity.addPointEntities(PointDatabase.getInstance(getContext())
                    .pointDao()
                    .selectByFolderUuidWithVisibleLess(uuid));
                lineList.addAll(LineDatabase.getInstance(getApplicationContext()).lineDao().selectByFolderUuidWithVisiable(uuid));
                areaList.addAll(AreaDatabase.getInstance(getApplicationContext()).areaDao().selectByFolderUuidWithVisiable(uuid));
              }
            }

            // Removes the traced line from the list so it is not drawn twice. The break is
            // required, because calling remove inside a for-each and then continuing would throw
            // ConcurrentModificationException.
            for (Line line : lineList) {
              if (entity.getTraceingLineId() != -1 && entity.getTraceingLineId() == line.getId()) {
                lineList.remove(line);
                break;
              }
            }
            entity.addLines(lineList);
            entity.addAreas(areaList);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Entity>() {
          @Override
          public void accept(Entity entity) throws Exception {
            if (entity.getEnterFrom() == TYPE_ENTER_FROM_SELECT) {
              MapDataInfo mapDataInfo = new MapDataInfo();
              mapDataInfo.setPointEntities(entity.getPointEntities());
              mapDataInfo.setLines(entity.getLines());
              mapDataInfo.setAreas(entity.getAreas());
              // Both modes pass the same data; only the second argument differs, true in select
              // mode and false in main mode.
              fragment.setDatas2(mapDataInfo, true, AppPreferences.isShowMarkerName());
            }
            if (entity.getEnterFrom() == TYPE_ENTER_FROM_MAIN) {
              MapDataInfo mapDataInfo = new MapDataInfo();
              mapDataInfo.setPointEntities(entity.getPointEntities());
              mapDataInfo.setLines(entity.getLines());
              mapDataInfo.setAreas(entity.getAreas());
              fragment.setDatas2(mapDataInfo, false, AppPreferences.isShowMarkerName());
            }
            // Read through the static field because onMapLoaded1 may have just restored it from
            // preferences.
            if (MapTraceActivity.mTraceDbId != -1) {
              loadTrace(MapTraceActivity.mTraceDbId, true);
            }
            loadTargetMarker();
            updateState();
            Log.d(TAG, "updateShowMarkerName " + tvMarkerNameStatus.isSelected());
            if (tvMarkerNameStatus.isSelected()) {
              // The names are redrawn after 500 ms, after setDatas2 has put the markers on the
              // map.
              Utils.postDelayed(new Runnable() {
                @Override
                public void run() {
                  fragment.showMarkersName(true);
                }
              }, 500);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Load errors are only logged; the map stays as it is.
            Log.wtf("dev", throwable);
          }
        }, new Action() {
          @Override
          public void run() throws Exception {

          }
        });
  }

  /**
   * Hides the pop-up panel only if it is showing, resets the map button padding to 80 dp and shows
   * the more button again.
   */
  protected void closeLayoutInfo() {
    if (layoutInfo.getVisibility() == View.VISIBLE) {
      layoutInfo.setVisibility(View.GONE);
      fragment.setLayBtnsPadding(DensityUtil.dip2px(MapTraceActivity.this, 80));
      findViewById(R.id.imgBtnMore).setVisibility(View.VISIBLE);
    }
  }

  private void openLayoutInfo() {
    layoutInfo.setVisibility(View.VISIBLE);
    fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 150));
  }

  /**
   * Adds markers for the given id strings, tagging each with type. Empty strings are skipped, such
   * as one left by a trailing comma, and ids whose lookup returns id -1 are dropped. It runs on a
   * worker thread, so the markers are handed to the map on the UI thread, and nothing happens if
   * none were found.
   */
  private void addAllSite(String[] ss, int type) {

    final List<MyOverlayItem> points = new ArrayList<MyOverlayItem>();
    DBHelper help = new DBHelper(this);
    for (String id : ss) {
      if (!"".contentEquals(id)) {
        MyOverlayItem item =
                help.queryMyOverlayItemById(Integer.parseInt(id));
        if (item.id != -1) {
          item.tempType = type;
          points.add(item);
        }
      }
    }
    help.close();
    if (points.size() < 1) {
      return;
    }

    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        fragment.setMarkers(points, 0, false);
      }
    });
  }

  /**
   * Opens SiteAddActivity to save a marker at the current fix. It needs both a GPS fix and a map
   * point. The street address, if any, becomes the suggested name, and during a trace the marker
   * is linked to the trace id with type 1. The location is sent as "lat,lon,alt" and returns as
   * REQUEST_CODE_ADD_SITE.
   */
  public void onClickAddSite(View v) {
    if (UIUtils.isDoubleClick()) {
      return;
    }
    LatLng pnt = fragment.getMainPoint();
    Location loc = GpsService.location;
    if (loc != null && pnt != null) {
      Intent intent = new Intent();
      intent.setClass(this, SiteAddActivity.class);
      String street = GpsService.locAddress;
      if (!TextUtils.isEmpty(street)) {
        intent.putExtra("editName", street);
      }
      int markerOfTrace =
              (mState == STATE_CODE.start || mState == STATE_CODE.pause) ? 1 : 0;
      intent.putExtra("lineId", mTraceDbId);
      intent.putExtra("type", markerOfTrace);
      intent.putExtra("editLocation",
              MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + ","
                      + MainFrmtActivity.altitude);
      startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
    } else {
      Toast.makeText(this, "抱歉，等待卫星连接，请稍候再试", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * The snapshot arrives through a callback; only then is the share text built from the distance
   * and time labels and the fragment's distance text.
   */
  public void onClickShare(View v) {
    if (UIUtils.isDoubleClick()) {
      return;
    }
    Toast.makeText(this, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
    fragment.snapshot(new ISnapshotReadyCallback() {

      @Override
      public void onSnapshotReady(final Bitmap bmp) {
        if (bmp != null) {
          String text = "线路长度：" + txtMi.getText().toString() + "米，" +
                  "用时：" + txtTime.getText() + "。线路追踪地图分享。";
          text += fragment.getDistanceShareString();
          share.openShare(text, bmp);

        } else {
          Toast.makeText(MapTraceActivity.this, "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT)
                  .show();
        }
      }
    });
    onClickExpend(null);
  }

  /**
   * Direction 0 moves to the previous marker and 1 to the next, starting from the position that
   * clickMarkerInfo put in the button tag; with no tag, 0 is used.
   */
  public void onClickPopPreSite() {
    Integer position = (Integer) btnPopPre.getTag();
    if (position == null) {
      position = 0;
    }
    fragment.navigateSite(0, position);
  }

  public void onClickPopNextSite() {
    Integer position = (Integer) btnPopNext.getTag();
    if (position == null) {
      position = 0;
    }
    fragment.navigateSite(1, position);
  }

  /**
   * Toggles the destination. Any other marker is copied into a marker with id -3 and style 100 and
   * saved as "lat,lon,alt,name", for example "30.5,114.2,20.0,…". Tapping the destination itself
   * removes it and saves an empty string, which loadTargetMarker treats as no destination.
   */
  public void onClickPopSetTarget() {
    MyOverlayItem piont = fragment.getCurrentItem();
    if (piont == null) {
      return;
    }
    String val = "";
    if (piont.id != -3) {
      MyOverlayItem m = new MyOverlayItem();
      m.id = -3;
      m.latLng = piont.latLng;
      m.alt = piont.alt;
      m.lat = piont.lat;
      m.lon = piont.lon;
      m.markerStyle = 100;
      m.content = "目的地：" + piont.content;
      fragment.setTargetMarker(m);
      val = m.lat + "," + m.lon + "," + m.alt + "," + m.content;
    } else {
      fragment.removeTargetMarker();
      fragment.removeCurrent();
    }
    settings.edit().putString(P_TARGET_POSITION, val).apply();
    closeLayoutInfo();
    fragment.invalidate();
  }

  public void onClickPopCopy() {
    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    // Copies the pop-up's location text, the formatted "lat,lon,alt" line, to the clipboard.
    cm.setPrimaryClip(ClipData.newPlainText(null, popLocation.getText()));
    Toast.makeText(this, "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
  }

  public void onClickSelectToShow(View v) {
    // The result is handled before the RESULT_OK check in onActivityResult, so the map reloads
    // even when that screen is cancelled.
    startActivityForResult(new Intent(this, SelectDatasInShowActivity.class),
            REQUEST_CODE_SELECT_DATA_TO_SHOW);
  }

  /**
   * Restores the destination saved by onClickPopSetTarget. The fields are read as lat, lon, alt
   * and content; fewer than four fields or a non-number throws, and the error is only logged.
   */
  private void loadTargetMarker() {
    String pos = settings.getString(P_TARGET_POSITION, "");
    if (!"".equals(pos)) {
      try {
        String[] pps = pos.split(",");
        MyOverlayItem m = new MyOverlayItem();
        m.id = -3;
        m.alt = Double.parseDouble(pps[2]);
        m.lat = Double.parseDouble(pps[0]);
        m.lon = Double.parseDouble(pps[1]);
        m.markerStyle = 100;
        m.content = pps[3];
        m.tempType = 1;
        fragment.setTargetMarker(m);
      } catch (Exception e) {
        Log.e(LOG_TAG, "loadTargetMarker error.", e);
      }
    }
  }

  public void onClickDistance(View v) {
    fragment.openDistance();
  }

  /**
   * Handles a tap on the begin button. It needs a fix, since latitude 0 is taken as none. In
   * normal state it offers to continue an existing trace or opens TraceEditActivity to create one,
   * whose result calls start(true). In start state it only says to long-press to pause, and in
   * pause state it resumes.
   */
  public void beginClick(View v) {
    if (MainFrmtActivity.latitude == 0) {
      Toast.makeText(getApplicationContext(), "请稍候，等待gps就绪...", Toast.LENGTH_SHORT)
              .show();
      return;
    }
    final LatLng pp = fragment.getMainPoint();
    btnBegin = (Button) v;
    switch (mState) {
      case normal:
        if (mTraceDbId != -1) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle("已存在线路");
          builder.setItems(new String[]{"继续原线路", "重新开始追踪"},
                  new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      if (which == 0) {
                        start(false, pp);
                      } else {
                        Intent i = new Intent();
                        i.putExtra("id", 0);
                        i.putExtra("showDelete", false);
                        i.setClass(MapTraceActivity.this, TraceEditActivity.class);
                        startActivityForResult(i, REQUEST_CODE_START_TRACE);
                      }
                    }
                  }).setNegativeButton("取消", null);
          AlertDialog alert = builder.create();
          alert.show();

        } else {
          Intent i = new Intent();
          i.putExtra("id", 0);
          i.putExtra("showDelete", false);
          i.setClass(this, TraceEditActivity.class);
          startActivityForResult(i, REQUEST_CODE_START_TRACE);
        }

        // Runs straight away, before any dialog choice, so the button keeps the start look until
        // start() runs.
        updateState();
        break;
      case start:
        ToastUtils.showToast(R.string.long_press_pause);
        break;
      case pause:
        // The click that follows the long press that just paused is swallowed here, so pausing
        // does not resume at once.
        if (isLongClickEnd) {
          isLongClickEnd = false;
          return;
        }
        // Resuming writes a segment start point, so sumLength counts the distance from here and
        // not across the gap.
        insertStartEnd(true);
        mState = STATE_CODE.start;
        updateState();
        break;
    }
  }

  /**
   * Saves a segment start ("line_s") or end ("line_e") point at the current position into the
   * trace. An altitude of 0 is taken as a stale position, so GpsService.location is used instead,
   * and only when it has a speed or altitude; otherwise no segment point is written. With
   * isSaveStartEnd, a visible "p" copy with style -1 for starts or -2 for ends is also saved and
   * drawn. Database errors are ignored, and the helper is always closed.
   */
  private void insertStartEnd(boolean start) {
    String stype = !start ? "line_e" : "line_s";
    MyOverlayItem item = new MyOverlayItem(null, stype);
    item.markerStyle = -1;
    item.lat = MainFrmtActivity.latitude;
    item.lon = MainFrmtActivity.longitude;
    item.alt = MainFrmtActivity.altitude;
    item.time = MyConstants.SDF.format(new Date());
    item.content = start ? "线段起点" : "线段终点";
    TraceDBHelper helper = new TraceDBHelper(this);
    try {

      if (MainFrmtActivity.altitude == 0) {
        Location loc = GpsService.location;
        if (loc != null
                && (loc.getSpeed() != 0 || loc.getAltitude() != 0)) {
          item.lat = loc.getLatitude();
          item.lon = loc.getLongitude();
          item.alt = loc.getAltitude();
          helper.insertPoint(mTraceDbId, item);
        }
      } else {
        helper.insertPoint(mTraceDbId, item);
      }
      if (isSaveStartEnd) {
        if (start) {
          item.markerStyle = -1;
        } else {
          item.markerStyle = -2;
        }
        item.setpType("p");
        item.tempType = 1;
        helper.insertPoint(mTraceDbId, item);
        fragment.addMarker(item);
      }

    } catch (Exception e) {
    } finally {
      helper.close();
    }
  }

  /**
   * From Android Q onward, when background location is not granted, a dialog asks for it; if the
   * request is denied, the app details settings page opens so the user can grant it there.
   */
  private void showBackgroundLocationHint() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      boolean isExist = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
      if (!isExist) {
        mDialog.showBackgroundLocationDialog(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            getRxPermissions().requestEachCombined(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
              @Override
              public void accept(Permission permission) throws Throwable {
                if (!permission.granted) {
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

  }

  /**
   * Begins or resumes recording. For a new trace the distance and start time are reset; when
   * resuming, the straight gap from the last stored point to p is added to mMi, so a 120 m gap
   * adds 120. The start point is saved first. If saving fails, the trace id is cleared and the
   * state does not change.
   */
  private void start(boolean isnew, final LatLng p) {
    showBackgroundLocationHint();
    MyOverlayItem item = new MyOverlayItem(p, "line_s");
    item.markerStyle = -1;
    item.lat = MainFrmtActivity.latitude;
    item.lon = MainFrmtActivity.longitude;
    item.alt = MainFrmtActivity.altitude;
    item.time = MyConstants.SDF.format(new Date());
    item.content = "线路起点";
    TraceDBHelper helper = new TraceDBHelper(this);
    try {
      if (isnew) {
        reset();
        lineFirstItem = item;
      } else if (lineLastPoint != null) {
        mMi += DistanceUtil.getDistance(p, lineLastPoint);
      }
      // The trace is kept under mTraceDbId, which must already hold the id chosen in beginClick or
      // returned by the trace editor.
      helper.insertPoint(mTraceDbId, item);
      if (isSaveStartEnd) {
        item.markerStyle = -1;
        item.setpType("p");
        item.tempType = 1;
        helper.insertPoint(mTraceDbId, item);
        fragment.addMarker(item);
      }

    } catch (Exception e) {
      Log.d(LOG_TAG, "save db error.", e);
      Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
      mTraceDbId = -1;
      return;
    } finally {
      helper.close();
    }
    // State changes and the service starts only after the start point is saved.
    mState = STATE_CODE.start;
    updateState();

    Intent serviceIntent = new Intent();
    serviceIntent.setClass(this, MapTraceService.class);
    serviceIntent.putExtra("id", mTraceDbId);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForegroundService(serviceIntent);
    } else {
      startService(serviceIntent);
    }

    fragment.setCenter(p);
    // Storing the id lets onMapLoaded1 resume this trace after the activity or the app is
    // restarted.
    PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putInt("P_TRACE_LINE_ID", mTraceDbId)
            .apply();

    Toast.makeText(this, "开始线路追踪", Toast.LENGTH_SHORT).show();
  }

  /**
   * Clears the distance, restarts the clock and clears the drawn line for a new trace.
   */
  private void reset() {
    mMi = 0f;
    mBeginTime = new Date();
    fragment.resetLine(true);
  }

  public void onClickToTeam(View v) {
    Intent i = new Intent(getContext(), TeamListActivity.class);
    startActivity(i);
  }

  /**
   * Set by the begin button's long press and cleared by the click that follows it in the pause
   * state.
   */
  private boolean isLongClickEnd = false;

  public void stopClick(View v) {
    ToastUtils.showToast(R.string.long_press_stop);
  }

  /**
   * Total length in metres of the trace stored under id. Points of type "p" are visible markers,
   * not part of the path, so they are left out before summing.
   */
  private int sumLength(int id) {
    TraceDBHelper helper = new TraceDBHelper(this);
    List<MyOverlayItem> lists1 = helper.getPointByMainId(id);
    helper.close();
    List<MyOverlayItem> lists = new ArrayList<MyOverlayItem>();
    for (MyOverlayItem it : lists1) {
      if (!it.pType.equals("p")) {
        lists.add(it);
      }

    }
    return sumLength(lists);
  }

  /**
   * Adds the distance between consecutive points, each rounded to 2 decimals, and truncates the
   * total to whole metres. For A(line_s), B, C(line_e), D(line_s), E it counts AB, BC and DE but
   * not CD. A pair that throws is logged and skipped, and a null list gives 0.
   */
  private int sumLength(List<MyOverlayItem> lists2) {
    if (lists2 == null) {
      return 0;
    }
    MyOverlayItem preItem = null;
    float len = 0;
    for (MyOverlayItem it : lists2) {
      if (preItem != null) {
        try {
          float[] results = new float[1];
          Location.distanceBetween(preItem.lat, preItem.lon, it.lat, it.lon,
                  results);
          len += StringTools.nround(results[0], 2);
        } catch (Exception e) {
          Log.e(LOG_TAG, "计算距离错误。preItem.lat=" + preItem.lat
                  + ", preItem.lon=" + preItem.lon + ", item.lat=" + it.lat
                  + ", item.lon=" + it.lon, e);
        }
      }
      // a segment end point starts a new segment, so no distance is counted across the gap
      if (it.pType.equals("line_e")) {
        preItem = null;
        continue;
      }
      preItem = it;
    }
    return (int) len;
  }


  public void showListClick(View v) {
    Intent intent = new Intent();
    intent.setClass(this, TraceListActivity.class);
    startActivityForResult(intent, REQUEST_CODE_HISTORY_LIST);
  }

  /**
   * Switches between the extended statistics panels and the normal side and top bars, sliding the
   * panels in when they open; the refresh handler reads layMoreTop to pick the matching update.
   */
  public void onClickMore(View v) {
    View more1 = findViewById(R.id.layoutRight);
    View more2 = findViewById(R.id.layTop1);
    View more3 = findViewById(R.id.layTop2);
    if (layMoreTop.getVisibility() == View.GONE) {
      layMoreTop.setVisibility(View.VISIBLE);
      layMoreButtom.setVisibility(View.VISIBLE);
      more1.setVisibility(View.GONE);
      more2.setVisibility(View.GONE);
      more3.setVisibility(View.GONE);

      Animation hiddenAction = AnimationUtils.loadAnimation(this, R.anim.in_from_top);
      layMoreTop.setAnimation(hiddenAction);
      hiddenAction.startNow();
      Animation showAction = AnimationUtils.loadAnimation(this, R.anim.in_from_buttom);
      layMoreButtom.setAnimation(showAction);
      showAction.startNow();
    } else {
      layMoreTop.setVisibility(View.GONE);
      layMoreButtom.setVisibility(View.GONE);
      more1.setVisibility(View.VISIBLE);
      more2.setVisibility(View.VISIBLE);
      more3.setVisibility(View.VISIBLE);
    }
  }


  private TextView tvMarkerNameStatus;

  /**
   * Toggles the expand panel. A null view bypasses the double-click guard, so other handlers can
   * call it right after passing their own guard.
   */
  public void onClickExpend(View v) {
    if (v != null && UIUtils.isDoubleClick()) {
      return;
    }
    View more3 = findViewById(R.id.lay_expend);
    if (more3.getVisibility() == View.VISIBLE) {
      more3.setVisibility(View.GONE);
    } else {
      more3.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides or shows the bars, side icons and map buttons together, based on isFullScreen, which is
   * flipped afterwards so the next tap does the opposite.
   */
  public void onClickFullScreen(View v) {
    if (UIUtils.isDoubleClick()) {
      return;
    }
    View more2 = findViewById(R.id.layTop1);
    View more3 = findViewById(R.id.layTop2);
    View more4 = findViewById(R.id.layButtomControl);
    if (!isFullScreen) {
      more2.setVisibility(View.GONE);
      more3.setVisibility(View.GONE);
      more4.setVisibility(View.GONE);
      findViewById(R.id.img_fav_mark).setVisibility(View.INVISIBLE);
      findViewById(R.id.img_messure).setVisibility(View.INVISIBLE);
      findViewById(R.id.img_select_to_show).setVisibility(View.INVISIBLE);
      fragment.showButtons(View.INVISIBLE);
    } else {
      more2.setVisibility(View.VISIBLE);
      more3.setVisibility(View.VISIBLE);
      more4.setVisibility(View.VISIBLE);
      findViewById(R.id.img_fav_mark).setVisibility(View.VISIBLE);
      findViewById(R.id.img_messure).setVisibility(View.VISIBLE);
      findViewById(R.id.img_select_to_show).setVisibility(View.VISIBLE);
      fragment.showButtons(View.VISIBLE);
    }
    isFullScreen = !isFullScreen;
    onClickExpend(null);
  }

  /**
   * Fills the compact panel. Fewer than 2 satellites in use shows the connecting text in normal
   * and start states. Distance shows as whole metres below 1000, so 999.9 shows "999m", and as
   * kilometres rounded to 3 places from 1000 up, so 1234.5 shows 1.235km. Elapsed time is shown
   * only while a trace is running or paused.
   */
  protected void updateInfo() {
    txtNumber.setText("" + MainFrmtActivity.useTotal);
    if (mState == STATE_CODE.normal) {
      if (MainFrmtActivity.useTotal < 2) {
        txtState.setText("正在连接GPS卫星");
      } else {
        txtState.setText("GPS卫星连接就绪");
      }

    } else if (mState == STATE_CODE.start) {
      if (MainFrmtActivity.useTotal < 2) {
        txtState.setText("正在连接GPS卫星");
      } else {
        txtState.setText("正在执行线路追踪");
      }
    } else if (mState == STATE_CODE.pause) {
      txtState.setText("已暂停追踪");
    }

    String leng = (int) mMi + "m";
    if (mMi >= 1000) {
      leng = StringTools.nround(mMi / 1000.0, 3) + "km";
    }
    txtMi.setText(leng);

    txtLoc.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(MainFrmtActivity.latitude)
            , GPSFormatUtil.formatGPS(MainFrmtActivity.longitude), MainFrmtActivity.altitude));

    if (mBeginTime != null && mState != STATE_CODE.normal) {
      String time = StringTools.getHMS(mBeginTime, new Date());
      txtTime.setText(time);
    }

  }

  /**
   * Fills the extended panel. Speed is m/s times 3.6, so 5 m/s shows 18.0. Climb is the current
   * altitude minus the start item's altitude. Average speed is kilometres over hours, so 3000 m in
   * 1800 s gives 3 / 0.5 = 6.0.
   */
  protected void updateInfoMore() {
    moreLen.setText(String.valueOf(StringTools.nround(mMi / 1000.0, 1)));
    moreCount.setText("" + mLineCount);
    if (GpsService.location != null) {
      String speed = "" + StringTools.nround(
              GpsService.location.getSpeed() * 3600 / 1000, 1);
      moreKmh.setText(speed);
      moreAlt.setText(String.valueOf((int) (MainFrmtActivity.altitude)));
      moreLatLon.setText("Lat:" + MainFrmtActivity.latitude + "\nLon:" + MainFrmtActivity.longitude);
    }

    if (lineFirstItem != null && mState != STATE_CODE.normal) {
      moreAltVal.setText(String.valueOf((int) (MainFrmtActivity.altitude - lineFirstItem.alt)));
    }
    if (mBeginTime != null && mState != STATE_CODE.normal) {
      Date endDate = new Date();
      String time = StringTools.getHMS(mBeginTime, endDate);
      moreTime.setText(time);
      long seconds = (endDate.getTime() - mBeginTime.getTime()) / 1000;
      double hours = seconds / 60.0 / 60.0;
      double kmhAVG = (mMi / 1000) / hours;
      moreKmhAvg.setText(String.valueOf(StringTools.nround(kmhAVG, 1)));
    }
  }

  /**
   * Maps the state onto the begin button's image, the map's follow mode and its tracing flag; only
   * the start state also checks whether to show the trace on the lock screen.
   */
  private void updateState() {
    switch (mState) {
      case normal:
        btnBegin.setBackgroundResource(R.drawable.selector_track_start);
        fragment.setLocationModeIsFollowing(false);
        fragment.setTraceing(false);
        break;
      case start:
        btnBegin.setBackgroundResource(R.drawable.selector_track_pause);
        fragment.setLocationModeIsFollowing(true);
        fragment.setTraceing(true);
        checkLockScreenShowPermission();
        break;
      case pause:
        btnBegin.setBackgroundResource(R.drawable.selector_track_goon);
        fragment.setLocationModeIsFollowing(false);
        fragment.setTraceing(false);
        break;
    }
  }

  /**
   * Draws the stored trace id. If no trace is active, this id becomes the active one. Only the
   * active trace sets lineLastPoint, restores mMi from the stored length, recomputing it on a
   * background thread when that is 0, and fills the time, climb and average speed; other ids are
   * drawn as history lines only. A missing trace (main.id 0) or any error clears the active trace
   * id and its preference, and on error the tracking service is also stopped.
   */
  private void loadTrace(final int id, boolean isLast) {
    if (mTraceDbId == -1) {
      mTraceDbId = id;
    }
    try {

      TraceDBHelper helper = new TraceDBHelper(this);
      final TraceMain main = helper.getMainById(id);
      mainLineColor = main.color;
      List<MyOverlayItem> lists = helper.getPointByMainId(id);
      helper.close();
      // A main record with id 0 means the trace was not found in the database.
      if (main.id == 0) {
        mTraceDbId = -1;
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("P_TRACE_LINE_ID", mTraceDbId)
                .apply();

        Toast.makeText(this, "加载线路信息异常,线路不存在！", Toast.LENGTH_SHORT)
                .show();
        return;
      }
      // True only for the active trace, including one this call has just adopted.
      boolean isAddOverlay = mTraceDbId == id;
      if (lists != null && lists.size() > 0 && isAddOverlay) {
        lineLastPoint =
                fragment.getLocalLatLng(lists.get(lists.size() - 1).latLng);
      }
      fragment.setLinePoints(lists, id, isAddOverlay, isLast, mainLineColor, 0);
      if (isAddOverlay) {
        try {
          // The stored length is text; a value that is not an integer leaves mMi at 0, which
          // triggers the recount below.
          mMi = Integer.parseInt(main.mi);
        } catch (Exception e) {
          mMi = 0;
        }
        if (mMi == 0) {
          new Thread() {
            @Override
            public void run() {
              List<MyOverlayItem> lists2 = new ArrayList<MyOverlayItem>();
              for (MyOverlayItem it : lists) {
                if (!it.pType.equals("p")) {
                  lists2.add(it);
                }
              }
              mMi = sumLength(lists2);
            }
          }.start();
        }
        try {
          // A stored trace with an end time shows its final duration and its average speed in
          // whole km/h; without an end time, only mBeginTime is set, and the live refresh takes
          // over.
          if (main.beginTime != null && !main.beginTime.equals("")) {
            mBeginTime = StringTools.sdf_full.parse(main.beginTime);
            if (main.endTime != null && !main.endTime.equals("")) {
              String time = StringTools.getHMS(main.beginTime, main.endTime);
              txtTime.setText(time);
              moreTime.setText(time);
              int altVal = (int) (lists.get(lists.size() - 1).alt - lists.get(0).alt);
              moreAltVal.setText(altVal + "");
              Date b = MyConstants.SDF.parse(main.beginTime);
              Date e = MyConstants.SDF.parse(main.endTime);
              long seconds = (e.getTime() - b.getTime()) / 1000;
              if (mMi != 0f) {
                moreKmhAvg.setText(String.valueOf((int) (mMi / 1000 / (seconds / 60.0 / 60.0))));
              }
            }
          }
        } catch (Exception e) {
          Log.w(LOG_TAG, "解析历史线路时间错误.", e);
        }
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "加载历史线路异常.", e);
      mTraceDbId = -1;
      PreferenceManager.getDefaultSharedPreferences(this).edit()
              .putInt("P_TRACE_LINE_ID", mTraceDbId)
              .apply();

      Toast.makeText(this, "抱歉，加载历史线路出错。" + e.getMessage(), Toast.LENGTH_LONG).show();
      Intent serviceIntent = new Intent();
      serviceIntent.setClass(this, MapTraceService.class);
      stopService(serviceIntent);
    }

  }

  /**
   * Opens SiteAddActivity with every field of the current marker so it can be edited; the result
   * comes back as REQUEST_CODE_EDIT_POINT.
   */
  public void onClickEdit() {
    MyOverlayItem site = fragment.getCurrentItem();
    if (site == null) {
      return;
    }
    Intent xx = new Intent();
    String s = site.getLocation();
    xx.putExtra("editLocation", s);
    xx.putExtra("editName", site.content);
    xx.putExtra("imgPath", site.photoPath);
    xx.putExtra("id", site.id);
    xx.putExtra("markerStyle", site.markerStyle);
    xx.putExtra("desc", site.desc);
    xx.putExtra("type", site.tempType);
    xx.putExtra("isHideCalibration", true);
    xx.setClass(this, SiteAddActivity.class);
    startActivityForResult(xx, REQUEST_CODE_EDIT_POINT);
  }

  /**
   * Edits the current marker's note in a dialog. On confirm the panel and the map are updated, and
   * the note is saved to the point database for tempType 0 or the line database for tempType 1;
   * other types change only on the map.
   */
  public void editDesc() {
    MyOverlayItem item = fragment.getCurrentItem();
    if (item == null) {
      return;
    }
    InputDialog dialog = new InputDialog(getActivity());
    dialog.setTitle("备注");
    dialog.setCancelable(false);
    dialog.setMessage(item.desc);
    dialog.setOnNoListener(getString(R.string.cancel), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setOnYesListener(getString(R.string.confirm), new InputDialog.OnYesClicklister() {
      @Override
      public void onClickYes(String content) {
        dialog.dismiss();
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
    dialog.setMaxLine(5);
    dialog.show();
    dialog.requestFocus();
  }


  public void onClickPopShowNavClick() {
    fragment.startNavi();
  }

  /**
   * An unsaved marker (id 0 or less) goes to SiteAddActivity to be saved, stamped with the current
   * time and linked to the trace while tracing; a saved one opens PointInfoActivity. The panel is
   * hidden either way.
   */
  public void onClickPopViewDetail() {
    MyOverlayItem item = fragment.getCurrentItem();
    if (item == null) {
      return;
    }
    final int siteId = item.id;
    Intent intent = new Intent();
    if (siteId <= 0) {
      mMarkItem = item;
      item.time = MyConstants.SDF.format(new Date());
      int markerOfTrace =
              (mState == STATE_CODE.start || mState == STATE_CODE.pause) ? 1 : 0;
      intent.putExtra("lineId", mTraceDbId);
      intent.putExtra("type", markerOfTrace);
      intent.setClass(this, SiteAddActivity.class);
      intent.putExtra("editLocation", item.getLocation());
      intent.putExtra("editName", item.content);
      startActivityForResult(intent, REQUEST_CODE_EDIT_POINT);
    } else {
      intent.putExtra("id", siteId);
      intent.putExtra("type", item.tempType);
      intent.setClass(this.getActivity(), PointInfoActivity.class);
      startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
    }
    layoutInfo.setVisibility(View.GONE);
  }

  /**
   * Shares the marker as text with a map link; the coordinate is transformed first and written
   * longitude first, as pos[1],pos[0].
   */
  public void onClickPopShowShareSite() {
    MyOverlayItem item = fragment.getCurrentItem();
    if (item == null) {
      return;
    }
    double[] pos = GpsCorrect.transform(item.lat, item.lon);

    String url = "https://uri.amap.com/marker?position=" + pos[1] + "," + pos[0];
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, "您的朋友通过'GPS工具箱'与您分享一个位置: " + item.content + " " + url);
    intent.setType("text/plain");
    startActivity(Intent.createChooser(intent, "将短串分享到"));
  }

  /**
   * The menu is created on the first call and reused afterwards, so its labels depend on the item
   * selected at that time, with a different second label for tempType 1. Entry 0 opens the scan
   * screen for the current marker and entry 1 asks to delete it.
   */
  public void onClickPopMore() {
    if (popMenu == null) {
      String[] items = new String[]{"扫描寻迹", "删除标记"};
      MyOverlayItem item = fragment.getCurrentItem();
      if (item.tempType == 1) {
        items = new String[]{"扫描寻迹", "清除"};
      }
      int[] icons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del};
      popMenu = new PopMenu(this, items, icons, 190, 100, new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {
          Intent xx = new Intent();
          if (position == 0) {
            MyOverlayItem item = fragment.getCurrentItem();
            xx.putExtra("INT_LOCATION", item.getLocation());
            xx.putExtra("INT_NAME", item.content);
            xx.putExtra("INT_IMG", item.photoPath);
            xx.setClass(MapTraceActivity.this, ScanActivity.class);
            startActivity(xx);
            layoutInfo.setVisibility(View.GONE);
          } else if (position == 1) {
            deleteNow();
          }
          if (popMenu != null) {
            popMenu.dismiss();
          }

        }
      });
    }
    popMenu.showAsDropDown(btnPopMore);
  }

  /**
   * Asks before deleting the current marker. A trace point (tempType 1) is deleted from the trace
   * database; any other saved point is only hidden in the point database; id -1 touches no
   * database. Trace points are also removed from the comma list "site_trace_ids", and deleting the
   * destination (id -3) clears it through onClickPopSetTarget.
   */
  private void deleteNow() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("是否删除当前标记(移入回收箱)？");
    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
          return;
        }
        if (item.id != -1) {
          if (item.tempType == 1) {
            TraceDBHelper helper = new TraceDBHelper(MapTraceActivity.this);
            helper.deletePoint(item.id);
            helper.close();
          } else {
            PointDatabase.getInstance(getContext()).changeHidePoint(item.id, true);
          }

        }
        if (item.tempType == 1) {
          String ids = settings.getString("site_trace_ids", "");
          // Removing 5 from "5,12,7," uses the prefix case and gives "12,7,"; removing 12 replaces
          // ",12," with "," and gives "5,7,".
          if (ids.startsWith(item.id + ",")) {
            ids = ids.replaceFirst(item.id + ",", "");
          } else {
            ids = ids.replace("," + item.id + ",", ",");
          }
          settings.edit().putString("site_trace_ids", ids).apply();
          if (item.id == -3) {
            onClickPopSetTarget();
          }
        }
        fragment.removeCurrent();
        layoutInfo.setVisibility(View.GONE);

      }
    })

            .setNegativeButton("取消", null);
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The share helper sees every result first, so its callbacks are handled whatever the request
    // code.
    share.sso(requestCode, resultCode, data);
    // This request reloads the map even when the result is not RESULT_OK; all the requests below
    // need RESULT_OK.
    if (requestCode == REQUEST_CODE_SELECT_DATA_TO_SHOW) {
      mEnterForm = TYPE_ENTER_FROM_MAIN;
      if (fragment != null) {
        onMapLoaded1();
      } else {
        initMap(null, false);
      }
      return;
    }
    if (resultCode != RESULT_OK) {
      return;
    }

    // A new marker saved in SiteAddActivity comes back as "lat,lon" or "lat,lon,alt" in sloc. For
    // a stored id, its details are read again from the line point database while tracing, with
    // tempType 1, or from DBHelper otherwise, before it is drawn.
    if (requestCode == REQUEST_CODE_ADD_SITE) {

      String loc = data.getStringExtra("sloc");
      String name = data.getStringExtra("name");
      String imgPath = data.getStringExtra("imgPaths");
      int id = data.getIntExtra("id", 0);
      int markerStyle = data.getIntExtra("markerStyle", 0);
      String[] iloc = loc.split(",");
      double lat = Double.parseDouble(iloc[0]);
      double lon = Double.parseDouble(iloc[1]);
      double alt = 0;
      if (iloc.length > 2) {
        alt = Double.parseDouble(iloc[2]);
      }
      final MyOverlayItem item = new MyOverlayItem();
      item.id = id;
      item.lat = lat;
      item.lon = lon;
      item.alt = alt;
      item.content = name;
      item.markerStyle = markerStyle;
      item.photoPath = imgPath;
      if (item.id > 0) {
        if (mState == STATE_CODE.start || mState == STATE_CODE.pause) {
          LinePoint linePoint =
                  LineDatabase.getInstance(getContext())
                          .linePointDao()
                          .selectById(item.id);
          item.pType = linePoint.getPtype();
          item.content = linePoint.getName();
          item.desc = linePoint.getDesc();
          item.photoPath = linePoint.getImgs();
          item.tempType = 1;
        } else {
          DBHelper help = new DBHelper(getContext());
          MyOverlayItem myOverlayItem1 = help.queryMyOverlayItemById(item.id);
          help.close();
          item.content = myOverlayItem1.content;
          item.desc = myOverlayItem1.desc;
          item.photoPath = myOverlayItem1.photoPath;
        }
      }
      fragment.addMarker(item);
      if (tvMarkerNameStatus.isSelected()) {
        fragment.addNameTextOverlay(name, item.latLng, item);
      }
      fragment.removeMarkers(-1);

      // The map is centred on the new marker after 300 ms, once it has been added; the isDestroyed
      // check drops the call if the screen closed in between.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isDestroyed()) {
            return;
          }
          fragment.setCenter(item.latLng);
        }
      }, 300);

    } else if (requestCode == REQUEST_CODE_POINT_INFO) {
      // After PointInfoActivity returns, the current marker is reloaded from its database so any
      // edits made there show on the map.
      MyOverlayItem site = fragment.getCurrentItem();
      if (site == null) {
        return;
      }

      if (site.id > 0) {
        if (1 == site.tempType) {
          site = LineDatabase.getInstance(getContext()).getLinePointById(site.id);
          site.tempType = 1;
        } else {
          DBHelper help = new DBHelper(getContext());
          MyOverlayItem myOverlayItem = help.queryMyOverlayItemById(site.id);
          help.close();
          site.content = myOverlayItem.content;
          site.desc = myOverlayItem.desc;
          site.photoPath = myOverlayItem.photoPath;
          site.markerStyle = myOverlayItem.markerStyle;
        }
      }
      fragment.updateCurrent(site);
      closeLayoutInfo();
    } else if (requestCode == REQUEST_CODE_HISTORY_LIST) {
      // Each returned history trace is drawn, except id 0 and the active trace, which is already
      // shown.
      if (data != null) {
        ArrayList<Integer> ids = data.getIntegerArrayListExtra("ids");
        if (ids != null) {
          for (Integer id : ids) {
            if (id != 0 && id != mTraceDbId) {
              loadTrace(id, true);
            }
          }
        }
      }
    } else if (requestCode == 103) {
      setResult(RESULT_OK);
    } else if (requestCode == REQUEST_CODE_START_TRACE) {
      // TraceEditActivity returns the new trace id and colour; start(true) then records its first
      // point at the map's main point.
      int id = data.getIntExtra("line_id", 0);
      mTraceDbId = id;
      mainLineColor = data.getIntExtra("mainLineColor", 0);
      start(true, fragment.getMainPoint());
    } else if (requestCode == REQUEST_CODE_SWITCH_MAP) {

      // When the new type needs a different fragment class, the distance tools are closed and the
      // map is rebuilt, keeping its centre; otherwise the type changes in place and the listed
      // markers are re-added.
      final IMapActivity.MapType maptype = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
      if (fragment.isChangeFragment(maptype)) {
        fragment.closeDistance();
        fragment.closeDistanceArea();
        initMap(null, false);
      } else {
        fragment.changeMapType(data);
        if (data.getIntegerArrayListExtra("idList") != null) {
          new Thread() {
            @Override
            public void run() {
              // The ids are joined as "1,2,3," and split back; split drops the trailing empty
              // string, so this gives ["1","2","3"].
              Iterator<Integer> iterator = data.getIntegerArrayListExtra("idList").iterator();
              String ids = "";
              while (iterator.hasNext()) {
                ids = ids + iterator.next() + ",";
              }
              final String[] idList = ids.split(",");
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  fragment.removeMarkers(idList);
                }
              });
              // Runs on this worker thread; addAllSite posts its own drawing to the UI thread.
              addAllSite(idList, 1);
            }
          }.start();
        }
      }
    } else if (requestCode == REQUEST_CODE_EDIT_POINT) {
      // Applies the result of editing or saving the current marker, reloading its fields from the
      // line point database while tracing or from DBHelper otherwise.
      int id = data.getIntExtra("id", 0);
      int markerStyle = data.getIntExtra("markerStyle", 0);
      String imgPath = data.getStringExtra("imgPaths");
      MyOverlayItem site = fragment.getCurrentItem();
      if (site == null) {
        return;
      }
      site.id = id;
      site.markerStyle = markerStyle;
      site.photoPath = imgPath;
      if (site.id > 0) {
        if (mState == STATE_CODE.start || mState == STATE_CODE.pause) {
          LinePoint linePoint =
                  LineDatabase.getInstance(getContext())
                          .linePointDao()
                          .selectById(site.id);
          site.mid = (int) linePoint.getLineId();
          site.pType = linePoint.getPtype();
          site.content = linePoint.getName();
          site.desc = linePoint.getDesc();
          site.photoPath = linePoint.getImgs();
          site.tempType = 1;
          site.markerStyle = linePoint.getMarkerStyle();
        } else {
          DBHelper db = new DBHelper(getContext());
          MyOverlayItem myOverlayItem = db.queryMyOverlayItemById(site.id);
          db.close();
          site.content = myOverlayItem.content;
          site.desc = myOverlayItem.desc;
          site.photoPath = myOverlayItem.photoPath;
          site.markerStyle = myOverlayItem.markerStyle;
        }
      }
      fragment.updateCurrent(site);
      String s = settings.getString("site_trace_ids", "");
      // Adds the id to "site_trace_ids" once, so "5,7," with id 9 becomes "5,7,9,", and an id
      // already present is not added again.
      if (!s.contains("," + id + ",") && !s.startsWith(id + ",")) {
        s += id + ",";
        settings.edit().putString("site_trace_ids", s).apply();
      }
      closeLayoutInfo();
    } else if (requestCode == REQUEST_CODE_ICON_POINT) {
      if (data != null) {
        // The new icon style is saved for tempType 1 in the line database and tempType 0 in the
        // point database; unsaved markers only change on the map.
        int markerStyle = data.getIntExtra("markerStyle", 0);
        MyOverlayItem site = fragment.getCurrentItem();
        if (site.id > 0) {
          site.markerStyle = markerStyle;
          if (1 == site.tempType) {
            LineDatabase.getInstance(getContext()).updatePoint(site);
          } else if (site.tempType == 0) {
            PointDatabase.getInstance(getContext()).updatePoint(site);
          }
        }
        fragment.updateCurrent(site);
        closeLayoutInfo();
      }
    } else if (requestCode == 10013 || requestCode == 10011) {
      if (data != null) {
        // These two codes return a line id and type, and the map redraws that polyline.
        int lineType = data.getIntExtra("line_type", 0);
        int lineId = data.getIntExtra("line_id", 0);
        fragment.updatePolyline(lineId, lineType);
      }
    }
  }


  /**
   * Runs each time tracing enters the start state. Nothing happens unless the lock-screen trace
   * setting is on. On the two ROMs checked through RomUtils, a missing lock-screen permission
   * shows a prompt instead; otherwise the lock-screen service starts.
   */
  private void checkLockScreenShowPermission() {
    if (!AppPreferences.isLineTraceLockScreenOn()) {
      Log.d(TAG, "checkLockScreenShowPermission isLineTraceLockScreenOn false, so ignore.");
      return;
    }
    if (RomUtils.isXiaomi()) {
      if (!PermissionUtils.canShowLockViewByXiaoMi(this)) {
        showLockScreenPermissionOperation();
        return;
      }
    }
    if (RomUtils.isVivo()) {
      if (!PermissionUtils.canShowLockViewByVivo(this)) {
        showLockScreenPermissionOperation();
        return;
      }
    }
    startLockScreenService();
  }

  /**
   * The first button starts the lock-screen service anyway; the second opens the app's details
   * settings so the permission can be granted, without starting the service.
   */
  private void showLockScreenPermissionOperation() {
    mDialog.showOperationDialog("锁屏显示", "锁屏时是否需要显示线路追踪？\n" +
            "若需要请点击设置到 权限管理->锁屏显示 中允许", "不了", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startLockScreenService();
      }
    }, "设置", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
      }
    }, true);
  }

  /**
   * Starts the lock-screen service and sets the window flags so this screen can show over the
   * keyguard; stopLockScreenService undoes both.
   */
  private void startLockScreenService() {
    Log.d(TAG, "startLockScreenService ");
    startService(new Intent(this, LockScreenMapTraceService.class));
    addWindowFlagsByLockScreen();
  }

  private void stopLockScreenService() {
    Log.d(TAG, "stopLockScreenService ");
    stopService(new Intent(this, LockScreenMapTraceService.class));
    clearWindowFlagsByLockScreen();
  }

  private void addWindowFlagsByLockScreen() {
    Log.d(TAG, "addWindowFlagsByLockScreen ");
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
  }

  private void clearWindowFlagsByLockScreen() {
    Log.d(TAG, "clearWindowFlagsByLockScreen ");
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
  }



  /**
   * Ends a trace in the background behind a progress dialog. A running trace gets an end point
   * (plus a "p" marker copy when isSaveStartEnd is on); a paused one already has its segment end.
   * The length is recounted from the database, and the end time and length are written to the
   * trace record before it is queued for team sync.
   */
  private class StopLine extends AsyncTask<Void, String, Boolean> {
    private ProgressDialog pd;

    @Override
    protected void onPreExecute() {
      // The dialog is indeterminate and can be cancelled, which dismisses it without stopping the
      // task.
      pd = ProgressDialog.show(MapTraceActivity.this, null,
              "重新核对线路长度，请稍候...", true,

              true);

      super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      if (mState != STATE_CODE.normal && mTraceDbId != -1) {
        try {
          LatLng pp = fragment.getMainPoint();
          MyOverlayItem item = new MyOverlayItem(pp, "line_e");
          item.markerStyle = -2;
          item.lat = MainFrmtActivity.latitude;
          item.lon = MainFrmtActivity.longitude;
          item.alt = MainFrmtActivity.altitude;
          item.time = MyConstants.SDF.format(new Date());
          item.content = "线路终点";
          TraceDBHelper helper = new TraceDBHelper(MapTraceActivity.this);
          if (mState == STATE_CODE.start) {
            helper.insertPoint(mTraceDbId, item);
            if (isSaveStartEnd) {
              item.setpType("p");
              item.tempType = 1;
              helper.insertPoint(mTraceDbId, item);
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  fragment.addMarker(item);
                }
              });
            }
          }
          // A recount of 0 keeps the in-memory distance instead of overwriting it.
          int mi2 = sumLength(mTraceDbId);
          if (mi2 != 0) {
            mMi = mi2;
          }

          helper.updateMain(mTraceDbId, null, item.time, null,
                  String.valueOf((int) mMi), 0, "");
          helper.close();
          TeamManager.getInstance(getContext())
                  .addSyncData(getContext(), mTraceDbId, 2);

        } catch (Exception e) {
          Log.d(LOG_TAG, "save db error.", e);
          return false;
        }
      }
      return true;
    }

    @Override
    protected void onProgressUpdate(String... values) {
      super.onProgressUpdate(values);
      if (pd != null) {
        pd.setMessage(values[0]);
      }
    }

    @Override
    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      if (pd != null) {
        pd.dismiss();
      }
      // State and the stored trace id are reset whether or not saving worked, so a failed stop
      // does not leave the trace active.
      mState = STATE_CODE.normal;
      PreferenceManager.getDefaultSharedPreferences(MapTraceActivity.this).edit()
              .putInt("P_TRACE_LINE_ID", -1)
              .apply();

      updateState();
      if (result) {
        ToastUtils.showToast(R.string.stop_trace_line);
      } else {
        Toast.makeText(MapTraceActivity.this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG)
                .show();
      }
    }

  }


  /**
   * Computes in the background the distance from a given start point along a trace; it expects two
   * params, the start and the line id, and fewer than two give 0.
   */
  private class SumLengthTask extends AsyncTask<Integer, Void, Integer> {
    TextView txtDistance = (TextView) layoutInfo.findViewById(R.id.txtDistance);

    @Override
    protected void onPreExecute() {
      txtDistance.setVisibility(View.VISIBLE);
      txtDistance.setText("正在计算...");
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Integer... params) {
      int len = 0;
      if (params != null && params.length > 1) {
        int start = params[0];
        int lineId = params[1];
        TraceDBHelper helper = new TraceDBHelper(MapTraceActivity.this);
        List<MyOverlayItem> list = helper.getPointByMainId(lineId, start);
        helper.close();
        len = sumLength(list);
      }
      return len;
    }

    @Override
    protected void onPostExecute(Integer len) {
      if (len == null) {
        Log.w(LOG_TAG, "result is null. ");
      } else {
        String text = "距开始点：" + len + "米";
        txtDistance.setText(text);
      }
      super.onPostExecute(len);
    }
  }


  @Override
  public void onBackPressed() {
    // Back first closes an open marker panel, and only a second press leaves the screen.
    if (layoutInfo.getVisibility() == View.VISIBLE) {
      closeLayoutInfo();
      return;
    }

    super.onBackPressed();
  }

  /**
   * Runs on destroy. Only an idle (normal) trace is cleared with its preference, so a running or
   * paused trace survives and is resumed by onMapLoaded1 next time.
   */
  private void release() {
    MapTraceActivity.mLineCount = 0;
    if (mState == STATE_CODE.normal) {
      mTraceDbId = -1;
      MapTraceActivity.mMi = 0;
      PreferenceManager.getDefaultSharedPreferences(this).edit()
              .putInt("P_TRACE_LINE_ID", mTraceDbId)
              .apply();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mHandler != null) {
      // The refresh loop starts one second after the screen resumes; onPause removes pending
      // ticks, so it runs only while the screen is in front.
      mHandler.sendEmptyMessageDelayed(0, 1000);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mHandler != null) {
      mHandler.removeMessages(0);
    }

  }

  @Override
  protected void onDestroy() {
    // The receiver registered in onCreate is removed before release clears the trace state.
    unregisterReceiver(mBroadcastReceiver);
    release();
    super.onDestroy();
  }

  public enum STATE_CODE {
    normal, start, pause
  }

  /**
   * Carries one load through the Rx chain in onMapLoaded1: the mode, the active trace id and the
   * selected id lists are set on the main thread, the io stages add points, lines and areas, and
   * the main-thread subscriber reads them.
   */
  public static class Entity {
    /**
     * -1 means no trace is active, so no line is skipped while loading.
     */
    public int traceingLineId = -1;
    private int enterFrom;
    private ArrayList<String> folderUUidList;
    private ArrayList<Integer> pointIdList;
    private ArrayList<Integer> lineIdList;
    private ArrayList<Integer> areaIdList;
    /**
     * The result lists start empty rather than null, so the subscriber can pass them to
     * MapDataInfo even when nothing was found.
     */
    private List<Point> points = new ArrayList<>();
    private List<Line> lines = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();
    private List<PointEntity> pointEntities = new ArrayList<>();

    public int getEnterFrom() {
      return enterFrom;
    }

    public void setEnterFrom(int enterFrom) {
      this.enterFrom = enterFrom;
    }

    public int getTraceingLineId() {
      return traceingLineId;
    }

    public void setTraceingLineId(int traceingLineId) {
      this.traceingLineId = traceingLineId;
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

    public void addPoints(List<Point> points) {
      this.points.addAll(points);
    }

    public void addLines(List<Line> lines) {
      this.lines.addAll(lines);
    }

    public void addAreas(List<Area> areas) {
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

    public List<PointEntity> getPointEntities() {
      return pointEntities;
    }

    public void addPointEntities(List<PointEntity> points) {
      this.pointEntities.addAll(points);
    }
  }

}
