package com.lib.railway;

import android.content.Context;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.utils.JsonPrinter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Room database that also commits power points to the server. Every commit method runs one
 * RxjavaCommitFlow through the same steps: report progress, check the network, fill the commit
 * stack, run the stack, then report the result. Only the stack item built in the third step
 * differs between the methods.
 */
public abstract class RailwayPowerDataSource extends RoomDatabase {
    /**
     * Static, so every instance shares it; each commit copies it into its flow when the method is
     * called.
     */
    private static Context context;

    /**
     * Callbacks for one commit. onProgressing comes first, then at most one of onFinish or
     * onError, all on the main thread. The exception is the sign-in onError in commitChanger and
     * commitBox, which runs on the caller's thread.
     */
    public interface OnSaveCallback {
        void onFinish();

        void onError(String msg);

        void onProgressing();
    }

    /**
     * Commits a changer together with any superior points not yet on the server. Returns at once
     * and the work runs asynchronously. callback may be null, and every call on it is guarded.
     */
    public void commitChanger(PowerPoint point, PowerChanger changer, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitChanger--->");
        // Checked before the flow is built, so a signed-out user gets onError straight away and
        // never gets onProgressing.
        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (callback != null)
                callback.onError("请先登录");
            return;
        }
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        // subscribeOn the main thread starts the chain there, so onProgressing runs on the main
        // thread whichever thread calls this method.
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    // From the observeOn above, this and the next two steps run on an io thread.
                    // The network check and the DAO queries in initStack must stay off the main
                    // thread, which Room rejects by default.
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // doOnNext cannot drop the single item, so a failed check only sets the
                        // broken flag and message. Each later step tests isFlowBreaked and skips
                        // its work, and the last step reports the message.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemChanger changerItem = new StackItemChanger();
                        changerItem.setContext(commitFlow.getContext());
                        changerItem.setPoint(point);
                        changerItem.setNetwork(network);
                        changerItem.setChanger(changer);
                        // The item is pushed before initStack, so it sits at the bottom and the
                        // superior points pushed above it pop first. Example: item X has superior
                        // A, A has superior B, both unsent, and B's superior is already on the
                        // server. X, A and B are pushed in that order, and they run as B, A, X.
                        commitFlow.getStack().push(changerItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Emptiness is checked again after every item, so anything runStack adds
                        // to the stack it is given is also run in this pass.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            // The counter is per item. An item that never finishes runs with retry
                            // 0, 1 and 2. After the third run, ++retry gives 3, the loop stops and
                            // the flow breaks.
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                // Each attempt starts unbroken. Only isFinished decides whether to
                                // retry and whether the flow goes on.
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // After three failed runs the flow stops here. Items still on the
                            // stack are never run, and items already popped are not undone.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        // Reached only when every popped item finished, including the pushed
                        // superiors. This is the only place the finished flag is set.
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // Finished is tested before broken. The two flags are set on exclusive
                        // paths, so at most one callback fires.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as commitChanger, with a pole item that also carries the physical point, the
     * physical pole and the pictures. There is no sign-in check, so a signed-out commit goes
     * straight to onProgressing and the network check.
     */
    public void commitPole(PowerPoint point, PowerPole pole, PowerPoint phyPoint, PowerPhyPole phyPole, List<PowerPicture> pictures, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitPole--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // A failure only flags the flow; the later steps skip their work and the
                        // last one reports the message.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemPole poleItem = new StackItemPole();
                        poleItem.setContext(commitFlow.getContext());
                        poleItem.setPoint(point);
                        poleItem.setNetwork(network);
                        poleItem.setPole(pole);
                        poleItem.setPhyPoint(phyPoint);
                        poleItem.setPhyPole(phyPole);
                        poleItem.setPictures(pictures);
                        // Pushed before initStack so the unsent superior points above it run
                        // first.
                        commitFlow.getStack().push(poleItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Pops until empty, as in commitChanger. Each item gets its own budget of
                        // three runs, and the first item that still fails breaks the flow.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as commitChanger with a distributor item. There is no sign-in check before the
     * flow starts.
     */
    public void commitDistributor(PowerPoint point, PowerDistributor distributor, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitDistributor--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemDistributor distributorItem = new StackItemDistributor();
                        distributorItem.setContext(commitFlow.getContext());
                        distributorItem.setPoint(point);
                        distributorItem.setNetwork(network);
                        distributorItem.setDistributor(distributor);
                        // Pushed before initStack so the unsent superior points above it run
                        // first.
                        commitFlow.getStack().push(distributorItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Pops until empty. Each item gets three runs, and a failure leaves the
                        // rest of the stack unrun.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as commitChanger with a breakpoint item. There is no sign-in check before the flow
     * starts.
     */
    public void commitBreakPoint(PowerPoint point, PowerBreakPoint breakpoint, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBreakPoint--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemBreakPoint breakpointItem = new StackItemBreakPoint();
                        breakpointItem.setContext(commitFlow.getContext());
                        breakpointItem.setPoint(point);
                        breakpointItem.setNetwork(network);
                        breakpointItem.setBreakPoint(breakpoint);
                        // Pushed before initStack so the unsent superior points above it run
                        // first.
                        commitFlow.getStack().push(breakpointItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Pops until empty. Each item gets three runs, and a failure leaves the
                        // rest of the stack unrun.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as commitChanger with a bracket item. There is no sign-in check before the flow
     * starts.
     */
    public void commitBracket(PowerPoint point, PowerBracket bracket, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBracket--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemBracket bracketItem = new StackItemBracket();
                        bracketItem.setContext(commitFlow.getContext());
                        bracketItem.setPoint(point);
                        bracketItem.setNetwork(network);
                        bracketItem.setBracket(bracket);
                        // Pushed before initStack so the unsent superior points above it run
                        // first.
                        commitFlow.getStack().push(bracketItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Pops until empty. Each item gets three runs, and a failure leaves the
                        // rest of the stack unrun.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same flow as commitChanger with a box item and its box items. The sign-in check here also
     * returns before onProgressing, calling onError on the caller's thread.
     */
    public void commitBox(PowerPoint point, PowerBox box, List<PowerBoxItem> boxItems, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBox--->");
        // Checked before the flow is built, so a signed-out user never gets onProgressing.
        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (callback != null)
                callback.onError("请先登录");
            return;
        }
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        StackItemBox boxItem = new StackItemBox();
                        boxItem.setContext(commitFlow.getContext());
                        boxItem.setPoint(point);
                        boxItem.setNetwork(network);
                        boxItem.setBox(box);
                        boxItem.setBoxItems(boxItems);
                        // Pushed before initStack so the unsent superior points above it run
                        // first.
                        commitFlow.getStack().push(boxItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Pops until empty. Each item gets three runs, and a failure leaves the
                        // rest of the stack unrun.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe();
    }

    // Walks up the superior points of the network and pushes every one not yet on the server,
    // so that it is loaded and committed before the item itself.
    private void initStack(Context context, CommitStack stack, PowerNetwork network) {
        // net moves up one level per pass; the network argument itself stays the starting network.
        PowerNetwork net = network;
        // A superior point id of 0 means there is no superior, and that ends the walk; a null
        // network ends it too.
        while (null != net && 0 != net.getSuperPointId()) {
            // Ends the walk at a superior the stack already holds. Return and break have the same
            // effect here, since nothing follows the loop.
            if (stack.contains(net.getSuperPointId()))
                return;
            // Runs on the io thread of the calling flow, since Room queries are rejected on the
            // main thread by default.
            PowerPoint point = powerPointDao().selectById(net.getSuperPointId());
            // A missing local row or a nonzero server time ends the walk. The points above a
            // superior that is already on the server are never checked.
            if (null == point || 0 != point.getServerTime())
                break;
            Log.d("qtx", "superPoint()-->" + JsonPrinter.printf(network));
            // Each pushed item holds only the context, the load flag and the point id; the point
            // and network are loaded when it runs. A type without a case pushes nothing, but the
            // walk still moves on to that point's superior.
            switch (point.getType()) {
                case 8:
                    StackItemBox boxItem = new StackItemBox();
                    boxItem.setContext(context);
                    boxItem.setNeedLoad(true);
                    boxItem.setLoadPointId(point.getId());
                    stack.push(boxItem);
                    break;
                case 9:
                    StackItemBracket bracketItem = new StackItemBracket();
                    bracketItem.setContext(context);
                    bracketItem.setNeedLoad(true);
                    bracketItem.setLoadPointId(point.getId());
                    stack.push(bracketItem);
                    break;
                case 1:
                    StackItemChanger changerItem = new StackItemChanger();
                    changerItem.setContext(context);
                    changerItem.setNeedLoad(true);
                    changerItem.setLoadPointId(point.getId());
                    stack.push(changerItem);
                    break;
                case 7:
                    StackItemBreakPoint breakpointItem = new StackItemBreakPoint();
                    breakpointItem.setContext(context);
                    breakpointItem.setNeedLoad(true);
                    breakpointItem.setLoadPointId(point.getId());
                    stack.push(breakpointItem);
                    break;
                case 3:
                    StackItemPole poleItem = new StackItemPole();
                    poleItem.setContext(context);
                    poleItem.setNeedLoad(true);
                    poleItem.setLoadPointId(point.getId());
                    stack.push(poleItem);
                    break;
                case 4:
                    StackItemDistributor distributorItem = new StackItemDistributor();
                    distributorItem.setContext(context);
                    distributorItem.setNeedLoad(true);
                    distributorItem.setLoadPointId(point.getId());
                    stack.push(distributorItem);
                    break;
                case 5:
                    StackItemRingDistributor ringDistributorItem = new StackItemRingDistributor();
                    ringDistributorItem.setContext(context);
                    ringDistributorItem.setNeedLoad(true);
                    ringDistributorItem.setLoadPointId(point.getId());
                    stack.push(ringDistributorItem);
                    break;
                case 6:
                    StackItemSwitcher switcherItem = new StackItemSwitcher();
                    switcherItem.setContext(context);
                    switcherItem.setNeedLoad(true);
                    switcherItem.setLoadPointId(point.getId());
                    stack.push(switcherItem);
                    break;
                default:
                    break;
            }
            // The next level is the network found by this point's id. A null result ends the walk
            // at the loop check.
            net = powerNetworkDao().selectByPointIdLimit(point.getId());
        }
    }

}
