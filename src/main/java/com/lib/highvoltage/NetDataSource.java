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

/**
 * Room database held as a single process-wide instance. All load flags and callback sets live on
 * that one object, so every caller shares the same running tasks.
 */
public abstract class NetDataSource extends RoomDatabase {

    private static final String TAG = NetDataSource.class.getSimpleName();

    public static final boolean not_load_from_network = false;
    public static final boolean not_load_from_network_result = false;

    private static final String ERROR_MSG_NOT_LOGIN = "未登录，请先登录";
    private static final String ERROR_MSG_NOT_NETWORK = "网络异常，请检查手机网络";
    private static final String ERROR_MSG_SERVER_DATA_EXCEPTION = "服务器数据异常，请稍后再试";
    private static final int ERROR_CODE_LOGIN_INVALID = 401;

    private static Context context;
    private static NetDataSource sInstance;

    private static final String config_file = "net_data_source";
    private static final String key_last_load_time = "last_load_time";
    public static final int NEED_LOAD_LINE_COUNT = 100;
    public static final int NEED_LOAD_CUSTOMER_COUNT = 100;

    private static final int SUCCESS_CODE = 200;

    private List<PowerLine> mSelectedLineList;
    private List<PowerPoint> mSelectedPointList;

    /**
     * 单例
     * @param ctx
     * @return
     */
    public static synchronized NetDataSource getInstance(Context ctx) {
        // Built in memory, so the tables start empty in each new process while the last load time
        // saved in preferences survives. allowMainThreadQueries lets initData clear tables on the
        // caller's thread.
        if (sInstance == null) {
            // Only the application context is kept statically, and only the first caller's context
            // is used. Later calls ignore their argument.
            context = ctx.getApplicationContext();
            sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(),
                    NetDataSource.class).allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return sInstance;
    }

    private boolean inited = false;
    /**
     * 初始化数据
     */
    public void initData(boolean isLoginSuccess) {
        ApiManager.getInstance().initPowerServer(ProServerManager.getInstance(context).getInnerUrl());
        // Reloads after every successful login, otherwise only on the first call after
        // construction or after release(). The server URL is pushed to ApiManager on every call,
        // even when nothing is reloaded.
        if(isLoginSuccess || !inited) {
            inited = true;
            // Opens the database before the tables are cleared. clearAllTables runs synchronously
            // here, while autoLoad only schedules work on an io thread.
            sInstance.getOpenHelper().getReadableDatabase();
            //先清空数据库，再加载自动加载数据
            clearAllTables();
            autoLoad();
        }
    }

    /**
     * 数据服务释放内存
     */
    public void release() {
        // Resets the entity task state and the one-time warning so the next initData loads again.
        inited = false;
        isShowedWarnLoadData = false;
        loading = false;
        callbacks.clear();
    }

    private boolean isShowedWarnLoadData = false;
    private boolean loading = false;

    public boolean isLoadingLine() {
        return loadingLine;
    }

    public boolean isLineLoaded() {
        return lineLoaded;
    }

    public boolean needAutoLoad() {
        // A missing value reads as 0, so the first run is always due. Math.abs makes a clock set
        // back by more than a day count as due too. The limit is 24*60*60*1000 = 86,400,000 ms,
        // which fits in an int.
        long lastTime = SpUtil.getLongValue(context, config_file, key_last_load_time, 0);
        long diff = Math.abs(System.currentTimeMillis() - lastTime);
        if (diff > 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    protected void saveAutoLoadTime() {
        SpUtil.saveLong(context, config_file, key_last_load_time, System.currentTimeMillis());
    }

    /**
     * Returns true at most once between release() calls and never while lines are loading. The
     * call itself consumes the warning.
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
        return SpUtil.getLongValue(context, config_file, key_last_load_time, 0);
    }

    /**
     * Checks run on an io thread. Any exception thrown below reaches the empty error consumer, so
     * failures show only in the log lines written before each throw. The Disposable is not kept,
     * so this work cannot be cancelled.
     */
    protected void autoLoad() {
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
                        // The newest server timestamp stored in PowerDataSource is sent so the
                        // server counts only lines changed after it. Cloud mode reads it through a
                        // separate query.
                        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                            time = PowerDataSource.getInstance(context).powerLineDao().getNewestServerTimestampByCloud();
                        } else {
                            time = PowerDataSource.getInstance(context).powerLineDao().getNewestServerTimestamp();
                        }
                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(time);
                        String token = ProServerManager.getInstance(context).getUserToken();
                        // Synchronous call, allowed because this runs on the io thread. body() is
                        // null for a non-2xx response, and that case is treated as a server data
                        // error.
                        GetNewsDataCountResp resp = (GetNewsDataCountResp) ApiManager.getInstance().getPowerServer()
                                .getLineCountByTimeSync("Bearer " + token, req.buildHttpBody()).execute().body();
                        if(resp == null) {
                            Logger.e("autoLoad()-----> 服务器数据异常，请稍后再试");
                            throw new Exception(ERROR_MSG_SERVER_DATA_EXCEPTION);
                        }
                        // 401 here is the code inside the response body, not the HTTP status. The
                        // user is signed out and a global event is posted before the error ends
                        // the chain.
                        if(resp.getCode() == ERROR_CODE_LOGIN_INVALID) {
                            //登录过期
                            ProServerManager.getInstance(context).singOut();
                            EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            throw new Exception(resp.getMsg());
                        }
                        // With 100 or more changed lines only an event is posted and nothing is
                        // downloaded. With 1 to 99 an incremental line load starts at once, and
                        // with 0 nothing happens. For example, total 100 posts the event and total
                        // 99 loads.
                        if(resp.getTotal() >= NEED_LOAD_LINE_COUNT) {
                            UpgradeLineCountEvent event = new UpgradeLineCountEvent();
                            event.setCount(resp.getTotal());
                            EventBusMaster.getGlobal().post(event);
                        } else if(resp.getTotal() > 0) {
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

    private boolean loadingLine = false;
    private boolean lineLoaded = false;
    private Set<OnSaveCallback> lineCallbacks = new HashSet<>();
    /**
     * 售电线路信息
     */
    public void loadlines(boolean loadFull, final OnSaveCallback callback) {
        Logger.i("loadlines()-----> start");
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

        // Only a single type-11 flow is emitted, so the else branches below never run for this
        // input.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 11).full(loadFull))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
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
                               // Runs on the main thread. The set is copied and cleared before the
                               // callbacks run, so an onFinish that starts a new load registers
                               // into the fresh set and is not cleared or iterated by this loop.
                               loadingLine = false;
                               lineLoaded = true;
                               HashSet<OnSaveCallback> set = new HashSet<>(lineCallbacks);
                               lineCallbacks.clear();
                               for (OnSaveCallback item : set) {
                                   item.onFinish();
                               }
                               Logger.i("loadlines()-----> finish");
                           }
                       },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
    }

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

        // Only a type-12 flow is emitted, so the else branches below never run for this input.
        Observable.fromArray(
                new RxjavaSyncFlow(context, 12).full(loadFull))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxjavaSyncFlow, ObservableSource<RxjavaSyncFlow>>() {
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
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
                                   // Same copy-then-clear order as the line load, so callbacks may
                                   // start a new customer load safely.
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
                            }
                        });
    }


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

        // Tables are cleared only when no line or customer load is running. Otherwise the rows
        // stored earlier stay in place.
        if (!loadingLine && !loadingCustomer) {
            clearAllTables();
        }
        // Ten flows for the same line. flatMap merges them, so their loaders may run concurrently
        // and finish in any order. toList waits for all of them before the success handler runs. A
        // type with no case below is only marked synced.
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
                            // Type 11 here goes to the high-customer station loaders. In loadlines
                            // the same code goes to the line loaders, so each method reads the
                            // type in its own way.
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
                                   // Same copy-then-clear order as the line load. loading is reset
                                   // first, so a callback may start a new entity load.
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
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Logger.w(throwable, "loadEntitys()-----> error");
                            }
                        });

    }

    /**
     * onProgressing is called right away when a caller registers, onFinish once per registered
     * callback when a load completes. onError is called only when loadEntitys rejects a concurrent
     * request.
     */
    public interface OnSaveCallback {
        void onFinish();

        void onProgressing();

        void onError(String error);
    }

}
