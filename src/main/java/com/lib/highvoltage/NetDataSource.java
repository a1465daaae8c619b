/*
 * Downloads power-grid records from the power server into an in-memory Room database and merges
 * them into the PowerDataSource store. Each public load method builds one RxjavaSyncFlow per
 * record type and runs two flatMap stages: the load* methods fetch one type and stage it through
 * the save*Body methods and the upsert saves, then the createSync*Job and actionSync*Job methods
 * copy the staged rows into PowerDataSource. toList waits for every flow before the callbacks run
 * on the main thread. The flags loading, loadingLine and loadingCustomer, each with its callback
 * set, allow one run of each kind at a time. A server timestamp of 0 is stored as 1, because the
 * merge steps treat a server time of 0 as a local-only row: they move it aside and never delete
 * it.
 */
package com.lib.highvoltage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.LoadDataByTimeReq;
import com.lib.highvoltage.net.resp.GetNewsDataCountResp;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.SpUtil;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.text.TextUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.net.body.CustomerBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.RingDistributorBody;
import com.lib.highvoltage.net.body.SwitcherBody;
import com.lib.highvoltage.net.resp.GetCustomerResp;
import com.lib.highvoltage.net.resp.GetRingDistributorResp;
import com.lib.highvoltage.net.resp.GetSwitcherResp;
import com.lib.highvoltage.net.resp.LineResp;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.JsonPrinter;
import java.io.IOException;
import retrofit2.Call;
import retrofit2.Response;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.body.PhyPoleBody;
import com.lib.highvoltage.net.body.PictureBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.resp.GetChangerResp;
import com.lib.highvoltage.net.resp.GetDistributorResp;
import com.lib.highvoltage.net.resp.GetPoleResp;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BracketBody;
import com.lib.highvoltage.net.body.BreakPointBody;
import com.lib.highvoltage.net.resp.GetBoxResp;
import com.lib.highvoltage.net.resp.GetBracketResp;
import com.lib.highvoltage.net.resp.GetBreakPointResp;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.net.body.BoxItemBody;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.resp.GetHighCustomerPointResp;
import com.lib.highvoltage.net.resp.GetHighCustomerStationResp;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import java.util.ArrayList;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import android.util.Log;
import com.lib.highvoltage.power.PowerAssetsOwnerDao;
import com.lib.highvoltage.power.PowerBoxDao;
import com.lib.highvoltage.power.PowerBoxItemDao;
import com.lib.highvoltage.power.PowerBracketDao;
import com.lib.highvoltage.power.PowerBreakPointDao;
import com.lib.highvoltage.power.PowerChangerDao;
import com.lib.highvoltage.power.PowerCustomerDao;
import com.lib.highvoltage.power.PowerDistributorDao;
import com.lib.highvoltage.power.PowerHighCustomerPointDao;
import com.lib.highvoltage.power.PowerHighCustomerStationDao;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.PowerNetworkDao;
import com.lib.highvoltage.power.PowerPhyPoleDao;
import com.lib.highvoltage.power.PowerPictureDao;
import com.lib.highvoltage.power.PowerPointDao;
import com.lib.highvoltage.power.PowerPoleDao;
import com.lib.highvoltage.power.PowerRingDistributorDao;
import com.lib.highvoltage.power.PowerSwitcherDao;
/**
 * Room database whose abstract DAO getters Room implements. getInstance builds it in memory only,
 * so every table starts empty in each process, and the full reloads empty it again with
 * clearAllTables before they download.
 */
public abstract class NetDataSource extends RoomDatabase {

    private static final String TAG = NetDataSource.class.getSimpleName();

    public static final boolean not_load_from_network = false;
    /**
     * Both constants are false. autoLoad passes not_load_from_network_result as loadFull, so the
     * line load it starts asks only for lines changed since the newest local timestamp, not for
     * the full list.
     */
    public static final boolean not_load_from_network_result = false;

    /**
     * autoLoad throws these three messages as exception text. Its error consumer is empty, so they
     * show up only in the Logger lines written just before each throw, never to the user.
     */
    private static final String ERROR_MSG_NOT_LOGIN = "未登录，请先登录";
    private static final String ERROR_MSG_NOT_NETWORK = "网络异常，请检查手机网络";
    private static final String ERROR_MSG_SERVER_DATA_EXCEPTION = "服务器数据异常，请稍后再试";
    /**
     * Server response code for an expired login. autoLoad signs the user out and posts
     * LoginInvalidEvent on it; the per-type loaders handle the same case with a literal 401.
     */
    private static final int ERROR_CODE_LOGIN_INVALID = 401;

    /**
     * Application context saved by the first getInstance call. It is used to build every
     * RxjavaSyncFlow in this class and by the SharedPreferences helpers that keep the last
     * auto-load time.
     */
    private static Context context;
    private static NetDataSource sInstance;

    /**
     * Preferences file and key for the last auto-load time. needAutoLoad and getLastLoadTime read
     * the value, and saveAutoLoadTime writes it.
     */
    private static final String config_file = "net_data_source";
    private static final String key_last_load_time = "last_load_time";
    /**
     * autoLoad compares the server's count of changed lines against this limit. A total of 150
     * posts UpgradeLineCountEvent with count 150 and loads nothing, a total of 20 starts
     * loadlines, and 0 does nothing.
     */
    public static final int NEED_LOAD_LINE_COUNT = 100;
    public static final int NEED_LOAD_CUSTOMER_COUNT = 100;

    /**
     * The loaders below compare response codes against the literal 200, which has the same value.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Preview selections, held by reference. The setters and getters at the end of the class store
     * and return them, and clearSelectedPowerCloudPreviewList empties them.
     */
    private List<PowerLine> mSelectedLineList;
    private List<PowerPoint> mSelectedPointList;

    /**
     * 单例
     * @param ctx
     * @return
     */
    public static synchronized NetDataSource getInstance(Context ctx) {
        // The method is synchronized, so two threads that arrive here at once still build only one
        // database. The first caller's application context is kept for the life of the process.
        if (sInstance == null) {
            context = ctx.getApplicationContext();
            // An in-memory Room database, so its contents disappear with the process.
            // allowMainThreadQueries lets the upsert saves and downloadSelectedPowerCloudDevice
            // run on the calling thread, and fallbackToDestructiveMigration drops the tables
            // instead of failing when the schema changes.
            sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(),
                    NetDataSource.class).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return sInstance;
    }

    /**
     * Cleared by release. While it is false, initData clears the tables and reloads even when the
     * caller reports no new login.
     */
    private boolean inited = false;
    /**
     * 初始化数据
     */
    public void initData(boolean isLoginSuccess) {
        // The server base URL is set on every call, before the reload check, so a changed inner
        // URL takes effect even when no reload follows.
        ApiManager.getInstance().initPowerServer(ProServerManager.getInstance(context).getInnerUrl());
        // Reloads after a successful login, or on the first call since construction or since
        // release. For example, initData(false) twice reloads only on the first call, while
        // initData(true) reloads every time.
        if(isLoginSuccess || !inited) {
            inited = true;
            // Opens the underlying database on the calling thread, before clearAllTables and the
            // background count check reach it.
            sInstance.getOpenHelper().getReadableDatabase();
            //先清空数据库，再加载自动加载数据
            clearAllTables();
            // Only schedules the background check and returns at once. The tables are already
            // empty at this point, so any lines the check loads land in cleared tables.
            autoLoad();
        }
    }

    /**
     * 数据服务释放内存
     */
    public void release() {
        // Resets only the loadEntitys state and the one-shot warning. loadingLine,
        // loadingCustomer, lineLoaded, lineCallbacks and customerCallbacks keep their values, so a
        // line or customer load that is still running reports to its callbacks as usual.
        inited = false;
        isShowedWarnLoadData = false;
        loading = false;
        callbacks.clear();
    }

    /**
     * One-shot flag behind needWarnLoadAll. Only release sets it back to false.
     */
    private boolean isShowedWarnLoadData = false;
    /**
     * Shared guard for loadEntitys and requestPowerLineData. It is set on the calling thread and
     * cleared on the main thread when the pipeline ends.
     */
    private boolean loading = false;

    public boolean isLoadingLine() {
        // True from the moment loadlines or requestAllLines starts until its main-thread handler
        // runs, on success or on error.
        return loadingLine;
    }

    public boolean isLineLoaded() {
        // Set true after the first successful line load. Nothing in this class sets it back to
        // false, not even release.
        return lineLoaded;
    }

    /**
     * Due when more than one day has passed since the stored time. With nothing stored, the
     * default of 0 gives a huge difference, so the answer is true.
     */
    public boolean needAutoLoad() {
        long lastTime = SpUtil.getLongValue(context, config_file, key_last_load_time, 0);
        long diff = Math.abs(System.currentTimeMillis() - lastTime);
        // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. A load 3 hours ago gives 10,800,000
        // and false. Because of Math.abs, a stored time more than a day in the future also counts
        // as due.
        if (diff > 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    protected void saveAutoLoadTime() {
        // Stores the current wall-clock time under the key that needAutoLoad reads, which restarts
        // its one-day window.
        SpUtil.saveLong(context, config_file, key_last_load_time, System.currentTimeMillis());
    }

    /**
     * Returns true at most once until release. It returns false while a line load runs, and that
     * false does not use up the one chance; the first call made outside a line load returns true
     * and sets the flag.
     */
    boolean needWarnLoadAll() {
        if (isLoadingLine()) {
            return false;
        }
        if (isShowedWarnLoadData) {
            return false;
        }
        isShowedWarnLoadData = true;
        return true;
    }

    public long getLastLoadTime() {
        // Same stored value that needAutoLoad reads; 0 when nothing has been saved yet.
        return SpUtil.getLongValue(context, config_file, key_last_load_time, 0);
    }

    /**
     * A one-off check run in the background: it requires sign-in and network, asks the server how
     * many lines changed since the newest local line timestamp, and then either announces a large
     * update or loads the lines. Any exception ends the stream in the empty error consumer.
     */
    protected void autoLoad() {
        // observeOn moves doOnNext onto an io thread, so the DAO query and the blocking execute()
        // never run on the caller's thread.
        Observable.just(context)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        final boolean isLogin = ProServerManager.getInstance(context).isSignIn();
                        if(!isLogin) {
                            Logger.e("autoLoad()-----> 未登录，请先登录");
                            throw new Exception(ERROR_MSG_NOT_LOGIN);
                        }
                        final boolean isNetValid = NetCheckUtil.checkNet(context);
                        if(!isNetValid) {
                            Logger.e("autoLoad()-----> 网络异常，请检查手机网络");
                            throw new Exception(ERROR_MSG_NOT_NETWORK);
                        }
                        long time = 0L;
                        // Cloud mode reads the newest line timestamp through the cloud query,
                        // otherwise through the plain one. The server counts lines changed after
                        // this time.
                        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                            time = PowerDataSource.getInstance(context).powerLineDao().getNewestServerTimestampByCloud();
                        } else {
                            time = PowerDataSource.getInstance(context).powerLineDao().getNewestServerTimestamp();
                        }
                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(time);
                        String token = ProServerManager.getInstance(context).getUserToken();
                        // execute() blocks the io thread. A null body, which Retrofit returns for
                        // a non-2xx HTTP reply, is reported as a server data error.
                        GetNewsDataCountResp resp = ApiManager.getInstance().getPowerServer()
                                .getLineCountByTimeSync("Bearer " + token, req.buildHttpBody()).execute().body();
                        if(resp == null) {
                            Logger.e("autoLoad()-----> 服务器数据异常，请稍后再试");
                            throw new Exception(ERROR_MSG_SERVER_DATA_EXCEPTION);
                        }
                        // Only 401 is handled specially here. Any other code falls through to the
                        // count check, using whatever total the body carries.
                        if(resp.getCode() == ERROR_CODE_LOGIN_INVALID) {
                            //登录过期
                            ProServerManager.getInstance(context).singOut();
                            EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            throw new Exception(resp.getMsg());
                        }
                        // 100 or more only posts the event, with the total, for a listener to
                        // decide. From 1 to 99 an incremental load runs with no callback.
                        if(resp.getTotal() >= NEED_LOAD_LINE_COUNT) {
                            UpgradeLineCountEvent event = new UpgradeLineCountEvent();
                            event.setCount(resp.getTotal());
                            EventBusMaster.getGlobal().post(event);
                        } else if(resp.getTotal() > 0) {
                            // Called from the io thread. loadlines returns at once when a line
                            // load is already running, and with a null callback nothing is told
                            // when it ends.
                            loadlines(not_load_from_network_result, null);
                        }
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

    /**
     * Shared by loadlines and requestAllLines, so only one line load can run at a time, whichever
     * of the two started it.
     */
    private boolean loadingLine = false;
    private boolean lineLoaded = false;
    /**
     * Callbacks waiting for the current line load. A later caller joins this set instead of
     * starting a second load.
     */
    private Set<OnSaveCallback> lineCallbacks = new HashSet<>();
    /**
     * 售电线路信息
     */
    public void loadlines(boolean loadFull, final OnSaveCallback callback) {
        Logger.i("loadlines()-----> start");
        // A callback that is already waiting is not added again, since a HashSet ignores
        // duplicates, but onProgressing still fires for it a second time.
        if (loadingLine) {
            if (callback != null) {
                lineCallbacks.add(callback);
                callback.onProgressing();
            }
            return;
        }
        loadingLine = true;
        if (callback != null) {
            lineCallbacks.add(callback);
            callback.onProgressing();
        }

        // A single flow of type 11. With loadFull false, loadLines asks only for lines newer than
        // the newest local server timestamp.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 11).full(loadFull))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        // Type 11 means lines in this pipeline but high-customer stations in
                        // loadEntitys. The else branch only marks a flow as synced, so it lets any
                        // other type pass through.
                        if (flow.getType() == 11) {
                            return loadLines(flow);
                        } else {
                            return Observable.just(flow)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                        @Override
                                        public void accept(RxjavaSyncFlow flow) throws Exception {
                                            flow.setSyncd(true);
                                        }
                                    });
                        }
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    // Runs after the flow's load has finished. createSyncLineJob checks isSyncd
                    // itself, so a load that failed merges nothing but still reaches toList.
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        if (flow.getType() == 11) {
                            return createSyncLineJob(flow);
                        } else {
                            return Observable.just(flow)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                        @Override
                                        public void accept(RxjavaSyncFlow flow) throws Exception {
                                            flow.setSyncd(true);
                                        }
                                    });
                        }
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> value) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                           @Override
                           public void accept(List<RxjavaSyncFlow> value) throws Exception {
                               loadingLine = false;
                               lineLoaded = true;
                               // The set is copied and cleared before anyone is notified. A
                               // callback that starts a new load during onFinish then registers in
                               // an empty set, and the loop never iterates a set that is being
                               // changed.
                               HashSet<OnSaveCallback> set = new HashSet<>(lineCallbacks);
                               lineCallbacks.clear();
                               for (OnSaveCallback item : set) {
                                   item.onFinish();
                               }
                               Logger.i("loadlines()-----> finish");
                           }
                       },
                        new Consumer<Throwable>() {
                            // Errors here come from the merge stage, because the load stage
                            // catches its own exceptions. lineLoaded is left as it was, and the
                            // waiting callbacks get onFinish, not onError.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                loadingLine = false;
                                HashSet<OnSaveCallback> set = new HashSet<>(lineCallbacks);
                                lineCallbacks.clear();
                                for (OnSaveCallback item : set) {
                                    item.onFinish();
                                }
                            }
                        });
    }

    /**
     * Own guard and callback set for customer loads. They are independent of the line and
     * loadEntitys guards, so a customer load can run alongside them.
     */
    private boolean loadingCustomer = false;
    private Set<OnSaveCallback> customerCallbacks = new HashSet<>();
    /**
     * 加载客户信息
     */
    public void loadCustomers(boolean loadFull, final OnSaveCallback callback) {
        Logger.i("loadCustomers()-----> start");
        if (loadingCustomer) {
            if (callback != null) {
                customerCallbacks.add(callback);
                callback.onProgressing();
            }
            return;
        }
        loadingCustomer = true;
        if (callback != null) {
            customerCallbacks.add(callback);
            callback.onProgressing();
        }

        // A single flow of type 12. With loadFull false, loadCustomer asks only for customers
        // changed after the newest local timestamp.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 12).full(loadFull))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        // Type 12 is handled only in this pipeline. The fallback branch marks any
                        // other type as synced so that it passes the merge stage untouched.
                        if (flow.getType() == 12) {
                            return loadCustomer(flow);
                        } else {
                            return Observable.just(flow)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                        @Override
                                        public void accept(RxjavaSyncFlow flow) throws Exception {
                                            flow.setSyncd(true);
                                        }
                                    });
                        }
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        // createSyncCustomerJob returns early for an unsynced flow, so a failed
                        // download leaves PowerDataSource unchanged.
                        if (flow.getType() == 12) {
                            return createSyncCustomerJob(flow);
                        } else {
                            return Observable.just(flow)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                        @Override
                                        public void accept(RxjavaSyncFlow flow) throws Exception {
                                            flow.setSyncd(true);
                                        }
                                    });
                        }
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> value) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                               @Override
                               public void accept(List<RxjavaSyncFlow> value) throws Exception {
                                   // Cleared on the main thread. A loadCustomers call made in the
                                   // meantime joins the run instead of starting another.
                                   loadingCustomer = false;
                                   HashSet<OnSaveCallback> set = new HashSet<>(customerCallbacks);
                                   customerCallbacks.clear();
                                   for (OnSaveCallback item : set) {
                                       item.onFinish();
                                   }
                                   Logger.i("loadCustomers()-----> finish");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Reached only when the merge step throws. The waiting callbacks
                                // still get onFinish and the flag is freed for the next load.
                                loadingCustomer = false;
                                HashSet<OnSaveCallback> set = new HashSet<>(customerCallbacks);
                                customerCallbacks.clear();
                                for (OnSaveCallback item : set) {
                                    item.onFinish();
                                }
                            }
                        });
    }


    /**
     * Callbacks for loadEntitys and requestPowerLineData, which share the loading flag. release
     * clears this set.
     */
    private Set<OnSaveCallback> callbacks = new HashSet<>();
    /**
     * 同步下载线路下的所有数据
     *
     * @param lineId
     * @param loadFull
     * @param callback
     */
    public void loadEntitys(long lineId, boolean loadFull, final OnSaveCallback callback) {
        Logger.i("loadEntitys()-----> start");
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

        // The staging tables are emptied only when no line or customer load is running. Otherwise
        // the tables keep earlier rows, and the selectAll-based merge jobs below process those
        // rows as well.
        if (!loadingLine && !loadingCustomer) {
            clearAllTables();
        }
        // Every flow carries the line id and the full flag. The type numbers match the point types
        // used by getPointEntity: 1 changer, 2 pole, 4 distributor, 5 ring distributor, 6
        // switcher, 7 break point, 8 box, 9 bracket, 10 high-customer point, 11 high-customer
        // station. Point type 3 is covered by the pole load.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 1).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 2).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 4).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 6).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 5).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 9).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 7).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 8).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 10).lineId(lineId).full(loadFull),
                new RxjavaSyncFlow(context, 11).lineId(lineId).full(loadFull))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        // A type with no case here is only marked as synced, so the second stage
                        // lets it through.
                        switch (flow.getType()) {
                            case 1:
                                return loadChangers(flow);
                            case 2:
                                return loadPoles(flow);
                            case 4:
                                return loadDistributor(flow);
                            case 5:
                                return loadRingDistributor(flow);
                            case 6:
                                return loadSwitcher(flow);
                            case 7:
                                return loadBreakPoint(flow);
                            case 8:
                                return loadBoxs(flow);
                            case 9:
                                return loadBracket(flow);
                            case 10:
                                return loadHighCustomerPoint(flow);
                            case 11:
                                return loadHighCustomerStation(flow);
                            default:
                                return Observable.just(flow)
                                        .subscribeOn(Schedulers.io())
                                        .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                            @Override
                                            public void accept(RxjavaSyncFlow flow) throws Exception {
                                                flow.setSyncd(true);
                                            }
                                        });
                        }
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    // A flow reaches its merge job as soon as its own download finishes, while
                    // other types may still be downloading. Each job reads only its own staging
                    // table, apart from the shared point and network tables.
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        switch (flow.getType()) {
                            case 1:
                                return createSyncChangerJob(flow);
                            case 2:
                                return createSyncPoleJob(flow);
                            case 4:
                                return createSyncDistributorJob(flow);
                            case 5:
                                return createSyncRingDistributorJob(flow);
                            case 6:
                                return createSyncSwitcherJob(flow);
                            case 7:
                                return createSyncBreakPointJob(flow);
                            case 8:
                                return createSyncBoxJob(flow);
                            case 9:
                                return createSyncBracketJob(flow);
                            case 10:
                                return createSyncHighCustomerPointJob(flow);
                            case 11:
                                return createSyncHighCustomerStationJob(flow);
                            default:
                                return Observable.just(flow)
                                        .subscribeOn(Schedulers.io())
                                        .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                            @Override
                                            public void accept(RxjavaSyncFlow flow) throws Exception {
                                                flow.setSyncd(true);
                                            }
                                        });
                        }
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> value) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                               @Override
                               public void accept(List<RxjavaSyncFlow> value) throws Exception {
                                   // Cleared on the main thread. A loadEntitys call made before
                                   // this runs still sees loading as true and gets onError.
                                   loading = false;
                                   Logger.i("loadEntitys()-----> finish");
                                   HashSet<OnSaveCallback> set = new HashSet<>(callbacks);
                                   callbacks.clear();
                                   for (OnSaveCallback item : set) {
                                       item.onFinish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // Reached when a merge job throws, for example on a lookup that finds
                            // no row. The remaining flows are abandoned, but every callback still
                            // gets onFinish.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Logger.w(throwable, "loadEntitys()-----> error");
                                loading = false;
                                HashSet<OnSaveCallback> set = new HashSet<>(callbacks);
                                callbacks.clear();
                                for (OnSaveCallback item : set) {
                                    item.onFinish();
                                }
                            }
                        });

    }

    /**
     * Callback for the load methods. onProgressing fires when a callback registers. onFinish fires
     * once when the run it joined ends, on success, and also on failure for loadlines,
     * loadCustomers and loadEntitys. onError fires only when loadEntitys or requestPowerLineData
     * refuse a call because another run is active.
     */
    public interface OnSaveCallback {
        void onFinish();

        void onProgressing();

        void onError(String error);
    }


    /**
     * Fetches lines on an io thread and turns them into PowerLine objects in the flow's result
     * list; no database is written here. Each early return (no login, no network, empty body,
     * non-200 code) and each exception leaves the flow unsynced, which the merge stage reads as
     * "skip".
     */
    private Observable<RxjavaSyncFlow> loadLines(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadLines()----->");
                        // Failures inside this block never reach the stream's error handler. They
                        // show a toast or print a stack trace, and the pipeline continues with an
                        // unsynced flow.
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            // Incremental line loads use the plain newest-timestamp query even in
                            // cloud mode, unlike autoLoad and the equipment loaders, which choose
                            // the cloud query in that mode.
                            if (!flow.isFull()) {
                                tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerLineDao().getNewestServerTimestamp();
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            String token = ProServerManager.getInstance(flow.getContext()).getUserToken();
                            // The user token goes in as a "Bearer "-prefixed argument. execute()
                            // blocks this io thread until the reply arrives.
                            Call<LineResp> call = ApiManager.getInstance().getPowerServer().getLineByTimeSync("Bearer " + token, req.buildHttpBody());
                            Response<LineResp> resp = call.execute();
                            LineResp lineResp = resp.body();
                            if (lineResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            // Any code other than 200 stops the load. A 401 also signs the user
                            // out and posts LoginInvalidEvent before the message is shown.
                            if (lineResp.getCode() != 200) {
                                if (lineResp.getCode() == 401) {
                                    ProServerManager.getInstance(context).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadLines()-----> " + lineResp.getMsg());
                                ToastUtils.showToast(lineResp.getMsg());
                                return;
                            }

                            List<LineResp.LineListBean> lineList = lineResp.getLineList();

                            // The flow owns this list. Clearing it first keeps lines from an
                            // earlier reply out of this result.
                            List<PowerLine> temp = flow.getLoadLineResult();
                            temp.clear();
                            if (lineList != null) {
                                for (LineResp.LineListBean item : lineList) {
                                    PowerLine powerLine = new PowerLine();
                                    powerLine.setId(item.getId());
                                    powerLine.setType(item.getType());
                                    powerLine.setName(item.getName());
                                    powerLine.setNumber(item.getNumber());
                                    powerLine.setHookLineNumber(item.getLine_number());
                                    // A timestamp of 0 becomes 1 for both server and local time (0
                                    // gives 1, 1699 stays 1699), so the merge steps never see a
                                    // server time of 0 on a downloaded line.
                                    powerLine.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerLine.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerLine.setVoltage(item.getVoltage());
                                    powerLine.setDesc(item.getDesc());
                                    powerLine.setLineWidth(item.getWire_length());
                                    powerLine.setLineColor(item.getWire_type());
                                    temp.add(powerLine);
                                }
                            }
                            // The deleted ids are stored before the synced flag. createSyncLineJob
                            // reads both, and acts on the deletions only for a synced flow.
                            flow.setDeleteIds(lineResp.getDeleteIds());
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Same checks as loadLines. Customers are turned into the flow's customer list for
     * createSyncCustomerJob, and no table is written here.
     */
    private Observable<RxjavaSyncFlow> loadCustomer(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadCustomer()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            // With a full load the timestamp stays 0, so the server returns every
                            // customer. Otherwise the cloud or plain query supplies the newest
                            // local value.
                            if (!flow.isFull()) {
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerCustomerDao().getNewestServerTimestampByCloud();
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerCustomerDao().getNewestServerTimestamp();
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);

                            // This call passes only the request body; no token argument goes with
                            // it, unlike the line, changer, pole and other equipment requests.
                            Call<GetCustomerResp> call = ApiManager.getInstance().getPowerServer().getCustomerByTimeSync(req.buildHttpBody());
                            Response<GetCustomerResp> resp = call.execute();
                            GetCustomerResp customerResp = resp.body();
                            if (customerResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (customerResp.getCode() != 200) {
                                if (customerResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadCustomer()-----> " + customerResp.getMsg());
                                ToastUtils.showToast(customerResp.getMsg());
                                return;
                            }

                            // Cleared before filling, so the merge job sees only the customers
                            // from this reply.
                            List<PowerCustomer> temp = flow.getLoadCustomerResult();
                            temp.clear();

                            List<CustomerBody> customerList = customerResp.getCustomerList();
                            if (customerList != null) {
                                for (CustomerBody item : customerList) {
                                    PowerCustomer powerCustomer = new PowerCustomer();
                                    powerCustomer.setId(item.getId());
                                    powerCustomer.setName(item.getName());
                                    powerCustomer.setCustomerNumber(item.getCustomer_number());
                                    powerCustomer.setMeterNumber(item.getMeter_number());
                                    powerCustomer.setAddress(item.getAddress());
                                    powerCustomer.setMobile(item.getMobile());
                                    powerCustomer.setTel(item.getTel());
                                    powerCustomer.setDesc(item.getDesc());
                                    // Both times get 1 when the server sends 0, for the same
                                    // reason as for lines.
                                    powerCustomer.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerCustomer.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    temp.add(powerCustomer);
                                }
                            }
                            // The deleted ids are kept for createSyncCustomerJob. Without a 200
                            // reply this line is never reached, so a failed load deletes nothing.
                            flow.setDeleteIds(customerResp.getDeleteIds());
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the ring distributors of one line changed after the newest local timestamp (0 for a
     * full load) and stages each through saveRingDistributorBody into this database. The merge job
     * reads them back later.
     */
    private Observable<RxjavaSyncFlow> loadRingDistributor(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadRingDistributor()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            if (!flow.isFull()) {
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    // Cloud and plain modes use different newest-timestamp
                                    // queries; both are limited to the flow's line.
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerRingDistributorDao().getNewestTimestampByLineIdByCloud(flow.getLineId());
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerRingDistributorDao().getNewestTimestampByLineId(flow.getLineId());
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            // This request also passes only the body, with the line id and
                            // timestamp inside it, and no token argument.
                            Call<GetRingDistributorResp> call = ApiManager.getInstance().getPowerServer().getRingDistributorByTimeSync(req.buildHttpBody());
                            Response<GetRingDistributorResp> resp = call.execute();
                            GetRingDistributorResp ringDistributorResp = resp.body();
                            if (ringDistributorResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (ringDistributorResp.getCode() != 200) {
                                if (ringDistributorResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadRingDistributor()-----> " + ringDistributorResp.getMsg());
                                ToastUtils.showToast(ringDistributorResp.getMsg());
                                return;
                            }

                            List<RingDistributorBody> ringDistributorList = ringDistributorResp.getRingDistributorList();
                            if (ringDistributorList != null) {
                                for (RingDistributorBody item : ringDistributorList) {
                                    // With isSync false the body is only staged; the merge runs
                                    // later for all staged rows together. A body without a point
                                    // returns false and is skipped.
                                    saveRingDistributorBody(item, false);
                                }
                            }
                            // The flow is marked synced even when the list was null, so the merge
                            // job still runs over the staged rows and the deleted ids.
                            flow.setDeleteIds(ringDistributorResp.getDeleteIds());
                            flow.setSyncd(true);

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Writes the point, the ring distributor and, if present, its network row into this database
     * through the upsert saves. A body without a point returns false before anything is written.
     * With isSync true the distributor is then merged at once; actionSyncRingDistributorJob reads
     * the point and network rows just written back from this database.
     */
    public boolean saveRingDistributorBody(RingDistributorBody item, boolean isSync) {
        PointBody itemPoint = item.getPoint();
        if (itemPoint == null) {
            return false;
        }

        PowerPoint powerPoint = new PowerPoint();
        // The point row takes its id from the distributor's point_id, not from the nested point
        // body, so the merge finds it by the distributor's pointId.
        powerPoint.setId(item.getPoint_id());
        powerPoint.setType(itemPoint.getType());
        powerPoint.setLat(itemPoint.getLat());
        powerPoint.setLon(itemPoint.getLon());
        powerPoint.setAlt(itemPoint.getAlt());
        powerPoint.setAccuracy(itemPoint.getAccuracy());
        // A point timestamp of 0 is stored as 1; the distributor and network rows below apply the
        // same rule.
        powerPoint.setServerTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        powerPoint.setLocalTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        save(powerPoint);

        PowerRingDistributor powerRingDistributor = new PowerRingDistributor();
        powerRingDistributor.setId(item.getId());
        powerRingDistributor.setPointId(item.getPoint_id());
        powerRingDistributor.setName(item.getName());
        powerRingDistributor.setInputs(item.getInputs());
        powerRingDistributor.setOutputs(item.getOutputs());
        powerRingDistributor.setImageFull(item.getImg_full());
        powerRingDistributor.setImageName(item.getImg_name());
        powerRingDistributor.setImageMarker(item.getImg_logo());
        powerRingDistributor.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerRingDistributor.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerRingDistributor.setDesc(item.getDesc());
        powerRingDistributor.setVerifyStatus(item.getIs_verify());
        // The image list is stored as one JSON string in imageExt.
        powerRingDistributor.setImageExt(JsonPrinter.toJson(item.getImageList()));
        save(powerRingDistributor);

        NetworkBody itemNetwork = item.getNetwork();
        if (itemNetwork != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(itemNetwork.getId());
            powerNetwork.setLineId(itemNetwork.getLine_id());
            powerNetwork.setPointId(itemNetwork.getPoint_id());
            powerNetwork.setSuperLineId(itemNetwork.getSuper_line_id());
            powerNetwork.setSuperPointId(itemNetwork.getSuper_point_id());
            powerNetwork.setWireLength(itemNetwork.getWire_length());
            powerNetwork.setWireType(itemNetwork.getWire_type());
            powerNetwork.setServerTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            powerNetwork.setLocalTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            save(powerNetwork);
        }
        if (isSync) {
            // The merge uses Utils.getContext() as its context, not the context saved by
            // getInstance.
            actionSyncRingDistributorJob(Utils.getContext(), powerRingDistributor);
        }
        return true;
    }


    /**
     * Same flow as loadRingDistributor, for the switchers of one line. Each body is staged by
     * saveSwitcherBody, and the deleted ids are kept for createSyncSwitcherJob.
     */
    private Observable<RxjavaSyncFlow> loadSwitcher(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadSwitcher()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            if (!flow.isFull()) {
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerSwitcherDao().getNewestTimestampByLineIdByCloud(flow.getLineId());
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerSwitcherDao().getNewestTimestampByLineId(flow.getLineId());
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            // Like the ring distributor request, only the body is passed, with no
                            // token argument.
                            Call<GetSwitcherResp> call = ApiManager.getInstance().getPowerServer().getSwitcherByTimeSync(req.buildHttpBody());
                            Response<GetSwitcherResp> resp = call.execute();
                            GetSwitcherResp switcherResp = resp.body();
                            if (switcherResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (switcherResp.getCode() != 200) {
                                if (switcherResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadSwitcher()-----> " + switcherResp.getMsg());
                                ToastUtils.showToast(switcherResp.getMsg());
                                return;
                            }

                            // A null list stages nothing, but the flow is still marked synced, so
                            // the merge job runs over whatever the switcher table holds.
                            List<SwitcherBody> switcherList = switcherResp.getSwitcherList();
                            if (switcherList != null) {
                                for (SwitcherBody item : switcherList) {
                                    saveSwitcherBody(item, false);
                                }
                            }
                            flow.setDeleteIds(switcherResp.getDeleteIds());
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Writes the point, the switcher and the optional network row, then merges at once when isSync
     * is true. It returns false, writing nothing, when the body has no point.
     */
    public boolean saveSwitcherBody(SwitcherBody item, boolean isSync) {
        PointBody itemPoint = item.getPoint();
        if (itemPoint == null) {
            return false;
        }

        PowerPoint powerPoint = new PowerPoint();
        powerPoint.setId(item.getPoint_id());
        powerPoint.setType(itemPoint.getType());
        powerPoint.setLat(itemPoint.getLat());
        powerPoint.setLon(itemPoint.getLon());
        powerPoint.setAlt(itemPoint.getAlt());
        powerPoint.setAccuracy(itemPoint.getAccuracy());
        powerPoint.setServerTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        powerPoint.setLocalTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        save(powerPoint);

        PowerSwitcher powerSwitcher = new PowerSwitcher();
        powerSwitcher.setId(item.getId());
        // type is a string of digit codes tested with contains: '0' pillar, '1' fuse, '2' knife,
        // '3' other. For "013" pillar, fuse and other become true and knife false. An empty or
        // null type leaves all four flags at the PowerSwitcher defaults.
        String type = item.getType();
        if (!TextUtils.isEmpty(type)) {
            boolean containPillar = type.contains("0");
            powerSwitcher.setContainPillar(containPillar);
            boolean containFuse = type.contains("1");
            powerSwitcher.setContainFuse(containFuse);
            boolean containKnife = type.contains("2");
            powerSwitcher.setContainKnife(containKnife);
            boolean containOther = type.contains("3");
            powerSwitcher.setContainOther(containOther);
        }

        powerSwitcher.setPointId(item.getPoint_id());
        powerSwitcher.setName(item.getName());
        // The server's num field becomes the switcher count.
        powerSwitcher.setCount(item.getNum());
        powerSwitcher.setImageFull(item.getImg_full());
        powerSwitcher.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerSwitcher.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerSwitcher.setDesc(item.getDesc());
        powerSwitcher.setVerifyStatus(item.getIs_verify());
        powerSwitcher.setImageExt(JsonPrinter.toJson(item.getImageList()));
        save(powerSwitcher);


        NetworkBody itemNetwork = item.getNetwork();
        if (itemNetwork != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(itemNetwork.getId());
            powerNetwork.setLineId(itemNetwork.getLine_id());
            powerNetwork.setPointId(itemNetwork.getPoint_id());
            powerNetwork.setSuperLineId(itemNetwork.getSuper_line_id());
            powerNetwork.setSuperPointId(itemNetwork.getSuper_point_id());
            powerNetwork.setWireLength(itemNetwork.getWire_length());
            powerNetwork.setWireType(itemNetwork.getWire_type());
            powerNetwork.setServerTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            powerNetwork.setLocalTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            save(powerNetwork);
        }

        if(isSync) {
            // Merges the switcher together with its point and network row, which were written
            // above.
            actionSyncSwitcherJob(Utils.getContext(), powerSwitcher);
        }
        return true;
    }


    // ----------------------- 配变设备同步与拉取 -----------------------

    /**
     * 网络同步配变
     */
    private Observable<RxjavaSyncFlow> loadChangers(final RxjavaSyncFlow rxjavaSyncFlow) {
        // Same load pattern, for the changers of one line. The token goes in as a "Bearer
        // "-prefixed argument, and an empty list skips the loop just as a null one does.
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadChangers()----->");
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadChangers()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadChangers()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                // For a full load the timestamp stays 0. Otherwise the cloud or
                                // plain query gives the newest changer time for this line.
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerChangerDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerChangerDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }
                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());


                        String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        retrofit2.Response<GetChangerResp> response = ApiManager.getInstance().getPowerServer().getChangerByTimeSync("Bearer " + token, req.buildHttpBody()).execute();

                        GetChangerResp resp = response.body();
                        if (resp == null) {
                            Logger.e("loadChangers()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        // Any code other than 200 stops here; a 401 also signs the user out and
                        // posts LoginInvalidEvent.
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadChangers()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<ChangerBody> changerList = resp.getChangerList();
                        if (changerList != null && !changerList.isEmpty()) {
                            for (ChangerBody changerBody : changerList) {
                                saveChangerBody(changerBody, false);
                            }
                        }
                        // Runs only after a 200 reply, so createSyncChangerJob sees the deleted
                        // ids and a synced flow together.
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }


    /**
     * Writes the point, the changer and the optional network row into this database; the bare
     * braces only limit the scope of the temporary objects. It returns false with nothing written
     * when the point is missing. With isNeedSync true the changer is merged into PowerDataSource
     * at once.
     */
    public boolean saveChangerBody(ChangerBody changerBody, boolean isNeedSync) {
        PointBody targetPointBody = changerBody.getPoint();

        if (targetPointBody == null) {
            return false;
        }

        // 点
        {
            PowerPoint powerPoint = new PowerPoint();
            // The point id comes from the changer's point_id, matching the pointId set on the
            // changer below, which is how the merge finds the point.
            powerPoint.setId(changerBody.getPoint_id());
            powerPoint.setType(targetPointBody.getType());
            powerPoint.setLat(targetPointBody.getLat());
            powerPoint.setLon(targetPointBody.getLon());
            powerPoint.setAlt(targetPointBody.getAlt());
            powerPoint.setAccuracy(targetPointBody.getAccuracy());
            powerPoint.setServerTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());
            powerPoint.setLocalTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 配变
        PowerChanger powerChanger = new PowerChanger();
        {
            powerChanger.setId(changerBody.getId());
            powerChanger.setType(changerBody.getType());

            // Uses the same digit codes as the switcher type: '0' pillar, '1' fuse, '2' knife, '3'
            // other. An empty string leaves the flags at their defaults.
            String typeAttr = changerBody.getTypeAttribute();
            if (!TextUtils.isEmpty(typeAttr)) {
                powerChanger.setContainPillar(typeAttr.contains("0"));
                powerChanger.setContainFuse(typeAttr.contains("1"));
                powerChanger.setContainKnife(typeAttr.contains("2"));
                powerChanger.setContainOther(typeAttr.contains("3"));
            }

            powerChanger.setPointId(changerBody.getPoint_id());

            powerChanger.setName(changerBody.getName());
            powerChanger.setNumber(changerBody.getNumber());
            // is_assets_private arrives as an int; only 1 means private, and any other value, 0
            // included, gives false.
            powerChanger.setAssetsPrivate(changerBody.getIs_assets_private() == 1);
            powerChanger.setAssetsOwnerNumber(changerBody.getAssets_owner_number());
            powerChanger.setAssetsOwnerName(changerBody.getAssets_owner_name());
            powerChanger.setSwitcherCount(changerBody.getSwitcher_count());

            powerChanger.setImageFull(changerBody.getImg_full());
            powerChanger.setImageName(changerBody.getImg_name());
            powerChanger.setImageStation(changerBody.getImg_station());

            // Server and local time both take the server timestamp, and 0 becomes 1. A freshly
            // staged changer therefore has equal times, which the merge reads as an unedited copy.
            powerChanger.setServerTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
            powerChanger.setLocalTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());

            powerChanger.setDesc(changerBody.getDesc());

            powerChanger.setVerifyStatus(changerBody.getIs_verify());
            powerChanger.setImageExt(JsonPrinter.toJson(changerBody.getImageList()));
            NetDataSource.this.save(powerChanger);
        }


        // 线路信息
        NetworkBody networkBody = changerBody.getNetwork();
        if (networkBody != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(networkBody.getId());
            powerNetwork.setLineId(networkBody.getLine_id());
            powerNetwork.setPointId(networkBody.getPoint_id());
            powerNetwork.setSuperLineId(networkBody.getSuper_line_id());
            powerNetwork.setSuperPointId(networkBody.getSuper_point_id());
            powerNetwork.setWireLength(networkBody.getWire_length());
            powerNetwork.setWireType(networkBody.getWire_type());
            powerNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            powerNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            NetDataSource.this.save(powerNetwork);
        }

        if (isNeedSync) {
            // The merge needs the point written above. The network row is optional for this merge,
            // because actionSyncChangerJob checks it for null.
            NetDataSource.this.actionSyncChangerJob(Utils.getContext(), powerChanger);
        }

        return true;
    }


    // ----------------------- 杆塔设备同步与拉取 -----------------------


    /**
     * 网络同步电杆
     */
    private Observable<RxjavaSyncFlow> loadPoles(final RxjavaSyncFlow rxjavaSyncFlow) {
        // Same load pattern, for the poles of one line. Each pole body also carries its physical
        // pole and pictures, which savePoleBody stages as well.
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadPoles()----->");
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadPoles()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadPoles()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerPoleDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerPoleDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());

                        String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        // The token goes in as a "Bearer "-prefixed argument, as in the changer
                        // request.
                        retrofit2.Response<GetPoleResp> response = ApiManager.getInstance().getPowerServer().getPoleByTimeSync("Bearer " + token, req.buildHttpBody()).execute();

                        GetPoleResp resp = response.body();
                        if (resp == null) {
                            Logger.e("loadPoles()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadPoles()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<PoleBody> poleList = resp.getPoleList();
                        // A null or empty list skips the loop. The flow is still marked synced
                        // below, so the merge job runs over the rows already staged.
                        if (poleList != null && !poleList.isEmpty()) {
                            for (PoleBody poleBody : poleList) {
                                savePoleBody(poleBody, false);
                            }
                        }
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }


    /**
     * A pole needs both its own point and its physical-pole body; if either is missing it returns
     * false before anything is written. It writes the pole point, pole, pictures, physical pole,
     * physical-pole point and network row in that order, and with isNeedSync it merges both pole
     * and physical pole.
     */
    public boolean savePoleBody(PoleBody poleBody, boolean isNeedSync) {
        PointBody targetPointBody = poleBody.getPoint();
        PhyPoleBody pBody = poleBody.getPhy();
        if (targetPointBody == null) {
            return false;
        }
        if (pBody == null) {
            return false;
        }
        // 点
        {
            PowerPoint powerPoint = new PowerPoint();
            // Unlike the equipment saves, the point id comes from the nested point body, and the
            // type is forced to 3 whatever the server sends.
            powerPoint.setId(targetPointBody.getId());
            powerPoint.setType(3);
            powerPoint.setLat(targetPointBody.getLat());
            powerPoint.setLon(targetPointBody.getLon());
            powerPoint.setAlt(targetPointBody.getAlt());
            powerPoint.setAccuracy(targetPointBody.getAccuracy());
            powerPoint.setServerTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());
            powerPoint.setLocalTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 电杆
        PowerPole powerPole = new PowerPole();
        {
            powerPole.setId(poleBody.getId());
            powerPole.setPointId(poleBody.getPoint_id());
            powerPole.setNumber(poleBody.getNumber());
            powerPole.setPrefix(poleBody.getPrefix());
            powerPole.setPhyPoleId(poleBody.getPhy_pole_id());
            powerPole.setServerTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
            powerPole.setLocalTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
            powerPole.setDesc(poleBody.getDesc());
            powerPole.setVerifyStatus(poleBody.getIs_verify());
            NetDataSource.this.save(powerPole);
        }
        // 图片
        List<PictureBody> pictures = poleBody.getPictures();
        // Each picture is upserted by id. This path removes no older pictures of the pole, unlike
        // save(PowerPole, List), which deletes them first.
        if (pictures != null) {
            for (PictureBody picture : pictures) {
                PowerPicture powerPicture = new PowerPicture();
                powerPicture.setId(picture.getId());
                powerPicture.setPoleId(picture.getPole_id());
                powerPicture.setLable(picture.getLabel());
                powerPicture.setUrl(picture.getUrl());
                powerPicture.setDesc(picture.getDesc());
                powerPicture.setLocalTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());
                powerPicture.setServerTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());

                NetDataSource.this.save(powerPicture);
            }
        }
        // 实电杆
        PowerPhyPole powerPhyPole = new PowerPhyPole();
        {
            powerPhyPole.setId(pBody.getId());
            powerPhyPole.setPointId(pBody.getPoint_id());
            powerPhyPole.setHigh(pBody.getHigh());
            powerPhyPole.setNatureType(pBody.getNature_type());
            powerPhyPole.setLineType(pBody.getWire_type());
            powerPhyPole.setLineModel(pBody.getWire_model());
            // Digit codes '0' to '9' set ten flags: pillar, fuse, knife, arrester, other, ground
            // ring, fault, expel, TTU and FTU. For "28" only knife and TTU become true; an empty
            // string leaves every flag at its default.
            String hungDevice = pBody.getHang_device();
            if (!TextUtils.isEmpty(hungDevice)) {
                powerPhyPole.setContainPillar(hungDevice.contains("0"));
                powerPhyPole.setContainFuse(hungDevice.contains("1"));
                powerPhyPole.setContainKnife(hungDevice.contains("2"));
                powerPhyPole.setContainArrester(hungDevice.contains("3"));
                powerPhyPole.setContainOther(hungDevice.contains("4"));
                powerPhyPole.setContainGroundRing(hungDevice.contains("5"));
                powerPhyPole.setContainFault(hungDevice.contains("6"));
                powerPhyPole.setContainExpel(hungDevice.contains("7"));
                powerPhyPole.setContainTtu(hungDevice.contains("8"));
                powerPhyPole.setContainFtu(hungDevice.contains("9"));
            }
            // The crossbar count and the tension count fill the cross and stay counts.
            powerPhyPole.setCorssCount(pBody.getCrossbars_number());
            powerPhyPole.setStayCount(pBody.getTension_number());
            powerPhyPole.setPhyType(pBody.getPhy_type());
            // Only 1 counts as true, both for the many-line flag and for the private-asset flag.
            powerPhyPole.setManyLine(pBody.getIs_many_line() == 1);
            powerPhyPole.setAssetsPrivate(pBody.getIs_assets_private() == 1);
            powerPhyPole.setAssetsOwnerName(pBody.getAssets_owner_name());
            powerPhyPole.setAssetsOwnerNumber(pBody.getAssets_owner_number());
            powerPhyPole.setDesc(pBody.getDesc());
            powerPhyPole.setServerTime(pBody.getTimestamp() == 0 ? 1 : pBody.getTimestamp());
            powerPhyPole.setLocalTime(pBody.getTimestamp() == 0 ? 1 : pBody.getTimestamp());
            powerPhyPole.setVerifyStatus(pBody.getIs_verify());

            NetDataSource.this.save(powerPhyPole);
        }
        // 点
        {
            // The physical pole's point is written with type 2, the pole's own point with type 3;
            // getPointEntity maps both types to the pole table.
            PointBody pointBody = pBody.getPoint();
            PowerPoint powerPoint = new PowerPoint();
            powerPoint.setId(pointBody.getId());
            powerPoint.setType(2);
            powerPoint.setLat(pointBody.getLat());
            powerPoint.setLon(pointBody.getLon());
            powerPoint.setAlt(pointBody.getAlt());
            powerPoint.setAccuracy(pointBody.getAccuracy());
            powerPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            powerPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 线路信息
        NetworkBody networkBody = poleBody.getNetwork();
        if (networkBody != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(networkBody.getId());
            powerNetwork.setLineId(networkBody.getLine_id());
            powerNetwork.setPointId(networkBody.getPoint_id());
            powerNetwork.setSuperLineId(networkBody.getSuper_line_id());
            powerNetwork.setSuperPointId(networkBody.getSuper_point_id());
            powerNetwork.setWireLength(networkBody.getWire_length());
            powerNetwork.setWireType(networkBody.getWire_type());
            powerNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            powerNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            NetDataSource.this.save(powerNetwork);
        }
        if (isNeedSync) {
            // The pole merge reads its point and network row; the physical-pole merge needs only
            // its point, so both rows written above must exist first.
            NetDataSource.this.actionSyncPoleJob(Utils.getContext(), powerPole);
            NetDataSource.this.actionSyncPhyPoleJob(Utils.getContext(), powerPhyPole);
        }

        return true;
    }



    //  ----------------------- 低压设备同步与拉取 -----------------------

    private Observable<RxjavaSyncFlow> loadDistributor(final RxjavaSyncFlow rxjavaSyncFlow) {
        // Same load pattern, for the distributors of one line, each staged by saveDistributorBody.
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadDistributor()----->");
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadDistributor()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadDistributor()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerDistributorDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerDistributorDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());

                        // The "Bearer " prefix is joined into token before the call. The argument
                        // passed is the same as in the other loaders.
                        String token = "Bearer " + ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        retrofit2.Response<GetDistributorResp> response = ApiManager.getInstance().getPowerServer().getDistributorByTimeSync(token, req.buildHttpBody()).execute();

                        GetDistributorResp resp = response.body();
                        if (resp == null) {
                            Logger.e("loadDistributor()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadDistributor()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<DistributorBody> distributorPoints = resp.getDistributorList();
                        if (distributorPoints != null && !distributorPoints.isEmpty()) {
                            for (DistributorBody distributorBody : distributorPoints) {
                                saveDistributorBody(distributorBody, false);

                            }
                        }
                        // The deleted ids are kept for createSyncDistributorJob, which deletes
                        // only rows whose server time is not 0.
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }


    /**
     * Writes the point, distributor and optional network row; it returns false when the point is
     * missing. The point row takes its id from the nested point body, while
     * actionSyncDistributorJob looks the point up by the distributor's pointId, so the merge finds
     * this point only when the two ids agree.
     */
    public boolean saveDistributorBody(DistributorBody respBody, boolean isSync) {
        PointBody point = respBody.getPoint();
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        // A timestamp of 0 is stored as 1 on the point; the distributor and network rows below
        // follow the same rule.
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerDistributor pDistributor = new PowerDistributor();
        pDistributor.setId(respBody.getId());
        pDistributor.setPointId(respBody.getPoint_id());
        pDistributor.setName(respBody.getName());
        pDistributor.setInputs(respBody.getInputs());
        pDistributor.setOutputs(respBody.getOutputs());
        pDistributor.setImageFull(respBody.getImg_full());
        pDistributor.setImageName(respBody.getImg_name());
        pDistributor.setImageMarker(respBody.getImg_logo());
        pDistributor.setServerTime(respBody.getTimestamp() == 0 ? 1 : respBody.getTimestamp());
        pDistributor.setLocalTime(respBody.getTimestamp() == 0 ? 1 : respBody.getTimestamp());
        pDistributor.setDesc(respBody.getDesc());
        pDistributor.setVerifyStatus(respBody.getIs_verify());
        // The image list is stored as JSON text in imageExt, as for the other equipment types.
        pDistributor.setImageExt(JsonPrinter.toJson(respBody.getImageList()));
        save(pDistributor);

        NetworkBody network = respBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        if (isSync) {
            // Runs after the point and network rows are saved, because the merge reads them back
            // from this database.
            actionSyncDistributorJob(Utils.getContext(), pDistributor);
        }
        return true;
    }



    /**
     * 加载断点信息
     */
    private Observable<RxjavaSyncFlow> loadBreakPoint(RxjavaSyncFlow syncFlow) {
        // Same load pattern, for the break points of one line, each staged by saveBreakPointBody.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBreakPoint()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBreakPoint()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBreakPoint()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBreakPointDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBreakPointDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token goes in as a "Bearer "-prefixed argument; execute() blocks
                            // this io thread.
                            Response<GetBreakPointResp> response = ApiManager.getInstance().getPowerServer().getBreakPointByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBreakPointResp httpResp = response.body();
                            if (httpResp == null) {
                                Logger.e("loadBreakPoint()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBreakPoint()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用断点信息
                            List<BreakPointBody> breakPointBodies = httpResp.getBreakPointList();
                            // A null list stages nothing but still leads to a synced flow, so the
                            // merge job processes the staged table and the deleted ids.
                            if (breakPointBodies != null) {
                                for (BreakPointBody p : breakPointBodies) {
                                    saveBreakPointBody(p, false);
                                }
                            }

                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }


    /**
     * Writes the point, break point and optional network row, and merges at once when isSync is
     * true. It returns false with nothing written when the point is missing.
     */
    public boolean saveBreakPointBody(BreakPointBody pRespBody, boolean isSync) {
        PointBody point = pRespBody.getPoint();
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerBreakPoint pBreakPoint = new PowerBreakPoint();
        pBreakPoint.setId(pRespBody.getId());
        pBreakPoint.setPointId(pRespBody.getPoint_id());
        pBreakPoint.setName(pRespBody.getName());
        pBreakPoint.setImageFull(pRespBody.getImg_full());
        // Like its point and network rows, the breakpoint maps a server timestamp of 0 to 1.
        pBreakPoint.setServerTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBreakPoint.setLocalTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBreakPoint.setDesc(pRespBody.getDesc());
        pBreakPoint.setVerifyStatus(pRespBody.getIs_verify());
        // The image list is stored as one JSON string.
        pBreakPoint.setImageExt(JsonPrinter.toJson(pRespBody.getImageList()));
        save(pBreakPoint);

        NetworkBody network = pRespBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        if (isSync) {
            // Merges the break point together with the point and network rows saved above.
            actionSyncBreakPointJob(Utils.getContext(), pBreakPoint);
        }
        return true;
    }



    /**
     * 加载支架信息
     */
    private Observable<RxjavaSyncFlow> loadBracket(RxjavaSyncFlow syncFlow) {
        // Same load pattern, for the brackets of one line. The list comes from the wall-bracket
        // field of the reply.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBracket()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBracket()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBracket()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBracketDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBracketDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token goes in as a "Bearer "-prefixed argument; this blocking
                            // call runs on the io thread.
                            Response<GetBracketResp> response = ApiManager.getInstance().getPowerServer().getBracketByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBracketResp httpResp = response.body();
                            if (httpResp == null) {
                                Logger.e("loadBracket()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBracket()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用支架信息
                            List<BracketBody> bracketBodies = httpResp.getWallBracketList();
                            // A null list stages nothing; the flow is still marked synced for the
                            // merge job.
                            if (bracketBodies != null) {
                                for (BracketBody p : bracketBodies) {
                                    saveBracketBody(p, false);
                                }
                            }

                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }


    /**
     * Writes the point, bracket and optional network row, and merges at once when isSync is true.
     * It returns false with nothing written when the point is missing.
     */
    public boolean saveBracketBody(BracketBody pRespBody, boolean isSync) {
        PointBody point = pRespBody.getPoint();
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerBracket pBracket = new PowerBracket();
        pBracket.setId(pRespBody.getId());
        pBracket.setPointId(pRespBody.getPoint_id());
        pBracket.setName(pRespBody.getName());
        pBracket.setImageFull(pRespBody.getImg_full());
        // A bracket timestamp of 0 becomes 1, the same rule as for the point and network rows.
        pBracket.setServerTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBracket.setLocalTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBracket.setDesc(pRespBody.getDesc());
        pBracket.setVerifyStatus(pRespBody.getIs_verify());
        pBracket.setImageExt(JsonPrinter.toJson(pRespBody.getImageList()));
        save(pBracket);

        NetworkBody network = pRespBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        if (isSync) {
            // The bracket merge reads the point and network rows written above from this database.
            actionSyncBracketJob(Utils.getContext(), pBracket);
        }
        return true;
    }



    /**
     * 加载电表箱信息
     */
    private Observable<RxjavaSyncFlow> loadBoxs(RxjavaSyncFlow syncFlow) {
        // Besides staging the boxes, it collects the customers found in the box items into the
        // flow's customer list, which createSyncBoxJob merges after the boxes.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBoxs()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBoxs()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBoxs()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载或云模式时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            if (!syncFlow.isFull() && !HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBoxDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token goes in as a "Bearer "-prefixed argument, and the request
                            // carries the line id and timestamp.
                            Response<GetBoxResp> response = ApiManager.getInstance().getPowerServer().getBoxByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBoxResp httpResp = response.body();
                            if (httpResp == null) {
                                Logger.e("loadBoxs()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBoxs()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用电表箱信息
                            List<BoxBody> boxBodies = httpResp.getBoxList();
                            if (boxBodies != null) {
                                //保存到数据库
                                List<PowerCustomer> loadResult = syncFlow.getLoadCustomerResult();
                                // The customer list is cleared only when the server sent a box
                                // list; with a null list the flow's customer list is left as it
                                // was.
                                loadResult.clear();
                                for (BoxBody p : boxBodies) {
                                    // With job false, customers are only collected here; their
                                    // merge happens later in createSyncBoxJob.
                                    saveBoxBody(p, loadResult, false);
                                }
                            }
                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }


    /**
     * Writes the point, the box with its items, and the optional network row. It returns false
     * when the point is missing. Customers found in items are added to customerlist when that list
     * is not null, and with job true each customer and then the box are merged into
     * PowerDataSource at once.
     */
    public boolean saveBoxBody(BoxBody body, List<PowerCustomer> customerlist, boolean job) {
        PointBody pointBody = body.getPoint();
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerBox box = new PowerBox();
        box.setId(body.getId());
        box.setPointId(body.getPoint_id());
        String boxName = body.getName();
        // The changer name is removed from the box name wherever it occurs. For the name "T1-Box3"
        // with changer name "T1-", the stored name is "Box3". An empty changer name leaves the
        // name unchanged.
        if (!TextUtils.isEmpty(body.getChanger_name())) {
            boxName = boxName.replace(body.getChanger_name(), "");
        }
        box.setName(boxName);
        box.setNumber(body.getNumber());
        box.setSwitchNumber(body.getSwitch_number());
        box.setCols(body.getCols());
        box.setRows(body.getRows());
        box.setChangerName(body.getChanger_name());
        box.setChangerNumber(body.getChanger_number());
        box.setImageFull(body.getImg_full());
        box.setImageItems(body.getImg_items());
        box.setImageNumber(body.getImg_number());
        box.setImageSuper(body.getImg_super());
        box.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        box.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        box.setDesc(body.getDesc());
        box.setVerifyStatus(body.getIs_verify());



        // Items are built in memory and saved together with the box, so the item rows are replaced
        // as one step.
        List<PowerBoxItem> boxItemList = new ArrayList<>();
        List<BoxItemBody> itemBodyList = body.getItems();
        if (itemBodyList != null) {
            for (BoxItemBody boxItemBody : itemBodyList) {
                PowerBoxItem boxItem = new PowerBoxItem();
                boxItem.setId(boxItemBody.getId());
                boxItem.setBoxId(boxItemBody.getBox_id());
                boxItem.setNumber(boxItemBody.getNumber());
                boxItem.setColIndex(boxItemBody.getBow_col_index());
                boxItem.setRowIndex(boxItemBody.getBow_row_index());
                boxItem.setImageNumber(boxItemBody.getImg_number());
                boxItem.setImageCode(boxItemBody.getImg_code());
                boxItem.setImageSuper(boxItemBody.getImg_super());
                boxItem.setServerTime(boxItemBody.getTimestamp() == 0 ? 1 : boxItemBody.getTimestamp());
                boxItem.setLocalTime(boxItemBody.getTimestamp() == 0 ? 1 : boxItemBody.getTimestamp());
                boxItemList.add(boxItem);

                // A customer is built only for an item that carries one. It is not written to this
                // database here; it only goes into the list or is merged directly.
                if (boxItemBody.getCustomer() != null) {
                    CustomerBody customerBody = boxItemBody.getCustomer();
                    PowerCustomer customer = new PowerCustomer();
                    customer.setId(customerBody.getId());
                    customer.setName(customerBody.getName());
                    customer.setCustomerNumber(customerBody.getCustomer_number());
                    customer.setMeterNumber(customerBody.getMeter_number());
                    customer.setAddress(customerBody.getAddress());
                    customer.setMobile(customerBody.getMobile());
                    customer.setTel(customerBody.getTel());
                    customer.setDesc(customerBody.getDesc());
                    customer.setServerTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                    customer.setLocalTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                    if (customerlist != null) {
                        customerlist.add(customer);
                    }
                    // With job true each customer is merged before the box itself has been saved
                    // to this database.
                    if (job) {
                        actionSyncCustomerJob(Utils.getContext(), customer);
                    }
                }
            }
        }
        // save(PowerBox, List) deletes every item row with this box id before saving these items,
        // so items the server no longer sends disappear from the staging table.
        save(box, boxItemList);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        // The box merge reads the point and network rows of this box back from this database, so
        // it runs after they are saved.
        if (job) {
            actionSyncBoxJob(Utils.getContext(), box);
        }
        return true;
    }


    /**
     * 从服务器刷新高端客户数据
     */
    private Observable<RxjavaSyncFlow> loadHighCustomerPoint(RxjavaSyncFlow flow) {
        // Same load pattern, for the high-customer points of one line, each staged by
        // saveHighCustomerPointBody.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadHighCustomerPoint()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadHighCustomerPoint()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadHighCustomerPoint()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }
                            // 全量同步从 0 开始，否则从本地最新时间戳增量拉取
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerPointDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerPointDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }
                            LoadDataByTimeReq current = new LoadDataByTimeReq();
                            current.setTimestamp(timestamp);
                            current.setLine_id(syncFlow.getLineId());
                            String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token goes in as a "Bearer "-prefixed argument; a null body
                            // counts as a server data error.
                            GetHighCustomerPointResp resp = ApiManager.getInstance().getPowerServer()
                                    .getHighCustomerPointByTimeSync("Bearer " + token, current.buildHttpBody()).execute().body();
                            if (resp == null) {
                                Logger.e("loadHighCustomerPoint()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (resp.getCode() != 200) {
                                if (resp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadHighCustomerPoint()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }
                            List<HighCustomerPointBody> highCustomerList = resp.getHighCustomerList();
                            // A null list stages nothing; the flow is still marked synced, so the
                            // merge job runs over the staged table.
                            if (highCustomerList != null) {
                                for (HighCustomerPointBody highCustomerBody : highCustomerList) {
                                    saveHighCustomerPointBody(highCustomerBody, false);
                                }
                            }
                            syncFlow.setDeleteIds(resp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Writes the point, high-customer point and optional network row, and merges at once when job
     * is true. It returns false with nothing written when the point is missing.
     */
    public boolean saveHighCustomerPointBody(HighCustomerPointBody body, boolean job) {
        PointBody pointBody = body.getPoint();
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerHighCustomerPoint highCustomer = new PowerHighCustomerPoint();
        highCustomer.setId(body.getId());
        highCustomer.setPointId(body.getPoint_id());
        highCustomer.setName(body.getName());
        highCustomer.setImageFull(body.getImg_full());
        // Both times take the server timestamp, and 0 becomes 1, as for all other downloaded rows.
        highCustomer.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomer.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomer.setDesc(body.getDesc());
        highCustomer.setVerifyStatus(body.getIs_verify());
        save(highCustomer);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        if (job) {
            // Merges the high-customer point together with the point and network rows saved above.
            actionSyncHighCustomerPointJob(Utils.getContext(), highCustomer);
        }
        return true;
    }


    /**
     * 从服务器刷新高端客户站房数据
     */
    private Observable<RxjavaSyncFlow> loadHighCustomerStation(RxjavaSyncFlow flow) {
        // Same load pattern, for the high-customer stations of one line. In loadEntitys this is
        // type 11.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadHighCustomerStation()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadHighCustomerStation()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadHighCustomerStation()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }
                            // 全量同步从 0 开始，否则从本地最新时间戳增量拉取
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerStationDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerStationDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }
                            LoadDataByTimeReq current = new LoadDataByTimeReq();
                            current.setTimestamp(timestamp);
                            current.setLine_id(syncFlow.getLineId());
                            String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token goes in as a "Bearer "-prefixed argument, and the request
                            // carries the line id and timestamp.
                            GetHighCustomerStationResp resp = ApiManager.getInstance().getPowerServer()
                                    .getHighCustomerStationByTimeSync("Bearer " + token, current.buildHttpBody()).execute().body();
                            if (resp == null) {
                                Logger.e("loadHighCustomerStation()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (resp.getCode() != 200) {
                                if (resp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadHighCustomerStation()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }
                            List<HighCustomerStationBody> highCustomerStationList = resp.getHighCustomerStationList();
                            // A null list stages nothing, but the flow is still marked synced for
                            // the merge job.
                            if (highCustomerStationList != null) {
                                for (HighCustomerStationBody highCustomerStationBody : highCustomerStationList) {
                                    saveHighCustomerStationBody(highCustomerStationBody, false);
                                }
                            }
                            syncFlow.setDeleteIds(resp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Writes the point, high-customer station and optional network row, and merges at once when
     * job is true. It returns false with nothing written when the point is missing.
     */
    public boolean saveHighCustomerStationBody(HighCustomerStationBody body, boolean job) {
        PointBody pointBody = body.getPoint();
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerHighCustomerStation highCustomerStation = new PowerHighCustomerStation();
        highCustomerStation.setId(body.getId());
        highCustomerStation.setPointId(body.getPoint_id());
        highCustomerStation.setName(body.getName());
        highCustomerStation.setImageFull(body.getImg_full());
        // A station timestamp of 0 becomes 1, so the merge never sees a server time of 0 on a
        // downloaded station.
        highCustomerStation.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomerStation.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomerStation.setDesc(body.getDesc());
        highCustomerStation.setVerifyStatus(body.getIs_verify());
        save(highCustomerStation);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        if (job) {
            // Merges the station together with its point and network rows from this database.
            actionSyncHighCustomerStationJob(Utils.getContext(), highCustomerStation);
        }
        return true;
    }


    /**
     * Merges the downloaded lines into PowerDataSource, matching each one by id and by number,
     * then removes deleted lines together with their network rows and their server-known
     * equipment. An unsynced flow returns without any change.
     */
    private Observable<RxjavaSyncFlow> createSyncLineJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {
                        Logger.i("createSyncLineJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                        //====================
                        // 线路
                        //====================
                        if(!rxjavaSync.isSyncd()){
                            return;
                        }
                        // Each server line is looked up twice in PowerDataSource: by number into
                        // dbLine and by id into dbLineId.
                        for(PowerLine line : rxjavaSync.getLoadLineResult()){
                            // 根据线路编号查询
                            PowerLine dbLine = PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().selectByNumber(line.getNumber());
                            // 根据线路ID查询
                            PowerLine dbLineId = PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().selectById(line.getId());

                            // Same id and same number means an update. In cloud mode a local row
                            // whose local time is greater than its server time keeps its local
                            // edits; for example, local 500 against server 400 skips this line.
                            if(dbLineId != null){

                                // Only the same-id, same-number case ends here with continue;
                                // every other case goes on to the number match below.
                                if(dbLineId.getNumber().equals(line.getNumber())){

                                    // 本地时间比服务器时间大，不用同步
                                    if(HighvoltageSettings.getInstance().isPowerCloudMode() && dbLineId.getLocalTime() > dbLineId.getServerTime())
                                        continue;
                                    // 线路编号、ID都一样，则更新
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).save(line);
                                    continue;
                                }else{
                                    // Same id but another number: the local row with this id is
                                    // handed to move(), and matching continues by number.
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(dbLineId);
                                }

                            }

                            // No local line has this number, so the server line is inserted as it
                            // came.
                            if(dbLine == null){
                                // 如果接连都不存在，则新增
                                PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().insert(line);
                            }else{
                                // oldId keeps the server id, because the line may take the local
                                // row's id below.
                                long oldId = line.getId();
                                // In cloud mode, a local line with unsent edits (local time
                                // greater than server time) is kept, and only move(dbLine, oldId)
                                // runs; the server copy is not saved.
                                if(HighvoltageSettings.getInstance().isPowerCloudMode() && dbLine.getLocalTime() > dbLine.getServerTime()){
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(dbLine, oldId);
                                }else{
                                    // Otherwise the server line takes the local id, is saved over
                                    // the local row, and is then passed to move() with its server
                                    // id. For a server line with id 7 and a local line with id 3
                                    // and the same number, the save writes id 3 and move gets 7.
                                    line.setId(dbLine.getId());
                                    // 覆盖服务器数据，存入本地库
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).save(line);
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(line, oldId);
                                }

                            }
                        }

                        // For each deleted line, its network rows lead to the points on that line,
                        // and each point type selects the equipment table.
                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){

                                List<PowerNetwork> list = PowerDataSource.getInstance(rxjavaSync.getContext()).powerNetworkDao().selectByLineId(id);
                                for(PowerNetwork powerNetwork : list){
                                    // The point comes from PowerDataSource, while the equipment
                                    // below is looked up through this class's own DAOs and deleted
                                    // through PowerDataSource. Equipment with a server time of 0
                                    // is left alone.
                                    PowerPoint powerPoint = PowerDataSource.getInstance(rxjavaSync.getContext()).powerPointDao().selectById(powerNetwork.getPointId());
                                    // 根据类型，删除原有现场
                                    switch (powerPoint.getType()){
                                        case 1:
                                            PowerChanger powerChanger = powerChangerDao().selectByPointId(powerPoint.getId());
                                            if(powerChanger != null && powerChanger.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerChanger);
                                            break;
                                        case 2:
                                        // Types 2 and 3 both lead to the pole table, as in
                                        // getPointEntity.
                                        case 3:
                                            PowerPole powerPole = powerPoleDao().selectByPointId(powerPoint.getId());
                                            if(powerPole != null && powerPole.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerPole);
                                            break;
                                        case 4:
                                            PowerDistributor powerDistributor = powerDistributorDao().selectByPointId(powerPoint.getId());
                                            if(powerDistributor != null && powerDistributor.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerDistributor);
                                            break;
                                        case 5:
                                            PowerRingDistributor powerRingDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
                                            if(powerRingDistributor != null && powerRingDistributor.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerRingDistributor);
                                            break;
                                        case 6:
                                            PowerSwitcher powerSwitcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
                                            if(powerSwitcher != null && powerSwitcher.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerSwitcher);
                                            break;
                                        case 7:
                                            PowerBreakPoint powerBreakPoint = powerBreakPointDao().selectByPointId(powerPoint.getId());
                                            if(powerBreakPoint != null && powerBreakPoint.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBreakPoint);
                                            break;
                                        case 8:
                                            PowerBox powerBox = powerBoxDao().selectByPointId(powerPoint.getId());
                                            if(powerBox != null && powerBox.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBox);
                                            break;
                                        case 9:
                                            PowerBracket powerBracket = powerBracketDao().selectByPointId(powerPoint.getId());
                                            if(powerBracket != null && powerBracket.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBracket);
                                            break;
                                        case 10:
                                            PowerHighCustomerPoint powerHighCustomerPoint = powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
                                            if(powerHighCustomerPoint != null && powerHighCustomerPoint.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerHighCustomerPoint);
                                            break;
                                        case 11:
                                            PowerHighCustomerStation powerHighCustomerStation = powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
                                            if(powerHighCustomerStation != null && powerHighCustomerStation.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerHighCustomerStation);
                                            break;
                                    }
                                    // 删除 PowerNetwork
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerNetworkDao().deleteById(powerNetwork.getId());
                                }
                                // 删除 PowerLine
                                if(id != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().deleteById(id);
                            }

                        }

                    }
                });
    }


    /**
     * Merges the customers downloaded into the flow's list, then deletes listed customers that
     * came from the server. An unsynced flow changes nothing.
     */
    private Observable<RxjavaSyncFlow> createSyncCustomerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        Logger.i("createSyncCustomerJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        for(PowerCustomer customer : rxjavaSync.getLoadCustomerResult()){
                            actionSyncCustomerJob(Utils.getContext(), customer);
                        }
                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                // Only customers with a nonzero server time are deleted, so
                                // customers that exist only locally survive a server delete.
                                PowerCustomer customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerCustomerDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerCustomerDao().deleteById(id);
                            }
                        }
                    }
                });
    }


    /**
     * Inserts a missing customer. A local copy with server time 0 is passed to move() and then
     * overwritten. A copy that has the same server time as the incoming one but a newer local time
     * keeps its edits.
     */
    private void actionSyncCustomerJob(Context context, PowerCustomer customer){
        PowerCustomer localCustomer = PowerDataSource.getInstance(context).powerCustomerDao().selectById(customer.getId());
        if(localCustomer == null){
            PowerDataSource.getInstance(context).powerCustomerDao().insert(customer);
        }else{
            // A server time of 0 marks a local-only customer. It is moved aside, and the server
            // copy is saved under the same id below.
            if(localCustomer.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localCustomer);
            }else{
                // 本地修改过，数据未提交
                if(customer.getServerTime() == localCustomer.getServerTime()
                        && localCustomer.getLocalTime() > localCustomer.getServerTime() )
                    return;
            }
            // Reached when the local copy was moved, when the server times differ, or when the
            // local copy has no unsent edit. Local server time 100 with local time 150 and
            // incoming 100 returns early; incoming 120 overwrites it.
            PowerDataSource.getInstance(context).save(customer);
        }
    }



    /**
     * Only logs whether the flow is synced and passes the flow through unchanged.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        Logger.i("createSyncHighCustomerJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                    }
                });
    }


    /**
     * Merges every changer in the staging table, not only those from this flow, then deletes the
     * listed changers that have a nonzero server time in PowerDataSource.
     */
    private Observable<RxjavaSyncFlow> createSyncChangerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        for(PowerChanger changer : powerChangerDao().selectAll()){
                            actionSyncChangerJob(rxjavaSync.getContext(), changer);
                        }

                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerChanger customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerChangerDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }


    /**
     * Merges one staged changer, with its point and network row, into PowerDataSource. A missing
     * network row is allowed here. Each record is saved when no local copy exists, when the local
     * server time is older, or when the server times are equal and the local copy is unedited.
     */
    public void actionSyncChangerJob(Context context, PowerChanger data){
        String localTime = "["+System.currentTimeMillis()+"]";

        // The point and the network row come from this staging database; the local* lookups query
        // PowerDataSource with the same ids.
        PowerPoint point = powerPointDao().selectById(data.getPointId());

        PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

        PowerChanger localPowerChanger = PowerDataSource.getInstance(context).powerChangerDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
        PowerNetwork localNetwork = network == null ? null : PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
        PowerPoint localSuperPoint = network == null ? null : PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());


        // A local copy with server time 0 is handed to move() and then treated as absent, so the
        // server copy is saved over its id.
        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        // The super point is only handed to move() when its server time is 0; no server copy of it
        // is saved here.
        if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
            PowerDataSource.getInstance(context).move(localSuperPoint);
        if(localPowerChanger != null && localPowerChanger.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerChanger);
            localPowerChanger = null;
        }

        if(localNetwork != null && localNetwork.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localNetwork);
            localNetwork = null;
        }

        // For example, local server time 100 and local time 100 against incoming 100 saves the
        // server copy. Local 100 and 150 against incoming 100 keeps the local edit. Incoming 120
        // overwrites the edit either way.
        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime())){
            PowerDataSource.getInstance(context).save(point);
        }

        if(localPowerChanger == null || localPowerChanger.getServerTime() < data.getServerTime()
                || (localPowerChanger.getServerTime() == data.getServerTime()
                && localPowerChanger.getServerTime() == localPowerChanger.getLocalTime())){

            PowerDataSource.getInstance(context).save(data);
        }

        // The network row is saved only when the staged changer has one, under the same rule as
        // the point and changer.
        if(network != null && (localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                || (localNetwork.getServerTime() == network.getServerTime()
                && localNetwork.getServerTime() == localNetwork.getLocalTime())))
            PowerDataSource.getInstance(context).save(network);
    }


    /**
     * Merges every staged box, then the customers collected from box items, then deletes listed
     * boxes that have a nonzero server time. An unsynced flow changes nothing.
     */
    private Observable<RxjavaSyncFlow> createSyncBoxJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }


                        for(PowerBox data : powerBoxDao().selectAll()){
                            actionSyncBoxJob(Utils.getContext(), data);
                        }

                        // 插入客户信息到本地数据库
                        for(PowerCustomer customer : rxjavaSync.getLoadCustomerResult()){
                            actionSyncCustomerJob(Utils.getContext(), customer);
                        }

                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerBox customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerBoxDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }


                    }
                });
    }



    /**
     * Merges one staged box with its point, items and network row under the same newer-or-unedited
     * rule. Unlike the changer merge, it reads the network's id and super point id without a null
     * check.
     */
    private void actionSyncBoxJob(Context context, PowerBox data){
        PowerPoint point = powerPointDao().selectById(data.getPointId());
        PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

        PowerBox localPowerBox = PowerDataSource.getInstance(context).powerBoxDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
        PowerNetwork localNetwork = PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
        PowerPoint localSuperPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());

        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
            PowerDataSource.getInstance(context).move(localSuperPoint);
        if(localPowerBox != null && localPowerBox.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerBox);
            localPowerBox = null;
        }

        if(localNetwork != null && localNetwork.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localNetwork);
            localNetwork = null;
        }

        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime()))
            PowerDataSource.getInstance(context).save(point);
        // When the box wins, its staged items are read first. Local items with server time 0 are
        // handed to move(), and then the box and the staged items go to PowerDataSource.save(box,
        // list).
        if(localPowerBox == null || localPowerBox.getServerTime() < data.getServerTime()
                || (localPowerBox.getServerTime() == data.getServerTime()
                && localPowerBox.getServerTime() == localPowerBox.getLocalTime())){

            // 保存回路
            List<PowerBoxItem> list = powerBoxItemDao().selectByBoxId(data.getId());
            for(PowerBoxItem item : list){

                PowerBoxItem localBoxItem = PowerDataSource.getInstance(context).powerBoxItemDao().selectById(item.getId());

                if(localBoxItem != null && localBoxItem.getServerTime() == 0){
                    PowerDataSource.getInstance(context).move(localBoxItem);
                }
            }


            PowerDataSource.getInstance(context).save(data, list);
        }
        // The network row is saved when there is no local copy, when the local copy is older, or
        // when it is unedited.
        if(localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                || (localNetwork.getServerTime() == network.getServerTime()
                && localNetwork.getServerTime() == localNetwork.getLocalTime()))
            PowerDataSource.getInstance(context).save(network);
    }



    /**
     * Merges every staged pole and then every staged physical pole, then deletes listed poles that
     * have a nonzero server time. The deleted ids are checked only against the pole table.
     */
    private Observable<RxjavaSyncFlow> createSyncPoleJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {


                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        for(PowerPole data : powerPoleDao().selectAll()){
                            actionSyncPoleJob(Utils.getContext(), data);
                        }

                        for(PowerPhyPole data : powerPhyPoleDao().selectAll()){
                            actionSyncPhyPoleJob(Utils.getContext(), data);
                        }


                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerPole customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerPoleDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }


    /**
     * Merges a physical pole and its point only; no network row or super point is involved.
     */
    private void actionSyncPhyPoleJob(Context context, PowerPhyPole data){
        String localTime = "["+System.currentTimeMillis()+"]";

        PowerPoint point = powerPointDao().selectById(data.getPointId());

        PowerPhyPole localPowerPhyPole = PowerDataSource.getInstance(context).powerPhyPoleDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());

        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        if(localPowerPhyPole != null && localPowerPhyPole.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerPhyPole);
            localPowerPhyPole = null;
        }
        // The point wins when the local copy is missing, older, or unedited. A local point with
        // unsent edits and the same server time is kept.
        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime())){
            PowerDataSource.getInstance(context).save(point);
        }

        if(localPowerPhyPole == null || localPowerPhyPole.getServerTime() < data.getServerTime()
                || (localPowerPhyPole.getServerTime() == data.getServerTime()
                && localPowerPhyPole.getServerTime() == localPowerPhyPole.getLocalTime())){
            PowerDataSource.getInstance(context).save(data);
        }

    }


    /**
     * The whole merge sits in a try block, so a failure for one pole is printed and the loop goes
     * on with the next pole, unlike the other merges, which end the pipeline on an error.
     */
    private void actionSyncPoleJob(Context context, PowerPole data){
        try {

            PowerPoint point = powerPointDao().selectById(data.getPointId());

            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

            PowerPole localPowerPole = PowerDataSource.getInstance(context).powerPoleDao().selectById(data.getId());
            PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
            PowerNetwork localNetwork = PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
            PowerPoint localSuperPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());

            if(localPoint != null && localPoint.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localPoint);
                localPoint = null;
            }
            if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
                    PowerDataSource.getInstance(context).move(localSuperPoint);


            if(localPowerPole != null && localPowerPole.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localPowerPole);
                localPowerPole = null;
            }

            if(localNetwork != null && localNetwork.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localNetwork);
                localNetwork = null;
            }


            if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                    || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime()))
                PowerDataSource.getInstance(context).save(point);
            // When the pole wins, its staged pictures are read. Local pictures with server time 0
            // are handed to move(), and then the pole and its pictures go to
            // PowerDataSource.save(pole, list).
            if(localPowerPole == null || localPowerPole.getServerTime() < data.getServerTime()
                    || (localPowerPole.getServerTime() == data.getServerTime()
                    && localPowerPole.getServerTime() == localPowerPole.getLocalTime())){

                // 保存图片
                List<PowerPicture> list = powerPictureDao().selectByPoleId(data.getId());
                for(PowerPicture item : list){

                    PowerPicture localPicture = PowerDataSource.getInstance(context).powerPictureDao().selectById(item.getId());

                    if(localPicture != null && localPicture.getServerTime() == 0){
                        PowerDataSource.getInstance(context).move(localPicture);
                    }
                }

                PowerDataSource.getInstance(context).save(data, list);

            }
            // The network row follows the same newer-or-unedited rule as the point and the pole.
            if(localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                    || (localNetwork.getServerTime() == network.getServerTime()
                    && localNetwork.getServerTime() == localNetwork.getLocalTime()))
                PowerDataSource.getInstance(context).save(network);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Merges every staged distributor, then deletes listed distributors that have a nonzero server
     * time. An unsynced flow changes nothing.
     */
    private Observable<RxjavaSyncFlow> createSyncDistributorJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }


                        // 先存储配变到本地数据库
                        for(PowerDistributor data : powerDistributorDao().selectAll()){
                            actionSyncDistributorJob(Utils.getContext(), data);
                        }



                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerDistributor customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerDistributorDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }


    // Local copies with server time 0 were never synced and are moved aside; server data
    // is then saved when it is newer than the local copy or the local copy is unchanged.
    private void actionSyncDistributorJob(Context context, PowerDistributor data) {
        // task is the staged point and parent the staged network row; localTask, local and
        // localParent are their PowerDataSource copies, and localRoot is the PowerDataSource point
        // at the network's super point id.
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerDistributor local = PowerDataSource.getInstance(context).powerDistributorDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // localRoot is only handed to move() and not set to null, since no server copy of it is
        // saved afterwards.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // For example, localTask with server time 80 and local time 80 against task 90 is
        // replaced; localTask 90 and 95 against task 90 keeps the local edit.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged ring distributor, then deletes listed ones that have a nonzero server
     * time. An unsynced flow returns without changes.
     */
    private Observable<RxjavaSyncFlow> createSyncRingDistributorJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerRingDistributor data : powerRingDistributorDao().selectAll()) {
                            actionSyncRingDistributorJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerRingDistributor data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerRingDistributorDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors: local rows with server time 0 are handed to move() and then
     * replaced, and the other rows are replaced only when the server copy is newer or the local
     * copy is unedited.
     */
    private void actionSyncRingDistributorJob(Context context, PowerRingDistributor data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerRingDistributor local = PowerDataSource.getInstance(context).powerRingDistributorDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // The distributor is saved when there is no local copy, when the local server time is
        // lower, or when the times are equal and the local copy has no edit.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged break point, then deletes listed break points that have a nonzero server
     * time in PowerDataSource.
     */
    private Observable<RxjavaSyncFlow> createSyncBreakPointJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerBreakPoint data : powerBreakPointDao().selectAll()) {
                            actionSyncBreakPointJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerBreakPoint data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerBreakPointDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors, applied to the break point with its point and network row.
     */
    private void actionSyncBreakPointJob(Context context, PowerBreakPoint data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerBreakPoint local = PowerDataSource.getInstance(context).powerBreakPointDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // The point is replaced when missing, older or unedited; a point with local edits and an
        // equal server time stays.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged switcher, then deletes listed switchers that have a nonzero server time.
     * An unsynced flow changes nothing.
     */
    private Observable<RxjavaSyncFlow> createSyncSwitcherJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerSwitcher data : powerSwitcherDao().selectAll()) {
                            actionSyncSwitcherJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerSwitcher data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerSwitcherDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors, applied to a switcher with its point and network row.
     */
    private void actionSyncSwitcherJob(Context context, PowerSwitcher data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerSwitcher local = PowerDataSource.getInstance(context).powerSwitcherDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        // The network row is replaced under the same rule; a local row with server time 0 was
        // moved and set to null above, so it is always replaced.
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged bracket, then deletes listed brackets that have a nonzero server time.
     */
    private Observable<RxjavaSyncFlow> createSyncBracketJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerBracket data : powerBracketDao().selectAll()) {
                            actionSyncBracketJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerBracket data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerBracketDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors, applied to a bracket with its point and network row.
     */
    private void actionSyncBracketJob(Context context, PowerBracket data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerBracket local = PowerDataSource.getInstance(context).powerBracketDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // The bracket is replaced when there is no local copy, when the local copy is older, or
        // when it has no unsent edit.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged high-customer point, then deletes listed ones that have a nonzero server
     * time.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerPointJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerHighCustomerPoint data : powerHighCustomerPointDao().selectAll()) {
                            actionSyncHighCustomerPointJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerHighCustomerPoint data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerHighCustomerPointDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors, applied to a high-customer point with its point and network
     * row.
     */
    private void actionSyncHighCustomerPointJob(Context context, PowerHighCustomerPoint data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerHighCustomerPoint local = PowerDataSource.getInstance(context).powerHighCustomerPointDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Merges every staged high-customer station, then deletes listed ones that have a nonzero
     * server time.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerStationJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerHighCustomerStation data : powerHighCustomerStationDao().selectAll()) {
                            actionSyncHighCustomerStationJob(Utils.getContext(), data);
                        }
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerHighCustomerStation data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerHighCustomerStationDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }


    /**
     * Same merge as for distributors, applied to a high-customer station with its point and
     * network row.
     */
    private void actionSyncHighCustomerStationJob(Context context, PowerHighCustomerStation data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerHighCustomerStation local = PowerDataSource.getInstance(context).powerHighCustomerStationDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }



    /**
     * An upsert into this database: hasKey returns a count, and below 1 means no row has this id,
     * so the row is inserted and takes the id that insert returns; otherwise the row is updated in
     * place. Null input is ignored.
     */
    public void save(PowerAssetsOwner data) {
        if (data == null)
            return;
        if (powerAssetsOwnerDao().hasKey(data.getId()) < 1)
            data.setId(powerAssetsOwnerDao().insert(data));
        else
            powerAssetsOwnerDao().update(data);
    }


    /**
     * Same upsert for pictures. It keeps the picture's pole id as set by the caller.
     */
    public void save(PowerPicture data) {
        if (data == null)
            return;
        if (powerPictureDao().hasKey(data.getId()) < 1)
            data.setId(powerPictureDao().insert(data));
        else
            powerPictureDao().update(data);
    }


    /**
     * Same upsert for lines. createSaveLineJob relies on the id set here for its PowerDataSource
     * lookup.
     */
    public void save(PowerLine data) {
        if (data == null)
            return;
        if (powerLineDao().hasKey(data.getId()) < 1)
            data.setId(powerLineDao().insert(data));
        else
            powerLineDao().update(data);
    }


    /**
     * Room generates these DAO implementations. Every save, staging read and getPointEntity lookup
     * in this class goes through them, against the in-memory tables.
     */
    public abstract PowerNetworkDao powerNetworkDao();


    public abstract PowerPoleDao powerPoleDao();


    public abstract PowerPhyPoleDao powerPhyPoleDao();


    public abstract PowerLineDao powerLineDao();


    public abstract PowerCustomerDao powerCustomerDao();


    public abstract PowerBoxDao powerBoxDao();


    public abstract PowerChangerDao powerChangerDao();


    public abstract PowerBoxItemDao powerBoxItemDao();


    public abstract PowerAssetsOwnerDao powerAssetsOwnerDao();


    public abstract PowerBracketDao powerBracketDao();


    public abstract PowerBreakPointDao powerBreakPointDao();


    public abstract PowerDistributorDao powerDistributorDao();


    public abstract PowerSwitcherDao powerSwitcherDao();


    public abstract PowerHighCustomerStationDao powerHighCustomerStationDao();


    public abstract PowerHighCustomerPointDao powerHighCustomerPointDao();


    public abstract PowerRingDistributorDao powerRingDistributorDao();


    public abstract PowerPictureDao powerPictureDao();


    public abstract PowerPointDao powerPointDao();


    /**
     * Has an empty body, so logging out leaves the staged tables as they are until clearAllTables
     * runs.
     */
    public void onLogout() {
    }



    /**
     * Network rows are upserted by id; each save*Body writes at most one network row per body.
     */
    public void save(PowerNetwork p) {
        if (p == null) return;
        if (powerNetworkDao().hasKey(p.getId()) < 1) {
            p.setId(powerNetworkDao().insert(p));
        } else {
            powerNetworkDao().update(p);
        }
    }


    public void save(PowerPole p) {
        if (p == null) return;
        if (powerPoleDao().hasKey(p.getId()) < 1) {
            p.setId(powerPoleDao().insert(p));
        } else {
            powerPoleDao().update(p);
        }
    }


    /**
     * Saves the pole first, so that a newly assigned id is known. It then deletes every picture
     * row of that pole and saves each given picture with the pole id forced to it.
     */
    public void save(PowerPole p, List<PowerPicture> imgs) {
        if (p == null) return;
        save(p);
        powerPictureDao().deleteByPoleId(p.getId());
        for (PowerPicture img : imgs) {
            img.setPoleId(p.getId());
            save(img);
        }
    }


    public void save(PowerPhyPole p) {
        if (p == null) return;
        if (powerPhyPoleDao().hasKey(p.getId()) < 1) {
            p.setId(powerPhyPoleDao().insert(p));
        } else {
            powerPhyPoleDao().update(p);
        }
    }


    public void save(PowerDistributor p) {
        if (p == null) return;
        if (powerDistributorDao().hasKey(p.getId()) < 1) {
            p.setId(powerDistributorDao().insert(p));
        } else {
            powerDistributorDao().update(p);
        }
    }


    public void save(PowerRingDistributor p) {
        if (p == null) return;
        if (powerRingDistributorDao().hasKey(p.getId()) < 1) {
            p.setId(powerRingDistributorDao().insert(p));
        } else {
            powerRingDistributorDao().update(p);
        }
    }


    public void save(PowerSwitcher p) {
        if (p == null) return;
        if (powerSwitcherDao().hasKey(p.getId()) < 1) {
            p.setId(powerSwitcherDao().insert(p));
        } else {
            powerSwitcherDao().update(p);
        }
    }


    public void save(PowerBreakPoint p) {
        if (p == null) return;
        if (powerBreakPointDao().hasKey(p.getId()) < 1) {
            p.setId(powerBreakPointDao().insert(p));
        } else {
            powerBreakPointDao().update(p);
        }
    }


    public void save(PowerBracket p) {
        if (p == null) return;
        if (powerBracketDao().hasKey(p.getId()) < 1) {
            p.setId(powerBracketDao().insert(p));
        } else {
            powerBracketDao().update(p);
        }
    }



    /**
     * Upsert by id for points. The pole saves and the equipment saves all write their points
     * through here.
     */
    public void save(PowerPoint p) {
        if (p == null) return;
        if (powerPointDao().hasKey(p.getId()) < 1) {
            p.getId();
            p.setId(powerPointDao().insert(p));
        } else {
            powerPointDao().update(p);
        }
    }


    public void save(PowerChanger p) {
        if (p == null) return;
        if (powerChangerDao().hasKey(p.getId()) < 1) {
            p.setId(powerChangerDao().insert(p));
        } else {
            powerChangerDao().update(p);
        }
    }



    /**
     * Saves the box first, deletes every item row of that box id, then saves the given items with
     * the box id forced to the box's id. A null item list leaves the box with no items.
     */
    public void save(PowerBox p, List<PowerBoxItem> items) {
        if (p == null) return;
        save(p);
        powerBoxItemDao().deleteByBoxId(p.getId());
        if (items != null) {
            for (PowerBoxItem item : items) {
                item.setBoxId(p.getId());
                save(item);
            }
        }
    }


    public void save(PowerBox p) {
        if (p == null) return;
        if (powerBoxDao().hasKey(p.getId()) < 1) {
            p.setId(powerBoxDao().insert(p));
        } else {
            powerBoxDao().update(p);
        }
    }


    public void save(PowerBoxItem p) {
        if (p == null) return;
        if (powerBoxItemDao().hasKey(p.getId()) < 1) {
            p.setId(powerBoxItemDao().insert(p));
        } else {
            powerBoxItemDao().update(p);
        }
    }



    public void save(PowerCustomer p) {
        if (p == null) return;
        if (powerCustomerDao().hasKey(p.getId()) < 1) {
            p.setId(powerCustomerDao().insert(p));
        } else {
            powerCustomerDao().update(p);
        }
    }




    /**
     * synchronized locks on this database object; the other save methods take no lock.
     */
    public synchronized void save(PowerHighCustomerPoint p) {
        if (p == null) return;
        if (powerHighCustomerPointDao().hasKey(p.getId()) < 1) {
            p.setId(powerHighCustomerPointDao().insert(p));
        } else {
            powerHighCustomerPointDao().update(p);
        }
    }


    /**
     * Same locked upsert for high-customer stations.
     */
    public synchronized void save(PowerHighCustomerStation p) {
        if (p == null) return;
        if (powerHighCustomerStationDao().hasKey(p.getId()) < 1) {
            p.setId(powerHighCustomerStationDao().insert(p));
        } else {
            powerHighCustomerStationDao().update(p);
        }
    }


    /**
     * Reads from this staging database, not from PowerDataSource.
     */
    public PowerPoint getPointById(long pointId) {
        return powerPointDao().selectById(pointId);
    }


    /**
     * Returns the staged equipment row for a point by its type: 1 changer, 2 and 3 pole, 4
     * distributor, 5 ring distributor, 6 switcher, 7 break point, 8 box, 9 bracket, 10
     * high-customer point, 11 high-customer station. A null point, an id of 0 or an unknown type
     * returns null.
     */
    public Object getPointEntity(PowerPoint point) {
        if (point == null || point.getId() == 0) return null;
        switch (point.getType()) {
            case 1:
                return powerChangerDao().selectByPointId(point.getId());
            case 2:
            case 3:
                return powerPoleDao().selectByPointId(point.getId());
            case 4:
                return powerDistributorDao().selectByPointId(point.getId());
            case 5:
                return powerRingDistributorDao().selectByPointId(point.getId());
            case 6:
                return powerSwitcherDao().selectByPointId(point.getId());
            case 7:
                return powerBreakPointDao().selectByPointId(point.getId());
            case 8:
                return powerBoxDao().selectByPointId(point.getId());
            case 9:
                return powerBracketDao().selectByPointId(point.getId());
            case 10:
                return powerHighCustomerPointDao().selectByPointId(point.getId());
            case 11:
                return powerHighCustomerStationDao().selectByPointId(point.getId());
            default:
                return null;
        }
    }



    /**
     * Downloads and stages the ten record types for one line, using the same flows as loadEntitys
     * but without clearing the tables first and without merging into PowerDataSource. It shares
     * the loading flag and callback set with loadEntitys, so either one refuses a call while the
     * other runs.
     */
    public void requestPowerLineData(final long lineId, boolean full, final OnSaveCallback callback) {
        Log.d(TAG, "requestPowerLineData lineId = " + lineId);
        if (loading) {
            if (callback != null)
                callback.onError("还有任务下载中..");
            return;
        }
        loading = true;
        if (callback != null) {
            callbacks.add(callback);
            callback.onProgressing();
        }
        // 根据ID下载
        Observable.fromArray(
                new RxjavaSyncFlow(context, 1).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 2).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 4).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 6).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 5).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 9).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 7).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 8).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 10).lineId(lineId).full(full),
                new RxjavaSyncFlow(context, 11).lineId(lineId).full(full)
        ).subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        // The cases match loadEntitys. A type without a case falls past the switch
                        // and is only marked as synced.
                        switch (flow.getType()) {
                            case 1:
                                return NetDataSource.this.loadChangers(flow);
                            case 2:
                                return NetDataSource.this.loadPoles(flow);
                            case 4:
                                return NetDataSource.this.loadDistributor(flow);
                            case 5:
                                return loadRingDistributor(flow);
                            case 6:
                                return NetDataSource.this.loadSwitcher(flow);
                            case 7:
                                return NetDataSource.this.loadBreakPoint(flow);
                            case 8:
                                return NetDataSource.this.loadBoxs(flow);
                            case 9:
                                return NetDataSource.this.loadBracket(flow);
                            case 10:
                                return NetDataSource.this.loadHighCustomerPoint(flow);
                            case 11:

                                return NetDataSource.this.loadHighCustomerStation(flow);
                        }
                        return Observable.just(flow).subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                    @Override
                                    public void accept(RxjavaSyncFlow flow) throws Exception {
                                        flow.setSyncd(true);
                                    }
                                });
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        // Cleared on the main thread; the callbacks are copied and the set cleared
                        // before notifying, as in the other loads.
                        loading = false;
                        Log.d(TAG, "requestPowerLineData finish . lineId = " + lineId);
                        Set<OnSaveCallback> copy = new HashSet<>(callbacks);
                        callbacks.clear();
                        for (OnSaveCallback cb : copy) {
                            cb.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only the flag is reset and the trace logged.
                        loading = false;
                        throwable.printStackTrace();
                        Log.e(TAG, "requestPowerLineData error . lineId = " + lineId);
                    }
                });
    }


    /**
     * A full reload of every line, first emptying every staging table. It shares loadingLine and
     * lineCallbacks with loadlines, so it joins a running line load instead of starting another.
     */
    public void requestAllLines(final OnSaveCallback callback) {
        Log.d(TAG, "requestAllLines");
        if (loadingLine) {
            if (callback != null) {
                lineCallbacks.add(callback);
                callback.onProgressing();
            }
            return;
        }
        loadingLine = true;
        if (callback != null) {
            lineCallbacks.add(callback);
            callback.onProgressing();
        }
        Log.d(TAG, "requestAllLines clearAllTables");
        // Runs on the calling thread before the download starts. It empties every staging table,
        // including rows a running loadEntitys has staged.
        clearAllTables();
        // One flow of type 11 with full set to true, so loadLines sends timestamp 0 and the server
        // returns every line.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 11).full(true)
        ).subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        switch (flow.getType()) {
                            case 11:
                                return NetDataSource.this.loadLines(flow);
                        }
                        return Observable.just(flow).subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                    @Override
                                    public void accept(RxjavaSyncFlow flow) throws Exception {
                                        flow.setSyncd(true);
                                    }
                                });
                    }
                })
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        switch (flow.getType()) {
                            case 11:
                                // Unlike loadlines, this pipeline merges through
                                // createSaveLineJob, which also writes each line into this
                                // database.
                                return NetDataSource.this.createSaveLineJob(flow);
                        }
                        return Observable.just(flow).subscribeOn(Schedulers.io())
                                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                                    @Override
                                    public void accept(RxjavaSyncFlow flow) throws Exception {
                                        flow.setSyncd(true);
                                    }
                                });
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RxjavaSyncFlow>>() {
                    @Override
                    public void accept(List<RxjavaSyncFlow> rxjavaSyncFlows) throws Exception {
                        // lineLoaded is set only on success; the error handler below resets only
                        // loadingLine.
                        loadingLine = false;
                        lineLoaded = true;
                        Set<OnSaveCallback> copy = new HashSet<>(lineCallbacks);
                        lineCallbacks.clear();
                        for (OnSaveCallback cb : copy) {
                            cb.onFinish();
                        }
                        Log.d(TAG, "requestAllLines finish");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingLine = false;
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Writes each downloaded line into this database and merges it into PowerDataSource under the
     * customer rule: missing lines are inserted, local-only lines are handed to move() and
     * replaced, and a local line with the same server time and a newer local time is kept.
     */
    private Observable<RxjavaSyncFlow> createSaveLineJob(RxjavaSyncFlow flow) {
        return Observable.just(flow).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Log.d(TAG, "createSaveLineJob flow.isSyncd() = " + flow.isSyncd());
                        if (!flow.isSyncd()) return;
                        List<PowerLine> powerLineList = flow.getLoadLineResult();
                        Log.d(TAG, "createSaveLineJob powerLineList = " + powerLineList.size());
                        for (PowerLine line : powerLineList) {
                            // save(line) may replace the line's id with the one insert returns,
                            // and the PowerDataSource lookup below uses that id.
                            NetDataSource.this.save(line);
                            PowerLine oldLine = PowerDataSource.getInstance(flow.getContext()).powerLineDao().selectById(line.getId());
                            if (oldLine == null) {
                                PowerDataSource.getInstance(flow.getContext()).powerLineDao().insert(line);
                            } else {
                                if (oldLine.getServerTime() == 0) {
                                    // A server time of 0 marks a local-only line. It is handed to
                                    // move(), and the server copy is then saved under this id.
                                    PowerDataSource.getInstance(flow.getContext()).move(oldLine);
                                } else {
                                    // Keep local edits that are newer than the unchanged server copy
                                    if (line.getServerTime() == oldLine.getServerTime() && oldLine.getLocalTime() > oldLine.getServerTime()) {
                                        continue;
                                    }
                                }
                                PowerDataSource.getInstance(flow.getContext()).save(line);
                            }
                        }
                    }
                });
    }


    public void setSelectedPowerCloudPreviewPoints(List<PowerPoint> search) {
        // Stores the caller's list itself, not a copy.
        this.mSelectedPointList = search;
    }


    public List<PowerPoint> getSelectedPowerCloudPreviewPointList() {
        return mSelectedPointList;
    }


    public void setSelectedPowerCloudPreviewLines(List<PowerLine> search) {
        // Stores the caller's list itself, not a copy.
        this.mSelectedLineList = search;
    }


    public List<PowerLine> getSelectedPowerCloudPreviewLineList() {
        return mSelectedLineList;
    }


    /**
     * clear() empties the very lists passed to the setters, so callers that still hold those lists
     * see them emptied; the fields then become null.
     */
    public void clearSelectedPowerCloudPreviewList() {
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
     * Merges preview-selected staged records into PowerDataSource on the calling thread, choosing
     * the merge method by instanceof. A null or empty list shows a "select data" toast and
     * returns. The completion toast shows after the loop whatever the result, and the counters are
     * only logged.
     */
    public void downloadSelectedPowerCloudDevice(Context context, List<Object> selectedDeviceList) {
        Log.d(TAG, "downloadSelectedPowerCloudDevice ");
        int needDownloadTotalSize = 0;
        if (selectedDeviceList == null || selectedDeviceList.size() == 0) {
            ToastUtils.showToast("请选择需要下载的数据");
            return;
        }
        needDownloadTotalSize = selectedDeviceList.size();
        int successDownloadTotalSize = 0;
        for (Object device : selectedDeviceList) {
            // The counter is raised for every item and lowered again for unknown types. Five items
            // including one unsupported object give 5 needed and 4 succeeded.
            successDownloadTotalSize++;
            if (device instanceof PowerBox) {
                // Each merge reads the record's point and network row from this staging database,
                // so only records staged there can be merged.
                actionSyncBoxJob(context, (PowerBox) device);
            } else if (device instanceof PowerPole) {
                actionSyncPoleJob(context, (PowerPole) device);
            } else if (device instanceof PowerChanger) {
                actionSyncChangerJob(context, (PowerChanger) device);
            } else if (device instanceof PowerDistributor) {
                actionSyncDistributorJob(context, (PowerDistributor) device);
            } else if (device instanceof PowerBreakPoint) {
                actionSyncBreakPointJob(context, (PowerBreakPoint) device);
            } else if (device instanceof PowerBracket) {
                actionSyncBracketJob(context, (PowerBracket) device);
            } else if (device instanceof PowerRingDistributor) {
                actionSyncRingDistributorJob(context, (PowerRingDistributor) device);
            } else if (device instanceof PowerSwitcher) {
                actionSyncSwitcherJob(context, (PowerSwitcher) device);
            } else if (device instanceof PowerHighCustomerPoint) {
                actionSyncHighCustomerPointJob(context, (PowerHighCustomerPoint) device);
            } else if (device instanceof PowerHighCustomerStation) {
                actionSyncHighCustomerStationJob(context, (PowerHighCustomerStation) device);
            } else {
                successDownloadTotalSize--;
            }
        }
        Log.d(TAG, "downloadSelectedPowerCloudDevice needDownloadTotalSize = " + needDownloadTotalSize + " successDownloadTotalSize = " + successDownloadTotalSize);
        ToastUtils.showToast("下载完成");

    }

}
