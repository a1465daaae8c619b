package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.ChangerBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.req.SaveChangerReq;
import com.lib.railway.net.resp.SaveChangerResp;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import java.io.IOException;

import retrofit2.Response;

public abstract class RailwayPowerDataSource extends RoomDatabase {

    private static Context context;

    private void runStack(CommitStack stack, StackItemChanger flow) {
        // Without a connection, the task is marked broken and no local data is read or changed.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        //加载本地数据
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao()
                    .selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao()
                    .selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerChanger changer = powerChangerDao()
                    .selectByPointId(point.getId());
            if (changer == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setChanger(changer);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerChanger changer = flow.getChanger();

        //变压器相关图片，上传同步
        if (!TextUtils.isEmpty(changer.getImageFull()) &&
                !changer.getImageFull().startsWith("http")) {
            String path = uploadFileSync(changer.getImageFull(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            // uploadFileSync reports failure through the flow. Stop here so the local path is not
            // replaced and no request is sent.
            if (flow.isBroken()) {
                return;
            }
            changer.setImageFull(path);
        }
        if (!TextUtils.isEmpty(changer.getImageName()) &&
                !changer.getImageName().startsWith("http")) {
            String path = uploadFileSync(changer.getImageName(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            if (flow.isBroken()) {
                return;
            }
            changer.setImageName(path);
        }
        if (!TextUtils.isEmpty(changer.getImageStation()) &&
                !changer.getImageStation().startsWith("http")) {
            String path = uploadFileSync(changer.getImageStation(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            if (flow.isBroken()) {
                return;
            }
            changer.setImageStation(path);
        }

        //开始组装
        SaveChangerReq req = new SaveChangerReq();
        ChangerBody changerBody = new ChangerBody();
        PointBody pointBody = new PointBody();
        // A serverTime of 0 means the record was never accepted by the server. It is then sent
        // with id 0 so the server assigns an id, and its local id is not reused.
        pointBody.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0 ? 0 : network.getId());
        networkBody.setLine_id(network.getLineId());
        // The parent point id is taken from pointBody, so it is also 0 while the point is
        // unsynced.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The cast narrows the length to int. A fractional length such as 12.7 is sent as 12.
        networkBody.setWire_length((int) network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        changerBody.setId(changer.getServerTime() == 0 ? 0 : changer.getId());
        changerBody.setPoint_id(pointBody.getId());
        changerBody.setName(changer.getName());
        changerBody.setNumber(changer.getNumber());
        changerBody.setType(changer.getType());
        changerBody.setIs_assets_private(changer.isAssetsPrivate() ? 1 : 0);
        changerBody.setAssets_owner_name(changer.getAssetsOwnerName());
        changerBody.setAssets_owner_number(changer.getAssetsOwnerNumber());
        changerBody.setImg_full(changer.getImageFull());
        changerBody.setImg_station(changer.getImageStation());
        changerBody.setImg_name(changer.getImageName());
        changerBody.setDesc(changer.getDesc());
        changerBody.setTimestamp(changer.getLocalTime());
        changerBody.setSwitcher_count(changer.getSwitcherCount());
        changerBody.setPoint(pointBody);
        changerBody.setNetwork(networkBody);
        req.setChanger(changerBody);
        //开始同步
        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveChanger()  req--->" + gson.toJson(req));
            Response<SaveChangerResp> response = ApiManager
                    .getInstance()
                    .getPowerServer()
                    .saveChanger(token, req.buildHttpBody())
                    .execute();
            SaveChangerResp resp = response.body();
            // Retrofit returns a null body for non-2xx HTTP responses, so this covers HTTP errors
            // as well as an empty reply.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveChanger()  resp--->" + gson.toJson(resp));
            // Code 200 is the only code treated as success. Any other code stops the sync and
            // shows the server's message.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }
            long oldChangerId = changer.getId();
            long newChangerId = resp.getChanger().getId();
            long oldOrgPointId = point.getId();
            long newOrgPointId = resp.getChanger().getPoint().getId();
            long oldOrgNetId = network.getId();
            long newOrgNetId = resp.getChanger().getNetwork().getId();

            // The new point id is claimed in a fixed order. First, any local point that already
            // holds it and has never reached the server (serverTime 0) is moved aside, and pending
            // tasks follow it. Only then is this point moved in, and its old id is rewritten in
            // the stack. If this point moved first, it would collide with or overwrite that
            // occupant.
            if (oldOrgPointId != newOrgPointId) {
                Logger.w("服务器返回变压器点位id:" + newOrgPointId + "  旧=" + oldOrgPointId);
                //这个新id可能被其他变压器 给占有了
                PowerPoint took_point = powerPointDao().selectById(newOrgPointId);
                if (took_point != null && took_point.getServerTime() == 0) {
                    move(took_point);//将他木有保存过服务器的其他变压器点位id 移出此id空间
                    stack.fixPointId(newOrgPointId, took_point.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器点位id:" + newOrgPointId + "  已被占用！！！！移动它 -->" + took_point.getId());
                }
                //将自己带着
                move(point, newOrgPointId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixPointId(oldOrgPointId, newOrgPointId);
            }
            //上级点位id 可能被其他未同步的点位占有
            long upperPointId = resp.getChanger().getNetwork().getSuper_point_id();
            // The returned upper point id may already be used by an unsynced local point. That
            // point is moved out so the id stays free for the server's record. Nothing is moved
            // into the id here.
            if (upperPointId != 0) {
                PowerPoint took_sup_point = powerPointDao().selectById(upperPointId);
                if (took_sup_point != null && took_sup_point.getServerTime() == 0) {
                    move(took_sup_point);//将他木有保存过服务器的其他点位id 移出此id空间
                    stack.fixPointId(upperPointId, took_sup_point.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回network super点位id:" + upperPointId + "  已被占用！！！！移动它 -->" + took_sup_point.getId());
                }
            }
            // Same order as for the point: move any unsynced occupant of the new transformer id,
            // then move this transformer and rewrite the old id in waiting tasks.
            if (oldChangerId != newChangerId) {
                Logger.w("服务器返回变压器id:" + newChangerId + "  旧=" + oldChangerId);
                //这个新id可能被其他变压器 给占有了
                PowerChanger took_chan = powerChangerDao().selectById(newChangerId);
                if (took_chan != null && took_chan.getServerTime() == 0) {
                    move(took_chan);//将他木有保存过服务器的其他变压器id 移出此id空间
                    stack.fixChangerId(newChangerId, took_chan.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器id:" + newChangerId + "  已被占用！！！！移动它 -->" + took_chan.getId());
                }
                //将自己带着
                move(changer, newChangerId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixChangerId(oldChangerId, newChangerId);
            }
            // Same order again for the network record: clear the new id of unsynced occupants,
            // then move this record and rewrite the old id in waiting tasks.
            if (oldOrgNetId != newOrgNetId) {
                Logger.w("服务器返回变压器拓扑id:" + newOrgNetId + "  旧=" + oldOrgNetId);
                //这个新id可能被其他拓扑 给占有了
                PowerNetwork took_net = powerNetworkDao().selectById(newOrgNetId);
                if (took_net != null && took_net.getServerTime() == 0) {
                    move(took_net);//将他木有保存过服务器的其他 拓扑id 移出此id空间
                    stack.fixNetworkId(newOrgNetId, took_net.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器拓扑id:" + newOrgNetId + "  已被占用！！！！移动它 -->" + took_net.getId());
                }
                //将自己带着
                move(network, newOrgNetId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixNetworkId(oldOrgNetId, newOrgNetId);
            }
            //更新变压器id、方位id、本体拓扑id
            changer.setId(resp.getChanger().getId());
            changer.setPointId(resp.getChanger().getPoint_id());
            changer.setServerTime(resp.getChanger().getTimestamp());
            changer.setLocalTime(resp.getChanger().getTimestamp());
            point.setId(resp.getChanger().getPoint().getId());
            point.setServerTime(resp.getChanger().getPoint().getTimestamp());
            point.setLocalTime(resp.getChanger().getPoint().getTimestamp());
            network.setId(resp.getChanger().getNetwork().getId());
            network.setPointId(resp.getChanger().getNetwork().getPoint_id());
            network.setServerTime(resp.getChanger().getNetwork().getTimestamp());
            network.setLocalTime(resp.getChanger().getNetwork().getTimestamp());
            save(point);
            save(changer);
            save(network);
            // The task is finished only after all three records are saved.
            flow.setFinished(true);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


}
