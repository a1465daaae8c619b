package com.lib.highvoltage;

import android.content.Context;
import androidx.room.RoomDatabase;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Rows read through this database's DAOs are merged into the PowerDataSource instance. Each sync
 * job here handles one table plus the point and network rows that the table's rows hang off.
 */
public abstract class NetDataSource extends RoomDatabase {

    // Local copies with server time 0 were never synced and are moved aside; server data
    // is then saved when it is newer than the local copy or the local copy is unchanged.
    private void actionSyncDistributorJob(Context context, PowerDistributor data) {
        // The point and the first network for the row's point id are read from this database. Both
        // are dereferenced below, so every row passed in needs a matching point and network here.
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerDistributor local = PowerDataSource.getInstance(context).powerDistributorDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        // Nulling the reference after the move makes the save further down run unconditionally, so
        // the server copy takes the freed id.
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // The root point is moved aside but never saved here. It is not nulled because nothing
        // reads it afterwards.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // Example: local server time 500 and local time 500, server 500 gives a save, since the
        // local copy is unchanged. Local 500 and 700, server 500 keeps the local edit. Server 600
        // overwrites it either way.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // The same rule applies to the row itself. A local copy already newer than the server one
        // is left alone.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        // The network is saved after the point and row, whichever of them were written.
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot job on the io scheduler that does nothing until subscribed. The flow object is
     * passed on unchanged, so jobs can be chained.
     */
    private Observable<RxjavaSyncFlow> createSyncRingDistributorJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // When the flow is not marked synced, both merge and delete are skipped.
                        if (!aSyncFlow.isSyncd())
                            return;
                        // Every ring distributor in this database is merged, not only changed
                        // ones.
                        for (PowerRingDistributor data : powerRingDistributorDao().selectAll()) {
                            actionSyncRingDistributorJob(Utils.getContext(), data);
                        }
                        // Deletes run after the merge, so an id that is both merged and listed for
                        // deletion ends up deleted. Local rows with server time 0 were never on
                        // the server and are kept.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerRingDistributor data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerRingDistributorDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same rules as the distributor merge: never-synced local copies of point, root, row and
     * network are moved aside first. Server data is saved when newer, or when equal and the local
     * copy is unedited.
     */
    private void actionSyncRingDistributorJob(Context context, PowerRingDistributor data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerRingDistributor local = PowerDataSource.getInstance(context).powerRingDistributorDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        // Moving clears the reference so the server point is saved below.
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // Only moved aside; the root is not saved in this method.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // Equal server times overwrite only when server time equals local time, so local edits
        // survive.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot io job for break points that passes the flow through.
     */
    private Observable<RxjavaSyncFlow> createSyncBreakPointJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // Unsynced flows leave the local break points as they are.
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerBreakPoint data : powerBreakPointDao().selectAll()) {
                            actionSyncBreakPointJob(Utils.getContext(), data);
                        }
                        // Runs after the merge, so listed ids are removed even if just saved. Rows
                        // with server time 0 stay.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerBreakPoint data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerBreakPointDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same merge rules as the distributor merge, applied to a break point.
     */
    private void actionSyncBreakPointJob(Context context, PowerBreakPoint data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerBreakPoint local = PowerDataSource.getInstance(context).powerBreakPointDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        // Nulling after the move forces the save of the server point below.
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // Example: local server time 300 and local time 300, server 300 gives a save. Local time
        // 350 keeps the local copy.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot io job for switchers that passes the flow through.
     */
    private Observable<RxjavaSyncFlow> createSyncSwitcherJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // Unsynced flows leave the local switchers as they are.
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerSwitcher data : powerSwitcherDao().selectAll()) {
                            actionSyncSwitcherJob(Utils.getContext(), data);
                        }
                        // Deletion follows the merge, so it wins for ids in both. Rows with server
                        // time 0 are not deleted.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerSwitcher data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerSwitcherDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same merge rules as the distributor merge, applied to a switcher.
     */
    private void actionSyncSwitcherJob(Context context, PowerSwitcher data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerSwitcher local = PowerDataSource.getInstance(context).powerSwitcherDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // The root is moved aside but not saved here.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        // Saved when the local copy is absent, older, or equal and unedited.
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot io job for brackets that passes the flow through.
     */
    private Observable<RxjavaSyncFlow> createSyncBracketJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // Unsynced flows leave the local brackets as they are.
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerBracket data : powerBracketDao().selectAll()) {
                            actionSyncBracketJob(Utils.getContext(), data);
                        }
                        // Deletion follows the merge, so it wins for ids in both. Rows with server
                        // time 0 are not deleted.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerBracket data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerBracketDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same merge rules as the distributor merge, applied to a bracket.
     */
    private void actionSyncBracketJob(Context context, PowerBracket data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerBracket local = PowerDataSource.getInstance(context).powerBracketDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // The root is moved aside but not saved here.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // A local bracket with a later server time than the server copy is kept.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot io job for high customer points that passes the flow through.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerPointJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // Unsynced flows leave the local rows as they are.
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerHighCustomerPoint data : powerHighCustomerPointDao().selectAll()) {
                            actionSyncHighCustomerPointJob(Utils.getContext(), data);
                        }
                        // Deletion follows the merge, so it wins for ids in both. Rows with server
                        // time 0 are not deleted.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerHighCustomerPoint data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerHighCustomerPointDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same merge rules as the distributor merge, applied to a high customer point.
     */
    private void actionSyncHighCustomerPointJob(Context context, PowerHighCustomerPoint data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerHighCustomerPoint local = PowerDataSource.getInstance(context).powerHighCustomerPointDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // The root is moved aside but not saved here.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // Equal server times overwrite only an unedited local copy.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }

    /**
     * One-shot io job for high customer stations that passes the flow through.
     */
    private Observable<RxjavaSyncFlow> createSyncHighCustomerStationJob(RxjavaSyncFlow syncFlow) {
        return Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow aSyncFlow) throws Exception {
                        // Unsynced flows leave the local rows as they are.
                        if (!aSyncFlow.isSyncd())
                            return;
                        for (PowerHighCustomerStation data : powerHighCustomerStationDao().selectAll()) {
                            actionSyncHighCustomerStationJob(Utils.getContext(), data);
                        }
                        // Deletion follows the merge, so it wins for ids in both. Rows with server
                        // time 0 are not deleted.
                        if (aSyncFlow.getDeleteIds() != null)
                            for (long id : aSyncFlow.getDeleteIds()) {
                                PowerHighCustomerStation data = PowerDataSource.getInstance(aSyncFlow.getContext()).powerHighCustomerStationDao().selectById(id);
                                if (data != null && data.getServerTime() != 0)
                                    PowerDataSource.getInstance(aSyncFlow.getContext()).delete(data);
                            }
                    }
                });
    }

    /**
     * Same merge rules as the distributor merge, applied to a high customer station.
     */
    private void actionSyncHighCustomerStationJob(Context context, PowerHighCustomerStation data) {
        PowerPoint task = powerPointDao().selectById(data.getPointId());
        PowerNetwork parent = powerNetworkDao().selectByPointIdLimit(data.getPointId());
        PowerHighCustomerStation local = PowerDataSource.getInstance(context).powerHighCustomerStationDao().selectById(data.getId());
        PowerPoint localTask = PowerDataSource.getInstance(context).powerPointDao().selectById(task.getId());
        PowerNetwork localParent = PowerDataSource.getInstance(context).powerNetworkDao().selectById(parent.getId());
        PowerPoint localRoot = PowerDataSource.getInstance(context).powerPointDao().selectById(parent.getSuperPointId());
        if (localTask != null && localTask.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localTask);
            localTask = null;
        }
        // The root is moved aside but not saved here.
        if (localRoot != null && localRoot.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localRoot);
        }
        if (local != null && local.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(local);
            local = null;
        }
        if (localParent != null && localParent.getServerTime() == 0) {
            PowerDataSource.getInstance(context).move(localParent);
            localParent = null;
        }
        if (localTask == null || localTask.getServerTime() < task.getServerTime() || (localTask.getServerTime() == task.getServerTime() && localTask.getServerTime() == localTask.getLocalTime()))
            PowerDataSource.getInstance(context).save(task);
        // Equal server times overwrite only an unedited local copy.
        if (local == null || local.getServerTime() < data.getServerTime() || (local.getServerTime() == data.getServerTime() && local.getServerTime() == local.getLocalTime()))
            PowerDataSource.getInstance(context).save(data);
        if (localParent == null || localParent.getServerTime() < parent.getServerTime() || (localParent.getServerTime() == parent.getServerTime() && localParent.getServerTime() == localParent.getLocalTime()))
            PowerDataSource.getInstance(context).save(parent);
    }


    /**
     * Inserts or updates by id. A null argument is ignored.
     */
    public void save(PowerAssetsOwner data) {
        if (data == null)
            return;
        // A count below 1 means the id is absent. The id returned by insert is written back, so
        // the caller's object carries the stored id.
        if (powerAssetsOwnerDao().hasKey(data.getId()) < 1)
            data.setId(powerAssetsOwnerDao().insert(data));
        else
            powerAssetsOwnerDao().update(data);
    }

    /**
     * Inserts or updates by id. A null argument is ignored.
     */
    public void save(PowerPicture data) {
        if (data == null)
            return;
        // On insert, the returned row id replaces the object's id.
        if (powerPictureDao().hasKey(data.getId()) < 1)
            data.setId(powerPictureDao().insert(data));
        else
            powerPictureDao().update(data);
    }

    /**
     * Inserts or updates by id. A null argument is ignored.
     */
    public void save(PowerLine data) {
        if (data == null)
            return;
        // On insert, the returned row id replaces the object's id.
        if (powerLineDao().hasKey(data.getId()) < 1)
            data.setId(powerLineDao().insert(data));
        else
            powerLineDao().update(data);
    }

}
