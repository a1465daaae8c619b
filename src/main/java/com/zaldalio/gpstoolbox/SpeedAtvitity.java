/*
 * Runs a speedometer screen. Once a second, a main-looper handler reads the latest fix from
 * GpsService.location and the satellite state held in MainFrmtActivity and MainFragment statics,
 * then updates the speed, maximum, average and distance labels and animates a needle. A speed at
 * or above a preference threshold starts a looping alert sound and vibration, and slower speeds
 * stop them. The orientation sensor turns a compass pointer, and every tenth magnetic reading sets
 * a message. Distance for this session is added to a lifetime total kept under
 * "speed_distance_count", which is written on destroy and cleared through a delete dialog.
 */
package com.zaldalio.gpstoolbox;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.db.SpeedDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.HisLocation;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.ShowMyAd;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;
import com.lib.commui.nova.util.StringUtils;

public class SpeedAtvitity extends BaseActivity implements OnGestureListener{

	/**
	 * Log tag shared by every log call in this class and its listeners.
	 */
	private static String tag="SpeedAtvitity";
	private ImageView imgPoint;
	private ImageView imgSpeedNeedle;
	private ImageView imgGpsIcon;
	private ImageView imgGpsSignal;
	private LinearLayout linearCompass;
	private TextView txtMessage;
	private TextView txtGpsMessage;
	private TextView txtGpsMessageMax;
	private TextView txtGpsMaxSatellites;
	private TextView txtGpsUse;
	
	private TextView txtGpsState;
	private TextView txtSpeed;
	private TextView txtSpeedBig;
	private TextView txtDistance;
	private TextView txtDistance_km;
	private TextView txtAveragekmh;
	private TextView txtDistanceCount;
	private TextView tvSave;
	private ImageView ivDel;
	private TextView txtLat,txtLng;
	private TextView txtMaxkmh,txtDal;
	
	private Button btnSave;
	
	/**
	 * Created from the bundled raw sound in onCreate and swapped for the SET_RING URI in
	 * initPreferences when one is set; looping, so it sounds until stopMusic or releaseMusic.
	 */
	private MediaPlayer pl;
	private Vibrator vib;
	/**
	 * Last compass angle applied, used as the start of the next rotation so each animation
	 * continues from where the previous one ended.
	 */
	private float currentDegree = 0f;
	private SensorManager mSensorManager;
	private Sensor sensor;
	private Sensor sensorMag;
	/**
	 * Counts magnetic events and resets every tenth, so the interference check runs once per ten
	 * readings.
	 */
	private int iMagCount;
	
	private MyViewFlipper viewFlipper;
	/**
	 * Horizontal travel, in pixels, a fling must exceed to switch background.
	 */
	private static float FLING_MIN_DISTANCE = 80; 
	private GestureDetector mGestureDetector;
	private SharedPreferences settings;
	private static final int FOR_RESULT_SETTING = 0;
	/**
	 * Static, so shared by every instance: totalDistance is metres this session, nowSpeed and
	 * maxSpeed are metres per second.
	 */
	public static float totalDistance,nowSpeed,maxSpeed;
	/**
	 * Anchor for distance accumulation; it moves only when a fix is more than 5 m away from it.
	 */
	public static Location preLocation;
	/**
	 * Fix from the previous accepted poll, used only for the 1.5 m movement gate on speed.
	 */
	private Location oldLocation;
	/**
	 * maxKmh is the session maximum in km/h; nowKmh is the speed the needle currently shows and is
	 * the start angle of its next turn.
	 */
	private int maxKmh = 0;
	private int nowKmh = 0;
	/**
	 * Lifetime metres loaded from preferences, not including this session.
	 */
	private float distanceCount;
	
	/**
	 * Alert threshold in km/h; stays 60 when the stored preference fails to parse.
	 */
	private int maxKmhAlert = 60;
	private boolean isBeep = false;
	private String ring = "";
	
	private boolean isScreenOn = true;

	/**
	 * Start of the session, used as the time base for average speed.
	 */
	private long startTime = 0l;
	ShareHelper share;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.speed);

		try
		{
			// If creation fails, pl stays null and the later sound methods check for that.
			pl= MediaPlayer.create(this, R.raw.alert_tips);
			pl.setLooping(true);
		}
		catch (Exception e) {
			Log.e(tag, "MediaPlayer prepare error.", e);
		}
		
		try
		{
			viewFlipper = (MyViewFlipper) findViewById(R.id.viewFlipper);
		}
		catch (Exception e) {
			Log.e(tag, "MediaPlayer prepare error.", e);
		}

		imgPoint = (ImageView) findViewById(R.id.imgPoint);
		imgSpeedNeedle = (ImageView) findViewById(R.id.imgSpeedNeedle);
		imgGpsIcon = (ImageView) findViewById(R.id.imgGpsIcon);
		imgGpsSignal = (ImageView) findViewById(R.id.imgGpsSignal);
		linearCompass = (LinearLayout) findViewById(R.id.linearCompass);
		txtMessage = (TextView) findViewById(R.id.txtMessage);
		txtGpsMessage = (TextView) findViewById(R.id.txtGpsMessage);
		txtGpsMessageMax = (TextView) findViewById(R.id.txtGpsMessageMax);
		txtGpsMaxSatellites = (TextView) findViewById(R.id.txtGpsMaxSatellites);
		txtGpsUse = (TextView) findViewById(R.id.txtGpsUse);
		txtGpsState = (TextView) findViewById(R.id.txtGpsState);
		txtSpeed = (TextView) findViewById(R.id.txtSpeed);
		txtSpeedBig = (TextView) findViewById(R.id.txtSpeedBig);
		txtDistance = (TextView) findViewById(R.id.txtDistance);
		txtDistance_km = (TextView) findViewById(R.id.txtDistance_km);
		txtAveragekmh = (TextView) findViewById(R.id.txtAveragekmh);
		txtDistanceCount = (TextView) findViewById(R.id.txtDistanceCount);
		tvSave = (TextView)findViewById(R.id.tvSave);
		ivDel = (ImageView)findViewById(R.id.iv_del);
		// The save text and the save button both open the history screen through the same
		// listener.
		tvSave.setOnClickListener(new BtnClearOnClick());
		
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new BtnClearOnClick());

		txtLat = (TextView) findViewById(R.id.txtLat);
		txtLng = (TextView) findViewById(R.id.txtLng);
		txtDal = (TextView) findViewById(R.id.txtDal);
		txtMaxkmh = (TextView)findViewById(R.id.txtMaxkmh);
		
		// The detector calls back into this activity, which onTouchEvent feeds with every touch.
		mGestureDetector = new GestureDetector(this);
		
		// initPreferences must follow the view lookups and MediaPlayer creation, since it uses
		// viewFlipper, pl and txtDistanceCount.
		initPreferences();
		initSensor();
		checkLocationPermission();
		initLocation();
		initClickEvent();
		
		// Set before the first poll so the average speed counts from screen start.
		startTime = System.currentTimeMillis();
		
		// Starts the poll loop; each message 0 handled reschedules itself one second later.
		mHandler.sendEmptyMessage(0);
		
		try
		{
			initAd();
		}
		catch (Exception e) {
			Log.e(tag, "init other inter error.", e);
		}

		share=new ShareHelper(this);//分享
		ivDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After confirmation, zeroes the stored lifetime value and both in-memory totals;
				// preLocation stays as it is, so the next interval still counts from the old
				// anchor.
				mDialog.showOperationDialog("删除", "是否删除累计里程", new OnClickListener() {
					@Override
					public void onClick(View v) {
						settings.edit().putFloat("speed_distance_count", 0).apply();
						distanceCount =  0f;
						totalDistance = 0f;
						txtDistanceCount.setText(getDistanceStr(distanceCount));
					}
				});


			}
		});
	}

	//点击分享
	public void onClickShare(View v){
		// Share text is taken from whatever the max-speed and speed labels show at the moment of
		// the tap.
		String msg="GPS测速，"+ txtMaxkmh.getText().toString()+"，"+ txtSpeed.getText().toString();
		share.openShareScreen(msg);
	}
	
	private void initPreferences()
	{
		try
		{
			// Also called from onActivityResult, so an existing settings instance is reused.
			if (settings==null) {
				settings=PreferenceManager.getDefaultSharedPreferences(this);
			}
			
			// Stored as a string; a parse failure is logged and the previous value is kept.
			String maxKmhAlertStr=settings.getString("SET_IS_MAX_KMH_ALERT","60");
			try
			{
		      maxKmhAlert=Integer.parseInt(maxKmhAlertStr.trim());
			}
			catch (Exception e) {
				Log.e(tag, "initPreferences SET_IS_MAX_KMH_ALERT is error.="+maxKmhAlertStr, e);
			}
			
			String intervalStr=settings.getString("P_INTERVAL","2");
			try
			{
				// Writes the static interval on MainFrmtActivity, which other screens read.
				MainFrmtActivity.interval=Integer.parseInt(intervalStr.trim());
			}
			catch (Exception e) {
				Log.e(tag, "initPreferences P_INTERVAL is error.="+intervalStr, e);
			}
			
			isBeep=settings.getBoolean("SET_IS_BEEP",true);
			isScreenOn=settings.getBoolean("P_IS_SCREEN_ON", true);
			ring=settings.getString("SET_RING","");
			Log.d(tag, "initPreferences maxKmhAlert="+maxKmhAlert+", ring="+ring);
			
			try
			{
				// A chosen ring replaces the bundled sound; reset is needed before setDataSource
				// can be called on a player that already holds a source.
				if(!TextUtils.isEmpty(ring)&&pl!=null){
					pl.reset() ;
					pl.setDataSource(SpeedAtvitity.this,Uri.parse(ring));
	                pl.setLooping(true);
					pl.prepare(); 
				}
			}
			catch (Exception e) {
				Log.e(tag, "initPreferences SET_RING is error.="+ring, e);
			}

			// The screen stays on only while the flipper view is shown and the preference is true.
			viewFlipper.setKeepScreenOn(isScreenOn);


			 // Restores the background index saved by the last fling.
			 int iIndex = settings.getInt("SET_BG_INDEX", 0);
			 viewFlipper.setDisplayedChild(iIndex);
			 // Lifetime distance is shown at once, before any fix arrives.
			 float history = settings.getFloat("speed_distance_count", 0f);
			 distanceCount = history;
			 txtDistanceCount.setText(getDistanceStr(distanceCount));
		}
		catch (Exception e) {
			
			// Any failure above falls back to the first background.
			if (viewFlipper!=null) {
				
				viewFlipper.setDisplayedChild(0);
			}
			Log.e(tag, "onCreate set bg error.", e);
		}
	}

	private float getDistanceCount(){
		float dis = 0.0f;
		List<HisLocation> locations = new SpeedDBHelper(this).queryAll();
		for(HisLocation location : locations){
			dis += Float.parseFloat(location.getDistance());
		}

		return dis;
	}
	
	private void initAd()
	{
		// Banner is skipped entirely when this flag is set.
		if (MainFrmtActivity.IS_CLOSE_MM) {
			return;
		}
		
		LinearLayout adLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);	
		ADPlatformManager.getInstance(getContext()).showBanner(this,adLinearLayout);
	}
	
	public void onClickClose(View view){
		this.finish();
	}
	
	private void initClickEvent()
	{
		// Tapping the compass panel opens the full compass screen.
		linearCompass.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Log.d(tag, "click linearCompass");
				
				Intent intent=new Intent();
				intent.setClass(SpeedAtvitity.this, CompassActivity.class);
				startActivity(intent);
			}
		});
		
	}

	private void initSensor()
	{
		//得到SensorManager的实例
        mSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        // Orientation is read at game rate for a smooth pointer; magnetic data at UI rate, since
        // only every tenth event is checked.
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorMag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mSensorManager.registerListener(sensorListener,sensor,SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(sensorListenerMag,sensorMag,SensorManager.SENSOR_DELAY_UI);
	}

	private void initLocation() {
		try
		{
			// Startup sweep from 240 to -30 degrees around the centre over 1.5 s; -30 is where
			// turnNeedle places 0 km/h, matching nowKmh starting at 0.
			RotateAnimation ra = new RotateAnimation(240,-30,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			ra.setInterpolator(SpeedAtvitity.this,android.R.anim.accelerate_decelerate_interpolator);
			ra.setDuration(1500);
			ra.setFillAfter(true); // 停留在结束状态
			imgSpeedNeedle.startAnimation(ra);
		}
		catch (Exception e) {
			Log.e(tag, "initLocation error.", e);
		}
	}

	private void onGpsStatusChanged(int event)
	{
		try
		{
			// Counts come from MainFrmtActivity statics; the state text and icons are copied from
			// MainFragment's static views, and any exception there is logged and the rest skipped.
			txtGpsMaxSatellites.setText(MainFrmtActivity.total+"颗");
			txtGpsUse.setText(MainFrmtActivity.useTotal+"颗");
			
			txtGpsState.setText(MainFragment.txtGpsState.getText());
			
			imgGpsIcon.setImageDrawable(MainFragment.imgGpsIcon.getDrawable());
			imgGpsSignal.setImageDrawable(MainFragment.imgGpsSignal.getDrawable());
		}
		catch (Exception e) {
			Log.e(tag, "onGpsStatusChanged error.", e);
		}
	}

	private void onLocationChanged(Location location) {
		try
		{
			// Without a fix or with one satellite or fewer in use, nothing updates, including
			// oldLocation and preLocation.
			if (location==null||MainFrmtActivity.useTotal<=1) {
				return;
			}
			
			double alt=StringUtils.nround(location.getAltitude(), 2);
			txtLng.setText(String.format("经度：%s",GPSFormatUtil.formatGPS(location.getLongitude(), true)));
			txtLat.setText(String.format("纬度：%s",GPSFormatUtil.formatGPS(location.getLatitude(), true)));
			txtDal.setText("海拔高度："+alt+" m");

			// Metres moved since the previous accepted poll; the first fix gives 0, so it reads as
			// stopped.
			float distanceTemp = 0;
			if(oldLocation != null){
				distanceTemp = location.distanceTo(oldLocation);
			}
			oldLocation = location;

			// Moving more than 1.5 m in about a second counts as moving; otherwise the display
			// shows 0 km/h even if the fix reports a speed.
			if(distanceTemp > 1.5){
				nowSpeed = (float)StringUtils.nround(location.getSpeed(),2);
				txtGpsMessage.setText(nowSpeed+" 米/秒");
				if(nowSpeed > maxSpeed){
					maxSpeed = nowSpeed;
					txtGpsMessageMax.setText(maxSpeed+" 米/秒");
				}

				// Truncated conversion: 16.7 m/s times 3.6 is 60.12, giving 60, which meets the
				// default 60 threshold and sets off the alert.
				int kmhPer = (int)(nowSpeed * 3.6);
				if(kmhPer > maxKmh){
					maxKmh = kmhPer;
				}
				txtMaxkmh.setText(maxKmh+" km/h");

				// vib is fetched only on this branch, so the stationary branch below checks it for
				// null.
				vib=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				if(kmhPer >= maxKmhAlert){
					Log.d(tag, "speed is over. playMusic()");
					txtSpeed.setTextColor(Color.RED);
					txtSpeedBig.setTextColor(Color.GREEN);
					if(isBeep){
						playMusic();
					}
					if (vib!=null) {
						// Repeat index 0 loops the pattern until cancel; the call repeats every
						// poll while the speed stays over the limit.
						vib.vibrate(new long[]{100,200,300,400}, 0);
					}
				}else{
					Log.d(tag, "speed is not over. stopMusic()");
					txtSpeed.setTextColor(Color.WHITE);
					txtSpeedBig.setTextColor(Color.WHITE);
					stopMusic();
					if (vib!=null) {
						vib.cancel();
					}
				}

				turnNeedle(kmhPer);

				txtSpeed.setText(kmhPer+" km/h");
				// The big display shows "00" at zero and the plain number otherwise.
				String kmh= kmhPer==0?"00":String.valueOf(kmhPer);
				txtSpeedBig.setText(kmh);
			}else{
				txtSpeed.setTextColor(Color.WHITE);
				txtSpeedBig.setTextColor(Color.WHITE);
				stopMusic();
				if (vib!=null) {
					vib.cancel();
				}
				txtSpeed.setText("0 km/h");
				txtSpeedBig.setText("00");
				// Animates back only when the needle is not already at zero.
				if(nowKmh != 0){
					turnNeedle(0);
				}
			}

			// Separate from the speed gate: only steps over 5 m are added, and the anchor stays
			// put for smaller moves, so slow drift still counts once it passes 5 m from the
			// anchor.
			if(preLocation!=null){
				float distance_interval = location.distanceTo(preLocation);
				if (distance_interval>5) {
					totalDistance += distance_interval;
					double distance = StringUtils.nround(totalDistance, 2);
					txtDistance.setText(getDistanceStr(distance));
					preLocation = location;
				
					// Whole seconds since onCreate, stationary time included; for example, 1500 m
					// over 300 s is 5 m/s, times 3.6 gives 18 km/h.
					int totalTime = (int) (((double)System.currentTimeMillis()-startTime)/1000);
					if (totalTime>1) {
						double averagekmh = StringUtils.nround((distance/totalTime)*3.6, 2);
						// The average is capped at the session maximum in km/h.
						averagekmh = averagekmh>maxKmh?maxKmh:averagekmh;
						txtAveragekmh.setText(averagekmh+" km/h");
					}

					// Lifetime label is the stored total plus this session's metres.
					txtDistanceCount.setText(getDistanceStr(totalDistance + distanceCount));
				}
			}else{
				// The first accepted fix becomes the anchor, and no distance is added.
				preLocation = location;
			}
		}
		catch (Exception e) {
			Log.e(tag, "onLocationChanged error.", e);
		}
	}

	/**
	 * The needle turns one degree per km/h, offset by -30. So 0 km/h sits at -30° and 60 km/h
	 * sits at 30°. The start angle comes from nowKmh, so nowKmh is updated only after the
	 * animation is built.
	 */
	private void turnNeedle(int kmh) {
		// Example: going from 40 to 60 km/h turns the needle from 10 to 30 degrees.
		RotateAnimation ra = new RotateAnimation(nowKmh-30,kmh-30,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(900);
		ra.setFillAfter(true); // 停留在结束状态
		imgSpeedNeedle.startAnimation(ra);
		nowKmh = kmh;
	}

	private String add0(int val)
	{
		String str=String.valueOf(val);
		
		if (str.length()==1) {
			
			str="00"+str;
		}
		else if (str.length()==2) {
			
			str="0"+str;
		}
		
		return str;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on the activity goes to the detector, and its result is returned.
		return mGestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		
		Log.d(tag, "onFling()");
		
		try
		{
			 // Swiping right by more than 80 px shows the next background and swiping left the
			 // previous one; shorter flings change nothing, but the current index is still saved.
			 if(e2.getX() - e1.getX() > FLING_MIN_DISTANCE)
			  { 
				 viewFlipper.showNext();
			 } 
			  else if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE)
			  { 
				  viewFlipper.showPrevious();
			  }
		}
		catch (Exception e) {
			Log.d(tag, "onFling error. "+e.getMessage());
		}
		
		try
		{
			 if (viewFlipper!=null) {
			        
				    View view = viewFlipper.getCurrentView();
			        int index = viewFlipper.indexOfChild(view);
			        // commit writes synchronously, so the index is stored before the next fling.
			        settings.edit().putInt("SET_BG_INDEX", index).commit();
			}
		}
		catch (Exception e) {
			Log.e(tag, "save bg error.", e);
		}
		
		   return false;
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 3 opens settings and id 6 the history screen, both handled in
		// onOptionsItemSelected.
		menu.add(0, 3, 3,"参数设置").setIcon(android.R.drawable.ic_menu_manage);
		menu.add(0, 6, 5,"保存记录").setIcon(android.R.drawable.ic_menu_save);

		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent=new Intent();
		switch (item.getItemId()) {
		
		case 1:
			
			
		    break;
		case 2://VIP 服务开通
			CommonActivity.startPageByVip(getContext());
			break;
		case 3:
			CommonActivity.startPageBySetting(getContext());
			break;//参数设置
		case 4:
			intent.putExtra("INT_type", "INT_TYPE_SPEED");
			intent.setClass(SpeedAtvitity.this, ContentActivity.class);
			startActivity(intent);
			break;
		case 6:
			intent.setClass(SpeedAtvitity.this, SpeedHistoryActivity.class);
			startActivity(intent);
			
		    break;
		case 5:
			ShowMyAd.showPhone(this);
			break;
		}

		// Returns false whichever item was chosen.
		return false;
	}
	
	private void playMusic(){
		try
		{
			// stop, then prepare, because a stopped MediaPlayer must be prepared again before
			// start; each over-limit poll therefore restarts the sound from the beginning.
			if (pl != null) {
				Log.i(tag, "StopMusic");
				pl.stop();
			}
			pl.prepare();					//在播放之前必须加上这句    
			pl.start();
		}
		catch (Exception e) {
			Log.e(tag, "play tips music error.", e);
		}
	}
	private void stopMusic(){
		try
		{
			// Leaves the player stopped; playMusic prepares it again before the next start.
			if (pl != null) {
				Log.i(tag, "StopMusic");
				pl.stop();
			}
		}
		catch (Exception e) {
			Log.e(tag, "play tips music error.", e);
		}
	}
	private void releaseMusic(){
		try
		{
			// Also cancels any looping vibration, since vibrate was called with a repeat index.
			if (pl != null) {
				pl.stop();
				pl.release();
			}
			if (vib!=null) {
				vib.cancel();
			}
		}
		catch (Exception e) {
			Log.e(tag, "stop music error.", e);
		}
		
	}
	
	private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

        	try
        	{
        		// The azimuth is negated so the image turns against the heading; the 80 ms
        		// duration keeps each animation short for frequent sensor events.
        		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {   
	  		         float headingValue =event.values[0];
	  		        headingValue = -headingValue;
	 		         RotateAnimation ra = new RotateAnimation(currentDegree, headingValue,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	 		         ra.setDuration(80);
	 		         ra.setFillAfter(true); // 停留在结束状态

	 		         imgPoint.startAnimation(ra); // 开始动画
	 		         currentDegree =headingValue; 
        		}
        	}
        	catch (Exception e) {
				Log.e(tag, "onSensorChanged error.", e);
			}
	    }
	};
	
	
	private SensorEventListener sensorListenerMag = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

        	try
        	{
        		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
        			
        			iMagCount++;
        			
        			// Returns early on nine of every ten events.
        			if (iMagCount<10) {//没有10次
						return;
					}
					
					iMagCount=0;
					
					float x = event.values[0];
					float y = event.values[1];
					float z = event.values[2];
					
					// A reading over 55 on any axis shows the interference message; otherwise the
					// swipe hint is shown.
					if (Math.abs(x)>55 || Math.abs(y)>55 || Math.abs(z)>55) {
						
						txtMessage.setText("周围有磁场干扰，精度受到影响.");
					}
					else {
						
						txtMessage.setText("左右滑动屏幕，切换背景风格.");
					}
        		}
        	}
        	catch (Exception e) {
				Log.e(tag, "onSensorChanged error.", e);
			}
	    }
	};
	

	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		
        public void handleMessage(Message msg) {

        	// Drops messages once the activity is destroyed, which ends the loop.
        	if (isDestroyed()) return;
        	
            try
            {
				switch (msg.what) {
				case 0:
					// 每秒刷新一次位置与GPS状态
					onLocationChanged(GpsService.location);
					onGpsStatusChanged(0);
					// Reschedules the poll; onDestroy removes any pending one.
					mHandler.sendEmptyMessageDelayed(0, 1000);
					break;
				default:
					
					break;
				}
            }
			catch (Exception e) {
				Log.e(tag, "handleMessage error.", e);
			}
			
        }
    };
    
    /**
     * Used by both save controls; it only opens the history screen.
     */
    public class BtnClearOnClick implements OnClickListener{

		@Override
		public void onClick(View v) {
			
			Intent intent=new Intent();
			intent.setClass(SpeedAtvitity.this, SpeedHistoryActivity.class);
	    	startActivity(intent);
		}
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(tag, "onActivityResult resultCode="+resultCode+", requestCode="+requestCode);
        // Every result is passed to the share helper first, whatever the request code.
        share.sso(requestCode,resultCode, data);
        switch (requestCode) {
        // Request code 0 reloads every preference, the alert sound included.
        case FOR_RESULT_SETTING:
        	initPreferences();
			break;
        }
    }
    
	@Override
    public void onResume()
    {
    	Log.d(tag, "onResume...");
    	
    	super.onResume();
    }

    @Override
    public void onPause()
    {
    	Log.d(tag, "onPause...");
    	
    	super.onPause();
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(tag, "onDestroy...");

		// The stored total becomes lifetime plus session; the next onCreate reads it back into
		// distanceCount.
		float njl = totalDistance + distanceCount;
		settings.edit().putFloat("speed_distance_count", njl).apply();
		
    	//停止侦听
		try
		{
			mSensorManager.unregisterListener(sensorListener);
	        mSensorManager.unregisterListener(sensorListenerMag);
	        releaseMusic();
		}
		catch (Exception e) {
			Log.e(tag, "ondestroy is error.", e);
		}

		// The statics are reset so a later instance starts a fresh session; maxSpeed and nowSpeed
		// are not reset.
		totalDistance = 0;
		distanceCount = 0;
		preLocation = null;
		mHandler.removeMessages(0);
	}

	private String getDistanceStr(double distance){
		// Over 1000 m the value is shown in km, so 1500 becomes "1.5 km"; exactly 1000 stays in
		// metres.
		if(distance > 1000){
			return String.valueOf(StringUtils.nround(distance/1000,2)) + " km";
		}else{
			return String.valueOf(StringUtils.nround(distance,2)) + " m";
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}


	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
