package com.lib.highvoltage;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.lib.comm.logger.Logger;
import com.lib.commui.nova.AppExecutors;
import com.lib.highvoltage.power.PowerAssetsOwnerDao;
import com.lib.highvoltage.power.PowerBoxDao;
import com.lib.highvoltage.power.PowerBoxItemDao;
import com.lib.highvoltage.power.PowerBracketDao;
import com.lib.highvoltage.power.PowerBreakPointDao;
import com.lib.highvoltage.power.PowerChangerDao;
import com.lib.highvoltage.power.PowerCheckDao;
import com.lib.highvoltage.power.PowerCustomerDao;
import com.lib.highvoltage.power.PowerDistributorDao;
import com.lib.highvoltage.power.PowerFlawDao;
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
import com.lib.highvoltage.power.PowerTransDao;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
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
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.map.utils.HighvoltageSettings;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Room database for the high voltage data. Besides the DAO accessors, it has helpers that change
 * primary keys while keeping the referencing rows consistent, that resolve duplicate line numbers,
 * and that recompute line lengths.
 */
public abstract class PowerDataSource extends RoomDatabase {

    /**
     * Static, so one listener is shared by every instance of this database. It may be null, and
     * the lifecycle callbacks check for that.
     */
    private static DatabaseCallback mdatabaseCallback;

    private static MainHandler handler;

    public static class MainHandler extends Handler {

        public static final int MSG_DATABASE_ON_CREATE = 1;
        public static final int MSG_DATABASE_ON_OPEN = 2;
        public static final int MSG_DATABASE_ON_DOWN = 3;

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    /**
     * Forwards Room lifecycle events to the static listener. Room calls onCreate only when the
     * database file is first created, and onOpen on every open.
     */
    public static class LocalRoomDatabaseLifecycle extends Callback {
        private MainHandler handler;
        public LocalRoomDatabaseLifecycle(MainHandler handler){
            this.handler = handler;
        }

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            if(mdatabaseCallback!=null)mdatabaseCallback.onCreate();

        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            if(mdatabaseCallback!=null)mdatabaseCallback.onOpen();
        }

        @Override
        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
        }
    }

    /**
     * Listener for database lifecycle events, registered through the static field.
     */
    public interface DatabaseCallback{
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);
    }

    abstract public PowerChangerDao powerChangerDao();
    abstract public PowerPhyPoleDao powerPhyPoleDao();
    abstract public PowerPoleDao powerPoleDao();
    abstract public PowerPictureDao powerPictureDao();
    abstract public PowerDistributorDao powerDistributorDao();
    abstract public PowerRingDistributorDao powerRingDistributorDao();
    abstract public PowerBoxItemDao powerBoxItemDao();
    abstract public PowerBoxDao powerBoxDao();
    abstract public PowerSwitcherDao powerSwitcherDao();
    abstract public PowerBracketDao powerBracketDao();
    abstract public PowerBreakPointDao powerBreakPointDao();
    abstract public PowerHighCustomerPointDao powerHighCustomerPointDao();
    abstract public PowerHighCustomerStationDao powerHighCustomerStationDao();
    abstract public PowerCustomerDao powerCustomerDao();
    abstract public PowerLineDao powerLineDao();
    abstract public PowerNetworkDao powerNetworkDao();
    abstract public PowerPointDao powerPointDao();
    abstract public PowerAssetsOwnerDao powerAssetsOwnerDao();
    abstract public PowerCheckDao powerCheckDao();
    abstract public PowerTransDao powerTransDao();
    abstract public PowerFlawDao powerFlawDao();

    /**
     * Renumbers a point and repoints every row that refers to it. Synchronized so two calls on
     * this database cannot read the same maxId and pick the same new id. A newId of 0 means the
     * next free id: with maxId 41 the point becomes 42.
     */
    public synchronized void move(PowerPoint p,long newId){
        // A null point or an id of 0 is ignored; 0 also serves as the "pick one" value for newId.
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPointDao().maxId() + 1;
        try {
            r = powerPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            Logger.w(e,"");
            return;
        }
        // If the update failed or matched no row, nothing is repointed and the object keeps its
        // old id.
        if(r<1)return;
        p.setId(newId);

        // the point type decides which table references the point
        switch (p.getType()){
            // Types outside 1 to 11 have no type table to update; only the network references
            // below are moved.
            case 1:
                powerChangerDao().updatePointId(orid,p.getId());
                break;
            case 2:
                powerPhyPoleDao().updatePointId(orid,p.getId());
                break;
            case 3:
                powerPoleDao().updatePointId(orid,p.getId());
                break;
            case 4:
                powerDistributorDao().updatePointId(orid,p.getId());
                break;
            case 5:
                powerRingDistributorDao().updatePointId(orid,p.getId());
                break;
            case 6:
                powerSwitcherDao().updatePointId(orid, p.getId());
                break;
            case 7:
                powerBreakPointDao().updatePointId(orid, p.getId());
                break;
            case 8:
                powerBoxDao().updatePointId(orid, p.getId());
                break;
            case 9:
                powerBracketDao().updatePointId(orid, p.getId());
                break;
            case 10:
                powerHighCustomerPointDao().updatePointId(orid, p.getId());
                break;
            case 11:
                powerHighCustomerStationDao().updatePointId(orid, p.getId());
                break;
        }

        // A network row can hold the point as either end of a segment, so both columns must be
        // repointed.
        powerNetworkDao().updateAllPointId(orid,p.getId());
        powerNetworkDao().updateAllSuperPointId(orid,p.getId());
        // Runs last, after every reference has been moved to the new id.
        powerPointDao().deleteById(orid);
    }

    /**
     * Renumbers to the next free id, which is maxId plus 1.
     */
    public synchronized void move(PowerNetwork p){
        if(p==null)return;
        move(p,0);
    }
    /**
     * Same renumbering as for points. Nothing else is repointed here, so rows holding the old
     * network id keep it. Any exception from the update is swallowed and the object keeps its old
     * id.
     */
    public synchronized void move(PowerNetwork p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerNetworkDao().maxId() + 1;
        try {
            r = powerNetworkDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerChanger p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerChanger p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerChangerDao().maxId() + 1;
        try {
            r = powerChangerDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerPole p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerPole p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPoleDao().maxId() + 1;
        try {
            r = powerPoleDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        // Pictures point at poles by id, so they follow the pole to its new id.
        powerPictureDao().updatePoleId(orid,p.getId());
    }

    public synchronized void move(PowerPicture p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerPicture p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPictureDao().maxId() + 1;
        try {
            r = powerPictureDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerPhyPole p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerPhyPole p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPhyPoleDao().maxId() + 1;
        try {
            r = powerPhyPoleDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        // Poles point at physical poles by id and must follow the rename.
        powerPoleDao().updatePhyPoleId(orid,p.getId());
    }

    public synchronized void move(PowerDistributor p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerDistributor p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerDistributorDao().maxId() + 1;
        try {
            r = powerDistributorDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerRingDistributor p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerRingDistributor p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerRingDistributorDao().maxId() + 1;
        try {
            r = powerRingDistributorDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerSwitcher p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerSwitcher p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerSwitcherDao().maxId() + 1;
        try {
            r = powerSwitcherDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerBreakPoint p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerBreakPoint p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBreakPointDao().maxId() + 1;
        try {
            r = powerBreakPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerBracket p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerBracket p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBracketDao().maxId() + 1;
        try {
            r = powerBracketDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerBox p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerBox p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBoxDao().maxId() + 1;
        try {
            r = powerBoxDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        // Box items point at their box by id and must follow the rename.
        powerBoxItemDao().updateBoxId(orid,p.getId());
    }

    public synchronized void move(PowerBoxItem p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerBoxItem p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBoxItemDao().maxId() + 1;
        try {
            r = powerBoxItemDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerHighCustomerPoint p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerHighCustomerPoint p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerHighCustomerPointDao().maxId() + 1;
        try {
            r = powerHighCustomerPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerHighCustomerStation p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerHighCustomerStation p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerHighCustomerStationDao().maxId() + 1;
        try {
            r = powerHighCustomerStationDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }

    public synchronized void move(PowerTrans p){
        if(p==null)return;
        move(p,0);
    }
    public synchronized void move(PowerTrans p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerTransDao().maxId() + 1;
        try {
            r = powerTransDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        // Check rows point at the transformer by id and must follow the rename.
        powerCheckDao().updateTransId(orid,p.getId());
    }

    public interface OnSaveCallback{
        void onProgressing();
        void onFinish();
        void onError(String msg);
    }

    /**
     * Gives new numbers to lines whose number is shared with another line. Blank numbers get the
     * current time in milliseconds. Lines edited locally after the last sync get a random suffix.
     * Other lines keep their number.
     */
    public void replaceRepeatNumber(){
        List<PowerLine> ls = powerLineDao().selectByRepeatNumber();
        List<String> numbers = new ArrayList<>();
        boolean isapp = HighvoltageSettings.getInstance().isPowerSystemApp();
        // No duplicates found means nothing to do.
        if(ls==null || ls.size()<=0) {
            Log.i("xxx", "--未找到同编号数据--");
            return;
        }
        // Any exception ends the pass silently. Lines updated before it keep their new numbers.
        try {
            Random random = new Random();
            for (PowerLine p : ls) {
                // A blank number is replaced outright rather than suffixed, since a suffix alone
                // would still be short and could clash again.
                if(TextUtils.isEmpty(p.getNumber().trim())){
                    p.setNumber(String.valueOf(System.currentTimeMillis()));
                    powerLineDao().update(p);
                    continue;
                }

                // The power system app compares against the server time and other builds compare
                // against the cloud time. Only a line changed locally since then is renumbered, so
                // already synced numbers are not changed here.
                if((isapp && p.getLocalTime() > p.getServerTime()) ||
                        (!isapp && p.getLocalTime() > p.getCloudTime())
                ){
                    // 生成的编号已存在时重新生成
                    String number;
                    do{
                        // Appends 0 to 9999 to the old number, for example "L12" plus 347 gives
                        // "L12347". The loop retries until no line already has that number.
                        number = p.getNumber() + random.nextInt(10000);
                    }while (powerLineDao().hasNumber(number)>=1);
                    p.setNumber(number);
                    powerLineDao().update(p);
                    continue;
                }
                numbers.add(p.getNumber());
            }
        }catch (Exception e){
        }
    }

    /**
     * Recomputes the stored length of every line from its network segments. The work runs on the
     * network IO executor, so the method returns before any line is updated.
     */
    public void computeLineLength(){
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<PowerLine> lines = powerLineDao().selectAll();
                if(lines!=null && lines.size()>0){
                    for (PowerLine line : lines) {
                        // Each network row is one segment from its point to its super point.
                        List<PowerNetwork> pns = powerNetworkDao().selectByLineIdEqual(line.getId());
                        if(pns!=null && pns.size()>0){
                            float len = 0f;
                            float[] results = new float[1];
                            for (PowerNetwork pn : pns) {
                                PowerPoint p1 = powerPointDao().selectById(pn.getPointId());
                                PowerPoint p2 = powerPointDao().selectById(pn.getSuperPointId());
                                // Segments with a missing end point add nothing to the length.
                                if(p1!=null && p2!=null){
                                    // results[0] receives the ellipsoid distance in meters between
                                    // the two coordinates.
                                    Location.distanceBetween(p1.getLat(),p1.getLon(),p2.getLat(),p2.getLon(),results);
                                    len = len + results[0];
                                }
                            }
                            // The length is truncated to whole meters. For example, segments of
                            // 120.7 m and 80.6 m give 201.3, which is stored as 201.
                            line.setLineLength((int) len);
                        }else {
                            // A line with no segments is reset to 0 rather than keeping a stale
                            // length.
                            line.setLineLength(0);
                        }
                        powerLineDao().update(line);
                    }
                }
            }
        });
    }
}
