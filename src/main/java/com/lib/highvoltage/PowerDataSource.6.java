package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PhyPoleBody;
import com.lib.highvoltage.net.body.PictureBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.req.SavePoleReq;
import com.lib.highvoltage.net.resp.SavePoleResp;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public abstract class PowerDataSource extends RoomDatabase {
    private static final String TAG = PowerDataSource.class.getSimpleName();
    private static Context context;

    /**
     * Uploads one pole together with its running point, topology row, physical pole, physical
     * point and pictures, then rewrites the local ids to match the server's. Every failure sets
     * the flow broken with a user message and returns early; the flow is marked finished only
     * after all five rows are saved.
     */
    private void runStack(CommitStack stack, StackItemPole flow) {
        // The connectivity check runs before any database read, so an offline attempt leaves local
        // data untouched.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // 加载本地数据包
        if (flow.isNeedLoad()) {

            // The load only replaces the flow's rows when the flow asks for it; otherwise the rows
            // already set on the flow are used as they are.
            long point_id = flow.getLoadPointId();
            PowerPoint point = powerPointDao().selectById(point_id);
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerPole pole = powerPoleDao().selectByPointId(point.getId());
            if (pole == null) {
                flow.setBroken(true);
                flow.setMsg("运行杆数据丢失");
                return;
            }
            PowerPhyPole phy = powerPhyPoleDao().selectById(pole.getPhyPoleId());
            if (phy == null) {
                flow.setBroken(true);
                Log.d(TAG, "物理杆数据丢失, " + pole.getId() + " " + pole.getNumber());
                flow.setMsg("物理杆数据丢失，杆号" + pole.getNumber());
                return;
            }
            PowerPoint phyPoint = powerPointDao().selectById(phy.getPointId());
            if (phyPoint == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆位置信息丢失");
                return;
            }
            // Pictures are not checked for null or empty; an empty list simply uploads no files
            // and sends no picture bodies.
            List<PowerPicture> childList = powerPictureDao().selectByPoleId(pole.getId());
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setPole(pole);
            flow.setPhyPole(phy);
            flow.setPhyPoint(phyPoint);
            flow.setPictures(childList);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerPole pole = flow.getPole();
        PowerPoint phyPoint = flow.getPhyPoint();
        PowerPhyPole phyPole = flow.getPhyPole();
        List<PowerPicture> childList = flow.getPictures();

        // 上传所有图片
        for (PowerPicture child : childList) {
            // Only non-empty urls that do not start with "http" are uploaded, which treats them as
            // local file paths; urls already starting with "http" are sent unchanged.
            if (!TextUtils.isEmpty(child.getUrl()) && !child.getUrl().startsWith("http")) {
                String uploadUrl = uploadFileSync(child.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                // A failed upload marks the flow broken, and the request is abandoned before any
                // row is sent.
                if (flow.isBroken()) {
                    return;
                }
                // The uploaded url replaces the local path on the in-memory picture, so the
                // picture body built below carries the remote url.
                child.setUrl(uploadUrl);
            }
        }

        SavePoleReq req = new SavePoleReq();
        PointBody pointBody = new PointBody();
        // A server time of 0 marks a row the server has never confirmed, so its id is sent as 0. A
        // point with local id 57 and server time 0 goes out with id 0.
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
        // Child bodies copy ids from the bodies built above rather than from the entities, so they
        // carry 0 whenever the parent is unconfirmed.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The cast to int truncates any fractional part, so a length of 12.7 is sent as 12.
        networkBody.setWire_length((int) network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());

        PointBody phyPointBody = new PointBody();
        phyPointBody.setId(phyPoint.getServerTime() == 0 ? 0 : phyPoint.getId());
        phyPointBody.setType(phyPoint.getType());
        phyPointBody.setLat(phyPoint.getLat());
        phyPointBody.setLon(phyPoint.getLon());
        phyPointBody.setAlt(phyPoint.getAlt());
        phyPointBody.setAccuracy(phyPoint.getAccuracy());
        phyPointBody.setTimestamp(phyPoint.getLocalTime());

        PhyPoleBody phyPoleBody = new PhyPoleBody();
        phyPoleBody.setId(phyPole.getServerTime() == 0 ? 0 : phyPole.getId());
        phyPoleBody.setPoint_id(phyPointBody.getId());
        phyPoleBody.setHigh(phyPole.getHigh());
        phyPoleBody.setPhy_type(phyPole.getPhyType());
        phyPoleBody.setNature_type(phyPole.getNatureType());
        phyPoleBody.setWire_type(phyPole.getLineType());
        phyPoleBody.setWire_model(phyPole.getLineModel());
        phyPoleBody.setHang_device(phyPole.getHangDevice());
        // The server takes these flags as 1 or 0, not as booleans.
        phyPoleBody.setIs_many_line(phyPole.isManyLine() ? 1 : 0);
        phyPoleBody.setIs_assets_private(phyPole.isAssetsPrivate() ? 1 : 0);
        phyPoleBody.setAssets_owner_name(phyPole.getAssetsOwnerName());
        phyPoleBody.setAssets_owner_number(phyPole.getAssetsOwnerNumber());
        phyPoleBody.setCrossbars_number(phyPole.getCorssCount());
        phyPoleBody.setTension_number(phyPole.getStayCount());
        phyPoleBody.setDesc(phyPole.getDesc());
        phyPoleBody.setTimestamp(phyPole.getLocalTime());
        phyPoleBody.setPoint(phyPointBody);


        PoleBody poleBody = new PoleBody();
        poleBody.setLogId(pole.getLogId());
        poleBody.setId(pole.getServerTime() == 0 ? 0 : pole.getId());
        poleBody.setPoint_id(pointBody.getId());
        poleBody.setPhy_pole_id(phyPoleBody.getId());
        poleBody.setNumber(pole.getNumber());
        // The pole body's height comes from the physical pole, not from the running pole.
        poleBody.setHigh(phyPole.getHigh());
        poleBody.setPrefix(pole.getPrefix());
        poleBody.setDesc(pole.getDesc());
        poleBody.setTimestamp(pole.getLocalTime());

        poleBody.setPoint(pointBody);
        poleBody.setNetwork(networkBody);
        poleBody.setPhy(phyPoleBody);
        List<PictureBody> pictures;
        poleBody.setPictures(pictures = new ArrayList<>());
        for (PowerPicture child : childList) {
            PictureBody picture = new PictureBody();
            picture.setId(child.getServerTime() == 0 ? 0 : child.getId());
            // For an unconfirmed pole this is 0, so every picture of a new pole is sent with pole
            // id 0.
            picture.setPole_id(poleBody.getId());
            picture.setLabel(child.getLable());
            picture.setUrl(child.getUrl());
            picture.setDesc(child.getDesc());
            picture.setTimestamp(child.getLocalTime());
            pictures.add(picture);
        }
        req.setPole(poleBody);

        try {
            String authorization = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Response<SavePoleResp> savePoleSyncCall = ApiManager.getInstance().getPowerServer().savePoleSync(authorization, req.buildHttpBody()).execute();
            SavePoleResp resp = savePoleSyncCall.body();
            // A missing body counts as a network failure; a body with a code other than 200 uses
            // the server's message instead.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            } else {
                Logger.i("savePoleSync()  resp--->" + gson.toJson(resp));
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            long pole_id_old = pole.getId();
            long pole_id = resp.getPole().getId();

            long phy_pole_id_old = phyPole.getId();
            long phy_pole_id = resp.getPole().getPhy().getId();

            long point_id_old = point.getId();
            long point_id = resp.getPole().getPoint().getId();

            long phy_point_id_old = phyPoint.getId();
            long phy_point_id = resp.getPole().getPhy().getPoint().getId();

            long netword_id_old = network.getId();
            long netword_id = resp.getPole().getNetwork().getId();

            // The server id may already belong to a different local row that is still unconfirmed.
            // That row is moved aside first, and its references are remapped in the stack before
            // this record takes the id. Reversing the order would put two rows on the same id.
            if (point_id_old != point_id) {
                Logger.w("服务器返回运行杆塔点位id:" + point_id + "  旧=" + point_id_old);
                PowerPoint old = powerPointDao().selectById(point_id);
                // Only rows with server time 0 are moved; a confirmed row that already holds the
                // id stays in place.
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(point_id, old.getId());
                    Logger.e("服务器返回运行杆塔点位id:" + point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(point, point_id);
                // The stack is told about the change from old id to new id so that later items
                // which still point at the old local id follow it.
                stack.fixPointId(point_id_old, point_id);
            }

            // A super point id returned by the server can collide with an unconfirmed local point
            // in the same way. The colliding point is moved aside, but nothing here is moved onto
            // that id.
            if (resp.getPole().getNetwork().getSuper_point_id() != 0) {
                PowerPoint old = powerPointDao().selectById(resp.getPole().getNetwork().getSuper_point_id());
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(resp.getPole().getNetwork().getSuper_point_id(), old.getId());
                    Logger.e("服务器返回network super点位id:" + resp.getPole().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + old.getId());
                }
            }

            if (pole_id_old != pole_id) {
                Logger.w("服务器返回运行杆塔id:" + pole_id + "  旧=" + pole_id_old);
                PowerPole old = powerPoleDao().selectById(pole_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPoleId(pole_id, old.getId());
                    Logger.e("服务器返回运行杆塔id:" + pole_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(pole, pole_id);
                stack.fixPoleId(pole_id_old, pole_id);
            }

            if (phy_point_id_old != phy_point_id) {
                Logger.w("服务器返回物理杆塔点位id:" + phy_point_id + "  旧=" + phy_point_id_old);
                PowerPoint old = powerPointDao().selectById(phy_point_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(phy_point_id, old.getId());
                    Logger.e("服务器返回物理杆塔点位id:" + phy_point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(phyPoint, phy_point_id);
                stack.fixPointId(phy_point_id_old, phy_point_id);
            }
            if (phy_pole_id_old != phy_pole_id) {
                Logger.w("服务器返回物理杆塔id:" + phy_pole_id + "  旧=" + phy_pole_id_old);
                PowerPhyPole old = powerPhyPoleDao().selectById(phy_pole_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPhyPoleId(phy_pole_id, old.getId());
                    Logger.e("服务器返回物理杆塔id:" + phy_pole_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(phyPole, phy_pole_id);
                stack.fixPhyPoleId(phy_pole_id_old, phy_pole_id);
            }

            if (netword_id_old != netword_id) {
                Logger.w("服务器返回运行杆拓扑id:" + netword_id + "  旧=" + netword_id_old);
                PowerNetwork old = powerNetworkDao().selectById(netword_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixNetworkId(netword_id, old.getId());
                    Logger.e("服务器返回运行杆拓扑id:" + netword_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(network, netword_id);
                stack.fixNetworkId(netword_id_old, netword_id);
            }

            // The server's ids and timestamps overwrite the entities only after every collision
            // has been resolved. Local time is set equal to server time, so each saved row reads
            // as in sync.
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


            // Pictures are rebuilt from the server's response rather than from the local list, so
            // the server's ids and urls take their place. A null list saves the pole with an empty
            // picture list.
            List<PictureBody> children = resp.getPole().getPictures();
            List<PowerPicture> childrenV2 = new ArrayList<>();
            if (children != null) {
                for (PictureBody childExit : children) {
                    PowerPicture tmp = new PowerPicture();
                    tmp.setId(childExit.getId());
                    tmp.setPoleId(childExit.getPole_id());
                    tmp.setLable(childExit.getLabel());
                    tmp.setUrl(childExit.getUrl());
                    tmp.setServerTime(childExit.getTimestamp());
                    tmp.setLocalTime(childExit.getTimestamp());
                    tmp.setDesc(childExit.getDesc());
                    childrenV2.add(tmp);

                    // An unconfirmed local picture already holding a returned picture id is moved
                    // so the new row can take that id.
                    PowerPicture old = powerPictureDao().selectById(childExit.getId());
                    if (old != null && old.getServerTime() == 0) {
                        move(old);
                    }
                }
            }

            // Saves happen only after every id move, so each row is written under its final server
            // id.
            save(point);
            save(pole, childrenV2);
            save(phyPoint);
            save(phyPole);
            save(network);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

}
