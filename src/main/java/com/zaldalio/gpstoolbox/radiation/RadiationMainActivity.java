/*
 * Shows a radiation-meter screen driven by two phone sensors. The orientation sensor rotates a
 * compass image, and the magnetic-field sensor feeds per-axis readings, a total field strength, a
 * needle animation, running maximum and minimum values and a five-level rating text. Both
 * listeners are registered in onCreate and removed in onDestroy. Horizontal flings switch the
 * background view in the flipper and store its index in the default shared preferences.
 * initPreferences reads that index and the keep-screen-on flag back, both at start-up and after
 * the settings screen returns.
 */
package com.zaldalio.gpstoolbox.radiation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.ShowMyAd;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;

/**
 * 规则：<br>
 * 0~30 -- 非常好<br>
 * 30~50 -- 良好 <br>
 * 50~70 -- 一般 <br>
 * 70~100 -- 较差 <br>
 * >=100 -- 极差 <br>
 */
public class RadiationMainActivity extends BaseActivity implements GestureDetector.OnGestureListener{
	private static String tag = "RadiationMainActivity";
	private ImageView imgPoint;
	private ImageView imgSpeedNeedle;
	// 定义传感器管理器
	private SensorManager mSensorManager;
	private Sensor sensor;

	private LinearLayout linearCompass;

	/**
	 * Horizontal distance in pixels that a fling must cover before onFling switches the background
	 * view.
	 */
	private static float FLING_MIN_DISTANCE = 80; // 最小距离

	private MyViewFlipper viewFlipper;
	private TextView txtMessage;

	private Button btnSave;
	private SharedPreferences settings;

	private TextView txtX;
	private TextView txtY;
	private TextView txtZ;

	private GestureDetector mGestureDetector;

	private LinearLayout layInfo;

	private static final int FOR_RESULT_SETTING = 0;

	// 初始角度
	private float currentDegree = 0f;

	/**
	 * Static, so this view reference is reassigned by each onCreate and is shared with any code
	 * that reads it through the class.
	 */
	public static TextView txtResult;

	private TextView txtMaxUT;
	private TextView txtMinUT;

	/**
	 * Static running extremes persist across activity instances in the same process; minUT starts
	 * at 100, so the first reading below 100 becomes the minimum, and maxUT starts at 0.
	 */
	public static float maxUT;
	public static float minUT = 100;

	/**
	 * Last processed total field strength in uT; it is also the start angle for the next needle
	 * animation.
	 */
	public static float nowUT;

	private Sensor sensorMag; // 磁场传感器

	/**
	 * Counters that let each listener process only every third event.
	 */
	private int iMagCount; // 方向传感器计数
	private int iMagCount1; // 磁场传感器计数

	private boolean isScreenOn = true;
	
	ShareHelper share;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.radiation_main);

		// The flipper is looked up inside try/catch; if the cast fails, the field stays null and
		// the later calls on it go to their own catch blocks.
		try {
			viewFlipper = (MyViewFlipper) this.findViewById(R.id.viewFlipper);

		} catch (Exception e) {
			Log.e(tag, "MediaPlayer prepare error.", e);
		}

		imgPoint = (ImageView) findViewById(R.id.imgPoint);

		imgSpeedNeedle = (ImageView) findViewById(R.id.imgSpeedNeedle);

		linearCompass = (LinearLayout) findViewById(R.id.linearCompass);
		txtMessage = (TextView) findViewById(R.id.txtMessage);

		txtMaxUT = (TextView) findViewById(R.id.txtMaxUT);
		txtMinUT = (TextView) findViewById(R.id.txtMinUT);

		txtResult = (TextView) findViewById(R.id.txtResult);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new BtnSaveOnClick());

		txtX = (TextView) findViewById(R.id.txtX);
		txtY = (TextView) findViewById(R.id.txtY);
		txtZ = (TextView) findViewById(R.id.txtZ);

		layInfo = (LinearLayout) findViewById(R.id.layInfo);

		layInfo.setOnClickListener(new LayInfoOnClickListener());

		mGestureDetector = new GestureDetector(this);

		// Preferences are applied before the sensors start, so the background and screen-on state
		// are set before the first reading arrives.
		initPreferences();

		initSensor();

		initClickEvent();
		
		try {
            initAd();
        } catch (Exception e) {
            Log.e(tag, "init other inter error.", e);
        }
		
		System.gc();
		
        share = new ShareHelper(this);
	}
	
	/**
	 * Builds the share text from the labels as currently shown, so it carries the rounded strings
	 * rather than the raw floats.
	 */
	public void onClickShare(View v) {
		String str = "辐射测试，最小值：" + txtMinUT.getText().toString() + "，最大值:" + txtMaxUT.getText().toString() + ",状态："+txtResult.getText().toString();			  
		share.openShareScreen(str);	
	}
	
	private void initAd() {
        Log.d(tag, "initAd isCloseAd=" + MainFrmtActivity.IS_CLOSE_MM);
        // When the close flag is set, the banner container is left empty.
        if (MainFrmtActivity.IS_CLOSE_MM) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
        ADPlatformManager.getInstance(getContext()).showBanner(this, linearLayout);

    }
	
	public void onClickClose(View v) {
		finish();
	}

	/**
	 * Reads the keep-screen-on flag (default true) and the stored background index (default 0). If
	 * the flipper is null or the index lookup throws, it falls back to the first child; a null
	 * flipper is skipped without retrying.
	 */
	private void initPreferences() {
		try {
			if (settings == null) {
				settings = PreferenceManager.getDefaultSharedPreferences(this);
			}

			isScreenOn = settings.getBoolean(RadiationPreferencesActivity.P_IS_SCREEN_ON, true);

			viewFlipper.setKeepScreenOn(isScreenOn);

			txtMessage.setKeepScreenOn(isScreenOn);

			int iPos = settings.getInt(RadiationPreferencesActivity.SET_BG_INDEX, 0);
			viewFlipper.setDisplayedChild(iPos);
 
		} catch (Exception e) {

			if (viewFlipper != null) {
				viewFlipper.setDisplayedChild(0);
			}

			Log.e(tag, "onCreate set bg error.", e);
		} 
	}

	private void initClickEvent() {
		linearCompass.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Log.d(tag, "click linearCompass");

				Intent intent = new Intent();
				intent.setClass(RadiationMainActivity.this, CompassActivity.class);
				startActivity(intent); 
				
			}
		});
	}

	/**
	 * Both listeners use SENSOR_DELAY_UI and stay registered until onDestroy.
	 */
	private void initSensor() {

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		sensorMag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		mSensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
		mSensorManager.registerListener(sensorListenerMag, sensorMag, SensorManager.SENSOR_DELAY_UI);

	}

	private SensorEventListener sensorListener = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onSensorChanged(SensorEvent event) {
			try {
				float degree = 0;
				float newDegree = 0;

				if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {

					iMagCount++;
					// The count goes 1 and 2, returning early both times; the third event is
					// processed and the count resets, so one event in three updates the compass.
					if (iMagCount < 3) { // iMagCount来控制屏蔽多数不要的辐消息传送      每3条才处理一条，太密刷新速度过快
						return;
					}

					iMagCount = 0;

					degree = event.values[0];

					// 获取旋转角度
					newDegree = -degree;

					// 创建旋转动画，
					RotateAnimation ra = new RotateAnimation(currentDegree,
							newDegree, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);

					// 旋转时间
					ra.setDuration(100);

					// Without fill-after the image would jump back to its original angle once the
					// 100 ms animation ended.
					ra.setFillAfter(true);

					imgPoint.startAnimation(ra);

					// 记录旋转角度
					currentDegree = newDegree;

				}

			} catch (Exception e) {
				Log.e(tag, "onSensorChanged error.", e);
			}
		}
	};
	private SensorEventListener sensorListenerMag = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onSensorChanged(SensorEvent event) {
			try {
				float x = 0, y = 0, z = 0;
				float newDegree2 = 0;

				if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

					iMagCount1++;
					if (iMagCount1 < 3) {  // iMagCount1来控制屏蔽多数不要的辐消息传送   每3条才处理一条，太密刷新速度过快
						return;
					}

					iMagCount1 = 0;

					x = event.values[0];
					y = event.values[1];
					z = event.values[2];

					// Each axis is shown as an absolute value rounded to two places, so the sign
					// of the field direction is dropped.
					txtX.setText("X方向磁场：" + StringTools.nround(Math.abs(x), 2) + " uT");
					txtY.setText("Y方向磁场：" + StringTools.nround(Math.abs(y), 2) + " uT");
					txtZ.setText("Z方向磁场：" + StringTools.nround(Math.abs(z), 2) + " uT");

					// The field strength is the vector magnitude: x=30, y=40, z=0 gives
					// sqrt(900+1600)=50 uT.
					double temp = Math.sqrt(x * x + y * y + z * z);

					newDegree2 = (float) temp;

					btnSave.setText(StringTools.nround(Math.abs(newDegree2), 2) + " uT 保存");

					// The labels show the extremes from before this reading, because the checks
					// below run afterwards, so a new maximum appears one processed event later.
					txtMaxUT.setText(StringTools.nround(Math.abs(maxUT), 2) + " uT");
					txtMinUT.setText(StringTools.nround(Math.abs(minUT), 2) + " uT");

					// 创建旋转动画，
					RotateAnimation ra2 = new RotateAnimation(nowUT - 35,
							newDegree2 - 35, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);

					// 旋转时间
					ra2.setDuration(300);

					ra2.setFillAfter(true);

					imgSpeedNeedle.startAnimation(ra2);

					nowUT = newDegree2;

					if (nowUT > maxUT) {
						maxUT = nowUT;
					}

					if (nowUT < minUT) {
						minUT = nowUT;
					}

					// 规则：
					// 0~30 -- 非常好
					// 30~50 -- 良好
					// 50~70 -- 一般
					// 70~100 -- 较差
					// >=100 -- 极差
					if (nowUT < 30) {
						// The thresholds use strict less-than, so exactly 50 uT falls into the
						// third band, and exactly 100 uT is the highest.
						txtResult.setText("非常好");
					} else if (nowUT < 50) {
						txtResult.setText("良好");
					} else if (nowUT < 70) {
						txtResult.setText("一般");
					} else if (nowUT < 100) {
						txtResult.setText("较差");
					} else {
						txtResult.setText("极差");
						// Red is set only in this branch; the other branches change only the text.
						txtResult.setTextColor(Color.RED);
					}

				}

			} catch (Exception e) {
				Log.e(tag, "onSensorChanged error.", e);
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All touches go to the gesture detector, which calls onFling below.
		return mGestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d(tag, "onFling()");

		try {
			// A swipe to the right of more than 80 px shows the next view, and one to the left
			// shows the previous view; a shorter swipe changes nothing.
			if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE) {
				viewFlipper.showNext();
			} else if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {

				viewFlipper.showPrevious();
			}

		} catch (Exception e) {
			Log.d(tag, "onFling error. " + e.getMessage());
		}

		try {

			// The current index is saved after every fling, even when no switch happened, so
			// initPreferences restores it on the next start.
			if (viewFlipper != null) { 
				View view = viewFlipper.getCurrentView();
				int iPos = viewFlipper.indexOfChild(view);
				settings.edit().putInt(
						RadiationPreferencesActivity.SET_BG_INDEX, iPos).commit();

			}

		} catch (Exception e) {
			Log.e(tag, "save bg error.", e);
		}

		return false;

	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public class BtnSaveOnClick implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(RadiationMainActivity.this,
					RadiationHistoryActivity.class);
			RadiationMainActivity.this.startActivity(intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        if (!MainFrmtActivity.IS_CLOSE_MM) {
            MainFrmtActivity.SHOWMM.equals("1");
        }

		menu.add(0, 2, 13, "保存记录").setIcon(
				android.R.drawable.ic_menu_save);

		return true;
	}

	/**
	 * Each branch reuses the same Intent. The method returns false in every case.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		switch (item.getItemId()) {
		case 11:
		    ShowMyAd.showPhone(this);
		    break;
		 
            
        case 7: 
            CommonActivity.startPageByVip(getContext());
            break;
		
		case 1:
			intent.setClass(this, RadiationAboutActivity.class);
			startActivity(intent);

			break;
		case 2:
			intent.setClass(this, RadiationHistoryActivity.class);
			startActivity(intent);

			break;
		case 3:
			intent.setClass(this, RadiationPreferencesActivity.class);
			// Request code FOR_RESULT_SETTING makes onActivityResult run initPreferences again
			// when the settings screen closes.
			startActivityForResult(intent, FOR_RESULT_SETTING);

			break;

		default:
			break;
		} 

		return false;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(tag, "onActivityResult resultCode="+resultCode + ", requestCode="+requestCode);
        
        // Every result goes to the share helper first, before the settings request code is
        // checked.
        share.sso(requestCode, resultCode, data);

        if (requestCode == FOR_RESULT_SETTING) {
            initPreferences();
        } 
    }
	 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(tag, "onDestroy...");
		try {
			// This unregisters both listeners that initSensor registered, so no sensor callbacks
			// reach the destroyed activity's views.
			mSensorManager.unregisterListener(sensorListener);
			mSensorManager.unregisterListener(sensorListenerMag);
		} catch (Exception e) {

			Log.e(tag, "ondestroy is error.", e);
		}
	}

	public class LayInfoOnClickListener implements View.OnClickListener {

		public void onClick(View arg0) {
			Intent intentShare = new Intent(Intent.ACTION_SEND);
			intentShare.setType("text/plain");

			// The raw float values are shared here without rounding, unlike the labels on screen.
			String txt1 = "当前辐射强度：" + nowUT + ", 最大强度：" + maxUT;

			intentShare.putExtra(Intent.EXTRA_SUBJECT, "电磁辐射探测结果");
			intentShare.putExtra(Intent.EXTRA_TEXT, txt1
					+ " --手机辐射探测器");

			startActivity(Intent.createChooser(intentShare, "分享"));
		}
	}
}
