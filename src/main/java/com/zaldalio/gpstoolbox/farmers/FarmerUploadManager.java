/*
 * Uploads a batch of stored survey points and their farmer records to the server, and reports
 * progress to an OnUploadListener on the main thread. upload() hands the point ids to a
 * WorkerHandler running on its own looper thread, which loads each point, queues it as an
 * UploadDataEntity and launches one ThreadPool job per queued point. Each job builds a request
 * from the point and its matching client, check, individual or company row, uploads that record's
 * images first, makes a blocking HTTP call and posts success or error back to the WorkerHandler.
 * The WorkerHandler keeps the queue, pending, success and failed lists on its own thread, retries
 * a point until its third failure and forwards progress to MainThreadHandler. MainThreadHandler
 * calls the listener and shuts the worker down through FarmerUploadManager.quit().
 */
package com.zaldalio.gpstoolbox.farmers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckSaveReq;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientReq;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityValues;
import com.zaldalio.gpstoolbox.bankpower.beans.RequestBankCompanySave;
import com.zaldalio.gpstoolbox.bankpower.beans.RequestBankIndividualSave;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCheck;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCompany;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;
import com.zaldalio.gpstoolbox.farmers.db.FarmerIndividual;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 上传管理器
 */
public class FarmerUploadManager {
    /**
     * Process-wide instance; it keeps the Context from the first getInstance call, and the
     * argument of any later call is ignored.
     */
    private static FarmerUploadManager instance;
    /**
     * Monitor for the double-checked creation in getInstance.
     */
    private static final Object lock = new Object();

    /**
     * Looper thread that WorkerHandler runs on; null before init() and after quit(), and init()
     * uses that null to decide whether to build a fresh thread and handler pair.
     */
    private Worker workerThread;
    /**
     * Used for the main looper in init() and handed to WorkerHandler, which keeps only the
     * application context.
     */
    private Context context;
    /**
     * Receives the callbacks MainThreadHandler forwards; replaced on every upload() call, so only
     * the latest caller's listener hears about the running batch.
     */
    private OnUploadListener listener;
    /**
     * Handler bound to workerThread's looper; quit() only flags it, and init() replaces it once
     * the thread has been cleared.
     */
    private WorkerHandler workerHandler;

    private FarmerUploadManager(Context context) {
        this.context = context;
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check, made under
     * the lock, stops two racing threads from each building one.
     */
    public static FarmerUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FarmerUploadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the worker thread and both handlers only when no thread exists; otherwise it does
     * nothing, so a batch started while another is still running shares the same handler and
     * lists.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("uploadThread");
            // Listener callbacks must reach the UI thread, so this handler is built on the
            // context's main looper and passed to the worker handler, which posts to it.
            MainThreadHandler mainHandler = new MainThreadHandler(context.getMainLooper());
            // The worker handler runs on the new thread's looper, so all its list bookkeeping
            // happens one message at a time on that thread.
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainHandler);
        }
    }

    /**
     * Stops the current batch: the handler is flagged so it drops every later message, including
     * results that pool jobs still post, and the thread is quit and nulled so the next upload()
     * builds a new pair.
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
     * Returns false and does nothing when there are no ids. Otherwise it only posts the start
     * message and returns true at once; loading and uploading happen later on the worker thread,
     * and results arrive through the listener.
     */
    public boolean upload(Collection<Long> pointIds, OnUploadListener listener) {
        if (pointIds == null || pointIds.isEmpty()) {
            return false;
        }
        // Copies the ids so later changes to the caller's collection don't reach the worker; a
        // List argument holding an id twice keeps both copies here.
        List<Long> dataPoolkeys = new ArrayList<>(pointIds);
        // Set before the start message is posted, so every callback of this batch goes to this
        // listener.
        this.listener = listener;
        // After an earlier batch finished, quit() has cleared workerThread, so this builds a new
        // thread and handler.
        init();
        Message msg = Message.obtain();
        msg.what = WorkerHandler.MSG_PRE_UPLOAD;
        // The id list travels to the worker thread inside HandlerObj as msg.obj.
        HandlerObj handlerObj = new HandlerObj(dataPoolkeys);
        msg.obj = handlerObj;
        workerHandler.sendMessage(msg);
        return true;
    }

    /** 上传回调 */
    public interface OnUploadListener {

        /** 准备初始化数据 */
        void onPreInit();

        /** 数据初始化完成,会提示客户总共上传多少个点。 */
        void onStart(int total);

        /**
         * 上传进度监听。每成功上传1个点，进度更新一次。
         */
        void onProgress();

        /**
         * 上传失败进度监听。某个点达到最大失败次数后，进度更新一次。
         */
        void onProgressFailed();

        /**
         * 上传最终结果。该回调会在所有上传任务执行完毕（全部成功或失败）之后调用。
         */
        void onFinish();

        /**
         * Called when a run is aborted; on the 401 path the message carries no text, so msg
         * arrives as null.
         */
        void onError(String msg);
    }

    /**
     * Carrier for the id list inside the MSG_PRE_UPLOAD message.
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

    /**
     * description: 上传work Handler
     */
    public static class WorkerHandler extends Handler {
        //准备开始
        static final int MSG_PRE_UPLOAD = 231;
        //准备完成
        static final int MSG_PRE_START = 241;
        //处理下一个
        static final int MSG_RUN = 4;
        //上传成功
        static final int MSG_PROGRESS_SUCCESS = 2;
        //上传失败
        static final int MSG_PROGRESS_ERROR = 8;
        //运行时错误
        static final int MSG_RUNTIME_ERROR = 3232;
        //上下文
        private Context context;
        //标识上传已终止
        boolean mQuit;
        //缓存keys
        private List<Long> dataPoolkeys;
        //缓存map
        private Map<String, UploadDataEntity> dataPool;

        //正在上传的uuid列表
        private List<Long> penddingKeys;
        //成功的uuid列表
        private List<Long> successKeys;
        //失败的uuid列表
        private List<Long> failedKeys;
        //主Handler
        private MainThreadHandler mainThreadHandler;


        /**
         * Starts with an empty queue, pool and status lists, and keeps the application context so
         * the handler doesn't hold on to the caller's context.
         */
        public WorkerHandler(Looper looper, Context context, MainThreadHandler handler) {
            super(looper);
            this.context=context.getApplicationContext();
            this.mainThreadHandler = handler;
            // FIFO of ids waiting to run; retried points are appended to its end.
            dataPoolkeys = new ArrayList<>();
            dataPool = new HashMap<>();
            penddingKeys = new ArrayList<>();
            successKeys = new ArrayList<>();
            failedKeys = new ArrayList<>();
        }

        /**
         * Only sets the flag checked at the top of handleMessage; queued messages stay queued and
         * jobs already handed to ThreadPool keep running.
         */
        public void quit() {
            this.mQuit = true;
        }

        /**
         * Runs serially on the worker looper, so the queue, pool and status lists are only touched
         * from this one thread; the pool jobs never modify them and report only through messages.
         */
        @Override
        public void handleMessage(Message msg) {
            // Once quit, every message is dropped, so late results from jobs of a finished or
            // aborted batch change nothing.
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                case MSG_PRE_UPLOAD:
                    HandlerObj obj = (HandlerObj) msg.obj;
                    // The main thread is told before preUpload blocks this thread on database
                    // reads, so onPreInit comes before the points are loaded.
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PRE_INIT);
                    preUpload(obj.getEntities());
                    break;
                case MSG_PRE_START:
                    Message cmsg = Message.obtain();
                    // 231 is the value MainThreadHandler reads as MSG_START, so this becomes
                    // onStart with arg1 as the total. The total is the pool size, which counts
                    // distinct ids: ids [5, 5, 7] queue three keys but report a total of 2.
                    cmsg.what = MSG_PRE_UPLOAD;
                    cmsg.arg1 = dataPool.size();
                    mainThreadHandler.sendMessage(cmsg);
                    // Starts draining the queue.
                    sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_RUN:
                    run();
                    break;
                // Posted by an upload job when the response code is 401; it aborts the whole batch
                // instead of counting a failure.
                case MSG_RUNTIME_ERROR:
                    // This handler's own quit(): sets mQuit, so results from other jobs still in
                    // flight are dropped.
                    quit();
                    // Null when the message came from the 401 branch, which posts it with
                    // sendEmptyMessage.
                    String errMsg = (String) msg.obj;
                    //清空数据
                    dataPoolkeys.clear();
                    dataPool.clear();
                    penddingKeys.clear();
                    successKeys.clear();
                    failedKeys.clear();
                    //告知mainHandler上传终止
                    Message rmsg = Message.obtain();
                    // MainThreadHandler turns this into onError and then stops the worker thread.
                    rmsg.what = MainThreadHandler.MSG_FINISH_QUIT;
                    rmsg.obj = errMsg;
                    mainThreadHandler.sendMessage(rmsg);
                    break;
                // One job finished: the point moves from pending to success, and the listener gets
                // onProgress.
                case MSG_PROGRESS_SUCCESS:
                    UploadDataEntity tsobj = (UploadDataEntity) msg.obj;
                    long tspointId = tsobj.getPointId();
                    //添加到成功列表
                    penddingKeys.remove(tspointId);
                    successKeys.add(tspointId);
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    //判断是否还有需要运行，如果没有下一条，终止上传。否则继续运行。
                    if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                        // The batch ends only when nothing is queued and no job is in flight. With
                        // three points launched, for example, the first two successes leave
                        // pending non-empty, and only the third posts MSG_FINISH.
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                    } else {
                        // Otherwise kicks run(), which returns at once if the queue is already
                        // empty and jobs are merely still in flight.
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                // A failed attempt; the job raised the entity's failure count before posting this
                // message.
                case MSG_PROGRESS_ERROR:
                    UploadDataEntity obj_error = (UploadDataEntity) msg.obj;
                    long pointId = obj_error.getPointId();
                    //从正在上传列表移除
                    penddingKeys.remove(pointId);
                    //判断
                    if (obj_error.isFailedFull()) {//已经达到上传失败最大次数，所有失败数+1
                        // Third failure: the point is given up and counted once as failed.
                        failedKeys.add(obj_error.getPointId());
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_FAILED);
                        //判断是否还有线程正在运行，如果没有，上传结束。
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            // Same end check as the success branch; if other jobs are still
                            // pending, their own results end the batch later.
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        }
                    } else {//尝试继续上传,添加到队列中。
                        // Fewer than three failures: the same entity goes to the back of the
                        // queue, so its count carries over. Counts go 1, 2, then 3, giving a point
                        // at most three attempts.
                        dataPoolkeys.add(obj_error.getPointId());
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
            }
        }

        /**
         * Takes the next queued point, launches its upload on ThreadPool, then posts MSG_RUN
         * again. Each MSG_RUN launches one point, so all queued points end up in flight together
         * rather than one after another. The chain stops when the queue is empty.
         */
        private void run() {
            long pointId;
            try {
                // remove(0) throws on an empty list; catching that is how an empty queue is
                // detected, and run() then returns without re-posting.
                pointId = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            // The pool is keyed by the id's string form, matching initPoint.
            UploadDataEntity uploadDataEntity = dataPool.get(String.valueOf(pointId));
            // A key with no entity is recorded as failed without any listener callback, and the
            // chain continues after a 10 ms delay.
            if (uploadDataEntity == null) {
                Log.e("wgg", "dataPool 不包含该UUID:" + pointId);
                failedKeys.add(pointId);
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            //添加到正在运行的列表
            penddingKeys.add(pointId);
            //开始执行上传
            int uploadType = uploadDataEntity.getType();
            // Dispatches on the type fixed when the entity was built; a type of 0, from a point
            // type outside 1 to 4, matches no case and starts no job.
            switch (uploadType) {
                case UploadDataEntity.TYPE_CLIENT:
                    uploadClient(uploadDataEntity);
                    break;
                case UploadDataEntity.TYPE_CHECK:
                    uploadCheck(uploadDataEntity);
                    break;
                case UploadDataEntity.TYPE_INDIVIDUAL:
                    uploadIndividual(uploadDataEntity);
                    break;
                case UploadDataEntity.TYPE_COMPANY:
                    uploadCompany(uploadDataEntity);
                    break;
            }
            // Re-posting instead of looping here lets result messages already queued on this
            // looper be handled between launches.
            sendEmptyMessage(MSG_RUN);
        }

        /**
         * 准备要上传的数据，放入运行队列后开始上传。
         *
         * @param pointIds 操作的 任务测量点 key.
         */
        void preUpload(List<Long> pointIds) {
            //初始化运行数据
            penddingKeys.clear();
            // Resets all batch state, so anything still queued or pending from an earlier batch on
            // this handler is discarded.
            dataPoolkeys.clear();
            dataPool.clear();
            successKeys.clear();
            failedKeys.clear();
            // New keys and entities are built in local collections and added to the live queue and
            // pool only after every point has been loaded.
            List<Long> outListKye = new ArrayList<>();
            Map<String, UploadDataEntity> outMapKeyValue = new HashMap<>();
            TPoint point;
            for (Long pointId : pointIds) {
                // Point rows are read one at a time on this worker thread, keeping database access
                // off the main thread.
                point = FarmerDatabase.getInstance(context).pointDao().selectById(pointId);
                initPoint(point, outListKye, outMapKeyValue);
            }
            dataPoolkeys.addAll(outListKye);
            dataPool.putAll(outMapKeyValue);
            Log.i("wgg", String.format("添加到运行队列：keys=%d     maps=%d", dataPoolkeys.size(), dataPool.size()));
            // Queued behind the current message, so onStart is reported only after the whole pool
            // is built.
            sendEmptyMessage(MSG_PRE_START);
        }

        /**
         * 上传精准农户贷款信息
         */
        void uploadClient(final UploadDataEntity uploadDataEntity) {
            // The request runs on a ThreadPool thread because call.execute() blocks, which leaves
            // the worker looper free to handle results. The job reads only the entity and the
            // database and reports solely through messages to entity.workerHandler.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        TPoint point = entity.getPoint();
                        // Loan details come from the client row tied to this point's id; the point
                        // itself supplies only position, accuracy and marker style.
                        FarmerClient client = FarmerDatabase.getInstance(context).clientDao().selectByPointId(point.getId());

                        ClientReq body = new ClientReq();
                        //公共参数
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());

                        body.setEthnic(client.getNation());
                        //村id
                        body.setCompany_id(client.getTownId());
                        body.setEducation(client.getEducation());
                        body.setMarriage(client.getMarriage());
                        body.setLat(point.getLat());
                        body.setLon(point.getLon());
                        body.setAlt(point.getAlt());
                        body.setMobile(client.getTelephone());
                        body.setLoan(client.getLoan());
                        body.setGuarantee(client.getGuarantee());
                        body.setPlanting_income(client.getPlantIncome());
                        body.setFarming_income(client.getFarmingIncome());
                        body.setLabor_income(client.getLaborIncome());
                        body.setOther_income(client.getOtherIncome());
                        body.setAccuracy(point.getAccuracy());
                        body.setMarkerStyle(point.getMarkerStyle());
                        //土地面积
                        body.setFarmland_area(client.getFarmlandArea());
                        //合同面积
                        body.setContract_area(client.getContractArea());
                        //备注
                        body.setDesc(client.getDesc());
                        //耕种类型
                        body.setFarming_type_num(client.getFarming());
                        //授信额度
                        body.setOuota(client.getOuota());
                        //评定等级
                        body.setRating(client.getRating());
                        //经营性收入
                        body.setBusiness_income(client.getBusinessIncome());
                        // Boolean flags are sent as 1 or 0.
                        body.setIs_adult(client.isChileAdult() ? 1 : 0);
                        body.setIs_self_employed(client.isIndividual() ? 1 : 0);
                        body.setLive(client.getLivingState());
                        body.setManagement_type(client.getBusinessType());
                        body.setBusiness_number(client.getBusinessNumber());
                        body.setBusiness_address(client.getBusinessAddress());
                        body.setBusiness_scale(client.getBusinessScale());
                        body.setFirst_half_subsidy(client.getSubsidy());
                        body.setNet_profit(client.getProfit());
                        body.setNext_year(client.getNextInvest());
                        body.setTotal_assets(client.getFamilyAssets());
                        body.setOther_assets(client.getOtherAssets());

                        // Asset entries are a fixed list of eight, typed 0 to 7 in the order built
                        // below, each pairing a quantity or area given as text with its value.
                        List<EntityValues> valuesList = new ArrayList<>();
                        EntityValues values;
                        values = new EntityValues();
                        // Areas and counts are turned into text with String.valueOf, while the
                        // vehicle and real-estate entries at types 6 and 7 are passed as stored.
                        values.setType(0);
                        //农村房屋面积
                        values.setData(String.valueOf(client.getRuralHouseArea()));
                        //农村房屋价值
                        values.setValue(client.getRuralHousePrice());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(1);
                        //商品房面积
                        values.setData(String.valueOf(client.getCommodityHouseArea()));
                        //商品房价值
                        values.setValue(client.getCommodityHousePrice());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(2);
                        //商铺面积
                        values.setData(String.valueOf(client.getCommercialHouseArea()));
                        //商铺价值
                        values.setValue(client.getCommercialHousePrice());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(3);
                        //农用车数量
                        values.setData(String.valueOf(client.getAgriCarQuantity()));
                        //农用车价值
                        values.setValue(client.getAgriCarPirce());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(4);
                        //汽车数量
                        values.setData(String.valueOf(client.getCarQuantity()));
                        //汽车价值
                        values.setValue(client.getCarPrice());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(5);
                        //农业机械数量
                        values.setData(String.valueOf(client.getAgriMachineryQuantity()));
                        //农业机械价值
                        values.setValue(client.getAgriMachineryPrice());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(6);
                        //车辆
                        values.setData(client.getVehicle());
                        //车辆价值
                        values.setValue(client.getVehicleValue());
                        valuesList.add(values);
                        values = new EntityValues();
                        values.setType(7);
                        //房地产
                        values.setData(client.getRealEstate());
                        //房地产价值
                        values.setValue(client.getRealEstateValue());
                        valuesList.add(values);
                        body.setValues(valuesList);

                        // The people list puts the client first with ship -2, then the mate with
                        // -1 only when a mate name is present, then each family member with their
                        // own kinship id.
                        List<EntityInfo> listInfos = new ArrayList<>();
                        EntityInfo info;
                        info = new EntityInfo();
                        //地址
                        info.setAddress(client.getAddress());
                        //身份证号码
                        info.setCard_id(client.getCardId());
                        //所在资源村id
                        info.setCommittee(client.getCountry());
                        //姓名
                        info.setName(client.getName());
                        //农户证号
                        info.setNumber(client.getNumber());
                        // -2 marks the main person in this list.
                        info.setShip(-2);
                        listInfos.add(info);

                        //主要成员
                        if (!TextUtils.isEmpty(client.getMateName())) {
                            info = new EntityInfo();
                            info.setAddress(client.getAddress());
                            info.setCard_id(client.getMateCardId());
                            info.setCommittee(client.getCountry());
                            info.setName(client.getMateName());
                            info.setNumber(client.getNumber());
                            // -1 marks the mate; the entry reuses the client's address, village
                            // and number.
                            info.setShip(-1);
                            listInfos.add(info);
                        }

                        //其他家庭成员
                        List<FarmerFamilyMember> familyMemberList = FarmerDatabase.getInstance(context).familyMemberDao().selectByClientId(client.getId(),1);
                        // A null result simply adds no members.
                        if (familyMemberList != null) {
                            for (FarmerFamilyMember familyMember : familyMemberList) {
                                info = new EntityInfo();
                                info.setAddress(client.getAddress());
                                info.setCard_id(familyMember.getCardId());
                                info.setCommittee(client.getCountry());
                                info.setName(familyMember.getName());
                                info.setNumber(client.getNumber());
                                info.setShip(familyMember.getKinshipId());
                                listInfos.add(info);
                            }
                        }
                        body.setInfos(listInfos);

                        //上传图片
                        if (entity.uploadImg) {
                            List<String> fileStrings = new ArrayList<>();
                            // Images go up before the record so their server ids can be sent with
                            // it; a false result counts as one failed attempt of the whole point,
                            // and no record request is made.
                            boolean isImgUpload = uploadImg(entity.context, client.getImgs(), fileStrings);
                            if (!isImgUpload) {//图片上传失败
                                //失败次数+1
                                entity.onFailed();
                                Message msg = Message.obtain();
                                msg.what = MSG_PROGRESS_ERROR;
                                msg.obj = entity;
                                entity.workerHandler.sendMessage(msg);
                                return;
                            }
                            //将图片id拼接起来
                            String fileIdsStr = "";
                            // Joins the ids with commas: ["12", "34", "56"] gives "12,34,56", and
                            // an empty list leaves an empty string.
                            for (String id : fileStrings) {
                                if (TextUtils.isEmpty(fileIdsStr)) {
                                    fileIdsStr = id;
                                    continue;
                                }
                                fileIdsStr = fileIdsStr + "," + id;
                            }
                            body.setImgs(fileIdsStr);
                        }
                        // The request bean builds its own HTTP body; execute() then blocks this
                        // pool thread until the server answers.
                        RequestBody requestBody = body.buildHttpBody();
                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveFarmerClient(requestBody);
                        // A network failure throws here, and the catch below turns it into one
                        // failed attempt.
                        Response<BaseRespBody> response = call.execute();
                        BaseRespBody respBody = response.body();
                        // 上传成功处理
                        if (respBody != null && respBody.getCode() == 200) {
                            // Success is judged by the code in the response body; a missing body
                            // falls through to the failure handling.
                            Message msg = Message.obtain();
                            msg.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            msg.obj = entity;
                            entity.workerHandler.sendMessage(msg);
                            // After the success message, stores the upload time on the point and
                            // saves it.
                            point.setServerTime(System.currentTimeMillis());
                            FarmerDatabase.getInstance(context).save(point);
                            return;
                        }
                        // A 401 code means the login has expired: the user is logged out, the
                        // expiry flag is set, a LoginExprieEvent is broadcast and the whole batch
                        // aborts.
                        if (respBody != null && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);//过期
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(WorkerHandler.MSG_RUNTIME_ERROR);
                            return;
                        }
                        // Any other code falls through to the shared failure handling below.
                        Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), respBody == null ? "null" : (respBody.getCode() + "---" + respBody.getMsg())));
                    } catch (Exception e) {
                        // Exceptions, such as a null row coming back from the database, also end
                        // as one failed attempt.
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                    }
                    //失败次数+1
                    entity.onFailed();
                    // Every path that neither succeeded nor hit 401 ends here, with the count
                    // already raised, so handleMessage's isFailedFull check includes this attempt.
                    Message msg = Message.obtain();
                    msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    msg.obj = entity;
                    entity.workerHandler.sendMessage(msg);
                }
            });
        }

        /**
         * 上传农民个人贷款点位
         */
        void uploadIndividual(final UploadDataEntity uploadDataEntity) {
            // Same flow as uploadClient, built from the individual row: position fields, business
            // and income details, two asset entries and up to two people, then images, the
            // blocking save call and the same success, 401 and failure handling.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        TPoint point = entity.getPoint();
                        FarmerIndividual individual = FarmerDatabase.getInstance(context).individualDao().selectByPointId(point.getId());

                        RequestBankIndividualSave body = new RequestBankIndividualSave();
                        //公共参数
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());

                        body.setLat(point.getLat());
                        body.setLon(point.getLon());
                        body.setAlt(point.getAlt());
                        body.setAccuracy(point.getAccuracy());
                        body.setMarkerStyle(point.getMarkerStyle());
                        body.setMarriage(individual.getMarriage());
                        body.setMobile(individual.getPhone());
                        body.setIs_adult(individual.isChileAdult() ? 1 : 0);
                        body.setLive(individual.getLivingState());
                        body.setIs_self_employed(individual.isIndividual() ? 1 : 0);
                        body.setBusiness_name(individual.getUnitName());
                        body.setNumber(individual.getUnitCode());
                        body.setCategory(individual.getUnitType());
                        body.setAddress(individual.getUnitAddress());
                        body.setHouse_status(individual.getUnitHouse());
                        body.setEmployees(individual.getUnitStaff());
                        body.setTotal_income(individual.getUnitIncome());
                        body.setWorking_years(individual.getUnitTime());
                        body.setOther_income(individual.getOtherIncome());
                        body.setFunding_needs(individual.getCreditInfo());
                        body.setUse(individual.getUse());
                        body.setAsd(individual.getRepayment());
                        body.setTotal_assets(individual.getFamilyAssets());
                        body.setOuota(individual.getQuota());
                        body.setOther_assets(individual.getOtherAssets());
                        body.setInventory(individual.getInventory());
                        body.setDesc(individual.getDesc());
                        body.setRating(individual.getRating());
                        body.setCustomer_category(individual.getClientType());

                        // Two asset entries here: type 0 for real estate and type 1 for movables,
                        // each with its value.
                        List<EntityValues> valuesList = new ArrayList<>();
                        EntityValues values;
                        values = new EntityValues();
                        //房地产
                        values.setType(0);
                        values.setData(individual.getRealEstate());
                        //房地产价值
                        values.setValue(individual.getRealEstateValue());
                        valuesList.add(values);
                        values = new EntityValues();
                        //动产
                        values.setType(1);
                        values.setData(individual.getMovables());
                        //动产价值
                        values.setValue(individual.getMovablesValue());
                        valuesList.add(values);
                        body.setValues(valuesList);

                        // The main person with ship -2 and, when a mate name is set, the mate with
                        // -1; unlike the client upload, no family members and no number are added.
                        List<EntityInfo> listInfos = new ArrayList<>();
                        EntityInfo info;
                        info = new EntityInfo();
                        //地址
                        info.setAddress(individual.getAddress());
                        //身份证号码
                        info.setCard_id(individual.getCardId());
                        //所在资源村id
                        info.setCommittee(individual.getCommunity());
                        //姓名
                        info.setName(individual.getName());
                        info.setShip(-2);
                        listInfos.add(info);

                        //主要成员
                        if (!TextUtils.isEmpty(individual.getMateName())) {
                            info = new EntityInfo();
                            info.setAddress(individual.getAddress());
                            info.setCard_id(individual.getMateCardId());
                            info.setCommittee(individual.getCommunity());
                            info.setName(individual.getMateName());
                            info.setShip(-1);
                            listInfos.add(info);
                        }

                        body.setInfos(listInfos);

                        //上传图片
                        if (entity.uploadImg) {
                            List<String> fileStrings = new ArrayList<>();
                            boolean isImgUpload = uploadImg(entity.context, individual.getImgs(), fileStrings);
                            if (!isImgUpload) {//图片上传失败
                                //失败次数+1
                                entity.onFailed();
                                Message msg = Message.obtain();
                                msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                msg.obj = entity;
                                entity.workerHandler.sendMessage(msg);
                                return;
                            }
                            //将图片id拼接起来
                            String fileIdsStr = "";
                            for (String id : fileStrings) {
                                if (TextUtils.isEmpty(fileIdsStr)) {
                                    fileIdsStr = id;
                                    continue;
                                }
                                fileIdsStr = fileIdsStr + "," + id;
                            }
                            body.setImgs(fileIdsStr);
                        }
                        RequestBody requestBody = body.buildHttpBody();
                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveFarmerIndividual(requestBody);
                        Response<BaseRespBody> response = call.execute();
                        BaseRespBody respBody = response.body();
                        // 上传成功处理
                        if (respBody != null && respBody.getCode() == 200) {
                            Message msg = Message.obtain();
                            msg.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            msg.obj = entity;
                            entity.workerHandler.sendMessage(msg);
                            point.setServerTime(System.currentTimeMillis());
                            FarmerDatabase.getInstance(context).save(point);
                            return;
                        }
                        if (respBody != null && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);//过期
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(WorkerHandler.MSG_RUNTIME_ERROR);
                            return;
                        }
                        Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), respBody == null ? "null" : (respBody.getCode() + "---" + respBody.getMsg())));
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                    }
                    //失败次数+1
                    entity.onFailed();
                    Message msg = Message.obtain();
                    msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    msg.obj = entity;
                    entity.workerHandler.sendMessage(msg);
                }
            });
        }

        /**
         * 上传农民企业贷款点
         */
        void uploadCompany(final UploadDataEntity uploadDataEntity) {
            // Same flow as uploadClient, built from the company row: registration, account, income
            // and asset fields, two asset entries and the company's key people, then images, the
            // blocking save call and the same success, 401 and failure handling.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        TPoint point = entity.getPoint();
                        FarmerCompany company = FarmerDatabase.getInstance(context).companyDao().selectByPointId(point.getId());

                        RequestBankCompanySave body = new RequestBankCompanySave();
                        //公共参数
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());

                        body.setLat(point.getLat());
                        body.setLon(point.getLon());
                        body.setAlt(point.getAlt());
                        body.setAccuracy(point.getAccuracy());
                        body.setMarkerStyle(point.getMarkerStyle());

                        body.setName(company.getCompanyName());
                        body.setCategory(company.getCompanyType());
                        body.setNumber(company.getCompanyCode());
                        body.setIndustry(company.getIndustry());
                        body.setRegister_address(company.getCompanyAddress());
                        body.setIs_account(company.isCreateAccount() ? 1 : 0);
                        body.setAccount(company.getAccount());
                        body.setUsername(company.getAccountName());
                        body.setBank(company.getCreateBank());
                        body.setEstablished(company.getCreateTime());
                        body.setActual_address(company.getBusinessAddress());
                        body.setHouse_status(company.getCompanyHouse());
                        body.setEmployees(company.getStaff());
                        body.setMain(company.getBusinessInfo());
                        body.setMain_income(company.getBusinessIncome());
                        body.setTotal_income(company.getIncome());
                        body.setAnnual_sales(company.getSalesIncome());
                        body.setTotal_assets(company.getAssets());
                        body.setErxternal_financing(company.getFinancing());
                        body.setExternal_guarantee(company.getGuarantee());
                        body.setTax(company.getTaxes());
                        body.setOuota(company.getQuota());
                        body.setOther_assets(company.getOtherAssets());
                        body.setInventory(company.getInventory());
                        body.setDesc(company.getDesc());
                        body.setRating(company.getRating());
                        body.setFunding_needs(company.getCreditInfo());
                        body.setTel(company.getPhone());
                        body.setFinancial_manager(company.getFinanceName());

                        List<EntityValues> valuesList = new ArrayList<>();
                        EntityValues values;
                        values = new EntityValues();
                        //房地产
                        values.setType(0);
                        values.setData(company.getRealEstate());
                        //房地产价值
                        values.setValue(company.getRealEstateValue());
                        valuesList.add(values);
                        values = new EntityValues();
                        //动产
                        values.setType(1);
                        values.setData(company.getMovables());
                        //动产价值
                        values.setValue(company.getMovablesValue());
                        valuesList.add(values);
                        body.setValues(valuesList);

                        //企业主要信息
                        List<FarmerFamilyMember> familyMemberList = FarmerDatabase.getInstance(context).familyMemberDao().selectByClientId(company.getId(),4);
                        // With a null result setInfos is skipped entirely.
                        if (familyMemberList != null) {
                            List<EntityInfo> listInfos = new ArrayList<>();
                            EntityInfo info;
                            for (FarmerFamilyMember familyMember : familyMemberList) {
                                info = new EntityInfo();
                                //统一社会信用代码
                                info.setNumber(company.getCompanyCode());
                                info.setName(familyMember.getName());
                                info.setCard_id(familyMember.getCardId());
                                info.setShip(familyMember.getKinshipId());
                                info.setShip_1(familyMember.getKinship());
                                listInfos.add(info);
                            }
                            body.setInfos(listInfos);
                        }

                        //上传图片
                        if (entity.uploadImg) {
                            List<String> fileStrings = new ArrayList<>();
                            boolean isImgUpload = uploadImg(entity.context, company.getImgs(), fileStrings);
                            if (!isImgUpload) {//图片上传失败
                                //失败次数+1
                                entity.onFailed();
                                Message msg = Message.obtain();
                                msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                msg.obj = entity;
                                entity.workerHandler.sendMessage(msg);
                                return;
                            }
                            //将图片id拼接起来
                            String fileIdsStr = "";
                            for (String id : fileStrings) {
                                if (TextUtils.isEmpty(fileIdsStr)) {
                                    fileIdsStr = id;
                                    continue;
                                }
                                fileIdsStr = fileIdsStr + "," + id;
                            }
                            body.setImgs(fileIdsStr);
                        }
                        RequestBody requestBody = body.buildHttpBody();
                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveFarmerCompany(requestBody);
                        Response<BaseRespBody> response = call.execute();
                        BaseRespBody respBody = response.body();
                        // 上传成功处理
                        if (respBody != null && respBody.getCode() == 200) {
                            Message msg = Message.obtain();
                            msg.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            msg.obj = entity;
                            entity.workerHandler.sendMessage(msg);
                            point.setServerTime(System.currentTimeMillis());
                            FarmerDatabase.getInstance(context).save(point);
                            return;
                        }
                        if (respBody != null && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);//过期
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(WorkerHandler.MSG_RUNTIME_ERROR);
                            return;
                        }
                        Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), respBody == null ? "null" : (respBody.getCode() + "---" + respBody.getMsg())));
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                    }
                    //失败次数+1
                    entity.onFailed();
                    Message msg = Message.obtain();
                    msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    msg.obj = entity;
                    entity.workerHandler.sendMessage(msg);
                }
            });
        }

        /**
         * 上传尽调点
         */
        void uploadCheck(final UploadDataEntity uploadDataEntity) {
            // Uploads the check record tied to a point. Unlike the other three uploads, image ids
            // are sent as a list rather than a comma-joined string, and a successful response may
            // return a server id that is written back to the row.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity entity) {
                    try {
                        TPoint point = entity.getPoint();
                        FarmerCheck check = FarmerDatabase.getInstance(context).checkDao().selectByPointId(point.getId());
                        BankCheckSaveReq body = new BankCheckSaveReq();
                        //公共参数
                        body.setUser_id(UserManager.getInstance(entity.context).getUserId());
                        body.setToken(UserManager.getInstance(entity.context).getUserToken());

                        // Sends the server id stored after an earlier successful upload; it is
                        // filled from respBody below.
                        body.setId(check.getCloudId());
                        // point_id is taken from the check's client id, not from this point's own
                        // id.
                        body.setPoint_id(check.getClientId());
                        body.setLoan_amount(check.getCredit());
                        body.setDeadline(check.getTerm());
                        body.setLoan_balance(check.getBalance());
                        body.setOverdue_loan(check.getOverdue());
                        body.setAccumulated_interest(check.getInterest());
                        body.setGuaranty(check.getMortgage());
                        body.setMortgagor(check.getMortgageMan());
                        body.setLoan_purpose(check.getPurpose());
                        body.setBorrower_situation(check.getDetail());
                        body.setGuarantor_situation(check.getGuaranteeDetail());

                        //上传图片
                        if (entity.uploadImg) {
                            ArrayList<String> fileStrings = new ArrayList<>();
                            boolean isImgUpload = uploadImg(entity.context, check.getImgs(), fileStrings);
                            if (!isImgUpload) {//图片上传失败
                                //失败次数+1
                                entity.onFailed();
                                Message msg = Message.obtain();
                                msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                msg.obj = entity;
                                entity.workerHandler.sendMessage(msg);
                                return;
                            }
                            // Passes the id list itself instead of joining it.
                            body.setImgs(fileStrings);
                        }

                        RequestBody requestBody = body.buildHttpBody();
                        Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveFarmerCheck(requestBody);
                        Response<BaseRespBody<IdBody>> response = call.execute();
                        BaseRespBody<IdBody> respBody = response.body();
                        // 上传成功处理
                        if (respBody != null && respBody.getCode() == 200) {
                            Message msg = Message.obtain();
                            msg.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            msg.obj = entity;
                            entity.workerHandler.sendMessage(msg);
                            // The returned id is saved on the check row, so the next upload of
                            // this check sends it through setId.
                            IdBody cloudId = respBody.getData();
                            if (cloudId != null) {
                                check.setCloudId(cloudId.getId());
                                FarmerDatabase.getInstance(context).save(check);
                            }
                            point.setServerTime(System.currentTimeMillis());
                            FarmerDatabase.getInstance(context).save(point);
                            return;
                        }
                        if (respBody != null && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);//过期
                            EventBus.getDefault().post(new LoginExprieEvent());
                            entity.workerHandler.sendEmptyMessage(WorkerHandler.MSG_RUNTIME_ERROR);
                            return;
                        }
                        Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), respBody == null ? "null" : (respBody.getCode() + "---" + respBody.getMsg())));
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                    }
                    //失败次数+1
                    entity.onFailed();
                    Message msg = Message.obtain();
                    msg.what = WorkerHandler.MSG_PROGRESS_ERROR;
                    msg.obj = entity;
                    entity.workerHandler.sendMessage(msg);
                }
            });
        }

        /**
         * 农信项目上传图片
         *
         * @param imgs           以";"分隔的图片地址
         * @param outFileStrings 输出的图片id
         * @return 有本地图片重试3次仍上传失败或网络异常时返回false
         */
        private boolean uploadImg(Context context, String imgs, List<String> outFileStrings) {
            // An empty or null string counts as success with no ids added.
            if (TextUtils.isEmpty(imgs)) {
                return true;
            }
            // Entries are split on ';'; empty pieces, such as the one a trailing ';' produces, are
            // skipped below.
            String[] listImgs = imgs.split(";");
            for (String val : listImgs) {
                try {
                    if (!TextUtils.isEmpty(val)) {
                        // Entries already on the server are resolved to an id instead of being
                        // uploaded again; a non-200 answer or an id of 0 adds nothing and does not
                        // fail the step.
                        if (val.startsWith("http://")) {//图片id获取
                            GetFileIdByUrlReqBody getFileIdByUrlReqBody = new GetFileIdByUrlReqBody();
                            getFileIdByUrlReqBody.setUser_id(UserManager.getInstance(context).getUserId());
                            getFileIdByUrlReqBody.setToken(UserManager.getInstance(context).getUserToken());
                            // Strips the fixed prefix so the lookup receives the remaining path;
                            // an http URL with another prefix is sent unchanged.
                            getFileIdByUrlReqBody.setFile_url(val.replace("http://files.example/", ""));
                            RequestBody requestBody = getFileIdByUrlReqBody.buildHttpBody();
                            Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().getFarmerFinancialFileIdByUrl(requestBody);
                            Response<BaseRespBody<IdBody>> response = call.execute();
                            BaseRespBody<IdBody> body = response.body();
                            if (body != null && body.getCode() == 200) {
                                // A 200 answer without data throws here, and the generic catch
                                // treats that as a skipped entry.
                                int id = body.getData().getId();
                                if (id != 0) {
                                    outFileStrings.add(String.valueOf(id));
                                }
                            }
                            continue;
                        }
                        //上传图片
                        final String path = FileTools.getSiteImgPath(val);
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }
                        final File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                        Log.d("wgg", " sub  upload ,file exist! path== " + path);
                        // Counts failed attempts for this one file.
                        int reCount = 0;
                        while (true) {
                            // All multipart parts are rebuilt on every attempt.
                            RequestBody userId = okhttp3.RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserId() + "");
                            RequestBody token = okhttp3.RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());
                            RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("application/octet-stream"), file);
                            MultipartBody.Part body;
                            final String fileName = file.getName();
                            // Splits the name at its last dot and URL-encodes only the base, so "a
                            // b.jpg" is sent as "a+b.jpg". A name without a dot gives lastIndexOf
                            // -1, substring throws, and the generic catch skips that file.
                            String front = fileName.substring(0, fileName.lastIndexOf("."));
                            String ext = fileName.substring(fileName.lastIndexOf("."));
                            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(front, "utf-8") + ext, requestFile);

                            Call<BaseRespBody<OssUpFileRespBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveFarmerImage(userId, token, body);
                            Response<BaseRespBody<OssUpFileRespBody>> response = call.execute();
                            BaseRespBody<OssUpFileRespBody> body1 = response.body();
                            boolean isSuccess;
                            // Only a body code of 200 counts, and the returned file id is
                            // collected for the record.
                            if (body1 != null && body1.getCode() == 200) {
                                isSuccess = true;
                                outFileStrings.add(body1.getData().getFile_id());
                            } else {
                                // Trace: the first and second failures bring reCount to 1 and 2
                                // and retry; the third brings it to 3 and fails the step, so each
                                // file gets three attempts in all.
                                if (++reCount < 3) {
                                    continue;
                                } else {
                                    isSuccess = false;
                                }
                            }
                            if (!isSuccess) {
                                Log.w("wgg", String.format("图片上传失败!!   %s", file.getName()));
                                // One file running out of attempts fails the whole image step and
                                // leaves the remaining entries unprocessed; the caller discards
                                // the ids gathered so far.
                                return false;
                            }
                            // Leaves the retry loop after a successful attempt.
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A network error fails the whole image step, so the record counts a failed
                    // attempt.
                    Log.wtf("wgg", e);
                    return false;
                } catch (Exception e) {
                    // Any other exception skips only this entry, and the loop goes on. These never
                    // make the method return false.
                    Log.wtf("wgg", e);
                }
            }
            // Reached when every entry was uploaded, resolved or skipped.
            return true;
        }

        /**
         * Wraps a point in an entity that carries the context and this handler, so its job can
         * query the database and post its result back. The id goes to the ordered key list and the
         * entity to the map under the id's string form; a second entry for the same id overwrites
         * the map value while the key list keeps both.
         */
        private void initPoint(TPoint point, List<Long> outDataKeys, Map<String, UploadDataEntity> outDataKeyValues) {
            UploadDataEntity pointEntity = new UploadDataEntity(point);
            pointEntity.context = context;
            pointEntity.workerHandler = this;
            outDataKeys.add(pointEntity.getPointId());
            outDataKeyValues.put(String.valueOf(pointEntity.getPointId()), pointEntity);
        }
    }

    /**
     * Per-point upload state shared by the worker handler and the job running it: the point, its
     * upload type and a failure count that survives retries because the same instance is
     * re-queued.
     */
    public static class UploadDataEntity {
        public static final int TYPE_CLIENT = 1;//精准农户信贷
        public static final int TYPE_CHECK = 2;//尽调点
        public static final int TYPE_INDIVIDUAL = 3;//农民个人
        public static final int TYPE_COMPANY = 4;//农民企业

        /**
         * The handler the job posts its result to; set by initPoint.
         */
        public WorkerHandler workerHandler;
        public Context context;
        /**
         * When true, the job uploads the record's images before the record; initPoint leaves it at
         * true.
         */
        public boolean uploadImg = true;
        private TPoint point;

        /**
         * One of the TYPE_ constants, or 0 when the point's type is outside 1 to 4.
         */
        private int type;

        /**
         * Raised once per failed attempt by the upload jobs; three makes isFailedFull true.
         */
        private int failedTimes = 0;
        private boolean isSucceed = false;

        private boolean isSavedMainLine = false;
        private boolean isSavedLinePoint = false;

        /**
         * Point types 1 to 4 map to the constants of the same value; the point must be non-null,
         * since its type is read at once.
         */
        public UploadDataEntity(TPoint point) {
            this.point = point;
            if (point.getType() == 1) {//农信信贷
                type = TYPE_CLIENT;
            } else if (point.getType() == 2) {//尽调
                type = TYPE_CHECK;
            } else if (point.getType() == 3) {//农民个人
                type = TYPE_INDIVIDUAL;
            } else if (point.getType() == 4) {//对公
                type = TYPE_COMPANY;
            }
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

        /**
         * Called on the pool thread before the job posts MSG_PROGRESS_ERROR, so the worker handler
         * reads the raised count once that message arrives.
         */
        public void onFailed() {
            this.failedTimes++;
        }

        /**
         * True from the third failure on: counts of 1 and 2 re-queue the point, while 3 gives it
         * up.
         */
        public boolean isFailedFull() {
            return failedTimes >= 3;
        }

        public void resetFailedTimes() {
            this.failedTimes = 0;
        }

        public int getType() {
            return type;
        }

        public TPoint getPoint() {
            return point;
        }

        /**
         * Read from the point on every call, so it follows any change to the point's id.
         */
        public long getPointId() {
            return point.getId();
        }
    }

    /**
     * description: 上传主线程Handler
     */
    public class MainThreadHandler extends Handler {
        //开始
        static final int MSG_START = 231;
        //完成
        static final int MSG_FINISH = 2;
        //错误
        static final int MSG_ERROR = 3;
        //异常终止
        static final int MSG_FINISH_QUIT = 3;
        //预处理点位
        static final int MSG_PRE_INIT = 22;
        //上传成功
        static final int MSG_PROGRESS_SUCCESS = 1;
        //上传失败
        static final int MSG_PROGRESS_FAILED = 12;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the main looper and turns worker messages into listener calls, skipping each
         * callback when no listener is set; MSG_FINISH and MSG_FINISH_QUIT also stop the worker.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    int total = msg.arg1;
                    if (listener != null) {
                        listener.onStart(total);
                    }
                    break;
                // MSG_ERROR has the same value 3, so any message with what 3 is handled here.
                case MSG_FINISH_QUIT:
                    // Handler has no quit(), so this calls FarmerUploadManager.quit(), which
                    // clears workerThread so the next upload() starts fresh.
                    quit();
                    String errMsg = (String) msg.obj;
                    if (listener != null) {
                        listener.onError(errMsg);
                    }
                    break;
                case MSG_FINISH:
                    Log.d("wgg", "upload finish!!!!!!!!!!!!!!!!!");
                    // The worker is stopped before onFinish runs, so an upload() started from
                    // inside onFinish gets a new thread and handler.
                    quit();
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
                case MSG_PRE_INIT:
                    if (listener != null) {
                        listener.onPreInit();
                    }
                    break;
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
            }
        }
    }


}
