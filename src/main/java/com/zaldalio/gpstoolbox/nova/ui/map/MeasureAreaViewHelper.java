/*
 * Runs the area-measuring panel on the map page. It inflates a stub panel once, then shows either
 * an automatic GPS-tracking group or a manual distance/area layout. Starting a measurement creates
 * a trace record through AreaDBHelper, keeps its id in MapAreaActivity's static fields and in
 * preferences, and starts AreaService. Broadcasts from that service append the current position to
 * the area overlay, and a handler polls the overlay and MainFrmtActivity's static GPS fields to
 * refresh the text views. Stopping writes the end point, length, area and a center point, then
 * opens AreaEditActivity; showView must run first, because hideView and stop use the views and
 * mContext it sets.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.MapAreaActivity.STATE_CODE;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.StatusBarUtil;
import com.zaldalio.gpstoolbox.service.AreaService;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.XLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeasureAreaViewHelper {
    private static final String TAG = "MeasureAreaViewHelper";
    /**
     * The only message code the handler acts on; hideView and stop clear it with
     * removeCallbacksAndMessages.
     */
    private static final int WHAT_UPDATE_VIEW = 0;
    private Button btnAdd;
    private Button btnBegin;
    private LinearLayout llBottomInfo;
    private LinearLayout llTop;
    private LinearLayout llTopInfo;
    /**
     * Copied once from the page fragment in the constructor; every overlay read and write in this
     * class goes through this reference.
     */
    private IMapActivity mMapFragment;
    private XMapFragment mPageFragment;
    private TextView txtLens;
    private TextView txtArea;
    private TextView txtLoc;
    private TextView txtMi;
    private TextView txtNumber;
    private TextView txtState;
    private TextView txtTime;
    private Context mContext;
    private View rootView;
    /**
     * The manual layout and the auto group share rootView; hideView hides the whole root only once
     * the auto group is no longer visible.
     */
    View measureAreaManualLayout;
    Group measureAreaAutoGroup;
    // Refreshes the auto-measure panel every 3 seconds while it is shown
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returning here without queueing another message ends the polling loop once the
            // fragment is detached.
            if (!mPageFragment.isAdded()) {
                return;
            }
            if (msg.what == WHAT_UPDATE_VIEW) {
                // The next refresh is queued before the overlay null check, so polling continues
                // until hideView or stop clears the handler's messages, or the fragment goes.
                mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_VIEW, 3000L);
                if (mMapFragment.getAreaOverlay() == null) {
                    return;
                }
                txtNumber.setText(MainFrmtActivity.useTotal + "");
                if (MapAreaActivity.mState == STATE_CODE.normal) {
                    // Fewer than two satellites in use counts as still connecting, so useTotal 1
                    // shows the connecting text and 2 shows ready.
                    if (MainFrmtActivity.useTotal < 2) {
                        txtState.setText("正在连接GPS卫星");
                    } else {
                        txtState.setText("GPS卫星连接就绪");
                    }
                } else if (MapAreaActivity.mState == STATE_CODE.start) {
                    if (MainFrmtActivity.useTotal < 2) {
                        txtState.setText("正在连接GPS卫星");
                    } else {
                        txtState.setText("正在执行面积测算");
                    }
                } else if (MapAreaActivity.mState == STATE_CODE.pause) {
                    txtState.setText("已暂停");
                }
                String info;
                // At or above 1000 m the value is divided by 1000 and passed to StringTools.nround
                // with 3 places, so 1534 gives 1.534km; 850 stays as 850m.
                if (MapAreaActivity.mMi >= 1000) {
                    info = StringTools.nround(MapAreaActivity.mMi / 1000.0, 3) + "km";
                } else {
                    info = MapAreaActivity.mMi + "m";
                }
                txtMi.setText(info);
                txtLoc.setText(String.format("%s,%s,%.2f",
                        GPSFormatUtil.formatGPS(MainFrmtActivity.latitude),
                        GPSFormatUtil.formatGPS(MainFrmtActivity.longitude), MainFrmtActivity.altitude));
                // txtTime receives the overlay's line point count, not a clock value.
                txtTime.setText(mMapFragment.getAreaOverlay().getLinePoints() + "");
                txtArea.setText(mMapFragment.getAreaOverlay().getArea() + " ㎡\n" + mMapFragment.getAreaOverlay().getAreaMu() + " 亩");
                txtLens.setText(mMapFragment.getAreaOverlay().getRoundLenMi() + " m\n" + mMapFragment.getAreaOverlay().getRoundLenKMi() + " km");
                // Publishes the latest point count through MapAreaActivity's static field;
                // onDestroy sets it back to 0.
                MapAreaActivity.mLineCount = mMapFragment.getAreaOverlay().getLinePoints();
            }
        }
    };
    /**
     * Each AreaService broadcast appends one line point built from MainFrmtActivity's static
     * position; the receiver is registered in showView and unregistered in hideView or stop.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
            // Any exception thrown while building or adding the point is caught below and logged,
            // and that point is dropped.
            if (intent.getAction().equals("com.zaldalio.gpstoolbox.service.AreaService_Broadcast")) {
                if (mPageFragment != null) {
                    MyOverlayItem item = new MyOverlayItem(mMapFragment.getMainPoint(), "line");
                    item.pType = "line";
                    item.lat = MainFrmtActivity.latitude;
                    item.lon = MainFrmtActivity.longitude;
                    item.alt = MainFrmtActivity.altitude;
                    // Speed is set only when GpsService holds a fix; otherwise the item keeps its
                    // default speed.
                    if (GpsService.location != null) {
                        item.speed = GpsService.location.getSpeed();
                    }
                    item.time = MyConstants.SDF.format(new Date());
                    item.content = "line";
                    Log.d(TAG, "onReceive AreaService.ACTION addLinePoint " + item);
                    mMapFragment.getAreaOverlay().addLinePoint(item);
                }
            }


        } catch (Exception e) {
        Log.d(TAG, "广播中绘制线路异常.", e);
            }
        }
    };

    /**
     * The map fragment reference is read here once, so the page fragment must have created its
     * mMapFragment before this helper is built.
     */
    public MeasureAreaViewHelper(XMapFragment fragment) {
        mPageFragment = fragment;
        mMapFragment = mPageFragment.mMapFragment;
    }

    /**
     * A ViewStub can be inflated only once, so rootView is cached and later calls only toggle
     * visibility. Auto mode starts polling after one second, manual mode calls openDistanceArea,
     * and both register the broadcast receiver.
     */
    public void showView(ViewStub viewStub, boolean isAutoType) {
        if (rootView == null) {
            rootView = viewStub.inflate();
            mContext = rootView.getContext();
            initViews();
            // The overlay is created on first show so the handler and receiver have somewhere to
            // draw.
            if (mMapFragment.getAreaOverlay() == null) {
                mMapFragment.initAreaOverlay();
            }
        }
        if (isAutoType) {
            measureAreaAutoGroup.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_VIEW, 1000L);
        } else {
            measureAreaManualLayout.setVisibility(View.VISIBLE);
            mMapFragment.openDistanceArea();
        }
        rootView.setVisibility(View.VISIBLE);
        registerReceiver();
    }

    /**
     * Manual mode calls openDistanceArea again, the same call showView makes. Teardown runs only
     * when the auto group is not visible, so hiding the manual layout while the auto group is
     * showing leaves polling and the receiver running.
     */
    public void hideView(boolean isAutoType) {
        if (isAutoType) {
            measureAreaAutoGroup.setVisibility(View.GONE);
        } else {
            measureAreaManualLayout.setVisibility(View.GONE);
            mMapFragment.openDistanceArea();
        }
        if (measureAreaAutoGroup.getVisibility() != View.VISIBLE) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            // A running or paused measurement is ended here: the service is stopped, the overlay
            // data refreshed, the line cleared by reset, the static state returned to idle by
            // onDestroy, and the buttons redrawn by updateState once the state is normal again.
            if (MapAreaActivity.mState != MapAreaActivity.STATE_CODE.normal) {
                Intent intent = new Intent();
                intent.setClass(mContext, AreaService.class);
                mContext.stopService(intent);
                mPageFragment.updateOverlayDataView();
                reset();
                onDestroy();
                updateState();
            }
            mHandler.removeCallbacksAndMessages(null);
            unRegisterReceiver();
        }
    }

    /**
     * Performs the same teardown as hideView without checking which panel is visible; mContext is
     * set by showView, so if the state is not normal, showView must already have run.
     */
    public void stop() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        if (MapAreaActivity.mState != MapAreaActivity.STATE_CODE.normal) {
            Intent intent = new Intent();
            intent.setClass(mContext, AreaService.class);
            mContext.stopService(intent);
            mPageFragment.updateOverlayDataView();
            reset();
            onDestroy();
            updateState();
        }
        mHandler.removeCallbacksAndMessages(null);
        unRegisterReceiver();
    }

    /**
     * Binds the panel's views and listeners. The guideline is offset by the status bar height so
     * the manual layout starts below it. onClickCheck is run once on chkAuto so btnAdd matches the
     * saved auto flag before any click.
     */
    private void initViews() {
        btnBegin = rootView.findViewById(R.id.btnBegin);
        txtNumber = rootView.findViewById(R.id.txtNumber);
        txtTime = rootView.findViewById(R.id.txtTime);
        txtState = rootView.findViewById(R.id.txtState);
        txtLoc = rootView.findViewById(R.id.txtLoc);
        txtMi = rootView.findViewById(R.id.txtMi);
        txtLens = rootView.findViewById(R.id.txtLens);
        txtArea = rootView.findViewById(R.id.txtArea);
        btnAdd = rootView.findViewById(R.id.btnAdd);
        measureAreaAutoGroup = rootView.findViewById(R.id.group_measure_area_auto);
        llBottomInfo = rootView.findViewById(R.id.ll_bottom_info);
        llTop = rootView.findViewById(R.id.ll_top);
        llTopInfo = rootView.findViewById(R.id.ll_top_info);
        measureAreaManualLayout = rootView.findViewById(R.id.layoutDistanceArea);
        Guideline guideline = rootView.findViewById(R.id.layoutDistanceArea_guideline);
        guideline.setGuidelineBegin(StatusBarUtil.getStatusBarHeight(mContext));
        CheckBox chkEdit = rootView.findViewById(R.id.chkEdit);
        CheckBox chkAuto = rootView.findViewById(R.id.chkAuto);

        // Both checkboxes start from MapAreaActivity's static flags, which onDestroy resets to
        // auto on and edit off.
        chkEdit.setChecked(MapAreaActivity.isEdit);
        chkAuto.setChecked(MapAreaActivity.isAuto);
        onClickCheck(chkAuto);
        chkAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCheck(v);
            }
        });

        chkEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCheckEdit(v);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordClick(v);
            }
        });
        btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginClick();
            }
        });


    }

    /**
     * Forwarded from the page fragment; both result branches do the same refresh and reset.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.d(TAG, "handle onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // 1103 is the request started by stopClick for AreaEditActivity. Any result refreshes the
        // overlay data and clears the drawn line.
        if (requestCode == 1103) {
            if (resultCode == Activity.RESULT_OK) {
                mPageFragment.updateOverlayDataView();
                reset();
            } else {
                mPageFragment.updateOverlayDataView();
                reset();
            }
        }
    }
    /**
     * Auto mode hides btnAdd with INVISIBLE, which keeps its layout space. Manual mode shows it,
     * enabled only while a measurement is running or paused.
     */
    private void onClickCheck(View v) {
        if (((CheckBox) v).isChecked()) {
            btnAdd.setVisibility(View.INVISIBLE);
            MapAreaActivity.isAuto = true;
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            MapAreaActivity.isAuto = false;
            if (MapAreaActivity.mState == MapAreaActivity.STATE_CODE.normal) {
                btnAdd.setEnabled(false);
                return;
            }
            btnAdd.setEnabled(true);
        }
    }

    /**
     * The edit flag is saved even when no overlay exists yet; marker display changes only on an
     * existing overlay.
     */
    private void onClickCheckEdit(View v) {
        CheckBox cb = (CheckBox) v;
        MapAreaActivity.isEdit = cb.isChecked();
        if (mMapFragment.getAreaOverlay() != null) {
            mMapFragment.getAreaOverlay().showMarker(cb.isChecked());
        }
    }

    /**
     * Adds a manual marker. It needs a GPS fix, a map main point and a trace id, where -1 means no
     * measurement has started. Latitude and longitude are rounded to P_DATA_ACCURACY places and
     * altitude to 2.
     */
    private void recordClick(View v) {
        if (GpsService.location == null || mMapFragment.getMainPoint() == null) {
            return;
        }else if(MapAreaActivity.mTraceDbId == -1){
            ToastUtils.showToast("抱歉，请先开始面积测算");
            return;
        }
        MyOverlayItem item = new MyOverlayItem(mMapFragment.getMainPoint(), "line");
        double lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lat = lat;

        double lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lon = lon;

        double alt = StringTools.nround(GpsService.location.getAltitude(), 2);
        item.alt = alt;
        item.time = MyConstants.SDF.format(new Date());
        item.content = "标记点";
        XLog.d(TAG, "GpsService.locAddress" + GpsService.locAddress);
        item.photoPath = "";
        AreaDBHelper db = new AreaDBHelper(mContext);
        try {
            db.insertPoint(MapAreaActivity.mTraceDbId, item);
            ToastUtils.showToast("标记点添加完毕！");
        } catch (Exception e) {
            XLog.d(TAG, "save db error." + e);
            ToastUtils.showToast("抱歉，数据出错，请重启应用再试！");
            return;
        } finally {
            db.close();
        }
        // Reached only after the database insert succeeds, because the catch block returns, so the
        // overlay never shows a point the database lacks.
        mMapFragment.getAreaOverlay().addLinePoint(item);
    }

    /**
     * One button both starts and stops. In the normal state it starts a new trace, treating a
     * latitude of exactly 0 as no fix yet; in the start or pause state it stops. updateState then
     * redraws the button for whatever state results.
     */
    private void beginClick() {
        switch (MapAreaActivity.mState) {
            case normal:
                if (GpsService.location == null || MainFrmtActivity.latitude == 0) {
                    ToastUtils.showToast("请稍候，等待gps就绪...");
                    return;
                } else {
                    start(true, mMapFragment.getMainPoint());
                }
                break;
            default:
                stopClick();
                break;
        }
        updateState();
    }

    /**
     * The only caller passes isnew true, which creates a main record named default_ plus a minute
     * timestamp and clears the overlay before the start point is stored. GpsService.location must
     * be non-null, which beginClick checks.
     */
    private void start(boolean isnew, final LatLng gp) {
        MyOverlayItem item = new MyOverlayItem(gp, "line");
        mPageFragment.showBackgroundLocationHint();
        double lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lat = lat;

        double lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lon = lon;

        double alt = StringTools.nround(GpsService.location.getAltitude(), 2);
        item.alt = alt;
        item.time = MyConstants.SDF.format(new Date());
        item.content = "线路起点";
        AreaDBHelper db = new AreaDBHelper(mContext);
        try {
            if (isnew) {
                MapAreaActivity.mTraceDbId = db.insertMain("default_" + StringTools.sdf_ymdhm.format(new Date()), item.time);
                reset();
            }
            XLog.d(TAG, "traceDbId=" + MapAreaActivity.mTraceDbId);
            db.insertPoint(MapAreaActivity.mTraceDbId, item);
        } catch (Exception e) {
            XLog.d(TAG, "save db error." + e);
            ToastUtils.showToast("抱歉，线路数据出错，请重启应用再试！");
            // On a database failure the method returns before the state changes or the service
            // starts, so the state stays normal.
            return;
        } finally {
            db.close();
        }
        // The trace id reaches AreaService in the id extra. From Android O on,
        // startForegroundService is needed to start it, and P_TRACE_AREA_ID keeps the id in
        // preferences until stopClick writes -1.
        MapAreaActivity.mState = MapAreaActivity.STATE_CODE.start;
        mMapFragment.getAreaOverlay().addLinePoint(item);
        Intent intent = new Intent();
        intent.setClass(mContext, AreaService.class);
        intent.putExtra("id", MapAreaActivity.mTraceDbId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        mMapFragment.setCenter(gp);
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit().putInt("P_TRACE_AREA_ID", MapAreaActivity.mTraceDbId).apply();
        ToastUtils.showToast("开始面积测算");
    }

    /**
     * The service is stopped first so no broadcast adds points while the trace is finalized. The
     * length is summed from stored points before the end point is inserted, so the last segment to
     * the end point is not counted in mMi.
     */
    private void stopClick() {
        Intent intent = new Intent();
        intent.setClass(mContext, AreaService.class);
        mContext.stopService(intent);

        if (MapAreaActivity.mState != STATE_CODE.normal) {
            AreaDBHelper db = new AreaDBHelper(mContext);
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext)
                        .edit().putInt("P_TRACE_AREA_ID", -1).apply();
                MapAreaActivity.mMi = sumLength(MapAreaActivity.mTraceDbId, db);
                MyOverlayItem item = new MyOverlayItem(mMapFragment.getMainPoint(), "line");
                item.lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.alt = StringTools.nround(GpsService.location.getAltitude(), 2);
                item.time = MyConstants.SDF.format(new Date());
                item.content = "线路终点";
                // Stores the end time, the length as text and the overlay's area on the main
                // record; the null arguments are passed through to updateMain as they are.
                db.updateMain(MapAreaActivity.mTraceDbId, null, item.time, null, MapAreaActivity.mMi+"", mMapFragment.getAreaOverlay().getArea());
                Log.d(TAG, "traceDbId=" + MapAreaActivity.mTraceDbId);
                db.insertPoint(MapAreaActivity.mTraceDbId, item);
                // Inserted after the end point, so the center is computed over every stored line
                // point, including the end.
                insertCenterPoint(db, MapAreaActivity.mTraceDbId);
                mMapFragment.getAreaOverlay().addLinePoint(item);
                mMapFragment.getAreaOverlay().drawNowLine(null);
            } catch (Exception e) {
                Log.d(TAG, "save db error.", e);
                ToastUtils.showToast("抱歉，线路数据出错，请重启应用再试！");
            } finally {
                db.close();
            }
        }
        // The state returns to normal even when the database writes above failed.
        MapAreaActivity.mState = STATE_CODE.normal;
        updateState();
        mPageFragment.hideTrack();
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putInt("P_TRACE_AREA_ID", -1).apply();
        ToastUtils.showToast("停止面积测算");

        // mTraceDbId is not cleared here, so the edit screen opens on the finished trace; its
        // result arrives as request 1103 in onActivityResult.
        if (MapAreaActivity.mTraceDbId != -1) {
            intent = new Intent();
            intent.putExtra("id", MapAreaActivity.mTraceDbId);
            intent.setClass(mContext, AreaEditActivity.class);
            intent.putExtra("showDelete", true);
            mPageFragment.startActivityForResult(intent, 1103);
        }
    }


    /**
     * Normal state shows the start drawable, turns measuring off, disables btnAdd and stops
     * location following; any other state does the reverse. If it runs before initViews, btnBegin
     * is null and the exception is only logged.
     */
    private void updateState() {
        try {
            switch (MapAreaActivity.mState) {
                case normal:
                    btnBegin.setBackgroundResource(R.drawable.selector_track_start);
                    mMapFragment.setMeasuring(false);
                    break;
                default:
                    btnBegin.setBackgroundResource(R.drawable.selector_track_stop);
                    mMapFragment.setMeasuring(true);
                    break;
            }
            if (MapAreaActivity.mState == STATE_CODE.normal) {
                btnAdd.setEnabled(false);
                mMapFragment.setLocationModeIsFollowing(false);
                return;
            }
            btnAdd.setEnabled(true);
            mMapFragment.setLocationModeIsFollowing(true);
        } catch (Exception e) {
            Log.e(TAG, "updateState.error.", e);
        }
    }


    /**
     * Zeroes the static length and clears the overlay through reset(true); the overlay must
     * already exist.
     */
    private void reset() {
        MapAreaActivity.mMi = 0;
        mMapFragment.getAreaOverlay().reset(true);
    }


    /**
     * Loads every stored point of the trace, center points included, and leaves skipping them to
     * sumLens.
     */
    private int sumLength(int lineId, AreaDBHelper db) {
        List<MyOverlayItem> list = db.getPointByMainId(lineId);
        return sumLens(list);
    }


    /**
     * Resets MapAreaActivity's static fields to their idle values only; it neither stops the
     * handler nor unregisters the receiver, which hideView and stop do themselves.
     */
    public void onDestroy() {
        MapAreaActivity.mState = STATE_CODE.normal;
        MapAreaActivity.mMi = 0;
        MapAreaActivity.mLineCount = 0;
        MapAreaActivity.mTraceDbId = -1;
        MapAreaActivity.isAuto = true;
        MapAreaActivity.isEdit = false;
    }

    private void registerReceiver() {
        Log.d(TAG, "registerReceiver " + mBroadcastReceiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldalio.gpstoolbox.service.AreaService_Broadcast");
        // Registered on the page fragment's context, the same context unRegisterReceiver uses.
        mPageFragment.getContext().registerReceiver(mBroadcastReceiver, filter);
    }

    private void unRegisterReceiver() {
        Log.d(TAG, "unRegisterReceiver " + mBroadcastReceiver);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when both hideView and stop run; the exception is swallowed.
        try {
            mPageFragment.getContext().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Computes the center of a trace's line points with BMapUtil.getCenterPoint and stores it as a
     * point of type p named after the trace memo. It returns without inserting when the main
     * record or the point list is null.
     */
    public static void insertCenterPoint(AreaDBHelper db, int mainId) {
        Log.d(TAG, "insertCenterPoint mainId = " + mainId);
        TraceMain traceMain = db.getMainById(mainId);

        if (traceMain == null) {
            Log.e(TAG, "insertCenterPoint mainId = " + mainId + " traceMain == null ");
            return;
        }
        List<MyOverlayItem> pointOverlayList = db.getPointByMainId(mainId);
        if (pointOverlayList == null) {
            Log.e(TAG, "insertCenterPoint mainId = " + mainId + " pointOverlayList == null ");
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        for (MyOverlayItem pointOverlay : pointOverlayList) {
            // Points of type p are left out so an earlier center point does not pull the new
            // center toward itself.
            if (TextUtils.equals("p", pointOverlay.pType)) {
                continue;
            }
            pointList.add(new LatLng(pointOverlay.lat, pointOverlay.lon));
        }
        LatLng centerPoint = BMapUtil.getCenterPoint(pointList);
        MyOverlayItem centerPointOverlay = new MyOverlayItem();
        centerPointOverlay.lat = centerPoint.latitude;
        centerPointOverlay.lon = centerPoint.longitude;
        centerPointOverlay.alt = 0.0D;
        centerPointOverlay.time = StringTools.sdf_full.format(new Date());
        centerPointOverlay.pType = "p";
        centerPointOverlay.content = traceMain.memo + "_中心点";
        int insertResult = db.insertPoint(mainId, centerPointOverlay);
        Log.d(TAG, "insertCenterPoint mainId = " + mainId + " insertResult = " + insertResult);
    }


    // Sums the distances in meters between consecutive points, skipping center points
    public int sumLens(List<MyOverlayItem> list) {
        float size = 0.0F;
        MyOverlayItem preItem = null;

        for (MyOverlayItem item : list) {
            // Center points neither add a segment nor become preItem, so the segment bridges them:
            // points A, p, B give the distance from A to B alone.
            if (!item.pType.equals("p")) {
                if (preItem != null) {
                    try {
                        float[] results = new float[1];
                        Location.distanceBetween(preItem.lat, preItem.lon, item.lat, item.lon, results);
                        // Each segment is rounded to 2 places before being added, and the final
                        // cast truncates: segments of 12.346 and 7.801 give 12.35 plus 7.8, which
                        // is 20.15, returned as 20.
                        size = (float) (size + StringTools.nround(results[0], 2));
                    } catch (Exception e) {
                        // A failed distance call adds nothing for that segment, but preItem still
                        // moves on to the current point.
                        Log.e("xxx", "计算距离错误。preItem.lat=" + preItem.lat + ", preItem.lon=" + preItem.lon + ", item.lat=" + item.lat + ", item.lon=" + item.lon, e);
                    }
                }

                preItem = item;
            }
        }

        return (int) size;
    }

}
