package com.lib.highvoltage;
import androidx.room.RoomDatabase;

import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BracketBody;
import com.lib.highvoltage.net.body.BreakPointBody;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.LoadDataByTimeReq;
import com.lib.highvoltage.net.resp.GetBoxResp;
import com.lib.highvoltage.net.resp.GetBracketResp;
import com.lib.highvoltage.net.resp.GetBreakPointResp;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

/**
 * Room database that also converts server response bodies into local entities and loads them per
 * line. The load methods each wrap one blocking request in an Observable that emits the same
 * syncFlow it received.
 */
public abstract class NetDataSource extends RoomDatabase {

    /**
     * Maps one distributor response into local rows: point first, then distributor, then the
     * optional network link. Returns false and saves nothing when the response has no point;
     * otherwise returns true.
     */
    public boolean saveDistributorBody(DistributorBody respBody, boolean isSync) {
        PointBody point = respBody.getPoint();
        // The point is the only required part; a missing network is skipped, but a missing point
        // aborts before any row is written.
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        // A server timestamp of 0 is stored as 1, so no saved point, distributor or network ever
        // holds 0, the value the load methods send to ask for a full load.
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerDistributor pDistributor = new PowerDistributor();
        pDistributor.setId(respBody.getId());
        pDistributor.setPointId(respBody.getPoint_id());
        pDistributor.setName(respBody.getName());
        pDistributor.setInputs(respBody.getInputs());
        pDistributor.setOutputs(respBody.getOutputs());
        pDistributor.setImageFull(respBody.getImg_full());
        pDistributor.setImageName(respBody.getImg_name());
        pDistributor.setImageMarker(respBody.getImg_logo());
        pDistributor.setServerTime(respBody.getTimestamp() == 0 ? 1 : respBody.getTimestamp());
        pDistributor.setLocalTime(respBody.getTimestamp() == 0 ? 1 : respBody.getTimestamp());
        pDistributor.setDesc(respBody.getDesc());
        pDistributor.setVerifyStatus(respBody.getIs_verify());
        // The image list is stored as one JSON string in imageExt, not as separate rows.
        pDistributor.setImageExt(JsonPrinter.toJson(respBody.getImageList()));
        save(pDistributor);

        NetworkBody network = respBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        // There is no context parameter, so the sync job gets the global context from Utils.
        if (isSync) {
            actionSyncDistributorJob(Utils.getContext(), pDistributor);
        }
        return true;
    }


    /**
     * 加载断点信息
     */
    private Observable<RxjavaSyncFlow> loadBreakPoint(RxjavaSyncFlow syncFlow) {
        // subscribeOn(io) is required because the Retrofit call below uses execute(), which blocks
        // the calling thread until the response arrives.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBreakPoint()----->");
                        try {
                            // Every early return here still lets the unchanged syncFlow go
                            // downstream with syncd left false and deleteIds not set; only a fully
                            // successful response reaches setSyncd(true).
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBreakPoint()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBreakPoint()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            // In incremental mode the newest local timestamp for this line comes
                            // from a different DAO query depending on cloud mode.
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBreakPointDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBreakPointDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            // The token is sent as a Bearer Authorization value; the request
                            // carries only the timestamp and line id.
                            Response<GetBreakPointResp> response = ApiManager.getInstance().getPowerServer().getBreakPointByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBreakPointResp httpResp = response.body();
                            // Retrofit returns a null body for non-2xx HTTP responses, so
                            // HTTP-level failures also end up in this branch, not in the code
                            // check below.
                            if (httpResp == null) {
                                Logger.e("loadBreakPoint()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                // Only a 401 in the response code signs the user out and posts
                                // LoginInvalidEvent; other non-200 codes only log and toast the
                                // server message.
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBreakPoint()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用断点信息
                            List<BreakPointBody> breakPointBodies = httpResp.getBreakPointList();
                            if (breakPointBodies != null) {
                                for (BreakPointBody p : breakPointBodies) {
                                    // isSync is false for server-loaded records, so saving them
                                    // never starts a sync job.
                                    saveBreakPointBody(p, false);
                                }
                            }

                            // Delete ids are recorded after the saves and even when the list is
                            // null; applying them is left to whatever consumes syncFlow.
                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            // Exceptions are swallowed so the Observable never emits an error; a
                            // failed request looks like an unsynced flow rather than a terminated
                            // stream.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }

    /**
     * Same mapping as saveDistributorBody for a breakpoint: false with nothing saved when the
     * point is missing, otherwise point, breakpoint and optional network are saved in that order.
     */
    public boolean saveBreakPointBody(BreakPointBody pRespBody, boolean isSync) {
        PointBody point = pRespBody.getPoint();
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerBreakPoint pBreakPoint = new PowerBreakPoint();
        pBreakPoint.setId(pRespBody.getId());
        pBreakPoint.setPointId(pRespBody.getPoint_id());
        pBreakPoint.setName(pRespBody.getName());
        pBreakPoint.setImageFull(pRespBody.getImg_full());
        // The breakpoint keeps the raw server timestamp, including 0, unlike its point and network
        // rows, which map 0 to 1.
        pBreakPoint.setServerTime(pRespBody.getTimestamp());
        pBreakPoint.setLocalTime(pRespBody.getTimestamp());
        pBreakPoint.setDesc(pRespBody.getDesc());
        pBreakPoint.setVerifyStatus(pRespBody.getIs_verify());
        pBreakPoint.setImageExt(JsonPrinter.toJson(pRespBody.getImageList()));
        save(pBreakPoint);

        NetworkBody network = pRespBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        if (isSync) {
            actionSyncBreakPointJob(Utils.getContext(), pBreakPoint);
        }
        return true;
    }


    /**
     * 加载支架信息
     */
    private Observable<RxjavaSyncFlow> loadBracket(RxjavaSyncFlow syncFlow) {
        // Same request flow as loadBreakPoint for brackets: login and network checks, timestamp
        // choice, blocking call, 401 handling, then save and mark synced.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBracket()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBracket()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBracket()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            if (!syncFlow.isFull()) {
                                if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBracketDao().getNewestTimestampByLineIdByCloud(syncFlow.getLineId());
                                } else {
                                    timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBracketDao().getNewestTimestampByLineId(syncFlow.getLineId());
                                }
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            Response<GetBracketResp> response = ApiManager.getInstance().getPowerServer().getBracketByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBracketResp httpResp = response.body();
                            if (httpResp == null) {
                                Logger.e("loadBracket()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBracket()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用支架信息
                            List<BracketBody> bracketBodies = httpResp.getWallBracketList();
                            if (bracketBodies != null) {
                                for (BracketBody p : bracketBodies) {
                                    saveBracketBody(p, false);
                                }
                            }

                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }

    /**
     * Same mapping as saveDistributorBody for a bracket. Unlike breakpoints, bracket timestamps of
     * 0 are stored as 1.
     */
    public boolean saveBracketBody(BracketBody pRespBody, boolean isSync) {
        PointBody point = pRespBody.getPoint();
        if (point == null)
            return false;

        PowerPoint pPoint = new PowerPoint();
        pPoint.setId(point.getId());
        pPoint.setType(point.getType());
        pPoint.setLat(point.getLat());
        pPoint.setLon(point.getLon());
        pPoint.setAlt(point.getAlt());
        pPoint.setAccuracy(point.getAccuracy());
        pPoint.setServerTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        pPoint.setLocalTime(point.getTimestamp() == 0 ? 1 : point.getTimestamp());
        save(pPoint);

        PowerBracket pBracket = new PowerBracket();
        pBracket.setId(pRespBody.getId());
        pBracket.setPointId(pRespBody.getPoint_id());
        pBracket.setName(pRespBody.getName());
        pBracket.setImageFull(pRespBody.getImg_full());
        pBracket.setServerTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBracket.setLocalTime(pRespBody.getTimestamp() == 0 ? 1 : pRespBody.getTimestamp());
        pBracket.setDesc(pRespBody.getDesc());
        pBracket.setVerifyStatus(pRespBody.getIs_verify());
        pBracket.setImageExt(JsonPrinter.toJson(pRespBody.getImageList()));
        save(pBracket);

        NetworkBody network = pRespBody.getNetwork();
        if (network != null) {
            PowerNetwork pNetwork = new PowerNetwork();
            pNetwork.setId(network.getId());
            pNetwork.setLineId(network.getLine_id());
            pNetwork.setPointId(network.getPoint_id());
            pNetwork.setSuperLineId(network.getSuper_line_id());
            pNetwork.setSuperPointId(network.getSuper_point_id());
            pNetwork.setWireLength(network.getWire_length());
            pNetwork.setWireType(network.getWire_type());
            pNetwork.setServerTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            pNetwork.setLocalTime(network.getTimestamp() == 0 ? 1 : network.getTimestamp());
            save(pNetwork);
        }

        if (isSync) {
            actionSyncBracketJob(Utils.getContext(), pBracket);
        }
        return true;
    }


    /**
     * 加载电表箱信息
     */
    private Observable<RxjavaSyncFlow> loadBoxs(RxjavaSyncFlow syncFlow) {
        // Same request flow as loadBreakPoint for meter boxes, except for the timestamp choice and
        // the customer list collected while saving.
        Observable<RxjavaSyncFlow> observable = Observable.just(syncFlow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow syncFlow) throws Exception {
                        Logger.i("loadBoxs()----->");
                        try {
                            if (!ProServerManager.getInstance(syncFlow.getContext()).isSignIn()) {
                                Logger.e("loadBoxs()-----> 未登录，请先登录");
                                ToastUtils.showToast("未登录，请先登录");
                                return;
                            }
                            if (!NetCheckUtil.checkNet(syncFlow.getContext())) {
                                Logger.e("loadBoxs()-----> 网络异常，请检查手机网络");
                                ToastUtils.showToast("网络异常，请检查手机网络");
                                return;
                            }

                            // 全量加载或云模式时时间戳为0，否则取本地该线路最新的时间戳做增量加载
                            long timestamp = 0;
                            // Unlike breakpoints and brackets, boxes have no cloud-specific
                            // timestamp query, so cloud mode always requests everything for the
                            // line.
                            if (!syncFlow.isFull() && !HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                timestamp = PowerDataSource.getInstance(syncFlow.getContext()).powerBoxDao().getNewestTimestampByLineId(syncFlow.getLineId());
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(timestamp);
                            req.setLine_id(syncFlow.getLineId());

                            String userToken = ProServerManager.getInstance(syncFlow.getContext()).getUserToken();
                            Response<GetBoxResp> response = ApiManager.getInstance().getPowerServer().getBoxByTimeSync("Bearer " + userToken, req.buildHttpBody()).execute();
                            GetBoxResp httpResp = response.body();
                            if (httpResp == null) {
                                Logger.e("loadBoxs()-----> 服务器数据异常，请稍后再试");
                                ToastUtils.showToast("服务器数据异常，请稍后再试");
                                return;
                            }
                            if (httpResp.getCode() != 200) {
                                if (httpResp.getCode() == 401) {
                                    ProServerManager.getInstance(syncFlow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadBoxs()-----> " + httpResp.getMsg());
                                ToastUtils.showToast(httpResp.getMsg());
                                return;
                            }
                            //服务器返回了可用电表箱信息
                            List<BoxBody> boxBodies = httpResp.getBoxList();
                            // Each box is saved together with the customer list from syncFlow, so
                            // that list holds the customers gathered from this response.
                            if (boxBodies != null) {
                                //保存到数据库
                                List<PowerCustomer> loadResult = syncFlow.getLoadCustomerResult();
                                // The shared customer list is cleared only when a box list
                                // arrives; if the server sends none, results from an earlier run
                                // stay in it.
                                loadResult.clear();
                                for (BoxBody p : boxBodies) {
                                    saveBoxBody(p, loadResult, false);
                                }
                            }
                            syncFlow.setDeleteIds(httpResp.getDeleteIds());
                            syncFlow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return observable;
    }
}
