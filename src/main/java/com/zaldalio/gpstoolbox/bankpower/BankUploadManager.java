/*
 * Uploads locally stored bank survey points to a server, each point as one of four record kinds
 * together with its images, and reports progress to a listener on the main thread. upload() copies
 * the ids and posts them to a WorkerHandler on a dedicated looper, which loads each point from the
 * database, queues it and hands each upload to ThreadPool. Every pool job posts its outcome back
 * to the WorkerHandler. That handler alone holds the queue state: waiting, in-flight, succeeded
 * and failed ids. It retries a point until its third failure and forwards counts and the end of
 * the run to MainThreadHandler. A 401 reply logs the user out and aborts the run by clearing every
 * queue. When a run finishes or errors, the manager quits its worker, so the next upload() builds
 * a fresh thread and handler.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.db_new.BankCheck;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankCompany;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.BankFamilyMember;
import com.zaldalio.gpstoolbox.db_new.BankIndividual;
import com.zaldalio.gpstoolbox.db_new.TPoint;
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

//银行-金融类型采集点上传管理器
public class BankUploadManager {

    /**
     * Single shared instance. getInstance keeps the context from the first call and ignores any
     * context passed later.
     */
    private static BankUploadManager instance;
    private static final Object lock = new Object();
    /**
     * Used only to reach the main looper and to build WorkerHandler, which keeps just the
     * application context.
     */
    private Context context;
    /**
     * Rebuilt by init() whenever workerThread is null. quit() only marks it quit without nulling
     * it, so the old handler stays referenced here until the next init() replaces it.
     */
    private WorkerHandler workerHandler;
    private Worker workerThread;
    /**
     * Replaced on every upload(). MainThreadHandler reads it when each callback is delivered and
     * skips the callback while it is null.
     */
    private OnUploadListener listener;

    private BankUploadManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the unlocked null check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one.
     */
    public static BankUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BankUploadManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Builds the worker thread, the main-thread handler and the worker handler only when no worker
     * thread exists, so calling it again during a running upload reuses the current pair.
     * MainThreadHandler is bound to the main looper, so every listener callback runs on the main
     * thread.
     */
    void init() {
        if (workerThread == null) {
            workerThread = new Worker("uploadThread");
            MainThreadHandler mainThreadHandler = new MainThreadHandler(context.getMainLooper());
            workerHandler = new WorkerHandler(workerThread.getLooper(), context, mainThreadHandler);
        }
    }

    /**
     * Marks the worker handler quit so it drops further messages, stops the worker thread and
     * nulls it. The null is what makes the next init() build new ones. MainThreadHandler calls
     * this on finish and on error.
     */
    void quit() {
        if (workerHandler != null) workerHandler.quit();
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
    }

    //上传回调接口
    public interface OnUploadListener {

        /**
         * Called when the worker starts loading points, before the total is known.
         */
        void onPreInit();

        /**
         * amountTotal is the number of distinct point ids loaded into the pool.
         */
        void onStart(int amountTotal);

        /**
         * Called once for each point the server accepted with code 200.
         */
        void onProgress();

        /**
         * Called once for each point that reached its third failure. An id with no pool entry is
         * recorded as failed without this call.
         */
        void onProgressFailed();

        /**
         * Called after the last point has left both the waiting and in-flight queues, just after
         * the manager quits its worker.
         */
        void onFinish();

        /**
         * Called after a runtime error, which the 401 path sends without an obj, so error is null
         * there.
         */
        void onError(String error);
    }

    /**
     * Carries the id list from upload() to the worker in the obj of MSG_PRE_UPLOAD. It is a
     * non-static inner class, so each instance also holds a reference to the manager.
     */
    public class HandlerObj {
        private List<Long> entities;

        public HandlerObj(List<Long> keys) {
            this.entities = keys;
        }

        public List<Long> getEntities() {
            return entities;
        }
    }

    /**
     * 点上传时转换的实体类
     */
    public static class UploadDataEntity {
        /**
         * Type codes equal the point's own type values 1 to 4. run() picks the upload method by
         * them.
         */
        public static final int TYPE_CLIENT = 1;
        public static final int TYPE_CHECK = 2;
        public static final int TYPE_INDIVIDUAL = 3;
        public static final int TYPE_COMPANY = 4;
        /**
         * Incremented by onFailed() on a pool thread before the error message is posted.
         * isFailedFull() reads it on the worker once that message is handled.
         */
        private int failedTimes = 0;
        private TPoint point;
        private int type;
        private boolean isSucceed = false;
        private boolean isSavedMainLine = false;
        private boolean isSavedLinePoint = false;
        /**
         * Both are set by initPoint. Pool jobs read user data through context and post their
         * results through workerHandler.
         */
        public Context context;
        public WorkerHandler workerHandler;
        /**
         * Defaults to true and initPoint never changes it, so every upload method sends the
         * record's images before the record.
         */
        public boolean uploadImg = true;

        /**
         * A point type outside 1 to 4 leaves type at 0, which matches no case in run().
         */
        public UploadDataEntity(TPoint point) {
            this.point = point;
            if (point.getType() == 1) {
                type = TYPE_CLIENT;
            } else if (point.getType() == 2) {
                type = TYPE_CHECK;
            } else if (point.getType() == 3) {
                type = TYPE_INDIVIDUAL;
            } else if (point.getType() == 4) {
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
         * Counts attempts that ended in failure, including image failures and exceptions.
         */
        public void onFailed() {
            this.failedTimes++;
        }

        /**
         * Example: failures 1 and 2 send the point back to the queue, and the third makes
         * failedTimes 3 so this returns true. A point therefore gets at most three attempts per
         * run.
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
    }

    /**
     * Static, so it holds no manager reference and reaches the main thread only through
     * mainThreadHandler. The id lists and the pool map are touched only from handleMessage and the
     * methods it calls, all on the worker looper. Pool threads never touch them and report back
     * only by messages.
     */
    public static class WorkerHandler extends Handler {
        /**
         * Codes read only by this handler. MainThreadHandler has its own codes with some of the
         * same values.
         */
        static final int MSG_PRE_START = 241;
        static final int MSG_PRE_UPLOAD = 231;
        static final int MSG_PROGRESS_SUCCESS = 2;
        static final int MSG_PROGRESS_ERROR = 8;
        static final int MSG_RUN = 4;
        static final int MSG_RUNTIME_ERROR = 3232;
        /**
         * Ids waiting to be dispatched, in order. run() takes from the front, and a retried id is
         * appended at the back.
         */
        private List<Long> dataPoolkeys;
        /**
         * Ids whose upload job is in flight. A run counts as finished only when both this list and
         * dataPoolkeys are empty.
         */
        private List<Long> penddingKeys;
        /**
         * Only appended to and cleared within this class.
         */
        private List<Long> successKeys;
        /**
         * Receives ids that reached three failures and ids missing from dataPool.
         */
        private List<Long> failedKeys;
        /**
         * Pool entries keyed by the decimal string of the point id, e.g. id 42 is stored under
         * "42".
         */
        private Map<String, UploadDataEntity> dataPool;
        private Context context;
        /**
         * Once set, handleMessage drops every message. Nothing resets it, so the next run needs a
         * new handler from init().
         */
        boolean mQuit;
        private MainThreadHandler mainThreadHandler;

        public WorkerHandler(Looper looper, Context context, MainThreadHandler mainThreadHandler) {
            super(looper);
            // Keeps the application context, which all database reads and writes in the upload
            // jobs use.
            this.context = context.getApplicationContext();
            this.mainThreadHandler = mainThreadHandler;
            dataPoolkeys = new ArrayList<>();
            dataPool = new HashMap<>();
            penddingKeys = new ArrayList<>();
            successKeys = new ArrayList<>();
            failedKeys = new ArrayList<>();
        }

        public void quit() {
            this.mQuit = true;
        }

        @Override
        public void handleMessage(Message msg) {
            // After quit, results from jobs still in flight keep arriving and are ignored here.
            if (mQuit) return;
            switch (msg.what) {
                case MSG_PRE_UPLOAD://开始进行采集点数据组装,并写入缓存
                    HandlerObj obj = (HandlerObj) msg.obj;
                    MainThreadHandler mainHandler = mainThreadHandler;
                    // The main thread is told first. preUpload then reads every point from the
                    // database on this looper.
                    mainHandler.sendEmptyMessage(MainThreadHandler.MSG_PRE_INIT);
                    preUpload(obj.getEntities());
                    break;
                case MSG_PRE_START:
                    Message mainMsg = Message.obtain();
                    // MainThreadHandler.MSG_START carries the total count in arg1. It has the same
                    // value as this class's MSG_PRE_UPLOAD. Each code is read only by its own
                    // handler.
                    mainMsg.what = MainThreadHandler.MSG_START;
                    // Counts distinct ids. Duplicate ids in the input add two queue entries but
                    // only one map entry, so the reported total can be lower than the queue
                    // length.
                    mainMsg.arg1 = dataPool.size();
                    mainThreadHandler.sendMessage(mainMsg);
                    // Dispatch begins only after the start count has been posted, so onStart comes
                    // before any progress callback.
                    sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_RUN:
                    run();
                    break;
                case MSG_PROGRESS_SUCCESS:
                    UploadDataEntity entity = (UploadDataEntity) msg.obj;
                    // getPointId() returns a long, so remove() binds to remove(Object) with a
                    // boxed Long and removes by value. Passing an int here would remove by index
                    // instead.
                    penddingKeys.remove(entity.getPointId());
                    successKeys.add(entity.getPointId());
                    mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_SUCCESS);
                    // Both queues must be empty to finish. If other points are still in flight,
                    // their results end the run later, and MSG_RUN does nothing when nothing is
                    // waiting.
                    boolean finished = dataPoolkeys.isEmpty() && penddingKeys.isEmpty();
                    if (finished) mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                    else sendEmptyMessage(MSG_RUN);
                    break;
                case MSG_PROGRESS_ERROR:
                    UploadDataEntity dataEntity = (UploadDataEntity) msg.obj;
                    penddingKeys.remove(dataEntity.getPointId());
                    // On the third failure the point is recorded and reported, and the run ends if
                    // nothing else is left. Earlier failures go to the back of the queue for
                    // another attempt.
                    if (dataEntity.isFailedFull()) {
                        failedKeys.add(dataEntity.getPointId());
                        mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_PROGRESS_FAILED);
                        if (dataPoolkeys.isEmpty() && penddingKeys.isEmpty()) {
                            mainThreadHandler.sendEmptyMessage(MainThreadHandler.MSG_FINISH);
                        }
                    } else {
                        dataPoolkeys.add(dataEntity.getPointId());
                        sendEmptyMessage(MSG_RUN);
                    }
                    break;
                case MSG_RUNTIME_ERROR:
                    // Sets mQuit, so results of jobs still in flight are dropped after this point.
                    quit();
                    // The 401 path sends this code as an empty message, so error is null there.
                    String error = (String) msg.obj;
                    dataPoolkeys.clear();
                    dataPool.clear();
                    penddingKeys.clear();
                    successKeys.clear();
                    failedKeys.clear();
                    Message message = Message.obtain();
                    message.what = MainThreadHandler.MSG_ERROR;
                    message.obj = error;
                    mainThreadHandler.sendMessage(message);
                    break;
            }
        }

        /**
         * Takes the front id, marks it in flight and starts its pool job, then posts MSG_RUN again
         * at once. The whole queue is therefore dispatched in quick succession, with many uploads
         * running together on ThreadPool. The chain stops when the queue is empty and restarts
         * only when a result posts MSG_RUN.
         */
        private void run() {
            long key;
            try {
                // An empty queue throws here. Returning ends this dispatch chain without reporting
                // anything.
                key = dataPoolkeys.remove(0);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            UploadDataEntity value = dataPool.get(String.valueOf(key));
            // An id with no pool entry is recorded as failed without going in flight or reaching
            // the listener. The next dispatch follows 10 ms later.
            if (value == null) {
                Log.e("wgg", "dataPool 不包含该UUID:" + key);
                failedKeys.add(key);
                sendEmptyMessageDelayed(MSG_RUN, 10);
                return;
            }
            // Added before the job is submitted, so the result handler always finds the id here to
            // remove.
            penddingKeys.add(key);
            int type = value.getType();
            // Each upload method only submits a job and returns at once, so this switch never
            // waits on the network.
            switch (type) {
                case UploadDataEntity.TYPE_CLIENT:
                    uploadClient(value);
                    break;
                case UploadDataEntity.TYPE_CHECK:
                    uploadCheck(value);
                    break;
                case UploadDataEntity.TYPE_INDIVIDUAL:
                    uploadIndividual(value);
                    break;
                case UploadDataEntity.TYPE_COMPANY:
                    uploadCompany(value);
                    break;
            }
            sendEmptyMessage(MSG_RUN);
        }


        /**
         * Clears everything left from a previous run, builds the new queue and pool in local
         * collections, and copies them in at the end. Points are loaded one at a time by id, so
         * the input order becomes the dispatch order.
         */
        void preUpload(List<Long> entities) {
            dataPoolkeys.clear();
            dataPool.clear();
            penddingKeys.clear();
            successKeys.clear();
            failedKeys.clear();
            List<Long> localkeys = new ArrayList<>();
            Map<String, UploadDataEntity> datas = new HashMap<>();
            for (Long key : entities) {
                TPoint point = BankDatabase.getInstance(context).pointDao().selectById(key);
                WorkerHandler.this.initPoint(point, localkeys, datas);
            }
            dataPoolkeys.addAll(localkeys);
            dataPool.putAll(datas);
            Log.i("wgg", String.format("添加到运行队列：keys=%d     maps=%d", dataPoolkeys.size(), dataPool.size()));
            // Posted rather than called, so MSG_PRE_START runs as its own message after this one
            // returns.
            sendEmptyMessage(WorkerHandler.MSG_PRE_START);
        }


        /**
         * 上传采集点
         */
        void uploadClient(final UploadDataEntity dataEntity) {
            // Runs on a pool thread. Each outcome posts back to workerHandler: success on code
            // 200, a runtime error on 401, and a retryable error on anything else or on an
            // exception.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(dataEntity) {
                @Override
                public void run(UploadDataEntity uploadDataEntity) {
                    try {
                        // The client record is looked up by point id. If it is missing, its
                        // getters throw, and the catch turns that into a retryable failure.
                        TPoint point = uploadDataEntity.getPoint();
                        BankClient client = BankDatabase.getInstance(context).clientDao().selectByPointId(point.getId());
                        ClientReq req = new ClientReq();
                        //公共参数
                        req.setUser_id(UserManager.getInstance(uploadDataEntity.context).getUserId());
                        req.setToken(UserManager.getInstance(uploadDataEntity.context).getUserToken());
                        //非公共参数
                        req.setEthnic(client.getNation());//民族
                        req.setCompany_id(client.getTownId());//乡镇ID
                        req.setEducation(client.getEducation());//教育程度
                        req.setMarriage(client.getMarriage());//婚姻状况
                        req.setLat(point.getLat());
                        req.setLon(point.getLon());
                        req.setAlt(point.getAlt());
                        req.setMobile(client.getTelephone());//联系电话
                        req.setLoan(client.getLoan());
                        req.setGuarantee(client.getGuarantee());
                        req.setPlanting_income(client.getPlantIncome());
                        req.setFarming_income(client.getFarmingIncome());
                        req.setLabor_income(client.getLaborIncome());
                        req.setOther_income(client.getOtherIncome());
                        req.setAccuracy(point.getAccuracy());//经纬度精度
                        req.setMarkerStyle(point.getMarkerStyle());
                        req.setFarmland_area(client.getFarmlandArea());
                        req.setContract_area(client.getContractArea());
                        req.setDesc(client.getDesc());
                        req.setFarming_type_num(client.getFarming());
                        req.setOuota(client.getOuota());
                        req.setRating(client.getRating());
                        req.setBusiness_income(client.getBusinessIncome());
                        req.setIs_adult(client.isChileAdult() ? 1 : 0);//是否是成年子女
                        req.setIs_self_employed(client.isIndividual() ? 1 : 0);//是否是个体经营户
                        req.setLive(client.getLivingState());//常住状态
                        req.setManagement_type(client.getBusinessType());//经营类别
                        req.setBusiness_number(client.getBusinessNumber());//营业编号
                        req.setBusiness_address(client.getBusinessAddress());
                        req.setBusiness_scale(client.getBusinessScale());//营业规模
                        req.setFirst_half_subsidy(client.getSubsidy());
                        req.setNet_profit(client.getProfit());
                        req.setNext_year(client.getNextInvest());//下年计划投资
                        req.setTotal_assets(client.getFamilyAssets());
                        req.setOther_assets(client.getOtherAssets());
                        //家庭固定资产
                        List<EntityValues> values = new ArrayList<>();
                        EntityValues value = new EntityValues();
                        value.setType(0);   //农村房
                        value.setData(String.valueOf(client.getRuralHouseArea()));
                        value.setValue(client.getRuralHousePrice());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(1);   //商品房
                        value.setData(String.valueOf(client.getCommodityHouseArea()));
                        value.setValue(client.getCommodityHousePrice());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(2);   //门面房
                        value.setData(String.valueOf(client.getCommercialHouseArea()));
                        value.setValue(client.getCommercialHousePrice());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(3);   //农用车
                        value.setData(String.valueOf(client.getAgriCarQuantity()));
                        value.setValue(client.getAgriCarPirce());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(4);   //轿车
                        value.setData(String.valueOf(client.getCarQuantity()));
                        value.setValue(client.getCarPrice());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(5);   //农用机具
                        value.setData(String.valueOf(client.getAgriMachineryQuantity()));
                        value.setValue(client.getAgriMachineryPrice());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(6);   //动产
                        value.setData(client.getVehicle());
                        value.setValue(client.getVehicleValue());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(7);   //不动产
                        value.setData(client.getRealEstate());
                        value.setValue(client.getRealEstateValue());
                        values.add(value);
                        req.setValues(values);

                        //家庭成员信息
                        List<EntityInfo> infos = new ArrayList<>();
                        //户主信息
                        EntityInfo info = new EntityInfo();
                        // Every entry in this list copies the client's address, committee and
                        // number. Only the name, card id and ship differ.
                        info.setAddress(client.getAddress());
                        info.setCard_id(client.getCardId());
                        info.setCommittee(client.getCountry());
                        info.setName(client.getName());
                        info.setNumber(client.getNumber());
                        // Ship -2 marks the household head and -1 the spouse. Members added later
                        // carry their own kinship id.
                        info.setShip(-2);
                        infos.add(info);
                        //配偶信息
                        if (!TextUtils.isEmpty(client.getMateName())) {
                            info = new EntityInfo();
                            info.setAddress(client.getAddress());
                            info.setCard_id(client.getMateCardId());
                            info.setCommittee(client.getCountry());
                            info.setName(client.getMateName());
                            info.setNumber(client.getNumber());
                            info.setShip(-1);
                            infos.add(info);
                        }
                        //家庭成员信息
                        List<BankFamilyMember> members = BankDatabase.getInstance(context).familyMemberDao().selectByClientId(client.getId(), 1);
                        // A null member list adds nothing beyond the head and spouse.
                        if (members != null) {
                            for (BankFamilyMember bankFamilyMember : members) {
                                info = new EntityInfo();
                                info.setAddress(client.getAddress());
                                info.setCard_id(bankFamilyMember.getCardId());
                                info.setCommittee(client.getCountry());
                                info.setName(bankFamilyMember.getName());
                                info.setNumber(client.getNumber());
                                info.setShip(bankFamilyMember.getKinshipId());
                                infos.add(info);
                            }
                        }
                        req.setInfos(infos);

                        //图片
                        if (uploadDataEntity.uploadImg) {
                            List<String> ids = new ArrayList<>();
                            if (!WorkerHandler.this.uploadImg(uploadDataEntity.context, client.getImgs(), ids)) {
                                uploadDataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = uploadDataEntity;
                                uploadDataEntity.workerHandler.sendMessage(message);
                                return;
                            }
                            // Ids are joined with commas, e.g. ids 12 and 15 give "12,15". No
                            // images, or all of them skipped, gives "".
                            String idMemo = "";
                            for (String id : ids) {
                                if (TextUtils.isEmpty(idMemo)) {
                                    idMemo = id;
                                } else {
                                    idMemo = idMemo + "," + id;
                                }
                            }
                            req.setImgs(idMemo);
                        }

                        //把请求中所有的值解析为接口需要的值
                        RequestBody body = req.buildHttpBody();

                        // execute() blocks this pool thread until the server answers, which is why
                        // the upload runs off the worker looper.
                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveBankClient(body);
                        // 执行连接请求。
                        Response<BaseRespBody> response = call.execute();
                        // Retrofit's body() is null for a non-2xx HTTP reply, which falls into the
                        // generic failure branch.
                        BaseRespBody respBody = response.body();

                        // The code checked here is the server's code field inside the body, not
                        // the HTTP status.
                        if (null != respBody && respBody.getCode() == 200) {
                            //处理采集点 上传成功的数据
                            Message message = Message.obtain();
                            // Success is posted first. The server time is saved afterwards, still
                            // on this pool thread.
                            message.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);
                            //保存上传成功的时间
                            point.setServerTime(System.currentTimeMillis());
                            BankDatabase.getInstance(context).save(point);
                        } else if (null != respBody && respBody.getCode() == 401) {
                            // On 401 the session is cleared and a LoginExprieEvent posted, then
                            // the whole run is aborted rather than retried.
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            uploadDataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                        } else {
                            Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), null == respBody ? "null" : respBody.getCode() + "---" + respBody.getMsg()));
                            //处理采集点 上传失败的数据
                            uploadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);

                        }
                    } catch (Exception e) {
                        // Any exception counts as one more failed attempt, including an I/O error
                        // from execute() or a missing record.
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                        //处理采集点 上传失败的数据
                        uploadDataEntity.onFailed();
                        Message message = Message.obtain();
                        message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                        message.obj = uploadDataEntity;
                        uploadDataEntity.workerHandler.sendMessage(message);
                    }
                }
            });
        }


        /**
         * 上传采集点 个体
         */
        void uploadIndividual(final UploadDataEntity uploadDataEntity) {
            // Same flow as the client upload, with the individual record, its own request type and
            // the individual endpoint.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {

                @Override
                public void run(UploadDataEntity uploadDataEntity) {
                    try {
                        TPoint point = uploadDataEntity.getPoint();
                        // Looked up by point id. If the record is missing, its getters throw and
                        // the catch counts a failure.
                        BankIndividual individual = BankDatabase.getInstance(context).individualDao().selectByPointId(point.getId());
                        RequestBankIndividualSave req = new RequestBankIndividualSave();
                        // User id and token are read on each attempt.
                        req.setUser_id(UserManager.getInstance(uploadDataEntity.context).getUserId());
                        req.setToken(UserManager.getInstance(uploadDataEntity.context).getUserToken());
                        req.setLat(point.getLat());
                        req.setLon(point.getLon());
                        req.setAlt(point.getAlt());
                        req.setAccuracy(point.getAccuracy());
                        //个体工商户
                        req.setMarkerStyle(point.getMarkerStyle());
                        req.setMarriage(individual.getMarriage());
                        req.setMobile(individual.getPhone());
                        req.setIs_adult(individual.isChileAdult() ? 1 : 0);
                        req.setLive(individual.getLivingState());
                        req.setIs_self_employed(individual.isIndividual() ? 1 : 0);
                        // The business fields are mapped from the unit fields one to one.
                        req.setBusiness_name(individual.getUnitName());
                        req.setNumber(individual.getUnitCode());
                        req.setCategory(individual.getUnitType());
                        req.setAddress(individual.getUnitAddress());
                        req.setHouse_status(individual.getUnitHouse());
                        req.setEmployees(individual.getUnitStaff());
                        req.setTotal_income(individual.getUnitIncome());
                        req.setWorking_years(individual.getUnitTime());
                        req.setOther_income(individual.getOtherIncome());
                        req.setFunding_needs(individual.getCreditInfo());
                        req.setUse(individual.getUse());
                        req.setAsd(individual.getRepayment());
                        req.setTotal_assets(individual.getFamilyAssets());
                        req.setOuota(individual.getQuota());
                        req.setOther_assets(individual.getOtherAssets());
                        req.setInventory(individual.getInventory());
                        req.setDesc(individual.getDesc());
                        req.setRating(individual.getRating());
                        req.setCustomer_category(individual.getClientType());
                        // Two asset rows: 0 for real estate and 1 for movables, each a description
                        // with its value.
                        List<EntityValues> values = new ArrayList<>();
                        EntityValues value = new EntityValues();
                        value.setType(0);   //不动产
                        value.setData(individual.getRealEstate());
                        value.setValue(individual.getRealEstateValue());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(1);   //动产
                        value.setData(individual.getMovables());
                        value.setValue(individual.getMovablesValue());
                        values.add(value);
                        req.setValues(values);
                        //家庭成员信息
                        List<EntityInfo> infos = new ArrayList<>();
                        //户主信息
                        EntityInfo info = new EntityInfo();
                        // Only the head (-2) and an optional spouse (-1) are sent. Unlike the
                        // client upload, no number is set and no family members are read.
                        info.setAddress(individual.getAddress());
                        info.setCard_id(individual.getCardId());
                        info.setCommittee(individual.getCommunity());
                        info.setName(individual.getName());
                        info.setShip(-2);
                        infos.add(info);
                        //配偶信息
                        if (!TextUtils.isEmpty(individual.getMateName())) {
                            info = new EntityInfo();
                            info.setAddress(individual.getAddress());
                            info.setCard_id(individual.getMateCardId());
                            info.setCommittee(individual.getCommunity());
                            info.setName(individual.getMateName());
                            info.setShip(-1);
                            infos.add(info);
                        }
                        req.setInfos(infos);
                        //图片
                        if (uploadDataEntity.uploadImg) {
                            List<String> ids = new ArrayList<>();
                            // A false result stops here, so the record is not sent on this
                            // attempt.
                            if (!WorkerHandler.this.uploadImg(uploadDataEntity.context, individual.getImgs(), ids)) {
                                uploadDataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = uploadDataEntity;
                                uploadDataEntity.workerHandler.sendMessage(message);
                                return;
                            }
                            String idMemo = "";
                            for (String id : ids) {
                                if (TextUtils.isEmpty(idMemo)) {
                                    idMemo = id;
                                } else {
                                    idMemo = idMemo + "," + id;
                                }
                            }
                            req.setImgs(idMemo);
                        }

                        //把请求中所有的值解析为接口需要的值
                        RequestBody body = req.buildHttpBody();

                        // execute() blocks this pool thread.
                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveBankIndividual(body);
                        // 执行连接请求。
                        Response<BaseRespBody> response = call.execute();
                        BaseRespBody respBody = response.body();

                        // Same branches as the client upload: 200 is success, 401 aborts the run,
                        // and anything else counts a failure and is retried.
                        if (null != respBody && respBody.getCode() == 200) {
                            //处理采集点 上传成功的数据
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);
                            //保存上传成功的时间
                            point.setServerTime(System.currentTimeMillis());
                            BankDatabase.getInstance(context).save(point);
                        } else if (null != respBody && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            uploadDataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                        } else {
                            // The failure count rises before the error message is posted.
                            Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), null == respBody ? "null" : respBody.getCode() + "---" + respBody.getMsg()));
                            //处理采集点 上传失败的数据
                            uploadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);

                        }
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                        //处理采集点 上传失败的数据
                        uploadDataEntity.onFailed();
                        Message message = Message.obtain();
                        message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                        message.obj = uploadDataEntity;
                        uploadDataEntity.workerHandler.sendMessage(message);
                    }

                }
            });
        }


        /**
         * 上传采集点 企业
         */
        void uploadCompany(final UploadDataEntity uploadDataEntity) {
            // Same flow again, with the company record and the company endpoint.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {
                @Override
                public void run(UploadDataEntity uploadDataEntity) {
                    try {
                        TPoint point = uploadDataEntity.getPoint();
                        // Looked up by point id. If the record is missing, its getters throw and
                        // the catch counts a failure.
                        BankCompany company = BankDatabase.getInstance(context).companyDao().selectByPointId(point.getId());
                        RequestBankCompanySave req = new RequestBankCompanySave();
                        req.setUser_id(UserManager.getInstance(uploadDataEntity.context).getUserId());
                        req.setToken(UserManager.getInstance(uploadDataEntity.context).getUserToken());
                        req.setLat(point.getLat());
                        req.setLon(point.getLon());
                        req.setAlt(point.getAlt());
                        req.setAccuracy(point.getAccuracy());
                        //有限公司管理
                        req.setMarkerStyle(point.getMarkerStyle());
                        req.setName(company.getCompanyName());
                        req.setCategory(company.getCompanyType());
                        req.setNumber(company.getCompanyCode());
                        req.setIndustry(company.getIndustry());
                        req.setRegister_address(company.getCompanyAddress());
                        // The boolean is sent as 1 or 0.
                        req.setIs_account(company.isCreateAccount() ? 1 : 0);
                        req.setAccount(company.getAccount());
                        req.setUsername(company.getAccountName());
                        req.setBank(company.getCreateBank());
                        req.setEstablished(company.getCreateTime());
                        req.setActual_address(company.getBusinessAddress());
                        req.setHouse_status(company.getCompanyHouse());
                        req.setEmployees(company.getStaff());
                        req.setMain(company.getBusinessInfo());
                        req.setMain_income(company.getBusinessIncome());
                        req.setTotal_income(company.getIncome());
                        req.setAnnual_sales(company.getSalesIncome());
                        req.setTotal_assets(company.getAssets());
                        req.setErxternal_financing(company.getFinancing());
                        req.setExternal_guarantee(company.getGuarantee());
                        req.setTax(company.getTaxes());
                        req.setOuota(company.getQuota());
                        req.setOther_assets(company.getOtherAssets());
                        req.setInventory(company.getInventory());
                        req.setDesc(company.getDesc());
                        req.setRating(company.getRating());
                        req.setFunding_needs(company.getCreditInfo());
                        req.setTel(company.getPhone());
                        req.setFinancial_manager(company.getFinanceName());
                        // Same two asset codes as the individual upload: 0 for real estate and 1
                        // for movables.
                        List<EntityValues> values = new ArrayList<>();
                        EntityValues value = new EntityValues();
                        value.setType(0);   //不动产
                        value.setData(company.getRealEstate());
                        value.setValue(company.getRealEstateValue());
                        values.add(value);
                        value = new EntityValues();
                        value.setType(1);   //动产
                        value.setData(company.getMovables());
                        value.setValue(company.getMovablesValue());
                        values.add(value);
                        req.setValues(values);
                        //家庭成员信息
                        List<BankFamilyMember> members = BankDatabase.getInstance(context).familyMemberDao().selectByClientId(company.getId(), 4);
                        // infos is set only when the member list is non-null, so a null list
                        // leaves it unset rather than empty.
                        if (members != null) {
                            List<EntityInfo> infos = new ArrayList<>();
                            for (BankFamilyMember bankFamilyMember : members) {
                                EntityInfo info = new EntityInfo();
                                // Each member carries the company code as its number, and both its
                                // kinship id and kinship text.
                                info.setNumber(company.getCompanyCode());
                                info.setName(bankFamilyMember.getName());
                                info.setCard_id(bankFamilyMember.getCardId());
                                info.setShip(bankFamilyMember.getKinshipId());
                                info.setShip_1(bankFamilyMember.getKinship());
                                infos.add(info);
                            }
                            req.setInfos(infos);
                        }
                        //图片
                        if (uploadDataEntity.uploadImg) {
                            List<String> ids = new ArrayList<>();
                            if (!WorkerHandler.this.uploadImg(uploadDataEntity.context, company.getImgs(), ids)) {
                                uploadDataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = uploadDataEntity;
                                uploadDataEntity.workerHandler.sendMessage(message);
                                return;
                            }
                            String idMemo = "";
                            for (String id : ids) {
                                if (TextUtils.isEmpty(idMemo)) {
                                    idMemo = id;
                                } else {
                                    idMemo = idMemo + "," + id;
                                }
                            }
                            req.setImgs(idMemo);
                        }

                        //把请求中所有的值解析为接口需要的值
                        RequestBody body = req.buildHttpBody();

                        Call<BaseRespBody> call = HttpServiceManager.getInstance().getGpsToolServer().saveBankCompany(body);
                        // 执行连接请求。
                        Response<BaseRespBody> response = call.execute();
                        BaseRespBody respBody = response.body();

                        if (null != respBody && respBody.getCode() == 200) {
                            //处理采集点 上传成功的数据
                            Message message = Message.obtain();
                            // These unqualified constants resolve to WorkerHandler's own codes,
                            // the same ones the other methods name in full.
                            message.what = MSG_PROGRESS_SUCCESS;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);
                            //保存上传成功的时间
                            point.setServerTime(System.currentTimeMillis());
                            // Saved after success is posted, on this pool thread.
                            BankDatabase.getInstance(context).save(point);
                        } else if (null != respBody && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            // The runtime error clears every queue on the worker and ends the run
                            // for all points.
                            uploadDataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                        } else {
                            Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), null == respBody ? "null" : respBody.getCode() + "---" + respBody.getMsg()));
                            //处理采集点 上传失败的数据
                            uploadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = MSG_PROGRESS_ERROR;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);

                        }
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                        //处理采集点 上传失败的数据
                        uploadDataEntity.onFailed();
                        Message message = Message.obtain();
                        message.what = MSG_PROGRESS_ERROR;
                        message.obj = uploadDataEntity;
                        uploadDataEntity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * 上传采集点 征信
         */
        void uploadCheck(final UploadDataEntity uploadDataEntity) {
            // Sends the credit check record. Unlike the other three kinds, it sends a server id
            // and stores the id the server returns.
            ThreadPool.execute(new RunnableJob<UploadDataEntity>(uploadDataEntity) {

                @Override
                public void run(UploadDataEntity uploadDataEntity) {
                    try {
                        TPoint point = uploadDataEntity.getPoint();
                        BankCheck check = BankDatabase.getInstance(context).checkDao().selectByPointId(point.getId());
                        BankCheckSaveReq req = new BankCheckSaveReq();
                        req.setUser_id(UserManager.getInstance(uploadDataEntity.context).getUserId());
                        req.setToken(UserManager.getInstance(uploadDataEntity.context).getUserToken());
                        // Sends back the id stored after an earlier successful upload of this
                        // check.
                        req.setId(check.getCloudId());
                        // point_id takes the check's client id, not the id of the point being
                        // uploaded.
                        req.setPoint_id(check.getClientId());
                        req.setLoan_amount(check.getCredit());
                        req.setDeadline(check.getTerm());
                        req.setLoan_balance(check.getBalance());
                        req.setOverdue_loan(check.getOverdue());
                        req.setAccumulated_interest(check.getInterest());
                        req.setGuaranty(check.getMortgage());
                        req.setMortgagor(check.getMortgageMan());
                        req.setLoan_purpose(check.getPurpose());
                        req.setBorrower_situation(check.getDetail());
                        req.setGuarantor_situation(check.getGuaranteeDetail());
                        //图片
                        if (uploadDataEntity.uploadImg) {
                            ArrayList<String> ids = new ArrayList<>();
                            // The ids are collected into an ArrayList because this request takes
                            // the list itself.
                            if (!WorkerHandler.this.uploadImg(uploadDataEntity.context, check.getImgs(), ids)) {
                                uploadDataEntity.onFailed();
                                Message message = Message.obtain();
                                message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                                message.obj = uploadDataEntity;
                                uploadDataEntity.workerHandler.sendMessage(message);
                                return;
                            }
                            // Image ids are passed as a list rather than as a comma-joined string.
                            req.setImgs(ids);
                        }

                        //把请求中所有的值解析为接口需要的值
                        RequestBody body = req.buildHttpBody();

                        // This endpoint replies with an IdBody carrying the record's server id.
                        Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveBankCheck(body);
                        // 执行连接请求。
                        Response<BaseRespBody<IdBody>> response = call.execute();
                        BaseRespBody<IdBody> respBody = response.body();

                        if (null != respBody && respBody.getCode() == 200) {
                            //处理采集点 上传成功的数据
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_SUCCESS;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);
                            // The returned id is saved into the check, so a later upload of it
                            // sends that id. A null data leaves the stored id unchanged.
                            IdBody idBody = respBody.getData();
                            if (idBody != null) {
                                check.setCloudId(idBody.getId());
                                BankDatabase.getInstance(context).save(check);
                            }
                            //保存上传成功的时间
                            point.setServerTime(System.currentTimeMillis());
                            // The server time is saved after the check, both on this pool thread.
                            BankDatabase.getInstance(context).save(point);
                        } else if (null != respBody && respBody.getCode() == 401) {
                            UserManager.getInstance(context).logout();
                            UserManager.getInstance(context).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                            uploadDataEntity.workerHandler.sendEmptyMessage(MSG_RUNTIME_ERROR);
                        } else {
                            Log.w("wgg", String.format("uploadPoint 上传失败!! uuid=%d ", uploadDataEntity.getPointId(), null == respBody ? "null" : respBody.getCode() + "---" + respBody.getMsg()));
                            //处理采集点 上传失败的数据
                            uploadDataEntity.onFailed();
                            Message message = Message.obtain();
                            message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                            message.obj = uploadDataEntity;
                            uploadDataEntity.workerHandler.sendMessage(message);

                        }
                    } catch (Exception e) {
                        Log.e("wgg", "上传异常-----------------" + e.getMessage());
                        //处理采集点 上传失败的数据
                        uploadDataEntity.onFailed();
                        Message message = Message.obtain();
                        message.what = WorkerHandler.MSG_PROGRESS_ERROR;
                        message.obj = uploadDataEntity;
                        uploadDataEntity.workerHandler.sendMessage(message);
                    }
                }
            });
        }

        /**
         * memo is a ';'-separated list of images. Returns false when a local file exists and all
         * three upload attempts fail, or when a request throws an I/O error. Empty entries,
         * unresolved paths, missing files, failed URL lookups and other exceptions are skipped,
         * so a point can succeed with fewer ids than images.
         */
        private boolean uploadImg(Context context, String memo, List<String> out) {
            // A null or empty memo means there is nothing to upload, which counts as success.
            if (TextUtils.isEmpty(memo)) {
                return true;
            }
            // e.g. "a.jpg;;b.jpg" gives three entries, and the empty middle one is skipped.
            String[] imgs = memo.split(";");
            for (String img : imgs) {
                try {
                    if (TextUtils.isEmpty(img)) {
                        continue;
                    }
                    // Entries already on the server are not uploaded again. A fixed prefix is
                    // stripped and the server is asked for that URL's file id. An id of 0 or a
                    // non-200 reply adds nothing, and the entry still counts as handled.
                    if (img.startsWith("http://")) {
                        GetFileIdByUrlReqBody reqBody = new GetFileIdByUrlReqBody();
                        reqBody.setUser_id(UserManager.getInstance(context).getUserId());
                        reqBody.setToken(UserManager.getInstance(context).getUserToken());
                        reqBody.setFile_url(img.replace("http://files.example/", ""));
                        Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().getFinancialFileIdByUrl(reqBody.buildHttpBody());
                        Response<BaseRespBody<IdBody>> response = call.execute();
                        BaseRespBody<IdBody> respBody = response.body();
                        if (null != respBody && respBody.getCode() == 200) {
                            // A null data here throws a non-I/O exception, which skips this entry.
                            int id = respBody.getData().getId();
                            if (id != 0) out.add(String.valueOf(id));
                        }
                        continue;
                    }
                    // Any other entry is a name that FileTools.getSiteImgPath resolves to a local
                    // path.
                    String filePath = FileTools.getSiteImgPath(img);
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        continue;
                    }
                    Log.d("wgg", " sub  upload ,file exist! path== " + filePath + "");
                    boolean uploadSuccess = false;
                    // Up to three attempts per file. A null body or non-200 code retries, while an
                    // exception leaves the loop through the outer catch.
                    for (int i = 0; i < 3; i++) {
                        // The bodies are rebuilt on every attempt. The file body reads the file
                        // when the request is sent.
                        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(context).getUserId());
                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(context).getUserToken());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        //解决上传文件名乱码问题
                        String fileName = file.getName();
                        // Only the part before the last dot is encoded, e.g. "photo 1.jpg" gives
                        // name "photo 1" and ext ".jpg". URLEncoder turns the name into "photo+1",
                        // so the part is named "photo+1.jpg".
                        String name = fileName.substring(0, fileName.lastIndexOf("."));
                        String ext = fileName.substring(fileName.lastIndexOf("."));
                        //创建MultipartBody.Part，用于添加请求的数据
                        //一个Part在请求体里面其实就是请求区间的一个字段
                        //这里代表一个图片字段
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(name, "utf-8") + ext, fileBody);
                        Call<BaseRespBody<OssUpFileRespBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveBankImage(userId, token, part);
                        // 执行连接请求。
                        Response<BaseRespBody<OssUpFileRespBody>> response = call.execute();
                        BaseRespBody<OssUpFileRespBody> respBody = response.body();
                        if (null != respBody && respBody.getCode() == 200) {
                            // File ids are added in the order of the images that uploaded.
                            out.add(respBody.getData().getFile_id());
                            uploadSuccess = true;
                            break;
                        }
                    }
                    // All three attempts failed for an existing file, so the point fails and the
                    // remaining images are not tried.
                    if (!uploadSuccess) {
                        Log.w("wgg", String.format("图片上传失败!!   %s", file.getName()));
                        return false;
                    }
                } catch (Exception e) {
                    // An I/O error fails the whole upload. Any other exception skips only this
                    // image, and the method can still return true.
                    Log.wtf("wgg", e);
                    if (e instanceof IOException) return false;
                }
            }
            return true;
        }

        /**
         * Wraps a point and wires it to this handler's context and to this handler for posting
         * results. It adds the id both to the key list and, as a decimal string, to the pool map.
         */
        private void initPoint(TPoint point, List<Long> outDataKeys, Map<String, UploadDataEntity> outDataValues) {

            UploadDataEntity uploadDataEntity = new UploadDataEntity(point);
            uploadDataEntity.context = context;
            uploadDataEntity.workerHandler = this;
            outDataKeys.add(uploadDataEntity.getPointId());
            outDataValues.put(String.valueOf(uploadDataEntity.getPointId()), uploadDataEntity);
        }


    }

    /**
     * An inner class, so it reads the manager's listener and calls the manager's quit(), since
     * Handler has no quit() of its own. Its codes are separate from WorkerHandler's, e.g. 2 here
     * is MSG_FINISH but there it is progress success.
     */
    public class MainThreadHandler extends Handler {
        static final int MSG_PRE_INIT = 22;
        static final int MSG_START = 231;
        static final int MSG_PROGRESS_SUCCESS = 1;
        static final int MSG_FINISH = 2;
        static final int MSG_ERROR = 3;
        static final int MSG_PROGRESS_FAILED = 12;
        static final int MSG_FINISH_QUIT = 3;

        public MainThreadHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRE_INIT:
                    if (listener != null) listener.onPreInit();
                    break;
                case MSG_START:
                    // arg1 carries the distinct point count set by the worker's MSG_PRE_START.
                    int count = msg.arg1;
                    if (listener != null) listener.onStart(count);
                    break;
                case MSG_PROGRESS_SUCCESS://上传成功
                    if (listener != null) listener.onProgress();
                    break;
                case MSG_FINISH://上传完成
                    Log.d("wgg", "upload finish!!!!!!!!!!!!!!!!!");
                    // This quit() is the manager's. It stops the worker thread and marks the
                    // worker handler, so late messages are dropped before onFinish runs.
                    quit();
                    if (listener != null) listener.onFinish();
                    break;
                case MSG_ERROR://上传错误
                    // Ends the run the same way as a finish before reporting the error.
                    quit();
                    String errorReason = (String) msg.obj;
                    if (listener != null) listener.onError(errorReason);
                    break;
                case MSG_PROGRESS_FAILED://上传失败，继续
                    if (listener != null) listener.onProgressFailed();
                    break;
            }
        }
    }

    /**
     * Returns false, with no callback, for null or empty input. Otherwise it copies the ids,
     * replaces the listener, makes sure the worker exists and posts MSG_PRE_UPLOAD. The work is
     * asynchronous, so true only means the run was queued.
     */
    public boolean upload(Collection<Long> entities, OnUploadListener listener) {
        if (entities == null || entities.isEmpty()) {
            return false;
        }
        // The copy keeps later changes to the caller's collection away from the worker.
        List<Long> keys = new ArrayList<>(entities);
        this.listener = listener;
        init();
        Message message = Message.obtain();
        message.what = WorkerHandler.MSG_PRE_UPLOAD;
        message.obj = new HandlerObj(keys);
        workerHandler.sendMessage(message);
        return true;
    }

}
