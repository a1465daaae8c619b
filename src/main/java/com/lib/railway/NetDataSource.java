/*
 * Keeps an in-memory Room database that serves as a staging area for power-network records
 * downloaded from the server, and merges those records into the store behind
 * RailwayPowerDataSource. loadAll empties the staging tables and then sends one RxjavaSyncFlow per
 * record type through two flatMap stages on io threads. The first stage calls the server and
 * writes staging rows; the second compares server and local timestamps and copies rows into
 * RailwayPowerDataSource. The flags inited, loading and loadedAll, together with a set of
 * OnSaveCallback objects, are shared between the io threads and the main thread, where the round
 * ends. SpUtil keeps the time of the last complete round for the daily auto-load check.
 * getInstance must run before any other call, because it sets the static context that the rest of
 * the class reads.
 */
package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.BoxBody;
import com.lib.railway.net.body.BoxItemBody;
import com.lib.railway.net.body.BracketBody;
import com.lib.railway.net.body.BreakPointBody;
import com.lib.railway.net.body.ChangerBody;
import com.lib.railway.net.body.CustomerBody;
import com.lib.railway.net.body.DistributorBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PhyPoleBody;
import com.lib.railway.net.body.PictureBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.body.PoleBody;
import com.lib.railway.net.resp.GetBoxResp;
import com.lib.railway.net.resp.GetBracketResp;
import com.lib.railway.net.resp.GetBreakPointResp;
import com.lib.railway.net.resp.GetChangerResp;
import com.lib.railway.net.resp.GetCustomerResp;
import com.lib.railway.net.resp.GetDistributorResp;
import com.lib.railway.net.resp.GetPoleResp;
import com.lib.railway.net.resp.LineResp;
import com.lib.railway.power.PowerAssetsOwnerDao;
import com.lib.railway.power.PowerBoxDao;
import com.lib.railway.power.PowerBoxItemDao;
import com.lib.railway.power.PowerBracketDao;
import com.lib.railway.power.PowerBreakPointDao;
import com.lib.railway.power.PowerChangerDao;
import com.lib.railway.power.PowerCustomerDao;
import com.lib.railway.power.PowerDistributorDao;
import com.lib.railway.power.PowerLightBridgeDao;
import com.lib.railway.power.PowerLighthouseDao;
import com.lib.railway.power.PowerLineDao;
import com.lib.railway.power.PowerNetworkDao;
import com.lib.railway.power.PowerPhyPoleDao;
import com.lib.railway.power.PowerPictureDao;
import com.lib.railway.power.PowerPointDao;
import com.lib.railway.power.PowerPoleDao;
import com.lib.railway.power.PowerRingDistributorDao;
import com.lib.railway.power.PowerSpanDao;
import com.lib.railway.power.PowerSwitcherDao;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络数据源
 */
public abstract class NetDataSource extends RoomDatabase {
    public static final boolean not_load_from_network = false;//是否不从网络加载
    public static final boolean not_load_from_network_result = false;//是否直接返回不加载
    /**
     * Built lazily by getInstance and kept for the life of the process. initData reads this field
     * rather than this, so an instance obtained some other way would not open the database through
     * it.
     */
    private static NetDataSource sInstance;
    /**
     * Application context captured by getInstance. needAutoLoad, getLastLoadTime, saveAutoLoadTime
     * and the RxjavaSyncFlow objects created in loadAll all read it, so it is null until
     * getInstance has run once.
     */
    private static Context context;
    /**
     * Set by the first initData call and cleared by release. While it is true, later initData
     * calls only refresh the server address and skip opening the database and the automatic load.
     */
    private boolean inited = false;
    /**
     * True from the start of a loadAll round until its result consumer runs on the main thread.
     * While it is true, further loadAll calls register their callback and join the running round
     * instead of starting another.
     */
    private boolean loading = false;
    /**
     * Holds the AND of all flows' syncd flags at the end of a round. While it is true, loadAll
     * returns at once and calls onFinish, and needWarnLoadAll answers false.
     */
    private boolean loadedAll = false;
    /**
     * Makes needWarnLoadAll answer true at most once between two release calls, so a warning about
     * missing data is offered only once per session.
     */
    private boolean isShowedWarnLoadData = false;//是否显示过警告
    /**
     * Callbacks waiting for the current round. loadAll adds to this set and only release empties
     * it, so a callback from a round that did not load everything stays registered and is told
     * onFinish again when the next round ends.
     */
    private Set<OnSaveCallback> callbacks = new HashSet<>();

    /**
     * SpUtil file name and key under which the wall-clock time, in milliseconds, of the last round
     * where every type loaded is stored.
     */
    private static final String config_file = "net_data_source";
    private static final String key_last_load_time = "last_load_time";


    /**
     * Room's in-memory builder creates tables that start empty and last only as long as the
     * process, so the staged rows never survive a restart. allowMainThreadQueries lets
     * clearAllTables in loadAll and any save call run on the main thread.
     * fallbackToDestructiveMigration drops and rebuilds the tables on a schema change. The method
     * is synchronized so that two first calls share one instance; the context argument of any
     * later call is ignored.
     */
    public static synchronized NetDataSource getInstance(Context context) {
        if (sInstance == null) {
            // The context field is assigned inside the builder call, and the application context
            // is stored rather than the caller's, so no Activity is held by the static field.
            sInstance = Room.inMemoryDatabaseBuilder(
                    (NetDataSource.context = context.getApplicationContext()).getApplicationContext(),
                    NetDataSource.class)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    /**
     * 是否加载数据
     *
     * @param force 是否强制加载
     */
    public void initData(boolean force) {
        // Runs before the inited guard, so every call takes the inner server address from
        // ProServerManager again, even after initialisation has already happened once.
        ApiManager.getInstance().initPowerServer(ProServerManager.getInstance(context).getInnerUrl());
        if (this.inited) {
            // Returning here keeps a second call from opening the database again and from starting
            // another automatic load. After release has cleared inited, the next call runs in full
            // again.
            return;
        }
        this.inited = true;
        // Requesting a readable database makes Room open the in-memory database now, on the
        // calling thread, instead of waiting for the first DAO call.
        sInstance.getOpenHelper().getReadableDatabase();
        Logger.i("initData()-----> force==>" + force);
        // Starts a load without a callback when forced, or when needAutoLoad finds the last
        // complete load more than a day old. If a round is already running or finished, loadAll
        // returns without doing any work.
        if (force || needAutoLoad()) {
            loadAll(null);
        }
    }


    /**
     * 释放数据源
     */
    public void release() {
        // Resets the flags so that the next initData runs in full and the next loadAll starts a
        // new round. The staging tables are left as they are; loadAll clears them when it starts.
        // No handle to the Rx chain is kept, so a round still in progress keeps running, and its
        // result consumer still writes loading and loadedAll when it completes.
        this.inited = false;
        this.isShowedWarnLoadData = false;
        this.loading = false;
        this.loadedAll = false;
        // With the set emptied, a round that is still running at release time finishes without
        // notifying any of the callbacks registered before release.
        this.callbacks.clear();

    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadedAll() {
        return loadedAll;
    }

    /**
     * 是否自动加载数据 就是1天后重新加载数据
     */
    public boolean needAutoLoad() {
        // A missing value reads as 0, so on the first run, or whenever nothing has been stored
        // yet, the difference is huge and a load is reported as needed.
        long last_load_time = SpUtil.getLongValue(context, config_file, key_last_load_time, 0L);
        // The threshold is 24*60*60*1000 = 86,400,000 ms, which fits in an int. Math.abs also
        // triggers a load when the clock has been set back by more than a day: a value saved at
        // 1,000,000,000 with the clock now at 900,000,000 gives 100,000,000, which is greater than
        // 86,400,000.
        return Math.abs(System.currentTimeMillis() - last_load_time) > 24 * 60 * 60 * 1000;
    }

    /**
     * Called by loadAll's result consumer when every flow synced, so a partial round does not push
     * the next automatic load back by a day.
     */
    protected void saveAutoLoadTime() {
        SpUtil.saveLong(context, config_file, key_last_load_time, System.currentTimeMillis());
    }

    /**
     * 是否需要警告加载数据
     */
    public boolean needWarnLoadAll() {
        // Answering true also marks the warning as shown, so the first true result is the only one
        // until release. A caller that asks only to check will use up the warning.
        if (isLoading() || isLoadedAll()) {//正在加载|已经加载
            return false;
        }
        if (isShowedWarnLoadData) {//是否显示过警告
            return false;
        }
        isShowedWarnLoadData = true;
        return true;
    }

    /**
     * Returns 0 when no complete round has been recorded. It reads the same key that needAutoLoad
     * compares against.
     */
    public long getLastLoadTime() {
        return SpUtil.getLongValue(context, config_file, key_last_load_time, 0L);
    }

    /**
     * 同步下载全部数据
     */
    public void loadAll(final OnSaveCallback callback) {
        // Three outcomes. If a round is running, the callback is added to the set and told
        // onProgressing right away. If all data is already loaded, the callback gets onFinish
        // synchronously and is not stored. Otherwise a new round starts. A null callback is
        // accepted in every case.
        Logger.i("loadAll()-----> ");
        if (isLoadedAll() || isLoading()) {
            if (isLoading()) {
                if (callback != null) {
                    callbacks.add(callback);
                    callback.onProgressing();
                }
                return;
            }
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Both flags are set synchronously, before any asynchronous work, so a second loadAll on
        // the same thread already sees the round as running. Clearing loadedAll means isLoadedAll
        // reads false for the whole round.
        this.loading = true;
        this.loadedAll = false;
        Logger.i("loadAll()-----> start");
        if (callback != null) {
            // The callback of the caller that starts the round joins the same set as later
            // joiners, so all of them receive onFinish together when the round ends.
            callbacks.add(callback);
            callback.onProgressing();
        }
        // Empties every staging table on the calling thread before the stream is built, so rows
        // from an earlier round cannot be merged again. The sync jobs read only what this round's
        // loaders wrote.
        clearAllTables();

        // 类型: 1 变压器 2 电杆 4 配电 7 断点 8 表箱 9 横担 11 线路 12 客户，其余类型直接标记为已同步
        Observable
                .fromArray(
                        new RxjavaSyncFlow(context, 11),
                        new RxjavaSyncFlow(context, 12),
                        new RxjavaSyncFlow(context, 13),
                        new RxjavaSyncFlow(context, 1),
                        new RxjavaSyncFlow(context, 2),
                        new RxjavaSyncFlow(context, 4),
                        new RxjavaSyncFlow(context, 6),
                        new RxjavaSyncFlow(context, 5),
                        new RxjavaSyncFlow(context, 9),
                        new RxjavaSyncFlow(context, 7),
                        new RxjavaSyncFlow(context, 8)
                )
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {//加载数据
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        // Each loader returns an Observable subscribed on the io scheduler, so
                        // flatMap runs all loaders in parallel. Rows reach the staging tables in
                        // no fixed order; the order of the array does not order the work. Types
                        // 13, 6 and 5 have no loader and take the fallback below.
                        switch (rxjavaSyncFlow.getType()) {
                            case 11:
                                return loadLines(rxjavaSyncFlow);
                            case 12:
                                return loadCustomer(rxjavaSyncFlow);
                            case 1:
                                return loadChangers(rxjavaSyncFlow);
                            case 2:
                                return loadPoles(rxjavaSyncFlow);
                            case 4:
                                return loadDistributor(rxjavaSyncFlow);
                            case 7:
                                return loadBreakPoint(rxjavaSyncFlow);
                            case 8:
                                return loadBoxs(rxjavaSyncFlow);
                            case 9:
                                return loadBracket(rxjavaSyncFlow);
                            default:
                                break;
                        }
                        // Fallback with the same shape as a loader's result, so the second stage
                        // treats every flow alike. Because syncd is set here, these types never
                        // make allSyncd false at the end.
                        return Observable
                                .just(rxjavaSyncFlow)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                    @Override
                                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                                        rxjavaSyncFlow.setSyncd(true);
                                    }
                                });
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {//同步数据
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        // Each flow reaches this stage as soon as its own loader finishes, so one
                        // type's sync job can start while other types are still downloading. Every
                        // job returns early when its flow is not synced, so a type whose load
                        // failed leaves the target store unchanged for that type.
                        switch (rxjavaSyncFlow.getType()) {
                            case 11:
                                return createSyncLineJob(rxjavaSyncFlow);
                            case 12:
                                return createSyncCustomerJob(rxjavaSyncFlow);
                            case 1:
                                return createSyncChangerJob(rxjavaSyncFlow);
                            case 2:
                                return createSyncPoleJob(rxjavaSyncFlow);
                            case 4:
                                return createSyncDistributorJob(rxjavaSyncFlow);
                            case 7:
                                return createSyncBreakPointJob(rxjavaSyncFlow);
                            case 8:
                                return createSyncBoxJob(rxjavaSyncFlow);
                            case 9:
                                return createSyncBracketJob(rxjavaSyncFlow);
                            default:
                                break;
                        }
                        // Reached by types 13, 6 and 5. Their flag was already set in the first
                        // stage, so setting it here changes nothing.
                        return Observable
                                .just(rxjavaSyncFlow)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                    @Override
                                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                                        rxjavaSyncFlow.setSyncd(true);
                                    }
                                });
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        Context oldContext;
                        try {
                            oldContext = rxjavaSyncFlows.get(0).getContext();
                        } catch (Exception e) {
                            oldContext = context;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        // Reached once every type has passed through both stages. Loaders swallow
                        // their own errors, so this also runs when some types failed to load; then
                        // loadedAll stays false and no load time is saved, so the next initData or
                        // loadAll loads again.
                        boolean allSyncd = true;
                        // The list has one entry per flow in fromArray, eleven in all, in the
                        // order the flows completed.
                        for (RxjavaSyncFlow flow : rxjavaSyncFlows) {
                            // &= keeps the result false once any flow is unsynced. With ten flows
                            // synced and one failed, allSyncd ends as false.
                            allSyncd &= flow.isSyncd();
                        }
                        loadedAll = allSyncd;
                        loading = false;
                        Logger.i("loadAll()-----> finish");
                        // The auto-load clock restarts only when every type loaded.
                        if (allSyncd) {
                            saveAutoLoadTime();
                        }
                        // The loop works on a copy, so a callback that calls loadAll or release
                        // from onFinish cannot change the set while it is being iterated. loading
                        // is already false at this point, so such a loadAll would start a new
                        // round and add to the set.
                        Set<OnSaveCallback> callbacks = new HashSet<>(NetDataSource.this.callbacks);
                        for (OnSaveCallback callback : callbacks) {
                            // onFinish is sent to every registered callback whatever allSyncd
                            // says. A caller must read isLoadedAll to tell a full round from a
                            // partial one.
                            callback.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs when something throws outside the loaders' own try blocks, for
                        // example inside a sync job. It only logs, so loading stays true,
                        // loadedAll is unchanged and no callback is told anything. Until release
                        // resets the flags, later loadAll calls only register their callbacks.
                        throwable.printStackTrace();
                        Logger.w(throwable, "loadAll()-----> error");
                    }
                });
    }

    /**
     * Downloads every line in one blocking Retrofit call on an io thread and writes each one to
     * the staging line table. syncd is set only after every line has been saved, or when the
     * server sends no list. Any exception is caught and printed, and the flow then passes on
     * unsynced, which makes its sync job do nothing.
     */
    private Observable<RxjavaSyncFlow> loadLines(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadLines()----->");
                        try {
                            // Sign-in and connectivity are checked before any request is made.
                            // Failing either one throws straight into the catch below, so no
                            // request is sent and the flow stays unsynced.
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            // The stored user token is passed with a Bearer prefix. The power
                            // server comes from ApiManager, whose address initData set.
                            Call<LineResp> call = ApiManager.getInstance().getPowerServer().getLineSync("Bearer " + token);
                            // execute() blocks this io thread until the reply arrives. A network
                            // failure surfaces as IOException and ends in the first catch.
                            Response<LineResp> response = call.execute();
                            // Retrofit leaves body() null when the HTTP status is not successful,
                            // so an HTTP error status ends the load here with an exception.
                            LineResp lineResp = response.body();
                            if (lineResp == null) {
                                throw new Exception("lineResp == null");
                            }
                            // A 401 code inside the reply body signs the user out and posts
                            // LoginInvalidEvent on the global bus, then throws so the line type
                            // stays unsynced for this round.
                            if (lineResp.getCode() == 401) {//需要重新登录
                                ProServerManager.getInstance(context).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(lineResp.getMsg());
                            }
                            List<LineResp.LineListBean> lines = lineResp.getLineList();
                            // A missing list is treated as having nothing to download and counts
                            // as success. The sync job then runs over an empty staging table,
                            // because clearAllTables emptied it.
                            if (lines == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            // The server's ids are kept as the row ids. The sync job looks up the
                            // same id in the target store, so a line downloaded again maps to the
                            // row it filled before.
                            for (LineResp.LineListBean bean : lines) {
                                PowerLine data = new PowerLine();
                                data.setId(bean.getId());
                                data.setType(bean.getType());
                                data.setName(bean.getName());
                                data.setNumber(bean.getNumber());
                                data.setHookLineNumber(bean.getLine_number());
                                // A server timestamp of 0 is stored as 1. The sync jobs treat
                                // serverTime 0 in the target store as a record created locally and
                                // move it aside, so this mapping keeps a downloaded record from
                                // looking local. Both times start equal; for example, timestamp 0
                                // gives serverTime 1 and localTime 1, and timestamp 500 gives 500
                                // and 500.
                                data.setServerTime(bean.getTimestamp() == 0 ? 1 : bean.getTimestamp());
                                data.setLocalTime(bean.getTimestamp() == 0 ? 1 : bean.getTimestamp());
                                data.setVoltage(bean.getVoltage());
                                data.setDesc(bean.getDesc());
                                // Upserts by id into the staging table; see save(PowerLine) for
                                // how insert and update are chosen.
                                save(data);
                            }
                            rxjavaSyncFlow.setSyncd(true);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 加载客户
     */
    private Observable<RxjavaSyncFlow> loadCustomer(RxjavaSyncFlow rxjavaSyncFlow) {
        // Follows the same steps as loadLines, but for customers: sign-in and network checks, one
        // blocking call with the Bearer token, handling of a null body and of 401, and then one
        // staging row per customer holding the contact fields and the two times.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadCustomer()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetCustomerResp> call = ApiManager.getInstance().getPowerServer().getCustomerSync("Bearer " + token);
                            Response<GetCustomerResp> response = call.execute();
                            GetCustomerResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("resp == null");
                            }
                            // On 401 the sign-out goes through the flow's context. The exception
                            // that follows keeps the customer flow unsynced, so
                            // createSyncCustomerJob skips it.
                            if (resp.getCode() == 401) {//需要重新登录
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            List<CustomerBody> list = resp.getCustomerList();
                            if (list == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (CustomerBody body : list) {
                                PowerCustomer customer = new PowerCustomer();
                                customer.setId(body.getId());
                                customer.setName(body.getName());
                                customer.setCustomerNumber(body.getCustomer_number());
                                customer.setMeterNumber(body.getMeter_number());
                                customer.setAddress(body.getAddress());
                                customer.setMobile(body.getMobile());
                                customer.setTel(body.getTel());
                                customer.setDesc(body.getDesc());
                                // The same rule of replacing 0 with 1: timestamp 1700 gives
                                // serverTime 1700 and localTime 1700, while timestamp 0 gives 1
                                // and 1.
                                customer.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
                                customer.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
                                save(customer);
                            }
                            // This is set only after the loop, so an exception while saving any
                            // customer leaves the whole type unsynced, even though the customers
                            // saved before it stay in the staging table until the next
                            // clearAllTables.
                            rxjavaSyncFlow.setSyncd(true);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 加载变压器
     */
    private Observable<RxjavaSyncFlow> loadChangers(RxjavaSyncFlow rxjavaSyncFlow) {
        // Downloads transformers and stores each entry as up to three staging rows: its location
        // point, the transformer itself and its network link. The request, the null-body check and
        // the 401 handling match the other loaders.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadChangers()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetChangerResp> call = ApiManager.getInstance().getPowerServer().getChangerSync("Bearer " + token);
                            Response<GetChangerResp> response = call.execute();
                            GetChangerResp lineResp = response.body();
                            if (lineResp == null) {
                                throw new Exception("lineResp == null");
                            }
                            if (lineResp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(lineResp.getMsg());
                            }
                            List<ChangerBody> records = lineResp.getChangerList();
                            if (records == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (ChangerBody changerBody : records) {
                                // A transformer without a point is skipped whole. Neither it nor
                                // its network is staged, so it never reaches the target store.
                                PointBody pointObj = changerBody.getPoint();
                                if (pointObj == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointEntity = new PowerPoint();
                                    // The point row takes its id from the transformer's point_id
                                    // field, not from the nested point object, and the
                                    // transformer's pointId below uses the same field. The staged
                                    // point and transformer therefore agree, which the sync job
                                    // relies on when it looks the point up by pointId.
                                    pointEntity.setId(changerBody.getPoint_id());
                                    pointEntity.setType(pointObj.getType());
                                    pointEntity.setLat(pointObj.getLat());
                                    pointEntity.setLon(pointObj.getLon());
                                    pointEntity.setAlt(pointObj.getAlt());
                                    pointEntity.setAccuracy(pointObj.getAccuracy());
                                    pointEntity.setServerTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    pointEntity.setLocalTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    save(pointEntity);
                                }
                                {
                                    PowerChanger changerEntity = new PowerChanger();
                                    changerEntity.setId(changerBody.getId());
                                    changerEntity.setType(changerBody.getType());
                                    changerEntity.setPointId(changerBody.getPoint_id());
                                    changerEntity.setName(changerBody.getName());
                                    changerEntity.setNumber(changerBody.getNumber());
                                    // is_assets_private arrives as a number; only the value 1
                                    // becomes true, and any other value becomes false.
                                    changerEntity.setAssetsPrivate(changerBody.getIs_assets_private() == 1);
                                    changerEntity.setAssetsOwnerNumber(changerBody.getAssets_owner_number());
                                    changerEntity.setAssetsOwnerName(changerBody.getAssets_owner_name());
                                    changerEntity.setSwitcherCount(changerBody.getSwitcher_count());
                                    changerEntity.setImageFull(changerBody.getImg_full());
                                    changerEntity.setImageName(changerBody.getImg_name());
                                    changerEntity.setImageStation(changerBody.getImg_station());
                                    changerEntity.setServerTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
                                    changerEntity.setLocalTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
                                    changerEntity.setDesc(changerBody.getDesc());
                                    changerEntity.setVerifyStatus(changerBody.getIs_verify());
                                    save(changerEntity);
                                }
                                // The network is read after the transformer is saved, so a
                                // transformer with no network keeps its point and transformer
                                // rows; only the network row is missing.
                                NetworkBody networkObj = changerBody.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    // The network row ties this point to a line and to a super
                                    // line and super point, with wire length and type. The sync
                                    // jobs use the super point id to look up that point in the
                                    // target store.
                                    PowerNetwork networkEntity = new PowerNetwork();
                                    networkEntity.setId(networkObj.getId());
                                    networkEntity.setLineId(networkObj.getLine_id());
                                    networkEntity.setPointId(networkObj.getPoint_id());
                                    networkEntity.setSuperLineId(networkObj.getSuper_line_id());
                                    networkEntity.setSuperPointId(networkObj.getSuper_point_id());
                                    networkEntity.setWireLength(networkObj.getWire_length());
                                    networkEntity.setWireType(networkObj.getWire_type());
                                    networkEntity.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    networkEntity.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(networkEntity);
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


    /**
     * 铁塔
     */
    private Observable<RxjavaSyncFlow> loadPoles(RxjavaSyncFlow rxjavaSyncFlow) {
        // Downloads poles, each with a physical pole. An entry can produce six kinds of staging
        // row: the pole's point, the pole, its pictures, the physical pole, the physical pole's
        // point and the network link.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadPoles()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetPoleResp> call = ApiManager.getInstance().getPowerServer().getPoleSync("Bearer " + token);
                            Response<GetPoleResp> response = call.execute();
                            GetPoleResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("lineResp == null");
                            }
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            List<PoleBody> poles = resp.getPoleList();
                            if (poles == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (PoleBody poleBody : poles) {
                                PointBody point = poleBody.getPoint();
                                PhyPoleBody phy = poleBody.getPhy();
                                // A point and a physical pole are both required; if either is
                                // missing, the entry is skipped before anything is saved.
                                if (point == null || phy == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointv2 = new PowerPoint();
                                    pointv2.setId(point.getId());
                                    // The pole's point is stored with type 3 whatever the server
                                    // sent, and the physical pole's point further down is stored
                                    // with type 2. The two points of one entry therefore differ in
                                    // type even when the server sent the same value.
                                    pointv2.setType(3);
                                    pointv2.setLat(point.getLat());
                                    pointv2.setLon(point.getLon());
                                    pointv2.setAlt(point.getAlt());
                                    pointv2.setAccuracy(point.getAccuracy());
                                    pointv2.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
                                    pointv2.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
                                    save(pointv2);
                                }
                                {
                                    PowerPole polev2 = new PowerPole();
                                    polev2.setId(poleBody.getId());
                                    polev2.setPointId(poleBody.getPoint_id());
                                    polev2.setNumber(poleBody.getNumber());
                                    polev2.setPrefix(poleBody.getPrefix());
                                    polev2.setPhyPoleId(poleBody.getPhy_pole_id());
                                    polev2.setServerTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
                                    polev2.setLocalTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
                                    polev2.setDesc(poleBody.getDesc());
                                    polev2.setVerifyStatus(poleBody.getIs_verify());
                                    save(polev2);
                                    // A null picture list stores no pictures. Each picture keeps
                                    // the pole_id the server sent, and createSyncPoleJob later
                                    // reads pictures back from staging by the pole's id.
                                    List<PictureBody> pictures = poleBody.getPictures();
                                    if (pictures != null) {
                                        for (PictureBody picture : pictures) {
                                            PowerPicture entity = new PowerPicture();
                                            entity.setId(picture.getId());
                                            entity.setPoleId(picture.getPole_id());
                                            entity.setLable(picture.getLabel());
                                            entity.setUrl(picture.getUrl());
                                            entity.setDesc(picture.getDesc());
                                            entity.setLocalTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());
                                            entity.setServerTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());
                                            save(entity);
                                        }
                                    }
                                }
                                {
                                    PowerPhyPole phyPole = new PowerPhyPole();
                                    phyPole.setId(phy.getId());
                                    phyPole.setPointId(phy.getPoint_id());
                                    phyPole.setHigh(phy.getHigh());
                                    phyPole.setNatureType(phy.getNature_type());
                                    phyPole.setPhyType(phy.getPhy_type());
                                    // is_many_line and is_assets_private are numeric flags; only
                                    // the value 1 maps to true.
                                    phyPole.setManyLine(phy.getIs_many_line() == 1);
                                    phyPole.setAssetsPrivate(phy.getIs_assets_private() == 1);
                                    phyPole.setAssetsOwnerName(phy.getAssets_owner_name());
                                    phyPole.setAssetsOwnerNumber(phy.getAssets_owner_number());
                                    phyPole.setDesc(phy.getDesc());
                                    phyPole.setServerTime(phy.getTimestamp() == 0 ? 1 : phy.getTimestamp());
                                    phyPole.setLocalTime(phy.getTimestamp() == 0 ? 1 : phy.getTimestamp());
                                    phyPole.setVerifyStatus(phy.getIs_verify());
                                    save(phyPole);
                                }
                                {
                                    PointBody po = phy.getPoint();
                                    PowerPoint pointv2 = new PowerPoint();
                                    pointv2.setId(po.getId());
                                    pointv2.setType(2);
                                    pointv2.setLat(po.getLat());
                                    pointv2.setLon(po.getLon());
                                    pointv2.setAlt(po.getAlt());
                                    pointv2.setAccuracy(po.getAccuracy());
                                    pointv2.setServerTime(po.getTimestamp() == 0 ? 1 : po.getTimestamp());
                                    pointv2.setLocalTime(po.getTimestamp() == 0 ? 1 : po.getTimestamp());
                                    save(pointv2);
                                }
                                // A pole without a network still keeps its point, pole, pictures,
                                // physical pole and the physical pole's point.
                                NetworkBody networkObj = poleBody.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    PowerNetwork net = new PowerNetwork();
                                    net.setId(networkObj.getId());
                                    net.setLineId(networkObj.getLine_id());
                                    net.setPointId(networkObj.getPoint_id());
                                    net.setSuperLineId(networkObj.getSuper_line_id());
                                    net.setSuperPointId(networkObj.getSuper_point_id());
                                    net.setWireLength(networkObj.getWire_length());
                                    net.setWireType(networkObj.getWire_type());
                                    net.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    net.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(net);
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


    /**
     * Downloads distributors as point, distributor and network rows. Unlike loadChangers, the
     * point row takes its id from the nested point object, while the distributor's pointId comes
     * from its own point_id field.
     */
    private Observable<RxjavaSyncFlow> loadDistributor(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadDistributor()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetDistributorResp> call = ApiManager.getInstance().getPowerServer().getDistributorSync("Bearer " + token);
                            Response<GetDistributorResp> response = call.execute();
                            GetDistributorResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("resp == null");
                            }
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            List<DistributorBody> records = resp.getDistributorList();
                            if (records == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (DistributorBody dBy : records) {
                                PointBody pointObj = dBy.getPoint();
                                // An entry without a point is skipped whole, and no distributor or
                                // network row is staged for it.
                                if (pointObj == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointEntity = new PowerPoint();
                                    pointEntity.setId(pointObj.getId());
                                    pointEntity.setType(pointObj.getType());
                                    pointEntity.setLat(pointObj.getLat());
                                    pointEntity.setLon(pointObj.getLon());
                                    pointEntity.setAlt(pointObj.getAlt());
                                    pointEntity.setAccuracy(pointObj.getAccuracy());
                                    pointEntity.setServerTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    pointEntity.setLocalTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    save(pointEntity);
                                }
                                {
                                    // inputs, outputs and the image name are copied as sent. The
                                    // times use the rule that replaces 0 with 1.
                                    PowerDistributor entity = new PowerDistributor();
                                    entity.setId(dBy.getId());
                                    entity.setPointId(dBy.getPoint_id());
                                    entity.setName(dBy.getName());
                                    entity.setInputs(dBy.getInputs());
                                    entity.setOutputs(dBy.getOutputs());
                                    entity.setImageFull(dBy.getImg_full());
                                    entity.setServerTime(dBy.getTimestamp() == 0 ? 1 : dBy.getTimestamp());
                                    entity.setLocalTime(dBy.getTimestamp() == 0 ? 1 : dBy.getTimestamp());
                                    entity.setDesc(dBy.getDesc());
                                    entity.setVerifyStatus(dBy.getIs_verify());
                                    save(entity);
                                }
                                NetworkBody networkObj = dBy.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    PowerNetwork networkEntity = new PowerNetwork();
                                    networkEntity.setId(networkObj.getId());
                                    networkEntity.setLineId(networkObj.getLine_id());
                                    networkEntity.setPointId(networkObj.getPoint_id());
                                    networkEntity.setSuperLineId(networkObj.getSuper_line_id());
                                    networkEntity.setSuperPointId(networkObj.getSuper_point_id());
                                    networkEntity.setWireLength(networkObj.getWire_length());
                                    networkEntity.setWireType(networkObj.getWire_type());
                                    networkEntity.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    networkEntity.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(networkEntity);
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


    /**
     * 加载断点
     */
    private Observable<RxjavaSyncFlow> loadBreakPoint(RxjavaSyncFlow rxjavaSyncFlow) {
        // Downloads break points as point, break point and network rows, in the same three-row
        // shape as loadDistributor. The point id comes from the nested point object.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadBreakPoint()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetBreakPointResp> call = ApiManager.getInstance().getPowerServer().getBreakPointSync("Bearer " + token);
                            Response<GetBreakPointResp> response = call.execute();
                            GetBreakPointResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("resp == null");
                            }
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            List<BreakPointBody> records = resp.getBreakPointList();
                            if (records == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (BreakPointBody breakPointBody : records) {
                                PointBody pointObj = breakPointBody.getPoint();
                                if (pointObj == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointEntity = new PowerPoint();
                                    pointEntity.setId(pointObj.getId());
                                    pointEntity.setType(pointObj.getType());
                                    pointEntity.setLat(pointObj.getLat());
                                    pointEntity.setLon(pointObj.getLon());
                                    pointEntity.setAlt(pointObj.getAlt());
                                    pointEntity.setAccuracy(pointObj.getAccuracy());
                                    pointEntity.setServerTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    pointEntity.setLocalTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    save(pointEntity);
                                }
                                {
                                    PowerBreakPoint breakPointEntity = new PowerBreakPoint();
                                    breakPointEntity.setId(breakPointBody.getId());
                                    breakPointEntity.setPointId(breakPointBody.getPoint_id());
                                    breakPointEntity.setName(breakPointBody.getName());
                                    breakPointEntity.setImageFull(breakPointBody.getImg_full());
                                    // The break point's times are copied as sent, without the rule
                                    // that replaces 0 with 1 used for the other entities here. A
                                    // break point sent with timestamp 0 is staged with serverTime
                                    // 0 and localTime 0, while its point and network still get 1.
                                    breakPointEntity.setServerTime(breakPointBody.getTimestamp());
                                    breakPointEntity.setLocalTime(breakPointBody.getTimestamp());
                                    breakPointEntity.setDesc(breakPointBody.getDesc());
                                    breakPointEntity.setVerifyStatus(breakPointBody.getIs_verify());
                                    save(breakPointEntity);
                                }
                                // The network is optional. Without it the point and break point
                                // are still staged.
                                NetworkBody networkObj = breakPointBody.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    PowerNetwork networkEntity = new PowerNetwork();
                                    networkEntity.setId(networkObj.getId());
                                    networkEntity.setLineId(networkObj.getLine_id());
                                    networkEntity.setPointId(networkObj.getPoint_id());
                                    networkEntity.setSuperLineId(networkObj.getSuper_line_id());
                                    networkEntity.setSuperPointId(networkObj.getSuper_point_id());
                                    networkEntity.setWireLength(networkObj.getWire_length());
                                    networkEntity.setWireType(networkObj.getWire_type());
                                    networkEntity.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    networkEntity.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(networkEntity);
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


    /**
     * 加载横担
     */
    private Observable<RxjavaSyncFlow> loadBracket(RxjavaSyncFlow rxjavaSyncFlow) {
        // Downloads cross-arms as point, bracket and network rows per entry, following the same
        // checks and error handling as the other loaders.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadBracket()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetBracketResp> call = ApiManager.getInstance().getPowerServer().getBracketSync("Bearer " + token);
                            Response<GetBracketResp> response = call.execute();
                            GetBracketResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("resp == null");
                            }
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            // The records come from the reply's wall bracket list. A null list
                            // counts as success with nothing staged.
                            List<BracketBody> records = resp.getWallBracketList();
                            if (records == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (BracketBody bracketBody : records) {
                                PointBody pointObj = bracketBody.getPoint();
                                if (pointObj == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointEntity = new PowerPoint();
                                    pointEntity.setId(pointObj.getId());
                                    pointEntity.setType(pointObj.getType());
                                    pointEntity.setLat(pointObj.getLat());
                                    pointEntity.setLon(pointObj.getLon());
                                    pointEntity.setAlt(pointObj.getAlt());
                                    pointEntity.setAccuracy(pointObj.getAccuracy());
                                    pointEntity.setServerTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    pointEntity.setLocalTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    save(pointEntity);
                                }
                                {
                                    // Name, image and verify status are copied as sent; the times
                                    // use the rule that replaces 0 with 1.
                                    PowerBracket bydEntity = new PowerBracket();
                                    bydEntity.setId(bracketBody.getId());
                                    bydEntity.setPointId(bracketBody.getPoint_id());
                                    bydEntity.setName(bracketBody.getName());
                                    bydEntity.setImageFull(bracketBody.getImg_full());
                                    bydEntity.setServerTime(bracketBody.getTimestamp() == 0 ? 1 : bracketBody.getTimestamp());
                                    bydEntity.setLocalTime(bracketBody.getTimestamp() == 0 ? 1 : bracketBody.getTimestamp());
                                    bydEntity.setDesc(bracketBody.getDesc());
                                    bydEntity.setVerifyStatus(bracketBody.getIs_verify());
                                    save(bydEntity);
                                }
                                NetworkBody networkObj = bracketBody.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    PowerNetwork networkEntity = new PowerNetwork();
                                    networkEntity.setId(networkObj.getId());
                                    networkEntity.setLineId(networkObj.getLine_id());
                                    networkEntity.setPointId(networkObj.getPoint_id());
                                    networkEntity.setSuperLineId(networkObj.getSuper_line_id());
                                    networkEntity.setSuperPointId(networkObj.getSuper_point_id());
                                    networkEntity.setWireLength(networkObj.getWire_length());
                                    networkEntity.setWireType(networkObj.getWire_type());
                                    networkEntity.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    networkEntity.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(networkEntity);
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


    /**
     * 加载表箱
     */
    private Observable<RxjavaSyncFlow> loadBoxs(RxjavaSyncFlow rxjavaSyncFlow) {
        // Downloads meter boxes together with their grid of items. Each entry can produce point,
        // box, box item and network rows.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("loadBoxs()----->");
                        try {
                            boolean signIn = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).isSignIn();
                            if (!signIn) {//如果未登录
                                throw new Exception("not login in");
                            }
                            boolean netConected = NetCheckUtil.checkNet(rxjavaSyncFlow.getContext());
                            if (!netConected) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            String token = ProServerManager.getInstance(rxjavaSyncFlow.getContext()).getUserToken();
                            Call<GetBoxResp> call = ApiManager.getInstance().getPowerServer().getBoxSync("Bearer " + token);
                            Response<GetBoxResp> response = call.execute();
                            GetBoxResp resp = response.body();
                            if (resp == null) {
                                throw new Exception("lineResp == null");
                            }
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(rxjavaSyncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(resp.getMsg());
                            }
                            List<BoxBody> records = resp.getBoxList();
                            if (records == null) {
                                rxjavaSyncFlow.setSyncd(true);
                                return;
                            }
                            for (BoxBody boxBody : records) {
                                PointBody pointObj = boxBody.getPoint();
                                if (pointObj == null) {
                                    continue;
                                }
                                {
                                    PowerPoint pointEntity = new PowerPoint();
                                    pointEntity.setId(pointObj.getId());
                                    pointEntity.setType(pointObj.getType());
                                    pointEntity.setLat(pointObj.getLat());
                                    pointEntity.setLon(pointObj.getLon());
                                    pointEntity.setAlt(pointObj.getAlt());
                                    pointEntity.setAccuracy(pointObj.getAccuracy());
                                    pointEntity.setServerTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    pointEntity.setLocalTime(pointObj.getTimestamp() == 0 ? 1 : pointObj.getTimestamp());
                                    save(pointEntity);
                                }
                                {
                                    PowerBox entity = new PowerBox();
                                    entity.setId(boxBody.getId());
                                    entity.setPointId(boxBody.getPoint_id());
                                    String name = boxBody.getName();
                                    // replace removes every occurrence of the transformer name
                                    // from the box name, not only a leading one. For example, box
                                    // T1-B7 with transformer T1 becomes -B7. When the transformer
                                    // name is null or empty, the name is kept unchanged. A null
                                    // box name with a non-empty transformer name throws, which
                                    // ends the whole box load unsynced.
                                    if (!TextUtils.isEmpty(boxBody.getChanger_name())) {
                                        // 去掉名称中的变压器名称前缀
                                        name = name.replace(boxBody.getChanger_name(), "");
                                    }
                                    entity.setName(name);
                                    entity.setNumber(boxBody.getNumber());
                                    entity.setCols(boxBody.getCols());
                                    entity.setRows(boxBody.getRows());
                                    entity.setChangerName(boxBody.getChanger_name());
                                    entity.setChangerNumber(boxBody.getChanger_number());
                                    entity.setImageFull(boxBody.getImg_full());
                                    entity.setImageItems(boxBody.getImg_items());
                                    entity.setImageNumber(boxBody.getImg_number());
                                    entity.setImageSuper(boxBody.getImg_super());
                                    entity.setServerTime(boxBody.getTimestamp() == 0 ? 1 : boxBody.getTimestamp());
                                    entity.setLocalTime(boxBody.getTimestamp() == 0 ? 1 : boxBody.getTimestamp());
                                    entity.setDesc(boxBody.getDesc());
                                    entity.setVerifyStatus(boxBody.getIs_verify());
                                    // The items are collected first and written together with the
                                    // box, so save(PowerBox, List) can delete the box's old items
                                    // before saving these.
                                    List<PowerBoxItem> entities = new ArrayList<>();
                                    List<BoxItemBody> items = boxBody.getItems();
                                    if (items != null) {
                                        for (BoxItemBody item : items) {
                                            PowerBoxItem bi = new PowerBoxItem();
                                            bi.setId(item.getId());
                                            bi.setBoxId(item.getBox_id());
                                            bi.setNumber(item.getNumber());
                                            // The column and row positions in the grid come from
                                            // the bow_col_index and bow_row_index fields of the
                                            // item.
                                            bi.setColIndex(item.getBow_col_index());
                                            bi.setRowIndex(item.getBow_row_index());
                                            bi.setImageNumber(item.getImg_number());
                                            bi.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                            bi.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                            entities.add(bi);
                                        }
                                    }
                                    // Upserts the box, deletes every staged item of that box, and
                                    // then saves these items with boxId set to the box's id, which
                                    // overrides the box_id sent in each item.
                                    save(entity, entities);
                                }
                                // The network is optional. A box without one keeps its point, box
                                // and item rows.
                                NetworkBody networkObj = boxBody.getNetwork();
                                if (networkObj == null) {
                                    continue;
                                }
                                {
                                    PowerNetwork networkEntity = new PowerNetwork();
                                    networkEntity.setId(networkObj.getId());
                                    networkEntity.setLineId(networkObj.getLine_id());
                                    networkEntity.setPointId(networkObj.getPoint_id());
                                    networkEntity.setSuperLineId(networkObj.getSuper_line_id());
                                    networkEntity.setSuperPointId(networkObj.getSuper_point_id());
                                    networkEntity.setWireLength(networkObj.getWire_length());
                                    networkEntity.setWireType(networkObj.getWire_type());
                                    networkEntity.setServerTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    networkEntity.setLocalTime(networkObj.getTimestamp() == 0 ? 1 : networkObj.getTimestamp());
                                    save(networkEntity);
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

    /**
     * Merges every staged line into RailwayPowerDataSource. A line absent from the target is
     * inserted directly. A target line with serverTime 0 is handed to move and then overwritten by
     * the download. Otherwise the download is skipped only when both server times are equal and
     * the target's localTime is larger. In every other case it is saved, including when the
     * target's serverTime is newer than the download.
     */
    private Observable<RxjavaSyncFlow> createSyncLineJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncLineJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        // A flow whose load failed may have left only part of the lines in
                        // staging, so nothing is merged for it.
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        // Gson here only turns records into text for the log lines; it has no
                        // effect on what gets stored.
                        Gson g = new Gson();
                        List<PowerLine> lines = powerLineDao().selectAll();
                        for (PowerLine line : lines) {
                            // timeId puts the same millisecond stamp on every log line about one
                            // record, so all the entries about that record share one tag.
                            String timeId = "["+System.currentTimeMillis()+"]";
                            PowerLine result = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerLineDao().selectById(line.getId());
                            if (result == null) {
                                // A line absent from the target is inserted through its DAO rather
                                // than through save, and the loop moves on to the next line.
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerLineDao().insert(line);
                                Logger.i(timeId+"-createSyncLineJob()----->  "  + "该对象为新增=> " + g.toJson(line));
                                continue;
                            }
                            if (result.getServerTime() == 0) {
                                Logger.i(timeId+"-createSyncLineJob()----->  "  + "该对象已被本地占用 => " + g.toJson(result));
                                // After move returns, the code falls through to the save at the
                                // end of the loop body, so the downloaded line takes the id that
                                // the local record held.
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(result);
                                Logger.i(timeId+"-createSyncLineJob()----->  "  + "旧对象挪动后 => " + g.toJson(result));
                            } else {
                                // Example: target serverTime 50 and localTime 80, with download
                                // serverTime 50, keeps the target copy because it was edited after
                                // its last download. With a target localTime of 50 instead, the
                                // download overwrites it.
                                if (line.getServerTime() == result.getServerTime() && result.getLocalTime() > result.getServerTime()) {
                                    Logger.w(timeId+"-createSyncLineJob()----->  " + "对象服务器时间一致但本地有更新 => " + g.toJson(result));
                                    continue;
                                }
                            }
                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(line);
                        }
                    }
                });
    }


    /**
     * 加载客户
     */
    private Observable<RxjavaSyncFlow> createSyncCustomerJob(RxjavaSyncFlow rxjavaSyncFlow) {
        // Applies the same merge rule as createSyncLineJob to customers, reading the staging
        // customer table and writing through RailwayPowerDataSource with the flow's context.
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncCustomerJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerCustomer> customerList = powerCustomerDao().selectAll();
                        for (PowerCustomer customer : customerList) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            // The target lookup uses the server-assigned id, so a customer
                            // downloaded again meets the row it filled in an earlier round.
                            PowerCustomer result = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerCustomerDao().selectById(customer.getId());
                            if (result == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerCustomerDao().insert(customer);
                                Logger.i(timeId+"-createSyncCustomerJob()----->  "  + "该对象为新增=> " + g.toJson(customer));
                                continue;
                            }
                            if (result.getServerTime() == 0) {
                                Logger.i(timeId+"-createSyncCustomerJob()----->  "  + "该对象已被本地占用 => " + g.toJson(result));
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(result);
                                Logger.i(timeId+"-createSyncCustomerJob()----->  "  + "旧对象挪动后 => " + g.toJson(result));
                            } else {
                                // With download serverTime 200: target 200/200 is overwritten,
                                // target 200/260 is kept, and target 300/300 is overwritten,
                                // because only the case of equal server times is guarded.
                                if (customer.getServerTime() == result.getServerTime() && result.getLocalTime() > result.getServerTime()) {
                                    Logger.w(timeId+"-createSyncCustomerJob()----->  " + "对象服务器时间一致但本地有更新 => " + g.toJson(result));
                                    continue;
                                }
                            }
                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(customer);
                        }
                    }
                });
    }

    /**
     * Only logs the flow's syncd flag; it reads and writes no table.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncHighCustomerJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                    }
                });
    }

    /**
     * Merges each staged transformer with its point and network into RailwayPowerDataSource. For
     * each of the three, a target row with serverTime 0 is moved aside first and then treated as
     * absent. The downloaded row is saved when the target has none, when the target's serverTime
     * is older, or when the server times are equal and the target has no local edit, meaning its
     * serverTime equals its localTime. Otherwise the target keeps its row.
     */
    private Observable<RxjavaSyncFlow> createSyncChangerJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncChangerJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerChanger> changers = powerChangerDao().selectAll();
                        for (PowerChanger changer : changers) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            // The point and network are read from staging by the transformer's
                            // pointId; the network lookup returns a single row for that point.
                            // Both must exist in staging for every transformer, because their ids
                            // are read below without a null check.
                            PowerPoint pointN = powerPointDao().selectById(changer.getPointId());
                            PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(changer.getPointId());
                            PowerChanger changerA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerChangerDao().selectById(changer.getId());
                            PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                            // superPointN is the network's super point, looked up in the target
                            // store, not in staging. It is only moved aside when its serverTime is
                            // 0; no downloaded row replaces it in this job.
                            PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());
                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                    // Clearing the reference sends the point through the branch
                                    // below that saves the download as a new row.
                                    pointA = null;
                                }
                            }
                            if (superPointN != null) {
                                if (superPointN.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                }
                            }
                            if (changerA != null) {
                                if (changerA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "该对象已被本地占用 => " + g.toJson(changerA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(changerA);
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "旧对象挪动后 => " + g.toJson(changerA));
                                    changerA = null;
                                }
                            }
                            if (networkA != null) {
                                if (networkA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                    Logger.i(timeId+"-createSyncChangerJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                    networkA = null;
                                }
                            }
                            //point
                            if (pointA == null) {
                                // Worked cases for the point: target 40/40 with download 40 is
                                // saved; target 40/90 with download 40 is kept; target 40/90 with
                                // download 55 is saved, because the server copy is newer and local
                                // edits then lose.
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else {
                                if (pointA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                }
                            }
                            //changer
                            if (changerA == null) {
                                // Transformers follow the same three-way rule as points. A target
                                // transformer moved aside above reaches this branch as null.
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(changer);
                            } else {
                                if (changerA.getServerTime() < changer.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(changer);
                                } else if (changerA.getServerTime() == changer.getServerTime() && changerA.getServerTime() == changerA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(changer);
                                }
                            }
                            //network
                            if (networkA == null) {
                                // The network is written after the point and the transformer,
                                // under the same rule, using the id of the row read from staging.
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            } else {
                                if (networkA.getServerTime() < networkN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same merge as createSyncChangerJob for box, point and network, with the box's items carried
     * along. Whenever the box is written, each staged item of that box is checked against the
     * target first, and a target item with serverTime 0 is moved aside. The box is then saved
     * together with all its staged items. When the target box is kept, its items stay as they are.
     */
    private Observable<RxjavaSyncFlow> createSyncBoxJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncBoxJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerBox> boxList = powerBoxDao().selectAll();
                        for (PowerBox box : boxList) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            // Staged point and network are looked up by the box's pointId; both
                            // are needed, as their ids are used immediately below.
                            PowerPoint pointN = powerPointDao().selectById(box.getPointId());
                            PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(box.getPointId());

                            PowerBox boxA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBoxDao().selectById(box.getId());
                            PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                            PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());

                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                    pointA = null;
                                }
                            }
                            if (superPointN != null) {
                                if (superPointN.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                }
                            }
                            if (boxA != null) {
                                if (boxA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "该对象已被本地占用 => " + g.toJson(boxA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(boxA);
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "旧对象挪动后 => " + g.toJson(boxA));
                                    boxA = null;
                                }
                            }
                            if (networkA != null) {
                                if (networkA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                    Logger.i(timeId+"-createSyncBoxJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                    networkA = null;
                                }
                            }
                            //point
                            if (pointA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else {
                                if (pointA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                }
                            }
                            //box
                            if (boxA == null) {
                                // Items are read from staging by box id. save(PowerBox, List) set
                                // their boxId to the box id when loadBoxs staged them, so all
                                // items of this box are found.
                                List<PowerBoxItem> boxItems = powerBoxItemDao().selectByBoxId(box.getId());
                                for (PowerBoxItem item : boxItems) {
                                    PowerBoxItem aItem = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBoxItemDao().selectById(item.getId());
                                    if (aItem != null && aItem.getServerTime() == 0) {
                                        Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "该对象已被本地占用 => " + g.toJson(aItem));
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(aItem);
                                        Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "旧对象挪动后 => " + g.toJson(aItem));
                                    }
                                }
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(box, boxItems);
                            } else {
                                // The three branches that write the box repeat the same item
                                // handling. They differ only in their conditions: no target box,
                                // an older target serverTime, or equal serverTime with no local
                                // edit.
                                if (boxA.getServerTime() < box.getServerTime()) {
                                    List<PowerBoxItem> boxItems = powerBoxItemDao().selectByBoxId(box.getId());
                                    for (PowerBoxItem item : boxItems) {
                                        PowerBoxItem aItem = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBoxItemDao().selectById(item.getId());
                                        if (aItem != null && aItem.getServerTime() == 0) {
                                            Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "该对象已被本地占用 => " + g.toJson(aItem));
                                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(aItem);
                                            Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "旧对象挪动后 => " + g.toJson(aItem));
                                        }
                                    }
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(box, boxItems);
                                } else if (boxA.getServerTime() == box.getServerTime() && boxA.getServerTime() == boxA.getLocalTime()) {
                                    List<PowerBoxItem> boxItems = powerBoxItemDao().selectByBoxId(box.getId());
                                    for (PowerBoxItem item : boxItems) {
                                        PowerBoxItem aItem = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBoxItemDao().selectById(item.getId());
                                        if (aItem != null && aItem.getServerTime() == 0) {
                                            Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "该对象已被本地占用 => " + g.toJson(aItem));
                                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(aItem);
                                            Logger.i(timeId+"-createSyncBoxItemJob()----->  " + "旧对象挪动后 => " + g.toJson(aItem));
                                        }
                                    }
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(box, boxItems);
                                }
                            }
                            //network
                            if (networkA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            } else {
                                if (networkA.getServerTime() < networkN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Merges poles with their point, pictures and network, and then, in a second loop, merges
     * physical poles with their points. The first loop wraps each pole in its own try, so a pole
     * whose staged point or network is missing throws, is printed, and is skipped while the
     * remaining poles continue. The physical-pole loop has no such try, so an exception there ends
     * the chain in loadAll's error consumer.
     */
    private Observable<RxjavaSyncFlow> createSyncPoleJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncPoleJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerPole> poles = powerPoleDao().selectAll();
                        for (PowerPole pole : poles) {
                            try {
                                String timeId = "["+System.currentTimeMillis()+"]";
                                PowerPoint pointN = powerPointDao().selectById(pole.getPointId());
                                PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(pole.getPointId());

                                PowerPole poleA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPoleDao().selectById(pole.getId());
                                // pointN and networkN come from staging. If either is null,
                                // reading its id throws into the per-pole catch below.
                                PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                                PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                                PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());

                                if (pointA != null) {
                                    if (pointA.getServerTime() == 0) {
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                        pointA = null;
                                    }
                                }
                                if (superPointN != null) {
                                    if (superPointN.getServerTime() == 0) {
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                    }
                                }
                                if (poleA != null) {
                                    if (poleA.getServerTime() == 0) {
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "该对象已被本地占用 => " + g.toJson(poleA));
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(poleA);
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "旧对象挪动后 => " + g.toJson(poleA));
                                        poleA = null;
                                    }
                                }
                                if (networkA != null) {
                                    if (networkA.getServerTime() == 0) {
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                        Logger.i(timeId+"-createSyncPoleJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                        networkA = null;
                                    }
                                }
                                //point
                                if (pointA == null || pointA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                }
                                //pole
                                if (poleA == null || poleA.getServerTime() < pole.getServerTime()) {
                                    // Pictures are read from staging by pole id. A target picture
                                    // with the same id and serverTime 0 is moved aside before the
                                    // pole is saved together with the staged list.
                                    List<PowerPicture> pictures = powerPictureDao().selectByPoleId(pole.getId());
                                    for (PowerPicture picture : pictures) {
                                        PowerPicture ap = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPictureDao().selectById(picture.getId());
                                        if (ap != null && ap.getServerTime() == 0) {
                                            Logger.i(timeId+"-createSyncPolePictureJob()----->  " + "该对象已被本地占用 => " + g.toJson(ap));
                                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(ap);
                                            Logger.i(timeId+"-createSyncPolePictureJob()----->  " + "旧对象挪动后 => " + g.toJson(ap));
                                        }
                                    }
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pole, pictures);
                                } else if (poleA.getServerTime() == pole.getServerTime() && poleA.getServerTime() == poleA.getLocalTime()) {
                                    List<PowerPicture> pictures = powerPictureDao().selectByPoleId(pole.getId());
                                    for (PowerPicture picture : pictures) {
                                        PowerPicture ap = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPictureDao().selectById(picture.getId());
                                        if (ap != null && ap.getServerTime() == 0) {
                                            Logger.i(timeId+"-createSyncPolePictureJob()----->  " + "该对象已被本地占用 => " + g.toJson(ap));
                                            RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(ap);
                                            Logger.i(timeId+"-createSyncPolePictureJob()----->  " + "旧对象挪动后 => " + g.toJson(ap));
                                        }
                                    }
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pole, pictures);
                                }
                                //network
                                if (networkA == null || networkA.getServerTime() < networkN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Physical poles are merged after all poles, with no network step. The
                        // point each one uses is looked up in staging by the physical pole's
                        // pointId.
                        for (PowerPhyPole pole : powerPhyPoleDao().selectAll()) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            PowerPoint pointN = powerPointDao().selectById(pole.getPointId());
                            PowerPhyPole poleA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPhyPoleDao().selectById(pole.getId());
                            PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncPhyPoleJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncPhyPoleJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                    pointA = null;
                                }
                            }
                            if (poleA != null) {
                                if (poleA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncPhyPoleJob()----->  " + "该对象已被本地占用 => " + g.toJson(poleA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(poleA);
                                    Logger.i(timeId+"-createSyncPhyPoleJob()----->  " + "旧对象挪动后 => " + g.toJson(poleA));
                                    poleA = null;
                                }
                            }
                            //point
                            if (pointA == null || pointA.getServerTime() < pointN.getServerTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            }
                            //pole
                            if (poleA == null || poleA.getServerTime() < pole.getServerTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pole);
                            } else if (poleA.getServerTime() == pole.getServerTime() && poleA.getServerTime() == poleA.getLocalTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pole);
                            }
                        }
                    }
                });
    }

    /**
     * Merges distributors with their point and network into RailwayPowerDataSource, using the same
     * three-way rule and the same handling of serverTime 0 as createSyncChangerJob.
     */
    private Observable<RxjavaSyncFlow> createSyncDistributorJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncDistributorJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerDistributor> distributorList = powerDistributorDao().selectAll();
                        for (PowerDistributor distributor : distributorList) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            PowerPoint pointN = powerPointDao().selectById(distributor.getPointId());
                            PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(distributor.getPointId());
                            PowerDistributor distributorA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerDistributorDao().selectById(distributor.getId());
                            PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                            // As in the other jobs, the network's super point in the target store
                            // is moved aside when its serverTime is 0, but it is not replaced by a
                            // downloaded row here.
                            PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());

                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                    pointA = null;
                                }
                            }
                            if (superPointN != null) {
                                if (superPointN.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                }
                            }
                            if (distributorA != null) {
                                if (distributorA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "该对象已被本地占用 => " + g.toJson(distributorA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(distributorA);
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "旧对象挪动后 => " + g.toJson(distributorA));
                                    distributorA = null;
                                }
                            }
                            if (networkA != null) {
                                if (networkA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                    Logger.i(timeId+"-createSyncDistributorJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                    networkA = null;
                                }
                            }
                            //point
                            if (pointA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else {
                                if (pointA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                }
                            }
                            //distributor
                            if (distributorA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(distributor);
                            } else {
                                if (distributorA.getServerTime() < distributor.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(distributor);
                                } else if (distributorA.getServerTime() == distributor.getServerTime() && distributorA.getServerTime() == distributorA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(distributor);
                                }
                            }
                            // The network is written last, after the point and the distributor it
                            // belongs to, following the same rule.
                            if (networkA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            } else {
                                if (networkA.getServerTime() < networkN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Only logs the flow's syncd flag; it reads and writes no table.
     */
    private Observable<RxjavaSyncFlow> createSyncRingDistributorJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncRingDistributorJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                    }
                });
    }

    /**
     * Merges break points with their point and network. Here pointA holds the target break point
     * and pointBreakA holds the target point row. The moving of serverTime 0 rows and the save
     * rule are the same as in createSyncChangerJob.
     */
    private Observable<RxjavaSyncFlow> createSyncBreakPointJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncBreakPointJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerBreakPoint> points = powerBreakPointDao().selectAll();
                        for (PowerBreakPoint point : points) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            PowerPoint pointN = powerPointDao().selectById(point.getPointId());
                            PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(point.getPointId());

                            PowerBreakPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBreakPointDao().selectById(point.getId());
                            PowerPoint pointBreakA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                            PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());

                            if (pointBreakA != null) {
                                if (pointBreakA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointBreakA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointBreakA);
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointBreakA));
                                    pointBreakA = null;
                                }
                            }
                            // The super point of the network is looked up in the target store and
                            // is only moved aside when its serverTime is 0.
                            if (superPointN != null) {
                                if (superPointN.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                }

                            }
                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "该对象已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "旧对象挪动后 => " + g.toJson(pointA));
                                    pointA = null;
                                }
                            }
                            if (networkA != null) {
                                if (networkA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                    Logger.i(timeId+"-createSyncBreakPointJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                    networkA = null;
                                }
                            }
                            //point
                            if (pointBreakA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else {
                                if (pointBreakA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointBreakA.getServerTime() == pointN.getServerTime()) {
                                    if (pointBreakA.getServerTime() == pointBreakA.getLocalTime()) {
                                        RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                    }
                                }
                            }
                            //breakPoint
                            if (pointA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(point);
                            } else {
                                if (pointA.getServerTime() < point.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(point);
                                } else if (pointA.getServerTime() == point.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(point);
                                }
                            }
                            if (networkA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            } else {
                                if (networkA.getServerTime() < networkN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Only logs the flow's syncd flag; it reads and writes no table.
     */
    private Observable<RxjavaSyncFlow> createSyncSwitcherJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncSwitcherJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                    }
                });
    }

    /**
     * Merges cross-arms with their point and network. The point branch uses the nested form of the
     * rule, while the bracket and network branches use the combined form that tests null or older;
     * both forms give the same result.
     */
    private Observable<RxjavaSyncFlow> createSyncBracketJob(RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable
                .just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSyncFlow) throws Exception {
                        Logger.i("createSyncBracketJob()----->  load Success?  ==> " + rxjavaSyncFlow.isSyncd());
                        if (!rxjavaSyncFlow.isSyncd()) {
                            return;
                        }
                        Gson g = new Gson();
                        List<PowerBracket> brackets = powerBracketDao().selectAll();
                        for (PowerBracket bracket : brackets) {
                            String timeId = "["+System.currentTimeMillis()+"]";
                            PowerPoint pointN = powerPointDao().selectById(bracket.getPointId());
                            PowerNetwork networkN = powerNetworkDao().selectByPointIdLimit(bracket.getPointId());

                            PowerBracket bracketA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerBracketDao().selectById(bracket.getId());
                            PowerPoint pointA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(pointN.getId());
                            PowerNetwork networkA = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerNetworkDao().selectById(networkN.getId());
                            // Looked up in the target store by the staged network's super point
                            // id; it is moved aside only when its serverTime is 0.
                            PowerPoint superPointN = RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).powerPointDao().selectById(networkN.getSuperPointId());

                            if (pointA != null) {
                                if (pointA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "该对象point已被本地占用 => " + g.toJson(pointA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(pointA);
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "旧对象point挪动后 => " + g.toJson(pointA));
                                    pointA = null;
                                }
                            }
                            if (superPointN != null) {
                                if (superPointN.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "该对象SuperPoint已被本地占用 => " + g.toJson(superPointN));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(superPointN);
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "旧对象SuperPoint挪动后 => " + g.toJson(superPointN));
                                }
                            }
                            if (bracketA != null) {
                                if (bracketA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "该对象已被本地占用 => " + g.toJson(bracketA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(bracketA);
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "旧对象挪动后 => " + g.toJson(bracketA));
                                    bracketA = null;
                                }
                            }
                            if (networkA != null) {
                                if (networkA.getServerTime() == 0) {
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "该对象network已被本地占用 => " + g.toJson(networkA));
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).move(networkA);
                                    Logger.i(timeId+"-createSyncBracketJob()----->  " + "旧对象network挪动后 => " + g.toJson(networkA));
                                    networkA = null;
                                }
                            }
                            //point
                            if (pointA == null) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                            } else {
                                if (pointA.getServerTime() < pointN.getServerTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                } else if (pointA.getServerTime() == pointN.getServerTime() && pointA.getServerTime() == pointA.getLocalTime()) {
                                    RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(pointN);
                                }
                            }
                            //bracket
                            if (bracketA == null || bracketA.getServerTime() < bracket.getServerTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(bracket);
                            } else if (bracketA.getServerTime() == bracket.getServerTime() && bracketA.getServerTime() == bracketA.getLocalTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(bracket);
                            }
                            //network
                            if (networkA == null || networkA.getServerTime() < networkN.getServerTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            } else if (networkA.getServerTime() == networkN.getServerTime() && networkA.getServerTime() == networkA.getLocalTime()) {
                                RailwayPowerDataSource.getInstance(rxjavaSyncFlow.getContext()).save(networkN);
                            }
                        }
                    }
                });
    }


    /**
     * Upsert pattern shared by the save methods. hasKey returns a count for the id; a count below
     * 1 inserts the row and stores back the id that insert returns, and anything else updates the
     * row in place. A null entity is ignored.
     */
    public void save(PowerAssetsOwner entity) {
        if (entity == null) {
            return;
        }
        if (this.powerAssetsOwnerDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerAssetsOwnerDao().insert(entity));
        } else {
            this.powerAssetsOwnerDao().update(entity);
        }
    }

    /**
     * Called for each picture by loadPoles and by save(PowerPole, List). Pictures are keyed by
     * their own id, not by pole id.
     */
    public void save(PowerPicture entity) {
        if (entity == null) {
            return;
        }
        if (this.powerPictureDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerPictureDao().insert(entity));
        } else {
            this.powerPictureDao().update(entity);
        }
    }

    /**
     * Called once for each downloaded line by loadLines. It upserts by the server id the line
     * already carries.
     */
    public void save(PowerLine entity) {
        if(entity==null)return;
        if (this.powerLineDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerLineDao().insert(entity));
        } else {
            this.powerLineDao().update(entity);
        }
    }

    /**
     * Called by every loader whose entry has a network. If two loaders stage a network with the
     * same id, the later save updates the row the earlier one wrote.
     */
    public void save(PowerNetwork entity) {
        if (entity == null) {
            return;
        }
        if (this.powerNetworkDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerNetworkDao().insert(entity));
        } else {
            this.powerNetworkDao().update(entity);
        }
    }

    /**
     * Writes only the pole row; save(PowerPole, List) adds the replacement of the pole's pictures
     * on top of this.
     */
    public void save(PowerPole entity) {
        if (entity == null) {
            return;
        }
        if (this.powerPoleDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerPoleDao().insert(entity));
        } else {
            this.powerPoleDao().update(entity);
        }
    }

    /**
     * Replaces the pole's pictures. The pole is upserted, every picture row with its id is
     * deleted, and each given picture is saved with poleId set to the pole's id. The list must not
     * be null, because it is iterated directly; an empty list leaves the pole with no pictures.
     */
    public void save(PowerPole entity, List<PowerPicture> pictures) {
        if (entity == null) {
            return;
        }
        this.save(entity);
        this.powerPictureDao().deleteByPoleId(entity.getId());
        for (PowerPicture obj : pictures) {
            obj.setPoleId(entity.getId());
            this.save(obj);
        }
    }

    /**
     * Upsert for physical poles, called by loadPoles once per entry that has both a point and a
     * physical pole.
     */
    public void save(PowerPhyPole entity) {
        if (entity == null) {
            return;
        }
        if (this.powerPhyPoleDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerPhyPoleDao().insert(entity));
        } else {
            this.powerPhyPoleDao().update(entity);
        }
    }

    /**
     * Upsert for distributors, called by loadDistributor after the distributor's point row is
     * saved.
     */
    public void save(PowerDistributor entity) {
        if (entity == null) {
            return;
        }
        if (this.powerDistributorDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerDistributorDao().insert(entity));
        } else {
            this.powerDistributorDao().update(entity);
        }
    }

    public void save(PowerRingDistributor entity) {
        if (entity == null) {
            return;
        }
        if (this.powerRingDistributorDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerRingDistributorDao().insert(entity));
        } else {
            this.powerRingDistributorDao().update(entity);
        }
    }

    public void save(PowerSwitcher entity) {
        if (entity == null) {
            return;
        }
        if (this.powerSwitcherDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerSwitcherDao().insert(entity));
        } else {
            this.powerSwitcherDao().update(entity);
        }
    }

    /**
     * Upsert for break points; it stores the times exactly as loadBreakPoint set them.
     */
    public void save(PowerBreakPoint entity) {
        if (entity == null) {
            return;
        }
        if (this.powerBreakPointDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerBreakPointDao().insert(entity));
        } else {
            this.powerBreakPointDao().update(entity);
        }
    }

    /**
     * Upsert for cross-arms, called by loadBracket after the bracket's point row is saved.
     */
    public void save(PowerBracket entity) {
        if (entity == null) {
            return;
        }
        if (this.powerBracketDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerBracketDao().insert(entity));
        } else {
            this.powerBracketDao().update(entity);
        }
    }

    /**
     * Upsert for points. loadPoles writes two points per entry through it, one with type 3 and one
     * with type 2, and every other loader with a location writes one.
     */
    public void save(PowerPoint entity) {
        if (entity == null) {
            return;
        }
        if (this.powerPointDao().hasKey(entity.getId()) < 1) {
            entity.getId();
            entity.setId(this.powerPointDao().insert(entity));
        } else {
            this.powerPointDao().update(entity);
        }
    }

    /**
     * Upsert for transformers, keyed by the server id that loadChangers copied into the entity.
     */
    public void save(PowerChanger entity) {
        if (entity == null) {
            return;
        }
        if (this.powerChangerDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerChangerDao().insert(entity));
        } else {
            this.powerChangerDao().update(entity);
        }
    }

    /**
     * Replaces the box's items: upserts the box, deletes every item row with the box's id, and
     * then saves the given items with boxId set to the box's id. A null list simply leaves the box
     * with no items.
     */
    public void save(PowerBox entity, List<PowerBoxItem> items) {
        if (entity == null) {
            return;
        }
        this.save(entity);
        this.powerBoxItemDao().deleteByBoxId(entity.getId());
        if (items != null) {
            for (PowerBoxItem item : items) {
                item.setBoxId(entity.getId());
                this.save(item);
            }
        }
    }

    /**
     * Writes only the box row; save(PowerBox, List) wraps this and also replaces the items.
     */
    public void save(PowerBox entity) {
        if (entity == null) {
            return;
        }
        if (this.powerBoxDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerBoxDao().insert(entity));
        } else {
            this.powerBoxDao().update(entity);
        }
    }

    /**
     * Upsert for a single box item, used by save(PowerBox, List) after that method has deleted the
     * box's old items.
     */
    public void save(PowerBoxItem entity) {
        if (entity == null) {
            return;
        }
        if (this.powerBoxItemDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerBoxItemDao().insert(entity));
        } else {
            this.powerBoxItemDao().update(entity);
        }
    }

    /**
     * Upsert for customers, called once per downloaded customer by loadCustomer.
     */
    public void save(PowerCustomer entity) {
        if (entity == null) {
            return;
        }
        if (this.powerCustomerDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerCustomerDao().insert(entity));
        } else {
            this.powerCustomerDao().update(entity);
        }
    }

    /**
     * Callback for a loadAll round. A callback stays in the set until release, so it may be told
     * onFinish more than once if rounds end without every type loaded.
     */
    public interface OnSaveCallback {
        /**
         * Called on the thread that called loadAll, at the moment the callback is registered with
         * a round that is starting or already running.
         */
        void onProgressing();

        /**
         * Called on the Android main thread when a round ends, whether or not every type loaded.
         * It is also called synchronously from loadAll when all data is already loaded.
         */
        void onFinish();

        void onError(String msg);

    }

    /**
     * This save and the two below are synchronized on the database object. The other save methods
     * take no lock, so the lock only orders calls among these three.
     */
    public synchronized void save(PowerSpan entity) {
        if (entity == null) {
            return;
        }
        if (this.powerSpanDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerSpanDao().insert(entity));
        } else {
            this.powerSpanDao().update(entity);
        }
    }

    public synchronized void save(PowerLighthouse entity) {
        if (entity == null) {
            return;
        }
        if (this.powerLighthouseDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerLighthouseDao().insert(entity));
        } else {
            this.powerLighthouseDao().update(entity);
        }
    }

    public synchronized void save(PowerLightBridge entity) {
        if (entity == null) {
            return;
        }
        if (this.powerLightBridgeDao().hasKey(entity.getId()) < 1) {
            entity.setId(this.powerLightBridgeDao().insert(entity));
        } else {
            this.powerLightBridgeDao().update(entity);
        }
    }

    /**
     * Room generates these accessors for the database class that getInstance builds. Each DAO
     * works on the in-memory staging tables, which clearAllTables empties at the start of every
     * loadAll round.
     */
    public abstract PowerAssetsOwnerDao powerAssetsOwnerDao();

    public abstract PowerBoxDao powerBoxDao();

    public abstract PowerBoxItemDao powerBoxItemDao();

    public abstract PowerBracketDao powerBracketDao();

    public abstract PowerBreakPointDao powerBreakPointDao();

    public abstract PowerChangerDao powerChangerDao();

    public abstract PowerCustomerDao powerCustomerDao();

    public abstract PowerDistributorDao powerDistributorDao();

    public abstract PowerLineDao powerLineDao();

    public abstract PowerNetworkDao powerNetworkDao();

    public abstract PowerPhyPoleDao powerPhyPoleDao();

    public abstract PowerPictureDao powerPictureDao();

    public abstract PowerPointDao powerPointDao();

    public abstract PowerPoleDao powerPoleDao();

    public abstract PowerRingDistributorDao powerRingDistributorDao();

    public abstract PowerSwitcherDao powerSwitcherDao();

    public abstract PowerSpanDao powerSpanDao();

    public abstract PowerLighthouseDao powerLighthouseDao();

    public abstract PowerLightBridgeDao powerLightBridgeDao();
}
