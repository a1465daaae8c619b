/*
 * Collects per-day usage statistics into a local analytics database and uploads them to a server.
 * statisticsDataCount recounts the records in the point, line, area, power, railway,
 * communication, municipal and gas stores, stores those totals on the DataCount row tied to
 * today's Main row, and clears that Main's upload flag. upload runs that refresh on the io
 * scheduler. It then posts each Main row returned by getNeedUploadData, together with its counts,
 * start-page tallies and import/export tallies, and marks a row uploaded once the server answers
 * code 200. The isSuccess field carries the outcome from the upload body to the completion action
 * that reports it.
 */
package com.zaldalio.gpstoolbox.newest.Analyze;

import android.content.Context;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.RequestSaveAnalyzeData;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.DataCount;
import com.lib.comm.db.DataProcessing;
import com.lib.comm.db.Main;
import com.lib.comm.db.StartPage;
import com.lib.commui.nova.util.Utils;
import com.lib.communication.model.ModuleDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.railway.RailwayPowerDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnalyzeManager {
    private static AnalyzeManager mInstance;
    private static Object lock = new Object();

    /**
     * Outcome of the latest upload call: upload sets it to true before subscribing, the body sets
     * it false on a failed refresh or a rejected post, and the completion action reads it to
     * choose between onSuccess and onFailed.
     */
    boolean isSuccess = false;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each creating an instance.
     */
    public static AnalyzeManager getInstance() {
        if (null == mInstance) {
            synchronized (lock) {
                if (null == mInstance) {
                    mInstance = new AnalyzeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Recomputes today's totals and writes them to the DataCount row linked to the current Main;
     * returns true only if every read and write finished without throwing.
     */
    public boolean statisticsDataCount() {
        boolean isSuccess;

        try {
            // If getCurrentDateMain yields null, main.getId() throws a NullPointerException, and
            // the catch below turns that into a false result.
            Main main = AnalyzeDatabase.getInstance().getCurrentDateMain();
            DataCount dataCount = AnalyzeDatabase.getInstance().dataCountDao().selectByMid(main.getId());
            // The first call for a day finds no DataCount for this Main, so an empty one is
            // inserted and given the id that insert returns; the update further down then targets
            // that row.
            if (dataCount == null) {
                dataCount = new DataCount();
                dataCount.setMid(main.getId());
                dataCount.setId(AnalyzeDatabase.getInstance().dataCountDao().insert(dataCount));
            }

            dataCount.setSite(PointDatabase.getInstance(Utils.getApp()).pointDao().count());
            // Line records are counted separately by type code: 0 feeds line, 1 feeds measureLine
            // and 2 feeds highway.
            dataCount.setLine(LineDatabase.getInstance(Utils.getApp()).lineDao().countByType(0));
            dataCount.setMeasureLine(LineDatabase.getInstance(Utils.getApp()).lineDao().countByType(1));
            dataCount.setHighway(LineDatabase.getInstance(Utils.getApp()).lineDao().countByType(2));
            dataCount.setArea(AreaDatabase.getInstance(Utils.getApp()).areaDao().count());
            dataCount.setElectric(PowerDataSource.getInstance(Utils.getApp()).powerPointDao().count());
            dataCount.setRailway(RailwayPowerDataSource.getInstance(Utils.getApp()).powerPointDao().count());
            dataCount.setCommunication(ModuleDataSource.getInstance(Utils.getApp()).commPointDao().count());
            // Municipal totals come from countByLocal rather than count, unlike the other point
            // stores.
            dataCount.setMunicipal(MunicipalDatabase.getInstance().pointDao().countByLocal());
            dataCount.setGas(com.lib.gas.model.ModuleDataSource.getInstance(Utils.getApp()).commPointDao().count());
            AnalyzeDatabase.getInstance().dataCountDao().update(dataCount);
            // Stamping updateTime and clearing the upload flag undoes any earlier successful
            // upload of today, which upload marks by setting that flag to true.
            main.setUpdateTime(System.currentTimeMillis());
            main.setUpload(false);
            AnalyzeDatabase.getInstance().mainDao().update(main);
            isSuccess = true;
        } catch (Exception e) {
            Log.e("xxx", String.valueOf(e.getMessage()));
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Work runs on the io scheduler, and the callback is invoked on that thread, not the main
     * thread. If the body throws, the error consumer reports failure to the callback.
     */
    public void upload(Callback callback) {
        // Reset before subscribing so that a failure left over from an earlier call does not
        // decide this call's completion result.
        isSuccess = true;
        // just emits a single Context, so doOnNext runs the body once on an io thread; the body
        // never reads the Context it receives.
        Observable.just(Utils.getContext()).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                // Nothing is posted unless today's counts were refreshed first; a failed refresh
                // skips the upload and leads to onFailed.
                if (statisticsDataCount()) {
                    List<Main> mainList = AnalyzeDatabase.getInstance().getNeedUploadData();

                    // The user id, token, device uuid and device code are read once and reused for
                    // every day that is posted.
                    int userId = UserManager.getInstance(Utils.getApp()).getUserId();
                    String token = UserManager.getInstance(Utils.getApp()).getUserToken();
                    String uuid = AppPreferences.getDeviceUuid();
                    String devicecode = AuthUtils.getIMEI(Utils.getApp());
                    // A null or empty list leaves isSuccess true, so the completion action reports
                    // success even though nothing was posted.
                    if (mainList != null && mainList.size() > 0) {
                        for (Main main : mainList) {
                            DataCount dataCount = AnalyzeDatabase.getInstance().dataCountDao().selectByMid(main.getId());
                            StartPage startPage = AnalyzeDatabase.getInstance().startPageDao().selectByMid(main.getId());
                            DataProcessing processing = AnalyzeDatabase.getInstance().processingDao().selectByMid(main.getId());

                            RequestSaveAnalyzeData data = new RequestSaveAnalyzeData();
                            data.setDate(main.getDate());
                            data.setUser_id(userId);
                            data.setToken(token);
                            data.setUuid(uuid);
                            data.setDevice_code(devicecode);
                            // Each of the three child records is looked up by the Main id and may
                            // be missing; a missing one is sent as an empty entity rather than
                            // left out of the request.
                            if (dataCount != null) {
                                RequestSaveAnalyzeData.DataCountEntity dataCountEntity = new RequestSaveAnalyzeData.DataCountEntity();
                                dataCountEntity.setArea(dataCount.getArea());
                                dataCountEntity.setElectric(dataCount.getElectric());
                                dataCountEntity.setLine(dataCount.getLine());
                                dataCountEntity.setMeasure_line(dataCount.getMeasureLine());
                                dataCountEntity.setRailway(dataCount.getRailway());
                                dataCountEntity.setSite(dataCount.getSite());
                                dataCountEntity.setMunicipal(dataCount.getMunicipal());
                                dataCountEntity.setCommunication(dataCount.getCommunication());
                                dataCountEntity.setHighway(dataCount.getHighway());
                                dataCountEntity.setGas(dataCount.getGas());
                                data.setData_count(dataCountEntity);
                            } else {
                                data.setData_count(new RequestSaveAnalyzeData.DataCountEntity());
                            }
                            if (startPage != null) {
                                RequestSaveAnalyzeData.StartPageEntity startPageEntity = new RequestSaveAnalyzeData.StartPageEntity();

                                startPageEntity.setArea(startPage.getArea());
                                startPageEntity.setBank(startPage.getBank());
                                startPageEntity.setCompass(startPage.getCompass());
                                startPageEntity.setComplex_map(startPage.getComplexMap());
                                startPageEntity.setElectric(startPage.getElectric());
                                startPageEntity.setForestry(startPage.getForestry());
                                startPageEntity.setGps_camera(startPage.getGpsCamera());
                                startPageEntity.setInvite(startPage.getInvite());
                                startPageEntity.setLine(startPage.getLine());
                                startPageEntity.setMeasure_line(startPage.getMeasureLine());
                                startPageEntity.setOffline_map(startPage.getOfflineMap());
                                startPageEntity.setRadiation(startPage.getRadiation());
                                startPageEntity.setRailway(startPage.getRailway());
                                startPageEntity.setSite(startPage.getSite());
                                startPageEntity.setSite_map(startPage.getSiteMap());
                                startPageEntity.setSpeed(startPage.getSpeed());
                                startPageEntity.setSvip(startPage.getSvip());
                                startPageEntity.setTeam_vip(startPage.getTeamVip());
                                startPageEntity.setVip(startPage.getVip());
                                startPageEntity.setApp_start(startPage.getAppStart());
                                startPageEntity.setCommunication(startPage.getCommunication());
                                startPageEntity.setDeliver(startPage.getDeliver());
                                startPageEntity.setMunicipal(startPage.getMunicipal());
                                startPageEntity.setHighway(startPage.getHighway());
                                startPageEntity.setCooperate(startPage.getCooperate());
                                startPageEntity.setGas(startPage.getGas());
                                startPageEntity.setPower_explain(startPage.getPowerExplain());
                                startPageEntity.setPower_share(startPage.getPowerShare());
                                data.setStart_page(startPageEntity);
                            } else {
                                data.setStart_page(new RequestSaveAnalyzeData.StartPageEntity());
                            }
                            if (processing != null) {
                                RequestSaveAnalyzeData.DataProcessing dataProcessing = new RequestSaveAnalyzeData.DataProcessing();
                                dataProcessing.setCommunication_export(processing.getCommunicationExport());
                                dataProcessing.setCommunication_import(processing.getCommunicationImport());
                                dataProcessing.setElectric_export(processing.getElectricExport());
                                dataProcessing.setElectric_import(processing.getElectricImport());
                                dataProcessing.setHighway_export(processing.getHighwayExport());
                                dataProcessing.setHighway_import(processing.getHighwayImport());
                                dataProcessing.setLocal_export(processing.getLocalExport());
                                dataProcessing.setLocal_import(processing.getLocalImport());
                                dataProcessing.setRailway_export(processing.getRailwayExport());
                                dataProcessing.setRailway_import(processing.getRailwayImport());
                                dataProcessing.setGas_export(processing.getGasExport());
                                dataProcessing.setGas_import(processing.getGasImport());
                                data.setData_processing(dataProcessing);
                            } else {
                                data.setData_processing(new RequestSaveAnalyzeData.DataProcessing());
                            }
                            // execute() sends the request synchronously on this io thread. A
                            // network exception propagates out of accept and reaches the error
                            // consumer, which reports 400, and the completion action does not run.
                            BaseRespBody<Object> result = HttpServiceManager.getInstance()
                                    .getGpsToolServer()
                                    .saveAnalyzeData(data)
                                    .execute()
                                    .body();
                            // A day counts as accepted only when the body is non-null and its code
                            // is 200; that Main is then saved with upload set to true.
                            if (result != null && result.getCode() == 200) {
                                main.setUpload(true);
                                AnalyzeDatabase.getInstance().mainDao().update(main);
                            } else {
                                // The first rejected day ends the loop, so days after it in
                                // mainList are not posted in this call; accept still returns
                                // normally, and the completion action reports failure.
                                isSuccess = false;
                                return;
                            }
                        }
                    }
                } else {
                    isSuccess = false;
                }

            }
        }).subscribe(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any exception thrown in the body ends the stream here; onFailed gets code 400
                // and null data, the same as a logical failure.
                if (callback != null) {
                    callback.onFailed(400, null);
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Runs only after the body returns without throwing; isSuccess then decides
                // between onSuccess and onFailed(400, null).
                if (callback != null) {
                    if (isSuccess) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed(400, null);
                    }
                }
            }
        });


    }
}
