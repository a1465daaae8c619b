package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BoxItemBody;
import com.lib.highvoltage.net.body.LineBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveBoxReq;
import com.lib.highvoltage.net.req.SaveLineReq;
import com.lib.highvoltage.net.resp.SaveBoxResp;
import com.lib.highvoltage.net.resp.SaveLineResp;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import java.util.ArrayList;
import java.util.List;

/**
 * Room database that also pushes locally created power records to the server. It works through the
 * items of a CommitStack and replaces local ids with the ids the server returns.
 */
public abstract class PowerDataSource extends RoomDatabase {

    /**
     * Used only for the user token in the box upload; the other steps use each item's own context.
     */
    private static Context context;

    /**
     * Walks up from the network through its super points and pushes one load item per unsynced
     * parent point. This lets parents be committed before this network refers to them. The walk
     * stops at a network with no super point, a point already on the stack, a missing point, or a
     * point the server already has (serverTime not 0).
     */
    private void initStack(Context context, final CommitStack stack, PowerNetwork network) {
        PowerNetwork top = network;
        while (top != null && top.getSuperPointId() != 0) {
            if (stack.contains(top.getSuperPointId())) {
                break;
            }
            PowerPoint point = powerPointDao().selectById(top.getSuperPointId());
            if (point == null || point.getServerTime() != 0) {
                break;
            }
            Log.d("wgg", "superPoint()-->" + JsonPrinter.printf(network));
            // Point types without a case push nothing, but the walk still continues to that
            // point's own network.
            switch (point.getType()) {
                case 4:
                    StackItemDistributor distributor = new StackItemDistributor();
                    distributor.setContext(context);
                    distributor.setNeedLoad(true);
                    distributor.setLoadPointId(point.getId());
                    stack.push(distributor);
                    break;
                case 6:
                    StackItemSwitcher switcher = new StackItemSwitcher();
                    switcher.setContext(context);
                    switcher.setNeedLoad(true);
                    switcher.setLoadPointId(point.getId());
                    stack.push(switcher);
                    break;
                case 5:
                    StackItemRingDistributor ringDistributor = new StackItemRingDistributor();
                    ringDistributor.setContext(context);
                    ringDistributor.setNeedLoad(true);
                    ringDistributor.setLoadPointId(point.getId());
                    stack.push(ringDistributor);
                    break;
                case 1:
                    StackItemChanger changer = new StackItemChanger();
                    changer.setContext(context);
                    changer.setNeedLoad(true);
                    changer.setLoadPointId(point.getId());
                    stack.push(changer);
                    break;
                case 3:
                    StackItemPole pole = new StackItemPole();
                    pole.setContext(context);
                    pole.setNeedLoad(true);
                    pole.setLoadPointId(point.getId());
                    stack.push(pole);
                    break;
                case 8:
                    StackItemBox box = new StackItemBox();
                    box.setContext(context);
                    box.setNeedLoad(true);
                    box.setLoadPointId(point.getId());
                    stack.push(box);
                    break;
                case 7:
                    StackItemBreakPoint breakPoint = new StackItemBreakPoint();
                    breakPoint.setContext(context);
                    breakPoint.setNeedLoad(true);
                    breakPoint.setLoadPointId(point.getId());
                    stack.push(breakPoint);
                    break;
                case 9:
                    StackItemBracket bracket = new StackItemBracket();
                    bracket.setContext(context);
                    bracket.setNeedLoad(true);
                    bracket.setLoadPointId(point.getId());
                    stack.push(bracket);
                    break;
                case 10:
                    StackItemHighCustomerPoint customerPoint = new StackItemHighCustomerPoint();
                    customerPoint.setContext(context);
                    customerPoint.setNeedLoad(true);
                    customerPoint.setLoadPointId(point.getId());
                    stack.push(customerPoint);
                    break;
                case 11:
                    StackItemHighCustomerStation station = new StackItemHighCustomerStation();
                    station.setContext(context);
                    station.setNeedLoad(true);
                    station.setLoadPointId(point.getId());
                    stack.push(station);
                    break;
            }
            // Moves one level up, to a network record of the point just handled. A null result
            // ends the loop.
            top = powerNetworkDao().selectByPointIdLimit(point.getId());
        }
    }

    /**
     * Dispatches on the concrete item type. An unrecognised type is marked broken instead of being
     * skipped, so the commit does not report it as done.
     */
    private void runStack(CommitStack stack, StackItem stackItem) {
        if (stackItem == null) return;

        if (stackItem instanceof StackItemLine) {
            runStack(stack, (StackItemLine) stackItem);

        } else if (stackItem instanceof StackItemPole) {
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

        } else if (stackItem instanceof StackItemHighCustomerPoint) {
            runStack(stack, (StackItemHighCustomerPoint) stackItem);

        } else if (stackItem instanceof StackItemHighCustomerStation) {
            runStack(stack, (StackItemHighCustomerStation) stackItem);

        } else if (stackItem instanceof StackItemTrans) {
            runStack(stack, (StackItemTrans) stackItem);

        } else {
            stackItem.setMsg("未知任务");
            stackItem.setBroken(true);
        }
    }

    /**
     * Commits one line. Each exit leaves the item either finished or broken with a message, and
     * nothing is sent without a network connection.
     */
    private void runStack(CommitStack stack, StackItemLine flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        PowerLineDao dao = powerLineDao();
        PowerLine line = dao.selectById(flow.getLoadPointId());
        // A line that no longer exists locally has nothing to send, so it counts as finished
        // rather than broken.
        if (line == null) {
            flow.setFinished(true);
            return;
        }
        SaveLineReq req = new SaveLineReq();
        req.setName(line.getName());
        req.setNumber(line.getNumber());
        req.setType(String.valueOf(line.getType()));
        req.setLineNumber(line.getHookLineNumber());
        req.setVoltage(String.valueOf(line.getVoltage()));
        req.setWireLength(String.valueOf(line.getLineWidth()));
        req.setWireType(line.getLineColor());
        req.setDesc(line.getDesc());
        try {
            SaveLineResp resp = ApiManager.getInstance().getPowerServer()
                    .saveLineSync(req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网络异常，无法提交更新到服务器");
                return;
            }
            // A non-200 code marks the item broken and surfaces the server's own message.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            long localId = line.getId();
            long serverId = resp.getLine().getId();
            long time = System.currentTimeMillis();

            // The server may assign a different id than the local one. Any record still holding
            // the old id elsewhere on the stack is rewired with fixNetworkByLineId so later items
            // send the server id.
            if (localId != serverId) { //线路id发生了变化
                Logger.w(time + "服务器返回id:" + serverId + "  本地id=" + localId);
                PowerLine exitLine = dao.selectById(serverId);
                // Only an unsynced record (serverTime 0) sitting on the server id is moved aside,
                // and it must move before the line takes that id. Otherwise two rows would share
                // one id. Its stack references are rewired to wherever it was moved.
                if (exitLine != null && exitLine.getServerTime() == 0) {
                    Logger.e(time + "服务器返回数据在本地已存在!! -->" + JsonPrinter.printf(exitLine));
                    move(exitLine);
                    stack.fixNetworkByLineId(serverId, exitLine.getId());
                    Logger.e(time + "服务器返回id:" + serverId + "  已被占用！！！！移动它 -->" + exitLine.getId());
                }
                move(line, serverId);
                stack.fixNetworkByLineId(localId, serverId);
            }

            LineBody serverLine = resp.getLine();
            // After a sync, local and server times are both set to the server timestamp. That
            // makes the line count as synced (serverTime not 0).
            line.setId(serverLine.getId());
            line.setServerTime(serverLine.getTimestamp());
            line.setLocalTime(serverLine.getTimestamp());

            save(line);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网络异常，无法提交更新到服务器. " + e.getLocalizedMessage());
        }
    }

    /**
     * Commits a box together with its point, network and items in one request. Images are uploaded
     * before the request so it carries URLs instead of local paths.
     */
    private void runStack(CommitStack stack, StackItemBox flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Items pushed by initStack carry only a point id and must load their records here. Other
        // items arrive with point, network, box and items already set.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            // A box point without a network or box row cannot be sent. The item is marked broken
            // instead of sending partial data.
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBox box = powerBoxDao().selectByPointId(point.getId());
            if (box == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            List<PowerBoxItem> items = powerBoxItemDao().selectByBoxId(box.getId());

            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBox(box);
            flow.setBoxItems(items);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        List<PowerBoxItem> items = flow.getBoxItems();
        PowerBox powerBox = flow.getBox();

        // Only non-empty paths not already starting with "http" are uploaded. Values from an
        // earlier successful upload are not sent again. Each URL replaces the path only in memory;
        // nothing is saved until the end, so a failure leaves local paths in the database.
        if (!TextUtils.isEmpty(powerBox.getImageFull()) && !powerBox.getImageFull().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // uploadFileSync reports failure by marking the flow broken, so this check must follow
            // every upload.
            if (flow.isBroken()) return;
            powerBox.setImageFull(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageItems()) && !powerBox.getImageItems().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageItems(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageItems(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageNumber()) && !powerBox.getImageNumber().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageNumber(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageSuper()) && !powerBox.getImageSuper().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageSuper(url);
        }

        for (PowerBoxItem item : items) {
            if (!TextUtils.isEmpty(item.getImageCode()) && !item.getImageCode().startsWith("http")) {
                String url = uploadFileSync(item.getImageCode(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageCode(url);
            }
            if(!TextUtils.isEmpty(item.getImageSuper()) && !item.getImageSuper().startsWith("http")){
                String url = uploadFileSync(item.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageSuper(url);
            }
            if(!TextUtils.isEmpty(item.getImageNumber()) && !item.getImageNumber().startsWith("http")){
                String url = uploadFileSync(item.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageNumber(url);
            }
        }

        SaveBoxReq req = new SaveBoxReq();

        PointBody pointBody = new PointBody();
        // A serverTime of 0 marks a record never accepted by the server. It is sent with id 0 so
        // the server assigns one, and the same rule is applied to the network, box and items
        // below.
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
        // Network and box reuse pointBody's id rather than point.getId(). For a new point both
        // therefore send 0 instead of a local-only id.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The cast drops any fraction, so a length of 12.7 is sent as 12.
        networkBody.setWire_length((int) network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());

        BoxBody boxBody = new BoxBody();
        boxBody.setLogId(powerBox.getLogId());
        boxBody.setId(powerBox.getServerTime() == 0 ? 0 : powerBox.getId());
        boxBody.setPoint_id(pointBody.getId());
        boxBody.setName(powerBox.getName());
        boxBody.setChanger_name(powerBox.getChangerName());
        boxBody.setChanger_number(powerBox.getChangerNumber());
        boxBody.setNumber(powerBox.getNumber());
        boxBody.setSwitch_number(powerBox.getSwitchNumber());
        boxBody.setRows(powerBox.getRows());
        boxBody.setCols(powerBox.getCols());
        boxBody.setImg_full(powerBox.getImageFull());
        boxBody.setImg_items(powerBox.getImageItems());
        boxBody.setImg_number(powerBox.getImageNumber());
        boxBody.setImg_super(powerBox.getImageSuper());
        boxBody.setDesc(powerBox.getDesc());
        boxBody.setTimestamp(powerBox.getLocalTime());

        boxBody.setPoint(pointBody);
        boxBody.setNetwork(networkBody);

        List<BoxItemBody> list = new ArrayList<>();
        boxBody.setItems(list);
        for (PowerBoxItem item : items) {
            BoxItemBody body = new BoxItemBody();
            body.setId(item.getServerTime() == 0 ? 0 : item.getId());
            // Item box ids follow boxBody, so items of a new box are sent with box id 0.
            body.setBox_id(boxBody.getId());
            body.setBow_row_index(item.getRowIndex());
            body.setBow_col_index(item.getColIndex());
            body.setNumber(item.getNumber());
            body.setImg_number(item.getImageNumber());
            body.setImg_code(item.getImageCode());
            body.setImg_super(item.getImageSuper());
            body.setTimestamp(item.getLocalTime());

            list.add(body);
        }

        req.setBox(boxBody);
        try {
            // The token is read through the static context field, not the item's context.
            String userToken = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveBoxSync()  req--->" + gson.toJson(req));
            SaveBoxResp resp = ApiManager.getInstance().getPowerServer()
                    .saveBoxSync(userToken, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBoxSync()  resp--->" + gson.toJson(resp));
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            long boxId = powerBox.getId();
            long serverBoxId = resp.getBox().getId();
            long pointId = point.getId();
            long serverPointId = resp.getBox().getPoint().getId();
            long networkId = network.getId();
            long serverNetworkId = resp.getBox().getNetwork().getId();
            long time = System.currentTimeMillis();
            // Same remapping as for lines. A local-only point that already owns the server id is
            // moved out first, then this point takes the id, and stack references follow both
            // moves.
            if (pointId != serverPointId) { //仅在id发生了变化
                Logger.w(time + "服务器返回点位id:" + serverPointId + "  旧=" + pointId);
                PowerPoint exitPoint = powerPointDao().selectById(serverPointId);
                if (exitPoint != null && exitPoint.getServerTime() == 0) {
                    move(exitPoint);
                    stack.fixPointId(serverPointId, exitPoint.getId());
                    Logger.e(time + "服务器返回点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + exitPoint.getId());
                }

                move(point, serverPointId);

                stack.fixPointId(pointId, serverPointId);
            }
            // The server's super point id may collide with a local point that was never synced.
            // That point is moved off the id so the parent link resolves to the server's record.
            // Nothing is moved into the id here.
            long superPointID = resp.getBox().getNetwork().getSuper_point_id();
            if (superPointID != 0) {
                PowerPoint superPoint = powerPointDao().selectById(superPointID);
                if (superPoint != null && superPoint.getServerTime() == 0) {
                    move(superPoint);
                    stack.fixPointId(superPointID, superPoint.getId());
                    Logger.e("服务器返回network super点位id:" + superPointID + "  已被占用！！！！移动它 -->" + superPoint.getId());
                }
            }

            // The box and network remaps follow the point's pattern: move the unsynced occupant of
            // the server id, then move this record and rewire stack references.
            if (boxId != serverBoxId) { //仅在id发生了变化
                Logger.w("服务器返回表箱id:" + serverBoxId + "  旧=" + boxId);
                PowerBox serverExitBox = powerBoxDao().selectById(serverBoxId);
                if (serverExitBox != null && serverExitBox.getServerTime() == 0) {
                    move(serverExitBox);
                    stack.fixBoxId(serverBoxId, serverExitBox.getId());
                    Logger.e("服务器返回表箱id:" + serverBoxId + "  已被占用！！！！移动它 -->" + serverExitBox.getId());
                }

                move(powerBox, serverBoxId);

                stack.fixBoxId(boxId, serverBoxId);
            }
            if (networkId != serverNetworkId) { //仅在id发生了变化
                Logger.w("服务器返回拓扑id:" + serverNetworkId + "  旧=" + networkId);
                PowerNetwork serverExitNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (serverExitNetwork != null && serverExitNetwork.getServerTime() == 0) {
                    move(serverExitNetwork);
                    stack.fixNetworkId(serverNetworkId, serverExitNetwork.getId());
                    Logger.e("服务器返回拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + serverExitNetwork.getId());
                }

                move(network, serverNetworkId);
                stack.fixNetworkId(networkId, serverNetworkId);
            }

            // Ids and times are copied from the response only after all moves, so the saved rows
            // carry server ids and count as synced.
            powerBox.setId(resp.getBox().getId());
            powerBox.setPointId(resp.getBox().getPoint_id());
            powerBox.setServerTime(resp.getBox().getTimestamp());
            powerBox.setLocalTime(resp.getBox().getTimestamp());

            point.setId(resp.getBox().getPoint().getId());
            point.setServerTime(resp.getBox().getPoint().getTimestamp());
            point.setLocalTime(resp.getBox().getPoint().getTimestamp());

            network.setId(resp.getBox().getNetwork().getId());
            network.setPointId(resp.getBox().getNetwork().getPoint_id());
            network.setServerTime(resp.getBox().getNetwork().getTimestamp());
            network.setLocalTime(resp.getBox().getNetwork().getTimestamp());

            // Box items are rebuilt entirely from the response, not mapped from the local list. A
            // null list yields an empty one. Any unsynced local item occupying a returned id is
            // moved aside before the items are saved.
            List<BoxItemBody> bodyItems = resp.getBox().getItems();
            List<PowerBoxItem> boxItems = new ArrayList<>();
            if (bodyItems != null) {
                for (BoxItemBody item : bodyItems) {
                    PowerBoxItem boxItem = new PowerBoxItem();
                    boxItem.setId(item.getId());
                    boxItem.setBoxId(item.getBox_id());
                    boxItem.setNumber(item.getNumber());
                    boxItem.setImageNumber(item.getImg_number());
                    boxItem.setImageCode(item.getImg_code());
                    boxItem.setImageSuper(item.getImg_super());
                    boxItem.setRowIndex(item.getBow_row_index());
                    boxItem.setColIndex(item.getBow_col_index());
                    boxItem.setServerTime(item.getTimestamp());
                    boxItem.setLocalTime(item.getTimestamp());

                    boxItems.add(boxItem);

                    PowerBoxItem exitItem = powerBoxItemDao().selectById(item.getId());
                    if (exitItem != null && exitItem.getServerTime() == 0) {
                        move(exitItem);
                    }

                }
            }

            save(point); //顺序不能乱，先保存点位，再保存其他数据
            save(powerBox, boxItems);
            save(network);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器" + e.getMessage());
        }
    }

}
