/*
 * Runs a screen for measuring a line by hand on a map: the user starts, pauses, resumes and stops
 * a line, adds marker points to it, and shows saved lines next to it. Tracking state is kept in
 * static fields (mState, mTraceDbId, mMi, mLineCount) and under the preference key
 * "P_TRACE_HAND_LINE_ID", so a line that is being recorded is picked up again when the map
 * fragment reports that it has loaded. New points are written to LineDatabase and then announced
 * with a broadcast on ACTION_NAME. The receiver registered in onCreate takes the pending mMarkItem
 * and appends it to allMarkers and to the drawn polyline. Segment lengths come from
 * Location.distanceBetween; they are added to a running total as points arrive and summed again
 * from the database when the line stops. On resume, old trace rows are copied into the newer line
 * tables once per activity instance.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db.TraceHandDBHelper;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity.MapType;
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
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.service.MapTraceService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MapTraceHandActivity extends BaseActivity {

    /**
     * Created and shown only while dataMigration copies old rows. Both the success and the error
     * consumer dismiss it.
     */
    LoadingDialog loadingDialog;
    /**
     * normal means no line is being recorded, start means recording, and pause means a line is
     * open but suspended. beginClick moves between these states and updateState mirrors each one
     * on the buttons.
     */
    private enum STATE_CODE {
        normal, start, pause
    }

    /**
     * The activity both sends and receives this action. The "id" extra carries the new point's
     * database id, which the receiver only logs; the point itself is read from mMarkItem.
     */
    public static final String ACTION_NAME =
            "com.zaldalio.gpstoolbox.service.MapTraceHandService_Broadcast";

    /**
     * Stores the destination marker as "lat,lon,alt,content", or an empty string when there is
     * none; loadTargetMarker reads the fields back in that order.
     */
    private static final String P_TARGET_POSITION = "P_TARGET_POSITION_HAND";

    private static final String LOG_TAG = "MapTraceHandActivity";

    /**
     * Static, so it outlives an activity instance inside the same process. release resets the line
     * id and length only when this is normal, so a line being recorded survives closing the
     * screen.
     */
    public static STATE_CODE mState = STATE_CODE.normal;

    /**
     * Running line length in whole metres. addMarker grows it by each new segment, start adds the
     * straight gap when an existing line is continued, and loadTrace and StopLine replace it with
     * a stored or recomputed total.
     */
    public static int mMi = 0;
    /**
     * Refreshed from the fragment on every tick of the status loop, and reset to 0 in release.
     */
    public static int mLineCount = 0;
    /**
     * Database id of the line currently being recorded or continued, and -1 when there is none.
     * Several paths reset it to -1 on error.
     */
    public static int mTraceDbId = -1;

    private Button btnBegin, btnAddSite;

    private TextView txtState;
    private LinearLayout llExpend;

    /**
     * Set by reset for a new line or parsed from a loaded line's begin time. updateInfo shows the
     * elapsed time only while the state is not normal.
     */
    private Date mBeginTime;
    private TextView txtNumber, txtTime, txtMi, txtLoc;
    /**
     * The point waiting to be announced. Every path sets it before it sends ACTION_NAME, because
     * the receiver reads it rather than the broadcast extras. Request 100 in onActivityResult also
     * fills it in.
     */
    private MyOverlayItem mMarkItem;
    /**
     * Last stored point of the current line, in map-local coordinates. start(false, ...) measures
     * the gap from here to the new start point, and loadTrace recentres the map on it.
     */
    private LatLng lineLastPoint;
    /**
     * Colour passed to the fragment for the current line's polyline. It comes from a loaded line's
     * colour or from the result of TraceEditActivity.
     */
    private static int mainLineColor = 0;
    /**
     * Start marker of a new line. The receiver puts it first in allMarkers when the line has no
     * list yet, so that the first segment is measured from it.
     */
    private MyOverlayItem lineFirstItem;
    PopMenu popMenu;

    private IMapActivity fragment;
    private ShareHelper share;
    private View layoutInfo;
    private MapType mMapType;
    private SharedPreferences settings;
    private TextView tvMarkerNameStatus;
    private ProgressDialog pd = null;
    /**
     * Copied from initMap's argument; loadTrace recentres on the last point only when this is
     * true.
     */
    private boolean mIsLocLast;
    /**
     * Set by dataMigration itself, so onResume starts the migration at most once per activity
     * instance.
     */
    private boolean isMigration = false;

    private DialogHelper dialogHelper;
    
    /**
     * Zoom threshold for distance labels. It is passed to the fragment, and onTouchEvent removes
     * or redraws the labels when the zoom crosses it.
     */
    private float hideZoom = 16.5f;
    private boolean isHideLineMarker = false;

    /**
     * Maps a line id to its points in order. These lists drive the distance labels, and a missing
     * entry tells the receiver that a line has just begun. The map-loaded callback clears it.
     */
    private Map<Integer, List<MyOverlayItem>> allMarkers = new HashMap<Integer, List<MyOverlayItem>>();

    /**
     * Appends one point and labels only the newest segment, so the labels already on the map are
     * not drawn twice. That segment's length is added to mMi.
     */
    private void addMarker(int mId, MyOverlayItem markItem) {
        List<MyOverlayItem> markers = allMarkers.get(mId);
        if (markers != null) {
            markers.add(markItem);
        } else {
            markers = new ArrayList<MyOverlayItem>();
            markers.add(markItem);
            allMarkers.put(mId, markers);
        }
        if (markers.size() >= 2) {
            int len = markers.size();
            // The float segment length is added and then truncated. For example, mMi 10 plus a 3.7
            // m segment gives 13, so the fraction of each segment is lost from the running total.
            mMi = (int) (mMi + addTextMarker(markers.get(len - 2), markers.get(len - 1)));
        }
    }

    /**
     * Replaces any list stored for mId with the given list, then labels each consecutive pair;
     * three points get two labels. Unlike the single-item overload, it leaves mMi alone because
     * the returned lengths are ignored.
     */
    private void addMarker(int mId, List<MyOverlayItem> markers) {
        allMarkers.put(mId, markers);
        markers = allMarkers.get(mId);
        if (markers != null && markers.size() >= 2) {
            for (int i = 0; i < markers.size() - 1; i++) {
                addTextMarker(markers.get(i), markers.get(i + 1));
            }
        }
    }

    /**
     * Draws the distance label for the segment from item to item2 and returns that segment's
     * length. There is no label across the gap from an "end" point to the next "line_s", and that
     * gap gives 0. Above 1000 m the label is in km to 2 places, so 1234.5 m shows as about 1.23KM.
     * Up to 1000 m it is whole metres. A zero-length segment formats as "0.0M" and gets no label,
     * but its distance is still returned.
     */
    private float addTextMarker(MyOverlayItem item, MyOverlayItem item2) {
        if (item.pType.equals("end") && item2.pType.equals("line_s")) {
            return 0;
        }

        String distance;
        float[] result = new float[1];
        Location.distanceBetween(item.lat, item.lon, item2.lat, item2.lon, result);
        if (result[0] > 1000) {
            distance = StringTools.nround(result[0] / 1000, 2) + "KM";
        } else {
            distance = StringTools.nround(result[0], 0) + "M";
        }
        if (TextUtils.equals("0.0M", distance)) {
            Log.d(MapTraceHandActivity.class.getSimpleName(), "addTextMarker ignore 0.0M");
            return result[0];
        }

        // With marker names turned on, the point's name is appended after the bracketed distance,
        // as in "(120M)" followed by the name.
        if (tvMarkerNameStatus.isSelected()) {
            distance = "(" + distance + ")" + item2.content;
        }

        // The label sits at the segment's end point, converted to the fragment's local
        // coordinates.
        fragment.addNameTextOverlay(distance, fragment.getLocalLatLng(new LatLng(item2.lat,item2.lon)), item2);
        return result[0];
    }

    /**
     * Returns null when nothing has been recorded for that line id; the receiver relies on that to
     * seed a new line.
     */
    private List<MyOverlayItem> getMarkers(int mId) {
        return allMarkers.get(mId);
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_trace_hand_activity);
        fixStatusBarGuidline(findViewById(R.id.toolbar_top_guideline2));
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        dialogHelper = new DialogHelper(getSupportFragmentManager());

        // Must run before the keep-screen check below, which uses btnBegin, and before initMap,
        // whose listeners use the views found here.
        initViews();
        share = new ShareHelper(this);
        
        // When this preference is on, the screen stays on while the start button is shown.
        boolean isScreenOn = PreferencesActivity.getBoolean(this,
                "P_IS_SCREEN_ON_TRACE", false);
        if (isScreenOn) {
        	btnBegin.setKeepScreenOn(true);
		}
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NAME);
        // Registered for the whole life of the activity and unregistered in release, called from
        // onDestroy, so broadcasts are handled even while the screen is paused.
        registerReceiver(mBroadcastReceiver, filter);
        
        // No point is given, so the centre comes from an existing fragment if there is one. The
        // true argument lets loadTrace recentre on the current line's last point.
        initMap(null, true);

        checkLocationPermission();
    }

    /**
     * Copies every not-yet-migrated old trace into LineDatabase as a Line with its LinePoints. The
     * work runs on an io thread behind a dialog that cannot be cancelled, and a toast reports the
     * result on the main thread.
     */
    private void dataMigration() {
        TraceHandDBHelper traceHandDBHelper = new TraceHandDBHelper(getContext());
        List<TraceMain> migraLineAll = traceHandDBHelper.getMigraLineAll();
        // Set before the size check, so even an empty result stops onResume from running this
        // again.
        isMigration = true;
        if (migraLineAll.size() >0) {
            loadingDialog = new LoadingDialog.Builder().
                    setMessage("数据升级中，请勿退出!")
                    .setCancelable(false)
                    .create();
            loadingDialog.show(getSupportFragmentManager(), "migrationData");
            Observable.just(migraLineAll).subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<List<TraceMain>>() {
                        @Override
                        public void accept(List<TraceMain> traceMains) throws Exception {
                            LineDatabase instance = LineDatabase.getInstance(getContext());
                            // Every migrated line is filed under the default folder returned for
                            // this name, which overrides the placeholder folder set by
                            // traceToLine.
                            String folderUuid = FolderManager.getInstance().getDefaultFolder("线路测量").getUuid();
                            for (TraceMain migrationTraceMain:traceMains) {
                                Line line = traceToLine(migrationTraceMain);
                                line.setFolderUuid(folderUuid);
                                // insert returns the new row id. It is set on the line and passed
                                // to getMigraLinePoint so that the copied points refer to the new
                                // line instead of the old trace id.
                                long lineId = instance.lineDao().insert(line);
                                line.setId(lineId);
                                List<LinePoint> linePoints = traceHandDBHelper.getMigraLinePoint(migrationTraceMain.id,lineId);
                                if (linePoints != null && linePoints.size() > 0) {
                                    instance.linePointDao().insertAll(linePoints);
                                }
                                // Runs only after the line and its points have been inserted. An
                                // exception earlier ends the whole loop and goes to the error
                                // consumer, so this update is skipped for that trace.
                                traceHandDBHelper.updateMigraLine(migrationTraceMain.id,-1);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<TraceMain>>() {
                        @Override
                        public void accept(List<TraceMain> traceMains) throws Exception {
                            loadingDialog.dismiss();
                            ToastUtils.showToast("升级成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingDialog.dismiss();
                            ToastUtils.showToast("升级失败");
                        }
                    });
        }
    }

    /**
     * Maps an old TraceMain onto a new Line. memo becomes the name, desc1 becomes desc2, endTime
     * is used for both time and end time, the width is fixed at 3, the type is 1, and the line is
     * hidden when hide equals 1.
     */
    private Line traceToLine(TraceMain traceMain) {
        Line line = new Line();
        line.setUuid(UUID.randomUUID().toString());
        line.setFolderUuid("0");
        line.setType(1);
        line.setTime(traceMain.endTime);
        line.setVisible(false);
        line.setBackuped(false);
        line.setBeginTime(traceMain.beginTime);
        line.setEndTime(traceMain.endTime);
        line.setDesc(traceMain.desc);
        line.setDesc2(traceMain.desc1);
        line.setName(traceMain.memo);
        // mi is stored as text; a value that does not parse leaves the Line's distance at whatever
        // default it has.
        try {
            line.setDistance(Float.parseFloat(traceMain.mi));
        } catch (Exception ignore) {
        }
        line.setHide(traceMain.hide == 1);
        line.setLineWidth(3);
        line.setLineType(traceMain.lineType);
        // The stored int colour is turned into its string form for the new schema.
        line.setLineColor(UIUtils.colorAsAndroidString(traceMain.color));
        return line;
    }
    
    /**
     * Builds a new map fragment for the saved map type, puts it in place of the one in
     * R.id.fragment1, and wires every map callback. It is called from onCreate and again when
     * request 104 needs a different fragment type.
     */
    public void initMap(final LatLng point, boolean isLocLast) {
    	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	// The saved zoom defaults to 17 and is truncated to an int, so 16.8 becomes 16.
    	int LevelZoom = (int) sharedPreferences.getFloat("P_ZOOM_LEVEL", 17);
    	
    	LatLng mapCenterPoint = point;
		// When the map is being rebuilt, the old fragment's centre and zoom are kept, so a change
		// of map type does not jump the view.
		if (point == null && fragment != null) {
			mapCenterPoint = fragment.getMapCenter();
			LevelZoom = (int) fragment.getZoom();
		}
    	
    	mIsLocLast = isLocLast;
    	// The saved name must match a MapType constant, because valueOf throws
    	// IllegalArgumentException for any other name.
    	mMapType = MapType.valueOf(settings.getString(
    			"P_MAP_TYPE", MapType.GaodeMap.name()));
        FragmentManager fm = getSupportFragmentManager();
        
        // The two Gaode types get a GaodeMapFragment; every other MapType gets an OpenMapFragment.
        if (mMapType == MapType.GaodeMap || mMapType == MapType.GaodeSatellite) {
        	fragment = new GaodeMapFragment(mMapType);
		} else {
			fragment = new OpenMapFragment(mMapType);
		}
        
        
        fragment.setActivityType(1);
        fragment.hideLineMarkers(hideZoom);
        fragment.setShowSiteSelectInMapSelectActivity(true);
        fragment.initMap(true, fragment.getLocalLatLng(mapCenterPoint),
        		LevelZoom,true);
        // commitAllowingStateLoss lets the swap go through even after the state has been saved,
        // for example when it is started from onActivityResult.
        fm.beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();

        
        
        // Tapping the map closes the expanded tool panel and the marker popup.
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llExpend.getVisibility() == View.VISIBLE)
                    llExpend.setVisibility(View.GONE);
                closeLayoutInfo();
            }
        });

		// A long press drops a temporary site at the pressed point, using layoutInfo as its popup.
		fragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem markerItem, int position) {
                fragment.addMapTempSite(markerItem.latLng,layoutInfo,0);
            }
		});
        
        // Fills the bottom popup for the tapped marker: title, coordinates, time, photo, bearing
        // from the current fix, distance from the map's main point, and the destination button.
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem markerItem, final int position) {
			    TextView txtTitle = (TextView) layoutInfo.findViewById(R.id.popTitle);
			    TextView txtLocation = (TextView) layoutInfo.findViewById(R.id.popLocation);
			    TextView txtTime = (TextView) layoutInfo.findViewById(R.id.txtTime);
			    ImageView imgPhoto = (ImageView) layoutInfo.findViewById(R.id.imgPhoto);
			    TextView txtLen = (TextView) findViewById(R.id.popLen);

                final Button btnDetail = (Button) findViewById(R.id.btnPopAddOrView);
                btnDetail.setText("详情");
                btnDetail.setTextColor(Color.BLACK);
                TextView txtVecDegree = (TextView) findViewById(R.id.tv_degree);
                ImageView imgBtnPre = (ImageView) findViewById(R.id.btnPopPre);
                ImageView imgBtnNext = (ImageView) findViewById(R.id.btnPopNext);
			    // Both arrows carry the marker's position, which onClickPopPreSite and
			    // onClickPopNextSite read back as the starting index.
			    imgBtnNext.setTag(Integer.valueOf(position));
			    imgBtnPre.setTag(Integer.valueOf(position));
			    
			    // Items with tempType 1 get no distance line. For the others, the arguments (id,
			    // mid) match SumLengthTask, which reads args[0] as the position and args[1] as the
			    // line id.
			    if (markerItem.tempType == 1) {
			    	layoutInfo.findViewById(R.id.txtDistance).setVisibility(View.GONE);
				} else {
					new SumLengthTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							markerItem.id, markerItem.mid);
				}
                
                if (markerItem.content == null || markerItem.content.equals("")) {
                    txtTitle.setHint("未命名标记");
                    txtTitle.setText("");
                } else {
                    txtTitle.setText(markerItem.content);
                }
                txtLocation.setText(String.format("%s,%s,%.2f",
                        GPSFormatUtil.formatGPS(markerItem.lat),
                        GPSFormatUtil.formatGPS(markerItem.lon),
                        markerItem.alt)
                );
			    txtTime.setText(markerItem.time);

                Location loc =
                        com.zaldalio.gpstoolbox.service.GpsService.location;
                // The bearing is shown only when GpsService holds a fix; otherwise the view's
                // visibility is left as it was.
                if (loc != null) {
                    double degree = BMapUtil.getDegree(loc.getLatitude(),
                            loc.getLongitude(), markerItem.lat, markerItem.lon);
                    txtVecDegree.setVisibility(View.VISIBLE);
                    txtVecDegree.setText(String.format(MapTraceHandActivity.this.getString(R.string.marker_degree),degree));
                }

			    if (markerItem.photoPath == null || markerItem.photoPath.trim()
                        .equals("")) {
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
			    } else {
			    	String path = markerItem.photoPath.trim();
                    // When the stored path is not an existing file, the first entry of the
                    // ';'-separated list is resolved through FileTools. If that fails too, the
                    // placeholder image is shown.
                    if (!new File(path).exists()) {
                        path = FileTools.getSiteImgPath(path.split(";")[0]);
                    }
			    	if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        ViewHelper.showImage(imgPhoto, path,15);
					} else {
						imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    }
			    }
                // The metres are divided by 1000 and rounded to 2 places, so 1534 m shows as 1.53
                // KM.
                txtLen.setText("距当前:" +
                        StringTools.nround(DistanceUtil.getDistance(
                                fragment.getMainPoint(),
                                markerItem.latLng) / 1000.0, 2) + " KM");
			    final Button btnSetTarget = (Button) findViewById(R.id.btnPopSetTarget);
			    // Id -3 marks the destination marker, so for that marker the button turns into a
			    // red remove action, which onClickPopSetTarget then carries out.
			    if (markerItem.id == -3) {
			    	btnSetTarget.setText("删除目的地");
			    	btnSetTarget.setTextColor(Color.RED);
			    } else {
			    	btnSetTarget.setText("设为目的地");
			    	btnSetTarget.setTextColor(Color.BLACK);
			    }
			    
			    openLayoutInfo();
            }
        });
        
        // Runs when the map has finished loading. It restores a line that was being recorded,
        // reloads the lines to show, and starts the status refresh loop.
        fragment.setOnMapLoaded(new OnClickInterface() {
			@Override
			public void onClick(MyOverlayItem markerItem, int position) {
			    Log.d(LOG_TAG, "updateShowMarkerName " + tvMarkerNameStatus.isSelected());
                if (tvMarkerNameStatus.isSelected()) {
                    com.lib.commui.nova.util.Utils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.showMarkersName(true);
                        }
                    }, 500);
                }
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(MapTraceHandActivity.this);
                // A stored id means a line was being recorded when the screen was left, so
                // recording resumes in the start state with the map following the location.
                int traceId = settings.getInt("P_TRACE_HAND_LINE_ID", -1);
                if (traceId != -1) {
                    mTraceDbId = traceId;
                    mState = STATE_CODE.start;
                    fragment.setLocationModeIsFollowing(true);
                }

                // Cleared before any line is loaded, so the label lists are rebuilt only from the
                // lines loaded below.
                allMarkers.clear();
                Intent intent = getIntent();

                if (mTraceDbId != -1) {
                    loadTrace(mTraceDbId);
                }
                // When the local-data limit dialog is due, it replaces loading the extra lines
                // from the intent; the current line above is still loaded.
                if (UserManager.getInstance(com.lib.commui.nova.util.Utils.getContext()).isShowLocalLimitDialog()) {
                    dialogHelper.showLocalDataLimitDialog(getContext());
                } else if (intent != null && intent.getIntegerArrayListExtra("ids") != null) {
                    for (int mId : intent.getIntegerArrayListExtra("ids")) {
                        // Id 0 is skipped, and so is the current line, which has already been
                        // loaded above.
                        if (mId != 0 && mId != mTraceDbId) {
                            loadTrace(mId);
                        }
                    }
                }
                // Starts the message-0 loop, which posts itself again every 3 s to refresh the
                // status panel.
                mHandler.sendEmptyMessageDelayed(0, 100);

                updateState();
			}
		});
        
        // Type 0 hides the bottom control bar; any other type shows it.
        fragment.setOnUIControls(new UIControlInterface() {
			@Override
			public void onClick(MyOverlayItem MarkerItem, int type) {
				View layBtnsControl = findViewById(R.id.layButtomControl);
				if (type == 0) {
					layBtnsControl.setVisibility(View.GONE);
				} else {
					layBtnsControl.setVisibility(View.VISIBLE);
				}
			}
		});
    }
    
    /**
     * The zoom is checked on touches that reach the activity. Crossing hideZoom flips
     * isHideLineMarker once in each direction: with labels hidden, a zoom of 17 redraws them, and
     * with labels shown, a zoom of 16 removes them. A zoom of exactly 16.5 changes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	float zoom = fragment.getZoom();
		if (isHideLineMarker && zoom > hideZoom) {
			isHideLineMarker = false;
			addLineText();
		}

		if (!isHideLineMarker && zoom < hideZoom) {
			isHideLineMarker = true;
			fragment.removeAllTextOverlay();
		}

    	return super.onTouchEvent(event);
    }
    
    /**
     * The fragment's button padding is 80 dp while the popup is closed and 150 dp while it is
     * open, so the map buttons move with the popup.
     */
    protected void closeLayoutInfo() {
    	if (layoutInfo.getVisibility() == View.VISIBLE) {
			layoutInfo.setVisibility(View.GONE);
			fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
		}
	}
    
    private void openLayoutInfo() {
    	layoutInfo.setVisibility(View.VISIBLE);
    	fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 150));
	}
    
    /**
     * Loads sites from a list of id strings, skipping empty strings and lookups that come back
     * with id -1, tags each with sType and hands them to the map. A string that is not a number
     * makes parseInt throw.
     */
    private void addAllSite(String[] sids, int sType) {
        List<MyOverlayItem> listMarker = new ArrayList<MyOverlayItem>();
        DBHelper dbHelper = new DBHelper(this);
        for (String id : sids) {
            if ("".equals(id))
                continue;
            MyOverlayItem markerItem = dbHelper.queryMyOverlayItemById(Integer
                    .parseInt(id));
            if (markerItem.id == -1)
                continue;
            markerItem.tempType = sType;
            listMarker.add(markerItem);
        }
        dbHelper.close();
        if (listMarker.size() < 1)
            return;
        fragment.setMarkers(listMarker, 0, false);
    }
    
    public void onClickExpend(View view) {
        if (llExpend.getVisibility() == View.VISIBLE) {
            llExpend.setVisibility(View.GONE);
        } else {
            llExpend.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Adding a point needs both a GPS fix and a main map point. Without a current line it only
     * warns and still goes on to SiteAddActivity.
     */
    public void onClickAddSite(View view) {
    	LatLng localLatLng = fragment.getMainPoint();
        if (com.zaldalio.gpstoolbox.service.GpsService.location == null
                || localLatLng == null) {
            Toast.makeText(this, "抱歉，等待卫星连接，请稍候再试",
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (mTraceDbId == -1) {
            Toast.makeText(this, "请注意，当前无线路信息.",
                    Toast.LENGTH_LONG).show();
        }
        mMarkItem = new MyOverlayItem(localLatLng, "p");

        // The stored coordinates come from MainFrmtActivity's last fix, not from the map point
        // given to the constructor.
        mMarkItem.lat = MainFrmtActivity.latitude;
        mMarkItem.lon = MainFrmtActivity.longitude;
        mMarkItem.alt = MainFrmtActivity.altitude;
        mMarkItem.time = MyConstants.SDF.format(new Date());
        mMarkItem.content = "标记点";

        Intent intent = new Intent();
        intent.setClass(this, SiteAddActivity.class);
        intent.putExtra("lineId", mTraceDbId);
        intent.putExtra("type", 1);
        intent.putExtra("editLocation", mMarkItem.lat + "," + mMarkItem.lon
                + "," + mMarkItem.alt);
        intent.putExtra("editName",
                com.zaldalio.gpstoolbox.service.GpsService.locAddress);
        // Request 100: onActivityResult fills mMarkItem with the saved site and broadcasts it so
        // that it joins the line.
        startActivityForResult(intent, 100);
    }
    
    /**
     * The snapshot arrives asynchronously. The share text uses the length and time shown at that
     * moment plus the fragment's measuring text, and a null bitmap only shows a failure toast.
     */
    public void onClickShare(View v) {
        Toast.makeText(this, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT)
                .show();
        fragment.snapshot(new ISnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (bitmap != null) {
                    String content =
                            "线路长度：" + txtMi.getText().toString() + "米，用时：" +
                                    txtTime.getText() + "。线路追踪地图分享。";
                    content = content + fragment.getDistanceShareString();
                    share.openShare(content, bitmap);
                } else {
                    Toast.makeText(MapTraceHandActivity.this,
                            "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    
	public void onClickPopPreSite(View view) {
		Integer position = (Integer) view.getTag();
		if (position == null)
			position = Integer.valueOf(0);
		// A missing tag falls back to position 0. Direction 0 asks navigateSite for the previous
		// site, and 1 for the next one.
		fragment.navigateSite(0, position);
	}

	public void onClickPopNextSite(View view) {
		Integer position = (Integer) view.getTag();
		if (position == null)
			position = Integer.valueOf(0);
		fragment.navigateSite(1, position);
	}
	
	/**
	 * Toggles the destination. For any marker other than the destination, a copy with id -3 and
	 * style 100 becomes the target; for the destination itself, the target and the current marker
	 * are removed. The result is saved under P_TARGET_POSITION, where an empty string means no
	 * target.
	 */
	public void onClickPopSetTarget(View v) {
		MyOverlayItem item = fragment.getCurrentItem();
		if (item == null)
			return;
		String str_point_info = "";
		if (item.id != -3) {
			MyOverlayItem targetItem = new MyOverlayItem();
			targetItem.id = -3;
			targetItem.latLng = item.latLng;
			targetItem.alt = item.alt;
			targetItem.lat = item.lat;
			targetItem.lon = item.lon;
			targetItem.markerStyle = 100;
			targetItem.content = "目的地：" + item.content;
			fragment.setTargetMarker(targetItem);
			str_point_info = targetItem.lat + "," + targetItem.lon + "," + targetItem.alt + "," + targetItem.content;
		} else {
			fragment.removeTargetMarker();
			fragment.removeCurrent();
		}

		settings.edit().putString(P_TARGET_POSITION, str_point_info).apply();

		closeLayoutInfo();
		fragment.invalidate();
	}
	
	/**
	 * Rebuilds the destination marker from the "lat,lon,alt,content" preference. An empty value
	 * returns at once, and a value too short or not numeric is logged and ignored.
	 */
	private void loadTargetMarker() {
		String point_info = settings.getString(P_TARGET_POSITION, "");
		if ("".equals(point_info))
			return;

        try{
            String[] point_strs = point_info.split(",");
            MyOverlayItem item = new MyOverlayItem();
            item.id = -3;
            item.alt = Double.parseDouble(point_strs[2]);
            item.lat = Double.parseDouble(point_strs[0]);
            item.lon = Double.parseDouble(point_strs[1]);
            item.markerStyle = 100;
            item.content = point_strs[3];
            item.tempType = 1;
            fragment.setTargetMarker(item);
        } catch (Exception e) {
            Log.e(LOG_TAG, "loadTargetMarker error.", e);
        }
	}

    public void onClickDistance(View v) {
        fragment.openDistance();
    }

    /**
     * A latitude of exactly 0 is taken to mean that there is no fix yet. The state cycles start to
     * pause and pause to start. From normal, the user continues an existing line or creates a new
     * one through TraceEditActivity, whose result arrives as request 103.
     */
    public void beginClick(View v) {
        if (MainFrmtActivity.latitude == 0) {
            Toast.makeText(getApplicationContext(), "请稍候，等待gps就绪...",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        final LatLng gp = fragment.getMainPoint();
        // Rebinds the field to the view that was clicked, which updateState then restyles.
        btnBegin = (Button) v;
        switch (mState) {
        case start:
            mState = STATE_CODE.pause;
            break;
        case normal:
            // loadTrace makes the first line it loads the current one, so a line that was only
            // opened for viewing also reaches this dialog.
            if (mTraceDbId != -1) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(this);
                builder.setTitle("已存在线路");
                builder.setItems(new String[] {"继续原线路", "重新开始追踪"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (which == 0) {
                                    // Continues the existing line from the current point, without
                                    // reset, so mMi grows by the gap from its last point.
                                    start(false, gp, null);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("id", 0);
                                    intent.putExtra("line_type", 1);
                                    intent.setClass(MapTraceHandActivity.this, TraceEditActivity.class);
                                    startActivityForResult(intent, 103);
                                }
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.create().show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", 0);
                intent.putExtra("line_type", 1);
                intent.setClass(this, TraceEditActivity.class);
                getActivity().startActivityForResult(intent, 103);
            }
            break;
        case pause:
            mState = STATE_CODE.start;
            break;
        default:
            break;
        }
        // Runs at once even while the dialog is open, so the normal branch keeps the start icon
        // until start() runs.
        updateState();
    }

    /**
     * Writes a "start" point for mTraceDbId and switches to recording. A new line resets length,
     * time and polyline; a continued one adds the straight gap from lineLastPoint. A branch's
     * beginPoint supplies the coordinates and becomes mMarkItem; otherwise the coordinates come
     * from the last fix. A database error clears mTraceDbId and leaves the state unchanged.
     */
    private void start(boolean isNew, final LatLng gp, MyOverlayItem beginPoint) {
        MyOverlayItem markItemStart = new MyOverlayItem(fragment
                .getLocalLatLngReverse(gp), "start");
        markItemStart.markerStyle = -1;
        if (beginPoint != null) {
            markItemStart.lat = beginPoint.lat;
            markItemStart.lon = beginPoint.lon;
            markItemStart.alt = beginPoint.alt;
        } else {
            markItemStart.lat = MainFrmtActivity.latitude;
            markItemStart.lon = MainFrmtActivity.longitude;
            markItemStart.alt = MainFrmtActivity.altitude;
        }
        markItemStart.time = MyConstants.SDF.format(new Date());
        markItemStart.content = "线路起点";
        try {
            if (isNew) {
                reset();
                lineFirstItem = markItemStart;
            } else {
                if(lineLastPoint != null){
                    // Example: mMi 500 and a gap of 120.6 m give 620.
                    mMi = (int) (mMi + DistanceUtil.getDistance(gp,
                        lineLastPoint));
                }

            }
            int newId = (int) LineDatabase.getInstance(getContext()).insertPoint(mTraceDbId, markItemStart);


            // Only a branch broadcasts here. For a new line, the start point reaches allMarkers
            // through lineFirstItem when the next broadcast arrives.
            if (beginPoint != null) {
                mMarkItem = beginPoint;
                Intent service = new Intent(ACTION_NAME);
                service.putExtra("id", newId);
                sendBroadcast(service);
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "save db error.", e);
            Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！",
                    Toast.LENGTH_LONG).show();
            mTraceDbId = -1;
            return;
        }

        mState = STATE_CODE.start;
        updateState();
        fragment.setCenter(gp);

        SharedPreferences settings =
                PreferenceManager.getDefaultSharedPreferences(this);
        // Saving the id lets the map-loaded callback resume this line after the activity is
        // recreated.
        settings.edit().putInt("P_TRACE_HAND_LINE_ID", mTraceDbId).apply();
        Toast.makeText(this, "开始线路测量", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the running length, restarts the clock and clears the drawn line before a new line
     * begins.
     */
    private void reset() {
        mMi = 0;
        mBeginTime = new Date();
        fragment.resetLine(true);
    }

    /**
     * Stopping runs on the thread pool through StopLine; the view is not used, and loadTrace calls
     * this with null.
     */
    public void stopClick(View v) {
    	new StopLine().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Closes or opens a segment on the line of the current marker, which also becomes mTraceDbId.
     * The item is inserted twice through TraceDBHelper; the second insert's id is broadcast, and
     * that item becomes mMarkItem. Any exception is swallowed, and the helper is always closed.
     */
    private void insertStartEnd(boolean isStart) {
        mTraceDbId = fragment.getCurrentItem().mid;
        LogUtils.i("xxx","-mTraceDbId->" + mTraceDbId);
        MyOverlayItem mItem = new MyOverlayItem(null, "line_s");
        mItem.markerStyle = -1;
        mItem.lat = MainFrmtActivity.latitude;
        mItem.lon = MainFrmtActivity.longitude;
        mItem.alt = MainFrmtActivity.altitude;
        mItem.time = MyConstants.SDF.format(new Date());
        mItem.content = isStart ? "线段起点" : "线段终点";

        TraceDBHelper dbHelper = new TraceDBHelper(this);
        try{
            dbHelper.insertPoint(mTraceDbId, mItem);
            if (isStart) {
                mItem.markerStyle = -1;
            } else {
                mItem.markerStyle = -2;
            }
            int newId = dbHelper.insertPoint(mTraceDbId, mItem);
            mMarkItem = mItem;
            Intent service = new Intent(ACTION_NAME);
            service.putExtra("id", newId);
            sendBroadcast(service);
            fragment.addMarker(mItem);
        } catch (Exception ex) {
        } finally {
        	dbHelper.close();
        }
    }
    
    /**
     * Loads all points of the line from LineDatabase and sums them.
     */
    private int sumLength(int mId) {
		final List<MyOverlayItem> listMarker = LineDatabase
			.getInstance(getContext())
			.getPointByMainId(mId);
		
		int istrLength = sumLength(listMarker);
        return istrLength;
    }

    /**
     * Sums the straight distances between consecutive points, each rounded to 2 places, then
     * truncates the total. A "line_e" followed by "line_s" adds nothing. Example: 10.004 m and
     * 20.5 m give 10.0 + 20.5 = 30.5, which returns 30. A null or single-item list returns 0.
     */
    private int sumLength(List<MyOverlayItem> listMarker) {
        float fTotalLength = 0;
        int istrLength;
        MyOverlayItem preItem = null;
        if (listMarker != null) {
            for (MyOverlayItem item : listMarker) {
                if (preItem != null) {
                	if (preItem.pType.equals("line_e") && 
                			item.pType.equals("line_s")) {
                		continue;
					} else {
						try{
	                    	float[] result = new float[1];
	                        Location.distanceBetween(preItem.lat, preItem.lon,
	                                item.lat, item.lon, result);
	                        fTotalLength = (float) (fTotalLength + StringTools
	                                .nround(result[0], 2));
	                    } catch (Exception ex) {
	                    	Log.e(LOG_TAG, "计算距离错误。"
	    							+ "preItem.lat=" + preItem.lat 
	    							+ ", preItem.lon=" + preItem.lon
	    							+ ", item.lat=" + item.lat
	    							+ ", item.lon=" + item.lon
	    							, ex);
	                    }
					}
                }
                // Updated after a skipped gap too, so the next segment is measured from the
                // "line_s" point.
                preItem = item;
            }
        }

        istrLength = (int) fTotalLength;
        return istrLength;
    }

    /**
     * Computes the length from the line's start to the tapped point off the UI thread and writes
     * it into the popup.
     */
    private class SumLengthTask extends AsyncTask<Integer, Void, Integer> {
    	
    	/**
    	 * Looked up when the task is created on the UI thread, so the background work never
    	 * touches the view.
    	 */
    	TextView tvDistance = (TextView) layoutInfo.findViewById(R.id.txtDistance);

		@Override
		protected void onPreExecute() {
			tvDistance.setVisibility(View.VISIBLE);
			tvDistance.setText("正在计算...");
			super.onPreExecute();
		}
    	
		@Override
		protected Integer doInBackground(Integer... args) {
			int istrLength = 0;
			// Fewer than two arguments returns 0, and the label then shows 0 metres.
			if (args != null && args.length > 1) {
				
				int position = args[0];
				int mID = args[1];

                List<MyOverlayItem> listMarker = LineDatabase
                        .getInstance(getContext())
                        .getPointByMainId(mID, position);

        		istrLength = sumLength(listMarker);
			}
    		return istrLength;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
		    if (result == null) {
		        Log.w(LOG_TAG, "result is null. ");
            } else {
                String strLen = "距开始点：" + result + "米";
                tvDistance.setText(strLen);
                Log.d(LOG_TAG, "strLen=" + strLen);
            }
			super.onPostExecute(result);
		}
    }
    
    /**
     * The chosen line ids come back as request 102.
     */
    public void showListClick(View view) {
        CommonActivity.startPageByTraceHandList(getActivity(), 102);
    }

    /**
     * Finds the views and binds the marker-name toggle, whose selected state mirrors
     * AppPreferences. A tap flips it, saves it, updates the map and toggles llExpend through
     * onClickExpend.
     */
    private void initViews() {
        layoutInfo = findViewById(R.id.rlayoutButtom);
        btnBegin = (Button) findViewById(R.id.btnBegin);
        btnAddSite = (Button) findViewById(R.id.btnAddSite);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        txtTime = (TextView) findViewById(R.id.txtTime);

        txtState = (TextView) findViewById(R.id.txtState);
        txtLoc = (TextView) findViewById(R.id.txtLoc);
        txtMi = (TextView) findViewById(R.id.txtMi);
        
        llExpend = (LinearLayout) findViewById(R.id.lay_expend);
        tvMarkerNameStatus = (TextView) findViewById(R.id.tv_marker_name_status);

        boolean isShowName = AppPreferences.isShowMarkerName();
        Log.d(LOG_TAG, "isShowMarkerName " + isShowName);
        tvMarkerNameStatus.setSelected(isShowName);
        tvMarkerNameStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShowName = !tvMarkerNameStatus.isSelected();
                Log.d(LOG_TAG, "tvMarkerNameStatus onClicked isShowMarkerName = " + isShowName);
                AppPreferences.saveShowMarkerName(isShowName);
                tvMarkerNameStatus.setSelected(isShowName);
                fragment.showMarkersName(isShowName);
                onClickExpend(null);
            }
        });
    }
    
    /**
     * Removes every text label and redraws one per consecutive point pair of each line in
     * allMarkers. mMi does not change because the returned lengths are ignored.
     */
    private void addLineText() {
    	fragment.removeAllTextOverlay();
		
    	Set<Map.Entry<Integer, List<MyOverlayItem>>> set = allMarkers.entrySet();
    	if (set == null) {
			return;
		}
    	
    	for (Map.Entry<Integer, List<MyOverlayItem>> entry : set) {
			List<MyOverlayItem> markers = entry.getValue();
			if (markers == null || markers.size() < 2) {
				continue;
			}
			
			for (int i = 0; i < markers.size() - 1; i++) {
				addTextMarker(markers.get(i), markers.get(i + 1));
			}
		}
	}

    /**
     * Runs on the main looper and ignores messages after the activity is destroyed. Message 0 is
     * the status refresh, and message 1 carries a LatLng to recentre on, sent later by loadTrace.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if(isDestroyed()) return;

            if (msg.what == 0) {
                // Periodic refresh of the status panel
                mHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                // The next tick is already queued, so an exception during the update only skips
                // this round. A null fragment cancels the loop instead.
                try {
                    if (fragment == null) {
                        mHandler.removeMessages(0);
                        Log.w(LOG_TAG, "mHandler fragment is null..error.");
                        return;
                    }
                    mLineCount = fragment.getLineCount();
                    updateInfo();
                    fragment.drawTargetLine();
                } catch (Exception e) {
                	Log.w(LOG_TAG, "update info error." , e );
                }
            } else if (msg.what == 1){
                LatLng gp = (LatLng)msg.obj;
                if (gp != null) {
                    fragment.setCenter(gp);
                }
            }
        }
    };

    /**
     * Fewer than 2 counted satellites shows the connecting text in the normal and start states.
     * The length is whole metres below 1000 and km to 3 places from 1000 up, so 1234 shows as
     * 1.234km.
     */
    protected void updateInfo() {
        txtNumber.setText("" + (MainFrmtActivity.useTotal));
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

        String strLen = mMi + "m";
        if (mMi >= 1000) {
            double fMi = mMi;
            strLen = StringTools.nround(fMi / 1000, 3) + "km";
        }
        txtMi.setText(strLen);

        txtLoc.setText(String.format("%s,%s,%.2f",
                GPSFormatUtil.formatGPS(MainFrmtActivity.latitude),
                GPSFormatUtil.formatGPS(MainFrmtActivity.longitude),
                MainFrmtActivity.altitude));
        if (mBeginTime != null && mState != STATE_CODE.normal) {
            txtTime.setText(StringTools.getHMS(mBeginTime, new Date()));
        }

    }

    /**
     * Only the start state follows the location and shows the add-site button. Pause and normal
     * differ only in the icon on the begin button.
     */
    private void updateState() {
        switch (mState) {
        case start: {
            btnBegin.setBackgroundResource(R.drawable.selector_track_pause);
            fragment.setLocationModeIsFollowing(true);
            btnAddSite.setVisibility(View.VISIBLE);
            break;
        }
        case normal: {
            btnBegin.setBackgroundResource(R.drawable.selector_track_start);
            fragment.setLocationModeIsFollowing(false);
            btnAddSite.setVisibility(View.GONE);
            break;
        }
        case pause: {
            btnBegin.setBackgroundResource(R.drawable.selector_track_goon);
            fragment.setLocationModeIsFollowing(false);
            btnAddSite.setVisibility(View.GONE);
            break;
        }
        default:
            break;
        }
    }
    
    /**
     * Draws one saved line and records its points in allMarkers. When no line is current, this one
     * becomes current, and only the current line sets lineLastPoint, mMi, the begin time and the
     * recentring. Any exception clears the current line, saves -1 and stops MapTraceService.
     */
    private void loadTrace(int mId){
    	if (mTraceDbId == -1) {
            mTraceDbId = mId;
        }
        try {
        	final TraceMain tm = LineDatabase
				.getInstance(getContext())
				.getMainById(mId);
            mainLineColor = tm.color;
            final List<MyOverlayItem> listMarker = LineDatabase
					.getInstance(getContext())
					.getPointByMainId(mId);
        	Log.d(LOG_TAG, "tm.id" + tm.id
                	+",tm.memo="+tm.memo
                	+",tm.beginTime="+tm.beginTime
                	+",tm.endTime="+tm.endTime
                	+",tm.mi="+tm.mi);

        	// A main record with id 0 is treated as a missing line: tracking is stopped and the
        	// user is told.
        	if (tm.id == 0) {
                mTraceDbId = -1;
        		Log.d(LOG_TAG, "tm.id=0, 加载线路信息异常");
                stopClick(null);
                Toast.makeText(this, "加载线路信息异常,线路不存在！",
                        Toast.LENGTH_SHORT).show();
        		return;
			}
            boolean isCurent = (mTraceDbId == mId);
            if (listMarker != null && listMarker.size() > 0  && isCurent) {
                lineLastPoint = fragment.getLocalLatLng((listMarker
                        .get(listMarker.size() - 1)).latLng);
            }

            fragment.setLinePoints(listMarker, mId, isCurent, false, mainLineColor, 1);
            addMarker(mId, listMarker);

            if (isCurent){
                
                try {
                    // The stored length is text. When it is missing, does not parse or is 0, it is
                    // recomputed from the points on a separate thread, and that thread writes mMi
                    // when it finishes.
                    mMi = Integer.parseInt(tm.mi);
                } catch (Exception ex) {
                    mMi = 0;
                }    
                
                if (mMi == 0) {
                	new Thread() {
                		@Override
                		public void run() {
                			mMi = sumLength(listMarker);	
                			
                		}
                	}.start();
                    
                }
                 
                
                try {
                	// The begin time is parsed for the live clock; when an end time also exists,
                	// the fixed duration between the two stored strings is shown. Parse errors are
                	// only logged.
                	if (tm.beginTime != null && !tm.beginTime.equals("")) {
					    mBeginTime = StringTools.sdf_full.parse(tm.beginTime);
					
                	    if (tm.endTime != null && !tm.endTime.equals("")) {
					   	    String stime = StringTools.getHMS(tm.beginTime, tm.endTime);
						    txtTime.setText(stime);

					   	    double aLow = (listMarker
					   			    .get(listMarker.size() - 1)).alt;
					   	    double aStop = listMarker.get(0).alt;
					   	    Date time1 = MyConstants.SDF.parse(tm.beginTime);
					   	    long tTotal = (MyConstants.SDF.parse(tm.endTime).getTime() - time1
							    .getTime()) / 1000;

					    }
                	}
                } catch (Exception e) {
                	Log.w(LOG_TAG, "解析历史线路时间错误.", e);
                }

                
                // Centres now and again after 1.5 s through message 1, so the view ends on the
                // last point even if the map moves in between.
                if (lineLastPoint != null && mIsLocLast) {
                	fragment.setCenter(lineLastPoint);
                    Message msg = mHandler.obtainMessage(1, lineLastPoint);
                    mHandler.sendMessageDelayed(msg, 1500);
				}

            }
        } catch (Exception e) {
        	Log.e(LOG_TAG, "加载历史线路异常.", e);
            mTraceDbId = -1;
            SharedPreferences settings =
                    PreferenceManager.getDefaultSharedPreferences(this);
            settings.edit().putInt("P_TRACE_HAND_LINE_ID", mTraceDbId).apply();
            Toast.makeText(this, "抱歉，加载历史线路出错。" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
            Intent service = new Intent();
            service.setClass(this, MapTraceService.class);
            stopService(service);
        }
    }



    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Item 2 opens ContentActivity and item 3 opens the offline map, both tagged as trace. Every
     * path returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
		case 2:
			intent.putExtra("INT_type", "INT_TYPE_TRACE");
        	intent.setClass(this, ContentActivity.class);
        	startActivity(intent);
			break;
		case 3:
			intent.putExtra("INT_type", "INT_TYPE_TRACE");
			intent.setClass(this, OfflineMapActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
        return false;
    }
    
    public void onClickPopShowNavClick(View view) {
    	fragment.startNavi();
    } 
    
    /**
     * An id of 0 or less is treated as a point not yet saved, so it opens SiteAddActivity (request
     * 100), with type 1 while a line is recording or paused. A saved point opens PointInfoActivity
     * (request 101) with its tempType.
     */
    public void onClickPopViewDetail(View view) {
        MyOverlayItem markItem = fragment.getCurrentItem();
        if (markItem == null)
            return;
		int id = markItem.id;
		Intent intent = new Intent();
		if (id <= 0) {
			mMarkItem = markItem;

			markItem.time = MyConstants.SDF.format(new Date());
			int type = 0;
			if (mState == STATE_CODE.start || mState == STATE_CODE.pause) {
				type = 1;
			}
			intent.putExtra("lineId", mTraceDbId);
			intent.putExtra("type", type);
			intent.setClass(this, SiteAddActivity.class);
			intent.putExtra("editLocation", markItem.getLocation());
			intent.putExtra("editName", markItem.content);
			startActivityForResult(intent, 100);
		} else {
			intent.putExtra("id", id);
			intent.putExtra("type", markItem.tempType);
			intent.setClass(getActivity(), PointInfoActivity.class);
			startActivityForResult(intent, 101);
		}
		layoutInfo.setVisibility(View.GONE);
    }

    /**
     * After confirmation, an active line first gets a segment end, and then start(false, ...)
     * begins from the selected marker with that marker as its start point.
     */
    public void onClickBranch(View v) {
        ListDialog dialog = new ListDialog.Builder()
                .setTitle("支线")
                .setMessage("是否以当前标记为起点测量一条新线路？")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .create();
        dialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void status(boolean right) {
                layoutInfo.setVisibility(View.GONE);
                if (right) {
                    if (mState != STATE_CODE.normal) {
                        insertStartEnd(false);
                    }
                    MyOverlayItem markItem = fragment.getCurrentItem();
                    if (markItem == null)
                        return;
                    LogUtils.i("xxx","-lat->" + markItem.latLng.latitude + "-lon->" + markItem.latLng.longitude
                            + "-lon1->" + markItem.lon);
                    start(false, markItem.latLng, markItem);
                }
            }
            @Override
            public void clickItem(int position) {

            }
        });

        dialog.show(getSupportFragmentManager(), "branch");
    }
    
    public void onClickPopShowShareSite(View view) {
    	pd = ProgressDialog.show(this, null, "正在获取分享数据，请稍候...", true, true);
		MyOverlayItem item = fragment.getCurrentItem();
		if (item == null) {
            pd.dismiss();
            return;
        }
		// The coordinates are converted with GpsCorrect before the link is built, and the link
		// puts lls[1] before lls[0].
		double[] lls = GpsCorrect.transform(item.lat, item.lon);
        String surl = "https://uri.amap.com/marker?position=" + lls[1] + ","
                + lls[0];

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT,
                "您的朋友通过'GPS工具箱'与您分享一个位置: " + item.content + " " + surl);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, "将短串分享到"));
		pd.dismiss();
    }
    
    /**
     * The menu is built once per activity. Its labels follow the marker selected the first time,
     * later calls reuse it, and each tap reads the current marker again.
     */
    public void onClickPopMore(View view) {
    	if (popMenu == null){
    		String[] texts = new String[] { "扫描寻迹", "删除标记", "分享" };
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            if (item.tempType == 1){
                texts = new String[] { "扫描寻迹", "清除", "分享" };
            }
            int[] imageResource = new int[] { R.drawable.ic_dlg_scan, 
            		R.drawable.ic_dlg_del, R.drawable.funicon_share_tab_hl};
            int width = 190;
    		int height = 140;
    		popMenu = new PopMenu(this, texts, imageResource,
    				width, height,  new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long arg3) {
					Intent intent = new Intent();
					switch (position) {
					case 0:
                        MyOverlayItem item = fragment.getCurrentItem();
                        intent.putExtra("INT_LOCATION", item.getLocation());
						intent.putExtra("INT_NAME",item.content);
						intent.putExtra("INT_IMG",item.photoPath);
						intent.setClass(MapTraceHandActivity.this,
								ScanActivity.class);
						startActivity(intent);
						layoutInfo.setVisibility(View.GONE);
						break;
					case 1:
						deleteNow();
						break;
					case 2:
						onClickPopShowShareSite(null);
						break;
					default:
						break;
					}
                    if (popMenu != null)
                        popMenu.dismiss();
				}
			});
    	}
    	popMenu.showAsDropDown(view);
    }
    
    /**
     * Hides the point in LineDatabase unless its id is -1. For the destination (tempType 1, id
     * -3), it also clears the stored target through onClickPopSetTarget.
     */
    private void deleteNow() {
        MyOverlayItem markItem = fragment.getCurrentItem();
        if (markItem == null)
            return;
        if (markItem.id != -1) {
            LineDatabase.getInstance(getContext())
                    .changeHideLinePoint(markItem.id, true);
        }

        if (markItem.tempType == 1 && markItem.id == -3) {
            onClickPopSetTarget(null);
        }

        fragment.removeCurrent();
        layoutInfo.setVisibility(View.GONE);
    }
    
    /**
     * Ends the current line in the background: it stores a "line_e" point, draws it, recomputes
     * the length from the database, and saves the end time and length on the main record.
     */
    private class StopLine extends
            AsyncTask<Void, String, Boolean> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(MapTraceHandActivity.this, null,
                    "重新核对线路长度，请稍候...");
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean rs = true;
            // With no line open, nothing is written and the result stays true.
            if (mState != STATE_CODE.normal
                    && mTraceDbId != -1) {
                int newId;
                try {

                    LatLng fp = fragment.getMainPoint();
                    mMarkItem = new MyOverlayItem(fp, "line_e");
                    mMarkItem.markerStyle = -2;
                    mMarkItem.lat = MainFrmtActivity.latitude;
                    mMarkItem.lon = MainFrmtActivity.longitude;
                    mMarkItem.alt = MainFrmtActivity.altitude;
                    mMarkItem.time = MyConstants.SDF.format(new Date());
                    mMarkItem.content = "线路终点";
                    newId = (int) LineDatabase.getInstance(getContext())
							.insertPoint(
									mTraceDbId, mMarkItem);
                    // Copied to a final local so the UI-thread runnable draws this end point even
                    // if mMarkItem is replaced before it runs.
                    final MyOverlayItem endItem = mMarkItem;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.addMarker(endItem);
                        }
                    });
                    int sumLength = sumLength(mTraceDbId);
                    mMi = sumLength;
                    LineDatabase.getInstance(getContext()).updateMain(
								mTraceDbId, null, mMarkItem.time, null, mMi + "", 0, null);
                    

                    // mMarkItem is still the end point, so the receiver appends it to allMarkers
                    // and the polyline.
                    Intent service = new Intent(ACTION_NAME);
                    service.putExtra("id", newId);
                    sendBroadcast(service);
                } catch (Exception ex) {
                    rs = false;
                    Log.d(LOG_TAG, "save db error.", ex);
                }
            }
            return rs;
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

        	
            // The state is reset and the stored id cleared whether or not saving worked, so a
            // failed stop does not come back as an active line.
            mState = STATE_CODE.normal;
            SharedPreferences settings =
                    PreferenceManager.getDefaultSharedPreferences(
                            MapTraceHandActivity.this);
            settings.edit().putInt("P_TRACE_HAND_LINE_ID", -1).apply();
            updateState();
            if (result) {
                Toast.makeText(MapTraceHandActivity.this, "停止线路测量",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(
                        MapTraceHandActivity.this,
                        "抱歉，线路数据出错，请重启应用再试！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The first broadcast for a line seeds its list with lineFirstItem and mMarkItem and redraws
     * the whole line. Later broadcasts append mMarkItem as one more polyline point and label.
     * latLng is rebuilt from the raw lat and lon each time.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_NAME)) {
                Log.d(LOG_TAG, "BroadcastReceiver point line id=" + intent
                        .getIntExtra("id", 0));
                if (getMarkers(mTraceDbId) == null) {
                	Log.i(LOG_TAG, "--创建线路--");
                    if (lineFirstItem != null){
                        lineFirstItem.latLng = new LatLng(lineFirstItem.lat,
								lineFirstItem.lon);
                        addMarker(mTraceDbId, lineFirstItem);
                    }
                    if (mMarkItem != null) {
                        mMarkItem.latLng = new LatLng(mMarkItem.lat,
								mMarkItem.lon);
                        addMarker(mTraceDbId, mMarkItem);
						// On Gaode maps, the new point is also added to the live polyline.
						if(mMapType == MapType.GaodeMap || mMapType == MapType.GaodeSatellite)
                        	fragment.addLinePoint(fragment.getLocalLatLng(
                                    new LatLng(mMarkItem.lat, mMarkItem.lon)
                            ), mTraceDbId, mainLineColor);
                    }

                    fragment.setLinePoints(getMarkers(mTraceDbId),
                            mTraceDbId, true, false, mainLineColor, 1);
                } else {
                	Log.i(LOG_TAG, "--添加线路点--");
                    if (mMarkItem != null) {
                        fragment.addLinePoint(fragment.getLocalLatLng(
                                new LatLng(mMarkItem.lat, mMarkItem.lon)
                                ), mTraceDbId, mainLineColor);
                        addMarker(mTraceDbId, mMarkItem);
                    }
                }
                fragment.invalidate();
            }
        }
    };

    /**
     * Always stops the refresh loop and the receiver. Line id, length and saved id are cleared
     * only when nothing is being recorded, so a running line can be resumed.
     */
    private void release() {
        unregisterReceiver(mBroadcastReceiver);
        mLineCount = 0;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (mState == STATE_CODE.normal) {
            mTraceDbId = -1;
            mMi = 0;
            SharedPreferences settings =
                    PreferenceManager.getDefaultSharedPreferences(this);
            settings.edit().putInt("P_TRACE_HAND_LINE_ID", mTraceDbId).apply();
            Log.d(LOG_TAG, "release  完全退出。。。。。。。");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(LOG_TAG, " -----onActivityResult ---" + requestCode);

        // The share helper sees every result before the result code is checked.
        share.sso(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 100) {
            if (mMarkItem == null) {
                Toast.makeText(this, "无效标记,请重试！", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (mTraceDbId == -1)
                return;

            // sloc is "lat,lon" with an optional third altitude field; without it the altitude is
            // 0.
            String sloc = data.getStringExtra("sloc");
            String name = data.getStringExtra("name");
            String imgPaths = data.getStringExtra("imgPaths");

            int id = data.getIntExtra("id", 0);
            int markerStyle = data.getIntExtra("markerStyle", 0);
            String[] vl = sloc.split(",");
            double dlat = Double.parseDouble(vl[0]);
            double dlon = Double.parseDouble(vl[1]);
            double dalt = 0;
            if (vl.length > 2) {
                dalt = Double.parseDouble(vl[2]);
            }
            mMarkItem.id = id;
            mMarkItem.lat = dlat;
            mMarkItem.lon = dlon;
            mMarkItem.alt = dalt;
            mMarkItem.content = name;
            mMarkItem.photoPath = imgPaths;
            mMarkItem.desc = data.getStringExtra("desc");
            mMarkItem.markerStyle = markerStyle;
            try {
                Intent service = new Intent(ACTION_NAME);
                service.putExtra("id", id);
                sendBroadcast(service);
                Toast.makeText(this, "添加线路点成功！",
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d(LOG_TAG, "save db error.", e);
                Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！",
                        Toast.LENGTH_LONG).show();
                return;
            }
            // The saved site also goes onto the map as a normal marker, after the broadcast that
            // adds it to the line.
            fragment.addMarker(mMarkItem);
        }else if (requestCode == 101) {
            MyOverlayItem markItem = fragment.getCurrentItem();
			if (markItem == null) {
				return;
			}
            // Refreshes a saved marker from its source: line points (tempType 1) are reloaded from
            // LineDatabase, and other sites copy name, description, photo and style from DBHelper.
            if (markItem.id > 0) {
                
                if (1 == markItem.tempType) {

					markItem = LineDatabase
							.getInstance(getContext())
							.getLinePointById(
									markItem.id);
					markItem.tempType = 1;
				} else {
					DBHelper dbHelper = new DBHelper(getContext());
					MyOverlayItem myItem = dbHelper
							.queryMyOverlayItemById(markItem.id);
					dbHelper.close();

					markItem.content = myItem.content;
					markItem.desc = myItem.desc;
					markItem.photoPath = myItem.photoPath;
					
					markItem.markerStyle = myItem.markerStyle;
				}
                
            }
            fragment.updateCurrent(markItem);
            closeLayoutInfo();
        } else if (requestCode == 102) {
            if (UserManager.getInstance(com.lib.commui.nova.util.Utils.getContext()).isShowLocalLimitDialog()) {
                dialogHelper.showLocalDataLimitDialog(getContext());
                return;
            }
            Log.d(LOG_TAG, "onActivityResult 加载历史线路id=");

            if (data != null){
                if (data.getIntegerArrayListExtra("ids") != null) {
                    List<Integer> tmpids = data.getIntegerArrayListExtra("ids");
                    isHideLineMarker = false;
                    for (int mId : tmpids) {
                        Log.d(LOG_TAG, "onActivityResult 加载历史线路id="
                                + mId);
                        if (mId != 0 && mId != mTraceDbId) {
                            loadTrace(mId);
                        }
                    }
                }
            }
        } else if (requestCode == 103) {
            // A missing line_id gives 0, which start() then uses as the line id.
            mTraceDbId = data.getIntExtra("line_id", 0);
            mainLineColor = data.getIntExtra("mainLineColor", 0);
            LatLng gp = fragment.getMainPoint();
            start(true, gp, null);
            setResult(RESULT_OK);
		}
        else if (requestCode == 104){
            MapType newMapType = MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
            // A type that needs the other fragment class closes the measuring tools and rebuilds
            // the map while keeping centre and zoom. Otherwise the current fragment switches type
            // in place.
            if(fragment.isChangeFragment(newMapType)){
                fragment.closeDistance();
                fragment.closeDistanceArea();
                initMap(null, false);
            }else{
                fragment.changeMapType(data);
            }
        }else if(requestCode == 110){
            int id = data.getIntExtra("id", 0);
            int markerStyle = data.getIntExtra("markerStyle", 0);
            String imgPaths = data.getStringExtra("imgPaths");
            MyOverlayItem markItem = fragment.getCurrentItem();
            if(markItem == null){
                return;
            }
            markItem.id = id;
            markItem.markerStyle = markerStyle;
            markItem.photoPath = imgPaths;
            fragment.updateCurrent(markItem);
        }
    }

    @Override
    public void onBackPressed() {
      	// Back first closes the marker popup, and only a second press leaves the screen.
      	if (layoutInfo.getVisibility() == View.VISIBLE) {
    		closeLayoutInfo();
    		return;
    	}
    	super.onBackPressed(); 
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        // dataMigration sets the flag itself, so later resumes skip it.
        if (!isMigration) {
            dataMigration();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    	
    }
    
    @Override
    protected void onDestroy() {
        // Runs before super so the receiver is unregistered and the handler loop stopped while the
        // activity still exists.
        release();
        super.onDestroy();
    }
}
