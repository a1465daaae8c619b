package com.lib.highvoltage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.CheckFileReq;
import com.lib.highvoltage.net.resp.FileRespBody;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.highvoltage.utils.AuthUtils;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Room database that also stages field records. Each cache call saves a point and its linked
 * records on the io scheduler. It stamps localTime only on records that differ from their stored
 * rows.
 */
public abstract class PowerDataSource extends RoomDatabase {

    /**
     * Static, so every instance hands the same context to each commit flow, null included if it
     * was never set.
     */
    private static Context context;

    public interface OnSaveCallback {
        void onProgressing();

        void onFinish();

        void onError(String msg);
    }

    /**
     * point, trans, checkItems and network must all be non-null, since each is dereferenced or
     * iterated in the save step. onSaveCallback may be null.
     */
    public void cacheTrans(PowerPoint point, PowerTrans trans, List<PowerCheckItem> checkItems, PowerNetwork network, OnSaveCallback onSaveCallback) {
        RxjavaCommitFlow rxjavaCommitFlow = new RxjavaCommitFlow();
        rxjavaCommitFlow.setContext(context);
        // onProgressing runs on the main thread and the saves on io, since Room rejects
        // main-thread queries by default. The result callback is delivered back on the main
        // thread.
        Observable.just(rxjavaCommitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (onSaveCallback != null) {
                            onSaveCallback.onProgressing();
                        }
                    }
                }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                // One timestamp is taken per call so every changed record in it carries the same
                // localTime.
                long localTime = System.currentTimeMillis();
                // The check runs before the stamp is set, so only records that already differ from
                // their stored row get the new time.
                if (checkUpdate(point)) {
                    point.setLocalTime(localTime);
                }
                // The point is saved before its children because trans and network copy
                // point.getId() after this save. A new point with id 0 must have its id by then
                // for the links to hold.
                PowerDataSource.this.save(point);

                trans.setPointId(point.getId());
                // When the transformer or any check item differs, every item in checkItems is
                // stamped, unchanged ones included.
                if (checkUpdate(trans, checkItems)) {
                    trans.setLocalTime(localTime);
                    for (PowerCheckItem checkItem : checkItems) {
                        checkItem.setLocalTime(localTime);
                    }
                }
                PowerDataSource.this.save(trans, checkItems);

                network.setPointId(point.getId());
                if (checkUpdate(network)) {
                    network.setLocalTime(localTime);
                }
                PowerDataSource.this.save(network);

                // flowFinished is set only after all three saves. If a save throws, the stream
                // ends with an error before the last step, so neither onFinish nor onError follows
                // onProgressing.
                rxjavaCommitFlow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Same flow as cacheTrans for a flaw record: point first, then flaw and network linked by the
     * point's id. point, flaw and network must be non-null.
     */
    public void cacheFlaw(PowerPoint point, PowerFlaw flaw, PowerNetwork network, OnSaveCallback onSaveCallback) {
        RxjavaCommitFlow rxjavaCommitFlow = new RxjavaCommitFlow();
        rxjavaCommitFlow.setContext(context);
        Observable.just(rxjavaCommitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (onSaveCallback != null) {
                            onSaveCallback.onProgressing();
                        }
                    }
                }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                long localTime = System.currentTimeMillis();

                if (checkUpdate(point)) {
                    point.setLocalTime(localTime);
                }
                PowerDataSource.this.save(point);

                flaw.setPointId(point.getId());
                if (checkUpdate(flaw)) {
                    flaw.setLocalTime(localTime);
                }
                PowerDataSource.this.save(flaw);

                network.setPointId(point.getId());
                if (checkUpdate(network)) {
                    network.setLocalTime(localTime);
                }
                PowerDataSource.this.save(network);

                rxjavaCommitFlow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Blocking: both requests use execute(), so this must run off the main thread. Returns the
     * server uri, or null with stackItem holding a message.
     */
    private String uploadFileSync(String fileName, String company_id, StackItem stackItem) {
        String pathDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/GPSToolBox/site";
        File file = new File(pathDir, fileName);
        // A missing local file returns null with broken set to false. Every network failure below
        // sets broken to true.
        if (!file.exists()) {
            stackItem.setBroken(false);
            stackItem.setMsg("照片文件丢失:" + fileName);
            return null;
        }
        // The MD5 lookup lets the server return an existing uri, so a photo it already holds is
        // not uploaded again. An empty uri falls through to the upload.
        String md5 = AuthUtils.getFileMD5(file.getPath());
        try {
            CheckFileReq checkFileReq = new CheckFileReq();
            checkFileReq.setMd5(md5);
            Response<FileRespBody> response = ApiManager
                    .getInstance().getPowerImageServer().checkFileSync(checkFileReq.buildHttpBody()).execute();
            FileRespBody fileRespBody = response.body();
            if (fileRespBody == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法上传照片");
                return null;
            }

            String url = fileRespBody.getUri();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法上传照片");
            return null;
        }

        try {
            //取出文件名字和后缀
            String name = fileName.substring(0, fileName.lastIndexOf("."));
            String postfix = fileName.substring(fileName.lastIndexOf("."));
            // Only the base name is URL-encoded and the extension is kept as is, so "my photo.jpg"
            // becomes "my+photo.jpg". The encoded name is sent both as the name part and as the
            // file part's name.
            name = URLEncoder.encode(name, "utf-8");

            HighvoltageSettings settings = HighvoltageSettings.getInstance();
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), settings.getUserId());
            RequestBody tokenKey = RequestBody.create(MediaType.parse("text/plain"), settings.getUserToken());
            RequestBody fileNamePart = RequestBody.create(MediaType.parse("text/plain"), name + postfix);

            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part fileReq = MultipartBody.Part.createFormData("file",
                    name + postfix, fileBody);
            Response<FileRespBody> response = ApiManager
                    .getInstance().getPowerImageServer().uploadFileSync(token, tokenKey,
                            fileNamePart, fileReq)
                    .execute();
            FileRespBody fileRespBody = response.body();
            if (fileRespBody == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法上传照片");
                return null;
            }
            String url = fileRespBody.getUri();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        // Reached on an empty upload uri or an IOException from the upload. Both count as broken
        // with the same message.
        stackItem.setBroken(true);
        stackItem.setMsg("网路异常，无法上传照片");
        return null;
    }

    /**
     * Shared rule for the single-record checks. Null means nothing to save (false), and id 0 means
     * not yet stored (true). Otherwise the result is true when the record does not equal its
     * stored row, including when selectById finds no row.
     */
    public boolean checkUpdate(PowerPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPoint temp = powerPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerChanger point) {
        Log.d("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerChanger temp = powerChangerDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerChanger: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerDistributor point) {
        Log.d("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerDistributor temp = powerDistributorDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerDistributor: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerRingDistributor point) {
        Log.d("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerRingDistributor temp = powerRingDistributorDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerRingDistributor: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerBreakPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBreakPoint temp = powerBreakPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerBracket point) {
        Log.d("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBracket temp = powerBracketDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBracket: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerHighCustomerPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerHighCustomerPoint temp = powerHighCustomerPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerHighCustomerStation point) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerHighCustomerStation temp = powerHighCustomerStationDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerStation: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    public boolean checkUpdate(PowerSwitcher point) {
        Log.d("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerSwitcher temp = powerSwitcherDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerSwitcher: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
    /**
     * causes must be non-null once the box has an id and equals its stored row. Items are matched
     * by grid cell, not by list order, and a changed count is always an update.
     */
    public boolean checkUpdate(PowerBox point, List<PowerBoxItem> causes) {
        Log.d("wgg", "checkUpdate()---> PowerBox: "
                + JsonPrinter.printf(point)
                + "    "
                + "List<PowerBoxItem> :"
                + JsonPrinter.printf(causes));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBox temp = powerBoxDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBox: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerBoxItem> causesTemp = powerBoxItemDao().selectByBoxId(point.getId());
        if (causes.size() != causesTemp.size()) {
            return true;
        }
        Map<String, PowerBoxItem> causesTempMap = new HashMap<>();
        for (PowerBoxItem item : causesTemp) {
            // The dash keeps cells apart: row 1 col 23 gives "1-23" and row 12 col 3 gives "12-3",
            // which would both be "123" without it. If two stored items share a cell, the later
            // one takes the map slot.
            causesTempMap.put(item.getRowIndex() + "-" + item.getColIndex(), item);
        }

        for (PowerBoxItem item : causes) {
            PowerBoxItem itemTemp = causesTempMap.get(item.getRowIndex() + "-" + item.getColIndex());
            if (itemTemp == null) {
                return true;
            }
            if (!item.equals(itemTemp)) {
                return true;
            }
        }

        return false;
    }

    public boolean checkUpdate(PowerPhyPole point) {
        Log.d("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPhyPole temp = powerPhyPoleDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPhyPole: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }


    /**
     * pictures must be non-null once the pole has an id and equals its stored row. The order of
     * pictures does not matter.
     */
    public boolean checkUpdate(PowerPole point, List<PowerPicture> pictures) {
        Log.d("wgg", "checkUpdate()---> PowerPole: "
                + JsonPrinter.printf(point)
                + "    "
                + "List<PowerPicture> :"
                + JsonPrinter.printf(pictures));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPole temp = powerPoleDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPole: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerPicture> picturesTemp = powerPictureDao().selectByPoleId(point.getId());

        if (pictures.size() != picturesTemp.size()) {
            return true;
        }

        // an update is needed as soon as one picture has no equal stored picture
        boolean noNeedUpdate = true;
        // Matching is not one-to-one. With equal sizes, incoming [A, A] against stored [A, B]
        // finds an equal for each picture and reports no update.
        for (PowerPicture picture1 : pictures) {
            noNeedUpdate = true;
            for (PowerPicture picture2 : picturesTemp) {
                if (picture1.equals(picture2)) {
                    noNeedUpdate = false;
                }
            }
            if (noNeedUpdate) {
                return true;
            }
        }
        return false;
    }


    public boolean checkUpdate(PowerNetwork network) {
        Log.d("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(network));
        if (network == null) {
            return false;
        }
        if (network.getId() == 0) {
            return true;
        }
        PowerNetwork temp = powerNetworkDao().selectById(network.getId());
        boolean b = network.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerNetwork: "
                    + JsonPrinter.printf(network)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * causes must be non-null once the transformer has an id and equals its stored row. Items are
     * matched by their own id, so list order does not matter.
     */
    public boolean checkUpdate(PowerTrans trans, List<PowerCheckItem> causes) {
        Log.d("wgg", "checkUpdate()---> PowerTrans: "
                + JsonPrinter.printf(trans)
                + "    "
                + "List<PowerCheckItem> :"
                + JsonPrinter.printf(causes));
        if (trans == null) {
            return false;
        }
        if (trans.getId() == 0) {
            return true;
        }
        PowerTrans temp = powerTransDao().selectById(trans.getId());
        boolean b = trans.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerTrans: "
                    + JsonPrinter.printf(trans)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerCheckItem> causesTemp = powerCheckDao().selectByTransId(trans.getId());
        if (causes.size() != causesTemp.size()) {
            return true;
        }
        Map<String, PowerCheckItem> causesTempMap = new HashMap<>();
        for (PowerCheckItem item : causesTemp) {
            // Items with id 0 all share key "0", so only the last stored one of them is kept for
            // matching.
            causesTempMap.put(item.getId() + "", item);
        }

        for (PowerCheckItem item : causes) {
            PowerCheckItem itemTemp = causesTempMap.get(item.getId() + "");
            if (itemTemp == null) {
                return true;
            }
            if (!item.equals(itemTemp)) {
                return true;
            }
        }

        return false;
    }

    public boolean checkUpdate(PowerFlaw flaw) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(flaw));
        if (flaw == null) {
            return false;
        }
        if (flaw.getId() == 0) {
            return true;
        }
        PowerFlaw temp = powerFlawDao().selectById(flaw.getId());
        boolean b = flaw.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: "
                    + JsonPrinter.printf(flaw)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }
}
