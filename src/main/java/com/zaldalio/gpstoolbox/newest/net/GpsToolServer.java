/*
 * Declares the app's backend endpoints as a Retrofit interface. Every method is an HTTP POST to a
 * fixed path, and most take an OkHttp RequestBody that the caller has already built. The server's
 * reply comes back inside a BaseRespBody or LineBaseRespBody envelope. Methods returning an RxJava
 * Observable send the request when subscribed, while methods returning a Call wait until the
 * caller runs execute() or enqueue(). Many paths are declared twice, once in each style, so
 * reactive screens and blocking sync code can share an endpoint. Path prefixes divide the
 * endpoints into personal plot data (index, cloudstorage), team data (group, groupteam), two
 * mirrored financial sets and uploads.
 */
package com.zaldalio.gpstoolbox.newest.net;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankConfigBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.bankpower.beans.CountryInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipListBody;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipUserListBody;
import com.zaldalio.gpstoolbox.municipal.model.CloudIdBody;
import com.zaldalio.gpstoolbox.newest.net.req.RequestSaveAnalyzeData;
import com.zaldalio.gpstoolbox.newest.net.resp.AccountDevicesRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaPointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BannerRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CheckAppAdsRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipOrderStatusRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GoogleMapUrlRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GoteleMapUrlBody;
import com.zaldalio.gpstoolbox.newest.net.resp.ImageEditIconBody;
import com.zaldalio.gpstoolbox.newest.net.resp.IsPayRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LastUserVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineBaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LinePointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MapTokenBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MarkerStyleIconBody;
import com.zaldalio.gpstoolbox.newest.net.resp.NoticeRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PayConfigBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.net.resp.UserVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.XingtuTokenResponse;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data.DeleteDataListInfo;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamBody;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.DataLogInfoBody;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.team.beans.IndustryListBody;
import com.zaldalio.gpstoolbox.team.beans.JoinApplyBody;
import com.zaldalio.gpstoolbox.team.beans.MemberAccountBody;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.MemberLastLocusBody;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataDetailBody;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusInfoBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBody;
import com.zaldalio.gpstoolbox.team.beans.WorkCircleBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. Instances come from Retrofit.create. The Observable
 * methods need an RxJava 2 call adapter registered on that Retrofit, and the replies need a
 * converter that can build the envelope types.
 */
public interface GpsToolServer {
    /**
     * Observable twin of getLineSync on the same path. Each RequestBody is sent exactly as the
     * caller built it, content type included, so the caller is responsible for the payload format.
     */
    @POST("/app/index/getLine")
    Observable<BaseRespBody<List<LineRespBody>>> getLine(@Body RequestBody body);

    @POST("/app/index/delLine")
    Observable<BaseRespBody<Object>> delLine(@Body RequestBody body);

    @POST("/app/index/addLine")
    Observable<BaseRespBody<Object>> addLine(@Body RequestBody body);

    /**
     * Unlike most methods, this one reads a LineBaseRespBody envelope, so the converter must map
     * the line-point reply to that type; getTeamLinePointAsyn uses the same envelope. Despite the
     * suffix, it returns a plain Call, and the caller picks execute() or enqueue().
     */
    @POST("/app/index/getLinePoint")
    Call<LineBaseRespBody<List<LinePointRespBody>>> getLinePointAsyn(@Body RequestBody body);

    /**
     * A Call can run only once, so a retry must clone() it or call this method again to get a
     * fresh Call. The same rule holds for every Call-returning method here.
     */
    @POST("/app/index/saveLinePoint")
    Call<BaseRespBody<Object>> saveLinePointSync(@Body RequestBody body);

    /**
     * Shares its path with addLinePointAsyn. Each subscription to the returned Observable issues a
     * new request, so subscribing twice posts the point twice.
     */
    @POST("/app/index/addLinePoint")
    Observable<BaseRespBody<Object>> addLinePoint(@Body RequestBody body);

    @POST("/app/index/delLinePoint")
    Observable<BaseRespBody<Object>> delLinePoint(@Body RequestBody body);

    @POST("/app/index/changeLinePoint")
    Observable<BaseRespBody<Object>> changeLinePoint(@Body RequestBody body);

    /**
     * Call twin of addLinePoint; both post to /app/index/addLinePoint with the same reply type.
     */
    @POST("/app/index/addLinePoint")
    Call<BaseRespBody<Object>> addLinePointAsyn(@Body RequestBody body);

    /**
     * Line edits go to the cloudstorage.plot.line path, whereas adding and deleting lines stay
     * under /app/index. changeLine is the Observable twin.
     */
    @POST("/app/cloudstorage.plot.line/changeLine")
    Call<BaseRespBody<Object>> changeLineSync(@Body RequestBody body);

    /**
     * Call twin of getFolder on the same path, reading the folder list into FolderRespBody items.
     */
    @POST("/app/index/getFolder")
    Call<BaseRespBody<List<FolderRespBody>>> getFolderSync(@Body RequestBody body);

    /**
     * Folder edits, like line and area edits, use a cloudstorage.plot path; changeFolder is the
     * Observable twin.
     */
    @POST("/app/cloudstorage.plot.folder/changeFolder")
    Call<BaseRespBody<Object>> changeFolderSync(@Body RequestBody body);

    @POST("/app/cloudstorage.plot.folder/changeFolder")
    Observable<BaseRespBody<Object>> changeFolder(@Body RequestBody body);

    @POST("/app/index/delFolder")
    Observable<BaseRespBody<Object>> delFolder(@Body RequestBody body);

    @POST("/app/index/addFolder")
    Call<BaseRespBody<Object>> addFolderSync(@Body RequestBody body);

    @POST("/app/index/addFolder")
    Observable<BaseRespBody<Object>> addFolder(@Body RequestBody body);

    /**
     * saveFolder is a separate endpoint from addFolder, and this interface declares it only in
     * Call form.
     */
    @POST("/app/index/saveFolder")
    Call<BaseRespBody<Object>> saveFolderSync(@Body RequestBody body);

    /**
     * The Observable and Call variants both post to createVip0Order. createVipOrder uses a
     * different path but reads the same CreateVipOrderRespBody.
     */
    @POST("/app/index/createVip0Order")
    Observable<BaseRespBody<CreateVipOrderRespBody>> createVip0Order(@Body RequestBody body);

    @POST("/app/index/createVip0Order")
    Call<BaseRespBody<CreateVipOrderRespBody>> createVip0OrderSync(@Body RequestBody body);

    @POST("/app/index/createVipOrder")
    Observable<BaseRespBody<CreateVipOrderRespBody>> createVipOrder(@Body RequestBody body);

    /**
     * Status for a personal order. Team orders use getTeamVipOrderStatus on the
     * groupteam.vip_order path, which reads the same GetVipOrderStatusRespBody type.
     */
    @POST("/app/index/getVipOrderStatus")
    Observable<BaseRespBody<GetVipOrderStatusRespBody>> getVipOrderStatus(@Body RequestBody body);

    /**
     * Observable twin of getUserVipInfoAsyn, which returns a Call for the same path.
     */
    @POST("/app/index/getUserVipInfo")
    Observable<BaseRespBody<UserVipInfoRespBody>> getUserVipInfo(@Body RequestBody body);

    @POST("/app/index/getUserVipInfo")
    Call<BaseRespBody<UserVipInfoRespBody>> getUserVipInfoAsyn(@Body RequestBody body);

    /**
     * Call twin of getLastUserVipInfo, declared further down on the same path.
     */
    @POST("/app/index/getLastUserVipInfo")
    Call<BaseRespBody<LastUserVipInfoRespBody>> getLastUserVipInfoAsyn(@Body RequestBody body);

    /**
     * Personal area points. The team counterpart getTeamAreaPointAsyn posts to groupteam.plot.area
     * and reads the same AreaPointRespBody list.
     */
    @POST("/app/index/getAreaPoint")
    Call<BaseRespBody<List<AreaPointRespBody>>> getAreaPointAsyn(@Body RequestBody body);

    /**
     * The singular saveAreaPoint and the plural saveAreaPoints on the next method are distinct
     * server paths, so they are not interchangeable.
     */
    @POST("/app/index/saveAreaPoint")
    Call<BaseRespBody<Object>> saveAreaPointSync(@Body RequestBody body);

    @POST("/app/index/saveAreaPoints")
    Call<BaseRespBody<Object>> saveAreaPointsSync(@Body RequestBody body);

    /**
     * Point-level area edits stay under /app/index, while whole-area edits use the
     * cloudstorage.plot.area path.
     */
    @POST("/app/index/changeAreaPoint")
    Observable<BaseRespBody<Object>> changeAreaPoint(@Body RequestBody body);

    @POST("/app/index/delAreaPoint")
    Observable<BaseRespBody<Object>> delAreaPoint(@Body RequestBody body);

    @POST("/app/index/addAreaPoint")
    Observable<BaseRespBody<Object>> addAreaPoint(@Body RequestBody body);

    @POST("/app/index/addAreaPoint")
    Call<BaseRespBody<Object>> addAreaPointAsyn(@Body RequestBody body);

    /**
     * getAreaSync is the Call twin on the same path.
     */
    @POST("/app/index/getArea")
    Observable<BaseRespBody<List<AreaRespBody>>> getArea(@Body RequestBody body);

    @POST("/app/index/getArea")
    Call<BaseRespBody<List<AreaRespBody>>> getAreaSync(@Body RequestBody body);

    /**
     * changeArea is the Observable twin on the same path.
     */
    @POST("/app/cloudstorage.plot.area/changeArea")
    Call<BaseRespBody<Object>> changeAreaSync(@Body RequestBody body);

    @POST("/app/cloudstorage.plot.area/changeArea")
    Observable<BaseRespBody<Object>> changeArea(@Body RequestBody body);

    @POST("/app/index/delArea")
    Observable<BaseRespBody<Object>> delArea(@Body RequestBody body);

    /**
     * addAreaAsyn is the Call twin on the same path.
     */
    @POST("/app/index/addArea")
    Observable<BaseRespBody<Object>> addArea(@Body RequestBody body);

    @POST("/app/index/addArea")
    Call<BaseRespBody<Object>> addAreaAsyn(@Body RequestBody body);

    /**
     * This method and saveAreaSyncs both post to /app/index/saveArea. The one ending in s returns
     * an Observable despite its name, so go by the return type, not the suffix.
     */
    @POST("/app/index/saveArea")
    Call<BaseRespBody<Object>> saveAreaSync(@Body RequestBody body);

    @POST("/app/index/saveArea")
    Observable<BaseRespBody<Object>> saveAreaSyncs(@Body RequestBody body);


    /**
     * getPoint has only an Observable form here; single points are written through savePointSync,
     * addPointAsyn and changePointSync.
     */
    @POST("/app/index/getPoint")
    Observable<BaseRespBody<List<PointRespBody>>> getPoint(@Body RequestBody body);

    /**
     * getUserDevicesSync is the Call twin on the same path.
     */
    @POST("/app/index/getUserDevices")
    Observable<BaseRespBody<List<AccountDevicesRespBody>>> getUserDevices(@Body RequestBody body);

    @POST("/app/index/getUserDevices")
    Call<BaseRespBody<List<AccountDevicesRespBody>>> getUserDevicesSync(@Body RequestBody body);

    /**
     * Among the sign-in calls, only this one reads a typed payload (LoginRespBody). codeLogin's
     * payload is typed only as Object.
     */
    @POST("/app/index/login")
    Observable<BaseRespBody<LoginRespBody>> login(@Body RequestBody body);

    @POST("/app/index/codeLogin")
    Observable<BaseRespBody<Object>> codeLogin(@Body RequestBody body);

    /**
     * Posts to /app/sms/sendRetrieve, a separate SMS path from sendBd, which getBindingCode uses.
     */
    @POST("/app/sms/sendRetrieve")
    Observable<BaseRespBody<Object>> getRetrieveCode(@Body RequestBody body);

    @POST("/app/index/resetPassword")
    Observable<BaseRespBody<Object>> resetPassword(@Body RequestBody body);

    @POST("/app/index/changePassword")
    Observable<BaseRespBody<Object>> changePassword(@Body RequestBody body);

    @POST("/app/index/getNoticeList")
    Observable<BaseRespBody<List<NoticeRespBody>>> getNoticeList(@Body RequestBody body);

    /**
     * Reads a single NoticeRespBody, whereas getNoticeList reads a list of the same type.
     */
    @POST("/app/index/getNoticeDetail")
    Observable<BaseRespBody<NoticeRespBody>> getNoticeDetail(@Body RequestBody body);

    @POST("/app/index/savePoint")
    Call<BaseRespBody<Object>> savePointSync(@Body RequestBody body);

    @POST("/app/index/addPoint")
    Call<BaseRespBody<Object>> addPointAsyn(@Body RequestBody body);

    /**
     * Call twin of changePoint, which posts to the same cloudstorage.plot.point path.
     */
    @POST("/app/cloudstorage.plot.point/changePoint")
    Call<BaseRespBody<Object>> changePointSync(@Body RequestBody body);

    @POST("/app/index/delPoint")
    Observable<BaseRespBody<Object>> delPoint(@Body RequestBody body);

    @POST("/app/index/register")
    Observable<BaseRespBody<Object>> signUp(@Body RequestBody body);

    /**
     * Posts to group/batchUserCreate. createAccountByName is a different path,
     * group/groupCreateUser.
     */
    @POST("/app/group/batchUserCreate")
    Observable<BaseRespBody<Object>> createAccount(@Body RequestBody body);

    @POST("/app/sms/sendBd")
    Observable<BaseRespBody<Object>> getBindingCode(@Body RequestBody body);

    /**
     * Returns an Observable despite the Syncs name; saveLineSync is the Call twin on
     * /app/index/saveLine.
     */
    @POST("/app/index/saveLine")
    Observable<BaseRespBody<Object>> saveLineSyncs(@Body RequestBody body);

    @POST("/app/index/saveLine")
    Call<BaseRespBody<Object>> saveLineSync(@Body RequestBody body);

    /**
     * The payload is read directly into the User model rather than into a response-specific body
     * class.
     */
    @POST("/app/index/getUserInfo")
    Observable<BaseRespBody<User>> getUserInfo(@Body RequestBody body);

    @POST("/app/map_picture_source/mapToken")
    Call<BaseRespBody<MapTokenBody>> getMapToken(@Body RequestBody body);

    @POST("/app/index/userBehaviorRecord")
    Call<BaseRespBody<Object>> saveAnalyzeData(@Body RequestSaveAnalyzeData body);

    /**
     * getVipSync is the Call twin on the same path.
     */
    @POST("/app/index/getVip")
    Observable<BaseRespBody<List<GetVipInfoRespBody>>> getVip(@Body RequestBody body);

    @POST("/app/index/getVip")
    Call<BaseRespBody<List<GetVipInfoRespBody>>> getVipSync(@Body RequestBody body);

    @POST("/app/index/isPayVip")
    Observable<BaseRespBody<IsPayRespBody>> isPayVip(@Body RequestBody body);

    @POST("/app/index/getLastUserVipInfo")
    Observable<BaseRespBody<LastUserVipInfoRespBody>> getLastUserVipInfo(@Body RequestBody body);

    /**
     * Posts to /app/index/getAppConfig and reads CheckAppAdsRespBody.
     */
    @POST("/app/index/getAppConfig")
    Observable<BaseRespBody<CheckAppAdsRespBody>> checkAppAdsConfig(@Body RequestBody body);

    @POST("/app/activity.data/getCurrntTimeActivity")
    Observable<BaseRespBody<BannerRespBody>> getBannerInfo(@Body RequestBody body);

    @Multipart
    @POST("/app/file/upload")
    Call<BaseRespBody<Object>> ossFileUpload1(@Part("file") RequestBody body);

    @POST("/app/aw/getByUrl")
    Observable<BaseRespBody<GoogleMapUrlRespBody>> getGoogleMapUrl(@Body RequestBody body);

    /**
     * Posts to map_picture_source/getByIp, the same prefix as getMapToken and getXingtuToken.
     */
    @POST("/app/map_picture_source/getByIp")
    Observable<BaseRespBody<GoteleMapUrlBody>> getGoteleMapUrl(@Body RequestBody body);

    /**
     * Posts to map_picture_source/geovisMapToken and returns a Call reading XingtuTokenResponse.
     */
    @POST("/app/map_picture_source/geovisMapToken")
    Call<BaseRespBody<XingtuTokenResponse>> getXingtuToken(@Body RequestBody body);

    @POST("/app/appconfig.apk/getVersion")
    Observable<BaseRespBody<UpdateVersionInfo>> getUpdateVersionInfo(@Body RequestBody json);

    @POST("/app/gpstool.file/getFileMapping")
    Observable<BaseRespBody<List<ImageEditIconBody>>> getImageEditIcon(@Body RequestBody json);

    @Multipart
    @POST("/app/index/ossFileUpload")
    Call<BaseRespBody<OssUpFileRespBody>> ossFileUpload(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/index/ossFileUpload")
    Call<BaseRespBody<Object>> ossFileUpload2(@Body MultipartBody requestBody);

    /**
     * getCustomMarkerIconSync is the Call twin on the same path.
     */
    @POST("/app/marker_icons.index/getUserIcons")
    Observable<BaseRespBody<List<MarkerStyleIconBody>>> getCustomMarkerIcon(@Body RequestBody json);

    /**
     * Posts to gpstool.file. The team counterpart updateTeamDataMarkerStyle posts the same action
     * to groupteam.file.
     */
    @POST("/app/gpstool.file/updateFolderByIdToMarkerStyle")
    Observable<BaseRespBody<Object>> updateMarkerStyle(@Body RequestBody json);

    /**
     * The reply payload is read as a String, unlike the other uploads, which read
     * OssUpFileRespBody or IdBody.
     */
    @Multipart
    @POST("/app/marker_icons.index/upload")
    Call<BaseRespBody<String>> upMarkerIcon(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/marker_icons.index/saveData")
    Call<BaseRespBody<Object>> saveCustomMarkerIcon(@Body RequestBody json);

    @POST("/app/marker_icons.index/getUserIcons")
    Call<BaseRespBody<List<MarkerStyleIconBody>>> getCustomMarkerIconSync(@Body RequestBody json);

    /**
     * System icons have their own path and a Call form only; user icons come from getUserIcons.
     */
    @POST("/app/marker_icons.index/getSystemIcons")
    Call<BaseRespBody<List<MarkerStyleIconBody>>> getSystemMarkerIconSync(@Body RequestBody json);

    @POST("/app/appconfig.pay/checkPay")
    Observable<BaseRespBody<PayConfigBody>> getPayConfig(@Body RequestBody requestBody);


    //获取团队Vip信息
    @POST("/app/groupteam.vip/getInfo")
    Observable<BaseRespBody<TeamVipBody>> getTeamVip(@Body RequestBody body);

    //团队Vip会员权益
    @POST("/app/groupteam.vip/getVipBenefits")
    Observable<BaseRespBody<List<TeamVipBenefitsBody>>> getTeamVipBenefits(@Body RequestBody json);

    //获取团队VIP订单状态
    @POST("/app/groupteam.vip_order/getVipOrderStatus")
    Observable<BaseRespBody<GetVipOrderStatusRespBody>> getTeamVipOrderStatus(@Body RequestBody requestBody);

    //创建团队VIP会员订单
    @POST("/app/groupteam.vip_order/createVipOrder")
    Observable<BaseRespBody<CreateVipOrderRespBody>> createTeamVipOrder(@Body RequestBody requestBody);

    /**
     * Posts to vip.info/receiveActivation; the payload is typed only as Object.
     */
    @POST("/app/vip.info/receiveActivation")
    Observable<BaseRespBody<Object>> getActivationUpgrade(@Body RequestBody requestBody);


    /**
     * getTeamDataList is the Observable twin on groupteam.data/getList.
     */
    @POST("/app/groupteam.data/getList")
    Call<BaseRespBody<TeamDataBody>> getTeamDataSync(@Body RequestBody json);

    /**
     * getTeamCloudSize and getTeamCloudSizeById post to different paths and both read
     * CloudSizeBody.
     */
    @POST("/app/groupteam.vip/getFileSize")
    Observable<BaseRespBody<CloudSizeBody>> getTeamCloudSize(@Body RequestBody json);

    @POST("/app/groupteam.vip/getFileSizeByGroupId")
    Observable<BaseRespBody<CloudSizeBody>> getTeamCloudSizeById(@Body RequestBody json);

    @POST("/app/groupteam.data/getList")
    Observable<BaseRespBody<TeamDataBody>> getTeamDataList(@Body RequestBody json);

    /**
     * Team saves read a DataIdBody payload, whereas personal saves such as savePointSync read only
     * Object.
     */
    @POST("/app/groupteam.plot.point/savePoint")
    Call<BaseRespBody<DataIdBody>> saveTeamPointSync(@Body RequestBody body);

    @POST("/app/groupteam.plot.folder/saveFolder")
    Call<BaseRespBody<DataIdBody>> saveTeamFolderSync(@Body RequestBody body);

    /**
     * saveTeamArea posts to the same path but types its reply as Object, so only this Call variant
     * gives the DataIdBody.
     */
    @POST("/app/groupteam.plot.area/saveArea")
    Call<BaseRespBody<DataIdBody>> saveTeamAreaSync(@Body RequestBody body);

    @POST("/app/groupteam.locus/saveGroupLocusPoint")
    Call<BaseRespBody<Object>> saveTeamLocusSync(@Body RequestBody body);

    /**
     * Team point edits have only this Call form; changeTeamArea, changeTeamLine and
     * changeTeamFolder have Observable forms too.
     */
    @POST("/app/groupteam.plot.point/changePoint")
    Call<BaseRespBody<Object>> changeTeamPointSync(@Body RequestBody body);

    //获取数据详情
    @POST("/app/groupteam.data/getDataById")
    Observable<BaseRespBody<TeamDataDetailBody>> getDataDetail(@Body RequestBody requestBody);

    /**
     * One of five getFileIdByUrl endpoints, under index, groupteam.file, financial.file,
     * financial_vip.file and mmcover.file, and all of them read IdBody. Pick the one matching
     * where the file was uploaded.
     */
    @POST("/app/groupteam.file/getFileIdByUrl")
    Call<BaseRespBody<IdBody>> getTeamFileIdByUrl(@Body RequestBody requestBody);

    /**
     * Same path as changeTeamFolderSync, but this variant reads DataIdBody while the Call variant
     * reads Object.
     */
    @POST("/app/groupteam.plot.folder/changeFolder")
    Observable<BaseRespBody<DataIdBody>> changeTeamFolder(@Body RequestBody requestBody);

    /**
     * A groupteam.log path whose reply is read into TeamDataBody, the same type used by the team
     * data lists.
     */
    @POST("/app/groupteam.log/getUserLogListById")
    Observable<BaseRespBody<TeamDataBody>> getEditDataList(@Body RequestBody requestBody);

    @POST("/app/groupteam.plot.area_outside_point/saveAreaOutsidePoint")
    Call<BaseRespBody<Object>> saveTeamAreaOutsidePointSync(@Body RequestBody body);

    /**
     * Reads a list of DeleteDataListInfo from groupteam.data/deleteByTimeList.
     */
    @POST("/app/groupteam.data/deleteByTimeList")
    Call<BaseRespBody<List<DeleteDataListInfo>>> getTeamDeleteDatList(@Body RequestBody body);

    /**
     * A cloudstorage.data path whose reply is nonetheless read into TeamDataBody, the same type as
     * getDatasSync.
     */
    @POST("/app/cloudstorage.data/getDataListByTime")
    Call<BaseRespBody<TeamDataBody>> getCloudUpdateData(@Body RequestBody body);

    //获取数据日志信息
    @POST("/app/groupteam.log/getDataLogListById")
    Observable<BaseRespBody<List<DataLogInfoBody>>> getDataLogList(@Body RequestBody requestBody);

    @POST("/app/groupteam.log/getUserLogTotalListByGroupId")
    Observable<BaseRespBody<List<MemberLogBody>>> getDataLogTotal(@Body RequestBody requestBody);

    /**
     * The payload is a bare Boolean, which makes this the cheapest team call for checking whether
     * there is new data before fetching it.
     */
    @POST("/app/groupteam.synchronize/inquire")
    Observable<BaseRespBody<Boolean>> checkTeamDataUpdate(@Body RequestBody requestBody);

    /**
     * Bank inspection save on financial.load; saveFarmerCheck posts the same action to
     * financial_vip.load and reads the same IdBody.
     */
    @POST("/app/financial.load/saveInspection")
    Call<BaseRespBody<IdBody>> saveBankCheck(@Body RequestBody body);

    /**
     * Call twin of addLine on /app/index/addLine.
     */
    @POST("/app/index/addLine")
    Call<BaseRespBody<Object>> addLineAsyn(@Body RequestBody body);

    /**
     * Adding and removing managers use group/groupManageAdd and group/groupManageDel respectively.
     */
    @POST("/app/group/groupManageAdd")
    Observable<BaseRespBody<Object>> addManager(@Body RequestBody body);

    @POST("/app/index/addPoint")
    Observable<BaseRespBody<Object>> addPoint(@Body RequestBody body);

    /**
     * Approval posts to group/agree, but refuseJoin posts to groupteam.user/refuse, so the two
     * sides of an application use different prefixes.
     */
    @POST("/app/group/agree")
    Observable<BaseRespBody<Object>> agreeJoin(@Body RequestBody body);

    @POST("/app/cloudstorage.plot.line/changeLine")
    Observable<BaseRespBody<Object>> changeLine(@Body RequestBody body);

    @POST("/app/cloudstorage.plot.point/changePoint")
    Observable<BaseRespBody<Object>> changePoint(@Body RequestBody body);

    @POST("/app/groupteam.plot.area/changeArea")
    Observable<BaseRespBody<Object>> changeTeamArea(@Body RequestBody body);

    /**
     * Call twin of changeTeamArea on the same groupteam.plot.area path.
     */
    @POST("/app/groupteam.plot.area/changeArea")
    Call<BaseRespBody<Object>> changeTeamAreaSync(@Body RequestBody body);

    @POST("/app/groupteam.plot.folder/changeFolder")
    Call<BaseRespBody<Object>> changeTeamFolderSync(@Body RequestBody body);

    @POST("/app/groupteam.plot.line/changeLine")
    Observable<BaseRespBody<Object>> changeTeamLine(@Body RequestBody body);

    @POST("/app/groupteam.plot.line/changeLine")
    Call<BaseRespBody<Object>> changeTeamLineSync(@Body RequestBody body);

    @POST("/app/group/groupCreateUser")
    Observable<BaseRespBody<Object>> createAccountByName(@Body RequestBody body);

    /**
     * The only team-creation call; it reads CreateTeamBody.
     */
    @POST("/app/group/addGroup")
    Observable<BaseRespBody<CreateTeamBody>> createTeam(@Body RequestBody body);

    @POST("/app/group/groupManageDel")
    Observable<BaseRespBody<Object>> deleteManager(@Body RequestBody body);

    /**
     * deleteMember posts to group/delGroupUser, while deleteMembers on the next method posts to
     * groupteam.user/delGroupUser. These are distinct server paths.
     */
    @POST("/app/group/delGroupUser")
    Observable<BaseRespBody<Object>> deleteMember(@Body RequestBody body);

    @POST("/app/groupteam.user/delGroupUser")
    Observable<BaseRespBody<Object>> deleteMembers(@Body RequestBody body);

    @POST("/app/group/delGroupData")
    Observable<BaseRespBody<Object>> deleteTeamData(@Body RequestBody body);

    /**
     * Call twin of deleteTeamData on group/delGroupData.
     */
    @POST("/app/group/delGroupData")
    Call<BaseRespBody<Object>> deleteTeamDataSync(@Body RequestBody body);

    @POST("/app/group/disbandGroup")
    Observable<BaseRespBody<Object>> disbandTeam(@Body RequestBody body);

    /**
     * Posts to group/batchUserEdit, part of the batchUser set with createAccount and
     * getMemberAccount.
     */
    @POST("/app/group/batchUserEdit")
    Observable<BaseRespBody<Object>> editMemberName(@Body RequestBody body);

    @POST("/app/group/editGroupNickname")
    Observable<BaseRespBody<Object>> editNickname(@Body RequestBody body);

    @POST("/app/group/editGroup")
    Observable<BaseRespBody<Object>> editTeamInfo(@Body RequestBody body);

    @POST("/app/group/quitGroup")
    Observable<BaseRespBody<Object>> exitTeam(@Body RequestBody body);

    /**
     * Each financial endpoint in this interface has a financial_vip counterpart with the same path
     * suffix and the same body and reply types. For example, getBankConfig pairs with
     * getFarmerConfig on form_setting/getFormSetting.
     */
    @POST("/app/financial.form_setting/getFormSetting")
    Observable<BaseRespBody<List<BankConfigBody>>> getBankConfig(@Body RequestBody body);

    @POST("/app/financial.map/getPointList")
    Observable<BaseRespBody<List<ClientBody>>> getClientPointList(@Body RequestBody body);

    @POST("/app/financial.business_map/getPointList")
    Observable<BaseRespBody<List<BankCompanyBody>>> getCompanyPointList(@Body RequestBody body);

    @POST("/app/financial.data/getCommitteeList")
    Observable<BaseRespBody<List<CountryInfoBody>>> getCountryList(@Body RequestBody body);

    /**
     * Posts to cloudstorage.data/getDataList and reads TeamDataBody; getCloudUpdateData is the
     * time-based variant.
     */
    @POST("/app/cloudstorage.data/getDataList")
    Call<BaseRespBody<TeamDataBody>> getDatasSync(@Body RequestBody body);

    @POST("/app/financial.data/getNumberList")
    Observable<BaseRespBody<List<FamilyInfoBody>>> getFamilyList(@Body RequestBody body);

    @POST("/app/financial_vip.map/getPointList")
    Observable<BaseRespBody<List<ClientBody>>> getFarmerClientPointList(@Body RequestBody body);

    @POST("/app/financial_vip.business_map/getPointList")
    Observable<BaseRespBody<List<BankCompanyBody>>> getFarmerCompanyPointList(@Body RequestBody body);

    @POST("/app/financial_vip.form_setting/getFormSetting")
    Observable<BaseRespBody<List<BankConfigBody>>> getFarmerConfig(@Body RequestBody body);

    @POST("/app/financial_vip.data/getCommitteeList")
    Observable<BaseRespBody<List<CountryInfoBody>>> getFarmerCountryList(@Body RequestBody body);

    @POST("/app/financial_vip.data/getNumberList")
    Observable<BaseRespBody<List<FamilyInfoBody>>> getFarmerFamilyList(@Body RequestBody body);

    @POST("/app/financial_vip.file/getFileIdByUrl")
    Call<BaseRespBody<IdBody>> getFarmerFinancialFileIdByUrl(@Body RequestBody body);

    @POST("/app/financial_vip.data/getInfoList")
    Observable<BaseRespBody<List<FamilyInfoBody>>> getFarmerHouseholderList(@Body RequestBody body);

    @POST("/app/financial_vip.self_map/getPointList")
    Observable<BaseRespBody<List<BankIndividualBody>>> getFarmerIndividualPointList(@Body RequestBody body);

    @POST("/app/financial_vip.statistics/getTownshipList")
    Observable<BaseRespBody<List<TownshipListBody>>> getFarmerTownshipList(@Body RequestBody body);

    @POST("/app/financial_vip.statistics/getTownshipUserList")
    Observable<BaseRespBody<List<TownshipUserListBody>>> getFarmerTownshipUserList(@Body RequestBody body);

    @POST("/app/index/getFileIdByUrl")
    Call<BaseRespBody<IdBody>> getFileIdByUrl(@Body RequestBody body);

    @POST("/app/financial.file/getFileIdByUrl")
    Call<BaseRespBody<IdBody>> getFinancialFileIdByUrl(@Body RequestBody body);

    @POST("/app/index/getFolder")
    Observable<BaseRespBody<List<FolderRespBody>>> getFolder(@Body RequestBody body);

    @POST("/app/financial.data/getInfoList")
    Observable<BaseRespBody<List<FamilyInfoBody>>> getHouseholderList(@Body RequestBody body);

    @POST("/app/financial.self_map/getPointList")
    Observable<BaseRespBody<List<BankIndividualBody>>> getIndividualPointList(@Body RequestBody body);

    /**
     * Posts to group/trade and reads a list of IndustryListBody.
     */
    @POST("/app/group/trade")
    Observable<BaseRespBody<List<IndustryListBody>>> getIndustry(@Body RequestBody body);

    @POST("/app/groupteam.inspection/getTaskByIdData")
    Call<BaseRespBody<TeamDataBody>> getInspectionTaskList(@Body RequestBody body);

    @POST("/app/group/applyList")
    Observable<BaseRespBody<List<JoinApplyBody>>> getJoinApplyList(@Body RequestBody body);

    /**
     * Call twin of getLine on /app/index/getLine.
     */
    @POST("/app/index/getLine")
    Call<BaseRespBody<List<LineRespBody>>> getLineSync(@Body RequestBody body);

    /**
     * getMemberAccountAsyn is the Call twin on group/batchUserList.
     */
    @POST("/app/group/batchUserList")
    Observable<BaseRespBody<MemberAccountBody>> getMemberAccount(@Body RequestBody body);

    @POST("/app/group/batchUserList")
    Call<BaseRespBody<MemberAccountBody>> getMemberAccountAsyn(@Body RequestBody body);

    @POST("/app/group/groupUserList")
    Observable<BaseRespBody<List<MemberBody>>> getMemberList(@Body RequestBody body);

    /**
     * File id lookup for files under the mmcover prefix, the same prefix used by saveMunicipal and
     * saveMunicipalImage.
     */
    @POST("/app/mmcover.file/getFileIdByUrl")
    Call<BaseRespBody<IdBody>> getMunicipalFileIdByUrl(@Body RequestBody body);

    @POST("/app/groupteam.plot.area/getAreaPoint")
    Call<BaseRespBody<List<AreaPointRespBody>>> getTeamAreaPointAsyn(@Body RequestBody body);

    /**
     * getTeamDatasSync is the Call twin; the path segment GroupData is capitalised here.
     */
    @POST("/app/group/GroupData")
    Observable<BaseRespBody<TeamDataBody>> getTeamDatas(@Body RequestBody body);

    @POST("/app/group/GroupData")
    Call<BaseRespBody<TeamDataBody>> getTeamDatasSync(@Body RequestBody body);

    @POST("/app/group/groupDetail")
    Observable<BaseRespBody<TeamInfoBody>> getTeamInfo(@Body RequestBody body);

    @POST("/app/groupteam.plot.line/getLinePoint")
    Call<LineBaseRespBody<List<LinePointRespBody>>> getTeamLinePointAsyn(@Body RequestBody body);

    /**
     * Reads a list of TeamInfoBody, whereas getTeamInfo and searchTeamInfo each read a single
     * TeamInfoBody.
     */
    @POST("/app/group/groupList")
    Observable<BaseRespBody<List<TeamInfoBody>>> getTeamList(@Body RequestBody body);

    /**
     * getTeamMemberLastLocus reads MemberLastLocusBody items, while getTeamMemberLocus on the next
     * method reads TeamLocusInfoBody items from a different locus path.
     */
    @POST("/app/groupteam.locus/getLastLocusByUid")
    Observable<BaseRespBody<List<MemberLastLocusBody>>> getTeamMemberLastLocus(@Body RequestBody body);

    @POST("/app/groupteam.locus/getGroupLocusList")
    Observable<BaseRespBody<List<TeamLocusInfoBody>>> getTeamMemberLocus(@Body RequestBody body);

    @POST("/app/groupteam.data/getPointDataByGroupIdOrUid")
    Observable<BaseRespBody<TeamDataBody>> getTeamPhotoDatas(@Body RequestBody body);

    @POST("/app/financial.statistics/getTownshipList")
    Observable<BaseRespBody<List<TownshipListBody>>> getTownshipList(@Body RequestBody body);

    @POST("/app/financial.statistics/getTownshipUserList")
    Observable<BaseRespBody<List<TownshipUserListBody>>> getTownshipUserList(@Body RequestBody body);

    @POST("/app/group/workcircle")
    Observable<BaseRespBody<List<WorkCircleBody>>> getWorkCircle(@Body RequestBody body);

    @POST("/app/group/apply")
    Observable<BaseRespBody<Object>> joinTeam(@Body RequestBody body);

    @POST("/app/groupteam.user/refuse")
    Observable<BaseRespBody<Object>> refuseJoin(@Body RequestBody body);

    /**
     * The three financial map kinds each have their own savePoint path: map, business_map and
     * self_map. The farmer set mirrors them under financial_vip.
     */
    @POST("/app/financial.map/savePoint")
    Call<BaseRespBody> saveBankClient(@Body RequestBody body);

    @POST("/app/financial.business_map/savePoint")
    Call<BaseRespBody> saveBankCompany(@Body RequestBody body);

    /**
     * Image upload for the financial set. It uses the same user_id, token and file part shape as
     * ossFileUpload, posted to financial.data/financialOssFileUpload.
     */
    @Multipart
    @POST("/app/financial.data/financialOssFileUpload")
    Call<BaseRespBody<OssUpFileRespBody>> saveBankImage(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/financial.self_map/savePoint")
    Call<BaseRespBody> saveBankIndividual(@Body RequestBody body);

    @POST("/app/financial_vip.load/saveInspection")
    Call<BaseRespBody<IdBody>> saveFarmerCheck(@Body RequestBody body);

    @POST("/app/financial_vip.map/savePoint")
    Call<BaseRespBody> saveFarmerClient(@Body RequestBody body);

    @POST("/app/financial_vip.business_map/savePoint")
    Call<BaseRespBody> saveFarmerCompany(@Body RequestBody body);

    @Multipart
    @POST("/app/financial_vip.data/financialOssFileUpload")
    Call<BaseRespBody<OssUpFileRespBody>> saveFarmerImage(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/financial_vip.self_map/savePoint")
    Call<BaseRespBody> saveFarmerIndividual(@Body RequestBody body);

    @POST("/app/groupteam.inspection/saveData")
    Call<BaseRespBody<Object>> saveInspectionRemarkSync(@Body RequestBody body);

    /**
     * The plural saveLinePoints path is distinct from saveLinePoint used by saveLinePointSync.
     */
    @POST("/app/index/saveLinePoints")
    Call<BaseRespBody<Object>> saveLinePointsSync(@Body RequestBody body);

    /**
     * Reads a CloudIdBody payload, a type used only by this endpoint.
     */
    @POST("/app/mmcover.map/savePoint")
    Call<BaseRespBody<CloudIdBody>> saveMunicipal(@Body RequestBody body);

    @Multipart
    @POST("/app/mmcover.file/ossFileUpload")
    Call<BaseRespBody<OssUpFileRespBody>> saveMunicipalImage(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/groupteam.user/saveOnline")
    Observable<BaseRespBody<Object>> saveOnline(@Body RequestBody body);

    /**
     * Observable form of groupteam.plot.area/saveArea. Its payload is Object, so callers needing
     * the new id use saveTeamAreaSync.
     */
    @POST("/app/groupteam.plot.area/saveArea")
    Observable<BaseRespBody<Object>> saveTeamArea(@Body RequestBody body);

    @POST("/app/groupteam.plot.area/saveAreaPoints")
    Call<BaseRespBody<Object>> saveTeamAreaPointSync(@Body RequestBody body);

    @POST("/app/groupteam.plot.folder/saveFolder")
    Observable<BaseRespBody<DataIdBody>> saveTeamFolder(@Body RequestBody body);

    /**
     * saveTeamLineSync posts to the same path and reads DataIdBody, while this Observable variant
     * reads only Object.
     */
    @POST("/app/groupteam.plot.line/saveLine")
    Observable<BaseRespBody<Object>> saveTeamLine(@Body RequestBody body);

    @POST("/app/groupteam.plot.line/saveLinePoints")
    Call<BaseRespBody<Object>> saveTeamLinePointSync(@Body RequestBody body);

    @POST("/app/groupteam.plot.line/saveLine")
    Call<BaseRespBody<DataIdBody>> saveTeamLineSync(@Body RequestBody body);

    @POST("/app/groupteam.find/getFindList")
    Observable<BaseRespBody<TeamDataBody>> searchTeamDatas(@Body RequestBody body);

    /**
     * Posts to group/search and reads a single TeamInfoBody.
     */
    @POST("/app/group/search")
    Observable<BaseRespBody<TeamInfoBody>> searchTeamInfo(@Body RequestBody body);

    /**
     * Team file upload on group/ossFileUpload, with the same part shape and OssUpFileRespBody
     * reply as the other image uploads.
     */
    @Multipart
    @POST("/app/group/ossFileUpload")
    Call<BaseRespBody<OssUpFileRespBody>> teamOssFileUpload(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    @POST("/app/groupteam.user/transferManage")
    Observable<BaseRespBody<Object>> transferTeam(@Body RequestBody body);

    /**
     * Posts to upload.upload/uploadFile and reads IdBody instead of OssUpFileRespBody.
     */
    @Multipart
    @POST("/app/upload.upload/uploadFile")
    Call<BaseRespBody<IdBody>> upFileLogInfo(@Part("user_id") RequestBody user_id, @Part("token") RequestBody token, @Part MultipartBody.Part file);

    /**
     * Posts to groupteam.locus/updateGroupLocusStatusByUid; the payload is typed only as Object.
     */
    @POST("/app/groupteam.locus/updateGroupLocusStatusByUid")
    Observable<BaseRespBody<Object>> updateLocusSharedState(@Body RequestBody body);

    @POST("/app/groupteam.user/updateEdit")
    Observable<BaseRespBody<Object>> updateTeamDataEdit(@Body RequestBody body);

    @POST("/app/groupteam.file/updateFolderByIdToMarkerStyle")
    Observable<BaseRespBody<Object>> updateTeamDataMarkerStyle(@Body RequestBody body);

    /**
     * updateTeamDataEdit and updateTeamDataUpload are separate groupteam.user paths, updateEdit
     * and updateAutoUpload.
     */
    @POST("/app/groupteam.user/updateAutoUpload")
    Observable<BaseRespBody<Object>> updateTeamDataUpload(@Body RequestBody body);
}
