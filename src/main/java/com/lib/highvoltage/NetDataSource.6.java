package com.lib.highvoltage;

import android.content.Context;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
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
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * A Room database used as the source side of each sync job. Its rows are merged into the database
 * returned by PowerDataSource.getInstance(context), comparing server time and local time.
 */
public abstract class NetDataSource extends RoomDatabase{

    /**
     * Each job is cold: nothing runs until it is subscribed, and the work then runs on the io
     * scheduler. An exception thrown in the consumer reaches the subscriber as onError.
     */
    private Observable<RxjavaSyncFlow> createSyncLineJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {
                        Logger.i("createSyncLineJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                        //====================
                        // 线路
                        //====================
                        if(!rxjavaSync.isSyncd()){
                            // When isSyncd() is false, the item passes through unchanged and
                            // nothing is written.
                            return;
                        }
                        for(PowerLine line : rxjavaSync.getLoadLineResult()){
                            // 根据线路编号查询
                            PowerLine dbLine = PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().selectByNumber(line.getNumber());
                            // 根据线路ID查询
                            PowerLine dbLineId = PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().selectById(line.getId());

                            if(dbLineId != null){

                                if(dbLineId.getNumber().equals(line.getNumber())){

                                    // 本地时间比服务器时间大，不用同步
                                    if(HighvoltageSettings.getInstance().isPowerCloudMode() && dbLineId.getLocalTime() >= dbLineId.getServerTime())
                                        continue;
                                    // 线路编号、ID都一样，则更新
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).save(line);
                                    continue;
                                }else{
                                    // When the id matches but the number differs, the local row
                                    // holding this id is passed to move() before the number lookup
                                    // below decides how the incoming line is stored.
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(dbLineId);
                                }

                            }

                            if(dbLine == null){
                                // 如果接连都不存在，则新增
                                PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().insert(line);
                            }else{
                                // The incoming id is kept before it can be replaced, because
                                // move() takes it as its second argument in both branches.
                                long oldId = line.getId();
                                // In cloud mode, a local line edited after its last sync (local
                                // time greater than server time) is not overwritten. It goes to
                                // move() with the incoming id instead.
                                if(HighvoltageSettings.getInstance().isPowerCloudMode() && dbLine.getLocalTime() > dbLine.getServerTime()){
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(dbLine, oldId);
                                }else{
                                    // Otherwise the incoming line takes the local row's id, so
                                    // save() targets the existing row that has this number.
                                    line.setId(dbLine.getId());
                                    // 覆盖服务器数据，存入本地库
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).save(line);
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).move(line, oldId);
                                }

                            }
                        }

                        // For each deleted line id, every network row in this database with that
                        // line id is visited. The device on its point is deleted locally, and the
                        // network row is then deleted whether or not a device was found.
                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){

                                List<PowerNetwork> list = PowerDataSource.getInstance(rxjavaSync.getContext()).powerNetworkDao().selectByLineId(id);
                                for(PowerNetwork powerNetwork : list){
                                    PowerPoint powerPoint = PowerDataSource.getInstance(rxjavaSync.getContext()).powerPointDao().selectById(powerNetwork.getPointId());
                                    // 根据类型，删除原有现场
                                    switch (powerPoint.getType()){
                                        case 1:
                                            // The device is looked up through this database's DAO,
                                            // but deleted through PowerDataSource. It is deleted
                                            // only when it has a nonzero server time.
                                            PowerChanger powerChanger = powerChangerDao().selectByPointId(powerPoint.getId());
                                            if(powerChanger != null && powerChanger.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerChanger);
                                            break;
                                        case 2:
                                        case 3:
                                            PowerPole powerPole = powerPoleDao().selectByPointId(powerPoint.getId());
                                            if(powerPole != null && powerPole.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerPole);
                                            break;
                                        case 4:
                                            PowerDistributor powerDistributor = powerDistributorDao().selectByPointId(powerPoint.getId());
                                            if(powerDistributor != null && powerDistributor.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerDistributor);
                                            break;
                                        case 5:
                                            PowerRingDistributor powerRingDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
                                            if(powerRingDistributor != null && powerRingDistributor.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerRingDistributor);
                                            break;
                                        case 6:
                                            PowerSwitcher powerSwitcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
                                            if(powerSwitcher != null && powerSwitcher.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerSwitcher);
                                            break;
                                        case 7:
                                            PowerBreakPoint powerBreakPoint = powerBreakPointDao().selectByPointId(powerPoint.getId());
                                            if(powerBreakPoint != null && powerBreakPoint.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBreakPoint);
                                            break;
                                        case 8:
                                            PowerBox powerBox = powerBoxDao().selectByPointId(powerPoint.getId());
                                            if(powerBox != null && powerBox.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBox);
                                            break;
                                        case 9:
                                            PowerBracket powerBracket = powerBracketDao().selectByPointId(powerPoint.getId());
                                            if(powerBracket != null && powerBracket.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerBracket);
                                            break;
                                        case 10:
                                            PowerHighCustomerPoint powerHighCustomerPoint = powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
                                            if(powerHighCustomerPoint != null && powerHighCustomerPoint.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerHighCustomerPoint);
                                            break;
                                        case 11:
                                            PowerHighCustomerStation powerHighCustomerStation = powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
                                            if(powerHighCustomerStation != null && powerHighCustomerStation.getServerTime() != 0)
                                                PowerDataSource.getInstance(rxjavaSync.getContext()).delete(powerHighCustomerStation);
                                            break;
                                    }
                                    // 删除 PowerNetwork
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerNetworkDao().deleteById(powerNetwork.getId());
                                }
                                // 删除 PowerLine
                                if(id != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerLineDao().deleteById(id);
                            }

                        }

                    }
                });
    }

    private Observable<RxjavaSyncFlow> createSyncCustomerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        Logger.i("createSyncCustomerJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        for(PowerCustomer customer : rxjavaSync.getLoadCustomerResult()){
                            actionSyncCustomerJob(Utils.getContext(), customer);
                        }
                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerCustomer customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerCustomerDao().selectById(id);
                                // Rows with server time 0 are never deleted by the id list, so
                                // they stay local.
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).powerCustomerDao().deleteById(id);
                            }
                        }
                    }
                });
    }

    private void actionSyncCustomerJob(Context context, PowerCustomer customer){
        PowerCustomer localCustomer = PowerDataSource.getInstance(context).powerCustomerDao().selectById(customer.getId());
        // With no local row, the incoming customer is inserted as it is.
        if(localCustomer == null){
            PowerDataSource.getInstance(context).powerCustomerDao().insert(customer);
        }else{
            // A local customer with server time 0 is passed to move() and then overwritten by the
            // server copy.
            if(localCustomer.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localCustomer);
            }else{
                // 本地修改过，数据未提交
                if(customer.getServerTime() == localCustomer.getServerTime()
                        && localCustomer.getLocalTime() > localCustomer.getServerTime() )
                    return;
            }
            // This is reached after a move, or when the guard above did not return. Example: both
            // server times 100 with local localTime 120 returns early; local localTime 100 saves;
            // incoming serverTime 110 saves.
            PowerDataSource.getInstance(context).save(customer);
        }
    }


    /**
     * This job only logs the sync state; it writes nothing.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        Logger.i("createSyncHighCustomerJob()----->  load Success?  ==> "+rxjavaSync.isSyncd());
                    }
                });
    }

    private Observable<RxjavaSyncFlow> createSyncChangerJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        // This iterates every changer in this database, not a list carried by
                        // rxjavaSync. The box, pole and distributor jobs do the same.
                        for(PowerChanger changer : powerChangerDao().selectAll()){
                            actionSyncChangerJob(rxjavaSync.getContext(), changer);
                        }

                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerChanger customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerChangerDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }

    /**
     * There is no try here, so an exception thrown while merging one changer leaves doOnNext. The
     * job then ends with onError, and the remaining changers are not processed.
     */
    public void actionSyncChangerJob(Context context, PowerChanger data){
        String localTime = "["+System.currentTimeMillis()+"]";

        PowerPoint point = powerPointDao().selectById(data.getPointId());

        PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

        PowerChanger localPowerChanger = PowerDataSource.getInstance(context).powerChangerDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
        PowerNetwork localNetwork = PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
        PowerPoint localSuperPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());


        // A local point with server time 0 is passed to move() and then treated as absent, so the
        // incoming point is always saved below. The changer and the network follow the same rule.
        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        // The super point is passed to move() but is neither set to null nor saved here. This
        // method saves only the point, the changer and the network.
        if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
            PowerDataSource.getInstance(context).move(localSuperPoint);
        if(localPowerChanger != null && localPowerChanger.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerChanger);
            localPowerChanger = null;
        }

        if(localNetwork != null && localNetwork.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localNetwork);
            localNetwork = null;
        }

        // The server copy wins when there is no local row, when the local row has an older server
        // time, or when the server times match and the local row has not been edited since,
        // meaning its local time equals its server time. Example: local serverTime 100 and
        // localTime 100 with incoming 100 saves; local localTime 150 keeps the local row; incoming
        // 110 saves either way.
        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime())){
            PowerDataSource.getInstance(context).save(point);
        }

        if(localPowerChanger == null || localPowerChanger.getServerTime() < data.getServerTime()
                || (localPowerChanger.getServerTime() == data.getServerTime()
                && localPowerChanger.getServerTime() == localPowerChanger.getLocalTime())){

            PowerDataSource.getInstance(context).save(data);
        }

        // The network row is saved last, after the point and the changer for the same point id.
        if(localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                || (localNetwork.getServerTime() == network.getServerTime()
                && localNetwork.getServerTime() == localNetwork.getLocalTime()))
            PowerDataSource.getInstance(context).save(network);
    }

    private Observable<RxjavaSyncFlow> createSyncBoxJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }


                        for(PowerBox data : powerBoxDao().selectAll()){
                            actionSyncBoxJob(Utils.getContext(), data);
                        }

                        // 插入客户信息到本地数据库
                        for(PowerCustomer customer : rxjavaSync.getLoadCustomerResult()){
                            actionSyncCustomerJob(Utils.getContext(), customer);
                        }

                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerBox customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerBoxDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }


                    }
                });
    }


    /**
     * This follows the same order as the changer merge: local rows with server time 0 go to
     * move(), then the point, the box and the network are saved when they win the merge.
     */
    private void actionSyncBoxJob(Context context, PowerBox data){
        PowerPoint point = powerPointDao().selectById(data.getPointId());
        PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

        PowerBox localPowerBox = PowerDataSource.getInstance(context).powerBoxDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
        PowerNetwork localNetwork = PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
        PowerPoint localSuperPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());

        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
            PowerDataSource.getInstance(context).move(localSuperPoint);
        if(localPowerBox != null && localPowerBox.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerBox);
            localPowerBox = null;
        }

        if(localNetwork != null && localNetwork.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localNetwork);
            localNetwork = null;
        }

        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime()))
            PowerDataSource.getInstance(context).save(point);
        // Box items are processed only when the box itself wins the merge. Local items with server
        // time 0 go to move() first, and the whole item list is then saved together with the box.
        if(localPowerBox == null || localPowerBox.getServerTime() < data.getServerTime()
                || (localPowerBox.getServerTime() == data.getServerTime()
                && localPowerBox.getServerTime() == localPowerBox.getLocalTime())){

            // 保存回路
            List<PowerBoxItem> list = powerBoxItemDao().selectByBoxId(data.getId());
            for(PowerBoxItem item : list){

                PowerBoxItem localBoxItem = PowerDataSource.getInstance(context).powerBoxItemDao().selectById(item.getId());

                if(localBoxItem != null && localBoxItem.getServerTime() == 0){
                    PowerDataSource.getInstance(context).move(localBoxItem);
                }
            }


            PowerDataSource.getInstance(context).save(data, list);
        }
        if(localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                || (localNetwork.getServerTime() == network.getServerTime()
                && localNetwork.getServerTime() == localNetwork.getLocalTime()))
            PowerDataSource.getInstance(context).save(network);
    }


    private Observable<RxjavaSyncFlow> createSyncPoleJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {


                        if(!rxjavaSync.isSyncd()){
                            return;
                        }

                        for(PowerPole data : powerPoleDao().selectAll()){
                            actionSyncPoleJob(Utils.getContext(), data);
                        }

                        for(PowerPhyPole data : powerPhyPoleDao().selectAll()){
                            actionSyncPhyPoleJob(Utils.getContext(), data);
                        }


                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerPole customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerPoleDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }

    /**
     * Physical poles have no network row, so only the point and the pole are merged, each under
     * the same rules as the changer.
     */
    private void actionSyncPhyPoleJob(Context context, PowerPhyPole data){
        String localTime = "["+System.currentTimeMillis()+"]";

        PowerPoint point = powerPointDao().selectById(data.getPointId());

        PowerPhyPole localPowerPhyPole = PowerDataSource.getInstance(context).powerPhyPoleDao().selectById(data.getId());
        PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());

        if(localPoint != null && localPoint.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPoint);
            localPoint = null;
        }

        if(localPowerPhyPole != null && localPowerPhyPole.getServerTime() == 0){
            PowerDataSource.getInstance(context).move(localPowerPhyPole);
            localPowerPhyPole = null;
        }
        if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime())){
            PowerDataSource.getInstance(context).save(point);
        }

        if(localPowerPhyPole == null || localPowerPhyPole.getServerTime() < data.getServerTime()
                || (localPowerPhyPole.getServerTime() == data.getServerTime()
                && localPowerPhyPole.getServerTime() == localPowerPhyPole.getLocalTime())){
            PowerDataSource.getInstance(context).save(data);
        }

    }

    private void actionSyncPoleJob(Context context, PowerPole data){
        // The try covers the whole method. An exception for one pole is printed, and the loop goes
        // on with the next pole.
        try {

            PowerPoint point = powerPointDao().selectById(data.getPointId());

            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(data.getPointId());

            PowerPole localPowerPole = PowerDataSource.getInstance(context).powerPoleDao().selectById(data.getId());
            PowerPoint localPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(point.getId());
            PowerNetwork localNetwork = PowerDataSource.getInstance(context).powerNetworkDao().selectById(network.getId());
            PowerPoint localSuperPoint = PowerDataSource.getInstance(context).powerPointDao().selectById(network.getSuperPointId());

            if(localPoint != null && localPoint.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localPoint);
                localPoint = null;
            }
            if(localSuperPoint != null && localSuperPoint.getServerTime() == 0)
                    PowerDataSource.getInstance(context).move(localSuperPoint);


            if(localPowerPole != null && localPowerPole.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localPowerPole);
                localPowerPole = null;
            }

            if(localNetwork != null && localNetwork.getServerTime() == 0){
                PowerDataSource.getInstance(context).move(localNetwork);
                localNetwork = null;
            }


            if(localPoint == null || localPoint.getServerTime() < point.getServerTime()
                    || (localPoint.getServerTime() == point.getServerTime() && localPoint.getServerTime() == localPoint.getLocalTime()))
                PowerDataSource.getInstance(context).save(point);
            // Pictures are handled only when the pole wins the merge. Local pictures with server
            // time 0 go to move(), and the list is then saved with the pole.
            if(localPowerPole == null || localPowerPole.getServerTime() < data.getServerTime()
                    || (localPowerPole.getServerTime() == data.getServerTime()
                    && localPowerPole.getServerTime() == localPowerPole.getLocalTime())){

                // 保存图片
                List<PowerPicture> list = powerPictureDao().selectByPoleId(data.getId());
                for(PowerPicture item : list){

                    PowerPicture localPicture = PowerDataSource.getInstance(context).powerPictureDao().selectById(item.getId());

                    if(localPicture != null && localPicture.getServerTime() == 0){
                        PowerDataSource.getInstance(context).move(localPicture);
                    }
                }

                PowerDataSource.getInstance(context).save(data, list);

            }
            if(localNetwork == null || localNetwork.getServerTime() < network.getServerTime()
                    || (localNetwork.getServerTime() == network.getServerTime()
                    && localNetwork.getServerTime() == localNetwork.getLocalTime()))
                PowerDataSource.getInstance(context).save(network);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Every distributor in this database is merged before the deletions run. A deleted id is
     * removed only when the local row has a nonzero server time.
     */
    private Observable<RxjavaSyncFlow> createSyncDistributorJob(RxjavaSyncFlow rxjavaSync) {
        return Observable.just(rxjavaSync).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow rxjavaSync) throws Exception {

                        if(!rxjavaSync.isSyncd()){
                            return;
                        }


                        // 先存储配变到本地数据库
                        for(PowerDistributor data : powerDistributorDao().selectAll()){
                            actionSyncDistributorJob(Utils.getContext(), data);
                        }



                        if(rxjavaSync.getDeleteIds() != null){
                            for(long id : rxjavaSync.getDeleteIds()){
                                PowerDistributor customer = PowerDataSource.getInstance(rxjavaSync.getContext()).powerDistributorDao().selectById(id);
                                if(customer != null && customer.getServerTime() != 0)
                                    PowerDataSource.getInstance(rxjavaSync.getContext()).delete(customer);
                            }
                        }
                    }
                });
    }


}
