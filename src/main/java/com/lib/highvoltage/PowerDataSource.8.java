package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.google.gson.reflect.TypeToken;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveDistributorReq;
import com.lib.highvoltage.net.req.SaveImgExtReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.SaveDistributorResp;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public abstract class PowerDataSource extends RoomDatabase {

    private static final String TAG;

    private static Context context;

    /**
     * Pushes one distributor, with its point and network, to the server and then rewrites local
     * temporary ids to the ids the server returns. Every failure sets the flow broken with a
     * message and returns early, so the finished flag is set only after all three records are
     * saved.
     */
    private void runStack(CommitStack cs,StackItemDistributor flow) {
        // 检查网络
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            // Stop before any database read or upload when there is no connection.
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // 读库
        if (flow.isNeedLoad()) {
            // When the flow carries only a point id, the network and distributor are looked up by
            // that point. A missing network or distributor ends the flow.
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerDistributor d = powerDistributorDao().selectByPointId(point.getId());
            if (d == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setDistributor(d);
        }

        PowerPoint p = flow.getPoint();
        PowerNetwork n = flow.getNetwork();
        PowerDistributor d = flow.getDistributor();

        // 上传本地图片
        if (!TextUtils.isEmpty(d.getImageFull()) && !d.getImageFull().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageFull(fileUrl);
        }
        if (!TextUtils.isEmpty(d.getImageName()) && !d.getImageName().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageName(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageName(fileUrl);
        }
        if (!TextUtils.isEmpty(d.getImageMarker()) && !d.getImageMarker().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageMarker(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageMarker(fileUrl);
        }

        // 提交服务器
        SaveDistributorReq req = new SaveDistributorReq();
        PointBody dataPoint = new PointBody();
        // A server time of 0 marks a record that was never synced, so its id is a local temporary
        // one and is sent as 0. For example, an unsynced point with local id 123 goes out with id
        // 0.
        dataPoint.setId(p.getServerTime() == 0 ? 0 : p.getId());
        dataPoint.setType(p.getType());
        dataPoint.setLat(p.getLat());
        dataPoint.setLon(p.getLon());
        dataPoint.setAlt(p.getAlt());
        dataPoint.setAccuracy(p.getAccuracy());
        dataPoint.setTimestamp(p.getLocalTime());

        NetworkBody dataNetwork = new NetworkBody();
        dataNetwork.setId(n.getServerTime() == 0 ? 0 : n.getId());
        dataNetwork.setLine_id(n.getLineId());
        // This copies the id already chosen for the point body, so it is also 0 for an unsynced
        // point.
        dataNetwork.setPoint_id(dataPoint.getId());
        dataNetwork.setSuper_line_id(n.getSuperLineId());
        dataNetwork.setSuper_point_id(n.getSuperPointId());
        dataNetwork.setWire_type(n.getWireType());
        // The cast drops the fraction, so 12.7 is sent as 12.
        dataNetwork.setWire_length((int) n.getWireLength());
        dataNetwork.setTimestamp(n.getLocalTime());

        DistributorBody dataDistributor = new DistributorBody();
        dataDistributor.setLogId(d.getLogId());
        dataDistributor.setId(d.getServerTime() == 0 ? 0 : d.getId()); // 临时id修改为0提交服务器
        dataDistributor.setPoint_id(dataPoint.getId());
        dataDistributor.setName(d.getName());
        dataDistributor.setImg_full(d.getImageFull());
        dataDistributor.setImg_name(d.getImageName());
        dataDistributor.setImg_logo(d.getImageMarker());
        dataDistributor.setInputs(d.getInputs());
        dataDistributor.setOutputs(d.getOutputs());
        dataDistributor.setDesc(d.getDesc());
        dataDistributor.setTimestamp(d.getLocalTime());

        dataDistributor.setPoint(dataPoint);
        dataDistributor.setNetwork(dataNetwork);
        req.setDistributor(dataDistributor);

        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            retrofit2.Response<SaveDistributorResp> respResponse = ApiManager.getInstance().getPowerServer().saveDistributor(token, req.buildHttpBody()).execute();
            SaveDistributorResp resp = respResponse.body();
            // The body is null when the HTTP call did not succeed or returned nothing.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            // 分接箱保存额外图片
            Type type = new TypeToken<List<PowerDevicePicture>>(){}.getType();
            // Extra pictures are uploaded only after the main save, because the image request
            // needs the server's distributor id.
            List<PowerDevicePicture> imageList = (List<PowerDevicePicture>) JsonPrinter.fromJson(d.getImageExt(), type);
            if (imageList != null && imageList.size() > 0) {
                Log.d(TAG, "PowerDistributor getImageExt " + JsonPrinter.printf(imageList));
                boolean isNeedSync = false;
                for (PowerDevicePicture image : imageList) {
                    String imageUrl = image.getUrl();
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
                        imageUrl = uploadFileSync(imageUrl, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                        if (flow.isBroken()) return;
                        image.setUrl(imageUrl);
                        isNeedSync = true;
                    }
                }
                Log.d(TAG, "PowerDistributor getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(imageList));
                // The image request is sent only when at least one url changed. The new JSON is
                // stored on the distributor only after the server accepts it.
                if (isNeedSync) {
                    SaveImgExtReq req1 = new SaveImgExtReq();
                    req1.setId(resp.getDistributor().getId());
                    req1.setType(4);
                    req1.setData(imageList);
                    BaseResp<Void> resp1 = ApiManager.getInstance().getPowerServer().saveImage(req1.buildHttpBody()).execute().body();
                    if (resp1 == null) {
                        flow.setBroken(true);
                        flow.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (resp1.getCode() != 200) {
                        flow.setBroken(true);
                        flow.setMsg(resp1.getMsg());
                        return;
                    }
                    d.setImageExt(JsonPrinter.toJson(imageList));
                    Log.d(TAG, "PowerDistributor setImageExt success");
                }
            }

            // 服务器返回的id相同则保持不变，否则使用服务器id
            long oldDistributorId = d.getId();
            long newDistributorId = resp.getDistributor().getId();
            long oldPointId = p.getId();
            long newPointId = resp.getDistributor().getPoint().getId();
            long oldNetworkId = n.getId();
            long newNetworkId = resp.getDistributor().getNetwork().getId();

            // 点位id与初始不同，服务器id可能已被本地临时点位占用，迁移占用者
            if (oldPointId != newPointId) {
                Logger.w("服务器返回分接箱点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint testPoint = powerPointDao().selectById(newPointId);
                if (testPoint != null && testPoint.getServerTime() == 0) {
                    move(testPoint);
                    cs.fixPointId(newPointId, testPoint.getId());
                    Logger.e("服务器返回分接箱点位id:" + newPointId + "  已被占用！！！！移动它 -->" + testPoint.getId());
                }
                // 修改虚假id
                move(p, newPointId);
                cs.fixPointId(oldPointId, newPointId);
            }
            // 上级点位id可能已被本地临时点位占用，迁移占用者
            long newSuperPointId = resp.getDistributor().getNetwork().getSuper_point_id();
            // Zero means there is no upper point. Here only an unsynced occupant is moved, since
            // the record itself is not renamed.
            if (newSuperPointId != 0) {
                PowerPoint testPoint = powerPointDao().selectById(newSuperPointId);
                if (testPoint != null && testPoint.getServerTime() == 0) {
                    move(testPoint);
                    cs.fixPointId(newSuperPointId, testPoint.getId());
                    Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + testPoint.getId());
                }
            }

            // 分接箱id与初始不同，服务器id可能已被本地临时数据占用，迁移占用者
            if (oldDistributorId != newDistributorId) {
                Logger.w("服务器返回分接箱id:" + newDistributorId + "  旧=" + oldDistributorId);
                PowerDistributor testDistributor = powerDistributorDao().selectById(newDistributorId);
                if (testDistributor != null && testDistributor.getServerTime() == 0) {
                    move(testDistributor);
                    cs.fixDistributorId(newDistributorId, testDistributor.getId());
                    Logger.e("服务器返回分接箱id:" + newDistributorId + "  已被占用！！！！移动它 -->" + testDistributor.getId());
                }
                // 修改虚假id
                move(d, newDistributorId);
                cs.fixDistributorId(oldDistributorId, newDistributorId);
            }
            // 分接箱拓扑id与初始不同，服务器id可能已被本地临时数据占用，迁移占用者
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回分接箱拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork testNetwork = powerNetworkDao().selectById(newNetworkId);
                if (testNetwork != null && testNetwork.getServerTime() == 0) {
                    move(testNetwork);
                    cs.fixNetworkId(newNetworkId, testNetwork.getId());
                    Logger.e("服务器返回分接箱拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + testNetwork.getId());
                }
                // 修改虚假id
                move(n, newNetworkId);
                cs.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 使用服务器返回的字段
            d.setId(resp.getDistributor().getId());
            d.setPointId(resp.getDistributor().getPoint_id());
            d.setServerTime(resp.getDistributor().getTimestamp());
            d.setLocalTime(resp.getDistributor().getTimestamp());

            p.setId(resp.getDistributor().getPoint().getId());
            p.setServerTime(resp.getDistributor().getPoint().getTimestamp());
            p.setLocalTime(resp.getDistributor().getPoint().getTimestamp());

            n.setId(resp.getDistributor().getNetwork().getId());
            n.setPointId(resp.getDistributor().getNetwork().getPoint_id());
            n.setServerTime(resp.getDistributor().getNetwork().getTimestamp());
            n.setLocalTime(resp.getDistributor().getNetwork().getTimestamp());

            // Save all three only after every server call has succeeded.
            save(p);
            save(d);
            save(n);
            flow.setFinished(true);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

}
