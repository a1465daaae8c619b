/*
 * Runs start-up jobs on a background looper thread and reports their progress and completion to a
 * listener on the main thread. start() builds the job list, wraps a Worker's looper in
 * WorkerHandler and posts the first message. WorkerHandler runs the current job each time a
 * message arrives, reposting itself every 10 ms, and sends progress and finish messages to
 * UIHandler on the main looper. UIHandler passes progress to the listener and, on finish, clears
 * the worker through finish() before calling onStarted. The only job, MergePowerTask, copies
 * lines, points, boxes, customers, switches and poles from HighvoltageDatabase and PointDatabase
 * into PowerDataSource, deleting each source row once it is copied.
 */
package com.zaldalio.gpstoolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.worker.Worker;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.db.HighvoltageChanger;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.HighvoltagePole;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.Point;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;
import com.lib.highvoltage.db.ProductTransLine;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 启动器
// 1.收集所有的后台任务
// 2.将后台任务提交给子线程执行
public class StarterManager {
    /**
     * Monitor for the double-checked creation in getInstance; it is public, so other code can
     * synchronize on the same object.
     */
    public static final Object lock = new Object();

    private static StarterManager instance;
    /**
     * Application context taken in the constructor, so the singleton does not hold on to whatever
     * Context its first caller passed, such as an Activity.
     */
    private Context context;

    /**
     * Handler bound to the worker's looper; a new one is made on each start().
     */
    private WorkerHandler workerHandler;
    /**
     * Non-null from start() until finish() runs on the main thread; start() and isStarting use it
     * as the running flag.
     */
    private Worker workerThread;
    /**
     * Set false when a run begins and true in finish(); it stays true after a run ends, until the
     * next start().
     */
    private boolean started = false;

    private OnStarterListener onStarterListener;

    private StarterManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static StarterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StarterManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * True while a run is in progress, from start() until finish() clears workerThread.
     */
    public boolean isStarting() {
        return workerThread != null;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * A call while workerThread is set returns at once without restarting the jobs. The UIHandler
     * is bound to the main looper, so listener callbacks and finish() run on the main thread while
     * the jobs run on the worker's looper.
     */
    public void start() {
        if (workerThread != null) {
            return;
        }
        // Reset so isStarted reports false for the whole new run.
        started = false;
        workerThread = new Worker("starter_thread");

        UIHandler uiHandler = new UIHandler(context.getMainLooper());

        List<Task> list = initJobs();

        workerHandler = new WorkerHandler(workerThread.getLooper(), context, uiHandler, list);
        // The first message makes WorkerHandler run job 0; each later step is reached by the
        // handler reposting to itself.
        workerHandler.sendEmptyMessage(0);
    }

    /**
     * Builds the ordered job list. WorkerHandler runs the jobs in list order and splits the 0 to 1
     * progress range evenly among them, so with one job MergePowerTask owns the whole range.
     */
    private List<Task> initJobs() {
        List<Task> list = new LinkedList<Task>();
        //准备所有的数据库操作
        list.add(new MergePowerTask());

        return list;
    }

    /**
     * Runs on the main thread when UIHandler gets MSG_FINISH. If quit throws, the null assignment
     * after it is skipped, so workerThread stays set and later start() calls return early.
     */
    private void finish() {
        started = true;
        try {
            workerThread.quit();
            workerThread = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The listener is read on the main thread each time a message arrives, so setting it mid-run
     * affects only later callbacks; null turns callbacks off.
     */
    public void setListener(OnStarterListener onStarterListener) {
        this.onStarterListener = onStarterListener;
    }

    /**
     * Static, so it holds no reference to the manager; it drives the job list one step per message
     * on the worker looper.
     */
    public static class WorkerHandler extends Handler {
        /**
         * Own copy of the list passed in; a null or empty list leaves it empty.
         */
        private LinkedList<Task> jobs = new LinkedList<Task>();
        /**
         * Position of the current job; it moves forward only when a job's run returns true.
         */
        private int index = 0;

        private UIHandler uiHandler;
        private Context context;

        public WorkerHandler(Looper looper, Context context, UIHandler uiHandler, List<Task> list) {
            super(looper);
            this.context = context;
            this.uiHandler = uiHandler;
            // With an empty list, the first message's get(0) throws and the run finishes at once
            // with no progress messages.
            if (list != null && list.size() > 0) {
                jobs.addAll(list);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Once every job has run, jobs.get(index) throws and the finish message is sent
            try {
                // Each job gets its start fraction and its share of the range. Example with four
                // jobs at index 1: progress 0.25 and portion 0.25, so that job reports values from
                // 0.25 to 0.5. A job returning false is called again with the same index on the
                // next message.
                boolean next = jobs.get(index).run(context, uiHandler, index * 1.0f / jobs.size(), 1.0f / jobs.size());
                if (next) {
                    index++;
                }
                this.sendEmptyMessageDelayed(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(UIHandler.MSG_FINISH);
            }
        }
    }

    /**
     * Inner rather than static because it calls the manager's finish() and reads its listener;
     * start() creates it on the main looper.
     */
    public class UIHandler extends Handler {
        public static final int MSG_PROGRESS = 1;
        public static final int MSG_FINISH = 2;

        public UIHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    Log.d("starter", "progress");
                    // The sender boxes the value as a Float, and this cast unboxes it.
                    float progress = (float) msg.obj;
                    if (onStarterListener != null) {
                        onStarterListener.onStarting(progress);
                    }
                    break;
                case MSG_FINISH:
                    Log.d("starter", "finish");
                    // finish() runs before onStarted, so the listener already sees isStarted()
                    // true and isStarting() false.
                    finish();
                    if (onStarterListener != null) {
                        onStarterListener.onStarted();
                    }
                    break;
            }
        }
    }

    /**
     * Moves the old tables into PowerDataSource in five passes: lines with their points,
     * distribution boxes, high-voltage customers, then their switches and poles. Customers go
     * before switches and poles because those passes look up the customer's PowerLine in
     * highCustomerLineMap. Each source row is deleted once copied, so a later run finds only rows
     * not yet moved.
     */
    public class MergePowerTask implements Task {

        @Override
        public boolean run(Context context, UIHandler uiHandler, float progress, float portion) {
            Log.d("starter", "MergePowerTask run...");

            List<Line> lines = HighvoltageDatabase.getInstance(context).lineDao().selectAll();

            // Progress denominator: one unit per source row the five passes walk. Line points of
            // types other than 1 and 2 are counted but never advance currentProgress, so the last
            // value sent can end below progress + portion.
            int count =
                    HighvoltageDatabase.getInstance(context).linePointDao().count() +
                            PointDatabase.getInstance(context).vnetPointDao().count() +
                            HighvoltageDatabase.getInstance(context).highvoltageCustomerDao().count() +
                            HighvoltageDatabase.getInstance(context).highvoltagePoleDao().count() +
                            HighvoltageDatabase.getInstance(context).highvoltageChangerDao().count();
            Log.d("starter", "MergePowerTask total===> " + count);

            // Shared across all five passes, so the reported fraction keeps rising from one pass
            // to the next.
            int currentProgress = 0;
            for (Line line : lines) {
                // May be null; the new PowerLine then gets voltage level 0.
                ProductTransLine transLine = HighvoltageDatabase.getInstance(context).productTransLineDao().selectByLineId(line.getId());

                // A line's name is used as its number, so an existing PowerLine with that number
                // is reused and only this line's points are added to it.
                PowerLine powerLine = PowerDataSource.getInstance(context).powerLineDao().selectByNumber(line.getName());
                if (powerLine == null) {
                    powerLine = new PowerLine();
                    powerLine.setName(line.getName());
                    powerLine.setNumber(line.getName());
                    powerLine.setType(0);
                    // A -1 result from DateUtils.parseFull is treated as no time and replaced by
                    // the current time; every pass below uses the same fallback.
                    long localTime = DateUtils.parseFull(line.getBeginTime());
                    if (localTime == -1) {
                        localTime = System.currentTimeMillis();
                    }
                    powerLine.setLocalTime(localTime);
                    powerLine.setLineColor(line.getLineColor());
                    powerLine.setLineWidth(line.getLineWidth());

                    powerLine.setVoltageLevel(transLine == null ? 0 : transLine.getVoltageLevel());

                    PowerDataSource.getInstance(context).save(powerLine);
                }

                List<LinePoint> linePoints = HighvoltageDatabase.getInstance(context).linePointDao().selectByLineId(line.getId());

                // linePointMap holds every line point of this line, skipped types included;
                // pointMap holds only the PowerPoints made from types 1 and 2, keyed by source
                // line point id; waitingNetworks holds networks whose parent was not yet created
                // when they were saved.
                Map<Long, LinePoint> linePointMap = new HashMap<Long, LinePoint>();
                Map<Long, PowerPoint> pointMap = new HashMap<Long, PowerPoint>();
                Map<Long, PowerNetwork> waitingNetworks = new HashMap<Long, PowerNetwork>();
                for (LinePoint linePoint : linePoints) {
                    linePointMap.put(linePoint.getId(), linePoint);
                    PowerPoint powerPoint = null;
                    // Type "1" becomes a PowerPoint of type 3 and type "2" a PowerPoint of type 1;
                    // any other type is skipped with no point, network or progress step.
                    if ("1".equals(linePoint.getType())) {
                        //杆塔
                        powerPoint = new PowerPoint();
                        powerPoint.setType(3);
                        powerPoint.setLon(linePoint.getLon());
                        powerPoint.setLat(linePoint.getLat());
                        powerPoint.setAlt(linePoint.getAlt());
                        long localTime = DateUtils.parseFull(linePoint.getTime());
                        if (localTime == -1) {
                            localTime = System.currentTimeMillis();
                        }
                        powerPoint.setLocalTime(localTime);
                        powerPoint.setVisible(true);

                        PowerDataSource.getInstance(context).save(powerPoint);

                    } else if ("2".equals(linePoint.getType())) {
                        //开关
                        powerPoint = new PowerPoint();
                        powerPoint.setType(1);
                        powerPoint.setLon(linePoint.getLon());
                        powerPoint.setLat(linePoint.getLat());
                        powerPoint.setAlt(linePoint.getAlt());
                        long localTime = DateUtils.parseFull(linePoint.getTime());
                        if (localTime == -1) {
                            localTime = System.currentTimeMillis();
                        }
                        powerPoint.setLocalTime(localTime);
                        powerPoint.setVisible(true);

                        PowerDataSource.getInstance(context).save(powerPoint);

                    } else {
                        continue;
                    }
                    // Registered before the parent lookup, so points later in the list can find it
                    // as their parent.
                    pointMap.put(linePoint.getId(), powerPoint);

                    // Only parents that appear earlier in the list are found here; a missing
                    // parent gives superPointId and superLineId 0.
                    PowerPoint superPoint = pointMap.get(linePoint.getSuperPointId());
                    PowerNetwork network = new PowerNetwork();
                    network.setPointId(powerPoint.getId());
                    network.setLineId(powerLine.getId());
                    network.setSuperPointId(superPoint == null ? 0 : superPoint.getId());
                    // pointMap only holds this line's points, so a found parent is always on this
                    // line and superLineId is this line's id.
                    network.setSuperLineId(superPoint == null ? 0 : powerLine.getId());
                    network.setLocalTime(System.currentTimeMillis());
                    PowerDataSource.getInstance(context).save(network);

                    if (superPoint == null) {
                        // Example: a child at position 0 whose parent is at position 3 is saved
                        // with parent 0 here and corrected in the pass after the loop.
                        waitingNetworks.put(linePoint.getId(), network);
                    }

                    // Only poles (type "1") look up product pole details; for switches this is
                    // null.
                    ProductPole productPole = "1".equals(linePoint.getType()) ? HighvoltageDatabase.getInstance(context).productPoleDao().selectByLinePointId(linePoint.getId()) : null;
                    if (productPole != null) {
                        //再添加带电物理杆塔

                        PowerPoint powerPhyPoint = new PowerPoint();
                        // A pole with product details gets a second PowerPoint, of type 2, at the
                        // same coordinates for the physical pole; that point gets no PowerNetwork
                        // of its own.
                        powerPhyPoint.setType(2);
                        powerPhyPoint.setLon(linePoint.getLon());
                        powerPhyPoint.setLat(linePoint.getLat());
                        powerPhyPoint.setAlt(linePoint.getAlt());

                        long aid = DateUtils.parseFull(linePoint.getTime());
                        long localTime = aid == -1 ? System.currentTimeMillis() : aid;

                        powerPhyPoint.setLocalTime(localTime);
                        powerPhyPoint.setVisible(true);
                        PowerDataSource.getInstance(context).save(powerPhyPoint);

                        // The physical pole hangs on the type 2 point, while the PowerPole below
                        // hangs on the type 3 point and links to the physical pole by its id, so
                        // the physical pole is saved first.
                        PowerPhyPole phyPole = new PowerPhyPole();
                        phyPole.setPointId(powerPhyPoint.getId());
                        phyPole.setPhyType(productPole.getPhyType());
                        // The int cast drops any fractional part of the height.
                        phyPole.setHigh((int) productPole.getHigh());
                        phyPole.setNatureType(productPole.getVirtualType());
                        phyPole.setDesc(productPole.getDesc());
                        phyPole.setAssetsPrivate(false);
                        PowerDataSource.getInstance(context).save(phyPole);

                        PowerPole pole = new PowerPole();
                        pole.setPointId(powerPoint.getId());
                        pole.setPhyPoleId(phyPole.getId());
                        pole.setDesc(productPole.getDesc());
                        pole.setNumber(productPole.getNumber());
                        pole.setLocalTime(aid == -1 ? System.currentTimeMillis() : aid);
                        PowerDataSource.getInstance(context).save(pole);

                        // Up to three pictures are attached to the pole, one per non-empty photo
                        // path, each with its own label.
                        if (!TextUtils.isEmpty(productPole.getPhotoFull())) {
                            PowerPicture picture = new PowerPicture();
                            picture.setPoleId(pole.getId());
                            picture.setLable("全貌");
                            picture.setUrl(productPole.getPhotoFull());
                            picture.setLocalTime(System.currentTimeMillis());
                            PowerDataSource.getInstance(context).save(picture);
                        }
                        if (!TextUtils.isEmpty(productPole.getPhotoNamePlate())) {
                            PowerPicture picture = new PowerPicture();
                            picture.setPoleId(pole.getId());
                            picture.setLable("铭牌");
                            picture.setUrl(productPole.getPhotoNamePlate());
                            picture.setLocalTime(System.currentTimeMillis());
                            PowerDataSource.getInstance(context).save(picture);
                        }
                        if (!TextUtils.isEmpty(productPole.getPhotoPoleHead())) {
                            PowerPicture picture = new PowerPicture();
                            picture.setPoleId(pole.getId());
                            picture.setLable("杆头");
                            picture.setUrl(productPole.getPhotoPoleHead());
                            picture.setLocalTime(System.currentTimeMillis());
                            PowerDataSource.getInstance(context).save(picture);
                        }
                    }

                    ProductChanger productChanger = "2".equals(linePoint.getType()) ? HighvoltageDatabase.getInstance(context).productChangerDao().selectByLinePointId(linePoint.getId()) : null;
                    // Switch details become a PowerChanger on the same type 1 point, marked as not
                    // privately owned; unlike the pole records, it gets no local time here.
                    if (productChanger != null) {
                        //添加开关

                        PowerChanger powerChanger = new PowerChanger();
                        powerChanger.setPointId(powerPoint.getId());
                        powerChanger.setName(productChanger.getName());
                        powerChanger.setType(productChanger.getType());
                        powerChanger.setAssetsPrivate(false);
                        powerChanger.setImageStation(productChanger.getPhotoStation());
                        powerChanger.setImageName(productChanger.getPhotoNamePlate());
                        powerChanger.setImageFull(productChanger.getPhotoFull());
                        powerChanger.setDesc(productChanger.getDesc());

                        PowerDataSource.getInstance(context).save(powerChanger);
                    }

                    // One step per line point turned into a PowerPoint. Example: progress 0,
                    // portion 1, count 200; after the 50th step p is 0.25 and 0.25 is sent.
                    currentProgress += 1;
                    float p = (currentProgress * 1.0f / count);

                    Message msg = Message.obtain();
                    msg.what = UIHandler.MSG_PROGRESS;
                    msg.obj = progress + p * portion;
                    uiHandler.sendMessage(msg);
                }

                // Second pass: pointMap now holds every point of this line, so parents that came
                // later in the list are found.
                Set<Map.Entry<Long, PowerNetwork>> networkEntrySet = waitingNetworks.entrySet();
                for (Map.Entry<Long, PowerNetwork> entry : networkEntrySet) {
                    LinePoint linePoint = linePointMap.get(entry.getKey());
                    if (linePoint == null) {
                        continue;
                    }
                    PowerNetwork network = entry.getValue();
                    if (network != null) {
                        PowerPoint superPoint = pointMap.get(linePoint.getSuperPointId());
                        network.setSuperPointId(superPoint == null ? 0 : superPoint.getId());
                        network.setSuperLineId(superPoint == null ? 0 : powerLine.getId());

                        // The same network object is saved again; its parent stays 0 if the source
                        // parent was a skipped type or is not a point of this line.
                        PowerDataSource.getInstance(context).save(network);

                    }
                }

                // This line's source rows are deleted only after all its points and networks are
                // written, so the next run starts from the lines not yet moved.
                HighvoltageDatabase.getInstance(context).linePointDao().deleteByLineId(line.getId());
                HighvoltageDatabase.getInstance(context).lineDao().deleteById(line.getId());
            }

            // Each distribution box becomes a type 8 PowerPoint on a type 1 PowerLine numbered by
            // its box area, so boxes of the same area share a line once it is saved.
            List<VnetPoint> vnetPoints = PointDatabase.getInstance(context).vnetPointDao().selectAll();
            for (VnetPoint vnetPoint : vnetPoints) {
                PowerLine powerLine = PowerDataSource.getInstance(context).powerLineDao().selectByNumber(vnetPoint.getBoxAreaName());
                if (powerLine == null) {
                    powerLine = new PowerLine();
                    powerLine.setName(vnetPoint.getBoxAreaName());
                    powerLine.setNumber(vnetPoint.getBoxAreaName());
                    powerLine.setType(1);
                    long localTime = DateUtils.parseFull(vnetPoint.getTime());
                    if (localTime == -1) {
                        localTime = System.currentTimeMillis();
                    }
                    powerLine.setLocalTime(localTime);

                    PowerDataSource.getInstance(context).save(powerLine);
                }

                //还需设定一个配电单元项
                PowerPoint point = new PowerPoint();
                point.setType(8);
                point.setLon(vnetPoint.getLon());
                point.setLat(vnetPoint.getLat());
                point.setAlt(vnetPoint.getAlt());
                long aid = DateUtils.parseFull(vnetPoint.getTime());
                long localTime = aid == -1 ? System.currentTimeMillis() : aid;

                point.setLocalTime(localTime);
                point.setVisible(true);

                PowerDataSource.getInstance(context).save(point);

                PowerNetwork network = new PowerNetwork();
                network.setPointId(point.getId());
                network.setLineId(powerLine.getId());
                network.setLocalTime(System.currentTimeMillis());

                PowerDataSource.getInstance(context).save(network);

                PowerBox box = new PowerBox();
                box.setPointId(point.getId());
                // Every occurrence of the area name is removed from the box name. Example: area
                // "North-" and name "North-12" give "12".
                box.setName(vnetPoint.getName().replace(vnetPoint.getBoxAreaName(), ""));
                box.setNumber(vnetPoint.getQrcode());
                box.setRows(vnetPoint.getRow());
                box.setCols(vnetPoint.getCol());
                box.setLocalTime(aid == -1 ? System.currentTimeMillis() : aid);
                // Image paths split on ';' fill the full, items, number and upper images in that
                // order. A null image string throws inside the try and leaves all four unset.
                try {
                    String[] items = vnetPoint.getImgs().split(";");
                    for (int i = 0; i < items.length; i++) {
                        switch (i) {
                            case 0:
                                //全貌
                                box.setImageFull(items[i]);
                                break;
                            case 1:
                                box.setImageItems(items[i]);
                                break;
                            case 2:
                                box.setImageNumber(items[i]);
                                break;
                            case 3:
                                box.setImageSuper(items[i]);
                                break;
                        }
                        // Stops once past the fourth entry, so entries from index 4 on are never
                        // used.
                        if (i > 3) {
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }

                List<VnetPointItem> vnetPointItems = PointDatabase.getInstance(context).vnetPointItemDao().selectByMid(vnetPoint.getId());

                List<PowerBoxItem> boxItems = new ArrayList<PowerBoxItem>();
                // Items are placed by their index in the full item list, skipped ones included, so
                // a skipped item still uses up its grid cell.
                for (int i = 0; i < vnetPointItems.size(); i++) {
                    VnetPointItem vnetPointItem = vnetPointItems.get(i);
                    // An item with neither a QR code nor an image is not copied.
                    if (!TextUtils.isEmpty(vnetPointItem.getQrcode()) || !TextUtils.isEmpty(vnetPointItem.getImgs())) {
                        String photo = vnetPointItem.getImgs();
                        // Only the first image of a multi-image item is kept.
                        if (photo!=null&&photo.contains(";")){
                            photo = photo.split(";")[0];
                        }

                        PowerBoxItem boxItem = new PowerBoxItem();
                        boxItem.setImageNumber(photo);
                        // Example: with 4 columns, index 5 gives row 2, column 2, both counted
                        // from 1. A box with 0 columns makes this modulo throw, which ends run
                        // and, through WorkerHandler, the whole start-up.
                        int cols = i%box.getCols()+1;
                        int rows = i/box.getCols()+1;
                        boxItem.setRowIndex(rows);
                        boxItem.setColIndex(cols);
                        boxItem.setNumber(vnetPointItem.getQrcode());
                        boxItem.setLocalTime(System.currentTimeMillis());
                        boxItems.add(boxItem);
                    }
                }

                // The box and its items go to PowerDataSource in one call.
                PowerDataSource.getInstance(context).save(box, boxItems);

                // The box and its items are removed from PointDatabase only after they are
                // written.
                PointDatabase.getInstance(context).vnetPointDao().deleteById(vnetPoint.getId());
                PointDatabase.getInstance(context).vnetPointItemDao().deleteByMid(vnetPoint.getId());

                currentProgress += 1;
                float p = (currentProgress * 1.0f / count);
                Message msg = Message.obtain();
                msg.what = UIHandler.MSG_PROGRESS;
                msg.obj = progress + p * portion;
                uiHandler.sendMessage(msg);
            }

            List<HighvoltageCustomer> highvoltageCustomers = HighvoltageDatabase.getInstance(context).highvoltageCustomerDao().selectAll();
            // Maps a source customer id to its PowerLine so the switch and pole passes below
            // attach to the same line.
            Map<Long, PowerLine> highCustomerLineMap = new HashMap<Long, PowerLine>();
            Log.d("starter", "MergePowerTask 高压===> " + highvoltageCustomers.size());

            for (HighvoltageCustomer customer : highvoltageCustomers) {
                PowerLine powerLine = null;
                // Customers with a number are matched on number and others on name, both limited
                // to type 2 lines, so a matching line already in PowerDataSource is reused.
                if (!TextUtils.isEmpty(customer.getCustomerNumber())) {
                    powerLine = PowerDataSource.getInstance(context).powerLineDao().selectByNumberAndType(customer.getCustomerNumber(), 2);
                } else {
                    powerLine = PowerDataSource.getInstance(context).powerLineDao().selectByNameAndType(customer.getName(), 2);
                }

                if (powerLine == null) {
                    powerLine = new PowerLine();
                    powerLine.setName(customer.getName());
                    powerLine.setNumber(customer.getCustomerNumber());
                    powerLine.setType(2);

                    PowerDataSource.getInstance(context).save(powerLine);
                }
                highCustomerLineMap.put(customer.getId(), powerLine);

                // The customer's site becomes a type 10 PowerPoint with a network entry and a
                // customer point record; with no site row, only the line is created.
                Point point = HighvoltageDatabase.getInstance(context).pointDao().selectById(customer.getSiteId());
                if (point != null) {
                    PowerPoint highPoint = new PowerPoint();
                    highPoint.setType(10);
                    highPoint.setLon(point.getLon());
                    highPoint.setLat(point.getLat());
                    highPoint.setAlt(point.getAlt());
                    long aid = DateUtils.parseFull(point.getTime());
                    highPoint.setLocalTime(aid == -1 ? System.currentTimeMillis() : aid);
                    highPoint.setVisible(true);
                    PowerDataSource.getInstance(context).save(highPoint);

                    PowerNetwork network = new PowerNetwork();
                    network.setPointId(highPoint.getId());
                    network.setLineId(powerLine.getId());
                    network.setLocalTime(System.currentTimeMillis());

                    PowerDataSource.getInstance(context).save(network);

                    PowerHighCustomerPoint customerPoint = new PowerHighCustomerPoint();
                    customerPoint.setPointId(highPoint.getId());
                    customerPoint.setName("用户点");
                    customerPoint.setLocalTime(aid == -1 ? System.currentTimeMillis() : aid);
                    try {
                        // Only the first image is kept; a null image string throws and leaves the
                        // image unset.
                        customerPoint.setImageFull(point.getImgs().split(";")[0]);
                    } catch (Exception ex) {
                    }

                    PowerDataSource.getInstance(context).save(customerPoint);
                }
                // Both rows are deleted whether or not the site row was found.
                HighvoltageDatabase.getInstance(context).pointDao().deleteById(customer.getSiteId());
                HighvoltageDatabase.getInstance(context).highvoltageCustomerDao().deleteById(customer.getId());


                currentProgress += 1;
                float p = (currentProgress * 1.0f / count);

                Message msg = Message.obtain();
                msg.what = UIHandler.MSG_PROGRESS;
                msg.obj = progress + p * portion;
                uiHandler.sendMessage(msg);
            }

            List<HighvoltageChanger> highvoltageChangers = HighvoltageDatabase.getInstance(context).highvoltageChangerDao().selectAll();
            for (HighvoltageChanger highvoltageChanger : highvoltageChangers) {
                // A switch whose customer was not in the customer pass gets a placeholder type 2
                // line named from the customer id. It goes into the map so later switches and
                // poles of that customer share it, but PowerDataSource is not searched for it
                // first.
                PowerLine powerLine = highCustomerLineMap.get(highvoltageChanger.getCustomerId());
                if (powerLine == null) {
                    powerLine = new PowerLine();
                    powerLine.setName("高压用户" + highvoltageChanger.getCustomerId());
                    powerLine.setNumber("高压用户" + highvoltageChanger.getCustomerId());
                    powerLine.setType(2);

                    PowerDataSource.getInstance(context).save(powerLine);

                    highCustomerLineMap.put(highvoltageChanger.getCustomerId(), powerLine);
                }

                Point point = HighvoltageDatabase.getInstance(context).pointDao().selectById(highvoltageChanger.getSiteId());
                if (point != null) {
                    PowerPoint highPoint = new PowerPoint();
                    // A high-voltage switch is a type 1 point like a switch on a line, but its
                    // PowerChanger is marked private and carries the owner's name and number from
                    // the customer line.
                    highPoint.setType(1);
                    highPoint.setLon(point.getLon());
                    highPoint.setLat(point.getLat());
                    highPoint.setAlt(point.getAlt());
                    long localTime = DateUtils.parseFull(point.getTime());
                    highPoint.setLocalTime(localTime == -1 ? System.currentTimeMillis() : localTime);
                    highPoint.setVisible(true);

                    PowerDataSource.getInstance(context).save(highPoint);

                    PowerNetwork network = new PowerNetwork();
                    network.setPointId(highPoint.getId());
                    network.setLineId(powerLine.getId());
                    network.setLocalTime(System.currentTimeMillis());

                    PowerDataSource.getInstance(context).save(network);

                    PowerChanger changer = new PowerChanger();
                    changer.setPointId(highPoint.getId());
                    changer.setName(highvoltageChanger.getName());
                    changer.setType(highvoltageChanger.getType());
                    changer.setAssetsPrivate(true);
                    changer.setAssetsOwnerName(powerLine.getName());
                    changer.setAssetsOwnerNumber(powerLine.getNumber());

                    changer.setLocalTime(localTime == -1 ? System.currentTimeMillis() : localTime);
                    changer.setImageStation(highvoltageChanger.getPhotoStation());
                    changer.setImageName(highvoltageChanger.getPhotoNamePlate());
                    changer.setImageFull(highvoltageChanger.getPhotoFull());

                    PowerDataSource.getInstance(context).save(changer);

                }

                HighvoltageDatabase.getInstance(context).pointDao().deleteById(highvoltageChanger.getSiteId());
                HighvoltageDatabase.getInstance(context).highvoltageChangerDao().deleteById(highvoltageChanger.getId());

                currentProgress += 1;
                float p = (currentProgress * 1.0f / count);

                Message msg = Message.obtain();
                msg.what = UIHandler.MSG_PROGRESS;
                msg.obj = progress + p * portion;
                uiHandler.sendMessage(msg);
            }

            List<HighvoltagePole> highvoltagePoles = HighvoltageDatabase.getInstance(context).highvoltagePoleDao().selectAll();
            // Each high-voltage pole becomes a type 3 point and a type 2 physical point at the
            // same place, as in the line pass, with a private PowerPhyPole owned by the customer
            // line.
            for (HighvoltagePole highvoltagePole : highvoltagePoles) {
                PowerLine powerLine = highCustomerLineMap.get(highvoltagePole.getCustomerId());
                if (powerLine == null) {
                    powerLine = new PowerLine();
                    powerLine.setName("高压用户" + highvoltagePole.getCustomerId());
                    powerLine.setNumber("高压用户" + highvoltagePole.getCustomerId());
                    powerLine.setType(2);

                    PowerDataSource.getInstance(context).save(powerLine);

                    highCustomerLineMap.put(highvoltagePole.getCustomerId(), powerLine);
                }
                Point point = HighvoltageDatabase.getInstance(context).pointDao().selectById(highvoltagePole.getSiteId());
                if (point != null) {
                    PowerPoint highPoint = new PowerPoint();
                    highPoint.setType(3);
                    highPoint.setLon(point.getLon());
                    highPoint.setLat(point.getLat());
                    highPoint.setAlt(point.getAlt());
                    long aid = DateUtils.parseFull(point.getTime());
                    highPoint.setLocalTime(aid == -1 ? System.currentTimeMillis() : aid);
                    highPoint.setVisible(true);
                    PowerDataSource.getInstance(context).save(highPoint);

                    PowerPoint phyHighPoint = new PowerPoint();
                    phyHighPoint.setType(2);
                    phyHighPoint.setLon(point.getLon());
                    phyHighPoint.setLat(point.getLat());
                    phyHighPoint.setAlt(point.getAlt());
                    long localTime = DateUtils.parseFull(point.getTime());
                    phyHighPoint.setLocalTime(localTime == -1 ? System.currentTimeMillis() : localTime);
                    phyHighPoint.setVisible(true);
                    PowerDataSource.getInstance(context).save(phyHighPoint);

                    PowerPhyPole phyPhyPole = new PowerPhyPole();
                    phyPhyPole.setPointId(phyHighPoint.getId());
                    phyPhyPole.setAssetsPrivate(true);
                    phyPhyPole.setAssetsOwnerName(powerLine.getName());
                    phyPhyPole.setAssetsOwnerNumber(powerLine.getNumber());

                    phyPhyPole.setLocalTime(localTime == -1 ? System.currentTimeMillis() : localTime);

                    PowerDataSource.getInstance(context).save(phyPhyPole);

                    PowerPole pole = new PowerPole();
                    pole.setPointId(highPoint.getId());
                    pole.setPhyPoleId(phyPhyPole.getId());
                    pole.setDesc(point.getDesc());
                    // The pole's number and description come from the site Point, not from the
                    // pole row.
                    pole.setNumber(point.getName());
                    pole.setLocalTime(localTime == -1 ? System.currentTimeMillis() : localTime);
                    PowerDataSource.getInstance(context).save(pole);

                    // Only the type 3 point gets a network entry on the customer line.
                    PowerNetwork network = new PowerNetwork();
                    network.setPointId(highPoint.getId());
                    network.setLineId(powerLine.getId());
                    network.setLocalTime(System.currentTimeMillis());
                    PowerDataSource.getInstance(context).save(network);
                }

                HighvoltageDatabase.getInstance(context).pointDao().deleteById(highvoltagePole.getSiteId());
                HighvoltageDatabase.getInstance(context).highvoltagePoleDao().deleteById(highvoltagePole.getId());

                currentProgress += 1;
                float p = (currentProgress * 1.0f / count);

                Message msg = Message.obtain();
                msg.what = UIHandler.MSG_PROGRESS;
                msg.obj = progress + p * portion;
                uiHandler.sendMessage(msg);
            }

            // The whole merge runs in one call, so returning true makes WorkerHandler move past
            // this job.
            return true;
        }
    }

    /**
     * A job run by WorkerHandler on the worker thread. progress is the fraction done before this
     * job and portion is its share; the job sends progress plus its own fraction times portion as
     * MSG_PROGRESS. Returning false makes WorkerHandler call it again on the next message.
     */
    public interface Task {
        boolean run(Context context, UIHandler uiHandler, float progress, float portion);
    }

    /**
     * Called on the main thread by UIHandler: onStarting with the overall fraction for each
     * progress message, and onStarted after finish() when the run ends.
     */
    public interface OnStarterListener {
        void onStarting(float progress);

        void onStarted();
    }
}
