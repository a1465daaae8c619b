/*
 * An in-memory Room database singleton that stages gas lines, points, networks and devices fetched
 * from the server, then merges them into ModuleDataSource's store using timestamp rules. loadlines
 * and loadEntitys each wrap an RxjavaSyncFlow, run it on an IO thread through a request step that
 * fills the flow and marks it synced only when every check passes, and then a sync step that
 * writes only synced flows. The loadingLine and loading flags keep each kind of load to one run at
 * a time. Callers are told of the outcome through OnSaveCallback sets, which are drained on the
 * main thread. A stored record with serverTime 0 is handed to ModuleDataSource.move before the
 * server copy is saved.
 */
package com.lib.gas.model;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.gas.ProServerManager;
import com.lib.gas.RxjavaSyncFlow;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.model.dao.DeviceNormalPointDao;
import com.lib.gas.model.dao.GasLineDao;
import com.lib.gas.model.dao.GasNetworkDao;
import com.lib.gas.model.dao.GasPointDao;
import com.lib.gas.net.ApiManager;
import com.lib.gas.net.body.DeviceBody;
import com.lib.gas.net.body.LineBody;
import com.lib.gas.net.body.PointBody;
import com.lib.gas.net.req.LoadDataByTimeReq;
import com.lib.gas.net.resp.BaseResp;
import com.lib.gas.utils.SpUtil;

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

/**
 * Five entity classes share this database; because it is in-memory and built with
 * fallbackToDestructiveMigration, a version change drops the staged rows instead of needing a
 * migration.
 */
@Database(entities = {DeviceBaseInfo.class, DeviceNormalPoint.class,GasLine.class, GasPoint.class, GasNetwork.class}, version = 7, exportSchema = false)
public abstract class NetDataSource extends RoomDatabase{
    // A response with this code makes the request paths sign the user out before showing the
    // server message.
    public static final int ERROR_CODE_LOGIN_INVALID = 401;

    public static final boolean not_load_from_network_result = false;
    // autoLoad passes this as loadlines' loadFull argument, so the automatic load sends the newest
    // stored line timestamp instead of 0.
    public static final boolean not_load_from_network = false;
    public static final String ERROR_MSG_NOT_LOGIN = "未登录，请先登录";
    public static final String ERROR_MSG_NOT_NETWORK = "网络异常，请检查手机网络";
    public static final String ERROR_MSG_SERVER_DATA_EXCEPTION = "服务器数据异常，请稍后再试";

    public static final int NEED_LOAD_LINE_COUNT = 100;
    public static final int NEED_LOAD_CUSTOMER_COUNT = 100;

    // Any response code other than this is treated as failure, and the server's message is shown.
    public static final int SUCCESS_CODE = 200;

    // Created once by getInstance and shared by all callers; the context kept beside it is the
    // application context, so no Activity is retained.
    private static NetDataSource sInstance;
    private static Context context;

    private static final String TAG = NetDataSource.class.getSimpleName();
    // Set by initData so that later non-forced calls skip clearing and reloading; release resets
    // it.
    private boolean inited = false;
    // One-shot flag for needWarnLoadAll; it is cleared only by release.
    private boolean isShowedWarnLoadData = false;
    // Guards loadEntitys: while it is true, new calls are rejected rather than queued.
    private boolean loading = false;
    private Set<OnSaveCallback> callbacks = new HashSet<>();
    // Read by loadEntitys, which clears the tables only when neither this nor loadingLine is set.
    private boolean loadingCustomer = false;
    private Set<OnSaveCallback> customerCallbacks = new HashSet<>();
    private boolean loadingLine = false;
    // Becomes true after the first successful line load; neither a failed load nor release resets
    // it.
    private boolean lineLoaded = false;
    private Set<OnSaveCallback> lineCallbacks = new HashSet<>();
    private static final String config_file = "net_data_source";
    // Holds the last auto-load time in epoch milliseconds, read back by needAutoLoad and
    // getLastLoadTime.
    private static final String key_last_load_time = "last_load_time";


    // The selection lists are held by reference, so clearSelectedCloudPreviewList also empties the
    // caller's list objects.
    private List<GasPoint> mSelectedPointList;
    private List<GasLine> mSelectedLineList;

    // Lazily builds the database under the class lock. allowMainThreadQueries is needed because
    // save, getPointById and actionSyncDeviceDataJob run DAO calls directly on the caller's
    // thread. Being in-memory, the contents last only as long as the process.
    public static synchronized NetDataSource getInstance(Context context){
        if(sInstance == null){
            NetDataSource.context = context.getApplicationContext();
            sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(),NetDataSource.class)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    /**
     * 初始化数据，force为false且已初始化时不重复执行
     */
    public void initData(boolean force){
        // 服务器基础URL
        ApiManager.getInstance().initPowerServer(ProServerManager.getInstance(context).getInnerUrl());
        // Runs the reset and reload on the first call or when forced; a non-forced repeat only
        // re-initialises the server URL above.
        if(force || !this.inited){
            inited = true;
            // Opens the underlying database through the open helper so that it exists before
            // clearAllTables empties it.
            sInstance.getOpenHelper().getReadableDatabase();
            // Wipes all staged rows so the automatic load starts from empty tables.
            sInstance.clearAllTables();

            autoLoad();
        }
    }

    public void onLogout(){

    }

    // Resets the init, warning and entity-load state and drops the entity-load callbacks;
    // loadingLine, lineLoaded and the line callbacks are left untouched.
    public void release(){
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

    // Returns true when more than 24 h (86,400,000 ms) separate now and the stored time. If
    // nothing is stored the default 0 makes it true. Math.abs also makes it true when the clock
    // has moved more than a day backwards. Example: last load at T, now T+25 h → 90,000,000 >
    // 86,400,000 → true.
    public boolean needAutoLoad(){
        long last_load_time = SpUtil.getLongValue(context,config_file,key_last_load_time,0);
        return Math.abs(System.currentTimeMillis() - last_load_time) > 24 * 60 * 60 * 1000;
    }

    // Stamps the current wall-clock milliseconds into the store that needAutoLoad and
    // getLastLoadTime read.
    protected void saveAutoLoadTime(){
        SpUtil.saveLong(context,config_file,key_last_load_time,System.currentTimeMillis());
    }

    // Returns true at most once until release. A false caused by a running line load does not use
    // up that one chance, because the flag is set only on the path that returns true.
    boolean needWarnLoadAll() {
        if(isLoadingLine()){
            return false;
        }
        if(isShowedWarnLoadData){
            return false;
        }
        isShowedWarnLoadData = true;
        return true;
    }

    /**
     * 最近加载的时间
     */
    public long getLastLoadTime(){
        return SpUtil.getLongValue(context,config_file,key_last_load_time,0);
    }

    // Moves to an IO thread and checks login and network there. A failed check throws, and the
    // throw ends the chain in the empty error consumer, so the only trace is the log line. On
    // success it starts an incremental line load with no callback.
    protected void autoLoad(){
        Observable.just(context)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        //检测是否登录？
                        if(!ProServerManager.getInstance(context).isSignIn()){
                            String errorMsg = ERROR_MSG_NOT_LOGIN;
                            Log.e(TAG, "autoLoad()-----> " + errorMsg);
                            throw new Exception(errorMsg);
                        }
                        //检测网络是否异常？
                        if(!NetCheckUtil.checkNet(context)){
                            String errorMsg = ERROR_MSG_NOT_NETWORK;
                            Log.e(TAG, "autoLoad()-----> " + errorMsg);
                            throw new Exception(errorMsg);
                        }
                        long timestamp = ModuleDataSource.getInstance(context).commLineDao().getNewestServerTimestamp();
                        new LoadDataByTimeReq().setTimestamp(timestamp);
                        loadlines(not_load_from_network,null);
                    }
                }).subscribe(new Consumer<Context>() {
            @Override
            public void accept(Context o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
    }


    // If a line load is already running, the callback joins lineCallbacks and gets onProgressing,
    // so all callers share the one run. Because the set is a HashSet, a callback added twice still
    // gets a single onFinish. Success and failure both end with onFinish; only success sets
    // lineLoaded.
    public void loadlines(final boolean loadFull, final OnSaveCallback callback){
        Log.d(TAG, "loadlines()-----> start");
        if(loadingLine){
            if(callback != null){
                lineCallbacks.add(callback);
                callback.onProgressing();
            }
            return;
        }
        loadingLine = true;
        if(callback != null){
            lineCallbacks.add(callback);//保存回调到CallbackSet队列中
            callback.onProgressing();
        }
        // The flow carries the loadFull flag. subscribeOn moves the blocking network call and the
        // database writes off the caller's thread.
        Observable.fromArray(new RxjavaSyncFlow(context).full(loadFull))//Observable发射数据源，通知Observer
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow o) throws Exception {
                        // Fills the flow's line list, and marks it synced only if the login,
                        // network and response checks all pass.
                        return requestLine(o);// 阻塞获取数据
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        // Writes the lines only when the previous step marked the flow synced;
                        // otherwise the flow passes through untouched.
                        return createSyncLineJob(rxjavaSyncFlow);// 把数据保存到本地库
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>(){

                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定observer为主线程，即回调在主线程执行，可以更新UI。
                .subscribe(new Consumer<List<RxjavaSyncFlow>>(){
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        // Runs on the main thread, so the flags are reset and the callbacks fire
                        // there.
                        loadingLine = false;
                        lineLoaded = true;
                        // The set is copied and cleared before the callbacks run, so a callback
                        // that starts a new load registers in the fresh set instead of the one
                        // being iterated.
                        Set<OnSaveCallback> tempList = new HashSet<>(lineCallbacks);
                        lineCallbacks.clear();
                        for(final OnSaveCallback callback : tempList){
                            callback.onFinish();
                        }
                        Log.d(TAG, "loadlines()-----> finish");
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                        // The failure path also calls onFinish rather than onError, and leaves
                        // lineLoaded as it was.
                        loadingLine = false;
                        Set<OnSaveCallback> tempList = new HashSet<>(lineCallbacks);
                        lineCallbacks.clear();
                        for(final OnSaveCallback callback : tempList){
                            callback.onFinish();
                        }
                    }
                });
    }

    // Unlike loadlines, a second call while a load runs is rejected at once with onError and is
    // not queued, so callbacks holds only the current run's callback.
    public void loadEntitys(final long lineId, final boolean full,final boolean isSaveLocalDB, final OnSaveCallback callback) {
        Log.d(TAG, "loadEntitys()-----> start");
        if(loading){
            if(callback != null){
                callback.onError("还有任务下载中..");
            }
            return;
        }
        loading = true;
        if(callback != null){
            callbacks.add(callback);
            callback.onProgressing();
        }
        // Skips clearing while a line or customer load is running, because those loads stage their
        // rows in these same tables.
        if(!loadingLine && !loadingCustomer) {
            sInstance.clearAllTables();// 清空数据库
        }
        // The type value 7 is stored in the flow and later read through getType for the per-line
        // timestamp lookup.
        Observable.fromArray(new RxjavaSyncFlow(context, 7)
                .lineId(lineId)
                .full(full))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow o) throws Exception {
                        return requestDeviceData(o);
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        // With isSaveLocalDB false the flow is passed on unchanged, so the run
                        // finishes without writing anything.
                        if (isSaveLocalDB) {
                            // 需要时才保存到本地数据库
                            return createSyncDeviceDataJob(rxjavaSyncFlow);
                        } else {
                            return Observable.just(rxjavaSyncFlow);
                        }
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>(){
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<List<RxjavaSyncFlow>>(){
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        loading = false;
                        Log.d(TAG, "loadEntitys()-----> finish");
                        Set<OnSaveCallback> tempList = new HashSet<>(callbacks);
                        callbacks.clear();
                        for(final OnSaveCallback callback : tempList){
                            callback.onFinish();
                        }
                    }
                },new Consumer<Throwable>(){

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Log.e(TAG, "loadEntitys()-----> error");
                        loading = false;
                        Set<OnSaveCallback> tempList = new HashSet<>(callbacks);
                        callbacks.clear();
                        for(final OnSaveCallback callback : tempList){
                            // Every queued callback gets the same server-data message, whatever
                            // the throwable was.
                            callback.onError(ERROR_MSG_SERVER_DATA_EXCEPTION);
                        }
                    }
                });

    }
    /**
     * 请求数据
     */
    private Observable<RxjavaSyncFlow> requestLine(final RxjavaSyncFlow flow) {
        // Each failed check shows a toast and returns without setSyncd, so the flow goes on
        // unsynced and createSyncLineJob skips it. All exceptions are caught and printed, so a
        // failed request reaches downstream as an unsynced flow, not as a stream error.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow entityFlow) throws Exception {
                        Log.d(TAG, "requestLine()----->");
                        try{
                            if(!ProServerManager.getInstance(entityFlow.getContext()).isSignIn()){
                                String errorMsg = ERROR_MSG_NOT_LOGIN;// 未登录，请先登录
                                Log.e(TAG, "requestLine()-----> " + errorMsg);
                                ToastUtils.showToast(errorMsg);
                                return;
                            }
                            if(!NetCheckUtil.checkNet(entityFlow.getContext())){
                                String errorMsg = ERROR_MSG_NOT_NETWORK;// 网络异常，请检查手机网络
                                Log.e(TAG, "requestLine()-----> " + errorMsg);
                                ToastUtils.showToast(errorMsg);
                                return;
                            }
                            // A full load sends timestamp 0; otherwise it sends the newest server
                            // timestamp stored in ModuleDataSource's line table.
                            long timestamp = 0;
                            if(!entityFlow.isFull()){
                                // 最近的网络时间戳
                                timestamp = ModuleDataSource.getInstance(entityFlow.getContext()).commLineDao().getNewestServerTimestamp();
                            }
                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(entityFlow.getLineId());
                            // execute() blocks this IO thread until the reply arrives; a null body
                            // is handled by the check below.
                            BaseResp<List<LineBody>> resp = ApiManager.getInstance().getPowerServer().getLineByTimeSync(req.buildHttpBody()).execute().body();

                            if(resp == null){
                                String errorMsg = ERROR_MSG_SERVER_DATA_EXCEPTION;// 服务器数据异常，请稍后再试
                                Log.e(TAG, "requestLine()-----> " + errorMsg);
                                ToastUtils.showToast(errorMsg);
                                return;
                            }
                            if(resp.getCode() != SUCCESS_CODE){
                                // On 401 the user is signed out; the message is still toasted and
                                // the flow stays unsynced.
                                if(resp.getCode() == ERROR_CODE_LOGIN_INVALID){
                                    ProServerManager.getInstance(context).singOut();
                                }
                                Log.e(TAG, "requestLine()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }
                            List<LineBody> data = resp.getData();
                            // flow and entityFlow are the same object here, so the list filled
                            // below is the one createSyncLineJob reads. It is cleared first so
                            // that reusing a flow does not duplicate lines.
                            List<GasLine> lineList = flow.getLoadLineResult();
                            lineList.clear();
                            if (data != null) {
                                for(LineBody lineBody : data) {
                                    GasLine line = new GasLine();
                                    line.setId(lineBody.getId());
                                    line.setType(lineBody.getType());
                                    line.setName(lineBody.getName());
                                    line.setNumber(lineBody.getNumber());
                                    // A server timestamp of 0 is stored as 1, because serverTime 0
                                    // marks a local-only record that the merge moves aside.
                                    // Example: a stamp of 0 becomes 1, so the line is treated as
                                    // server data.
                                    line.setServerTime(lineBody.getTimestamp() == 0 ? 1 : lineBody.getTimestamp());
                                    line.setLocalTime(lineBody.getTimestamp() == 0 ? 1 : lineBody.getTimestamp());
                                    line.setDesc(lineBody.getDesc());
                                    line.setLineWidth(lineBody.getWireLength());
                                    line.setLineColor(lineBody.getWireType());
                                    lineList.add(line);
                                }
                            }
                            // Reached only after every body has been converted; an empty or null
                            // data list still marks the flow synced, with no lines.
                            entityFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求设备数据
     */
    private Observable<RxjavaSyncFlow> requestDeviceData(final RxjavaSyncFlow flow) {
        // Checks login and network, and picks timestamp 0 for a full load or the newest stamp for
        // the flow's type and line otherwise. It marks the flow synced only when these checks pass
        // without an exception.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow entityFlow) throws Exception {
                        Log.d(TAG, "requestDeviceData()----->");
                        try{
                            if(!ProServerManager.getInstance(entityFlow.getContext()).isSignIn()){
                                String errorMsg = ERROR_MSG_NOT_LOGIN;
                                Log.e(TAG, "requestDeviceData()-----> " + errorMsg);
                                ToastUtils.showToast(errorMsg);
                                return;
                            }

                            if(!NetCheckUtil.checkNet(entityFlow.getContext())){
                                String errorMsg = ERROR_MSG_NOT_NETWORK;
                                Log.e(TAG, "requestDeviceData()-----> " + errorMsg);
                                ToastUtils.showToast(errorMsg);
                                return;
                            }
                            long timestamp = 0;
                            if(!entityFlow.isFull()){
                                // 最近的网络时间戳
                                timestamp = ModuleDataSource.getInstance(entityFlow.getContext())
                                        .getNewestTimestampByLineId(entityFlow.getType(),entityFlow.getLineId());
                            }
                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(entityFlow.getLineId());
                            entityFlow.setSyncd(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Returns false for a null response or any non-200 code, toasting the message
                    // and signing out on 401; returns true only for code 200.
                    private boolean checkRespSuccess(BaseResp resp) {
                        if(resp == null){
                            String errorMsg = ERROR_MSG_SERVER_DATA_EXCEPTION;
                            Log.e(TAG, "checkRespSuccess()-----> resp == null");
                            ToastUtils.showToast(errorMsg);
                            return false;
                        }
                        if(resp.getCode() != SUCCESS_CODE){
                            if(resp.getCode() == ERROR_CODE_LOGIN_INVALID){
                                ProServerManager.getInstance(flow.getContext()).singOut();
                            }
                            Log.e(TAG, "checkRespSuccess()-----> "+ resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return false;
                        }
                        return true;
                    }
                });
    }

    // onProgressing fires as soon as a callback is registered. onFinish ends a line load, whether
    // it succeeded or failed, and a successful entity load. onError reports a rejected or failed
    // entity load.
    public interface OnSaveCallback{
        void onProgressing();
        void onFinish();

        void onError(String message);
    }

    // Returns false without saving when the body has no point. Otherwise it copies the point
    // fields, mapping a zero timestamp to 1 as requestLine does, and upserts the point into this
    // database.
    public boolean saveDeviceBody(int deviceType, DeviceBody body,boolean isSync) {
        PointBody pointBody = body.getPoint();
        if(pointBody == null){
            Log.e(TAG, "saveDeviceBody pointBody == null return");
            return false;
        }

        GasPoint point = new GasPoint();
        point.setId(body.getPoint_id());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        Log.e(TAG, "saveDeviceBody deviceBaseInfo == null return");
        return false;
    }

    // Each line is first upserted into this staging database and then merged into
    // ModuleDataSource. If no stored copy exists, the line is inserted. A stored copy with
    // serverTime 0 is moved aside and replaced. A copy with the same server stamp but a newer
    // local time is kept. Otherwise the server line overwrites it. Example: stored server 100 and
    // local 150 against incoming 100 → kept; incoming 120 → overwritten.
    private Observable<RxjavaSyncFlow> createSyncLineJob(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxSyncFlow) throws Exception {
                        Log.d(TAG, "createSyncLineJob()----->  load Success?  ==> " + rxSyncFlow.isSyncd());
                        if (!rxSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<GasLine> lineList = rxSyncFlow.getLoadLineResult();
                        Log.d(TAG, "createSyncLineJob()----->  lineListSize  ==> " + lineList.size());
                        for(GasLine line : lineList){
                            // save may replace the line's id with the row id returned by insert,
                            // and that id is then used for the lookup below.
                            save(line);
                            String TAG_Customer = "[" + System.currentTimeMillis() + "]";
                            GasLine old = ModuleDataSource.getInstance(rxSyncFlow.getContext()).commLineDao().selectById(line.getId());
                            if(old == null) {
                                //没有老的数据，直接添加
                                ModuleDataSource.getInstance(rxSyncFlow.getContext()).commLineDao().insert(line);
                                continue;
                            }
                            // A stored copy with serverTime 0 was never synced, so it is handed to
                            // move before the server version is saved under the same id.
                            if(old.getServerTime() == 0) {
                                ModuleDataSource.getInstance(rxSyncFlow.getContext()).move(old);//本地缓存转移
                            } else {
                                //检查本地修改的时间比服务器时间新，则不更新
                                if (line.getServerTime() == old.getServerTime() && old.getLocalTime() > old.getServerTime()) {
                                    continue;
                                }
                            }
                            ModuleDataSource.getInstance(rxSyncFlow.getContext()).save(line);
                        }
                    }
                });
    }

    // Skips flows that are not synced and returns early when no device list is available.
    // Otherwise it merges each device with actionSyncDeviceDataJob.
    private Observable<RxjavaSyncFlow> createSyncDeviceDataJob(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxSyncFlow) throws Exception {
                        Log.d(TAG, "createSyncDeviceDataJob()----->  load Success?  ==> " + rxSyncFlow.isSyncd());
                        if (!rxSyncFlow.isSyncd()) {
                            return;
                        }
                        Object obj = getDeviceListBySelectAll(rxSyncFlow.getType());
                        if(obj == null){
                            Log.e(TAG, "createSyncDeviceDataJob() getDeviceListBySelectAll obj == null ");
                            return;
                        }
                        List<DeviceBaseInfo> resultList = (List<DeviceBaseInfo>) obj;
                        for(DeviceBaseInfo point : resultList){
                            actionSyncDeviceDataJob(rxSyncFlow.getContext(),point);
                        }
                    }
                });
    }

    /**
     * 获取device
     */
    private Object getDeviceListBySelectAll(int deviceType){
        return null;
    }

    // The device's point and network must already be in this staging database, because
    // pointNew.getType() and gasNetwork.getId() are dereferenced without checks. The method moves
    // aside stored copies with serverTime 0, then saves each new record according to its stored
    // copy's timestamps.
    public void actionSyncDeviceDataJob(Context context,DeviceBaseInfo data){
        String TAG_point = "[" + System.currentTimeMillis() + "]";
        GasPoint pointNew = commPointDao().selectById(data.getPointId());
        GasNetwork gasNetwork = commNetworkDao().selectByPointIdLimit(data.getPointId());
        //先根据id查询是否存在(get id)
        DeviceBaseInfo deviceOld = ModuleDataSource.getInstance(context).getDeviceById(pointNew.getType(),data.getId());
        //转移本地数据，确保一致
        GasPoint pointOld = ModuleDataSource.getInstance(context).commPointDao().selectById(pointNew.getId());
        GasNetwork gasNetworkOld = ModuleDataSource.getInstance(context).commNetworkDao().selectById(gasNetwork.getId());
        //上级点
        GasPoint pointSuperOld = ModuleDataSource.getInstance(context).commPointDao().selectById(gasNetwork.getSuperPointId());
        if(pointOld != null && pointOld.getServerTime() == 0) {
            ModuleDataSource.getInstance(context).move(pointOld);//本地缓存转移
            // Nulling the reference makes the check below save the server point unconditionally.
            pointOld = null;
        }

        // The parent point is only moved aside; nothing later reads this reference, so it is not
        // nulled.
        if(pointSuperOld != null && pointSuperOld.getServerTime() == 0) {
            ModuleDataSource.getInstance(context).move(pointSuperOld);//本地缓存转移
        }

        if(deviceOld != null && deviceOld.getServerTime() == 0) {
            ModuleDataSource.getInstance(context).move(deviceOld);//本地缓存转移
            deviceOld = null;
        }
        if(gasNetworkOld != null && gasNetworkOld.getServerTime() == 0) {
            ModuleDataSource.getInstance(context).move(gasNetworkOld);//本地缓存转移
            gasNetworkOld = null;
        }
        //检查本地缓存的时间
        if(pointOld == null || pointOld.getServerTime() < pointNew.getServerTime() || (pointOld.getServerTime() == pointNew.getServerTime() && pointOld.getServerTime() == pointOld.getLocalTime())){
            ModuleDataSource.getInstance(context).save(pointNew);
        }
        //检查本地缓存的时间
        if(deviceOld == null || deviceOld.getServerTime() < data.getServerTime() || (deviceOld.getServerTime() == data.getServerTime() && deviceOld.getServerTime() == deviceOld.getLocalTime())){
            ModuleDataSource.getInstance(context).save(data);
        }

        //检查本地缓存的时间
        if(gasNetworkOld == null || gasNetworkOld.getServerTime() < gasNetwork.getServerTime() || (gasNetworkOld.getServerTime() == gasNetwork.getServerTime() && gasNetworkOld.getServerTime() == gasNetworkOld.getLocalTime())){
            ModuleDataSource.getInstance(context).save(gasNetwork);
        }
    }

    // Upserts by id: when hasKey reports no row, the insert's returned row id is written back to
    // the line; otherwise the row is updated in place.
    public void save(GasLine line){
        if(line == null){
            return;
        }

        if(commLineDao().hasKey(line.getId()) < 1){
            line.setId(commLineDao().insert(line));
        }else{
            commLineDao().update(line);
        }
    }

    public void save(GasNetwork gasNetwork){
        if(gasNetwork == null){
            return;
        }

        if(commNetworkDao().hasKey(gasNetwork.getId()) < 1){
            gasNetwork.setId(commNetworkDao().insert(gasNetwork));
        }else{
            commNetworkDao().update(gasNetwork);
        }
    }

    // Only DeviceNormalPoint instances are stored; any other DeviceBaseInfo subtype is ignored
    // without an error.
    public void save(DeviceBaseInfo device){
        if(device == null){
            return;
        }


        if(device instanceof DeviceNormalPoint){
            DeviceNormalPointDao deviceNormalPointDao = deviceNormalPointDao();
            if(deviceNormalPointDao.hasKey(device.getId()) < 1){
                device.setId(deviceNormalPointDao.insert((DeviceNormalPoint) device));
            }else{
                deviceNormalPointDao.update((DeviceNormalPoint) device);
            }
        }
    }

    public void save(GasPoint point){
        if(point == null){
            return;
        }

        if(commPointDao().hasKey(point.getId()) < 1){
            point.getId();
            point.setId(commPointDao().insert(point));
        }else{
            commPointDao().update(point);
        }
    }

    public GasPoint getPointById(long pointId){
        return commPointDao().selectById(pointId);
    }

    // A null point or id 0 returns null; otherwise it returns the normal-point device linked to
    // that point id.
    public Object getPointEntity(GasPoint pointNormal) {
        if(pointNormal == null || pointNormal.getId() == 0){
            return null;
        }
        return deviceNormalPointDao().selectByPointId(pointNormal.getId());
    }

    // Room generates these DAO implementations for this database, so every DAO call above works on
    // the in-memory staged data.
    public abstract GasLineDao commLineDao();
    public abstract GasNetworkDao commNetworkDao();
    public abstract DeviceNormalPointDao deviceNormalPointDao();
    public abstract GasPointDao commPointDao();


    /************************************** 下载数据 *****************************************/
    public void setSelectedCloudPreviewPoints(List<GasPoint> selectedPointList){
        mSelectedPointList = selectedPointList;
    }

    public List<GasPoint> getSelectedCloudPreviewPointList(){
        return mSelectedPointList;
    }



    public void setSelectedCloudPreviewLines(List<GasLine> selectedLineList){
        mSelectedLineList = selectedLineList;
    }

    public List<GasLine> getSelectedCloudPreviewLineList(){
        return mSelectedLineList;
    }

    public void clearSelectedCloudPreviewList(){
        if (mSelectedPointList != null) {
            // clear() empties the list object the caller passed in, so any other holder of that
            // list sees it emptied too.
            mSelectedPointList.clear();
            mSelectedPointList = null;
        }
        if (mSelectedLineList != null) {
            mSelectedLineList.clear();
            mSelectedLineList = null;
        }
    }


    // Runs on the caller's thread and merges each DeviceBaseInfo item through
    // actionSyncDeviceDataJob. Other objects are counted and then uncounted. Example: three items
    // of which two are devices → need 3, success 2. The completion toast shows whatever the count,
    // but an exception from the merge propagates to the caller.
    public void downloadSelectedCloudDevice(Context context,List<Object> checkedDeviceList){
        Log.d(TAG, "downloadSelectedPowerCloudDevice ");
        if (checkedDeviceList == null || checkedDeviceList.size() == 0) {
            ToastUtils.showToast("请选择需要下载的数据");
            return;
        }
        int needDownloadTotalSize = checkedDeviceList.size();
        int successDownloadTotalSize = 0;
        for (Object deviceBaseInfo : checkedDeviceList) {
            successDownloadTotalSize++;
            if (deviceBaseInfo instanceof DeviceBaseInfo) {
                actionSyncDeviceDataJob(context,(DeviceBaseInfo) deviceBaseInfo);
            } else {
                //非设备数据不下载
                successDownloadTotalSize--;
            }
        }
        Log.d(TAG, "downloadSelectedPowerCloudDevice needDownloadTotalSize = " + needDownloadTotalSize + " successDownloadTotalSize = " + successDownloadTotalSize);
        ToastUtils.showToast("下载完成");
    }
}
