package com.lib.highvoltage;

import android.content.Context;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.commui.nova.util.ToastUtils;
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
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room database for the power-network entities. Room generates the DAO accessors below. The class
 * also tracks two separate download pipelines, per-line device data and the line list, each with
 * its own busy flag and callback set.
 */
public abstract class NetDataSource extends RoomDatabase {


    private final static String TAG = NetDataSource.class.getSimpleName();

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

    private static Context context;
    /**
     * A HashSet, so registering the same callback twice still gives a single onFinish.
     */
    private Set<OnSaveCallback> callbacks = new HashSet<>();
    private boolean loading = false;
    /**
     * Kept apart from callbacks so that per-line and line-list requests never finish each other's
     * listeners.
     */
    private Set<OnSaveCallback> lineCallbacks = new HashSet<>();
    private boolean loadingLine = false;

    public void onLogout() {
    }


    public void save(PowerNetwork p) {
        if (p == null) return;
        // hasKey below 1 means no stored row. The id returned by insert is written back into p so
        // that callers and child rows see the stored key. The other single-entity save methods
        // follow the same rule.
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

    public void save(PowerPole p, List<PowerPicture> imgs) {
        if (p == null) return;
        save(p);
        // Pole first, so p has its stored id. Existing pictures for that id are then deleted and
        // the list re-inserted, so the list fully replaces the pole's pictures.
        powerPictureDao().deleteByPoleId(p.getId());
        // imgs must not be null. An empty list leaves the pole with no pictures.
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


    public void save(PowerBox p, List<PowerBoxItem> items) {
        if (p == null) return;
        save(p);
        // Existing items are deleted before the new ones are saved. A null or empty items list
        // leaves the box with no items.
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
     * Only these two saves lock on the database instance. The check-then-insert is atomic only
     * against other synchronized callers, not against the unsynchronized save methods.
     */
    public synchronized void save(PowerHighCustomerPoint p) {
        if (p == null) return;
        if (powerHighCustomerPointDao().hasKey(p.getId()) < 1) {
            p.setId(powerHighCustomerPointDao().insert(p));
        } else {
            powerHighCustomerPointDao().update(p);
        }
    }

    public synchronized void save(PowerHighCustomerStation p) {
        if (p == null) return;
        if (powerHighCustomerStationDao().hasKey(p.getId()) < 1) {
            p.setId(powerHighCustomerStationDao().insert(p));
        } else {
            powerHighCustomerStationDao().update(p);
        }
    }

    public PowerPoint getPointById(long pointId) {
        return powerPointDao().selectById(pointId);
    }

    /**
     * Returns the device row for a point, or null when the point is unsaved (id 0) or its type has
     * no table. Callers must check the runtime type of the result.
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


    public void requestPowerLineData(final long lineId, boolean full, final OnSaveCallback callback) {
        Log.d(TAG, "requestPowerLineData lineId = " + lineId);
        // Only one per-line download runs at a time. A second request is rejected with onError and
        // is not queued, unlike requestAllLines, which attaches later callers to the running load.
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
                        // These type codes match getPointEntity, except there is no flow for type
                        // 3. getPointEntity reads types 2 and 3 from the same pole table.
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
                        // Types with no loader are marked synced without fetching anything, so
                        // toList still receives one item per flow.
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
                        // The busy flag is reset on the main thread, after toList has waited for
                        // every flow. One failing loader sends the whole chain to the error
                        // consumer.
                        loading = false;
                        Log.d(TAG, "requestPowerLineData finish . lineId = " + lineId);
                        // Callbacks are copied and the set cleared before notifying, so a callback
                        // that starts a new request registers into an empty set and is not
                        // notified twice.
                        Set<OnSaveCallback> copy = new HashSet<>(callbacks);
                        callbacks.clear();
                        for (OnSaveCallback cb : copy) {
                            cb.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading = false;
                        throwable.printStackTrace();
                        Log.e(TAG, "requestPowerLineData error . lineId = " + lineId);
                    }
                });
    }

    private boolean lineLoaded = false;

    public void requestAllLines(final OnSaveCallback callback) {
        Log.d(TAG, "requestAllLines");
        // While a line load is running, later callers join it. They get onProgressing now and
        // onFinish when the running load completes.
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
        // Every table in this database is wiped before the line list is fetched, including
        // per-line device data downloaded earlier. Room rejects clearAllTables on the main thread
        // unless main-thread queries are allowed.
        clearAllTables();
        // Type 11 means the line list in this pipeline, not the high-customer-station type it
        // means in requestPowerLineData.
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
                    // Second stage, run after the first has loaded the flow. It writes the loaded
                    // lines, so it depends on receiving the same flow object that the first stage
                    // filled.
                    @Override
                    public ObservableSource<RxjavaSyncFlow> apply(RxjavaSyncFlow flow) throws Exception {
                        switch (flow.getType()) {
                            case 11:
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
                        loadingLine = false;
                        // Set only after a successful line load. The error path leaves it
                        // unchanged.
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

    private Observable<RxjavaSyncFlow> createSaveLineJob(RxjavaSyncFlow flow) {
        return Observable.just(flow).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Log.d(TAG, "createSaveLineJob flow.isSyncd() = " + flow.isSyncd());
                        // A flow the loader did not mark as synced carries no usable result, so
                        // nothing is written for it.
                        if (!flow.isSyncd()) return;
                        List<PowerLine> powerLineList = flow.getLoadLineResult();
                        Log.d(TAG, "createSaveLineJob powerLineList = " + powerLineList.size());
                        for (PowerLine line : powerLineList) {
                            NetDataSource.this.save(line);
                            // Merge rule per line. No local row means insert. A local row with
                            // serverTime 0 goes through move() and is then overwritten. Otherwise
                            // the server copy wins unless the server time is unchanged and the
                            // local row was edited after it. Example: local server=100, local=150
                            // and incoming server=100 is skipped. The same local row with incoming
                            // server=120 is overwritten.
                            PowerLine oldLine = PowerDataSource.getInstance(flow.getContext()).powerLineDao().selectById(line.getId());
                            if (oldLine == null) {
                                PowerDataSource.getInstance(flow.getContext()).powerLineDao().insert(line);
                            } else {
                                if (oldLine.getServerTime() == 0) {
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

    /**
     * onProgressing is called on the caller's thread when a callback is registered. onFinish is
     * called on the main thread. onError is used only when a per-line request is rejected.
     */
    public interface OnSaveCallback {
        void onProgressing();

        void onFinish();

        void onError(String message);
    }

    private List<PowerPoint> mSelectedPointList;

    /**
     * Only the reference is stored, so later changes to the caller's list show through here.
     */
    public void setSelectedPowerCloudPreviewPoints(List<PowerPoint> search) {
        this.mSelectedPointList = search;
    }

    public List<PowerPoint> getSelectedPowerCloudPreviewPointList() {
        return mSelectedPointList;
    }


    private List<PowerLine> mSelectedLineList;

    public void setSelectedPowerCloudPreviewLines(List<PowerLine> search) {
        this.mSelectedLineList = search;
    }

    public List<PowerLine> getSelectedPowerCloudPreviewLineList() {
        return mSelectedLineList;
    }

    /**
     * clear() empties the same list objects the callers passed in, not copies.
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

    public void downloadSelectedPowerCloudDevice(Context context, List<Object> selectedDeviceList) {
        Log.d(TAG, "downloadSelectedPowerCloudDevice ");
        int needDownloadTotalSize = 0;
        // A null or empty selection shows a prompt and starts no job.
        if (selectedDeviceList == null || selectedDeviceList.size() == 0) {
            ToastUtils.showToast("请选择需要下载的数据");
            return;
        }
        needDownloadTotalSize = selectedDeviceList.size();
        int successDownloadTotalSize = 0;
        for (Object device : selectedDeviceList) {
            // Counts every item, then takes back the ones with no matching job. Example: 5 items,
            // 1 of them a PowerCustomer, gives 4. PowerCustomer and PowerPoint have no branch
            // here.
            successDownloadTotalSize++;
            if (device instanceof PowerBox) {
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
