package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.BracketBody;
import com.lib.railway.net.body.BreakPointBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.req.SaveBracketReq;
import com.lib.railway.net.req.SaveBreakPointReq;
import com.lib.railway.net.resp.SaveBracketResp;
import com.lib.railway.net.resp.SaveBreakPointResp;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import java.io.IOException;

import retrofit2.Response;

public abstract class RailwayPowerDataSource extends RoomDatabase {

    private static Context context;

    /**
     * 上传拐点及其点位、拓扑到服务器
     */
    private void runStack(CommitStack stack, StackItemBreakPoint flow) {
        // Runs one break point upload: check the network, load data if needed, upload any local
        // image, send the point, network and break point together, then adopt the server's ids.
        // Any failure sets broken with a user-facing message and stops.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // The item may carry only a point id; the network and break point are then looked up by
        // that point, and a missing one ends the item as broken.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBreakPoint breakPoint = powerBreakPointDao().selectByPointId(point.getId());
            if (breakPoint == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBreakPoint(breakPoint);
        }
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBreakPoint breakPoint = flow.getBreakPoint();
        //如果有附件未上传，先上传附件
        if (!TextUtils.isEmpty(breakPoint.getImageFull())
                && !breakPoint.getImageFull().startsWith("http")) {
            String fileUrl = uploadFileSync(breakPoint.getImageFull()
            , ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // uploadFileSync reports failure through the flow, so the returned URL is used only
            // when the flow is not broken.
            if (flow.isBroken()) {
                return;
            }
            breakPoint.setImageFull(fileUrl);
        }
        //上传到服务器
        SaveBreakPointReq saveReq = new SaveBreakPointReq();
        PointBody pointBody = new PointBody();
        // A serverTime of 0 marks a record the server has never accepted, so its id goes out as 0
        // and the reply carries the id to keep. The same rule applies to the network and break
        // point ids below.
        pointBody.setId(point.getServerTime() == 0? 0:point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0?0:network.getId());
        networkBody.setLine_id(network.getLineId());
        // This takes the id already chosen for pointBody, so a new point sends 0 here too and the
        // server's own pairing is used.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The cast drops the fractional part, so a length of 12.7 is sent as 12.
        networkBody.setWire_length((int)network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        BreakPointBody breakPointBody = new BreakPointBody();
        breakPointBody.setId(breakPoint.getServerTime() == 0?0:breakPoint.getId());
        breakPointBody.setPoint_id(pointBody.getId());
        breakPointBody.setName(breakPoint.getName());
        breakPointBody.setImg_full(breakPoint.getImageFull());
        breakPointBody.setDesc(breakPoint.getDesc());
        breakPointBody.setTimestamp(breakPoint.getLocalTime());
        breakPointBody.setPoint(pointBody);
        breakPointBody.setNetwork(networkBody);
        saveReq.setBreakPoint(breakPointBody);
        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson saveReqGson = new Gson();
            Logger.i("saveBreakPoint()  req--->" + saveReqGson.toJson(saveReq));
            Response<SaveBreakPointResp> response = ApiManager.getInstance().getPowerServer().saveBreakPoint(token, saveReq.buildHttpBody()).execute();
            SaveBreakPointResp res = response.body();
            // Retrofit gives a null body for a non-success HTTP status as well as an empty reply;
            // both are reported as a network error.
            if (res == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBreakPoint()  resp--->" + saveReqGson.toJson(res));
            // Success is judged by the code in the body, not the HTTP status; any other code shows
            // the server's message.
            if (res.getCode() == 200) {
                long oldBreakPointId = breakPoint.getId();
                long newBreakPointId = res.getBreakPoint().getId();
                long oldPointId = point.getId();
                long newPointId = res.getBreakPoint().getPoint().getId();
                long oldNetworkId = network.getId();
                long newNetworkId = res.getBreakPoint().getNetwork().getId();
                // When the server's point id differs, the local row and every pending stack item
                // that refers to it must follow the new id, or later items would upload against an
                // id the server does not know.
                if (oldPointId != newPointId) {
                    Logger.w("服务器返回拐点点位id:" + newPointId + "  旧=" + oldPointId);
                    PowerPoint record = powerPointDao().selectById(newPointId);
                    if (record != null) {
                        // Only a local record that was never uploaded is moved off the id; a
                        // record with a nonzero serverTime is left where it is.
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            // Order matters here: the unsynced local record holding the server's
                            // id is moved away and its references remapped first, then the old id
                            // is remapped to the new one. Reversed, the second remap would send
                            // the freshly fixed references on to the relocated record. For
                            // example, with old 5, server 12 and an unsynced local 12 moved to 30,
                            // the stack maps 12→30 first and then 5→12.
                            stack.fixPointId(newPointId, record.getId());
                            Logger.e("服务器返回拐点点位id:" + newPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(point, newPointId);
                    stack.fixPointId(oldPointId, newPointId);
                }
                // The super point id comes back from the server and may be held locally by an
                // unsynced record; only that occupant is moved, and nothing is renamed to it.
                long newSuperPointId = res.getBreakPoint().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint record = powerPointDao().selectById(newSuperPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newSuperPointId, record.getId());
                            Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                }
                if (oldBreakPointId != newBreakPointId) {
                    Logger.w("服务器返回拐点id:" + newBreakPointId + "  旧=" + oldBreakPointId);
                    PowerBreakPoint record = powerBreakPointDao().selectById(newBreakPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixBreakPointId(newBreakPointId, record.getId());
                            Logger.e("服务器返回拐点id:" + newBreakPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(breakPoint, newBreakPointId);
                    stack.fixBreakPointId(oldBreakPointId, newBreakPointId);
                }
                if (oldNetworkId != newNetworkId) {
                    Logger.w("服务器返回拐点拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                    PowerNetwork record = powerNetworkDao().selectById(newNetworkId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixNetworkId(newNetworkId, record.getId());
                            Logger.e("服务器返回拐点拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(network, newNetworkId);
                    stack.fixNetworkId(oldNetworkId, newNetworkId);
                }
                // The fields are copied from the reply after all moves, so the saved rows carry
                // the server's ids and timestamps. A nonzero serverTime then marks them as
                // uploaded for the next run, and localTime matches it.
                breakPoint.setId(res.getBreakPoint().getId());
                breakPoint.setPointId(res.getBreakPoint().getPoint_id());
                breakPoint.setServerTime(res.getBreakPoint().getTimestamp());
                breakPoint.setLocalTime(res.getBreakPoint().getTimestamp());
                point.setId(res.getBreakPoint().getPoint().getId());
                point.setServerTime(res.getBreakPoint().getPoint().getTimestamp());
                point.setLocalTime(res.getBreakPoint().getPoint().getTimestamp());
                network.setId(res.getBreakPoint().getNetwork().getId());
                network.setPointId(res.getBreakPoint().getNetwork().getPoint_id());
                network.setServerTime(res.getBreakPoint().getNetwork().getTimestamp());
                network.setLocalTime(res.getBreakPoint().getNetwork().getTimestamp());
                // Rows are saved only on a 200 reply; every failure path returns before this,
                // leaving local data unchanged apart from an uploaded image URL held in memory.
                save(point);
                save(breakPoint);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(res.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * 上传墙支架及其点位、拓扑到服务器
     */
    private void runStack(CommitStack stack, StackItemBracket flow) {
        // Same sequence as the break point upload, but for a wall bracket sent and returned under
        // wallBracket. The old/newBreakPointId variables hold bracket ids.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // Brackets are loaded by point id just like break points; a missing network or bracket
        // ends the item as broken.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBracket breakBracket = powerBracketDao().selectByPointId(point.getId());
            if (breakBracket == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBracket(breakBracket);
        }
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBracket bracket = flow.getBracket();
        //如果有附件未上传，先上传附件
        if (!TextUtils.isEmpty(bracket.getImageFull())
                && !bracket.getImageFull().startsWith("http")) {
            String fileUrl = uploadFileSync(bracket.getImageFull()
                    , ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // A failed image upload leaves the bracket's local path unchanged and sends nothing.
            if (flow.isBroken()) {
                return;
            }
            bracket.setImageFull(fileUrl);
        }
        //上传到服务器
        SaveBracketReq saveReq = new SaveBracketReq();
        PointBody pointBody = new PointBody();
        // As above, an id of 0 is sent for any record the server has not yet accepted.
        pointBody.setId(point.getServerTime() == 0? 0:point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0?0:network.getId());
        networkBody.setLine_id(network.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The fractional wire length is truncated here too.
        networkBody.setWire_length((int)network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        BracketBody bracketBody = new BracketBody();
        bracketBody.setId(bracket.getServerTime() == 0?0:bracket.getId());
        bracketBody.setPoint_id(pointBody.getId());
        bracketBody.setName(bracket.getName());
        bracketBody.setImg_full(bracket.getImageFull());
        bracketBody.setDesc(bracket.getDesc());
        bracketBody.setTimestamp(bracket.getLocalTime());
        bracketBody.setPoint(pointBody);
        bracketBody.setNetwork(networkBody);
        saveReq.setWallBracket(bracketBody);
        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson saveReqGson = new Gson();
            Logger.i("saveBracket()  req--->" + saveReqGson.toJson(saveReq));
            Response<SaveBracketResp> response = ApiManager.getInstance().getPowerServer().saveBracket(token, saveReq.buildHttpBody()).execute();
            SaveBracketResp res = response.body();
            if (res == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBracket()  resp--->" + saveReqGson.toJson(res));
            if (res.getCode() == 200) {
                long oldBreakPointId = bracket.getId();
                long newBreakPointId = res.getWallBracket().getId();
                long oldPointId = point.getId();
                long newPointId = res.getWallBracket().getPoint().getId();
                long oldNetworkId = network.getId();
                long newNetworkId = res.getWallBracket().getNetwork().getId();
                // The point is remapped before the bracket and network, and the occupying unsynced
                // record is always moved before the old id is rewritten.
                if (oldPointId != newPointId) {
                    Logger.w("服务器返回中间头点位id:" + newPointId + "  旧=" + oldPointId);
                    PowerPoint record = powerPointDao().selectById(newPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newPointId, record.getId());
                            Logger.e("服务器返回中间头点位id:" + newPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(point, newPointId);
                    stack.fixPointId(oldPointId, newPointId);
                }
                long newSuperPointId = res.getWallBracket().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint record = powerPointDao().selectById(newSuperPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newSuperPointId, record.getId());
                            Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                }
                // Bracket ids are remapped with fixBracketId so pending bracket items follow the
                // server's id.
                if (oldBreakPointId != newBreakPointId) {
                    Logger.w("服务器返回中间头id:" + newBreakPointId + "  旧=" + oldBreakPointId);
                    PowerBracket record = powerBracketDao().selectById(newBreakPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixBracketId(newBreakPointId, record.getId());
                            Logger.e("服务器返回中间头id:" + newBreakPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(bracket, newBreakPointId);
                    stack.fixBracketId(oldBreakPointId, newBreakPointId);
                }
                if (oldNetworkId != newNetworkId) {
                    Logger.w("服务器返回中间头拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                    PowerNetwork record = powerNetworkDao().selectById(newNetworkId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixNetworkId(newNetworkId, record.getId());
                            Logger.e("服务器返回中间头拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(network, newNetworkId);
                    stack.fixNetworkId(oldNetworkId, newNetworkId);
                }
                // The server values are applied after every move and saved only on a 200 code.
                bracket.setId(res.getWallBracket().getId());
                bracket.setPointId(res.getWallBracket().getPoint_id());
                bracket.setServerTime(res.getWallBracket().getTimestamp());
                bracket.setLocalTime(res.getWallBracket().getTimestamp());
                point.setId(res.getWallBracket().getPoint().getId());
                point.setServerTime(res.getWallBracket().getPoint().getTimestamp());
                point.setLocalTime(res.getWallBracket().getPoint().getTimestamp());
                network.setId(res.getWallBracket().getNetwork().getId());
                network.setPointId(res.getWallBracket().getNetwork().getPoint_id());
                network.setServerTime(res.getWallBracket().getNetwork().getTimestamp());
                network.setLocalTime(res.getWallBracket().getNetwork().getTimestamp());
                save(point);
                save(bracket);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(res.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }
}
