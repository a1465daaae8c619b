/*
 * Shared helper for the team feature. It decides whether the signed-in user is a team account,
 * queues added items and throttled track fixes into the team database, starts TeamSyncService if
 * it is not running and broadcasts DATA_ACTION_NAME to trigger an upload. It also builds the
 * comma-separated team id strings the service sends and shows a dialog for picking auto-sync
 * teams. It keeps the current team in memory backed by default preferences, plus a validity flag
 * in its own preference file.
 */
package com.zaldalio.gpstoolbox.team;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.Constants;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.db_new.TeamInfoDao;
import com.zaldalio.gpstoolbox.db_new.TeamLocus;
import com.zaldalio.gpstoolbox.db_new.TeamSync;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.service.TeamSyncService;
import com.zaldalio.gpstoolbox.team.adapter.TeamSyncAdapter;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class TeamManager {

    private static Object lock = new Object();
    private static TeamManager sInstance;

    /**
     * The context of the first getInstance call is kept for the lifetime of the process and used
     * by every preference and database lookup that takes no context argument.
     */
    private Context context;
    /**
     * 在线定位数据类型
     */
    public static final int TYPE_LOCATION_POINT = 1;//点
    /**
     * Codes 1 and 2 also serve as the sync service's handler messages: 1 runs the queued upload
     * and 2 runs the track upload.
     */
    public static final int TYPE_LOCATION_LINE = 2;//线
    public static final int TYPE_LOCATION_AREA = 3;//面
    public static final int TYPE_LOCATION_REMARK = 4;

    /**
     * 在线定位数据同步广播
     */
    public static final String DATA_ACTION_NAME = "com.zaldalio.gpstoolbox.Team_datasync";

    /**
     * A separate preference file used only for the validity flag; the current team id is stored in
     * the default preferences.
     */
    private static final String sp_name = "sp_team";

    /**
     * Zero means not loaded yet, and getCurTeamId then reads it from preferences.
     */
    private int curTeamId;
    private TeamInfo curTeam;
    /**
     * Time of the last saved track fix. It starts at 0, so the first fix always passes the
     * interval check.
     */
    private long lastTime;
    //标记是否显示协作对话框
    private boolean showHint = true;
    /**
     * Kept only in memory: it becomes false after the first saved track fix and is true again in a
     * new process.
     */
    private boolean isFirstSave = true;

    public TeamManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument and return the instance built with the first one.
     */
    public static TeamManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                sInstance = new TeamManager(context);
            }
        }
        return sInstance;
    }

    //是否是开始采集协作点
    public boolean isFirstSave() {
        //保存第一个点后改为false
        return isFirstSave;
    }

    /* 检查服务是否存在 */
    public boolean isServiceExisted(Context ctx, String className) {
        // Finds out whether a service is running by comparing every running service's class name
        // with className.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    //启动服务
    public void startSyncService(Context context) {
        if (!isSyncTeam(context)) {
            return;
        }
        // The string must equal TeamSyncService's fully qualified class name, or a new start is
        // requested every time.
        boolean isStart = isServiceExisted(context, "com.zaldalio.gpstoolbox.service.TeamSyncService");
        Log.d("xxx", "------startSyncService------->" + isStart);
        if (!isStart) {
            Intent intent = new Intent();
            intent.setClass(context, TeamSyncService.class);
            context.startService(intent);
        }
    }

    //是否是团队账号，是团队账号应该在数据库缓存一条用户id记录
    public boolean isSyncTeam(Context context) {
        //判断是否显示团队功能
        if (!isShowTeam(context)) {
            return false;
        }
        //判断用户是否登录
        if (!UserManager.getInstance(context).isSignIn()) {
            return false;
        }
        //判断用户是否团队账号
        int userId = UserManager.getInstance(context).getUserId();
        // Team accounts are recognised by having a cached info row for the user id.
        int count = TeamDatabase.getInstance(context).infoDao().hasKey(userId);
        return count != 0;
    }

    //增加点/线/面等操作时，添加同步数据
    public void addSyncData(Context context, long dataId, int type) {
        // Ids of zero or less are ignored, so records that were never saved are never queued.
        if (dataId <= 0) {
            return;
        }
        int userId = UserManager.getInstance(context).getUserId();
        if (!isSyncTeam(context)) {//判断用户是否团队账号
            return;
        }
        TeamInfoDao dao = TeamDatabase.getInstance(context).infoDao();
        // Nothing is queued unless at least one of the user's teams has sync turned on.
        if (dao.hasSync(userId) == 0) {//判断至少一只队伍开启了在线同步
            return;
        }
        //添加测量点/线/面/备注
        TeamSync sync = new TeamSync();
        sync.setDataid(dataId);
        sync.setType(type);
        sync.setUserid(userId);
        TeamDatabase.getInstance(context).saveSync(sync);
        //启动在线同步服务
        startSyncService(context);
        Intent intent = new Intent(DATA_ACTION_NAME);
        intent.putExtra("type", TYPE_LOCATION_POINT);
        context.sendBroadcast(intent);
    }

    //添加轨迹点操作
    public void addLocus(Context context, Location location) {
        if (null == location) {
            return;
        }
        if (!isSyncTeam(context)) {//判断用户是否团队账号
            return;
        }
        //判断时间间隔
        long curTime = System.currentTimeMillis();
        long diff = curTime - lastTime;
        // Fixes that come too soon after the last saved one are dropped. For example, with an
        // interval of 10000 ms and a fix saved at t=100000, a fix at 105000 is skipped and one at
        // 110000 is saved.
        if (diff < Constants.LOCUS_INTERVAL_TIME) {
            return;
        }
        int userId = UserManager.getInstance(context).getUserId();
        TeamDatabase database = TeamDatabase.getInstance(context);
        int count = database.infoDao().hasSyncLocus(userId);
        if (count == 0) {
            return;
        }
        //保存轨迹
        lastTime = curTime;
        TeamLocus locus = new TeamLocus();
        // Latitude and longitude are rounded to 8 decimal places; altitude and accuracy below are
        // rounded to 2.
        locus.setLat(StringTools.nround(location.getLatitude(), 8));
        locus.setLon(StringTools.nround(location.getLongitude(), 8));
        locus.setAlt(StringTools.nround(location.getAltitude(), 2));
        locus.setAccuracy(StringTools.nroundF(location.getAccuracy(), 2));
        locus.setUserId(userId);
        locus.setLocalTime(lastTime);
        database.saveLocus(locus);
        isFirstSave = false;
        //启动在线同步服务
        startSyncService(context);
        Intent intent = new Intent(DATA_ACTION_NAME);
        intent.putExtra("type", TYPE_LOCATION_LINE);
        context.sendBroadcast(intent);
    }


    //选择要同步的队伍
    public void showSelectTeamDialog(Context context, String title, final SelectTeamCallback callback) {
        //读取所有队伍
        List<TeamInfo> list = TeamDatabase.getInstance(context).infoDao().selectAll(UserManager.getInstance(context).getUserId());
        // With no teams, no dialog is shown and the callback is never invoked.
        if (null == list || list.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.team_sync_dialog, null);
        ListView lv_team = (ListView) view.findViewById(R.id.lv_team);
        final TeamSyncAdapter adapter = new TeamSyncAdapter(context);
        lv_team.setAdapter(adapter);
        adapter.setDatas(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "提示" : title);
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callback) {
                    callback.call(false, null);
                }
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the adapter's current list, so any auto-sync toggles made in the dialog
                // decide which ids are returned.
                List<TeamInfo> teams = adapter.getDatas();
                List<Integer> teamIds = new ArrayList<>();
                for (TeamInfo info : teams) {
                    if (info.isAutoSync()) {
                        teamIds.add(info.getTeamid());
                    }
                }
                if (null != callback) {
                    callback.call(true, teamIds);
                }
            }
        });
        AlertDialog aDialog = builder.create();
        aDialog.show();
    }

    //获取所有自动同步的团队id
    public String getAutoUploadTeamIds(Context context) {
        int userId = UserManager.getInstance(context).getUserId();
        List<TeamInfo> teams = TeamDatabase.getInstance(context).infoDao()
                .selectBySync(userId, 1);
        // Starts as null, so the result is null when the user has no sync-enabled teams. Teams 3
        // and 7 give "3,7".
        String teamIds = null;
        for (TeamInfo info : teams) {
            if (TextUtils.isEmpty(teamIds)) {
                teamIds = String.valueOf(info.getTeamid());
            } else {
                teamIds += "," + info.getTeamid();
            }
        }
        return teamIds;
    }

    //获取所有团队id
    public String getAllTeamIds(Context context) {
        int userId = UserManager.getInstance(context).getUserId();
        List<TeamInfo> teams = TeamDatabase.getInstance(context).infoDao()
                .selectAll(userId);
        // Same joining as getAutoUploadTeamIds, but over all the user's teams; the result is null
        // when there are none.
        String teamIds = null;
        for (TeamInfo info : teams) {
            if (TextUtils.isEmpty(teamIds)) {
                teamIds = String.valueOf(info.getTeamid());
            } else {
                teamIds += "," + info.getTeamid();
            }
        }
        return teamIds;
    }

    //是否显示团队功能：未加载配置参数时显示；审核期间关闭了付费功能时不显示
    public boolean isShowTeam(Context context) {
        // Shown whenever the app config has not been loaded yet. Once it is loaded, shown only if
        // isAuditingClosePay is false.
        return !UserManager.getInstance(context).isLoadedAppConfig()
                || !UserManager.getInstance(context).isAuditingClosePay();
    }

    public interface SelectTeamCallback {
        void call(boolean isOk, List<Integer> teamIds);
    }

    public void setCurrentTeam(TeamInfo team) {
        // Passing null clears only the cached object. curTeamId and the stored id stay, so
        // getCurTeam reloads that team.
        if (null == team) {
            this.curTeam = null;
            return;
        }
        this.curTeamId = team.getTeamid();
        this.curTeam = team;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("current_team_id", curTeamId).apply();
    }

    public void setCurrentTeamId(int teamId) {
        // Writes only the stored id. A non-zero in-memory curTeamId and a cached curTeam are not
        // updated.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("current_team_id", teamId).apply();
    }

    public int getCurTeamId() {
        // While the value is 0, every call reads preferences again, and 0 is returned when nothing
        // is stored.
        if (curTeamId == 0) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            curTeamId = sp.getInt("current_team_id", 0);
        }
        return curTeamId;
    }

    public TeamInfo getCurTeam() {
        if (null == curTeam) {
            // Loaded lazily from the current id and user; a null result is looked up again on the
            // next call.
            curTeam = TeamDatabase.getInstance(context).infoDao().selectById(getCurTeamId(), UserManager.getInstance(context).getUserId());
        }
        return curTeam;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    //是否显示协作对话框
    public boolean isShowHint() {
        return showHint;
    }

    //保存协作的团队配置是否有效
    public void saveValidState(boolean isValid) {
        SharedPreferences preferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("sp_key_valid", isValid);
        editor.apply();
    }

    public boolean isValid() {
        SharedPreferences preferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        // Defaults to true when saveValidState has never been called.
        return preferences.getBoolean("sp_key_valid", true);
    }

    //是否显示过期弹出框
    public boolean isShowPayDialog() {
        // True only when a current team exists, its grade is 1 and the stored validity flag is
        // false.
        TeamInfo info = getCurTeam();
        if (info == null) {
            return false;
        }
        if (info.getGrade() != 1) {
            return false;
        }
        return !isValid();
    }
}
