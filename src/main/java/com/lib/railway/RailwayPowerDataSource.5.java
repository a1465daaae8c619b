package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PhyPoleBody;
import com.lib.railway.net.body.PictureBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.body.PoleBody;
import com.lib.railway.net.req.SavePoleReq;
import com.lib.railway.net.resp.SavePoleResp;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class RailwayPowerDataSource extends RoomDatabase {

    private static Context context;

    /**
     * Submits one pole to the server: its point, network, physical pole, physical point and
     * pictures. It then moves the local rows to the ids the server returned. Failures are not
     * thrown; they end the run with flow broken and a message set, and the caller reads the flow.
     */
    private void runStack(CommitStack stack, StackItemPole flow) {

        // 检查网络是否畅通
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // 先加载需要的数据
        if (flow.isNeedLoad()) {
            PowerPoint point = this.powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = this.powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerPole pole = this.powerPoleDao().selectByPointId(point.getId());
            if (pole == null) {
                flow.setBroken(true);
                flow.setMsg("运行杆数据丢失");
                return;
            }
            PowerPhyPole phyPole = this.powerPhyPoleDao().selectById(pole.getPhyPoleId());
            if (phyPole == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆数据丢失");
                return;
            }
            PowerPoint phyPoint = this.powerPointDao().selectById(phyPole.getPointId());
            if (phyPoint == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆位置信息丢失");
                return;
            }
            List<PowerPicture> pictures = this.powerPictureDao().selectByPoleId(pole.getId());
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setPole(pole);
            flow.setPhyPole(phyPole);
            flow.setPhyPoint(phyPoint);
            flow.setPictures(pictures);
        }

        // 取得数据
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerPole pole = flow.getPole();
        PowerPoint phyPoint = flow.getPhyPoint();
        PowerPhyPole phyPole = flow.getPhyPole();
        List<PowerPicture> pictures = flow.getPictures();

        // 先照片上传
        for (PowerPicture picture : pictures) {
            if (!TextUtils.isEmpty(picture.getUrl())) {
                if (!picture.getUrl().startsWith("http")) {
                    // 本地的照片，需要执行上传
                    String serverUrl = this.uploadFileSync(picture.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                    // An upload failure stops the run before anything is sent. Pictures handled
                    // earlier keep their new URL only in memory.
                    if (flow.isBroken()) {
                        return;
                    }
                    picture.setUrl(serverUrl);
                }
            }
        }

        // 组装提交请求
        SavePoleReq req = new SavePoleReq();

        // 位置点
        PointBody pointBody = new PointBody();
        // A record whose serverTime is 0 was never synced, so it is sent with id 0 and its local
        // id is not sent. For example, a local point with id 57 and serverTime 0 goes out as id 0.
        pointBody.setId(point.getServerTime() == 0L ? 0L : point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());

        // 拓扑
        NetworkBody netWorkBody = new NetworkBody();
        netWorkBody.setId(network.getServerTime() == 0L ? 0L : network.getId());
        netWorkBody.setLine_id(network.getLineId());
        // Follows the point body's id, so it is 0 while the point is unsynced.
        netWorkBody.setPoint_id(pointBody.getId());
        netWorkBody.setSuper_line_id(network.getSuperLineId());
        netWorkBody.setSuper_point_id(network.getSuperPointId());
        netWorkBody.setWire_type(network.getWireType());
        // The cast drops the fraction, so a wire length of 12.9 is sent as 12.
        netWorkBody.setWire_length((int) network.getWireLength());
        netWorkBody.setTimestamp(network.getLocalTime());

        // 物理杆位置
        PointBody phy_pointBody = new PointBody();
        phy_pointBody.setId(phyPoint.getServerTime() == 0L ? 0L : phyPoint.getId());
        phy_pointBody.setType(phyPoint.getType());
        phy_pointBody.setLat(phyPoint.getLat());
        phy_pointBody.setLon(phyPoint.getLon());
        phy_pointBody.setAlt(phyPoint.getAlt());
        phy_pointBody.setAccuracy(phyPoint.getAccuracy());
        phy_pointBody.setTimestamp(phyPoint.getLocalTime());

        // 物理杆
        PhyPoleBody phy_poleBody = new PhyPoleBody();
        phy_poleBody.setId(phyPole.getServerTime() == 0L ? 0L : phyPole.getId());
        phy_poleBody.setPoint_id(phy_pointBody.getId());
        phy_poleBody.setHigh(phyPole.getHigh());
        phy_poleBody.setPhy_type(phyPole.getPhyType());
        phy_poleBody.setNature_type(phyPole.getNatureType());
        // Boolean flags are sent as 1 or 0.
        phy_poleBody.setIs_many_line(phyPole.isManyLine() ? 1 : 0);
        phy_poleBody.setIs_assets_private(phyPole.isAssetsPrivate() ? 1 : 0);
        phy_poleBody.setAssets_owner_name(phyPole.getAssetsOwnerName());
        phy_poleBody.setAssets_owner_number(phyPole.getAssetsOwnerNumber());
        phy_poleBody.setDesc(phyPole.getDesc());
        phy_poleBody.setTimestamp(phyPole.getLocalTime());
        phy_poleBody.setPoint(phy_pointBody);

        // 运行杆
        PoleBody poleBody = new PoleBody();
        poleBody.setId(pole.getServerTime() == 0L ? 0L : pole.getId());
        poleBody.setPoint_id(pointBody.getId());
        poleBody.setPhy_pole_id(phy_poleBody.getPoint_id());
        poleBody.setNumber(pole.getNumber());
        // The running pole reports the height of its physical pole.
        poleBody.setHigh(phyPole.getHigh());
        poleBody.setPrefix(pole.getPrefix());
        poleBody.setDesc(pole.getDesc());
        poleBody.setTimestamp(pole.getLocalTime());
        poleBody.setPoint(pointBody);
        poleBody.setNetwork(netWorkBody);
        poleBody.setPhy(phy_poleBody);

        // pictures
        List<PictureBody> pictures_body = new ArrayList<>();
        poleBody.setPictures(pictures_body);
        for (PowerPicture picture : pictures) {
            PictureBody pictureBody = new PictureBody();
            pictureBody.setId(picture.getServerTime() == 0L ? 0L : picture.getId());
            // This is 0 while the pole is unsynced, matching the pole body's id.
            pictureBody.setPole_id(poleBody.getId());
            pictureBody.setLabel(picture.getLable());
            pictureBody.setUrl(picture.getUrl());
            pictureBody.setDesc(picture.getDesc());
            pictureBody.setTimestamp(picture.getLocalTime());
            pictures_body.add(pictureBody);
        }

        req.setPole(poleBody);

        try {
            // 提交服务器，更新台账
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("savePoleSync()  req--->" + gson.toJson(req));
            Call<SavePoleResp> call = ApiManager.getInstance().getPowerServer().savePoleSync(auth, req.buildHttpBody());
            // execute() is Retrofit's blocking call, so this method must not run on the main
            // thread.
            Response<SavePoleResp> response = call.execute();
            SavePoleResp resp = response.body();
            // Retrofit gives a null body for non-success HTTP responses; that case is reported as
            // a network error.
            if (resp != null) {
                Logger.i("savePoleSync()  resp--->" + gson.toJson(resp));
                if (resp.getCode() == 200) {
                    // 修改台账IDs
                    long old_pole_id = pole.getId();
                    long new_pole_id = resp.getPole().getId();
                    long old_phy_pole_id = phyPole.getId();
                    long new_phy_pole_id = resp.getPole().getPhy().getId();
                    long old_point_id = point.getId();
                    long new_point_id = resp.getPole().getPoint().getId();
                    long old_phy_point_id = phyPoint.getId();
                    long new_phy_point_id = resp.getPole().getPhy().getPoint().getId();
                    long old_network_id = network.getId();
                    long new_network_id = resp.getPole().getNetwork().getId();

                    // 移动有可能被占用的数据
                    if (old_point_id != new_point_id) {
                        // 服务器返回了不同的点位ID
                        Logger.w("服务器返回运行杆塔点位id:" + new_point_id + "  旧=" + old_point_id);
                        PowerPoint oldPoint = this.powerPointDao().selectById(new_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            Logger.e("服务器返回点位在本地已存在!! -->" + gson.toJson(oldPoint));
                            this.move(oldPoint);
                            stack.fixPointId(new_point_id, oldPoint.getId());
                            Logger.e("服务器返回运行杆塔点位id:" + new_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                        this.move(point, new_point_id);
                        stack.fixPointId(old_point_id, new_point_id);
                    }

                    // The super point id belongs to server data. A local unsynced point holding
                    // that id is moved away. Nothing is moved onto that id here.
                    long old_super_point_id = resp.getPole().getNetwork().getSuper_point_id();
                    if (old_super_point_id != 0L) {
                        PowerPoint oldPoint = this.powerPointDao().selectById(old_super_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPoint);
                            stack.fixPointId(old_super_point_id, oldPoint.getId());
                            Logger.e("服务器返回network super点位id:" + old_super_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                    }

                    // Same two steps as for the point: vacate the server's id, then move the pole
                    // onto it.
                    if (old_pole_id != new_pole_id) {
                        // 服务器返回了不同的运行杆塔ID
                        Logger.w("服务器返回运行杆塔id:" + new_pole_id + "  旧=" + old_pole_id);
                        PowerPole oldPole = this.powerPoleDao().selectById(new_pole_id);
                        if (oldPole != null && oldPole.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPole);
                            stack.fixPoleId(new_pole_id, oldPole.getId());
                            Logger.e("服务器返回运行杆塔id:" + new_pole_id + "  已被占用！！！！移动它 -->" + oldPole.getId());
                        }
                        this.move(pole, new_pole_id);
                        stack.fixPoleId(old_pole_id, new_pole_id);
                    }

                    // Same two steps for the physical pole's point.
                    if (old_phy_point_id != new_phy_point_id) {
                        // 服务器返回了不同的点位ID
                        Logger.w("服务器返回物理杆塔点位id:" + new_phy_point_id + "  旧=" + old_phy_point_id);
                        PowerPoint oldPoint = this.powerPointDao().selectById(new_phy_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPoint);
                            stack.fixPointId(new_phy_point_id, oldPoint.getId());
                            Logger.e("服务器返回物理杆塔点位id:" + new_phy_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                        this.move(phyPoint, new_phy_point_id);
                        stack.fixPointId(old_phy_point_id, new_phy_point_id);
                    }

                    // Same two steps for the physical pole.
                    if (old_phy_pole_id != new_phy_pole_id) {
                        // 服务器返回了不同的物理杆塔ID
                        Logger.w("服务器返回物理杆塔id:" + new_phy_pole_id + "  旧=" + old_phy_pole_id);
                        PowerPhyPole oldPole = this.powerPhyPoleDao().selectById(new_phy_pole_id);
                        if (oldPole != null && oldPole.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPole);
                            stack.fixPhyPoleId(new_phy_pole_id, oldPole.getId());
                            Logger.e("服务器返回物理杆塔id:" + new_phy_pole_id + "  已被占用！！！！移动它 -->" + oldPole.getId());
                        }
                        this.move(phyPole, new_phy_pole_id);
                        stack.fixPhyPoleId(old_phy_pole_id, new_phy_pole_id);
                    }

                    // Same two steps for the network.
                    if (old_network_id != new_network_id) {
                        // 服务器返回了不同的拓扑ID
                        Logger.w("服务器返回运行杆拓扑id:" + new_network_id + "  旧=" + old_network_id);
                        PowerNetwork oldNetwork = this.powerNetworkDao().selectById(new_network_id);
                        if (oldNetwork != null && oldNetwork.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldNetwork);
                            stack.fixNetworkId(new_network_id, oldNetwork.getId());
                            Logger.e("服务器返回运行杆拓扑id:" + new_network_id + "  已被占用！！！！移动它 -->" + oldNetwork.getId());
                        }
                        this.move(network, new_network_id);
                        stack.fixNetworkId(old_network_id, new_network_id);
                    }

                    //*** 保存对象到数据库 ***//
                    point.setId(resp.getPole().getPoint().getId());
                    point.setServerTime(resp.getPole().getPoint().getTimestamp());
                    point.setLocalTime(resp.getPole().getPoint().getTimestamp());

                    pole.setId(resp.getPole().getId());
                    pole.setPhyPoleId(resp.getPole().getPhy().getId());
                    pole.setPointId(resp.getPole().getPoint_id());
                    pole.setServerTime(resp.getPole().getTimestamp());
                    pole.setLocalTime(resp.getPole().getTimestamp());

                    phyPoint.setId(resp.getPole().getPhy().getPoint().getId());
                    phyPoint.setServerTime(resp.getPole().getPhy().getPoint().getTimestamp());
                    phyPoint.setLocalTime(resp.getPole().getPhy().getPoint().getTimestamp());

                    phyPole.setId(resp.getPole().getPhy().getId());
                    phyPole.setPointId(resp.getPole().getPhy().getPoint_id());
                    phyPole.setServerTime(resp.getPole().getPhy().getTimestamp());
                    phyPole.setLocalTime(resp.getPole().getPhy().getTimestamp());

                    network.setId(resp.getPole().getNetwork().getId());
                    network.setPointId(resp.getPole().getNetwork().getPoint_id());
                    network.setServerTime(resp.getPole().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getPole().getNetwork().getTimestamp());

                    // picture
                    List<PictureBody> pictures_body_resp = resp.getPole().getPictures();
                    List<PowerPicture> pictures_resp = new ArrayList<>();
                    if (pictures_body_resp != null) {
                        for (PictureBody pictureBody_resp : pictures_body_resp) {
                            PowerPicture picture = new PowerPicture();
                            picture.setId(pictureBody_resp.getId());
                            picture.setPoleId(pictureBody_resp.getPole_id());
                            picture.setLable(pictureBody_resp.getLabel());
                            picture.setUrl(pictureBody_resp.getUrl());
                            picture.setServerTime(pictureBody_resp.getTimestamp());
                            picture.setLocalTime(pictureBody_resp.getTimestamp());
                            picture.setDesc(pictureBody_resp.getDesc());
                            pictures_resp.add(picture);
                            // 移开本地的picture对象
                            PowerPicture local_power_picture = this.powerPictureDao().selectById(pictureBody_resp.getId());
                            if (local_power_picture != null) {
                                if (local_power_picture.getServerTime() == 0L) {
                                    this.move(local_power_picture);
                                }
                            }
                        }
                    }

                    // 保存数据到数据库
                    this.save(point);
                    this.save(pole, pictures_resp);
                    this.save(phyPoint);
                    this.save(phyPole);
                    this.save(network);

                    // Finished is set only on this path.
                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                    return;
                }
            } else {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
            return;
        }


    }

}
