package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.DistributorBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.req.SaveDistributorReq;
import com.lib.railway.net.resp.SaveDistributorResp;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.List;

public abstract class RailwayPowerDataSource extends RoomDatabase {

    /**
     * Shared by all instances. It is handed to each flow and used to read the user token for
     * uploads.
     */
    private static Context context;

    /*保存进度回调*/
    public interface OnSaveCallback {
        void onProgressing();

        void onError(String msg);

        void onFinish();
    }

    /*上传*/
    private void runStack(CommitStack stack, StackItemDistributor flow){
        // Without a network the item is marked broken with a message, and nothing is read or sent.
        // Each return from this method leaves the flow either broken with a message or finished.
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*本地转入的时候，需要从数据库补充这些数据*/
        if(flow.isNeedLoad()){
            PowerPoint loadPoint = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork loadNetwork = powerNetworkDao().selectByPointIdLimit(loadPoint.getId());
            if(loadNetwork ==null){
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerDistributor loadDistributor = powerDistributorDao().selectByPointId(loadPoint.getId());
            if(loadDistributor == null){
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(loadPoint);
            flow.setNetwork(loadNetwork);
            flow.setDistributor(loadDistributor);
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        PowerDistributor uDistributor = flow.getDistributor();

        /*专属上传阶段1-：图片上传*/
        if(!TextUtils.isEmpty(uDistributor.getImageFull())&&!uDistributor.getImageFull().startsWith("http")){
            String serverFullUrl = uploadFileSync(uDistributor.getImageFull(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),flow);
            // Upload failure is read from the flow's broken flag, so the returned URL is used only
            // when that flag is clear.
            if(flow.isBroken()){
                return;
            }else{
                uDistributor.setImageFull(serverFullUrl);
            }
        }

        /*专属上传阶段2-：数据上传*/
        SaveDistributorReq req = new SaveDistributorReq();
        PointBody pointBody = new PointBody();
        // A record never uploaded (serverTime 0) is sent with id 0 rather than its local id. The
        // network and the distributor take their point_id from pointBody, so all three agree, 0
        // included.
        pointBody.setId(uPoint.getServerTime()==0? 0 :uPoint.getId());
        pointBody.setType(uPoint.getType());
        pointBody.setLat(uPoint.getLat());
        pointBody.setLon(uPoint.getLon());
        pointBody.setAlt(uPoint.getAlt());
        pointBody.setAccuracy(uPoint.getAccuracy());
        pointBody.setTimestamp(uPoint.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(uNetwork.getServerTime()==0? 0 :uNetwork.getId());
        networkBody.setLine_id(uNetwork.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(uNetwork.getSuperLineId());
        networkBody.setSuper_point_id(uNetwork.getSuperPointId());
        networkBody.setWire_type(uNetwork.getWireType());
        // The cast drops the fraction, so 12.9 is sent as 12.
        networkBody.setWire_length((int)uNetwork.getWireLength());
        networkBody.setTimestamp(uNetwork.getLocalTime());
        DistributorBody distributorBody = new DistributorBody();
        distributorBody.setId(uDistributor.getServerTime()==0? 0 :uDistributor.getId());
        distributorBody.setPoint_id(pointBody.getId());
        distributorBody.setName(uDistributor.getName());
        distributorBody.setImg_full(uDistributor.getImageFull());
        distributorBody.setInputs(uDistributor.getInputs());
        distributorBody.setOutputs(uDistributor.getOutputs());
        distributorBody.setDesc(uDistributor.getDesc());
        distributorBody.setTimestamp(uDistributor.getLocalTime());
        distributorBody.setPoint(pointBody);
        distributorBody.setNetwork(networkBody);
        req.setDistributor(distributorBody);
        try {
            String userToken = "Bearer "+ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveDistributor()  req--->"+gson.toJson(req));
            SaveDistributorResp resp = ApiManager.getInstance().getPowerServer()
                    .saveDistributor(userToken, req.buildHttpBody()).execute().body();
            // A missing body is reported as a network failure, and no local row has been changed
            // at this point.
            if(resp==null){
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveDistributor()  resp--->"+gson.toJson(resp));


            /*服务器发生错误*/
            if(resp.getCode()!=200){
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            /*需要解决id冲突问题*/
            long uPointId = uDistributor.getId();
            long rPointId = resp.getDistributor().getId();
            long uRDistId = uPoint.getId();
            long rRDistId = resp.getDistributor().getPoint().getId();
            long uNetId = uNetwork.getId();
            long rNetId = resp.getDistributor().getNetwork().getId();

            // When the server gives the point a new id, a local row may already sit on that id.
            // That row is moved off first, and only if its serverTime is 0, so an uploaded row is
            // never renumbered. Only then does uPoint take the server id; the other order would
            // leave two points on one id.
            if(uRDistId != rRDistId){//服务器反回来的点位id与老的id不相等。
                Logger.w("服务器返回派接箱点位id:"+ rRDistId +"  旧="+uRDistId);
                //移动已经被占用的id
                PowerPoint conflictPoint = powerPointDao().selectById(rRDistId);
                if(conflictPoint!=null){
                    if(conflictPoint.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的点位——冲突
                        move(conflictPoint);
                        //效验-更新索引
                        stack.fixPointId(rRDistId, conflictPoint.getId());
                        Logger.e("服务器返回派接箱点位id:"+ rRDistId +"  已被占用！！！！移动它 -->"+conflictPoint.getId());
                    }
                }
                //移动-使用正确id的点位
                move(uPoint,rRDistId);
                //效验
                stack.fixPointId(uRDistId, rRDistId);
            }

            // The network's super point id is only cleared of a local, never-uploaded point here.
            // Nothing is moved onto it, so the id stays free for the point the server refers to.
            long superPointId = resp.getDistributor().getNetwork().getSuper_point_id();
            if(superPointId!=0){
                PowerPoint conflictPoint = powerPointDao().selectById(superPointId);
                if(conflictPoint!=null){
                    if(conflictPoint.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的点位——冲突
                        move(conflictPoint);
                        //效验-更新索引
                        stack.fixPointId(superPointId, conflictPoint.getId());
                        Logger.e("服务器返回network super点位id:"+ superPointId +"  已被占用！！！！移动它 -->"+conflictPoint.getId());
                    }
                }
            }


            // Same move-then-take order as for the point, applied to the distributor ids.
            if(uPointId != rPointId){//服务器反回来的派接箱id与老的id不相等。
                Logger.w("服务器返回派接箱id:"+ rPointId +"  旧="+uPointId);
                //移动已经被占用的id
                PowerDistributor conflictId = powerDistributorDao().selectById(rPointId);
                if(conflictId!=null){
                    if(conflictId.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的派接箱——冲突
                        move(conflictId);
                        //效验-更新索引
                        stack.fixDistributorId(rPointId, conflictId.getId());
                        Logger.e("服务器返回派接箱id:"+ rPointId +"  已被占用！！！！移动它 -->"+conflictId.getId());
                    }
                }
                //移动-使用正确id的派接箱
                move(uDistributor,rPointId);
                //效验
                stack.fixDistributorId(uPointId, rPointId);
            }

            // Same order again for the network record.
            if(uNetId != rNetId){//服务器反回来的派接箱拓扑id与老的id不相等。
                Logger.w("服务器返回派接箱拓扑id:"+ rNetId +"  旧="+uNetId);
                //移动已经被占用的id
                PowerNetwork conflictNetwork = powerNetworkDao().selectById(rNetId);
                if(conflictNetwork!=null){
                    if(conflictNetwork.getServerTime()==0){//确定没有上传
                        //移动-使用重复id的拓扑——冲突
                        move(conflictNetwork);
                        //效验-更新索引
                        stack.fixNetworkId(rNetId, conflictNetwork.getId());
                        Logger.e("服务器返回派接箱拓扑id:"+ rNetId +"  已被占用！！！！移动它 -->"+conflictNetwork.getId());
                    }
                }
                //移动-使用正确id的拓扑
                move(uNetwork,rNetId);
                //效验
                stack.fixNetworkId(uNetId, rNetId);
            }
            /*专属上传阶段3-：数据回填,从服务器获取最新id*/
            uDistributor.setId(resp.getDistributor().getId());
            uDistributor.setPointId(resp.getDistributor().getPoint_id());
            uDistributor.setServerTime(resp.getDistributor().getTimestamp());
            uDistributor.setLocalTime(resp.getDistributor().getTimestamp());
            uPoint.setId(resp.getDistributor().getPoint().getId());
            uPoint.setServerTime(resp.getDistributor().getPoint().getTimestamp());
            uPoint.setLocalTime(resp.getDistributor().getPoint().getTimestamp());

            uNetwork.setId(resp.getDistributor().getNetwork().getId());
            uNetwork.setPointId(resp.getDistributor().getNetwork().getPoint_id());
            uNetwork.setServerTime(resp.getDistributor().getNetwork().getTimestamp());
            uNetwork.setLocalTime(resp.getDistributor().getNetwork().getTimestamp());



            /*本地数据更新*/
            save(uPoint);
            save(uDistributor);
            save(uNetwork);



            // Finished is set only after all three rows are saved.
            flow.setFinished(true);//任务完成
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e,"");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
            return;
        }
    }

    private void runStack(CommitStack stack, StackItemRingDistributor flow){
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        flow.setFinished(true);//任务完成
    }

    private void runStack(CommitStack stack, StackItemSwitcher flow){
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        flow.setFinished(true);//任务完成
    }

    /*接口区域*/


    public void cacheChanger(final PowerPoint point, final PowerChanger power,final PowerNetwork network, OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        // subscribeOn the main thread keeps onProgressing there. The first observeOn moves the
        // database writes to io, and the last one brings the result back for the listener.
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp serves the whole save, so every record stamped here
                        // carries the same localTime. A record gets it only when checkUpdate
                        // returns true.
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        // The point is saved before its id is copied to the changer and the
                        // network, so they take the id it holds after the save.
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        if(RailwayPowerDataSource.this.checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        RailwayPowerDataSource.this.save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(RailwayPowerDataSource.this.checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        RailwayPowerDataSource.this.save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // onError fires only when the breaked flag is set. If neither flag is set,
                        // no callback fires.
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }



    /**
     * Saves a box, its items, its point and its network in the same order and on the same threads
     * as cacheChanger.
     */
    public void cacheBox(final PowerPoint point, final PowerBox powerBox,final List<PowerBoxItem> boxItems,
                         final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        powerBox.setPointId(point.getId());

                        // When the check passes, the box and every item get the same timestamp.
                        // The loop needs a non-null boxItems; an empty list stamps only the box.
                        if(checkUpdate(powerBox,boxItems)){
                            powerBox.setLocalTime(localTime);
                            for (PowerBoxItem item : boxItems){
                                item.setLocalTime(localTime);
                            }
                        }
                        save(powerBox,boxItems);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Saves a pole as two points: point for the pole and physicPoint for its physical pole. The
     * order is both points, then phyPower linked to physicPoint, then power linked to point and to
     * phyPower, then the network.
     */
    public void cachePole(final PowerPoint point, final PowerPole power, final PowerPoint physicPoint,
                          final PowerPhyPole phyPower, final List<PowerPicture> pictures,
                          final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        if(checkUpdate(physicPoint)) {
                            physicPoint.setLocalTime(localTime);
                        }
                        save(physicPoint);
                        /*保存物理杆*/
                        phyPower.setPointId(physicPoint.getId());
                        if(checkUpdate(phyPower)){
                            phyPower.setLocalTime(localTime);
                        }
                        // phyPower is saved before its id is copied into power.setPhyPoleId.
                        save(phyPower);
                        /*保存电力数据*/
                        power.setPointId(point.getId());
                        power.setPhyPoleId(phyPower.getId());

                        // Pictures are stamped together with the pole when the check passes, as
                        // box items are. The loop needs a non-null list.
                        if(checkUpdate(power,pictures)){
                            power.setLocalTime(localTime);
                            for (PowerPicture picture : pictures){
                                picture.setLocalTime(localTime);
                            }
                        }
                        save(power,pictures);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Saves a distributor with its point and network. The point is saved first so both children
     * take its id.
     */
    public void cacheDistributor(final PowerPoint point, final PowerDistributor power,
                                    final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        if(checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Same save order as cacheDistributor, for a ring distributor.
     */
    public void cacheRingDistributor(final PowerPoint point, final PowerRingDistributor power,
                                 final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        if(checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }
}
