package com.lib.highvoltage;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BoxItemBody;
import com.lib.highvoltage.net.body.CustomerBody;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.LoadDataByTimeReq;
import com.lib.highvoltage.net.resp.GetHighCustomerPointResp;
import com.lib.highvoltage.net.resp.GetHighCustomerStationResp;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：高压业务数据源
 */
public abstract class NetDataSource extends RoomDatabase {

    /**
     * Stores one box received from the server: its point, the box with its items, and its network
     * if present. Customers found on items are collected into customerlist. When job is true, sync
     * jobs are queued for the box and each customer.
     */
    public boolean saveBoxBody(BoxBody body, List<PowerCustomer> customerlist, boolean job) {
        PointBody pointBody = body.getPoint();
        // Without a point nothing is saved, no job is queued and the caller gets false. The point
        // is always written before the records that refer to it.
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        // A zero server timestamp is stored as 1, and any other value, negatives included, is kept
        // as is. The same mapping applies to every record saved in this class, for both server and
        // local time.
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerBox box = new PowerBox();
        box.setId(body.getId());
        box.setPointId(body.getPoint_id());
        String boxName = body.getName();
        if (!TextUtils.isEmpty(body.getChanger_name())) {
            // Every occurrence of the changer name is stripped from the box name. For example,
            // name "T1 Box 3" with changer name "T1 " gives "Box 3". The changer name itself is
            // still stored separately below.
            boxName = boxName.replace(body.getChanger_name(), "");
        }
        box.setName(boxName);
        box.setNumber(body.getNumber());
        box.setSwitchNumber(body.getSwitch_number());
        box.setCols(body.getCols());
        box.setRows(body.getRows());
        box.setChangerName(body.getChanger_name());
        box.setChangerNumber(body.getChanger_number());
        box.setImageFull(body.getImg_full());
        box.setImageItems(body.getImg_items());
        box.setImageNumber(body.getImg_number());
        box.setImageSuper(body.getImg_super());
        box.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        box.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        box.setDesc(body.getDesc());
        box.setVerifyStatus(body.getIs_verify());



        List<PowerBoxItem> boxItemList = new ArrayList<>();
        List<BoxItemBody> itemBodyList = body.getItems();
        if (itemBodyList != null) {
            for (BoxItemBody boxItemBody : itemBodyList) {
                PowerBoxItem boxItem = new PowerBoxItem();
                boxItem.setId(boxItemBody.getId());
                boxItem.setBoxId(boxItemBody.getBox_id());
                boxItem.setNumber(boxItemBody.getNumber());
                boxItem.setColIndex(boxItemBody.getBow_col_index());
                boxItem.setRowIndex(boxItemBody.getBow_row_index());
                boxItem.setImageNumber(boxItemBody.getImg_number());
                boxItem.setImageCode(boxItemBody.getImg_code());
                boxItem.setImageSuper(boxItemBody.getImg_super());
                boxItem.setServerTime(boxItemBody.getTimestamp() == 0 ? 1 : boxItemBody.getTimestamp());
                boxItem.setLocalTime(boxItemBody.getTimestamp() == 0 ? 1 : boxItemBody.getTimestamp());
                boxItemList.add(boxItem);

                if (boxItemBody.getCustomer() != null) {
                    CustomerBody customerBody = boxItemBody.getCustomer();
                    PowerCustomer customer = new PowerCustomer();
                    customer.setId(customerBody.getId());
                    customer.setName(customerBody.getName());
                    customer.setCustomerNumber(customerBody.getCustomer_number());
                    customer.setMeterNumber(customerBody.getMeter_number());
                    customer.setAddress(customerBody.getAddress());
                    customer.setMobile(customerBody.getMobile());
                    customer.setTel(customerBody.getTel());
                    customer.setDesc(customerBody.getDesc());
                    customer.setServerTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                    customer.setLocalTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                    // The caller's list may be null. If it is null and job is false, the customer
                    // built here is dropped.
                    if (customerlist != null) {
                        customerlist.add(customer);
                    }
                    if (job) {
                        // Customer jobs are queued while the loop runs, before the box itself is
                        // saved.
                        actionSyncCustomerJob(Utils.getContext(), customer);
                    }
                }
            }
        }
        // The box and all of its items are written together, after every item has been built.
        // Customers are never saved here. They are only handed to the caller's list and, when job
        // is true, to a sync job.
        save(box, boxItemList);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        if (job) {
            // The box job is queued only after the point, the box with its items, and the network
            // have been saved.
            actionSyncBoxJob(Utils.getContext(), box);
        }
        return true;
    }

    /**
     * 从服务器刷新高端客户数据
     */
    private Observable<RxjavaSyncFlow> loadHighCustomerPoint(RxjavaSyncFlow flow) {
        // Emits the given flow once on the io scheduler. The flow goes downstream whatever happens
        // inside. Every exception is caught and only printed, so the stream never errors. Callers
        // must check isSyncd() on the flow to tell success from failure.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadHighCustomerPoint()----->");
                        try {
                            // This and every other early return leaves syncd unset and deleteIds
                            // unchanged.
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadHighCustomerPoint()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadHighCustomerPoint()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }
                            // 全量同步从 0 开始，否则从本地最新时间戳增量拉取
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                // Cloud mode and local mode read the newest timestamp through
                                // different queries, both scoped to the same line id.
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerPointDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerPointDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }
                            LoadDataByTimeReq current = new LoadDataByTimeReq();
                            current.setTimestamp(timestamp);
                            current.setLine_id(syncFlow.getLineId());
                            String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            GetHighCustomerPointResp resp = ApiManager.getInstance().getPowerServer()
                                    .getHighCustomerPointByTimeSync("Bearer " + token, current.buildHttpBody()).execute().body();
                            if (resp == null) {
                                Logger.e("loadHighCustomerPoint()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (resp.getCode() != 200) {
                                // A 401 signs the user out and posts a global event. The server
                                // message is still logged and toasted afterwards.
                                if (resp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadHighCustomerPoint()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }
                            List<HighCustomerPointBody> highCustomerList = resp.getHighCustomerList();
                            if (highCustomerList != null) {
                                for (HighCustomerPointBody highCustomerBody : highCustomerList) {
                                    // job is false, so records that came from the server do not
                                    // queue sync jobs. A record whose point is missing is skipped,
                                    // and the loop goes on.
                                    saveHighCustomerPointBody(highCustomerBody, false);
                                }
                            }
                            // deleteIds is copied from the response as given, even when it is
                            // null. It is set before syncd, and only on the success path.
                            syncFlow.setDeleteIds(resp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores one high customer point: its point first, then the customer record, then its network
     * if present. It returns false and saves nothing when the point is missing. When job is true,
     * a sync job is queued after everything is saved.
     */
    public boolean saveHighCustomerPointBody(HighCustomerPointBody body, boolean job) {
        PointBody pointBody = body.getPoint();
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerHighCustomerPoint highCustomer = new PowerHighCustomerPoint();
        highCustomer.setId(body.getId());
        highCustomer.setPointId(body.getPoint_id());
        highCustomer.setName(body.getName());
        highCustomer.setImageFull(body.getImg_full());
        highCustomer.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomer.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomer.setDesc(body.getDesc());
        highCustomer.setVerifyStatus(body.getIs_verify());
        save(highCustomer);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        if (job) {
            actionSyncHighCustomerPointJob(Utils.getContext(), highCustomer);
        }
        return true;
    }

    /**
     * 从服务器刷新高端客户站房数据
     */
    private Observable<RxjavaSyncFlow> loadHighCustomerStation(RxjavaSyncFlow flow) {
        // Same flow as loadHighCustomerPoint, but for stations. It emits the flow once and never
        // errors, and syncd is set only when the whole response has been saved.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadHighCustomerStation()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadHighCustomerStation()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadHighCustomerStation()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }
                            // 全量同步从 0 开始，否则从本地最新时间戳增量拉取
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerStationDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerHighCustomerStationDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }
                            LoadDataByTimeReq current = new LoadDataByTimeReq();
                            current.setTimestamp(timestamp);
                            current.setLine_id(syncFlow.getLineId());
                            String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            GetHighCustomerStationResp resp = ApiManager.getInstance().getPowerServer()
                                    .getHighCustomerStationByTimeSync("Bearer " + token, current.buildHttpBody()).execute().body();
                            if (resp == null) {
                                Logger.e("loadHighCustomerStation()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (resp.getCode() != 200) {
                                if (resp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadHighCustomerStation()-----> " + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                                return;
                            }
                            List<HighCustomerStationBody> highCustomerStationList = resp.getHighCustomerStationList();
                            if (highCustomerStationList != null) {
                                for (HighCustomerStationBody highCustomerStationBody : highCustomerStationList) {
                                    // Each station is saved without queuing a job. A station with
                                    // no point is skipped.
                                    saveHighCustomerStationBody(highCustomerStationBody, false);
                                }
                            }
                            // Only reached after a 200 response, so a failed request never
                            // replaces the flow's deleteIds.
                            syncFlow.setDeleteIds(resp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores one high customer station: its point first, then the station, then its network if
     * present. It returns false and writes nothing when the point is missing. When job is true, a
     * sync job is queued after all saves.
     */
    public boolean saveHighCustomerStationBody(HighCustomerStationBody body, boolean job) {
        PointBody pointBody = body.getPoint();
        if (pointBody == null) {
            return false;
        }
        PowerPoint point = new PowerPoint();
        point.setId(pointBody.getId());
        point.setType(pointBody.getType());
        point.setLat(pointBody.getLat());
        point.setLon(pointBody.getLon());
        point.setAlt(pointBody.getAlt());
        point.setAccuracy(pointBody.getAccuracy());
        point.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        point.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
        save(point);

        PowerHighCustomerStation highCustomerStation = new PowerHighCustomerStation();
        highCustomerStation.setId(body.getId());
        highCustomerStation.setPointId(body.getPoint_id());
        highCustomerStation.setName(body.getName());
        highCustomerStation.setImageFull(body.getImg_full());
        highCustomerStation.setServerTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomerStation.setLocalTime(body.getTimestamp() == 0 ? 1 : body.getTimestamp());
        highCustomerStation.setDesc(body.getDesc());
        highCustomerStation.setVerifyStatus(body.getIs_verify());
        save(highCustomerStation);

        NetworkBody networkBody = body.getNetwork();
        if (networkBody != null) {
            PowerNetwork network = new PowerNetwork();
            network.setId(networkBody.getId());
            network.setLineId(networkBody.getLine_id());
            network.setPointId(networkBody.getPoint_id());
            network.setSuperLineId(networkBody.getSuper_line_id());
            network.setSuperPointId(networkBody.getSuper_point_id());
            network.setWireLength(networkBody.getWire_length());
            network.setWireType(networkBody.getWire_type());
            network.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            network.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            save(network);
        }
        if (job) {
            // Queued last, after the point, the station and the network have been saved.
            actionSyncHighCustomerStationJob(Utils.getContext(), highCustomerStation);
        }
        return true;
    }

}
