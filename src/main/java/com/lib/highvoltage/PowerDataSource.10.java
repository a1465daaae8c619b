package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveHighCustomerPointReq;
import com.lib.highvoltage.net.req.SaveHighCustomerStationReq;
import com.lib.highvoltage.net.resp.SaveHighCustomerPointResp;
import com.lib.highvoltage.net.resp.SaveHighCustomerStationResp;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerTrans;
import java.io.IOException;
import java.util.List;

/**
 * Room database that also pushes locally edited records to the power server. Each runStack
 * overload handles one stack item. It marks the item broken with a user-facing message, or
 * finished once the server's ids and timestamps are stored locally.
 */
public abstract class PowerDataSource extends RoomDatabase {
    /**
     * Static, so the token lookup in runStack uses this context rather than the item's own
     * context.
     */
    private static Context context;

    /**
     * Submits a high-voltage customer point together with its point and network rows. If any step
     * fails, the item is marked broken and nothing is saved locally.
     */
    private void runStack(CommitStack stack, StackItemHighCustomerPoint flow) {
        // Checked first so an offline device fails fast, before any database reads or uploads.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // Items created without preloaded rows carry only a point id. The network and customer
        // rows are looked up by that point.
        if (flow.isNeedLoad()) {//需要加载一次用户信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("高压用户缺失");
                return ;
            }
            PowerHighCustomerPoint data = powerHighCustomerPointDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setHighCustomerPoint(data);
        }

        PowerPoint power = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerHighCustomerPoint data = flow.getHighCustomerPoint();
        // Only local paths are uploaded. A value already starting with "http" was uploaded on an
        // earlier attempt and is sent as is.
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // If the upload marked the item broken, stop before building the request, so no record
            // goes out with a local path.
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        //开始上传更新
        SaveHighCustomerPointReq req = new SaveHighCustomerPointReq();
        PointBody p = new PointBody();
        // A serverTime of 0 marks a row the server has never accepted. It is sent with id 0 so the
        // server assigns one. After a successful save, the row holds the server id and a nonzero
        // serverTime.
        p.setId(power.getServerTime() == 0 ? 0 : power.getId());
        p.setType(power.getType());
        p.setLat(power.getLat());
        p.setLon(power.getLon());
        p.setAlt(power.getAlt());
        p.setAccuracy(power.getAccuracy());
        p.setTimestamp(power.getLocalTime());
        NetworkBody n = new NetworkBody();
        n.setId(network.getServerTime() == 0 ? 0 : network.getId());
        n.setLine_id(network.getLineId());
        // Takes the id just chosen for the point, so an unsubmitted point is referenced as 0 here
        // too.
        n.setPoint_id(p.getId());
        n.setSuper_line_id(network.getSuperLineId());
        n.setSuper_point_id(network.getSuperPointId());
        n.setWire_type(network.getWireType());
        // Truncates to a whole number, e.g. 12.7 becomes 12.
        n.setWire_length((int) network.getWireLength());
        n.setTimestamp(network.getLocalTime());
        HighCustomerPointBody body = new HighCustomerPointBody();
        body.setLogId(data.getLogId());
        body.setId(data.getServerTime() == 0 ? 0 : data.getId());
        body.setPoint_id(p.getId());
        body.setName(data.getName());
        body.setImg_full(data.getImageFull());
        body.setDesc(data.getDesc());
        body.setTimestamp(data.getLocalTime());
        body.setPoint(p);
        body.setNetwork(n);
        req.setHighCustomer(body);
        try {
            String token = "Bearer " + ProServerManager.getInstance(PowerDataSource.context).getUserToken();
            SaveHighCustomerPointResp resp = ApiManager.getInstance().getPowerServer().saveHighCustomerPoint(token, req.buildHttpBody()).execute().body();
            // A null body means there was no parsable reply. It is treated the same as a network
            // failure.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else if (resp.getCode() == 200) {
                //处理结果
                long oHighCustomerPointId = data.getId();
                long nHighCustomerPointId = resp.getHighCustomer().getId();
                long oPointId = power.getId();
                long nPointId = resp.getHighCustomer().getPoint().getId();
                long oNetworkId = network.getId();
                long nNetworkId = resp.getHighCustomer().getNetwork().getId();
                // The server gave the point a different id than the local one, so the local row
                // must be renamed.
                if (oPointId != nPointId) {
                    Logger.w("服务器返回用户点位id:" + nPointId + "  旧=" + oPointId);
                    PowerPoint oldPower2 = powerPointDao().selectById(nPointId);
                    // The target id may already belong to another local row that was never
                    // submitted. That row is moved out of the way first, or renaming this point
                    // would collide with it. A row with nonzero serverTime at that id is left in
                    // place.
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        // Runs before the remap on the next line. In the reverse order, references
                        // just pointed at nPointId would be sent on to the displaced row.
                        stack.fixPointId(nPointId, oldPower2.getId());
                        Logger.e("服务器返回用户点位id:" + nPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(power, nPointId);
                    stack.fixPointId(oPointId, nPointId);
                }
                // Nothing is renamed to the super point id here. Any unsubmitted local row holding
                // that id is only moved aside, so it cannot be mistaken for the server's super
                // point.
                long newSuperPointId = resp.getHighCustomer().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint oldSuperPower = powerPointDao().selectById(newSuperPointId);
                    if (oldSuperPower != null && oldSuperPower.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldSuperPower);//移走
                        stack.fixPointId(newSuperPointId, oldSuperPower.getId());
                        Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + oldSuperPower.getId());
                    }
                }
                // Same displace-then-rename order as for the point, applied to the customer row.
                if (oHighCustomerPointId != nHighCustomerPointId) {
                    Logger.w("服务器返回用户点id:" + nHighCustomerPointId + "  旧=" + oHighCustomerPointId);
                    PowerHighCustomerPoint oldPower2 = powerHighCustomerPointDao().selectById(nHighCustomerPointId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixHighCustomerPointId(nHighCustomerPointId, oldPower2.getId());
                        Logger.e("服务器返回用户点id:" + nHighCustomerPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(data, nHighCustomerPointId);
                    stack.fixHighCustomerPointId(oHighCustomerPointId, nHighCustomerPointId);
                }
                // Same displace-then-rename order, applied to the network row.
                if (oNetworkId != nNetworkId) {
                    Logger.w("服务器返回用户点拓扑id:" + nNetworkId + "  旧=" + oNetworkId);
                    PowerNetwork oldPower2 = powerNetworkDao().selectById(nNetworkId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixNetworkId(nNetworkId, oldPower2.getId());
                        Logger.e("服务器返回用户点拓扑id:" + nNetworkId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(network, nNetworkId);
                    stack.fixNetworkId(oNetworkId, nNetworkId);
                }
                //数据更新
                data.setId(resp.getHighCustomer().getId());
                data.setPointId(resp.getHighCustomer().getPoint_id());
                data.setServerTime(resp.getHighCustomer().getTimestamp());
                data.setLocalTime(resp.getHighCustomer().getTimestamp());
                power.setId(resp.getHighCustomer().getPoint().getId());
                power.setServerTime(resp.getHighCustomer().getPoint().getTimestamp());
                power.setLocalTime(resp.getHighCustomer().getPoint().getTimestamp());
                network.setId(resp.getHighCustomer().getNetwork().getId());
                network.setPointId(resp.getHighCustomer().getNetwork().getPoint_id());
                network.setServerTime(resp.getHighCustomer().getNetwork().getTimestamp());
                network.setLocalTime(resp.getHighCustomer().getNetwork().getTimestamp());
                // Saved only after all id moves and stack fixes, so the saved rows carry their
                // final server ids.
                save(power);
                save(data);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * Same flow as the customer point overload, for a high-voltage customer station and its point
     * and network rows.
     */
    private void runStack(CommitStack stack, StackItemHighCustomerStation flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        if (flow.isNeedLoad()) {//需要加载一次用户信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            // The station is found through its point, like the customer point.
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return ;
            }
            PowerHighCustomerStation data = powerHighCustomerStationDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setHighCustomerStation(data);
        }

        PowerPoint power = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerHighCustomerStation data = flow.getHighCustomerStation();
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        //开始上传更新
        SaveHighCustomerStationReq req = new SaveHighCustomerStationReq();
        PointBody p = new PointBody();
        // An id of 0 means a row the server has never accepted. The server assigns the id, as in
        // the customer point overload.
        p.setId(power.getServerTime() == 0 ? 0 : power.getId());
        p.setType(power.getType());
        p.setLat(power.getLat());
        p.setLon(power.getLon());
        p.setAlt(power.getAlt());
        p.setAccuracy(power.getAccuracy());
        p.setTimestamp(power.getLocalTime());
        NetworkBody n = new NetworkBody();
        n.setId(network.getServerTime() == 0 ? 0 : network.getId());
        n.setLine_id(network.getLineId());
        n.setPoint_id(p.getId());
        n.setSuper_line_id(network.getSuperLineId());
        n.setSuper_point_id(network.getSuperPointId());
        n.setWire_type(network.getWireType());
        n.setWire_length((int) network.getWireLength());
        n.setTimestamp(network.getLocalTime());
        HighCustomerStationBody body = new HighCustomerStationBody();
        body.setLogId(data.getLogId());
        body.setId(data.getServerTime() == 0 ? 0 : data.getId());
        body.setPoint_id(p.getId());
        body.setName(data.getName());
        body.setImg_full(data.getImageFull());
        body.setDesc(data.getDesc());
        body.setTimestamp(data.getLocalTime());
        body.setPoint(p);
        body.setNetwork(n);
        req.setHighCustomerStation(body);
        try {
            String token = "Bearer " + ProServerManager.getInstance(PowerDataSource.context).getUserToken();
            SaveHighCustomerStationResp resp = ApiManager.getInstance().getPowerServer().saveHighCustomerStation(token, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else if (resp.getCode() == 200) {
                //处理结果
                long oStationId = data.getId();
                long nStationId = resp.getHighCustomerStation().getId();
                long oPointId = power.getId();
                long nPointId = resp.getHighCustomerStation().getPoint().getId();
                long oNetworkId = network.getId();
                long nNetworkId = resp.getHighCustomerStation().getNetwork().getId();
                if (oPointId != nPointId) {
                    Logger.w("服务器返回高压用户站房点位id:" + nPointId + "  旧=" + oPointId);
                    PowerPoint oldPower2 = powerPointDao().selectById(nPointId);
                    // Displace an unsubmitted occupant of the new id before renaming, as above.
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixPointId(nPointId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房点位id:" + nPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(power, nPointId);
                    stack.fixPointId(oPointId, nPointId);
                }
                long newSuperPointId = resp.getHighCustomerStation().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint oldSuperPower = powerPointDao().selectById(newSuperPointId);
                    if (oldSuperPower != null && oldSuperPower.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldSuperPower);//移走
                        stack.fixPointId(newSuperPointId, oldSuperPower.getId());
                        Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + oldSuperPower.getId());
                    }
                }
                // The station row follows the same displace-then-rename order as the point.
                if (oStationId != nStationId) {
                    Logger.w("服务器返回高压用户站房id:" + nStationId + "  旧=" + oStationId);
                    PowerHighCustomerStation oldPower2 = powerHighCustomerStationDao().selectById(nStationId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixHighCustomerStationId(nStationId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房id:" + nStationId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(data, nStationId);
                    stack.fixHighCustomerStationId(oStationId, nStationId);
                }
                if (oNetworkId != nNetworkId) {
                    Logger.w("服务器返回高压用户站房拓扑id:" + nNetworkId + "  旧=" + oNetworkId);
                    PowerNetwork oldPower2 = powerNetworkDao().selectById(nNetworkId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixNetworkId(nNetworkId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房拓扑id:" + nNetworkId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(network, nNetworkId);
                    stack.fixNetworkId(oNetworkId, nNetworkId);
                }
                //数据更新
                data.setId(resp.getHighCustomerStation().getId());
                data.setPointId(resp.getHighCustomerStation().getPoint_id());
                data.setServerTime(resp.getHighCustomerStation().getTimestamp());
                data.setLocalTime(resp.getHighCustomerStation().getTimestamp());
                power.setId(resp.getHighCustomerStation().getPoint().getId());
                power.setServerTime(resp.getHighCustomerStation().getPoint().getTimestamp());
                power.setLocalTime(resp.getHighCustomerStation().getPoint().getTimestamp());
                network.setId(resp.getHighCustomerStation().getNetwork().getId());
                network.setPointId(resp.getHighCustomerStation().getNetwork().getPoint_id());
                network.setServerTime(resp.getHighCustomerStation().getNetwork().getTimestamp());
                network.setLocalTime(resp.getHighCustomerStation().getNetwork().getTimestamp());
                save(power);
                save(data);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * Submits a transformer area item. Besides its point and network, it can carry check items and
     * up to four images.
     */
    private void runStack(CommitStack stack, StackItemTrans flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // Also loads the check items linked to the transformer row's id.
        if (flow.isNeedLoad()) {//需要加载一次台区信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return ;
            }
            PowerTrans data = powerTransDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            List<PowerCheckItem> items = powerCheckDao().selectByTransId(data.getId());
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setPowerTrans(data);
            flow.setCheckItems(items);
        }
        flow.getPoint();
        flow.getNetwork();
        flow.getCheckItems();
        PowerTrans data = flow.getPowerTrans();
        // The images are uploaded one at a time in a fixed order. The first failure returns at
        // once, so later images are not attempted on that run. Images that already uploaded keep
        // their http URL in memory.
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstruction()) && !data.getImageConstruction().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstruction(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstruction(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstructionAfter()) && !data.getImageConstructionAfter().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstructionAfter(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstructionAfter(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstructionBefore()) && !data.getImageConstructionBefore().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstructionBefore(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstructionBefore(url);
        }
    }
}
