/*
 * Shows a compass that turns accelerometer and magnetometer readings into a heading, a rotating
 * needle and a direction label. Two sensor listeners store their latest readings in shared arrays,
 * and each accelerometer update runs getValue. getValue combines both readings, animates the
 * needle image to the reversed angle and writes the label from getFx. On every tenth magnetometer
 * reading, the magnetometer listener also shows the field strength and a hint about interference.
 * Horizontal flings page the background flipper and vertical flings cycle the needle and dial
 * theme; both indexes are saved to default shared preferences after each fling and read back in
 * onCreate.
 */
package com.zaldalio.gpstoolbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.ShowMyAd;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;

public class CompassActivity extends BaseActivity implements OnGestureListener {
    private static String       tag             = "CompassActivity";

    /**
     * Indexes needles and compass in parallel; changeTheme keeps it within the array bounds.
     */
    private int                 themeIndex      = 0;
    /**
     * Needle drawables, paired by position with the dial drawables in compass; changeTheme bounds
     * themeIndex by needles.length alone, so both arrays need the same length.
     */
    private int[]               needles         = { R.drawable.iphone_needle, R.drawable.sinan_needle,
            R.drawable.safari_needle, R.drawable.songsailor_needle, };
    private int[]               compass         = { R.drawable.iphone_compass, R.drawable.sinan_compass,
            R.drawable.safari_compass, R.drawable.songsailor_compass, };

    /** 手势操作工具类 */
    private GestureDetector     mGestureDetector;

    /**
     * Obtained in onCreate; onDestroy uses it again to unregister both listeners.
     */
    private SensorManager       mSensorManager;

    /**
     * Receives azimuth, pitch and roll in radians from SensorManager.getOrientation; getValue
     * reads only index 0.
     */
    private float[]             values;                                                             // 存放方向角
    /**
     * The accelerometer listener replaces this with the event's value array, and getValue reads it
     * together with geomagnetic.
     */
    private float[]             gravity;
    /**
     * 3x3 matrix filled by getRotationMatrix in getValue, then read by getOrientation.
     */
    private float[]             rotationMatrix;
    private float[]             geomagnetic;

    private ImageView           imgPoint;
    private LinearLayout        linearCompass;
    private LinearLayout        LlCompass;
    private TextView            txtMessage, txtMag, txtFx;                                          // 显示方向
    private MyViewFlipper       viewFlipper;
    /**
     * Counts magnetometer events so the interference hint and strength text refresh once per ten
     * readings, then it resets to 0.
     */
    private int                 iMagCount;

    /**
     * Start angle of the next needle animation, in 0 to 360 once getValue has run.
     */
    private float               currentDegree   = 0f;                                               // 指南针当前旋转的角度

    /**
     * Maps a heading in degrees to a compass-point label plus ":" and the truncated degrees, e.g.
     * 47.8 gives 东北:47°. The tests run in order, so a shared boundary such as 95 matches 正东 before
     * the 东南 test is reached; getValue always passes a value in 0 to 360.
     */
    public static String getFx(float orientation) {
        String fx = "";
        if (orientation >= 355 || orientation < 5) {
            fx = "正北";
        } else if (orientation >= 5 && orientation < 85) {
            fx = "东北";
        } else if (orientation >= 85 && orientation <= 95) {
            fx = "正东";
        } else if (orientation >= 95 && orientation < 175) {
            fx = "东南";
        } else if ((orientation >= 175 && orientation <= 185) || (orientation >= -180 && orientation < -175)) {
            fx = "正南";
        } else if ((orientation >= 185 && orientation < 265) || (orientation >= -175 && orientation < -95)) {
            // 西南
            fx = "西南";
        } else if ((orientation >= 265 && orientation < 275) || (orientation >= -95 && orientation < -85)) {
            // 正西
            fx = "正西";
        } else if ((orientation >= 275 && orientation < 355) || (orientation >= -85 && orientation < -5)) {
            // 西北
            fx = "西北";
        }
        // The int cast truncates toward zero, so 359.9 is shown as 359.
        fx += ":" + (int) orientation + "°";
        return fx;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.compass);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        imgPoint = (ImageView) findViewById(R.id.imgPoint);
        linearCompass = (LinearLayout) findViewById(R.id.linearCompass);
        txtMessage = (TextView) findViewById(R.id.txtMessage);
        txtMag = (TextView) findViewById(R.id.txtMag);
        txtFx = (TextView) findViewById(R.id.txtFx);
        LlCompass = (LinearLayout) findViewById(R.id.ll_compass);

        // 初始化坐标
        values = new float[3];
        // Sized for the SensorManager calls in getValue: getRotationMatrix needs a 9-element
        // matrix and getOrientation a 3-element output.
        gravity = new float[3];
        rotationMatrix = new float[9];
        geomagnetic = new float[3];

        // Any failure while restoring the background or theme is only logged, so the screen still
        // opens with the layout's defaults.
        try {
            viewFlipper = (MyViewFlipper) findViewById(R.id.viewFlipper);
            int i = settings.getInt("SET_COMPASS_BG_INDEX", 0);
            viewFlipper.setDisplayedChild(i);
            themeIndex = settings.getInt("SET_COMPASS_THEME_INDEX", 0);
            // Also wraps a stored theme index that lies outside the array bounds.
            changeTheme();
        } catch (Exception e) {
            Log.d(tag, "onCreate viewFlipper error." + e.getMessage());
        }

        // 获得传感服务
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no such sensor.
        Sensor g = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor m = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // 注册listener，第三个参数是采样频率
        mSensorManager.registerListener(sensorListener, g, SensorManager.SENSOR_DELAY_NORMAL);
        // Only accelerometer events call getValue, so the heading refreshes at the accelerometer
        // rate, using whichever magnetometer reading arrived last.
        mSensorManager.registerListener(sensorListenerMag, m, SensorManager.SENSOR_DELAY_NORMAL);

        // The activity itself is the gesture listener; onTouchEvent forwards every touch here and
        // onFling acts on it.
        mGestureDetector = new GestureDetector(this);

        initAd();
    }

    public void onClickClose(View v) {
        finish();
    }

    /**
     * 正常化角度，取值0~360
     * 
     * @param degree
     * @return
     */
    private float normalizeDegree(float degree) {
        // Java's % keeps the sign of the dividend, so adding 720 keeps it positive for inputs down
        // to -720; e.g. -90 becomes 630 % 360 = 270.
        return (degree + 720) % 360;
    }

    // 重写SensorListener
    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            // 判断传感器类型
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) // 获取加速度数据数据
            {
                gravity = event.values;
                // Runs on every accelerometer event, with the latest geomagnetic reading.
                getValue();
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private SensorEventListener sensorListenerMag = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            // 判断传感器类型
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) // 获取物理场的磁感应强度
            {
                // Only stored here; the next accelerometer event uses it.
                geomagnetic = event.values;
                iMagCount++;
                // Throttles the text updates to one per ten magnetometer events.
                if (iMagCount >= 10) {
                    iMagCount = 0;

                    // 判读周围磁场是否干扰
                    float vX = event.values[0];
                    float vY = event.values[1];
                    float vZ = event.values[2];
                    // Values are in microtesla, and a single axis above 55 on either side of zero
                    // switches the hint to the interference warning.
                    if (Math.abs(vX) > 55 || Math.abs(vY) > 55 || Math.abs(vZ) > 55) {
                        txtMessage.setText("周围有磁场干扰，精度受到影响.");
                    } else {
                        txtMessage.setText("上下、左右滑动屏幕，切换背景风格.");
                    }

                    // Field magnitude from the three axes, e.g. (30, 40, 0) gives 50.
                    float mv = (float) Math.sqrt(vX * vX + vY * vY + vZ * vZ);
                    // 保留两位小数
                    txtMag.setText("当前磁场强度：" + StringTools.nround(Math.abs(mv), 2) + " uT");
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Builds the rotation matrix from the stored gravity and geomagnetic vectors and takes the
     * azimuth from getOrientation. It converts that from radians to degrees in -180 to 180, then
     * moves negatives into 0 to 360. The needle turns by the opposite angle, so it keeps pointing
     * north while the phone turns.
     */
    public void getValue() {
        // 获取旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        // 获取方向信息
        SensorManager.getOrientation(rotationMatrix, values);
        float orientation = (float) Math.toDegrees(values[0]);
        // 返回地磁航向，以磁北为基准(数据从-180至180)
        // 将计算出的旋转角度取反，用于旋转指针图
        if (orientation < 0) {
            // e.g. -30 becomes 330.
            orientation = 360f + orientation;
        }

        // Heading 30 gives a needle angle of 330, and heading 0 stays 0.
        float targetDegree = normalizeDegree(-1 * orientation);
        // 如果与当前旋转角度相差180度，表示跨越了360度的死点
        float a = Math.abs(currentDegree - targetDegree);
        if (a > 180) {
            if (currentDegree > targetDegree) {
                currentDegree = 0;
            } else {
                currentDegree = 360;
            }
        }

        // 根据当前角度和指定角度创建旋转动画
        RotateAnimation ra = new RotateAnimation(currentDegree, targetDegree, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The pivot is the image centre (0.5 on both axes, relative to the view itself).
        ra.setDuration(100); // 动画时长100毫秒

        ra.setFillAfter(true); // 动画结束后保持最终状态
        this.imgPoint.startAnimation(ra);
        // Saved so the next animation starts where this one ended.
        currentDegree = targetDegree;

        // The label uses the 0 to 360 heading, not the reversed needle angle.
        String fxStr = getFx(orientation);
        txtFx.setText(fxStr);
    }

    /**
     * Both listeners stay registered from onCreate until here, including while the activity is
     * paused; failures while unregistering are only logged.
     */
    @Override
    protected void onDestroy() {
        // 为了节省资源，需要在该程序不再使用的时候注销
        super.onDestroy();
        try {
            mSensorManager.unregisterListener(sensorListener);
            mSensorManager.unregisterListener(sensorListenerMag);
        } catch (Exception e) {
            Log.e(tag, "ondestroy is error.", e);
        }
    }

    /**
     * 此方法用于显示一个选项菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this class puts no entries in the menu.
        return true;
    }

    public boolean onTouchEvent(MotionEvent me) {
        // Reports the touch as consumed only when the detector handled it, which here means a
        // fling.
        if (mGestureDetector.onTouchEvent(me))
            // If the gestureDetector handles the event
            // , a SWIPE has been done.
            // So we don't handles the event with the
            // normal way
            return true;
        else
            return false;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * The horizontal tests come first, so a diagonal fling with more than 80 px of sideways travel
     * pages the flipper rather than changing the theme. Swiping right shows the next background,
     * left the previous one, up the next theme and down the previous theme. Both indexes are saved
     * after every fling, even when no branch matched.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d(tag, "onFling()");
        try {
            if ((e2.getX() - e1.getX()) > 80) {
                this.viewFlipper.showNext(); // showNext()显示下一个组件；

            } else if ((e1.getX() - e2.getX()) > 80) {
                this.viewFlipper.showPrevious(); // showPrevious()显示前一个组件；
            } else if ((e1.getY() - e2.getY()) > 80) {
                themeIndex++;
                changeTheme();
            } else if ((e2.getY() - e1.getY()) > 80) {
                themeIndex--;
                changeTheme();
            }
        } catch (Exception e) {
            Log.d(tag, "onCreate viewFlipper error." + e.getMessage());
        }

        // 保存用户离开时的背景索引
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CompassActivity.this);
            if (null != viewFlipper) {
                View view = this.viewFlipper.getCurrentView();
                // The position of the shown child, which onCreate passes to setDisplayedChild.
                int i = this.viewFlipper.indexOfChild(view);

                // apply writes in the background without blocking the UI thread.
                settings.edit().putInt("SET_COMPASS_BG_INDEX", i).apply();
            }
            // 保存用户当前使用的指南针样式index
            settings.edit().putInt("SET_COMPASS_THEME_INDEX", themeIndex).apply();
        } catch (Exception e) {
            Log.e(tag, "save bg error.", e);
        }

        // Always true, so a fling is reported as handled through onTouchEvent.
        return true;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Wraps themeIndex at the ends: for the four themes, 4 becomes 0 and -1 becomes 3. A stored
     * value further out, such as 7, also becomes 0.
     */
    private void changeTheme() {
        try {
            // 样式切换
            if (themeIndex > needles.length - 1) {
                themeIndex = 0;
            } else if (themeIndex < 0) {
                themeIndex = needles.length - 1;
            }
            imgPoint.setImageResource(needles[themeIndex]);
            linearCompass.setBackgroundResource(compass[themeIndex]);
        } catch (Exception e) {
            Log.d(tag, "changeTheme error." + e.getMessage());
        }
    }

    /**
     * 
     * @Title: onOptionsItemSelected
     * @Description(描述) 选择菜单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        // Item ids are plain numbers 3 to 6, and other ids do nothing; the method returns false in
        // every case.
        switch (item.getItemId()) {
            case 3:

                CommonActivity.startPageByVip(this.getContext());
                break;
            case 4:
                // 帮助
                intent.putExtra(ContentActivity.INT_TYPE, ContentActivity.INT_TYPE_COMPASS);
                // ContentActivity reads the INT_TYPE extra and shows the compass help text.
                intent.setClass(this, ContentActivity.class);
                startActivity(intent);
                break;
            case 5:
                // 更多软件
                ShowMyAd.showPhone(this);
                break;
            case 6:
                // 更多壁纸
                ShowMyAd.showWallPaper(this);
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Skips the banner when MainFrmtActivity.IS_CLOSE_MM is set; otherwise ADPlatformManager fills
     * AdLinearLayout.
     */
    private void initAd() {

        if (MainFrmtActivity.IS_CLOSE_MM) {
            return;
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.AdLinearLayout);
        ADPlatformManager.getInstance(getContext()).showBanner(this, layout);

    }

    /**
     * 
     * @Title: onClickOpenSensor
     * @Description(描述) 打开传感器
     * @param view
     */
    public void onClickOpenSensor(View view) {
        // Opens SensorsActivity on top of the compass.
        Intent intent = new Intent();
        intent.setClass(this, SensorsActivity.class);
        startActivity(intent);
    }
}
