/*
 * Downloads cloud folders, points, lines and areas into the local databases, or caches them into
 * CloudDatabase, by running a job queue on a dedicated handler thread. download() or cache()
 * copies the batch, sets static mode flags and posts MSG_PRE_DOWNLOAD. WorkerHandler then wraps
 * each item in a DownloadDataEntity keyed by uuid, queues folders ahead of other items, and takes
 * one job per MSG_RUN. Points are saved on the worker thread, while lines, areas, folder listings
 * and update pages go to ThreadPool.execute, make Retrofit calls there, and report back with
 * MSG_SUCCESS or MSG_ERROR. Folder and update jobs also add child jobs, failed jobs get up to
 * three attempts, and MainThreadHandler passes start, progress and finish to the listener.
 */
package com.zaldalio.gpstoolbox.newest.worker;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.deliver.model.RequestUpdateData;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.NetHelper;
import com.zaldalio.gpstoolbox.newest.net.req.CloudDataListReq;
import com.zaldalio.gpstoolbox.newest.net.req.GetAreaPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetLinePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaPointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineBaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LinePointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudFolderManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.lib.commui.nova.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Process-wide singleton that owns the worker thread, its handler and the current listener;
 * callers reach it through getInstance and start batches with download() or cache().
 */
public class DownloadWorkerManager {
    /**
     * Lazily created in getInstance; lock guards only the creation, so later calls read instance
     * without locking.
     */
    private static DownloadWorkerManager instance;
    private static final Object lock = new Object();
    /**
     * Context from the very first getInstance call; any context passed in later calls is ignored
     * because the instance already exists.
     */
    private Context context;
    /**
     * Target folder for the running batch. preDownload rewrites the parent id of every top-level
     * item to it when it is non-empty; cache() clears it so items keep their own parents.
     */
    private static String folderUuid;

    private DownloadWorkerManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from building two instances.
     */
    public static DownloadWorkerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DownloadWorkerManager(context);
                }
            }
        }
        return instance;
    }

    private Worker workerThread;
    private WorkerHandler workerHandler;
    /**
     * Listener of the most recent download() or cache() call; MainThreadHandler reads it on the
     * main thread, so a newer batch replaces the callbacks of one still running.
     */
    private OnDownloadListener listener;

    /**
     * First call builds the worker thread and a WorkerHandler on its looper, paired with a
     * MainThreadHandler on the main looper. Later calls reuse both and only drop messages still
     * queued, so jobs already handed to ThreadPool can still post results, and the key lists and
     * dataPool carry over between batches.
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
     * Sets the handler's quit flag so handleMessage ignores everything after this, and drops
     * queued messages. workerThread is nulled so the next init() builds a fresh thread and
     * handler, while workerHandler keeps pointing at the old, quit handler until then.
     */
    public void quit() {
        if (workerHandler != null) {
            workerHandler.quit();
            workerHandler.removeCallbacksAndMessages(null);
        }
        if (workerThread != null) {
            workerThread = null;
        }
        ThreadPool.clear();
    }

    /**
     * Returns the handler's own list, not a copy, so it reflects jobs that finished after the
     * call; it keeps growing across batches until clearSuccessKeys().
     */
    public List<String> getSuccessKeys() {
        return workerHandler != null ? workerHandler.successKeys : null;
    }

    public void clearSuccessKeys() {
        if (workerHandler != null) {
            workerHandler.successKeys.clear();
        }
    }

    /**
     * Uuids listed for deletion by update pages. downloadUpdateData appends to this list from a
     * ThreadPool job, and it stays filled until clearDelUuids().
     */
    public List<String> getDelUuids() {
        return workerHandler != null ? workerHandler.delUuids : null;
    }

    public void clearDelUuids() {
        if (workerHandler != null) {
            workerHandler.delUuids.clear();
        }
    }

    /**
     * Returns false and queues nothing for a null or empty batch; otherwise it queues the batch in
     * download mode (isCache false) with uuid as the target folder and returns true before any
     * work runs.
     */
    public boolean download(Collection<CloudDataEntity> dataList, String uuid, OnDownloadListener listener) {
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        // Copies the collection so later changes by the caller do not reach the worker thread.
        ArrayList<CloudDataEntity> entities = new ArrayList<>(dataList);
        this.listener = listener;
        init();
        isCache = false;
        DownloadWorkerManager.folderUuid = uuid;
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_PRE_DOWNLOAD;
        message.obj = new HandlerObj(entities);
        workerHandler.sendMessage(message);
        return true;
    }

    /**
     * Mode flags shared by the whole class and read from both the worker thread and ThreadPool
     * jobs; a new download() or cache() call changes them for every job still in flight.
     */
    private static boolean isCache;
    private static boolean isVisible;
    /**
     * Queues the batch the same way as download(), but saves into CloudDatabase with the given
     * visibility. folderUuid is cleared, so each item keeps its own parent folder.
     */
    public void cache(Collection<CloudDataEntity> dataList,boolean isVisible,OnDownloadListener listener) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        ArrayList<CloudDataEntity> entities = new ArrayList<>(dataList);
        this.listener = listener;
        init();
        // Cache mode makes syncParentFolder succeed at once, keeps image paths as URLs instead of
        // downloading files, and sends every save to CloudDatabase with the given visibility.
        isCache = true;
        DownloadWorkerManager.isVisible = isVisible;
        DownloadWorkerManager.folderUuid = null;
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_PRE_DOWNLOAD;
        message.obj = new HandlerObj(entities);
        workerHandler.sendMessage(message);
    }


    /**
     * Carries the copied entity list to the worker in message.obj; preDownload only reads it
     * through getEntities().
     */
    public class HandlerObj {
        private List<CloudDataEntity> entities;
        public HandlerObj(List<CloudDataEntity> entities) {
            this.entities = entities;
        }
        public List<CloudDataEntity> getEntities() {
            return entities;
        }
    }

    /**
     * Callbacks run on the main thread. onStart comes once per batch when the worker takes
     * MSG_PRE_DOWNLOAD, onProgress once per finished job, onProgressFailed once per job dropped
     * after its last attempt, and onFinish when no job is queued or in flight.
     */
    public interface OnDownloadListener{
        void onProgress();
        void onProgressFailed();
        void onFinish();
        void onError(String msg);
        void onStart();
    }

    /**
     * One queued job holding exactly one response body, chosen by the constructor; the type
     * decides which getter is non-null. TYPE_UPDATE carries only a date and page and fetches a
     * page of changed cloud data.
     */
    public static class DownloadDataEntity {
        public static final int TYPE_FOLDER = 1;
        public static final int TYPE_POINT = 2;
        public static final int TYPE_LINE = 3;
        public static final int TYPE_AREA = 4;
        public static final int TYPE_UPDATE = 5;

        /**
         * Counts failed attempts; onFailed is called before every MSG_ERROR, and three failures
         * make isFailedFull true.
         */
        private int failedTimes = 0;
        private int type;
        private FolderRespBody folder;
        private PointRespBody point;
        private LineRespBody line;
        private AreaRespBody area;

        /**
         * Used only by TYPE_UPDATE jobs: date is the "changed since" time sent to the server, and
         * page starts at 1.
         */
        private String date;
        private int page;

        /**
         * Set by whoever creates the entity. Jobs running on ThreadPool use workerHandler to post
         * their result back to the worker thread and context to build requests.
         */
        public Context context;
        public WorkerHandler workerHandler;

        public void onFailed() {
            ++failedTimes;
        }

        /**
         * With the counter starting at 0, attempts one and two bring it to 1 and 2 and the job is
         * queued again; the third failure brings it to 3 and the job is given up.
         */
        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            failedTimes = 0;
        }

        /**
         * Key for dataPool and the key lists. A missing uuid is replaced by a random one and
         * written back into the body, so later calls return the same key and the saved row gets
         * that uuid. An unknown type gives an empty string.
         */
        public String getUuid() {
            switch (type) {
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getUuid())) {
                        folder.setUuid(UUID.randomUUID().toString());
                    }
                    return folder.getUuid();
                case TYPE_POINT:
                    if (TextUtils.isEmpty(point.getUuid())) {
                        point.setUuid(UUID.randomUUID().toString());
                    }
                    return point.getUuid();
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getUuid())) {
                        line.setUuid(UUID.randomUUID().toString());
                    }
                    return line.getUuid();
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getUuid())) {
                        area.setUuid(UUID.randomUUID().toString());
                    }
                    return area.getUuid();
                // Update pages are keyed by page number, so page 1 is "update1" and the next page
                // is "update2", which lets both sit in dataPool at once.
                case TYPE_UPDATE:
                    return "update" + page;
            }
            return "";
        }

        /**
         * Parent folder id, where an empty id becomes "0" and is written back into the body. The
         * download methods treat "0" as the root folder; update jobs always return "0".
         */
        public String getParentFolderUUid() {
            switch (type) {
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getParentId())) {
                        folder.setParentId("0");
                    }
                    return folder.getParentId();
                case TYPE_POINT:
                    if (TextUtils.isEmpty(point.getFolder_id())) {
                        point.setFolder_id("0");
                    }
                    return point.getFolder_id();
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getFolder_id())) {
                        line.setFolder_id("0");
                    }
                    return line.getFolder_id();
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getFolder_id())) {
                        area.setFolder_id("0");
                    }
                    return area.getFolder_id();
            }
            return "0";
        }

        /**
         * Used only for logging and as the image file prefix; update jobs and unknown types get
         * the fixed fallback text.
         */
        public String getName() {
            switch (type) {
                case TYPE_FOLDER:
                    return folder.getName();
                case TYPE_POINT:
                    return point.getName();
                case TYPE_LINE:
                    return line.getName();
                case TYPE_AREA:
                    return area.getName();
            }
            return "error--未知名称";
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

        public DownloadDataEntity(AreaRespBody area) {
            this.area = area;
            type = TYPE_AREA;
        }

        public DownloadDataEntity(PointRespBody point) {
            this.point = point;
            type = TYPE_POINT;
        }

        public DownloadDataEntity(LineRespBody line) {
            this.line = line;
            type = TYPE_LINE;
        }

        public DownloadDataEntity(FolderRespBody folder) {
            this.folder = folder;
            type = TYPE_FOLDER;
        }

        /**
         * Update-job constructor; the caller must still call setPage, because page defaults to 0
         * and the server request uses it.
         */
        public DownloadDataEntity(String date) {
            this.date = date;
            type = TYPE_UPDATE;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }


    /**
     * Runs on the worker looper, so every message handled here touches the key lists and dataPool
     * on one thread. Work done on ThreadPool reaches these lists only by posting MSG_ADD_NEW_JOB,
     * MSG_SUCCESS or MSG_ERROR back to this handler.
     */
    public static class WorkerHandler extends Handler {
        /**
         * Codes for this handler's own queue; MainThreadHandler uses a separate set, so equal
         * numbers in the two classes do not clash.
         */
        static final int MSG_PRE_DOWNLOAD = 231;
        final static int MSG_ADD_NEW_JOB = 1;
        final static int MSG_SUCCESS = 2;
        final static int MSG_RUN = 4;
        final static int MSG_ERROR = 8;
        final static int MSG_RUNTIME_ERROR = 3232;
        /**
         * dataPoolkeys is the queue of keys waiting to run, taken from the front by run();
         * penddingKeys holds keys whose job has started but not yet reported; dataPool maps each
         * key to its entity and keeps entries after they finish.
         */
        private List<String> dataPoolkeys;
        private List<String> penddingKeys;
        private Map<String, DownloadDataEntity> dataPool;

        /**
         * Keys of finished jobs and of jobs given up. run() also adds a key here when dataPool has
         * no entity for it.
         */
        private List<String> successKeys;
        private List<String> failedKeys;

        /**
         * allLocalFolders maps folder uuid to local Folder and is read by every job to decide
         * whether its parent must be synced first; nothing runs until localFolderLoaded is true.
         */
        private boolean localFolderLoaded = false;
        private Map<String, Folder> allLocalFolders;

        private Context context;
        private MainThreadHandler mainThreadHandler;

        boolean mBusy;
        /**
         * Set by quit(); once true, handleMessage drops every message, including results posted
         * later by ThreadPool jobs.
         */
        boolean mQuit;
        /**
         * Set true by preDownload when the batch has an update item and only reset by the
         * constructor; while true, cache saves skip rows whose cloud folder is unknown.
         */
        private boolean isUpdateCloudData = false;// cloud data 更新数据
        /**
         * Filled from the delete lists of update pages; DownloadWorkerManager hands this list out
         * through getDelUuids.
         */
        private List<String> delUuids;
        private final int pageSize;

        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            pageSize = 50;
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;
            isUpdateCloudData = false;
            dataPoolkeys = new ArrayList<>();
            dataPool = new HashMap<>();
            penddingKeys = new ArrayList<>();
            successKeys = new ArrayList<>();
            failedKeys = new ArrayList<>();
            delUuids = new ArrayList<>();
            mCloudDatabase = CloudDatabase.getInstance(context);
            mLineDatabase = LineDatabase.getInstance(context);
            mPointDatabase = PointDatabase.getInstance(context);
            mAreaDatabase = AreaDatabase.getInstance(context);
        }

        public void quit() {
            this.mQuit = true;
        }

        /**
         * Every job change arrives as a message here, so queue order follows message order on this
         * looper.
         */
        @Override
        public void handleMessage(Message msg) {
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                // Tells the main thread the batch started before preDownload fills the queue and
                // posts the first MSG_RUN.
                case MSG_PRE_DOWNLOAD:
                    final HandlerObj handlerObj = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_START);
                    preDownload(handlerObj.getEntities());
                    break;
                // Child job posted by a folder or update job; it joins the end of the queue and a
                // MSG_RUN is posted to take it.
                case MSG_ADD_NEW_JOB:
                    DownloadDataEntity dataAdd = (DownloadDataEntity) msg.obj;
                    dataPoolkeys.add(dataAdd.getUuid());
                    dataPool.put(dataAdd.getUuid(), dataAdd);
                    sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_SUCCESS:
                    DownloadDataEntity dataSuccess = (DownloadDataEntity) msg.obj;
                    penddingKeys.remove(dataSuccess.getUuid());
                    successKeys.add(dataSuccess.getUuid());
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    // The whole batch counts as finished only when nothing is queued and nothing
                    // is in flight. Folder and update jobs post MSG_ADD_NEW_JOB for their children
                    // before they post MSG_SUCCESS, so the parent's success never sees an empty
                    // queue while its children are still to come.
                    if ( dataPoolkeys.isEmpty() && penddingKeys.isEmpty() ){
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                    } else {
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // A failed attempt always leaves the in-flight list. A job with fewer than three
                // failures goes back to the end of the queue with its entity still in dataPool;
                // one with three is recorded as failed, reported, and may be the last job of the
                // batch, which sends MSG_FINISH.
                case MSG_ERROR:
                    DownloadDataEntity dataError = (DownloadDataEntity) msg.obj;
                    penddingKeys.remove(dataError.getUuid());
                    if (dataError.isFailedFull()) {
                        failedKeys.add(dataError.getUuid());
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_FAILED);
                        Log.e("wgg", String.format("失败超3次  type=%d  uuid=%s name=%s  folderId=%s", dataError.getType(), dataError.getUuid(), dataError.getName(), dataError.getParentFolderUUid()));
                        if ( dataPoolkeys.isEmpty() && penddingKeys.isEmpty() ){
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        }
                        break;
                    }
                    dataPoolkeys.add(dataError.getUuid());
                    sendEmptyMessage(MSG_RUN);
                    break;
                // The first MSG_RUN after a failed folder load only retries the load and returns
                // without posting another run, so the queue waits until a later message arrives.
                case MSG_RUN:
                    if (!localFolderLoaded) {
                        loadAllLocalFolder();
                        return;
                    }
                    run();
                    break;
            }
        }

        /**
         * Takes one key per call: an empty queue throws IndexOutOfBoundsException, which ends the
         * loop quietly. After starting a job it posts MSG_RUN again, so other queued jobs start
         * without waiting for ThreadPool results.
         */
        private void run() {
            String key;
            try {
                key = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            DownloadDataEntity entity = dataPool.get(key);
            // A key with no entity cannot run; it is marked failed and the loop goes on after a
            // short delay. It is not counted in the finish check, since it is neither queued nor
            // in flight.
            if (entity == null) {
                Log.e("wgg", "dataPool 不包含该UUID:" + key);
                failedKeys.add(key);
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            // The key must be in penddingKeys before the job starts, because even a point job that
            // finishes at once only posts MSG_SUCCESS, and that handler removes the key and counts
            // the batch done only when nothing is left in flight.
            penddingKeys.add(key);
            switch (entity.getType()) {
                case DownloadDataEntity.TYPE_AREA:
                    downloadArea(entity);
                    break;
                case DownloadDataEntity.TYPE_LINE:
                    downloadLine(entity);
                    break;
                case DownloadDataEntity.TYPE_POINT:
                    downloadPoint(entity);
                    break;
                case DownloadDataEntity.TYPE_FOLDER:
                    downloadFolder(entity);
                    break;
                case DownloadDataEntity.TYPE_UPDATE:
                    downloadUpdateData(entity);
                    break;
            }
            sendEmptyMessage(MSG_RUN);
        }

        /**
         * Runs entirely on the worker thread, image downloads included. The parent folder is
         * synced first when it is not local; if that sync fails, the attempt counts as failed
         * without saving the point.
         */
        void downloadPoint(final DownloadDataEntity entity) {
            String folderUUid = entity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(folderUUid)) {
                boolean ok = syncParentFolder(folderUUid, entity.context);
                if (!ok) {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = entity;
                    sendMessage(message);
                    return;
                }
            }

            try {
                PointRespBody pointBody = entity.getPoint();
                Point point = new Point();
                point.setUuid(pointBody.getUuid());
                point.setFolderUuid(pointBody.getFolder_id());
                point.setName(pointBody.getName());
                point.setType(0);
                point.setDesc(pointBody.getDesc());
                point.setDesc2(pointBody.getDesc2());
                point.setDesc3(pointBody.getDesc3());
                // Each coordinate stays 0 unless it parses, and parsing stops at the first bad
                // value. For lat "30.5", lon null and alt "12" the point gets lat 30.5, lon 0 and
                // alt 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    lat = Double.parseDouble(pointBody.getLat());
                    lon = Double.parseDouble(pointBody.getLon());
                    alt = Double.parseDouble(pointBody.getAlt());
                } catch (NullPointerException | NumberFormatException e) {
                    // 异常不处理；
                }
                point.setLat(lat);
                point.setLon(lon);
                point.setAlt(alt);
                point.setFavorite(pointBody.getFavorite() == 1);
                point.setMarkerStyle(pointBody.getMarkerStyle());
                point.setSateliteCount(pointBody.getSateliteCount());
                point.setAccuracyStr(pointBody.getAccuracy());
                point.setExt(pointBody.getExt());
                point.setTime(pointBody.getTime());
                point.setCustomDesc(pointBody.getInfo());
                point.setHide(false);
                // Cache mode keeps the image paths as URLs and applies the requested visibility
                // instead of downloading files.
                if (isCache) {
                    String imgs = getImgUrl(pointBody.getImgs());
                    point.setImgs(imgs);
                    point.setVisible(isVisible);
                    if (isUpdateCloudData){
                        // cloud 的文件夹uuid不为0-主目录的，但是本地数据库没有该文件夹，则异常，不保存。
                        int foldercount = mCloudDatabase.folderDao().hasUuid(point.getFolderUuid());
                        Point p = mCloudDatabase.pointDao().selectByUuid(point.getUuid());
                        // In update mode a point is saved only if it already exists in the cloud
                        // database, its folder does, or it sits in root "0"; otherwise it is
                        // skipped but the job still reports success.
                        if (p != null || foldercount > 0 || "0".equals(point.getFolderUuid())){
                            mCloudDatabase.savePointByUuid(point);
                        }
                    } else {
                        mCloudDatabase.savePointByUuid(point);
                    }
                    // Moves the stored last-update time forward to this point's time, only for
                    // visible cached points.
                    if (isVisible){
                        // 云点，开启显示，并且保存了之后，需要更新最后拉取数据的时间。
                        saveUpdateTime(pointBody.getTime());
                    }
                } else {
                    // Download mode fetches each image and stores the ";"-joined local file names;
                    // a null image list throws here and the attempt counts as failed.
                    if (!pointBody.getImgs().isEmpty()) {
                        String imgs = downloadImg(pointBody.getName(), pointBody.getImgs());
                        point.setImgs(imgs);
                    } else {
                        point.setImgs("");
                    }
                    mPointDatabase.saveByUuid(point);
                }
                // Posting the result instead of updating the lists directly keeps all bookkeeping
                // on the worker's message path, just as for jobs that finish on ThreadPool.
                Message message = Message.obtain();
                message.what = MSG_SUCCESS;
                message.obj = entity;
                entity.workerHandler.sendMessage(message);
            } catch (Exception e) {
                entity.onFailed();
                Message message = Message.obtain();
                message.what = MSG_ERROR;
                message.obj = entity;
                entity.workerHandler.sendMessage(message);
            }
        }

        /**
         * Parent-folder check runs on the worker thread; the request for track points and every
         * save run in a ThreadPool job, which reports back through entity.workerHandler.
         */
        void downloadLine(final DownloadDataEntity entity) {
            String folderUUid = entity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(folderUUid)) {
                boolean ok = syncParentFolder(folderUUid, entity.context);
                if (!ok) {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = entity;
                    sendMessage(message);
                    return;
                }
            }
            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(entity) {
                @Override
                public void run(DownloadDataEntity entity) {
                    try {
                        LineRespBody lineBody = entity.getLine();
                        GetLinePointReqBody reqBody = new GetLinePointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(entity.context).getUserToken());
                        reqBody.setLine_id(lineBody.getUuid());
                        // Retrofit execute() blocks this ThreadPool thread until the response
                        // arrives; network errors throw and land in the catch below as a failed
                        // attempt.
                        Response<LineBaseRespBody<List<LinePointRespBody>>> response = HttpServiceManager.getInstance().getGpsToolServer().getLinePointAsyn(reqBody.buildHttpBody()).execute();
                        LineBaseRespBody<List<LinePointRespBody>> resp = response.body();
                        if (resp == null || resp.getCode() != 200) {
                            // A 401 logs the user out, marks the login as expired and posts
                            // LoginExprieEvent. Unlike other failures it neither raises the
                            // failure count nor posts MSG_ERROR, and handleMessage has no case for
                            // MSG_RUNTIME_ERROR, so the job is not queued again.
                            if (resp != null && resp.getCode() == 401) {
                                // 处理登陆超时
                                UserManager.getInstance(entity.context).logout();// 清除用户本地数据
                                UserManager.getInstance(entity.context).setLoginExpire(true);// 设置登陆超时
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            }
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        final Line line = new Line();
                        line.setUuid(lineBody.getUuid());
                        line.setFolderUuid(lineBody.getFolder_id());
                        line.setName(lineBody.getName());
                        line.setDesc(lineBody.getDesc());
                        line.setType(lineBody.getType());
                        line.setBeginTime(lineBody.getStart_time());
                        // A begin or end time that DateUtils.checkFullTime rejects is replaced by
                        // the current date from DateUtils.getDateEN.
                        if (!DateUtils.checkFullTime(lineBody.getStart_time())) {
                            line.setBeginTime(DateUtils.getDateEN());
                        }
                        line.setEndTime(lineBody.getEnd_time());
                        if (!DateUtils.checkFullTime(lineBody.getEnd_time())) {
                            line.setEndTime(DateUtils.getDateEN());
                        }
                        line.setDistanceStr(lineBody.getDistance());
                        // Width falls back to 1 when the server value is missing or not an
                        // integer, for example "2.5".
                        int lineWidth = 1;
                        try {
                            lineWidth = Integer.parseInt(lineBody.getLine_width());
                        } catch (NullPointerException | NumberFormatException e) {
                            // 异常不处理
                        }
                        line.setLineWidth(lineWidth);
                        line.setLineColor(lineBody.getLine_color());
                        line.setVisible( lineBody.getVisible() == 1 );
                        line.setExt(lineBody.getExt());
                        line.setBackupTime(DateUtils.getDateEN());
                        line.setBackuped(true);
                        line.setHide(false);
                        // The line row is saved before its points are built, so each point reads
                        // line.getId() after that save. In cache update mode the same folder test
                        // as for points decides whether the line is saved.
                        if (isCache){
                            line.setVisible(isVisible);
                            if (isUpdateCloudData){
                                // cloud 的文件夹uuid不为0-主目录的，但是本地数据库没有该文件夹，则异常，不保存。
                                int foldercount = mCloudDatabase.folderDao().hasUuid(line.getFolderUuid());
                                Line l = mCloudDatabase.lineDao().selectByUuid(line.getUuid());
                                if (l != null || foldercount > 0 || "0".equals(line.getFolderUuid())){
                                    mCloudDatabase.saveLineByUuid(line,true);
                                }
                            } else {
                                mCloudDatabase.saveLineByUuid(line,true);
                            }
                        } else {
                            mLineDatabase.saveByUuid(line,true);
                        }
                        List<LinePointRespBody> list = resp.getData();
                        List<LinePointRespBody> temp = resp.getNo_line_data();
                        if (list == null) {
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        // For type 1, the no-line points are inserted after the first track point;
                        // for other types they are appended at the end. A null no-line list adds
                        // nothing. Otherwise, with type 1 and an empty data list, addAll(1, ...)
                        // throws IndexOutOfBoundsException, which ends in the catch below as a
                        // failed attempt.
                        if (temp != null) {
                            if (lineBody.getType() == 1){
                                list.addAll(1,temp);
                            } else {
                                list.addAll(temp);
                            }
                        }
                        // Coordinates follow the same rule as points: each stays 0 unless it
                        // parses, and parsing stops at the first failure. Speed is read only after
                        // all three coordinates parse.
                        final List<LinePoint> lps = new ArrayList<>();
                        for (LinePointRespBody lpb : list) {
                            LinePoint point = new LinePoint();
                            point.setLineId(line.getId());
                            point.setUuid(lpb.getUuid());
                            double lat = 0, lon = 0, alt = 0;
                            float speed = 0;
                            try {
                                lat = Double.parseDouble(lpb.getLat());
                                lon = Double.parseDouble(lpb.getLon());
                                alt = Double.parseDouble(lpb.getAlt());
                                speed = (float) lpb.getSpeed();
                            } catch (NullPointerException | NumberFormatException e) {
                                // 异常不处理；
                            }
                            point.setLat(lat);
                            point.setLon(lon);
                            point.setAlt(alt);
                            point.setSpeed(speed);
                            if (!TextUtils.isEmpty(lpb.getName())) {
                                point.setName(lpb.getName());
                            }
                            if (!TextUtils.isEmpty(lpb.getDesc())) {
                                point.setDesc(lpb.getDesc());
                            }
                            if (!TextUtils.isEmpty(lpb.getDesc2())) {
                                point.setDesc2(lpb.getDesc2());
                            }
                            if (!TextUtils.isEmpty(lpb.getDesc3())) {
                                point.setDesc3(lpb.getDesc3());
                            }
                            // A non-empty ext is written into desc, replacing any desc set just
                            // above.
                            if (!TextUtils.isEmpty(lpb.getExt())) {
                                point.setDesc(lpb.getExt());
                            }
                            // Point kind from the server type: 1 or 2 is a standalone point "p"
                            // with its marker style, 3 is "line_s", 4 is "line_e", and anything
                            // else is a plain "line" vertex.
                            if (1 == lpb.getType() || 2 == lpb.getType()) {
                               point.setPtype("p");
                               point.setMarkerStyle(lpb.getMarkerStyle());
                            } else if (3 == lpb.getType()){
                               point.setPtype("line_s");
                            } else if (4 == lpb.getType()){
                               point.setPtype("line_e");
                            } else {
                               point.setPtype("line");
                            }

                            point.setTime(lpb.getTime());
                            if (!DateUtils.checkFullTime(lpb.getTime())) {
                                point.setTime(DateUtils.getDateEN());
                            }
                            point.setBackupTime(DateUtils.getDateEN());
                            point.setBackuped(true);

                            // Same image rule as for points: URLs in cache mode, downloaded file
                            // names otherwise, and a null image list fails the attempt in download
                            // mode.
                            if (isCache){
                                String imgs = getImgUrl(lpb.getImgs());
                                point.setImgs(imgs);
                            } else {
                                if (!lpb.getImgs().isEmpty()){
                                    String imgs = downloadImg(lpb.getName(),lpb.getImgs());
                                    point.setImgs(imgs);
                                } else {
                                    point.setImgs("");
                                }
                            }

                            lps.add(point);
                        }
                        // In cache update mode the points are inserted only if the line row exists
                        // in the cloud database, so a line skipped by the folder test also gets no
                        // points.
                        if (isCache){
                            if (isUpdateCloudData){
                                // cloud 的文件夹uuid不为0-主目录的，但是本地数据库没有该文件夹，则异常，不保存。
                                Line l = mCloudDatabase.lineDao().selectByUuid(line.getUuid());
                                if (l != null){
                                    mCloudDatabase.linePointDao().insertAll(lps);
                                }
                            } else {
                                mCloudDatabase.linePointDao().insertAll(lps);
                            }
                        } else {
                            mLineDatabase.linePointDao().insertAll(lps);
                        }

                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * Same structure as downloadLine: parent check on the worker thread, then one ThreadPool
         * job that fetches the outline points, saves the area and then its points.
         */
        void downloadArea(final DownloadDataEntity entity) {
            String folderUUid = entity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(folderUUid)) {
                boolean ok = syncParentFolder(folderUUid, entity.context);
                if (!ok) {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = entity;
                    sendMessage(message);
                    return;
                }
            }
            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(entity) {
                @Override
                public void run(DownloadDataEntity entity) {
                    try {
                        AreaRespBody areaBody = entity.getArea();
                        GetAreaPointReqBody reqBody = new GetAreaPointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(entity.context).getUserToken());
                        reqBody.setArea_id(areaBody.getUuid());
                        Response<BaseRespBody<List<AreaPointRespBody>>> response = HttpServiceManager.getInstance().getGpsToolServer().getAreaPointAsyn(reqBody.buildHttpBody()).execute();
                        BaseRespBody<List<AreaPointRespBody>> resp = response.body();
                        if (resp == null || resp.getCode() != 200) {
                            if (resp != null && resp.getCode() == 401) {
                                // 处理登陆超时
                                UserManager.getInstance(entity.context).logout();// 清除用户本地数据
                                UserManager.getInstance(entity.context).setLoginExpire(true);// 设置登陆超时
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            }
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        final Area area = new Area();
                        area.setUuid(areaBody.getUuid());
                        area.setFolderUuid(areaBody.getFolder_id());
                        area.setName(areaBody.getName());
                        area.setDesc(areaBody.getDesc());
                        area.setBeginTime(areaBody.getStart_time());
                        if (!DateUtils.checkFullTime(areaBody.getStart_time())) {
                            area.setBeginTime(DateUtils.getDateEN());
                        }
                        area.setEndTime(areaBody.getEnd_time());
                        if (!DateUtils.checkFullTime(areaBody.getEnd_time())) {
                            area.setEndTime(DateUtils.getDateEN());
                        }
                        area.setAreaStr(areaBody.getArea());
                        // Stroke width falls back to 1 when the server value is missing or not an
                        // integer.
                        int strokeWidth = 1;
                        try {
                            strokeWidth = Integer.parseInt(areaBody.getStroke_width());
                        } catch (NullPointerException | NumberFormatException e) {
                            // 异常不处理
                        }
                        area.setStrokeWidth(strokeWidth);
                        area.setStrokeColor(areaBody.getStroke_color());
                        area.setFillColor(areaBody.getFill_color());
                        area.setVisible( areaBody.getVisible() == 1 );
                        area.setExt(areaBody.getExt());
                        area.setBackupTime(DateUtils.getDateEN());
                        area.setBackuped(true);
                        area.setHide(false);
                        // In cache update mode the area is saved only if it already exists, its
                        // folder is known to the cloud database, or it sits in root "0".
                        if (isCache){
                            area.setVisible(isVisible);
                            if (isUpdateCloudData){
                                // cloud 的文件夹uuid不为0-主目录的，但是本地数据库没有该文件夹，则异常，不保存。
                                int foldercount = mCloudDatabase.folderDao().hasUuid(area.getFolderUuid());
                                Area a = mCloudDatabase.areaDao().selectByUuid(area.getUuid());
                                if (a != null || foldercount > 0 || "0".equals(area.getFolderUuid())) {
                                    mCloudDatabase.saveAreaByUuid(area, true);
                                }
                            } else {
                                mCloudDatabase.saveAreaByUuid(area, true);
                            }
                        } else {
                            mAreaDatabase.saveByUuid(area,true);
                        }
                        List<AreaPointRespBody> list = resp.getData();
                        if (list == null) {
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        // Each outline point takes area.getId() as read after the area save;
                        // coordinates default to 0 the same way as for points.
                        final List<AreaPoint> aps = new ArrayList<>();
                        for (AreaPointRespBody apb : list) {
                            AreaPoint point = new AreaPoint();
                            point.setAreaId(area.getId());
                            point.setUuid(apb.getUuid());
                            double lat = 0, lon = 0, alt = 0;
                            try {
                                lat = Double.parseDouble(apb.getLat());
                                lon = Double.parseDouble(apb.getLon());
                                alt = Double.parseDouble(apb.getAlt());
                            } catch (NullPointerException | NumberFormatException e) {
                                // 异常不处理；
                            }
                            point.setLat(lat);
                            point.setLon(lon);
                            point.setAlt(alt);
                            point.setTime(apb.getTime());
                            if (!DateUtils.checkFullTime(apb.getTime())) {
                                point.setTime(DateUtils.getDateEN());
                            }
                            point.setBackupTime(DateUtils.getDateEN());
                            point.setBackuped(true);
                            aps.add(point);
                        }
                        // Points are inserted only when the area row exists in cache update mode;
                        // otherwise they go straight into the chosen database.
                        if (isCache){
                            if (isUpdateCloudData){
                                // cloud 的文件夹uuid不为0-主目录的，但是本地数据库没有该文件夹，则异常，不保存。
                                Area a = mCloudDatabase.areaDao().selectByUuid(area.getUuid());
                                if (a != null){
                                    mCloudDatabase.areaPointDao().insertAll(aps);
                                }
                            } else {
                                mCloudDatabase.areaPointDao().insertAll(aps);
                            }
                        } else {
                            mAreaDatabase.areaPointDao().insertAll(aps);
                        }


                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * Saves the folder itself on the worker thread, then lists its contents in a ThreadPool
         * job and queues every child as a new job, so a folder tree is downloaded level by level.
         */
        void downloadFolder(final DownloadDataEntity entity) {
            String folderUUid = entity.getParentFolderUUid();
            if (!allLocalFolders.containsKey(folderUUid)) {
                boolean ok = syncParentFolder(folderUUid, entity.context);
                if (!ok) {
                    entity.onFailed();
                    Message message = Message.obtain();
                    message.what = MSG_ERROR;
                    message.obj = entity;
                    sendMessage(message);
                    return;
                }
            }
            FolderRespBody folderBody = entity.getFolder();
            Folder folder = new Folder();
            folder.setName(folderBody.getName());
            folder.setUuid(folderBody.getUuid());
            folder.setParentUuid(folderBody.getParentId());
            // A missing server time is stored as the all-zero timestamp string.
            folder.setSaveTime(TextUtils.isEmpty(folderBody.getTime()) ? "0000-00-00 00:00:00" : folderBody.getTime());
            Folder parent = allLocalFolders.get(folderUUid);
            // Cache mode saves the folder into CloudDatabase with the requested visibility;
            // download mode creates it through FolderManager under the parent found in
            // allLocalFolders.
            if (isCache){
                folder.setVisible(isVisible);
                mCloudDatabase.saveFolderByUuid(folder);
            } else {
                folder.setHide(false);
                FolderManager.getInstance().createFolder(parent,folder);
            }

            ThreadPool.execute(new RunnableJob<DownloadDataEntity>(entity) {
                @Override
                public void run(DownloadDataEntity entity) {
                    try {
                        CloudDataListReq req = new CloudDataListReq();
                        req.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        req.setToken(UserManager.getInstance(entity.context).getUserToken());
                        // Page 1 with size Integer.MAX_VALUE asks for the whole folder content in
                        // one response, so no paging is needed here.
                        req.setSize(Integer.MAX_VALUE);
                        req.setPage(1);
                        req.setFolder_id(folderBody.getUuid());
                        Response<BaseRespBody<TeamDataBody>> response = HttpServiceManager.getInstance().getGpsToolServer().getDatasSync(req.buildHttpBody()).execute();
                        BaseRespBody<TeamDataBody> teamBody = response.body();
                        if (teamBody == null || teamBody.getCode() != 200) {
                            if (teamBody != null && teamBody.getCode() == 401) {
                                // 处理登陆超时
                                UserManager.getInstance(entity.context).logout();// 清除用户本地数据
                                UserManager.getInstance(entity.context).setLoginExpire(true);// 设置登陆超时
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            }
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        // Children keep the parent ids sent by the server, so they land under this
                        // folder; null data queues no children and the folder still counts as a
                        // success.
                        if (teamBody.getData() != null) {
                            TeamDataBody bodys = teamBody.getData();
                            if (bodys.getFolder() != null && bodys.getFolder().size() > 0) {
                                for (FolderRespBody body : bodys.getFolder()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                            }
                            if (bodys.getPoint() != null && bodys.getPoint().size() > 0) {
                                for (PointRespBody body : bodys.getPoint()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                            }
                            if (bodys.getLine() != null && bodys.getLine().size() > 0) {
                                for (LineRespBody body : bodys.getLine()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s    LineUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                            }
                            if (bodys.getArea() != null && bodys.getArea().size() > 0) {
                                for (AreaRespBody body : bodys.getArea()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s   AreaUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                            }
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * Fetches one page of cloud changes since the stored date. Each changed point, line or
         * area becomes a job, delete ids go to delUuids, and a full page queues the next page.
         * Folders in the response are not turned into jobs here.
         */
        void downloadUpdateData(final DownloadDataEntity entity) {
             ThreadPool.execute(new RunnableJob<DownloadDataEntity>(entity) {
                @Override
                public void run(DownloadDataEntity entity) {
                    try {
                        RequestUpdateData data = new RequestUpdateData();
                        data.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        data.setToken(UserManager.getInstance(entity.context).getUserToken());
                        // Fixed page size of 50; the full-page test below compares against the
                        // same number.
                        data.setSize(50);
                        data.setPage(entity.getPage());
                        data.setTime(entity.getDate());
                        data.setDevice_code(AuthUtils.getIMEI(entity.context));
                        Response<BaseRespBody<TeamDataBody>> response = HttpServiceManager.getInstance().getGpsToolServer().getCloudUpdateData(data.buildHttpBody()).execute();
                        BaseRespBody<TeamDataBody> teamBody = response.body();
                        if (teamBody == null || teamBody.getCode() != 200) {
                            if (teamBody != null && teamBody.getCode() == 401) {
                                // 处理登陆超时
                                UserManager.getInstance(entity.context).logout();// 清除用户本地数据
                                UserManager.getInstance(entity.context).setLoginExpire(true);// 设置登陆超时
                                EventBus.getDefault().post(new LoginExprieEvent());
                                entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            }
                            entity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_ERROR;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            return;
                        }
                        boolean isContinue = false;
                        if (teamBody.getData() != null) {
                            TeamDataBody bodys = teamBody.getData();
                            // Runs on the ThreadPool thread, so delUuids is filled from this
                            // thread rather than the worker thread.
                            if (bodys.getDelList() != null && bodys.getDelList().size() > 0 ){
                                delUuids.addAll(bodys.getDelList());
                            }
                             if (bodys.getPoint() != null && bodys.getPoint().size() > 0) {
                                for (PointRespBody body : bodys.getPoint()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s    pointUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                                // A type list with 50 or more items means there may be more. If
                                // page 1 returns 50 points and 12 lines, page 2 is queued; if
                                // every list is shorter than 50, paging stops.
                                if (bodys.getPoint().size()>=50){
                                    isContinue = true;
                                }
                            }
                            if (bodys.getLine() != null && bodys.getLine().size() > 0) {
                                for (LineRespBody body : bodys.getLine()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s    LineUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                                if (bodys.getLine().size()>=50){
                                    isContinue = true;
                                }
                            }
                            if (bodys.getArea() != null && bodys.getArea().size() > 0) {
                                for (AreaRespBody body : bodys.getArea()) {
                                    LogUtils.i("wgg", String.format("发布新任务 文件夹：uuid=%s   AreaUUid=%s", entity.getUuid(), body.getUuid()));
                                    DownloadDataEntity newEntity = new DownloadDataEntity(body);
                                    newEntity.context = entity.context;
                                    newEntity.workerHandler = entity.workerHandler;
                                    entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, newEntity).sendToTarget();
                                }
                                if (bodys.getArea().size()>=50){
                                    isContinue = true;
                                }
                            }
                            // The next page keeps the same date and gets key "update" plus the new
                            // page number, so it never replaces the current page in dataPool.
                            if (isContinue){
                                LogUtils.i("wgg", "发布新任务: 加载第" + (entity.getPage()+1) + "页更新数据");
                                DownloadDataEntity nextPage = new DownloadDataEntity(entity.getDate());
                                nextPage.setPage(entity.getPage() + 1);
                                nextPage.context = entity.context;
                                nextPage.workerHandler = entity.workerHandler;
                                entity.workerHandler.obtainMessage(MSG_ADD_NEW_JOB, nextPage).sendToTarget();
                            }
                        }
                        Message message = Message.obtain();
                        message.what = MSG_SUCCESS;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    } catch (Exception e) {
                        entity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_ERROR;
                        message.obj = entity;
                        entity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * Builds a local file for each image path and passes its path with the full remote URL to
         * NetHelper.reqFileGet. Returns the file names joined by ";", or an empty string for an
         * empty list.
         */
        String downloadImg(String name, List<String> imgs) {
            if (imgs.isEmpty()) {
                return "";
            }
            String imgsName = null;
            name = FileTools.transformName(name);
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + "GPSToolBox/site";
            for (String img : imgs) {
                // File name is the transformed item name, an underscore, and the last path
                // segment; with transformName returning "Camp", the path "a/b/c.jpg" gives
                // "Camp_c.jpg".
                String fileName = name + "_" + img.substring(img.lastIndexOf("/") + 1);
                File file = new File(dir, fileName);
                img = "http://files.example/" + img;
                NetHelper.getInstance().reqFileGet(img, file.getPath(), true);
                if (TextUtils.isEmpty(imgsName)) {
                    imgsName = fileName;
                } else {
                    imgsName += (";" + fileName);
                }
            }
            return imgsName;
        }
        String getImgUrl(List<String> imgs){
            if (imgs.isEmpty()) {
                return "";
            }
            String imgsName = null;
            for (String img : imgs) {
                if (!img.startsWith("http://")){
                    img = "http://files.example/" + img;
                }
                if (TextUtils.isEmpty(imgsName)) {
                    imgsName = img;
                } else {
                    imgsName += (";" + img);
                }
            }
            return imgsName;
        }

        /**
         * Database singletons opened in the constructor and shared by the worker thread and every
         * ThreadPool job.
         */
        private CloudDatabase mCloudDatabase;
        private LineDatabase mLineDatabase;
        private PointDatabase mPointDatabase;
        private AreaDatabase mAreaDatabase;

        /**
         * Keeps the stored last-update time moving only forward: it is saved when nothing is
         * stored yet or when DateUtils.isAfter says it is later than the stored one.
         */
        private void saveUpdateTime(String time){
            String cloudDataUpdateTime = AppPreferences.getCloudDataUpdateTime();
            if (TextUtils.isEmpty(cloudDataUpdateTime)) {
                AppPreferences.saveCloudDataUpdateTime(time);
            } else {
                if (DateUtils.isAfter(time,cloudDataUpdateTime)){
                    AppPreferences.saveCloudDataUpdateTime(time);
                }
            }
        }

        /**
         * 将云端的父文件夹（及其上级）同步到本地，缓存模式下直接返回 true。
         * @param localFolderUUid 父文件夹id
         */
        boolean syncParentFolder(String localFolderUUid, Context context) {
            // Cache mode needs no local folder tree, so it succeeds at once. Otherwise a missing
            // parent chain is rebuilt from the root down: syncing B with parent A, where A's
            // parent is "0", first recurses to create A under the root, then creates B under the
            // entry for A.
            if (isCache){
                return true;
            }
            Log.e("wgg", "syncParentFolder : " + localFolderUUid);
            FolderRespBody body = CloudFolderManager.getInstance(context).getFolderById(localFolderUUid);
            if (body == null) {
                return false;
            }
            if ("0".equals(body.getUuid())) {
                return true;
            }
            // Recursion stops at root "0" or at the first ancestor already present locally; a
            // failed ancestor returns false without creating this folder.
            if (!"0".equals(body.getParentId()) && !allLocalFolders.containsKey(body.getParentId())) {
                boolean ok = syncParentFolder(body.getParentId(), context);
                if (!ok) {
                    return ok;
                }
            }
            Folder folder = new Folder();
            folder.setName(body.getName());
            folder.setUuid(localFolderUUid);
            folder.setParentUuid(body.getParentId());
            folder.setSaveTime(TextUtils.isEmpty(body.getTime()) ? "0000-00-00 00:00:00" : body.getTime());
            Folder parent = allLocalFolders.get(body.getParentId());
            folder.setHide(false);
            boolean r = FolderManager.getInstance().createFolder(parent,folder);
            return r;
        }

        /**
         * Loads the local folder tree through FolderManager; localFolderLoaded keeps whatever
         * loadAllFolder returned, so a failed load is retried on the next MSG_RUN.
         */
        private void loadAllLocalFolder() {
            localFolderLoaded = FolderManager.getInstance().loadAllFolder();
            allLocalFolders = FolderManager.getInstance().getFoldersTreeMap();
            Log.d("wgg", String.format("加载所有的文件夹：%s  共%d个文件夹", localFolderLoaded, allLocalFolders.size()));
        }

        /**
         * Turns the batch into jobs. Folders go straight into dataPoolkeys, while points, lines,
         * areas and the update job are first collected in tmpCache and appended afterwards, so
         * top-level folders are always queued ahead of top-level items.
         */
        void preDownload(final List<CloudDataEntity> list) {
            if (!localFolderLoaded) {
                loadAllLocalFolder();
            }
            List<String> tmpCache = new ArrayList<>();
            for (CloudDataEntity entity : list) {
                switch (entity.getType()) {
                    case CloudDataEntity.TYPE_FOLDER:
                        FolderRespBody folder = entity.getFolder();
                        // 重新赋值父文件夹
                        if (!TextUtils.isEmpty(folderUuid)) {
                            folder.setParentId(folderUuid);
                        }
                        // A folder is queued with its parent already rewritten to the target
                        // folder, so downloadFolder creates it there.
                        initFolderWithSubFolder(folder);
                        break;
                    case CloudDataEntity.TYPE_POINT:
                        PointRespBody point = entity.getPoint();
                        // 重新赋值父文件夹
                        if (!TextUtils.isEmpty(folderUuid)) {
                            point.setFolder_id(folderUuid);
                        }
                        DownloadDataEntity pointEntity = new DownloadDataEntity(point);
                        pointEntity.context = context;
                        pointEntity.workerHandler = this;
                        tmpCache.add(pointEntity.getUuid());
                        dataPool.put(pointEntity.getUuid(), pointEntity);
                        break;
                    case CloudDataEntity.TYPE_LINE:
                        LineRespBody line = entity.getLine();
                        // 重新赋值父文件夹
                        if (!TextUtils.isEmpty(folderUuid)) {
                            line.setFolder_id(folderUuid);
                        }
                        DownloadDataEntity lineEntity = new DownloadDataEntity(line);
                        lineEntity.context = context;
                        lineEntity.workerHandler = this;
                        tmpCache.add(lineEntity.getUuid());
                        dataPool.put(lineEntity.getUuid(), lineEntity);
                        break;
                    case CloudDataEntity.TYPE_AREA:
                        AreaRespBody area = entity.getArea();
                        // 重新赋值父文件夹
                        if (!TextUtils.isEmpty(folderUuid)) {
                            area.setFolder_id(folderUuid);
                        }
                        DownloadDataEntity areaEntity = new DownloadDataEntity(area);
                        areaEntity.context = context;
                        areaEntity.workerHandler = this;
                        tmpCache.add(areaEntity.getUuid());
                        dataPool.put(areaEntity.getUuid(), areaEntity);
                        break;
                    // Update item: the date comes from the stored last-update time, or "0" when
                    // none is stored, and it starts at page 1.
                    case CloudDataEntity.TYPE_UPDATE:
                        // 从上次更新时间开始拉取云端更新数据
                        isUpdateCloudData = true;
                        String updateTime = AppPreferences.getCloudDataUpdateTime();
                        if (TextUtils.isEmpty(updateTime)) {
                            updateTime= "0";
                        }
                        DownloadDataEntity updataDataEntity = new DownloadDataEntity(updateTime);
                        updataDataEntity.setPage(1);
                        updataDataEntity.context = context;
                        updataDataEntity.workerHandler = this;
                        tmpCache.add(updataDataEntity.getUuid());
                        dataPool.put(updataDataEntity.getUuid(), updataDataEntity);
                        break;
                }
            }
            Log.i("wgg", String.format("检查结束：共%d个文件夹，%d个数据, 总：%d", dataPoolkeys.size(), tmpCache.size(), dataPool.size()));
            for (String key : dataPoolkeys) {
                Log.i("wgg", String.format("文件夹：uuid=%s    parentId=%s", dataPool.get(key).getUuid(), dataPool.get(key).getParentFolderUUid()));
            }
            // Appending after the folders keeps the folder-first order; the single MSG_RUN posted
            // here starts the loop that run() keeps going.
            dataPoolkeys.addAll(tmpCache);
            tmpCache.clear();
            sendEmptyMessage(MSG_RUN);
        }

        /**
         * Syncs the parent folder early when it is not local, without checking the result;
         * downloadFolder checks the parent again when the job runs and fails the attempt if it is
         * still missing.
         */
        private void initFolderWithSubFolder(FolderRespBody folder) {
            String localFolderUUid = folder.getParentId();
            if (!allLocalFolders.containsKey(localFolderUUid)) {
                syncParentFolder(localFolderUUid, context);
            }
            DownloadDataEntity newEntity = new DownloadDataEntity(folder);
            newEntity.context = context;
            newEntity.workerHandler = this;
            dataPoolkeys.add(newEntity.getUuid());
            dataPool.put(newEntity.getUuid(), newEntity);
        }
    }

    /**
     * Inner class on the main looper that reads the outer listener field; each message code maps
     * to one listener callback, and nothing is called when no listener is set.
     */
    public class MainThreadHandler extends Handler {
        static final int MSG_START = 231;
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_PROGRESS_FAILED = 12;
        static final int MSG_FINISH = 2;
        static final int MSG_ERROR = 3;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_PROGRESS_SUCCESS:
                    if (listener!=null){
                        listener.onProgress();
                    }
                    break;
                case MSG_PROGRESS_FAILED:
                    if (listener!=null){
                        listener.onProgressFailed();
                    }
                    break;
                case MSG_FINISH:
                    if (listener!=null){
                        listener.onFinish();
                    }
                    break;
                case MSG_ERROR:
                    if (listener!=null){
                        listener.onError(StringUtils.getString(R.string.error));
                    }
                    break;
                case MSG_START:
                    if (listener!=null){
                        listener.onStart();
                    }
                    break;
                default:
            }
        }
    }

}
