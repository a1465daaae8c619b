/*
 * Sends a chosen set of local map data (folders, points, lines, areas, track fixes and inspection
 * remarks) to a team server. upload() hands the items to a WorkerHandler that runs on its own
 * looper thread. preUpload() expands each folder into its contents and fills a key queue
 * (dataPoolkeys) and a uuid-to-entity map (dataPool); each MSG_RUN then takes one key and calls
 * the matching upload method. Folder saves and parent-folder syncs block the worker thread, while
 * the item requests run on ThreadPool and report back with MSG_PROGRESS_SUCCESS or
 * MSG_PROGRESS_ERROR, and a failed item is queued again until its third failure. Progress, finish
 * and errors reach the OnUploadListener through MainThreadHandler on the main looper, and the
 * static serverFolderUuid, serverFolderId, currentFolderUuid and groupIds are shared by every
 * instance and read from the worker and pool threads.
 */
package com.zaldalio.gpstoolbox.team;

import android.content.Context;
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
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.db_new.TeamInspectionRemark;
import com.zaldalio.gpstoolbox.db_new.TeamLocus;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SaveInspectionRemark;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.worker.RunnableJob;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.newest.worker.Worker;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaOutsidePointReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaPointReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamFolderReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLinePointReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLineReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLocusReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Owns one worker thread and its handler for each upload run. init() creates them lazily and
 * quit() stops them, so a later upload() builds a fresh pair. Call setServerFolderUuid before
 * upload(), because the WorkerHandler constructor copies serverFolderUuid and serverFolderId into
 * its folder-id map only when the handler is created.
 */
public class UploadTeamManager {

    private static final String TAG = "UploadTeamManager";
    private Context context;
    private Worker workerThread;
    private WorkerHandler workerHandler;
    private OnUploadListener listener;

    /**
     * When non-empty, this names a server-side shared folder. preUpload makes it the parent of
     * every top-level item, and every folder, point, line and area request then switches to
     * setTypeSelectUp with a p_id. Because the field is static, constructing any new instance
     * clears it.
     */
    private static String serverFolderUuid;
    /**
     * Local folder the upload started from. After a point, line or area uploads successfully, a
     * record that was filed under serverFolderUuid is moved back to this folder in the local
     * database.
     */
    private static String currentFolderUuid;

    /**
     * Team ids sent as group_id on most requests. Custom marks also search this text with
     * TextUtils.indexOf to decide whether their own team is one of the targets.
     */
    private static String groupIds;

    /**
     * Server id paired with serverFolderUuid. Only the WorkerHandler constructor reads it, once.
     */
    private static long serverFolderId;

    public UploadTeamManager(Context context) {
        this.context = context;
        // Clears the static shared-folder uuid so an earlier instance's target does not carry
        // over. Call setServerFolderUuid afterwards when a shared folder is wanted.
        serverFolderUuid = null;
    }

    /**
     * Every callback runs on the main looper through MainThreadHandler. onStart gets the number of
     * distinct queued entities, and onProgress fires once per successful item. onProgressFailed
     * fires when an item fails for the third time and carries the last server message, which may
     * be null. onFinish fires once the queue and the pending list are both empty; onError ends the
     * run and gets "405" for a 405 reply, otherwise the worker's text.
     */
    public interface OnUploadListener {
        void onStart(int count);

        void onProgress();

        void onProgressFailed(String failMsg);

        void onPreInit();

        void onFinish();

        void onError(String msg);
    }


    /**
     * The thread and handlers are created only once, and later calls reuse them until quit()
     * clears workerThread. MainThreadHandler is built on the context's main looper so that
     * listener calls happen there.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("uploadThread");
            MainThreadHandler mainThreadHandler = new MainThreadHandler(context.getMainLooper());
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainThreadHandler);
        }

    }

    /**
     * Sets the handler's quit flag first, so messages already queued, or posted later by pool
     * jobs, are dropped. It then stops the worker thread and clears it, so the next init() starts
     * from scratch. MainThreadHandler calls this when a run finishes or fails.
     */
    void quit() {
        if (workerHandler != null) {
            workerHandler.quit();
        }
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
    }

    /**
     * Returns the live synchronized map of point uuid to server id that point uploads fill in, not
     * a copy. Returns null before the first init().
     */
    public Map<String, Long> getUploadDataIds() {
        if (null != workerHandler) {
            return workerHandler.teamDataIds;
        }
        return null;
    }


    /**
     * Carries the copied item list and the starting folder uuid from the caller's thread to the
     * worker thread in a single Message.obj.
     */
    public class HandlerObj {
        private List<LocalDataEntity> entities;
        private String currentFolderUuid;


        public HandlerObj(List<LocalDataEntity> entities, String currentFolderUuid) {
            this.entities = entities;
            this.currentFolderUuid = currentFolderUuid;
        }

        public List<LocalDataEntity> getEntities() {
            return entities;
        }

        public String getCurrentFolderUuid() {
            return currentFolderUuid;
        }
    }

    /**
     * Wraps one record to upload together with its retry count and status. The constructor sets
     * exactly one of the model fields and records which one in type. WorkerHandler fills in
     * context and workerHandler when it queues the entity, and every upload job reports its result
     * through that handler.
     */
    public static class UploadDataEntity {

        /**
         * Set by the constructors. run() dispatches on these values, and getUuid, getFolderUUid
         * and getName switch on them.
         */
        public static final int TYPE_FOLDER = 1;
        public static final int TYPE_POINT = 2;
        public static final int TYPE_LINE = 3;
        public static final int TYPE_AREA = 4;
        public static final int TYPE_LOCUS = 5;
        public static final int TYPE_REMARK = 6;

        // 数据类型
        private int type;
        private Folder folder;
        private Point point;
        private Line line;
        private Area area;
        private TeamLocus locus;
        private TeamInspectionRemark remark;

        //方便网络请求获取图片内容
        public Context context;
        /**
         * Point jobs check this before the strict image upload, and line and area jobs check it
         * before uploading their marks' images; the remark job does not read it.
         */
        public boolean uploadImg = true;
        // 处理器
        public WorkerHandler workerHandler;

        /**
         * Jobs call onFailed() before each MSG_PROGRESS_ERROR. WorkerHandler keeps queuing the
         * entity again until isFailedFull() reports three failures.
         */
        private int failedTimes = 0;

        /**
         * 上传是否成功
         */
        private boolean isSucceed = false;

        /**
         * 行程，主线是否保存成功
         */
        private boolean isSavedMainLine = false;

        /**
         * 行程分段段落点是否保存成功
         */
        private boolean isSavedLinePoint = false;

        /**
         * 上传失败时的错误信息
         */
        private String failMsg;

        public boolean isSucceed() {
            return isSucceed;
        }

        public void setSucceed(boolean succeed) {
            isSucceed = succeed;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public boolean isSavedMainLine() {
            return isSavedMainLine;
        }

        public void setSavedMainLine(boolean savedMainLine) {
            isSavedMainLine = savedMainLine;
        }

        public boolean isSavedLinePoint() {
            return isSavedLinePoint;
        }

        public void setSavedLinePoint(boolean savedLinePoint) {
            isSavedLinePoint = savedLinePoint;
        }

        public void onFailed() {
            failedTimes++;
        }

        /**
         * Example: after the first and second failed attempts failedTimes is 1 and then 2, so the
         * key goes back into the queue. The third failure makes it 3, and the entity is recorded
         * as failed for good.
         */
        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            failedTimes = 0;
        }

        public UploadDataEntity(Folder folder) {
            this.folder = folder;
            this.type = TYPE_FOLDER;
        }

        public UploadDataEntity(Point point) {
            this.point = point;
            this.type = TYPE_POINT;
        }

        public UploadDataEntity(Line line) {
            this.line = line;
            this.type = TYPE_LINE;
        }

        public UploadDataEntity(Area area) {
            this.area = area;
            this.type = TYPE_AREA;
        }

        public UploadDataEntity(TeamLocus locus) {
            this.locus = locus;
            this.type = TYPE_LOCUS;
        }

        public UploadDataEntity(TeamInspectionRemark remark) {
            this.remark = remark;
            this.type = TYPE_REMARK;
        }

        /**
         * Gives the key used in dataPoolkeys, dataPool and the pending lists. A missing uuid is
         * generated and written back into the model, so later calls return the same value and the
         * queue key, map key and request uuid stay equal. A remark's key is "remark" plus its row
         * id (id 42 gives "remark42"), and its own uuid field is left alone.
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
                    if (TextUtils.isEmpty(point.getUuid())) {
                        point.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = point.getUuid();
                    break;
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getUuid())) {
                        line.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = line.getUuid();
                    break;
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getUuid())) {
                        area.setUuid(UUID.randomUUID().toString());
                    }
                    uuid = area.getUuid();
                    break;
                case TYPE_LOCUS:
                    if (TextUtils.isEmpty(locus.getKey())) {
                        locus.setKey(UUID.randomUUID().toString());
                    }
                    uuid = locus.getKey();
                    break;
                case TYPE_REMARK:
                    uuid = "remark" + remark.getId();
                    break;
            }
            return uuid;
        }

        /**
         * Gives the parent folder uuid passed to syncParentFolder. An empty value becomes "0" and
         * is written back into the model. Loci and remarks have no folder and return "0", but
         * their jobs never call syncParentFolder.
         */
        public String getFolderUUid() {
            String idStr = "0";
            switch (type) {
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getParentUuid())) {
                        folder.setParentUuid("0");
                    }
                    idStr = folder.getParentUuid();
                    break;
                case TYPE_POINT:
                    if (TextUtils.isEmpty(point.getFolderUuid())) {
                        point.setFolderUuid("0");
                    }
                    idStr = point.getFolderUuid();
                    break;
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getFolderUuid())) {
                        line.setFolderUuid("0");
                    }
                    idStr = line.getFolderUuid();
                    break;
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getFolderUuid())) {
                        area.setFolderUuid("0");
                    }
                    idStr = area.getFolderUuid();
                    break;
            }
            return idStr;
        }

        /**
         * Used only in log lines. Loci and remarks return "".
         */
        public String getName() {
            String name = "";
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

        public int getType() {
            return type;
        }

        public Folder getFolder() {
            return folder;
        }

        public Point getPoint() {
            return point;
        }

        public Line getLine() {
            return line;
        }

        public Area getArea() {
            return area;
        }

        public TeamLocus getLocus() {
            return locus;
        }

        public TeamInspectionRemark getRemark() {
            return remark;
        }
    }

    /** 设置车队共享目录uuid */
    public void setServerFolderUuid(String serverFolderUUid, long serverFolderId) {
        // Writes the static fields, so every instance sees the new target. The id reaches a
        // WorkerHandler only through its constructor, so this call must come before the init()
        // that upload() triggers.
        serverFolderUuid = serverFolderUUid;
        this.serverFolderId = serverFolderId;
        Log.d("xxx", "-server folder->" + serverFolderUuid + "-id->" + this.serverFolderId);
    }

    /**
     * For a null or empty collection, returns false and changes no state. Otherwise it copies the
     * items so later changes by the caller do not affect the run, stores the listener and targets,
     * starts the worker and posts MSG_PRE_UPLOAD. It returns true before any upload has happened.
     */
    public boolean upload(Collection<LocalDataEntity> localDataEntities, String currentFolderUuid, String groupIDs, OnUploadListener listener) {
        if (localDataEntities != null && !localDataEntities.isEmpty()) {
            List<LocalDataEntity> items = new ArrayList<>(localDataEntities);
            this.listener = listener;

            this.currentFolderUuid = currentFolderUuid;

            init();
            // Assigned before the message is posted, so the worker already sees it while handling
            // MSG_PRE_UPLOAD.
            groupIds = groupIDs;
            Message message = Message.obtain();
            message.what = WorkerHandler.MSG_PRE_UPLOAD;
            message.obj = new HandlerObj(items, currentFolderUuid);
            workerHandler.sendMessage(message);
            return true;
        }
        return false;
    }

    /**
     * Runs on the worker thread and serialises all bookkeeping. The queue and the pending, success
     * and failed lists are touched only from handleMessage and the methods it calls, while
     * ThreadPool jobs hand back results by posting messages here. The class is static, so it holds
     * no reference to the manager and reaches the listener only through mainThreadHandler.
     */
    public static class WorkerHandler extends Handler {
        /**
         * These message codes are read only by this handler. MainThreadHandler has its own set,
         * and the two sets may share values because each handler reads only its own.
         */
        static final int MSG_RUN = 4;
        static final int MSG_PRE_START = 241;
        static final int MSG_PRE_UPLOAD = 231;
        static final int MSG_PROGRESS_SUCCESS = 2;
        static final int MSG_PROGRESS_ERROR = 8;
        static final int MSG_RUNTIME_ERROR = 3232;
        /**
         * Once true, handleMessage drops every message, including results still arriving from pool
         * jobs. Nothing resets it, so a handler that has quit is not used again.
         */
        boolean mQuit;

        /**
         * Last server code from a folder save. It stays 0 when the save succeeded, returned no
         * body or threw an IOException. uploadFolder turns 405 into a run-wide error, and other
         * callers pass the value on as arg1.
         */
        private int net_code;
        private Context context;
        private MainThreadHandler mainThreadHandler;

        /**
         * FIFO queue of uuids still to dispatch. run() takes from the head, and failed items are
         * appended at the tail.
         */
        private List<String> dataPoolkeys;

        /**
         * Maps each uuid to its entity. Its size is the count reported to onStart.
         */
        private Map<String, UploadDataEntity> dataPool;

        /**
         * Holds keys that have been dispatched but have not reported a result. The run is finished
         * only when both this list and dataPoolkeys are empty.
         */
        private List<String> penddingKeys;

        private List<String> successKeys;

        /**
         * Holds keys that were given up after three failures or were missing from dataPool. When
         * the run finishes they are saved as one comma-joined string.
         */
        private List<String> failedKeys;

        /**
         * Maps a local folder uuid to its server folder id and is seeded with the shared folder.
         * An entry lets preSyncParentFolder skip that folder, and when a shared folder is set the
         * values are sent as p_id.
         */
        private Map<String, Long> serverFolderIds;

        private Map<String, FolderRespBody> allServerFolders;
        //返回给App的Id，删除操作
        private Map<String, Long> teamDataIds;

        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            // Keeps the application context, so the handler holds no reference to the caller's
            // context.
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;


            dataPoolkeys = new ArrayList<>();
            dataPool = new HashMap<>();
            penddingKeys = new ArrayList<>();
            successKeys = new ArrayList<>();
            failedKeys = new ArrayList<>();

            serverFolderIds = new HashMap<>();
            allServerFolders = new HashMap<>();
            teamDataIds = Collections.synchronizedMap(new HashMap<>());
            // The shared folder already exists on the server. Recording it here gives items inside
            // it a p_id without a folder save.
            if (!TextUtils.isEmpty(serverFolderUuid)) {
                serverFolderIds.put(serverFolderUuid, serverFolderId);
            }
        }

        public void quit() {
            mQuit = true;
        }

        @Override
        public void handleMessage(Message msg) {
            // After quit, every message is ignored. Pool jobs still run to their end, but their
            // result messages go nowhere.
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                // Posted by upload(). onPreInit fires before preUpload starts its folder syncs,
                // which may block on network calls.
                case MSG_PRE_UPLOAD:
                    HandlerObj uploadEntities = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PRE_INIT);
                    preUpload(uploadEntities.getEntities(), uploadEntities.getCurrentFolderUuid());
                    break;
                // preUpload posts this once the queue is built. onStart gets dataPool.size(), the
                // number of distinct entities, which can be lower than the number of keys when a
                // uuid repeats.
                case MSG_PRE_START:
                    Message mainMsg = Message.obtain();
                    mainMsg.what = MainThreadHandler.MSG_START;
                    mainMsg.arg1 = dataPool.size();
                    mainThreadHandler.sendMessage(mainMsg);
                    sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_RUN:
                    run();
                    break;
                // Handles the result of one item; List.remove(Object) drops only the first
                // matching key. When nothing is queued or pending, the run ends and the failed
                // keys are saved through SPMainUtils under "up_fail_keys", joined with commas (""
                // when there are none). Otherwise MSG_RUN checks the queue again and returns at
                // once if it is empty.
                case MSG_PROGRESS_SUCCESS:
                    UploadDataEntity finishEntity = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(finishEntity.getUuid());
                    successKeys.add(finishEntity.getUuid());
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        String failKeysStr = StringUtils.join(failedKeys, ",");
                        SPMainUtils.saveString(context, "up_fail_keys", failKeysStr);
                    } else {
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // The job has already called onFailed(). Below three failures the key is appended
                // to the queue for another try. On the third failure it is recorded as failed,
                // onProgressFailed gets the last server message, and the finish check runs as it
                // does for a success; arg1 carries the server or folder code through.
                case MSG_PROGRESS_ERROR:
                    finishEntity = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(finishEntity.getUuid());
                    if (finishEntity.isFailedFull()) {
                        String errorString = String.format("已失败3次!! uuid=%s   name=%s  type=%d", finishEntity.getUuid(), finishEntity.getName(), finishEntity.getType());
                        LogUtils.e("xxx", errorString);
                        failedKeys.add(finishEntity.getUuid());
                        Message mainErrorMsg = Message.obtain();
                        mainErrorMsg.what = MainThreadHandler.MSG_PROGRESS_FAILED;
                        mainErrorMsg.arg1 = msg.arg1;
                        mainErrorMsg.obj = finishEntity.getFailMsg();
                        mainThreadHandler.sendMessage(mainErrorMsg);
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                            String failKeysStr = StringUtils.join(failedKeys, ",");
                            SPMainUtils.saveString(context, "up_fail_keys", failKeysStr);
                        }
                    } else {
                        // The retried entity keeps its failedTimes, so a key can be dispatched at
                        // most three times.
                        dataPoolkeys.add(finishEntity.getUuid());
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // Ends the whole run. This handler stops, all bookkeeping is cleared so a late
                // result cannot restart anything, and MSG_ERROR passes on arg1 and the message. On
                // the token-expiry path arg1 is 0 and obj is null, so the listener receives null.
                case MSG_RUNTIME_ERROR:
                    quit();
                    String msgError = (String) msg.obj;

                    dataPoolkeys.clear();
                    dataPool.clear();
                    penddingKeys.clear();
                    successKeys.clear();
                    failedKeys.clear();
                    Message errorMsg = Message.obtain();
                    errorMsg.what = MainThreadHandler.MSG_ERROR;
                    errorMsg.arg1 = msg.arg1;
                    errorMsg.obj = msgError;
                    mainThreadHandler.sendMessage(errorMsg);
                    break;
            }
        }

        /**
         * Dispatches one key and at once posts another MSG_RUN, so the worker empties the queue
         * without waiting for results and pool jobs overlap. Folder uploads, and the parent-folder
         * sync for points, lines and areas, still run here on the worker thread, one at a time.
         * The loop stops when the queue is empty; later MSG_RUNs come from result messages.
         */
        private void run() {
            UploadDataEntity uploadCache;
            String mKey;
            try {
                // On an empty queue remove(0) throws IndexOutOfBoundsException, which serves as
                // the stop signal instead of an isEmpty check.
                mKey = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            uploadCache = dataPool.get(mKey);
            // A key with no entity is counted as failed at once, with no retries, and the queue is
            // polled again after 10 ms. Such a key never enters penddingKeys, so the finish check
            // does not wait for it.
            if (uploadCache == null) {
                String errorString = "dataPool 不包含该UUID:" + mKey;
                LogUtils.e("xxx", errorString);
                failedKeys.add(mKey);
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            // The key stays pending from here until its MSG_PROGRESS_SUCCESS or MSG_PROGRESS_ERROR
            // is handled.
            penddingKeys.add(mKey);
            switch (uploadCache.getType()) {
                case UploadDataEntity.TYPE_FOLDER:
                    uploadFolder(uploadCache);
                    break;
                case UploadDataEntity.TYPE_POINT:
                    uploadPoint(uploadCache);
                    break;
                case UploadDataEntity.TYPE_LINE:
                    uploadLine(uploadCache);
                    break;
                case UploadDataEntity.TYPE_AREA:
                    uploadArea(uploadCache);
                    break;
                case UploadDataEntity.TYPE_LOCUS:
                    uploadLocus(uploadCache);
                    break;
                case UploadDataEntity.TYPE_REMARK:
                    uploadRemark(uploadCache);
                    break;
            }
            sendEmptyMessage(MSG_RUN);
        }


        /**
         * 预开始上传，获取需要上传的数据
         */
        void preUpload(List<LocalDataEntity> localDataEntities, String currentFolderUuid) {
            // Looks up the local folder the caller is browsing and logs its path. When no shared
            // folder is set, its chain of ancestors is synced first so that uploaded items have
            // parents on the server.
            Folder folder = FolderManager.getInstance().getFolderById(currentFolderUuid);
            LogUtils.i("xxx", String.format("本地文件夹树路径：[%s]", FolderManager.getInstance().getFolderPath(folder)));

            // With no shared folder, the current folder and all its ancestors must exist on the
            // server before anything is queued. If that fails, the run is aborted with
            // MSG_RUNTIME_ERROR carrying the last net_code.
            if (TextUtils.isEmpty(serverFolderUuid)) {
                // 创建上传基准文件夹.
                if (!preSyncParentFolder(folder)) {
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_RUNTIME_ERROR;
                    message.arg1 = net_code;
                    message.obj = "初始化失败!!请稍后再试~";
                    sendMessage(message);
                    return;
                }
            }

            // Separate key lists per type fix the final order (folders first, then points, lines
            // and areas), so parent folders are saved before the items inside them are dispatched.
            List<String> currentFolderKeys = new ArrayList<>();
            List<String> currentPointKeys = new ArrayList<>();
            List<String> currentLineKeys = new ArrayList<>();
            List<String> currentAreaKeys = new ArrayList<>();
            Map<String, UploadDataEntity> currentDataMap = new HashMap<>();

            Folder tmpFolder;
            Point tmpPoint;
            Line tmpLine;
            Area tmpArea;
            for (LocalDataEntity item : localDataEntities) {
                switch (item.getType()) {
                    case LocalDataEntity.TYPE_FOLDER:
                        tmpFolder = item.getFolder();
                        // With a shared folder, each top-level folder is put under it and given
                        // type 1, so its parent sync stops at the shared folder. Subfolders keep
                        // their local parents, which are part of the same upload.
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            tmpFolder.setParentUuid(serverFolderUuid);
                            tmpFolder.setType(1);
                        }
                        listFolderSubData(tmpFolder, currentFolderKeys, currentPointKeys, currentLineKeys, currentAreaKeys, currentDataMap);
                        break;
                    case LocalDataEntity.TYPE_POINT:
                        tmpPoint = item.getPoint();
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            tmpPoint.setFolderUuid(serverFolderUuid);
                        }
                        initPoint(tmpPoint, currentPointKeys, currentDataMap);
                        break;
                    case LocalDataEntity.TYPE_LINE:
                        tmpLine = item.getLine();
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            tmpLine.setFolderUuid(serverFolderUuid);
                        }
                        initLine(tmpLine, currentLineKeys, currentDataMap);
                        break;
                    case LocalDataEntity.TYPE_AREA:
                        tmpArea = item.getArea();
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            tmpArea.setFolderUuid(serverFolderUuid);
                        }
                        initArea(tmpArea, currentAreaKeys, currentDataMap);
                        break;
                    case LocalDataEntity.TYPE_LOCUS:
                        // Loci and remarks go straight onto dataPoolkeys rather than into the
                        // per-type lists, so they are dispatched ahead of every folder, point,
                        // line and area.
                        initLocus(item.getLocus(), dataPoolkeys, currentDataMap);
                        break;
                    case LocalDataEntity.TYPE_REMARK:
                        // Remarks are wrapped here, doing what the init helpers do for the other
                        // types.
                        UploadDataEntity mEntity = new UploadDataEntity(item.getRemark());
                        mEntity.context = context;
                        mEntity.workerHandler = this;
                        dataPoolkeys.add(mEntity.getUuid());
                        currentDataMap.put(mEntity.getUuid(), mEntity);
                        break;
                }
            }

            // The per-type sizes count keys, while the total counts map entries, so a uuid seen
            // twice adds two keys but only one entry.
            int successFolderSize = currentFolderKeys.size();
            int successPointSize = currentPointKeys.size();
            int successLineSize = currentLineKeys.size();
            int successAreaSize = currentAreaKeys.size();
            int successTotalSizie = currentDataMap.size();
            String checkEndString = String.format("检查结束：共%d个文件夹，%d个点，%d个线,%d个面 , 总：%d", successFolderSize, successPointSize, successLineSize, successAreaSize, successTotalSizie);
            LogUtils.i("xxx", checkEndString);

            // These keys are appended after any locus and remark keys already queued, and putAll
            // merges the entities into dataPool.
            dataPoolkeys.addAll(currentFolderKeys);
            dataPoolkeys.addAll(currentPointKeys);
            dataPoolkeys.addAll(currentLineKeys);
            dataPoolkeys.addAll(currentAreaKeys);
            dataPool.putAll(currentDataMap);
            LogUtils.i("xxx", String.format("添加到运行队列：keys=%d     maps=%d", dataPoolkeys.size(), dataPool.size()));
            sendEmptyMessage(MSG_PRE_START);
        }

        void uploadPoint(UploadDataEntity uploadCache) {
            // Parent folders are synced here on the worker thread before the job is handed to
            // ThreadPool, so the point's folder already has a server id when the request builds
            // p_id. If the folder save fails, its net_code goes out as arg1.
            boolean result = syncParentFolder(uploadCache.getFolderUUid());
            if (!result) { //如果上级目录同步失败，则本对象也算失败
                LogUtils.i("xxx", String.format("uploadPoint 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", uploadCache.getUuid(), uploadCache.getName(), uploadCache.getFolderUUid()));
                uploadCache.onFailed();
                Message message = Message.obtain();
                message.what = MSG_PROGRESS_ERROR;
                message.arg1 = net_code;
                message.obj = uploadCache;
                sendMessage(message);
                return;
            }
            // The job's fields are set in run(), not in the constructor, and are later read by
            // callbacks and by actionUpload on other pool threads.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadCache) {

                @Override
                public void run(UploadDataEntity entity) {
                    // A custom mark may be sent to a team member's folder, which needs network
                    // lookups first. Any other point is uploaded directly on this pool thread.
                    this.entity = entity;
                    point = entity.getPoint();

                    LogUtils.d(TAG, "uploadPoint run" );
                    if (isCustomMarkPoint()) {
                        checkMemberFolder();
                    } else {
                        actionUpload();
                    }
                }

                // Builds and sends the point request on the current thread, then turns the reply
                // into a result message. Success, 401, 405 and an image failure each return early.
                // Any other reply or exception falls through to the shared failure post at the
                // end.
                private void actionUpload() {
                    LogUtils.d(TAG, "actionUpload " );
                    try {
                        // folder_id falls back to "0" when the point has no folder.
                        String temp = point.getFolderUuid();
                        if (TextUtils.isEmpty(temp)) {
                            temp = "0";
                        }
                        final SaveTeamPointReq body = new SaveTeamPointReq();
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());
                        if (TextUtils.isEmpty(point.getUuid())) {
                            point.setUuid(UUID.randomUUID().toString());
                        }
                        body.setUuid(point.getUuid());
                        body.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                        body.setFolder_id(temp);
                        body.setVisible(1);
                        // A time that fails DateUtils.checkFullTime is replaced by the current
                        // time in the request only. The point keeps its stored value.
                        if (DateUtils.checkFullTime(point.getTime())) {
                            body.setTime(point.getTime());
                        } else {
                            body.setTime(DateUtils.getDateEN());
                        }
                        body.setLat(point.getLat());
                        body.setLon(point.getLon());
                        body.setAlt(point.getAlt());

                        // Strict image upload. If any locally present image cannot be sent, the
                        // point itself is not sent, and a retry starts again with all of its
                        // images.
                        if (entity.uploadImg) {
                            List<String> ids = new ArrayList<>();
                            if (!uploadImg(entity.context, point.getImgs(), ids)) {
                                //照片上传失败
                                entity.onFailed();
                                Message message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            } else {
                                // Joins the ids with commas: ids "11" and "12" give "11,12", and
                                // no images give "".
                                String imgIds = "";
                                for (String id : ids) {
                                    if (TextUtils.isEmpty(imgIds)) {
                                        imgIds = id;
                                    } else {
                                        imgIds = imgIds + "," + id;
                                    }
                                }
                                body.setImgs(imgIds);
                            }
                        }

                        body.setDesc(point.getDesc());
                        body.setDesc2(point.getDesc2());
                        body.setDesc3(point.getDesc3());
                        body.setAccuracy(point.getAccuracy());
                        body.setSateliteCount(point.getSateliteCount());
                        body.setInfo(point.getCustomDesc());

                        if (isCustomMarkPoint()) {
                            // workType is sent only for custom marks.
                            body.setWorkType(point.getWorkType());
                        }
                        body.setFavorite(point.isFavorite() ? 1 : 0);
                        body.setMarkerStyle(point.getMarkerStyle());
                        // group_id defaults to all target teams. A custom mark that resolved a
                        // team folder overrides both group_id and folder_id below.
                        body.setGroup_id(groupIds);

                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            body.setTypeSelectUp();
                            // p_id is the server id recorded for the point's folder, which the
                            // parent sync or the shared-folder seed put there.
                            body.setP_id(String.valueOf(serverFolderIds.get(point.getFolderUuid())));
                        }

                        // teamCustomMaskPointFolderUUID is set only after checkMemberFolder
                        // resolves a team folder. When nothing matched it stays null and the point
                        // goes to its usual folder.
                        if (isCustomMarkPoint() && !TextUtils.isEmpty(teamCustomMaskPointFolderUUID)) {
                            LogUtils.d(TAG, "actionUpload groupIds = " + groupIds +" customMaskPointTeamId = " + customMaskPointTeamId +" teamCustomMaskPointFolderUUID = " + teamCustomMaskPointFolderUUID);
                            body.setGroup_id(customMaskPointTeamId);
                            body.setFolder_id(teamCustomMaskPointFolderUUID);
                        }

                        RequestBody body1 = body.buildHttpBody();

                        Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamPointSync(body1);
                        Response<BaseRespBody<DataIdBody>> response = call.execute();
                        BaseRespBody<DataIdBody> responseBody = response.body();
                        // Success is posted before the local update. The point is then marked
                        // backed up, its server id is saved for getUploadDataIds, and a point
                        // filed under the shared folder is moved back to currentFolderUuid.
                        if (responseBody != null && responseBody.getCode() == 200) {
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);

                            point.setBackuped(true);
                            point.setBackupTime(DateUtils.getDateEN());
                            //保存返回Id
                            if (null != responseBody.getData()) {
                                teamDataIds.put(point.getUuid(), responseBody.getData().getId());
                            }

                            if (!TextUtils.isEmpty(serverFolderUuid)) {
                                //如果共享文件夹下的点copy后，点文件夹设置为临时文件夹
                                if (point.getFolderUuid().equals(serverFolderUuid)) {
                                    point.setFolderUuid(currentFolderUuid);
                                }
                            }
                            PointDatabase.getInstance(entity.context).pointDao().update(point);
                            LogUtils.d("xxx", "-上传成功-point->" + point.getName());
                            // Removes the pending sync record for this point, passing data type
                            // code 1.
                            deleteSyncRecord(point.getId(), 1, context);
                            return;
                        } else if (responseBody != null && responseBody.getCode() == 401) {
                            //token 过期，直接登出
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(WorkerHandler.MSG_RUNTIME_ERROR);
                            return;
                        } else if (responseBody != null && responseBody.getCode() == 405) {
                            Message message = Message.obtain();
                            message.what = MSG_RUNTIME_ERROR;
                            message.arg1 = 405;
                            entity.workerHandler.sendMessage(message);
                            return;
                        } else {
                            // Any other reply is logged and its message kept for onProgressFailed,
                            // then control falls through to the failure post below.
                            Log.w("xxx", String.format("uploadPoint 上传失败!! uuid=%s    name=%s   folderUUid=%s" + "  resp=%s",
                                uploadCache.getUuid(), uploadCache.getName(), uploadCache.getFolderUUid(), responseBody == null ? "null" : responseBody.getCode() + "---" + responseBody.getMsg()));
                            entity.setFailMsg(responseBody.getMsg());
                        }
                    }  catch (Exception e) {
                        LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                    }
                    // Shared failure path for unexpected replies and exceptions; it counts one
                    // failure and sends arg1 0.
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.arg1 = 0;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }
                // Per-job state: run() sets entity and point, and checkMemberFolder sets the two
                // custom-mark fields before actionUpload reads them.
                private UploadDataEntity entity;
                private Point point;
                private String teamCustomMaskPointFolderUUID;
                private String customMaskPointTeamId;

                // Custom marks are recognised only by a workType equal to 10. The check runs
                // several times per job and logs each time.
                private boolean isCustomMarkPoint() {
                    boolean result = (point.getWorkType() == 10);
                    LogUtils.d(TAG, "isCustomMarkPoint " + result +" teamCustomMaskPointFolderUUID = " + teamCustomMaskPointFolderUUID);
                    return result;
                }

                // Decides where a custom mark goes. Its customDesc JSON must parse and name a team
                // found in groupIds; otherwise it uploads like a normal point. With a TeamInfo row
                // for that team and the current user, the team's folders are fetched. If member
                // folders are closed the mark goes to its own folder; otherwise it goes to a
                // folder named after the user's nickname, which is created when absent. A missing
                // TeamInfo or a failed lookup counts as one failure.
                private void checkMemberFolder() {
                    CustomMarkItemInfo customMarkInfo = JsonUtils.fromJson(point.getCustomDesc(),CustomMarkItemInfo.class);
                    if (customMarkInfo == null) {
                        LogUtils.e(TAG, "checkMemberFolder customMarkInfo == null");
                        actionUpload();
                        return;
                    }

                    String teamId = String.valueOf(customMarkInfo.getGroupId());
                    LogUtils.d(TAG, "checkMemberFolder groupIds = " + groupIds +" teamId = " + teamId);
                    // Checks that teamId occurs as text within groupIds; for example, "12" in
                    // "5,12,30" is found at index 2.
                    if (TextUtils.indexOf(groupIds, teamId) == -1) {
                        LogUtils.d(TAG, "checkMemberFolder not find ");
                        actionUpload();
                        return;
                    }

                    customMaskPointTeamId = teamId;
                    // Looks up the TeamInfo by team id and current user id. Its nickname names the
                    // member folder.
                    final TeamInfo teamInfo = TeamDatabase.getInstance(Utils.getContext()).infoDao().selectById(customMarkInfo.getGroupId(), UserManager.getInstance(Utils.getContext()).getUserId());
                    if (teamInfo == null) {
                        LogUtils.e(TAG, "checkMemberFolder teamInfo == null");
                        sendUploadFailureMsg();
                        return;
                    }

                    // The result comes back asynchronously, so the upload carries on from these
                    // callbacks and this job's run() returns without posting anything.
                    TeamServerFolderManager.getInstance(Utils.getContext())
                            .requestTeamFolder(customMarkInfo.getGroupId(), customMarkInfo.getGroupDataId(), new TeamServerFolderManager.OnRequestTeamDataListener() {
                                @Override
                                public void onSuccess(TeamDataBody teamDataBody) {
                                    FolderRespBody found = null;
                                    LogUtils.d(TAG, "checkMemberFolder isCloseMemberFolder = " + customMarkInfo.isCloseMemberFolder());
                                    if (customMarkInfo.isCloseMemberFolder()) {
                                        LogUtils.d(TAG, "checkMemberFolder upload task root dir ");
                                        teamCustomMaskPointFolderUUID = customMarkInfo.getFolderId();
                                        actionUploadByThread();
                                    } else {
                                        String memberFolderName = teamInfo.getNickname();
                                        if (teamDataBody != null && teamDataBody.getFolder() != null) {
                                            for (FolderRespBody folder : teamDataBody.getFolder()) {
                                                // Uses an exact, case-sensitive name match, and the
                                                // first folder with the nickname wins.
                                                if (TextUtils.equals(folder.getName(), memberFolderName)) {
                                                    found = folder;
                                                    break;
                                                }
                                            }
                                        }

                                        if (found == null) {
                                            createTeamMemberFolder(customMarkInfo, memberFolderName);
                                        } else {
                                            teamCustomMaskPointFolderUUID = found.getUuid();
                                            actionUploadByThread();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String reason) {
                                    LogUtils.e(TAG, "requestTeamFolder onFailure " + reason);
                                    sendUploadFailureMsg();
                                }
                            });
                }

                // Posts actionUpload to ThreadPool again, so the blocking network call runs on a
                // pool thread whichever thread delivered the callback.
                private void actionUploadByThread() {
                    ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            actionUpload();
                        }
                    });
                }

                // The result listener is registered before createFolder runs, so the new folder's
                // uuid arrives through it. The FolderRespBody carries the mark's folder id as its
                // uuid and is passed with the nickname, the team id and 0. Both outcomes clear the
                // listener, because the manager is a shared instance.
                private void createTeamMemberFolder(CustomMarkItemInfo customMarkInfo, String memberFolderName) {
                    FolderRespBody folder = new FolderRespBody();
                    folder.setUuid(customMarkInfo.getFolderId());

                    TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(Utils.getContext());

                    teamServerFolderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
                        @Override
                        public void onSuccess(FolderRespBody data) {
                            LogUtils.d(TAG, "createTeamMemberFolder onSuccess " + data);
                            teamServerFolderManager.clearCreateFolderListener();
                            teamCustomMaskPointFolderUUID = data.getUuid();
                            actionUploadByThread();
                        }
                    });

                    teamServerFolderManager.createFolder(folder,
                            memberFolderName,
                            customMarkInfo.getGroupId(),
                            0,
                            new ServerFolderManager.OnProgressListener() {
                                @Override
                                public void onStart() {
                                    LogUtils.d(TAG, "createTeamMemberFolder onStart");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtils.d(TAG, "createTeamMemberFolder onSuccess");
                                }

                                @Override
                                public void onFailed() {
                                    LogUtils.e(TAG, "createTeamMemberFolder onFailed");
                                    teamServerFolderManager.clearCreateFolderListener();
                                    sendUploadFailureMsg();
                                }
                    });
                }

                // Counts one failure and posts MSG_PROGRESS_ERROR, so the item is retried or given
                // up. The asynchronous custom-mark paths use it because they cannot reach
                // actionUpload's shared failure tail.
                private void sendUploadFailureMsg() {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }
            });
        }

        void uploadLine(UploadDataEntity uploadCache) {
            // A line needs two requests in order: the line record, then all of its points in one
            // batch keyed by the server's line id. The line is marked backed up locally once the
            // first request succeeds, but the item counts as a success only when both do, and a
            // retry sends the line again.
            boolean result = syncParentFolder(uploadCache.getFolderUUid());
            if (!result) { //如果上级目录同步失败，则本对象也算失败
                LogUtils.i("xxx", String.format("uploadLine 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", uploadCache.getUuid(), uploadCache.getName(), uploadCache.getFolderUUid()));
                uploadCache.onFailed();
                Message message = Message.obtain();
                message.what = MSG_PROGRESS_ERROR;
                message.arg1 = net_code;
                message.obj = uploadCache;
                sendMessage(message);
                return;
            }
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadCache) {
                @Override
                public void run(UploadDataEntity entity) {
                    // Declared outside the first try so that the second phase can read the
                    // server's line id.
                    BaseRespBody<DataIdBody> responseBody = null;

                    try {
                        Line line = entity.getLine();
                        String folderUUid = line.getFolderUuid();
                        if (TextUtils.isEmpty(folderUUid)) {
                            folderUUid = "0";
                        }

                        // 新行程数据封装（上传）
                        SaveTeamLineReq body = new SaveTeamLineReq();
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());
                        body.setUuid(line.getUuid());
                        body.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
                        body.setFolder_id(folderUUid);
                        body.setVisible(1);

                        body.setType(line.getType());

                        // Start and end times that fail checkFullTime are replaced by the current
                        // time, and the corrected values are also written into the line and saved
                        // with it below.
                        if (!DateUtils.checkFullTime(line.getBeginTime())) {
                            line.setBeginTime(DateUtils.getDateEN());
                        }
                        body.setStart_time(line.getBeginTime());
                        if (!DateUtils.checkFullTime(line.getEndTime())) {
                            line.setEndTime(DateUtils.getDateEN());
                        }
                        body.setEnd_time(line.getEndTime());
                        body.setDistance(line.getDistance());
                        body.setLine_color(line.getLineColor());
                        body.setLine_width(line.getLineWidth());

                        body.setExt(line.getExt());
                        body.setDesc(line.getDesc());
                        body.setImgs("");
                        body.setGroup_id(groupIds);
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            body.setTypeSelectUp();
                            body.setP_id(String.valueOf(serverFolderIds.get(line.getFolderUuid())));
                        }

                        RequestBody body1 = body.buildHttpBody();
                        Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamLineSync(body1);
                        Response<BaseRespBody<DataIdBody>> response = call.execute();
                        responseBody = response.body();
                        // A missing body fails this attempt with no stored message and no code.
                        if (responseBody == null) {
                            entity.setSavedMainLine(false);
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        } else {
                            if (responseBody.getCode() == 401) {
                                //token 过期，直接登出
                                UserManager.getInstance(entity.context).logout();
                                UserManager.getInstance(entity.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            } else if (responseBody.getCode() == 405) {
                                Message message = Message.obtain();
                                message.what = MSG_RUNTIME_ERROR;
                                message.arg1 = 405;
                                entity.workerHandler.sendMessage(message);
                                return;
                            } else if (responseBody.getCode() != 200) {
                                entity.setSavedMainLine(false);
                                entity.onFailed();
                                entity.setFailMsg(responseBody.getMsg());
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.arg1 = responseBody.getCode();
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            }
                        }
                        entity.setSavedMainLine(true);

                        line.setBackuped(true);
                        line.setBackupTime(DateUtils.getDateEN());
                        // Moves the line back from the shared folder, as is done for points,
                        // before the local row is updated.
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            if (line.getFolderUuid().equals(serverFolderUuid)) {
                                line.setFolderUuid(currentFolderUuid);
                            }
                        }
                        LineDatabase.getInstance(entity.context).lineDao().update(line);

                    } catch (Exception e) {
                        entity.setSavedMainLine(false);
                        entity.onFailed();

                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                        return;
                    }

                    try {
                        // 上传下属于刚刚创建的一个行程的本地点
                        SaveTeamLinePointReq request = new SaveTeamLinePointReq();
                        request.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        request.setToken(UserManager.getInstance(entity.context).getUserToken());
                        // Uses the id from the first response. A null data object throws here and
                        // is counted as a failure by the catch below.
                        request.setLine_id(String.valueOf(responseBody.getData().getId()));
                        request.setGroup_id(groupIds);
                        Line line = entity.getLine();
                        // Points are read by the local line id, and a line without points sends an
                        // empty list.
                        List<LinePoint> mPoints = LineDatabase.getInstance(entity.context).linePointDao().selectByLineId(line.getId());
                        List<SaveTeamLinePointReq.LinePoint> inspectionPoints = new ArrayList<>();
                        for (LinePoint linePoint : mPoints) {
                            SaveTeamLinePointReq.LinePoint inspectionPoint = new SaveTeamLinePointReq.LinePoint();
                            // A generated uuid or corrected time reaches the database only through
                            // the update loop below, after the batch succeeds.
                            if (TextUtils.isEmpty(linePoint.getUuid())) {
                                linePoint.setUuid(UUID.randomUUID().toString());
                            }
                            inspectionPoint.setUuid(linePoint.getUuid());

                            if (!DateUtils.checkFullTime(linePoint.getTime())) {
                                linePoint.setTime(DateUtils.getDateEN());
                            }
                            inspectionPoint.setTime(linePoint.getTime());
                            inspectionPoint.setLat(linePoint.getLat());
                            inspectionPoint.setLon(linePoint.getLon());
                            inspectionPoint.setAlt(linePoint.getAlt());
                            // Speed goes through StringTools.nround with 4 and is sent as text.
                            inspectionPoint.setSpeed(String.valueOf(StringTools.nround(linePoint.getSpeed(), 4)));

                            // ptype sets the server type. "p" marks are sent as type 2 with name,
                            // description, style and leniently uploaded images. "line_s" or
                            // "start" become 3 and "line_e" or "end" become 4, and any other ptype
                            // leaves the type unset.
                            if ("p".equals(linePoint.getPtype())) {
                                if (entity.uploadImg) {
                                    // Lenient variant: images that fail are left out, and the
                                    // point is still sent.
                                    String imgs = uploadImg(entity.context, linePoint.getImgs());
                                    inspectionPoint.setImgs(imgs);
                                } else {
                                    inspectionPoint.setImgs("");
                                }
                                inspectionPoint.setName(linePoint.getName());
                                inspectionPoint.setDesc(linePoint.getDesc());
                                inspectionPoint.setAccuracy(0);
                                inspectionPoint.setSateliteCount(0);
                                inspectionPoint.setFavorite(0);
                                inspectionPoint.setMarkerStyle(linePoint.getMarkerStyle());
                                inspectionPoint.setType(2);
                            } else if ("line_s".equals(linePoint.getPtype()) || "start".equals(linePoint.getPtype())) {
                                inspectionPoint.setType(3);
                            } else if ("line_e".equals(linePoint.getPtype()) || "end".equals(linePoint.getPtype())) {
                                inspectionPoint.setType(4);
                            }
                            inspectionPoints.add(inspectionPoint);
                        }
                        request.setData(inspectionPoints);

                        Call<BaseRespBody<Object>> call2 = HttpServiceManager.getInstance().getGpsToolServer().saveTeamLinePointSync(request.buildHttpBody());
                        Response<BaseRespBody<Object>> response2 = call2.execute();
                        BaseRespBody<Object> responseBody2 = response2.body();
                        if (responseBody2 == null) {
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        } else {
                            if (responseBody2.getCode() == 401) {
                                //token 过期，直接登出
                                UserManager.getInstance(entity.context).logout();
                                UserManager.getInstance(entity.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            } else if (responseBody2.getCode() != 200) {
                                entity.setFailMsg(responseBody2.getMsg());
                                entity.onFailed();
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            }
                        }

                        // Points are marked backed up one row at a time. A DAO failure partway
                        // leaves some rows updated and counts as one failure.
                        for (LinePoint linePoint : mPoints) {
                            linePoint.setBackuped(true);
                            linePoint.setBackupTime(DateUtils.getDateEN());
                            LineDatabase.getInstance(entity.context).linePointDao().update(linePoint);
                        }

                        // Removes the sync record for the line, passing data type code 2.
                        deleteSyncRecord(line.getId(), 2, context);
                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();

                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        void uploadArea(UploadDataEntity uploadCache) {
            // An area needs three stages: the area record, its boundary points in one batch, then
            // each "p" mark as a separate request. An area whose description parses as a
            // CustomMarkItemInfo is first sent to a team member folder, as custom points are. Any
            // failure stops the current stage and counts one failure, and a retry repeats all
            // stages.
            boolean result = syncParentFolder(uploadCache.getFolderUUid());
            if (!result) { //如果上级目录同步失败，则本对象也算失败
                LogUtils.i("xxx", String.format("uploadArea 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", uploadCache.getUuid(), uploadCache.getName(), uploadCache.getFolderUUid()));
                uploadCache.onFailed();
                Message message = Message.obtain();
                message.what = MSG_PROGRESS_ERROR;
                message.arg1 = net_code;
                message.obj = uploadCache;
                sendMessage(message);
                return;
            }
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadCache) {
                @Override
                public void run(UploadDataEntity entity) {
                    // run() sets the entity and area fields here, and getCustomMark and
                    // actionUpload read them later, possibly on another pool thread.
                    this.entity = entity;

                    area = entity.getArea();

                    LogUtils.d(TAG, "uploadArea run");
                    if (getCustomMark() != null) {
                        checkMemberFolder();
                    } else {
                        actionUpload();
                    }
                }

                private void actionUpload() {
                    LogUtils.d(TAG, "actionUpload ");
                    DataIdBody data;
                    try {
                        Area area = entity.getArea();

                        //请求服务端
                        SaveTeamAreaReq areaInfo = new SaveTeamAreaReq();
                        areaInfo.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        areaInfo.setToken(UserManager.getInstance(entity.context).getUserToken());
                        areaInfo.setUuid(area.getUuid());
                        areaInfo.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());

                        String folderUuid = area.getFolderUuid();
                        if (TextUtils.isEmpty(folderUuid)) {
                            folderUuid = "0";
                        }
                        areaInfo.setFolder_id(folderUuid);
                        areaInfo.setVisible(1);

                        if (!DateUtils.checkFullTime(area.getBeginTime())) {
                            area.setBeginTime(DateUtils.getDateEN());
                        }
                        areaInfo.setStart_time(area.getBeginTime());

                        if (!DateUtils.checkFullTime(area.getEndTime())) {
                            area.setEndTime(DateUtils.getDateEN());
                        }
                        areaInfo.setEnd_time(area.getEndTime());
                        areaInfo.setArea(area.getArea());
                        areaInfo.setStroke_color(area.getStrokeColor());
                        areaInfo.setStroke_width(area.getStrokeWidth());
                        areaInfo.setExt(area.getExt());
                        areaInfo.setDesc(area.getDesc());
                        // An empty fill colour is sent as "#00000000".
                        areaInfo.setFill_color(TextUtils.isEmpty(area.getFillColor()) ? "#00000000" : area.getFillColor());
                        //面的照片不上传
                        areaInfo.setImgs("");
                        areaInfo.setGroup_id(groupIds);
                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            areaInfo.setTypeSelectUp();
                            areaInfo.setP_id(String.valueOf(serverFolderIds.get(area.getFolderUuid())));
                        }

                        // teamCustomAreaFolderUUID is set only when checkMemberFolder resolved a
                        // team folder.
                        if (getCustomMark() != null && !TextUtils.isEmpty(teamCustomAreaFolderUUID)) {
                            LogUtils.d(TAG, "actionUpload groupIds = " + groupIds +" customAreaTeamId = " + customAreaTeamId +" teamCustomAreaFolderUUID = " + teamCustomAreaFolderUUID);
                            areaInfo.setGroup_id(customAreaTeamId);
                            areaInfo.setFolder_id(teamCustomAreaFolderUUID);
                        }

                        RequestBody body = areaInfo.buildHttpBody();
                        Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamAreaSync(body);
                        Response<BaseRespBody<DataIdBody>> response = call.execute();
                        BaseRespBody<DataIdBody> bodyBaseRespBody = response.body();
                        if (bodyBaseRespBody == null) {
                            entity.setSavedMainLine(false);
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        } else {
                            if (bodyBaseRespBody.getCode() == 401) {
                                //token 过期，直接登出
                                UserManager.getInstance(entity.context).logout();
                                UserManager.getInstance(entity.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            } else if (bodyBaseRespBody.getCode() == 405) {
                                Message message = Message.obtain();
                                message.what = MSG_RUNTIME_ERROR;
                                message.arg1 = 405;
                                entity.workerHandler.sendMessage(message);
                                return;
                            } else if (bodyBaseRespBody.getCode() != 200) {
                                entity.setSavedMainLine(false);
                                entity.onFailed();
                                entity.setFailMsg(bodyBaseRespBody.getMsg());
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.arg1 = bodyBaseRespBody.getCode();
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            }
                        }
                        entity.setSavedMainLine(true);

                        area.setBackuped(true);
                        area.setBackupTime(DateUtils.getDateEN());

                        if (!TextUtils.isEmpty(serverFolderUuid)) {
                            if (area.getFolderUuid().equals(serverFolderUuid)) {
                                area.setFolderUuid(currentFolderUuid);
                            }
                        }
                        AreaDatabase.getInstance(entity.context).areaDao().update(area);
                        // Keeps the server response data for the two point stages after this try
                        // ends.
                        data = bodyBaseRespBody.getData();

                    } catch (Exception e) {
                        entity.setSavedMainLine(false);
                        entity.onFailed();

                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                        return;
                    }
                    try {
                        SaveTeamAreaPointReq areaPointInfo = new SaveTeamAreaPointReq();
                        areaPointInfo.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        areaPointInfo.setToken(UserManager.getInstance(entity.context).getUserToken());

                        // A null data object throws here and is counted as a failure by the catch
                        // below.
                        areaPointInfo.setArea_id(String.valueOf(data.getId()));
                        areaPointInfo.setGroup_id(groupIds);
                        Area area = entity.getArea();
                        List<AreaPoint> mPoints = AreaDatabase.getInstance(entity.context).areaPointDao().selectByAreaId(area.getId());
                        List<AreaPoint> mPointsOutside = new ArrayList<>();
                        List<AreaPoint> mPointsInner = new ArrayList<>();
                        List<SaveTeamAreaPointReq.AreaPoint> mAreaPoints = new ArrayList<>();
                        // Splits the points: ptype "p" become outside marks sent one by one, and
                        // the rest form the boundary batch. For example, points a, p1, b send a
                        // and b together, then p1 alone.
                        for (AreaPoint areaPoint : mPoints) {
                            if ("p".equals(areaPoint.getPtype())) {
                                mPointsOutside.add(areaPoint);
                                continue;
                            }
                            mPointsInner.add(areaPoint);
                            SaveTeamAreaPointReq.AreaPoint mPoint = new SaveTeamAreaPointReq.AreaPoint();
                            if (TextUtils.isEmpty(areaPoint.getUuid())) {
                                areaPoint.setUuid(UUID.randomUUID().toString());
                            }
                            mPoint.setUuid(areaPoint.getUuid());

                            if (!DateUtils.checkFullTime(areaPoint.getTime())) {
                                areaPoint.setTime(DateUtils.getDateEN());
                            }
                            mPoint.setTime(areaPoint.getTime());
                            mPoint.setLat(areaPoint.getLat());
                            mPoint.setLon(areaPoint.getLon());
                            mPoint.setAlt(areaPoint.getAlt());
                            mAreaPoints.add(mPoint);
                        }
                        areaPointInfo.setData(mAreaPoints);

                        Call<BaseRespBody<Object>> call2 = HttpServiceManager.getInstance().getGpsToolServer().saveTeamAreaPointSync(areaPointInfo.buildHttpBody());
                        Response<BaseRespBody<Object>> response2 = call2.execute();
                        BaseRespBody<Object> responseBody2 = response2.body();
                        if (responseBody2 == null) {
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        } else {
                            if (responseBody2.getCode() == 401) {
                                //token 过期，直接登出
                                UserManager.getInstance(entity.context).logout();
                                UserManager.getInstance(entity.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            } else if (responseBody2.getCode() != 200) {
                                entity.setFailMsg(responseBody2.getMsg());
                                entity.onFailed();
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            }
                        }
                        // Boundary points are marked backed up only after their batch succeeds,
                        // and before any mark is sent.
                        for (AreaPoint areaPoint : mPointsInner) {
                            areaPoint.setBackuped(true);
                            areaPoint.setBackupTime(DateUtils.getDateEN());
                            AreaDatabase.getInstance(entity.context).areaPointDao().update(areaPoint);
                        }
                        // Each mark is a separate request, and the first failure stops the loop.
                        // Marks sent before it are already marked backed up locally.
                        for (AreaPoint areaPoint : mPointsOutside) {
                            final SaveTeamAreaOutsidePointReq body = new SaveTeamAreaOutsidePointReq();
                            body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                            body.setToken(UserManager.getInstance(entity.context).getUserToken());
                            if (TextUtils.isEmpty(areaPoint.getUuid())) {
                                areaPoint.setUuid(UUID.randomUUID().toString());
                            }
                            body.setUuid(areaPoint.getUuid());
                            body.setName(TextUtils.isEmpty(areaPoint.getName()) ? " " : areaPoint.getName());
                            body.setArea_id(String.valueOf(data.getId()));
                            body.setVisible(1);
                            if (!DateUtils.checkFullTime(areaPoint.getTime())) {
                                areaPoint.setTime(DateUtils.getDateEN());
                            }
                            body.setTime(areaPoint.getTime());
                            body.setLat(areaPoint.getLat());
                            body.setLon(areaPoint.getLon());
                            body.setAlt(areaPoint.getAlt());
                            if (entity.uploadImg) {
                                body.setImgs(uploadImg(entity.context, areaPoint.getImgs()));
                            } else {
                                body.setImgs("");
                            }
                            // Apart from name, time, position and images, a mark is sent with
                            // fixed empty descriptions and zeros rather than its stored values.
                            body.setDesc("");
                            body.setDesc2("");
                            body.setDesc3("");
                            body.setAccuracy(0F);
                            body.setSateliteCount(0);
                            body.setFavorite(0);
                            body.setMarkerStyle(0);
                            body.setGroup_id(groupIds);
                            LogUtils.d("xxx", "上传面积标记点:" + body.toString());

                            RequestBody body1 = body.buildHttpBody();
                            Call<BaseRespBody<Object>> call3 = HttpServiceManager.getInstance().getGpsToolServer().saveTeamAreaOutsidePointSync(body1);
                            Response<BaseRespBody<Object>> response3 = call3.execute();
                            BaseRespBody<Object> body5 = response3.body();
                            if (body5 == null) {
                                entity.onFailed();
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            } else {
                                if (body5.getCode() == 401) {
                                    //token 过期，直接登出
                                    UserManager.getInstance(context).logout();
                                    UserManager.getInstance(context).setLoginExpire(true);
                                    EventBus.getDefault().post(new LoginExprieEvent());
                                    entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                    return;
                                } else if (body5.getCode() != 200) {
                                    entity.onFailed();
                                    Message message = Message.obtain();
                                    message.what = MSG_PROGRESS_ERROR;
                                    message.obj = entity;
                                    entity.workerHandler.sendMessage(message);
                                    return;
                                }
                            }
                            areaPoint.setBackuped(true);
                            areaPoint.setBackupTime(DateUtils.getDateEN());
                            AreaDatabase.getInstance(entity.context).areaPointDao().update(areaPoint);
                        }
                        // Removes the sync record for the area, passing data type code 3.
                        deleteSyncRecord(area.getId(), 3, context);

                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }

                private UploadDataEntity entity;
                private Area area;
                private String teamCustomAreaFolderUUID;
                private String customAreaTeamId;

                // Resolves the area's team folder the same way as for points, but reads the mark
                // info from the area's description through getCustomMark. actionUpload then uses
                // the resolved team id and folder for group_id and folder_id.
                private void checkMemberFolder() {
                    CustomMarkItemInfo customMarkInfo = getCustomMark();
                    if (customMarkInfo == null) {
                        LogUtils.e(TAG, "checkMemberFolder customMarkInfo == null");
                        actionUpload();
                        return;
                    }

                    String teamId = String.valueOf(customMarkInfo.getGroupId());
                    LogUtils.d(TAG, "checkMemberFolder groupIds = " + groupIds +" teamId = " + teamId);
                    if (TextUtils.indexOf(groupIds, teamId) == -1) {
                        LogUtils.d(TAG, "checkMemberFolder not find ");
                        actionUpload();
                        return;
                    }

                    customAreaTeamId = teamId;
                    final TeamInfo teamInfo = TeamDatabase.getInstance(Utils.getContext()).infoDao().selectById(customMarkInfo.getGroupId(), UserManager.getInstance(Utils.getContext()).getUserId());
                    if (teamInfo == null) {
                        LogUtils.e(TAG, "checkMemberFolder teamInfo == null");
                        sendUploadFailureMsg();
                        return;
                    }

                    TeamServerFolderManager.getInstance(Utils.getContext()).requestTeamFolder(customMarkInfo.getGroupId(), customMarkInfo.getGroupDataId(), new TeamServerFolderManager.OnRequestTeamDataListener() {
                        @Override
                        public void onSuccess(TeamDataBody teamDataBody) {
                            FolderRespBody found = null;
                            LogUtils.d(TAG, "checkMemberFolder isCloseMemberFolder = " + customMarkInfo.isCloseMemberFolder());
                            if (customMarkInfo.isCloseMemberFolder()) {
                                LogUtils.d(TAG, "checkMemberFolder upload task root dir ");
                                teamCustomAreaFolderUUID = customMarkInfo.getFolderId();
                                actionUploadByThread();
                            } else {
                                String memberFolderName = teamInfo.getNickname();
                                if (teamDataBody != null && teamDataBody.getFolder() != null) {
                                    for (FolderRespBody folder : teamDataBody.getFolder()) {
                                        if (TextUtils.equals(folder.getName(), memberFolderName)) {
                                            found = folder;
                                            break;
                                        }
                                    }
                                }

                                if (found == null) {
                                    createTeamMemberFolder(customMarkInfo, memberFolderName);
                                } else {
                                    teamCustomAreaFolderUUID = found.getUuid();
                                    actionUploadByThread();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String reason) {
                            LogUtils.e(TAG, "requestTeamFolder onFailure " + reason);
                            sendUploadFailureMsg();
                        }
                    });
                }

                private void actionUploadByThread() {
                    ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            actionUpload();
                        }
                    });
                }

                private void createTeamMemberFolder(CustomMarkItemInfo customMarkInfo, String memberFolderName) {
                    FolderRespBody folder = new FolderRespBody();
                    folder.setUuid(customMarkInfo.getFolderId());

                    TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(Utils.getContext());

                    teamServerFolderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
                        @Override
                        public void onSuccess(FolderRespBody data) {
                            LogUtils.d(TAG, "createTeamMemberFolder onSuccess " + data);
                            teamServerFolderManager.clearCreateFolderListener();
                            teamCustomAreaFolderUUID = data.getUuid();
                            actionUploadByThread();
                        }
                    });

                    teamServerFolderManager.createFolder(folder,
                            memberFolderName,
                            customMarkInfo.getGroupId(),
                            0,
                            new ServerFolderManager.OnProgressListener() {
                                @Override
                                public void onStart() {
                                    LogUtils.d(TAG, "createTeamMemberFolder onStart");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtils.d(TAG, "createTeamMemberFolder onSuccess");
                                }

                                @Override
                                public void onFailed() {
                                    LogUtils.e(TAG, "createTeamMemberFolder onFailed");
                                    teamServerFolderManager.clearCreateFolderListener();
                                    sendUploadFailureMsg();
                                }
                            });
                }

                private void sendUploadFailureMsg() {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }

                // Parses the description only when JsonUtils.isJSONObject accepts it. A parse
                // error is printed and gives null, which marks a normal area. actionUpload calls
                // this again, so the JSON is parsed more than once per job.
                public CustomMarkItemInfo getCustomMark() {
                    CustomMarkItemInfo mInfo = null;
                    if (!TextUtils.isEmpty(area.getDesc()) && JsonUtils.isJSONObject(area.getDesc())) {
                        try {
                            mInfo = JsonUtils.fromJson(area.getDesc(), CustomMarkItemInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return mInfo;
                }
            });
        }

        void uploadFolder(UploadDataEntity uploadCache) {
            // Runs entirely on the worker thread. Ancestors are synced first, then the folder
            // itself is saved through the FolderRespBody overload, which also registers it with
            // TeamServerFolderManager. A 405 from either save ends the run, and other failures go
            // through the retry path.
            boolean result = syncParentFolder(uploadCache.getFolderUUid());
            if (!result) { //如果上级目录同步失败，则本对象也算失败
                LogUtils.i("xxx", String.format("uploadFolder 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", uploadCache.getUuid(), uploadCache.getName(), uploadCache.getFolderUUid()));
                uploadCache.onFailed();
                Message message = Message.obtain();
                // MSG_RUNTIME_ERROR is sent without the entity, because the handler only needs
                // arg1.
                if (net_code == 405) {
                    message.what = MSG_RUNTIME_ERROR;
                } else {
                    message.what = MSG_PROGRESS_ERROR;
                    message.obj = uploadCache;
                }
                message.arg1 = net_code;
                sendMessage(message);
                return;
            }
            Folder folder = uploadCache.getFolder();
            String mparentId = folder.getParentUuid();
            if (TextUtils.isEmpty(mparentId)) {
                mparentId = "0";
            }
            FolderRespBody mFolder = new FolderRespBody();
            mFolder.setName(folder.getName());
            mFolder.setUuid(folder.getUuid());
            mFolder.setType(folder.getType());
            mFolder.setParentId(mparentId);
            // A missing save time is sent as "0000-00-00 00:00:00".
            mFolder.setTime(TextUtils.isEmpty(folder.getSaveTime()) ? "0000-00-00 00:00:00" : folder.getSaveTime());
            boolean response = saveFolderSync(mFolder, groupIds);
            Message message = Message.obtain();
            if (!response) {
                if (net_code == 405) {
                    message.what = MSG_RUNTIME_ERROR;
                } else {
                    message.what = MSG_PROGRESS_ERROR;
                    message.obj = uploadCache;
                }
                message.arg1 = net_code;
                uploadCache.onFailed();
            } else {
                message.what = MSG_PROGRESS_SUCCESS;
                message.obj = uploadCache;
                LogUtils.d("xxx", "-上传成功-folder->" + folder.getName());
            }
            // Exactly one message is posted to this handler, and it is handled after run()
            // returns.
            sendMessage(message);
        }

        void uploadLocus(UploadDataEntity uploadCache) {
            // Uploads track fixes. The job ignores its entity's own locus and loads every locus of
            // the current user with type 0, keeping those not yet uploaded. It sorts them by local
            // time and sends them in one request. With several locus entities queued, each sends
            // whatever is still pending at that moment, and an empty list is still sent.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadCache) {
                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        SaveTeamLocusReq request = new SaveTeamLocusReq();
                        request.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        request.setToken(UserManager.getInstance(entity.context).getUserToken());

                        // 查找需要上传的新行程轨迹:
                        // TeamLocus表，根据user，是否已上传状态，
                        List<TeamLocus> allLocusList = TeamDatabase.getInstance(WorkerHandler.this.context).locusDao().selectAllByType(
                            UserManager.getInstance(WorkerHandler.this.context).getUserId(), 0);

                        List<SaveTeamLocusReq.LocusEntity> locusList = new ArrayList<>(); //点轨迹 & 线轨迹
                        Set<Long> ids = new HashSet<>();
                        for (TeamLocus locus : allLocusList) { // 生成上传信息表、
                            if (!locus.isUpload()) {
                                SaveTeamLocusReq.LocusEntity locusEntity = new SaveTeamLocusReq.LocusEntity();
                                locusEntity.setLat(locus.getLat());
                                locusEntity.setLon(locus.getLon());
                                locusEntity.setAlt(locus.getAlt());
                                locusEntity.setTimestamp(locus.getLocalTime());
                                locusEntity.setAccuracy(locus.getAccuracy());
                                ids.add(locus.getId());
                                locusList.add(locusEntity);
                            }
                        }
                        // Sorts by ascending timestamp, so 5000 and 3000 go out as 3000, 5000.
                        Collections.sort(locusList, (o1, o2) -> (int) (o1.getTimestamp() - o2.getTimestamp()));
                        request.setLocus(locusList);

                        RequestBody body1 = request.buildHttpBody();
                        Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamLocusSync(body1);
                        Response<BaseRespBody<Object>> response = call.execute();
                        BaseRespBody<Object> responseBody = response.body();
                        // Success is posted before the rows are marked uploaded. Only the ids
                        // collected above are updated, so fixes recorded in the meantime wait for
                        // a later run.
                        if (responseBody != null && responseBody.getCode() == 200) {
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_SUCCESS;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            for (Long id : ids) {
                                TeamDatabase.getInstance(entity.context).updateLocusState(id);
                            }
                            return;
                        } else if (responseBody != null && responseBody.getCode() == 401) {
                            //token 过期，直接登出
                            UserManager.getInstance(WorkerHandler.this.context).logout();
                            UserManager.getInstance(WorkerHandler.this.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else {
                            // Other codes, 405 included, count as ordinary failures here.
                            Log.w("xxx", String.format("uploadLocus 上传失败!! resp=%s", responseBody == null ? "null" : responseBody.getCode() + "---" + responseBody.getMsg()));
                        }
                    }  catch (Exception e) {
                        LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                    }
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.arg1 = 0;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }
            });
        }

        /**
         * 上传巡检物备注
         *
         * @param uploadCache 巡检物备注
         */
        void uploadRemark(UploadDataEntity uploadCache) {
            // Remark images go through the lenient uploadImg without checking the uploadImg flag.
            // On success the remark row itself is deleted locally and its sync record removed with
            // type code 4, and a 401 aborts the run.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadCache) {

                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        TeamInspectionRemark remark = entity.getRemark();

                        SaveInspectionRemark request = new SaveInspectionRemark();
                        request.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        request.setToken(UserManager.getInstance(entity.context).getUserToken());
                        request.setGroup_id(remark.getTeamId());
                        request.setTask_id(remark.getTaskId());
                        request.setUuid(remark.getUuid());
                        request.setInfo(remark.getDesc());
                        request.setImgs(uploadImg(entity.context, remark.getImg()));

                        RequestBody body1 = request.buildHttpBody();
                        Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().saveInspectionRemarkSync(body1);
                        Response<BaseRespBody<Object>> response = call.execute();
                        BaseRespBody<Object> responseBody = response.body();
                        if (responseBody != null && responseBody.getCode() == 200) {
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_SUCCESS;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            TeamDatabase.getInstance(entity.context).remarkDao().deleteById(remark.getId());
                            deleteSyncRecord(remark.getId(), 4, entity.context);
                            return;
                        } else if (responseBody != null && responseBody.getCode() == 401) {
                            //token 过期，直接登出
                            UserManager.getInstance(WorkerHandler.this.context).logout();
                            UserManager.getInstance(WorkerHandler.this.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else {
                            Log.w("xxx", String.format("uploadRemark 上传失败!! resp=%s", responseBody == null ? "null" : responseBody.getCode() + "---" + responseBody.getMsg()));
                        }
                    }  catch (Exception e) {
                        LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                    }
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.arg1 = 0;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }
            });
        }

        /**
         * Saves a folder given as a FolderRespBody. net_code is reset first, so callers read 0
         * unless the server answered with a code other than 200. On 200 the sent values are copied
         * back into data, the returned id is recorded under the uuid, and the folder is added to
         * TeamServerFolderManager under its parent's server id. A 401 also logs out but only
         * returns false, and an IOException returns false.
         */
        boolean saveFolderSync(FolderRespBody data, String groupId) {
            try {
                String temp = data.getParentId();
                if (TextUtils.isEmpty(temp)) {
                    temp = "0";
                }

                net_code = 0;
                SaveTeamFolderReq body = new SaveTeamFolderReq();
                body.setUser_id(UserManager.getInstance(context).getUserId());
                body.setToken(UserManager.getInstance(context).getUserToken());
                body.setName(TextUtils.isEmpty(data.getName()) ? " " : data.getName());
                body.setParentId(temp);
                body.setVisible(data.getVisible());
                body.setTime(data.getTime());
                body.setUuid(data.getUuid());
                body.setGroup_id(groupId);
                if (!TextUtils.isEmpty(serverFolderUuid)) {
                    body.setTypeSelectUp();
                    body.setP_id(String.valueOf(serverFolderIds.get(data.getParentId())));
                }

                body.setIs_default(data.getIs_default());

                RequestBody body11 = body.buildHttpBody();
                Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamFolderSync(body11);
                Response<BaseRespBody<DataIdBody>> response = call.execute();
                BaseRespBody<DataIdBody> bodyBaseRespBody = response.body();
                if (bodyBaseRespBody == null) {
                    return false;
                } else if (bodyBaseRespBody.getCode() == 200) {
                    data.setName(body.getName());
                    data.setUuid(body.getUuid());
                    data.setParentId(body.getParentId());
                    data.setTime(body.getTime());
                    data.setVisible(body.getVisible());
                    data.setIs_default(body.getIs_default());
                    if (null != bodyBaseRespBody.getData()) {
                        serverFolderIds.put(data.getUuid(), bodyBaseRespBody.getData().getId());
                    }


                    //服务器返回id map存
                    Long parentId = serverFolderIds.get(data.getParentId());
                    if (parentId == null) {
                        parentId = 0L;
                    }
                    TeamServerFolderManager.getInstance(context).addServerFolder(String.valueOf(parentId), data);

                    LogUtils.d("wgg", "-同步成功-folder->" + data.getName());
                    return true;
                } else if (bodyBaseRespBody.getCode() == 401) {
                    //token 过期，直接登出
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
                net_code = bodyBaseRespBody.getCode();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Strict image upload. Returns false when a local file exists but three upload
         * attempts all fail, or when a request throws an IOException. Missing files, failed URL
         * lookups and other per-path exceptions are skipped, and true is still returned.
         */
        private boolean uploadImg(Context context, String imgs, List<String> outImgIds) {
            if (TextUtils.isEmpty(imgs)) {
                return true;
            }
            String[] sArry = imgs.split(";");
            for (String fPath : sArry) {
                try {
                    if (TextUtils.isEmpty(fPath)) {
                        continue;
                    }
                    if (fPath.startsWith("http://")) {
                        //根据URL获取服务id
                        GetFileIdByUrlReqBody getFileIdByUrlReqBody = new GetFileIdByUrlReqBody();
                        getFileIdByUrlReqBody.setUser_id(UserManager.getInstance(context).getUserId());
                        getFileIdByUrlReqBody.setToken(UserManager.getInstance(context).getUserToken());
                        getFileIdByUrlReqBody.setFile_url(fPath);


                        Call<BaseRespBody<IdBody>> callFileId = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(getFileIdByUrlReqBody.buildHttpBody());
                        Response<BaseRespBody<IdBody>> responseFileId = callFileId.execute();
                        BaseRespBody<IdBody> body11 = responseFileId.body();
                        if (body11 != null && body11.getCode() == 200) {
                            outImgIds.add(String.valueOf(body11.getData().getId()));
                        }
                    } else {
                        //未上传的图片进行上传
                        String imgPath = FileTools.getSiteImgPath(fPath);
                        if (!TextUtils.isEmpty(imgPath)) {
                            File saveFile = new File(imgPath);
                            if (saveFile.exists()) {
                                LogUtils.d("xxx", " sub  upload ,file exist! path== " + imgPath);
                                boolean flag = false;
                                // Up to three attempts, with fresh request bodies each time. The
                                // base name is URL-encoded and the extension appended, so "my
                                // photo.jpg" goes out as "my+photo.jpg". A name without a dot
                                // makes substring throw, which the catch treats as a non-network
                                // error and skips that path.
                                for (int i = 0; i < 3; i++) {
                                    RequestBody r_uid = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(context).getUserId());
                                    RequestBody r_token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());
                                    RequestBody jsonData = RequestBody.create(MediaType.parse("application/octet-stream"), saveFile);
                                    String fileName = saveFile.getName();
                                    String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
                                    String fileNameSuffix = fileName.substring(fileName.lastIndexOf("."));
                                    MultipartBody.Part body5 = MultipartBody.Part.createFormData("file", URLEncoder.encode(fileNameTmp, "utf-8") + fileNameSuffix, jsonData);

                                    Call<BaseRespBody<OssUpFileRespBody>> call1 = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(r_uid, r_token, body5);
                                    Response<BaseRespBody<OssUpFileRespBody>> response1 = call1.execute();
                                    BaseRespBody<OssUpFileRespBody> body6 = response1.body();
                                    if (body6 != null && body6.getCode() == 200) {
                                        OssUpFileRespBody ossUpFileRespBody = body6.getData();
                                        LogUtils.d("xxx", "-上传成功-img->" + fileNameTmp);
                                        outImgIds.add(ossUpFileRespBody.getFile_id());
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    //表明图片上传失败
                                    Log.w("xxx", String.format("图片上传失败!!   %s", saveFile.getName()));
                                    return false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A network error fails the upload. Any other exception on one path is logged
                    // and the loop goes on with the next path.
                    Log.wtf("xxx", e);
                    if (e instanceof IOException) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Lenient upload that returns the ids it obtained as one comma-joined string. Failed
         * lookups or uploads are left out, and each file is tried only once. The first exception
         * ends the loop and returns the ids gathered so far: with three paths where the second
         * throws, only the first id comes back.
         */
        private String uploadImg(Context context, String imgs) {
            String imgIds = "";
            if (TextUtils.isEmpty(imgs)) {
                return "";
            }
            String[] sArry = imgs.split(";");
            try {
                for (String fPath : sArry) {

                    if (TextUtils.isEmpty(fPath)) {
                        continue;
                    }
                    if (fPath.startsWith("http://")) {
                        //根据URL获取服务id
                        GetFileIdByUrlReqBody getFileIdByUrlReqBody = new GetFileIdByUrlReqBody();
                        getFileIdByUrlReqBody.setUser_id(UserManager.getInstance(context).getUserId());
                        getFileIdByUrlReqBody.setToken(UserManager.getInstance(context).getUserToken());
                        getFileIdByUrlReqBody.setFile_url(fPath);


                        Call<BaseRespBody<IdBody>> callFileId = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(getFileIdByUrlReqBody.buildHttpBody());
                        Response<BaseRespBody<IdBody>> responseFileId = callFileId.execute();
                        BaseRespBody<IdBody> body11 = responseFileId.body();
                        if (body11 != null && body11.getCode() == 200) {
                            IdBody body = body11.getData();

                            if (TextUtils.isEmpty(imgIds)) {
                                imgIds = body.getId() + "";
                            } else {
                                imgIds = imgIds + "," + body.getId();
                            }
                        }
                    } else {
                        //未上传的图片进行上传
                        String imgPath = FileTools.getSiteImgPath(fPath);
                        if (!TextUtils.isEmpty(imgPath)) {
                            File saveFile = new File(imgPath);
                            if (saveFile.exists()) {
                                LogUtils.d("xxx", " sub  upload ,file exist! path== " + imgPath);
                                RequestBody r_uid = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(context).getUserId());
                                RequestBody r_token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());
                                RequestBody jsonData = RequestBody.create(MediaType.parse("application/octet-stream"), saveFile);
                                String fileName = saveFile.getName();
                                String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
                                String fileNameSuffix = fileName.substring(fileName.lastIndexOf("."));
                                MultipartBody.Part body5 = MultipartBody.Part.createFormData("file", URLEncoder.encode(fileNameTmp, "utf-8") + fileNameSuffix, jsonData);

                                Call<BaseRespBody<OssUpFileRespBody>> call1 = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(r_uid, r_token, body5);
                                Response<BaseRespBody<OssUpFileRespBody>> response1 = call1.execute();
                                BaseRespBody<OssUpFileRespBody> body6 = response1.body();
                                if (body6 != null && body6.getCode() == 200) {
                                    OssUpFileRespBody ossUpFileRespBody = body6.getData();
                                    if (TextUtils.isEmpty(imgIds)) {
                                        imgIds = ossUpFileRespBody.getFile_id();
                                    } else {
                                        imgIds = imgIds + "," + ossUpFileRespBody.getFile_id();
                                    }
                                    LogUtils.d("xxx", "-上传成功-img->" + fileNameTmp);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.wtf("xxx", e);
            }
            return imgIds;
        }

        /**
         * Saves a local Folder for preSyncParentFolder. Unlike the FolderRespBody overload, it
         * names an unnamed folder "未命名", sends visibility from isVisible and omits is_default. It
         * also does not register the folder with TeamServerFolderManager. On 200 it only records
         * the returned server id, which later lets preSyncParentFolder skip this folder.
         */
        boolean saveFolderSync(Folder data, String groupId) {
            try {
                net_code = 0;
                String temp = data.getParentUuid();
                if (TextUtils.isEmpty(temp)) {
                    temp = "0";
                }
                LogUtils.i("xxx", String.format("saveFolderSync#  请求接口进行同步!!  name=%s  uuid=%s   path=%s", data.getName(), data.getUuid(), FolderManager.getInstance().getFolderPath(data)));

                SaveTeamFolderReq body = new SaveTeamFolderReq();
                body.setUser_id(UserManager.getInstance(context).getUserId());
                body.setToken(UserManager.getInstance(context).getUserToken());
                body.setUuid(data.getUuid());
                body.setName(TextUtils.isEmpty(data.getName()) ? "未命名" : data.getName());
                body.setParentId(temp);
                body.setVisible(data.isVisible() ? 1 : 0);
                body.setTime(data.getSaveTime());
                body.setGroup_id(groupId);

                if (!TextUtils.isEmpty(serverFolderUuid)) {
                    body.setTypeSelectUp();
                    body.setP_id(String.valueOf(serverFolderIds.get(data.getParentUuid())));
                }

                RequestBody body11 = body.buildHttpBody();
                Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamFolderSync(body11);
                Response<BaseRespBody<DataIdBody>> response = call.execute();
                BaseRespBody<DataIdBody> bodyBaseRespBody = response.body();
                if (bodyBaseRespBody == null) {
                    return false;
                } else if (bodyBaseRespBody.getCode() == 200) {
                    if (null != bodyBaseRespBody.getData()) {
                        serverFolderIds.put(data.getUuid(), bodyBaseRespBody.getData().getId());
                    }

                    LogUtils.d("wgg", "-同步成功-folder->" + data.getName());
                    return true;
                } else if (bodyBaseRespBody.getCode() == 401) {
                    //token 过期，直接登出
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
                net_code = bodyBaseRespBody.getCode();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * 检查上级目录是否同步（）
         */
        synchronized boolean preSyncParentFolder(Folder folder) {
            // 当为根时，为0目录
            if (folder.isRoot()) {
                return true;
            }

            // Recurses up to the root first, so ancestors are saved top-down: for root > A > B, A
            // is saved before B, and a failure at A stops B from being sent. Folders already in
            // serverFolderIds and the base folder "0" are skipped, so repeated calls send only new
            // folders. The method is synchronized on this handler.
            boolean result = preSyncParentFolder(folder.getParent());
            if (!result) {
                return false;
            }
            if ("0".equals(folder.getUuid())) { //如果是上传基准目录，则跳过同步
                return true;
            }
            if (serverFolderIds.get(folder.getUuid()) != null) { //如果服务器上已有，则跳过同步
                return true;
            }
            //同步数据
            result = saveFolderSync(folder, groupIds);
            if (!result) {
                Log.w("xxx", String.format("preSyncParentFolder#  待同步文件夹失败!!  name=%s  uuid=%s   path=%s", folder.getName(), folder.getUuid(), FolderManager.getInstance().getFolderPath(folder)));
            }
            return result;
        }

        /**
         * 同步所在目录及其上级目录，本地找不到该目录时返回false
         */
        synchronized boolean syncParentFolder(String folderUUid) {
            // Items filed directly under the shared folder need no sync. A uuid that FolderManager
            // cannot resolve counts as a failed sync, and net_code keeps whatever the last save
            // left there.
            if (!TextUtils.isEmpty(serverFolderUuid)) {
                if (folderUUid.equals(serverFolderUuid)) {
                    return true;
                }
            }
            Folder folder = FolderManager.getInstance().getFolderById(folderUUid);
            if (folder == null) {
                return false;
            }
            return preSyncParentFolder(folder);
        }

        /**
         * 同步完成后，删除上传记录
         */
        private void deleteSyncRecord(long dataId, int dataType, Context context) {
            // Deletes by data id, type code and current user id, and logs the DAO's return value.
            LogUtils.d("wgg", "----deleteSyncRecord--type->" + dataType + " -status->" + TeamDatabase.getInstance(context).syncDao().deleteByDataId(dataId, dataType, UserManager.getInstance(context).getUserId()));
        }

        private void initPoint(Point point, List<String> pointKeys, Map<String, UploadDataEntity> currentDataMap) {
            // Wraps the model, attaches the context and this handler, and records its uuid in both
            // the given key list and the map. A uuid seen twice adds two keys but one map entry,
            // so the same entity is dispatched twice.
            UploadDataEntity mEntity = new UploadDataEntity(point);
            mEntity.context = context;
            mEntity.workerHandler = this;
            pointKeys.add(mEntity.getUuid());
            currentDataMap.put(mEntity.getUuid(), mEntity);
        }

        private void initLine(Line line, List<String> lineKeys, Map<String, UploadDataEntity> currentDataMap) {
            // Same wrapping as initPoint, for a line.
            UploadDataEntity mEntity = new UploadDataEntity(line);
            mEntity.context = context;
            mEntity.workerHandler = this;
            lineKeys.add(mEntity.getUuid());
            currentDataMap.put(mEntity.getUuid(), mEntity);
        }

        private void initArea(Area area, List<String> dataUuids, Map<String, UploadDataEntity> currentDataMap) {
            // Same wrapping as initPoint, for an area.
            UploadDataEntity mEntity = new UploadDataEntity(area);
            mEntity.context = context;
            mEntity.workerHandler = this;
            dataUuids.add(mEntity.getUuid());
            currentDataMap.put(mEntity.getUuid(), mEntity);
        }

        private void initLocus(TeamLocus locus, List<String> dataUuids, Map<String, UploadDataEntity> currentDataMap) {
            // Same wrapping as initPoint, for a locus; its key is the locus key, generated when
            // empty.
            UploadDataEntity mEntity = new UploadDataEntity(locus);
            mEntity.context = context;
            mEntity.workerHandler = this;
            dataUuids.add(mEntity.getUuid());
            currentDataMap.put(mEntity.getUuid(), mEntity);
        }

        private void listFolderSubData(Folder folder, List<String> currentFolderKeys, List<String> currentPointKeys,
                                       List<String> currentLineKeys, List<String> currentAreaKeys, Map<String, UploadDataEntity> currentDataMap) {
            //处理文件夹
            UploadDataEntity mEntity = new UploadDataEntity(folder);
            // Walks the folder tree depth-first. A folder's key comes before its subfolders, and
            // its points, lines and areas are loaded by folder uuid with filter 0. In the final
            // queue every folder therefore comes before the folders and items inside it, and the
            // children list is copied before iterating.
            mEntity.context = context;
            mEntity.workerHandler = this;
            // The list and the map both use getUuid(), which fills in a uuid when the folder has
            // none.
            currentFolderKeys.add(mEntity.getUuid());
            currentDataMap.put(mEntity.getUuid(), mEntity);

            //处理点
            List<Point> points = PointDatabase.getInstance(context).pointDao().selectByFolderUuid(folder.getUuid(), 0);

            for (Point point : points) {
                initPoint(point, currentPointKeys, currentDataMap);
            }
            //处理线
            List<Line> lines = LineDatabase.getInstance(context).lineDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Line line : lines) {
                initLine(line, currentLineKeys, currentDataMap);
            }
            //处理面
            List<Area> mAreas = AreaDatabase.getInstance(context).areaDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Area area : mAreas) {
                initArea(area, currentAreaKeys, currentDataMap);
            }
            //处理子文件夹
            List<Folder> childs = folder.getChilds();
            if (childs != null) {
                List<Folder> subFolders = new ArrayList<>(childs);
                for (Folder subfolder : subFolders) {
                    listFolderSubData(subfolder, currentFolderKeys, currentPointKeys, currentLineKeys, currentAreaKeys, currentDataMap);
                }
            }
        }
    }

    /**
     * An inner class, so it reads the manager's listener and calls the manager's quit(). Each
     * callback is skipped when no listener is set, but finish and error still stop the worker.
     */
    public class MainThreadHandler extends Handler {
        static final int MSG_PRE_INIT = 22;
        static final int MSG_START = 231;
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_PROGRESS_FAILED = 12;
        static final int MSG_FINISH = 2;
        static final int MSG_FINISH_QUIT = 3;
        static final int MSG_ERROR = 3;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    int count = msg.arg1;
                    if (listener != null) {
                        listener.onStart(count);
                    }
                    break;
                case MSG_PROGRESS_SUCCESS:
                    if (listener != null) {
                        listener.onProgress();
                    }
                    break;
                case MSG_PROGRESS_FAILED:
                    if (listener != null) {
                        listener.onProgressFailed((String) msg.obj);
                    }
                    break;
                case MSG_PRE_INIT:
                    if (listener != null) {
                        listener.onPreInit();
                    }
                    break;
                case MSG_FINISH:
                    LogUtils.d("xxx", "upload finish!!!!!!!!!!!!!!!!!");
                    // Calls UploadTeamManager.quit(), since Handler has no quit method. The worker
                    // stops before the listener is told, so no further results are processed.
                    quit();
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
                case MSG_ERROR:
                    quit();
                    String errorMsg = (String) msg.obj;
                    if (listener != null) {
                        // When arg1 is 405 the message is replaced by "405". Otherwise the
                        // worker's text is passed on, which is null on the token-expiry path.
                        if (msg.arg1 == 405) {
                            listener.onError(String.valueOf(405));
                        } else {
                            listener.onError(errorMsg);
                        }

                    }
                    break;
            }
        }
    }
}
