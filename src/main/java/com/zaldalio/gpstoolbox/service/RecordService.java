/*
 * Captures the screen through MediaProjection and feeds it to an H264EncoderThread at 720×1080.
 * The static resultCode and resultData must hold the projection permission result before a start
 * command, because onStartCommand reads them. onCreate posts the foreground notification, each
 * start command replaces any running capture, and onDestroy tears the capture down.
 */
package com.zaldalio.gpstoolbox.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zaldalio.gpstoolbox.R;

public class RecordService extends Service {

    public static Context context;
    /**
     * Filled in from outside before starting the service.
     */
    public static int resultCode;
    public static android.content.Intent resultData;
    public static Notification notification;
    private MediaProjection mMediaProjection;
    private H264EncoderThread mEncoderThread;

    @Override
    public void onCreate() {
        super.onCreate();

        // 启动前台服务
        startMediaProjectionForeground();
    }

    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Every start command stops the previous projection and encoder thread and creates new ones.
        stopRecording();
        // Builds the projection from the stored permission result.
        mMediaProjection = manager.getMediaProjection(resultCode, resultData);

        //视频录制模式
        mEncoderThread = new H264EncoderThread(mMediaProjection, 720, 1080);
        mEncoderThread.start();
        // Not restarted with a null intent after being killed.
        return START_NOT_STICKY;
    }

    /**
     * The channel and startForeground are both inside the API 26 check, so on older versions this
     * method posts no foreground notification.
     */
    private void startMediaProjectionForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 配置通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID_MEDIA_PROJECTION")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("服务已启动");

        // The channel is created with high importance.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID_MEDIA_PROJECTION",
                    "屏幕录制", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId("CHANNEL_ID_MEDIA_PROJECTION");
            Notification notification = builder.build();

            // 根据 Android 版本选择合适的前台服务类型
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上版本
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                // Android 10 以下版本
                startForeground(1, notification);
            }
        }
    }

    /**
     * Stops the current projection and its encoder thread, if any.
     */
    private void stopRecording() {
        // The projection and encoder thread are set together, so checking the projection is
        // enough. The thread is interrupted rather than joined.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
            mEncoderThread.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
