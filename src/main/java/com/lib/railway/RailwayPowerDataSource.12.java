package com.lib.railway;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.lib.comm.logger.Logger;
import com.lib.railway.power.PowerAssetsOwnerDao;
import com.lib.railway.power.PowerBoxDao;
import com.lib.railway.power.PowerBoxItemDao;
import com.lib.railway.power.PowerBracketDao;
import com.lib.railway.power.PowerBreakPointDao;
import com.lib.railway.power.PowerChangerDao;
import com.lib.railway.power.PowerCustomerDao;
import com.lib.railway.power.PowerDistributorDao;
import com.lib.railway.power.PowerHighCustomerPointDao;
import com.lib.railway.power.PowerHighCustomerStationDao;
import com.lib.railway.power.PowerLightBridgeDao;
import com.lib.railway.power.PowerLighthouseDao;
import com.lib.railway.power.PowerLineDao;
import com.lib.railway.power.PowerNetworkDao;
import com.lib.railway.power.PowerPhyPoleDao;
import com.lib.railway.power.PowerPictureDao;
import com.lib.railway.power.PowerPointDao;
import com.lib.railway.power.PowerPoleDao;
import com.lib.railway.power.PowerRingDistributorDao;
import com.lib.railway.power.PowerSpanDao;
import com.lib.railway.power.PowerSwitcherDao;
import com.lib.railway.power.WaterBreakPointDao;
import com.lib.railway.power.WaterCarHydrantDao;
import com.lib.railway.power.WaterDisinfectionDeviceDao;
import com.lib.railway.power.WaterFireHydrantDao;
import com.lib.railway.power.WaterHouseDao;
import com.lib.railway.power.WaterMeterWellDao;
import com.lib.railway.power.WaterPoolDao;
import com.lib.railway.power.WaterPumpConsoleDao;
import com.lib.railway.power.WaterPumpDao;
import com.lib.railway.power.WaterSourceWellDao;
import com.lib.railway.power.WaterTowerDao;
import com.lib.railway.power.WaterValveWellDao;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterValveWell;

/**
 * 铁路电力数据管理器。
 */
public abstract class RailwayPowerDataSource extends RoomDatabase {
    /**
     * Receives database lifecycle events. LocalRoomDatabaseLifecycle forwards onCreate and onOpen
     * to the single instance held in the static mdatabaseCallback field.
     */
    public interface DatabaseCallback {
        void onCreate();

        void onOpen();

        void onUpgrade(int oldVersion, int newVersion);
    }

    /**
     * Room callback that passes database creation and opening on to mdatabaseCallback. The handler
     * given to the constructor is only stored. The forwarding below runs on whatever thread Room
     * opens the database on.
     */
    public static class LocalRoomDatabaseLifecycle extends Callback {
        private MainHandler handler;

        public LocalRoomDatabaseLifecycle(MainHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
            // The listener is optional. When none is registered, the event is dropped.
            if (null != mdatabaseCallback) {
                mdatabaseCallback.onCreate();
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
            if (null != mdatabaseCallback) {
                mdatabaseCallback.onOpen();
            }
        }

        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
        }
    }

    /**
     * 保存及取消时操作结果
     */
    public interface OnSaveCallback {
        /**
         * 操作完成时调用
         */
        void onFinish();

        /**
         * 操作进行中
         */
        void onProgressing();

        /**
         * 操作时发生错误
         *
         * @param msg 错误信息
         */
        void onError(String msg);
    }


    /**
     * Handler that delivers on the looper it is constructed with. The constants below are codes
     * for the what field of its messages.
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
            int what = msg.what;
        }
    }

    /**
     * These fields are static, so every instance of this database class shares them.
     * deleteLineWithAll passes context to getInstance on each call.
     */
    private static Context context;
    private static DatabaseCallback mdatabaseCallback;
    private static MainHandler handler;

    public abstract PowerLineDao powerLineDao();

    public abstract PowerNetworkDao powerNetworkDao();

    public abstract PowerPointDao powerPointDao();

    public abstract PowerAssetsOwnerDao powerAssetsOwnerDao();

    public abstract PowerCustomerDao powerCustomerDao();

    public abstract PowerChangerDao powerChangerDao();

    public abstract PowerPhyPoleDao powerPhyPoleDao();

    public abstract PowerPoleDao powerPoleDao();

    public abstract PowerPictureDao powerPictureDao();

    public abstract PowerSpanDao powerSpanDao();

    public abstract PowerDistributorDao powerDistributorDao();

    public abstract PowerRingDistributorDao powerRingDistributorDao();

    public abstract PowerSwitcherDao powerSwitcherDao();

    public abstract PowerBoxDao powerBoxDao();

    public abstract PowerBoxItemDao powerBoxItemDao();

    public abstract PowerBreakPointDao powerBreakPointDao();

    public abstract PowerBracketDao powerBracketDao();

    public abstract PowerHighCustomerPointDao powerHighCustomerPointDao();

    public abstract PowerHighCustomerStationDao powerHighCustomerStationDao();

    public abstract PowerLightBridgeDao powerLightBridgeDao();

    public abstract PowerLighthouseDao powerLighthouseDao();

    public abstract WaterTowerDao waterTowerDao();

    public abstract WaterPoolDao waterPoolDao();

    public abstract WaterSourceWellDao waterSourceWellDao();

    public abstract WaterValveWellDao waterValveWellDao();

    public abstract WaterMeterWellDao waterMeterWellDao();

    public abstract WaterBreakPointDao waterBreakPointDao();

    public abstract WaterDisinfectionDeviceDao waterDisinfectionDeviceDao();

    public abstract WaterFireHydrantDao waterFireHydrantDao();

    public abstract WaterCarHydrantDao waterCarHydrantDao();

    public abstract WaterPumpDao waterPumpDao();

    public abstract WaterPumpConsoleDao waterPumpConsoleDao();

    public abstract WaterHouseDao waterHouseDao();


    /**
     * Removes a valve well along with its map point and every network row that references that
     * point, then removes the well row itself. These are three separate DAO calls. synchronized
     * only keeps other synchronized methods on this instance from interleaving; it does not make
     * the calls one transaction.
     */
    public synchronized void delete(WaterValveWell p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterValveWellDao().deleteById(p.getId());
    }

    /**
     * Same cascade as for the valve well: the point, the network rows on that point, then the
     * meter well row.
     */
    public synchronized void delete(WaterMeterWell p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterMeterWellDao().deleteById(p.getId());
    }

    /**
     * Same cascade: the point, the network rows on that point, then the break point row.
     */
    public synchronized void delete(WaterBreakPoint p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterBreakPointDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterDisinfectionDevice p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterDisinfectionDeviceDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterFireHydrant p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterFireHydrantDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterCarHydrant p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterCarHydrantDao().deleteById(p.getId());
    }

    /**
     * Moves the point to a new id one above the current largest id.
     */
    public synchronized void move(PowerPoint p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Renumbers a point from its current id to dstId and repoints every row that refers to it. A
     * dstId of 0 means a new id is chosen: if the largest existing id is 41, the point becomes 42.
     * A point whose id is 0 is treated as unsaved, and nothing happens.
     */
    public synchronized void move(PowerPoint p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPointDao().maxId() + 1;
        }
        int cnt = 0;
        try {
            // If the update throws, the error is logged and the method returns with p and all
            // references unchanged.
            cnt = powerPointDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            return;
        }
        // No row held the old id, so nothing was renamed. p keeps its id and no references are
        // touched.
        if (cnt < 1) return;
        // p is updated before the references, so p.getId() below yields the new id.
        p.setId(dstId);
        // The point type decides which device table has its pointId repointed: 1 changer, 2
        // physical pole, 3 pole, 4 distributor, 5 ring distributor, 6 switcher, 7 break point, 8
        // box, 9 bracket, 10 high customer point, 11 high customer station. For any other type, no
        // device row is repointed.
        switch (p.getType()) {
            case 1:
                powerChangerDao().updatePointId(id, p.getId());
                break;
            case 2:
                powerPhyPoleDao().updatePointId(id, p.getId());
                break;
            case 3:
                powerPoleDao().updatePointId(id, p.getId());
                break;
            case 4:
                powerDistributorDao().updatePointId(id, p.getId());
                break;
            case 5:
                powerRingDistributorDao().updatePointId(id, p.getId());
                break;
            case 6:
                powerSwitcherDao().updatePointId(id, p.getId());
                break;
            case 7:
                powerBreakPointDao().updatePointId(id, p.getId());
                break;
            case 8:
                powerBoxDao().updatePointId(id, p.getId());
                break;
            case 9:
                powerBracketDao().updatePointId(id, p.getId());
                break;
            case 10:
                powerHighCustomerPointDao().updatePointId(id, p.getId());
                break;
            case 11:
                powerHighCustomerStationDao().updatePointId(id, p.getId());
                break;
            default:
                break;
        }
        // Network rows refer to points in two columns, as their own point and as their super
        // point. Both columns must follow the move, or links to this point would still carry the
        // old id.
        powerNetworkDao().updateAllPointId(id, p.getId());
        powerNetworkDao().updateAllSuperPointId(id, p.getId());

        // Runs last, after every reference has moved to the new id. Any row still under the old id
        // is removed.
        powerPointDao().deleteById(id);
    }

    public synchronized void move(PowerLine p) {

    }

    public synchronized void move(PowerNetwork p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Uses the same renumbering scheme as for points, where 0 picks the largest id plus one. Only
     * the network row itself is renumbered here; no other table is repointed.
     */
    public synchronized void move(PowerNetwork p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerNetworkDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerNetworkDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerAssetsOwner p) {

    }

    public synchronized void move(PowerCustomer p) {

    }

    public synchronized void move(PowerChanger p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Renumbers a changer. Only the changer row changes. Rows that hold the changer id are not
     * updated here.
     */
    public synchronized void move(PowerChanger p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerChangerDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerChangerDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerPole p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Renumbers a pole, then repoints its pictures from the old pole id to the new one.
     */
    public synchronized void move(PowerPole p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPoleDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPoleDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        // Reached only when a pole row was actually renamed, so pictures are moved only when a
        // pole now holds the new id.
        powerPictureDao().updatePoleId(id, p.getId());
    }

    public synchronized void move(PowerPicture p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Only the picture row is renumbered.
     */
    public synchronized void move(PowerPicture p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPictureDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPictureDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerPhyPole p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Renumbering a physical pole also repoints the poles whose phyPoleId held the old id.
     */
    public synchronized void move(PowerPhyPole p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPhyPoleDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPhyPoleDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        powerPoleDao().updatePhyPoleId(id, p.getId());
    }

    public synchronized void move(PowerDistributor p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerDistributor p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerDistributorDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerDistributorDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerRingDistributor p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerRingDistributor p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerRingDistributorDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerRingDistributorDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerSwitcher p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerSwitcher p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerSwitcherDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerSwitcherDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBreakPoint p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerBreakPoint p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBreakPointDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBreakPointDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBracket p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerBracket p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBracketDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBracketDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBox p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Renumbering a box also carries its box items over to the new box id.
     */
    public synchronized void move(PowerBox p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBoxDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBoxDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        powerBoxItemDao().updateBoxId(id, p.getId());
    }

    public synchronized void move(PowerBoxItem p) {
        if (null == p) return;
        move(p,0);
    }

    public synchronized void move(PowerBoxItem p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBoxItemDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBoxItemDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    /**
     * Deletes a line and everything attached to it. For each network row on the line, the device
     * on that row's point is deleted according to the point type, and then the network row is
     * deleted. The line row goes last. If the device lookup returns null, that point is skipped
     * without error and its network row is still removed.
     */
    public synchronized void deleteLineWithAll(PowerLine p) {
        for (PowerNetwork net : getInstance(context).powerNetworkDao().selectByLineId(p.getId())) {
            PowerPoint pt = getInstance(context).powerPointDao().selectById(net.getPointId());
            // 按点的类型删除挂在该点上的设备
            switch (pt.getType()) {
                case 1: {
                    PowerChanger cg = powerChangerDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                // Type 2 has no body of its own and falls through to type 3, so the PowerPole on
                // that point is looked up and deleted.
                case 2: {
                }
                case 3: {
                    PowerPole cg = powerPoleDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 4: {
                    PowerDistributor cg = powerDistributorDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 5: {
                    PowerRingDistributor cg = powerRingDistributorDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 6: {
                    PowerSwitcher cg = powerSwitcherDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 7: {
                    PowerBreakPoint cg = powerBreakPointDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 8: {
                    PowerBox cg = powerBoxDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 9: {
                    PowerBracket cg = powerBracketDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 10: {
                    PowerHighCustomerPoint cg = powerHighCustomerPointDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 11: {
                    PowerHighCustomerStation cg = powerHighCustomerStationDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                // For types outside 1 to 11, no device is deleted, but the network row is still
                // removed below.
                default:
                    break;
            }

            getInstance(context).powerNetworkDao().deleteById(net.getId());
        }

        // Runs only after the loop has removed every network row on the line.
        getInstance(context).powerLineDao().deleteById(p.getId());
    }
}
