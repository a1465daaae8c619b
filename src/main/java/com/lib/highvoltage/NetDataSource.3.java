package com.lib.highvoltage;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PhyPoleBody;
import com.lib.highvoltage.net.body.PictureBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.req.LoadDataByTimeReq;
import com.lib.highvoltage.net.resp.GetChangerResp;
import com.lib.highvoltage.net.resp.GetDistributorResp;
import com.lib.highvoltage.net.resp.GetPoleResp;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public abstract class NetDataSource extends RoomDatabase {

    // ----------------------- 配变设备同步与拉取 -----------------------

    /**
     * 网络同步配变
     */
    private Observable<RxjavaSyncFlow> loadChangers(final RxjavaSyncFlow rxjavaSyncFlow) {
        // execute() below is a blocking call, so this chain is subscribed on the io scheduler to
        // keep the network request off the caller's thread.
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadChangers()----->");
                    // Both catch blocks swallow every failure, including IOException from
                    // execute(), so this Observable never signals an error. Callers must check the
                    // flow's sync flag rather than rely on onError.
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadChangers()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadChangers()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        // Zero asks the server for everything on the line. An incremental sync
                        // instead sends the newest timestamp already stored for this line, so only
                        // newer records come back.
                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            // Cloud mode reads the newest timestamp through a separate DAO query.
                            // Changing the mode between syncs makes the next incremental request
                            // start from the other query's value.
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerChangerDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerChangerDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }
                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());


                        String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        retrofit2.Response<GetChangerResp> response = ApiManager.getInstance().getPowerServer().getChangerByTimeSync("Bearer " + token, req.buildHttpBody()).execute();

                        GetChangerResp resp = response.body();
                        // Retrofit returns a null body for a non-2xx HTTP status or an empty
                        // payload, and both are treated as a server error.
                        if (resp == null) {
                            Logger.e("loadChangers()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        // The code field inside the body is checked separately from the HTTP
                        // status. A 401 there signs the user out and posts LoginInvalidEvent
                        // before the message is shown.
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadChangers()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<ChangerBody> changerList = resp.getChangerList();
                        if (changerList != null && !changerList.isEmpty()) {
                            for (ChangerBody changerBody : changerList) {
                                // Network loads pass false, so records just pulled from the server
                                // are not handed back to the sync job. A false return, caused by a
                                // missing point, silently skips that changer.
                                saveChangerBody(changerBody, false);
                            }
                        }
                        // The delete ids are only passed to the flow here. No local rows are
                        // removed in this method.
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        // The sync flag is set only after every record has been saved. Each early
                        // return above leaves it unchanged, and so does a caught exception, while
                        // the flow object is still emitted downstream.
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Saves a server changer as its point, the changer itself, and an optional network row, in
     * that order. Returns false, with nothing saved, when the body has no point.
     */
    public boolean saveChangerBody(ChangerBody changerBody, boolean isNeedSync) {
        PointBody targetPointBody = changerBody.getPoint();

        if (targetPointBody == null) {
            return false;
        }

        // 点
        {
            PowerPoint powerPoint = new PowerPoint();
            // The point row takes its id from the changer's point_id, not from the nested point
            // body's own id, so the changer and the point it references share one key.
            powerPoint.setId(changerBody.getPoint_id());
            powerPoint.setType(targetPointBody.getType());
            powerPoint.setLat(targetPointBody.getLat());
            powerPoint.setLon(targetPointBody.getLon());
            powerPoint.setAlt(targetPointBody.getAlt());
            powerPoint.setAccuracy(targetPointBody.getAccuracy());
            // A zero timestamp is stored as 1, so a saved point never carries a time of 0; for
            // example 0 becomes 1 while 1500 stays 1500. Every entity below applies the same rule
            // to both its server and local time.
            powerPoint.setServerTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());
            powerPoint.setLocalTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 配变
        PowerChanger powerChanger = new PowerChanger();
        {
            powerChanger.setId(changerBody.getId());
            powerChanger.setType(changerBody.getType());

            String typeAttr = changerBody.getTypeAttribute();
            if (!TextUtils.isEmpty(typeAttr)) {
                // The type attribute is read as a set of digit flags, each tested by substring
                // presence regardless of order or separators. For example "023" sets pillar, knife
                // and other, and leaves fuse false. An empty or null attribute leaves all four
                // flags at their defaults.
                powerChanger.setContainPillar(typeAttr.contains("0"));
                powerChanger.setContainFuse(typeAttr.contains("1"));
                powerChanger.setContainKnife(typeAttr.contains("2"));
                powerChanger.setContainOther(typeAttr.contains("3"));
            }

            powerChanger.setPointId(changerBody.getPoint_id());

            powerChanger.setName(changerBody.getName());
            powerChanger.setNumber(changerBody.getNumber());
            // Only the value exactly 1 counts as private; 0 and any other value are stored as
            // false.
            powerChanger.setAssetsPrivate(changerBody.getIs_assets_private() == 1);
            powerChanger.setAssetsOwnerNumber(changerBody.getAssets_owner_number());
            powerChanger.setAssetsOwnerName(changerBody.getAssets_owner_name());
            powerChanger.setSwitcherCount(changerBody.getSwitcher_count());

            powerChanger.setImageFull(changerBody.getImg_full());
            powerChanger.setImageName(changerBody.getImg_name());
            powerChanger.setImageStation(changerBody.getImg_station());

            powerChanger.setServerTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
            powerChanger.setLocalTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());

            powerChanger.setDesc(changerBody.getDesc());

            powerChanger.setVerifyStatus(changerBody.getIs_verify());
            // The image list is kept as a JSON string in a single column.
            powerChanger.setImageExt(JsonPrinter.toJson(changerBody.getImageList()));
            NetDataSource.this.save(powerChanger);
        }


        // 线路信息
        NetworkBody networkBody = changerBody.getNetwork();
        // The network row is optional; a changer without one is still saved and still returns
        // true.
        if (networkBody != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(networkBody.getId());
            powerNetwork.setLineId(networkBody.getLine_id());
            powerNetwork.setPointId(networkBody.getPoint_id());
            powerNetwork.setSuperLineId(networkBody.getSuper_line_id());
            powerNetwork.setSuperPointId(networkBody.getSuper_point_id());
            powerNetwork.setWireLength(networkBody.getWire_length());
            powerNetwork.setWireType(networkBody.getWire_type());
            powerNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            powerNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            NetDataSource.this.save(powerNetwork);
        }

        // The sync job receives the changer entity built above, not the original body.
        if (isNeedSync) {
            NetDataSource.this.actionSyncChangerJob(Utils.getContext(), powerChanger);
        }

        return true;
    }

    // ----------------------- 杆塔设备同步与拉取 -----------------------


    /**
     * 网络同步电杆
     */
    private Observable<RxjavaSyncFlow> loadPoles(final RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadPoles()----->");
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadPoles()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadPoles()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerPoleDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerPoleDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());

                        String token = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        retrofit2.Response<GetPoleResp> response = ApiManager.getInstance().getPowerServer().getPoleByTimeSync("Bearer " + token, req.buildHttpBody()).execute();

                        GetPoleResp resp = response.body();
                        if (resp == null) {
                            Logger.e("loadPoles()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadPoles()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<PoleBody> poleList = resp.getPoleList();
                        if (poleList != null && !poleList.isEmpty()) {
                            for (PoleBody poleBody : poleList) {
                                savePoleBody(poleBody, false);
                            }
                        }
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Saves a pole along with its point, pictures, physical pole, the physical pole's point, and
     * an optional network row. Both the point and the physical pole body are required. If either
     * is missing the method returns false before anything is written.
     */
    public boolean savePoleBody(PoleBody poleBody, boolean isNeedSync) {
        PointBody targetPointBody = poleBody.getPoint();
        PhyPoleBody pBody = poleBody.getPhy();
        if (targetPointBody == null) {
            return false;
        }
        if (pBody == null) {
            return false;
        }
        // 点
        {
            PowerPoint powerPoint = new PowerPoint();
            powerPoint.setId(targetPointBody.getId());
            // The pole's own point is stored with type 3, and the physical pole's point further
            // down with type 2, so the two locations stay distinct rows and types.
            powerPoint.setType(3);
            powerPoint.setLat(targetPointBody.getLat());
            powerPoint.setLon(targetPointBody.getLon());
            powerPoint.setAlt(targetPointBody.getAlt());
            powerPoint.setAccuracy(targetPointBody.getAccuracy());
            powerPoint.setServerTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());
            powerPoint.setLocalTime(targetPointBody.getTimestamp() == 0 ? 1 : targetPointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 电杆
        PowerPole powerPole = new PowerPole();
        {
            powerPole.setId(poleBody.getId());
            powerPole.setPointId(poleBody.getPoint_id());
            powerPole.setNumber(poleBody.getNumber());
            powerPole.setPrefix(poleBody.getPrefix());
            powerPole.setPhyPoleId(poleBody.getPhy_pole_id());
            powerPole.setServerTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
            powerPole.setLocalTime(poleBody.getTimestamp() == 0 ? 1 : poleBody.getTimestamp());
            powerPole.setDesc(poleBody.getDesc());
            powerPole.setVerifyStatus(poleBody.getIs_verify());
            NetDataSource.this.save(powerPole);
        }
        // 图片
        List<PictureBody> pictures = poleBody.getPictures();
        // A null picture list is skipped. Each picture is saved under its own pole_id from the
        // body, which is not checked against this pole's id.
        if (pictures != null) {
            for (PictureBody picture : pictures) {
                PowerPicture powerPicture = new PowerPicture();
                powerPicture.setId(picture.getId());
                powerPicture.setPoleId(picture.getPole_id());
                powerPicture.setLable(picture.getLabel());
                powerPicture.setUrl(picture.getUrl());
                powerPicture.setDesc(picture.getDesc());
                powerPicture.setLocalTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());
                powerPicture.setServerTime(picture.getTimestamp() == 0 ? 1 : picture.getTimestamp());

                NetDataSource.this.save(powerPicture);
            }
        }
        // 实电杆
        PowerPhyPole powerPhyPole = new PowerPhyPole();
        {
            powerPhyPole.setId(pBody.getId());
            powerPhyPole.setPointId(pBody.getPoint_id());
            powerPhyPole.setHigh(pBody.getHigh());
            powerPhyPole.setNatureType(pBody.getNature_type());
            powerPhyPole.setLineType(pBody.getWire_type());
            powerPhyPole.setLineModel(pBody.getWire_model());
            String hungDevice = pBody.getHang_device();
            if (!TextUtils.isEmpty(hungDevice)) {
                // The hang-device string uses digits 0 to 9 as flags, checked one by one with
                // contains. For example "0358" sets pillar, arrester, ground ring and TTU. Adding
                // an eleventh kind cannot use a two-digit code here, because "10" would also set
                // the flags for 1 and 0.
                powerPhyPole.setContainPillar(hungDevice.contains("0"));
                powerPhyPole.setContainFuse(hungDevice.contains("1"));
                powerPhyPole.setContainKnife(hungDevice.contains("2"));
                powerPhyPole.setContainArrester(hungDevice.contains("3"));
                powerPhyPole.setContainOther(hungDevice.contains("4"));
                powerPhyPole.setContainGroundRing(hungDevice.contains("5"));
                powerPhyPole.setContainFault(hungDevice.contains("6"));
                powerPhyPole.setContainExpel(hungDevice.contains("7"));
                powerPhyPole.setContainTtu(hungDevice.contains("8"));
                powerPhyPole.setContainFtu(hungDevice.contains("9"));
            }
            powerPhyPole.setCorssCount(pBody.getCrossbars_number());
            powerPhyPole.setStayCount(pBody.getTension_number());
            powerPhyPole.setPhyType(pBody.getPhy_type());
            // Only the value 1 marks a multi-line pole or private assets; every other value is
            // stored as false.
            powerPhyPole.setManyLine(pBody.getIs_many_line() == 1);
            powerPhyPole.setAssetsPrivate(pBody.getIs_assets_private() == 1);
            powerPhyPole.setAssetsOwnerName(pBody.getAssets_owner_name());
            powerPhyPole.setAssetsOwnerNumber(pBody.getAssets_owner_number());
            powerPhyPole.setDesc(pBody.getDesc());
            powerPhyPole.setServerTime(pBody.getTimestamp() == 0 ? 1 : pBody.getTimestamp());
            powerPhyPole.setLocalTime(pBody.getTimestamp() == 0 ? 1 : pBody.getTimestamp());
            powerPhyPole.setVerifyStatus(pBody.getIs_verify());

            NetDataSource.this.save(powerPhyPole);
        }
        // 点
        {
            PointBody pointBody = pBody.getPoint();
            PowerPoint powerPoint = new PowerPoint();
            powerPoint.setId(pointBody.getId());
            powerPoint.setType(2);
            powerPoint.setLat(pointBody.getLat());
            powerPoint.setLon(pointBody.getLon());
            powerPoint.setAlt(pointBody.getAlt());
            powerPoint.setAccuracy(pointBody.getAccuracy());
            powerPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            powerPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            NetDataSource.this.save(powerPoint);
        }
        // 线路信息
        NetworkBody networkBody = poleBody.getNetwork();
        if (networkBody != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(networkBody.getId());
            powerNetwork.setLineId(networkBody.getLine_id());
            powerNetwork.setPointId(networkBody.getPoint_id());
            powerNetwork.setSuperLineId(networkBody.getSuper_line_id());
            powerNetwork.setSuperPointId(networkBody.getSuper_point_id());
            powerNetwork.setWireLength(networkBody.getWire_length());
            powerNetwork.setWireType(networkBody.getWire_type());
            powerNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            powerNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            NetDataSource.this.save(powerNetwork);
        }
        // Only the pole and the physical pole go to the sync jobs. Points, pictures and network
        // rows are saved locally without being queued.
        if (isNeedSync) {
            NetDataSource.this.actionSyncPoleJob(Utils.getContext(), powerPole);
            NetDataSource.this.actionSyncPhyPoleJob(Utils.getContext(), powerPhyPole);
        }

        return true;
    }


    //  ----------------------- 低压设备同步与拉取 -----------------------

    private Observable<RxjavaSyncFlow> loadDistributor(final RxjavaSyncFlow rxjavaSyncFlow) {
        return Observable.just(rxjavaSyncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(syncFlow -> {
                    Logger.i("loadDistributor()----->");
                    try {
                        if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                            Logger.e("loadDistributor()-----> " + "未登录，请先登录");
                            ToastUtils.showToast("未登录，请先登录");
                            return;
                        }

                        if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                            Logger.e("loadDistributor()-----> " + "网络异常，请检查手机网络");
                            ToastUtils.showToast("网络异常，请检查手机网络");
                            return;
                        }

                        long newestDate = 0;
                        if (!syncFlow.isFull()) {
                            if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerDistributorDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                            } else {
                                newestDate = PowerDataSource.getInstance(syncFlow.getContext()).powerDistributorDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                        }

                        LoadDataByTimeReq req = new LoadDataByTimeReq();
                        req.setTimestamp(newestDate);
                        req.setLine_id(syncFlow.getLineId());

                        // Here the "Bearer " prefix is built into the token variable itself, while
                        // the other two loaders add it inline. Either way the header value is
                        // "Bearer " followed by the stored user token.
                        String token = "Bearer " + ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                        retrofit2.Response<GetDistributorResp> response = ApiManager.getInstance().getPowerServer().getDistributorByTimeSync(token, req.buildHttpBody()).execute();

                        GetDistributorResp resp = response.body();
                        if (resp == null) {
                            Logger.e("loadDistributor()-----> " + "服务器数据异常，请稍后再试");
                            ToastUtils.showToast("服务器数据异常，请稍后再试");
                            return;
                        }
                        if (resp.getCode() != 200) {
                            if (resp.getCode() == 401) {
                                ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                            }
                            Logger.e("loadDistributor()-----> " + resp.getMsg());
                            ToastUtils.showToast(resp.getMsg());
                            return;
                        }

                        List<DistributorBody> distributorPoints = resp.getDistributorList();
                        if (distributorPoints != null && !distributorPoints.isEmpty()) {
                            for (DistributorBody distributorBody : distributorPoints) {
                                // Distributors follow the same rules as the changer and pole
                                // loads. Records are saved without queuing a sync, and bodies the
                                // save method rejects are skipped.
                                saveDistributorBody(distributorBody, false);

                            }
                        }
                        syncFlow.setDeleteIds(resp.getDeleteIds());
                        syncFlow.setSyncd(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }
}
