/*
 * Runs as a foreground service that samples the current GPS fix on a repeating main-thread handler
 * message while an area measurement runs in auto mode, and stores each accepted point in the area
 * database. Each tick first reschedules itself. It skips the point if there is no fix, auto mode
 * is off, the move from the last stored point is below the minimum length, or
 * MainFrmtActivity.useTotal is below 3. Otherwise it adds the distance to MapAreaActivity.mMi,
 * refreshes the notification, inserts the point under MapAreaActivity.mTraceDbId and broadcasts
 * its row id. State is shared through static fields of MapAreaActivity, GpsService and
 * MainFrmtActivity instead of binding, and onStartCommand restores a measurement id saved in
 * preferences.
 */
package com.zaldalio.gpstoolbox.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.Date;

/**
 * 面积测算的后台记录服务，定时记录当前位置点。
 */
public class AreaService extends Service {
	protected static final String LOG_TAG = "AreaService";
	public static final String ACTION_NAME = "com.zaldalio.gpstoolbox.service.AreaService_Broadcast";// 新记录点广播。

	// 记录点最小判断条件
	private static int straceMinLen = 3;
	/**
	 * Minimum metres and seconds between recorded points. They are static, so values read in
	 * onCreate persist for the process, and the defaults of 3 remain if parsing fails.
	 */
	private static int straceMinTime = 3;

	/**
	 * Last accepted location; the first tick that has a fix only stores it and adds no distance.
	 */
	private Location mPreLocation;// 上一个记录的点
	/**
	 * Point count shown in the notification; it follows MapAreaActivity.mLineCount when that is
	 * nonzero and otherwise counts up locally.
	 */
	private int mLineCount;
	/**
	 * startForeground and later notify calls use the same id, so each update replaces the
	 * foreground notification.
	 */
	int notifyId = 3;

	Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// 按记录间隔（秒）定时定位
				AreaService.this.mHandler.sendEmptyMessageDelayed(1, straceMinTime * 1000);
				if (GpsService.location == null)
					return;

				// The map point uses MainFrmtActivity's coordinates, while the values stored below
				// come from GpsService.location.
				LatLng gp = new LatLng(MainFrmtActivity.latitude, MainFrmtActivity.longitude);
				if (!MapAreaActivity.isAuto) {
					Log.d(LOG_TAG, "is not Auto...return..");
					return;
				}

				// 线路长度计算，
				if (mPreLocation != null) {
					float len = GpsService.location.distanceTo(mPreLocation);// 单位：米
					// With straceMinLen 3, a 2.5 m move is dropped and mPreLocation stays put, so
					// the distance is measured from the last stored point; the int cast truncates,
					// so a 7.9 m move adds 7.
					if (len >= straceMinLen && MainFrmtActivity.useTotal >= 3) {
						MapAreaActivity.mMi += (int) len;// 单位：米
						mPreLocation = GpsService.location;
					} else {
						Log.d(LOG_TAG, "len too short return.");
						return;
					}
				} else {
					mPreLocation = GpsService.location;
				}

				if (MapAreaActivity.mLineCount != 0) {
					mLineCount = MapAreaActivity.mLineCount;
				} else {
					mLineCount++;
				}

				NotificationManager mgr = (NotificationManager) AreaService.this.getSystemService(Context.NOTIFICATION_SERVICE);
				if (mgr != null) {
					mgr.notify(notifyId, updateNotification(mLineCount, MapAreaActivity.mMi));
				}

				// 保数据
				MyOverlayItem overlayitem = new MyOverlayItem(gp, "line");
				overlayitem.lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
				overlayitem.lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
				overlayitem.alt = StringTools.nround(GpsService.location.getAltitude(), 2);
				overlayitem.time = MyConstants.SDF.format(new Date());
				overlayitem.content = "line";

				AreaDBHelper helper = new AreaDBHelper(AreaService.this);
				try {
					// The returned row id is broadcast as "id" so receivers can load the new
					// point.
					int areaPointId = helper.insertPoint(MapAreaActivity.mTraceDbId, overlayitem);
					Intent lineServiceIntent = new Intent(ACTION_NAME);
					lineServiceIntent.putExtra("id", areaPointId);
					AreaService.this.sendBroadcast(lineServiceIntent);

					Log.d(LOG_TAG, "rec gp.getLatitudeE6()=" + gp.latitude + ", gp.getLongitudeE6()=" + gp.longitude);
				} catch (Exception e) {
					Log.d(LOG_TAG, "save db error.", e);
					Toast.makeText(AreaService.this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
				} finally {
					// The helper is closed on every tick, whether the insert succeeded or not.
					helper.close();
				}

			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d(LOG_TAG, "TraceService onCreate.");
		super.onCreate();
		// 记录点参数设置
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			// The preferences are stored as strings. A non-numeric value throws and leaves that
			// value, and any value parsed after it, unchanged.
			straceMinLen = Integer.parseInt(pref.getString("P_TRACE_POINT_LEN", "3"));
			straceMinTime = Integer.parseInt(pref.getString("P_TRACE_POINT_TIME", "3"));
		} catch (Exception e) {
			Log.e(LOG_TAG, "参数配置有误.", e);
		}

		// The hasMessages check keeps onCreate and onStartCommand from starting two parallel tick
		// chains.
		if (!mHandler.hasMessages(1))
			mHandler.sendEmptyMessage(1);// 启动一遍。

		// 作为前台服务运行。
		startForeground(notifyId, updateNotification(1, 0));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(LOG_TAG, "AreaService onStartCommand....................");

		if (!mHandler.hasMessages(1)) {
			mHandler.sendEmptyMessage(1);
		}

		// 获取上次保存的进行中的测算
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AreaService.this);
		// -1 means no saved measurement; otherwise the saved id becomes the target row and the
		// state becomes start.
		int nextAreaId = pref.getInt("P_TRACE_AREA_ID", -1);
		if (nextAreaId != -1) {
			MapAreaActivity.mTraceDbId = nextAreaId;
			MapAreaActivity.mState = MapAreaActivity.STATE_CODE.start;
		}

		return super.onStartCommand(intent, flags, startId);
	};

	@Override
	public void onDestroy() {
		Log.d(LOG_TAG, "AreaService onDestroy.");
		super.onDestroy();
		// Each tick only continues by queuing its successor, so removing the queued message ends
		// the loop.
		mHandler.removeMessages(1);
	};

	Notification updateNotification(int areaCount, int lineLen) {
		// The title reflects the pause state at build time; lineLen is in metres.
		String contentTitle = MapAreaActivity.mState == MapAreaActivity.STATE_CODE.pause ? "面积测算已暂停" : "正在进行面积测算";
		String contentText = "当前记录点数：" + areaCount + ", 线路长度：" + lineLen;

		PendingIntent notifyIntent = null;
		Intent intent = new Intent(this, MapAreaActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// From API N the pending intent is also made immutable; FLAG_UPDATE_CURRENT reuses the
		// request-code-0 intent and replaces its extras.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			notifyIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			notifyIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		// Posted on the channel id "gpsservice", which must already exist on API 26 and above for
		// the notification to appear.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "gpsservice")
				.setSmallIcon(R.drawable.ic_notify_48).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)).setContentTitle(contentTitle).setContentText(contentText).setPriority(Notification.PRIORITY_LOW)
				.setContentIntent(notifyIntent);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			mBuilder.setCategory(Notification.CATEGORY_NAVIGATION);
		}
		Notification notification = mBuilder.build();

		return notification;
	}
}
