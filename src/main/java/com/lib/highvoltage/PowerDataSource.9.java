package com.lib.highvoltage;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.google.gson.reflect.TypeToken;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.RingDistributorBody;
import com.lib.highvoltage.net.body.SwitcherBody;
import com.lib.highvoltage.net.req.SaveImgExtReq;
import com.lib.highvoltage.net.req.SaveRingDistributorReq;
import com.lib.highvoltage.net.req.SaveSwitcherReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.SaveRingDistributorResp;
import com.lib.highvoltage.net.resp.SaveSwitcherResp;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.JsonPrinter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import retrofit2.Response;

/**
 * Room database whose runStack overloads each push one queued local edit to the server and then
 * rewrite local ids to the ones the server returns. On failure an overload marks the stack item
 * broken, sets a message and returns. It marks the item finished only after every local row is
 * saved.
 */
public abstract class PowerDataSource extends RoomDatabase {

    private static final String TAG;



 
    /**
     * Submits a ring distributor with its point and network in one request. The order matters.
     * Local images are uploaded first so the request carries URLs. The extra pictures are sent
     * after the save because they need the server's ring distributor id. Ids are remapped last.
     */
    private void runStack(final CommitStack hvCommitStack, StackItemRingDistributor stackItem) {

        Log.d(TAG, "runStack StackItemRingDistributor");
        // Checked before any database read, so an offline run fails fast with nothing changed.
        if (!NetCheckUtil.checkNet(stackItem.getContext())) {
            stackItem.setBroken(true);
            stackItem.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Items queued by point id carry no entities, so they are read here. A missing network or
        // ring distributor breaks the item instead of submitting partial data.
        if (stackItem.isNeedLoad()) {
            //按需加载
            PowerPoint powerPoint = powerPointDao().selectById(stackItem.getLoadPointId());
            PowerNetwork powerNetwork = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
            if (powerNetwork == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("台区丢失");
                return;
            }
            PowerRingDistributor ringDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
            if (ringDistributor == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("数据丢失");
                return;
            }
            stackItem.setPoint(powerPoint);
            stackItem.setNetwork(powerNetwork);
            stackItem.setRingDistributor(ringDistributor);
        }

        PowerPoint powerPoint = stackItem.getPoint();
        PowerNetwork powerNetwork = stackItem.getNetwork();
        PowerRingDistributor ringDistributor = stackItem.getRingDistributor();

        //同步资源文件
        if (!TextUtils.isEmpty(ringDistributor.getImageFull()) && !ringDistributor.getImageFull().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageFull(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            // uploadFileSync reports failure through the stack item, not through its return value,
            // so the broken flag must be checked before the path is used.
            if (stackItem.isBroken()) return;
            ringDistributor.setImageFull(path);
        }

        if (!TextUtils.isEmpty(ringDistributor.getImageName()) && !ringDistributor.getImageName().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageName(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            ringDistributor.setImageName(path);
        }

        if (!TextUtils.isEmpty(ringDistributor.getImageMarker()) && !ringDistributor.getImageMarker().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageMarker(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            ringDistributor.setImageMarker(path);
        }


        SaveRingDistributorReq saveRingDistributorReq = new SaveRingDistributorReq();

        PointBody pointBody = new PointBody();
        // A point whose serverTime is 0 has never been accepted by the server, so it is sent with
        // id 0 and the server assigns one. Otherwise the local id is already the server's id.
        pointBody.setId(powerPoint.getServerTime() == 0 ? 0 : powerPoint.getId());
        pointBody.setType(powerPoint.getType());
        pointBody.setLat(powerPoint.getLat());
        pointBody.setLon(powerPoint.getLon());
        pointBody.setAlt(powerPoint.getAlt());
        pointBody.setAccuracy(powerPoint.getAccuracy());
        pointBody.setTimestamp(powerPoint.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(powerNetwork.getServerTime() == 0 ? 0 : powerNetwork.getId());
        networkBody.setLine_id(powerNetwork.getLineId());
        // Taken from pointBody, not powerPoint, so a new point is also referenced as 0 here and
        // both bodies agree.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(powerNetwork.getSuperLineId());
        networkBody.setSuper_point_id(powerNetwork.getSuperPointId());
        networkBody.setWire_type(powerNetwork.getWireType());
        // The cast narrows the stored length to the int the body takes. If the length is
        // fractional, 12.7 goes out as 12.
        networkBody.setWire_length((int) powerNetwork.getWireLength());
        networkBody.setTimestamp(powerNetwork.getLocalTime());

        RingDistributorBody ringDistributorBody = new RingDistributorBody();
        ringDistributorBody.setLogId(ringDistributor.getLogId());
        ringDistributorBody.setId(ringDistributor.getServerTime() == 0 ? 0 : ringDistributor.getId());
        ringDistributorBody.setPoint_id(pointBody.getId());
        ringDistributorBody.setName(ringDistributor.getName());
        ringDistributorBody.setInputs(ringDistributor.getInputs());
        ringDistributorBody.setOutputs(ringDistributor.getOutputs());
        ringDistributorBody.setImg_full(ringDistributor.getImageFull());
        ringDistributorBody.setImg_name(ringDistributor.getImageName());
        ringDistributorBody.setImg_logo(ringDistributor.getImageMarker());
        ringDistributorBody.setDesc(ringDistributor.getDesc());
        ringDistributorBody.setTimestamp(ringDistributor.getLocalTime());

        ringDistributorBody.setPoint(pointBody);
        ringDistributorBody.setNetwork(networkBody);


        saveRingDistributorReq.setRingDistributor(ringDistributorBody);

        try {

            Response<SaveRingDistributorResp> response = ApiManager.getInstance().getPowerServer().saveRingDistributor(saveRingDistributorReq.buildHttpBody()).execute();
            SaveRingDistributorResp saveRingDistributor = response.body();
            // Retrofit returns a null body for non-2xx HTTP responses, so this branch covers
            // server errors as well as empty replies.
            if (saveRingDistributor == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            // A successful HTTP reply can still carry a failing code, and the server's own message
            // is shown.
            if (saveRingDistributor.getCode() != 200) {
                stackItem.setBroken(true);
                stackItem.setMsg(saveRingDistributor.getMsg());
                return;
            }

            //同步资源文件
            Type typeIds = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            // ImageExt holds a JSON list of pictures. A null or empty list skips this whole step.
            List<PowerDevicePicture> powerDevicePictureList = JsonPrinter.fromJson(ringDistributor.getImageExt(), typeIds);
            if (powerDevicePictureList != null && powerDevicePictureList.size() > 0) {

                Log.d(TAG, "PowerRingDistributor getImageExt " + JsonPrinter.printf(powerDevicePictureList));

                boolean isNeedSync = false;
                for (PowerDevicePicture item : powerDevicePictureList) {
                    String url = item.getUrl();
                    // Only entries not yet uploaded are sent. If one upload fails, the method
                    // returns before ImageExt is rewritten, so the next run starts again from the
                    // stored local paths.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        isNeedSync = true;
                        String path = uploadFileSync(url, ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
                        if (stackItem.isBroken()) return;
                        item.setUrl(path);
                    }
                }

                Log.d(TAG, "PowerRingDistributor getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(powerDevicePictureList));
                if (isNeedSync) {

                    SaveImgExtReq saveImgExtReq = new SaveImgExtReq();
                    // Uses the id from the response because a new ring distributor has no server
                    // id until the save above. The type is 5 here and 6 in the switcher overload.
                    saveImgExtReq.setId(saveRingDistributor.getRingDistributor().getId());
                    saveImgExtReq.setType(5);
                    saveImgExtReq.setData(powerDevicePictureList);

                    BaseResp requestBaseResp = ApiManager.getInstance().getPowerServer().saveImage(saveImgExtReq.buildHttpBody()).execute().body();
                    if (requestBaseResp == null) {
                        stackItem.setBroken(true);
                        stackItem.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (requestBaseResp.getCode() != 200) {
                        stackItem.setBroken(true);
                        stackItem.setMsg(requestBaseResp.getMsg());
                        return;
                    }

                    // The entity takes the new URLs only after saveImage succeeds, so a failed
                    // call leaves the stored paths for a later retry.
                    ringDistributor.setImageExt(JsonPrinter.toJson(powerDevicePictureList));

                    Log.d(TAG, "PowerRingDistributor setImageExt success");
                }


            }


            long localPointId = powerPoint.getId();
            long serverPointId = saveRingDistributor.getRingDistributor().getPoint().getId();
            long localNetworkId = powerNetwork.getId();
            long serverNetworkId = saveRingDistributor.getRingDistributor().getNetwork().getId();
            long localRingDistributorId = ringDistributor.getId();
            long serverRingDistributorId = saveRingDistributor.getRingDistributor().getId();


            //服务器id与本地不一致，移动到服务器上的id
            if (localPointId != serverPointId) {
                Logger.w("服务器返回环网柜点位id:" + serverPointId + "  旧=" + localPointId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    // This must run before the fixPointId call below. If local ids were rewritten
                    // to serverPointId first, this call would then sweep them on to the occupant's
                    // new id.
                    hvCommitStack.fixPointId(serverPointId, otherPoint.getId());
                    Logger.e("服务器返回环网柜点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }


                //移动坐标
                move(powerPoint, serverPointId);
                //修复栈中的pointId
                hvCommitStack.fixPointId(localPointId, serverPointId);
            }

            // The network's parent point id can also collide with an unsynced local point. Nothing
            // here is moved onto that id; only a local occupant is cleared. A value of 0 is
            // skipped.
            long serverSuperPointId = saveRingDistributor.getRingDistributor().getNetwork().getSuper_point_id();
            if (serverSuperPointId != 0) {
                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverSuperPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverSuperPointId, otherPoint.getId());
                    Logger.e("服务器返回network super点位id:" + serverSuperPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }
            }

            if (localRingDistributorId != serverRingDistributorId) {
                Logger.w("服务器返回环网柜id:" + serverRingDistributorId + "  旧=" + localRingDistributorId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerRingDistributor otherRingDistributor = powerRingDistributorDao().selectById(serverRingDistributorId);
                if (otherRingDistributor != null && otherRingDistributor.getServerTime() == 0) {
                    move(otherRingDistributor);
                    // This must precede the fixRingDistributorId for this row, for the same reason
                    // as the point fix above.
                    hvCommitStack.fixRingDistributorId(serverRingDistributorId, otherRingDistributor.getId());
                    Logger.e("服务器返回环网柜id:" + serverRingDistributorId + "  已被占用！！！！移动它 -->" + otherRingDistributor.getId());
                }


                //移动到服务器返回的id
                move(ringDistributor, serverRingDistributorId);
                //修复栈中的RingDistributor
                hvCommitStack.fixRingDistributorId(localRingDistributorId, serverRingDistributorId);
            }

            if (localNetworkId != serverNetworkId) {
                Logger.w("服务器返回环网柜拓扑id:" + serverNetworkId + "  旧=" + localNetworkId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerNetwork otherNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (otherNetwork != null && otherNetwork.getServerTime() == 0) {
                    move(otherNetwork);
                    // This must precede the fixNetworkId for this row, for the same reason as the
                    // point fix above.
                    hvCommitStack.fixNetworkId(serverNetworkId, otherNetwork.getId());
                    Logger.e("服务器返回环网柜拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + otherNetwork.getId());
                }

                //移动到服务器返回的id
                move(powerNetwork, serverNetworkId);
                //修复栈中的NetworkId
                hvCommitStack.fixNetworkId(localNetworkId, serverNetworkId);
            }


            // Copies the server's ids, and both serverTime and localTime get the server timestamp.
            // With a nonzero timestamp, later submits send the real ids instead of 0.
            ringDistributor.setId(saveRingDistributor.getRingDistributor().getId());
            ringDistributor.setPointId(saveRingDistributor.getRingDistributor().getPoint_id());
            ringDistributor.setServerTime(saveRingDistributor.getRingDistributor().getTimestamp());
            ringDistributor.setLocalTime(saveRingDistributor.getRingDistributor().getTimestamp());

            powerPoint.setId(saveRingDistributor.getRingDistributor().getPoint().getId());
            powerPoint.setServerTime(saveRingDistributor.getRingDistributor().getPoint().getTimestamp());
            powerPoint.setLocalTime(saveRingDistributor.getRingDistributor().getPoint().getTimestamp());

            powerNetwork.setId(saveRingDistributor.getRingDistributor().getNetwork().getId());
            powerNetwork.setPointId(saveRingDistributor.getRingDistributor().getNetwork().getPoint_id());
            powerNetwork.setServerTime(saveRingDistributor.getRingDistributor().getNetwork().getTimestamp());
            powerNetwork.setLocalTime(saveRingDistributor.getRingDistributor().getNetwork().getTimestamp());

            // Written only after all moves and stack fixes, so the rows are saved under their
            // final server ids.
            save(powerPoint);
            save(ringDistributor);
            save(powerNetwork);

            // Set only on full success. Every earlier return leaves the item broken and
            // unfinished.
            stackItem.setFinished(true);

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法提交更新到服务器");
            return;
        }

    }


    /**
     * Same flow as the ring distributor overload, for a switcher. ImageFull is the only single
     * image field, and the extra pictures use type 6.
     */
    private void runStack(final CommitStack hvCommitStack, StackItemSwitcher stackItem) {


        // Fails fast before any database read.
        if (!NetCheckUtil.checkNet(stackItem.getContext())) {
            stackItem.setBroken(true);
            stackItem.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Same on-demand load. A missing network or switcher breaks the item.
        if (stackItem.isNeedLoad()) {
            //按需加载
            PowerPoint powerPoint = powerPointDao().selectById(stackItem.getLoadPointId());
            PowerNetwork powerNetwork = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
            if (powerNetwork == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("台区丢失");
                return;
            }
            PowerSwitcher switcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
            if (switcher == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("数据丢失");
                return;
            }
            stackItem.setPoint(powerPoint);
            stackItem.setNetwork(powerNetwork);
            stackItem.setSwitcher(switcher);
        }

        PowerPoint powerPoint = stackItem.getPoint();
        PowerNetwork powerNetwork = stackItem.getNetwork();
        PowerSwitcher switcher = stackItem.getSwitcher();

        //同步资源文件
        if (!TextUtils.isEmpty(switcher.getImageFull()) && !switcher.getImageFull().startsWith("http")) {
            String path = uploadFileSync(switcher.getImageFull(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            // The broken flag, not the returned path, signals an upload failure.
            if (stackItem.isBroken()) return;
            switcher.setImageFull(path);
        }


        SaveSwitcherReq saveSwitcherReq = new SaveSwitcherReq();

        PointBody pointBody = new PointBody();
        // serverTime 0 sends id 0 so the server assigns one. The point_id fields below reuse
        // pointBody's id.
        pointBody.setId(powerPoint.getServerTime() == 0 ? 0 : powerPoint.getId());
        pointBody.setType(powerPoint.getType());
        pointBody.setLat(powerPoint.getLat());
        pointBody.setLon(powerPoint.getLon());
        pointBody.setAlt(powerPoint.getAlt());
        pointBody.setAccuracy(powerPoint.getAccuracy());
        pointBody.setTimestamp(powerPoint.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(powerNetwork.getServerTime() == 0 ? 0 : powerNetwork.getId());
        networkBody.setLine_id(powerNetwork.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(powerNetwork.getSuperLineId());
        networkBody.setSuper_point_id(powerNetwork.getSuperPointId());
        networkBody.setWire_type(powerNetwork.getWireType());
        networkBody.setWire_length((int) powerNetwork.getWireLength());
        networkBody.setTimestamp(powerNetwork.getLocalTime());

        SwitcherBody switcherBody = new SwitcherBody();
        switcherBody.setLogId(switcher.getLogId());
        switcherBody.setId(switcher.getServerTime() == 0 ? 0 : switcher.getId());
        switcherBody.setPoint_id(pointBody.getId());
        switcherBody.setName(switcher.getName());
        switcherBody.setNum(switcher.getCount());
        switcherBody.setType(switcher.getTypeAttribute());
        switcherBody.setImg_full(switcher.getImageFull());
        switcherBody.setDesc(switcher.getDesc());
        switcherBody.setTimestamp(switcher.getLocalTime());

        switcherBody.setPoint(pointBody);
        switcherBody.setNetwork(networkBody);


        saveSwitcherReq.setSwitcher(switcherBody);

        try {

            Response<SaveSwitcherResp> response = ApiManager.getInstance().getPowerServer().saveSwitcher(saveSwitcherReq.buildHttpBody()).execute();
            SaveSwitcherResp saveSwitcherResp = response.body();
            // A null body also covers non-2xx HTTP responses.
            if (saveSwitcherResp == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (saveSwitcherResp.getCode() != 200) {
                stackItem.setBroken(true);
                stackItem.setMsg(saveSwitcherResp.getMsg());
                return;
            }

            //同步资源文件
            Type typeIds = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            List<PowerDevicePicture> powerDevicePictureList = JsonPrinter.fromJson(switcher.getImageExt(), typeIds);
            if (powerDevicePictureList != null && powerDevicePictureList.size() > 0) {

                Log.d(TAG, "PowerSwitcher getImageExt " + JsonPrinter.printf(powerDevicePictureList));

                boolean isNeedSync = false;
                for (PowerDevicePicture item : powerDevicePictureList) {
                    String url = item.getUrl();
                    // If an upload fails, the method returns before ImageExt changes, so the
                    // stored local paths are retried next run.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        isNeedSync = true;
                        String path = uploadFileSync(url, ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
                        if (stackItem.isBroken()) return;
                        item.setUrl(path);
                    }
                }

                Log.d(TAG, "PowerSwitcher getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(powerDevicePictureList));
                if (isNeedSync) {

                    SaveImgExtReq saveImgExtReq = new SaveImgExtReq();
                    // Uses the server's switcher id because a new switcher has none before the
                    // save.
                    saveImgExtReq.setId(saveSwitcherResp.getSwitcher().getId());
                    saveImgExtReq.setType(6);
                    saveImgExtReq.setData(powerDevicePictureList);

                    BaseResp requestBaseResp = ApiManager.getInstance().getPowerServer().saveImage(saveImgExtReq.buildHttpBody()).execute().body();
                    if (requestBaseResp == null) {
                        stackItem.setBroken(true);
                        stackItem.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (requestBaseResp.getCode() != 200) {
                        stackItem.setBroken(true);
                        stackItem.setMsg(requestBaseResp.getMsg());
                        return;
                    }

                    // Stored only after saveImage succeeds.
                    switcher.setImageExt(JsonPrinter.toJson(powerDevicePictureList));

                    Log.d(TAG, "PowerSwitcher setImageExt success");
                }


            }


            long localPointId = powerPoint.getId();
            long serverPointId = saveSwitcherResp.getSwitcher().getPoint().getId();
            long localNetworkId = powerNetwork.getId();
            long serverNetworkId = saveSwitcherResp.getSwitcher().getNetwork().getId();
            long localSwitcherId = switcher.getId();
            long serverSwitcherId = saveSwitcherResp.getSwitcher().getId();


            //服务器id与本地不一致，移动到服务器上的id
            if (localPointId != serverPointId) {
                Logger.w("服务器返回断路器点位id:" + serverPointId + "  旧=" + localPointId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    // This must precede the fixPointId for this point; otherwise references just
                    // moved to serverPointId would be swept on to the occupant's new id.
                    hvCommitStack.fixPointId(serverPointId, otherPoint.getId());
                    Logger.e("服务器返断路器点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }


                //移动坐标
                move(powerPoint, serverPointId);
                //修复栈中的pointId
                hvCommitStack.fixPointId(localPointId, serverPointId);
            }

            long serverSuperPointId = saveSwitcherResp.getSwitcher().getNetwork().getSuper_point_id();
            // Only an unsynced local occupant of the parent point id is moved. A value of 0 is
            // skipped.
            if (serverSuperPointId != 0) {
                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverSuperPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverSuperPointId, otherPoint.getId());
                    Logger.e("服务器返回network super点位id:" + serverSuperPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }
            }

            if (localSwitcherId != serverSwitcherId) {
                Logger.w("服务器返回断路器id:" + serverSwitcherId + "  旧=" + localSwitcherId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerSwitcher otherSwitcher = powerSwitcherDao().selectById(serverSwitcherId);
                if (otherSwitcher != null && otherSwitcher.getServerTime() == 0) {
                    move(otherSwitcher);
                    // This must precede the fixSwitcherId for this row, for the same ordering
                    // reason.
                    hvCommitStack.fixSwitcherId(serverSwitcherId, otherSwitcher.getId());
                    Logger.e("服务器返回断路器id:" + serverSwitcherId + "  已被占用！！！！移动它 -->" + otherSwitcher.getId());
                }


                //移动到服务器返回的id
                move(switcher, serverSwitcherId);
                //修复栈中的SwitcherId
                hvCommitStack.fixSwitcherId(localSwitcherId, serverSwitcherId);
            }

            if (localNetworkId != serverNetworkId) {
                Logger.w("服务器返回断路器拓扑id:" + serverNetworkId + "  旧=" + localNetworkId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerNetwork otherNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (otherNetwork != null && otherNetwork.getServerTime() == 0) {
                    move(otherNetwork);
                    // This must precede the fixNetworkId for this row, for the same ordering
                    // reason.
                    hvCommitStack.fixNetworkId(serverNetworkId, otherNetwork.getId());
                    Logger.e("服务器返回断路器拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + otherNetwork.getId());
                }

                //移动到服务器返回的id
                move(powerNetwork, serverNetworkId);
                //修复栈中的NetworkId
                hvCommitStack.fixNetworkId(localNetworkId, serverNetworkId);
            }


            // Copies the server ids and timestamp. A nonzero serverTime makes later submits send
            // the real ids.
            switcher.setId(saveSwitcherResp.getSwitcher().getId());
            switcher.setPointId(saveSwitcherResp.getSwitcher().getPoint_id());
            switcher.setServerTime(saveSwitcherResp.getSwitcher().getTimestamp());
            switcher.setLocalTime(saveSwitcherResp.getSwitcher().getTimestamp());

            powerPoint.setId(saveSwitcherResp.getSwitcher().getPoint().getId());
            powerPoint.setServerTime(saveSwitcherResp.getSwitcher().getPoint().getTimestamp());
            powerPoint.setLocalTime(saveSwitcherResp.getSwitcher().getPoint().getTimestamp());

            powerNetwork.setId(saveSwitcherResp.getSwitcher().getNetwork().getId());
            powerNetwork.setPointId(saveSwitcherResp.getSwitcher().getNetwork().getPoint_id());
            powerNetwork.setServerTime(saveSwitcherResp.getSwitcher().getNetwork().getTimestamp());
            powerNetwork.setLocalTime(saveSwitcherResp.getSwitcher().getNetwork().getTimestamp());

            // Written after all remapping, under the final server ids.
            save(powerPoint);
            save(switcher);
            save(powerNetwork);

            // Reached only when every step succeeded.
            stackItem.setFinished(true);
            return;

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法提交更新到服务器");
            return;
        }

    }


}
