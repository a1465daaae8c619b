/*
 * Uploads locally stored folders, points, lines and areas to the server on a dedicated worker
 * thread, and reports progress to a listener on the main thread. upload() wraps the selection in a
 * HandlerObj and posts it to WorkerHandler. The handler reloads the server folder list, saves the
 * current folder's ancestor chain, then expands selected folders into their contents and queues
 * each item by UUID, with folders ahead of points, lines and areas. Each MSG_RUN pops one key:
 * folders are saved inline on the worker thread, while points, lines and areas run their HTTP
 * calls on ThreadPool and report back with MSG_PROGRESS_SUCCESS or MSG_PROGRESS_ERROR. Failed
 * items are re-queued until their third failure, and a 401 response aborts the whole batch.
 * MainThreadHandler turns the worker's messages into OnUploadListener callbacks and tears the
 * worker down on finish or error.
 */
package com.zaldalio.gpstoolbox.newest.worker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SaveAreaPointsReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SaveLinePointsReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SavePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton whose worker thread and handler are built lazily by init() and dropped by
 * quit(), so a finished or failed batch leaves no queue state behind for the next one.
 */
public class UploadWorkerManager {
    private static UploadWorkerManager instance;
    /**
     * Created together with workerThread in init(); a new handler with empty queues replaces it
     * only after quit() has cleared workerThread.
     */
    private WorkerHandler workerHandler;
    private Worker workerThread;
    private Context context;
    private static final Object lock = new Object();
    /**
     * Replaced on every upload() call and read by MainThreadHandler only when each callback is
     * delivered, so starting a new upload redirects callbacks still queued from the previous one.
     */
    private OnUploadListener listener;

    private UploadWorkerManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation under lock; only the context passed on the very first call is kept,
     * and later calls with another context get the existing instance unchanged.
     */
    public static UploadWorkerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UploadWorkerManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Builds the thread and handler only when none exists. A second upload() while a batch is
     * running therefore reuses the same handler, and its items join the existing queues. The
     * main-thread handler is bound to the context's main looper so that listener callbacks run on
     * the UI thread.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("uploadThread");
            MainThreadHandler mainThreadHandler = new MainThreadHandler(context.getMainLooper());
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainThreadHandler);
        }
    }

    /**
     * Stops in two steps. The handler's mQuit flag makes it ignore any message still queued,
     * including results from jobs still on ThreadPool. The Worker is then quit and forgotten so
     * the next init() creates a fresh one.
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
     * Returns false without starting the worker for a null or empty collection. Otherwise the
     * collection is copied into a new list, so later changes by the caller do not reach the queued
     * work. A true return only means the batch was posted, not that anything was uploaded.
     */
    public boolean upload(Collection<LocalDataEntity> localDatas, String currentFolderUuid, OnUploadListener listener) {
        if (localDatas == null || localDatas.isEmpty()) {
            return false;
        }
        this.listener = listener;
        init();
        Message msg = Message.obtain();
        msg.what = WorkerHandler.MSG_PRE_UPLOAD;
        msg.obj = new HandlerObj(new ArrayList<LocalDataEntity>(localDatas), currentFolderUuid);
        workerHandler.sendMessage(msg);
        return true;
    }

    /**
     * Runs on the worker looper and owns every upload queue. The queues are read and written only
     * inside handleMessage and the methods it calls on that thread; background jobs reach the
     * handler only by sending it messages.
     */
    public static class WorkerHandler extends Handler {
        /**
         * Codes for this handler only; MainThreadHandler's codes travel through a different
         * handler, so equal numbers in the two classes never meet.
         */
        static final int MSG_PROGRESS_SUCCESS = 2;
        static final int MSG_PROGRESS_ERROR = 8;
        static final int MSG_RUN = 4;
        static final int MSG_PRE_UPLOAD = 231;
        static final int MSG_PRE_START = 241;
        static final int MSG_RUNTIME_ERROR = 3232;

        /**
         * Keys waiting to be dispatched, in dispatch order: run() takes from the front, and
         * retries are appended at the back.
         */
        private List<String> dataPoolkeys;
        /**
         * Entities by UUID for this batch. An item queued twice under one UUID is stored once, so
         * the size is the count of distinct items reported to onStart.
         */
        private Map<String, UploadDataEntity> dataPool;
        /**
         * Keys dispatched whose result has not arrived yet; the batch finishes only when both this
         * list and dataPoolkeys are empty.
         */
        private List<String> penddingKeys;
        private List<String> successKeys;
        /**
         * Keys given up after their third failure or found without an entity; joined and persisted
         * when the batch finishes.
         */
        private List<String> failedKeys;
        /**
         * Server folder map from the last successful loadAllServerFolder(); in this class it is
         * read only to log the current folder's server path.
         */
        private Map<String, ServerFolder> allServerFolders;


        private MainThreadHandler mainThreadHandler;

        /**
         * Set by quit() or by a runtime error; once true, handleMessage returns immediately for
         * every later message, so results from jobs still running are dropped.
         */
        boolean mQuit;
        private Context context;

        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            // The application context is kept and later handed to each UploadDataEntity, which the
            // background jobs use for databases and user data.
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;
            dataPoolkeys = new ArrayList<>();
            dataPool = new HashMap<>();
            penddingKeys = new ArrayList<>();
            successKeys = new ArrayList<>();
            failedKeys = new ArrayList<>();

        }

        public void quit() {
            mQuit = true;
        }


        @Override
        public void handleMessage(Message msg) {
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                // The listener gets onPreInit before preUpload starts its blocking network calls
                // on this thread.
                case MSG_PRE_UPLOAD:
                    HandlerObj obj = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PRE_INIT);
                    preUpload(obj.getEntities(), obj.getCurrentFolderUuid());
                    break;
                // Reached once preUpload has filled the queues. The total sent to onStart is the
                // number of distinct UUIDs; the first MSG_RUN then starts dispatching.
                case MSG_PRE_START:
                    msg = Message.obtain();
                    msg.what = UploadWorkerManager.MainThreadHandler.MSG_START;
                    msg.arg1 = dataPool.size();
                    mainThreadHandler.sendMessage(msg);
                    this.sendEmptyMessage(MSG_RUN);
                    break;

                // Aborts the batch. mQuit is set first so later results are ignored, every queue
                // is emptied, and the text is forwarded to the listener through MSG_ERROR. The 401
                // paths send this code with no obj, so in that case the listener receives null.
                case MSG_RUNTIME_ERROR:
                    quit();
                    String message = (String) msg.obj;
                    dataPoolkeys.clear();
                    dataPool.clear();
                    penddingKeys.clear();
                    successKeys.clear();
                    failedKeys.clear();
                    msg = Message.obtain();
                    msg.what = MainThreadHandler.MSG_ERROR;
                    msg.obj = message;
                    mainThreadHandler.sendMessage(msg);
                    break;

                case MSG_RUN:
                    run();
                    break;
                // One item finished: it moves from pending to success and the listener gets
                // onProgress. When nothing is waiting or in flight, the batch finishes and
                // failedKeys is saved as one comma-separated string under up_fail_keys. That
                // string is empty if nothing failed. Otherwise another MSG_RUN keeps dispatching.
                case MSG_PROGRESS_SUCCESS:
                    UploadDataEntity dataEntity = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(dataEntity.getUuid());
                    successKeys.add(dataEntity.getUuid());
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        String keys = StringUtils.join(failedKeys, ",");
                        SPMainUtils.saveString(context, "up_fail_keys", keys);
                    } else {
                        this.sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // The job has already raised the entity's failure count. Below three failures, the
                // key goes back to the end of dataPoolkeys and the listener hears nothing. At the
                // third failure, the key goes to failedKeys, onProgressFailed fires and the batch
                // may finish.
                case MSG_PROGRESS_ERROR:
                    dataEntity = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(dataEntity.getUuid());
                    // Example: a point fails, count 1, re-queued; fails again, count 2, re-queued;
                    // fails a third time, count 3, given up. An item is therefore attempted at
                    // most three times.
                    if (dataEntity.isFailedFull()) {
                        Log.e("wgg", String.format("已失败3次!! uuid=%s   name=%s  type=%d", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getType()));
                        failedKeys.add(dataEntity.getUuid());
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_FAILED);
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                            String keys = StringUtils.join(failedKeys, ",");
                            SPMainUtils.saveString(context, "up_fail_keys", keys);
                        }
                    } else {
                        dataPoolkeys.add(dataEntity.getUuid());
                        this.sendEmptyMessage(MSG_RUN);
                    }
                    break;
            }
        }


        /**
         * Dispatches one queued item per call without waiting for its result. After starting the
         * upload it posts another MSG_RUN, and every success posts one too. As a result, several
         * points, lines and areas can be in flight on ThreadPool at once. Surplus MSG_RUN messages
         * end at the empty-queue return.
         */
        private void run() {
            String uuid = "";
            try {
                // remove(0) on an empty list throws, and that serves as the empty-queue test. No
                // finish message comes from this path, so a batch that queued nothing stops after
                // onStart(0).
                uuid = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }

            UploadDataEntity dataEntity = dataPool.get(uuid);
            // A key with no entity is counted as failed without a listener callback or a finish
            // check, and dispatch resumes after a 10 ms delay.
            if (dataEntity == null) {
                Log.e("wgg", "dataPool 不包含该UUID:" + uuid);
                failedKeys.add(uuid);
                this.sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            // Marked pending before dispatch. The folder case completes and posts its result
            // synchronously; the other three post theirs later from ThreadPool.
            penddingKeys.add(uuid);
            int type = dataEntity.getType();
            switch (type) {
                case UploadDataEntity.TYPE_FOLDER:
                    uploadFolder(dataEntity);
                    break;
                case UploadDataEntity.TYPE_POINT:
                    uploadPoint(dataEntity);
                    break;
                case UploadDataEntity.TYPE_LINE:
                    uploadLine(dataEntity);
                    break;
                case UploadDataEntity.TYPE_AREA:
                    uploadArea(dataEntity);
                    break;
            }
            this.sendEmptyMessage(MSG_RUN);
        }


        /**
         * Prepares a batch on the worker thread. If the server folder list cannot be loaded or the
         * current folder's ancestor chain cannot be saved, it sends MSG_RUNTIME_ERROR with the
         * init_fail string and queues nothing. Otherwise each selected entity becomes one or more
         * UploadDataEntity objects, gathered in per-type temporary lists.
         */
        void preUpload(List<LocalDataEntity> localDatas, String currentFolderUuid) {
            if (!loadAllServerFolder()) {
                Message msg = Message.obtain();
                msg.what = MSG_RUNTIME_ERROR;
                msg.obj = com.lib.commui.nova.util.StringUtils.getString(R.string.init_fail);
                this.sendMessage(msg);
                return;
            }

            Folder currentFolder = FolderManager.getInstance().getFolderById(currentFolderUuid);
            // The server lookup only feeds the log line below; nothing later in this method uses
            // it.
            ServerFolder currentServerFolder = allServerFolders.get(currentFolderUuid);

            Log.i("wgg", String.format("本地文件夹树路径：[%s]", FolderManager.getInstance().getFolderPath(currentFolder)));
            Log.i("wgg", String.format("云端文件夹树路径：[%s]", ServerFolderManager.getInstance(context).getFolderPath(currentServerFolder)));

            // The whole ancestor chain of the folder the user is in is saved before anything is
            // queued, so one failing folder save aborts the batch.
            if (!preSyncParentFolder(currentFolder)) {
                Message msg = Message.obtain();
                msg.what = MSG_RUNTIME_ERROR;
                msg.obj = com.lib.commui.nova.util.StringUtils.getString(R.string.init_fail);
                this.sendMessage(msg);
                return;
            }

            List<String> tmpDataFolders = new ArrayList<>();
            List<String> tmpDataPoints = new ArrayList<>();
            List<String> tmpDataLines = new ArrayList<>();
            List<String> tmpDareas = new ArrayList<>();
            Map<String, UploadDataEntity> tmpDataKeyValues = new HashMap<>();

            // A folder entry expands recursively into itself, its points, lines, areas and
            // subfolders; a point, line or area entry adds just its own item; an entry of any
            // other type is ignored.
            for (LocalDataEntity entity : localDatas) {
                int type = entity.getType();
                switch (type) {
                    case UploadDataEntity.TYPE_FOLDER:
                        listFolderSubData(entity.getFolder(), tmpDataFolders, tmpDataPoints, tmpDataLines, tmpDareas, tmpDataKeyValues);
                        break;
                    case UploadDataEntity.TYPE_POINT:
                        initPoint(entity.getPoint(), tmpDataPoints, tmpDataKeyValues);
                        break;
                    case UploadDataEntity.TYPE_LINE:
                        initLine(entity.getLine(), tmpDataLines, tmpDataKeyValues);
                        break;
                    case UploadDataEntity.TYPE_AREA:
                        initArea(entity.getArea(), tmpDareas, tmpDataKeyValues);
                        break;
                }
            }
            Log.i("wgg", String.format("检查结束：共%d个文件夹，%d个点，%d个线,%d个面 , 总：%d", tmpDataFolders.size(), tmpDataPoints.size(), tmpDataLines.size(), tmpDareas.size(), tmpDataKeyValues.size()));
            // Appending per type means every folder is dispatched before any point, points before
            // lines, and lines before areas. Folder saves run synchronously on this thread, so
            // each is attempted before contents are dispatched; only retried folders land behind
            // them.
            dataPoolkeys.addAll(tmpDataFolders);
            dataPoolkeys.addAll(tmpDataPoints);
            dataPoolkeys.addAll(tmpDataLines);
            dataPoolkeys.addAll(tmpDareas);

            // putAll keeps one entry per UUID. An item selected both directly and through its
            // folder therefore has one map entry but two queue keys, and is uploaded twice.
            dataPool.putAll(tmpDataKeyValues);
            Log.i("wgg", String.format("添加到运行队列：keys=%d     maps=%d", dataPoolkeys.size(), dataPool.size()));

            // Posted instead of handled inline, so the MSG_PRE_START branch can report the total
            // and start dispatching.
            this.sendEmptyMessage(MSG_PRE_START);
        }


        /**
         * Split across two threads. The ancestor folder sync runs synchronously on the worker
         * thread; the HTTP save runs on ThreadPool. A failed folder sync counts as one failed
         * attempt and is reported straight to this handler.
         */
        void uploadPoint(final UploadDataEntity dataEntity) {
            if (!syncParentFolder(dataEntity.getFolderUUid())) {
                Log.i("wgg", String.format("uploadPoint 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getFolderUUid()));
                dataEntity.onFailed();
                Message msg = Message.obtain();
                msg.what = MSG_PROGRESS_ERROR;
                msg.obj = dataEntity;
                this.sendMessage(msg);
                return;
            }


            // The job reports back only by sending messages through dataEntity.workerHandler,
            // which initPoint set to this handler.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(dataEntity) {
                @Override
                public void run(UploadDataEntity dataEntity) {

                    try {
                        Point point = dataEntity.getPoint();
                        SavePointReqBody reqBody = new SavePointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                        reqBody.setUuid(point.getUuid());
                        // An empty name is sent as a single space; the stored point keeps its own
                        // name.
                        reqBody.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                        reqBody.setFolder_id(point.getFolderUuid());
                        reqBody.setVisible(1);
                        // A time that DateUtils.checkFullTime rejects is replaced in the request
                        // by DateUtils.getDateEN(). Unlike lines and areas, the point itself is
                        // not changed.
                        if (DateUtils.checkFullTime(point.getTime())) {
                            reqBody.setTime(point.getTime());
                        } else {
                            reqBody.setTime(DateUtils.getDateEN());
                        }
                        reqBody.setLat(point.getLat());
                        reqBody.setLon(point.getLon());
                        reqBody.setAlt(point.getAlt());

                        // With uploadImg set, which is the default, every local image must upload.
                        // One image failing all three attempts fails the whole point attempt
                        // before the point is sent.
                        if (dataEntity.uploadImg) {
                            //图片
                            List<String> fileIds = new ArrayList<>();
                            boolean upResult = uploadImg(dataEntity.context, point.getImgs(), fileIds);
                            if (!upResult) {
                                //图片上传失败
                                dataEntity.onFailed();
                                Message msg = Message.obtain();
                                msg.what = MSG_PROGRESS_ERROR;
                                msg.obj = dataEntity;
                                dataEntity.workerHandler.sendMessage(msg);
                                return;
                            }
                            // Joins the returned ids with commas, e.g. ids 11 and 12 become
                            // "11,12"; with no images the field is an empty string.
                            String fileIds2 = "";
                            for (String fileId : fileIds) {
                                if (TextUtils.isEmpty(fileIds2)) {
                                    fileIds2 = fileId;
                                } else {
                                    fileIds2 = fileIds2 + "," + fileId;
                                }
                            }
                            reqBody.setImgs(fileIds2);
                        }
                        reqBody.setDesc(point.getDesc());
                        reqBody.setDesc2(point.getDesc2());
                        reqBody.setDesc3(point.getDesc3());

                        reqBody.setAccuracy(point.getAccuracy());
                        reqBody.setSateliteCount(point.getSateliteCount());
                        reqBody.setFavorite(point.isFavorite() ? 1 : 0);
                        reqBody.setMarkerStyle(point.getMarkerStyle());
                        reqBody.setInfo(point.getCustomDesc());
                        RequestBody body = reqBody.buildHttpBody();
                        BaseRespBody response = HttpServiceManager.getInstance().getGpsToolServer().savePointSync(body).execute().body();
                        // On 200, the success message is sent before the local row is marked
                        // backed up and saved through PointDatabase. If that save throws, the
                        // catch below logs it and execution continues into the failure report
                        // after the try.
                        if (response != null && response.getCode() == 200) {
                            //成功了!!

                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_SUCCESS;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);

                            point.setBackuped(true);
                            point.setBackupTime(DateUtils.getDateEN());
                            PointDatabase.getInstance(dataEntity.context).pointDao().update(point);
                            return;
                        } else if (response != null && response.getCode() == 401) {
                            UserManager.getInstance(WorkerHandler.this.context).logout();
                            UserManager.getInstance(WorkerHandler.this.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else {
                            // Any other code, a null body or an exception reaches the shared
                            // failure report after the try.
                            Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%s    name=%s   folderUUid=%s  resp=%s", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getFolderUUid(), (response == null ? "null" : response.getCode() + "---" + response.getMsg())));
                        }
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                    }

                    //失败
                    dataEntity.onFailed();
                    Message msg = Message.obtain();
                    msg.what = MSG_PROGRESS_ERROR;
                    msg.obj = dataEntity;
                    dataEntity.workerHandler.sendMessage(msg);
                }
            });
        }


        /**
         * Uploads a line in two requests on ThreadPool: first the line header, then all of its
         * points in one batch. A saved header marks the line backed up even if the point batch
         * then fails, and a retry sends both requests again.
         */
        void uploadLine(final UploadDataEntity dataEntity) {
            if (!syncParentFolder(dataEntity.getFolderUUid())) {
                Log.i("wgg", String.format("uploadLine 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getFolderUUid()));
                dataEntity.onFailed();
                Message msg = Message.obtain();
                msg.what = MSG_PROGRESS_ERROR;
                msg.obj = dataEntity;
                this.sendMessage(msg);
                return;
            }


            ThreadPool.execute(new RunnableJob<UploadDataEntity>(dataEntity) {
                @Override
                public void run(UploadDataEntity dataEntity) {
                    //先提交主线数据
                    try {
                        Line line = dataEntity.getLine();

                        AddLineReqBody reqBody = new AddLineReqBody();
                        reqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                        reqBody.setUuid(line.getUuid());
                        reqBody.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
                        reqBody.setFolder_id(line.getFolderUuid());
                        reqBody.setVisible(1);
                        reqBody.setType(line.getType());
                        // A missing or malformed begin or end time is replaced on the Line object
                        // itself, so the replacement is also written to the database by the update
                        // below.
                        if (!DateUtils.checkFullTime(line.getBeginTime())) {
                            line.setBeginTime(DateUtils.getDateEN());
                        }
                        reqBody.setStart_time(line.getBeginTime());
                        if (!DateUtils.checkFullTime(line.getEndTime())) {
                            line.setEndTime(DateUtils.getDateEN());
                        }
                        reqBody.setEnd_time(line.getEndTime());
                        reqBody.setDistance(line.getDistance());
                        reqBody.setLine_color(line.getLineColor());
                        reqBody.setLine_width(line.getLineWidth());
                        reqBody.setExt(line.getExt());
                        reqBody.setDesc(line.getDesc());
                        //图片
                        reqBody.setImgs("");

                        RequestBody body = reqBody.buildHttpBody();
                        BaseRespBody response = HttpServiceManager.getInstance().getGpsToolServer().saveLineSync(body).execute().body();
                        // The three outcomes are handled differently: a null body or a non-200
                        // code counts as one failed attempt, while 401 aborts the batch.
                        if (response == null) {
                            dataEntity.setSavedMainLine(false);
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        } else if (response.getCode() == 401) {
                            UserManager.getInstance(dataEntity.context).logout();
                            UserManager.getInstance(dataEntity.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else if (response.getCode() != 200) {
                            dataEntity.setSavedMainLine(false);
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        }

                        dataEntity.setSavedMainLine(true);
                        //主线数据提交成功!!
                        line.setBackuped(true);
                        line.setBackupTime(DateUtils.getDateEN());
                        // Runs only after the header was accepted, and before the points are sent.
                        LineDatabase.getInstance(dataEntity.context).lineDao().update(line);
                    } catch (Exception e) {
                        dataEntity.setSavedMainLine(false);
                        dataEntity.onFailed();
                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_ERROR;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);
                        return;
                    }


                    try {
                        //再提交点数据
                        SaveLinePointsReqBody linePointsReqBody = new SaveLinePointsReqBody();
                        linePointsReqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                        linePointsReqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                        linePointsReqBody.setLine_id(dataEntity.getUuid());
                        Line line = dataEntity.getLine();
                        // Points are read by the line's numeric id, not its UUID, and sent
                        // together in one request.
                        List<LinePoint> linePoints = LineDatabase.getInstance(dataEntity.context).linePointDao().selectByLineId(line.getId());
                        List<SaveLinePointsReqBody.LinePoint> pointsReqBody = new ArrayList<>();
                        for (LinePoint linePoint : linePoints) {
                            SaveLinePointsReqBody.LinePoint _linePoint = new SaveLinePointsReqBody.LinePoint();

                            // A missing UUID or malformed time is filled in on the stored
                            // LinePoint objects. These changes reach the database only if the
                            // point batch succeeds and the loop below updates each row.
                            if (TextUtils.isEmpty(linePoint.getUuid())) {
                                linePoint.setUuid(UUID.randomUUID().toString());
                            }
                            _linePoint.setUuid(linePoint.getUuid());
                            if (!DateUtils.checkFullTime(linePoint.getTime())) {
                                linePoint.setTime(DateUtils.getDateEN());
                            }
                            _linePoint.setTime(linePoint.getTime());
                            _linePoint.setLat(linePoint.getLat());
                            _linePoint.setLon(linePoint.getLon());
                            _linePoint.setAlt(linePoint.getAlt());
                            // Speed is rounded to four places with StringTools.nround and sent as
                            // text.
                            _linePoint.setSpeed(String.valueOf(StringTools.nround(linePoint.getSpeed(), 4)));

                            // Point kinds map to request types. "p" markers get type 1 when the
                            // line's type is 1 and type 2 otherwise, and they carry name,
                            // description, style and images. "line_s" and "start" get 3; "line_e"
                            // and "end" get 4. Any other ptype leaves the type unset.
                            if ("p".equals(linePoint.getPtype())) {
                                //标记点
                                //图片
                                if (dataEntity.uploadImg) {
                                    // Marker images use the lenient uploadImg, which drops images
                                    // that fail, so an image never fails the line.
                                    _linePoint.setImgs(uploadImg(dataEntity.context, linePoint.getImgs()));
                                } else {
                                    _linePoint.setImgs("");
                                }
                                _linePoint.setName(linePoint.getName());
                                _linePoint.setDesc(linePoint.getDesc());
                                _linePoint.setAccuracy(0);
                                _linePoint.setSateliteCount(0);
                                _linePoint.setFavorite(0);
                                _linePoint.setMarkerStyle(linePoint.getMarkerStyle());

                                if (line.getType() == 1) {
                                    _linePoint.setType(1);
                                } else {
                                    _linePoint.setType(2);
                                }
                            } else if ("line_s".equals(linePoint.getPtype()) || "start".equals(linePoint.getPtype())) {
                                _linePoint.setType(3);
                            } else if ("line_e".equals(linePoint.getPtype()) || "end".equals(linePoint.getPtype())) {
                                _linePoint.setType(4);
                            }
                            pointsReqBody.add(_linePoint);
                        }
                        linePointsReqBody.setData(pointsReqBody);
                        // The line is identified by dataEntity.getUuid(), the same UUID the header
                        // was saved with.
                        BaseRespBody _resp = HttpServiceManager.getInstance().getGpsToolServer().saveLinePointsSync(linePointsReqBody.buildHttpBody()).execute().body();
                        if (_resp == null) {
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        } else if (_resp.getCode() == 401) {
                            UserManager.getInstance(dataEntity.context).logout();
                            UserManager.getInstance(dataEntity.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else if (_resp.getCode() != 200) {
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        }

                        //保存成功
                        for (LinePoint point : linePoints) {
                            point.setBackuped(true);
                            point.setBackupTime(DateUtils.getDateEN());
                            LineDatabase.getInstance(dataEntity.context).linePointDao().update(point);
                        }

                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_SUCCESS;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);

                    } catch (IOException e) {
                        dataEntity.onFailed();
                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_ERROR;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);
                    }

                }
            });
        }


        /**
         * Uploads an area in stages on ThreadPool: the area header, then its outline points in one
         * batch, then each marker point (ptype "p") as a separate point save. The first failing
         * request ends the attempt, and a retry repeats every stage, including those that already
         * succeeded.
         */
        void uploadArea(final UploadDataEntity dataEntity) {
            if (!syncParentFolder(dataEntity.getFolderUUid())) {
                Log.i("wgg", String.format("uploadArea 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getFolderUUid()));
                dataEntity.onFailed();
                Message msg = Message.obtain();
                msg.what = MSG_PROGRESS_ERROR;
                msg.obj = dataEntity;
                this.sendMessage(msg);
                return;
            }


            ThreadPool.execute(new RunnableJob<UploadDataEntity>(dataEntity) {
                @Override
                public void run(UploadDataEntity dataEntity) {
                    //先提交主线数据
                    try {
                        Area area = dataEntity.getArea();
                        AddAreaReqBody reqBody = new AddAreaReqBody();
                        reqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                        reqBody.setUuid(area.getUuid());
                        reqBody.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());
                        reqBody.setFolder_id(area.getFolderUuid());
                        reqBody.setVisible(1);
                        // As with lines, a malformed begin or end time is corrected on the Area
                        // object, which the update below then saves.
                        if (!DateUtils.checkFullTime(area.getBeginTime())) {
                            area.setBeginTime(DateUtils.getDateEN());
                        }
                        reqBody.setStart_time(area.getBeginTime());
                        if (!DateUtils.checkFullTime(area.getEndTime())) {
                            area.setEndTime(DateUtils.getDateEN());
                        }
                        reqBody.setEnd_time(area.getEndTime());
                        reqBody.setArea(area.getArea());
                        reqBody.setStroke_color(area.getStrokeColor());
                        reqBody.setStroke_width(area.getStrokeWidth());

                        reqBody.setExt(area.getExt());
                        reqBody.setDesc(area.getDesc());
                        reqBody.setFill_color(area.getFillColor());


                        //图片
                        reqBody.setImgs("");

                        RequestBody body = reqBody.buildHttpBody();
                        BaseRespBody response = HttpServiceManager.getInstance().getGpsToolServer().saveAreaSync(body).execute().body();
                        if (response == null) {
                            dataEntity.setSavedMainLine(false);
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        } else if (response.getCode() == 401) {
                            UserManager.getInstance(dataEntity.context).logout();
                            UserManager.getInstance(dataEntity.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else if (response.getCode() != 200) {
                            dataEntity.setSavedMainLine(false);
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        }

                        dataEntity.setSavedMainLine(true);
                        //主线数据提交成功!!
                        area.setBackuped(true);
                        area.setBackupTime(DateUtils.getDateEN());
                        AreaDatabase.getInstance(dataEntity.context).areaDao().update(area);

                    } catch (Exception e) {
                        dataEntity.setSavedMainLine(false);
                        dataEntity.onFailed();
                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_ERROR;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);
                        return;
                    }


                    try {
                        //再提交点数据
                        SaveAreaPointsReqBody reqBody = new SaveAreaPointsReqBody();
                        reqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                        reqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                        reqBody.setArea_id(dataEntity.getUuid());
                        Area area = dataEntity.getArea();
                        List<AreaPoint> areaPoints = AreaDatabase.getInstance(dataEntity.context).areaPointDao().selectByAreaId(area.getId());

                        List<AreaPoint> mainLinePoints = new ArrayList<>();
                        List<AreaPoint> markePoints = new ArrayList<>();

                        List<SaveAreaPointsReqBody.AreaPoint> pointsReqBody = new ArrayList<>();
                        // Splits the stored points. Markers are collected for separate point saves
                        // after the outline. All other points become the outline sent in this
                        // request, with missing UUIDs and times filled in on the stored rows.
                        for (AreaPoint areaPoint : areaPoints) {
                            if ("p".equals(areaPoint.getPtype())) {
                                //标记点
                                markePoints.add(areaPoint);

                            } else {
                                mainLinePoints.add(areaPoint);
                                SaveAreaPointsReqBody.AreaPoint _areaPoint = new SaveAreaPointsReqBody.AreaPoint();
                                if (TextUtils.isEmpty(areaPoint.getUuid())) {
                                    areaPoint.setUuid(UUID.randomUUID().toString());
                                }
                                _areaPoint.setUuid(areaPoint.getUuid());
                                if (!DateUtils.checkFullTime(areaPoint.getTime())) {
                                    areaPoint.setTime(DateUtils.getDateEN());
                                }
                                _areaPoint.setTime(areaPoint.getTime());
                                _areaPoint.setLat(areaPoint.getLat());
                                _areaPoint.setLon(areaPoint.getLon());
                                _areaPoint.setAlt(areaPoint.getAlt());

                                pointsReqBody.add(_areaPoint);
                            }
                        }
                        reqBody.setData(pointsReqBody);
                        // The outline is keyed by the area's UUID, matching the header saved in
                        // the first stage.
                        BaseRespBody _resp = HttpServiceManager.getInstance().getGpsToolServer().saveAreaPointsSync(reqBody.buildHttpBody()).execute().body();
                        if (_resp == null) {
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        } else if (_resp.getCode() == 401) {
                            UserManager.getInstance(dataEntity.context).logout();
                            UserManager.getInstance(dataEntity.context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else if (_resp.getCode() != 200) {
                            dataEntity.onFailed();
                            Message msg = Message.obtain();
                            msg.what = MSG_PROGRESS_ERROR;
                            msg.obj = dataEntity;
                            dataEntity.workerHandler.sendMessage(msg);
                            return;
                        }

                        //保存成功
                        for (AreaPoint point : mainLinePoints) {
                            point.setBackuped(true);
                            point.setBackupTime(DateUtils.getDateEN());
                            AreaDatabase.getInstance(dataEntity.context).areaPointDao().update(point);
                        }

                        // Each marker is saved as an ordinary point in the area's folder, one
                        // request per marker. Its descriptions, accuracy, satellite count,
                        // favourite flag and marker style are sent empty or zero, and its images
                        // go through the lenient uploadImg.
                        for (AreaPoint point : markePoints) {
                            SavePointReqBody savePointReqBody = new SavePointReqBody();
                            savePointReqBody.setUser_id(UserManager.getInstance(dataEntity.context).getUserId());
                            savePointReqBody.setToken(UserManager.getInstance(dataEntity.context).getUserToken());
                            savePointReqBody.setUuid(point.getUuid());
                            savePointReqBody.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                            savePointReqBody.setFolder_id(dataEntity.getFolderUUid());
                            savePointReqBody.setVisible(1);
                            if (!DateUtils.checkFullTime(point.getTime())) {
                                point.setTime(DateUtils.getDateEN());
                            }
                            savePointReqBody.setTime(point.getTime());
                            savePointReqBody.setLat(point.getLat());
                            savePointReqBody.setLon(point.getLon());
                            savePointReqBody.setAlt(point.getAlt());

                            if (dataEntity.uploadImg) {
                                //面积点没有描述性字段
                                savePointReqBody.setImgs(uploadImg(dataEntity.context, point.getImgs()));
                            } else {
                                savePointReqBody.setImgs("");
                            }

                            savePointReqBody.setDesc("");
                            savePointReqBody.setDesc2("");
                            savePointReqBody.setDesc3("");

                            savePointReqBody.setAccuracy(0f);
                            savePointReqBody.setSateliteCount(0);
                            savePointReqBody.setFavorite(0);
                            savePointReqBody.setMarkerStyle(0);

                            Log.d("wgg", "上传面积标记点:" + savePointReqBody.toString());
                            RequestBody sBody = savePointReqBody.buildHttpBody();
                            BaseRespBody sResponse = HttpServiceManager.getInstance().getGpsToolServer().savePointSync(sBody).execute().body();
                            // A null body or non-200 on any marker stops the loop and fails the
                            // attempt; markers saved earlier keep their backed-up flag.
                            if (sResponse == null) {
                                //失败
                                dataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.obj = dataEntity;
                                dataEntity.workerHandler.sendMessage(message);
                                return;
                            } else if (sResponse.getCode() == 401) {
                                UserManager.getInstance(WorkerHandler.this.context).logout();
                                UserManager.getInstance(WorkerHandler.this.context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                                dataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                                return;
                            } else if (sResponse.getCode() != 200) {
                                //失败
                                dataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = MSG_PROGRESS_ERROR;
                                message.obj = dataEntity;
                                dataEntity.workerHandler.sendMessage(message);
                                return;
                            }

                            //成功
                            point.setBackuped(true);
                            point.setBackupTime(DateUtils.getDateEN());
                            AreaDatabase.getInstance(dataEntity.context).areaPointDao().update(point);

                        }


                        //成功
                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_SUCCESS;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);

                    } catch (Exception e) {
                        dataEntity.onFailed();
                        Message msg = Message.obtain();
                        msg.what = MSG_PROGRESS_ERROR;
                        msg.obj = dataEntity;
                        dataEntity.workerHandler.sendMessage(msg);
                    }

                }
            });
        }

        //上传
        void uploadFolder(final UploadDataEntity dataEntity) {

            // Folders are saved synchronously on the worker thread, unlike the other types. The
            // ancestor chain is synced first, then the folder itself is sent as a ServerFolder.
            // The result message is queued on this handler ahead of the MSG_RUN that run() posts
            // next.
            if (!syncParentFolder(dataEntity.getFolderUUid())) {
                Log.i("wgg", String.format("uploadFolder 同步文件夹失败!! uuid=%s    name=%s   folderUUid=%s", dataEntity.getUuid(), dataEntity.getName(), dataEntity.getFolderUUid()));
                dataEntity.onFailed();
                Message msg = Message.obtain();
                msg.what = MSG_PROGRESS_ERROR;
                msg.obj = dataEntity;
                this.sendMessage(msg);
                return;
            }

            Folder folder = dataEntity.getFolder();
            ServerFolder serverFolder = new ServerFolder();
            serverFolder.setName(folder.getName());
            serverFolder.setUuid(folder.getUuid());
            serverFolder.setParentId(folder.getParentUuid());
            // A folder without a save time is sent with the fixed time "0000-00-00 00:00:00".
            serverFolder.setTime(TextUtils.isEmpty(folder.getSaveTime()) ? "0000-00-00 00:00:00" : folder.getSaveTime());
            boolean rs = ServerFolderManager.getInstance(context).saveFolderSync(serverFolder);
            Message msg = Message.obtain();
            if (!rs) {
                msg.what = MSG_PROGRESS_ERROR;
                dataEntity.onFailed();
            } else {
                msg.what = MSG_PROGRESS_SUCCESS;
            }
            msg.obj = dataEntity;
            this.sendMessage(msg);
        }


        /**
         * Strict image upload. Paths are split on ';', each resolved with
         * FileTools.getSiteImgPath, and uploaded as multipart with the user id and token as text
         * parts; each returned file id is appended to fileIds. Empty paths, paths that resolve to
         * nothing and missing files are skipped without counting as failures. A file that fails
         * all three attempts makes the method return false at once.
         */
        private boolean uploadImg(Context context, String imgs, List<String> fileIds) {
            if (TextUtils.isEmpty(imgs)) {
                return true;
            }
            String[] paths = imgs.split(";");
            for (String path : paths) {
                try {
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    String realPath = FileTools.getSiteImgPath(path);
                    if (!TextUtils.isEmpty(realPath)) {
                        File f = new File(realPath);
                        if (f.exists()) {
                            Log.d("wgg", " sub  upload ,file exist! path== " + realPath);
                        } else {
                            continue;
                        }
                        boolean succeed = false;
                        // up to 3 attempts per image
                        for (int i = 0; i < 3; i++) {
                            // Every attempt rebuilds all three parts, including the file body.
                            RequestBody sessionId = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserId() + "");
                            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());

                            //创建requestBody用于封装要上传的文件
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                            String name = f.getName();
                            // The base name is URL-encoded in UTF-8 and the extension kept, so "my
                            // photo.jpg" is sent as "my+photo.jpg". A name without a dot makes
                            // substring throw; the outer catch logs it and the path is skipped
                            // like a missing file.
                            name = name.substring(0, name.lastIndexOf("."));
                            String extraName = f.getName().substring(f.getName().lastIndexOf("."));
                            name = URLEncoder.encode(name, "utf-8") + extraName;

                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestBody);
                            BaseRespBody<OssUpFileRespBody> response = null;
                            // An IOException leaves response null, which is handled like a non-200
                            // code: one failed attempt.
                            try {
                                response = HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(sessionId, token, body).execute().body();
                            } catch (IOException e) {
                                Log.w("wgg", e);
                            }
                            if (response != null && response.getCode() == 200) {
                                //上传成功
                                fileIds.add(response.getData().getFile_id());
                                succeed = true;
                                break;
                            } else {
                                if (i + 1 < 3) {
                                    continue;
                                } else {
                                    //图片上传失败，退出
                                    break;
                                }
                            }
                        }

                        // Ids from images uploaded before this one stay in fileIds, but the false
                        // return makes uploadPoint fail the attempt without using them.
                        if (!succeed) {
                            Log.w("wgg", String.format("图片上传失败!!   %s", f.getName()));
                            return false;
                        }
                    }
                } catch (Exception e) {
                    // Any exception for a path is logged and the loop moves on, so it never causes
                    // a false return.
                    Log.wtf("wgg", e);
                }
            }
            return true;
        }


        /**
         * Lenient image upload that returns the new file ids joined by commas, or "" when there
         * are none. A failed request drops just that image, but an exception ends the loop and
         * returns the ids gathered so far. Example: three local images whose second upload fails
         * give "11,13".
         */
        private String uploadImg(Context context, String imgs) {
            if (TextUtils.isEmpty(imgs)) {
                return "";
            }
            String rs_fileIds = "";
            String[] paths = imgs.split(";");
            try {
                for (String path : paths) {
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }

                    if (path.startsWith("http://")) {
                        //根据路径获取文件ID
                        GetFileIdByUrlReqBody reqBody = new GetFileIdByUrlReqBody();
                        reqBody.setUser_id(UserManager.getInstance(context).getUserId());
                        reqBody.setToken(UserManager.getInstance(context).getUserToken());
                        reqBody.setFile_url(path);
                        BaseRespBody<IdBody> baseBody = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(reqBody.buildHttpBody()).execute().body();
                        if (baseBody != null && baseBody.getCode() == 200) {
                            IdBody idBody = baseBody.getData();
                            if (TextUtils.isEmpty(rs_fileIds)) {
                                rs_fileIds = String.valueOf(idBody.getId());
                            } else {
                                rs_fileIds += "," + idBody.getId();
                            }
                        } else {
                            continue;
                        }
                    } else {


                        String realPath = FileTools.getSiteImgPath(path);
                        if (!TextUtils.isEmpty(realPath)) {
                            File f = new File(realPath);
                            if (f.exists()) {
                                Log.d("wgg", " sub  upload ,file exist! path== " + realPath);
                            } else {
                                continue;
                            }


                            RequestBody sessionId = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserId() + "");
                            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());

                            //创建requestBody用于封装要上传的文件
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                            String name = f.getName();
                            name = name.substring(0, name.lastIndexOf("."));
                            String extraName = f.getName().substring(f.getName().lastIndexOf("."));
                            name = URLEncoder.encode(name, "utf-8") + extraName;

                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestBody);
                            BaseRespBody<OssUpFileRespBody> response = HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(sessionId, token, body).execute().body();
                            if (response != null && response.getCode() == 200) {
                                //上传成功
                                OssUpFileRespBody idBody = response.getData();
                                if (TextUtils.isEmpty(rs_fileIds)) {
                                    rs_fileIds = idBody.getFile_id();
                                } else {
                                    rs_fileIds += "," + idBody.getFile_id();
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.wtf("wgg", e);
            }
            return rs_fileIds;
        }


        /**
         * Saves a folder's ancestors from the top down, then the folder itself, stopping at the
         * first failure. Every call resends the whole chain: an item in a folder three levels
         * below the root costs three folder saves each time it is dispatched.
         */
        synchronized boolean preSyncParentFolder(Folder folder) {
            // Recursion ends at the folder whose isRoot() is true; that folder is never sent.
            if (folder.isRoot()) {
                return true;
            }
            //先同步父文件夹
            boolean rs = preSyncParentFolder(folder.getParent());
            if (!rs) {
                return false;
            }

            //再同步自己
            rs = ServerFolderManager.getInstance(context).saveFolderSync(folder);
            if (!rs) {
                Log.w("wgg", String.format("preSyncParentFolder#  待同步文件夹失败!!  name=%s  uuid=%s   path=%s", folder.getName(), folder.getUuid(), FolderManager.getInstance().getFolderPath(folder)));
            }
            return rs;

        }

        /**
         * A UUID with no local folder returns false, which every caller counts as one failed
         * attempt.
         */
        synchronized boolean syncParentFolder(String uuid) {
            Folder folder = FolderManager.getInstance().getFolderById(uuid);
            if (folder == null) {
                return false;
            }
            return preSyncParentFolder(folder);
        }

        /**
         * Tries loadAllFolderSync up to three times: after each failed try i becomes 1, 2, then 3,
         * and the loop stops at 3 or at the first success. allServerFolders is replaced only on
         * success.
         */
        private synchronized boolean loadAllServerFolder() {
            boolean rs = false;
            int i = 0;
            do {
                rs = ServerFolderManager.getInstance(context).loadAllFolderSync();
                if (rs) {
                    allServerFolders = ServerFolderManager.getInstance(context).getAllFoldersMap();
                }
            } while (++i < 3 && rs == false);
            Log.d("wgg", String.format("加载所有的文件夹：成功？ %s    ", rs));

            return rs;
        }


        /**
         * Wires the new entity to this handler and context so its ThreadPool job can report back.
         * getUuid assigns a random UUID to a model that has none, so the queue key and the uuid
         * sent in the request match.
         */
        private void initPoint(Point point, List<String> keys, Map<String, UploadDataEntity> dataPool) {
            UploadDataEntity _dataEntity = new UploadDataEntity(point);
            _dataEntity.context = context;
            _dataEntity.workerHandler = this;
            keys.add(_dataEntity.getUuid());
            dataPool.put(_dataEntity.getUuid(), _dataEntity);
        }

        private void initLine(Line line, List<String> keys, Map<String, UploadDataEntity> dataPool) {
            UploadDataEntity _dataEntity = new UploadDataEntity(line);
            _dataEntity.context = context;
            _dataEntity.workerHandler = this;

            keys.add(_dataEntity.getUuid());
            dataPool.put(_dataEntity.getUuid(), _dataEntity);
        }

        private void initArea(Area area, List<String> keys, Map<String, UploadDataEntity> dataPool) {
            UploadDataEntity _dataEntity = new UploadDataEntity(area);
            _dataEntity.context = context;
            _dataEntity.workerHandler = this;
            keys.add(_dataEntity.getUuid());
            dataPool.put(_dataEntity.getUuid(), _dataEntity);
        }


        /**
         * Depth-first walk. The folder itself is added first, then its points, lines and areas
         * read from the databases by folder UUID, then each child folder the same way. The child
         * list is copied before iterating, and a null child list ends that branch.
         */
        private void listFolderSubData(Folder folder, List<String> dataFolderKeys, List<String> dataPointKeys, List<String> dataLineKeys, List<String> dataAreaKeys,
                                       Map<String, UploadDataEntity> dataPool) {
            UploadDataEntity _dataEntity = new UploadDataEntity(folder);
            _dataEntity.context = context;
            _dataEntity.workerHandler = this;
            dataFolderKeys.add(_dataEntity.getUuid());
            dataPool.put(_dataEntity.getUuid(), _dataEntity);

            //它子集文件
            List<Point> points = PointDatabase.getInstance(context).pointDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Point datum : points) {
                initPoint(datum, dataPointKeys, dataPool);
            }
            //它子集线路
            List<Line> lines = LineDatabase.getInstance(context).lineDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Line datum : lines) {
                initLine(datum, dataLineKeys, dataPool);
            }

            //它子集面积
            List<Area> areas = AreaDatabase.getInstance(context).areaDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Area datum : areas) {
                initArea(datum, dataAreaKeys, dataPool);
            }

            List<Folder> childFolders = folder.getChilds();
            if (childFolders != null) {
                List<Folder> rsFolders = new ArrayList<>(childFolders);
                for (Folder datum : rsFolders) {
                    listFolderSubData(datum, dataFolderKeys, dataPointKeys, dataLineKeys, dataAreaKeys, dataPool);
                }
            }
        }

    }


    /**
     * Holds exactly one of area, line, point or folder, chosen by the constructor, which also
     * fixes type. The switch-based getters read the matching field; the other three stay null.
     */
    public static class UploadDataEntity {
        public static final int TYPE_FOLDER = 1;
        public static final int TYPE_POINT = 2;
        public static final int TYPE_LINE = 3;
        public static final int TYPE_AREA = 4;

        private Area area;
        private Line line;
        private Point point;
        private Folder folder;

        private int type;
        /**
         * Public and true unless changed; read by the point upload and by the marker branches of
         * line and area uploads.
         */
        public boolean uploadImg = true;
        /**
         * Raised once per failed attempt by the upload paths; isFailedFull reports true from the
         * third failure on.
         */
        private int failedTimes = 0;
        private boolean isSucceed = false;
        private boolean isSavedMainLine = false;
        private boolean isSavedLinePoint = false;


        /**
         * Filled in by the WorkerHandler init methods; background jobs use them to reach
         * databases, user data and the handler that receives their results.
         */
        public Context context;
        public WorkerHandler workerHandler;

        public boolean isSucceed() {
            return isSucceed;
        }

        public void setSucceed(boolean succeed) {
            isSucceed = succeed;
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

        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            failedTimes = 0;
        }


        public UploadDataEntity(Area area) {
            this.area = area;
            this.type = TYPE_AREA;
        }

        public UploadDataEntity(Line line) {
            this.line = line;
            this.type = TYPE_LINE;
        }

        public UploadDataEntity(Point point) {
            this.point = point;
            this.type = TYPE_POINT;
        }

        public UploadDataEntity(Folder folder) {
            this.folder = folder;
            this.type = TYPE_FOLDER;
        }

        /**
         * Returns the model's UUID, first assigning a random one to the model if it is empty, so
         * repeated calls on the same entity return the same value.
         */
        public String getUuid() {
            switch (type) {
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
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getUuid())) {
                        folder.setUuid(UUID.randomUUID().toString());
                    }
                    return folder.getUuid();
            }
            return "";
        }

        /**
         * Returns the folder the item lives in, or a folder's parent, writing "0" into the model
         * when that value is empty.
         */
        public String getFolderUUid() {
            switch (type) {
                case TYPE_POINT:
                    if (TextUtils.isEmpty(point.getFolderUuid())) {
                        point.setFolderUuid("0");
                    }
                    return point.getFolderUuid();
                case TYPE_LINE:
                    if (TextUtils.isEmpty(line.getFolderUuid())) {
                        line.setFolderUuid("0");
                    }
                    return line.getFolderUuid();
                case TYPE_AREA:
                    if (TextUtils.isEmpty(area.getFolderUuid())) {
                        area.setFolderUuid("0");
                    }
                    return area.getFolderUuid();
                case TYPE_FOLDER:
                    if (TextUtils.isEmpty(folder.getParentUuid())) {
                        folder.setParentUuid("0");
                    }
                    return folder.getParentUuid();
            }
            return "0";
        }


        public String getName() {
            switch (type) {
                case TYPE_POINT:
                    return point.getName();
                case TYPE_LINE:
                    return line.getName();
                case TYPE_AREA:
                    return area.getName();
                case TYPE_FOLDER:
                    return folder.getName();
            }
            return "";
        }

        public long getId() {
            switch (type) {
                case TYPE_POINT:
                    return point.getId();
                case TYPE_LINE:
                    return line.getId();
                case TYPE_AREA:
                    return area.getId();
                case TYPE_FOLDER:
                    return folder.getId();
            }
            return 0;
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
    }


    /**
     * Carries the copied selection and the current folder UUID from upload() to the worker thread
     * as msg.obj.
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
     * Runs on the main looper and turns worker messages into listener calls. As an inner class,
     * its quit() calls resolve to UploadWorkerManager.quit(), and listener is the outer field as
     * it is at delivery time.
     */
    public class MainThreadHandler extends Handler {
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_PROGRESS_FAILED = 12;
        static final int MSG_FINISH = 2;
        static final int MSG_PRE_INIT = 22;
        static final int MSG_START = 231;
        static final int MSG_ERROR = 3;
        static final int MSG_FINISH_QUIT = 3;


        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS_SUCCESS:
                    if (listener != null) {
                        listener.onProgress();
                    }
                    break;
                case MSG_PROGRESS_FAILED:
                    if (listener != null) {
                        listener.onProgressFailed();
                    }
                    break;

                case MSG_PRE_INIT:
                    if (listener != null) {
                        listener.onPreInit();
                    }
                    break;
                case MSG_START:
                    if (listener != null) {
                        listener.onStart(msg.arg1);
                    }
                    break;
                // The worker is torn down before onFinish, so a listener that calls upload() from
                // onFinish gets a fresh thread and empty queues.
                case MSG_FINISH:
                    Log.d("wgg", "upload finish!!!!!!!!!!!!!!!!!");
                    quit();
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
                // Also tears the worker down; errorMsg is null when the error came from a 401
                // response.
                case MSG_ERROR:
                    quit();
                    String errorMsg = (String) msg.obj;
                    if (listener != null) {
                        listener.onError(errorMsg);
                    }
                    break;

            }
        }
    }

    /**
     * Called on the main thread in this order: onPreInit, then onStart, then onProgress or
     * onProgressFailed once per finished item, then onFinish or onError. onProgressFailed fires
     * only when an item is given up, not on each retry.
     */
    public interface OnUploadListener {
        void onPreInit();

        /**
         * totalCount is dataPool.size() when dispatch begins, i.e. the number of distinct UUIDs
         * queued.
         */
        void onStart(int totalCount);

        void onProgress();

        void onProgressFailed();

        void onError(String errorMsg);

        void onFinish();
    }
}
