package com.lib.railway;

import android.content.Context;
import androidx.room.RoomDatabase;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterPump;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 数据源
 */
public abstract class RailwayPowerDataSource extends RoomDatabase{
    /**
     * Shared by every flow this class starts. Each flow gets this value before it runs.
     */
    private static Context context;
    /**
     * Callbacks for the cache methods, all delivered on the Android main thread. onProgressing
     * comes before any save. onFinish or onError comes after, and never both in one call.
     */
    public interface OnSaveCallback{
        void onProgressing();
        void onFinish();
        void onError(String msg);
    }

    /**
     * Saves a point, then the switcher attached to it, then its network, and reports to the
     * listener. There are three stages: onProgressing on the main thread, the saves on an io
     * thread, then onFinish or onError back on the main thread. The call returns before any save
     * has run. listener may be null.
     */
    public void cacheSwitcher(final PowerPoint point, final PowerSwitcher switcher, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        // subscribeOn puts the emission of just on the main thread, so this first step runs there
        // as well and onProgressing may update views.
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            // The saves run on an io thread because Room rejects queries on the main thread unless
            // it is built to allow them.
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                // One timestamp serves all three records, so every record that passes checkUpdate
                // in this call gets the same value. For example, if the point and network pass but
                // the switcher does not, both get the same millisecond value and the switcher
                // keeps the localTime it already had.
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                // The point is saved before its id is read, so the switcher and network get the id
                // the point holds after saving.
                save(point);
                switcher.setPointId(point.getId());
                if(checkUpdate(switcher)){
                    switcher.setLocalTime(localTime);
                }
                save(switcher);
                // The network is always linked to this point, which replaces any pointId it held.
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                // The next stage reads this flag on the main thread. In this method, only this
                // line marks the flow finished.
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                // Finished is checked before breaked. If neither flag is set, no callback fires.
                // If a save throws, the stream ends before this stage runs, so the listener gets
                // neither onFinish nor onError.
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();

    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then breakPoint linked by the
     * point's id, then network. The nine cache methods differ only in the type of the middle
     * record.
     */
    public void cacheBreakPoint(final PowerPoint point, final PowerBreakPoint breakPoint, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // breakPoint is linked only after the point has been saved, so it gets the id the
                // point holds after saving.
                breakPoint.setPointId(point.getId());
                if(checkUpdate(breakPoint)){
                    breakPoint.setLocalTime(localTime);
                }
                save(breakPoint);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();

    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then bracket linked by the
     * point's id, then network.
     */
    public void cacheBracket(final PowerPoint point, final PowerBracket bracket, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                bracket.setPointId(point.getId());
                if(checkUpdate(bracket)){
                    bracket.setLocalTime(localTime);
                }
                save(bracket);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then highCustomerPoint linked by
     * the point's id, then network.
     */
    public void cacheHighCustomerPoint(final PowerPoint point, final PowerHighCustomerPoint highCustomerPoint, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                highCustomerPoint.setPointId(point.getId());
                if(checkUpdate(highCustomerPoint)){
                    highCustomerPoint.setLocalTime(localTime);
                }
                save(highCustomerPoint);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then highCustomerStation linked
     * by the point's id, then network.
     */
    public void cacheHighCustomerStation(final PowerPoint point, final PowerHighCustomerStation highCustomerStation, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                highCustomerStation.setPointId(point.getId());
                if(checkUpdate(highCustomerStation)){
                    highCustomerStation.setLocalTime(localTime);
                }
                save(highCustomerStation);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then span linked by the point's
     * id, then network.
     */
    public void cacheSpan(final PowerPoint point, final PowerSpan span, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                span.setPointId(point.getId());
                if(checkUpdate(span)){
                    span.setLocalTime(localTime);
                }
                save(span);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then lighthouse linked by the
     * point's id, then network.
     */
    public void cacheLighthouse(final PowerPoint point, final PowerLighthouse lighthouse, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                lighthouse.setPointId(point.getId());
                if(checkUpdate(lighthouse)){
                    lighthouse.setLocalTime(localTime);
                }
                save(lighthouse);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then lightBridge linked by the
     * point's id, then network.
     */
    public void cacheLightBridge(final PowerPoint point, final PowerLightBridge lightBridge, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                lightBridge.setPointId(point.getId());
                if(checkUpdate(lightBridge)){
                    lightBridge.setLocalTime(localTime);
                }
                save(lightBridge);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then waterHouse linked by the
     * point's id, then network.
     */
    public void cacheWaterHouse(final PowerPoint point, final WaterHouse waterHouse, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                waterHouse.setPointId(point.getId());
                if(checkUpdate(waterHouse)){
                    waterHouse.setLocalTime(localTime);
                }
                save(waterHouse);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Same order and threading as cacheSwitcher: the point first, then waterPump linked by the
     * point's id, then network.
     */
    public void cacheWaterPump(final PowerPoint point, final WaterPump waterPump, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                // As in the other cache methods, the point, waterPump and network share this one
                // timestamp whenever their checkUpdate passes.
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                waterPump.setPointId(point.getId());
                if(checkUpdate(waterPump)){
                    waterPump.setLocalTime(localTime);
                }
                save(waterPump);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }



}
