/*
 * Holds the gas survey records (points, networks, lines and normal-point devices) in a Room
 * database singleton and uploads unsynced records to a server. commitDeviceToDB only saves a
 * point, its device and its network locally, and bumps their local timestamps when their content
 * changed. commitDeviceToServer fills a CommitStack with the device, its unsynced ancestor points
 * and its lines, then drains the stack on an IO thread with up to three attempts per item. It
 * reports back through OnSaveCallback on the main thread. When the server answers with ids that
 * differ from the local ones, the move methods renumber rows, and any unsynced row already holding
 * a server id is first pushed to max id + 1. getInstance must run before the commit paths, because
 * it sets the static context and handler they read.
 */
package com.lib.gas.model;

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
import com.lib.gas.CommitStack;
import com.lib.gas.ProServerManager;
import com.lib.gas.RxjavaCommitFlow;
import com.lib.gas.StackItem;
import com.lib.gas.StackItemDevice;
import com.lib.gas.StackItemLine;
import com.lib.gas.beans.SuperDeviceInfo;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasDeviceDesc;
import com.lib.gas.model.beans.GasDevicePicture;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.model.dao.DeviceNormalPointDao;
import com.lib.gas.model.dao.GasLineDao;
import com.lib.gas.model.dao.GasNetworkDao;
import com.lib.gas.model.dao.GasPointDao;
import com.lib.gas.net.ApiManager;
import com.lib.gas.net.body.DeviceBody;
import com.lib.gas.net.body.LineBody;
import com.lib.gas.net.body.NetworkBody;
import com.lib.gas.net.body.PointBody;
import com.lib.gas.net.req.CheckFileReq;
import com.lib.gas.net.req.ReqBody;
import com.lib.gas.net.req.SaveDescListReq;
import com.lib.gas.net.req.SaveImageListReq;
import com.lib.gas.net.req.SaveLineReq;
import com.lib.gas.net.resp.BaseResp;
import com.lib.gas.net.resp.FileRespBody;
import com.lib.gas.utils.AuthUtils;
import com.lib.gas.utils.JsonPrinter;
import com.lib.map.utils.ModuleSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Room generates the concrete subclass, including the four abstract DAO getters, when
 * databaseBuilder is called in getInstance.
 */
public abstract class ModuleDataSource extends RoomDatabase {

    /**
     * Log tag; it takes the simple class name, so it stays correct if the class is renamed.
     */
    private static final String TAG = ModuleDataSource.class.getSimpleName();

    /**
     * Process-wide instance: getInstance creates it lazily, and reload clears it.
     */
    private static ModuleDataSource sInstance;
    /**
     * Main-looper handler. It is created together with the first instance and passed to the
     * lifecycle callback.
     */
    private static MainHandler handler;
    /**
     * Application context stored by getInstance. The commit paths and deleteLineWithAll use it, so
     * it is null until getInstance has run once.
     */
    private static Context context;

    /**
     * SQLite file name that Room opens in the app's database directory.
     */
    public static final String DATABASE_NAME = "gas.db";

    /**
     * Closes the open database and clears the singleton, so the next getInstance call builds a
     * fresh Room instance over the same file. Callers holding the old reference keep a closed
     * database.
     */
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    /**
     * Class-level synchronization ensures that only the first caller builds the database. The
     * context argument of later calls is ignored, including for the handler's looper and the
     * stored context.
     */
    public static synchronized ModuleDataSource getInstance(Context context) {
        if (sInstance == null) {
            // The handler is bound to the main looper of the context passed on that first call.
            handler = new MainHandler(context.getMainLooper());
            ModuleDataSource.context = context.getApplicationContext();
            // Main-thread queries are allowed, so the synchronous DAO helpers can also be called
            // from the UI thread. Versions with no registered migration path are rebuilt
            // destructively, dropping their data, while version 1 to 2 uses MIGRATION_1_2 and
            // keeps rows.
            sInstance = Room.databaseBuilder(ModuleDataSource.context.getApplicationContext(), ModuleDataSource.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new LocalRoomDatabaseLifecycle(handler))
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        // Every call after the first returns the same object until reload clears it.
        return sInstance;
    }

    /**
     * Opening a readable database forces Room to create or migrate the file now, instead of on the
     * first query. It relies on sInstance already being set by getInstance.
     */
    public void initDatabase() {
        sInstance.getOpenHelper().getReadableDatabase();
    }

    /**
     * Upgrades schema version 1 to 2 by adding three columns to t_normal_point. The placeholder
     * strings are filled in with replace before each execSQL.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // type_burial_depth is added as nullable TEXT, so existing rows get NULL.
            database.execSQL(("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_BURIAL_DEPTH}`   TEXT")
                    .replace("${TABLE_NAME}", "t_normal_point")
                    .replace("${COLUMN_TYPE_BURIAL_DEPTH}", "type_burial_depth"));
            // type_electric_current is added as INTEGER NOT NULL DEFAULT 0. SQLite requires a
            // default when it adds a NOT NULL column to a table that already has rows.
            database.execSQL(("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_ELECTRIC_CURRENT}`   INTEGER NOT NULL DEFAULT 0")
                    .replace("${TABLE_NAME}", "t_normal_point")
                    .replace("${COLUMN_TYPE_ELECTRIC_CURRENT}", "type_electric_current"));
            // type_distance follows the same NOT NULL DEFAULT 0 rule, so old rows read as 0.
            database.execSQL(("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_DISTANCE}`   INTEGER NOT NULL DEFAULT 0")
                    .replace("${TABLE_NAME}", "t_normal_point")
                    .replace("${COLUMN_TYPE_DISTANCE}", "type_distance"));
        }
    };

    /**
     * Room lifecycle hook registered in getInstance. It keeps the handler it is given, and each
     * override only delegates to the base callback.
     */
    public static class LocalRoomDatabaseLifecycle extends RoomDatabase.Callback {

        private MainHandler handler;

        public LocalRoomDatabaseLifecycle(MainHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }

        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
        }
    }

    /**
     * Handler on the main looper with three message codes for database create, open and down.
     * handleMessage takes no action for any code.
     */
    public static class MainHandler extends Handler {
        public static final int MSG_DATABASE_ON_CREATE = 1;
        public static final int MSG_DATABASE_ON_OPEN = 2;
        public static final int MSG_DATABASE_ON_DOWN = 3;

        public MainHandler(Looper mainLooper) {
            super(mainLooper);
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
     * Progress contract for both commit methods. onProgressing fires first on the main thread,
     * followed by either onFinish or onError(msg).
     */
    public interface OnSaveCallback {
        void onProgressing();

        void onFinish();

        void onError(String msg);
    }

    /**
     * DAO for t_normal_point, the only device table that the save, move, delete and lookup methods
     * handle.
     */
    public abstract DeviceNormalPointDao deviceNormalPointDao();

    public abstract GasPointDao commPointDao();

    public abstract GasNetworkDao commNetworkDao();

    public abstract GasLineDao commLineDao();


    /**
     * Uploads a device together with its dependencies. If the user is not signed in, it reports
     * "请先登录" (please log in first) synchronously and starts nothing. Otherwise the RxJava chain
     * runs: progress callback, network check, stack build, stack drain, and then a final callback.
     * Any exception thrown in a stage skips the rest and reaches the error consumer, which reports
     * "提交失败".
     */
    public void commitDeviceToServer(final GasPoint point, final DeviceBaseInfo device, final GasNetwork network, final OnSaveCallback listener) {
        Log.d(TAG, "commitDeviceToServer");

        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (listener != null) {
                listener.onError("请先登录");
            }
            return;
        }

        // The flow object carries the shared state across stages. The stages check its broken and
        // finished flags and message instead of stopping the stream.
        final RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)

                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (null != listener) {
                            listener.onProgressing();
                        }
                    }
                })

                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // A failed connectivity check marks the flow broken. The later stages then
                        // return early, and the main-thread stage reports this message.
                        if (!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })

                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (flow.isFlowBreaked()) {
                            return;
                        }
                        // Pushes the device first, then its unsynced ancestor points, then its
                        // lines. The stack pops last-in first, so lines run first, then ancestors
                        // from the farthest down to the nearest, and the device last. Example:
                        // device D, parent P1, grandparent P2, line L, super line SL are pushed as
                        // D, P1, P2, L, SL and run as SL, L, P2, P1, D, so each parent has a
                        // server id before its child is sent.
                        StackItemDevice item = new StackItemDevice();
                        item.setContext(flow.getContext());
                        item.setPoint(point);
                        item.setNetwork(network);
                        item.setDevice(device);
                        flow.getStack().push(item);
                        initStack(flow.getContext(), flow.getStack(), network);
                        initLineStack(flow.getContext(), flow.getStack(), null, null, network.getLineId(), network.getSuperLineId());
                    }
                })

                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (flow.isFlowBreaked()) {
                            return;
                        }
                        // Items are popped one at a time. A runner may rewrite ids inside items
                        // still on the stack, so later items see the ids the server assigned.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int retry = 0;
                            // The broken flag is reset before each attempt. With retry starting at
                            // 0, ++retry < 3 allows at most three runs: attempts at retry 0, 1 and
                            // 2, then the loop stops when retry reaches 3.
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++retry < 3);
                            // The first item that is still unfinished after its retries stops the
                            // whole upload. Its message becomes the flow's message, and the items
                            // left on the stack are not run.
                            if (!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        // The flow is marked finished only when every stacked item finished.
                        flow.setFlowFinished(true);
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // Back on the main thread, exactly one outcome callback fires: onFinish
                        // when the flow finished, or onError with the flow's message when it
                        // broke.
                        if (flow.isFlowFinished()) {
                            if (null != listener) {
                                listener.onFinish();
                            }
                        } else if (flow.isFlowBreaked()) {
                            if (null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error consumer catches exceptions from any stage, so the
                        // subscription itself does not fail with an unhandled error.
                        Logger.w(throwable, "");
                        if (null != listener) {
                            listener.onError("提交失败");
                        }
                    }
                });

    }

    /**
     * Pushes an upload item for the line and then for the super line. Each is pushed only when its
     * row exists locally and isSyncData() is true. The super line is pushed last, so it runs
     * before the line.
     */
    private void initLineStack(Context context, CommitStack stack, String regionNumber, String customerNumber, long lineId, long superLineId) {
        GasLine localLine;

        GasLineDao gasLineDao = commLineDao();

        // A lineId with no stored row, including 0 when no line exists, yields null and pushes
        // nothing.
        localLine = gasLineDao.selectById(lineId);
        Log.d(TAG, "initLineStack powerLineByLine this node " + JsonPrinter.printf(localLine));
        if (localLine != null) {
            if (localLine.isSyncData()) {
                StackItemLine item;
                item = new StackItemLine();
                item.setContext(context);
                item.setLoadPointId(localLine.getId());
                stack.push(item);
            }
        }

        localLine = gasLineDao.selectById(superLineId);
        Log.d(TAG, "initLineStack powerLineByLine super node " + JsonPrinter.printf(localLine));
        if (localLine != null) {
            if (localLine.isSyncData()) {
                StackItemLine item;
                item = new StackItemLine();
                item.setContext(context);
                item.setLoadPointId(localLine.getId());
                stack.push(item);
            }
        }

    }

    /**
     * Walks up the chain of super points starting at the given network. It pushes a load-on-run
     * item for each ancestor point whose serverTime is 0, which means it has never been synced.
     * The walk ends at a point with no super point, at a missing or already synced point, or at an
     * id the stack already contains.
     */
    private void initStack(final Context context, final CommitStack stack, GasNetwork network) {
        GasPoint superPoint;
        StackItemDevice insertItem;

        while (network != null && network.getSuperPointId() != 0) {
            // Stops the walk when this ancestor is already queued, so a shared ancestor is not
            // queued twice.
            if (stack.contains(network.getSuperPointId())) {
                return;
            }
            superPoint = commPointDao().selectById(network.getSuperPointId());
            // A point with a nonzero serverTime already exists on the server. The points above it
            // are then assumed reachable and are not queued.
            if (null == superPoint || superPoint.getServerTime() != 0) {
                break;
            }
            Log.d(TAG, "initStack superPoint()-->" + JsonPrinter.printf(superPoint));
            // Only the point id is stored now. setNeedLoad(true) makes the device runner read the
            // point, network and device from the database when the item runs, after earlier items
            // may have renumbered them.
            insertItem = new StackItemDevice();
            insertItem.setContext(context);
            insertItem.setNeedLoad(true);
            insertItem.setLoadPointId(superPoint.getId());
            stack.push(insertItem);
            // Moves up one level: the next loop check reads this ancestor's own network row and
            // its super point id.
            network = commNetworkDao().selectByPointIdLimit(superPoint.getId());
        }
    }

    /**
     * Dispatches an item to the overload for its runtime type. An unknown item type is marked
     * broken with "未知任务" (unknown task), and so fails after the caller's retries.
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
     * Sends one line synchronously on the calling IO thread. On success it adopts the server's id
     * and timestamp and marks the item finished. On a failed network check, an empty body, a
     * non-200 code or any exception inside the try, it marks the item broken with a message.
     */
    private void runStack(CommitStack stack, StackItemLine flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        GasLineDao gasLineDao = commLineDao();
        GasLine gasLine = gasLineDao.selectById(flow.getLoadPointId());
        SaveLineReq req = new SaveLineReq();
        req.setName(gasLine.getName());
        req.setNumber(gasLine.getNumber());
        req.setType(String.valueOf(gasLine.getType()));
        // The request's wire length comes from the line's width, and its wire type from the line's
        // color field.
        req.setWireLength(String.valueOf(gasLine.getLineWidth()));
        req.setWireType(gasLine.getLineColor());
        req.setDesc(gasLine.getDesc());
        try {
            // execute() blocks until the response arrives, which is why this runs on the
            // Schedulers.io thread of the commit chain.
            Call<BaseResp<LineBody>> shell = ApiManager.getInstance().getPowerServer().saveLineSync(req.buildHttpBody());
            Response<BaseResp<LineBody>> response = shell.execute();
            BaseResp<LineBody> resp = response.body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网络异常，无法提交更新到服务器");
                return;
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            GasLine moveNode;
            long oldId = gasLine.getId();
            long serverId = resp.getData().getId();
            if (oldId != serverId) {
                Log.d(TAG, currentTimeMillis + "服务器返回id:" + serverId + "  本地id=" + oldId);
                /*
                 * 情况: 这个id的节点已经移到外面去了，ID空闲，此时新建了一个node 占用了前面的id
                 * 补救: 此时需要在stack里面更新id
                 * */
                moveNode = gasLineDao.selectById(serverId);
                // Only an unsynced occupant (serverTime 0) is moved away. A synced row at that id
                // is left in place.
                if (null != moveNode && moveNode.getServerTime() == 0) {
                    Log.d(TAG, currentTimeMillis + "服务器返回数据在本地已存在!! -->" + JsonPrinter.printf(moveNode));
                    move(moveNode);// 服务器需要的id此时已经被占用了，将ID冲突的node移走
                    // After the occupant moves, pending stack items that point at its old line id
                    // are redirected to its new id.
                    stack.fixNetworkByLineId(serverId, moveNode.getId());
                    Log.d(TAG, currentTimeMillis + "服务器返回id:" + serverId + "  已被占用！！！！移动它 -->" + moveNode.getId());
                }
                /*
                 * 需要将当前oldNode ID改为服务器返回的ID
                 * */
                move(gasLine, serverId);
                stack.fixNetworkByLineId(oldId, serverId);
            }
            // The id is set again from the response even when it did not change, and both
            // timestamps take the server timestamp. save() then finds the key and updates the row.
            LineBody body = resp.getData();
            gasLine.setId(body.getId());
            gasLine.setServerTime(body.getTimestamp());
            gasLine.setLocalTime(body.getTimestamp());
            save(gasLine);
            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网络异常，无法提交更新到服务器");
            return;
        }
    }

    /**
     * Runs a device item. It first checks connectivity, then fills in the point, network and
     * device from the database for items created with needLoad, and then builds the point and
     * network request bodies from the item's data.
     */
    private void runStack(CommitStack stack, StackItemDevice flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        if (flow.isNeedLoad()) {
            GasPoint point = commPointDao().selectById(flow.getLoadPointId());
            GasNetwork network = commNetworkDao().selectByPointIdLimit(point.getId());
            // A queued ancestor point with no network row fails with "片区丢失" (area lost).
            if (null == network) {
                flow.setBroken(true);
                flow.setMsg("片区丢失");
                return;
            }
            Object obj = getPointEntity(point);
            // A point with no normal-point device fails with "设备数据丢失" (device data lost).
            if (null == obj) {
                flow.setBroken(true);
                flow.setMsg("设备数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setDevice((DeviceBaseInfo) obj);
        }

        GasPoint localPoint = flow.getPoint();
        GasNetwork localNetwork = flow.getNetwork();
        DeviceBaseInfo localDevice = flow.getDevice();
        PointBody pointBody = new PointBody();
        // A point that was never synced (serverTime 0) is sent with id 0. A synced point sends its
        // local id, which matches the server's id once the ids have been reconciled.
        pointBody.setId(localPoint.getServerTime() == 0 ? 0 : localPoint.getId());
        pointBody.setType(localPoint.getType());
        pointBody.setLat(localPoint.getLat());
        pointBody.setLon(localPoint.getLon());
        pointBody.setAlt(localPoint.getAlt());
        pointBody.setAccuracy(localPoint.getAccuracy());
        pointBody.setTimestamp(localPoint.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        // The same rule applies to the network: id 0 until it has a server time.
        networkBody.setId(localNetwork.getServerTime() == 0 ? 0 : localNetwork.getId());
        networkBody.setLine_id(localNetwork.getLineId());
        // The network's point id copies the point body's id, so it is also 0 while the point is
        // unsynced.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(localNetwork.getSuperLineId());
        networkBody.setSuper_point_id(localNetwork.getSuperPointId());
        networkBody.setTimestamp(localNetwork.getLocalTime());

    }

    /**
     * Fills the device body with the same id rule (0 while serverTime is 0), name and local time,
     * attaches the point and network bodies, and sets it as the request data. A null body leaves
     * the request unchanged.
     */
    private void initReqBody(ReqBody<DeviceBody> req, DeviceBody body, DeviceBaseInfo localDevice, PointBody pointBody, NetworkBody networkBody) {
        if (body != null) {
            body.setId(localDevice.getServerTime() == 0 ? 0 : localDevice.getId());
            body.setName(localDevice.getName());
            body.setTimestamp(localDevice.getLocalTime());

            body.setPoint(pointBody);
            body.setNetwork(networkBody);

            req.setData(body);
        }
    }

    /**
     * Handles the server's answer to a device save. On success it uploads the descriptions,
     * uploads any local images, reconciles the point, super point, device and network ids, and
     * saves all three records as synced. An empty body or a non-200 code shows a toast and returns
     * without changing the item's broken or finished flags. A 401 also signs the user out first.
     */
    private void handleSaveDeviceResp(StackItemDevice flow, CommitStack stack, int deviceType, DeviceBaseInfo localDevice, GasPoint localPoint, GasNetwork localNetwork, BaseResp<DeviceBody> resp) throws IOException {
        if (resp == null) {
            Log.e(TAG, "handleSaveDeviceResp()-----> resp == null");
            ToastUtils.showToast("服务器数据异常，请稍后再试");
            return;
        }
        if (resp.getCode() != 200) {
            if (resp.getCode() == 401) {
                ProServerManager.getInstance(flow.getContext()).singOut();
            }
            Log.e(TAG, "handleSaveDeviceResp()-----> " + resp.getMsg());
            ToastUtils.showToast(resp.getMsg());
            return;
        }
        SaveDescListReq descListReq;
        Call<BaseResp<Void>> shell;
        Response<BaseResp<Void>> presp;

        // When the device has description content, all three description fields are sent as one
        // list, keyed by the server's device id and deviceType. Any of the three may be empty.
        if (localDevice.hasContentDesc()) {
            List<GasDeviceDesc> list = new ArrayList<>();
            list.add(new GasDeviceDesc(localDevice.getDesc()));
            list.add(new GasDeviceDesc(localDevice.getDesc2()));
            list.add(new GasDeviceDesc(localDevice.getDesc3()));
            descListReq = new SaveDescListReq();
            descListReq.setId(resp.getData().getId());
            descListReq.setType(deviceType);
            descListReq.setDescList(list);
            shell = ApiManager.getInstance().getPowerServer().saveDesc(descListReq.buildHttpBody());
            presp = shell.execute();
            BaseResp<Void> tempResp = presp.body();
            if (tempResp == null) {
                flow.setBroken(true);
                flow.setMsg("无法提交备注信息到服务器");
                return;
            }
            if (tempResp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(tempResp.getMsg());
                return;
            }
            Log.d(TAG, "saveDevice descList success");
        }

        SaveImageListReq saveImageListReq;

        // Only non-empty names that do not start with "http" are treated as local files and
        // uploaded. Existing remote URLs go into the list unchanged. The list is sent only if at
        // least one upload happened.
        String[] imageArray = localDevice.getImageArray();
        if (imageArray != null) {
            List<GasDevicePicture> picList = new ArrayList<>();
            String tempName;
            boolean isNeedSync = false;
            for (String fileName : imageArray) {
                if (!TextUtils.isEmpty(fileName) && !fileName.startsWith("http")) {
                    tempName = uploadFileSync(fileName, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                    // uploadFileSync returns null and marks the item broken on any failure. The
                    // item's message then already explains which check or upload failed.
                    if (flow.isBroken()) {
                        return;
                    }
                    // The device keeps the returned URL in place of the local file name, so the
                    // next upload pass treats this image as remote.
                    localDevice.replaceImagePath(fileName, tempName);
                    picList.add(new GasDevicePicture(tempName));
                    isNeedSync = true;
                } else {
                    picList.add(new GasDevicePicture(fileName));
                }
            }
            Log.d(TAG, "saveDevice imageArray isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(imageArray));
            if (isNeedSync) {
                saveImageListReq = new SaveImageListReq();
                saveImageListReq.setId(resp.getData().getId());
                saveImageListReq.setType(deviceType);
                saveImageListReq.setImageList(picList);
                shell = ApiManager.getInstance().getPowerServer().saveImage(saveImageListReq.buildHttpBody());
                presp = shell.execute();
                BaseResp<Void> tempResp = presp.body();
                if (tempResp == null) {
                    flow.setBroken(true);
                    flow.setMsg("无法提交照片到服务器");
                    return;
                }
                if (tempResp.getCode() != 200) {
                    flow.setBroken(true);
                    flow.setMsg(tempResp.getMsg());
                    return;
                }
                Log.d(TAG, "saveDevice imageArray success");
            }
        }

        long oldDeviceId = localDevice.getId();
        long serverDeviceId = resp.getData().getId();
        long oldPointId = localPoint.getId();
        long serverPointId = resp.getData().getPoint().getId();
        long oldNetworkId = localNetwork.getId();
        long serverNetworkId = resp.getData().getNetwork().getId();
        GasPoint moveNode;
        // Point ids are reconciled the same way as line ids. An unsynced local point already
        // holding the server's id is moved to maxId + 1. Then the local point takes the server id,
        // and stack references are rewritten at each step.
        if (oldPointId != serverPointId) {
            Log.d(TAG, "saveDevice server returnPointId = " + serverPointId + "  localPointId = " + oldPointId);
            moveNode = commPointDao().selectById(serverPointId);
            if (null != moveNode && moveNode.getServerTime() == 0) {
                move(moveNode);// 服务器需要的id此时已经被占用了，将ID冲突的node移走
                stack.fixPointId(serverPointId, moveNode.getId());
                Log.w(TAG, "saveDevice server return pointId = " + serverPointId + "  employ！！！！ move it --> " + moveNode.getId());
            }
            move(localPoint, serverPointId);
            stack.fixPointId(oldPointId, serverPointId);
        }

        // If the server names a super point id that an unsynced local point occupies, that point
        // is moved away and stack references to it are redirected. No local point is renumbered
        // into this id here.
        long superPointId = resp.getData().getNetwork().getSuper_point_id();
        if (superPointId != 0) {
            GasPoint superPoint = commPointDao().selectById(superPointId);
            if (null != superPoint && superPoint.getServerTime() == 0) {
                move(superPoint);// 服务器需要的id此时已经被占用了，将ID冲突的node移走
                stack.fixPointId(superPointId, superPoint.getId());
                Log.w(TAG, "saveDevice server return superPointId = " + superPointId + "  employ！！！！ move it --> " + superPoint.getId());
            }
        }

        DeviceBaseInfo moveDeviceNode;
        // Device ids are reconciled in the normal-point table. An unsynced occupant of the server
        // id moves first, then the local device takes the server id.
        if (oldDeviceId != serverDeviceId) {
            Log.w(TAG, "saveDevice server return deviceId = " + serverDeviceId + "  localDeviceId=" + oldDeviceId);
            moveDeviceNode = getDeviceById(deviceType, serverDeviceId);
            if (null != moveDeviceNode && moveDeviceNode.getServerTime() == 0) {
                move(moveDeviceNode);// 服务器需要的id此时已经被占用了，将ID冲突的node移走
                stack.fixDeviceId(serverDeviceId, moveDeviceNode.getId());
                Log.w(TAG, "saveDevice server return deviceId = " + serverDeviceId + "  employ！！！！ move it --> " + moveDeviceNode.getId());
            }
            move(localDevice, serverDeviceId);
            stack.fixDeviceId(oldDeviceId, serverDeviceId);
        }

        GasNetwork moveNetworkNode;
        // The network id is reconciled last, following the same occupant-first order.
        if (oldNetworkId != serverNetworkId) {
            Log.w(TAG, "saveDevice server return networkId = " + serverNetworkId + "  localNetworkId=" + oldNetworkId);
            moveNetworkNode = commNetworkDao().selectById(serverNetworkId);
            if (null != moveNetworkNode && moveNetworkNode.getServerTime() == 0) {
                move(moveNetworkNode);// 服务器需要的id此时已经被占用了，将ID冲突的node移走
                stack.fixNetworkId(serverNetworkId, moveNetworkNode.getId());
                Log.w(TAG, "saveDevice server return networkId = " + serverNetworkId + "  employ！！！！ move it --> " + moveNetworkNode.getId());
            }
            move(localNetwork, serverNetworkId);
            stack.fixNetworkId(oldNetworkId, serverNetworkId);
        }

        // All three records take the server's ids, point links and timestamps. Because serverTime
        // becomes nonzero, later uploads and checkUpdate comparisons treat them as synced.
        localDevice.setId(resp.getData().getId());
        localDevice.setPointId(resp.getData().getPoint_id());
        localDevice.setServerTime(resp.getData().getTimestamp());
        localDevice.setLocalTime(resp.getData().getTimestamp());

        localPoint.setId(resp.getData().getPoint().getId());
        localPoint.setServerTime(resp.getData().getPoint().getTimestamp());
        localPoint.setLocalTime(resp.getData().getPoint().getTimestamp());

        localNetwork.setId(resp.getData().getNetwork().getId());
        localNetwork.setPointId(resp.getData().getNetwork().getPoint_id());
        localNetwork.setServerTime(resp.getData().getNetwork().getTimestamp());
        localNetwork.setLocalTime(resp.getData().getNetwork().getTimestamp());

        // The point is saved before the device and network, which hold its id as pointId.
        save(localPoint);
        save(localDevice);
        save(localNetwork);

        flow.setFinished(true);
    }

    /**
     * Saves a point, device and network to the database only, on an IO thread, and reports
     * onProgressing, then onFinish, through the listener on the main thread.
     */
    public void commitDeviceToDB(final GasPoint point, final DeviceBaseInfo device, final GasNetwork network, final OnSaveCallback listener) {
        final RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)

                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (null != listener) {
                            listener.onProgressing();
                        }
                    }
                })


                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The local time is bumped only when checkUpdate reports a new or changed
                        // record. Re-saving identical data keeps its timestamp.
                        if (checkUpdate(point)) {
                            point.setLocalTime(currentTimeMillis);
                        }
                        // The point is saved first because insert assigns its row id. Example: a
                        // new point with id 0 is inserted as row 42, and the device and network
                        // then store pointId 42.
                        save(point);

                        device.setPointId(point.getId());
                        if (checkUpdate(device)) {
                            device.setLocalTime(currentTimeMillis);
                        }
                        save(device);

                        // The network's change check runs after its pointId is set, so a new point
                        // link by itself counts as a change.
                        network.setPointId(point.getId());

                        if (checkUpdate(network)) {
                            network.setLocalTime(currentTimeMillis);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })


                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (flow.isFlowFinished()) {
                            if (null != listener) {
                                listener.onFinish();
                            }
                        } else if (flow.isFlowBreaked()) {
                            if (null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Returns a server URL for a photo stored under external storage at
     * /GPSToolBox/site/<fileName>. It first asks the server by MD5 whether the file is already
     * known, and uploads it only if not. Every failure path marks the item broken, sets a message
     * and returns null.
     */
    private String uploadFileSync(String fileName, String company_id, StackItem flow) {
        String dstPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File site = new File(dstPath, fileName);
        // A missing local file fails before any network call.
        if (!site.exists()) {
            flow.setBroken(true);
            flow.setMsg("照片文件丢失:" + fileName);
            return null;
        }
        String md5 = AuthUtils.getFileMD5(site.getPath());
        String url;
        try {
            CheckFileReq checkFileReq = new CheckFileReq();
            checkFileReq.setMd5(md5);
            Call<FileRespBody> checkShell = ApiManager.getInstance().getPowerServer().checkFileSync(checkFileReq.buildHttpBody());
            Response<FileRespBody> presp = checkShell.execute();
            FileRespBody body = presp.body();
            if (body == null) {
                flow.setBroken(true);
                flow.setMsg("检查照片失败，无法上传照片");
                return null;
            }
            url = body.getUrl();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("检查照片IO异常，无法上传照片");
            return null;
        }
        // A non-empty URL from the MD5 check means the server already has this content, so the
        // upload is skipped and that URL is reused.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // The base name is URL-encoded and the extension after the last dot is kept as-is.
            // Example: "a b.jpg" is split into "a b" and ".jpg" and sent as "a+b.jpg".
            String name = fileName.substring(0,fileName.lastIndexOf("."));
            String ext  = fileName.substring(fileName.lastIndexOf("."));
            name = URLEncoder.encode(name,"utf-8");
            ModuleSettings setting = ModuleSettings.getInstance();
            // The multipart request carries the user id and token as text parts. The part passed
            // as file_md5 holds the encoded file name plus extension, and the file bytes go in the
            // "file" form field under the same name.
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),setting.getUserId());
            RequestBody userToken = RequestBody.create(MediaType.parse("text/plain"),setting.getUserToken());
            RequestBody file_md5 = RequestBody.create(MediaType.parse("text/plain"),name + ext);
            RequestBody mediaFile = RequestBody.create(MediaType.parse("application/octet-stream"),site);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",name + ext,mediaFile);
            Call<FileRespBody> uploadShell = ApiManager.getInstance().getPowerServer().uploadFileSync(userId,userToken,file_md5,part);
            Response<FileRespBody> rsp = uploadShell.execute();
            FileRespBody body1 = rsp.body();
            if (body1 == null) {
                flow.setBroken(true);
                flow.setMsg("上传照片异常，无法上传照片");
                return null;
            }
            String upUrl = body1.getUrl();
            // Only a non-empty upload URL counts as success. An empty URL or an IOException falls
            // through to the broken state below.
            if (!TextUtils.isEmpty(upUrl)) {
                return upUrl;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        flow.setBroken(true);
        flow.setMsg("上传照片IO异常，无法上传照片");
        return null;
    }

    /**
     * Reports whether a point needs its local time bumped. null gives false, and id 0 (not yet
     * inserted) gives true. Otherwise the point is compared with its stored row using equals.
     * Example: a point with id 7 whose stored row differs, or which has no stored row, gives true.
     */
    public boolean checkUpdate(GasPoint p) {
        Log.d(TAG, "checkUpdate()---> GasPoint: " + JsonPrinter.printf(p));
        if (p == null) {
            return false;
        }
        if (p.getId() == 0) {
            return true;
        }
        GasPoint otherPoint = commPointDao().selectById(p.getId());
        boolean isEquare = p.equals(otherPoint);
        if (!isEquare) {
            Log.w(TAG, "checkUpdate()---> diff GasPoint: " + JsonPrinter.printf(p) + "  <----> " + JsonPrinter.printf(otherPoint));
        }
        return !isEquare;
    }

    /**
     * Same rule for networks: null gives false, id 0 gives true, and otherwise the result is true
     * when the record is not equal to the stored row with that id.
     */
    public boolean checkUpdate(GasNetwork p) {
        Log.d(TAG, "checkUpdate()---> GasNetwork: " + JsonPrinter.printf(p));
        if (p == null) {
            return false;
        }
        if (p.getId() == 0) {
            return true;
        }
        GasNetwork otherPoint = commNetworkDao().selectById(p.getId());
        boolean isEquare = p.equals(otherPoint);
        if (!isEquare) {
            Log.w(TAG, "checkUpdate()---> diff GasNetwork: " + JsonPrinter.printf(p) + "  <----> " + JsonPrinter.printf(otherPoint));
        }
        return !isEquare;
    }

    /**
     * Devices with id 0 count as new. Otherwise only DeviceNormalPoint is looked up. If no stored
     * row is found, for example with another subtype or a deleted row, it returns false, so no
     * timestamp bump happens.
     */
    public boolean checkUpdate(DeviceBaseInfo device) {
        Log.d(TAG, "checkUpdate()---> device: " + JsonPrinter.printf(device));
        if (device == null) {
            return false;
        }

        if (device.getId() == 0) {
            return true;
        }
        DeviceBaseInfo otherNode = null;
        if (device instanceof DeviceNormalPoint) {
            otherNode = deviceNormalPointDao().selectById(device.getId());
        }
        if (otherNode == null) {
            Log.w(TAG, "checkUpdate()---> device not find other.");
            return false;
        }

        boolean isEquare = device.equals(otherNode);
        if (!isEquare) {
            Log.w(TAG, "checkUpdate()---> diff device: " + JsonPrinter.printf(device) + "  <----> " + JsonPrinter.printf(otherNode));
        }
        return !isEquare;
    }

    /**
     * Chooses the DAO query by ModuleSettings cloud mode and returns one pending normal-point
     * device, or null when none waits.
     */
    public Object pickOneWaitUpload() {
        if (ModuleSettings.getInstance().isCloudMode()) {
            DeviceNormalPoint node = deviceNormalPointDao().pickOneWaitUploadByCloud();
            if (node != null) {
                return node;
            }
        } else {
            DeviceNormalPoint node = deviceNormalPointDao().pickOneWaitUpload();
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /**
     * Finds the normal-point device attached to a point. A null point or id 0 (never stored)
     * returns null without a query.
     */
    public Object getPointEntity(GasPoint p) {
        if (null == p || p.getId() == 0) {
            return null;
        }
        DeviceNormalPoint normalPoint = deviceNormalPointDao().selectByPointId(p.getId());
        if (null != normalPoint) {
            return normalPoint;
        }
        return null;
    }

    /**
     * Always reads the normal-point table; the deviceType argument does not change which table is
     * queried.
     */
    public long getNewestTimestampByLineId(int deviceType, long lineId) {
        return deviceNormalPointDao().getNewestTimestampByLineId(lineId);
    }

    /**
     * Looks up by id in the normal-point table only, whatever the deviceType.
     */
    public DeviceBaseInfo getDeviceById(int deviceType, long id) {
        return deviceNormalPointDao().selectById(id);
    }

    /**
     * An empty or null name returns null before querying.
     */
    public DeviceBaseInfo getDeviceByName(String deviceName) {
        if(TextUtils.isEmpty(deviceName)){
            return null;
        }
        DeviceNormalPoint point = deviceNormalPointDao().selectByName(deviceName);
        if (point != null) {
            return point;
        }
        return null;
    }

    /**
     * Upsert: hasKey below 1 means no row with this id, so the line is inserted and takes the
     * returned row id. Otherwise the existing row is updated.
     */
    public synchronized void save(GasLine line) {
        if (null == line) {
            return;
        }
        if (commLineDao().hasKey(line.getId()) < 1) {
            long id = commLineDao().insert(line);
            line.setId(id);
        } else {
            commLineDao().update(line);
        }
    }

    /**
     * Same upsert rule for networks. After an insert the object holds its new row id, which
     * callers can then copy into references.
     */
    public synchronized void save(GasNetwork network) {
        if (null == network) {
            return;
        }
        if (commNetworkDao().hasKey(network.getId()) < 1) {
            long id = commNetworkDao().insert(network);
            network.setId(id);
        } else {
            commNetworkDao().update(network);
        }
    }

    /**
     * Keeps one network row per point. It reads the rows for pointId, deletes them all, reuses the
     * first row's object (with its old id) or a new one, overwrites its links and local time, and
     * saves it. Example: two rows with ids 3 and 9 become one row reinserted with id 3.
     */
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {
        List<GasNetwork> list = commNetworkDao().selectByPointId(pointId);
        commNetworkDao().deleteByPointId(pointId);
        GasNetwork network = null;
        try {
            // An empty list throws here. The exception is logged and the method falls back to a
            // new network.
            network = list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        if (network == null) {
            network = new GasNetwork();
        }
        network.setLineId(lineId);
        network.setPointId(pointId);
        network.setSuperLineId(superLineId);
        network.setSuperPointId(superPointId);
        network.setLocalTime(System.currentTimeMillis());
        // The rows were already deleted, so hasKey finds nothing and save inserts the row again.
        save(network);
    }

    /**
     * Upsert for points; on insert the point takes the generated row id.
     */
    public synchronized void save(GasPoint point) {
        if (null == point) {
            return;
        }
        if (commPointDao().hasKey(point.getId()) < 1) {
            long pointId = point.getId();
            point.setId(commPointDao().insert(point));
        } else {
            commPointDao().update(point);
        }
    }

    /**
     * Only DeviceNormalPoint is persisted. Other DeviceBaseInfo subtypes are ignored.
     */
    public synchronized void save(DeviceBaseInfo device) {
        if (null == device) {
            return;
        }
        if (device instanceof DeviceNormalPoint) {
            DeviceNormalPointDao failDAO = deviceNormalPointDao();
            if (failDAO.hasKey(device.getId()) < 1) {
                long rowId = failDAO.insert((DeviceNormalPoint) device);
                device.setId(rowId);
            } else {
                failDAO.update((DeviceNormalPoint) device);
            }
        }
    }

    // ===========================查询==============================================

    public GasPoint getPointById(long id) {
        // Returns the DAO result as-is, including when no row has this id.
        return commPointDao().selectById(id);
    }

    public List<GasPoint> getPoints() {
        return commPointDao().selectAll();
    }
    public List<GasPoint> getPointsVisible(){
        return commPointDao().selectAllVisible();
    }
    public GasLine getLineByNumber(String lineNumber) {
        return commLineDao().selectByNumber(lineNumber);
    }

    public GasNetwork getNetworkByPointIdLimit(long pointId) {
        return commNetworkDao().selectByPointIdLimit(pointId);
    }

    // ================================删除 =========================================

    protected synchronized void delete(GasPoint point) {
        // Deletes only the point row; its networks and devices are not touched.
        commPointDao().deleteById(point.getId());
    }

    /**
     * Removes a device with its point and every network row of that point. The device row itself
     * is removed only for DeviceNormalPoint.
     */
    public synchronized void delete(DeviceBaseInfo device) {
        commPointDao().deleteById(device.getPointId());
        commNetworkDao().deleteByPointId(device.getPointId());
        if (device instanceof DeviceNormalPoint) {
            deviceNormalPointDao().deleteById(device.getId());
        }
    }

    /**
     * A null device returns 0. Otherwise the point id is looked up by device name in the
     * normal-point table.
     */
    public synchronized long getPointId(SuperDeviceInfo device) {
        if (device == null) {
            Log.d(TAG, "getPointId device == null");
            return 0L;
        }
        int deviceType = device.getDeviceType();
        String deviceName = device.getDeviceName();

        return deviceNormalPointDao().getPointIdByName(deviceName);
    }

    /**
     * 删除记录同时删除所有关联的
     */
    public synchronized void deleteLineWithAll(GasLine gasLine) {
        // For each network row on the line, it deletes the device on that row's point (which also
        // removes the point and all network rows of that point), then the network row by id, and
        // finally the line itself.
        List<GasNetwork> networkList = ModuleDataSource.getInstance(context).commNetworkDao().selectByLineId(gasLine.getId());
        for (GasNetwork network : networkList) {
            GasPoint p = ModuleDataSource.getInstance(context).commPointDao().selectById(network.getPointId());
            DeviceNormalPoint device = deviceNormalPointDao().selectByPointId(p.getId());
            if (device != null) {
                ModuleDataSource.getInstance(context).delete(device);
            }
            ModuleDataSource.getInstance(context).commNetworkDao().deleteById(network.getId());
        }
        ModuleDataSource.getInstance(context).commLineDao().deleteById(gasLine.getId());
    }

    // =====================================move==================================

    public synchronized void move(GasPoint p) {
        // A dstId of 0 tells the two-argument overload to choose the next free id.
        if (null == p) {
            return;
        }
        move(p, 0);
    }

    public synchronized void move(GasLine gasLine) {
        if (gasLine == null) {
            return;
        }
        move(gasLine, 0);
    }

    public synchronized void move(GasLine moveItem, long dstId) {
        if (moveItem == null || moveItem.getId() == 0) {
            Log.d(TAG, "move moveItem == null || moveItem.getId() == 0 ");
            return;
        }
        long oldId = moveItem.getId();// 原ID
        if (0 == dstId) {
            dstId = commLineDao().maxId() + 1;// 移动到的目标ID 为原ID的最大值+1
        }

        GasLineDao commLineDao = commLineDao();
        int updateId = commLineDao.updateId(oldId, dstId);
        Log.d(TAG, "move updateId oldId = " + oldId + " dstId = " + dstId + " rows = " + updateId);
        // Zero updated rows leaves the object and its references unchanged.
        if (updateId < 1) {
            return;
        }
        moveItem.setId(dstId);
        GasNetworkDao commNetworkDao = commNetworkDao();
        // Both network reference updates run inside this log statement's string concatenation.
        // Removing the log call would also remove the updates.
        Log.d(TAG, "move update CommNetwork updateLineIdRows = " + commNetworkDao.updateAllLineId(oldId, moveItem.getId())
                + " updateSuperLineIdRows = " + commNetworkDao.updateAllSuperLineId(oldId, moveItem.getId()));// 更新 LineId引用
        Log.d(TAG, "move CommLine end ");
    }

    /**
     * Renumbers a point and rewrites the references to it. An exception from updateId, such as a
     * key clash, returns with nothing changed. Otherwise device pointIds and network pointId and
     * superPointId values move from oldId to dstId, and any row still keyed by oldId is deleted.
     */
    public synchronized void move(GasPoint p, long dstId) {
        if (null == p || p.getId() == 0) {
            return;
        }
        long oldId = p.getId();//原ID
        if (0 == dstId) {
            dstId = commPointDao().maxId() + 1;// 移动到的目标ID 为原ID的最大值+1
        }
        GasPointDao commPointDao = commPointDao();
        int updateId = 0;
        try {
            updateId = commPointDao.updateId(oldId, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            return;
        }
        if (updateId < 1) {
            return;
        }
        p.setId(dstId);
        DeviceNormalPointDao deviceNormalPointDao = deviceNormalPointDao();
        deviceNormalPointDao.updatePointId(oldId, p.getId());
        GasNetworkDao commNetworkDao = commNetworkDao();
        // Both the point link and the super-point link are rewritten, so child networks keep
        // pointing to the moved parent.
        commNetworkDao.updateAllPointId(oldId, p.getId());
        commNetworkDao.updateAllSuperPointId(oldId, p.getId());

        commPointDao.deleteById(oldId);
    }

    public synchronized void move(GasNetwork p) {
        if (null == p) {
            return;
        }
        move(p, 0);
    }

    /**
     * Renumbers a network row. No other table stores network ids here, so only the row and the
     * object change. A failed or empty update returns quietly.
     */
    public synchronized void move(GasNetwork p, long dstId) {
        if (null == p || p.getId() == 0) {
            return;
        }
        long oldId = p.getId();//原ID
        if (0 == dstId) {
            dstId = commNetworkDao().maxId() + 1;// 移动到的目标ID 为原ID的最大值+1
        }
        GasNetworkDao commNetworkDao = commNetworkDao();
        int updateId = 0;
        try {
            updateId = commNetworkDao.updateId(oldId, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (updateId < 1) {
            return;
        }
        p.setId(dstId);
    }

    public synchronized void move(DeviceBaseInfo device) {
        if (null == device) {
            return;
        }
        move(device, 0);
    }

    /**
     * Renumbers a device only when it is a DeviceNormalPoint. Point references are unaffected
     * because devices are linked through pointId, not through their own id.
     */
    public synchronized void move(DeviceBaseInfo device, long dstId) {
        if (null == device || device.getId() == 0) {
            return;
        }
        long oldId;
        if(device instanceof DeviceNormalPoint){
            oldId = device.getId();//原ID
            if (0 == dstId) {
                dstId = deviceNormalPointDao().maxId() + 1;// 移动到的目标ID 为原ID的最大值+1
            }
            DeviceNormalPointDao deviceNormalPointDao = deviceNormalPointDao();
            int updateId = 0;
            try {
                //oldNode ID被移走，把oldNode ID改为指定的ID
                updateId = deviceNormalPointDao.updateId(oldId, dstId);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Zero updated rows leaves the object's id unchanged, so the caller's object still
            // matches the database.
            if (updateId < 1) {
                return;
            }
            device.setId(dstId);
        }
    }
}
