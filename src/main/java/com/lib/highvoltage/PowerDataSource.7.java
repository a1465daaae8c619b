package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.google.gson.reflect.TypeToken;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BracketBody;
import com.lib.highvoltage.net.body.BreakPointBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveBracketReq;
import com.lib.highvoltage.net.req.SaveBreakPointReq;
import com.lib.highvoltage.net.req.SaveImgExtReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.SaveBracketResp;
import com.lib.highvoltage.net.resp.SaveBreakPointResp;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import java.io.IOException;
import java.util.List;

public abstract class PowerDataSource extends RoomDatabase {

    private static final String TAG;

    private static Context context;

    /**
     * Runs one break point commit item: uploads local images, sends the break point with its point
     * and network, then moves the local rows to the ids the server returned. Every failure sets
     * the item broken with a message and stops; only the full path sets it finished.
     */
    private void runStack(CommitStack stack, StackItemBreakPoint flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Loads the point, then its network and break point, by point id. A missing network or
        // break point breaks the item with a message.
        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBreakPoint b = powerBreakPointDao().selectByPointId(p.getId());
            if (b == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setBreakPoint(b);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBreakPoint breakPoint = flow.getBreakPoint();

        // The main image is uploaded before the request is built, so the body carries the returned
        // http URL. A path that already starts with "http" counts as uploaded.
        if (!TextUtils.isEmpty(breakPoint.getImageFull()) && !breakPoint.getImageFull().startsWith("http")) {
            String oldImg = breakPoint.getImageFull();
            String imgUrl = uploadFileSync(oldImg, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // uploadFileSync reports failure through the flow, so the broken flag must be checked
            // before its result is used.
            if (flow.isBroken()) return;
            breakPoint.setImageFull(imgUrl);
        }

        SaveBreakPointReq req = new SaveBreakPointReq();

        PointBody pt = new PointBody();
        // A serverTime of 0 marks a row that was never synced. Its local id means nothing to the
        // server, so 0 is sent instead, and the server's reply carries the new id.
        pt.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pt.setType(point.getType());
        pt.setLat(point.getLat());
        pt.setLon(point.getLon());
        pt.setAlt(point.getAlt());
        pt.setAccuracy(point.getAccuracy());
        pt.setTimestamp(point.getLocalTime());

        NetworkBody nt = new NetworkBody();
        nt.setId(network.getServerTime() == 0 ? 0 : network.getId());
        nt.setLine_id(network.getLineId());
        // This takes the value already sent as the point id, so an unsynced point gives 0 here as
        // well, not its local id.
        nt.setPoint_id(pt.getId());
        nt.setSuper_line_id(network.getSuperLineId());
        nt.setSuper_point_id(network.getSuperPointId());
        nt.setWire_type(network.getWireType());
        // The cast truncates the length: 12.9 is sent as 12.
        nt.setWire_length((int) network.getWireLength());
        nt.setTimestamp(network.getLocalTime());

        BreakPointBody body = new BreakPointBody();
        body.setLogId(breakPoint.getLogId());
        body.setId(breakPoint.getServerTime() == 0 ? 0 : breakPoint.getId());
        body.setPoint_id(pt.getId());
        body.setName(breakPoint.getName());
        body.setImg_full(breakPoint.getImageFull());
        body.setDesc(breakPoint.getDesc());
        body.setTimestamp(breakPoint.getLocalTime());

        body.setPoint(pt);
        body.setNetwork(nt);

        req.setBreakPoint(body);

        try {
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            SaveBreakPointResp resp = ApiManager.getInstance()
                    .getPowerServer().saveBreakPoint(auth, req.buildHttpBody()).execute().body();
            // A null body gets the same network error message as an IOException.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else {
                if (resp.getCode() == 200) {
                    //保存图片的扩展photo字段
                    {
                        // The extra photos are handled only after the save succeeds, because
                        // saveImage needs the server id from the response.
                        List<PowerDevicePicture> photos = JsonPrinter.fromJson(breakPoint.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
                        }.getType());
                        if (null != photos && photos.size() > 0) {
                            Log.d(TAG, "PowerBreakPoint getImageExt " + JsonPrinter.printf(photos));
                            boolean isNeedSync = false;
                            for (PowerDevicePicture photo : photos) {
                                // Empty URLs are skipped and http URLs are already uploaded, so
                                // only local paths are sent. If none are local, isNeedSync stays
                                // false and no saveImage request is made.
                                if (TextUtils.isEmpty(photo.getUrl())) {
                                    continue;
                                }
                                if (photo.getUrl().startsWith("http")) {//说明已经同步
                                    continue;
                                }
                                isNeedSync = true;
                                String imgUrl = uploadFileSync(photo.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                                // If one upload fails, the loop stops there. Photos earlier in the
                                // list keep their new URLs in memory, but imageExt is not
                                // rewritten.
                                if (flow.isBroken()) return;
                                photo.setUrl(imgUrl);
                            }
                            Log.d(TAG, "PowerBreakPoint getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(photos));
                            if (isNeedSync) {
                                SaveImgExtReq reqPhoto = new SaveImgExtReq();
                                reqPhoto.setId(resp.getBreakPoint().getId());
                                // The break point overload sends type 7 and the bracket overload
                                // sends 9.
                                reqPhoto.setType(7);
                                reqPhoto.setData(photos);
                                BaseResp<Void> respPhoto = ApiManager.getInstance()
                                        .getPowerServer().saveImage(reqPhoto.buildHttpBody()
                                        ).execute().body();
                                if (respPhoto == null) {
                                    flow.setBroken(true);
                                    flow.setMsg("网路异常，无法提交更新到服务器");
                                    return;
                                } else if (respPhoto.getCode() != 200) {
                                    flow.setBroken(true);
                                    flow.setMsg(respPhoto.getMsg());
                                    return;
                                } else {
                                    // imageExt is stored with the http URLs only after the server
                                    // accepts them, so a later commit does not upload them again.
                                    breakPoint.setImageExt(JsonPrinter.toJson(photos));
                                    Log.d(TAG, "PowerBreakPoint setImageExt success");
                                }
                            }
                        }
                    }
                    long breakPoint_id = breakPoint.getId();
                    long breakPoint_id_server = resp.getBreakPoint().getId();
                    long point_id = point.getId();
                    long point_id_server = resp.getBreakPoint().getPoint().getId();
                    long network_id = network.getId();
                    long network_id_server = resp.getBreakPoint().getNetwork().getId();

                    // The server id may already belong to a local row that has never been synced
                    // (serverTime 0). That row is moved to another id first, so the record moved
                    // in next does not collide with it. Each move is followed by a stack fix, so
                    // later items that still hold the old id are remapped.
                    if (point_id != point_id_server) {
                        Logger.w("服务器返回拐点点位id:" + point_id_server + "  旧=" + point_id);
                        PowerPoint point1 = powerPointDao().selectById(point_id_server);
                        if (point1 != null && point1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point1);
                            stack.fixPointId(point_id_server, point1.getId());
                            Logger.e("服务器返回拐点点位id:" + point_id_server + "  已被占用！！！！移动它 -->" + point1.getId());
                        }
                        // This runs after the occupant is moved. Without that order, two local
                        // rows would share point_id_server.
                        move(point, point_id_server);
                        stack.fixPointId(point_id, point_id_server);
                    }

                    // Nothing is moved into the super point id. A never-synced local point that
                    // holds it is only moved aside, so the id stays free for the server's point.
                    if (resp.getBreakPoint().getNetwork().getSuper_point_id() != 0) {//super 可能是这个值
                        PowerPoint point_super = powerPointDao().selectById(resp.getBreakPoint().getNetwork().getSuper_point_id());
                        if (point_super != null && point_super.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point_super);
                            stack.fixPointId(resp.getBreakPoint().getNetwork().getSuper_point_id(), point_super.getId());
                            Logger.e("服务器返回network super点位id:" + resp.getBreakPoint().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + point_super.getId());
                        }
                    }

                    if (breakPoint_id != breakPoint_id_server) {
                        Logger.w("服务器返回拐点id:" + breakPoint_id_server + "  旧=" + breakPoint_id);
                        PowerBreakPoint breakPoint1 = powerBreakPointDao().selectById(breakPoint_id_server);
                        if (breakPoint1 != null && breakPoint1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(breakPoint1);
                            stack.fixBreakPointId(breakPoint_id_server, breakPoint1.getId());
                            Logger.e("服务器返回拐点id:" + breakPoint_id_server + "  已被占用！！！！移动它 -->" + breakPoint1.getId());
                        }
                        move(breakPoint, breakPoint_id_server);
                        stack.fixBreakPointId(breakPoint_id, breakPoint_id_server);
                    }

                    if (network_id != network_id_server) {
                        Logger.w("服务器返回拐点拓扑id:" + network_id_server + "  旧=" + network_id);
                        PowerNetwork network1 = powerNetworkDao().selectById(network_id_server);
                        if (network1 != null && network1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(network1);
                            stack.fixNetworkId(network_id_server, network1.getId());
                            Logger.e("服务器返回拐点拓扑id:" + network_id_server + "  已被占用！！！！移动它 -->" + network1.getId());
                        }
                        move(network, network_id_server);
                        stack.fixNetworkId(network_id, network_id_server);
                    }


                    //上传后的数据修改
                    breakPoint.setId(resp.getBreakPoint().getId());
                    breakPoint.setPointId(resp.getBreakPoint().getPoint_id());
                    breakPoint.setServerTime(resp.getBreakPoint().getTimestamp());
                    breakPoint.setLocalTime(resp.getBreakPoint().getTimestamp());
                    point.setId(resp.getBreakPoint().getPoint().getId());
                    point.setServerTime(resp.getBreakPoint().getPoint().getTimestamp());
                    point.setLocalTime(resp.getBreakPoint().getPoint().getTimestamp());
                    network.setId(resp.getBreakPoint().getNetwork().getId());
                    network.setPointId(resp.getBreakPoint().getNetwork().getPoint_id());
                    network.setServerTime(resp.getBreakPoint().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getBreakPoint().getNetwork().getTimestamp());

                    // All three rows are written before the item is marked finished.
                    save(point);
                    save(breakPoint);
                    save(network);

                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * Bracket counterpart of the break point overload. It has the same steps and order but uses
     * the bracket DAO, the saveBracket call and the wallBracket field of the response.
     */
    private void runStack(CommitStack stack, StackItemBracket flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // As in the break point path: the point is loaded by id, and a missing network or bracket
        // breaks the item.
        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBracket b = powerBracketDao().selectByPointId(p.getId());
            if (b == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setBracket(b);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBracket bracket = flow.getBracket();

        // The main image is uploaded before the request is built, and a failed upload stops the
        // item.
        if (!TextUtils.isEmpty(bracket.getImageFull()) && !bracket.getImageFull().startsWith("http")) {
            String oldImg = bracket.getImageFull();
            String imgUrl = uploadFileSync(oldImg, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            bracket.setImageFull(imgUrl);
        }

        SaveBracketReq req = new SaveBracketReq();

        PointBody pt = new PointBody();
        // Never-synced rows (serverTime 0) send id 0, and the point id sent in the network and
        // bracket bodies uses that same value.
        pt.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pt.setType(point.getType());
        pt.setLat(point.getLat());
        pt.setLon(point.getLon());
        pt.setAlt(point.getAlt());
        pt.setAccuracy(point.getAccuracy());
        pt.setTimestamp(point.getLocalTime());

        NetworkBody nt = new NetworkBody();
        nt.setId(network.getServerTime() == 0 ? 0 : network.getId());
        nt.setLine_id(network.getLineId());
        nt.setPoint_id(pt.getId());
        nt.setSuper_line_id(network.getSuperLineId());
        nt.setSuper_point_id(network.getSuperPointId());
        nt.setWire_type(network.getWireType());
        // The wire length is truncated to int, so 12.9 becomes 12.
        nt.setWire_length((int) network.getWireLength());
        nt.setTimestamp(network.getLocalTime());

        BracketBody body = new BracketBody();
        body.setLogId(bracket.getLogId());
        body.setId(bracket.getServerTime() == 0 ? 0 : bracket.getId());
        body.setPoint_id(pt.getId());
        body.setName(bracket.getName());
        body.setImg_full(bracket.getImageFull());
        body.setDesc(bracket.getDesc());
        body.setTimestamp(bracket.getLocalTime());

        body.setPoint(pt);
        body.setNetwork(nt);

        req.setWallBracket(body);

        try {
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            SaveBracketResp resp = ApiManager.getInstance()
                    .getPowerServer().saveBracket(auth, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else {
                if (resp.getCode() == 200) {
                    //保存墙支架的扩展photo字段
                    {
                        // The extra photos wait for a successful save because saveImage needs the
                        // server's bracket id.
                        List<PowerDevicePicture> photos = JsonPrinter.fromJson(bracket.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
                        }.getType());
                        if (null != photos && photos.size() > 0) {
                            Log.d(TAG, "PowerBracket getImageExt " + JsonPrinter.printf(photos));
                            boolean isNeedSync = false;
                            for (PowerDevicePicture photo : photos) {
                                if (TextUtils.isEmpty(photo.getUrl())) {
                                    continue;
                                }
                                if (photo.getUrl().startsWith("http")) {//说明已经同步
                                    continue;
                                }
                                isNeedSync = true;
                                String imgUrl = uploadFileSync(photo.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                                if (flow.isBroken()) return;
                                photo.setUrl(imgUrl);
                            }
                            Log.d(TAG, "PowerBracket getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(photos));
                            if (isNeedSync) {
                                SaveImgExtReq reqPhoto = new SaveImgExtReq();
                                reqPhoto.setId(resp.getWallBracket().getId());
                                // Bracket photos use image type 9, unlike the 7 used for break
                                // points.
                                reqPhoto.setType(9);
                                reqPhoto.setData(photos);
                                BaseResp<Void> respPhoto = ApiManager.getInstance()
                                        .getPowerServer().saveImage(reqPhoto.buildHttpBody()
                                        ).execute().body();
                                if (respPhoto == null) {
                                    flow.setBroken(true);
                                    flow.setMsg("网路异常，无法提交更新到服务器");
                                    return;
                                } else if (respPhoto.getCode() != 200) {
                                    flow.setBroken(true);
                                    flow.setMsg(respPhoto.getMsg());
                                    return;
                                } else {
                                    // imageExt is rewritten only after saveImage returns code 200.
                                    bracket.setImageExt(JsonPrinter.toJson(photos));
                                    Log.d(TAG, "PowerBracket setImageExt success");
                                }
                            }
                        }
                    }
                    long bracket_id = bracket.getId();
                    long bracket_id_server = resp.getWallBracket().getId();
                    long point_id = point.getId();
                    long point_id_server = resp.getWallBracket().getPoint().getId();
                    long network_id = network.getId();
                    long network_id_server = resp.getWallBracket().getNetwork().getId();

                    // A never-synced local row that holds the server id is moved aside and
                    // remapped in the stack before this record takes the id.
                    if (point_id != point_id_server) {
                        Logger.w("服务器返回墙支架点位id:" + point_id_server + "  旧=" + point_id);
                        PowerPoint point1 = powerPointDao().selectById(point_id_server);
                        if (point1 != null && point1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point1);
                            stack.fixPointId(point_id_server, point1.getId());
                            Logger.e("服务器返回墙支架点位id:" + point_id_server + "  已被占用！！！！移动它 -->" + point1.getId());
                        }
                        move(point, point_id_server);
                        stack.fixPointId(point_id, point_id_server);
                    }
                    // The super point id is only freed, by moving a never-synced local point off
                    // it.
                    if (resp.getWallBracket().getNetwork().getSuper_point_id() != 0) {//super 可能是这个值
                        PowerPoint point_super = powerPointDao().selectById(resp.getWallBracket().getNetwork().getSuper_point_id());
                        if (point_super != null && point_super.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point_super);
                            stack.fixPointId(resp.getWallBracket().getNetwork().getSuper_point_id(), point_super.getId());
                            Logger.e("服务器返回network super点位id:" + resp.getWallBracket().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + point_super.getId());
                        }
                    }

                    if (bracket_id != bracket_id_server) {
                        Logger.w("服务器返回墙支架id:" + bracket_id_server + "  旧=" + bracket_id);
                        PowerBracket bracket1 = powerBracketDao().selectById(bracket_id_server);
                        if (bracket1 != null && bracket1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(bracket1);
                            stack.fixBracketId(bracket_id_server, bracket1.getId());
                            Logger.e("服务器返回墙支架id:" + bracket_id_server + "  已被占用！！！！移动它 -->" + bracket1.getId());
                        }
                        move(bracket, bracket_id_server);
                        stack.fixBracketId(bracket_id, bracket_id_server);
                    }

                    if (network_id != network_id_server) {
                        Logger.w("服务器返回墙支架拓扑id:" + network_id_server + "  旧=" + network_id);
                        PowerNetwork network1 = powerNetworkDao().selectById(network_id_server);
                        if (network1 != null && network1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(network1);
                            stack.fixNetworkId(network_id_server, network1.getId());
                            Logger.e("服务器返回墙支架拓扑id:" + network_id_server + "  已被占用！！！！移动它 -->" + network1.getId());
                        }
                        move(network, network_id_server);
                        stack.fixNetworkId(network_id, network_id_server);
                    }

                    //上传后的数据修改
                    bracket.setId(resp.getWallBracket().getId());
                    bracket.setPointId(resp.getWallBracket().getPoint_id());
                    bracket.setServerTime(resp.getWallBracket().getTimestamp());
                    bracket.setLocalTime(resp.getWallBracket().getTimestamp());
                    point.setId(resp.getWallBracket().getPoint().getId());
                    point.setServerTime(resp.getWallBracket().getPoint().getTimestamp());
                    point.setLocalTime(resp.getWallBracket().getPoint().getTimestamp());
                    network.setId(resp.getWallBracket().getNetwork().getId());
                    network.setPointId(resp.getWallBracket().getNetwork().getPoint_id());
                    network.setServerTime(resp.getWallBracket().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getWallBracket().getNetwork().getTimestamp());

                    save(point);
                    save(bracket);
                    save(network);

                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

}
