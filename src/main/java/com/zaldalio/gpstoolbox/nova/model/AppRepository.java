/*
 * Wraps the app's server calls so that callers get each result as LiveData of a Resource. One
 * instance, made lazily through getInstance, builds its service proxies once with NetworkManager.
 * Most public methods take a request object, usually stamp it with the current user id, token and
 * app version through initBaseInfo, and pass the matching ApiService call, along with a tag
 * string, to requestData inherited from BaseRepository. The route-planning query goes through
 * requestBaiduData instead, and the team image upload builds a multipart body itself rather than
 * taking a request object. The only state shared between calls is the two final service fields.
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
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.AppConfig;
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
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.network.NetworkManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The public methods fall into feature groups: custom marks, work orders, VIP and team payments,
 * invoices, cloud folders, invitations, login and binding, inspections and team data. The tag
 * passed to requestData repeats the calling method's name in every wrapper here. Any argument
 * handed to initBaseInfo must be a RequestBase subtype, because that is the only parameter type it
 * accepts. A new wrapper that matches the others calls initBaseInfo when identity must be sent and
 * then returns requestData.
 */
public class AppRepository extends BaseRepository {


    /**
     * initBaseInfo writes identity and version into input in place, so the object the caller built
     * is the one the service receives. A caller that keeps and reuses it will see those fields
     * already set. A null input throws NullPointerException inside initBaseInfo before any call is
     * built.
     */
    public LiveData<Resource<List<CustomMarkItemInfo>>> requestGetCustomMark(RequestCustomMarkList input) {
        initBaseInfo(input);
        return requestData("requestGetCustomMark", apiService.requestGetCustomMark(input));
    }

    /**
     * Takes a bare RequestBase, so the only data sent is what initBaseInfo fills in.
     * requestGetCustomMark, above, takes its own RequestCustomMarkList instead.
     */
    public LiveData<Resource<List<CustomMarkItemInfo>>> requestGetAllCustomMark(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestGetAllCustomMark", apiService.requestGetAllCustomMark(input));
    }

    /**
     * Action endpoints like this one are typed Resource<Object>. The reply body has no model here,
     * so callers get no typed payload and rely only on the Resource wrapper.
     */
    public LiveData<Resource<Object>> requestDeleteCustomMark(RequestDeleteCustomMark input) {
        initBaseInfo(input);
        return requestData("requestDeleteCustomMark", apiService.requestDeleteCustomMark(input));
    }

    public LiveData<Resource<Object>> requestEditCustomMark(RequestEditCustomMark input) {
        initBaseInfo(input);
        return requestData("requestEditCustomMark", apiService.requestEditCustomMark(input));
    }

    public LiveData<Resource<Object>> requestPublishCustomMark(RequestPublishCustomMark input) {
        initBaseInfo(input);
        return requestData("requestPublishCustomMark", apiService.requestPublishCustomMark(input));
    }


    /**
     * Returns a single WorkOrderItemInfo. requestWorkOrderLog and requestGetWorkOrder return lists
     * of the same type.
     */
    public LiveData<Resource<WorkOrderItemInfo>> requestWorkOrderDetails(RequestDetailsWorkOrder input) {
        initBaseInfo(input);
        return requestData("requestWorkOrderDetails", apiService.requestWorkOrderDetails(input));
    }


    /**
     * Shares RequestWorkOrder with requestGetWorkOrder, and only the ApiService endpoint differs,
     * so one request object can feed both. initBaseInfo rewrites its identity fields on each call.
     */
    public LiveData<Resource<List<WorkOrderItemInfo>>> requestWorkOrderLog(RequestWorkOrder input) {
        initBaseInfo(input);
        return requestData("requestWorkOrderLog", apiService.requestWorkOrderLog(input));
    }

    public LiveData<Resource<List<MemberLogBody>>> requestTeamDataLogList(RequestTeamDataLogList input) {
        initBaseInfo(input);
        return requestData("requestTeamDataLogList", apiService.requestTeamDataLogList(input));
    }

    /**
     * The result is a list of WorkOrderPoint, not WorkOrderItemInfo like the other work order
     * reads.
     */
    public LiveData<Resource<List<WorkOrderPoint>>> requestGetWorkOrderTask(RequestWorkOrderTask input) {
        initBaseInfo(input);
        return requestData("requestGetWorkOrderTask", apiService.requestGetWorkOrderTask(input));
    }

    public LiveData<Resource<List<WorkOrderItemInfo>>> requestGetWorkOrder(RequestWorkOrder input) {
        initBaseInfo(input);
        return requestData("requestGetWorkOrder", apiService.requestGetWorkOrder(input));
    }

    public LiveData<Resource<Object>> requestDeleteWorkOrder(RequestDeleteWorkOrder input) {
        initBaseInfo(input);
        return requestData("requestDeleteWorkOrder", apiService.requestDeleteWorkOrder(input));
    }

    public LiveData<Resource<Object>> requestCommitWorkOrderTask(RequestCommitWorkOrderTask input) {
        initBaseInfo(input);
        return requestData("requestCommitWorkOrderTask", apiService.requestCommitWorkOrderTask(input));
    }

    public LiveData<Resource<Object>> requestRepublishWorkOrderTask(RequestRepublishWorkOrderTask input) {
        initBaseInfo(input);
        return requestData("requestRepublishWorkOrderTask", apiService.requestRepublishWorkOrderTask(input));
    }

    public LiveData<Resource<Object>> requestPublishWorkOrder(RequestPublishWorkOrder input) {
        initBaseInfo(input);
        return requestData("requestPublishWorkOrder", apiService.requestPublishWorkOrder(input));
    }

    /**
     * requestGetVipList sends only base identity and returns VipInfo. requestGetNewVipList,
     * further down, takes a RequestByVersion and returns NewVipInfo.
     */
    public LiveData<Resource<List<VipInfo>>> requestGetVipList(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestGetVipList", apiService.requestGetVipList(input));
    }

    public LiveData<Resource<List<UserDeviceInfo>>> requestGetUserDevices(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestGetUserDevices", apiService.requestGetUserDevices(input));
    }

    public LiveData<Resource<Object>> requestChangePassword(RequestChangePassword input) {
        initBaseInfo(input);
        return requestData("requestChangePassword", apiService.requestChangePassword(input));
    }

    /**
     * Returns a list of InvoiceDetailsInfo rather than one record. requestOpenInvoice likewise
     * returns a list of OpenInvoiceInfo.
     */
    public LiveData<Resource<List<InvoiceDetailsInfo>>> requestInvoiceInfo(RequestInvoiceInfo input) {
        initBaseInfo(input);
        return requestData("requestInvoiceInfo", apiService.requestInvoiceInfo(input));
    }


    public LiveData<Resource<List<OpenInvoiceInfo>>> requestOpenInvoice(RequestOpenInvoice input) {
        initBaseInfo(input);
        return requestData("requestOpenInvoice", apiService.requestOpenInvoice(input));
    }

    public LiveData<Resource<List<InvoiceItemInfo>>> requestInvoiceList(RequestInvoiceList input) {
        initBaseInfo(input);
        return requestData("requestInvoiceList", apiService.requestInvoiceList(input));
    }

    /**
     * Of the four invoice title methods (delete, edit, list, add), only the list call takes a bare
     * RequestBase. The others each have their own request type.
     */
    public LiveData<Resource<Object>> requestDeleteInvoiceTitle(RequestDeleteInvoiceTitle input) {
        initBaseInfo(input);
        return requestData("requestDeleteInvoiceTitle", apiService.requestDeleteInvoiceTitle(input));
    }

    public LiveData<Resource<Object>> requestEditInvoiceTitle(RequestEditInvoiceTitle input) {
        initBaseInfo(input);
        return requestData("requestEditInvoiceTitle", apiService.requestEditInvoiceTitle(input));
    }

    public LiveData<Resource<List<InvoiceTitleListItemInfo>>> requestGetInvoiceTitle(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestGetInvoiceTitle", apiService.requestGetInvoiceTitle(input));
    }

    public LiveData<Resource<Object>> requestAddInvoiceTitle(RequestAddInvoiceTitle input) {
        initBaseInfo(input);
        return requestData("requestAddInvoiceTitle", apiService.requestAddInvoiceTitle(input));
    }

    /**
     * ReservationApparatusReq lives in a different package from most request types. It still has
     * to extend RequestBase, or the initBaseInfo call would not compile.
     */
    public LiveData<Resource<Object>> requessReservationApparatus(ReservationApparatusReq input) {
        initBaseInfo(input);
        return requestData("requessReservationApparatus", apiService.requessReservationApparatus(input));
    }

    /**
     * SetDataDownloadReq is in the team beans package, but like every input passed to initBaseInfo
     * it has to be a RequestBase subtype.
     */
    public LiveData<Resource<Object>> requestUpdateTeamDownload(SetDataDownloadReq req) {
        initBaseInfo(req);
        return requestData("requestUpdateTeamDownload", apiService.requestUpdateTeamDownload(req));
    }

    public LiveData<Resource<List<MemberBody>>> requestTeamMemberList(TeamIdRequest req) {
        initBaseInfo(req);
        return requestData("requestTeamMemberList", apiService.requestTeamMemberList(req));
    }

    /**
     * requestSuperVipList and requestSuperVipInfo share VersionRequest. One returns a list of
     * SuperVipBenefits, the other a single SuperVipInfo.
     */
    public LiveData<Resource<List<SuperVipBenefits>>> requestSuperVipList(VersionRequest req) {
        initBaseInfo(req);
        return requestData("requestSuperVipList", apiService.requestSuperVipList(req));
    }

    public LiveData<Resource<Object>> requestMainDevice(SetMainDeviceRequest req) {
        initBaseInfo(req);
        return requestData("requestMainDevice", apiService.requestMainDevice(req));
    }

    public LiveData<Resource<SuperVipInfo>> requestSuperVipInfo(VersionRequest req) {
        initBaseInfo(req);
        return requestData("requestSuperVipInfo", apiService.requestSuperVipInfo(req));
    }

    /**
     * Every create-payment method here returns CreateVipOrderRespBody: super VIP, team, team map,
     * team storage and new VIP. Each has a matching status query that takes CheckOrderRequest and
     * returns OrderStatusInfo. CreatePayRequest is shared by this method and requestCreateTeamPay.
     */
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateSuperVipPay(CreatePayRequest req) {
        initBaseInfo(req);
        return requestData("requestCreateSuperVipPay", apiService.requestCreateSuperVipPay(req));
    }

    /**
     * Sends the CheckOrderRequest once. Nothing here repeats the call, so any polling for a final
     * order state is up to the caller.
     */
    public LiveData<Resource<OrderStatusInfo>> requestSuperVipOrderStatus(CheckOrderRequest req) {
        initBaseInfo(req);
        return requestData("requestSuperVipOrderStatus", apiService.requestSuperVipOrderStatus(req));
    }

    /**
     * Team VIP info needs only the identity fields, so a bare RequestBase is enough. The benefit
     * list below takes TeamVipInfoRequest.
     */
    public LiveData<Resource<TeamVipBody>> requestTeamVipInfo(RequestBase req) {
        initBaseInfo(req);
        return requestData("requestTeamVipInfo", apiService.requestTeamVipInfo(req));
    }


    public LiveData<Resource<List<TeamVipBenefitsBody>>> requestTeamVipList(TeamVipInfoRequest req) {
        initBaseInfo(req);
        return requestData("requestTeamVipList", apiService.requestTeamVipList(req));
    }


    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateTeamPay(CreatePayRequest req) {
        initBaseInfo(req);
        return requestData("requestCreateTeamPay", apiService.requestCreateTeamPay(req));
    }

    public LiveData<Resource<OrderStatusInfo>> requestTeamVipOrderStatus(CheckOrderRequest req) {
        initBaseInfo(req);
        return requestData("requestTeamVipOrderStatus", apiService.requestTeamVipOrderStatus(req));
    }

    /**
     * Both encryption methods take RequestEncryptionCloudData and differ only in the ApiService
     * endpoint. The same object can serve both calls.
     */
    public LiveData<Resource<Object>> requestCloudFolderEncryption(RequestEncryptionCloudData req) {
        initBaseInfo(req);
        return requestData("requestCloudFolderEncryption", apiService.requestCloudFolderEncryption(req));
    }

    public LiveData<Resource<Object>> checkCloudFolderEncryption(RequestEncryptionCloudData req) {
        initBaseInfo(req);
        return requestData("checkCloudFolderEncryption", apiService.checkCloudFolderEncryption(req));
    }



    /**
     * The cloud list and search calls return TeamDataBody. So do requestInspectionTaskData,
     * requestInspectionDataList and requestTeamDataList.
     */
    public LiveData<Resource<TeamDataBody>> requestCloudDataList(RequestCloudDataList req) {
        initBaseInfo(req);
        return requestData("requestCloudDataList", apiService.requestCloudDataList(req));
    }

    /**
     * Returns a list of PointRespBody. requestInspectionDataDetail returns a single one of the
     * same model.
     */
    public LiveData<Resource<List<PointRespBody>>> requestCloudPhotoList(RequestCloudPhotoList req) {
        initBaseInfo(req);
        return requestData("requestCloudPhotoList", apiService.requestCloudPhotoList(req));
    }

    /**
     * The four cloud delete methods (folder, point, line, area) share RequestDeleteCloudData and
     * differ only in which ApiService endpoint receives it. The caller picks the method by the
     * kind of item being removed.
     */
    public LiveData<Resource<Object>> requestDelCloudFolder(RequestDeleteCloudData req) {
        initBaseInfo(req);
        return requestData("requestDelCloudFolder", apiService.requestDelCloudFolder(req));
    }

    public LiveData<Resource<Object>> requestDelCloudPoint(RequestDeleteCloudData req) {
        initBaseInfo(req);
        return requestData("requestDelCloudPoint", apiService.requestDelCloudPoint(req));
    }

    public LiveData<Resource<Object>> requestDelCloudLine(RequestDeleteCloudData req) {
        initBaseInfo(req);
        return requestData("requestDelCloudLine", apiService.requestDelCloudLine(req));
    }

    public LiveData<Resource<Object>> requestDelCloudArea(RequestDeleteCloudData req) {
        initBaseInfo(req);
        return requestData("requestDelCloudArea", apiService.requestDelCloudArea(req));
    }

    /**
     * The tag is requestCreateCloudFolder but the ApiService member is requestCloudAddFolder, so
     * search for both names when tracing this call. Create and edit share
     * RequestAddOrEditCloudFolder.
     */
    public LiveData<Resource<Object>> requestCreateCloudFolder(RequestAddOrEditCloudFolder req) {
        initBaseInfo(req);
        return requestData("requestCreateCloudFolder", apiService.requestCloudAddFolder(req));
    }


    public LiveData<Resource<Object>> requestCloudEditPointIconByFolder(RequestEditPointIcon req) {
        initBaseInfo(req);
        return requestData("requestCloudEditPointIconByFolder", apiService.requestCloudEditPointIconByFolder(req));

    }

    public LiveData<Resource<Object>> requestEditCloudFolder(RequestAddOrEditCloudFolder req) {
        initBaseInfo(req);
        return requestData("requestEditCloudFolder", apiService.requestEditCloudFolder(req));
    }

    public LiveData<Resource<TeamDataBody>> requestSearchCloudData(RequestSearchCloudData req) {
        initBaseInfo(req);
        return requestData("requestSearchCloudData", apiService.requestSearchCloudData(req));
    }

    public LiveData<Resource<InviteDescInfo>> requestInviteDesc(RequestBase req) {
        initBaseInfo(req);
        return requestData("requestInviteDesc", apiService.requestInviteDesc(req));
    }

    /**
     * Only the request is sent. UserManager is only read here, never cleared, so any local
     * sign-out after success is up to callers.
     */
    public LiveData<Resource<Object>> requestDeleteAccount(RequestDeleteAccount req) {
        initBaseInfo(req);
        return requestData("requestDeleteAccount", apiService.requestDeleteAccount(req));
    }

    /**
     * The exchange list, exchange confirm, integral detail, invite list and integral count calls
     * all stamp identity before sending.
     */
    public LiveData<Resource<List<InviteExchangeInfo>>> requestExchangeList(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestExchangeList", apiService.requestExchangeList(input));
    }

    public LiveData<Resource<Object>> requestExchangeConfirm(RequestExchange input) {
        initBaseInfo(input);
        return requestData("requestExchangeConfirm", apiService.requestExchangeConfirm(input));
    }

    public LiveData<Resource<List<IntegralDetailInfo>>> requestIntegralDetailList(RequestIntegralDetail input) {
        initBaseInfo(input);
        return requestData("requestIntegralDetailList", apiService.requestIntegralDetailList(input));
    }

    public LiveData<Resource<List<InviteInfo>>> requestInviteList(RequestInviteList input) {
        initBaseInfo(input);
        return requestData("requestInviteList", apiService.requestInviteList(input));
    }

    public LiveData<Resource<InviteIntegralInfo>> requestInviteIntegralCount(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestInviteIntegralCount", apiService.requestInviteIntegralCount(input));
    }


    /**
     * The code-sending and login calls from here through requestWXLogin skip initBaseInfo, except
     * requestChangeBind. Their requests carry only what the caller set, with no user id, token or
     * version added here. Their input types need not extend RequestBase.
     */
    public LiveData<Resource<Object>> requestSendBindCode(RequestBindSmsCode input) {
        return requestData("requestSendBindCode", apiService.requestSendBindCode(input));
    }

    public LiveData<Resource<Object>> requestSendUnBindCode(RequestUnBindCode input) {
        return requestData("requestSendUnBindCode", apiService.requestSendUnBindCode(input));
    }

    /**
     * Unlike the code-sending calls around it, this one attaches identity first, and its reply is
     * typed as BindStatusInfo.
     */
    public LiveData<Resource<BindStatusInfo>> requestChangeBind(RequestChangeBind input) {
        initBaseInfo(input);
        return requestData("requestChangeBind", apiService.requestChangeBind(input));
    }

    /**
     * Takes the same RequestBindSmsCode as requestSendBindCode but goes to a different endpoint.
     * It also gets no identity stamping.
     */
    public LiveData<Resource<Object>> requestSendCommonCode(RequestBindSmsCode input) {
        return requestData("requestSendCommonCode", apiService.requestSendCommonCode(input));
    }

    public LiveData<Resource<Object>> requestSendLoginCode(RequestLoginSmsCode input) {
        return requestData("requestSendLoginCode", apiService.requestSendLoginCode(input));
    }

    public LiveData<Resource<Object>> requestSendRegisterCode(RequestRegisterSmsCode input) {
        return requestData("requestSendRegisterCode", apiService.requestSendRegisterCode(input));
    }

    /**
     * Takes a RequestBase but does not call initBaseInfo, unlike requestGetAllCustomMark. Even the
     * version name is absent unless the caller set it.
     */
    public LiveData<Resource<ImageCodeInfo>> requestImageCode(RequestBase input) {
        return requestData("requestImageCode", apiService.requestImageCode(input));
    }

    public LiveData<Resource<LoginUserInfo>> requestCodeLogin(RequestCodeLogin input) {
        return requestData("requestCodeLogin", apiService.requestCodeLogin(input));
    }

    /**
     * Password login returns LoginRespBody, while requestCodeLogin and requestWXLogin return
     * LoginUserInfo. Code handling more than one login path must read two different models.
     */
    public LiveData<Resource<LoginRespBody>> requestPwdLogin(RequestPasswordLogin input) {
        return requestData("requestPwdLogin", apiService.requestPwdLogin(input));
    }

    public LiveData<Resource<LoginUserInfo>> requestWXLogin(RequestWXLogin input) {
        return requestData("requestWXLogin", apiService.requestWXLogin(input));
    }

    /**
     * The map and storage benefit queries both return TeamMapBenefits. Each pairs with its own
     * create-order and status method just below it.
     */
    public LiveData<Resource<TeamMapBenefits>> requestObtainTeamMapBenefits(RequestObtainMap input) {
        initBaseInfo(input);
        return requestData("requestObtainTeamMapBenefits", apiService.requestObtainTeamMapBenefits(input));
    }

    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateVipOrderMap(RequestObtainMapPay input) {
        initBaseInfo(input);
        return requestData("requestCreateVipOrderMap", apiService.requestCreateVipOrderMap(input));
    }

    public LiveData<Resource<OrderStatusInfo>> requestTeamMapVipOrderStatus(CheckOrderRequest req) {
        initBaseInfo(req);
        return requestData("requestTeamMapVipOrderStatus", apiService.requestTeamMapVipOrderStatus(req));
    }

    public LiveData<Resource<TeamMapBenefits>> requestObtainTeamStorageBenefits(RequestObtainStorage input) {
        initBaseInfo(input);
        return requestData("requestObtainTeamStorageBenefits", apiService.requestObtainTeamStorageBenefits(input));
    }


    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateVipOrderStorage(RequestObtainStoragePay input) {
        initBaseInfo(input);
        return requestData("requestCreateVipOrderStorage", apiService.requestCreateVipOrderStorage(input));
    }

    public LiveData<Resource<OrderStatusInfo>> requestTeamStorageVipOrderStatus(CheckOrderRequest req) {
        initBaseInfo(req);
        return requestData("requestTeamStorageVipOrderStatus", apiService.requestTeamStorageVipOrderStatus(req));
    }

    /**
     * RequestByVersion is also the input of requestGetNewVipList. Its reply here is a
     * CloudSizeBody.
     */
    public LiveData<Resource<CloudSizeBody>> requestTeamSize(RequestByVersion req) {
        initBaseInfo(req);
        return requestData("requestTeamSize", apiService.requestTeamSize(req));
    }

    /**
     * Returns the same List<MemberBody> as requestTeamMemberList, but is keyed by RequestByGroupId
     * instead of TeamIdRequest.
     */
    public LiveData<Resource<List<MemberBody>>> requestMemberList(RequestByGroupId input) {
        initBaseInfo(input);
        return requestData("requestMemberList", apiService.requestMemberList(input));
    }

    public LiveData<Resource<Object>> requestMemberMapDeploy(RequestMapDeploy input) {
        initBaseInfo(input);
        return requestData("requestMemberMapDeploy", apiService.requestMemberMapDeploy(input));
    }

    /**
     * Returns LoginUserInfo, the model used by requestCodeLogin and requestWXLogin, but unlike
     * them this call stamps identity first.
     */
    public LiveData<Resource<LoginUserInfo>> requestBindPhone(RequestBindPhone input) {
        initBaseInfo(input);
        return requestData("requestBindPhone", apiService.requestBindPhone(input));
    }

    public LiveData<Resource<ApparatusInfo>> requestBannerApparatus(RequestBase input) {
        initBaseInfo(input);
        return requestData("requestBannerApparatus", apiService.requestBannerApparatus(input));
    }


    public LiveData<Resource<List<NewVipInfo>>> requestGetNewVipList(RequestByVersion input) {
        initBaseInfo(input);
        return requestData("requestGetNewVipList", apiService.requestGetNewVipList(input));
    }

    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateNewVipPay(RequestCreateVipPay req) {
        initBaseInfo(req);
        return requestData("requestCreateNewVipPay", apiService.requestCreateNewVipPay(req));
    }

    public LiveData<Resource<OrderStatusInfo>> requestNewVipOrderStatus(CheckOrderRequest req) {
        initBaseInfo(req);
        return requestData("requestNewVipOrderStatus", apiService.requestNewVipOrderStatus(req));
    }

    public LiveData<Resource<Object>> requestSaveLogInfo(RequestSendFeedbackInfo req) {
        initBaseInfo(req);
        return requestData("requestSaveLogInfo", apiService.requestSaveLogInfo(req));
    }


    /**
     * RequestBankCheckList comes from the bankpower beans package, yet it goes through the same
     * initBaseInfo step as the other requests.
     */
    public LiveData<Resource<List<BankCheckInfo>>> requestGetBankCheckList(RequestBankCheckList input) {
        initBaseInfo(input);
        return requestData("requestGetBankCheckList", apiService.requestGetBankCheckList(input));
    }


    /**
     * The inspection list returns InspectionInfo items. requestInspectDetails returns a single
     * InspectionInfo, and the task data call returns a TeamDataBody.
     */
    public LiveData<Resource<List<InspectionInfo>>> requestGetInspectList(RequestInspectList input) {
        initBaseInfo(input);
        return requestData("requestGetInspectList", apiService.requestGetInspectList(input));
    }

    public LiveData<Resource<TeamDataBody>> requestInspectionTaskData(RequestInspectionTaskData input) {
        initBaseInfo(input);
        return requestData("requestInspectionTaskData", apiService.requestInspectionTaskData(input));
    }

    public LiveData<Resource<Object>> requestDeleteInspect(RequestDeleteInspect input) {
        initBaseInfo(input);
        return requestData("requestDeleteInspect", apiService.requestDeleteInspect(input));
    }

    public LiveData<Resource<Object>> requestRepublishInspection(RequestRepublishInspection input) {
        initBaseInfo(input);
        return requestData("requestRepublishInspection", apiService.requestRepublishInspection(input));
    }

    public LiveData<Resource<Object>> requestPublishInspect(RequestPublishInspect input) {
        initBaseInfo(input);
        return requestData("requestPublishInspect", apiService.requestPublishInspect(input));
    }

    public LiveData<Resource<InspectionInfo>> requestInspectDetails(RequestInspectDetail input) {
        initBaseInfo(input);
        return requestData("requestInspectDetails", apiService.requestInspectDetails(input));
    }
    public LiveData<Resource<Object>> requestSaveInspectionDesc(RequestSaveInspectionDesc input) {
        initBaseInfo(input);
        return requestData("requestSaveInspectionDesc", apiService.requestSaveInspectionDesc(input));
    }

    /**
     * Uploads one image as multipart. The user id and token go in text parts read straight from
     * UserManager, since initBaseInfo is not used, so no version name is sent. The file name must
     * contain a dot: with none, lastIndexOf gives -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public LiveData<Resource<OssUpFileRespBody>> requestSaveTeamImage(String filePath) {
        // The upload reads the path FileTools.getSiteImgPath returns for filePath, not filePath
        // itself.
        String sitePath = FileTools.getSiteImgPath(filePath);
        File file = new File(sitePath);
        // Adding "" turns the numeric id into text. There is no nonzero check here, unlike
        // initBaseInfo, so an id of 0 is sent as "0".
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(Utils.getApp()).getUserId() + "");
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(Utils.getApp()).getUserToken());
        // OkHttp reads the file's bytes when the body is written during the request. A missing or
        // unreadable file fails then, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName = file.getName();
        // For photo.v2.jpg, lastIndexOf finds the final dot, giving name photo.v2 and last .jpg.
        // Only the base name is encoded, so the extension stays as it is.
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        String last = fileName.substring(fileName.lastIndexOf("."));
        try {
            // URLEncoder with UTF-8 turns spaces into + and other non-ASCII or reserved characters
            // into %XX byte escapes. For example, site photo becomes site+photo, so the part's
            // file name is plain ASCII.
            name = URLEncoder.encode(name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this branch does not run in practice. If
            // it did, name + last would yield the text null followed by the extension.
            name = null;
        }
        // The form field is named file, and the encoded name plus extension becomes the part's
        // file name. userIdBody and tokenBody go to the service method as separate arguments.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name + last, requestBody);
        return requestData("requestSaveTeamImage", apiService.requestSaveTeamImage(userIdBody, tokenBody, part));
    }

    public LiveData<Resource<TeamDataBody>> requestInspectionDataList(RequestInspectionDataList req) {
        initBaseInfo(req);
        return requestData("requestInspectionDataList", apiService.requestInspectionDataList(req));
    }

    public LiveData<Resource<Object>> requestAddInspectionFolder(RequestAddInspectionFolder input) {
        initBaseInfo(input);
        return requestData("requestAddInspectionFolder", apiService.requestAddInspectionFolder(input));
    }


    /**
     * Delete and add share RequestDeleteAndAddInspectionData, and only the ApiService endpoint
     * differs. The same object can be sent to either.
     */
    public LiveData<Resource<Object>> requestDeleteInspectionData(RequestDeleteAndAddInspectionData input) {
        initBaseInfo(input);
        return requestData("requestDeleteInspectionData", apiService.requestDeleteInspectionData(input));
    }


    public LiveData<Resource<Object>> requestAddInspectionData(RequestDeleteAndAddInspectionData input) {
        initBaseInfo(input);
        return requestData("requestAddInspectionData", apiService.requestAddInspectionData(input));
    }


    public LiveData<Resource<Object>> requestMoveInspectionData(RequestMoveInspectionData input) {
        initBaseInfo(input);
        return requestData("requestMoveInspectionData", apiService.requestMoveInspectionData(input));
    }

    /**
     * Returns a single PointRespBody, the same model requestCloudPhotoList returns as a list.
     */
    public LiveData<Resource<PointRespBody>> requestInspectionDataDetail(RequestInspectionDataDetail req) {
        initBaseInfo(req);
        return requestData("requestInspectionDataDetail", apiService.requestInspectionDataDetail(req));
    }

    /**
     * Returns a list of EditHistoryInfo for the data named in RequestInspectionDataHistory.
     */
    public LiveData<Resource<List<EditHistoryInfo>>> requestDataHistoryInfo(RequestInspectionDataHistory req) {
        initBaseInfo(req);
        return requestData("requestDataHistoryInfo", apiService.requestDataHistoryInfo(req));
    }

    public LiveData<Resource<TeamDataBody>> requestTeamDataList(RequestTeamDataList req) {
        initBaseInfo(req);
        return requestData("requestTeamDataList", apiService.requestTeamDataList(req));
    }

    public LiveData<Resource<Object>> requestChangeTeamPoint(RequestSavaTeamPoint req) {
        initBaseInfo(req);
        return requestData("requestChangeTeamPoint", apiService.requestChangeTeamPoint(req));
    }

    /**
     * requestDeleteTeamData takes RequestDeleteData. The list of deleted data below takes
     * RequestDeleteDataList and returns DeleteDataListInfo items.
     */
    public LiveData<Resource<Object>> requestDeleteTeamData(RequestDeleteData req) {
        initBaseInfo(req);
        return requestData("requestDeleteTeamData", apiService.requestDeleteTeamData(req));
    }

    public LiveData<Resource<List<DeleteDataListInfo>>> requestTeamDeleteDataList(RequestDeleteDataList req) {
        initBaseInfo(req);
        return requestData("requestTeamDeleteDataList", apiService.requestTeamDeleteDataList(req));
    }

    /**
     * The only method routed through requestBaiduData instead of requestData, with a
     * BaiduPlanResultBody reply. The call itself is still built from apiService.
     */
    public LiveData<Resource<BaiduPlanResultBody>> requestSearchPlanLine(RequestSearchPlanLine req) {
        initBaseInfo(req);
        return requestBaiduData("requestSearchPlanLine", apiService.requestSearchPlanLine(req));
    }

    /**
     * Holder, and so the instance, is initialized on the first call here. JVM class initialization
     * guarantees a single construction even if several threads make that first call at once.
     */
    public static AppRepository getInstance() {
        return AppRepository.Holder.ourInstance;
    }

    private static class Holder {

        /**
         * Created during Holder class initialization. The private constructor stops any other
         * class from making a second instance.
         */
        private static AppRepository ourInstance = new AppRepository();
    }


    /**
     * Built once in the constructor from AppConfig.getApiHost(). The field is final and the
     * instance is created only in Holder, so a host change after that does not reach this proxy.
     */
    private final ApiService apiService;
    /**
     * Built by NetworkManager.createBaiduService against the map service's base address. It uses
     * the same ApiService interface as apiService.
     */
    private final ApiService baiduService;

    private AppRepository() {
        // Hands the shared AppExecutors instance to BaseRepository, which is where requestData and
        // requestBaiduData come from.
        super(AppExecutors.getInstance());
        apiService = NetworkManager.createService(AppConfig.getApiHost(), ApiService.class);
        baiduService = NetworkManager.createBaiduService("https://api.map.baidu.com", ApiService.class);
    }


    /**
     * Mutates the request in place. With a nonzero user id such as 1234, it sets userId to "1234"
     * and copies the token. With id 0, both fields keep whatever the caller set. The version name
     * is set in every case, so requests without a user id still carry it.
     */
    private void initBaseInfo(RequestBase requestBase) {
        UserManager userManager = UserManager.getInstance(Utils.getContext());
        if (userManager.getUserId() != 0) {
            requestBase.setUserId(String.valueOf(userManager.getUserId()));
            requestBase.setToken(userManager.getUserToken());
        }
        requestBase.setVersionName(SystemUtils.getVersionName(Utils.getContext()));
    }
}
