/*
 * Opens every page CommonActivity can show and checks that each lands as the expected fragment,
 * resumed and attached, plus one check that typed text survives a rebuild from saved state. Setup
 * signs in user 42 and makes team 7, saved for that user, the current team, so team pages find
 * both. The page and byName helpers fill two parallel lists that the main test walks by index.
 * Each starter fires against a plain host activity, the intent it started is taken back from the
 * host's shadow, and a CommonActivity is built from it, idled, inspected and destroyed before the
 * next. Failures are gathered rather than thrown, so a single run lists every broken page.
 */
package com.zaldalio.gpstoolbox.nova.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lib.map.utils.HighvoltageSettings;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Every page of CommonActivity opens, with the intent its starter builds, to a resumed
 * activity that shows that page's fragment and its root view, for a signed-in member of a cached
 * team. With no server, the pages that load from it show their empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CommonActivityPagesTest {
    @Rule
    public final NoServer noServer = new NoServer();

    /**
     * Order matters here: the user is signed in before the team is stored, and team 7 is saved
     * under user 42 before selectById(7, 42) reads it back, so the current team is the stored row
     * for that user. The 7 reappears as the team id passed to several starters in the page test.
     */
    @Before
    public void signInAMemberOfACachedTeam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both forget calls run before this test's first getInstance call; each names a static
        // field of the class that holds its single instance.
        TeamSyncTest.forget(UserManager.class, "instance");
        TeamSyncTest.forget(TeamManager.class, "sInstance");
        // User id 42 must match the 42 given to saveTeam and selectById below, which key the team
        // by user.
        UserManager.getInstance(app).setUserId(42);
        UserManager.getInstance(app).setSignIn(true);
        User user = new User();
        user.setNick_name("张三");
        user.setAvatar("avatar/42.png");
        UserManager.getInstance(app).setUser(user);
        // a device has an id; Robolectric gives none unless told
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Stored for user 42 as a one-element list, so selectById on the next line has exactly
        // this row to find.
        TeamDatabase.getInstance(app).saveTeam(Collections.singletonList(TeamSyncTest.team(7, "巡线队", true, true)), 42);
        TeamManager.getInstance(app).setCurrentTeam(TeamDatabase.getInstance(app).infoDao().selectById(7, 42));
        // a device has a shared storage volume, and pages with endless animations only move on by frames
        ShadowEnvironment.addExternalDir("emulated");
        ShadowChoreographer.setPaused(true);
    }

    /** A recorded line of three points: the polyline pop-up hands on the id of an existing line. */
    private static int recordedLine() {
        LineDatabase db = LineDatabase.getInstance(RuntimeEnvironment.getApplication());
        Line line = new Line();
        line.setUuid("line-1");
        line.setName("河堤巡线");
        // insert returns the new row id as a long; the int cast is what setLineId and the
        // ScreenTrace starter are given.
        int id = (int) db.lineDao().insert(line);
        for (int i = 0; i < 3; i++) {
            LinePoint point = new LinePoint();
            point.setLineId(id);
            // Each point steps 0.01 degrees in both directions: (30.00, 120.00), (30.01, 120.01),
            // (30.02, 120.02).
            point.setLat(30 + i * 0.01);
            point.setLon(120 + i * 0.01);
            db.linePointDao().insert(point);
        }
        // Called from inside the ScreenTrace lambda, so the line is inserted only when that page
        // is opened, after setup has run, not when the page is registered.
        return id;
    }

    @After
    public void tearDown() {
        // Reloads the two databases this class writes to, team in setup and line in recordedLine,
        // before the next test.
        TeamDatabase.getInstance(RuntimeEnvironment.getApplication()).reload();
        LineDatabase.getInstance(RuntimeEnvironment.getApplication()).reload();
        HighvoltageSettings.getInstance().switchPersonalMode(); // the power-system page left it
    }


    /**
     * Parallel lists: names.get(i) holds {label, expected fragment simple name} and
     * starters.get(i) opens that page. JUnit makes a new instance per test method, so both start
     * empty for each test.
     */
    private final List<String[]> names = new ArrayList<>();
    private final List<Consumer<Activity>> starters = new ArrayList<>();

    /**
     * The single place that appends to both lists, which keeps their indexes aligned.
     */
    private void page(String starter, String fragment, Consumer<Activity> start) {
        names.add(new String[]{starter, fragment});
        starters.add(start);
    }

    /**
     * For fragments reached by name alone: the intent carries only the KEY_PAGE_NAME extra, the
     * same one the rotation test uses to open FeedbackFragment.
     */
    private void byName(String fragment) {
        page("page name only", fragment, a -> a.startActivity(
                new Intent(a, CommonActivity.class).putExtra("KEY_PAGE_NAME", fragment)));
    }

    /**
     * Lets the InviteExchangeInfo and InspectionInfo values be written as literal JSON, whose keys
     * Gson maps onto the type's fields.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** The root cause and the app's own frames it passed through. */
    private static String brief(Throwable t) {
        // Walks to the innermost cause: a RuntimeException wrapping an InflateException wrapping a
        // NullPointerException is reported as the NullPointerException.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        StringBuilder text = new StringBuilder(t.toString());
        int frames = 0;
        for (StackTraceElement frame : t.getStackTrace()) {
            // Keeps at most four frames, in stack order, whose class name starts with com.;
            // library frames under com. count as well, while android, java and runner frames from
            // other packages are skipped.
            if (frames < 4 && frame.getClassName().startsWith("com.")) {
                text.append("\n    at ").append(frame);
                frames++;
            }
        }
        return text.toString();
    }

    /**
     * The page is rebuilt from its own saved Bundle, so the text can come back only through state
     * saving; the same intent picks the same page.
     */
    @Test
    public void aPageKeepsWhatWasTypedWhenThePhoneIsTurned() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("KEY_PAGE_NAME", "FeedbackFragment");
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<CommonActivity> page = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        // Runs what the page posted to the main looper, so the input field is in place before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.get().findViewById(R.id.edt_input_problem)).setText("导出的轨迹少了终点");

        // turned: the screen is made again from its saved state
        Bundle state = new Bundle();
        // Same order as a real configuration change: state is saved after stop and before destroy,
        // so the Bundle is filled by then.
        page.pause().stop().saveInstanceState(state).destroy();
        // A fresh controller and activity; setup(state) hands the Bundle to onCreate and
        // onRestoreInstanceState.
        CommonActivity turned = Robolectric.buildActivity(CommonActivity.class, intent).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("导出的轨迹少了终点", ((EditText) turned.findViewById(R.id.edt_input_problem)).getText().toString());
    }

    /**
     * Registers every page first, then opens them one at a time. Several starters expect the same
     * fragment class, such as ExplainFragment, EditFragment or CustomMarkFragment, so for those
     * the check confirms the class but not which variant opened.
     */
    @Test
    public void everyPageOpensItsFragmentWithItsView() {
        // The label is the starter's name without its startPageBy prefix and the second string is
        // the simple class name expected in the container; a starter call may also write data
        // first, as ScreenTrace does.
        page("AddMarkerIcon", "AddMarkerIconFragment", a -> CommonActivity.startPageByAddMarkerIcon(a, 1));
        page("WatermarkSort", "WatermarkSortFragment", a -> CommonActivity.startPageByWatermarkSort(a, 1));
        page("SelectMapLevel", "SelectMapLevelFragment", a -> CommonActivity.startPageBySelectMapLevel(a, 18, 1));
        page("AddCustomMarkDesc", "AddCustomMarkDescFragment", a -> CommonActivity.startPageByAddCustomMarkDesc(a, new RemarkItemInfo(), 1));
        page("ConnectBlue", "ConnectBlueFragment", a -> CommonActivity.startPageByConnectBlue(a, 1));
        page("SwitchCustomMark", "SwitchCustomMarkFragment", a -> CommonActivity.startPageBySwitchCustomMark(a, 1));
        page("PrivacyInfoExplain", "PrivacyInfoExplainFragment", CommonActivity::startPageByPrivacyInfoExplain);
        page("ChangeBindPhone", "ChangeBindPhoneFragment", CommonActivity::startPageByChangeBindPhone);
        page("ShowBindPhone", "ShowBindFragment", CommonActivity::startPageByShowBindPhone);
        page("PrivacyInfoTotal", "PrivacyInfoTotalFragment", a -> CommonActivity.startPageByPrivacyInfoTotal(a, "位置", "定位", "测量", "采点", 3));
        page("ScreenTrace", "ScreenTraceFragment", a -> CommonActivity.startPageByScreenTrace(a, recordedLine()));
        page("HighwayLineList", "HighwayLineListFragment", CommonActivity::startPageByHighwayLineList);
        page("TeamDataLogList", "DataLogListFragment", CommonActivity::startPageByTeamDataLogList);
        page("HighwayOverly", "HighwayLineListFragment", a -> CommonActivity.startPageByHighwayOverly(a, 1));
        page("OfflineDownloadList", "OfflineListFragment", a -> CommonActivity.startPageByOfflineDownloadList(a, "GaodeMap"));
        // The overload that reads map_type from a caller's Intent, checked beside the one that
        // takes the name directly.
        page("OfflineDownloadList(intent)", "OfflineListFragment", a -> CommonActivity.startPageByOfflineDownloadList(a, new Intent().putExtra("map_type", "GaodeMap")));
        page("DeviceSelect", "DeviceSelectFragment", a -> CommonActivity.startPageByDeviceSelect(a, 1));
        page("CustomMapManage", "CustomMapManageFragment", a -> CommonActivity.startCustomMapManage(a, 1));
        page("CustomMapEdit", "CustomMapEditFragment", a -> CommonActivity.startPageByCustomMapEdit(a, 1, 0L));
        page("SetMainDevice", "SetMainDeviceFragment", a -> CommonActivity.startPageBySetMainDevice(a, 1));
        page("ImportData", "ImportDataFragment", a -> CommonActivity.startPageByImportData(a, 1, null));
        page("TeamDataList", "TeamDataListFragment", CommonActivity::startPageByTeamDataList);
        page("TeamMemberList", "TeamMemberFragment", CommonActivity::startPageByTeamMemberList);
        page("TeamSetting", "TeamManageFragment", CommonActivity::startPageByTeamSetting);
        page("HighwayLineEdit", "HighwayLineEditFragment", a -> CommonActivity.startPageByHighwayLineEdit(a, 1, 0L, 2, 0));
        page("HighwayList", "HighwayDataListFragment", a -> CommonActivity.startPageByHighwayList(a, 1));
        page("HighwayMap", "HighwayMapFragment", CommonActivity::startPageByHighwayMap);
        page("TraceHandList", "TraceHandListFragment", a -> CommonActivity.startPageByTraceHandList(a, 1));
        page("PowerExplain", "PowerExplainFragment", CommonActivity::startPageByPowerExplain);
        page("IndustryScheme", "IndustrySchemeFragment", CommonActivity::startPageByIndustryScheme);
        page("Feedback", "FeedbackFragment", CommonActivity::startPageByFeedback);
        page("HelpCenter", "HelpCenterFragment", CommonActivity::startPageByHelpCenter);
        page("PrivacyItemExplain", "ExplainFragment", CommonActivity::startPageByPrivacyItemExplain);
        page("PowerCloudExplain", "ExplainFragment", CommonActivity::startPageByPowerCloudExplain);
        page("CommCloudExplain", "ExplainFragment", CommonActivity::startPageByCommCloudExplain);
        page("FramerExplain", "ExplainFragment", CommonActivity::startPageByFramerExplain);
        page("CustomMarkExplain", "ExplainFragment", CommonActivity::startPageByCustomMarkExplain);
        page("DeliverExplain", "ExplainFragment", CommonActivity::startPageByDeliverExplain);
        page("CooperateExplain", "ExplainFragment", CommonActivity::startPageByCooperateExplain);
        page("PowerSystemExplain", "ExplainFragment", CommonActivity::startPageByPowerSystemExplain);
        page("LocalCustomMark", "CustomMarkFragment", CommonActivity::startPageByLocalCustomMark);
        // 7 is the team saved in setup for user 42.
        page("CustomMark", "CustomMarkFragment", a -> CommonActivity.startPageByCustomMark(a, 7));
        page("CustomArea", "CustomMarkFragment", a -> CommonActivity.startPageByCustomArea(a, 7));
        page("BankCheckList", "BankCheckListFragment", a -> CommonActivity.startPageByBankCheckList(a, 1, "张三"));
        page("BankIndividualAdd", "BankIndividualAddFragment", a -> CommonActivity.startPageByBankIndividualAdd(a, 0L, 0, 1));
        page("BankCompanyAdd", "BankCompanyAddFragment", a -> CommonActivity.startPageByBankCompanyAdd(a, 0L, 0, 1));
        page("FarmerCheckList", "FarmerCheckListFragment", a -> CommonActivity.startPageByFarmerCheckList(a, 1, "张三"));
        page("FarmerIndividualAdd", "FarmerIndividualAddFragment", a -> CommonActivity.startPageByFarmerIndividualAdd(a, 0L, 0, 1));
        page("FarmerCompanyAdd", "FarmerCompanyAddFragment", a -> CommonActivity.startPageByFarmerCompanyAdd(a, 0L, 0, 1));
        page("CustomMarkDetails", "PublishCustomMarkFragment", a -> CommonActivity.startPageByCustomMarkDetails(a, new CustomMarkItemInfo()));
        page("PublishCustomMark", "PublishCustomMarkFragment", a -> CommonActivity.startPageByPublishCustomMark(a, 7, 0));
        page("Municipal", "MunicipalMapFragment", CommonActivity::startPageByMunicipal);
        page("Deliver", "DeliverMapFragment", a -> CommonActivity.startPageByDeliver(a, true));
        page("MunicipalDataList", "MunicipalDataListFragment", a -> CommonActivity.startPageByMunicipalDataList(a, 0, 1));
        page("MunicipalAdd", "MunicipalAddFragment", a -> CommonActivity.startPageByMunicipalAdd(a, 0L, 1));
        page("ModelSelect", "ModelSelectFragment", CommonActivity::startPageByModelSelect);
        page("PasswordLogin", "PasswordLoginFragment", CommonActivity::startPageByPasswordLogin);
        page("HighFunSet", "HighFunSetFragment2", CommonActivity::startPageByHighFunSet);
        page("BasicFunSet", "BasicFunSetFragment", CommonActivity::startPageByBasicFunSet);
        page("SystemFunSet", "SystemFunSetFragment", CommonActivity::startPageBySystemFunSet);
        page("VipBenefits", "VipBenefitsFragment", CommonActivity::startPageByVipBenefits);
        page("BindPhone", "BindPhoneFragment", CommonActivity::startPageByBindPhone);
        page("BindPhone(code)", "BindPhoneFragment", a -> CommonActivity.startPageByBindPhone(a, "wx-code"));
        page("MapObtain", "TeamMapObtainFragment", CommonActivity::startPageByMapObtain);
        page("MapDeploy", "TeamMapDeployFragment", CommonActivity::startPageByMapDeploy);
        page("StorageObtain", "TeamStorageObtainFragment", CommonActivity::startPageByStorageObtain);
        page("WXAndCodeLogin", "WXAndCodeLoginFragment", CommonActivity::startPageByWXAndCodeLogin);
        page("InviteExchangeList", "InviteExchangeListFragment", CommonActivity::startPageByInviteExchangeList);
        page("InviteList", "InviteListFragment", CommonActivity::startPageByInviteList);
        page("IntegralDetail", "IntegralDetailFragment", CommonActivity::startPageByIntegralDetail);
        // Built through json(), so goods_title and the other keys land on the object's fields.
        page("InviteExchangeDetail", "InviteExchangeFragment", a -> CommonActivity.startPageByInviteExchangeDetail(a,
                json("{\"id\":1,\"goods_title\":\"会员\",\"goods_exchange_integral\":100,\"goods_stock\":5}", InviteExchangeInfo.class), 1));
        page("PowerSystemMain", "IndustryMainFragment", CommonActivity::startPageByPowerSystemMain);
        page("InviteShare", "InviteShareFragment", CommonActivity::startPageByInviteShare);
        page("WorkOrderTask", "XWorkOrderTaskFragment", a -> CommonActivity.startPageByWorkOrderTask(a, new WorkOrderItemInfo()));
        page("WorkOrder", "XWorkOrderFragment", a -> CommonActivity.startPageByWorkOrder(a, 7));
        page("WorkOrderDetails", "XPublishWorkOrderFragment", a -> CommonActivity.startPageByWorkOrderDetails(a, new WorkOrderItemInfo()));
        page("PublishWorkOrder", "XPublishWorkOrderFragment", a -> CommonActivity.startPageByPublishWorkOrder(a, 7));
        page("DataDownload", "TeamUpdateDataDownloadFragment", CommonActivity::startPageByDataDownload);
        page("Setting", "XSettingFragment", CommonActivity::startPageBySetting);
        page("AppSetting", "AppSettingFragment", CommonActivity::startPageByAppSetting);
        page("AboutUs", "XAboutUsFragment", CommonActivity::startPageByAboutUs);
        page("ContactUs", "ContactFragment", CommonActivity::startPageByContactUs);
        page("VipExplain", "XVipExplainFragment", CommonActivity::startPageByVipExplain);
        page("Vip", "NewVipFragment", a -> CommonActivity.startPageByVip(a, true));
        page("SuperVip", "TeamVipFragment", CommonActivity::startPageBySuperVip);
        page("DeviceManager", "DeviceManagerFragment", CommonActivity::startPageByDeviceManager);
        page("ChangePassword", "XChangePasswordFragment", CommonActivity::startPageByChangePassword);
        page("PersonalCenter", "XPersonalCenterFragment", CommonActivity::startPageByPersonalCenter);
        page("InvoiceList", "InvoiceListFragment", CommonActivity::startPageByInvoiceList);
        page("DeleteAccount", "DeleteAccountFragment", CommonActivity::startPageByDeleteAccount);
        page("InvoiceTitleList", "InvoiceTitleListFragment", CommonActivity::startPageByInvoiceTitleList);
        page("AddInvoiceTitle", "AddInvoiceTitleFragment", CommonActivity::startPageByAddInvoiceTitle);
        page("EditInvoiceTitle", "AddInvoiceTitleFragment", a -> CommonActivity.startPageByEditInvoiceTitle(a, new InvoiceTitleListItemInfo()));
        page("ReservationApparatus", "ReservationApparatusFragment", CommonActivity::startPageByReservationApparatus);
        page("ConnectApparatus", "ConnectApparatusFragment", CommonActivity::startPageByConnectApparatus);
        page("TeamVip", "TeamVipFragment", CommonActivity::startPageByTeamVip);
        page("VipInterestsExplain", "VipInterestsExplainFragment", CommonActivity::startPageByVipInterestsExplain);
        page("TeamManual", "TeamManualFragment", CommonActivity::startPageByTeamManual);
        page("SearchCloudData", "SearchCloudDataFragment", CommonActivity::startPageBySearchCloudData);
        page("CloudData", "CloudDataListFragment", a -> CommonActivity.startPageByCloudData(a, true));
        page("SelectFolder", "SelectFolderFragment", a -> CommonActivity.startPageBySelectFolder(a, 1));
        page("BankCheck", "BankCheckFragment", a -> CommonActivity.startPageByBankCheck(a, 0L, 0));
        page("FarmerCheck", "FarmerCheckFragment", a -> CommonActivity.startPageByFarmerCheck(a, 0L, 0));
        page("MapExample", "MapExampleFragment", a -> CommonActivity.startPageByMapExample(a, "GaodeMap"));
        page("InspectionMoveData", "InspectionMoveDataFragment", a -> CommonActivity.startPageByInspectionMoveData(a, 1));
        page("InspectionData", "InspectionDataFragment", CommonActivity::startPageByInspectionData);
        page("InspectionList", "InspectionListFragment", CommonActivity::startPageByInspectionList);
        page("InspectionDataSelect", "InspectionDataFragment", a -> CommonActivity.startPageByInspectionDataSelect(a, 1));
        page("SelectTeamData", "SelectTeamDataListFragment", a -> CommonActivity.startPageBySelectTeamData(a, 1));
        page("PublishInspection", "InspectionPublishFragment", a -> CommonActivity.startPageByPublishInspection(a, 1));
        // One JSON string shared by InspectionDetail and InspectionTask; each lambda parses its
        // own object when it runs, so neither page sees an object the other changed. group_id 7 is
        // the cached team.
        String inspection = "{\"group_id\":7,\"id\":3,\"name\":\"巡查\",\"desc\":\"线路\",\"status\":0,\"progress\":\"0/1\"}";
        page("InspectionDetail", "InspectionPublishFragment", a -> CommonActivity.startPageByInspectionDetail(a, json(inspection, InspectionInfo.class)));
        page("AddInspectionDesc", "InspectionAddDescFragment", a -> CommonActivity.startPageByAddInspectionDesc(a, 1, 1));
        page("InspectionDataDetail", "DataDetailFragment", a -> CommonActivity.startPageByInspectionDataDetail(a, 7, 3, "uuid-1"));
        page("EditCustomMapName", "EditFragment", a -> CommonActivity.startPageByEditCustomMapName(a, "我的地图", 1));
        page("EditCustomMapHost", "EditFragment", a -> CommonActivity.startPageByEditCustomMapHost(a, "127.0.0.1", 1));
        page("EditCustomMapPort", "EditFragment", a -> CommonActivity.startPageByEditCustomMapPort(a, "8080", 1));
        page("EditCustomMapUrl", "EditFragment", a -> CommonActivity.startPageByEditCustomMapUrl(a, "/{z}/{x}/{y}.png", 1));
        page("InspectionTask", "InspectionTaskFragment", a -> CommonActivity.startPageByInspectionTask(a, json(inspection, InspectionInfo.class)));
        // Fragments with no starter of their own, opened by name; registered last, so they run
        // last.
        byName("VipFragment");
        byName("SuperVipFragment");
        byName("HighFunSetFragment");
        byName("FarmerServerDataFragment");

        // A plain host: starters call startActivity on it, Robolectric records the intent instead
        // of launching, and getNextStartedActivity below takes it from that record.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            String label = names.get(i)[0] + " -> " + names.get(i)[1];
            // Declared outside the try so the finally block can destroy whatever was built, even
            // when inspection throws.
            ActivityController<CommonActivity> controller = null;
            try {
                starters.get(i).accept(host);
                // Takes the intent this starter just started; each call removes one recorded
                // intent, so a page sees an earlier page's intent only if that starter started
                // two.
                Intent intent = shadowOf(host).getNextStartedActivity();
                controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
                // Same reason as in the rotation test: posted work runs before the container is
                // looked up.
                shadowOf(Looper.getMainLooper()).idle();
                Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
                // Compares simple names, so a fragment with the expected name from any package
                // passes; an empty container is reported as shows null.
                if (shown == null || !shown.getClass().getSimpleName().equals(names.get(i)[1])) {
                    failures.add(label + ": shows " + shown);
                } else if (!shown.isResumed() || shown.getView() == null || shown.getView().getParent() == null) {
                    failures.add(label + ": fragment not resumed with its view");
                }
            } catch (Throwable t) {
                failures.add(label + ": " + brief(t));
            } finally {
                try {
                    if (controller != null) {
                        // Destroyed so the next page starts with this activity gone.
                        controller.pause().stop().destroy();
                    }
                } catch (Throwable ignored) {
                    // a page that fails to close is already reported by its failure to open
                }
                // Tries idle up to five times: break ends the loop on the first idle that returns,
                // a throwing attempt moves on to the next, and after five throws the next page
                // starts anyway.
                for (int left = 5; left > 0; left--) {
                    try { // a failed page's queued work must not fail the next page
                        shadowOf(Looper.getMainLooper()).idle();
                        break;
                    } catch (Throwable ignored) {
                        // reported with the failed page
                    }
                }
            }
        }
        // The message counts and lists every failure, e.g. 2 of M pages fail followed by one
        // label-and-cause line each; the test passes only with an empty list.
        assertTrue(failures.size() + " of " + names.size() + " pages fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
