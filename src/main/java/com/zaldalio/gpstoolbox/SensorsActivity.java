/*
 * Fills the screen with a SensorsView that receives orientation, accelerometer and magnetic-field
 * readings at the fastest rate. Listening starts in onResume and stops in onStop.
 */
package com.zaldalio.gpstoolbox;

import android.hardware.SensorManager;
import android.os.Bundle;

import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.view.SensorsView;

public class SensorsActivity extends BaseActivity {

    private static final String TAG = "Sensors";

	private SensorManager mSensorManager;
	private SensorsView mGraphView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取SensorManager的实例
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// 将SensorsView设置为内容视图
		mGraphView = new SensorsView(this);
		setContentView(mGraphView);
	}

	@Override
	protected void onResume() {
		// The bitmask form of registerListener takes the legacy SensorListener interface, which
		// SensorsView therefore implements. One call covers all three sensors.
		super.onResume();
		/*
		 * 活动恢复时，一次性注册方向、加速度和磁场传感器的监听。
		 */
		mSensorManager.registerListener(mGraphView,
			SensorManager.SENSOR_ORIENTATION
				| SensorManager.SENSOR_ACCELEROMETER
				| SensorManager.SENSOR_MAGNETIC_FIELD,
			SensorManager.SENSOR_DELAY_FASTEST);
	}

	/**
	 * Unregistering before super.onStop stops sensor callbacks once the screen is no longer
	 * visible.
	 */
	@Override
	protected void onStop() {
		// 注销传感器监听。
		mSensorManager.unregisterListener(mGraphView);
		super.onStop();
	}

}
