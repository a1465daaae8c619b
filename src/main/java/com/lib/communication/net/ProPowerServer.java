/*
 * Declares the app's HTTP API as a Retrofit service interface, with every method mapped to one
 * POST endpoint under service_api/app/communication. Callers build the RequestBody themselves, so
 * the payload format is set entirely by the calling code. The calls fall into four groups:
 * checking whether a file exists and uploading it, batch deletion by device ids or line ids, save
 * calls that return the stored record, and fetch calls that return a list selected by time or by a
 * list of line numbers. A returned Call sends nothing until execute() or enqueue() runs, and each
 * Call runs once; a retry needs clone().
 */
package com.lib.communication.net;

import com.lib.communication.net.body.CommCustomerBody;
import com.lib.communication.net.body.DeviceBaseStationBody;
import com.lib.communication.net.body.DeviceBreakPointBody;
import com.lib.communication.net.body.DeviceCoverBody;
import com.lib.communication.net.body.DeviceEngineRoomBody;
import com.lib.communication.net.body.DeviceFiberBoxBody;
import com.lib.communication.net.body.DeviceIronTowerBody;
import com.lib.communication.net.body.DeviceOpticalBoxBody;
import com.lib.communication.net.body.DeviceOpticalConnectorBoxBody;
import com.lib.communication.net.body.DeviceOtherBody;
import com.lib.communication.net.body.DeviceStakeBody;
import com.lib.communication.net.body.DeviceWarnSignBody;
import com.lib.communication.net.body.LineBody;
import com.lib.communication.net.resp.BaseResp;
import com.lib.communication.net.resp.FileRespBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Instances come from Retrofit.create. The paths have no leading slash, so Retrofit resolves them
 * against the base URL and its path, and that base URL must end in a slash. Each save call has a
 * matching fetch call with the same body class, because the BaseResp type argument decides what
 * the converter builds; saveStake and getStakeByTimeSync, for example, both use DeviceStakeBody.
 * uploadFileSync sends three text parts named user_id, token and filename, plus a
 * MultipartBody.Part that carries its own name. The Void calls (both deletes, saveImage and
 * saveDesc) return only the BaseResp wrapper.
 */
public interface ProPowerServer {

    /**
     * 检查文件是否存在
     */
    @POST("service_api/app/communication/check/file")
    Call<FileRespBody> checkFileSync(@Body RequestBody body);

    /**
     * 上传文件
     * form 字段：user_id、token、filename 以及文件内容
     */
    @Multipart()
    @POST("service_api/app/communication/upload/file")
    Call<FileRespBody> uploadFileSync(@Part("user_id") RequestBody user_id,
                                      @Part("token") RequestBody token,
                                      @Part("filename") RequestBody filename,
                                      @Part MultipartBody.Part content);

    /**
     * 根据类型和唯一值列表批量删除设备
     */
    @POST("service_api/app/communication/batch/del/by/type/and/id/list")
    Call<BaseResp<Void>> deleteDevice(@Body RequestBody body);

    /**
     * 根据类型和线路编号列表批量删除
     */
    @POST("service_api/app/communication/batch/del/by/type/and/line/id/list")
    Call<BaseResp<Void>> deleteLine(@Body RequestBody body);

    /**
     * 上传线路
     */
    @POST("service_api/app/communication/save/line")
    Call<BaseResp<LineBody>> saveLineSync(@Body RequestBody body);

    /**
     * 上传光交接箱
     */
    @POST("service_api/app/communication/optical_cable_splice_box/save")
    Call<BaseResp<DeviceOpticalConnectorBoxBody>> saveOpticalConnectorBox(@Body RequestBody body);

    /**
     * 上传基站
     */
    @POST("service_api/app/communication/base_station/save")
    Call<BaseResp<DeviceBaseStationBody>> saveBaseStation(@Body RequestBody body);

    /**
     * 上传机房
     */
    @POST("service_api/app/communication/engine_room/save")
    Call<BaseResp<DeviceEngineRoomBody>> saveEngineRoom(@Body RequestBody body);

    /**
     * 上传铁塔
     */
    @POST("service_api/app/communication/pole/save")
    Call<BaseResp<DeviceIronTowerBody>> saveIronTower(@Body RequestBody body);

    /**
     * 上传断点
     */
    @POST("service_api/app/communication/break_point/save")
    Call<BaseResp<DeviceBreakPointBody>> saveBreakPoint(@Body RequestBody body);

    /**
     * 上传标志桩
     */
    @POST("service_api/app/communication/stake/save")
    Call<BaseResp<DeviceStakeBody>> saveStake(@Body RequestBody body);

    /**
     * 上传警示牌
     */
    @POST("service_api/app/communication/warn_sign/save")
    Call<BaseResp<DeviceWarnSignBody>> saveWarnSign(@Body RequestBody body);

    /**
     * 上传其他
     */
    @POST("service_api/app/communication/other/save")
    Call<BaseResp<DeviceOtherBody>> saveOther(@Body RequestBody body);

    /**
     * 上传盖板
     */
    @POST("service_api/app/communication/cover/save")
    Call<BaseResp<DeviceCoverBody>> saveCover(@Body RequestBody body);

    /**
     * 上传光交箱
     */
    @POST("service_api/app/communication/light_delivery_box/save")
    Call<BaseResp<DeviceOpticalBoxBody>> saveOpticalBox(@Body RequestBody body);

    /**
     * 上传设备图片
     */
    @POST("service_api/app/communication/save/image/to/device")
    Call<BaseResp<Void>> saveImage(@Body RequestBody body);

    /**
     * 上传描述文字
     */
    @POST("service_api/app/communication/save/desc")
    Call<BaseResp<Void>> saveDesc(@Body RequestBody body);

    /**
     * 上传分光箱
     */
    @POST("service_api/app/communication/fiber_distribution_box/save")
    Call<BaseResp<DeviceFiberBoxBody>> saveFiberBox(@Body RequestBody body);


    /**
     * 上传用户
     */
    @POST("service_api/app/communication/customer/save")
    Call<BaseResp<CommCustomerBody>> saveCustomer(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取线路
     */
    @POST("service_api/app/communication/line/by/time/or/lineid/list")
    Call<BaseResp<List<LineBody>>> getLineByTimeSync(@Body RequestBody body);


    /**
     * 根据时间或线路编号列表读取光交接箱
     */
    @POST("service_api/app/communication/optical_cable_splice_box/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceOpticalConnectorBoxBody>>> getOpticalConnectorBoxByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取基站
     */
    @POST("service_api/app/communication/base_station/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceBaseStationBody>>> getBaseStationByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取机房
     */
    @POST("service_api/app/communication/engine_room/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceEngineRoomBody>>> getEngineRoomByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取铁塔
     */
    @POST("service_api/app/communication/pole/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceIronTowerBody>>> getIronTowerByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取断点
     */
    @POST("service_api/app/communication/break_point/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceBreakPointBody>>> getBreakPointByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取标志桩
     */
    @POST("service_api/app/communication/stake/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceStakeBody>>> getStakeByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取警示牌
     */
    @POST("service_api/app/communication/warn_sign/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceWarnSignBody>>> getWarnSignByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取其他
     */
    @POST("service_api/app/communication/other/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceOtherBody>>> getOtherByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取盖板
     */
    @POST("service_api/app/communication/cover/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceCoverBody>>> getCoverByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取光交箱
     */
    @POST("service_api/app/communication/light_delivery_box/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceOpticalBoxBody>>> getOpticalBoxByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取分光箱
     */
    @POST("service_api/app/communication/fiber_distribution_box/by/time/or/lineid/list")
    Call<BaseResp<List<DeviceFiberBoxBody>>> getFiberBoxByTimeSync(@Body RequestBody body);

    /**
     * 根据时间或线路编号列表读取用户
     */
    @POST("service_api/app/communication/customer/by/time/or/lineid/list")
    Call<BaseResp<List<CommCustomerBody>>> getCustomerByTimeSync(@Body RequestBody body);

}
