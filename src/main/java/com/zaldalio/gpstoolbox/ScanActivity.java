/*
 * Compass and navigation screen pointing toward a target location taken from the intent. An
 * orientation-sensor listener turns the compass rose against the device heading and stores that
 * heading in `degree`. A handler polls itself every 500 ms and calls showSite once the shared
 * coordinates are non-zero. showSite reads GpsService.location, computes bearing and distance to
 * the target, and rotates the navigation arrow by bearing minus heading. It also passes the
 * distance and that angle to ScanView. The buttons open the map, open the stored photo, or swap
 * the direction of measurement. onDestroy unregisters the sensor and stops the polling loop.
 */
package com.zaldalio.gpstoolbox;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.ShowMyAd;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ScanView;
import com.lib.commui.nova.util.ToastUtils;

/**
 * 指南针
 *
 */
public class ScanActivity extends BaseActivity {
    private static final String TAG = "ScanActivity";
    private SensorManager mSensorManager;
    private Sensor sensor;
    /**
     * targetLon, targetLat and altitude are parsed from INT_LOCATION and stay 0 for any part the
     * parse does not reach.
     */
    private double targetLon;
    private double targetLat;
    private double altitude;
    /**
     * Angle last applied to the compass rose, the negated heading. The next rose animation starts
     * from it.
     */
    private float currentDegree;
    /**
     * Latest heading in degrees from the sensor listener. showSite subtracts it from the bearing.
     */
    private float degree;
    /**
     * Angle last applied to the navigation arrow. For example, bearing 90 and heading 30 give 60.
     */
    private float naviDegree;
    private ImageView imgNeedle;
    private ImageView imgCompass;
    private ImageView imgCompassNavi;

    private ScanView scanView;

    /**
     * Metres between the current position and the target, refreshed on each showSite pass.
     */
    private float distance;
    private TextView textLocation;
    private TextView textUseTotal;
    private TextView textDegree;
    private TextView textDistance;
    private TextView textName;
    private Button btnPhoto;
    private Button btnMap;
    private Button btnSwitch;

    /**
     * Built in initIntentValue from the parsed values and used for every bearing and distance.
     */
    private Location tarLocation;

    String targetLocation;

    /**
     * When true, bearing and distance are measured from the target to the current position
     * instead.
     */
    private boolean isSwitch;

    private String imgPath;

    /**
     * Incremented once for each showSite pass that has a location.
     */
    private long lcount = 0;

    /**
     * Full-turn rotation around the view's centre. Its timing is set in initRotate.
     */
    RotateAnimation rotate = new RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示程序的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.scan_layout);
        isSwitch = false;


        btnPhoto = (Button) findViewById(R.id.btnPhoto);
        btnPhoto.setOnClickListener(new BtnPhotoOnClickListener());
        btnMap = (Button) findViewById(R.id.btnMap);
        btnMap.setOnClickListener(new BtnMapOnClickListener());
        btnSwitch = (Button) findViewById(R.id.btnSwitch);
        btnSwitch.setOnClickListener(new BtnSwitchOnClickListener());

        textLocation = (TextView) findViewById(R.id.textLocation);
        textDegree = (TextView) findViewById(R.id.textDegree);
        textDistance = (TextView) findViewById(R.id.textDistance);
        textUseTotal = (TextView) findViewById(R.id.textUseTotal);
        textName = (TextView) findViewById(R.id.textName);

        imgNeedle = (ImageView) findViewById(R.id.imgNeedle);
        imgCompass = (ImageView) findViewById(R.id.imgCompass);
        imgCompassNavi = (ImageView) findViewById(R.id.imgCompassNavi);

        scanView = (ScanView) findViewById(R.id.scanView);

        // This must run after the views are bound, because initIntentValue writes into textName.
        initIntentValue();
        initRotate();
        initCompass();
        // Starts the polling loop. The first tick comes after 500 ms, and each tick posts the next
        // one.
        mHandler.sendEmptyMessageDelayed(0, 500);

        initAd();
    }

    public void onClickClose(View view){
        this.finish();
    }

    private void initIntentValue(){

        // 获得传递过来的目标gps坐标
        targetLocation = getIntent().getStringExtra("INT_LOCATION");
        String name = getIntent().getStringExtra("INT_NAME");
        imgPath = getIntent().getStringExtra("INT_IMG");
        textName.setText(name);

        try {
            // Expects "lat,lon,alt". For example, "39.9,116.4,50" gives lat 39.9, lon 116.4 and
            // altitude 50. A null extra or fewer than three parts throws into the catch. With
            // "39.9,116.4", lat and lon are set and altitude stays 0.
            String[] strLoca = targetLocation.split(",");
            targetLat = Double.parseDouble(strLoca[0]);
            targetLon = Double.parseDouble(strLoca[1]);
            altitude =Double.parseDouble(strLoca[2]);
        } catch (Exception e) {
            Log.e(TAG, "onCreate parseLocation error.", e);
        }

        // Built even after a failed parse, in which case it may sit at 0,0.
        tarLocation = new Location(LocationManager.GPS_PROVIDER);
        tarLocation.setLatitude(targetLat);
        tarLocation.setLongitude(targetLon);
        tarLocation.setAltitude(altitude);
    }

    private void initRotate(){

        // One linear turn every 2.8 s, repeated forever. fillAfter keeps the last frame applied.
        rotate.setDuration(2800);
        rotate.setFillAfter(true);
        rotate.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lir = new LinearInterpolator();
        rotate.setInterpolator(lir);
        imgNeedle.startAnimation(rotate);
    }

    private void initCompass(){
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Stays registered at game rate until onDestroy. values[0] of each event is the azimuth in
        // degrees.
        mSensorManager.registerListener(sensorListener, sensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    private void showSite() {
        // Static location shared with GpsService. It is null until a fix exists, and then this
        // pass only shows a toast.
        Location location = GpsService.location;
        if (location==null){
            ToastUtils.showToast("位置获取失败");
            return;
        }

        float bearingTo;
        // Switching swaps the endpoints, so the bearing runs from the target to here instead of
        // from here to the target.
        if(isSwitch){
            bearingTo = tarLocation.bearingTo(location);
            distance = tarLocation.distanceTo(location);
        }else{
            distance = location.distanceTo(tarLocation);
            bearingTo = location.bearingTo(tarLocation);
        }

        textDegree.setText("方位:" +StringTools.round4(bearingTo, 2)+"度");
        textDistance.setText("距离："+StringTools.round4(distance, 2)+"米");

        lcount++;
        // isdms selects StringTools.convertDMS for the coordinates rather than plain
        // concatenation.
        if (MainFrmtActivity.isdms) {
            textLocation.setText(StringTools.convertDMS(MainFrmtActivity.latitude)
                    + ","+StringTools.convertDMS(MainFrmtActivity.longitude)
                    +", "+MainFrmtActivity.altitude
                    + ", 精度:"+StringTools.nround(GpsService.location.getAccuracy(), 2));
        }else{
            textLocation.setText(MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude
                    +", "+MainFrmtActivity.altitude
                    +", 精度:"+StringTools.nround(GpsService.location.getAccuracy(), 2));
        }

        // Animates from the previous arrow angle to bearing minus heading, so the arrow points at
        // the target relative to the device. For example, a bearing of 90 and a heading of 30 give
        // 60°.
        RotateAnimation ra = new RotateAnimation(naviDegree, bearingTo - degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(340);
        ra.setFillAfter(true);
        imgCompassNavi.startAnimation(ra);
        // Stored so the next arrow animation starts where this one ends.
        naviDegree = bearingTo - degree;

        float dist = distance;
        // ScanView receives metres and the angle relative to the device.
        scanView.setLocation(dist, naviDegree);

        textUseTotal.setText(""+MainFrmtActivity.useTotal);
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            if (isDestroyed()){
                return;
            }

            // The display is skipped while either shared coordinate is exactly 0, taken here to
            // mean no position yet.
            if (msg.what == 0) {
                if (MainFrmtActivity.latitude == 0 || MainFrmtActivity.longitude == 0){
                }else{
                    showSite();
                }
            }

            // Re-posts whatever the code was, so polling continues every 500 ms. It ends only when
            // the isDestroyed check returns early or onDestroy removes code 0.
            mHandler.sendEmptyMessageDelayed(0, 500);
        }

    };

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 当传感器的值改变的时候回调该方法
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // 获得方位角
                float degree = event.values[0];
                // Stores the raw heading for showSite before the local copy is negated.
                ScanActivity.this.degree=degree;

                // Negated so the rose turns against the device's rotation and its north stays
                // fixed.
                degree=-degree;
                // 创建旋转动画（反向转过degree度）
                RotateAnimation ra = new RotateAnimation(
                        currentDegree,
                        degree,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // A short 80 ms step keeps the rose close to sensor updates at game rate.
                ra.setDuration(80);
                ra.setFillAfter(true);
                imgCompass.startAnimation(ra);
                currentDegree = degree;
            }
        }
    };

    public class BtnMapOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(ScanActivity.this, MapActivity.class);
            Log.d(TAG, "location=" + targetLocation);
            // Forwards the raw INT_LOCATION string to MapActivity under the "location" key.
            intent.putExtra("location", targetLocation);

            ScanActivity.this.startActivity(intent);
        }
    }

    public class BtnPhotoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            try {

                // A null or empty path only shows a toast.
                if(imgPath==null||imgPath.equals("")){
                    Toast.makeText(ScanActivity.this, "没有找到该位置的照片",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                Uri uri = Uri.parse("file://" + imgPath.split(";")[0]);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");

                startActivity(intent);


            } catch (Exception e) {
                // Failures, for example no app able to view the image, are logged instead of
                // crashing.
                Log.e(TAG, "view photo error.", e);
            }

        }
    }

    public class BtnSwitchOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {

            isSwitch = !isSwitch;
            // Removing the pending tick first keeps a single loop. Otherwise both the pending and
            // the immediate message would post follow-ups and double the poll rate.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu ids 4 and 2 are added, and the switch below maps them to the photo and map buttons.
        menu.add(0, 4, 1, "查看照片").setIcon(
                android.R.drawable.ic_menu_view);
        menu.add(0, 2, 2, "查看地图").setIcon(
                android.R.drawable.ic_menu_mapmode);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case 1:

                intent.putExtra("INT_type", "INT_TYPE_TWHERE");
                intent.setClass(this, ContentActivity.class);
                startActivity(intent);
                break;
            case 2:
                btnMap.performClick();
                break;

            case 3:

                CommonActivity.startPageByVip(getContext());
                break;
            case 4:
                btnPhoto.performClick();
                break;

            case 5:
                ShowMyAd.showPhone(this);
                break;
        }
        return false;
    }

    private void initAd(){
        // No banner is loaded once activation has set this process-wide flag.
        if(MainFrmtActivity.IS_CLOSE_MM){//已经关闭广告
            return;
        }

        LinearLayout adWindowReports = (LinearLayout) this
                .findViewById(R.id.AdLinearLayout);
        ADPlatformManager.getInstance(getContext()).showBanner(this, adWindowReports);
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Stops heading callbacks. A failure is logged so the handler cleanup below still
            // runs.
            mSensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
            Log.e(TAG, "ondestroy is error.", e);
        }

        try {

            if(mHandler!=null){
                // Removing code 0 ends the self-rescheduling poll.
                mHandler.removeMessages(0);
            }

        } catch (Exception e) {
            Log.e(TAG, "ondestroy is error.", e);
        }

    }
}
