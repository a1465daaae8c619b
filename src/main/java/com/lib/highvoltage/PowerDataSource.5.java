package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.google.gson.reflect.TypeToken;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveChangerReq;
import com.lib.highvoltage.net.req.SaveImgExtReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.SaveChangerResp;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import retrofit2.Call;

public abstract class PowerDataSource extends RoomDatabase {

    private static final String TAG;
    private static Context context;

    // Uploads a queued transformer change and then reconciles local ids with the ids the server returns.
    private void runStack(CommitStack sKey, StackItemChanger flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerChanger c = powerChangerDao().selectByPointId(p.getId());
            if (c == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setChanger(c);
        }


        PowerPoint p = flow.getPoint();
        PowerNetwork n = flow.getNetwork();
        PowerChanger c = flow.getChanger();

        // A value not starting with "http" is taken to be a local file. It is uploaded first so
        // the request carries the returned URL. A broken upload stops the whole run.
        if (!TextUtils.isEmpty(c.getImageFull()) && !c.getImageFull().startsWith("http")) {
            String url = uploadFileSync(c.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageFull(url);
        }
        if (!TextUtils.isEmpty(c.getImageName()) && !c.getImageName().startsWith("http")) {
            String url = uploadFileSync(c.getImageName(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageName(url);
        }
        if (!TextUtils.isEmpty(c.getImageStation()) && !c.getImageStation().startsWith("http")) {
            String url = uploadFileSync(c.getImageStation(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageStation(url);
        }

        SaveChangerReq req = new SaveChangerReq();
        PointBody point = new PointBody();
        // A server time of 0 marks a record never synced, so id 0 is sent and the server assigns
        // one. This point id is also reused as point_id for the network and the changer.
        point.setId(p.getServerTime() == 0 ? 0 : p.getId());
        point.setType(p.getType());
        point.setLat(p.getLat());
        point.setLon(p.getLon());
        point.setAlt(p.getAlt());
        point.setAccuracy(p.getAccuracy());
        point.setTimestamp(p.getLocalTime());

        NetworkBody network = new NetworkBody();
        network.setId(n.getServerTime() == 0 ? 0 : n.getId());
        network.setLine_id(n.getLineId());
        network.setPoint_id(point.getId());
        network.setSuper_line_id(n.getSuperLineId());
        network.setSuper_point_id(n.getSuperPointId());
        network.setWire_type(n.getWireType());
        network.setWire_length((int) n.getWireLength());
        network.setTimestamp(n.getLocalTime());

        ChangerBody changer = new ChangerBody();
        changer.setLogId(c.getLogId());
        changer.setId(c.getServerTime() == 0 ? 0 : c.getId());
        changer.setPoint_id(point.getId());
        changer.setName(c.getName());
        changer.setNumber(c.getNumber());
        changer.setType(c.getType());
        changer.setTypeAttribute(c.getTypeAttribute());
        changer.setIs_assets_private(c.isAssetsPrivate() ? 1 : 0);
        changer.setAssets_owner_name(c.getAssetsOwnerName());
        changer.setAssets_owner_number(c.getAssetsOwnerNumber());
        changer.setImg_full(c.getImageFull());
        changer.setImg_station(c.getImageStation());
        changer.setImg_name(c.getImageName());
        changer.setDesc(c.getDesc());
        changer.setTimestamp(c.getLocalTime());
        changer.setSwitcher_count(c.getSwitcherCount());
        changer.setPoint(point);
        changer.setNetwork(network);

        req.setChanger(changer);

        try {
            String head = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Call<SaveChangerResp> call = ApiManager.getInstance().getPowerServer().saveChanger(head, req.buildHttpBody());
            // Retrofit returns a null body for non-2xx responses as well as an empty one, so both
            // give the network message.
            SaveChangerResp resp = call.execute().body();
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

            // Extra pictures are uploaded only after the changer is saved, because saveImage needs
            // the changer id the server returned.
            Type type = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            List<PowerDevicePicture> list = JsonPrinter.fromJson(c.getImageExt(), type);
            if (list != null && list.size() > 0) {
                Log.d(TAG, "PowerChanger getImageExt " + JsonPrinter.printf(list));
                boolean isNeedSync = false;
                for (PowerDevicePicture image : list) {
                    String imageUrl = image.getUrl();
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
                        String url = uploadFileSync(imageUrl, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                        if (flow.isBroken()) return;
                        image.setUrl(url);
                        isNeedSync = true;
                    }
                }
                Log.d(TAG, "PowerChanger getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(list));
                if (isNeedSync) {
                    SaveImgExtReq param = new SaveImgExtReq();
                    param.setId(resp.getChanger().getId());
                    param.setType(1);
                    param.setData(list);
                    Call<BaseResp<Void>> callImg = ApiManager.getInstance().getPowerServer().saveImage(param.buildHttpBody());
                    BaseResp<Void> respImg = callImg.execute().body();
                    if (respImg == null) {
                        flow.setBroken(true);
                        flow.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (respImg.getCode() != 200) {
                        flow.setBroken(true);
                        flow.setMsg(respImg.getMsg());
                        return;
                    }
                    // The local JSON is rewritten only after saveImage succeeds, so a failure
                    // leaves the local paths in place for a retry.
                    c.setImageExt(JsonPrinter.toJson(list));
                    Log.d(TAG, "PowerChanger setImageExt success");
                }
            }

            // 处理id不一致的情况
            long oldChangerId = c.getId();
            long newChangerId = resp.getChanger().getId();
            long oldPointId = p.getId();
            long newPointId = resp.getChanger().getPoint().getId();
            long oldNetworkId = n.getId();
            long newNetworkId = resp.getChanger().getNetwork().getId();
            // The server may give ids that differ from the local ones. An unsynced local row
            // already holding the new id is moved away first, so p can take that id without a
            // clash. The stack's pending items are re-pointed in the same order.
            if (oldPointId != newPointId) {
                Logger.w("服务器返回变压器点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint old = powerPointDao().selectById(newPointId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    // This reads old.getId() after move(old), so the stack follows wherever move
                    // left the occupant.
                    sKey.fixPointId(newPointId, old.getId());
                    Logger.e("服务器返回变压器点位id:" + newPointId + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(p, newPointId);
                sKey.fixPointId(oldPointId, newPointId);
            }
            // The super point id only has to be freed locally. No local row is renamed to it here.
            long super_point_id = resp.getChanger().getNetwork().getSuper_point_id();
            if (super_point_id != 0) {
                PowerPoint old = powerPointDao().selectById(super_point_id);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixPointId(super_point_id, old.getId());
                    Logger.e("服务器返回network super点位id:" + super_point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }
            }
            // The same occupant-first order applies to changer ids.
            if (oldChangerId != newChangerId) {
                Logger.w("服务器返回变压器id:" + newChangerId + "  旧=" + oldChangerId);
                PowerChanger old = powerChangerDao().selectById(newChangerId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixChangerId(newChangerId, old.getId());
                    Logger.e("服务器返回变压器id:" + newChangerId + "  已被占用！！！！移动它 -->" + old.getId());
                }
                move(c, newChangerId);
                sKey.fixChangerId(oldChangerId, newChangerId);
            }
            // The same occupant-first order applies to network ids.
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回变压器拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork old = powerNetworkDao().selectById(newNetworkId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixNetworkId(newNetworkId, old.getId());
                    Logger.e("服务器返回变压器拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + old.getId());
                }
                move(n, newNetworkId);
                sKey.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 处理新旧数据时间戳
            c.setId(resp.getChanger().getId());
            c.setPointId(resp.getChanger().getPoint_id());
            c.setServerTime(resp.getChanger().getTimestamp());// 这里新数据时间戳用的服务器的
            c.setLocalTime(resp.getChanger().getTimestamp());// 这里新数据时间戳用的服务器的

            p.setId(resp.getChanger().getPoint().getId());
            p.setServerTime(resp.getChanger().getPoint().getTimestamp());
            p.setLocalTime(resp.getChanger().getPoint().getTimestamp());// 这里新数据时间戳用的服务器的

            n.setId(resp.getChanger().getNetwork().getId());
            n.setPointId(resp.getChanger().getNetwork().getPoint_id());
            n.setServerTime(resp.getChanger().getNetwork().getTimestamp());
            n.setLocalTime(resp.getChanger().getNetwork().getTimestamp());// 这里新数据时间戳用的服务器的

            // These saves come after every move, so each row is written under its final server id.
            save(p);
            save(c);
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
