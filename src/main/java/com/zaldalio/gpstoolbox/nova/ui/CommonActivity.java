/*
 * Acts as one generic host screen for many unrelated pages. Static start helpers build an Intent
 * aimed at CommonActivity, store a fragment's simple class name under KEY_PAGE_NAME along with
 * page-specific extras, and launch it either plainly or for a result. On first creation,
 * loadFragment reads the name back, getPageFragment turns it into a new fragment, and an optional
 * KEY_PAGE_PARAMS value is forwarded into the fragment's arguments before the fragment goes into
 * layout_fragment_container. Around the page, the activity sizes a status bar spacer, passes
 * onResume to AppUpdateManager, and shows an update dialog for each UpdateVersionInfo event it
 * receives while registered on EventBus between onCreate and onDestroy.
 */
package com.zaldalio.gpstoolbox.nova.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.BankCheckFragment;
import com.zaldalio.gpstoolbox.bankpower.BankCompanyAddFragment;
import com.zaldalio.gpstoolbox.bankpower.BankIndividualAddFragment;
import com.zaldalio.gpstoolbox.bankpower.check.BankCheckListFragment;
import com.zaldalio.gpstoolbox.deliver.DeliverMapFragment;
import com.zaldalio.gpstoolbox.farmers.FarmerCheckFragment;
import com.zaldalio.gpstoolbox.farmers.FarmerCompanyAddFragment;
import com.zaldalio.gpstoolbox.farmers.FarmerIndividualAddFragment;
import com.zaldalio.gpstoolbox.farmers.FarmerServerDataFragment;
import com.zaldalio.gpstoolbox.farmers.check.FarmerCheckListFragment;
import com.zaldalio.gpstoolbox.frmt.TraceHandListFragment;
import com.zaldalio.gpstoolbox.highway.HighwayDataListFragment;
import com.zaldalio.gpstoolbox.highway.HighwayLineEditFragment;
import com.zaldalio.gpstoolbox.highway.HighwayLineListFragment;
import com.zaldalio.gpstoolbox.highway.HighwayMapFragment;
import com.zaldalio.gpstoolbox.municipal.MunicipalMapFragment;
import com.zaldalio.gpstoolbox.municipal.add.MunicipalAddFragment;
import com.zaldalio.gpstoolbox.municipal.data.MunicipalDataListFragment;
import com.zaldalio.gpstoolbox.newest.MapExampleFragment;
import com.zaldalio.gpstoolbox.newest.ReservationApparatusFragment;
import com.zaldalio.gpstoolbox.newest.WatermarkSortFragment;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.apparatus.ConnectApparatusFragment;
import com.zaldalio.gpstoolbox.nova.ui.blue.ConnectBlueFragment;
import com.zaldalio.gpstoolbox.nova.ui.custom.BasicFunSetFragment;
import com.zaldalio.gpstoolbox.nova.ui.custom.HighFunSetFragment;
import com.zaldalio.gpstoolbox.nova.ui.custom.HighFunSetFragment2;
import com.zaldalio.gpstoolbox.nova.ui.custom.SystemFunSetFragment;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudDataListFragment;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.search.SearchCloudDataFragment;
import com.zaldalio.gpstoolbox.nova.ui.data.imp.ImportDataFragment;
import com.zaldalio.gpstoolbox.nova.ui.data.select.SelectFolderFragment;
import com.zaldalio.gpstoolbox.nova.ui.edit.EditFragment;
import com.zaldalio.gpstoolbox.nova.ui.explain.ExplainFragment;
import com.zaldalio.gpstoolbox.nova.ui.industry.IndustryMainFragment;
import com.zaldalio.gpstoolbox.nova.ui.industry.power.PowerExplainFragment;
import com.zaldalio.gpstoolbox.nova.ui.invoice.InvoiceListFragment;
import com.zaldalio.gpstoolbox.nova.ui.invoice.title.add.AddInvoiceTitleFragment;
import com.zaldalio.gpstoolbox.nova.ui.invoice.title.list.InvoiceTitleListFragment;
import com.zaldalio.gpstoolbox.nova.ui.map.custom.CustomMapManageFragment;
import com.zaldalio.gpstoolbox.nova.ui.map.custom.add.CustomMapEditFragment;
import com.zaldalio.gpstoolbox.nova.ui.map.custom.level.SelectMapLevelFragment;
import com.zaldalio.gpstoolbox.nova.ui.map.offline.OfflineListFragment;
import com.zaldalio.gpstoolbox.nova.ui.marker.AddMarkerIconFragment;
import com.zaldalio.gpstoolbox.nova.ui.screen.ScreenTraceFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.add.InspectionAddDescFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.data.InspectionDataFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail.DataDetailFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.list.InspectionListFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.move.InspectionMoveDataFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.publish.InspectionPublishFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.task.InspectionTaskFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.log.DataLogListFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.manual.TeamManualFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.map.deploy.TeamMapDeployFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.map.obtain.TeamMapObtainFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.CustomMarkFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.add.AddCustomMarkDescFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.publish.PublishCustomMarkFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.setting.SwitchCustomMarkFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.select.SelectTeamDataListFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.storage.TeamStorageObtainFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.work.XWorkOrderFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.work.publish.XPublishWorkOrderFragment;
import com.zaldalio.gpstoolbox.nova.ui.team.work.task.XWorkOrderTaskFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.about.XAboutUsFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.bind.BindPhoneFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.bind.ChangeBindPhoneFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.bind.ShowBindFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.contact.ContactFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.delete.DeleteAccountFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.device.DeviceManagerFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.device.select.DeviceSelectFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.feedback.FeedbackFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.help.HelpCenterFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.invite.InviteListFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange.InviteExchangeListFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange.detail.InviteExchangeFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.invite.integral.IntegralDetailFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.invite.share.InviteShareFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.login.WXAndCodeLoginFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.login.password.PasswordLoginFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.model.ModelSelectFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.password.XChangePasswordFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.personal.XPersonalCenterFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.privacy.PrivacyInfoExplainFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.privacy.PrivacyInfoTotalFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.scheme.IndustrySchemeFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.setting.AppSettingFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.setting.XSettingFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.svip.SuperVipFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.svip.explain.VipInterestsExplainFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.svip.master.SetMainDeviceFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.vip.VipBenefitsFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.vip.VipFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.vip.explain.XVipExplainFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.vip.neww.NewVipFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamDataListFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamManageFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamMemberFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamUpdateDataDownloadFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamVipFragment;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.ui.XBaseActivity;
import com.lib.commui.nova.util.XLog;
import com.lib.map.utils.HighvoltageSettings;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 对应的layout文件      ------>  basic_lib_activity_common
public class CommonActivity extends XBaseActivity {

    /**
     * Intent extra key that carries the target page as a fragment simple class name. loadFragment
     * reads it back and getPageFragment compares it against its branches, so a start helper that
     * writes a name with no branch there opens an activity with an empty container.
     */
    private static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";
    /**
     * Intent extra key for one optional Serializable value. loadFragment moves this value into the
     * fragment's arguments under "PAGE_PARAMS_KEY"; it is the only extra forwarded that way. The
     * ExplainFragment, EditFragment and edit-invoice-title helpers use it for their mode string or
     * record.
     */
    private static final String KEY_PAGE_PARAMS = "KEY_PAGE_PARAMS";


    /**
     * Maps a page name to a new fragment by comparing it with simple class names in a fixed
     * else-if chain. The first matching branch wins, and a fresh instance is built on every call.
     * TextUtils.equals copes with null, so a null or unknown name matches no branch and the method
     * returns null. Adding a page needs a branch here plus a start helper that writes the same
     * simple name. Two page classes sharing a simple name in different packages could not both be
     * reached, because only the earlier branch would ever match.
     */
    private Fragment getPageFragment(String pageName) {

        // Stays null unless a branch below matches. loadFragment treats null as "no page", logs
        // it, and leaves the container empty.
        Fragment fragment = null;

        // Example: startPageByAddInvoiceTitle sends "AddInvoiceTitleFragment", which matches here.
        // startPageByEditInvoiceTitle sends the same name plus a KEY_PAGE_PARAMS record, so both
        // helpers land on this branch and differ only in the arguments the fragment receives.
        if(TextUtils.equals(pageName, AddInvoiceTitleFragment.class.getSimpleName())) {
            fragment = new AddInvoiceTitleFragment();
        } else if(TextUtils.equals(pageName, InvoiceTitleListFragment.class.getSimpleName())) {
            fragment = new InvoiceTitleListFragment();
        } else if(TextUtils.equals(pageName, InvoiceListFragment.class.getSimpleName())) {
            fragment = new InvoiceListFragment();
        } else if(TextUtils.equals(pageName, ReservationApparatusFragment.class.getSimpleName())) {
            fragment = new ReservationApparatusFragment();
        } else if(TextUtils.equals(pageName, XPersonalCenterFragment.class.getSimpleName())) {
            fragment = new XPersonalCenterFragment();
        } else if(TextUtils.equals(pageName, XChangePasswordFragment.class.getSimpleName())) {
            fragment = new XChangePasswordFragment();
        } else if(TextUtils.equals(pageName, DeviceManagerFragment.class.getSimpleName())) {
            fragment = new DeviceManagerFragment();
        } else if(TextUtils.equals(pageName, VipFragment.class.getSimpleName())) {
            fragment = new VipFragment();
        } else if(TextUtils.equals(pageName, XVipExplainFragment.class.getSimpleName())) {
            fragment = new XVipExplainFragment();
        } else if(TextUtils.equals(pageName, XAboutUsFragment.class.getSimpleName())) {
            fragment = new XAboutUsFragment();
        } else if(TextUtils.equals(pageName, XSettingFragment.class.getSimpleName())) {
            fragment = new XSettingFragment();
        } else if(TextUtils.equals(pageName, TeamUpdateDataDownloadFragment.class.getSimpleName())) {
            fragment = new TeamUpdateDataDownloadFragment();
        } else if(TextUtils.equals(pageName, XPublishWorkOrderFragment.class.getSimpleName())) {
            // XPublishWorkOrderFragment is reached from two helpers: startPageByWorkOrderDetails
            // sends a record under "DATA", and startPageByPublishWorkOrder sends only "teamid".
            fragment = new XPublishWorkOrderFragment();
        }  else if(TextUtils.equals(pageName, XWorkOrderFragment.class.getSimpleName())) {
            fragment = new XWorkOrderFragment();
        } else if(TextUtils.equals(pageName, XWorkOrderTaskFragment.class.getSimpleName())) {
            fragment = new XWorkOrderTaskFragment();
        } else if(TextUtils.equals(pageName, TeamVipFragment.class.getSimpleName())) {
            // TeamVipFragment is the page that both startPageBySuperVip and startPageByTeamVip
            // open, each after counting "svip" in AnalyzeDatabase.
            fragment = new TeamVipFragment();
        } else if(TextUtils.equals(pageName, SuperVipFragment.class.getSimpleName())) {
            fragment = new SuperVipFragment();
        }  else if(TextUtils.equals(pageName, VipInterestsExplainFragment.class.getSimpleName())) {
            fragment = new VipInterestsExplainFragment();
        } else if(TextUtils.equals(pageName, MapExampleFragment.class.getSimpleName())) {
            fragment = new MapExampleFragment();
        } else if(TextUtils.equals(pageName, TeamManualFragment.class.getSimpleName())) {
            fragment = new TeamManualFragment();
        } else if(TextUtils.equals(pageName, SelectFolderFragment.class.getSimpleName())) {
            fragment = new SelectFolderFragment();
        } else if(TextUtils.equals(pageName, SearchCloudDataFragment.class.getSimpleName())) {
            fragment = new SearchCloudDataFragment();
        } else if(TextUtils.equals(pageName, IndustryMainFragment.class.getSimpleName())) {
            // IndustryMainFragment is opened by startPageByPowerSystemMain with the
            // KEY_PAGE_PARAMS string "POWER_SYSTEM", which reaches its arguments.
            fragment = new IndustryMainFragment();
        } else if(TextUtils.equals(pageName, InviteShareFragment.class.getSimpleName())) {
            fragment = new InviteShareFragment();
        } else if(TextUtils.equals(pageName, InviteExchangeFragment.class.getSimpleName())) {
            fragment = new InviteExchangeFragment();
        } else if(TextUtils.equals(pageName, InviteExchangeListFragment.class.getSimpleName())) {
            fragment = new InviteExchangeListFragment();
        } else if(TextUtils.equals(pageName, IntegralDetailFragment.class.getSimpleName())) {
            fragment = new IntegralDetailFragment();
        } else if(TextUtils.equals(pageName, InviteListFragment.class.getSimpleName())) {
            fragment = new InviteListFragment();
        } else if(TextUtils.equals(pageName, WXAndCodeLoginFragment.class.getSimpleName())) {
            fragment = new WXAndCodeLoginFragment();
        } else if(TextUtils.equals(pageName, TeamMapObtainFragment.class.getSimpleName())) {
            fragment = new TeamMapObtainFragment();
        } else if(TextUtils.equals(pageName, TeamMapDeployFragment.class.getSimpleName())) {
            fragment = new TeamMapDeployFragment();
        } else if(TextUtils.equals(pageName, TeamStorageObtainFragment.class.getSimpleName())) {
            fragment = new TeamStorageObtainFragment();
        } else if(TextUtils.equals(pageName, BindPhoneFragment.class.getSimpleName())) {
            fragment = new BindPhoneFragment();
        } else if(TextUtils.equals(pageName, AppSettingFragment.class.getSimpleName())) {
            fragment = new AppSettingFragment();
        } else if(TextUtils.equals(pageName, VipBenefitsFragment.class.getSimpleName())) {
            fragment = new VipBenefitsFragment();
        } else if(TextUtils.equals(pageName, ContactFragment.class.getSimpleName())) {
            fragment = new ContactFragment();
        } else if(TextUtils.equals(pageName, BasicFunSetFragment.class.getSimpleName())) {
            fragment = new BasicFunSetFragment();
        } else if(TextUtils.equals(pageName, HighFunSetFragment.class.getSimpleName())) {
            fragment = new HighFunSetFragment();
        } else if(TextUtils.equals(pageName, PasswordLoginFragment.class.getSimpleName())) {
            fragment = new PasswordLoginFragment();
        } else if(TextUtils.equals(pageName, ExplainFragment.class.getSimpleName())) {
            fragment = new ExplainFragment();
        } else if(TextUtils.equals(pageName, ModelSelectFragment.class.getSimpleName())) {
            fragment = new ModelSelectFragment();
        } else if(TextUtils.equals(pageName, MunicipalAddFragment.class.getSimpleName())) {
            fragment = new MunicipalAddFragment();
        } else if(TextUtils.equals(pageName, MunicipalDataListFragment.class.getSimpleName())) {
            fragment = new MunicipalDataListFragment();
        } else if(TextUtils.equals(pageName, MunicipalMapFragment.class.getSimpleName())) {
            fragment = new MunicipalMapFragment();
        } else if(TextUtils.equals(pageName, HelpCenterFragment.class.getSimpleName())) {
            fragment = new HelpCenterFragment();
        } else if(TextUtils.equals(pageName, PublishCustomMarkFragment.class.getSimpleName())) {
            // PublishCustomMarkFragment is reached in two ways: with an existing record under
            // "DATA" from startPageByCustomMarkDetails, or with "teamid" and "type" from
            // startPageByPublishCustomMark.
            fragment = new PublishCustomMarkFragment();
        } else if(TextUtils.equals(pageName, CustomMarkFragment.class.getSimpleName())) {
            // CustomMarkFragment is reached from three helpers that differ only in extras:
            // "teamid" -1, a caller's team id, or a team id plus "type" 1.
            fragment = new CustomMarkFragment();
        } else if(TextUtils.equals(pageName, ConnectApparatusFragment.class.getSimpleName())) {
            fragment = new ConnectApparatusFragment();
        } else if(TextUtils.equals(pageName, FeedbackFragment.class.getSimpleName())) {
            fragment = new FeedbackFragment();
        } else if(TextUtils.equals(pageName, NewVipFragment.class.getSimpleName())) {
            fragment = new NewVipFragment();
        } else if(TextUtils.equals(pageName, IndustrySchemeFragment.class.getSimpleName())) {
            fragment = new IndustrySchemeFragment();
        } else if(TextUtils.equals(pageName, PowerExplainFragment.class.getSimpleName())) {
            fragment = new PowerExplainFragment();
        } else if(TextUtils.equals(pageName, DeleteAccountFragment.class.getSimpleName())) {
            fragment = new DeleteAccountFragment();
        } else if(TextUtils.equals(pageName, BankCheckFragment.class.getSimpleName())) {
            fragment = new BankCheckFragment();
        } else if(TextUtils.equals(pageName, BankCheckListFragment.class.getSimpleName())) {
            fragment = new BankCheckListFragment();
        } else if(TextUtils.equals(pageName, InspectionAddDescFragment.class.getSimpleName())) {
            fragment = new InspectionAddDescFragment();
        } else if(TextUtils.equals(pageName, InspectionMoveDataFragment.class.getSimpleName())) {
            fragment = new InspectionMoveDataFragment();
        } else if(TextUtils.equals(pageName, SelectTeamDataListFragment.class.getSimpleName())) {
            fragment = new SelectTeamDataListFragment();
        } else if(TextUtils.equals(pageName, InspectionDataFragment.class.getSimpleName())) {
            fragment = new InspectionDataFragment();
        } else if(TextUtils.equals(pageName, InspectionListFragment.class.getSimpleName())) {
            fragment = new InspectionListFragment();
        } else if(TextUtils.equals(pageName, InspectionTaskFragment.class.getSimpleName())) {
            fragment = new InspectionTaskFragment();
        } else if(TextUtils.equals(pageName, InspectionPublishFragment.class.getSimpleName())) {
            // InspectionPublishFragment is opened for a result with no extras by
            // startPageByPublishInspection, or plainly with a record under "DATA" by
            // startPageByInspectionDetail.
            fragment = new InspectionPublishFragment();
        } else if(TextUtils.equals(pageName, DataDetailFragment.class.getSimpleName())) {
            fragment = new DataDetailFragment();
        } else if(TextUtils.equals(pageName, DeliverMapFragment.class.getSimpleName())) {
            fragment = new DeliverMapFragment();
        } else if(TextUtils.equals(pageName, CloudDataListFragment.class.getSimpleName())) {
            fragment = new CloudDataListFragment();
        } else if(TextUtils.equals(pageName, TraceHandListFragment.class.getSimpleName())) {
            fragment = new TraceHandListFragment();
        } else if(TextUtils.equals(pageName, HighwayDataListFragment.class.getSimpleName())) {
            fragment = new HighwayDataListFragment();
        } else if(TextUtils.equals(pageName, HighwayMapFragment.class.getSimpleName())) {
            fragment = new HighwayMapFragment();
        } else if(TextUtils.equals(pageName, HighwayLineEditFragment.class.getSimpleName())) {
            fragment = new HighwayLineEditFragment();
        } else if(TextUtils.equals(pageName, TeamDataListFragment.class.getSimpleName())) {
            fragment = new TeamDataListFragment();
        } else if(TextUtils.equals(pageName, ImportDataFragment.class.getSimpleName())) {
            fragment = new ImportDataFragment();
        } else if(TextUtils.equals(pageName, DeviceSelectFragment.class.getSimpleName())) {
            fragment = new DeviceSelectFragment();
        } else if(TextUtils.equals(pageName, SetMainDeviceFragment.class.getSimpleName())) {
            fragment = new SetMainDeviceFragment();
        } else if(TextUtils.equals(pageName, HighFunSetFragment2.class.getSimpleName())) {
            // HighFunSetFragment2 is the page that startPageByHighFunSet opens.
            fragment = new HighFunSetFragment2();
        }
        else if(TextUtils.equals(pageName, HighwayLineListFragment.class.getSimpleName())) {
            // HighwayLineListFragment is opened plainly by startPageByHighwayLineList, or for a
            // result with "show_select" true by startPageByHighwayOverly.
            fragment = new HighwayLineListFragment();
        } else if(TextUtils.equals(pageName, BankIndividualAddFragment.class.getSimpleName())) {
            fragment = new BankIndividualAddFragment();
        } else if(TextUtils.equals(pageName, BankCompanyAddFragment.class.getSimpleName())) {
            fragment = new BankCompanyAddFragment();
        } else if(TextUtils.equals(pageName, OfflineListFragment.class.getSimpleName())) {
            // OfflineListFragment has two helpers: one builds a new intent carrying "map_type",
            // the other reuses an intent supplied by the caller.
            fragment = new OfflineListFragment();
        } else if(TextUtils.equals(pageName, TeamMemberFragment.class.getSimpleName())) {
            fragment = new TeamMemberFragment();
        } else if(TextUtils.equals(pageName, TeamManageFragment.class.getSimpleName())) {
            fragment = new TeamManageFragment();
        } else if(TextUtils.equals(pageName, DataLogListFragment.class.getSimpleName())) {
            fragment = new DataLogListFragment();
        } else if(TextUtils.equals(pageName, SwitchCustomMarkFragment.class.getSimpleName())) {
            fragment = new SwitchCustomMarkFragment();
        } else if(TextUtils.equals(pageName, AddCustomMarkDescFragment.class.getSimpleName())) {
            fragment = new AddCustomMarkDescFragment();
        } else if(TextUtils.equals(pageName, SystemFunSetFragment.class.getSimpleName())) {
            fragment = new SystemFunSetFragment();
        } else if(TextUtils.equals(pageName, PrivacyInfoExplainFragment.class.getSimpleName())) {
            fragment = new PrivacyInfoExplainFragment();
        } else if(TextUtils.equals(pageName, PrivacyInfoTotalFragment.class.getSimpleName())) {
            fragment = new PrivacyInfoTotalFragment();
        } else if(TextUtils.equals(pageName, ScreenTraceFragment.class.getSimpleName())) {
            fragment = new ScreenTraceFragment();
        }else if(TextUtils.equals(pageName, FarmerCheckFragment.class.getSimpleName())) {
            fragment = new FarmerCheckFragment();
        }else if(TextUtils.equals(pageName, FarmerCheckListFragment.class.getSimpleName())) {
            fragment = new FarmerCheckListFragment();
        }else if(TextUtils.equals(pageName, FarmerCompanyAddFragment.class.getSimpleName())) {
            fragment = new FarmerCompanyAddFragment();
        }else if(TextUtils.equals(pageName, FarmerIndividualAddFragment.class.getSimpleName())) {
            fragment = new FarmerIndividualAddFragment();
        }else if(TextUtils.equals(pageName, FarmerServerDataFragment.class.getSimpleName())) {
            fragment = new FarmerServerDataFragment();
        }else if(TextUtils.equals(pageName, ChangeBindPhoneFragment.class.getSimpleName())) {
            fragment = new ChangeBindPhoneFragment();
        }else if(TextUtils.equals(pageName, ConnectBlueFragment.class.getSimpleName())) {
            fragment = new ConnectBlueFragment();
        }else if(TextUtils.equals(pageName, CustomMapManageFragment.class.getSimpleName())) {
            fragment = new CustomMapManageFragment();
        }else if(TextUtils.equals(pageName, CustomMapEditFragment.class.getSimpleName())) {
            fragment = new CustomMapEditFragment();
        }else if(TextUtils.equals(pageName, SelectMapLevelFragment.class.getSimpleName())) {
            fragment = new SelectMapLevelFragment();
        }else if(TextUtils.equals(pageName, EditFragment.class.getSimpleName())) {
            fragment = new EditFragment();
        }else if(TextUtils.equals(pageName, ShowBindFragment.class.getSimpleName())) {
            fragment = new ShowBindFragment();
        }else if(TextUtils.equals(pageName, WatermarkSortFragment.class.getSimpleName())) {
            fragment = new WatermarkSortFragment();
        }else if(TextUtils.equals(pageName, AddMarkerIconFragment.class.getSimpleName())) {
            fragment = new AddMarkerIconFragment();
        }
        // Null here means the name matched no branch; the caller decides what to do with that.
        return fragment;
    }

    // ======================跳转页面-开始 ======================0


    public static void startPageByAddMarkerIcon(Activity context, int RequestCode) {
        // Opens the page for a result, so the outcome comes back to the calling activity's
        // onActivityResult with RequestCode. This only works because the parameter is an Activity,
        // not a plain Context.
        startPage(context, AddMarkerIconFragment.class.getSimpleName(),RequestCode);
    }
    /**
     * Same pattern as the helper above: the page is opened for a result with no extras.
     */
    public static void startPageByWatermarkSort(Activity context, int RequestCode) {
        startPage(context, WatermarkSortFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * Sends the current level as an int under "level" and waits for a result. The page is expected
     * to return through the caller's onActivityResult with requestCode.
     */
    public static void startPageBySelectMapLevel(Activity context,int level, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, SelectMapLevelFragment.class.getSimpleName());
        intent.putExtra("level", level);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * The record goes under "DATA", not under KEY_PAGE_PARAMS, so loadFragment does not copy it
     * into the fragment's arguments; it stays on the activity's intent.
     */
    public static void startPageByAddCustomMarkDesc(Activity context,RemarkItemInfo info, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, AddCustomMarkDescFragment.class.getSimpleName());
        intent.putExtra("DATA", info);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageByConnectBlue(Activity context, int RequestCode) {
        startPage(context, ConnectBlueFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageBySwitchCustomMark(Activity context, int RequestCode) {
        startPage(context, SwitchCustomMarkFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * Plain launch with no extras and no result.
     */
    public static void startPageByPrivacyInfoExplain(Context context) {
        startPage(context, PrivacyInfoExplainFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByChangeBindPhone(Context context) {
        startPage(context, ChangeBindPhoneFragment.class.getSimpleName());
    }

    /**
     * Opens ShowBindFragment, which is a different page from the one startPageByBindPhone opens.
     */
    public static void startPageByShowBindPhone(Context context) {
        startPage(context, ShowBindFragment.class.getSimpleName());
    }

    /**
     * Passes four strings and an int count as separate extras. None of them is under
     * KEY_PAGE_PARAMS, so none reaches the fragment's arguments; the keys "title", "content",
     * "purpose", "scenario" and "count" must match exactly on the reading side.
     */
    public static void startPageByPrivacyInfoTotal(Context context,String title,String content,String purpose,String scenario,int count) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, PrivacyInfoTotalFragment.class.getSimpleName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("purpose", purpose);
        intent.putExtra("scenario", scenario);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    /**
     * The parameter mid is stored under the key "line_id" as an int.
     */
    public static void startPageByScreenTrace(Context context,int mid) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, ScreenTraceFragment.class.getSimpleName());
        intent.putExtra("line_id", mid);
        context.startActivity(intent);
    }

    /**
     * Plain launch of the line list, without the "show_select" flag that startPageByHighwayOverly
     * adds.
     */
    public static void startPageByHighwayLineList(Context context) {
        startPage(context, HighwayLineListFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByTeamDataLogList(Context context) {
        startPage(context, DataLogListFragment.class.getSimpleName());
    }


    /**
     * Opens the same page as startPageByHighwayLineList, but for a result and with "show_select"
     * true. That flag is the only difference a reader of the intent can use to tell the two
     * launches apart.
     */
    public static void startPageByHighwayOverly(Activity context, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, HighwayLineListFragment.class.getSimpleName());
        intent.putExtra("show_select", true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the map type string under "map_type" and launches without waiting for a result.
     */
    public static void startPageByOfflineDownloadList(Context context,String mapType) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, OfflineListFragment.class.getSimpleName());
        intent.putExtra("map_type", mapType);
        context.startActivity(intent);
    }

    /**
     * Reuses the caller's intent. setClass replaces its target component, while every extra and
     * flag the caller already put on it is kept and KEY_PAGE_NAME is added. The caller's Intent
     * object is modified in place.
     */
    public static void startPageByOfflineDownloadList(Context context,Intent intent) {
        intent.setClass(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, OfflineListFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageByDeviceSelect(Activity context, int RequestCode) {
        startPage(context, DeviceSelectFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startCustomMapManage(Activity context, int RequestCode) {
        startPage(context, CustomMapManageFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * The parameter order is request code first, then id. The id is stored as a long under "id",
     * so a reader must use getLongExtra; getIntExtra would return its default for a long value.
     */
    public static void startPageByCustomMapEdit(Activity context, int RequestCode, long id) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, CustomMapEditFragment.class.getSimpleName());
        intent.putExtra("id", id);
        context.startActivityForResult(intent,RequestCode);

    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageBySetMainDevice(Activity context, int RequestCode) {
        startPage(context, SetMainDeviceFragment.class.getSimpleName(),RequestCode);
    }

    /**
     * Delegates with userId 0, so this launch carries "userid" 0 and "IS_SHOW_TITLE" true.
     */
    public static void startPageByTeamDataList(Context context) {
        startPageByTeamDataList(context,0);
    }

    /**
     * Sends the format string under "file_format" and waits for a result.
     */
    public static void startPageByImportData(Activity context, int RequestCode,String file_format) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, ImportDataFragment.class.getSimpleName());
        intent.putExtra("file_format", file_format);
        context.startActivityForResult(intent,RequestCode);
    }

    /**
     * Always adds "IS_SHOW_TITLE" true alongside the caller's user id under "userid".
     */
    public static void startPageByTeamDataList(Context context,int userId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, TeamDataListFragment.class.getSimpleName());
        intent.putExtra("userid", userId);
        intent.putExtra("IS_SHOW_TITLE", true);
        context.startActivity(intent);
    }

    /**
     * Adds "IS_SHOW_STATUS_BAR" false; nothing in this class reads it, so its effect depends on
     * the page or the base class.
     */
    public static void startPageByTeamMemberList(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, TeamMemberFragment.class.getSimpleName());
        intent.putExtra("IS_SHOW_STATUS_BAR", false);
        context.startActivity(intent);
    }

    /**
     * Same extra as the member list helper: "IS_SHOW_STATUS_BAR" false.
     */
    public static void startPageByTeamSetting(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, TeamManageFragment.class.getSimpleName());
        intent.putExtra("IS_SHOW_STATUS_BAR", false);
        context.startActivity(intent);
    }

    /**
     * The caller's parameters map to keys in a different order: lineId goes under "id" as a long,
     * lineType under "line_type", and storageType under "storage_type". The launch waits for a
     * result.
     */
    public static void startPageByHighwayLineEdit(Activity context,int requestCode, long lineId, int lineType, int storageType) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, HighwayLineEditFragment.class.getSimpleName());
        intent.putExtra("storage_type", storageType);
        intent.putExtra("id", lineId);
        intent.putExtra("line_type", lineType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageByHighwayList(Activity context, int requestCode) {
        startPage(context, HighwayDataListFragment.class.getSimpleName(), requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByHighwayMap(Context context) {
        startPage(context, HighwayMapFragment.class.getSimpleName());
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageByTraceHandList(Activity context,int requestCode) {
        startPage(context, TraceHandListFragment.class.getSimpleName(),requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByPowerExplain(Context context) {
        startPage(context, PowerExplainFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByIndustryScheme(Context context) {
        startPage(context, IndustrySchemeFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByFeedback(Context context) {
        startPage(context, FeedbackFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByHelpCenter(Context context) {
        startPage(context, HelpCenterFragment.class.getSimpleName());
    }

    /**
     * Uses the three-argument startPage, so "PRIVACY_ITEM" travels under KEY_PAGE_PARAMS and ends
     * up in the fragment's arguments under "PAGE_PARAMS_KEY".
     */
    public static void startPageByPrivacyItemExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "PRIVACY_ITEM");
    }


    /**
     * Same ExplainFragment page, with "POWER_CLOUD_EXPLAIN" as the argument value.
     */
    public static void startPageByPowerCloudExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "POWER_CLOUD_EXPLAIN");
    }

    /**
     * Same ExplainFragment page, with "COMM_CLOUD_EXPLAIN" as the argument value.
     */
    public static void startPageByCommCloudExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "COMM_CLOUD_EXPLAIN");
    }

    /**
     * Same ExplainFragment page, with "FARMER_EXPLAIN" as the argument value.
     */
    public static void startPageByFramerExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "FARMER_EXPLAIN");
    }

    /**
     * Same ExplainFragment page, with "CUSTOM_MARK_EXPLAIN" as the argument value.
     */
    public static void startPageByCustomMarkExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "CUSTOM_MARK_EXPLAIN");
    }

    /**
     * Same ExplainFragment page, with "DELIVER_EXPLAIN" as the argument value.
     */
    public static void startPageByDeliverExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "DELIVER_EXPLAIN");
    }

    /**
     * Same ExplainFragment page, with "COOPERATE_EXPLAIN" as the argument value.
     */
    public static void startPageByCooperateExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "COOPERATE_EXPLAIN");
    }

    /**
     * Sends -1 under "teamid" in place of a caller's team id; this is the only difference from
     * startPageByCustomMark.
     */
    public static void startPageByLocalCustomMark(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, CustomMarkFragment.class.getSimpleName());
        intent.putExtra("teamid",-1);
        context.startActivity(intent);
    }

    /**
     * Sends the caller's team id under "teamid" and no "type" extra.
     */
    public static void startPageByCustomMark(Context context, int teamId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, CustomMarkFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        context.startActivity(intent);
    }

    /**
     * Same page and team id as startPageByCustomMark, plus "type" 1.
     */
    public static void startPageByCustomArea(Context context, int teamId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, CustomMarkFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * The client id is stored as an int and the name as a string, under "SELECTED_CLIENT_ID" and
     * "CLIENT_NAME".
     */
    public static void startPageByBankCheckList(Context context, int clientId, String name) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, BankCheckListFragment.class.getSimpleName());
        intent.putExtra("SELECTED_CLIENT_ID", clientId);
        intent.putExtra("CLIENT_NAME", name);
        context.startActivity(intent);
    }

    /**
     * Stores the point id as a long under "SELECTED_POINT_ID" and the data type as an int under
     * "DATA_TYPE", then waits for a result.
     */
    public static void startPageByBankIndividualAdd(Activity context, long pointId, int dataType,int requsetCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, BankIndividualAddFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", pointId);
        intent.putExtra("DATA_TYPE", dataType);
        context.startActivityForResult(intent,requsetCode);
    }

    /**
     * Same extras and result flow as the individual add helper; only the page name differs.
     */
    public static void startPageByBankCompanyAdd(Activity context, long pointId, int dataType,int requsetCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, BankCompanyAddFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", pointId);
        intent.putExtra("DATA_TYPE", dataType);
        context.startActivityForResult(intent,requsetCode);
    }

    /**
     * Same extras as startPageByBankCheckList, aimed at the farmer list page.
     */
    public static void startPageByFarmerCheckList(Context context, int clientId, String name) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, FarmerCheckListFragment.class.getSimpleName());
        intent.putExtra("SELECTED_CLIENT_ID", clientId);
        intent.putExtra("CLIENT_NAME", name);
        context.startActivity(intent);
    }

    /**
     * Same extras and result flow as the bank individual add helper, aimed at the farmer page.
     */
    public static void startPageByFarmerIndividualAdd(Activity context, long pointId, int dataType,int requsetCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, FarmerIndividualAddFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", pointId);
        intent.putExtra("DATA_TYPE", dataType);
        context.startActivityForResult(intent,requsetCode);
    }

    /**
     * Same extras and result flow as the bank company add helper, aimed at the farmer page.
     */
    public static void startPageByFarmerCompanyAdd(Activity context, long pointId, int dataType,int requsetCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, FarmerCompanyAddFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", pointId);
        intent.putExtra("DATA_TYPE", dataType);
        context.startActivityForResult(intent,requsetCode);
    }

    /**
     * Opens the publish page with an existing record under "DATA" and no "teamid", unlike
     * startPageByPublishCustomMark.
     */
    public static void startPageByCustomMarkDetails(Context context, CustomMarkItemInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, PublishCustomMarkFragment.class.getSimpleName());
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }


    /**
     * Opens the publish page with "teamid" and "type" set and no "DATA" record.
     */
    public static void startPageByPublishCustomMark(Context context, int teamId,int customType) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, PublishCustomMarkFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        intent.putExtra("type",customType);
        context.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByMunicipal(Context context) {
        startPage(context, MunicipalMapFragment.class.getSimpleName());
    }

    /**
     * Sends the boolean under "is_deliver"; the same page is used whichever value is passed.
     */
    public static void startPageByDeliver(Context context, boolean isDeliver) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, DeliverMapFragment.class.getSimpleName());
        intent.putExtra("is_deliver", isDeliver);
        context.startActivity(intent);
    }

    /**
     * Sends the type under "type" and waits for a result.
     */
    public static void startPageByMunicipalDataList(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, MunicipalDataListFragment.class.getSimpleName());
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the id as a long under "id" and waits for a result.
     */
    public static void startPageByMunicipalAdd(Activity context, long id, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, MunicipalAddFragment.class.getSimpleName());
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByModelSelect(Context context) {
        startPage(context, ModelSelectFragment.class.getSimpleName());
    }

    /**
     * Same ExplainFragment page, with "POWER_SYSTEM_EXPLAIN" as the argument value.
     */
    public static void startPageByPowerSystemExplain(Context context) {
        startPage(context, ExplainFragment.class.getSimpleName(), "POWER_SYSTEM_EXPLAIN");
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByPasswordLogin(Context context) {
        startPage(context, PasswordLoginFragment.class.getSimpleName());
    }

    /**
     * Opens HighFunSetFragment2 with no extras.
     */
    public static void startPageByHighFunSet(Context context) {
        startPage(context, HighFunSetFragment2.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByBasicFunSet(Context context) {
        startPage(context, BasicFunSetFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageBySystemFunSet(Context context) {
        startPage(context, SystemFunSetFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByVipBenefits(Context context) {
        startPage(context, VipBenefitsFragment.class.getSimpleName());
    }

    /**
     * Opens the bind phone page without a "code" extra.
     */
    public static void startPageByBindPhone(Context context) {
        startPage(context, BindPhoneFragment.class.getSimpleName());
    }

    /**
     * Opens the same page as the overload above, but with the string under "code".
     */
    public static void startPageByBindPhone(Context context, String code) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, BindPhoneFragment.class.getSimpleName());
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByMapObtain(Context context) {
        startPage(context, TeamMapObtainFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByMapDeploy(Context context) {
        startPage(context, TeamMapDeployFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByStorageObtain(Context context) {
        startPage(context, TeamStorageObtainFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByWXAndCodeLogin(Context context) {
        startPage(context, WXAndCodeLoginFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByInviteExchangeList(Context context) {
        startPage(context, InviteExchangeListFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByInviteList(Context context) {
        startPage(context, InviteListFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByIntegralDetail(Context context) {
        startPage(context, IntegralDetailFragment.class.getSimpleName());
    }

    /**
     * The record goes under lowercase "data", while the other record helpers use "DATA". Extra
     * keys are case-sensitive, so the reading side must use this exact spelling.
     */
    public static void startPageByInviteExchangeDetail(Activity context, InviteExchangeInfo info, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InviteExchangeFragment.class.getSimpleName());
        intent.putExtra("data", info);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The settings call runs before the intent is sent, so its effect has already happened by the
     * time the page is created; it runs on every call of this helper. The page then receives
     * "POWER_SYSTEM" in its arguments.
     */
    public static void startPageByPowerSystemMain(Context context) {
        HighvoltageSettings.getInstance().switchSystemMode();
        startPage(context, IndustryMainFragment.class.getSimpleName(), "POWER_SYSTEM");
    }

    public static void startPageByInviteShare(Context context) {
        // Records the start under the key "invite" before launching; each call adds one count even
        // if the user leaves at once.
        AnalyzeDatabase.getInstance().increaseStart("invite");
        startPage(context, InviteShareFragment.class.getSimpleName());
    }

    /**
     * Sends the work order record under "DATA" to the task page.
     */
    public static void startPageByWorkOrderTask(Context context, WorkOrderItemInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XWorkOrderTaskFragment.class.getSimpleName());
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * Sends only the team id under "teamid".
     */
    public static void startPageByWorkOrder(Context context, int teamId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XWorkOrderFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        context.startActivity(intent);
    }

    /**
     * Opens the publish page with an existing record under "DATA" and no "teamid".
     */
    public static void startPageByWorkOrderDetails(Context context, WorkOrderItemInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XPublishWorkOrderFragment.class.getSimpleName());
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * Opens the same publish page with "teamid" and no record.
     */
    public static void startPageByPublishWorkOrder(Context context, int teamId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XPublishWorkOrderFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        context.startActivity(intent);
    }


    /**
     * Plain launch with no extras.
     */
    public static void startPageByDataDownload(Context context) {
        startPage(context, TeamUpdateDataDownloadFragment.class.getSimpleName());
    }
    /**
     * Plain launch with no extras.
     */
    public static void startPageBySetting(Context context) {
        startPage(context, XSettingFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByAppSetting(Context context) {
        startPage(context, AppSettingFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByAboutUs(Context context) {
        startPage(context, XAboutUsFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByContactUs(Context context) {
        startPage(context, ContactFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByVipExplain(Context context) {
        startPage(context, XVipExplainFragment.class.getSimpleName());
    }

    /**
     * Delegates with showSvipHint false, so it also counts "vip" and opens NewVipFragment.
     */
    public static void startPageByVip(Context context) {
        startPageByVip(context, false);
    }

    public static void startPageByVip(Context context, boolean showSvipHint) {
        // Counts under "vip" before building the intent; the target page is NewVipFragment, and
        // the hint flag goes under "PAY_SHOW_SVIP_HINT".
        AnalyzeDatabase.getInstance().increaseStart("vip");

        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, NewVipFragment.class.getSimpleName());
        intent.putExtra("PAY_SHOW_SVIP_HINT", showSvipHint);
        context.startActivity(intent);
    }

    /**
     * Counts under "svip" and opens TeamVipFragment, which is the same behaviour as
     * startPageByTeamVip.
     */
    public static void startPageBySuperVip(Context context) {
        AnalyzeDatabase.getInstance().increaseStart("svip");
        startPage(context, TeamVipFragment.class.getSimpleName());
    }

    /**
     * Builds the intent inline; the result is the same as startPage with only a page name.
     */
    public static void startPageByDeviceManager(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, DeviceManagerFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByChangePassword(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XChangePasswordFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByPersonalCenter(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, XPersonalCenterFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByInvoiceList(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InvoiceListFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByDeleteAccount(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, DeleteAccountFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByInvoiceTitleList(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InvoiceTitleListFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Opens the title page without a KEY_PAGE_PARAMS value, so loadFragment sets no arguments on
     * it.
     */
    public static void startPageByAddInvoiceTitle(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, AddInvoiceTitleFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Opens the same page as the add helper, with the existing item under KEY_PAGE_PARAMS.
     */
    public static void startPageByEditInvoiceTitle(Context context, InvoiceTitleListItemInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, AddInvoiceTitleFragment.class.getSimpleName());
        // loadFragment reads this key with getSerializableExtra, so the item reaches the
        // fragment's arguments only if it comes back as a Serializable.
        intent.putExtra(KEY_PAGE_PARAMS, data);
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByReservationApparatus(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, ReservationApparatusFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Inline intent equivalent to startPage with only a page name.
     */
    public static void startPageByConnectApparatus(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, ConnectApparatusFragment.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Counts "svip" under the same key as startPageBySuperVip and opens the same page, so the two
     * helpers cannot be told apart in the counts.
     */
    public static void startPageByTeamVip(Context context) {
        AnalyzeDatabase.getInstance().increaseStart("svip");

        startPage(context, TeamVipFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByVipInterestsExplain(Context context) {
        startPage(context, VipInterestsExplainFragment.class.getSimpleName());
    }


    /**
     * Plain launch with no extras.
     */
    public static void startPageByTeamManual(Context context) {
        startPage(context, TeamManualFragment.class.getSimpleName());
    }


    /**
     * Plain launch with no extras.
     */
    public static void startPageBySearchCloudData(Context context) {
        startPage(context, SearchCloudDataFragment.class.getSimpleName());
    }

    /**
     * Sends the boolean under "SHOW_CLOUD_TITLE"; the page is the same either way.
     */
    public static void startPageByCloudData(Context context, boolean showTitle) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, CloudDataListFragment.class.getSimpleName());
        intent.putExtra("SHOW_CLOUD_TITLE", showTitle);
        context.startActivity(intent);
    }

    /**
     * Opens the folder picker for a result with no extras.
     */
    public static void startPageBySelectFolder(Activity context, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, SelectFolderFragment.class.getSimpleName());
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores the point id as a long under "SELECTED_POINT_ID" and the mode as an int under
     * "CHECK_MODEL"; this is a plain launch with no result.
     */
    public static void startPageByBankCheck(Context context, long id, int model) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, BankCheckFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", id);
        intent.putExtra("CHECK_MODEL", model);
        context.startActivity(intent);
    }

    /**
     * Same extras as startPageByBankCheck, aimed at the farmer check page.
     */
    public static void startPageByFarmerCheck(Context context, long id, int model) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, FarmerCheckFragment.class.getSimpleName());
        intent.putExtra("SELECTED_POINT_ID", id);
        intent.putExtra("CHECK_MODEL", model);
        context.startActivity(intent);
    }

    /**
     * Sends the map name under "KEY_MAP_NAME".
     */
    public static void startPageByMapExample(Context context, String mapName) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, MapExampleFragment.class.getSimpleName());
        intent.putExtra("KEY_MAP_NAME", mapName);
        context.startActivity(intent);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageByInspectionMoveData(Activity context, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InspectionMoveDataFragment.class.getSimpleName());
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Plain launch without "INSPECTION_DATA_MODEL".
     */
    public static void startPageByInspectionData(Context context) {
        startPage(context, InspectionDataFragment.class.getSimpleName());
    }

    /**
     * Plain launch with no extras.
     */
    public static void startPageByInspectionList(Context context) {
        startPage(context, InspectionListFragment.class.getSimpleName());
    }

    /**
     * Adds "INSPECTION_DATA_MODEL" 1 and waits for a result; this is the only difference from
     * startPageByInspectionData.
     */
    public static void startPageByInspectionDataSelect(Activity context,int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InspectionDataFragment.class.getSimpleName());
        intent.putExtra("INSPECTION_DATA_MODEL", 1);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page for a result with no extras.
     */
    public static void startPageBySelectTeamData(Activity context,int requestCode) {
        startPage(context, SelectTeamDataListFragment.class.getSimpleName(),requestCode);
    }

    /**
     * Opens the publish page for a result without a "DATA" record.
     */
    public static void startPageByPublishInspection(Activity context,int requestCode) {
        startPage(context, InspectionPublishFragment.class.getSimpleName(),requestCode);
    }

    /**
     * Opens the publish page plainly with the record under "DATA".
     */
    public static void startPageByInspectionDetail(Context context,InspectionInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InspectionPublishFragment.class.getSimpleName());
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * The point id is stored as an int under "point_id", unlike the long "SELECTED_POINT_ID" used
     * by the bank and farmer helpers.
     */
    public static void startPageByAddInspectionDesc(Activity context,int pointId,int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InspectionAddDescFragment.class.getSimpleName());
        intent.putExtra("point_id", pointId);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Sends three keys: "teamid", "task_id" and "uuid".
     */
    public static void startPageByInspectionDataDetail(Context context,int teamId,int taskId,String uuid) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, DataDetailFragment.class.getSimpleName());
        intent.putExtra("teamid",teamId);
        intent.putExtra("task_id", taskId);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * KEY_PAGE_PARAMS "CUSTOM_MAP_NAME" reaches the fragment's arguments, while the current value
     * stays on the intent under "content". The edited text comes back through the caller's
     * onActivityResult with requestCode.
     */
    public static void startPageByEditCustomMapName(Activity context, String name, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, EditFragment.class.getSimpleName());
        intent.putExtra(KEY_PAGE_PARAMS, "CUSTOM_MAP_NAME");
        intent.putExtra("content", name);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same flow as the name editor, with the selector "CUSTOM_MAP_HOST".
     */
    public static void startPageByEditCustomMapHost(Activity context, String host, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, EditFragment.class.getSimpleName());
        intent.putExtra(KEY_PAGE_PARAMS, "CUSTOM_MAP_HOST");
        intent.putExtra("content", host);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same flow, with the selector "CUSTOM_MAP_PORT". The port is passed as a string, not an int.
     */
    public static void startPageByEditCustomMapPort(Activity context, String port, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, EditFragment.class.getSimpleName());
        intent.putExtra(KEY_PAGE_PARAMS, "CUSTOM_MAP_PORT");
        intent.putExtra("content", port);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same flow, with the selector "CUSTOM_MAP_URL".
     */
    public static void startPageByEditCustomMapUrl(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, EditFragment.class.getSimpleName());
        intent.putExtra(KEY_PAGE_PARAMS, "CUSTOM_MAP_URL");
        intent.putExtra("content", url);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Sends the inspection record under "DATA" to the task page.
     */
    public static void startPageByInspectionTask(Context context, InspectionInfo data) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, InspectionTaskFragment.class.getSimpleName());
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * Shared helper for result launches. It needs an Activity because startActivityForResult is an
     * Activity method, and the result goes back to that activity.
     */
    private static void startPage(Activity context, String pageName, int requestCode)  {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, pageName);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared helper for plain launches. It puts only KEY_PAGE_NAME on the intent, so the page gets
     * no arguments and no other extras.
     */
    private static void startPage(Context context, String pageName) {

        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, pageName);
        context.startActivity(intent);
    }

    /**
     * Shared helper that adds one string under KEY_PAGE_PARAMS. A String is Serializable, so
     * loadFragment forwards it into the fragment's arguments.
     */
    private static void startPage(Context context, String pageName, String pageParam) {

        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(KEY_PAGE_NAME, pageName);
        intent.putExtra(KEY_PAGE_PARAMS, pageParam);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be in place before initStatusBarView and loadFragment, because they
        // look up status_bar_view and layout_fragment_container in it.
        setContentView(R.layout.basic_lib_activity_common);
        // Registration is paired with the unregister in onDestroy. While registered, onUpdateEvent
        // receives events even when this activity is not in front.
        EventBus.getDefault().register(this);
        initStatusBarView();

        // Runs only on the first onCreate. After re-creation following a configuration change,
        // the fragment manager restores the page fragment together with its saved state.
        if(savedInstanceState == null) {
            loadFragment();
        }

    }

    /**
     * Passes this activity to AppUpdateManager on every resume, including returns from other
     * screens; what it does with the activity is decided there.
     */
    @Override
    public void onResume() {

        super.onResume();
        AppUpdateManager.getInstance().onResume(this);
    }

    /**
     * Builds and shows the page named in the launching intent. Every failure path logs and
     * returns, leaving the container empty rather than closing the activity.
     */
    private void loadFragment() {

        Intent intent = getIntent();
        // Guards against a missing intent. In that case nothing is shown, but the activity stays
        // open.
        if(intent == null) {
            XLog.e(TAG, "loadFragment args == null");
            return;
        }

        // Null when the launch did not set KEY_PAGE_NAME; getPageFragment then returns null and
        // the next guard stops.
        String pageName = intent.getStringExtra(KEY_PAGE_NAME);
        // Logged at error level on every load, so every page opened here shows up in
        // error-filtered logs.
        Log.e(TAG, "--当前显示 fragment-->"+pageName);
        Fragment fragment = getPageFragment(pageName);
        if(fragment == null) {
            XLog.e(TAG, "loadFragment fragment == null");
            return;
        }


        // Returns null when the key is absent. Example: startPageByPowerCloudExplain sends the
        // String "POWER_CLOUD_EXPLAIN", which comes back here as Serializable and is wrapped in a
        // new Bundle.
        Serializable params = intent.getSerializableExtra(KEY_PAGE_PARAMS);
        if(params != null) {

            // A Bundle is only created when a param exists, so pages opened without one get no
            // arguments from this method.
            Bundle bundle = new Bundle();
            // The arguments key is "PAGE_PARAMS_KEY", not the intent key KEY_PAGE_PARAMS; a
            // fragment has to look up this exact name in its arguments to find the value.
            bundle.putSerializable("PAGE_PARAMS_KEY", params);
            // Arguments are set before the fragment is handed to the transaction below, because a
            // Fragment rejects setArguments once it has been added and its state saved.
            fragment.setArguments(bundle);
        }

        // Places the page through the base class's replaceFragment. onCreate runs this only on a
        // fresh start, so the page is not placed a second time after re-creation.
        replaceFragment(R.id.layout_fragment_container, fragment);
    }

    /**
     * Sizes the status_bar_view spacer to the system status bar height, so the layout starts below
     * the bar that the flags set next let content draw under. A layout without that view skips
     * both the sizing and the flag change.
     */
    private void initStatusBarView() {

        View statusBarView = findViewById(R.id.status_bar_view);
        if(statusBarView != null) {

            // This is 0 when the platform does not expose the dimension, which collapses the
            // spacer to nothing.
            int statusBarHeight = getStatusBarHeight();
            // Changes the existing LayoutParams in place rather than assigning new ones; this
            // happens in onCreate, before the first layout pass measures the view.
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = statusBarHeight;

            // Passes true; on API 23 and later this requests dark status bar icons, and on older
            // levels only the layout flags apply.
            setStatusBarTextBlackColor(true);
        }
    }

    /**
     * 获取手机状态栏高度
     *
     * @return 状态栏高度
     */
    private int getStatusBarHeight() {
        // The fallback of 0 is kept when the lookup below fails.
        int result = 0;
        // Looks up the framework's "status_bar_height" dimen by name at run time. getIdentifier
        // returns 0 when no such resource exists.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Only a positive id refers to a real resource; 0 means the lookup failed.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @param blackTextColor true 黑色字体 false 白色字体
     */
    private void setStatusBarTextBlackColor(boolean blackTextColor) {

        // Below API 21 the window flags are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option;

            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. On API 21 and 22, a request
            // for black text therefore falls to the else branch and keeps the system's default
            // icon colour.
            if (blackTextColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light status bar flag gives dark icons. LAYOUT_FULLSCREEN together with
                // LAYOUT_STABLE lets content draw behind the status bar with stable insets, which
                // is why initStatusBarView sizes a spacer view.
                option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                // Used for white icons, and also for black on API 21 and 22. Only the layout flags
                // are set, so content still draws under the bar.
                option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            // setSystemUiVisibility replaces the decor view's whole flag set rather than adding to
            // it, so flags set earlier on this window are cleared.
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event, as showing a dialog requires.
     * Every live, registered CommonActivity receives the same event, whether or not it is in
     * front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateVersionInfo info) {
        // Uses this activity as the dialog host and passes on the received version info unchanged.
        AppUpdateManager.getInstance().showUpdateDialog(this, info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in onCreate. Without it, EventBus would keep a
        // reference to the destroyed activity and keep calling onUpdateEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
