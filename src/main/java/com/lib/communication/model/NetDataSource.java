/*
 * Stages server data in an in-memory Room database and merges it into ModuleDataSource. The staged
 * data is lines, points, network links and twelve kinds of device or customer record. loadlines
 * and loadEntitys each build an RxJava chain on the io scheduler: a request step fetches one kind
 * of data from a start timestamp, stages it and marks its RxjavaSyncFlow as synced, then a sync
 * step merges the staged rows into ModuleDataSource. Results are delivered on the main thread to
 * OnSaveCallback sets. Boolean flags keep a second line load or entity load from starting while
 * one runs. Every type switch maps the integer codes 1 to 12 to the same entity tables, so a new
 * type has to be added to each switch.
 */
package com.lib.communication.model;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.communication.ProServerManager;
import com.lib.communication.RxjavaSyncFlow;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommDevicePicture;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBaseStation;
import com.lib.communication.model.beans.DeviceBreakPoint;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;
import com.lib.communication.model.dao.CommCustomerDao;
import com.lib.communication.model.dao.CommLineDao;
import com.lib.communication.model.dao.CommNetworkDao;
import com.lib.communication.model.dao.CommPointDao;
import com.lib.communication.model.dao.DeviceBaseStationDao;
import com.lib.communication.model.dao.DeviceBreakPointDao;
import com.lib.communication.model.dao.DeviceCoverDao;
import com.lib.communication.model.dao.DeviceEngineRoomDao;
import com.lib.communication.model.dao.DeviceFiberBoxDao;
import com.lib.communication.model.dao.DeviceIronTowerDao;
import com.lib.communication.model.dao.DeviceOpticalBoxDao;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao;
import com.lib.communication.model.dao.DeviceOtherDao;
import com.lib.communication.model.dao.DeviceStakeDao;
import com.lib.communication.model.dao.DeviceWarnSignDao;
import com.lib.communication.net.ApiManager;
import com.lib.communication.net.body.CommCustomerBody;
import com.lib.communication.net.body.DeviceBaseStationBody;
import com.lib.communication.net.body.DeviceBody;
import com.lib.communication.net.body.DeviceBreakPointBody;
import com.lib.communication.net.body.DeviceCoverBody;
import com.lib.communication.net.body.DeviceEngineRoomBody;
import com.lib.communication.net.body.DeviceFiberBoxBody;
import com.lib.communication.net.body.DeviceIronTowerBody;
import com.lib.communication.net.body.DeviceOpticalBoxBody;
import com.lib.communication.net.body.DeviceOpticalConnectorBoxBody;
import com.lib.communication.net.body.DeviceOtherBody;
import com.lib.communication.net.body.DeviceStakeBody;
import com.lib.communication.net.body.DeviceWarnSignBody;
import com.lib.communication.net.body.LineBody;
import com.lib.communication.net.body.NetworkBody;
import com.lib.communication.net.body.PointBody;
import com.lib.communication.net.req.LoadDataByTimeReq;
import com.lib.communication.net.resp.BaseResp;
import com.lib.communication.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * Room builds the fifteen tables listed here. getInstance creates this database in memory only, so
 * the schema version matters only inside one process and staged rows are gone when the process
 * ends.
 */
@Database(entities = {
        CommLine.class,
        CommNetwork.class,
        CommPoint.class,
        DeviceBaseStation.class,
        DeviceBreakPoint.class,
        DeviceCover.class,
        DeviceEngineRoom.class,
        DeviceFiberBox.class,
        DeviceIronTower.class,
        DeviceOpticalBox.class,
        DeviceOpticalConnectorBox.class,
        DeviceOther.class,
        DeviceStake.class,
        DeviceWarnSign.class,
        CommCustomer.class
}, version = 1, exportSchema = false)
public abstract class NetDataSource extends RoomDatabase {

    private static final String TAG = "NetDataSource";

    // These messages are shown with ToastUtils or passed to OnSaveCallback.onError. loadEntitys
    // reports only ERROR_MSG_SERVER_DATA_EXCEPTION through onError.
    public static final String ERROR_MSG_SERVER_DATA_EXCEPTION = "服务器数据异常，请稍后再试";
    public static final String ERROR_MSG_NOT_NETWORK = "网络异常，请检查手机网络";
    public static final String ERROR_MSG_NOT_LOGIN = "未登录，请先登录";
    // A response with this code makes the request steps call singOut, so later isSignIn checks
    // fail and requests stop before reaching the server.
    public static final int ERROR_CODE_LOGIN_INVALID = 401;
    public static final int NEED_LOAD_CUSTOMER_COUNT = 100;
    public static final int NEED_LOAD_LINE_COUNT = 100;
    // Any response code other than this one ends the current request step without marking its flow
    // as synced.
    public static final int SUCCESS_CODE = 200;
    // The preferences file and key under which SpUtil stores the last load time in milliseconds.
    // needAutoLoad and getLastLoadTime read it and saveAutoLoadTime writes it.
    private static final String config_file = "net_data_source";
    private static final String key_last_load_time = "last_load_time";
    // Both flags are false. Every load computes full as not_load_from_network || full, so only the
    // caller's argument decides; setting the flag to true would force every load to start from
    // timestamp 0. autoLoad passes not_load_from_network_result as the full argument, so automatic
    // line loads are incremental.
    public static final boolean not_load_from_network = false;
    public static final boolean not_load_from_network_result = false;

    // Holds the application context stored by the first getInstance call. It is static because the
    // RxJava steps and the merge code read it without being handed a context.
    private static Context context;
    // Set by initData and cleared by release. While it is true, initData only clears and reloads
    // when asked to explicitly.
    private boolean inited = false;
    // Makes needWarnLoadAll return true at most once between constructions or release calls.
    private boolean isShowedWarnLoadData = false;
    // Guards loadEntitys. A caller that arrives during a run gets onError at once and is not added
    // to callbacks.
    private boolean loading = false;
    private Set<OnSaveCallback> callbacks = new HashSet<>();

    // Only read here, by loadEntitys, to decide whether the staging tables may be cleared before a
    // load.
    private boolean loadingCustomer = false;
    private Set<OnSaveCallback> customerCallbacks = new HashSet<>();

    // State for loadlines. Callers that arrive during a run are added to lineCallbacks and are
    // notified when that run ends. release leaves these three fields as they are, so lineLoaded
    // stays true once any line load has succeeded.
    private boolean loadingLine = false;
    private boolean lineLoaded = false;
    private Set<OnSaveCallback> lineCallbacks = new HashSet<>();

    // 云端预览选中的点位
    private List<CommPoint> mSelectedPointList;
    // 云端预览选中的线条
    private List<CommLine> mSelectedLineList;

    // onProgressing runs at once on the caller's thread when a callback is registered. onFinish
    // and onError run later on the main thread. loadlines calls onFinish on success and on error,
    // while loadEntitys calls onError on error.
    public interface OnSaveCallback {
        void onFinish();

        void onProgressing();

        void onError(String error);
    }

    // Set once by getInstance and never reset, so every caller shares the same staging tables and
    // flags.
    private static NetDataSource sInstance;

    // Room generates these accessors. Each one reads or writes this staging database, not
    // ModuleDataSource, which has DAOs of the same names.
    public abstract CommLineDao commLineDao();

    public abstract CommNetworkDao commNetworkDao();

    public abstract CommPointDao commPointDao();

    public abstract DeviceBaseStationDao deviceBaseStationDao();

    public abstract DeviceBreakPointDao deviceBreakPointDao();

    public abstract DeviceCoverDao deviceCoverDao();

    public abstract DeviceEngineRoomDao deviceEngineRoomDao();

    public abstract DeviceFiberBoxDao deviceFiberBoxDao();

    public abstract DeviceIronTowerDao deviceIronTowerDao();

    public abstract DeviceOpticalBoxDao deviceOpticalBoxDao();

    public abstract DeviceOpticalConnectorBoxDao deviceOpticalConnectorBoxDao();

    public abstract DeviceOtherDao deviceOtherDao();

    public abstract DeviceStakeDao deviceStakeDao();

    public abstract DeviceWarnSignDao deviceWarnSignDao();

    public abstract CommCustomerDao commCustomerDao();

    // synchronized, so only one database is built even if two threads race on first use. Contexts
    // passed in later calls are ignored. allowMainThreadQueries is what lets save, the getters and
    // actionSyncDeviceDataJob run on the caller's thread, as downloadSelectedCloudDevice does.
    public static synchronized NetDataSource getInstance(Context context) {
        if (sInstance == null) {
            NetDataSource.context = context.getApplicationContext();
            sInstance = Room.inMemoryDatabaseBuilder(
                    NetDataSource.context.getApplicationContext()
                    , NetDataSource.class)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return sInstance;
    }

    public void initData(boolean clearNetDBData) {
        // The server address is set on every call, even when no reload follows.
        ApiManager.getInstance().initPowerServer(ProServerManager.getInstance(context).getInnerUrl());
        // A reload happens when the caller forces one or on the first call after construction or
        // release. It wipes every staging table and then starts an incremental line load.
        if (clearNetDBData || !inited) {
            inited = true;
            // Opens the underlying in-memory database before its tables are cleared.
            sInstance.getOpenHelper().getReadableDatabase();
            clearAllTables();
            autoLoad();
        }
    }

    // Resets the entity-load state and the one-shot warning, so the next initData reloads. Because
    // callbacks is emptied, a loadEntitys chain that is still running will notify nobody when it
    // ends. A new loadEntitys may also start while that chain is still running, since loading is
    // false again.
    public void release() {
        inited = false;
        isShowedWarnLoadData = false;
        loading = false;
        callbacks.clear();
    }

    public boolean isLoadingLine() {
        return loadingLine;
    }

    public boolean isLineLoaded() {
        return lineLoaded;
    }

    // A missing value reads as 0, so a first run always needs a load. Math.abs also treats a clock
    // set back by more than a day as due. The threshold is 86,400,000 ms and the test is strict: a
    // gap of exactly 86,400,000 gives false, and 86,400,001 gives true.
    public boolean needAutoLoad() {
        long lastLoadTime = SpUtil.getLongValue(context, config_file, key_last_load_time, 0L);
        return Math.abs(System.currentTimeMillis() - lastLoadTime) > 24 * 60 * 60 * 1000;//间隔24小时
    }

    // Stores the current time as the reference that needAutoLoad and getLastLoadTime read back.
    protected void saveAutoLoadTime() {
        SpUtil.saveLong(context, config_file, key_last_load_time, System.currentTimeMillis());
    }

    // Returns false while a line load runs. Otherwise it returns true only on its first call after
    // construction or release, because it sets the flag itself before returning.
    boolean needWarnLoadAll() {
        if (isLoadingLine()) {
            return false;
        }
        if (isShowedWarnLoadData) {
            return false;
        }
        //提示用户是否同步
        isShowedWarnLoadData = true;
        return true;
    }

    // Returns 0 if no load time has ever been saved.
    public long getLastLoadTime() {
        return SpUtil.getLongValue(context, config_file, key_last_load_time, 0L);
    }

    // The context is emitted and observeOn moves the doOnNext work to an io thread. If the user is
    // not signed in or there is no network, the step throws and the chain ends in the empty error
    // consumer, so the failure is only logged.
    protected void autoLoad() {
        Observable.just(context)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        if (!ProServerManager.getInstance(context).isSignIn()) {
                            Log.e(TAG, "autoLoad()-----> " + ERROR_MSG_NOT_LOGIN);
                            throw new Exception(ERROR_MSG_NOT_LOGIN);
                        }
                        if (!NetCheckUtil.checkNet(context)) {
                            Log.e(TAG, "autoLoad()-----> " + ERROR_MSG_NOT_NETWORK);
                            throw new Exception(ERROR_MSG_NOT_NETWORK);
                        }
                        long newestServerTimestamp = ModuleDataSource.getInstance(context).commLineDao().getNewestServerTimestamp();
                        LoadDataByTimeReq request = new LoadDataByTimeReq();
                        request.setTimestamp(newestServerTimestamp);

                        // Starts an incremental line load with no callback. Nobody is notified,
                        // but lineLoaded is set to true if the load succeeds. loadlines runs its
                        // own chain on io and returns at once.
                        loadlines(not_load_from_network_result, null);
                    }
                })
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    // Fetches lines from the server into this database and merges them into ModuleDataSource. When
    // full is true the request uses timestamp 0; otherwise it uses the newest server time already
    // in ModuleDataSource. If a load is already running, the callback joins it and the full
    // argument of this call is ignored. For example, an incremental run in progress also answers a
    // later caller that asked for a full load.
    public void loadlines(boolean full, OnSaveCallback callback) {
        Log.d(TAG, "loadlines()-----> start");
        if (loadingLine) {
            if (callback != null) {
                // lineCallbacks is a HashSet, so a callback registered twice is notified once.
                lineCallbacks.add(callback);
                callback.onProgressing();
            }
            return;
        }
        // The flag is read and set on the caller's thread without locking. It is cleared in the
        // main-thread subscribers below.
        loadingLine = true;
        if (callback != null) {
            lineCallbacks.add(callback);
            callback.onProgressing();
        }

        // One flow goes through two steps. requestLine fills the flow's line list and marks it
        // synced, then createSyncLineJob saves and merges that list. The RxjavaSyncFlow object
        // itself is built on the caller's thread.
        Observable.fromArray(new RxjavaSyncFlow(context).full(not_load_from_network || full))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        return requestLine(rxjavaSyncFlow);
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        return createSyncLineJob(rxjavaSyncFlow);
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlowList) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                               @Override
                               public void accept(List<RxjavaSyncFlow> rxjavaSyncFlowList) throws Exception {
                                   // The set is copied before it is cleared, and loadingLine is
                                   // already false. A callback that starts a new loadlines from
                                   // onFinish therefore registers in the fresh set and is kept for
                                   // the new run, and the loop never iterates a set that is being
                                   // changed.
                                   loadingLine = false;
                                   // Only a successful run sets this. A run that was skipped for
                                   // lack of login or network also ends here, because requestLine
                                   // returns without throwing.
                                   lineLoaded = true;
                                   Set<OnSaveCallback> call = new HashSet<>(lineCallbacks);
                                   lineCallbacks.clear();
                                   for (OnSaveCallback c : call) {
                                       c.onFinish();
                                   }

                                   Log.d(TAG, "loadlines()-----> finish");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // lineLoaded is not set on this path, yet callbacks still get
                                // onFinish. isLineLoaded is what shows whether some load has ever
                                // succeeded.
                                loadingLine = false;
                                Set<OnSaveCallback> call = new HashSet<>(lineCallbacks);
                                lineCallbacks.clear();
                                for (OnSaveCallback c : call) {
                                    c.onFinish();
                                }
                            }
                        });
    }

    // Fetches twelve entity types for one line and stages each into this database. When
    // isSaveLocalDB is true, each type is then merged into ModuleDataSource; otherwise the rows
    // stay only in the staging tables. Unlike loadlines, a second call during a run is rejected
    // with onError and not queued.
    public void loadEntitys(long lineId, boolean full, final boolean isSaveLocalDB, OnSaveCallback callback) {
        Log.d(TAG, "loadEntitys()-----> start");
        if (loading) {
            if (callback != null) {
                callback.onError("还有任务下载中..");
            }
            return;
        }
        loading = true;
        if (callback != null) {
            callbacks.add(callback);
            callback.onProgressing();
        }
        // While a line or customer load runs, the tables are left as they are so rows that load
        // has staged are not wiped. In that case, device rows left from earlier loads stay staged
        // and are merged again by createSyncDeviceDataJob, which reads whole tables.
        if (!loadingLine && !loadingCustomer) {
            //没有在加载线路和客户时清空所有表
            clearAllTables();
        }
        //全量or增量加载
        RxjavaSyncFlow flowLine = new RxjavaSyncFlow(context, 1).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowTower = new RxjavaSyncFlow(context, 2).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowPole = new RxjavaSyncFlow(context, 3).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowStation = new RxjavaSyncFlow(context, 4).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowDevice = new RxjavaSyncFlow(context, 5).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowDoor = new RxjavaSyncFlow(context, 6).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowBreakpoint = new RxjavaSyncFlow(context, 12).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowManhole = new RxjavaSyncFlow(context, 7).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowSpareJoint = new RxjavaSyncFlow(context, 8).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowObstacle = new RxjavaSyncFlow(context, 9).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowAttention = new RxjavaSyncFlow(context, 10).lineId(lineId).full(not_load_from_network || full);
        RxjavaSyncFlow flowCustomer = new RxjavaSyncFlow(context, 11).lineId(lineId).full(not_load_from_network || full);

        // Each flatMap step subscribes on io, so the twelve requests can run at the same time and
        // finish in any order. toList waits until all of them have passed both steps.
        Observable.fromArray(
                flowLine,
                flowTower,
                flowPole,
                flowStation,
                flowDevice,
                flowDoor,
                flowBreakpoint,
                flowManhole,
                flowSpareJoint,
                flowObstacle,
                flowAttention,
                flowCustomer
        ).subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        return requestDeviceData(rxjavaSyncFlow);
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        // When isSaveLocalDB is false the flow passes through unchanged, so
                        // nothing reaches ModuleDataSource.
                        if (isSaveLocalDB)
                            return createSyncDeviceDataJob(rxjavaSyncFlow);
                        else
                            return Observable.just(rxjavaSyncFlow);
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlowList) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                               @Override
                               public void accept(List<RxjavaSyncFlow> rxjavaSyncFlowList) throws Exception {
                                   // This path is also reached when every request was skipped for
                                   // lack of login or network, or was refused by the server. Those
                                   // cases are caught inside requestDeviceData, so callbacks still
                                   // get onFinish.
                                   loading = false;
                                   Log.d(TAG, "loadEntitys()-----> finish");
                                   Set<OnSaveCallback> call = new HashSet<>(callbacks);
                                   callbacks.clear();
                                   for (OnSaveCallback c : call) {
                                       c.onFinish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Log.e(TAG, "loadEntitys()-----> error");
                                // Only an exception that escapes a step lands here. Every callback
                                // gets the same generic server-data message, whatever the cause.
                                loading = false;
                                Set<OnSaveCallback> call = new HashSet<>(callbacks);
                                callbacks.clear();
                                for (OnSaveCallback c : call) {
                                    c.onError(ERROR_MSG_SERVER_DATA_EXCEPTION);
                                }
                            }
                        });
    }

    // Any failure (not signed in, no network, a null body or a code other than 200) shows a toast
    // and returns without setSyncd. createSyncLineJob then skips this flow. Exceptions are caught
    // and printed, so the chain always continues with the flow.
    private Observable<RxjavaSyncFlow> requestLine(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Log.d(TAG, "requestLine()----->");
                        try {
                            if (!ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn()) {
                                Log.e(TAG, "requestLine()-----> " + ERROR_MSG_NOT_LOGIN);
                                ToastUtils.showToast(ERROR_MSG_NOT_LOGIN);
                                return;
                            }
                            if (!NetCheckUtil.checkNet(rxjavaSyncFlow.getContext())) {
                                Log.e(TAG, "requestLine()-----> " + ERROR_MSG_NOT_NETWORK);
                                ToastUtils.showToast(ERROR_MSG_NOT_NETWORK);
                                return;
                            }

                            // A full load asks for everything newer than 0. An incremental load
                            // uses ModuleDataSource's newest line server time, not this staging
                            // database's.
                            long timestamp = rxjavaSyncFlow.isFull() ? 0L : ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).commLineDao().getNewestServerTimestamp();
                            LoadDataByTimeReq request = new LoadDataByTimeReq();
                            request.setTimestamp(timestamp);
                            request.setLine_id(rxjavaSyncFlow.getLineId());

                            Call<BaseResp<List<LineBody>>> call = ApiManager.getInstance().getPowerServer()
                                    .getLineByTimeSync(request.buildHttpBody());
                            // execute blocks, which is allowed here because the step runs on an io
                            // thread. Retrofit returns a null body for an unsuccessful HTTP
                            // status, and the check below treats that as bad server data.
                            BaseResp<List<LineBody>> resp = call.execute().body();

                            if (resp == null) {
                                Log.e(TAG, "requestLine()-----> " + ERROR_MSG_SERVER_DATA_EXCEPTION);
                                ToastUtils.showToast(ERROR_MSG_SERVER_DATA_EXCEPTION);
                                return;
                            }

                            if (resp.getCode() != SUCCESS_CODE) {
                                if (resp.getCode() == ERROR_CODE_LOGIN_INVALID) {
                                    ProServerManager.getInstance(context).singOut();
                                }
                                Log.e(TAG, "requestLine()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }

                            List<LineBody> data = resp.getData();
                            List<CommLine> loadLineResult = rxjavaSyncFlow.getLoadLineResult();
                            // Cleared first so the list holds only this response. A null data
                            // field leaves it empty, yet the flow is still marked synced, and the
                            // merge then has nothing to do.
                            loadLineResult.clear();
                            if (data != null) {
                                for (LineBody item : data) {
                                    CommLine line = new CommLine();
                                    line.setId(item.getId());
                                    line.setType(item.getType());
                                    line.setName(item.getName());
                                    line.setNumber(item.getNumber());
                                    // A timestamp of 0 is stored as 1, because a server time of 0
                                    // is what the merge code uses to spot rows that never came
                                    // from the server. An item with timestamp 0 gets server and
                                    // local time 1; an item with 5000 gets 5000 for both.
                                    line.setServerTime(item.getTimestamp() == 0 ? 1L : item.getTimestamp());
                                    // Local time starts equal to server time. The merge treats a
                                    // row as edited locally only when its local time is greater
                                    // than its server time.
                                    line.setLocalTime(item.getTimestamp() == 0 ? 1l : item.getTimestamp());
                                    line.setDesc(item.getDesc());
                                    line.setLineWidth(item.getWireLength());
                                    line.setLineColor(item.getWireType());
                                    loadLineResult.add(line);
                                }
                            }

                            rxjavaSyncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Unlike requestLine, this step writes the fetched rows straight into the staging tables
    // through saveDeviceBody with isSync false. The merge step later reads them back by table.
    // Incremental loads start from ModuleDataSource's newest timestamp for this type and line.
    private Observable<RxjavaSyncFlow> requestDeviceData(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Log.d(TAG, "requestDeviceData()----->");
                        try {
                            if (!ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn()) {
                                Log.e(TAG, "requestDeviceData()-----> " + ERROR_MSG_NOT_LOGIN);
                                ToastUtils.showToast(ERROR_MSG_NOT_LOGIN);
                                return;
                            }
                            if (!NetCheckUtil.checkNet(rxjavaSyncFlow.getContext())) {
                                Log.e(TAG, "requestDeviceData()-----> " + ERROR_MSG_NOT_NETWORK);
                                ToastUtils.showToast(ERROR_MSG_NOT_NETWORK);
                                return;
                            }

                            long timestamp = rxjavaSyncFlow.isFull() ? 0L : ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).getNewestTimestampByLineId(rxjavaSyncFlow.getType(), rxjavaSyncFlow.getLineId());
                            LoadDataByTimeReq request = new LoadDataByTimeReq();
                            request.setTimestamp(timestamp);
                            request.setLine_id(rxjavaSyncFlow.getLineId());

                            // A type outside 1 to 12 matches no case, but the flow is still marked
                            // synced. createSyncDeviceDataJob then gets null from
                            // getDeviceListBySelectAll and returns.
                            switch (rxjavaSyncFlow.getType()) {
                                case 1:
                                    BaseResp<List<DeviceEngineRoomBody> > enginRoomRespResult = ApiManager.getInstance().getPowerServer()
                                            .getEngineRoomByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(enginRoomRespResult)) return;
                                    // Every body class is used as a DeviceBody here. If getData
                                    // returns null, the exception is caught below and the flow
                                    // stays unsynced. An exception part way through a list leaves
                                    // the earlier items staged.
                                    for (DeviceBody item : enginRoomRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 2:
                                    BaseResp<List<DeviceOpticalBoxBody>> opticalBoxRespResult = ApiManager.getInstance().getPowerServer()
                                            .getOpticalBoxByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(opticalBoxRespResult)) return;
                                    for (DeviceBody item : opticalBoxRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 3:
                                    BaseResp<List<DeviceFiberBoxBody>> fiberBoxRespResult = ApiManager.getInstance().getPowerServer()
                                            .getFiberBoxByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(fiberBoxRespResult)) return;
                                    for (DeviceBody item : fiberBoxRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 4:
                                    BaseResp<List<DeviceIronTowerBody>> ironTowerRespResult = ApiManager.getInstance().getPowerServer()
                                            .getIronTowerByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(ironTowerRespResult)) return;
                                    for (DeviceBody item : ironTowerRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 5:
                                    BaseResp<List<DeviceOpticalConnectorBoxBody>> opticalConnectorBoxRespResult = ApiManager.getInstance().getPowerServer()
                                            .getOpticalConnectorBoxByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(opticalConnectorBoxRespResult)) return;
                                    for (DeviceBody item : opticalConnectorBoxRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 6:
                                    BaseResp<List<DeviceBaseStationBody>> baseStationRespResult = ApiManager.getInstance().getPowerServer()
                                            .getBaseStationByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(baseStationRespResult)) return;
                                    for (DeviceBody item : baseStationRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 7:
                                    BaseResp<List<DeviceCoverBody>> coverRespResult = ApiManager.getInstance().getPowerServer()
                                            .getCoverByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(coverRespResult)) return;
                                    for (DeviceBody item : coverRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 8:
                                    BaseResp<List<DeviceWarnSignBody>> warnSignRespResult = ApiManager.getInstance().getPowerServer()
                                            .getWarnSignByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(warnSignRespResult)) return;
                                    for (DeviceBody item : warnSignRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 9:
                                    BaseResp<List<DeviceStakeBody>> stakeRespResult = ApiManager.getInstance().getPowerServer()
                                            .getStakeByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(stakeRespResult)) return;
                                    for (DeviceBody item : stakeRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 10:
                                    BaseResp<List<DeviceOtherBody>> otherRespResult = ApiManager.getInstance().getPowerServer()
                                            .getOtherByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(otherRespResult)) return;
                                    for (DeviceBody item : otherRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 11:
                                    BaseResp<List<CommCustomerBody>> customerRespResult = ApiManager.getInstance().getPowerServer()
                                            .getCustomerByTimeSync(request.buildHttpBody()).execute().body();

                                    if (!checkRespSuccess(customerRespResult)) return;
                                    for (DeviceBody item : customerRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                                case 12:
                                    BaseResp<List<DeviceBreakPointBody>> breakPointRespResult = ApiManager.getInstance().getPowerServer()
                                            .getBreakPointByTimeSync(request.buildHttpBody()).execute().body();
                                    if (!checkRespSuccess(breakPointRespResult)) return;
                                    for (DeviceBody item : breakPointRespResult.getData()) {
                                        saveDeviceBody(rxjavaSyncFlow.getType(), item, false);
                                    }
                                    break;
                            }
                            // Reached only when the response was accepted and every item was
                            // handed to saveDeviceBody. Items whose point was missing were skipped
                            // there without an error.
                            rxjavaSyncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Takes a raw BaseResp so one check serves all twelve response types. The
                    // rxjavaSyncFlow it reads is the enclosing method's parameter, which is the
                    // same object the step receives.
                    private boolean checkRespSuccess(BaseResp resp) {
                        if (resp == null) {
                            Log.e(TAG, "checkRespSuccess()-----> resp == null");
                            ToastUtils.showToast(ERROR_MSG_SERVER_DATA_EXCEPTION);
                            return false;
                        }

                        if (resp.getCode() != SUCCESS_CODE) {
                            if (resp.getCode() == ERROR_CODE_LOGIN_INVALID) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                            }
                            Log.e(TAG, "checkRespSuccess()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return false;
                        }

                        return true;
                    }
                });
    }


    // Stages one device body and returns whether the device row was written. The order is point,
    // then device, then the optional network link. When the point is missing nothing is written.
    // When the type is unknown the point is already saved but the device is not. deviceBody must
    // be the body class that matches deviceType, or the cast throws a ClassCastException; for
    // example, type 9 needs a DeviceStakeBody.
    public boolean saveDeviceBody(int deviceType, DeviceBody deviceBody, boolean isSync) {
        PointBody pointBody = deviceBody.getPoint();
        if (pointBody == null) {
            Log.e(TAG, "saveDeviceBody pointBody == null return");
            return false;
        }
        CommPoint commPoint = new CommPoint();
        // The point's id comes from the device's point_id, not from the point body, so that field
        // is what links the device to its point here and in actionSyncDeviceDataJob.
        commPoint.setId(deviceBody.getPoint_id());
        commPoint.setType(pointBody.getType());
        commPoint.setLat(pointBody.getLat());
        commPoint.setLon(pointBody.getLon());
        commPoint.setAlt(pointBody.getAlt());
        commPoint.setAccuracy(pointBody.getAccuracy());
        // Uses the same 0-to-1 timestamp rule as lines, so staged points never carry a server time
        // of 0.
        commPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1l : pointBody.getTimestamp());
        commPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1l : pointBody.getTimestamp());
        // 先保存点位
        save(commPoint);

        DeviceBaseInfo deviceBaseInfo = null;
        // 再保存设备
        switch (deviceType) {
            case 1:
                deviceBaseInfo = new DeviceEngineRoom();
                ((DeviceEngineRoom) deviceBaseInfo).setTypeDevice(((DeviceEngineRoomBody) deviceBody).getType_device());
                break;
            case 2:
                deviceBaseInfo = new DeviceOpticalBox();
                ((DeviceOpticalBox) deviceBaseInfo).setTypeDevice(((DeviceOpticalBoxBody) deviceBody).getType_device());
                break;
            case 3:
                deviceBaseInfo = new DeviceFiberBox();
                ((DeviceFiberBox) deviceBaseInfo).setTypeDevice(((DeviceFiberBoxBody) deviceBody).getType_device());
                ((DeviceFiberBox) deviceBaseInfo).setTypeLevel(((DeviceFiberBoxBody) deviceBody).getType_level());
                break;
            case 4:
                deviceBaseInfo = new DeviceIronTower();
                ((DeviceIronTower) deviceBaseInfo).setTypeDevice(((DeviceIronTowerBody) deviceBody).getType_device());
                break;
            case 5:
                deviceBaseInfo = new DeviceOpticalConnectorBox();
                ((DeviceOpticalConnectorBox) deviceBaseInfo).setTypeDevice(((DeviceOpticalConnectorBoxBody) deviceBody).getType_device());
                break;
            case 6:
                // Base stations carry only the shared fields below, so their body is not cast.
                deviceBaseInfo = new DeviceBaseStation();
                break;
            case 7:
                deviceBaseInfo = new DeviceCover();
                ((DeviceCover) deviceBaseInfo).setTypeDevice(((DeviceCoverBody) deviceBody).getType_device());
                break;
            case 8:
                deviceBaseInfo = new DeviceWarnSign();
                ((DeviceWarnSign) deviceBaseInfo).setTypeDevice(((DeviceWarnSignBody) deviceBody).getType_device());
                break;
            case 9:
                deviceBaseInfo = new DeviceStake();
                ((DeviceStake) deviceBaseInfo).setTypeDevice(((DeviceStakeBody) deviceBody).getType_device());
                ((DeviceStake) deviceBaseInfo).setTypeContent(((DeviceStakeBody) deviceBody).getTypeContent());
                break;
            case 10:
                deviceBaseInfo = new DeviceOther();
                ((DeviceOther) deviceBaseInfo).setMarkerStyle(((DeviceOtherBody) deviceBody).getMarkerStyle());
                break;
            case 11:
                deviceBaseInfo = new CommCustomer();
                ((CommCustomer) deviceBaseInfo).setCustomerNumber(((CommCustomerBody) deviceBody).getCustomer_number());
                ((CommCustomer) deviceBaseInfo).setAddress(((CommCustomerBody) deviceBody).getAddress());
                ((CommCustomer) deviceBaseInfo).setPassword(((CommCustomerBody) deviceBody).getPassword());
                ((CommCustomer) deviceBaseInfo).setMobile(((CommCustomerBody) deviceBody).getTel());
                break;
            case 12:
                // 断点的type == 12
                deviceBaseInfo = new DeviceBreakPoint();
                break;
        }

        if (deviceBaseInfo != null) {
            deviceBaseInfo.setId(deviceBody.getId());
            deviceBaseInfo.setPointId(deviceBody.getPoint_id());
            deviceBaseInfo.setName(deviceBody.getName());
            deviceBaseInfo.setServerTime(deviceBody.getTimestamp() == 0 ? 1l : deviceBody.getTimestamp());
            deviceBaseInfo.setLocalTime(deviceBody.getTimestamp() == 0 ? 1l : deviceBody.getTimestamp());
            // Only the first three description entries are kept, going into desc, desc2 and desc3.
            // A list of five fills all three and drops the last two; a list of one leaves desc2
            // and desc3 unset.
            if (deviceBody.getDesc() != null) {
                int size = deviceBody.getDesc().size();
                for (int i = 0; i < size; i++) {
                    if (i == 0)
                        deviceBaseInfo.setDesc(deviceBody.getDesc().get(i).getValue());
                    else if (i == 1)
                        deviceBaseInfo.setDesc2(deviceBody.getDesc().get(i).getValue());
                    else if (i == 2)
                        deviceBaseInfo.setDesc3(deviceBody.getDesc().get(i).getValue());
                }
            }
            // Only each picture's URL is kept, appended in list order.
            if (deviceBody.getImages() != null) {
                for (CommDevicePicture image : deviceBody.getImages())
                    deviceBaseInfo.addImage(image.getUrl());
            }
            // save picks the table by the object's runtime class and writes a newly inserted row
            // id back into the object.
            save(deviceBaseInfo);
        } else {
            Log.e(TAG, "saveDeviceBody deviceBaseInfo == null return");
            return false;
        }

        // Devices without a network link save no network row, and actionSyncDeviceDataJob then
        // skips the network and super-point steps.
        NetworkBody networkBody = deviceBody.getNetwork();
        if (networkBody != null) {
            CommNetwork commNetwork = new CommNetwork();
            commNetwork.setId(networkBody.getId());
            commNetwork.setLineId(networkBody.getLine_id());
            commNetwork.setPointId(networkBody.getPoint_id());
            commNetwork.setSuperLineId(networkBody.getSuper_line_id());
            commNetwork.setSuperPointId(networkBody.getSuper_point_id());

            commNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1l : networkBody.getTimestamp());
            commNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1l : networkBody.getTimestamp());
            save(commNetwork);
        }
        // deviceBaseInfo is not null here, because an unknown type has already returned false
        // above. Utils.getContext supplies the context for the merge.
        if (isSync)
            actionSyncDeviceDataJob(Utils.getContext(), deviceBaseInfo);
        return true;
    }

    // For each fetched line, this first stages it, then merges it into ModuleDataSource. A line
    // missing there is inserted. A line whose server time is 0 is passed to move and then saved. A
    // line edited locally is skipped only while the server time is unchanged. Any other line is
    // overwritten.
    private Observable<RxjavaSyncFlow> createSyncLineJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Log.d(TAG, "createSyncLineJob()-----> " + " load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }

                        Gson gson = new Gson();

                        List<CommLine> loadLineResult = rxjavaSyncFlow.getLoadLineResult();
                        Log.d(TAG, "createSyncLineJob()-----> " + " lineListSize  ==> " + loadLineResult.size());
                        for (CommLine l : loadLineResult) {
                            // The staged copy is written before the merge decision, so the staging
                            // table holds every fetched line, including ones the merge skips.
                            save(l);
                            String logPromotion = "[" + System.currentTimeMillis() + "]";
                            CommLine line = ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).commLineDao().selectById(l.getId());
                            if (line == null) {
                                ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).commLineDao().insert(l);
                            } else {
                                // 与上次加载的ServerTime相比较，同时与上次的LocalTime相比较
                                if (line.getServerTime() == 0) {// 从无到有的流程，先转移旧数据再保存
                                    // The move only happens for a server time of 0. The save after
                                    // this block then writes the server version.
                                    ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).move(line);
                                } else if (l.getServerTime() == line.getServerTime()
                                        && line.getLocalTime() > line.getServerTime()) {// ServerTime相同且本地有修改时不覆盖
                                    // For example, a module line with server time 5000 and local
                                    // time 6000 is kept when 5000 arrives again. It is overwritten
                                    // when 7000 arrives, even though it has local edits.
                                    continue;
                                }
                                ModuleDataSource.getInstance(rxjavaSyncFlow.getContext()).save(l);
                            }
                        }
                    }
                });
    }

    // Merges every staged row of the flow's type, including rows left from earlier loads when the
    // tables were not cleared, one at a time through actionSyncDeviceDataJob. It does nothing if
    // the request step did not mark the flow synced.
    private Observable<RxjavaSyncFlow> createSyncDeviceDataJob(RxjavaSyncFlow rxjavaSyncFlow) {
                return Observable.just(rxjavaSyncFlow)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<RxjavaSyncFlow>() {
                            @Override
                            public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                                Log.d(TAG, "createSyncDeviceDataJob()-----> " + " load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                                if (!rxjavaSyncFlow.isSyncd()) {
                                    return;
                                }
                                Object entityList = getDeviceListBySelectAll(rxjavaSyncFlow.getType());
                                if (entityList == null) {
                                    Log.e(TAG, "createSyncDeviceDataJob() getDeviceListBySelectAll obj == null ");
                                    return;
                                }

                                // The list is cast without a check. Every table named in
                                // getDeviceListBySelectAll holds a DeviceBaseInfo subclass, as
                                // saveDeviceBody shows.
                                for (DeviceBaseInfo deviceBaseInfo : (List<DeviceBaseInfo>) entityList) {
                                    actionSyncDeviceDataJob(rxjavaSyncFlow.getContext(), deviceBaseInfo);
                                }
                            }
                        });
    }

    // Copies one staged device, with its point and network row, into ModuleDataSource. It expects
    // the point to be in this database already, because it is dereferenced without a check. The
    // network row is optional and skipped when absent. The point's type picks which module table the
    // device is looked up in, so it must use the same type codes as saveDeviceBody.
    public void actionSyncDeviceDataJob(Context context, DeviceBaseInfo deviceBaseInfoAfterNetDB) {
                            String logPromotion = "[" + System.currentTimeMillis() + "]";

                            // Points and network rows come from this staging database, while the
                            // module copies below come from ModuleDataSource with the same ids.
                            // Only the first network row for the point is used.
                            CommPoint pointAfterNetDB = commPointDao().selectById(deviceBaseInfoAfterNetDB.getPointId());

                            CommNetwork networkAfterNetDB = commNetworkDao().selectByPointIdLimit(deviceBaseInfoAfterNetDB.getPointId());

                            // 获取module里面的数据
                            DeviceBaseInfo deviceBaseInfoAfterModule = ModuleDataSource.getInstance(context).getDeviceById(pointAfterNetDB.getType(), deviceBaseInfoAfterNetDB.getId());
                            // Looked up by the staged point's id, which is the same as the
                            // device's point id.
                            CommPoint pointAfterModule = ModuleDataSource.getInstance(context).commPointDao().selectById(pointAfterNetDB.getId());
                            CommNetwork networkAfterModule = networkAfterNetDB == null ? null : ModuleDataSource.getInstance(context).commNetworkDao().selectById(networkAfterNetDB.getId());
                            // The parent point named by the network link is only checked for a
                            // server time of 0 below. Its staged copy is never written by this
                            // method.
                            CommPoint superPointAfterModule = networkAfterNetDB == null ? null : ModuleDataSource.getInstance(context).commPointDao().selectById(networkAfterNetDB.getSuperPointId());


                            // 1. 保存point的处理
                            if (pointAfterModule != null) {
                                // The row is passed to move and then treated as absent, so the
                                // staged point is saved below without any comparison.
                                if (pointAfterModule.getServerTime() == 0) {// 从无到有的流程
                                    ModuleDataSource.getInstance(context).move(pointAfterModule);
                                    pointAfterModule = null;
                                }
                            }
                            if (superPointAfterModule != null) {
                                if (superPointAfterModule.getServerTime() == 0) {
                                    ModuleDataSource.getInstance(context).move(superPointAfterModule);
                                }
                            }
                            // 2. 保存DeviceBaseInfo的处理
                            if (deviceBaseInfoAfterModule != null) {
                                // Same rule for the device: after move, the staged device is saved
                                // unconditionally.
                                if (deviceBaseInfoAfterModule.getServerTime() == 0) {// 从无到有的流程
                                    ModuleDataSource.getInstance(context).move(deviceBaseInfoAfterModule);
                                    deviceBaseInfoAfterModule = null;
                                }
                            }

                            // 3. 保存Network的处理
                            if (networkAfterModule != null) {
                                if (networkAfterModule.getServerTime() == 0) {// 从无到有的流程
                                    ModuleDataSource.getInstance(context).move(networkAfterModule);
                                    networkAfterModule = null;
                                }
                            }

                            // 模块内无数据、服务器数据更新，或ServerTime相同且本地未修改时才保存
                            if (pointAfterModule == null ||
                                    (pointAfterModule.getServerTime() < pointAfterNetDB.getServerTime()
                                            || (pointAfterModule.getServerTime() == pointAfterNetDB.getServerTime()
                                            && pointAfterModule.getServerTime() == pointAfterModule.getLocalTime()))) {
                                // The staged row wins when it is newer, or when the times are
                                // equal and the module row has no local edits. For example, module
                                // 5000/5000 against staged 5000 is saved. Module 5000/6000 against
                                // staged 5000 is kept. Module 4000/9000 against staged 5000 is
                                // overwritten despite the local edit.
                                ModuleDataSource.getInstance(context).save(pointAfterNetDB);
                            }
                            if (deviceBaseInfoAfterModule == null ||
                                    (deviceBaseInfoAfterModule.getServerTime() < deviceBaseInfoAfterNetDB.getServerTime()
                                            || (deviceBaseInfoAfterModule.getServerTime() == deviceBaseInfoAfterNetDB.getServerTime()
                                            && deviceBaseInfoAfterModule.getServerTime() == deviceBaseInfoAfterModule.getLocalTime()))) {
                                // The same comparison as for the point, here on the device's
                                // server and local times.
                                ModuleDataSource.getInstance(context).save(deviceBaseInfoAfterNetDB);
                            }
                            if (networkAfterNetDB != null && (networkAfterModule == null ||
                                    (networkAfterModule.getServerTime() < networkAfterNetDB.getServerTime()
                                            || (networkAfterModule.getServerTime() == networkAfterNetDB.getServerTime()
                                            && networkAfterModule.getServerTime() == networkAfterModule.getLocalTime())))) {
                                // Runs only when a network link was staged for this point, using
                                // the same comparison again.
                                ModuleDataSource.getInstance(context).save(networkAfterNetDB);
                            }
    }

    // Returns Object because each DAO returns a list of a different element type. An unknown type
    // returns null, which createSyncDeviceDataJob checks for.
    private Object getDeviceListBySelectAll(int type) {
        switch (type) {
            case 1:
                return deviceEngineRoomDao().selectAll();
            case 2:
                return deviceOpticalBoxDao().selectAll();
            case 3:
                return deviceFiberBoxDao().selectAll();
            case 4:
                return deviceIronTowerDao().selectAll();
            case 5:
                return deviceOpticalConnectorBoxDao().selectAll();
            case 6:
                return deviceBaseStationDao().selectAll();
            case 7:
                return deviceCoverDao().selectAll();
            case 8:
                return deviceWarnSignDao().selectAll();
            case 9:
                return deviceStakeDao().selectAll();
            case 10:
                return deviceOtherDao().selectAll();
            case 11:
                return commCustomerDao().selectAll();
            case 12:
                return deviceBreakPointDao().selectAll();
            default:
                return null;
        }
    }

    // hasKey returns a count: below 1 means insert, otherwise update. On insert, the row id Room
    // returns is written back into the object, so the caller sees the stored id.
    public void save(CommLine commLine) {
        if (commLine == null) return;

        if (commLineDao().hasKey(commLine.getId()) < 1) {
            commLine.setId(commLineDao().insert(commLine));
        } else {
            commLineDao().update(commLine);
        }
    }

    // Same insert-or-update rule as save(CommLine), applied to network rows.
    public void save(CommNetwork commNetwork) {
        if (commNetwork == null) return;

        if (commNetworkDao().hasKey(commNetwork.getId()) < 1) {
            commNetwork.setId(commNetworkDao().insert(commNetwork));
        } else {
            commNetworkDao().update(commNetwork);
        }
    }

    // Dispatches on the runtime class to the matching DAO with the same insert-or-update rule. An
    // object of a class not listed here is ignored without any message.
    public void save(DeviceBaseInfo deviceBaseInfo) {
        if (deviceBaseInfo == null) return;

        if (deviceBaseInfo instanceof DeviceEngineRoom) {
            if (deviceEngineRoomDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceEngineRoomDao().insert((DeviceEngineRoom) deviceBaseInfo));
            } else {
                deviceEngineRoomDao().update((DeviceEngineRoom) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceOpticalBox) {
            if (deviceOpticalBoxDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceOpticalBoxDao().insert((DeviceOpticalBox) deviceBaseInfo));
            } else {
                deviceOpticalBoxDao().update((DeviceOpticalBox) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceFiberBox) {
            if (deviceFiberBoxDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceFiberBoxDao().insert((DeviceFiberBox) deviceBaseInfo));
            } else {
                deviceFiberBoxDao().update((DeviceFiberBox) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceIronTower) {
            if (deviceIronTowerDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceIronTowerDao().insert((DeviceIronTower) deviceBaseInfo));
            } else {
                deviceIronTowerDao().update((DeviceIronTower) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceOpticalConnectorBox) {
            if (deviceOpticalConnectorBoxDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceOpticalConnectorBoxDao().insert((DeviceOpticalConnectorBox) deviceBaseInfo));
            } else {
                deviceOpticalConnectorBoxDao().update((DeviceOpticalConnectorBox) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceBaseStation) {
            if (deviceBaseStationDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceBaseStationDao().insert((DeviceBaseStation) deviceBaseInfo));
            } else {
                deviceBaseStationDao().update((DeviceBaseStation) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceBreakPoint) {
            if (deviceBreakPointDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceBreakPointDao().insert((DeviceBreakPoint) deviceBaseInfo));
            } else {
                deviceBreakPointDao().update((DeviceBreakPoint) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceCover) {
            if (deviceCoverDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceCoverDao().insert((DeviceCover) deviceBaseInfo));
            } else {
                deviceCoverDao().update((DeviceCover) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceWarnSign) {
            if (deviceWarnSignDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceWarnSignDao().insert((DeviceWarnSign) deviceBaseInfo));
            } else {
                deviceWarnSignDao().update((DeviceWarnSign) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceStake) {
            if (deviceStakeDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceStakeDao().insert((DeviceStake) deviceBaseInfo));
            } else {
                deviceStakeDao().update((DeviceStake) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof DeviceOther) {
            if (deviceOtherDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(deviceOtherDao().insert((DeviceOther) deviceBaseInfo));
            } else {
                deviceOtherDao().update((DeviceOther) deviceBaseInfo);
            }
        } else if (deviceBaseInfo instanceof CommCustomer) {
            if (commCustomerDao().hasKey(deviceBaseInfo.getId()) < 1) {
                deviceBaseInfo.setId(commCustomerDao().insert((CommCustomer) deviceBaseInfo));
            } else {
                commCustomerDao().update((CommCustomer) deviceBaseInfo);
            }
        }
    }

    // Same insert-or-update rule. The id written back is the one the insert returns.
    public void save(CommPoint commPoint) {
        if (commPoint == null) return;
        if (commPointDao().hasKey(commPoint.getId()) < 1) {
            commPoint.getId();
            commPoint.setId(commPointDao().insert(commPoint));
        } else {
            commPointDao().update(commPoint);
        }
    }

    // Reads only the staging table. Room returns null when no row has that id.
    public CommPoint getPointById(long pointId) {
        return commPointDao().selectById(pointId);
    }

    // Returns the staged device attached to the point, picking the table by the point's type code.
    // A null point, id 0 or a type outside 1 to 12 gives null.
    public Object getPointEntity(CommPoint point) {
        if (point == null || point.getId() == 0) return null;

        Object obj = null;
        switch (point.getType()) {
            case 1:
                obj = deviceEngineRoomDao().selectByPointId(point.getId());
                break;
            case 2:
                obj = deviceOpticalBoxDao().selectByPointId(point.getId());
                break;
            case 3:
                obj = deviceFiberBoxDao().selectByPointId(point.getId());
                break;
            case 4:
                obj = deviceIronTowerDao().selectByPointId(point.getId());
                break;
            case 5:
                obj = deviceOpticalConnectorBoxDao().selectByPointId(point.getId());
                break;
            case 6:
                obj = deviceBaseStationDao().selectByPointId(point.getId());
                break;
            case 7:
                obj = deviceCoverDao().selectByPointId(point.getId());
                break;
            case 8:
                obj = deviceWarnSignDao().selectByPointId(point.getId());
                break;
            case 9:
                obj = deviceStakeDao().selectByPointId(point.getId());
                break;
            case 10:
                obj = deviceOtherDao().selectByPointId(point.getId());
                break;
            case 11:
                obj = commCustomerDao().selectByPointId(point.getId());
                break;
            case 12:
                obj = deviceBreakPointDao().selectByPointId(point.getId());
                break;
        }

        return obj;
    }

    /**
     * 选中要预览的点位
     *
     * @param pointList
     */
    public void setSelectedCloudPreviewPoints(List<CommPoint> pointList) {
        // Keeps the caller's list itself, not a copy. clearSelectedCloudPreviewList empties that
        // list, so the caller's list is cleared too.
        mSelectedPointList = pointList;
    }

    public List<CommPoint> getSelectedCloudPreviewPointList() {
        return mSelectedPointList;
    }

    /**
     * 选中要预览的线条
     *
     * @param commLineList
     */
    public void setSelectedCloudPreviewLines(List<CommLine> commLineList) {
        // Keeps the caller's list itself, not a copy, as for points.
        mSelectedLineList = commLineList;
    }

    public List<CommLine> getSelectedCloudPreviewLineList() {
        return mSelectedLineList;
    }

    // Empties each list before dropping it, so any other holder of those lists sees them emptied.
    public void clearSelectedCloudPreviewList() {
        if (mSelectedPointList != null) {
            mSelectedPointList.clear();
            mSelectedPointList = null;
        }
        if (mSelectedLineList != null) {
            mSelectedLineList.clear();
            mSelectedLineList = null;
        }
    }

    /**
     * 下载云端预览页面要下载的点位
     *
     * @param context
     * @param deviceList 设备列表，只处理其中的DeviceBaseInfo
     */

    public void downloadSelectedCloudDevice(Context context, List<Object> deviceList) {
        // Merges each selected device into ModuleDataSource at once on the calling thread, which
        // allowMainThreadQueries permits. Entries that are not DeviceBaseInfo are skipped. Each
        // device's point must already be staged, because actionSyncDeviceDataJob uses it without a
        // null check.
        Log.d(TAG, "downloadSelectedPowerCloudDevice ");

        // A null or empty list only shows a toast; nothing is merged.
        if (deviceList == null || deviceList.size() == 0) {
            ToastUtils.showToast("请选择需要下载的数据");
            return;
        }
        int needDownloadTotalSize = deviceList.size();
        int successDownloadTotalSize = 0;
        for (Object entity : deviceList) {
            // The counter is raised first and lowered again for skipped entries, so it ends as the
            // number of DeviceBaseInfo entries. A list of five holding two non-device objects ends
            // at 3.
            successDownloadTotalSize++;
            if (entity instanceof DeviceBaseInfo) {
                actionSyncDeviceDataJob(context, (DeviceBaseInfo) entity);
            } else{
                successDownloadTotalSize--;
                continue;
            }
        }
        Log.d(TAG, "downloadSelectedPowerCloudDevice needDownloadTotalSize = " + needDownloadTotalSize + " successDownloadTotalSize = " + successDownloadTotalSize);
        // The completion toast is shown whatever the count, and no failure is reported here.
        ToastUtils.showToast("下载完成");
    }

    public void onLogout() {

    }
}
