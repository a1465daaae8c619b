/*
 * Declares the HTTP endpoints of the service as a Retrofit interface: a Retrofit instance turns
 * each annotated method into a Call that, once executed or enqueued, sends one request and
 * converts the reply into the declared response type. The paths are relative, so they resolve
 * against the base URL the Retrofit instance is built with. The endpoints cover login, per-device
 * saves, full-list GET queries, POST 'time' queries, count queries, multipart uploads, and log,
 * image, delete and search calls. Each of the eight GET queries has a POST 'time' variant that
 * returns the same response type. Most calls take a RequestBody built by the caller, and many also
 * take the Authorization token as a separate argument.
 */
package com.lib.highvoltage.net;

import com.lib.highvoltage.net.body.VerifyLogBody;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.FileRespBody;
import com.lib.highvoltage.net.resp.GetBoxResp;
import com.lib.highvoltage.net.resp.GetBracketResp;
import com.lib.highvoltage.net.resp.GetBreakPointResp;
import com.lib.highvoltage.net.resp.GetChangerResp;
import com.lib.highvoltage.net.resp.GetCustomerResp;
import com.lib.highvoltage.net.resp.GetDistributorResp;
import com.lib.highvoltage.net.resp.GetHighCustomerPointResp;
import com.lib.highvoltage.net.resp.GetHighCustomerStationResp;
import com.lib.highvoltage.net.resp.GetNewsDataCountResp;
import com.lib.highvoltage.net.resp.GetPoleResp;
import com.lib.highvoltage.net.resp.GetRingDistributorResp;
import com.lib.highvoltage.net.resp.GetSwitcherResp;
import com.lib.highvoltage.net.resp.LineResp;
import com.lib.highvoltage.net.resp.LoginRespBody;
import com.lib.highvoltage.net.resp.SaveBoxResp;
import com.lib.highvoltage.net.resp.SaveBracketResp;
import com.lib.highvoltage.net.resp.SaveBreakPointResp;
import com.lib.highvoltage.net.resp.SaveChangerResp;
import com.lib.highvoltage.net.resp.SaveDistributorResp;
import com.lib.highvoltage.net.resp.SaveHighCustomerPointResp;
import com.lib.highvoltage.net.resp.SaveHighCustomerStationResp;
import com.lib.highvoltage.net.resp.SaveLineResp;
import com.lib.highvoltage.net.resp.SaveLowUserResp;
import com.lib.highvoltage.net.resp.SavePoleResp;
import com.lib.highvoltage.net.resp.SaveRingDistributorResp;
import com.lib.highvoltage.net.resp.SaveSwitcherResp;
import com.lib.highvoltage.net.resp.SearchResp;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProPowerServer {
    /**
     * Only this call declares its Content-Type statically. The other POST methods send whatever
     * media type their RequestBody was created with, so the login body should be built as JSON
     * text to match this header. No token is passed here.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("service_api/user/login")
    Call<LoginRespBody> loginSync(@Body RequestBody body);

    /**
     * The token string is sent exactly as passed as the Authorization header value. Retrofit adds
     * no prefix, so any scheme word must already be part of the string.
     */
    @POST("service_api/app/save/pole")
    Call<SavePoleResp> savePoleSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * GET queries carry no body, so the token header is their only input.
     */
    @GET("service_api/app/get/pole")
    Call<GetPoleResp> getPoleSync(@Header("Authorization") String token);

    /**
     * This returns the same GetPoleResp as getPoleSync, so one parsing path handles both the full
     * list and the 'time' query.
     */
    @POST("service_api/app/get/time/pole")
    Call<GetPoleResp> getPoleByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Unlike savePoleSync, this save sends no Authorization header. Only the caller-built body
     * reaches the server.
     */
    @POST("service_api/app/save/line")
    Call<SaveLineResp> saveLineSync(@Body RequestBody body);

    @GET("service_api/app/get/line")
    Call<LineResp> getLineSync(@Header("Authorization") String token);

    @POST("service_api/app/get/time/line")
    Call<LineResp> getLineByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Returns the same GetNewsDataCountResp as getCustomerCountByTimeSync, so line counts and
     * customer counts parse the same way.
     */
    @POST("service_api/app/get/time/line/count")
    Call<GetNewsDataCountResp> getLineCountByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/low/user")
    Call<SaveLowUserResp> saveLowUserSync(@Body RequestBody body);

    @POST("service_api/app/upload/file")
    @Multipart
    Call<FileRespBody> uploadFileSync(@Part("user_id") RequestBody uid,
                                      @Part("token") RequestBody token,
                                      @Part("filename") RequestBody filename,
                                      @Part MultipartBody.Part part);

    /**
     * Uses the same part layout as uploadFileSync and also returns FileRespBody, but posts to the
     * log-upload path.
     */
    @POST("service_api/app/upload/app/file/log")
    @Multipart
    Call<FileRespBody> uploadLogFileSync(@Part("user_id") RequestBody uid,
                                      @Part("token") RequestBody token,
                                      @Part("filename") RequestBody filename,
                                      @Part MultipartBody.Part part);

    @GET("service_api/app/get/wall/bracket")
    Call<GetBracketResp> getBracketSync(@Header("Authorization") String token);

    @GET("service_api/app/get/break/point")
    Call<GetBreakPointResp> getBreakPointSync(@Header("Authorization") String token);

    @GET("service_api/app/get/changer")
    Call<GetChangerResp> getChangerSync(@Header("Authorization") String token);

    @POST("service_api/app/get/time/wall/bracket")
    Call<GetBracketResp> getBracketByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/get/time/break/point")
    Call<GetBreakPointResp> getBreakPointByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/get/time/changer")
    Call<GetChangerResp> getChangerByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/get/time/distributor")
    Call<GetDistributorResp> getDistributorByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Saves without the Sync suffix still return a plain Call. Whether the request blocks depends
     * only on whether the caller executes or enqueues it, not on the method name.
     */
    @POST("service_api/app/save/wall/bracket")
    Call<SaveBracketResp> saveBracket(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/break/point")
    Call<SaveBreakPointResp> saveBreakPoint(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/changer")
    Call<SaveChangerResp> saveChanger(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/distributor")
    Call<SaveDistributorResp> saveDistributor(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/ring/distributor")
    Call<SaveRingDistributorResp> saveRingDistributor(@Body RequestBody body);

    @POST("service_api/app/save/switcher")
    Call<SaveSwitcherResp> saveSwitcher(@Body RequestBody body);

    /**
     * This query, getRingDistributorByTimeSync and getCustomerByTimeSync send no token header,
     * unlike the other 'time' queries.
     */
    @POST("service_api/app/get/time/switcher")
    Call<GetSwitcherResp> getSwitcherByTimeSync(@Body RequestBody body);

    @POST("service_api/app/get/time/ring/distributor")
    Call<GetRingDistributorResp> getRingDistributorByTimeSync(@Body RequestBody body);

    @GET("service_api/app/get/distributor")
    Call<GetDistributorResp> getDistributorSync(@Header("Authorization") String token);

    @POST("service_api/app/get/time/box")
    Call<GetBoxResp> getBoxByTimeSync(@Header("Authorization") String token,@Body RequestBody body);

    @POST("service_api/app/get/time/customer")
    Call<GetCustomerResp> getCustomerByTimeSync(@Body RequestBody body);

    @POST("service_api/app/get/time/customer/count")
    Call<GetNewsDataCountResp> getCustomerCountByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @GET("service_api/app/get/customer")
    Call<GetCustomerResp> getCustomerSync(@Header("Authorization") String token);

    @GET("service_api/app/get/box")
    Call<GetBoxResp> getBoxSync(@Header("Authorization") String token);

    @POST("service_api/app/get/time/high/customer")
    Call<GetHighCustomerPointResp> getHighCustomerPointByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/high/customer")
    Call<SaveHighCustomerPointResp> saveHighCustomerPoint(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/save/high/customer/station")
    Call<SaveHighCustomerStationResp> saveHighCustomerStation(@Header("Authorization") String token, @Body RequestBody body);

    @POST("service_api/app/get/time/high/customer/station")
    Call<GetHighCustomerStationResp> getHighCustomerStationByTimeSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Log calls use the generic BaseResp wrapper instead of a dedicated response class, so the
     * converter must build the list element type from this generic declaration.
     */
    @POST("service_api/app/get/log")
    Call<BaseResp<List<VerifyLogBody>>> getLog(@Body RequestBody body);

    /**
     * The payload is declared as Object, so its runtime shape is left to the converter. Callers
     * must inspect it before use.
     */
    @POST("service_api/app/get/log/detail")
    Call<BaseResp<Object>> getLogDetail(@Body RequestBody body);

    /**
     * With Void, the wrapper's data part is not read, and success can only be judged from the
     * wrapper itself.
     */
    @POST("service_api/app/del/log/data")
    Call<BaseResp<Void>> delLogData(@Body RequestBody body);

    /**
     * Reuses FileRespBody, the upload response type, but sends an ordinary body instead of
     * multipart parts.
     */
    @POST("service_api/app/check/file")
    Call<FileRespBody> checkFileSync(@Body RequestBody body);

    @POST("service_api/app/save/customize/image")
    Call<BaseResp<Void>> saveImage(@Body RequestBody body);

    /**
     * This batch delete and deleteLine post to different paths and both return BaseResp<Void>.
     * Their request bodies are not interchangeable unless the server treats the two paths alike.
     */
    @POST("service_api/app/power/batch/del/by/type/and/id/list")
    Call<BaseResp<Void>> deleteDevice(@Body RequestBody body);

    @POST("service_api/app/power/batch/del/by/type/and/line/id/list")
    Call<BaseResp<Void>> deleteLine(@Body RequestBody body);

    /**
     * The box save takes the token header, as savePoleSync does.
     */
    @POST("service_api/app/save/box")
    Call<SaveBoxResp> saveBoxSync(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Search sends no Authorization header. The whole query lives in the caller-built body.
     */
    @POST("service_api/app/search")
    Call<SearchResp> searchSync(@Body RequestBody body);
}
