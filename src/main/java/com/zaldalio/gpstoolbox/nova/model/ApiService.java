/*
 * Declares the app's HTTP API as a Retrofit interface. Each method binds one server endpoint to a
 * request object and a typed reply, so callers get a LiveData that emits an ApiResponse wrapping
 * the body. Most calls POST a request object as the body and expect a ServerResponse envelope
 * holding the payload, or Object when no payload is used. Account, cloud storage, VIP and payment,
 * team inspection and work order, invoice, custom mark and device reservation calls all go through
 * the same base URL. The two route planning calls return a BaiduResponse envelope instead.
 */
package com.zaldalio.gpstoolbox.nova.model;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.RequestBankCheckList;
import com.zaldalio.gpstoolbox.newest.net.req.ReservationApparatusReq;
import com.zaldalio.gpstoolbox.newest.net.resp.BaiduPlanResultBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.account.RequestChangePassword;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.account.RequestDeleteAccount;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.baidu.RequestSearchPlanLine;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindPhone;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestBindSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestChangeBind;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.bind.RequestUnBindCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestAddOrEditCloudFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudPhotoList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestDeleteCloudData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestEditPointIcon;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestEncryptionCloudData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestSearchCloudData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.device.SetMainDeviceRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.feedback.RequestSendFeedbackInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestExchange;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestIntegralDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestInviteList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestAddInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestDeleteInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestEditInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestInvoiceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestInvoiceList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestOpenInvoice;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestCodeLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestLoginSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestPasswordLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestRegisterSmsCode;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.login.RequestWXLogin;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.VersionRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestAddInspectionFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByGroupId;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByVersion;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestCommitWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteAndAddInspectionData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteInspect;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDetailsWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataHistory;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionTaskData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestMapDeploy;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestMoveInspectionData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainMap;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainMapPay;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainStorage;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainStoragePay;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishInspect;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestRepublishInspection;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestRepublishWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestSavaTeamPoint;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestSaveInspectionDesc;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestTeamDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestTeamDataLogList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestCustomMarkList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestDeleteCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestEditCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestPublishCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.vip.RequestCreateVipPay;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.BindStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.account.UserDeviceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus.ApparatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.IntegralDetailInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteDescInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteIntegralInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.InvoiceItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.OpenInvoiceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details.InvoiceDetailsInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.ImageCodeInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipBenefits;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data.DeleteDataListInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.EditHistoryInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map.TeamMapBenefits;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderPoint;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.NewVipInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.VipInfo;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.team.beans.CreatePayRequest;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.team.beans.SetDataDownloadReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdRequest;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipInfoRequest;
import com.lib.commui.nova.network.ApiResponse;
import com.lib.commui.nova.network.ServerResponse;
import com.lib.commui.nova.network.baidu.BaiduResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit only accepts a LiveData return type if a matching call adapter factory is registered,
 * so every method here depends on one. Paths that start with "/" resolve against the host root,
 * while "app/group/ossFileUpload" resolves against the base URL's path. requestSaveTeamImage sends
 * user_id and token as separate multipart text parts next to the file part. requestSearchPlanLine1
 * builds its query string from the QueryMap entries. Some paths are shared by more than one method
 * with different request or response types, so a change to one of them affects the others.
 */
public interface ApiService {

    //cloud拖放同步颜色
    @POST("/app/gpstool.file/updateFolderByIdToMarkerStyle")
    LiveData<ApiResponse<ServerResponse<Object>>> requestCloudEditPointIconByFolder(@Body RequestEditPointIcon loginBody);

    //cloud 搜索
    @POST("/app/cloudstorage.data/getDataListByFind")
    LiveData<ApiResponse<ServerResponse<TeamDataBody>>> requestSearchCloudData(@Body RequestSearchCloudData loginBody);

    //检查云存储文件夹加密
    @POST("/app/cloudstorage.plot.folder/checkEncryption")
    LiveData<ApiResponse<ServerResponse<Object>>> checkCloudFolderEncryption(@Body RequestEncryptionCloudData loginBody);

    //云存储文件夹加密
    @POST("/app/cloudstorage.plot.folder/encryption")
    LiveData<ApiResponse<ServerResponse<Object>>> requestCloudFolderEncryption(@Body RequestEncryptionCloudData loginBody);

    //获取云存储照片
    @POST("/app/cloudstorage.data/getPointImageDataList")
    LiveData<ApiResponse<ServerResponse<List<PointRespBody>>>> requestCloudPhotoList(@Body RequestCloudPhotoList loginBody);

    //新增云存储文件夹
    @POST("/app/index/addFolder")
    LiveData<ApiResponse<ServerResponse<Object>>> requestCloudAddFolder(@Body RequestAddOrEditCloudFolder loginBody);

    //修改云存储文件夹
    @POST("/app/index/changeFolder")
    LiveData<ApiResponse<ServerResponse<Object>>> requestEditCloudFolder(@Body RequestAddOrEditCloudFolder loginBody);

    //删除云存储面数据
    @POST("/app/index/delArea")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDelCloudArea(@Body RequestDeleteCloudData loginBody);

    //删除云存储线数据
    @POST("/app/index/delLine")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDelCloudLine(@Body RequestDeleteCloudData loginBody);

    //删除云存储点数据
    @POST("/app/index/delPoint")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDelCloudPoint(@Body RequestDeleteCloudData loginBody);

    //删除云存储文件夹
    @POST("/app/index/delFolder")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDelCloudFolder(@Body RequestDeleteCloudData loginBody);

    //获取银行检测数据
    @POST("/app/financial.load/getInspectionByPointId")
    LiveData<ApiResponse<ServerResponse<List<BankCheckInfo>>>> requestGetBankCheckList(@Body RequestBankCheckList loginBody);

    //获取云存储数据列表
    @POST("/app/cloudstorage.data/getDataList")
    LiveData<ApiResponse<ServerResponse<TeamDataBody>>> requestCloudDataList(@Body RequestCloudDataList loginBody);

    //登录-密码
    @POST("/app/index/login")
    LiveData<ApiResponse<ServerResponse<LoginRespBody>>> requestPwdLogin(@Body RequestPasswordLogin loginBody);

    //登录-验证码
    @POST("/app/index/messageLogin")
    LiveData<ApiResponse<ServerResponse<LoginUserInfo>>> requestCodeLogin(@Body RequestCodeLogin loginBody);

    //微信登录
    @POST("/app/index/weiXinLogin")
    LiveData<ApiResponse<ServerResponse<LoginUserInfo>>> requestWXLogin(@Body RequestWXLogin loginBody);

    //微信绑定手机
    @POST("/app/index/weiXinBinding")
    LiveData<ApiResponse<ServerResponse<LoginUserInfo>>> requestBindPhone(@Body RequestBindPhone loginBody);

    //发送注册验证码
    @POST("/app/sms/sendRegister")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSendRegisterCode(@Body RequestRegisterSmsCode registerSmsCode);

    //发送登录验证码
    @POST("/app/sms/sendLogin")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSendLoginCode(@Body RequestLoginSmsCode loginSmsCode);

    //绑定微信手机获取手机验证码接口
    @POST("/app/sms/sendBd")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSendBindCode(@Body RequestBindSmsCode bindSmsCode);

    //解绑微信手机时，向当前绑定的手机号中发送验证码
    @POST("/app/sms/sendUnSetBd")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSendUnBindCode(@Body RequestUnBindCode loginSmsCode);

    //选择使用上一次的账号时，向该手机发送验证码
    @POST("/app/sms/sendCommonCode")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSendCommonCode(@Body RequestBindSmsCode loginSmsCode);

    //更换绑定他人手机号
    @POST("/app/user.phone/unsetBdAndBd")
    LiveData<ApiResponse<ServerResponse<BindStatusInfo>>> requestChangeBind(@Body RequestChangeBind changeBind);

    //我的超级VIP相关接口
    @POST("/app/super.vip/getVipBenefits")
    LiveData<ApiResponse<ServerResponse<List<SuperVipBenefits>>>> requestSuperVipList(@Body VersionRequest version);

    //创建VIP支付接口
    @POST("/app/super.vip_order/createVipOrder")
    LiveData<ApiResponse<ServerResponse<CreateVipOrderRespBody>>> requestCreateSuperVipPay(@Body CreatePayRequest payRequest);

    //验证VIP支付接口
    @POST("/app/super.vip_order/getVipOrderStatus")
    LiveData<ApiResponse<ServerResponse<OrderStatusInfo>>> requestSuperVipOrderStatus(@Body CheckOrderRequest orderRequest);

    //VIP个人信息接口
    @POST("/app/super.vip/getUserInfo")
    LiveData<ApiResponse<ServerResponse<SuperVipInfo>>> requestSuperVipInfo(@Body VersionRequest version);

    //设置主设备
    @POST("/app/super.vip/settingDeviceManageValidateCode")
    LiveData<ApiResponse<ServerResponse<Object>>> requestMainDevice(@Body SetMainDeviceRequest orderRequest);

    //发送feedbackInfo
    @POST("/app/upload.upload/appLogCommit")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSaveLogInfo(@Body RequestSendFeedbackInfo requestSendFeedbackInfo);

    //修改密码
    @POST("/app/index/changePassword")
    LiveData<ApiResponse<ServerResponse<Object>>> requestChangePassword(@Body RequestChangePassword changePassword);

    //保存图片
    @Multipart
    @POST("app/group/ossFileUpload")
    LiveData<ApiResponse<ServerResponse<OssUpFileRespBody>>> requestSaveTeamImage(@Part("user_id") RequestBody user_id,
                                                                                  @Part("token") RequestBody token,
                                                                                  @Part MultipartBody.Part file);


    //新vip支付接口
    @POST("/app/vip.info/createVipInfoOrder")
    LiveData<ApiResponse<ServerResponse<CreateVipOrderRespBody>>> requestCreateNewVipPay(@Body RequestCreateVipPay requestCreateVipPay);

    //获取新vip列表
    @POST("/app/vip.info/getInfoList")
    LiveData<ApiResponse<ServerResponse<List<NewVipInfo>>>> requestGetNewVipList(@Body RequestByVersion requestByVersion);

    //查询订单信息
    @POST("/app/index/getVipOrderStatus")
    LiveData<ApiResponse<ServerResponse<OrderStatusInfo>>> requestNewVipOrderStatus(@Body CheckOrderRequest checkOrderRequest);

    //获取历史vip列表
    @POST("/app/index/getVip")
    LiveData<ApiResponse<ServerResponse<List<VipInfo>>>> requestGetVipList(@Body RequestBase requestBase);

    //注销
    @POST("/app/index/applyCancellation")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteAccount(@Body RequestDeleteAccount deleteAccount);

    //注销，获取账号关联设备信息
    @POST("/app/index/getUserDevices")
    LiveData<ApiResponse<ServerResponse<List<UserDeviceInfo>>>> requestGetUserDevices(@Body RequestBase requestBase);

    //获取邀请描述
    @POST("/app/integral.goods/getExchangeFriend")
    LiveData<ApiResponse<ServerResponse<InviteDescInfo>>> requestInviteDesc(@Body RequestBase requestBase);

    //邀请积分统计
    @POST("/app/integral.goods/integralRecordTitle")
    LiveData<ApiResponse<ServerResponse<InviteIntegralInfo>>> requestInviteIntegralCount(@Body RequestBase requestBase);

    //邀请记录列表
    @POST("/app/integral.goods/integralRecord")
    LiveData<ApiResponse<ServerResponse<List<InviteInfo>>>> requestInviteList(@Body RequestInviteList requestInviteList);


    //我的积分
    @POST("/app/integral.goods/integralDetailed")
    LiveData<ApiResponse<ServerResponse<List<IntegralDetailInfo>>>> requestIntegralDetailList(@Body RequestIntegralDetail requestIntegralDetail);

    //获取兑换列表
    @POST("/app/integral.goods/getGoodsList")
    LiveData<ApiResponse<ServerResponse<List<InviteExchangeInfo>>>> requestExchangeList(@Body RequestBase requestIntegralDetail);

    //兑换确认
    @POST("/app/integral.goods/exchangeGoods")
    LiveData<ApiResponse<ServerResponse<Object>>> requestExchangeConfirm(@Body RequestExchange requestExchange);

    //Team VIP订单状态
    @POST("/app/groupteam.vip_order/getVipOrderStatus")
    LiveData<ApiResponse<ServerResponse<OrderStatusInfo>>> requestTeamVipOrderStatus(@Body CheckOrderRequest checkOrderRequest);

    //Team VIP地图状态
    @POST("/app/groupteam.vip_order_map/getVipOrderMapStatus")
    LiveData<ApiResponse<ServerResponse<OrderStatusInfo>>> requestTeamMapVipOrderStatus(@Body CheckOrderRequest orderRequest);

    //Team VIP容量状态
    @POST("/app/groupteam.vip_order_size/getVipOrderSizeStatus")
    LiveData<ApiResponse<ServerResponse<OrderStatusInfo>>> requestTeamStorageVipOrderStatus(@Body CheckOrderRequest orderRequest);

    //TeamVip详情
    @POST("/app/groupteam.vip/getVipBenefits")
    LiveData<ApiResponse<ServerResponse<List<TeamVipBenefitsBody>>>> requestTeamVipList(@Body TeamVipInfoRequest requestTeamIdRequest);

    //TeamVip地图详情
    @POST("/app/groupteam.vip/getVipMapBenefits")
    LiveData<ApiResponse<ServerResponse<TeamMapBenefits>>> requestObtainTeamMapBenefits(@Body RequestObtainMap msgRequest);

    //TeamVip容量详情
    @POST("/app/groupteam.vip/getVipSizeBenefits")
    LiveData<ApiResponse<ServerResponse<TeamMapBenefits>>> requestObtainTeamStorageBenefits(@Body RequestObtainStorage obtainStorage);

    //创建VIP支付接口
    @POST("/app/groupteam.vip_order/createVipOrder")
    LiveData<ApiResponse<ServerResponse<CreateVipOrderRespBody>>> requestCreateTeamPay(@Body CreatePayRequest payRequest);

    //创建VIP地图支付接口
    @POST("/app/groupteam.vip_order_map/createVipOrderMap")
    LiveData<ApiResponse<ServerResponse<CreateVipOrderRespBody>>> requestCreateVipOrderMap(@Body RequestObtainMapPay payRequest);

    //创建VIP容量支付接口
    @POST("/app/groupteam.vip_order_size/createVipOrderSize")
    LiveData<ApiResponse<ServerResponse<CreateVipOrderRespBody>>> requestCreateVipOrderStorage(@Body RequestObtainStoragePay payRequest);

    //Team VIP详细信息
    @POST("/app/groupteam.vip/getInfo")
    LiveData<ApiResponse<ServerResponse<TeamVipBody>>> requestTeamVipInfo(@Body RequestBase bindPhoneRequest);

    //获取Team vip容量和大小
    @POST("/app/groupteam.vip/getFileSize")
    LiveData<ApiResponse<ServerResponse<CloudSizeBody>>> requestTeamSize(@Body RequestByVersion requestByGroupId);

    //获取团队成员列表
    @POST("/app/group/groupUserList")
    LiveData<ApiResponse<ServerResponse<List<MemberBody>>>> requestTeamMemberList(@Body TeamIdRequest teamIdRequest);

    //设置团队数据下载
    @POST("/app/groupteam.user/updateDownload")
    LiveData<ApiResponse<ServerResponse<Object>>> requestUpdateTeamDownload(@Body SetDataDownloadReq setDataDownloadReq);

    //获取团队成员列表
    @POST("/app/group/groupUserList")
    LiveData<ApiResponse<ServerResponse<List<MemberBody>>>> requestMemberList(@Body RequestByGroupId requestByGroupId);

    //获取团队成员日志数据
    @POST("/app/groupteam.log/getUserLogTotalListByGroupId")
    LiveData<ApiResponse<ServerResponse<List<MemberLogBody>>>> requestTeamDataLogList(@Body RequestTeamDataLogList teamDataRequest);

    //获取团队数据列表
    @POST("/app/group/GroupData")
    LiveData<ApiResponse<ServerResponse<TeamDataBody>>> requestTeamDataList(@Body RequestTeamDataList teamDataRequest);

    //查找巡查
    @POST("/app/groupteam.inspection/GroupData")
    LiveData<ApiResponse<ServerResponse<TeamDataBody>>> requestInspectionDataList(@Body RequestInspectionDataList teamDataRequest);

    //保存巡查
    @POST("/app/groupteam.inspection/saveFolder")
    LiveData<ApiResponse<ServerResponse<Object>>> requestAddInspectionFolder(@Body RequestAddInspectionFolder saveData);

    //保存巡查描述
    @POST("/app/groupteam.inspection/saveData")
    LiveData<ApiResponse<ServerResponse<Object>>> requestSaveInspectionDesc(@Body RequestSaveInspectionDesc descData);

    //查找工单
    @POST("/app/groupteam.work_order/getWorkOrder")
    LiveData<ApiResponse<ServerResponse<List<WorkOrderItemInfo>>>> requestGetWorkOrder(@Body RequestWorkOrder requestGetWorkOrder);

    //获取工单任务点
    @POST("/app/groupteam.work_order/getFilePoint")
    LiveData<ApiResponse<ServerResponse<List<WorkOrderPoint>>>> requestGetWorkOrderTask(@Body RequestWorkOrderTask requestGetWorkOrder);

    //查看巡查历史日志
    @POST("/app/groupteam.inspection/getDataLogListById")
    LiveData<ApiResponse<ServerResponse<List<EditHistoryInfo>>>> requestDataHistoryInfo(@Body RequestInspectionDataHistory editData);

    //查看巡查详情
    @POST("/app/groupteam.inspection/getData")
    LiveData<ApiResponse<ServerResponse<PointRespBody>>> requestInspectionDataDetail(@Body RequestInspectionDataDetail editData);

    //获取巡查任务列表
    @POST("/app/groupteam.inspection/getTaskList")
    LiveData<ApiResponse<ServerResponse<List<InspectionInfo>>>> requestGetInspectList(@Body RequestInspectList editData);

    //查看巡查根据taskid
    @POST("/app/groupteam.inspection/getTaskByIdData")
    LiveData<ApiResponse<ServerResponse<TeamDataBody>>> requestInspectionTaskData(@Body RequestInspectionTaskData editData);

    //查看巡查任务详情
    @POST("/app/groupteam.work_order/workRelease")
    LiveData<ApiResponse<ServerResponse<InspectionInfo>>> requestInspectDetails(@Body RequestInspectDetail editData);

    //修改工单任务
    @POST("/app/groupteam.work_order/saveFilePoint")
    LiveData<ApiResponse<ServerResponse<Object>>> requestCommitWorkOrderTask(@Body RequestCommitWorkOrderTask msgRequest);

    //重新指派工单
    @POST("/app/groupteam.work_order/saveRelease")
    LiveData<ApiResponse<ServerResponse<Object>>> requestRepublishWorkOrderTask(@Body RequestRepublishWorkOrderTask msgRequest);

    //发布工单
    @POST("/app/groupteam.work_order/workRelease")
    LiveData<ApiResponse<ServerResponse<Object>>> requestPublishWorkOrder(@Body RequestPublishWorkOrder requestBase);

    //删除工单
    @POST("/app/groupteam.work_order/delWork")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteWorkOrder(@Body RequestDeleteWorkOrder requestBase);

    //获取工单日志
    @POST("/app/groupteam.work_order/memberWorkList")
    LiveData<ApiResponse<ServerResponse<List<WorkOrderItemInfo>>>> requestWorkOrderLog(@Body RequestWorkOrder requestBase);

    //查看工单根据taskid
    @POST("/app/groupteam.work_order/workInfo")
    LiveData<ApiResponse<ServerResponse<WorkOrderItemInfo>>> requestWorkOrderDetails(@Body RequestDetailsWorkOrder editData);

    //删除巡查根据taskId
    @POST("/app/groupteam.inspection/delByTaskId")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteInspect(@Body RequestDeleteInspect requestBase);

    //发布巡查
    @POST("/app/groupteam.inspection/createTask")
    LiveData<ApiResponse<ServerResponse<Object>>> requestPublishInspect(@Body RequestPublishInspect requestBase);

    //图标移动
    @POST("/app/groupteam.plot.point/changePoint")
    LiveData<ApiResponse<ServerResponse<Object>>> requestChangeTeamPoint(@Body RequestSavaTeamPoint msgRequest);

    //更新成员地图部署
    @POST("/app/groupteam.user/updateMap")
    LiveData<ApiResponse<ServerResponse<Object>>> requestMemberMapDeploy(@Body RequestMapDeploy msgRequest);

    //获取团队已删除数据列表
    @POST("/app/groupteam.inspection/getDataLogListById")
    LiveData<ApiResponse<ServerResponse<List<DeleteDataListInfo>>>> requestTeamDeleteDataList(@Body RequestDeleteDataList msgRequest);

    //删除团队数据
    @POST("/app/group/delGroupData")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteTeamData(@Body RequestDeleteData msgRequest);

    //删除巡查数据
    @POST("/app/groupteam.inspection/delData")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteInspectionData(@Body RequestDeleteAndAddInspectionData msgRequest);

    //添加巡查数据到文件夹
    @POST("/app/groupteam.inspection/addDataToFolder")
    LiveData<ApiResponse<ServerResponse<Object>>> requestAddInspectionData(@Body RequestDeleteAndAddInspectionData msgRequest);
    //巡查移动文件夹
    @POST("/app/groupteam.inspection/saveMoveData")
    LiveData<ApiResponse<ServerResponse<Object>>> requestMoveInspectionData(@Body RequestMoveInspectionData moveInspectionData);

    //获取搜索线路
    @POST("/app/api_bai_du/driving")
    LiveData<ApiResponse<BaiduResponse<BaiduPlanResultBody>>> requestSearchPlanLine(@Body RequestSearchPlanLine msgRequest);

    //团队巡检重发
    @POST("/app/groupteam.inspection/resetDataByUids")
    LiveData<ApiResponse<ServerResponse<Object>>> requestRepublishInspection(@Body RequestRepublishInspection msgRequest);
    //获取发票抬头
    @POST("/app/invoice/getInvoiceTitle")
    LiveData<ApiResponse<ServerResponse<List<InvoiceTitleListItemInfo>>>> requestGetInvoiceTitle(@Body RequestBase msgRequest);
    //新增发票抬头
    @POST("/app/invoice/addInvoiceTitle")
    LiveData<ApiResponse<ServerResponse<Object>>> requestAddInvoiceTitle(@Body RequestAddInvoiceTitle msgRequest);
    //删除发票抬头
    @POST("/app/invoice/deleteInvoiceTitle")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteInvoiceTitle(@Body RequestDeleteInvoiceTitle msgRequest);
    //修改发票抬头
    @POST("/app/invoice/editInvoiceTitle")
    LiveData<ApiResponse<ServerResponse<Object>>> requestEditInvoiceTitle(@Body RequestEditInvoiceTitle msgRequest);
    //发票订单列表
    @POST("/app/invoice/invoiceList")
    LiveData<ApiResponse<ServerResponse<List<InvoiceItemInfo>>>> requestInvoiceList(@Body RequestInvoiceList msgRequest);
    //开票
    @POST("/app/invoice/invoiceOpen")
    LiveData<ApiResponse<ServerResponse<List<OpenInvoiceInfo>>>> requestOpenInvoice(@Body RequestOpenInvoice msgRequest);
    //获取开票结果
    @POST("/app/invoice/invoiceResult")
    LiveData<ApiResponse<ServerResponse<List<InvoiceDetailsInfo>>>> requestInvoiceInfo(@Body RequestInvoiceInfo msgRequest);
    //获取图片验证码
    @POST("/app/sms/captchaImage")
    LiveData<ApiResponse<ServerResponse<ImageCodeInfo>>> requestImageCode(@Body RequestBase msgRequest);

    //百度驾车路线规划
    @GET("/directionlite/v1/driving?")
    LiveData<ApiResponse<BaiduResponse<BaiduPlanResultBody>>> requestSearchPlanLine1(@QueryMap Map<String, String> options);

    //获取全部自定义标记
    @POST("/app/groupteam.custom_mark/getMarkList")
    LiveData<ApiResponse<ServerResponse<List<CustomMarkItemInfo>>>> requestGetAllCustomMark(@Body RequestBase requestBase);

    //获取自定义标记
    @POST("/app/groupteam.custom_mark/getMark")
    LiveData<ApiResponse<ServerResponse<List<CustomMarkItemInfo>>>> requestGetCustomMark(@Body RequestCustomMarkList requestCustomMarkList);

    //发布团队点
    @POST("/app/groupteam.custom_mark/markRelease")
    LiveData<ApiResponse<ServerResponse<Object>>> requestPublishCustomMark(@Body RequestPublishCustomMark requestPublishCustomMark);

    //编辑团队点
    @POST("/app/groupteam.custom_mark/editMark")
    LiveData<ApiResponse<ServerResponse<Object>>> requestEditCustomMark(@Body RequestEditCustomMark requestEditCustomMark);

    //删除团队点
    @POST("/app/groupteam.custom_mark/deleteMark")
    LiveData<ApiResponse<ServerResponse<Object>>> requestDeleteCustomMark(@Body RequestDeleteCustomMark requestDeleteCustomMark);

    //设备预约
    @POST("/app/device.reservation/apply")
    LiveData<ApiResponse<ServerResponse<Object>>> requessReservationApparatus(@Body ReservationApparatusReq reservationApparatusReq);

    //设备预约banner图
    @POST("/app/device.reservation/getBanner")
    LiveData<ApiResponse<ServerResponse<ApparatusInfo>>> requestBannerApparatus(@Body RequestBase reservationApparatusReq);
}
