/*
 * Drives the line-trace panel of a map page. It inflates the panel on demand and runs a
 * normal/start/pause state machine kept in static fields of MapTraceActivity. It writes segment
 * and line start/end points to the trace database and starts or stops MapTraceService, whose
 * position broadcasts the receiver draws on the map while a Handler loop refreshes the readout
 * every 3 s. A new line goes through TraceEditActivity and comes back through onActivityResult,
 * and stopping runs StopLine, which recomputes the length from the stored points. showView must
 * run first, since it is the only place mContext and the views are set.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.TraceListActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.service.MapTraceService;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.XLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineTraceViewHelper {

    private static final String TAG = LineTraceViewHelper.class.getSimpleName();
    /**
     * Message code for the periodic readout refresh; it is the only code the handler acts on.
     */
    private static final int WHAT_UPDATE_VIEW = 0;
    private XMapFragment mPageFragment;
    /**
     * Map interface taken from the page fragment when the helper is built; every marker, line and
     * camera call goes through it.
     */
    private IMapActivity mMapFragment;
    private View rootView;
    private TextView txtNumber, txtTime, txtState, txtLoc, txtMi, moreKmh, moreLatLon, moreKmhAvg, moreAlt, moreCount, moreAltVal, moreLen, moreTime;
    private CheckBox checkBoxShowName;
    private Button btnBegin;
    private Context mContext;
    /**
     * Start of the elapsed-time and average-speed readouts; reset sets it, and while it is null
     * those readouts are left untouched.
     */
    private Date mBeginTime;
    private View layMoreTop, layMoreButtom;
    /**
     * First point of a line begun with start(true), kept so the detailed view can show the
     * altitude climbed since then.
     */
    private MyOverlayItem lineFirstItem;
    private LatLng lineLastPoint;
    private MyOverlayItem mMarkItem;
    /**
     * Line colour returned by the trace editor and passed with each broadcast point to
     * addLinePoint; 0 until an editor result arrives.
     */
    private int mainLineColor = 0;
    /**
     * Read once from preferences in the constructor. When true, each start or end point is also
     * stored as a "p" marker item and drawn on the map.
     */
    private boolean isSaveStartEnd;

    public LineTraceViewHelper(XMapFragment pageFragment) {
        mPageFragment = pageFragment;
        mMapFragment = pageFragment.mMapFragment;
        isSaveStartEnd = AppPreferences.isSaveTraceStartEnd();
    }

    /**
     * Inflates the stub only on the first call, so later calls just make the same views visible
     * again.
     */
    public void showView(ViewStub viewStub) {
        if (rootView == null) {
            rootView = viewStub.inflate();
            mContext = rootView.getContext();
            initViews();
        }
        rootView.setVisibility(View.VISIBLE);
        // The refresh loop and receiver are started only from the idle state; in start or pause
        // they are still running from before, since hideView leaves them on while tracing.
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.normal) {
            mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_VIEW, 1000);
            registerReceiver();
        }
    }

    /**
     * Hiding while tracing only pauses and closes the current segment, so the trace survives.
     * Hiding while idle tears everything down: service, distance, line, statics, refresh loop and
     * receiver.
     */
    public void hideView() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.start) {
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.pause;
            insertStartEnd(false);
            this.updateState();
        } else if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.normal) {
            Intent intent = new Intent();
            intent.setClass(mContext, MapTraceService.class);
            mContext.stopService(intent);
            reset();
            // onDestroy skips the handler and receiver when the state is already normal, so they
            // are cleared explicitly below.
            onDestroy();
            this.updateState();
            mHandler.removeCallbacksAndMessages(null);
            unRegisterReceiver();
        }
    }

    /**
     * Same two-way handling as hideView, minus changing the panel's visibility.
     */
    public void stop() {
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.start) {
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.pause;
            insertStartEnd(false);
            this.updateState();
        } else if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.normal) {
            Intent intent = new Intent();
            intent.setClass(mContext, MapTraceService.class);
            mContext.stopService(intent);
            reset();
            onDestroy();
            this.updateState();
            mHandler.removeCallbacksAndMessages(null);
            unRegisterReceiver();
        }
    }

    private void initViews() {
        btnBegin = (Button) rootView.findViewById(R.id.btnBegin);
        txtNumber = (TextView) rootView.findViewById(R.id.txtNumber);
        txtTime = (TextView) rootView.findViewById(R.id.txtTime);
        txtState = (TextView) rootView.findViewById(R.id.txtState);
        txtLoc = (TextView) rootView.findViewById(R.id.txtLoc);
        txtMi = (TextView) rootView.findViewById(R.id.txtMi);

        moreKmh = (TextView) rootView.findViewById(R.id.moreKmh);
        moreKmhAvg = (TextView) rootView.findViewById(R.id.moreKmhAvg);
        moreAlt = (TextView) rootView.findViewById(R.id.moreAlt);
        moreCount = (TextView) rootView.findViewById(R.id.moreCount);
        moreAltVal = (TextView) rootView.findViewById(R.id.moreAltVal);
        moreLen = (TextView) rootView.findViewById(R.id.moreLen);
        moreTime = (TextView) rootView.findViewById(R.id.moreTime);
        moreLatLon = (TextView) rootView.findViewById(R.id.moreLatLon);


        layMoreButtom = rootView.findViewById(R.id.layMoreButtom);
        layMoreTop = rootView.findViewById(R.id.layMoreTop);

        // Each button forwards to a private handler; the begin button's meaning depends on the
        // current state, see beginClick.
        btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginClick();
            }
        });
        rootView.findViewById(R.id.btnStop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stopClick();
            }
        });
        rootView.findViewById(R.id.imgBtnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMore();
            }
        });

        rootView.findViewById(R.id.iv_line_trace_add_site).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddSite();
            }
        });
        rootView.findViewById(R.id.btn_history_line_trace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLineTraceHistory();
            }
        });
    }

    /**
     * Only results with RESULT_OK and request code 1102 are acted on. That code is the trace
     * editor opened by beginClick; the result carries the new line's database id and colour, and a
     * fresh line is started at the map's current point. Other codes, such as 102 from the history
     * list, are ignored here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.d(TAG, "handle onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1102) {
            MapTraceActivity.mTraceDbId = data.getIntExtra("line_id", 0);
            mainLineColor = data.getIntExtra("mainLineColor", 0);
            start(true, mMapFragment.getMainPoint());
        }
    }

    public void showLineTraceHistory() {
        Intent intent = new Intent();
        intent.setClass(mContext, TraceListActivity.class);
        mPageFragment.startActivityForResult(intent, 102);
    }

    /**
     * Swaps the summary rows (layTop1/layTop2) for the detailed rows, with slide-in animations on
     * the way in. The refresh loop checks layMoreTop's visibility to pick updateInfo or
     * updateInfoMore.
     */
    private void onClickMore() {
        View layTop1 = rootView.findViewById(R.id.layTop1);
        View layTop2 = rootView.findViewById(R.id.layTop2);
        if (layMoreTop.getVisibility() == View.GONE) {
            layMoreTop.setVisibility(View.VISIBLE);
            layMoreButtom.setVisibility(View.VISIBLE);
            layTop1.setVisibility(View.GONE);
            layTop2.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.in_from_top);
            layMoreTop.setAnimation(anim);
            anim.startNow();
            Animation anim2 = AnimationUtils.loadAnimation(mContext, R.anim.in_from_buttom);
            layMoreButtom.setAnimation(anim2);
            anim2.startNow();

        } else {
            layMoreTop.setVisibility(View.GONE);
            layMoreButtom.setVisibility(View.GONE);
            layTop1.setVisibility(View.VISIBLE);
            layTop2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A site needs both a GPS fix from GpsService and a map point. While a line is running or
     * paused the site is typed 1 and tied to the current line id; otherwise it is typed 0. The
     * location extra is "lat,lon,alt", e.g. "30.5,114.3,20.0".
     */
    private void onClickAddSite() {
        LatLng gp = mMapFragment.getMainPoint();
        if (GpsService.location == null || gp == null) {
            ToastUtils.showToast("抱歉，等待卫星连接，请稍候再试");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, SiteAddActivity.class);

        if (!TextUtils.isEmpty(GpsService.locAddress)) {
            intent.putExtra("editName", GpsService.locAddress);
        }
        int type = 0;
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.start ||
                MapTraceActivity.mState == MapTraceActivity.STATE_CODE.pause) {//线路追踪
            type = 1;
        }

        intent.putExtra("lineId", MapTraceActivity.mTraceDbId);
        intent.putExtra("type", type);
        intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        mPageFragment.startActivityForResult(intent, 101);
    }

    /**
     * The service is stopped first so no more points arrive. StopLine then finalises the trace on
     * a worker thread.
     */
    private void stopClick() {
        Intent intent = new Intent();
        intent.setClass(mContext, MapTraceService.class);
        mContext.stopService(intent);

        new StopLine().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A latitude of exactly 0 is taken to mean no fix yet.
     */
    private void beginClick() {
        LatLng gp;
        if (MainFrmtActivity.latitude == 0) {
            ToastUtils.showToast("请稍候，等待gps就绪...");
            return;
        }
        gp = mMapFragment.getMainPoint();
        switch (MapTraceActivity.mState) {
            // An id of -1 means no line exists, so the editor is opened to create one; its result
            // arrives through onActivityResult. Otherwise the user can continue the existing line
            // or create a new one.
            case normal:
                if (MapTraceActivity.mTraceDbId == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", 0);
                    intent.putExtra("showDelete", false);
                    intent.setClass(mContext, TraceEditActivity.class);
                    mPageFragment.startActivityForResult(intent, 1102);
                } else {
                    final LatLng gp2 = gp;
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("已存在线路");
                    builder.setItems(new String[]{"继续原线路", "重新开始追踪"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                start(false, gp2);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", 0);
                                intent.putExtra("showDelete", false);
                                intent.setClass(mContext, TraceEditActivity.class);
                                mPageFragment.startActivityForResult(intent, 1102);
                            }
                        }
                    }).setNegativeButton("取消", null);
                    builder.create().show();
                }
                break;
            // Resuming writes a segment start point, so the gap while paused is not counted as
            // distance; see sumLength.
            case pause:
                insertStartEnd(true);
                MapTraceActivity.mState = MapTraceActivity.STATE_CODE.start;
                break;
            // Pausing writes a segment end point, which breaks the line in sumLength.
            case start:
                MapTraceActivity.mState = MapTraceActivity.STATE_CODE.pause;
                this.insertStartEnd(false);
                break;
        }

        // Refreshes the button for pause/start. For normal the state has not changed yet: start
        // calls updateState itself once the dialog or editor result arrives.
        this.updateState();
    }

    /**
     * b true writes a segment start ("line_s"), false a segment end ("line_e"), at the current
     * position and time.
     */
    private void insertStartEnd(boolean b) {
        String pType = "line_s";
        if (!b) {
            pType = "line_e";
        }

        MyOverlayItem item = new MyOverlayItem(null, pType);
        item.markerStyle = -1;
        item.lat = MainFrmtActivity.latitude;
        item.lon = MainFrmtActivity.longitude;
        item.alt = MainFrmtActivity.altitude;
        item.time = MyConstants.SDF.format(new Date());
        item.content = b ? "线段起点" : "线段终点";
        TraceDBHelper dbHelper = new TraceDBHelper(mContext);

        try {
            // With altitude 0 the shared position is treated as unreliable and GpsService.location
            // is used instead. The track point is written only if that fix exists and has a
            // nonzero speed or altitude; otherwise no track point is stored.
            if (MainFrmtActivity.altitude == 0) {
                Location lo = GpsService.location;
                if (lo != null && (lo.getSpeed() != 0 || lo.getAltitude() != 0)) {
                    item.lat = lo.getLatitude();
                    item.lon = lo.getLongitude();
                    item.alt = lo.getAltitude();
                    dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);
                }

            } else {
                dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);
            }


            // The same item object is reused as a "p" marker, style -1 for a start and -2 for an
            // end. It is inserted even when the track point above was skipped.
            if (isSaveStartEnd) {
                if (b) {
                    item.markerStyle = -1;
                } else {
                    item.markerStyle = -2;
                }
                item.setpType("p");
                item.tempType = 1;
                dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);
                mMapFragment.addMarker(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The helper is closed on both success and failure.
            dbHelper.close();
        }

    }

    /**
     * b true begins a new line: it clears distance, timer and drawn line and remembers the first
     * item. b false continues the current line and keeps mBeginTime, so if it is still null the
     * elapsed time stays blank. Any distance between lineLastPoint and gp is added when that point
     * is set.
     */
    private void start(boolean b, final LatLng gp) {
        mPageFragment.showBackgroundLocationHint();
        final MyOverlayItem item = new MyOverlayItem(gp, "line_s");
        item.markerStyle = -1;
        item.lat = MainFrmtActivity.latitude;
        item.lon = MainFrmtActivity.longitude;
        item.alt = MainFrmtActivity.altitude;
        item.time = MyConstants.SDF.format(new Date());
        item.content = "线路起点";
        TraceDBHelper dbHelper = new TraceDBHelper(mContext);
        try {
            if (b) {
                reset();
                lineFirstItem = item;
            } else {
                if (lineLastPoint != null) {
                    MapTraceActivity.mMi = (float) (MapTraceActivity.mMi + DistanceUtil.getDistance(gp, lineLastPoint));
                }
            }

            dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);

            if (isSaveStartEnd) {
                item.markerStyle = -1;
                item.setpType("p");
                item.tempType = 1;
                dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);

                mMapFragment.addMarker(item);
            }
        } catch (Exception e) {
            Log.d(TAG, "save db error.", e);
            ToastUtils.showToast("抱歉，线路数据出错，请重启应用再试！");
            MapTraceActivity.mTraceDbId = -1;
            return;
        } finally {
            dbHelper.close();
        }

        MapTraceActivity.mState = MapTraceActivity.STATE_CODE.start;
        updateState();

        Intent intent = new Intent();
        intent.setClass(mContext, MapTraceService.class);
        intent.putExtra("id", MapTraceActivity.mTraceDbId);
        // From Android 8.0 (API 26) a background start must go through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        mMapFragment.setCenter(gp);

        // The running line id is saved under P_TRACE_LINE_ID; StopLine writes -1 there when
        // tracing ends.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("P_TRACE_LINE_ID", MapTraceActivity.mTraceDbId).apply();

        ToastUtils.showToast("开始线路追踪");
    }

    /**
     * Maps the state to the begin button's icon and the map modes: only start turns on location
     * following and trace drawing, while normal and pause turn both off.
     */
    private void updateState() {
        Log.d(TAG, "---updateState-->" + MapTraceActivity.mState.name());
        switch (MapTraceActivity.mState) {
            case normal:
                btnBegin.setBackgroundResource(R.drawable.selector_track_start);
                mMapFragment.setLocationModeIsFollowing(false);
                mMapFragment.setTraceing(false);
                break;
            case pause:
                btnBegin.setBackgroundResource(R.drawable.selector_track_goon);
                mMapFragment.setLocationModeIsFollowing(false);
                mMapFragment.setTraceing(false);
                break;
            case start:
                btnBegin.setBackgroundResource(R.drawable.selector_track_pause);
                mMapFragment.setLocationModeIsFollowing(true);
                mMapFragment.setTraceing(true);
                break;
        }
    }

    /**
     * Zeroes the shared distance, restarts the elapsed-time clock and clears the drawn line.
     */
    private void reset() {
        MapTraceActivity.mMi = 0;
        mBeginTime = new Date();
        mMapFragment.resetLine(true);
    }

    /**
     * Loads all stored points of the trace and drops the "p" marker copies, so only track points
     * count toward the length.
     */
    private int sumLength(int traceId) {
        TraceDBHelper dbHelper = new TraceDBHelper(mContext);
        List<MyOverlayItem> list = dbHelper.getPointByMainId(traceId);
        dbHelper.close();
        List<MyOverlayItem> list2 = new ArrayList<MyOverlayItem>();
        for (MyOverlayItem item : list) {
            if (!item.pType.equals("p")) {
                list2.add(item);
            }
        }
        return this.sumLength(list2);
    }

    /**
     * Sums the distances between consecutive points in metres, each leg rounded to 2 decimals
     * before adding. A "line_e" point ends a run, so for A, B(line_e), C, D the result is |AB| +
     * |CD|, with the B–C gap while paused left out. A failing leg is logged and skipped. The float
     * total is truncated to whole metres; null gives 0.
     */
    private int sumLength(List<MyOverlayItem> list) {
        if (list == null)
            return 0;
        float f = 0;
        MyOverlayItem preItem = null;
        for (MyOverlayItem item : list) {
            if (preItem != null) {
                try {
                    float[] resultArr = new float[1];
                    Location.distanceBetween(preItem.lat, preItem.lon, item.lat, item.lon, resultArr);
                    f = (float) (f + StringTools.nround(resultArr[0], 2));
                } catch (Exception e) {
                    Log.e(TAG, "计算距离错误。preItem.lat=" + preItem.lat + ", preItem.lon=" + preItem.lon + ", item.lat=" + item.lat + ", item.lon=" + item.lon, e);
                }
            }
            // a segment end point breaks the line: the next point starts a new segment
            if (item.pType.equals("line_e")) {
                preItem = null;
            } else {
                preItem = item;
            }
        }
        return (int) f;
    }

    /**
     * Summary readout. Fewer than 2 satellites in use counts as not yet connected, and pause shows
     * its own text whatever the satellite count.
     */
    protected void updateInfo() {
        txtNumber.setText(MainFrmtActivity.useTotal + "");
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.normal) {
            if (MainFrmtActivity.useTotal < 2) {
                txtState.setText("正在连接GPS卫星");
            } else {
                txtState.setText("GPS卫星连接就绪");
            }
        } else if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.start) {
            if (MainFrmtActivity.useTotal < 2) {
                txtState.setText("正在连接GPS卫星");
            } else {
                txtState.setText("正在执行线路追踪");
            }
        } else if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.pause) {
            txtState.setText("已暂停追踪");
        }

        // Under 1000 the distance is shown in metres as stored, e.g. "523.0m"; from 1000 up it is
        // shown in km with up to 3 decimals, e.g. 2500 gives "2.5km".
        String mi = MapTraceActivity.mMi + "m";
        if (MapTraceActivity.mMi >= 1000) {
            mi = StringTools.nround(MapTraceActivity.mMi / 1000.0, 3) + "km";
        }
        txtMi.setText(mi);

        txtLoc.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(MainFrmtActivity.latitude), GPSFormatUtil.formatGPS(MainFrmtActivity.longitude), MainFrmtActivity.altitude));
        // Elapsed time is shown only during start or pause, and only once reset has set a begin
        // time.
        if (mBeginTime != null && MapTraceActivity.mState != MapTraceActivity.STATE_CODE.normal) {
            txtTime.setText(StringTools.getHMS(mBeginTime, new Date()));
        }
    }

    /**
     * Detailed readout: length in km to 1 decimal and the line count cached by the refresh loop.
     */
    protected void updateInfoMore() {
        moreLen.setText("" + StringTools.nround(MapTraceActivity.mMi / 1000.0, 1));
        moreCount.setText("" + MapTraceActivity.mLineCount);
        if (GpsService.location != null) {
            // Speed from GpsService is in m/s; × 3600 / 1000 gives km/h, e.g. 5 m/s shows 18.0.
            float speed = GpsService.location.getSpeed() * 3600 / 1000;
            String mi = StringTools.nround(speed, 1) + "";
            moreKmh.setText(mi);
            moreAlt.setText((int) MainFrmtActivity.altitude + "");
            moreLatLon.setText("Lat:" + MainFrmtActivity.latitude + "\n" + "Lon" + ":" + MainFrmtActivity.longitude);
        }
        if (lineFirstItem != null && MapTraceActivity.mState != MapTraceActivity.STATE_CODE.normal) {
            // Altitude gained or lost since the first point of the line, truncated to whole
            // metres.
            moreAltVal.setText((int) (MainFrmtActivity.altitude - lineFirstItem.alt) + "");
        }
        if (mBeginTime != null && MapTraceActivity.mState != MapTraceActivity.STATE_CODE.normal) {
            Date endTime = new Date();
            moreTime.setText(StringTools.getHMS(mBeginTime, endTime));

            // The millisecond difference is divided by 1000 in long arithmetic, which drops
            // partial seconds, and then converted to hours. E.g. 3000 m over 1800 s gives 3 km /
            // 0.5 h = 6.0 km/h.
            double ts = (endTime.getTime() - mBeginTime.getTime()) / 1000 / 60.0 / 60.0;
            double val = MapTraceActivity.mMi / 1000 / ts;
            moreKmhAvg.setText(StringTools.nround(val, 1) + "");
        }
    }

    /**
     * Stops the service, refresh loop and receiver only when a line was active, then always
     * returns the shared statics to idle, with the id at -1 meaning no line.
     */
    public void onDestroy() {
        if (MapTraceActivity.mState != MapTraceActivity.STATE_CODE.normal) {
            Intent intent = new Intent();
            intent.setClass(mContext, MapTraceService.class);
            mContext.stopService(intent);

            mHandler.removeCallbacksAndMessages(null);
            unRegisterReceiver();
        }
        MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
        MapTraceActivity.mMi = 0;
        MapTraceActivity.mLineCount = 0;
        MapTraceActivity.mTraceDbId = -1;
    }

    /**
     * Receives each position MapTraceService broadcasts. A lat/lon pair of exactly 0,0 is treated
     * as no fix and dropped. Otherwise the point is converted to the map's coordinates and
     * appended to the current line in its colour. Any exception is logged so one bad broadcast
     * does not end the receiver.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("com.zaldalio.gpstoolbox.service.MapTraceService_Broadcast")) {
                    if (mPageFragment == null) {
                        return;
                    }
                    Log.d(TAG, "onReceive MapTraceService.ACTION addLinePoint " + mMapFragment.getMainPoint());
                    double lat = intent.getDoubleExtra("lat", 0);
                    double lon = intent.getDoubleExtra("lon", 0);
                    if (lon == 0 && lat == 0)
                        return;
                    LatLng baseLl = mMapFragment.getLocalLatLng(new LatLng(lat, lon));
                    mMapFragment.addLinePoint(baseLl, MapTraceActivity.mTraceDbId, mainLineColor);
                }
            } catch (Exception e) {
                Log.d(TAG, "广播中绘制线路异常.", e);
            }
        }
    };

    private void registerReceiver() {
        Log.d(TAG, "registerReceiver " + mBroadcastReceiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldalio.gpstoolbox.service.MapTraceService_Broadcast");
        // Registered on the page fragment's context, which must be the same one used in
        // unRegisterReceiver.
        mPageFragment.getContext().registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Android throws IllegalArgumentException when a receiver is not registered. Catching it lets
     * the teardown paths call this more than once.
     */
    private void unRegisterReceiver() {
        try {
            Log.d(TAG, "unRegisterReceiver " + mBroadcastReceiver);
            mPageFragment.getContext().unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the first 1 s tick, each tick reschedules itself every 3 s before doing its work, so
     * an exception in the update does not end the loop. The loop ends when the fragment is
     * detached or removed, because no new tick is queued then.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A detached fragment ends the loop here, since no new message is queued.
            if (!mPageFragment.isAdded()) {
                return;
            }
            if (msg.what == WHAT_UPDATE_VIEW) {

                mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_VIEW, 3000);

                try {
                    if (mMapFragment == null) {
                        // Drops any pending tick as well, so a missing map also ends the loop.
                        mHandler.removeMessages(WHAT_UPDATE_VIEW);
                        Log.w(TAG, "mHandler fragment is null..error.");
                        return;
                    }
                    // Cached in the shared static so updateInfoMore can show it.
                    MapTraceActivity.mLineCount = mMapFragment.getLineCount();
                    if (layMoreTop.getVisibility() == View.GONE) {
                        updateInfo();
                    } else {
                        updateInfoMore();
                    }
                    mMapFragment.drawTargetLine();
                } catch (Exception e) {
                    Log.w(TAG, "update info error.", e);
                }
            }
        }

    };

    /**
     * Finalises the current line off the main thread behind a cancelable progress dialog, then
     * returns the panel to idle on the main thread.
     */
    private class StopLine extends AsyncTask<Void, String, Boolean> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(mContext, null, "重新核对线路长度，请稍候...", true, true);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            MyOverlayItem item;
            boolean isSucc = true;
            // Nothing is written when idle or when no line id exists; the task then only resets
            // the UI.
            boolean isSave = MapTraceActivity.mState != MapTraceActivity.STATE_CODE.normal && MapTraceActivity.mTraceDbId != -1;
            if (isSave) {
                try {
                    int i = sumLength(MapTraceActivity.mTraceDbId);
                    // A stored length of 0 keeps the in-memory distance instead, so a failed or
                    // empty recount does not wipe it.
                    if (i != 0) {
                        MapTraceActivity.mMi = i;
                    }

                    LatLng curGp = mMapFragment.getMainPoint();
                    item = new MyOverlayItem(curGp, "line_e");
                    item.markerStyle = -2;
                    item.lat = MainFrmtActivity.latitude;
                    item.lon = MainFrmtActivity.longitude;
                    item.alt = MainFrmtActivity.altitude;
                    item.time = MyConstants.SDF.format(new Date());
                    item.content = "线路终点";
                    TraceDBHelper dbHelper = new TraceDBHelper(mContext);
                    // Records the end time and final length, as a string of metres, on the line's
                    // main row.
                    dbHelper.updateMain(MapTraceActivity.mTraceDbId, null,
                            item.time, null, MapTraceActivity.mMi + "", 0, "");
                    // The end point is written only while running. When paused, the segment end
                    // was already written by insertStartEnd.
                    if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.start) {
                        dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);

                        if (isSaveStartEnd) {
                            item.setpType("p");
                            item.tempType = 1;
                            dbHelper.insertPoint(MapTraceActivity.mTraceDbId, item);
                            // The marker is posted through mHandler so the map call runs on the
                            // handler's thread instead of this worker thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mMapFragment.addMarker(item);
                                }
                            });
                        }
                    }
                    dbHelper.close();
                    // Queues the finished line for team sync with type code 2.
                    TeamManager.getInstance(mContext).addSyncData(mContext, MapTraceActivity.mTraceDbId, 2);
                } catch (Exception e) {
                    Log.d(TAG, "save db error.", e);
                    isSucc = false;
                }
            }
            return isSucc;
        }

        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (pd != null)
                pd.setMessage(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (pd != null)
                pd.dismiss();

            // Idle is set whatever the result, and the saved id is cleared. mTraceDbId itself is
            // kept, so a later begin tap offers to continue this line.
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("P_TRACE_LINE_ID", -1).apply();

            LineTraceViewHelper.this.updateState();

            mPageFragment.hideTrack();

            if (result) {
                ToastUtils.showToast("停止线路追踪");
            } else {
                ToastUtils.showToast("抱歉，线路数据出错，请重启应用再试！");
            }
        }

    }
}
