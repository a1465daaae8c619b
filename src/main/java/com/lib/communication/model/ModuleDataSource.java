/*
 * Room database singleton that stores map points, line records, network links between them, and
 * twelve device tables (customers and break points included), and pushes local edits to a remote
 * server. commitDeviceToServer builds a stack of dependent work items (the device, its unsynced
 * ancestor points and its lines), pops them on an IO thread, and for each calls the server, then
 * rewrites local ids to the server's ids through the move and save methods. commitDeviceToDB only
 * writes locally. In every switch the integer point type 1 to 12 picks the device table and DAO.
 * getInstance must run first because it sets the shared context and handler.
 */
package com.lib.communication.model;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.communication.CommitStack;
import com.lib.communication.ProServerManager;
import com.lib.communication.RxjavaCommitFlow;
import com.lib.communication.StackItem;
import com.lib.communication.StackItemDevice;
import com.lib.communication.StackItemLine;
import com.lib.communication.beans.SuperDeviceInfo;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommDeviceDesc;
import com.lib.communication.model.beans.CommDevicePicture;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBaseStation;
import com.lib.communication.model.beans.DeviceBreakPoint;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;
import com.lib.communication.model.dao.CommCustomerDao;
import com.lib.communication.model.dao.CommLineDao;
import com.lib.communication.model.dao.CommNetworkDao;
import com.lib.communication.model.dao.CommPointDao;
import com.lib.communication.model.dao.DeviceBaseStationDao;
import com.lib.communication.model.dao.DeviceBreakPointDao;
import com.lib.communication.model.dao.DeviceCoverDao;
import com.lib.communication.model.dao.DeviceEngineRoomDao;
import com.lib.communication.model.dao.DeviceFiberBoxDao;
import com.lib.communication.model.dao.DeviceIronTowerDao;
import com.lib.communication.model.dao.DeviceOpticalBoxDao;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao;
import com.lib.communication.model.dao.DeviceOtherDao;
import com.lib.communication.model.dao.DeviceStakeDao;
import com.lib.communication.model.dao.DeviceWarnSignDao;
import com.lib.communication.net.ApiManager;
import com.lib.communication.net.body.CommCustomerBody;
import com.lib.communication.net.body.DeviceBaseStationBody;
import com.lib.communication.net.body.DeviceBody;
import com.lib.communication.net.body.DeviceBreakPointBody;
import com.lib.communication.net.body.DeviceCoverBody;
import com.lib.communication.net.body.DeviceEngineRoomBody;
import com.lib.communication.net.body.DeviceFiberBoxBody;
import com.lib.communication.net.body.DeviceIronTowerBody;
import com.lib.communication.net.body.DeviceOpticalBoxBody;
import com.lib.communication.net.body.DeviceOpticalConnectorBoxBody;
import com.lib.communication.net.body.DeviceOtherBody;
import com.lib.communication.net.body.DeviceStakeBody;
import com.lib.communication.net.body.DeviceWarnSignBody;
import com.lib.communication.net.body.LineBody;
import com.lib.communication.net.body.NetworkBody;
import com.lib.communication.net.body.PointBody;
import com.lib.communication.net.req.CheckFileReq;
import com.lib.communication.net.req.ReqBody;
import com.lib.communication.net.req.SaveDescListReq;
import com.lib.communication.net.req.SaveImageListReq;
import com.lib.communication.net.req.SaveLineReq;
import com.lib.communication.net.resp.BaseResp;
import com.lib.communication.net.resp.FileRespBody;
import com.lib.communication.utils.AuthUtils;
import com.lib.communication.utils.JsonPrinter;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 本地 Room 数据库，管理设备、地图点、连线及网络关联数据。
 */
public abstract class ModuleDataSource extends RoomDatabase {

    private static final String TAG = "ModuleDataSource";
    /**
     * File name passed to Room's databaseBuilder; the same name must be kept or Room opens a new,
     * empty database file.
     */
    public static final String DATABASE_NAME = "communication.db";

    /**
     * Process-wide instance built lazily by getInstance and cleared by reload; every DAO call in
     * this class goes through it.
     */
    private static ModuleDataSource sInstance;

    /**
     * Main-thread handler made from the first caller's main looper and handed to the lifecycle
     * callback when the database is built.
     */
    private static MainHandler handler;
    /**
     * Application context kept from the first getInstance call; commitDeviceToServer,
     * commitDeviceToDB and deleteLineWithAll read it, so they need getInstance to have run.
     */
    private static Context context;

    /**
     * Each migration alters existing tables in place so upgrades keep their rows; Room chains
     * them, so a version 1 database runs 1→2, 2→3, 3→4, 4→5 and 5→6 in order.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The added TEXT columns are nullable, so SQLite can add them to tables that already
            // hold rows without a default.
            database.execSQL("ALTER TABLE `t_engine_room` ADD `type_device`   TEXT ");
            database.execSQL("ALTER TABLE `t_fiber_box` ADD `type_device`   TEXT ");
            database.execSQL("ALTER TABLE `t_stake` ADD `type_content`   TEXT ");
            database.execSQL("ALTER TABLE `t_warn_sign` ADD `type_device`   TEXT ");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite refuses ADD COLUMN with NOT NULL unless a default is given, so existing rows
            // get markerStyle 0.
            database.execSQL("ALTER TABLE `t_other` ADD `markerStyle`   INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // point_id and verify_status are NOT NULL and need DEFAULT 0 so that customer rows
            // already stored stay valid; images is nullable TEXT.
            database.execSQL("ALTER TABLE `t_customer` ADD `point_id`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_customer` ADD `images`   TEXT ");
            database.execSQL("ALTER TABLE `t_customer` ADD `verify_status`   INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds cloud_timestamp with DEFAULT 0 to the line, network, point, customer and each
            // device table; existing rows therefore start at 0, which replaceRepeatNumber compares
            // against the local time.
            database.execSQL("ALTER TABLE `t_comm_line` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_comm_network` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_comm_point` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_customer` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_base_station` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_cover` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_engine_room` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_fiber_box` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_iron_tower` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_optical_box` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_optical_connector_box` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_other` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_stake` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `t_warn_sign` ADD `cloud_timestamp`   INTEGER NOT NULL DEFAULT 0");

            // Two extra nullable description columns for customers, lines and each device table,
            // later sent as the second and third entries of the description list in
            // handleSaveDeviceResp.
            database.execSQL("ALTER TABLE `t_customer` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_customer` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_comm_line` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_comm_line` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_base_station` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_base_station` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_cover` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_cover` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_engine_room` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_engine_room` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_fiber_box` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_fiber_box` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_iron_tower` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_iron_tower` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_optical_box` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_optical_box` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_optical_connector_box` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_optical_connector_box` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_other` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_other` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_stake` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_stake` ADD `desc3`   TEXT");
            database.execSQL("ALTER TABLE `t_warn_sign` ADD `desc2`   TEXT");
            database.execSQL("ALTER TABLE `t_warn_sign` ADD `desc3`   TEXT");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The break point table did not exist before version 6, so this migration creates it
            // whole instead of altering it; IF NOT EXISTS keeps a repeated run harmless.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        }
    };

    /**
     * 关闭并释放数据库实例，下次调用{@link #getInstance}时重新创建
     */
    public synchronized void reload() {
        // Closes the Room database and drops the static reference, so the next getInstance builds
        // a fresh instance; objects still holding the old instance keep a closed database.
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    /**
     * Lazy singleton: on the first call it records the main handler and application context, then
     * builds the database; later calls return the same instance and ignore their context argument.
     */
    public static synchronized ModuleDataSource getInstance(Context aContext) {
        if (sInstance == null) {
            ModuleDataSource.handler = new MainHandler(aContext.getMainLooper());
            ModuleDataSource.context = aContext.getApplicationContext();
            // allowMainThreadQueries lets the synchronous DAO calls below run on the main thread;
            // fallbackToDestructiveMigration drops all tables when no registered migration path
            // covers a version jump, which loses local data.
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                    ModuleDataSource.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new LocalRoomDatabaseLifecycle(handler))
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                    .build();
        }

        return sInstance;
    }

    /**
     * Room opens the file lazily, so asking the open helper for a readable database forces
     * creation and the migrations to run now; it reads sInstance, so getInstance must be called
     * first.
     */
    public void initDatabase() {
        //打开数据库，触发创建及迁移
        sInstance.getOpenHelper().getReadableDatabase();
    }

    /**
     * 步骤1 ：原子化提交任务，包含地图点，数据关联及设备数据提交
     *
     * @param point    强关联地图点
     * @param device   设备数据
     * @param network  提交到服务器的网络关联数据
     * @param listener 更新提醒
     */
    public void commitDeviceToServer(final CommPoint point,
                                     final DeviceBaseInfo device,
                                     final CommNetwork network,
                                     final OnSaveCallback listener) {
        // Server commit of one device. Dependencies are committed first by using a LIFO stack: the
        // device is pushed first and popped last, so each parent point and line gets its server id
        // before the device refers to it.
        Log.d(TAG, "commitDeviceToServer");
        // Checked synchronously before any work; when not signed in the listener receives an error
        // at once and no stream is created.
        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (listener != null) {
                listener.onError("请先登录");
            }
            return;
        }

        /**
         * 原子提交流程设计思路如下：
         * 保存到服务器成功才保存到数据库；依赖的设备、地图点及连线先入栈，逐个出栈提交。
         * <p>
         * 流程：
         * 1、初始化栈
         * 2、循环出栈，直到栈空
         * 3、如果任务处理失败，则中断流程并提示错误
         * </p>
         */
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        // The flow object carries the break flag, finish flag, message and stack between the
        // stream stages; each stage reads and writes the same instance.
        flow.setContext(context);
        // subscribeOn the main thread makes the first doOnNext run there; observeOn switches later
        // stages to the IO scheduler for database and network work and back to the main thread for
        // the final report.
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        // Runs on the main thread before any network call, so the listener can
                        // show a busy state.
                        if (listener != null) {
                            listener.onProgressing();
                        }

                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        /**
                         * network state changed.
                         */
                        if (!NetCheckUtil.checkNet(aFlow.getContext())) {
                            // A failed connectivity check marks the flow broken here; the next two
                            // stages test isFlowBreaked and skip, and the final stage reports this
                            // message.
                            aFlow.setFlowBreaked(true);
                            aFlow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        /**
                         * 下面流程需要跟随上流程状态
                         */
                        if (aFlow.isFlowBreaked()) {
                            // Skips building the stack when the network check already broke the
                            // flow.
                            return;
                        }

                        /**
                         * 此处把当前任务提交给栈作为流程的开始
                         */
                        StackItemDevice toCommit = new StackItemDevice();
                        // This item already holds the point, network and device objects passed in,
                        // so unlike ancestor items it is not loaded from the database.
                        toCommit.setContext(aFlow.getContext());
                        toCommit.setPoint(point);
                        toCommit.setNetwork(network);
                        toCommit.setDevice(device);
                        // Pushed before initStack and initLineStack add dependencies. Example:
                        // device D with parent P1, grandparent P2, line L and super line S gives
                        // pop order S, L, P2, P1, D.
                        aFlow.getStack().push(toCommit);

                        /**
                         * 联动入栈，地图点，设备，及设备连线，都必须确保被提交到服务器，并返回了id后，才能继续
                         */
                        initStack(aFlow.getContext(), aFlow.getStack(), network);

                        /**
                         * 把关联的连线也压入栈
                         */
                        initLineStack(aFlow.getContext(), aFlow.getStack(), null, null, network.getLineId(), network.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        /**
                         * 下面流程需要跟随上流程状态
                         */
                        if (aFlow.isFlowBreaked()) {
                            return;
                        }

                        // Each popped item is run until it is finished or three attempts have
                        // failed; its handler may also rewrite ids held by items still on the
                        // stack.
                        while (!aFlow.getStack().empty()) {
                            StackItem task = aFlow.getStack().pop();
                            /**
                             * 最多尝试3次
                             */
                            int repeatTimes = 0;
                            // The broken flag is reset before each attempt so an earlier failure
                            // does not carry over. Counting: attempt 1 runs, repeatTimes becomes
                            // 1; attempt 2 runs, it becomes 2; attempt 3 runs, it becomes 3 and
                            // the loop ends, so at most three runs.
                            do {
                                task.setBroken(false);
                                runStack(aFlow.getStack(), task);
                            } while (!task.isFinished() && ++repeatTimes < 3);

                            /**
                             * 如果任务执行失败，则提醒最底层错误，并终止流程
                             */
                            if (!task.isFinished()) {
                                // The first item that still is not finished stops the loop; items
                                // left on the stack are not run, and its message becomes the error
                                // shown to the user.
                                aFlow.setFlowBreaked(true);
                                aFlow.setMsg(task.getMsg());
                                break;
                            }
                        }

                        // Finished is set only when every item popped was finished.
                        if (!aFlow.isFlowBreaked()) {
                            aFlow.setFlowFinished(true);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        // Back on the main thread; exactly one of onFinish or onError is called,
                        // based on the flags set on the IO thread.
                        if (aFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (aFlow.isFlowBreaked()) {
                            if (listener != null) {
                                //如果流程中断则提示错误
                                listener.onError(aFlow.getMsg());
                            }
                        }

                    }
                })
                .subscribe(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown inside a stage (for example one other than
                        // IOException from a device handler) ends the stream here and is reported
                        // with its message.
                        Logger.w(throwable, "");
                        if (listener != null) {
                            listener.onError("提交异常，无法提交更新到服务器. " + throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Pushes line items for the line and the super line, if each exists locally; the two number
     * arguments are not read. The super line is pushed last, so it is committed first.
     */
    private void initLineStack(Context context, final CommitStack stack, String lineNumber, String superLineNumber, long lineId, long superLineId) {

        CommLineDao dao = commLineDao();
        CommLine line = dao.selectById(lineId);
        Log.d(TAG, "initLineStack powerLineByLine this node " + JsonPrinter.printf(line));
        if (line != null) {
            StackItemLine push = new StackItemLine();
            push.setContext(context);
            push.setLoadPointId(line.getId());
            stack.push(push);
        }

        // A missing row (for example a super line id of 0 that matches no record) pushes nothing.
        CommLine superLine = dao.selectById(superLineId);
        Log.d(TAG, "initLineStack powerLineByLine super node " + JsonPrinter.printf(superLine));
        if (superLine != null) {
            StackItemLine superPush = new StackItemLine();
            superPush.setContext(context);
            superPush.setLoadPointId(superLine.getId());
            stack.push(superPush);
        }
    }

    /**
     * 沿网络关联的上级点向上查找，把尚未提交到服务器的上级点压入栈
     *
     * @param stack   栈的递归对象
     * @param network 起始的网络关联数据
     */
    private void initStack(Context context, final CommitStack stack, CommNetwork network) {
        // Walks up the parent chain: from a network's super point, then that point's own network,
        // and so on. Example: network N0 has super point 5, point 5 has no server time, its
        // network has super point 9, point 9 has a server time; only 5 is pushed.
        CommPoint point;
        while (network != null) {
            // A super point id of 0 marks the top of the chain.
            if (network.getSuperPointId() == 0) {
                break;
            }

            // When the stack already reports holding this super point, the walk ends, so the same
            // ancestor is not pushed twice.
            if (stack.contains(network.getSuperPointId())) {
                return;
            }

            /**
             *判断是否存在断层，如果连线关联的点有断层则把它压栈
             */
            point = commPointDao().selectById(network.getSuperPointId());
            // Stops at the first ancestor that is missing locally or already has a server time,
            // because everything above it is taken as already committed.
            if (point == null || point.getServerTime() != 0) {
                break;
            }
            Log.d(TAG, "initStack superPoint()-->" + JsonPrinter.printf(point));
            StackItemDevice stackPush = new StackItemDevice();
            stackPush.setContext(context);
            // needLoad makes runStack read the point, network and device from the database when
            // the item is popped, since only the point id is stored here.
            stackPush.setNeedLoad(true);
            stackPush.setLoadPointId(point.getId());
            stack.push(stackPush);

            /**
             * 获取该点的网络关联对象，以便找它的父节点，向上进行递归
             */
            network = commNetworkDao().selectByPointIdLimit(point.getId());
        }
    }

    /**
     * Dispatches to the typed overloads by the runtime class; the casts are needed because Java
     * picks overloads by static type. Any other item type is marked broken with an unknown-task
     * message.
     */
    private void runStack(CommitStack stack, StackItem stackItem) {
        if (stackItem == null) {
            return;
        }

        if (stackItem instanceof StackItemLine) {
            runStack(stack, (StackItemLine) stackItem);
        } else if (stackItem instanceof StackItemDevice) {
            runStack(stack, (StackItemDevice) stackItem);
        } else {
            stackItem.setMsg("未知任务");
            stackItem.setBroken(true);
        }
    }

    /**
     * Commits one line to the server. On success the line's local id is replaced by the server id,
     * network rows referring to it are rewritten, and the line is saved with server time equal to
     * local time.
     */
    private void runStack(CommitStack stack, StackItemLine stackLine) {
        if (!NetCheckUtil.checkNet(stackLine.getContext())) {
            stackLine.setBroken(true);
            stackLine.setMsg("网络异常，请检查手机网络");
            return;
        }

        CommLineDao dao = commLineDao();
        // Reads the current row by the stored id, so changes made by earlier items, such as id
        // moves, are seen.
        CommLine toSave = dao.selectById(stackLine.getLoadPointId());
        //1、开始向服务器提交数据
        SaveLineReq saveLineReq = new SaveLineReq();
        // Width is sent as the wire length and colour as the wire type; type and width are turned
        // into strings for the request.
        saveLineReq.setName(toSave.getName());
        saveLineReq.setNumber(toSave.getNumber());
        saveLineReq.setType(String.valueOf(toSave.getType()));
        saveLineReq.setWireLength(String.valueOf(toSave.getLineWidth()));
        saveLineReq.setWireType(toSave.getLineColor());
        saveLineReq.setDesc(toSave.getDesc());

        try {
            // Runs the request synchronously on the current (IO) thread through execute(); a null
            // body or a code other than 200 marks the item broken with a message.
            BaseResp<LineBody> resp = ApiManager.getInstance().getPowerServer().saveLineSync(saveLineReq.buildHttpBody()).execute().body();
            if (resp == null) {
                stackLine.setBroken(true);
                stackLine.setMsg("网络异常，无法提交更新到服务器");
            } else if (resp.getCode() != 200) {
                stackLine.setBroken(true);
                stackLine.setMsg(resp.getMsg());
            } else {
                long localId = toSave.getId();
                long serverId = resp.getData().getId();
                long reSaveAt = System.currentTimeMillis();
                // When the server assigns a different id, any unsynced local line already holding
                // that id is first moved to maxId+1 and stack references follow it; then this line
                // moves into the freed id. Example: local 3, server 17, local 17 unsynced → 17
                // goes to 21, 3 goes to 17.
                if (localId != serverId) {
                    Log.d(TAG, reSaveAt + "服务器返回id:" + serverId + "  本地id=" + localId);
                    CommLine canditeNew = dao.selectById(serverId);
                    if (canditeNew != null && canditeNew.getServerTime() == 0) {
                        Log.d(TAG, reSaveAt + "服务器返回数据在本地已存在!! -->" + JsonPrinter.printf(canditeNew));
                        move(canditeNew);
                        stack.fixNetworkByLineId(serverId, canditeNew.getId());
                        Log.d(TAG, reSaveAt + "服务器返回id:" + serverId + "  已被占用！！！！移动它 -->" + canditeNew.getId());
                    }

                    //把本地线的id移动为服务器id
                    move(toSave, serverId);
                    //本地关联网络数据，并修改
                    stack.fixNetworkByLineId(localId, serverId);
                }

                //把服务器返回的数据填充到即将保存的实体类
                LineBody data = resp.getData();
                // Server time and local time are set to the same server timestamp, so the line
                // counts as in step with the server afterwards.
                toSave.setId(data.getId());
                toSave.setServerTime(data.getTimestamp());
                toSave.setLocalTime(data.getTimestamp());
                // save updates the row because move left it under the server id; if no move
                // happened the row still exists under the same id.
                save(toSave);

                stackLine.setFinished(true);
            }
        } catch (Exception e) {
            // Any failure, including a bad response shape, leaves the item broken with a message,
            // so the caller's retry loop runs it again.
            e.printStackTrace();
            Logger.w(e, "");
            stackLine.setBroken(true);
            stackLine.setMsg("网络异常，无法提交更新到服务器. " + e.getLocalizedMessage());
        }
    }

    /**
     * Commits one point with its device and network in a single request, picking the body class
     * and endpoint from the point type, and hands the response to handleSaveDeviceResp.
     */
    private void runStack(CommitStack stack, StackItemDevice stackDevice) {
        if (!NetCheckUtil.checkNet(stackDevice.getContext())) {
            stackDevice.setBroken(true);
            stackDevice.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Items pushed by initStack hold only a point id; the point, its first network row and the
        // device on that point are loaded now and stored on the item.
        if (stackDevice.isNeedLoad()) {
            //从数据库读取该对象
            CommPoint pointDB = commPointDao().selectById(stackDevice.getLoadPointId());

            // A point with no network row cannot be committed, so the item breaks with a lost-area
            // message.
            CommNetwork networkDB = commNetworkDao().selectByPointIdLimit(pointDB.getId());
            if (networkDB == null) {
                stackDevice.setBroken(true);
                stackDevice.setMsg("片区丢失");
                return;
            }

            // getPointEntity picks the table from the point type; a null result (no device row, or
            // an unknown type) breaks the item.
            DeviceBaseInfo device = (DeviceBaseInfo) getPointEntity(pointDB);
            if (device == null) {
                stackDevice.setBroken(true);
                stackDevice.setMsg("设备数据丢失");
                return;
            }

            stackDevice.setPoint(pointDB);
            stackDevice.setNetwork(networkDB);
            stackDevice.setDevice(device);
        }

        CommPoint pointQueue = stackDevice.getPoint();
        CommNetwork networkQueue = stackDevice.getNetwork();
        DeviceBaseInfo deviceQueue = stackDevice.getDevice();
        //1、开始向服务器提交数据
        //尚未提交到服务器的数据，向服务器提交id为0
        PointBody pointBody = new PointBody();
        // A point, network or device whose server time is 0 has never reached the server, so its
        // id is sent as 0 and the server assigns one; otherwise the local id is sent as the server
        // id.
        pointBody.setId(pointQueue.getServerTime() == 0 ? 0 : pointQueue.getId());
        pointBody.setType(pointQueue.getType());
        pointBody.setLat(pointQueue.getLat());
        pointBody.setLon(pointQueue.getLon());
        pointBody.setAlt(pointQueue.getAlt());
        pointBody.setAccuracy(pointQueue.getAccuracy());
        pointBody.setTimestamp(pointQueue.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(networkQueue.getServerTime() == 0 ? 0 : networkQueue.getId());
        networkBody.setLine_id(networkQueue.getLineId());
        // The network body takes the point body's id, so a new point is sent with point id 0 in
        // both places.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(networkQueue.getSuperLineId());
        networkBody.setSuper_point_id(networkQueue.getSuperPointId());
        networkBody.setTimestamp(networkQueue.getLocalTime());

        try {
            ReqBody reqBody = new ReqBody();
            // Point type codes: 1 engine room, 2 optical box, 3 fiber box, 4 iron tower, 5 optical
            // connector box, 6 base station, 7 cover, 8 warn sign, 9 stake, 10 other, 11 customer,
            // 12 break point. A type outside 1..12 sends nothing and leaves the item unfinished.
            switch (pointQueue.getType()) {
                // Each case casts the device to its class, so the device object must match the
                // point type or a ClassCastException escapes to the stream's error handler.
                case 1: {
                    DeviceEngineRoomBody deviceBody = new DeviceEngineRoomBody();
                    deviceBody.setType_device(((DeviceEngineRoom) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveEngineRoom(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 1, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 2: {
                    DeviceOpticalBoxBody deviceBody = new DeviceOpticalBoxBody();
                    deviceBody.setType_device(((DeviceOpticalBox) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveOpticalBox(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 2, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 3: {
                    DeviceFiberBoxBody deviceBody = new DeviceFiberBoxBody();
                    deviceBody.setType_device(((DeviceFiberBox) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveFiberBox(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 3, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 4: {
                    DeviceIronTowerBody deviceBody = new DeviceIronTowerBody();
                    deviceBody.setType_device(((DeviceIronTower) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveIronTower(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 4, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 5: {
                    DeviceOpticalConnectorBoxBody deviceBody = new DeviceOpticalConnectorBoxBody();
                    deviceBody.setType_device(((DeviceOpticalConnectorBox) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveOpticalConnectorBox(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 5, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 6: {
                    DeviceBaseStationBody deviceBody = new DeviceBaseStationBody();
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveBaseStation(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 6, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 7: {
                    DeviceCoverBody deviceBody = new DeviceCoverBody();
                    deviceBody.setType_device(((DeviceCover) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveCover(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 7, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 8: {
                    DeviceWarnSignBody deviceBody = new DeviceWarnSignBody();
                    deviceBody.setType_device(((DeviceWarnSign) deviceQueue).getTypeDevice());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveWarnSign(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 8, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 9: {
                    DeviceStakeBody deviceBody = new DeviceStakeBody();
                    // Stakes send both the device type and the content type in one setter.
                    deviceBody.setType_device(((DeviceStake) deviceQueue).getTypeDevice(),
                            ((DeviceStake) deviceQueue).getTypeContent());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveStake(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 9, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 10: {
                    DeviceOtherBody deviceBody = new DeviceOtherBody();
                    deviceBody.setMarkerStyle(((DeviceOther) deviceQueue).getMarkerStyle());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveOther(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 10, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 11: {
                    // Customers send number, password, address and mobile in addition to the
                    // shared fields set by initReqBody.
                    CommCustomerBody deviceBody = new CommCustomerBody();
                    deviceBody.setCustomer_number(((CommCustomer) deviceQueue).getCustomerNumber());
                    deviceBody.setPassword(((CommCustomer) deviceQueue).getPassword());
                    deviceBody.setAddress(((CommCustomer) deviceQueue).getAddress());
                    deviceBody.setTel(((CommCustomer) deviceQueue).getMobile());
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveCustomer(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 11, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
                case 12: {
                    DeviceBreakPointBody deviceBody = new DeviceBreakPointBody();
                    initReqBody(reqBody, deviceBody, deviceQueue, pointBody, networkBody);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().saveBreakPoint(reqBody.buildHttpBody()).execute().body();
                    handleSaveDeviceResp(stackDevice, stack, 12, deviceQueue, pointQueue, networkQueue, resp);
                    break;
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here; it marks the item broken so the retry loop runs it
            // again.
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
            stackDevice.setBroken(true);
            stackDevice.setMsg("网络IO异常，无法提交更新到服务器");
        }
    }

    /**
     * Fills the fields shared by every device body, using the same id-0 rule for unsynced devices,
     * and attaches the point and network bodies before placing it in the request.
     */
    private void initReqBody(ReqBody<DeviceBody> reqBody, DeviceBody deviceBody, DeviceBaseInfo deviceInfo, PointBody pointBody, NetworkBody networkBody) {
        if (deviceBody != null) {
            deviceBody.setId(deviceInfo.getServerTime() == 0 ? 0 : deviceInfo.getId());
            deviceBody.setName(deviceInfo.getName());
            deviceBody.setTimestamp(deviceInfo.getLocalTime());
            deviceBody.setPoint(pointBody);
            deviceBody.setNetwork(networkBody);
            reqBody.setData(deviceBody);
        }
    }

    /**
     * @param stackDevice 壳流程
     * @param stack       压栈流程
     * @param deviceType  设备类型
     * @param device      将关联的设备描述信息
     * @param point       将关联的地图点信息
     * @param network     将关联的设备或点描述信息
     * @param resp        服务器返回的实体
     * @throws IOException
     */
    private void handleSaveDeviceResp(StackItemDevice stackDevice, CommitStack stack, int deviceType, DeviceBaseInfo device, CommPoint point, CommNetwork network, BaseResp<DeviceBody> resp) throws IOException {
        // For a null body or a non-200 code only a toast and a log are produced; the item is not
        // marked finished, so the caller retries it and then reports the item's message.
        if (resp == null) {
            Log.e(TAG, "handleSaveDeviceResp()-----> resp == null");
            ToastUtils.showToast("服务器数据异常，请稍后再试");
        } else if (resp.getCode() != 200) {
            // A 401 code signs the user out through the server manager before the toast.
            if (resp.getCode() == 401) {
                ProServerManager.getInstance(stackDevice.getContext()).singOut();
            }
            Log.e(TAG, "handleSaveDeviceResp()-----> " + resp.getMsg());
            ToastUtils.showToast(resp.getMsg());
        } else {
            /**
             * 保存设备的备注信息
             */
            if (device.hasContentDesc()) {
                // The descriptions are sent as a separate request keyed by the server device id
                // and type, always as three entries in the order desc, desc2, desc3.
                List<CommDeviceDesc> descList = new ArrayList<>();
                descList.add(new CommDeviceDesc(device.getDesc()));
                descList.add(new CommDeviceDesc(device.getDesc2()));
                descList.add(new CommDeviceDesc(device.getDesc3()));
                SaveDescListReq saveDescListReq = new SaveDescListReq();
                saveDescListReq.setId(resp.getData().getId());
                saveDescListReq.setType(deviceType);
                saveDescListReq.setDescList(descList);
                BaseResp<Void> descResp = ApiManager.getInstance().getPowerServer().saveDesc(saveDescListReq.buildHttpBody()).execute().body();
                if (descResp == null) {
                    stackDevice.setBroken(true);
                    stackDevice.setMsg("无法提交备注信息到服务器");
                    return;
                } else if (descResp.getCode() != 200) {
                    stackDevice.setBroken(true);
                    stackDevice.setMsg(descResp.getMsg());
                    return;
                } else {
                    Log.d(TAG, "saveDevice descList success");
                }
            }

            /**
             * 保存设备的照片信息
             */
            String[] imageArray = device.getImageArray();
            // Images are processed only when the device returns an array; empty entries and http
            // URLs are kept as they are, others are treated as local files and uploaded.
            if (imageArray != null) {
                //遍历照片数据提交
                List<CommDevicePicture> imageList = new ArrayList<>();
                //是否有新上传的本地照片
                boolean isNeedSync = false;
                for (String image : imageArray) {
                    // An entry starting with http is already a server URL, so it is added to the
                    // list without upload.
                    if (TextUtils.isEmpty(image) || image.startsWith("http")) {
                        //已经是上传到服务的照片文件，无需提交，跳过
                        imageList.add(new CommDevicePicture(image));
                        continue;
                    }

                    //本地照片，实施POST上传
                    String remoteImageName = uploadFileSync(image, ProServerManager.getInstance(stackDevice.getContext()).getCompanyId(), stackDevice);
                    // A broken item or an empty name stops the whole device commit before any id
                    // rewrite, so no local ids change for this attempt.
                    if (stackDevice.isBroken() || TextUtils.isEmpty(remoteImageName)) {
                        //有照片上传失败则中止本次提交
                        return;
                    }
                    //替换本地的照片数据为服务器返回的照片地址
                    device.replaceImagePath(image, remoteImageName);
                    // replaceImagePath updates the device in memory; the save at the end of this
                    // method then persists the server URL in place of the local path.
                    isNeedSync = true;
                    imageList.add(new CommDevicePicture(remoteImageName));
                }

                Log.d(TAG, "saveDevice imageArray isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(imageArray));
                // The image list is posted only when at least one file was newly uploaded; a
                // device whose images are all URLs skips this request.
                if (isNeedSync) {
                    SaveImageListReq saveImageListReq = new SaveImageListReq();
                    saveImageListReq.setId(resp.getData().getId());
                    saveImageListReq.setType(deviceType);
                    saveImageListReq.setImageList(imageList);
                    BaseResp<Void> imageResp = ApiManager.getInstance().getPowerServer().saveImage(saveImageListReq.buildHttpBody()).execute().body();
                    if (imageResp == null) {
                        stackDevice.setBroken(true);
                        stackDevice.setMsg("无法提交照片到服务器");
                        return;
                    } else if (imageResp.getCode() != 200) {
                        stackDevice.setBroken(true);
                        stackDevice.setMsg(imageResp.getMsg());
                        return;
                    } else {
                        Log.d(TAG, "saveDevice imageArray success");
                    }
                }
            }

            /**
             * 服务器返回id与本地不一致，替换本地id
             */
            //旧id
            long deviceId = device.getId();
            //服务器返回的设备id
            long deviceIdReturn = resp.getData().getId();
            // Local and server ids are captured before any move, because move changes the ids held
            // by these objects.
            long pointId = point.getId();
            long pointIdReturn = resp.getData().getPoint().getId();
            long networkId = network.getId();
            long networkIdReturn = resp.getData().getNetwork().getId();
            // Same order as for lines: an unsynced local point holding the server id is moved to a
            // fresh id and stack references follow it, then this point moves into the server id
            // and references to its old id are updated. Example: local 7, server 120 → unsynced
            // 120 goes to maxId+1, 7 becomes 120.
            if (pointId != pointIdReturn) {
                Log.d(TAG, "saveDevice server returnPointId = " + pointIdReturn + "  localPointId = " + pointId);
                CommPoint candidate = commPointDao().selectById(pointIdReturn);
                if (candidate != null && candidate.getServerTime() == 0) {
                    //把已经存在当前id的未提交到服务器地图点，移动到新的id位置
                    move(candidate);
                    //把本地连线关联此id的数据，修改
                    stack.fixPointId(pointIdReturn, candidate.getId());
                    Log.w(TAG, "saveDevice server return pointId = " + pointIdReturn + "  employ！！！！ move it --> " + candidate.getId());
                }
                //把本地地图点的id移动为服务器id
                move(point, pointIdReturn);
                //本地关联此id的数据，修改
                stack.fixPointId(pointId, pointIdReturn);
            }

            // The parent point id from the server only clears room: an unsynced local point
            // sitting on that id is moved away, and nothing is moved into it here.
            if (resp.getData().getNetwork().getSuper_point_id() != 0) {

                long superPointIdReturn = resp.getData().getNetwork().getSuper_point_id();
                CommPoint superCandidate = commPointDao().selectById(superPointIdReturn);
                if (superCandidate != null && superCandidate.getServerTime() == 0) {
                    //如果服务器返回的点位id在本地已经存在
                    //把已经存在当前id的未提交到服务器地图点，移动到新的id位置
                    move(superCandidate);
                    //把本地连线关联此id的数据，修改
                    stack.fixPointId(superPointIdReturn, superCandidate.getId());
                    Log.w(TAG, "saveDevice server return superPointId = " + superPointIdReturn + "  employ！！！！ move it --> " + superCandidate.getId());
                }
            }

            // Device ids are per table, so getDeviceById looks for a clash only in the table for
            // this device type.
            if (deviceId != deviceIdReturn) {
                Log.w(TAG, "saveDevice server return deviceId = " + deviceIdReturn + "  localDeviceId=" + deviceId);
                DeviceBaseInfo candidate = getDeviceById(deviceType, deviceIdReturn);
                if (candidate != null && candidate.getServerTime() == 0) {
                    // candidate has static type DeviceBaseInfo, so this calls move(DeviceBaseInfo)
                    // and not the CommCustomer overload, even for customers.
                    move(candidate);
                    stack.fixDeviceId(deviceIdReturn, candidate.getId());
                    Log.w(TAG, "saveDevice server return deviceId = " + deviceIdReturn + "  employ！！！！ move it --> " + candidate.getId());
                }

                //把本地设备的id移动为服务器id
                move(device, deviceIdReturn);
                //本地关联此id的数据更新为服务器id
                stack.fixDeviceId(deviceId, deviceIdReturn);
            }
            // Network rows are moved by id only; references held by other stack items are then
            // rewritten through fixNetworkId.
            if (networkId != networkIdReturn) {
                Log.w(TAG, "saveDevice server return networkId = " + networkIdReturn + "  localNetworkId=" + networkId);
                CommNetwork candidate = commNetworkDao().selectById(networkIdReturn);
                if (candidate != null && candidate.getServerTime() == 0) {
                    move(candidate);
                    stack.fixNetworkId(networkIdReturn, candidate.getId());
                    Log.w(TAG, "saveDevice server return networkId = " + networkIdReturn + "  employ！！！！ move it --> " + candidate.getId());
                }


                //把本地网络关联数据的id移动为服务器id
                move(network, networkIdReturn);
                //本地关联此id的数据更新为服务器id
                stack.fixNetworkId(networkId, networkIdReturn);
            }

            //最后无条件执行如下操作，使得本地数据与服务器保持一致
            device.setId(resp.getData().getId());
            // The server's values overwrite the local objects whether or not ids changed, and
            // local time is set equal to server time so the records read as in step.
            device.setPointId(resp.getData().getPoint_id());
            device.setServerTime(resp.getData().getTimestamp());
            device.setLocalTime(resp.getData().getTimestamp());

            point.setId(resp.getData().getPoint().getId());
            point.setServerTime(resp.getData().getPoint().getTimestamp());
            point.setLocalTime(resp.getData().getPoint().getTimestamp());

            network.setId(resp.getData().getNetwork().getId());
            network.setPointId(resp.getData().getNetwork().getPoint_id());
            network.setServerTime(resp.getData().getNetwork().getTimestamp());
            network.setLocalTime(resp.getData().getNetwork().getTimestamp());

            // Each save finds its row under the new id and updates it; a row that was never stored
            // is inserted.
            save(point);
            save(device);
            save(network);

            // Set only at the end, so any early return above leaves the item unfinished for the
            // retry loop.
            stackDevice.setFinished(true);
        }
    }

    /**
     * Local-only save of a point with its device and network, using the same thread switching as
     * commitDeviceToServer; the listener gets onProgressing and then onFinish on the main thread.
     */
    public void commitDeviceToDB(final CommPoint point, final DeviceBaseInfo device, final CommNetwork network, final OnSaveCallback listener) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        // One timestamp shared by all three records, so a single edit gives point,
                        // device and network the same local time.
                        long updateAt = System.currentTimeMillis();

                        // Local time changes only when checkUpdate finds a difference from the
                        // stored row, so saving an unchanged record keeps its old local time.
                        if (checkUpdate(point)) {
                            /**
                             * 如果数据发生变化了，就更新本地时间
                             */
                            point.setLocalTime(updateAt);
                        }

                        // The point is saved first because an insert assigns its id, which the
                        // device and network need next.
                        save(point);

                        device.setPointId(point.getId());
                        if (checkUpdate(device)) {
                            /**
                             * 如果数据发生变化了，就更新本地时间
                             */
                            device.setLocalTime(updateAt);
                        }
                        save(device);

                        // The network is tied to the point's id, which may have just been assigned
                        // by the insert above.
                        network.setPointId(point.getId());
                        if (checkUpdate(network)) {
                            /**
                             * 如果数据发生变化了，就更新本地时间
                             */
                            network.setLocalTime(updateAt);
                        }
                        save(network);
                        // This stage has no break path, so the main-thread stage always calls
                        // onFinish unless an exception ends the stream.
                        aFlow.setFlowFinished(true);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow aFlow) throws Exception {
                        if (aFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (aFlow.isFlowBreaked()) {
                            if (listener != null) {
                                //如果流程中断则提示错误
                                listener.onError(aFlow.getMsg());
                            }
                        }

                    }
                })
                .subscribe();

    }

    /**
     * Returns a server URL for one local photo: the file's MD5 is sent first and an existing URL
     * is reused; otherwise the file is uploaded as multipart. On failure it returns null and sets
     * a message on the item.
     */
    private String uploadFileSync(String imagePath, String company, StackItem flow) {

        //文件实体
        String filePathRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        // The image path is resolved relative to a fixed folder under external storage.
        File fileWillUpload = new File(filePathRoot, imagePath);
        if (!fileWillUpload.exists()) {
            flow.setBroken(false);
            flow.setMsg("照片文件丢失:" + imagePath);
            return null;
        }

        // The MD5 lets the server recognise a file it already holds, so the same photo is not
        // uploaded twice.
        String fileMd5 = AuthUtils.getFileMD5(fileWillUpload.getPath());

        try {
            //检查文件是否存在，如果存在，则无需上传文件，直接返回URL
            CheckFileReq checkReqBody = new CheckFileReq();
            checkReqBody.setMd5(fileMd5);
            // A null body from the check breaks the item; a body with an empty URL means the
            // server lacks the file and upload follows.
            FileRespBody checkData = ApiManager.getInstance().getPowerServer().checkFileSync(checkReqBody.buildHttpBody()).execute().body();
            if (checkData == null) {
                flow.setBroken(true);
                flow.setMsg("检查照片失败，无法上传照片");
                return null;
            }

            String url = checkData.getUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (IOException requestError) {
            requestError.printStackTrace();
            Logger.w(requestError, "");
            flow.setBroken(true);
            flow.setMsg("检查照片IO异常，无法上传照片");
            return null;
        }

        //服务器不存在当前文件，上传文件到服务器
        try {
            // The name is split at the last dot and only the base part is URL-encoded as UTF-8.
            // Example: "site 1.jpg" → base "site 1" → "site+1", sent as "site+1.jpg".
            String fileName = imagePath.substring(0, imagePath.lastIndexOf("."));
            String fileExt = imagePath.substring(imagePath.lastIndexOf("."));
            //文件名urlEncode
            String finalFileName = URLEncoder.encode(fileName, "utf-8");
            CommunicationSettings instance = CommunicationSettings.getInstance();
            // User id, token and file name go as text/plain parts, and the file as an
            // application/octet-stream part under the field name "file".
            RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), instance.getUserId());
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), instance.getUserToken());
            RequestBody fileNameB = RequestBody.create(MediaType.parse("text/plain"), finalFileName + fileExt);
            RequestBody requestFileB = RequestBody.create(MediaType.parse("application/octet-stream"), fileWillUpload);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", finalFileName + fileExt, requestFileB);

            // A null body breaks the item at once; an empty URL or an IOException falls through to
            // the shared failure at the end.
            FileRespBody fileUploadData = ApiManager.getInstance().getPowerServer().uploadFileSync(userid, token, fileNameB, body).execute().body();
            if (fileUploadData == null) {
                flow.setBroken(true);
                flow.setMsg("上传照片异常，无法上传照片");
                return null;
            }

            String finalUrl = fileUploadData.getUrl();
            if (!TextUtils.isEmpty(finalUrl)) {
                return finalUrl;
            }

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
        }

        // Reached when the upload returns no URL or throws; the item is marked broken.
        flow.setBroken(true);
        flow.setMsg("上传照片IO异常，无法上传照片");
        return null;
    }


    /**
     * 检测点数据是否发生变化<br/>
     *
     * @param p 一个对象，id=0时，直接返回true，该数据未持久化
     * @return true 代表地图点数据在本地发生了变化，否则没变化
     */
    public boolean checkUpdate(CommPoint p) {
        // Compares a point with its stored row; null gives false and id 0 gives true. Otherwise
        // the result depends on the point's equals against the row read by id.
        Log.d(TAG, "checkUpdate()---> CommPoint: " + JsonPrinter.printf(p));
        if (p == null) {
            return false;
        }
        if (p.getId() == 0) {
            /**
             * id为0，代表数据未持久化，不存在“local”或“server”版本之说。
             * 所以，此处返回true
             */
            return true;
        }
        // selectById may return null when no row has this id; the comparison then relies on equals
        // with null.
        CommPoint find = commPointDao().selectById(p.getId());
        boolean isEquals = p.equals(find);
        if (!isEquals) {
            Log.w(TAG, "checkUpdate()---> diff CommPoint: " + JsonPrinter.printf(p) + "  <----> " + JsonPrinter.printf(find));
        }
        return !isEquals;
    }

    /**
     * 检查网络关联数据是否发生了变化<br/>
     *
     * @param p 一个网络关联数据，当id相等，且数据相等，则认为没有变化
     * @return true 代表数据在本地发生了变化，否则没变化
     */
    public boolean checkUpdate(CommNetwork p) {
        // Same rule as for points: null is false, id 0 is true, otherwise the stored row is read
        // and compared with equals.
        Log.d(TAG, "checkUpdate()---> CommNetwork: " + JsonPrinter.printf(p));
        if (p == null) {
            return false;
        }
        if (p.getId() == 0) {
            /**
             * id为0，代表数据未持久化，不存在“local”或“server”版本之说。
             * 所以，此处返回true
             */
            return true;
        }
        CommNetwork find = commNetworkDao().selectById(p.getId());
        boolean isEquals = p.equals(find);
        if (!isEquals) {
            Log.w(TAG, "checkUpdate()---> diff CommNetwork: " + JsonPrinter.printf(p) + "  <----> " + JsonPrinter.printf(find));
        }
        return !isEquals;
    }

    /**
     * 检查设备数据是否发生了变化<br/>
     *
     * @param device 一个设备数据，当id相等，且数据相等，则认为没有变化
     * @return true 代表设备在本地发生了变化，否则没变化
     */
    public boolean checkUpdate(DeviceBaseInfo device) {
        // Same rule as for points and networks, but the stored row is read from the table matching
        // the device's runtime class.
        Log.d(TAG, "checkUpdate()---> device: " + JsonPrinter.printf(device));
        if (device == null) {
            return false;
        }
        if (device.getId() == 0) {
            /**
             * id为0，代表数据未持久化，不存在“local”或“server”版本之说。
             * 所以，此处返回true
             */
            return true;
        }

        // A device of a class not listed leaves find null, and the method returns false as if
        // nothing changed.
        DeviceBaseInfo find = null;
        if (device instanceof DeviceEngineRoom) {
            find = deviceEngineRoomDao().selectById(device.getId());
        } else if (device instanceof DeviceOpticalBox) {
            find = deviceOpticalBoxDao().selectById(device.getId());
        } else if (device instanceof DeviceFiberBox) {
            find = deviceFiberBoxDao().selectById(device.getId());
        } else if (device instanceof DeviceIronTower) {
            find = deviceIronTowerDao().selectById(device.getId());
        } else if (device instanceof DeviceOpticalConnectorBox) {
            find = deviceOpticalConnectorBoxDao().selectById(device.getId());
        } else if (device instanceof DeviceBaseStation) {
            find = deviceBaseStationDao().selectById(device.getId());
        } else if (device instanceof DeviceBreakPoint) {
            find = deviceBreakPointDao().selectById(device.getId());
        } else if (device instanceof DeviceCover) {
            find = deviceCoverDao().selectById(device.getId());
        } else if (device instanceof DeviceWarnSign) {
            find = deviceWarnSignDao().selectById(device.getId());
        } else if (device instanceof DeviceStake) {
            find = deviceStakeDao().selectById(device.getId());
        } else if (device instanceof DeviceOther) {
            find = deviceOtherDao().selectById(device.getId());
        } else if (device instanceof CommCustomer) {
            find = commCustomerDao().selectById(device.getId());
        }

        // Unlike points and networks, a device whose row is missing counts as unchanged.
        if (find == null) {
            Log.w(TAG, "checkUpdate()---> device not find other.");
            return false;
        }

        boolean isEquals = device.equals(find);
        if (!isEquals) {
            Log.w(TAG, "checkUpdate()---> diff device: " + JsonPrinter.printf(device) + "  <----> " + JsonPrinter.printf(find));
        }

        return !isEquals;
    }

    /**
     * Returns the first record awaiting upload, checking eleven tables in fixed order: engine
     * room, optical box, fiber box, iron tower, optical connector box, base station, cover, warn
     * sign, stake, other, customer. Break points are not among them. Null when every table returns
     * nothing.
     */
    public Object pickOneWaitUpload() {
        // Cloud mode switches every table to its ByCloud query; the mode is read once so all
        // tables use the same variant.
        boolean isCloudMode = CommunicationSettings.getInstance().isCloudMode();
        Object pickupData = null;
        if (isCloudMode) {
            pickupData = deviceEngineRoomDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceEngineRoomDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceOpticalBoxDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceOpticalBoxDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceFiberBoxDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceFiberBoxDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceIronTowerDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceIronTowerDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceOpticalConnectorBoxDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceOpticalConnectorBoxDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceBaseStationDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceBaseStationDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceCoverDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceCoverDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceWarnSignDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceWarnSignDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceStakeDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceStakeDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = deviceOtherDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = deviceOtherDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        if (isCloudMode) {
            pickupData = commCustomerDao().pickOneWaitUploadByCloud();
        } else {
            pickupData = commCustomerDao().pickOneWaitUpload();
        }
        if (pickupData != null) {
            return pickupData;
        }

        return null;
    }

    /**
     * Returns the device row that sits on a point, using the point type to pick the table; null
     * for a null point, id 0, an unknown type or no matching row.
     */
    public Object getPointEntity(CommPoint point) {
        Object result = null;
        if (point == null || point.getId() == 0) {
            return null;
        }
        // Cases are listed out of numeric order but map codes to the same tables as every other
        // switch in this class.
        switch (point.getType()) {
            case 1:
                result = deviceEngineRoomDao().selectByPointId(point.getId());
                break;
            case 2:
                result = deviceOpticalBoxDao().selectByPointId(point.getId());
                break;
            case 3:
                result = deviceFiberBoxDao().selectByPointId(point.getId());
                break;
            case 6:
                result = deviceBaseStationDao().selectByPointId(point.getId());
                break;
            case 4:
                result = deviceIronTowerDao().selectByPointId(point.getId());
                break;
            case 9:
                result = deviceStakeDao().selectByPointId(point.getId());
                break;
            case 5:
                result = deviceOpticalConnectorBoxDao().selectByPointId(point.getId());
                break;
            case 8:
                result = deviceWarnSignDao().selectByPointId(point.getId());
                break;
            case 10:
                result = deviceOtherDao().selectByPointId(point.getId());
                break;
            case 11:
                result = commCustomerDao().selectByPointId(point.getId());
                break;
            case 7:
                result = deviceCoverDao().selectByPointId(point.getId());
                break;
            case 12:
                result = deviceBreakPointDao().selectByPointId(point.getId());
                break;
        }
        return result;
    }

    /**
     * Latest timestamp among devices of one type on a line, as the DAO reports it; an unknown type
     * returns 0.
     */
    public long getNewestTimestampByLineId(int pointType, long lineId) {
        long result = 0;
        switch (pointType) {
            case 1:
                result = deviceEngineRoomDao().getNewestTimestampByLineId(lineId);
                break;
            case 2:
                result = deviceOpticalBoxDao().getNewestTimestampByLineId(lineId);
                break;
            case 3:
                result = deviceFiberBoxDao().getNewestTimestampByLineId(lineId);
                break;
            case 6:
                result = deviceBaseStationDao().getNewestTimestampByLineId(lineId);
                break;
            case 4:
                result = deviceIronTowerDao().getNewestTimestampByLineId(lineId);
                break;
            case 9:
                result = deviceStakeDao().getNewestTimestampByLineId(lineId);
                break;
            case 5:
                result = deviceOpticalConnectorBoxDao().getNewestTimestampByLineId(lineId);
                break;
            case 8:
                result = deviceWarnSignDao().getNewestTimestampByLineId(lineId);
                break;
            case 10:
                result = deviceOtherDao().getNewestTimestampByLineId(lineId);
                break;
            case 11:
                result = commCustomerDao().getNewestTimestampByLineId(lineId);
                break;
            case 7:
                result = deviceCoverDao().getNewestTimestampByLineId(lineId);
                break;
            case 12:
                result = deviceBreakPointDao().getNewestTimestampByLineId(lineId);
                break;
        }
        return result;
    }

    /**
     * Looks up a device by id in the table chosen by type; used by handleSaveDeviceResp to find a
     * row already holding a server id. Unknown types return null.
     */
    public DeviceBaseInfo getDeviceById(int pointType, long deviceId) {
        DeviceBaseInfo result = null;
        switch (pointType) {
            case 1:
                result = deviceEngineRoomDao().selectById(deviceId);
                break;
            case 2:
                result = deviceOpticalBoxDao().selectById(deviceId);
                break;
            case 3:
                result = deviceFiberBoxDao().selectById(deviceId);
                break;
            case 6:
                result = deviceBaseStationDao().selectById(deviceId);
                break;
            case 4:
                result = deviceIronTowerDao().selectById(deviceId);
                break;
            case 9:
                result = deviceStakeDao().selectById(deviceId);
                break;
            case 5:
                result = deviceOpticalConnectorBoxDao().selectById(deviceId);
                break;
            case 8:
                result = deviceWarnSignDao().selectById(deviceId);
                break;
            case 10:
                result = deviceOtherDao().selectById(deviceId);
                break;
            case 11:
                result = commCustomerDao().selectById(deviceId);
                break;
            case 7:
                result = deviceCoverDao().selectById(deviceId);
                break;
            case 12:
                result = deviceBreakPointDao().selectById(deviceId);
                break;
        }
        return result;
    }

    /**
     * Searches by name in six tables, engine room, optical box, fiber box, iron tower, optical
     * connector box, then base station, and returns the first match; other device tables are not
     * searched. Empty or null names return null.
     */
    public DeviceBaseInfo getDeviceByName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        DeviceBaseInfo result = null;
        result = deviceEngineRoomDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        result = deviceOpticalBoxDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        result = deviceFiberBoxDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        result = deviceIronTowerDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        result = deviceOpticalConnectorBoxDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        result = deviceBaseStationDao().selectByName(deviceName);
        if (result != null) {
            return result;
        }
        return result;
    }

    /**
     * Upsert: when hasKey finds no row for the id the line is inserted and the new row id is
     * written back to the object; otherwise the row is updated.
     */
    public synchronized void save(CommLine p) {
        if (p == null) {
            return;
        }
        if (commLineDao().hasKey(p.getId()) < 1) {
            p.setId(commLineDao().insert(p));
        } else {
            commLineDao().update(p);
        }
    }

    public synchronized void save(CommNetwork p) {
        if (p == null) {
            return;
        }

        if (commNetworkDao().hasKey(p.getId()) < 1) {
            p.setId(commNetworkDao().insert(p));
        } else {
            commNetworkDao().update(p);
        }
    }

    /**
     * Keeps at most one network row for the point: the first existing row is reused with its id,
     * all rows for the point are deleted, then the reused or new row is written back through save.
     */
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {
        List<CommNetwork> networkList = commNetworkDao().selectByPointId(pointId);
        // Deleting before saving makes hasKey find nothing, so save inserts even the reused row,
        // keeping its earlier id when that id is not 0.
        commNetworkDao().deleteByPointId(pointId);
        CommNetwork findNetwork = null;
        try {
            // An empty list makes get(0) throw IndexOutOfBoundsException, which is caught so that
            // a new network is created below.
            findNetwork = networkList.get(0);
        } catch (Exception error) {
            error.printStackTrace();
            Logger.w(error, "");
        }
        if (findNetwork == null) {
            findNetwork = new CommNetwork();
        }
        findNetwork.setLineId(lineId);
        findNetwork.setPointId(pointId);
        findNetwork.setSuperLineId(superLineId);
        findNetwork.setSuperPointId(superPointId);
        findNetwork.setLocalTime(System.currentTimeMillis());

        // Local time is set to now so the link is seen as locally changed.
        save(findNetwork);
    }

    /**
     * Same upsert rule as the other save methods; a fresh point with id 0 is inserted and gets its
     * row id.
     */
    public synchronized void save(CommPoint p) {
        if (p == null) {
            return;
        }
        if (commPointDao().hasKey(p.getId()) < 1) {
            p.getId();
            p.setId(commPointDao().insert(p));
        } else {
            commPointDao().update(p);
        }
    }

    /**
     * Upsert for any device: the runtime class chooses the DAO and cast; a class not listed is
     * neither inserted nor updated.
     */
    public synchronized void save(DeviceBaseInfo device) {
        if (device == null) {
            return;
        }
        if (device instanceof DeviceEngineRoom) {
            DeviceEngineRoomDao dao = deviceEngineRoomDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceEngineRoom) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceEngineRoom) device);
            }

        } else if (device instanceof DeviceOpticalBox) {
            DeviceOpticalBoxDao dao = deviceOpticalBoxDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceOpticalBox) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceOpticalBox) device);
            }

        } else if (device instanceof DeviceFiberBox) {
            DeviceFiberBoxDao dao = deviceFiberBoxDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceFiberBox) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceFiberBox) device);
            }

        } else if (device instanceof DeviceIronTower) {
            DeviceIronTowerDao dao = deviceIronTowerDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceIronTower) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceIronTower) device);
            }

        } else if (device instanceof DeviceOpticalConnectorBox) {
            DeviceOpticalConnectorBoxDao dao = deviceOpticalConnectorBoxDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceOpticalConnectorBox) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceOpticalConnectorBox) device);
            }

        } else if (device instanceof DeviceBaseStation) {
            DeviceBaseStationDao dao = deviceBaseStationDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceBaseStation) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceBaseStation) device);
            }

        } else if (device instanceof DeviceBreakPoint) {
            DeviceBreakPointDao dao = deviceBreakPointDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceBreakPoint) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceBreakPoint) device);
            }

        } else if (device instanceof DeviceCover) {
            DeviceCoverDao dao = deviceCoverDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceCover) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceCover) device);
            }

        } else if (device instanceof DeviceWarnSign) {
            DeviceWarnSignDao dao = deviceWarnSignDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceWarnSign) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceWarnSign) device);
            }

        } else if (device instanceof DeviceStake) {
            DeviceStakeDao dao = deviceStakeDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceStake) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceStake) device);
            }

        } else if (device instanceof DeviceOther) {
            DeviceOtherDao dao = deviceOtherDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((DeviceOther) device));
            } else {
                //编辑已有的设备
                dao.update((DeviceOther) device);
            }

        } else if (device instanceof CommCustomer) {
            CommCustomerDao dao = commCustomerDao();
            if (dao.hasKey(device.getId()) < 1) {
                device.setId(dao.insert((CommCustomer) device));
            } else {
                //编辑已有的设备
                dao.update((CommCustomer) device);
            }

        }
    }

    /**
     * Separate overload for customers; a CommCustomer passed with static type DeviceBaseInfo goes
     * through the generic save instead, with the same result.
     */
    public synchronized void save(CommCustomer p) {
        if (p == null) {
            return;
        }
        if (commCustomerDao().hasKey(p.getId()) < 1) {
            p.setId(commCustomerDao().insert(p));
        } else {
            //编辑已有用户信息
            commCustomerDao().update(p);
        }
    }

    public CommCustomer getCustomerById(long id) {
        return commCustomerDao().selectById(id);
    }

    public CommPoint getPointById(long id) {
        return commPointDao().selectById(id);
    }

    public List<CommPoint> getPoints() {
        return commPointDao().selectAll();
    }

    public List<CommPoint> getPointsVisible() {
        return commPointDao().selectAllVisible();
    }

    public CommLine getLineByNumber(String lineNumber) {
        return commLineDao().selectByNumber(lineNumber);
    }

    /**
     * Returns a single network row for the point; points with several rows get only the one the
     * DAO query picks.
     */
    public CommNetwork getNetworkByPointIdLimit(long pointId) {
        return commNetworkDao().selectByPointIdLimit(pointId);
    }

    /**
     * Removes only the point row; device and network rows that refer to it stay.
     */
    protected synchronized void delete(CommPoint point) {
        commPointDao().deleteById(point.getId());
    }

    /**
     * Removes the device's point, every network row on that point, and the device row from the
     * table matching its runtime class.
     */
    public synchronized void delete(DeviceBaseInfo device) {
        commPointDao().deleteById(device.getPointId());

        commNetworkDao().deleteByPointId(device.getPointId());

        if (device instanceof DeviceEngineRoom) {
            deviceEngineRoomDao().deleteById(device.getId());
        } else if (device instanceof DeviceOpticalBox) {
            deviceOpticalBoxDao().deleteById(device.getId());
        } else if (device instanceof DeviceFiberBox) {
            deviceFiberBoxDao().deleteById(device.getId());
        } else if (device instanceof DeviceIronTower) {
            deviceIronTowerDao().deleteById(device.getId());
        } else if (device instanceof DeviceOpticalConnectorBox) {
            deviceOpticalConnectorBoxDao().deleteById(device.getId());
        } else if (device instanceof DeviceBaseStation) {
            deviceBaseStationDao().deleteById(device.getId());
        } else if (device instanceof DeviceBreakPoint) {
            deviceBreakPointDao().deleteById(device.getId());
        } else if (device instanceof DeviceCover) {
            deviceCoverDao().deleteById(device.getId());
        } else if (device instanceof DeviceWarnSign) {
            deviceWarnSignDao().deleteById(device.getId());
        } else if (device instanceof DeviceStake) {
            deviceStakeDao().deleteById(device.getId());
        } else if (device instanceof DeviceOther) {
            deviceOtherDao().deleteById(device.getId());
        } else if (device instanceof CommCustomer) {
            commCustomerDao().deleteById(device.getId());
        }
    }

    /**
     * Looks up a point id by device type and name; null devices and unknown types return 0.
     */
    public synchronized long getPointId(SuperDeviceInfo device) {
        if (device == null) {
            Log.d(TAG, "getPointId device == null");
            return 0;
        }

        int type = device.getDeviceType();
        String name = device.getDeviceName();

        if (type == 1) {
            return deviceEngineRoomDao().getPointIdByName(name);
        } else if (type == 2) {
            return deviceOpticalBoxDao().getPointIdByName(name);
        } else if (type == 3) {
            return deviceFiberBoxDao().getPointIdByName(name);
        } else if (type == 4) {
            return deviceIronTowerDao().getPointIdByName(name);
        } else if (type == 5) {
            return deviceOpticalConnectorBoxDao().getPointIdByName(name);
        } else if (type == 6) {
            return deviceBaseStationDao().getPointIdByName(name);
        } else if (type == 12) {
            return deviceBreakPointDao().getPointIdByName(name);
        } else if (type == 7) {
            return deviceCoverDao().getPointIdByName(name);
        } else if (type == 8) {
            return deviceWarnSignDao().getPointIdByName(name);
        } else if (type == 9) {
            return deviceStakeDao().getPointIdByName(name);
        } else if (type == 10) {
            return deviceOtherDao().getPointIdByName(name);
        } else if (type == 11) {
            return commCustomerDao().getPointIdByName(name);
        }

        return 0;
    }

    /**
     * Deletes a line and everything on it: for each network row on the line, the device on its
     * point (with that point and its networks) is removed, then the network row, and finally the
     * line itself.
     */
    public synchronized void deleteLineWithAll(CommLine line) {
        List<CommNetwork> list = getInstance(context).commNetworkDao().selectByLineId(line.getId());

        for (CommNetwork network : list) {
            CommPoint point = getInstance(context).commPointDao().selectById(network.getPointId());

            // When no device exists for a point, the point row stays; only its network row is
            // removed below.
            switch (point.getType()) {
                case 1:
                    DeviceEngineRoom engineRoom = deviceEngineRoomDao().selectByPointId(point.getId());
                    if (engineRoom != null)
                        getInstance(context).delete(engineRoom);
                    break;
                case 2:
                    DeviceOpticalBox opticalBox = deviceOpticalBoxDao().selectByPointId(point.getId());
                    if (opticalBox != null)
                        getInstance(context).delete(opticalBox);
                    break;
                case 3:
                    DeviceFiberBox fiberBox = deviceFiberBoxDao().selectByPointId(point.getId());
                    if (fiberBox != null)
                        getInstance(context).delete(fiberBox);
                    break;
                case 4:
                    DeviceIronTower ironTower = deviceIronTowerDao().selectByPointId(point.getId());
                    if (ironTower != null)
                        getInstance(context).delete(ironTower);
                    break;
                case 5:
                    DeviceOpticalConnectorBox opticalConnectorBox = deviceOpticalConnectorBoxDao().selectByPointId(point.getId());
                    if (opticalConnectorBox != null)
                        getInstance(context).delete(opticalConnectorBox);
                    break;
                case 6:
                    DeviceBaseStation baseStation = deviceBaseStationDao().selectByPointId(point.getId());
                    if (baseStation != null)
                        getInstance(context).delete(baseStation);
                    break;
                case 7:
                    DeviceCover cover = deviceCoverDao().selectByPointId(point.getId());
                    if (cover != null)
                        getInstance(context).delete(cover);
                    break;
                case 8:
                    DeviceWarnSign warnSign = deviceWarnSignDao().selectByPointId(point.getId());
                    if (warnSign != null)
                        getInstance(context).delete(warnSign);
                    break;
                case 9:
                    DeviceStake deviceStake = deviceStakeDao().selectByPointId(point.getId());
                    if (deviceStake != null)
                        getInstance(context).delete(deviceStake);
                    break;
                case 10:
                    DeviceOther other = deviceOtherDao().selectByPointId(point.getId());
                    if (other != null)
                        getInstance(context).delete(other);
                    break;
                case 11:
                    CommCustomer customer = commCustomerDao().selectByPointId(point.getId());
                    if (customer != null)
                        getInstance(context).delete(customer);
                    break;
                case 12:
                    DeviceBreakPoint breakPoint = deviceBreakPointDao().selectByPointId(point.getId());
                    if (breakPoint != null)
                        getInstance(context).delete(breakPoint);
                    break;
            }

            // Also removes this row by id, which delete(device) may already have removed through
            // the point id.
            getInstance(context).commNetworkDao().deleteById(network.getId());
        }
        // The line row is removed last, after all network rows that named it.
        getInstance(context).commLineDao().deleteById(line.getId());
    }

    /**
     * A target id of 0 means "any free id": the move picks maxId+1, which is how clashing unsynced
     * records are cleared away.
     */
    public synchronized void move(CommPoint p) {
        if (p == null) {
            return;
        }
        move(p, 0);
    }

    public synchronized void move(CommLine my) {
        if (my == null) {
            return;
        }
        move(my, 0);
    }

    /**
     * Only logs; no customer row changes. Callers holding a DeviceBaseInfo reference reach
     * move(DeviceBaseInfo) instead.
     */
    public synchronized void move(CommCustomer my) {
        Log.d(TAG, "move customer todo");
    }

    /**
     * Renumbers a line and every network row that names it as line or super line. Id 0 and null
     * are ignored.
     */
    public synchronized void move(CommLine moveItem, long dst) {
        if (moveItem == null || moveItem.getId() == 0) {
            Log.d(TAG, "move moveItem == null || moveItem.getId() == 0 ");
            return;
        }
        CommLineDao dao = commLineDao();
        long src = moveItem.getId();
        // Example: highest line id 41 gives target 42, which no row uses yet.
        if (dst == 0) {
            //自动获取新unique id
            dst = dao.maxId() + 1;
        }

        // When no row had the old id, the object and network rows are left untouched.
        int updateIdRows = dao.updateId(src, dst);
        Log.d(TAG, "move updateId oldId = " + src + " dstId = " + dst + " rows = " + updateIdRows);

        if (updateIdRows < 1) {
            //未更新任何行
            return;
        }

        //重置对象的id
        moveItem.setId(dst);

        CommNetworkDao networkDao = commNetworkDao();
        // Both line references in network rows move from the old id to the new, so links are not
        // left pointing at an id that no longer exists.
        int updateLineIdRows = networkDao.updateAllLineId(src, moveItem.getId());
        int updateSuperLineIdRows = networkDao.updateAllSuperLineId(src, moveItem.getId());
        Log.d(TAG, "move update CommNetwork updateLineIdRows = " + updateLineIdRows + " updateSuperLineIdRows = " + updateSuperLineIdRows);

        Log.d(TAG, "move CommLine end ");
    }

    /**
     * @param p   一个脏点
     * @param dst 一个ID
     */
    public synchronized void move(CommPoint p, long dst) {
        // Renumbers a point and every reference to it in its device table and in network rows,
        // both point id and super point id. Example with target 0 and max id 41: point 7 becomes
        // 42.
        if (p == null || p.getId() == 0) {
            return;
        }
        long src = p.getId();
        // The target comes from this table's own max, so it is free at the moment of the call.
        if (dst == 0) {
            //自动获取新unique id
            dst = commPointDao().maxId() + 1;
        }

        int updateIdRows = 0;
        try {
            updateIdRows = commPointDao().updateId(src, dst);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }

        if (updateIdRows < 1) {
            //未更新任何行
            return;
        }

        //重置对象的id
        p.setId(dst);
        // Only the table for this point's type is updated, because a point carries one device of
        // its own type.
        switch (p.getType()) {
            case 1:
                deviceEngineRoomDao().updatePointId(src, p.getId());
                break;
            case 2:
                deviceOpticalBoxDao().updatePointId(src, p.getId());
                break;
            case 3:
                deviceFiberBoxDao().updatePointId(src, p.getId());
                break;
            case 6:
                deviceBaseStationDao().updatePointId(src, p.getId());
                break;
            case 4:
                deviceIronTowerDao().updatePointId(src, p.getId());
                break;
            case 9:
                deviceStakeDao().updatePointId(src, p.getId());
                break;
            case 5:
                deviceOpticalConnectorBoxDao().updatePointId(src, p.getId());
                break;
            case 8:
                deviceWarnSignDao().updatePointId(src, p.getId());
                break;
            case 10:
                deviceOtherDao().updatePointId(src, p.getId());
                break;
            case 11:
                commCustomerDao().updatePointId(src, p.getId());
                break;
            case 7:
                deviceCoverDao().updatePointId(src, p.getId());
                break;
            case 12:
                deviceBreakPointDao().updatePointId(src, p.getId());
                break;
        }

        // Network rows that name the point as child or as parent are both rewritten.
        commNetworkDao().updateAllPointId(src, p.getId());

        // Any row still under the old id is removed, so the old id is free for the next record
        // moved into it.
        commNetworkDao().updateAllSuperPointId(src, p.getId());

        //最后删除本地旧数据
        commPointDao().deleteById(src);
    }

    public synchronized void move(CommNetwork p) {
        if (p == null) {
            return;
        }
        move(p, 0);
    }

    /**
     * Renumbers a network row only; callers rewrite stack references with fixNetworkId. An update
     * failure is caught and leaves the object's id as it was.
     */
    public synchronized void move(CommNetwork p, long dst) {
        if (p == null || p.getId() == 0) {
            return;
        }
        long src = p.getId();
        if (dst == 0) {
            //自动获取新unique id
            dst = commNetworkDao().maxId() + 1;
        }

        int updateIdRows = 0;
        try {
            updateIdRows = commNetworkDao().updateId(src, dst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (updateIdRows < 1) {
            //未更新任何行
            return;
        }

        //重置对象的id
        p.setId(dst);
    }

    /**
     * Moves a device out of its id to maxId+1 of its own table.
     */
    public synchronized void move(DeviceBaseInfo p) {
        if (p == null) {
            return;
        }
        move(p, 0);
    }

    /**
     * Renumbers a device within the table for its runtime class; references from other tables are
     * not changed here. Id 0, null and unknown classes do nothing.
     */
    public synchronized void move(DeviceBaseInfo p, long dst) {
        if (p == null || p.getId() == 0) {
            return;
        }
        int updateIdRows = 0;
        // Each branch repeats the same steps: pick the target, update the id, return when no row
        // changed, then set the new id on the object.
        if (p instanceof DeviceEngineRoom) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceEngineRoomDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceEngineRoomDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceOpticalBox) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceOpticalBoxDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceOpticalBoxDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceFiberBox) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceFiberBoxDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceFiberBoxDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceIronTower) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceIronTowerDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceIronTowerDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceOpticalConnectorBox) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceOpticalConnectorBoxDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceOpticalConnectorBoxDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceBaseStation) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceBaseStationDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceBaseStationDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceBreakPoint) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceBreakPointDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceBreakPointDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceCover) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceCoverDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceCoverDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceWarnSign) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceWarnSignDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceWarnSignDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceStake) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceStakeDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceStakeDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof DeviceOther) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = deviceOtherDao().maxId() + 1;
            }
            try {
                updateIdRows = deviceOtherDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);

        } else if (p instanceof CommCustomer) {
            long src = p.getId();
            if (dst == 0) {
                //自动获取新unique id
                dst = commCustomerDao().maxId() + 1;
            }
            try {
                updateIdRows = commCustomerDao().updateId(src, dst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (updateIdRows < 1) {
                //未更新任何行
                return;
            }

            //重置对象的id
            p.setId(dst);
        }
    }

    /**
     * Resolves duplicate line numbers reported by the DAO: blank numbers become the current
     * millisecond time, lines whose local time is not newer than both server and cloud time keep
     * their number, and the rest get a random suffix.
     */
    public void replaceRepeatNumber() {
        List<CommLine> list = commLineDao().selectByRepeatNumber();
        List<String> number = new ArrayList<>();
        if (list != null && list.size() > 0) {
            try {
                Random random = new Random();
                for (CommLine line : list) {
                    // A number made only of spaces counts as blank and is replaced by the current
                    // time in milliseconds.
                    if (TextUtils.isEmpty(line.getNumber().trim())) {
                        line.setNumber(String.valueOf(System.currentTimeMillis()));
                        commLineDao().update(line);
                        continue;
                    }
                    // Lines not edited since the last server and cloud sync keep their number, so
                    // numbers already known to the server are not changed.
                    if (line.getLocalTime() <= line.getServerTime() && line.getLocalTime() <= line.getCloudTime()) {
                        number.add(line.getNumber());
                        continue;
                    }

                    // Appends a random value from 0 to 9999 and repeats until hasNumber finds no
                    // line using it. Example: "L12" with 3471 gives "L123471".
                    while (true) {
                        String updateNumber = line.getNumber() + random.nextInt(10000);
                        int rows = commLineDao().hasNumber(updateNumber);
                        if (rows < 1) {
                            line.setNumber(updateNumber);
                            break;
                        }
                    }
                    commLineDao().update(line);
                }
            } catch (Exception e) {

            }
        } else {
            Log.d(TAG, "--未找到同编号数据--");
        }
    }

    /**
     * Room lifecycle callback registered in getInstance; each override only calls the base method,
     * and the handler is stored for use from these callbacks.
     */
    public static class LocalRoomDatabaseLifecycle extends RoomDatabase.Callback {

        private MainHandler handler;

        /**
         * Receives the main-thread handler created in getInstance.
         */
        public LocalRoomDatabaseLifecycle(MainHandler aHandler) {
            this.handler = aHandler;
        }

        /**
         * Called when the database is created for the first time.
         * This is called after the tables are created.
         *
         * @param db The database.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }

        /**
         * Called when the database has been opened.
         *
         * @param db The database.
         */
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }

        /**
         * Called when the database has been successfully rebuild.当数据库被成功重新创建了
         *
         * @param db The database.
         */
        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
        }
    }

    /**
     * RoomDatabase使用主线程异步控制器
     */
    public static class MainHandler extends Handler {

        /**
         * Message codes run 1, 2, 3 for create, open and the third event, each one more than the
         * previous.
         */
        public final static int MSG_DATABASE_ON_CREATE = 1;
        public final static int MSG_DATABASE_ON_OPEN = MSG_DATABASE_ON_CREATE + 1;
        public final static int MSG_DATABASE_ON_DOWN = MSG_DATABASE_ON_OPEN + 1;

        /**
         * Bound to the looper passed in; getInstance passes the main looper, so messages are
         * handled on the main thread.
         */
        public MainHandler(Looper aLooper) {
            super(aLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DATABASE_ON_CREATE:
                    break;
                case MSG_DATABASE_ON_OPEN:
                    break;
                case MSG_DATABASE_ON_DOWN:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 连线数据相关DAO
     *
     * @return DAO
     */
    public abstract CommLineDao commLineDao();

    /**
     * 网络关联数据关联DAO
     *
     * @return DAO
     */
    public abstract CommNetworkDao commNetworkDao();

    /**
     * 点数据相关DAO
     *
     * @return DAO
     */
    public abstract CommPointDao commPointDao();

    /**
     * 机房数据相关DAO
     *
     * @return DAO
     */
    public abstract DeviceEngineRoomDao deviceEngineRoomDao();

    /**
     * 基站数据相关DAO
     *
     * @return DAO
     */
    public abstract DeviceBaseStationDao deviceBaseStationDao();

    /**
     * 断点图标数据相关DAO
     *
     * @return DAO
     */
    public abstract DeviceBreakPointDao deviceBreakPointDao();

    /**
     * 光纤盒相关DAO
     *
     * @return DAO
     */
    public abstract DeviceFiberBoxDao deviceFiberBoxDao();

    /**
     * 光交箱相关DAO
     *
     * @return DAO
     */
    public abstract DeviceOpticalBoxDao deviceOpticalBoxDao();

    /**
     * 铁塔相关DAO
     *
     * @return DAO
     */
    public abstract DeviceIronTowerDao deviceIronTowerDao();

    /**
     * 光接头盒相关DAO
     *
     * @return DAO
     */
    public abstract DeviceOpticalConnectorBoxDao deviceOpticalConnectorBoxDao();

    /**
     * 井盖相关DAO
     *
     * @return DAO
     */
    public abstract DeviceCoverDao deviceCoverDao();

    /**
     * 告示牌相关DAO
     *
     * @return DAO
     */
    public abstract DeviceWarnSignDao deviceWarnSignDao();

    /**
     * 标桩相关DAO
     *
     * @return DAO
     */
    public abstract DeviceStakeDao deviceStakeDao();

    /**
     * 其他设备相关DAO
     *
     * @return DAO
     */
    public abstract DeviceOtherDao deviceOtherDao();

    /**
     * 用户相关DAO
     *
     * @return DAO
     */
    public abstract CommCustomerDao commCustomerDao();

    /**
     * 异步任务回调
     */
    public interface OnSaveCallback {
        /**
         * Called on the main thread before the save work starts.
         */
        void onProgressing();

        /**
         * Called on the main thread with a text message when the flow breaks, sign-in is missing
         * or an exception ends the stream.
         */
        void onError(String msg);

        /**
         * Called on the main thread only when every step finished.
         */
        void onFinish();
    }

}
