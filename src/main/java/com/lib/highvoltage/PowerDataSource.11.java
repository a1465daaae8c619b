package com.lib.highvoltage;

import android.content.Context;
import androidx.room.RoomDatabase;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Room database that also offers cacheX methods. Each one saves a point, then the records hanging
 * off it, then its network, and reports progress through OnSaveCallback.
 */
public abstract class PowerDataSource extends RoomDatabase {

    /**
     * This is static, so every instance and every flow created below shares the same context.
     */
    private static Context context;
    /**
     * Saves a point with its changer and network. The changer and the network are both linked to
     * the point's id.
     */
    public void cacheChanger(final PowerPoint power, final PowerChanger changer, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        // The work is scheduled, not run inline. onProgressing runs on the main thread, the saves
        // run on an io thread, and the result callback runs on the main thread again. This method
        // returns before any of them has run.
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    // The parameter named flow shadows the local flow, but it is the same object,
                    // because Observable.just emits that single instance.
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp is taken per call and given to every record stamped below,
                        // so records saved together carry equal local times.
                        long time = System.currentTimeMillis();

                        // The local time is set only when checkUpdate says so. The record is saved
                        // either way, and when the check fails it keeps its old local time.
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        // The child record takes its pointId from power after save(power) has run,
                        // so the point has to be saved first. Moving this above the save would
                        // link the child to whatever id power held before.
                        changer.setPointId(power.getId());
                        if(checkUpdate(changer)){
                            changer.setLocalTime(time);
                        }
                        save(changer);

                        // The network is saved last in every cacheX method and always points at
                        // power's id.
                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        // This is reached only after every save above has returned, so a finished
                        // flow means all records of this call were written.
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        // onFinish takes precedence: onError is raised only for a flow that is not
                        // finished and is marked broken. With a null listener both outcomes are
                        // silently dropped.
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point, a box with its items, and the network. The box and the network are linked to
     * the point's id.
     */
    public void cacheBox(final PowerPoint power, final PowerBox box, final List<PowerBoxItem> items, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        box.setPointId(power.getId());
                        // The box and its items are checked as one unit: when the check passes,
                        // the box and every item share the same stamp. Otherwise all keep their
                        // previous local time but are still saved.
                        if(checkUpdate(box,items)) {
                            box.setLocalTime(time);
                            for(PowerBoxItem item : items) {
                                item.setLocalTime(time);
                            }
                        }
                        save(box,items);
                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves power, then poleAbovePower, then phyPole, then the pole with its pictures, then the
     * network. Each record is saved before any record that reads its id.
     */
    public void cachePole(final PowerPoint power, final PowerPole pole,
                          final PowerPoint poleAbovePower, final PowerPhyPole phyPole, final List<PowerPicture> pictures,
                          final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();
                        // 电杆入库
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);
                        // poleAbovePower is a second point, separate from power, and is stamped
                        // and saved on its own check.
                        if(checkUpdate(poleAbovePower)){
                            poleAbovePower.setLocalTime(time);
                        }
                        save(poleAbovePower);
                        // The physical pole is linked to poleAbovePower rather than to power, so
                        // poleAbovePower must be saved before its id is read here.
                        phyPole.setPointId(poleAbovePower.getId());
                        if(checkUpdate(phyPole)){
                            phyPole.setLocalTime(time);
                        }
                        save(phyPole);
                        // The pole carries two links: power's id and phyPole's id. Both are read
                        // only after those records were saved above, so keep the pole after them.
                        pole.setPointId(power.getId());
                        pole.setPhyPoleId(phyPole.getId());
                        // The pole and its pictures are checked and stamped as one unit: either
                        // all of them get the new time or none does. A picture never gets a time
                        // different from its pole.
                        if(checkUpdate(pole,pictures)) {
                            pole.setLocalTime(time);
                            for(PowerPicture picture : pictures) {
                                picture.setLocalTime(time);
                            }
                        }
                        save(pole,pictures);
                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its distributor and network. Both are linked to the point's id, so the
     * point is written first.
     */
    public void cacheDistributor(final PowerPoint power, final PowerDistributor distributor, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        distributor.setPointId(power.getId());
                        if(checkUpdate(distributor)){
                            distributor.setLocalTime(time);
                        }
                        save(distributor);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its ring distributor and network. Both are linked to the point's id, so
     * the point is written first.
     */
    public void cacheRingDistributor(final PowerPoint power, final PowerRingDistributor ringDistributor, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        ringDistributor.setPointId(power.getId());
                        if(checkUpdate(ringDistributor)){
                            ringDistributor.setLocalTime(time);
                        }
                        save(ringDistributor);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its switcher and network. Both are linked to the point's id, so the point
     * is written first.
     */
    public void cacheSwitcher(final PowerPoint power, final PowerSwitcher switcher, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        switcher.setPointId(power.getId());
                        if(checkUpdate(switcher)){
                            switcher.setLocalTime(time);
                        }
                        save(switcher);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its break point record and network. Both are linked to the point's id, so
     * the point is written first.
     */
    public void cacheBreakPoint(final PowerPoint power, final PowerBreakPoint breakPoint, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        breakPoint.setPointId(power.getId());
                        if(checkUpdate(breakPoint)){
                            breakPoint.setLocalTime(time);
                        }
                        save(breakPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its bracket and network. Both are linked to the point's id, so the point
     * is written first.
     */
    public void cacheBracket(final PowerPoint power, final PowerBracket bracket, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        bracket.setPointId(power.getId());
                        if(checkUpdate(bracket)){
                            bracket.setLocalTime(time);
                        }
                        save(bracket);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its high customer point record and network. Both are linked to the
     * point's id, so the point is written first.
     */
    public void cacheHighCustomerPoint(final PowerPoint power, final PowerHighCustomerPoint point, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        point.setPointId(power.getId());
                        if(checkUpdate(point)){
                            point.setLocalTime(time);
                        }
                        save(point);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Saves a point with its high customer station record and network. Both are linked to the
     * point's id, so the point is written first.
     */
    public void cacheHighCustomerStation(final PowerPoint power, final PowerHighCustomerStation cusPoint, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        cusPoint.setPointId(power.getId());
                        if(checkUpdate(cusPoint)){
                            cusPoint.setLocalTime(time);
                        }
                        save(cusPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Progress hooks for the cacheX methods. All three are called on the main thread, and any of
     * them may be skipped by passing a null listener.
     */
    public interface OnSaveCallback {
        /**
         * Called once before any record is written.
         */
        void onProgressing();

        /**
         * Called once after every record of the call has been saved.
         */
        void onFinish();

        /**
         * Receives the flow's message when the flow ends marked broken instead of finished.
         */
        void onError(String message);
    }

}
