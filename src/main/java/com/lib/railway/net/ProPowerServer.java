/*
 * Declares the Retrofit HTTP API for the app backend: a login call that takes no token, paired
 * save (POST JSON) and get (GET) calls for each asset kind, two multipart uploads, an md5 check
 * and a customer fetch. Each method only builds a Call, and nothing goes over the network until
 * the caller runs execute() or enqueue() on it. Every call except login takes the access token and
 * sends it unchanged as the Authorization header, so any scheme prefix must already be in the
 * string. The paths have no leading slash, so they resolve under the path of the Retrofit base
 * URL.
 */
package com.lib.railway.net;

import com.lib.railway.net.resp.FileRespBody;
import com.lib.railway.net.resp.GetBoxResp;
import com.lib.railway.net.resp.GetBracketResp;
import com.lib.railway.net.resp.GetBreakPointResp;
import com.lib.railway.net.resp.GetChangerResp;
import com.lib.railway.net.resp.GetCustomerResp;
import com.lib.railway.net.resp.GetDistributorResp;
import com.lib.railway.net.resp.GetPoleResp;
import com.lib.railway.net.resp.LineResp;
import com.lib.railway.net.resp.LoginRespBody;
import com.lib.railway.net.resp.SaveBoxResp;
import com.lib.railway.net.resp.SaveBracketResp;
import com.lib.railway.net.resp.SaveBreakPointResp;
import com.lib.railway.net.resp.SaveChangerResp;
import com.lib.railway.net.resp.SaveDistributorResp;
import com.lib.railway.net.resp.SavePoleResp;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ProPowerServer {

    /**
     * Content-Type is fixed here by annotation; the other JSON POSTs take it from the
     * RequestBody's own media type, such as the one ReqBody.buildHttpBody sets.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("service_api/user/login")
    Call<LoginRespBody> loginSync(@Body RequestBody requestBody);

    /**
     * The GET reads pass only the token and no query parameters, so each fetch returns whatever
     * the server gives for that token.
     */
    @GET("service_api/app/get/line")
    Call<LineResp> getLineSync(@Header("Authorization") String accessToken);

    @POST("service_api/app/save/pole")
    Call<SavePoleResp> savePoleSync(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/pole")
    Call<GetPoleResp> getPoleSync(@Header("Authorization") String accessToken);

    /**
     * Unlike savePoleSync and saveBoxSync, this and the bracket, changer and distributor saves
     * lack the Sync suffix, yet they also just return a Call for the caller to run.
     */
    @POST("service_api/app/save/break/point")
    Call<SaveBreakPointResp> saveBreakPoint(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/break/point")
    Call<GetBreakPointResp> getBreakPointSync(@Header("Authorization") String accessToken);

    @POST("service_api/app/save/wall/bracket")
    Call<SaveBracketResp> saveBracket(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/wall/bracket")
    Call<GetBracketResp> getBracketSync(@Header("Authorization") String accessToken);

    @POST("service_api/app/save/changer")
    Call<SaveChangerResp> saveChanger(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/changer")
    Call<GetChangerResp> getChangerSync(@Header("Authorization") String accessToken);

    @POST("service_api/app/save/distributor")
    Call<SaveDistributorResp> saveDistributor(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/distributor")
    Call<GetDistributorResp> getDistributorSync(@Header("Authorization") String accessToken);

    @POST("service_api/app/save/box")
    Call<SaveBoxResp> saveBoxSync(@Header("Authorization") String accessToken, @Body RequestBody requestBody);

    @GET("service_api/app/get/box")
    Call<GetBoxResp> getBoxSync(@Header("Authorization") String accessToken);

    @Multipart
    @POST("service_api/app/upload/file")
    Call<FileRespBody> uploadFileSync(
            @Header("Authorization") String accessToken,
            @Part("company_id") RequestBody company_id,
            @Part("filename") RequestBody filename,
            @Part("file") RequestBody file
    );

    /**
     * Uses the same multipart layout as uploadFileSync, without the company_id part.
     */
    @Multipart
    @POST("service_api/app/upload/app/file/log")
    Call<FileRespBody> uploadLogFileSync(
            @Header("Authorization") String accessToken,
            @Part("filename") RequestBody filename,
            @Part("file") RequestBody file
    );

    /**
     * The md5 string fills the {md5} path segment and is URL-encoded by Retrofit; a null value
     * makes Retrofit throw while building the request.
     */
    @GET("service_api/app/check/file/{md5}")
    Call<FileRespBody> checkFileSync(@Header("Authorization") String accessToken, @Path("md5") String md5);

    @GET("service_api/app/get/customer")
    Call<GetCustomerResp> getCustomerSync(@Header("Authorization") String accessToken);
}
