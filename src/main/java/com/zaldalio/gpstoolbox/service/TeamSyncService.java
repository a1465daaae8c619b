/*
 * Runs in the background and pushes locally queued team data to the server while a network is up.
 * Everything is driven by messages to a main-looper handler: message 1 uploads the queued points,
 * lines, areas and remarks, and message 2 uploads the track. Two broadcast receivers and an
 * EventBus subscriber keep the shared availability and network-type fields current and post these
 * messages. The isStart flag is set before each upload and cleared by the listener's onError or
 * onFinish; upload() waits while it is set. isShowDialog is armed on a reconnect with type 2 and
 * makes the next upload post a start hint event.
 */
package com.zaldalio.gpstoolbox.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInspectionRemark;
import com.zaldalio.gpstoolbox.db_new.TeamLocus;
import com.zaldalio.gpstoolbox.db_new.TeamSync;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.event.NetWorkEvent;
import com.zaldalio.gpstoolbox.newest.event.TeamSyncHintEvent;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.UploadTeamManager;
import com.zaldalio.gpstoolbox.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 在线定位监控数据同步
 */
public class TeamSyncService extends Service {

    private DataSyncReceiver syncReceiver;
    private NetworkChange myReceiver;
    /**
     * Set to true just before data is handed to UploadTeamManager and cleared only in onError or
     * onFinish. upload() retries every 5 s while it stays true.
     */
    private boolean isStart = false;//标志本轮同步是否结束
    private boolean isAvailable = false;//是否有可用网络
    /**
     * Value 1 blocks point sync unless the SET_TEAM_NET_PHONE preference is on. Value 2 arms
     * isShowDialog when the network comes back.
     */
    private int netType;//网络类型
    private SharedPreferences sp;
    /**
     * Consumed and reset by the next upload that actually starts, so at most one start hint is
     * posted per arming.
     */
    private boolean isShowDialog = false;//是否显示数据同步弹出框，仅在2G/3G网络使用该字段

    /**
     * Bound to the main looper, so uploads run on the UI thread after the current callback
     * returns. Message codes match the TeamManager type constants. Codes 3 or 4 arriving through
     * DataSyncReceiver fall through both branches and do nothing.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (TeamManager.TYPE_LOCATION_POINT == msg.what) {
                upload();
            } else if (TeamManager.TYPE_LOCATION_LINE == msg.what) {
                uploadLocus();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("xxx", "-----------TeamSyncService onCreate-------------");
        // Receivers are registered and sp is loaded before the first sync message is posted. That
        // message is handled only after onCreate returns, so upload() already sees sp and the
        // network state.
        registerReceiver();
        NetworkUtils.getInstance().init(this);
        isAvailable = NetworkUtils.getInstance().isNetworkAvailable(this);
        netType = NetworkUtils.getInstance().getNetworkType(this);
        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        //去同步
        mHandle.sendEmptyMessage(TeamManager.TYPE_LOCATION_POINT);
        // From here on, NetWorkEvent posts also update the network fields and trigger a sync.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        NetworkUtils.getInstance().unregisterReceiver();
        // Only pending point-sync messages are removed; queued track messages are left in the
        // handler.
        mHandle.removeMessages(TeamManager.TYPE_LOCATION_POINT);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs one round of the queued point/line/area/remark sync. It passes the network and setting
     * checks, gets the auto-sync team ids, loads the user's queue, resolves each entry to its
     * record and uploads the result in one batch.
     */
    private void upload() {

        if (!isAvailable) {
            LogUtils.d("xxx", "-----------无可用网络等待下次同步---------------");
            return;
        }
        //网络类型为1且未允许在该网络下同步时跳过
        if (!sp.getBoolean("SET_TEAM_NET_PHONE", false) && (netType == 1)) {
            return;
        }
        //判断开始同步的条件
        if (isStart) {//上一次可能还在同步中：
            LogUtils.d("xxx", "-----------正在同步中，等待上一个结束-------------");
            // Removing before re-posting collapses repeated triggers during a running round into a
            // single retry 5000 ms later.
            mHandle.removeMessages(TeamManager.TYPE_LOCATION_POINT);
            //延迟5秒
            mHandle.sendEmptyMessageDelayed(TeamManager.TYPE_LOCATION_POINT, 5000);
            return;
        }
        // Comma-separated ids of the teams with auto sync on, or null when there are none.
        String autoTeamIds = TeamManager.getInstance(getBaseContext()).getAutoUploadTeamIds(this);
        if (TextUtils.isEmpty(autoTeamIds)) {//没有自动更新的队伍
            return;
        }
        int userId = UserManager.getInstance(this).getUserId();
        //提取需要在线同步的数据
        List<TeamSync> list = TeamDatabase.getInstance(this).syncDao().selectAll(userId);
        if (null == list || list.size() == 0) {
            return;
        }
        //过滤掉已删除的测量点，漏点等数据
        List<LocalDataEntity> datas = screenUploadData(list);
        // If every queued row points at a deleted record, nothing is uploaded and isStart stays
        // false.
        if (datas.size() > 0) {
            isStart = true;
            if (isShowDialog) {
                isShowDialog = false;
                EventBus.getDefault().post(new TeamSyncHintEvent(true));
            }
            UploadTeamManager manager = new UploadTeamManager(getBaseContext());
            manager.upload(datas, "0", autoTeamIds, new UploadTeamManager.OnUploadListener() {
                @Override
                public void onPreInit() {

                }

                @Override
                public void onStart(int dataSize) {
                    LogUtils.d("xxx", "-----------自动同步开始------------");
                }

                @Override
                public void onProgress() {

                }

                @Override
                public void onError(String allErrorInfo) {
                    isStart = false;
                }

                @Override
                public void onProgressFailed(String errorInfo) {

                }

                @Override
                public void onFinish() {
                    //上传完成
                    isStart = false;
                    EventBus.getDefault().post(new TeamSyncHintEvent(false));
                    LogUtils.d("xxx", "-----------自动同步完成------------");
                }
            });
        }
    }

    /**
     * Uploads the track to all of the user's teams, not only the auto-sync ones. It is gated on
     * network availability and on a non-zero hasUpload count, but not on the network type or on
     * isStart.
     */
    private void uploadLocus() {
        if (!isAvailable) {
            LogUtils.d("xxx", "-----------无可用网络等待下次同步---------------");
            return;
        }
        String autoTeamIds = TeamManager.getInstance(getBaseContext()).getAllTeamIds(getBaseContext());
        if (TextUtils.isEmpty(autoTeamIds)) {//没有自动更新的队伍
            return;
        }
        TeamDatabase database = TeamDatabase.getInstance(getBaseContext());
        int userId = UserManager.getInstance(this).getUserId();
        int count = database.locusDao().hasUpload(userId);
        if (count == 0) {
            return;
        }
        // The upload list holds a single entity wrapping a newly constructed TeamLocus, not rows
        // read from the database.
        LocalDataEntity data = new LocalDataEntity(new TeamLocus());
        isStart = true;
        if (isShowDialog) {
            isShowDialog = false;
            EventBus.getDefault().post(new TeamSyncHintEvent(true));
        }
        UploadTeamManager manager = new UploadTeamManager(getBaseContext());
        manager.upload(Arrays.asList(data), "0", autoTeamIds, new UploadTeamManager.OnUploadListener() {
            @Override
            public void onPreInit() {

            }

            @Override
            public void onStart(int dataSize) {
                LogUtils.d("xxx", "-----------自动同步开始------------");
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onError(String allErrorInfo) {
                isStart = false;
            }

            @Override
            public void onProgressFailed(String errorInfo) {

            }

            @Override
            public void onFinish() {
                //上传完成
                isStart = false;
                //提示
                EventBus.getDefault().post(new TeamSyncHintEvent(false));
                LogUtils.d("xxx", "-----------自动同步完成------------");
            }
        });
    }

    private List<LocalDataEntity> screenUploadData(List<TeamSync> list) {
        List<LocalDataEntity> datas = new ArrayList<>();
        TeamSync sync;
        for (int i = 0; i < list.size(); i++) {
            sync = list.get(i);
            switch (sync.getType()) {//1-点，2-线，3-面,4-备注
                case TeamManager.TYPE_LOCATION_POINT:
                    Point point = PointDatabase.getInstance(getBaseContext()).pointDao().selectById(sync.getDataid());
                    if (null != point) {
                        datas.add(new LocalDataEntity(point));
                    }
                    break;
                case TeamManager.TYPE_LOCATION_LINE:
                    Line line = LineDatabase.getInstance(getBaseContext()).lineDao().selectById(sync.getDataid());
                    if (null != line) {
                        datas.add(new LocalDataEntity(line));
                    }
                    break;
                case TeamManager.TYPE_LOCATION_AREA:
                    Area area = AreaDatabase.getInstance(getBaseContext()).areaDao().selectById(sync.getDataid());
                    if (null != area) {
                        datas.add(new LocalDataEntity(area));
                    }
                    break;
                case TeamManager.TYPE_LOCATION_REMARK:
                    TeamInspectionRemark remark = TeamDatabase.getInstance(getBaseContext()).remarkDao().selectById(sync.getDataid());
                    if (null != remark) {
                        datas.add(new LocalDataEntity(remark));
                    }
                    break;
                default:
                    break;
            }
        }
        return datas;
    }

    /**
     * Does the same as NetworkChange, for EventBus network events delivered on the main thread.
     * The sync message is posted before isShowDialog is set, but because the handler runs later on
     * the same thread, the flag still applies to that round.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSyncHintEvent(NetWorkEvent event) {
        isAvailable = event.isAvailable();
        netType = event.getNetType();
        LogUtils.d("xxx", "---NetworkChange-->" + isAvailable + " -->" + netType);
        if (isAvailable) {
            //本地有数据发送同步消息
            mHandle.sendEmptyMessage(TeamManager.TYPE_LOCATION_POINT);
            //如果在2G/3G状态，则弹出框提示 存在多次网络断开后重连的情况
            if (2 == netType) {
                isShowDialog = true;
            }
        }
    }

    class NetworkChange extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras count as no network and type 0, which only updates the state and
            // triggers nothing.
            isAvailable = intent.getBooleanExtra("available", false);
            netType = intent.getIntExtra("type", 0);
            LogUtils.d("xxx", "---NetworkChange-->" + isAvailable + " -->" + netType);
            if (isAvailable) {
                //本地有数据发送同步消息
                mHandle.sendEmptyMessage(TeamManager.TYPE_LOCATION_POINT);
                //如果在2G/3G状态，则弹出框提示 存在多次网络断开后重连的情况
                if (2 == netType) {
                    isShowDialog = true;
                }
            }
        }
    }

    class DataSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a "type" extra, the point sync is the default.
            int type = intent.getIntExtra("type", TeamManager.TYPE_LOCATION_POINT);
            mHandle.sendEmptyMessage(type);
        }
    }


    /**
     * The null checks keep a repeated call from registering either receiver twice.
     */
    private void registerReceiver() {
        if (null == myReceiver) {
            String action = "com.zaldalio.gpstoolbox.Network_change";
            IntentFilter filter = new IntentFilter(action);
            myReceiver = new NetworkChange();
            this.registerReceiver(myReceiver, filter);
        }
        if (null == syncReceiver) {
            String action = TeamManager.DATA_ACTION_NAME;
            IntentFilter filter = new IntentFilter(action);
            syncReceiver = new DataSyncReceiver();
            this.registerReceiver(syncReceiver, filter);
        }
    }

    /**
     * The fields are not cleared, so this is meant to run once per service instance.
     */
    private void unregisterReceiver() {
        if (null != myReceiver) {
            this.unregisterReceiver(myReceiver);
        }
        if (null != syncReceiver) {
            this.unregisterReceiver(syncReceiver);
        }
    }
}
