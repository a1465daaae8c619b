/*
 * Declares the Retrofit HTTP endpoints that ApiManager turns into a live client. The list calls
 * fetch records of twelve entity types, and the save calls post one record and get back a BaseResp
 * wrapping the saved entity. The rest cover a multipart file upload, a batch delete, a file check,
 * and saving a description or image. Each method returns a Call that the caller runs with
 * execute() or enqueue().
 */
package com.lib.gas.net;

import com.lib.gas.net.body.CommCustomerBody;
import com.lib.gas.net.body.DeviceBaseStationBody;
import com.lib.gas.net.body.DeviceCoverBody;
import com.lib.gas.net.body.DeviceEngineRoomBody;
import com.lib.gas.net.body.DeviceFiberBoxBody;
import com.lib.gas.net.body.DeviceIronTowerBody;
import com.lib.gas.net.body.DeviceOpticalBoxBody;
import com.lib.gas.net.body.DeviceOpticalConnectorBoxBody;
import com.lib.gas.net.body.DeviceOtherBody;
import com.lib.gas.net.body.DeviceStakeBody;
import com.lib.gas.net.body.DeviceWarnSignBody;
import com.lib.gas.net.body.LineBody;
import com.lib.gas.net.resp.BaseResp;
import com.lib.gas.net.resp.FileRespBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The paths have no leading slash, so Retrofit resolves them under the base URL's path.
 * RequestBody arguments are sent unchanged, which leaves the content type to the caller, while
 * JSON responses are converted by Gson.
 */
public interface ProPowerServer {

  /**
   * 通讯_获取_同步
   */
  @POST("service_api/app/communication/line/by/time/or/lineid/list")
  Call<BaseResp<List<LineBody>>> getLineByTimeSync(@Body RequestBody body);
  /**
   * The list endpoints from here on follow the pattern <type>/by/time/or/lineid/list and differ
   * only in element type. The "pole" path returns DeviceIronTowerBody.
   */
  @POST("service_api/app/communication/pole/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceIronTowerBody>>> getIronTowerByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/cover/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceCoverBody>>> getCoverByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/warn_sign/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceWarnSignBody>>> getWarnSignByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/stake/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceStakeBody>>> getStakeByTimeSync(@Body RequestBody body);
  /**
   * The path segment and the body class differ in name: light_delivery_box yields
   * DeviceOpticalBoxBody.
   */
  @POST("service_api/app/communication/light_delivery_box/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceOpticalBoxBody>>> getOpticalBoxByTimeSync(@Body RequestBody body);
  /**
   * optical_cable_splice_box yields DeviceOpticalConnectorBoxBody.
   */
  @POST("service_api/app/communication/optical_cable_splice_box/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceOpticalConnectorBoxBody>>> getOpticalConnectorBoxByTimeSync(@Body RequestBody body);
  /**
   * fiber_distribution_box yields DeviceFiberBoxBody.
   */
  @POST("service_api/app/communication/fiber_distribution_box/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceFiberBoxBody>>> getFiberBoxByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/engine_room/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceEngineRoomBody>>> getEngineRoomByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/other/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceOtherBody>>> getOtherByTimeSync(@Body RequestBody body);
  @POST("service_api/app/communication/customer/by/time/or/lineid/list")
  Call<BaseResp<List<CommCustomerBody>>> getCustomerByTimeSync(@Body RequestBody body);
  /**
   * The last list endpoint. Each one wraps a List in BaseResp, which can be empty when nothing
   * matches.
   */
  @POST("service_api/app/communication/base_station/by/time/or/lineid/list")
  Call<BaseResp<List<DeviceBaseStationBody>>> getBaseStationByTimeSync(@Body RequestBody body);

  /***** 实例对象 *****/

  @POST("service_api/app/communication/save/line")
  Call<BaseResp<LineBody>> saveLineSync(@Body RequestBody body);

  /**
   * The device saves use <type>/save, unlike the line save above, which uses save/line. Each
   * returns BaseResp wrapping one entity of the posted type.
   */
  @POST("service_api/app/communication/pole/save")
  Call<BaseResp<DeviceIronTowerBody>> saveIronTower(@Body RequestBody body);

  @POST("service_api/app/communication/cover/save")
  Call<BaseResp<DeviceCoverBody>> saveCover(@Body RequestBody body);

  @POST("service_api/app/communication/warn_sign/save")
  Call<BaseResp<DeviceWarnSignBody>> saveWarnSign(@Body RequestBody body);

  @POST("service_api/app/communication/stake/save")
  Call<BaseResp<DeviceStakeBody>> saveStake(@Body RequestBody body);

  /**
   * The same path-to-class pairing as the list calls holds here: light_delivery_box maps to
   * DeviceOpticalBoxBody.
   */
  @POST("service_api/app/communication/light_delivery_box/save")
  Call<BaseResp<DeviceOpticalBoxBody>> saveOpticalBox(@Body RequestBody body);

  @POST("service_api/app/communication/optical_cable_splice_box/save")
  Call<BaseResp<DeviceOpticalConnectorBoxBody>> saveOpticalConnectorBox(@Body RequestBody body);

  @POST("service_api/app/communication/fiber_distribution_box/save")
  Call<BaseResp<DeviceFiberBoxBody>> saveFiberBox(@Body RequestBody body);

  @POST("service_api/app/communication/engine_room/save")
  Call<BaseResp<DeviceEngineRoomBody>> saveEngineRoom(@Body RequestBody body);

  @POST("service_api/app/communication/other/save")
  Call<BaseResp<DeviceOtherBody>> saveOther(@Body RequestBody body);

  /**
   * Customers are saved under the same communication prefix as devices.
   */
  @POST("service_api/app/communication/customer/save")
  Call<BaseResp<CommCustomerBody>> saveCustomer(@Body RequestBody body);

  /**
   * The last save endpoint. Like the others, it expects a body already serialized by the caller.
   */
  @POST("service_api/app/communication/base_station/save")
  Call<BaseResp<DeviceBaseStationBody>> saveBaseStation(@Body RequestBody body);

  /***** 文件上传 *****/

  @Multipart
  @POST("service_api/app/communication/upload/file")
  Call<FileRespBody> uploadFileSync(@Part("user_id") RequestBody userId,
                                    @Part("token") RequestBody token,
                                    @Part("filename") RequestBody filename,
                                    @Part MultipartBody.Part multipartBody);

  /***** 其它 *****/

  @POST("service_api/app/communication/batch/del/by/type/and/id/list")
  Call<BaseResp<Void>> deleteDevice(@Body RequestBody body);

  /**
   * Like the upload call, this returns FileRespBody directly rather than wrapped in BaseResp.
   */
  @POST("service_api/app/communication/check/file")
  Call<FileRespBody> checkFileSync(@Body RequestBody body);

  /**
   * Typed with Void, so no payload type is declared for this response, and the same holds for the
   * image call below.
   */
  @POST("service_api/app/communication/save/desc")
  Call<BaseResp<Void>> saveDesc(@Body RequestBody body);

  /**
   * Links an image to a device, with the request's exact form left to the caller's RequestBody.
   */
  @POST("service_api/app/communication/save/image/to/device")
  Call<BaseResp<Void>> saveImage(@Body RequestBody body);

}
