/*
 * Fetches a team's folders, points, lines, areas and inspection task points from the server and
 * saves them into the user's own stores or, in cache mode, into the team database. The download,
 * updateCache and cacheInspectionData calls set static fields, call init to build the worker
 * looper and handlers, and post one start message to WorkerHandler. WorkerHandler queues job keys,
 * takes one per MSG_RUN, saves points in place and hands network jobs to ThreadPool, whose results
 * return as MSG_SUCCESS or MSG_ERROR. Folder jobs queue their children, a job gets at most three
 * attempts, and MainThreadHandler relays start, progress and finish to OnDownloadListener on the
 * main looper.
 */
package com.zaldalio.gpstoolbox.team;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.NetHelper;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaPointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineBaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LinePointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.worker.RunnableJob;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.newest.worker.Worker;
import com.zaldalio.gpstoolbox.team.beans.RequestInspectionTask;
import com.zaldalio.gpstoolbox.team.beans.TeamAreaPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataReq;
import com.zaldalio.gpstoolbox.team.beans.TeamLinePointReq;
import com.zaldalio.gpstoolbox.utils.FileTools;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is shared through getInstance, and its settings live in static fields. Every queued
 * job reads whatever the latest download, updateCache or cacheInspectionData call stored,
 * including jobs that are already in flight.
 */
public class DownloadTeamManager {
    private static DownloadTeamManager instance;
    /**
     * Created by init together with workerThread and null until the first init. It is reused until
     * quit clears workerThread, after which init builds a new one.
     */
    private WorkerHandler workerHandler;
    private Worker workerThread;
    private static final Object lock = new Object();
    private OnDownloadListener listener;
    private Context context;
    /**
     * Team id sent in every server request and written as the team in relation rows and ext
     * values. Each public entry call replaces it.
     */
    private static int teamid;
    private static boolean isCache;//为true时只缓存到团队数据库
    private static boolean isQuit;//是否已退出
    private static boolean isVisible;//是否可以看到
    private static String folderUuid;//把数据保存到哪个一文件夹下
    /**
     * Server id of the target folder from the last download call. It becomes the parent id of
     * top-level points, lines and areas and of folder-id jobs, and it is the folder synced when a
     * top-level folder's parent is missing locally. updateCache leaves it unchanged.
     */
    private static long curFolderId;
    /**
     * Written into ext, or into a folder's backup time, in place of the team id when cached data
     * is saved with isVisible false.
     */
    public static final String PREVIEW_TEAM_ID ="-1";


    private DownloadTeamManager(Context context) {
        this.context = context;
    }

    /**
     * Creation is double-checked under lock. Only the context from the first call is kept; later
     * calls return the same instance whatever context they pass.
     */
    public static DownloadTeamManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DownloadTeamManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the worker thread, the main-thread handler and the worker handler on first use, or
     * again after quit has nulled workerThread. On later calls it only drops messages still
     * waiting on the worker looper. Jobs and keys already in dataPool and dataPoolkeys stay, so a
     * new start message adds to whatever is left.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("downloadThread");
            MainThreadHandler mainThreadHandler = new MainThreadHandler(context.getMainLooper());
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainThreadHandler);
        } else {
            workerHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Sets the worker handler's quit flag first, so any message still delivered is dropped by
     * handleMessage, including results from ThreadPool jobs that were already running. It then
     * clears queued messages and the pool. Nulling workerThread makes the next init build a fresh
     * thread and fresh handlers.
     */
    public void quit() {
        isQuit =true;
        if (workerHandler != null) {
            workerHandler.quit();
            workerHandler.removeCallbacksAndMessages(null);
        }
        if (workerThread != null) {
            workerThread=null;
        }
        ThreadPool.clear();
    }

    /**
     * Uses reflection on Looper's mQueue field to swap the worker looper's queue for a new
     * MessageQueue, built with a constructor that takes a boolean and passed true. A new queue
     * starts empty, so messages on the old one are not carried over. It needs init to have run,
     * because it reads workerHandler; any exception is printed and logged, not thrown.
     */
    public void changeMessageQueue(){
        try {
            Field field = Looper.class.getDeclaredField("mQueue");
            field.setAccessible(true);
            Class cls = Class.forName("android.os.MessageQueue");
            Constructor[] cons = cls.getDeclaredConstructors();
            for (Constructor constructor : cons) {
                constructor.setAccessible(true);
                Class[] types = constructor.getParameterTypes();
                for (Class ty : types) {
                    // The break leaves only the parameter loop, so each constructor with a boolean
                    // parameter is tried in turn and the last one set wins.
                    if (ty.getName().equalsIgnoreCase("boolean")) {
                        field.set(workerHandler.getLooper(), constructor.newInstance(true));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("xxx", e.getMessage());
        }
    }

    /**
     * Returns the worker handler's own list of saved uuids, not a copy, so later downloads keep
     * changing it. It is null before the first init.
     */
    public List<String> getSuccessKeys(){
        if (workerHandler!=null){
            return workerHandler.successKeys;
        }
        return null;
    }

    /**
     * Empties that list in place. The same list is the duplicate check in the save methods, so
     * after clearing it a later download keeps a uuid that was already saved.
     */
    public void clearSuccessKeys(){
        if (workerHandler!=null){
           workerHandler.successKeys.clear();
        }
    }
    /**
     * Callbacks arrive on the main looper through MainThreadHandler. onStart fires per start
     * message, onProgress per saved job, onProgressFailed per job that used its third attempt, and
     * onFinish once nothing is queued or in flight.
     */
    public interface OnDownloadListener {
        void onStart();

        void onProgress();

        void onProgressFailed();

        void onFinish();

        void onError(String msg);
    }

    /**
     * Runs on the worker looper, so handleMessage, run and the in-place point saves never overlap
     * one another. Only the ThreadPool bodies run on other threads; they add to dataPool and
     * dataPoolkeys there and read successKeys.
     */
    public static class WorkerHandler extends Handler {
        static final int MSG_ADD_NEW_JOB = 1;
        static final int MSG_RUN = 4;
        static final int MSG_SUCCESS = 2;
        static final int MSG_ERROR = 8;
        static final int MSG_UPDATE_FOLDER = 123;
        static final int MSG_PRE_DOWNLOAD = 231;
        static final int MSG_INSPECTION_CACHE = 124;
        static final int MSG_RUNTIME_ERROR = 3232;

        /**
         * Set by quit; once it is true, every later message is ignored.
         */
        boolean mQuit;
        boolean mBusy;
        /**
         * Local folders from FolderManager. The jobs look them up by the folder uuid strings they
         * carry. Filled by loadAllLocalFolder.
         */
        private Map<String, Folder> allLocalFolders;
        /**
         * Gates run: while this is false, MSG_RUN loads folders instead of dispatching a job.
         */
        private boolean localFolderLoaded = false;

        /**
         * One job per key. These are synchronized wrappers because ThreadPool bodies of folder and
         * inspection jobs add children while the worker thread removes keys.
         */
        private Map<String, DownloadDataEntity> dataPool;
        /**
         * FIFO of keys waiting to run. run takes index 0, and retries go to the end.
         */
        private List<String> dataPoolkeys;
        /**
         * Keys that were dispatched but not yet answered by MSG_SUCCESS or MSG_ERROR. When this
         * list and dataPoolkeys are both empty, the download is finished.
         */
        private List<String> penddingKeys;
        /**
         * Uuids of saved items. The point, line and area saves also read this list to spot a
         * repeated uuid.
         */
        private List<String> successKeys;
        /**
         * Keys that used up three attempts or that had no job in dataPool.
         */
        private List<String> failedKeys;
        private MainThreadHandler mainThreadHandler;

        private PointDatabase mPointDatabase;
        private LineDatabase mLineDatabase;
        private AreaDatabase mAreaDatabase;
        private TeamDatabase mTeamDatabase;
        private Context context;


        /**
         * Uses the application context. It takes the database singletons once, so every job writes
         * through the same instances.
         */
        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;
            dataPoolkeys = Collections.synchronizedList(new ArrayList<String>());
            dataPool = Collections.synchronizedMap(new HashMap<String, DownloadDataEntity>());
            penddingKeys = new ArrayList<String>();
            successKeys = new ArrayList<String>();
            failedKeys = new ArrayList<String>();
            mTeamDatabase = TeamDatabase.getInstance(context);
            mLineDatabase = LineDatabase.getInstance(context);
            mPointDatabase = PointDatabase.getInstance(context);
            mAreaDatabase = AreaDatabase.getInstance(context);
        }

        public void quit() {
            mQuit = true;
        }

        /**
         * Every change to the in-flight, success and failed lists happens here on the worker
         * thread. ThreadPool jobs report back by sending messages rather than changing those lists
         * themselves.
         */
        @Override
        public void handleMessage(Message msg) {
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                // Appends one job to the end of the queue, loads local folders on first use, then
                // asks for a run.
                case MSG_ADD_NEW_JOB: {
                    DownloadDataEntity dataEntity = (DownloadDataEntity) msg.obj;
                    dataPoolkeys.add(dataEntity.getGroupDataId());
                    dataPool.put(dataEntity.getGroupDataId(), dataEntity);
                    if (!localFolderLoaded) {
                        loadAllLocalFolder();
                    }
                    sendEmptyMessage(MSG_RUN);
                }
                break;
                // A pass that has to load folders dispatches nothing; the next MSG_RUN does that.
                // If loading reports false, the flag stays false and each MSG_RUN tries to load
                // again.
                case MSG_RUN: {
                    if (!localFolderLoaded) {
                        loadAllLocalFolder();
                    } else {
                        run();
                    }
                }
                break;

                // The in-flight key is the group data id, but the success list records getUuid,
                // which the save methods compare against. Finish is decided only when nothing is
                // queued or in flight. Folder jobs queue their children before they report
                // success, so a folder with children does not trigger MSG_FINISH by its own
                // success.
                case MSG_SUCCESS: {
                    DownloadDataEntity jobId = (DownloadDataEntity) msg.obj;
                    penddingKeys.remove(jobId.getGroupDataId());
                    successKeys.add(jobId.getUuid());
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                    } else {
                        sendEmptyMessage(MSG_RUN);
                    }
                }
                break;
                // onFailed has already counted this attempt. Example: the third failure makes
                // failedTimes 3, so isFailedFull is true, the key joins failedKeys and no retry
                // follows.
                case MSG_ERROR: {
                    DownloadDataEntity uploadDataEntity = (DownloadDataEntity) msg.obj;
                    penddingKeys.remove(uploadDataEntity.getGroupDataId());
                    if (uploadDataEntity.isFailedFull()) {
                        failedKeys.add(uploadDataEntity.getGroupDataId());
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_FAILED);
                        LogUtils.e("dtm", String.format("失败超3次  type=%d  uuid=%s name=%s  folderId=%s", uploadDataEntity.getType(), uploadDataEntity.getGroupDataId(), uploadDataEntity.getName(), uploadDataEntity.getParentFolderUUid()));
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        }
                    } else {
                        // Below three attempts the key goes to the back, so every job already
                        // queued runs before this retry.
                        dataPoolkeys.add(uploadDataEntity.getGroupDataId());
                        sendEmptyMessage(MSG_RUN);
                    }
                }
                break;
                // Start of a download call: the listener is told first, then the entities are
                // expanded into jobs.
                case MSG_PRE_DOWNLOAD: {
                    HandlerObj obj = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_START);
                    preDownload(obj.getEntities());
                }
                break;

                // Unlike a download, this drops everything queued before and queues one
                // TYPE_FOLDER_ID job per id. Each job is keyed by String.valueOf(id), the same
                // string getGroupDataId returns for that type. The parent id comes from
                // curFolderId as an earlier call left it.
                case MSG_UPDATE_FOLDER: {
                    HandlerObj obj = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_START);
                    List<Integer> folderIds = obj.getFolderIds();
                    dataPool.clear();
                    dataPoolkeys.clear();
                    if (!localFolderLoaded) {
                        loadAllLocalFolder();
                    }
                    for (int groupdataid : folderIds) {
                        DownloadDataEntity dataEntity = new DownloadDataEntity(groupdataid);
                        dataEntity.context = context;
                        dataEntity.workerHandler = this;
                        dataEntity.setParentFolderId(curFolderId);
                        dataPool.put(String.valueOf(groupdataid), dataEntity);
                        dataPoolkeys.add(String.valueOf(groupdataid));
                    }
                    sendEmptyMessage(MSG_RUN);
                }
                break;
                case MSG_INSPECTION_CACHE: {
                    HandlerObj obj = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_START);
                    List<CloudDataEntity> entities = obj.getEntities();
                    // Local folders are read if not yet loaded, so that later jobs, which check
                    // only the flag, find them. The flag is then set either way: inspection points
                    // go through savePoint, which never consults allLocalFolders, so MSG_RUN can
                    // work the queue at once.
                    if (!localFolderLoaded) {
                        loadAllLocalFolder();
                    }
                    localFolderLoaded = true;
                    dataPool.clear();
                    dataPoolkeys.clear();
                    for (CloudDataEntity cloudDataEntity : entities) {
                        // 只缓存点位
                        if (cloudDataEntity.getType() == CloudDataEntity.TYPE_POINT) {
                            DownloadDataEntity dataEntity = new DownloadDataEntity(cloudDataEntity.getPoint(), DownloadDataEntity.TYPE_INSPECTION_POINT);
                            dataEntity.context = context;
                            dataEntity.workerHandler = this;
                            dataEntity.setDataId(cloudDataEntity.getDataId());
                            dataPoolkeys.add(dataEntity.getGroupDataId());
                            dataPool.put(dataEntity.getGroupDataId(), dataEntity);
                        }
                    }
                    sendEmptyMessage(MSG_RUN);
                }
                break;
            }

        }


        /**
         * Takes one key per call. On an empty queue, remove(0) throws IndexOutOfBoundsException
         * and the pass ends quietly, so extra MSG_RUN messages cost nothing. A key with no job is
         * logged and marked failed, and the next run is delayed 10 ms.
         */
        private void run() {
            String key;
            try {
                key = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            DownloadDataEntity uploadDataEntity = dataPool.get(key);
            if (uploadDataEntity == null) {
                LogUtils.e("dtm", "dataPool 不包含该UUID:" + key);
                failedKeys.add(key);
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            // The key is marked in flight before dispatch. MSG_RUN is re-sent straight after, so
            // several line, area and folder jobs can be running in ThreadPool at the same time.
            penddingKeys.add(key);
            switch (uploadDataEntity.getType()) {
                case DownloadDataEntity.TYPE_FOLDER:
                    downloadFolder(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_POINT:
                    downloadPoint(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_LINE:
                    downloadLine(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_AREA:
                    downloadArea(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_FOLDER_ID:
                    downloadFolderById(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_INSPECTION_ID:
                    downloadInspectionList(uploadDataEntity);
                    break;
                case DownloadDataEntity.TYPE_INSPECTION_POINT:
                    savePoint(uploadDataEntity);
                    break;
            }
            sendEmptyMessage(MSG_RUN);
        }

        //保存点位
        void downloadPoint(DownloadDataEntity uploadDataEntity) {

            // Runs on the worker thread itself, including image downloads when not caching. The
            // parent folder is synced first when it is missing locally, and a failed sync counts
            // as one attempt. Any exception while building or saving, such as a null image list,
            // also ends as one failed attempt.
            String parentFolderUUid = uploadDataEntity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(parentFolderUUid)) {
                if (!syncParentFolder(uploadDataEntity.getParentFolderId(), uploadDataEntity.context)) {
                    uploadDataEntity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = uploadDataEntity;
                    sendMessage(message);
                    return;
                }
            }


            try {
                PointRespBody pointRespBody = uploadDataEntity.getPoint();
                Point point = new Point();
                point.setUuid(pointRespBody.getUuid());
                point.setFolderUuid(pointRespBody.getFolder_id());
                point.setName(pointRespBody.getName());
                point.setDesc(pointRespBody.getDesc());
                point.setDesc2(pointRespBody.getDesc2());
                point.setDesc3(pointRespBody.getDesc3());
                double lat = 0;
                double lon = 0;
                double alt = 0;
                // The three parses share one try, so a bad value zeroes itself and every
                // coordinate after it. Example: lat "12.5", lon "x", alt "30" gives 12.5, 0, 0.
                try {
                    lat = Double.parseDouble(pointRespBody.getLat());

                    lon = Double.parseDouble(pointRespBody.getLon());
                    alt = Double.parseDouble(pointRespBody.getAlt());
                } catch (NullPointerException | NumberFormatException e) {

                }
                point.setLat(lat);
                point.setLon(lon);
                point.setAlt(alt);
                point.setFavorite(pointRespBody.getFavorite() == 1);
                point.setMarkerStyle(pointRespBody.getMarkerStyle());
                point.setSateliteCount(pointRespBody.getSateliteCount());
                point.setAccuracyStr(pointRespBody.getAccuracy());
                point.setExt(pointRespBody.getExt());
                point.setTime(pointRespBody.getTime());
                point.setCustomDesc(pointRespBody.getInfo());
                point.setWorkType(pointRespBody.getWorkType());
                // Work types 1 and 2 map to point type 2, 10 maps to 4, and anything else to 0;
                // savePoint uses type 3 instead.
                if (pointRespBody.getWorkType() == 1 || pointRespBody.getWorkType() == 2) {
                    point.setType(2);
                } else if(pointRespBody.getWorkType() == 10){
                    point.setType(4);
                } else {
                    point.setType(0);
                }
                // A uuid already in the success list gets a random replacement, so a second copy
                // is saved under its own uuid. Only copies whose success message was already
                // handled are seen here.
                if (successKeys.contains(point.getUuid())) {
                    point.setUuid(UUID.randomUUID().toString());
                }

                // For own data, images are downloaded, the point is shown and it is saved by uuid
                // in the point store. In cache mode the image URLs are kept, ext holds the team id
                // or PREVIEW_TEAM_ID, and a relation of kind 1 ties the uuid to the group data id,
                // the team and the server id.
                if (!isCache) {
                    point.setImgs(downloadImg(pointRespBody.getName(), pointRespBody.getImgs()));
                    point.setHide(false);
                    mPointDatabase.saveByUuid(point);
                } else {
                    point.setImgs(getImgUrl(pointRespBody.getImgs()));
                    point.setExt(isVisible ? String.valueOf(teamid) : PREVIEW_TEAM_ID);
                    mTeamDatabase.savePointByUuid(point);
                    mTeamDatabase.saveRelationByUuid(point.getUuid(), 1, pointRespBody.getGroup_data_id(), teamid, pointRespBody.getId());
                }
                Message message = Message.obtain();
                message.what = MSG_SUCCESS;
                message.obj = uploadDataEntity;
                uploadDataEntity.workerHandler.sendMessage(message);
            } catch (Exception e) {
                uploadDataEntity.onFailed();
                Message message = Message.obtain();
                message.what = MSG_ERROR;
                message.obj = uploadDataEntity;
                uploadDataEntity.workerHandler.sendMessage(message);
            }

        }

        //保存路线
        void downloadLine(final DownloadDataEntity uploadDataEntity) {
            // The parent check runs on the worker thread; the point request, parsing and saves run
            // in ThreadPool and report back by message. A 401 answer logs the user out, posts
            // LoginExprieEvent and sends MSG_RUNTIME_ERROR without the job and without counting an
            // attempt. Any other non-200 or null answer counts one failed attempt.
            String parentFolderUUid = uploadDataEntity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(parentFolderUUid)) {
                if (!syncParentFolder(uploadDataEntity.getParentFolderId(), uploadDataEntity.context)) {
                    uploadDataEntity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = uploadDataEntity;
                    sendMessage(message);
                    return;
                }
            }

            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(uploadDataEntity) {
                @Override
                public void run(DownloadDataEntity t) {
                    try {
                        LineRespBody body = t.getLine();
                        TeamLinePointReq lineBodyReq = new TeamLinePointReq();
                        lineBodyReq.setUser_id(UserManager.getInstance(t.context).getUserId());
                        lineBodyReq.setToken(UserManager.getInstance(t.context).getUserToken());
                        lineBodyReq.setLine_id(String.valueOf(body.getId()));
                        lineBodyReq.setGroup_id(teamid);
                        RequestBody requestBody = lineBodyReq.buildHttpBody();
                        // The request is made with a blocking execute(), which is why this body
                        // runs off the worker looper.
                        LineBaseRespBody<List<LinePointRespBody>> data = (LineBaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().getTeamLinePointAsyn(requestBody).execute().body();
                        if (data==null||data.getCode() != 200) {
                            if (data!=null&&data.getCode()==401){
                                UserManager.getInstance(t.context).logout();
                                UserManager.getInstance(t.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                Message message = Message.obtain();
                                message.what = MSG_RUNTIME_ERROR;
                                t.workerHandler.sendMessage(message);
                                return;
                            }
                            t.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = t;
                            t.workerHandler.sendMessage(message);
                            return;
                        }
                        Line line = new Line();
                        line.setUuid(body.getUuid());
                        line.setFolderUuid(body.getFolder_id());
                        line.setName(body.getName());
                        line.setDesc(body.getDesc());
                        line.setType(body.getType());

                        line.setBeginTime(body.getStart_time());
                        // A start or end time that DateUtils.checkFullTime rejects is replaced
                        // with the current date from DateUtils.getDateEN; each vertex time follows
                        // the same rule.
                        if (!DateUtils.checkFullTime(body.getStart_time())) {
                            line.setBeginTime(DateUtils.getDateEN());
                        }

                        line.setEndTime(body.getEnd_time());
                        if (!DateUtils.checkFullTime(body.getEnd_time())) {
                            line.setEndTime(DateUtils.getDateEN());
                        }

                        line.setDistanceStr(body.getDistance());
                        // The width falls back to 1 when it is missing or not an integer.
                        int width = 1;
                        try {
                            width = Integer.parseInt(body.getLine_width());

                        } catch (NullPointerException | NumberFormatException e) {

                        }
                        line.setLineWidth(width);
                        line.setLineColor(body.getLine_color());
                        line.setVisible(body.getVisible() == 1);
                        line.setExt(body.getExt());
                        line.setBackupTime(DateUtils.getDateEN());
                        line.setBackuped(true);
                        if (successKeys.contains(line.getUuid())) {
                            line.setUuid(UUID.randomUUID().toString());
                        }
                        // The line row is written before its points are built, and each point
                        // takes line.getId() at that moment. In cache mode the relation of kind 2
                        // is keyed by body.getUuid(), the server uuid, even when the line got a
                        // random uuid above.
                        if (!isCache) {
                            line.setHide(false);
                            mLineDatabase.saveByUuid(line, true);
                        } else {
                            line.setExt(isVisible ? String.valueOf(teamid) : PREVIEW_TEAM_ID);
                            mTeamDatabase.saveLineByUuid(line, true);
                            mTeamDatabase.saveRelationByUuid(body.getUuid(), 2, body.getGroup_data_id(), teamid, body.getId());
                        }

                        List<LinePointRespBody> linePointList = data.getData();
                        List<LinePointRespBody> no_line_data = data.getNo_line_data();

                        // A 200 answer with no point list still counts as a failed attempt,
                        // although the line row has already been written.
                        if (linePointList == null) {
                            t.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = t;
                            t.workerHandler.sendMessage(message);
                            return;
                        }

                        // no_line_data is spliced in after the first point for type 1 lines and
                        // appended at the end otherwise. With points [A, B, C] and extra [x, y],
                        // type 1 gives [A, x, y, B, C] and any other type gives [A, B, C, x, y].
                        // A null no_line_data adds nothing. Otherwise an empty point list with
                        // type 1 throws and ends in the catch below as one failed attempt.
                        if (no_line_data != null) {
                            if (body.getType() == 1) {
                                linePointList.addAll(1, no_line_data);
                            } else {
                                linePointList.addAll(no_line_data);
                            }
                        }

                        List<LinePoint> points = new ArrayList<>();
                        for (LinePointRespBody linePointRespBody : linePointList) {
                            LinePoint linePoint = new LinePoint();
                            linePoint.setLineId(line.getId());
                            linePoint.setUuid(linePointRespBody.getUuid());
                            double lat = 0;
                            double lon = 0;
                            double alt = 0;
                            float speed = 0;
                            try {
                                lat = Double.parseDouble(linePointRespBody.getLat());
                                lon = Double.parseDouble(linePointRespBody.getLon());
                                alt = Double.parseDouble(linePointRespBody.getAlt());
                                speed = (float) linePointRespBody.getSpeed();
                            } catch (NullPointerException | NumberFormatException e) {

                            }

                            linePoint.setLat(lat);
                            linePoint.setLon(lon);
                            linePoint.setAlt(alt);
                            linePoint.setSpeed(speed);
                            // Empty name and desc fields leave the point's own values. A non-empty
                            // ext is also written through setDesc after desc, so it replaces desc.
                            if (!TextUtils.isEmpty(linePointRespBody.getName())) {
                                linePoint.setName(linePointRespBody.getName());
                            }
                            if (!TextUtils.isEmpty(linePointRespBody.getDesc())) {
                                linePoint.setDesc(linePointRespBody.getDesc());
                            }
                            if (!TextUtils.isEmpty(linePointRespBody.getDesc2())) {
                                linePoint.setDesc2(linePointRespBody.getDesc2());
                            }
                            if (!TextUtils.isEmpty(linePointRespBody.getDesc3())) {
                                linePoint.setDesc3(linePointRespBody.getDesc3());
                            }
                            if (!TextUtils.isEmpty(linePointRespBody.getExt())) {
                                linePoint.setDesc(linePointRespBody.getExt());
                            }
                            // Type 1 or 2 becomes ptype "p" and keeps its marker style; 3 becomes
                            // "line_s", 4 becomes "line_e", and every other type becomes "line".
                            if (1 == linePointRespBody.getType() || 2 == linePointRespBody.getType()) {
                                linePoint.setPtype("p");
                                linePoint.setMarkerStyle(linePointRespBody.getMarkerStyle());
                            } else if (3 == linePointRespBody.getType()) {
                                linePoint.setPtype("line_s");
                            } else if (4 == linePointRespBody.getType()) {
                                linePoint.setPtype("line_e");
                            } else {
                                linePoint.setPtype("line");
                            }
                            linePoint.setTime(linePointRespBody.getTime());
                            if (!DateUtils.checkFullTime(linePointRespBody.getTime())) {
                                linePoint.setTime(DateUtils.getDateEN());
                            }
                            linePoint.setBackupTime(DateUtils.getDateEN());
                            linePoint.setBackuped(true);
                            // For own data each vertex's images are downloaded here, inside the
                            // ThreadPool body; in cache mode only their URLs are stored.
                            if (!isCache) {
                                linePoint.setImgs(downloadImg(linePointRespBody.getName(), linePointRespBody.getImgs()));
                            } else {
                                linePoint.setImgs(getImgUrl(linePointRespBody.getImgs()));
                            }
                            points.add(linePoint);
                        }
                        // All points go into one insertAll, in the store that matches where the
                        // line row went.
                        if (!isCache) {
                            mLineDatabase.linePointDao().insertAll(points);
                        } else {
                            mTeamDatabase.linePointDao().insertAll(points);
                        }

                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = t;
                        t.workerHandler.sendMessage(message);

                    } catch (Exception e) {
                        t.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = t;
                        t.workerHandler.sendMessage(message);
                    }
                }
            });

        }

        /**
         * Follows the same flow as downloadLine, using the area point request. The parent check
         * runs on the worker thread, while the blocking request and the saves run in ThreadPool. A
         * 401 is handled as a logout with MSG_RUNTIME_ERROR, and other failures count as attempts.
         * Area points carry no type, name, desc or images.
         */
        void downloadArea(final DownloadDataEntity uploadDataEntity) {
            String parentFolderUUid = uploadDataEntity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(parentFolderUUid)) {
                if (!syncParentFolder(uploadDataEntity.getParentFolderId(), uploadDataEntity.context)) {
                    uploadDataEntity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = uploadDataEntity;
                    sendMessage(message);
                    return;
                }
            }

            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(uploadDataEntity) {
                @Override
                public void run(DownloadDataEntity downloadDataEntity) {
                    try {
                        AreaRespBody body = downloadDataEntity.getArea();
                        TeamAreaPointReq lineBodyReq = new TeamAreaPointReq();
                        lineBodyReq.setUser_id(UserManager.getInstance(downloadDataEntity.context).getUserId());
                        lineBodyReq.setToken(UserManager.getInstance(downloadDataEntity.context).getUserToken());
                        lineBodyReq.setArea_id(String.valueOf(body.getId()));
                        lineBodyReq.setGroup_id(teamid);
                        RequestBody requestBody = lineBodyReq.buildHttpBody();
                        BaseRespBody<List<AreaPointRespBody>> data = (BaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().getTeamAreaPointAsyn(requestBody).execute().body();

                        if (data==null||data.getCode() != 200) {

                            if (data!=null&&data.getCode()==401){
                                UserManager.getInstance(downloadDataEntity.context).logout();
                                UserManager.getInstance(downloadDataEntity.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                Message message = Message.obtain();
                                message.what = MSG_RUNTIME_ERROR;
                                downloadDataEntity.workerHandler.sendMessage(message);
                                return;
                            }
                            downloadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = downloadDataEntity;
                            downloadDataEntity.workerHandler.sendMessage(message);
                            return;
                        }
                        Area area = new Area();
                        area.setUuid(body.getUuid());
                        area.setFolderUuid(body.getFolder_id());
                        area.setName(body.getName());
                        area.setDesc(body.getDesc());

                        area.setBeginTime(body.getStart_time());
                        if (!DateUtils.checkFullTime(body.getStart_time())) {
                            area.setBeginTime(DateUtils.getDateEN());
                        }
                        area.setEndTime(body.getEnd_time());
                        if (!DateUtils.checkFullTime(body.getEnd_time())){
                            area.setEndTime(DateUtils.getDateEN());
                        }
                        area.setAreaStr(body.getArea());
                        // The stroke width falls back to 1 when it is missing or not an integer,
                        // like the line width.
                        int width = 1;
                        try {
                            width = Integer.parseInt(body.getStroke_width());
                        } catch (NullPointerException | NumberFormatException e) {

                        }
                        area.setStrokeWidth(width);
                        area.setStrokeColor(body.getStroke_color());
                        area.setFillColor(body.getFill_color());
                        area.setVisible(body.getVisible() == 1);
                        area.setExt(body.getExt());
                        area.setBackupTime(DateUtils.getDateEN());
                        area.setBackuped(true);
                        if (successKeys.contains(area.getUuid())) {
                            area.setUuid(UUID.randomUUID().toString());
                        }
                        // The duplicate-uuid rule applies as for points and lines. In cache mode
                        // the relation of kind 3 is keyed by the server uuid.
                        if (!isCache) {
                            area.setHide(false);
                            mAreaDatabase.saveByUuid(area, true);
                        } else {
                            area.setExt(isVisible ? String.valueOf(teamid) : PREVIEW_TEAM_ID);
                            mTeamDatabase.saveAreaByUuid(area, true);
                            mTeamDatabase.saveRelationByUuid(body.getUuid(), 3, body.getGroup_data_id(), teamid, body.getId());
                        }

                        List<AreaPointRespBody> linePointList = data.getData();

                        // A 200 answer with no point list is one failed attempt, with the area row
                        // already written.
                        if (linePointList == null) {
                            downloadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = downloadDataEntity;
                            downloadDataEntity.workerHandler.sendMessage(message);
                            return;
                        }

                        List<AreaPoint> points = new ArrayList<>();
                        for (AreaPointRespBody linePointRespBody : linePointList) {
                            AreaPoint linePoint = new AreaPoint();
                            linePoint.setAreaId(area.getId());
                            linePoint.setUuid(linePointRespBody.getUuid());
                            double lat = 0;
                            double lon = 0;
                            double alt = 0;
                            try {
                                lat = Double.parseDouble(linePointRespBody.getLat());

                                lon = Double.parseDouble(linePointRespBody.getLon());
                                alt = Double.parseDouble(linePointRespBody.getAlt());
                            } catch (NullPointerException | NumberFormatException e) {

                            }

                            linePoint.setLat(lat);
                            linePoint.setLon(lon);
                            linePoint.setAlt(alt);
                            linePoint.setTime(linePointRespBody.getTime());
                            if (!DateUtils.checkFullTime(linePointRespBody.getTime())) {
                                linePoint.setTime(DateUtils.getDateEN());
                            }
                            linePoint.setBackupTime(DateUtils.getDateEN());
                            linePoint.setBackuped(true);
                            points.add(linePoint);
                        }
                        if (!isCache) {
                            mAreaDatabase.areaPointDao().insertAll(points);
                        } else {
                            mTeamDatabase.areaPointDao().insertAll(points);
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = downloadDataEntity;
                        downloadDataEntity.workerHandler.sendMessage(message);

                    } catch (Exception e) {
                        downloadDataEntity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = downloadDataEntity;
                        downloadDataEntity.workerHandler.sendMessage(message);
                    }

                }

            });
        }

        /**
         * Writes the folder itself on the worker thread before any request. It goes under its
         * local parent through FolderManager, or in cache mode into the team database with a
         * relation of kind 4. A ThreadPool body then fetches the folder's direct children and
         * queues each as its own job. A retry after a failure repeats both steps.
         */
        void downloadFolder(final DownloadDataEntity uploadDataEntity) {

            // 同步父级文件夹
            String parentFolderUUid = uploadDataEntity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(parentFolderUUid)) {
                boolean sync = syncParentFolder(uploadDataEntity.getParentFolderId(), uploadDataEntity.context);
                if (!sync) {
                    uploadDataEntity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = uploadDataEntity;
                    sendMessage(message);
                    return;
                }
            }

            final FolderRespBody folder = uploadDataEntity.getFolder();
            final Folder folderTemp = new Folder();
            folderTemp.setName(folder.getName());
            folderTemp.setUuid(folder.getUuid());
            folderTemp.setParentUuid(folder.getParentId());

            // An empty server time is stored as the all-zero timestamp string.
            folderTemp.setSaveTime(TextUtils.isEmpty(folder.getTime()) ? "0000-00-00 00:00:00" : folder.getTime());
            folderTemp.setDefault(folder.isDefault());


            Folder parentFolder = allLocalFolders.get(parentFolderUUid);
            if (!isCache) {
                folderTemp.setHide(false);
                FolderManager.getInstance().createFolderByTeamDownload(parentFolder, folderTemp);
            } else {
                // In cache mode the backup time field carries the team marker, the same value the
                // points, lines and areas hold in ext.
                folderTemp.setBackupTime(isVisible ? String.valueOf(teamid) : PREVIEW_TEAM_ID);
                mTeamDatabase.saveRelationByUuid(folderTemp.getUuid(), 4, folder.getGroup_data_id(), teamid, folder.getId());
                mTeamDatabase.saveFolderByUuid(folderTemp);

            }

            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(uploadDataEntity) {
                @Override
                public void run(DownloadDataEntity first) {
                    try {
                        TeamDataReq dataReq = new TeamDataReq();

                        dataReq.setUser_id(UserManager.getInstance(first.context).getUserId());
                        dataReq.setGroup_id(teamid);
                        dataReq.setToken(UserManager.getInstance(first.context).getUserToken());

                        // One request with offset 0 and limit Integer.MAX_VALUE asks for every
                        // child at once. The folder's group data id selects them, and is_task is
                        // passed through.
                        dataReq.setLimit(Integer.MAX_VALUE);
                        dataReq.setOffset(0);
                        dataReq.setGroup_user_id(0);
                        dataReq.setP_data_id(folder.getGroup_data_id());
                        dataReq.setIs_task(folder.getIs_task());
                        RequestBody body = dataReq.buildHttpBody();
                        BaseRespBody<TeamDataBody> responseBody = (BaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().getTeamDatasSync(body).execute().body();
                        // 401 is checked before the generic failure branch, so an expired login is
                        // not counted as a retryable attempt.
                        if (responseBody != null && responseBody.getCode() == 401) {
                            UserManager.getInstance(first.context).logout();
                            UserManager.getInstance(first.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            Message message = Message.obtain();
                            message.what = MSG_RUNTIME_ERROR;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody == null || responseBody.getCode() != 200) {
                            first.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = first;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody.getData() != null) {
                            TeamDataBody data = responseBody.getData();
                            // Each child is reparented onto this folder's uuid and gets this
                            // folder's server id as parentFolderId. Its own parent check therefore
                            // looks for this uuid and, when the folder is not local, syncs this
                            // folder by id. All children are queued before MSG_SUCCESS is sent.
                            if (data.getFolder() != null && data.getFolder().size() > 0) {
                                for (FolderRespBody folderRespBody : data.getFolder()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", first.getUuid(), folderRespBody.getUuid()));
                                    folderRespBody.setParentId(folder.getUuid());
                                    final DownloadDataEntity di = new DownloadDataEntity(folderRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    di.setParentFolderId(folder.getId());
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getPoint() != null && data.getPoint().size() > 0) {
                                for (PointRespBody pointRespBody : data.getPoint()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", first.getUuid(), pointRespBody.getUuid()));
                                    pointRespBody.setFolder_id(folder.getUuid());
                                    final DownloadDataEntity di = new DownloadDataEntity(pointRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    di.setParentFolderId(folder.getId());
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getLine() != null && data.getLine().size() > 0) {
                                for (LineRespBody lineRespBody : data.getLine()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    LineUUid=%s", first.getUuid(), lineRespBody.getUuid()));
                                    lineRespBody.setFolder_id(folder.getUuid());
                                    final DownloadDataEntity di = new DownloadDataEntity(lineRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    di.setParentFolderId(folder.getId());
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getArea() != null && data.getArea().size() > 0) {
                                for (AreaRespBody areaRespBody : data.getArea()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s   AreaUUid=%s", first.getUuid(), areaRespBody.getUuid()));
                                    areaRespBody.setFolder_id(folder.getUuid());
                                    final DownloadDataEntity di = new DownloadDataEntity(areaRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    di.setParentFolderId(folder.getId());
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);

                    } catch (Exception e) {
                        first.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);
                    }

                }
            });

        }

        //加载文件夹下的内容
        void downloadFolderById(final DownloadDataEntity uploadDataEntity) {

            // Only updateCache creates these jobs. There is no folder row and no parent check,
            // just a fetch of the children of the folder whose server id is dataId, each queued as
            // its own job. Children keep the folder ids the server sent and a parentFolderId of 0;
            // since updateCache forces cache mode, their parent checks pass through
            // syncParentFolder returning true.
            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(uploadDataEntity) {
                @Override
                public void run(DownloadDataEntity first) {
                    try {
                        TeamDataReq dataReq = new TeamDataReq();
                        dataReq.setUser_id(UserManager.getInstance(first.context).getUserId());
                        dataReq.setGroup_id(teamid);
                        dataReq.setToken(UserManager.getInstance(first.context).getUserToken());

                        dataReq.setLimit(Integer.MAX_VALUE);
                        dataReq.setOffset(0);
                        dataReq.setGroup_user_id(0);
                        dataReq.setP_data_id(first.getDataId());
                        RequestBody body = dataReq.buildHttpBody();
                        BaseRespBody<TeamDataBody> responseBody = (BaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().getTeamDatasSync(body).execute().body();
                        if (responseBody != null && responseBody.getCode() == 401) {
                            UserManager.getInstance(first.context).logout();
                            UserManager.getInstance(first.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            Message message = Message.obtain();
                            message.what = MSG_RUNTIME_ERROR;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody == null || responseBody.getCode() != 200) {
                            first.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = first;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody.getData() != null) {
                            TeamDataBody data = responseBody.getData();
                            if (data.getFolder() != null && data.getFolder().size() > 0) {
                                for (FolderRespBody folderRespBody : data.getFolder()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    folderUUid=%s", first.getUuid(), folderRespBody.getUuid()));
                                    final DownloadDataEntity di = new DownloadDataEntity(folderRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getPoint() != null && data.getPoint().size() > 0) {
                                for (PointRespBody pointRespBody : data.getPoint()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", first.getUuid(), pointRespBody.getUuid()));
                                    final DownloadDataEntity di = new DownloadDataEntity(pointRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getLine() != null && data.getLine().size() > 0) {
                                for (LineRespBody lineRespBody : data.getLine()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s    LineUUid=%s", first.getUuid(), lineRespBody.getUuid()));
                                    final DownloadDataEntity di = new DownloadDataEntity(lineRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                            if (data.getArea() != null && data.getArea().size() > 0) {
                                for (AreaRespBody areaRespBody : data.getArea()) {
                                    LogUtils.i("dtm", String.format("发布新任务 文件夹：uuid=%s   AreaUUid=%s", first.getUuid(), areaRespBody.getUuid()));
                                    final DownloadDataEntity di = new DownloadDataEntity(areaRespBody);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);

                    } catch (Exception e) {
                        first.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);
                    }

                }
            });

        }

        //下载巡查任务列表
        void downloadInspectionList(final DownloadDataEntity uploadDataEntity) {
            // Fetches every point of the inspection task whose id is dataId, page 1 with page size
            // Integer.MAX_VALUE. Each point is queued as a TYPE_INSPECTION_POINT job carrying the
            // task id, which savePoint writes into its relation. There is no parent check, and
            // failures are handled as in the folder fetches.
            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(uploadDataEntity) {
                @Override
                public void run(DownloadDataEntity first) {
                    try {
                        RequestInspectionTask task = new RequestInspectionTask();
                        task.setUser_id(UserManager.getInstance(first.context).getUserId());
                        task.setToken(UserManager.getInstance(first.context).getUserToken());
                        task.setGroup_id(teamid);
                        task.setPageSize(Integer.MAX_VALUE);
                        task.setPage(1);
                        task.setTask_id(first.getDataId());
                        RequestBody body = task.buildHttpBody();
                        BaseRespBody<TeamDataBody> responseBody = (BaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().getInspectionTaskList(body).execute().body();
                        if (responseBody != null && responseBody.getCode() == 401) {
                            UserManager.getInstance(first.context).logout();
                            UserManager.getInstance(first.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            Message message = Message.obtain();
                            message.what = MSG_RUNTIME_ERROR;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody == null || responseBody.getCode() != 200) {
                            first.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = first;
                            first.workerHandler.sendMessage(message);
                            return;
                        }
                        if (responseBody.getData() != null) {
                            TeamDataBody data = responseBody.getData();
                            if (data.getPoint() != null && data.getPoint().size() > 0) {
                                for (PointRespBody pointRespBody : data.getPoint()) {
                                    LogUtils.i("dtm", String.format("发布新任务 点位：uuid=%s    pointUUid=%s", first.getUuid(), pointRespBody.getUuid()));
                                    final DownloadDataEntity di = new DownloadDataEntity(pointRespBody, DownloadDataEntity.TYPE_INSPECTION_POINT);
                                    di.context = first.context;
                                    di.workerHandler = first.workerHandler;
                                    di.setDataId(first.getDataId());
                                    dataPool.put(di.getGroupDataId(), di);
                                    dataPoolkeys.add(di.getGroupDataId());
                                }
                            }
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);

                    } catch (Exception e) {
                        first.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = first;
                        first.workerHandler.sendMessage(message);
                    }

                }
            });
        }


        //保存巡查缓存列表点位
        void savePoint(DownloadDataEntity downloadDataEntity) {
            // Stores an inspection point in the team database whatever isCache holds, as point
            // type 3, with image URLs rather than files and without a parent folder check. Unlike
            // the other saves, it applies no duplicate-uuid rule.
            try {
                PointRespBody pointRespBody = downloadDataEntity.getPoint();
                Point point = new Point();
                point.setUuid(pointRespBody.getUuid());
                point.setFolderUuid(pointRespBody.getFolder_id());
                point.setName(pointRespBody.getName());
                point.setDesc(pointRespBody.getDesc());
                point.setDesc2(pointRespBody.getDesc2());
                point.setDesc3(pointRespBody.getDesc3());
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    lat = Double.parseDouble(pointRespBody.getLat());

                    lon = Double.parseDouble(pointRespBody.getLon());
                    alt = Double.parseDouble(pointRespBody.getAlt());
                } catch (NullPointerException | NumberFormatException e) {

                }
                point.setLat(lat);
                point.setLon(lon);
                point.setAlt(alt);
                point.setFavorite(pointRespBody.getFavorite() == 1);
                point.setMarkerStyle(pointRespBody.getMarkerStyle());
                point.setSateliteCount(pointRespBody.getSateliteCount());
                point.setAccuracyStr(pointRespBody.getAccuracy());
                point.setExt(pointRespBody.getExt());
                point.setTime(pointRespBody.getTime());
                point.setCustomDesc(pointRespBody.getInfo());
                point.setWorkType(pointRespBody.getWorkType());
                point.setType(3);
                point.setImgs(getImgUrl(pointRespBody.getImgs()));
                point.setExt(isVisible ? String.valueOf(teamid) : PREVIEW_TEAM_ID);
                mTeamDatabase.savePointByUuid(point);
                // The relation of kind 5 links the point to the task id held in dataId rather than
                // to the point's own group data id.
                mTeamDatabase.saveRelationByUuid(point.getUuid(), 5, downloadDataEntity.getDataId(), teamid, pointRespBody.getId());
                Message message = Message.obtain();
                message.what = MSG_SUCCESS;
                message.obj = downloadDataEntity;
                downloadDataEntity.workerHandler.sendMessage(message);
            } catch (Exception e) {
                downloadDataEntity.onFailed();
                Message message = Message.obtain();
                message.what = MSG_ERROR;
                message.obj = downloadDataEntity;
                downloadDataEntity.workerHandler.sendMessage(message);
            }

        }


        /**
         * Requests each image into a fixed directory on external storage and returns the file
         * names joined by ';', not full paths. Each name is the transformed point name, then '_',
         * then the part of the URL after its last '/'. For "a/b/c.jpg" that gives "<name>_c.jpg".
         * An empty list yields an empty string, and a null list throws.
         */
        String downloadImg(String pointName, List<String> imgs) {
            if (imgs.isEmpty()) {
                return "";
            }
            String saveUrl = null;
            String saveName = FileTools.transformName(pointName);
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox" + "/site";
            String fileName;
            for (String url : imgs) {
                fileName = saveName + "_" + url.substring(url.lastIndexOf("/") + 1);
                File file = new File(dir, fileName);

                NetHelper.getInstance().reqFileGet("http://images.example/" + url, file.getPath(), true);
                if (TextUtils.isEmpty(saveUrl)) {
                    saveUrl = fileName;
                } else {
                    saveUrl += ";" + fileName;
                }
            }

            return saveUrl;
        }

        String getImgUrl(List<String> imgs) {
            if (imgs.isEmpty()) {
                return "";
            }
            String saveUrl = null;
            for (String url : imgs) {
                //图片上拼接域名
                if (!url.startsWith("http://")){
                    url="http://images.example/"+url;
                }
                if (TextUtils.isEmpty(saveUrl)) {
                    saveUrl = url;
                } else {
                    saveUrl += ";" + url;
                }
            }

            return saveUrl;
        }

        // 同步所有上级文件夹
        boolean syncParentFolder(long parentFolderId, Context context) {

            // Makes sure the local folder for a server folder id exists, creating missing
            // ancestors first. In cache mode nothing is created and the answer is true, and a
            // server uuid of "-1" or "0" needs no folder. Example: for C under B under a local A,
            // syncing C finds B missing and syncs B, which is created under A, then C is created
            // under B.
            if (isCache) {
                //外地团队不保存文件夹信息，所以不需要同步
                return true;
            }
            LogUtils.e("dtm", "syncParentFolder : " + parentFolderId);
            FolderRespBody teamFolderById = TeamServerFolderManager.getInstance(context).getFolderById(String.valueOf(parentFolderId));
            if (teamFolderById == null) {
                return false;
            }
            LogUtils.e("dtm", "syncParentFolder  name : " + teamFolderById.getName());
            if ("-1".equals(teamFolderById.getUuid())) {
                return true;
            }
            if ("0".equals(teamFolderById.getUuid())) {
                return true;
            }
            boolean hasParent = false;
            // The parent counts as present when it is the root "0" or already local. Otherwise the
            // call recurses on the server's parent object, and a missing parent object or a failed
            // ancestor returns false.
            if ("0".equals(teamFolderById.getParentId()) || allLocalFolders.containsKey(teamFolderById.getParentId())) {
                hasParent = true;
            }
            if (!hasParent) {
                if (teamFolderById.getParent() == null) {
                    return false;
                }
                hasParent = syncParentFolder(teamFolderById.getParent().getId(), context);
                if (!hasParent) {
                    return hasParent;
                }
            }
            //当上级文件夹加载好
            Folder folder = new Folder();
            folder.setName(teamFolderById.getName());
            folder.setUuid(teamFolderById.getUuid());
            folder.setParentUuid(teamFolderById.getParentId());

            folder.setSaveTime(TextUtils.isEmpty(teamFolderById.getTime()) ? "0000-00-00 00:00:00" : teamFolderById.getTime());
            folder.setDefault(teamFolderById.getIs_default() == 1);
            // An empty parent id is treated as the root "0" for the lookup; the Folder built above
            // keeps the empty value it already copied.
            if (TextUtils.isEmpty(teamFolderById.getParentId())) {
                teamFolderById.setParentId("0");
                LogUtils.d("dtm","-name->"+teamFolderById.getName());
            }
            Folder parentFolder = allLocalFolders.get(teamFolderById.getParentId());
            folder.setHide(false);
            // The result of createFolderByTeamDownload is what every caller treats as the outcome
            // of the sync.
            hasParent = FolderManager.getInstance().createFolderByTeamDownload(parentFolder, folder);
            LogUtils.d("dtm","-create->"+hasParent);
            return hasParent;
        }


        //加载所有的本地文件夹
        private void loadAllLocalFolder() {
            // The flag becomes FolderManager's load result, and the map becomes its tree map.
            localFolderLoaded = FolderManager.getInstance().loadAllFolder();
            allLocalFolders = FolderManager.getInstance().getFoldersTreeMap();
            LogUtils.d("dtm", String.format("加载所有的文件夹：%s  共%d个文件夹", localFolderLoaded, allLocalFolders.size()));
        }


        //预下载内容
        void preDownload(List<CloudDataEntity> entities) {
            // Turns the entities of one download call into jobs. Folders go straight into
            // dataPoolkeys through initFolderWithSubFolder, while points, lines, areas and
            // inspection tasks wait in tempKeys and are appended afterwards. Every top-level
            // folder is therefore dispatched before any loose item: entities [P1, F1, L1] are
            // queued as [F1, P1, L1]. A non-empty folderUuid reparents each top-level item into
            // that folder.
            if (!localFolderLoaded) {
                loadAllLocalFolder();
            }
            List<String> tempKeys = new ArrayList<>();
            for (CloudDataEntity cloudDataEntity : entities) {
                DownloadDataEntity dataEntity = null;

                switch (cloudDataEntity.getType()) {
                    case CloudDataEntity.TYPE_FOLDER:
                        FolderRespBody folder = cloudDataEntity.getFolder();
                        if (!TextUtils.isEmpty(folderUuid)) {
                            folder.setParentId(folderUuid);
                        }
                        initFolderWithSubFolder(folder);
                        break;
                    case CloudDataEntity.TYPE_POINT:
                        PointRespBody point = cloudDataEntity.getPoint();
                        if (!TextUtils.isEmpty(folderUuid)) {
                            point.setFolder_id(folderUuid);
                        }
                        dataEntity = new DownloadDataEntity(point);
                        dataEntity.context = context;
                        dataEntity.workerHandler = this;
                        dataEntity.setParentFolderId(curFolderId);
                        tempKeys.add(dataEntity.getGroupDataId());
                        dataPool.put(dataEntity.getGroupDataId(), dataEntity);
                        break;
                    case CloudDataEntity.TYPE_LINE:
                        LineRespBody line = cloudDataEntity.getLine();
                        if (!TextUtils.isEmpty(folderUuid)) {
                            line.setFolder_id(folderUuid);
                        }
                        dataEntity = new DownloadDataEntity(line);
                        dataEntity.context = context;
                        dataEntity.workerHandler = this;
                        dataEntity.setParentFolderId(curFolderId);
                        tempKeys.add(dataEntity.getGroupDataId());
                        dataPool.put(dataEntity.getGroupDataId(), dataEntity);
                        break;
                    case CloudDataEntity.TYPE_AREA:
                        AreaRespBody area = cloudDataEntity.getArea();
                        if (!TextUtils.isEmpty(folderUuid)) {
                            area.setFolder_id(folderUuid);
                        }
                        dataEntity = new DownloadDataEntity(area);
                        dataEntity.context = context;
                        dataEntity.workerHandler = this;
                        dataEntity.setParentFolderId(curFolderId);
                        tempKeys.add(dataEntity.getGroupDataId());
                        dataPool.put(dataEntity.getGroupDataId(), dataEntity);
                        break;
                    case CloudDataEntity.TYPE_INSPECTION:
                        // Inspection tasks are keyed by String.valueOf(dataId), the same string
                        // getGroupDataId returns for TYPE_INSPECTION_ID.
                        DownloadDataEntity newEntity = new DownloadDataEntity(cloudDataEntity.getDataId(), DownloadDataEntity.TYPE_INSPECTION_ID);
                        newEntity.context = context;
                        newEntity.workerHandler = this;
                        dataPool.put(String.valueOf(cloudDataEntity.getDataId()), newEntity);
                        tempKeys.add(String.valueOf(cloudDataEntity.getDataId()));
                        break;
                }
            }
            LogUtils.i("dtm", String.format("检查结束：共%d个文件夹，%d个数据, 总：%d", dataPoolkeys.size(), tempKeys.size(), dataPool.size()));
            // Iterating a Collections.synchronizedList requires the caller to hold its lock,
            // because ThreadPool bodies may add keys meanwhile.
            synchronized (dataPoolkeys) {
                for (String key : dataPoolkeys) {
                    LogUtils.i("dtm", String.format("文件夹：uuid=%s    parentId=%s", dataPool.get(key).getGroupDataId(), dataPool.get(key).getParentFolderUUid()));
                }
            }
            // Loose items go after the folders just queued and after any keys left from an earlier
            // run.
            dataPoolkeys.addAll(tempKeys);
            tempKeys.clear();
            sendEmptyMessage(MSG_RUN);
        }


        /**
         * Queues a top-level folder job. When the folder's parent uuid is not local, the folder
         * curFolderId is synced first; the result is not checked here, and the folder job repeats
         * the parent check itself. The job's parentFolderId is set to this folder's own server id,
         * and the key is String.valueOf of its group data id, which matches getGroupDataId for
         * folders.
         */
        private void initFolderWithSubFolder(FolderRespBody parentFolder) {
            String parentUUid = parentFolder.getParentId();
            if (!allLocalFolders.containsKey(parentUUid)) {
                //父级文件夹不存在则创建并加载下来
                syncParentFolder(curFolderId, context);
            }
            //创建文件夹
            DownloadDataEntity dataEntity = new DownloadDataEntity(parentFolder);
            dataEntity.context = context;
            dataEntity.workerHandler = this;
            dataEntity.setParentFolderId(parentFolder.getId());
            dataPoolkeys.add(String.valueOf(parentFolder.getGroup_data_id()));
            dataPool.put(dataEntity.getGroupDataId(), dataEntity);
        }

    }

    /**
     * As an inner class, it reads the manager's listener when each message is delivered. A
     * listener set by a newer call therefore receives messages still queued from an earlier one,
     * and a null listener drops the message.
     */
    public class MainThreadHandler extends Handler {
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_FINISH = 2;
        static final int MSG_ERROR = 3;
        static final int MSG_START = 231;
        static final int MSG_PROGRESS_FAILED = 12;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;
                case MSG_PROGRESS_SUCCESS:
                    if (listener != null) {
                        listener.onProgress();
                    }
                    break;
                case MSG_FINISH:
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
                case MSG_ERROR:
                    if (listener != null) {
                        listener.onError("错误");
                    }
                    break;
                case MSG_PROGRESS_FAILED:
                    if (listener != null) {
                        listener.onProgressFailed();
                    }
                    break;
            }
        }
    }

    /**
     * One queued job. It holds one response body, or only a dataId, chosen by the constructor,
     * plus a type that must match it, because getUuid, getGroupDataId, getParentFolderUUid and
     * getName read the body for that type. Inspection points carry both a point body and the task
     * id in dataId. The code that queues the job fills in context and workerHandler.
     */
    public static class DownloadDataEntity {
        public static final int TYPE_FOLDER = 1;
        public static final int TYPE_POINT = 2;
        public static final int TYPE_LINE = 3;
        public static final int TYPE_AREA = 4;
        public static final int TYPE_FOLDER_ID = 5;
        public static final int TYPE_INSPECTION_LINE = 6;
        public static final int TYPE_INSPECTION_AREA = 7;
        public static final int TYPE_INSPECTION_ID = 8;
        public static final int TYPE_INSPECTION_POINT = 9;


        private FolderRespBody folder;
        private PointRespBody point;
        private LineRespBody line;
        private AreaRespBody area;
        private int dataId;
        private int type;
        /**
         * onFailed raises this before MSG_ERROR is sent, and a value of three marks the job as
         * given up.
         */
        private int failedTimes = 0;
        public Context context;
        private long parentFolderId;
        public WorkerHandler workerHandler;

        public void onFailed() {
            failedTimes++;
        }

        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            this.failedTimes = 0;
        }

        /**
         * Returns the item's own uuid. When that is empty it generates a random one and writes it
         * back into the body, so later calls agree. Folder-id jobs return their dataId, and
         * TYPE_INSPECTION_ID has no case, so it returns an empty string.
         */
        public String getUuid() {
            String uuid = "";
            switch (type) {
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getUuid())) {
                        folder.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = folder.getUuid();
                    break;
                case TYPE_POINT:
                case TYPE_INSPECTION_POINT:
                    if (TextUtils.isEmpty(point.getUuid())) {
                        point.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = point.getUuid();
                    break;
                case TYPE_LINE:
                case TYPE_INSPECTION_LINE:
                    if (TextUtils.isEmpty(line.getUuid())) {
                        line.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = line.getUuid();
                    break;
                case TYPE_AREA:
                case TYPE_INSPECTION_AREA:
                    if (TextUtils.isEmpty(area.getUuid())) {
                        area.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = area.getUuid();
                    break;
                case TYPE_FOLDER_ID:
                    uuid = String.valueOf(dataId);
                    break;
            }
            return uuid;
        }

        /**
         * This is the queue key: the server group data id, or dataId for TYPE_FOLDER_ID and
         * TYPE_INSPECTION_ID (a task is queued under its id). Keys
         * built elsewhere with String.valueOf must match it.
         */
        public String getGroupDataId() {
            String uuid = "";
            switch (type) {
                case TYPE_FOLDER:
                    uuid = String.valueOf(folder.getGroup_data_id());
                    break;
                case TYPE_POINT:
                case TYPE_INSPECTION_POINT:
                    uuid = String.valueOf(point.getGroup_data_id());
                    break;
                case TYPE_LINE:
                case TYPE_INSPECTION_LINE:
                    uuid = String.valueOf(line.getGroup_data_id());
                    break;
                case TYPE_AREA:
                case TYPE_INSPECTION_AREA:
                    uuid = String.valueOf(area.getGroup_data_id());
                    break;
                case TYPE_FOLDER_ID:
                case TYPE_INSPECTION_ID:
                    uuid = String.valueOf(dataId);
                    break;
            }
            return uuid;
        }

        /**
         * An empty parent id or folder id is replaced by "0" and written back into the body.
         * Inspection points and id-based jobs have no case and get "0" without any lookup.
         */
        public String getParentFolderUUid() {
            String uuid = "0";
            switch (type) {
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getParentId())) {
                        folder.setParentId("0");
                    }
                    uuid = folder.getParentId();
                    break;
                case TYPE_POINT:
                    if (TextUtils.isEmpty(point.getFolder_id())) {
                        point.setFolder_id("0");
                    }
                    uuid = point.getFolder_id();
                    break;
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getFolder_id())) {
                        line.setFolder_id("0");
                    }
                    uuid = line.getFolder_id();
                    break;
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getFolder_id())) {
                        area.setFolder_id("0");
                    }
                    uuid = area.getFolder_id();
                    break;

            }
            return uuid;
        }

        /**
         * Only the failure log reads this. Types without a named body fall back to the fixed
         * placeholder.
         */
        public String getName() {
            String name = "error--未知名称";
            switch (type) {
                case TYPE_FOLDER:
                    name = folder.getName();
                    break;
                case TYPE_POINT:
                    name = point.getName();
                    break;
                case TYPE_LINE:
                    name = line.getName();
                    break;
                case TYPE_AREA:
                    name = area.getName();
                    break;

            }
            return name;
        }

        public DownloadDataEntity(FolderRespBody folder) {
            this.folder = folder;
            this.type = TYPE_FOLDER;
        }

        public DownloadDataEntity(PointRespBody point) {
            this.point = point;
            this.type = TYPE_POINT;
        }

        /**
         * Used to build TYPE_INSPECTION_POINT jobs.
         */
        public DownloadDataEntity(PointRespBody point, int type) {
            this.point = point;
            this.type = type;
        }

        public DownloadDataEntity(LineRespBody line) {
            this.line = line;
            this.type = TYPE_LINE;
        }

        public DownloadDataEntity(LineRespBody line, int type) {
            this.type = type;
            this.line = line;
        }

        public DownloadDataEntity(AreaRespBody area) {
            this.area = area;
            this.type = TYPE_AREA;
        }

        public DownloadDataEntity(AreaRespBody area, int type) {
            this.type = type;
            this.area = area;
        }

        public DownloadDataEntity(int dataId) {
            this.dataId = dataId;
            this.type = TYPE_FOLDER_ID;
        }

        /**
         * Used to build TYPE_INSPECTION_ID jobs from a task id.
         */
        public DownloadDataEntity(int dataId, int typeid) {
            this.dataId = dataId;
            this.type = typeid;
        }

        public int getType() {
            return type;
        }

        public FolderRespBody getFolder() {
            return folder;
        }

        public PointRespBody getPoint() {
            return point;
        }

        public LineRespBody getLine() {
            return line;
        }

        public AreaRespBody getArea() {
            return area;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public long getParentFolderId() {
            return parentFolderId;
        }

        public void setParentFolderId(long parentFolderId) {
            this.parentFolderId = parentFolderId;
        }
    }


    /**
     * Carries the arguments of a start message: entities for MSG_PRE_DOWNLOAD and
     * MSG_INSPECTION_CACHE, folder ids for MSG_UPDATE_FOLDER.
     */
    public class HandlerObj {
        private List<CloudDataEntity> entities;
        private List<Integer> folderIds;

        public HandlerObj(List<CloudDataEntity> entities) {
            this.entities = entities;
        }

        public List<CloudDataEntity> getEntities() {
            return entities;
        }

        public List<Integer> getFolderIds() {
            return folderIds;
        }

        public void setFolderIds(List<Integer> folderIds) {
            this.folderIds = folderIds;
        }
    }

    /**
     * Visible download with no folder override.
     */
    public boolean download(Collection<CloudDataEntity> list, int teamid, boolean isCache, long folderId, OnDownloadListener listener) {
        return download(list, teamid, isCache, true, null, folderId, listener);
    }

    /**
     * Visible download that reparents top-level items into folderUuid.
     */
    public boolean download(Collection<CloudDataEntity> list, int teamid, boolean isCache, String folderUuid, long folderId, OnDownloadListener listener) {
        return download(list, teamid, isCache, true, folderUuid, folderId, listener);
    }

    /**
     * Download with a chosen visibility and no folder override.
     */
    public boolean download(Collection<CloudDataEntity> list, int teamid, boolean isCache, boolean isVisible, long folderId, OnDownloadListener listener) {
        return download(list, teamid, isCache, isVisible, null, folderId, listener);
    }

    /**
     * Returns false and posts nothing for a null or empty collection; otherwise the collection is
     * copied into a new list before it is posted. The arguments go into static fields shared by
     * every job, so calling this while a download runs changes the team, mode and target for jobs
     * still queued. Keys left from an earlier run survive init and run together with the new ones.
     */
    public boolean download(Collection<CloudDataEntity> list, int teamid, boolean isCache, boolean isVisible, String folderUuid, long folderId, OnDownloadListener listener) {
        List<CloudDataEntity> entityList;
        if (list == null || list.isEmpty()) {
            return false;
        }
        entityList = new ArrayList<>(list);
        this.listener = listener;
        this.teamid = teamid;
        this.isCache = isCache;
        this.isVisible = isVisible;
        this.folderUuid = folderUuid;
        this.curFolderId = folderId;
        init();
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_PRE_DOWNLOAD;
        message.obj = new HandlerObj(entityList);
        workerHandler.sendMessage(message);
        return true;
    }

    /**
     * Re-fetches the children of team folders by server id into the team database, dropping
     * anything queued before. It forces cache mode; isVisible, folderUuid and curFolderId keep the
     * values from the last call that set them.
     */
    public boolean updateCache(List<Integer> list, int teamid, OnDownloadListener listener) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        this.listener = listener;
        this.teamid = teamid;
        this.isCache = true;
        init();
        HandlerObj obj = new HandlerObj(null);
        obj.setFolderIds(list);
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_UPDATE_FOLDER;
        message.obj = obj;
        workerHandler.sendMessage(message);
        return true;
    }

    /**
     * Caches only the point entities of the collection, as inspection points in the team database.
     * isVisible chooses between the team id and PREVIEW_TEAM_ID, and the queue is reset rather
     * than added to.
     */
    public boolean cacheInspectionData(Collection<CloudDataEntity> list, boolean isVisible, int teamid, OnDownloadListener listener) {
        List<CloudDataEntity> entityList;
        if (list == null || list.isEmpty()) {
            return false;
        }
        entityList = new ArrayList<>(list);
        this.listener = listener;
        DownloadTeamManager.teamid = teamid;
        this.isCache = true;
        DownloadTeamManager.isVisible = isVisible;
        init();
        HandlerObj obj = new HandlerObj(entityList);
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_INSPECTION_CACHE;
        message.obj = obj;
        workerHandler.sendMessage(message);
        return true;
    }

}
