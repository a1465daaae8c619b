/*
 * Uploads a batch of municipal facility points to the server, each read from the local database
 * along with its facility details and images. A call to upload queues the point ids to a handler
 * on a dedicated worker thread. That handler builds one entity per point, hands each to the thread
 * pool, and tracks the ids in waiting, in-flight, succeeded and failed lists that only that thread
 * touches. Pool jobs report back by posting success or error messages to the same worker handler,
 * which retries a point until it has failed three times. The worker forwards progress to a handler
 * on the main looper, which calls the listener and tears down the worker thread on finish or
 * error, so the next upload builds fresh handlers.
 */
package com.zaldalio.gpstoolbox.municipal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.municipal.model.CloudIdBody;
import com.zaldalio.gpstoolbox.municipal.model.RequestSaveMunicipal;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.worker.RunnableJob;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.newest.worker.Worker;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.utils.FileTools;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 管理市政设施的批量上传
 */
public class MunicipalUploadManager {
    /**
     * Single shared instance, created by getInstance; it keeps the context from the first call.
     */
    private static MunicipalUploadManager instance;
    private static final Object lock = new Object();

    /**
     * Used in init for the main looper and passed to the worker handler, which keeps its
     * application context.
     */
    private Context context;
    /**
     * Non-null while a batch may be running; quit sets it back to null, and that is what makes
     * init build a new thread and handlers.
     */
    private Worker workerThread;
    /**
     * Replaced by init together with workerThread; after quit the old handler ignores every
     * message, so it is not reused.
     */
    private WorkerHandler workerHandler;
    /**
     * Listener of the latest upload call; one manager serves all batches, so a new upload
     * redirects the callbacks of any batch still running.
     */
    private OnUploadListener listener;

    //工作线程Handler，负责上传
    public static class WorkerHandler extends Handler {
        /**
         * Codes only mean something to this handler; MSG_PRE_UPLOAD shares 231 with
         * MainThreadHandler.MSG_START without clashing, because each handler has its own queue.
         */
        static final int MSG_PRE_START = 241;
        static final int MSG_PRE_UPLOAD = 231;
        static final int MSG_PROGRESS_SUCCESS = 2;
        static final int MSG_PROGRESS_ERROR = 8;
        static final int MSG_RUN = 4;
        static final int MSG_RUNTIME_ERROR = 3232;
        /**
         * Set by quit; once true, handleMessage drops every message, including late results from
         * pool jobs, and nothing sets it back.
         */
        boolean mQuit;

        private Context context;
        /**
         * Entities keyed by the decimal string of the point id, e.g. point 42 under "42"; run
         * converts its Long keys the same way to look them up.
         */
        private Map<String, UploadDataEntity> dataPool;
        /**
         * Ids still waiting to be dispatched, in input order; failed points that may retry are
         * appended to the end.
         */
        private List<Long> dataPoolkeys;
        /**
         * Ids handed to the pool and not yet reported; a batch ends only when this list and
         * dataPoolkeys are both empty.
         */
        private List<Long> penddingKeys;  //上传中
        /**
         * Ids that gave up after their third failure or had no entity in dataPool.
         */
        private List<Long> failedKeys;
        private List<Long> successKeys;
        /**
         * Posts listener events to the main looper.
         */
        private MainThreadHandler mainThreadHandler;

        /**
         * Built by init on the worker looper; all list and map state here is then read and written
         * only from handleMessage on that thread.
         */
        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;

            this.dataPoolkeys = new ArrayList<>();
            this.dataPool = new HashMap<>();
            this.penddingKeys = new ArrayList<>();

            this.successKeys = new ArrayList<>();
            this.failedKeys = new ArrayList<>();
        }

        /**
         * Only raises the flag; queued messages stay in place unless the caller also removes them,
         * as the outer quit does.
         */
        public void quit() {
            mQuit = true;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mQuit) {
                return;
            }

            switch (msg.what) {
                // First step of a batch: tell the listener to prepare, then load the points
                // synchronously on this thread; preUpload posts MSG_PRE_START when done.
                case MSG_PRE_UPLOAD:
                    HandlerObj object = (HandlerObj) msg.obj;
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PRE_INIT);
                    preUpload(object.getEntities());
                    break;
                // Reports the size of dataPool, so duplicate input ids count once: ids 5, 5, 7
                // give a count of 2 even though three keys are queued.
                case MSG_PRE_START:
                    Message msg1 = Message.obtain();
                    msg1.what = MainThreadHandler.MSG_START;
                    msg1.arg1 = dataPool.size();//本次上传的总个数
                    mainThreadHandler.sendMessage(msg1);
                    sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_RUN:
                    run();
                    break;
                // A pool job succeeded; the batch ends when nothing is waiting or in flight,
                // otherwise another MSG_RUN picks up any retried ids.
                case MSG_PROGRESS_SUCCESS:
                    UploadDataEntity entity = (UploadDataEntity) msg.obj;
                    // The long id is boxed, so List.remove(Object) removes by value here, not by
                    // index.
                    penddingKeys.remove(entity.getPointId());
                    successKeys.add(entity.getPointId());  //添加到成功列表
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                    } else {
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // A pool job failed; the job raised the entity's failure count with onFailed
                // before posting this message.
                case MSG_PROGRESS_ERROR:
                    UploadDataEntity entity1 = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(entity1.getPointId());
                    if (entity1.isFailedFull()) {  //已达到最大失败次数，不再重试，放入失败列表
                        failedKeys.add(entity1.getPointId());
                        Message tempMsg = Message.obtain();
                        tempMsg.what = MainThreadHandler.MSG_PROGRESS_FAILED;
                        tempMsg.obj = entity1.getMsg();
                        mainThreadHandler.sendMessage(tempMsg);

                        // A final failure can also end the batch, e.g. when the other points
                        // already succeeded and this was the last one in flight.
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        }
                        return;
                    }
                    // Retry: the id goes to the back of the waiting list, so other waiting points
                    // are dispatched first.
                    dataPoolkeys.add(entity1.getPointId());
                    sendEmptyMessage(MSG_RUN);
                    break;
                // Posted by a pool job on a 401; quitting first makes this handler ignore any
                // results still arriving from other jobs.
                case MSG_RUNTIME_ERROR:
                    quit();
                    // The 401 path posts an empty message, so error is null there and the
                    // listener's onError receives null.
                    String error = (String) msg.obj;
                    dataPoolkeys.clear();
                    dataPool.clear();
                    penddingKeys.clear();
                    successKeys.clear();
                    failedKeys.clear();

                    Message tempMsg = Message.obtain();
                    tempMsg.what = MainThreadHandler.MSG_FINISH_QUIT;
                    tempMsg.obj = error;
                    mainThreadHandler.sendMessage(tempMsg);
                    break;
            }
        }

        /**
         * Takes the head of the waiting list, marks it in flight and starts its upload, then posts
         * MSG_RUN again. Repeated MSG_RUN messages therefore dispatch every waiting id to the pool
         * without waiting for any result. When the list is empty it just returns; finishing is
         * left to the progress messages.
         */
        private void run() {
            long uuid = 0;
            try {
                // remove(0) on an empty list throws, which serves as the empty-queue check.
                uuid = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;//数据队列已空
            }

            UploadDataEntity entity = dataPool.get(String.valueOf(uuid));
            // Only reachable if the keys and the map disagree; the id counts as failed and
            // dispatch resumes after 10 ms.
            if (entity == null) {
                Log.e("upload", "dataPool 不包含该UUID:" + uuid);
                failedKeys.add(uuid);  //无法定位，忽略
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }

            penddingKeys.add(uuid); //放到正在传数据队列
            // Every entity gets TYPE_CLIENT from its constructor and type has no setter, so this
            // test always passes here.
            if (entity.getType() == UploadDataEntity.TYPE_CLIENT) {
                uploadPoint(entity);
            }
            sendEmptyMessage(MSG_RUN); //执行下一条
        }

        /**
         * Resets all state left from an earlier batch, then reads each point from the database on
         * this thread and builds its entity. Keys and map are filled in local collections first
         * and copied in afterwards.
         */
        void preUpload(List<Long> points) {
            penddingKeys.clear();
            dataPoolkeys.clear();
            dataPool.clear();
            successKeys.clear();
            failedKeys.clear();
            List<Long> poolKeys = new ArrayList<>();
            Map<String, UploadDataEntity> poolMap = new HashMap<>();

            for (Long point : points) {
                TPoint tPoint = MunicipalDatabase.getInstance().pointDao().selectById(point);
                initPoint(tPoint, poolKeys, poolMap);
            }

            dataPoolkeys.addAll(poolKeys);
            dataPool.putAll(poolMap);
            Log.i("upload", String.format("添加到运行队列：keys=%d     maps=%d", dataPoolkeys.size(), dataPool.size()));
            sendEmptyMessage(MSG_PRE_START);
        }

        /**
         * Sends one point on a pool thread: reads its facility details, uploads its images, posts
         * the record, and reports the result as a message to the entity's workerHandler, so the
         * worker's lists change only on their own thread.
         */
        void uploadPoint(final UploadDataEntity uploadDataEntity) {
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity entity) {
                    Message message;
                    try {
                        TPoint tPoint = entity.getPoint();
                        MunicipalInfo info = MunicipalDatabase.getInstance().infoDao().selectByPointId(tPoint.getId());
                        RequestSaveMunicipal client = new RequestSaveMunicipal();
                        // The stored cloud id goes with the request; after a successful save it is
                        // replaced by the id the server returns.
                        client.setId(info.getCloudId());
                        client.setUser_id(UserManager.getInstance(context).getUserId());
                        client.setToken(UserManager.getInstance(context).getUserToken());
                        client.setLat(tPoint.getLat());
                        client.setLon(tPoint.getLon());
                        client.setAlt(tPoint.getAlt());
                        client.setAccuracy(tPoint.getAccuracy());
                        client.setTimestamp(tPoint.getLocalTime());
                        client.setSatellite_count(tPoint.getSatelliteCount());
                        client.setMarker_style(tPoint.getMarkerStyle());

                        client.setUnit(info.getUnit());
                        client.setRoad(info.getRoad());
                        client.setLocation_type(info.getLocationType());
                        client.setBearing(info.getBearing());
                        // The boolean is sent as 1 for true and 0 for false.
                        client.setBlind(info.isBlind() ? 1 : 0);
                        client.setArea_type(info.getAreaType());

                        client.setWell_type(info.getWellType());
                        client.setWell_property(info.getWellProperty());
                        client.setShape(info.getShape());
                        client.setSize(info.getSize());
                        client.setCount(info.getCount());
                        client.setHeight(info.getHeight());
                        client.setNet(info.getNet());
                        client.setMaterial(info.getMaterial());
                        client.setStandard(info.getStandard());
                        client.setGrade(info.getGrade());
                        client.setManufacturer(info.getManufacturer());
                        client.setDate(info.getDate());
                        client.setAscription(info.getAscription());

                        // When uploadImg is false, the imgs field is left unset and no images are
                        // sent.
                        if (entity.uploadImg) {
                            List<String> imgIds = new ArrayList<>();
                            String imgFileIds = info.getImgs();
                            // info.getImgs() holds paths or URLs separated by ';'; uploadImg fills
                            // imgIds with the server file ids.
                            boolean isUploadImg = uploadImg(entity.context, imgFileIds, imgIds);
                            if (!isUploadImg) { //图片未上传成功，取消本次上传
                                // Counts as one failed attempt, like the general failure path
                                // below; the point is retried until its third failure.
                                entity.onFailed();
                                entity.setMsg("图片上传失败");
                                message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = entity;
                                entity.workerHandler.sendMessage(message);
                                return;
                            }
                            // Joins ids with commas: ["12", "35"] gives "12,35"; if every image
                            // was skipped, the field is sent as an empty string.
                            String ids = "";
                            for (String id : imgIds) {
                                if (TextUtils.isEmpty(ids)) {
                                    ids = id;
                                } else {
                                    ids = ids + "," + id;
                                }
                            }
                            client.setImgs(ids);
                        }

                        RequestBody body = client.buildHttpBody();
                        // Blocking call on the pool thread; an IOException here lands in the catch
                        // below and counts as a failed attempt.
                        BaseRespBody<CloudIdBody> baseRespBody = HttpServiceManager.getInstance().getGpsToolServer()
                                .saveMunicipal(body).execute().body();
                        if (baseRespBody != null && baseRespBody.getCode() == 200) {
                            // The success message is posted before the server time and cloud id
                            // are written, so the listener can hear of success, or the batch
                            // finish, before the database update completes.
                            message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            message.obj = entity;
                            entity.workerHandler.sendMessage(message);
                            tPoint.setServerTime(System.currentTimeMillis());
                            if (baseRespBody.getData() != null) {
                                info.setCloudId(baseRespBody.getData().getId());
                                MunicipalDatabase.getInstance().infoDao().update(info);
                            }
                            MunicipalDatabase.getInstance().pointDao().update(tPoint);
                            return;
                        } else if (baseRespBody != null && baseRespBody.getCode() == 401) {
                            // Clears the session, flags it as expired and broadcasts
                            // LoginExprieEvent, then stops the whole batch, not just this point.
                            UserManager.getInstance(context).logout();  //登录过期
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            // No onFailed and no retry: MSG_RUNTIME_ERROR clears every list and
                            // ends the batch.
                            entity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                            return;
                        } else {
                            // Any other response code, or no body, is a failed attempt; the server
                            // message is kept for onProgressFailed.
                            Log.w("upload", String.format("uploadPoint 上传失败!! uuid=%d %s", uploadDataEntity.getPointId(),
                                    baseRespBody == null ? "null" : baseRespBody.getCode() + "---" + baseRespBody.getMsg()));
                            entity.setMsg(baseRespBody.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception from the lookups, the image step or the save call falls
                        // through to the failure path below; msg then keeps the value from an
                        // earlier attempt, or null.
                        Log.e("upload", "上传异常-----------------" + e.getMessage());
                    }
                    // Reached by every path that did not return: an unexpected response code or an
                    // exception.
                    entity.onFailed();
                    message = Message.obtain();
                    message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    message.obj = entity;
                    entity.workerHandler.sendMessage(message);
                }
            });
        }

        /**
         * Uploads each entry of the ';'-separated list and adds the server file id of each to out,
         * in order. Returns false only when a local image fails all three attempts or an
         * IOException occurs, which cancels the whole point. Skipped entries and failed URL
         * lookups do not fail it.
         */
        private boolean uploadImg(Context context, String imgs, List<String> out) {
            // No images means nothing to upload, so the point goes ahead.
            if (TextUtils.isEmpty(imgs)) {
                return true;
            }
            String[] list = imgs.split(";");
            for (String path : list) {
                try {
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }

                    if (path.startsWith("http://")) { //在线图片，无需上传，直接获取图片ID即可
                        GetFileIdByUrlReqBody urlReqBody = new GetFileIdByUrlReqBody();
                        urlReqBody.setUser_id(UserManager.getInstance(context).getUserId());
                        urlReqBody.setToken(UserManager.getInstance(context).getUserToken());
                        // Sends the path relative to the bucket by stripping the bucket prefix;
                        // URLs on other hosts are sent unchanged.
                        urlReqBody.setFile_url(path.replace("http://files-bucket.example/", ""));

                        RequestBody body = urlReqBody.buildHttpBody();
                        Response<BaseRespBody<IdBody>> response = HttpServiceManager.getInstance().getGpsToolServer().getMunicipalFileIdByUrl(body).execute();
                        BaseRespBody<IdBody> baseRespBody = response.body();
                        // A failed lookup or an id of 0 just leaves this image out; there is no
                        // retry.
                        if (baseRespBody != null && baseRespBody.getCode() == 200) {
                            int id = baseRespBody.getData().getId();
                            if (id != 0) {
                                out.add(String.valueOf(id));
                            }
                        }
                        continue;
                    }

                    // Resolves the entry to a local file path; entries that resolve to nothing or
                    // to a missing file are skipped without failing the point.
                    path = FileTools.getSiteImgPath(path);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }

                    Log.d("upload", " sub  upload ,file exist! path== " + path);
                    // Allows up to three attempts: requestCount reaches 3 after the third failed
                    // response, which ends the loop with isUploadImg false.
                    int requestCount = 0;
                    boolean isUploadImg;
                    while (true) { // 图片上传返回oss文件id
                        // All request parts are rebuilt on every attempt.
                        okhttp3.RequestBody user_id = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(context).getUserId());
                        okhttp3.RequestBody token = okhttp3.RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());
                        RequestBody fileRequestBody = okhttp3.RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        String fileName = file.getName();
                        // Keeps the extension and URL-encodes only the part before the last dot,
                        // e.g. "a b.jpg" becomes "a+b.jpg". A name with no dot makes substring
                        // throw, which the generic catch below turns into a skipped image.
                        String preFix = fileName.substring(0, fileName.lastIndexOf("."));
                        String posFix = fileName.substring(fileName.lastIndexOf("."));
                        MultipartBody.Part img = MultipartBody.Part.createFormData("file", URLEncoder.encode(preFix, "utf-8") + posFix, fileRequestBody);
                        Response<BaseRespBody<OssUpFileRespBody>> response = HttpServiceManager.getInstance().getGpsToolServer().saveMunicipalImage(user_id, token, img).execute();
                        BaseRespBody<OssUpFileRespBody> body = response.body();
                        if (body != null && body.getCode() == 200) {
                            out.add(body.getData().getFile_id()); //请求成功有上传返回id
                            isUploadImg = true;
                            break;
                        } else { //失败计数3次后无需继续尝试
                            isUploadImg = false;
                            requestCount++;
                            if (requestCount >= 3) {
                                break;
                            }
                        }
                    }

                    if (!isUploadImg) {
                        Log.w("upload", String.format("图片上传失败!!   %s", file.getName()));
                        return false;
                    }
                } catch (IOException e) {
                    // Network and encoding errors from execute or URLEncoder end the whole method
                    // with false, unlike other exceptions.
                    Log.wtf("upload", e);
                    return false;
                } catch (Exception e) {
                    // Any other exception while handling one image abandons that image without any
                    // retry and moves on to the next path. It does not make the method return
                    // false.
                    Log.wtf("upload", e);
                }
            }//for
            // Reached when every entry was uploaded, resolved or skipped.
            return true;
        }

        /**
         * Ties the entity to this handler and context so its pool job can post results back, then
         * queues its id and stores the entity under the string form of that id. A repeated id adds
         * a second key but overwrites the same map entry.
         */
        private void initPoint(TPoint tPoint, List<Long> dataKeys, Map<String, UploadDataEntity> maps) {
            UploadDataEntity dataEntity = new UploadDataEntity(tPoint);
            dataEntity.context = context;
            dataEntity.workerHandler = this;
            dataKeys.add(dataEntity.getPointId());
            maps.put(String.valueOf(dataEntity.getPointId()), dataEntity);
        }
    }

    /**
     * State for one point across its upload attempts; the same instance is dispatched again on
     * each retry, so failedTimes and msg carry over between attempts.
     */
    public static class UploadDataEntity {
        public static final int TYPE_CLIENT = 1;

        private TPoint point;
        private int type;
        private String msg;

        /**
         * Raised once per failed attempt by onFailed on a pool thread, and read by the worker
         * after the error message arrives.
         */
        private int failedTimes = 0;
        private boolean isSucceed = false;
        private boolean isSavedMainLine = false;
        private boolean isSavedLinePoint = false;

        public boolean uploadImg = true;
        /**
         * context and workerHandler are filled in by initPoint; pool jobs use them to reach user
         * data and to post results.
         */
        public Context context;
        public WorkerHandler workerHandler;

        /**
         * Every entity gets TYPE_CLIENT, the only type run uploads.
         */
        public UploadDataEntity(TPoint point) {
            this.point = point;
            this.type = TYPE_CLIENT;
        }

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

        /**
         * True from the third failed attempt on; the worker then stops retrying the point.
         */
        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            failedTimes = 0;
        }

        public int getType() {
            return type;
        }

        public TPoint getPoint() {
            return point;
        }

        public long getPointId() {
            return point.getId();
        }

        /**
         * Text passed to onProgressFailed when the point finally gives up.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Runs on the main looper, so every listener callback arrives on the main thread; as an inner
     * class it reads the manager's current listener and calls its quit.
     */
    public class MainThreadHandler extends Handler {
        /**
         * MSG_ERROR has the same value as MSG_FINISH_QUIT, so a message with either code is
         * handled by the MSG_FINISH_QUIT case.
         */
        static final int MSG_START = 231;
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_PROGRESS_FAILED = 12;
        static final int MSG_FINISH = 2;
        static final int MSG_ERROR = 3;
        static final int MSG_PRE_INIT = 22;
        static final int MSG_FINISH_QUIT = 3;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRE_INIT:
                    if (listener != null) {
                        listener.onPreInit();
                    }
                    break;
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
                // Tears down the worker thread before notifying, so the listener may start a new
                // upload from onFinish and get fresh handlers.
                case MSG_FINISH:
                    Log.d("upload", "upload finish!!!!!!!!!!!!!!!!!");
                    quit();
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
                // Reached after a 401; teardown happens the same way as on finish, then onError is
                // called.
                case MSG_FINISH_QUIT:
                    quit();
                    String error = (String) msg.obj;
                    if (listener != null) {
                        listener.onError(error);
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks arrive on the main thread in this order: onPreInit, onStart with the point count,
     * one onProgress or onProgressFailed per finished point, then onFinish, or onError if the
     * batch stops early.
     */
    public interface OnUploadListener {
        void onPreInit();

        void onStart(int count);

        void onProgress();

        void onProgressFailed(String msg);

        void onFinish();

        void onError(String error);
    }

    private MunicipalUploadManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation under lock; the context from the first call is kept and later ones
     * are ignored.
     */
    public static MunicipalUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MunicipalUploadManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Builds the upload thread and both handlers only when no worker thread exists; otherwise the
     * existing handler is reused for the new batch.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("uploadThread");  //独立上传线程
            MainThreadHandler mainThreadHandler = new MainThreadHandler(context.getMainLooper());
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainThreadHandler);
        }
    }

    /**
     * Stops the worker handler, drops its queued messages and releases the thread; nulling
     * workerThread lets the next init start over. Called by MainThreadHandler when a batch
     * finishes or stops.
     */
    void quit() {
        if (workerHandler != null) {
            workerHandler.quit();
            workerHandler.removeCallbacksAndMessages(null);
        }

        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        ThreadPool.clear();
    }

    /**
     * Returns false and does nothing for a null or empty collection; otherwise queues the batch
     * and returns true at once, before any point is loaded.
     */
    public boolean upload(Collection<Long> points, OnUploadListener listener) {
        if (points == null || points.isEmpty()) {
            return false;
        }
        // Copied so later changes to the caller's collection do not reach the worker thread.
        List<Long> oldList = new ArrayList<>(points);
        this.listener = listener;

        init();
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_PRE_UPLOAD;
        HandlerObj object = new HandlerObj(oldList);
        message.obj = object;

        workerHandler.sendMessage(message);
        return true;
    }

    /**
     * Carries the id list as the Message obj of MSG_PRE_UPLOAD.
     */
    public class HandlerObj {
        private List<Long> entities;

        public HandlerObj(List<Long> entities) {
            this.entities = entities;
        }

        public List<Long> getEntities() {
            return entities;
        }
    }
}
