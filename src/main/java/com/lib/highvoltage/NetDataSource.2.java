package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import androidx.room.RoomDatabase;

import com.lib.comm.EventBusMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.CustomerBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.RingDistributorBody;
import com.lib.highvoltage.net.body.SwitcherBody;
import com.lib.highvoltage.net.req.LoadDataByTimeReq;
import com.lib.highvoltage.net.resp.GetCustomerResp;
import com.lib.highvoltage.net.resp.GetRingDistributorResp;
import com.lib.highvoltage.net.resp.GetSwitcherResp;
import com.lib.highvoltage.net.resp.LineResp;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loaders in this class run one blocking server request each and hand the same RxjavaSyncFlow
 * downstream. Only a fully successful load marks the flow as synced, so later steps must check
 * that flag rather than rely on the emission itself.
 */
public abstract class NetDataSource extends RoomDatabase {

    private static Context context;

    /**
     * Fetches lines changed since the newest stored line and converts them into
     * flow.getLoadLineResult(). It does not write them to the database.
     */
    private Observable<RxjavaSyncFlow> loadLines(final RxjavaSyncFlow flow) {
        // subscribeOn(io) keeps the blocking call.execute() below off the caller's thread.
        // doOnNext passes the flow on after accept returns, whether accept finished early or not.
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadLines()----->");
                        try {
                            // Each early return leaves isSyncd unset and the result list and
                            // delete ids untouched, so a failed check looks to subscribers like an
                            // unsynced flow.
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            // A full load sends timestamp 0. Otherwise the newest stored server
                            // timestamp is sent, taken across all stored lines rather than only
                            // flow.getLineId().
                            long tempTimestamp = 0;
                            if (!flow.isFull()) {
                                tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerLineDao().getNewestServerTimestamp();
                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            String token = ProServerManager.getInstance(flow.getContext()).getUserToken();
                            // Of the loaders here, only the line request sends the user token, as
                            // a "Bearer " header.
                            Call<LineResp> call = ApiManager.getInstance().getPowerServer().getLineByTimeSync("Bearer " + token, req.buildHttpBody());
                            Response<LineResp> resp = call.execute();
                            // Retrofit leaves body() null for non-2xx HTTP responses and empty
                            // bodies, so both end up here.
                            LineResp lineResp = resp.body();
                            if (lineResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadLines()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            // The server reports failure through its own code field, separate from
                            // the HTTP status. Only 401 also signs the user out and posts
                            // LoginInvalidEvent; any other code just shows the server's message.
                            if (lineResp.getCode() != 200) {
                                if (lineResp.getCode() == 401) {
                                    ProServerManager.getInstance(context).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadLines()-----> " + lineResp.getMsg());
                                ToastUtils.showToast(lineResp.getMsg());
                                return;
                            }

                            List<LineResp.LineListBean> lineList = lineResp.getLineList();

                            // The result list is cleared only after every check has passed. A
                            // failed request therefore keeps the previous contents, while a
                            // successful one with a null list leaves it empty.
                            List<PowerLine> temp = flow.getLoadLineResult();
                            temp.clear();
                            if (lineList != null) {
                                for (LineResp.LineListBean item : lineList) {
                                    PowerLine powerLine = new PowerLine();
                                    powerLine.setId(item.getId());
                                    powerLine.setType(item.getType());
                                    powerLine.setName(item.getName());
                                    powerLine.setNumber(item.getNumber());
                                    powerLine.setHookLineNumber(item.getLine_number());
                                    // A zero timestamp is stored as 1, so stored times never hold
                                    // the 0 that a full load sends. For example, 0 becomes 1 and
                                    // 1500 stays 1500.
                                    powerLine.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerLine.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerLine.setVoltage(item.getVoltage());
                                    powerLine.setDesc(item.getDesc());
                                    // Wire length and wire type from the server are stored as line
                                    // width and line colour.
                                    powerLine.setLineWidth(item.getWire_length());
                                    powerLine.setLineColor(item.getWire_type());
                                    temp.add(powerLine);
                                }
                            }
                            // Delete ids are recorded on the flow for a later step and are not
                            // applied here.
                            flow.setDeleteIds(lineResp.getDeleteIds());
                            // This is set only when every step above succeeded. The catches below
                            // swallow exceptions, so the flow is still emitted.
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as loadLines, but for customers. The request carries no line id and no token
     * header.
     */
    private Observable<RxjavaSyncFlow> loadCustomer(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadCustomer()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            if (!flow.isFull()) {
                                // Cloud mode reads the newest timestamp through a separate DAO
                                // query. A full load ignores both and sends 0.
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerCustomerDao().getNewestServerTimestampByCloud();
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerCustomerDao().getNewestServerTimestamp();
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);

                            Call<GetCustomerResp> call = ApiManager.getInstance().getPowerServer().getCustomerByTimeSync(req.buildHttpBody());
                            Response<GetCustomerResp> resp = call.execute();
                            GetCustomerResp customerResp = resp.body();
                            if (customerResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadCustomer()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (customerResp.getCode() != 200) {
                                if (customerResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadCustomer()-----> " + customerResp.getMsg());
                                ToastUtils.showToast(customerResp.getMsg());
                                return;
                            }

                            // Here the result list is cleared only after both response checks
                            // pass, so a failed request keeps earlier customers.
                            List<PowerCustomer> temp = flow.getLoadCustomerResult();
                            temp.clear();

                            List<CustomerBody> customerList = customerResp.getCustomerList();
                            if (customerList != null) {
                                for (CustomerBody item : customerList) {
                                    PowerCustomer powerCustomer = new PowerCustomer();
                                    powerCustomer.setId(item.getId());
                                    powerCustomer.setName(item.getName());
                                    powerCustomer.setCustomerNumber(item.getCustomer_number());
                                    powerCustomer.setMeterNumber(item.getMeter_number());
                                    powerCustomer.setAddress(item.getAddress());
                                    powerCustomer.setMobile(item.getMobile());
                                    powerCustomer.setTel(item.getTel());
                                    powerCustomer.setDesc(item.getDesc());
                                    // 0 is stored as 1, as for lines.
                                    powerCustomer.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    powerCustomer.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                                    temp.add(powerCustomer);
                                }
                            }
                            flow.setDeleteIds(customerResp.getDeleteIds());
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads ring distributors for flow.getLineId(). Unlike lines and customers, each item is
     * written straight to the database and nothing is added to a flow result list.
     */
    private Observable<RxjavaSyncFlow> loadRingDistributor(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadRingDistributor()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            // The incremental timestamp is scoped to this line. Cloud mode uses
                            // its own DAO query.
                            if (!flow.isFull()) {
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerRingDistributorDao().getNewestTimestampByLineIdByCloud(flow.getLineId());
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerRingDistributorDao().getNewestTimestampByLineId(flow.getLineId());
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            Call<GetRingDistributorResp> call = ApiManager.getInstance().getPowerServer().getRingDistributorByTimeSync(req.buildHttpBody());
                            Response<GetRingDistributorResp> resp = call.execute();
                            GetRingDistributorResp ringDistributorResp = resp.body();
                            if (ringDistributorResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadRingDistributor()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (ringDistributorResp.getCode() != 200) {
                                if (ringDistributorResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadRingDistributor()-----> " + ringDistributorResp.getMsg());
                                ToastUtils.showToast(ringDistributorResp.getMsg());
                                return;
                            }

                            List<RingDistributorBody> ringDistributorList = ringDistributorResp.getRingDistributorList();
                            if (ringDistributorList != null) {
                                for (RingDistributorBody item : ringDistributorList) {
                                    // isSync is false here, so rows loaded from the server do not
                                    // start a sync job.
                                    saveRingDistributorBody(item, false);
                                }
                            }
                            flow.setDeleteIds(ringDistributorResp.getDeleteIds());
                            flow.setSyncd(true);

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves one server ring distributor as a point, the distributor, and optionally its network
     * link. It returns false and saves nothing when the item has no point.
     */
    public boolean saveRingDistributorBody(RingDistributorBody item, boolean isSync) {
        PointBody itemPoint = item.getPoint();
        if (itemPoint == null) {
            return false;
        }

        PowerPoint powerPoint = new PowerPoint();
        // The point's id comes from item.getPoint_id(), not from the nested point. The distributor
        // stores that same value as pointId, so the two rows match.
        powerPoint.setId(item.getPoint_id());
        powerPoint.setType(itemPoint.getType());
        powerPoint.setLat(itemPoint.getLat());
        powerPoint.setLon(itemPoint.getLon());
        powerPoint.setAlt(itemPoint.getAlt());
        powerPoint.setAccuracy(itemPoint.getAccuracy());
        // 0 is stored as 1 for the point, the distributor and the network row alike.
        powerPoint.setServerTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        powerPoint.setLocalTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        save(powerPoint);

        PowerRingDistributor powerRingDistributor = new PowerRingDistributor();
        powerRingDistributor.setId(item.getId());
        powerRingDistributor.setPointId(item.getPoint_id());
        powerRingDistributor.setName(item.getName());
        powerRingDistributor.setInputs(item.getInputs());
        powerRingDistributor.setOutputs(item.getOutputs());
        powerRingDistributor.setImageFull(item.getImg_full());
        powerRingDistributor.setImageName(item.getImg_name());
        powerRingDistributor.setImageMarker(item.getImg_logo());
        powerRingDistributor.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerRingDistributor.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerRingDistributor.setDesc(item.getDesc());
        powerRingDistributor.setVerifyStatus(item.getIs_verify());
        // The image list is kept as a JSON string in one column.
        powerRingDistributor.setImageExt(JsonPrinter.toJson(item.getImageList()));
        save(powerRingDistributor);

        NetworkBody itemNetwork = item.getNetwork();
        // A missing network is skipped without failing the save. The point and distributor are
        // already written at this point.
        if (itemNetwork != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(itemNetwork.getId());
            powerNetwork.setLineId(itemNetwork.getLine_id());
            powerNetwork.setPointId(itemNetwork.getPoint_id());
            powerNetwork.setSuperLineId(itemNetwork.getSuper_line_id());
            powerNetwork.setSuperPointId(itemNetwork.getSuper_point_id());
            powerNetwork.setWireLength(itemNetwork.getWire_length());
            powerNetwork.setWireType(itemNetwork.getWire_type());
            powerNetwork.setServerTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            powerNetwork.setLocalTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            save(powerNetwork);
        }
        // Only callers passing true queue a sync job for the saved row. The job gets
        // Utils.getContext() rather than a caller-supplied context.
        if (isSync) {
            actionSyncRingDistributorJob(Utils.getContext(), powerRingDistributor);
        }
        return true;
    }

    /**
     * Loads switchers for flow.getLineId(), saving each one directly like loadRingDistributor.
     */
    private Observable<RxjavaSyncFlow> loadSwitcher(final RxjavaSyncFlow flow) {
        return Observable.just(flow)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaSyncFlow>() {
                    @Override
                    public void accept(RxjavaSyncFlow flow) throws Exception {
                        Logger.i("loadSwitcher()----->");
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                String msg = "未登录，请先登录";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                String msg = "网络异常，请检查手机网络";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            long tempTimestamp = 0;
                            // The timestamp is per line, with a separate cloud-mode query. A full
                            // load sends 0.
                            if (!flow.isFull()) {
                                if(HighvoltageSettings.getInstance().isPowerCloudMode()) {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerSwitcherDao().getNewestTimestampByLineIdByCloud(flow.getLineId());
                                }else {
                                    tempTimestamp = PowerDataSource.getInstance(flow.getContext()).powerSwitcherDao().getNewestTimestampByLineId(flow.getLineId());
                                }

                            }

                            LoadDataByTimeReq req = new LoadDataByTimeReq();
                            req.setTimestamp(tempTimestamp);
                            req.setLine_id(flow.getLineId());

                            Call<GetSwitcherResp> call = ApiManager.getInstance().getPowerServer().getSwitcherByTimeSync(req.buildHttpBody());
                            Response<GetSwitcherResp> resp = call.execute();
                            GetSwitcherResp switcherResp = resp.body();
                            if (switcherResp == null) {
                                String msg = "服务器数据异常，请稍后再试";
                                Logger.e("loadSwitcher()-----> " + msg);
                                ToastUtils.showToast(msg);
                                return;
                            }

                            if (switcherResp.getCode() != 200) {
                                if (switcherResp.getCode() == 401) {
                                    ProServerManager.getInstance(flow.getContext()).singOut();
                                    EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                }
                                Logger.e("loadSwitcher()-----> " + switcherResp.getMsg());
                                ToastUtils.showToast(switcherResp.getMsg());
                                return;
                            }

                            List<SwitcherBody> switcherList = switcherResp.getSwitcherList();
                            if (switcherList != null) {
                                for (SwitcherBody item : switcherList) {
                                    // Items without a point are skipped silently, because the
                                    // false return is ignored.
                                    saveSwitcherBody(item, false);
                                }
                            }
                            flow.setDeleteIds(switcherResp.getDeleteIds());
                            flow.setSyncd(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves one server switcher as a point, the switcher, and optionally its network link. It
     * returns false with nothing saved when the point is missing.
     */
    public boolean saveSwitcherBody(SwitcherBody item, boolean isSync) {
        PointBody itemPoint = item.getPoint();
        if (itemPoint == null) {
            return false;
        }

        PowerPoint powerPoint = new PowerPoint();
        // The point id comes from the item, matching the switcher's pointId below.
        powerPoint.setId(item.getPoint_id());
        powerPoint.setType(itemPoint.getType());
        powerPoint.setLat(itemPoint.getLat());
        powerPoint.setLon(itemPoint.getLon());
        powerPoint.setAlt(itemPoint.getAlt());
        powerPoint.setAccuracy(itemPoint.getAccuracy());
        powerPoint.setServerTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        powerPoint.setLocalTime(itemPoint.getTimestamp() == 0 ? 1 : itemPoint.getTimestamp());
        save(powerPoint);

        PowerSwitcher powerSwitcher = new PowerSwitcher();
        powerSwitcher.setId(item.getId());
        String type = item.getType();
        // Each flag is true when its digit appears anywhere in type. For example, "02" sets pillar
        // and knife, and leaves fuse and other false. A null or empty type leaves all four flags
        // unset.
        if (!TextUtils.isEmpty(type)) {
            boolean containPillar = type.contains("0");
            powerSwitcher.setContainPillar(containPillar);
            boolean containFuse = type.contains("1");
            powerSwitcher.setContainFuse(containFuse);
            boolean containKnife = type.contains("2");
            powerSwitcher.setContainKnife(containKnife);
            boolean containOther = type.contains("3");
            powerSwitcher.setContainOther(containOther);
        }

        powerSwitcher.setPointId(item.getPoint_id());
        powerSwitcher.setName(item.getName());
        // The server's num field becomes the switcher count.
        powerSwitcher.setCount(item.getNum());
        powerSwitcher.setImageFull(item.getImg_full());
        powerSwitcher.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerSwitcher.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
        powerSwitcher.setDesc(item.getDesc());
        powerSwitcher.setVerifyStatus(item.getIs_verify());
        powerSwitcher.setImageExt(JsonPrinter.toJson(item.getImageList()));
        save(powerSwitcher);


        NetworkBody itemNetwork = item.getNetwork();
        // A missing network does not undo the point and switcher already saved.
        if (itemNetwork != null) {
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setId(itemNetwork.getId());
            powerNetwork.setLineId(itemNetwork.getLine_id());
            powerNetwork.setPointId(itemNetwork.getPoint_id());
            powerNetwork.setSuperLineId(itemNetwork.getSuper_line_id());
            powerNetwork.setSuperPointId(itemNetwork.getSuper_point_id());
            powerNetwork.setWireLength(itemNetwork.getWire_length());
            powerNetwork.setWireType(itemNetwork.getWire_type());
            powerNetwork.setServerTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            powerNetwork.setLocalTime(itemNetwork.getTimestamp() == 0 ? 1 : itemNetwork.getTimestamp());
            save(powerNetwork);
        }

        // Only a true isSync queues a sync job. The load path above always passes false.
        if(isSync) {
            actionSyncSwitcherJob(Utils.getContext(), powerSwitcher);
        }
        return true;
    }

}
