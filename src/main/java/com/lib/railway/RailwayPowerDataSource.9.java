package com.lib.railway;

import android.content.Context;
import androidx.room.RoomDatabase;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Room database that also offers asynchronous save helpers, one per water facility type. Each
 * helper writes a point, one facility record and a network record, in that order, and reports back
 * through OnSaveCallback.
 */
public abstract class RailwayPowerDataSource extends RoomDatabase {

    /**
     * Progress and result hooks for the cache methods. All three are called on the Android main
     * thread. Callers may pass null, in which case every hook is skipped.
     */
    public interface OnSaveCallback {

        /**
         * Called once per cache call, on the main thread, before any record is written.
         */
        void onProgressing();

        /**
         * Called on the main thread only when the flow reports itself broken and not finished.
         * errMsg is whatever message the flow holds at that point.
         */
        void onError(String errMsg);

        /**
         * Called on the main thread after the point, facility and network records have all been
         * saved in the same run.
         */
        void onFinish();

    }

    /**
     * Shared by every instance. Each cache call hands its current value to the new
     * RxjavaCommitFlow before the stream starts.
     */
    private static Context context;

    /**
     * Saves a pump console together with its point and network without blocking the caller. The
     * method returns at once, and every write happens later on an IO thread. power, pumpConsole
     * and network are dereferenced, so none may be null. pumpConsole and network are changed in
     * place: their point id always, their local time when checkUpdate allows. The other cache
     * methods below repeat this sequence for their own facility type.
     */
    public void cacheWaterPumpConsole(PowerPoint power, WaterPumpConsole pumpConsole, PowerNetwork network, OnSaveCallback callback) {
        // A new flow object per call carries the finished and broken state from the IO step to the
        // final main-thread step, so concurrent calls do not share state.
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        // The context is read here on the calling thread, not later when the IO step runs.
        flow.setContext(context);

        // Single-item stream. subscribe() takes no error consumer, so if a step throws, the later
        // steps are skipped and neither onFinish nor onError is called. The error goes to RxJava's
        // global error handler instead. The Disposable from subscribe() is not kept, so a save
        // that has started cannot be cancelled.
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    // subscribeOn puts this step on the main thread, so onProgressing runs there
                    // and before the IO step begins.
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        // The same null guard wraps every callback call, so passing no callback
                        // only drops the notifications.
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    // After the observeOn above, this step runs on an IO scheduler thread, which
                    // keeps the database writes off the main thread.
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        // One timestamp for all three records, so a point, its facility and its
                        // network updated in the same call carry the same local time.
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // The point is saved before the two other records because they copy
                        // power.getId() right after this call. For example, if the point ends up
                        // with id 42, both the pump console and the network get point id 42.
                        // Moving this save below them would stamp them with the id read before the
                        // point was written.
                        save(power);

                        pumpConsole.setPointId(power.getId());
                        // Only records for which checkUpdate returns true get the new local time.
                        // The rest are saved with the local time they already hold.
                        if(checkUpdate(pumpConsole)) {
                            pumpConsole.setLocalTime(ct);
                        }
                        // This is the same save as the unqualified call above. The anonymous
                        // Consumer has no save method, so both forms reach the enclosing database.
                        RailwayPowerDataSource.this.save(pumpConsole);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        // Set only after the third save has returned, so onFinish means all three
                        // records were written in this run.
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // Finished is checked first, so it wins over broken. If neither flag is
                        // set, no callback fires and the caller never hears a result.
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterSourceWell as the facility
     * record. sourceWell and network get their point id overwritten with the point's id.
     */
    public void cacheWaterSourceWell(PowerPoint power, WaterSourceWell sourceWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because sourceWell and network take its id just below.
                        save(power);

                        sourceWell.setPointId(power.getId());
                        if(checkUpdate(sourceWell)) {
                            sourceWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(sourceWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterTower as the facility record.
     * waterTower and network get their point id overwritten with the point's id.
     */
    public void cacheWaterTower(PowerPoint power, WaterTower waterTower, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because waterTower and network take its id just below.
                        save(power);

                        waterTower.setPointId(power.getId());
                        if(checkUpdate(waterTower)) {
                            waterTower.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(waterTower);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterPool as the facility record. pool
     * and network get their point id overwritten with the point's id.
     */
    public void cacheWaterPool(PowerPoint power, WaterPool pool, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because pool and network take its id just below.
                        save(power);

                        pool.setPointId(power.getId());
                        if(checkUpdate(pool)) {
                            pool.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(pool);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterDisinfectionDevice as the
     * facility record. device and network get their point id overwritten with the point's id.
     */
    public void cacheWaterDisinfectionDevice(PowerPoint power, WaterDisinfectionDevice device, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because device and network take its id just below.
                        save(power);

                        device.setPointId(power.getId());
                        if(checkUpdate(device)) {
                            device.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(device);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterMeterWell as the facility record.
     * meterWell and network get their point id overwritten with the point's id.
     */
    public void cacheWaterMeterWell(PowerPoint power, WaterMeterWell meterWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because meterWell and network take its id just below.
                        save(power);

                        meterWell.setPointId(power.getId());
                        if(checkUpdate(meterWell)) {
                            meterWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(meterWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterValveWell as the facility record.
     * valveWell and network get their point id overwritten with the point's id.
     */
    public void cacheWaterValveWell(PowerPoint power, WaterValveWell valveWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because valveWell and network take its id just below.
                        save(power);

                        valveWell.setPointId(power.getId());
                        if(checkUpdate(valveWell)) {
                            valveWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(valveWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterBreakPoint as the facility
     * record. breakPoint and network get their point id overwritten with the point's id.
     */
    public void cacheWaterBreakPoint(PowerPoint power, WaterBreakPoint breakPoint, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because breakPoint and network take its id just below.
                        save(power);

                        breakPoint.setPointId(power.getId());
                        if(checkUpdate(breakPoint)) {
                            breakPoint.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(breakPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterCarHydrant as the facility
     * record. carHydrant and network get their point id overwritten with the point's id.
     */
    public void cacheWaterCarHydrant(PowerPoint power, WaterCarHydrant carHydrant, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because carHydrant and network take its id just below.
                        save(power);

                        carHydrant.setPointId(power.getId());
                        if(checkUpdate(carHydrant)) {
                            carHydrant.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(carHydrant);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Same three-step save as cacheWaterPumpConsole, with a WaterFireHydrant as the facility
     * record. fireHydrant and network get their point id overwritten with the point's id.
     */
    public void cacheWaterFireHydrant(PowerPoint power, WaterFireHydrant fireHydrant, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        // Saved first, because fireHydrant and network take its id just below.
                        save(power);

                        fireHydrant.setPointId(power.getId());
                        if(checkUpdate(fireHydrant)) {
                            fireHydrant.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(fireHydrant);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }
}
