package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.BoxBody;
import com.lib.railway.net.body.BoxItemBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.req.SaveBoxReq;
import com.lib.railway.net.resp.SaveBoxResp;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import java.util.ArrayList;
import java.util.List;

public abstract class RailwayPowerDataSource extends RoomDatabase {
    private static Context context;

    /**
     * Dispatches on runtime type to the matching overload. The cast is what selects the overload.
     */
    private void runStack(CommitStack stack, StackItem stackItem) {
        // A null item is ignored without marking anything broken.
        if (stackItem == null)
            return;
        if (stackItem instanceof StackItemPole) {
            runStack(stack, (StackItemPole) stackItem);
        } else if (stackItem instanceof StackItemBox) {
            runStack(stack, (StackItemBox) stackItem);
        } else if (stackItem instanceof StackItemChanger) {
            runStack(stack, (StackItemChanger) stackItem);
        } else if (stackItem instanceof StackItemBracket) {
            runStack(stack, (StackItemBracket) stackItem);
        } else if (stackItem instanceof StackItemBreakPoint) {
            runStack(stack, (StackItemBreakPoint) stackItem);
        } else if (stackItem instanceof StackItemDistributor) {
            runStack(stack, (StackItemDistributor) stackItem);
        } else if (stackItem instanceof StackItemRingDistributor) {
            runStack(stack, (StackItemRingDistributor) stackItem);
        } else if (stackItem instanceof StackItemSwitcher) {
            runStack(stack, (StackItemSwitcher) stackItem);
        } else {
            // Unknown item types are flagged broken, so the stack sees a failure instead of a
            // silent skip.
            stackItem.setMsg("未知任务");
            stackItem.setBroken(true);
        }
    }


    private void runStack(CommitStack stack, StackItemBox flow) {
        // The network check runs first, so an offline attempt fails before any database reads or
        // uploads.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // Without loading, point, network, box and items must already be set on flow.
        if (flow.isNeedLoad()) {
            PowerPoint loadPoint = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork loadNetwork = powerNetworkDao().selectByPointIdLimit(loadPoint.getId());
            if (loadNetwork == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBox box = powerBoxDao().selectByPointId(loadPoint.getId());
            if (box == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            List<PowerBoxItem> boxItems = powerBoxItemDao().selectByBoxId(box.getId());
            flow.setPoint(loadPoint);
            flow.setNetwork(loadNetwork);
            flow.setBox(box);
            flow.setBoxItems(boxItems);
        }
        PowerPoint po = flow.getPoint();
        PowerNetwork ntw = flow.getNetwork();
        List<PowerBoxItem> bis = flow.getBoxItems();
        PowerBox pbo = flow.getBox();

        //第 1 步  提交图片
        // 提交图片到服务器
        if (!TextUtils.isEmpty(pbo.getImageFull()) && !pbo.getImageFull().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // uploadFileSync signals failure by marking flow broken, so this is checked before the
            // result is stored.
            if (flow.isBroken())
                return;
            pbo.setImageFull(url);

        }
        if (!TextUtils.isEmpty(pbo.getImageItems()) && !pbo.getImageItems().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageItems(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageItems(url);
        }
        if (!TextUtils.isEmpty(pbo.getImageNumber()) && !pbo.getImageNumber().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageNumber(url);
        }
        if (!TextUtils.isEmpty(pbo.getImageSuper()) && !pbo.getImageSuper().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageSuper(url);
        }

        for (PowerBoxItem item : bis) {
            if (!TextUtils.isEmpty(item.getImageNumber()) && !item.getImageNumber().startsWith("http")) {
                String url = uploadFileSync(item.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken())
                    return;
                item.setImageNumber(url);
            }
        }
        SaveBoxReq req = new SaveBoxReq();

        // 第二步  生成数据结构
        PointBody pointBody = new PointBody();
        // A record with serverTime 0 has never been synced, so it is sent with id 0 and its local
        // id is not sent; once synced, its real id is sent instead.
        pointBody.setId(po.getServerTime() == 0 ? 0 : po.getId());
        pointBody.setType(po.getType());
        pointBody.setLat(po.getLat());
        pointBody.setLon(po.getLon());
        pointBody.setAlt(po.getAlt());
        pointBody.setAccuracy(po.getAccuracy());
        pointBody.setTimestamp(po.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(ntw.getServerTime() == 0 ? 0 : ntw.getId());
        networkBody.setLine_id(ntw.getLineId());
        // This takes the id already chosen for pointBody, so an unsynced point makes point_id 0
        // here too and on the box, keeping the three bodies consistent.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(ntw.getSuperLineId());
        networkBody.setSuper_point_id(ntw.getSuperPointId());
        networkBody.setWire_type(ntw.getWireType());
        // Narrowed to int; a fractional length such as 12.7 becomes 12.
        networkBody.setWire_length((int) ntw.getWireLength());
        networkBody.setTimestamp(ntw.getLocalTime());

        BoxBody boxBody = new BoxBody();
        boxBody.setId(pbo.getServerTime() == 0 ? 0 : pbo.getId());
        boxBody.setPoint_id(pointBody.getId());
        boxBody.setName(pbo.getName());
        boxBody.setChanger_name(pbo.getChangerName());
        boxBody.setChanger_number(pbo.getChangerNumber());
        boxBody.setNumber(pbo.getNumber());
        boxBody.setRows(pbo.getRows());
        boxBody.setCols(pbo.getCols());
        boxBody.setImg_full(pbo.getImageFull());
        boxBody.setImg_items(pbo.getImageItems());
        boxBody.setImg_number(pbo.getImageNumber());
        boxBody.setImg_super(pbo.getImageSuper());
        boxBody.setDesc(pbo.getDesc());
        boxBody.setTimestamp(pbo.getLocalTime());
        boxBody.setPoint(pointBody);
        boxBody.setNetwork(networkBody);

        // box item
        List<BoxItemBody> boxItemBodies = new ArrayList<>();
        boxBody.setItems(boxItemBodies);
        for (PowerBoxItem item : bis) {
            BoxItemBody itemBody = new BoxItemBody();
            itemBody.setId(item.getServerTime() == 0 ? 0 : item.getId());
            itemBody.setBox_id(boxBody.getId());
            itemBody.setBow_row_index(item.getRowIndex());
            itemBody.setBow_col_index(item.getColIndex());
            itemBody.setNumber(item.getNumber());
            itemBody.setImg_number(item.getImageNumber());
            itemBody.setTimestamp(item.getLocalTime());
            boxItemBodies.add(itemBody);
        }

        req.setBox(boxBody);

        //发起请求
        try {
            ProServerManager serverManager = ProServerManager.getInstance(context);
            String token = serverManager.getUserToken();
            String authorization = "Bearer " + token;
            Gson gson = new Gson();
            Logger.i("saveBoxSync()  req--->" + gson.toJson(req));
            SaveBoxResp resp = ApiManager.getInstance().getPowerServer()
                    .saveBoxSync(authorization, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBoxSync()  resp--->" + gson.toJson(resp));
            // The code in the body decides success: anything other than 200 fails with the
            // server's message.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }
            long oldBoxId = pbo.getId();
            long newBoxId = resp.getBox().getId();

            long oldPointId = po.getId();
            long newPointId = resp.getBox().getPoint().getId();

            long oldNetworkId = ntw.getId();
            long newNetworkId = resp.getBox().getNetwork().getId();
            long cur = System.currentTimeMillis();
            // When the server assigns a different point id, any unsynced local point (serverTime
            // 0) already holding that id is moved aside first, so this point can take the id.
            // Stack references are remapped for the moved point before old is mapped to new; in
            // the reverse order, references just rewritten to newPointId would then be moved to
            // the displaced point.
            if (oldPointId != newPointId) {
                Logger.w(cur + "服务器返回点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint existPoint = powerPointDao().selectById(newPointId);
                if (existPoint != null && existPoint.getServerTime() == 0) {
                    Logger.e(cur + "服务器返回点位在本地已存在!! -->" + gson.toJson(existPoint));
                    move(existPoint);
                    // existPoint.getId() is read after move(existPoint), so the remap uses
                    // whatever id move left on that object.
                    stack.fixPointId(newPointId, existPoint.getId());
                    Logger.e(cur + "服务器返回点位id:" + newPointId + "  已被占用！！！！移动它 -->" + existPoint.getId());
                }
                move(po, newPointId);
                stack.fixPointId(oldPointId, newPointId);
            }

            // 更新超级点
            long superPointId = resp.getBox().getNetwork().getSuper_point_id();
            // A super point id of 0 means none. Otherwise any unsynced local point sitting on that
            // id is moved aside, so the id is left to the point the server refers to.
            if (superPointId != 0) {
                PowerPoint superPoint = powerPointDao().selectById(superPointId);
                if (superPoint != null && superPoint.getServerTime() == 0) { // 超级点
                    move(superPoint);
                    stack.fixPointId(superPointId, superPoint.getId());
                    Logger.e("服务器返回network super点位id:" + superPointId + "  已被占用！！！！移动它 -->" + superPoint.getId());
                }
            }

            if (oldBoxId != newBoxId) {
                Logger.w("服务器返回表箱id:" + newBoxId + "  旧=" + oldBoxId);
                PowerBox existBox = powerBoxDao().selectById(newBoxId);
                if (existBox != null && existBox.getServerTime() == 0) {
                    // 表箱在， 且本地新建, 移动它
                    move(existBox);
                    stack.fixBoxId(newBoxId, existBox.getId());
                    Logger.e("服务器返回表箱id:" + newBoxId + "  已被占用！！！！移动它 -->" + existBox.getId());
                }
                move(pbo, newBoxId);
                stack.fixBoxId(oldBoxId, newBoxId);
            }
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork existNetwork = powerNetworkDao().selectById(newNetworkId);
                if (existNetwork != null && existNetwork.getServerTime() == 0) {
                    // 拓扑在， 且本地新建, 移动它
                    move(existNetwork);
                    stack.fixNetworkId(newNetworkId, existNetwork.getId());
                    Logger.e("服务器返回拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + existNetwork.getId());
                }
                move(ntw, newNetworkId);
                stack.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 更新本地， 提交
            pbo.setId(resp.getBox().getId());
            pbo.setPointId(resp.getBox().getPoint_id());
            pbo.setServerTime(resp.getBox().getTimestamp());
            pbo.setLocalTime(resp.getBox().getTimestamp());

            po.setId(resp.getBox().getPoint().getId());
            po.setServerTime(resp.getBox().getPoint().getTimestamp());
            po.setLocalTime(resp.getBox().getPoint().getTimestamp());

            ntw.setId(resp.getBox().getNetwork().getId());
            ntw.setPointId(resp.getBox().getNetwork().getPoint_id());
            ntw.setServerTime(resp.getBox().getNetwork().getTimestamp());
            ntw.setLocalTime(resp.getBox().getNetwork().getTimestamp());

            // boxitem
            List<BoxItemBody> itemItems = resp.getBox().getItems();
            // Items are rebuilt from the response, not from the local list. A null item list
            // leaves an empty list to save.
            List<PowerBoxItem> boxItems = new ArrayList<>();
            if (itemItems != null) {
                for (BoxItemBody itemBody : itemItems) {
                    PowerBoxItem item = new PowerBoxItem();
                    item.setId(itemBody.getId());
                    item.setBoxId(itemBody.getBox_id());
                    item.setNumber(itemBody.getNumber());
                    item.setImageNumber(itemBody.getImg_number());
                    item.setRowIndex(itemBody.getBow_row_index());
                    item.setColIndex(itemBody.getBow_col_index());
                    item.setServerTime(itemBody.getTimestamp());
                    item.setLocalTime(itemBody.getTimestamp());
                    boxItems.add(item);

                    PowerBoxItem exist = powerBoxItemDao().selectById(itemBody.getId());
                    // An unsynced local item occupying a returned item id is moved aside. Unlike
                    // points, boxes and networks, no stack remap is done for items.
                    if (exist != null && exist.getServerTime() == 0) {
                        // 箱子条目在，且本地新建，移动它
                        move(exist);
                    }
                }
            }
            save(po);
            save(pbo, boxItems);
            save(ntw);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }
}
