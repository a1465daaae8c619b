package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.highvoltage.utils.JsonPrinter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Room database that also drives commits. Each commit builds a stack of items, the lines a record
 * depends on above the record itself, and runs them off the main thread, reporting through
 * OnSaveCallback.
 */
public abstract class PowerDataSource extends RoomDatabase {
    private static final String         TAG;
    /**
     * Shared by every commit for the sign-in and network checks, and handed to each stack item. It
     * must be assigned before any commit method is called.
     */
    private static Context              context;

    /**
     * Progress and result callbacks for a commit. onProgressing comes first and then at most one
     * of onFinish or onError, all on the main thread. The exception is the sign-in rejection in
     * commitBox and commitTrans, which calls onError on the caller's thread.
     */
    public interface OnSaveCallback {
        void onProgressing();

        void onError(String msg);

        void onFinish();
    }

    /**
     * Commits a break point after the lines it depends on. networkPower must not be null, because
     * its line ids are read while the stack is built. The listener may be null.
     */
    public void commitBreakPoint(PowerPoint powerPoint, PowerBreakPoint powerBreakPoint, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBreakPoint--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // A failed check only flags the flow and stores the message. The later IO
                        // steps see the flag and return early, and the last step passes the
                        // message to onError on the main thread.
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // Skipped when the network check failed, so no stack is built and no DAO
                        // query runs.
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemBreakPoint stackItem = new StackItemBreakPoint();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBreakPoint(powerBreakPoint);
                        // The record being committed is pushed first, so it sits at the bottom of
                        // the stack. Everything initStack and initLineStack push afterwards pops
                        // and runs before it, and the record itself is committed only after all of
                        // those items have finished.
                        flow.getStack().push(stackItem);
                        // initStack runs before initLineStack, so its items lie under the line
                        // items. They therefore run after the lines and before the record.
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // Items run in last-in, first-out order. The first item that still fails
                        // after its attempts ends the whole flow. Whatever remains on the stack,
                        // including the record, is not run and is dropped together with the flow.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            // each item is tried up to three times before the flow breaks
                            int     attemptCount = 0;
                            // Each attempt first clears the broken flag, so a failure from the
                            // previous attempt does not carry into the retry. With the
                            // pre-increment test the body runs for counts 0, 1 and 2, then stops.
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            // Only the failing item's own message reaches the listener. Earlier
                            // attempts of that item and items that already finished are not
                            // reported.
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        // Reached only when every popped item finished. The stack is never empty
                        // on entry, because the record item is always pushed.
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // On normal completion exactly one of the two flags is set. If a step
                        // throws, neither branch runs and the listener hears nothing. subscribe()
                        // has no error consumer, so RxJava hands such an error to RxJavaPlugins.
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Commits a bracket after the lines it depends on. networkPower must not be null; the listener
     * may be null.
     */
    public void commitBracket(PowerPoint powerPoint, PowerBracket powerBracket, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBracket--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemBracket stackItem = new StackItemBracket();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBracket(powerBracket);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Commits a box and its items after the lines it depends on. This requires sign-in, and
     * powerBox and networkPower must not be null.
     */
    public void commitBox(PowerPoint powerPoint, PowerBox powerBox, List<PowerBoxItem> powerBoxItems,
            PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBox--->");
        // Only commitBox and commitTrans require a signed-in session. The check runs on the
        // caller's thread before anything is scheduled. Here onError is called synchronously and
        // without a preceding onProgressing.
        if(!ProServerManager.getInstance(context).isSignIn()) {
            if(null != listener) {
                listener.onError("请先登录");
            }
            return;
        }

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemBox stackItem = new StackItemBox();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBox(powerBox);
                        stackItem.setBoxItems(powerBoxItems);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        // Only the box commit passes a number for the region line lookup (type 1),
                        // taken from the box. Every commit passes null for the customer line
                        // number.
                        initLineStack(flow.getContext(), flow.getStack(),
                                powerBox.getChangerNumber(),
                                null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Commits a high customer point after the lines it depends on. networkPower must not be null;
     * the listener may be null.
     */
    public void commitHighCustomerPoint(PowerPoint powerPoint, PowerHighCustomerPoint highCustomerPoint, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitHighCustomerPoint--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemHighCustomerPoint stackItem = new StackItemHighCustomerPoint();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setHighCustomerPoint(highCustomerPoint);

                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Commits a high customer station after the lines it depends on. networkPower must not be
     * null; the listener may be null.
     */
    public void commitHighCustomerStation(PowerPoint powerPoint, PowerHighCustomerStation highCustomerStation,
            PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitHighCustomerStation--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemHighCustomerStation stackItem = new StackItemHighCustomerStation();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setHighCustomerStation(highCustomerStation);

                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Commits a transformer record and its check items after the lines it depends on. This
     * requires sign-in, and networkPower must not be null.
     */
    public void commitTrans(PowerPoint powerPoint, PowerTrans powerTrans, List<PowerCheckItem> checkItems, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBox--->");
        // Same sign-in rule as commitBox: a rejection calls onError directly on the caller's
        // thread and never calls onProgressing.
        if(!ProServerManager.getInstance(context).isSignIn()) {
            if(null != listener) {
                listener.onError("请先登录");
            }
            return;
        }

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        StackItemTrans stackItem = new StackItemTrans();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setPowerTrans(powerTrans);
                        stackItem.setCheckItems(checkItems);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    // Pushes the lines the committed record depends on, so they are committed first.
    private void initLineStack(Context context, final CommitStack stack, String changerNumber, String belongLineNumber,
            long loadPointLineId, long linkLoadPointLineId) {
        PowerLineDao lineDao = powerLineDao();
        // Lines are pushed in this order: region line, customer line, this node's line and its
        // hook line, then the super node's line and its hook line. Because the stack is last-in,
        // first-out, they run in reverse. For example, with all six found, the super node's hook
        // line runs first and the region line runs last among the lines.
        PowerLine powerLineByRegion   = lineDao.selectByNumberAndType(changerNumber, 1);
        Log.d(TAG, "initLineStack powerLineByRegion " + JsonPrinter.printf(powerLineByRegion));
        if(null != powerLineByRegion) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByRegion.getId());
            stack.push(stackItemLine);
        }
        PowerLine powerLineByCustomer = lineDao.selectByNumberAndType(belongLineNumber, 2);
        Log.d(TAG, "initLineStack powerLineByCustomer " + JsonPrinter.printf(powerLineByCustomer));
        // The customer line is pushed only when isSyncData() is true. Region, node and hook lines
        // are pushed whenever their lookup finds a row.
        if(null != powerLineByCustomer && powerLineByCustomer.isSyncData()) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByCustomer.getId());
            stack.push(stackItemLine);
        }
        // loadPointLineId is looked up as a row id. When no row matches, neither that line nor its
        // hook line is pushed.
        PowerLine powerLineByLine   = lineDao.selectById(loadPointLineId);
        Log.d(TAG, "initLineStack powerLineByLine this node " + JsonPrinter.printf(powerLineByLine));
        if(null != powerLineByLine) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByLine.getId());
            stack.push(stackItemLine);

            // A hook line is followed only when it is set and differs from the line's own number.
            // This keeps a line that hooks onto itself from getting a second item. getNumber() is
            // dereferenced here, so a line with a hook number must also have a number.
            if(!TextUtils.isEmpty(powerLineByLine.getHookLineNumber())
                    && !powerLineByLine.getNumber().equals(powerLineByLine.getHookLineNumber())) {
                // Hook lines are looked up with type 0, unlike the region (1) and customer (2)
                // lookups.
                PowerLine powerLineByNumber = lineDao.selectByNumberAndType(powerLineByLine.getHookLineNumber(), 0);
                if(null != powerLineByNumber) {
                    stackItemLine = new StackItemLine();
                    stackItemLine.setContext(context);
                    stackItemLine.setLoadPointId(powerLineByNumber.getId());
                    stack.push(stackItemLine);
                }
            }
        }
        // Equal ids mean the super node is the same line already handled above, so the lookup is
        // skipped to avoid a duplicate item. Nothing else removes duplicates. A line reached by
        // two routes, such as a hook line that is also the super line, gets two items.
        if(linkLoadPointLineId != loadPointLineId) {
            powerLineByLine = lineDao.selectById(linkLoadPointLineId);
            Log.d(TAG, "initLineStack powerLineByLine super node " + JsonPrinter.printf(powerLineByLine));
            if(null != powerLineByLine) {
                StackItemLine stackItemLine = new StackItemLine();
                stackItemLine.setContext(context);
                stackItemLine.setLoadPointId(powerLineByLine.getId());
                stack.push(stackItemLine);

                if(!TextUtils.isEmpty(powerLineByLine.getHookLineNumber())
                        && !powerLineByLine.getNumber().equals(powerLineByLine.getHookLineNumber())) {
                    PowerLine powerLineByNumber = lineDao.selectByNumberAndType(powerLineByLine.getHookLineNumber(), 0);
                    if(null != powerLineByNumber) {
                        stackItemLine = new StackItemLine();
                        stackItemLine.setContext(context);
                        stackItemLine.setLoadPointId(powerLineByNumber.getId());
                        stack.push(stackItemLine);
                    }
                }
            }
        }
    }
}
