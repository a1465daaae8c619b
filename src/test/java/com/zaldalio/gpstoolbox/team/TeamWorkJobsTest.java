/*
 * Drives the team's work features across the owner's and the member's phones. It covers custom
 * marks published, seen and deleted, a mark's fields edited on their own pages, work orders and
 * inspection tasks given out and then completed by the member's edits, and team plans and map
 * seats paid for through backend. The helpers carry shared steps: publishInspectionOrder builds an
 * order from an uploaded point, workOrderFolder and orderPoint read the team's 工单 folder and its
 * point from the server, answer waits on a LiveData call of ApiService, and pickAndConfirm,
 * publishNamed and payByWeChat drive pickers, publish pages and the payment popup. Orders and
 * tasks are checked as complete from the owner's side.
 */
package com.zaldalio.gpstoolbox.team;

import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.start;
import static com.zaldalio.gpstoolbox.Screens.type;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.CooperateFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamFolderReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.zaldalio.gpstoolbox.team.ui.TeamMainActivity;

import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;

import com.lib.commui.nova.network.ApiResponse;
import com.lib.commui.nova.network.NetworkManager;
import com.lib.commui.nova.network.ServerResponse;
import com.zaldalio.gpstoolbox.nova.AppConfig;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.ApiService;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectList;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.service.TeamSyncService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the replacement of the app's backend: marks, work orders and
 * inspections a team's managers give out, and the team's paid plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamWorkJobsTest extends TwoPhones {

    private static RecyclerView list(Activity page) {
        // Searches the page's whole window for the list instead of one view id, so pages with
        // different list ids are read the same way.
        return MainScreen.find(page.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void aPublishedMarkIsSeenByTheMembersUntilDeleted() throws Exception {
        int team = teamWithMember();
        // The lambda passes the team number to the mark page's starter.
        Activity marks = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        Activity publish = tapOpens(marks, "新建");
        // a new mark starts with its 备注 field, which its page saves back
        Activity field = tapOpens(publish, app.getString(R.string.remark));
        FreshTaps.tapText(field.getWindow().getDecorView(), app.getString(R.string.save));
        backWithResult(field, publish);
        publishNamed(publish, "杆塔巡检");

        as(member, team);
        Activity seen = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        // Signed in as the member, the list shows the mark the owner published.
        waitFor("the member sees the mark", () -> rows(list(seen), R.id.tv_name).contains("杆塔巡检"));
        // the member's team map takes the team's marks, with the field; adding a point there offers them (设置)
        start(new Intent(app, TeamMainActivity.class).putExtra("teamid", team));
        // String.valueOf turns a null read into "null", so the wait keeps polling instead of
        // throwing while the team map loads the marks.
        waitFor("the marks", () -> String.valueOf(StorageMaster.readCustomMark(app, member.userId)).contains(app.getString(R.string.remark)));
        // The add page gets a location and type 2, and its title bar offers the setting that opens
        // the marks.
        Activity add = start(new Intent(app, SiteAddActivity.class).putExtra("editLocation", "31.2,121.5,4.0").putExtra("type", 2));
        assertTrue(add.findViewById(R.id.tv_title_right).isShown());
        assertEquals(app.getString(R.string.setting), ((TextView) add.findViewById(R.id.tv_title_right)).getText().toString());

        as(owner, team);
        Activity mine = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        RecyclerView rows = list(mine);
        waitFor("the mark", () -> rows(rows, R.id.tv_name).contains("杆塔巡检"));
        // Deletes from the row that carries the mark's name, then confirms in the dialog.
        tap(row(rows, R.id.tv_name, "杆塔巡检").findViewById(R.id.tv_delete));
        tap(inDialog(R.id.tv_confirm));
        waitFor("deleted", () -> !rows(rows, R.id.tv_name).contains("杆塔巡检"));
    }

    /** The phone's own marks (the list SiteAddActivity's 设置 opens) leave the current team's stored marks as they were. */
    @Test
    public void thePhonesOwnMarksLeaveTheTeamsStoredMarksAlone() throws Exception {
        int team = newTeam("巡线一队");
        inTeam(team);
        CustomMarkItemInfo teams = new CustomMarkItemInfo();
        teams.setName("杆塔巡检");
        // The team's marks are stored under the team id, and the phone's own marks under -1.
        AppPreferences.saveCustomMarkTaskList(team, Collections.singletonList(teams));
        CustomMarkItemInfo own = new CustomMarkItemInfo();
        own.setName("本地标记");
        AppPreferences.saveCustomMarkTaskList(-1, Collections.singletonList(own));

        Activity local = open(host, CommonActivity::startPageByLocalCustomMark);
        waitFor("the phone's own mark", () -> rows(list(local), R.id.tv_name).contains("本地标记"));
        // After the local page has loaded, the team's stored list still holds its own mark.
        assertEquals("杆塔巡检", AppPreferences.getCustomMarkTaskList(team).get(0).getName());
    }

    @Test
    public void aFieldTappedAfterAnInsertLeftUnsavedIsEditedInPlace() throws Exception {
        LargeServerDataSelectHelper.getInstance(app).setCustomMarker(null);
        Activity publish = open(host, context -> CommonActivity.startPageByPublishCustomMark(context, -1, 0));
        String remark = app.getString(R.string.remark);
        // 插入标记 below the field opens a new field's page, which the user leaves unsaved
        tap(row(list(publish), R.id.tv_title, remark).findViewById(R.id.iv_more));
        FreshTaps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.insert_mark));
        // Pops the insert's started activity, so the new field's page is never run and stays
        // unsaved; the next tapOpens then gets the field's own page.
        shadowOf(publish).getNextStartedActivity();
        // then a tap on the field edits that field
        Activity field = tapOpens(publish, remark);
        FreshTaps.tapText(field.getWindow().getDecorView(), app.getString(R.string.save));
        backWithResult(field, publish);
        // One field: the unsaved insert added no row, and the saved edit replaced the field in
        // place.
        assertEquals(List.of(remark), rows(list(publish), R.id.tv_title));
    }

    @Test
    public void anOptionTypedAfterAnEarlierOneWasDeletedLeavesTheOthers() throws Exception {
        RemarkItemInfo field = new RemarkItemInfo();
        field.setTitle("杆型");
        // Content type 3 holds semicolon-separated options, three of them here.
        field.setContentType(3);
        field.setContentOption("水泥杆;铁塔;木杆");
        // 1008 is the request code the field page answers to.
        Activity page = open(host, context -> CommonActivity.startPageByAddCustomMarkDesc((Activity) context, field, 1008));
        RecyclerView options = page.findViewById(R.id.rv_list);
        layOut(options);
        // the user goes through the boxes of 铁塔 and 水泥杆, deletes 水泥杆, then types into 木杆's box
        options.getChildAt(1).findViewById(R.id.et_title).requestFocus();
        options.getChildAt(0).findViewById(R.id.et_title).requestFocus();
        tap(options.getChildAt(0).findViewById(R.id.iv_delete));
        // After the delete and a new layout, the rows are 铁塔 and 木杆, so child 1 is 木杆.
        layOut(options);
        EditText last = options.getChildAt(1).findViewById(R.id.et_title);
        last.requestFocus();
        last.setText("钢管杆");
        FreshTaps.tapText(page.getWindow().getDecorView(), app.getString(R.string.save));
        // 水泥杆 is gone, 铁塔 is kept, and 木杆 is replaced by the typed text, giving "铁塔;钢管杆".
        assertEquals("铁塔;钢管杆", ((RemarkItemInfo) shadowOf(page).getResultIntent().getParcelableExtra("DATA")).getContentOption());
    }

    @Test
    public void aWorkOrderIsDoneWhenTheMemberHasChangedItsPoints() throws Exception {
        int team = teamWithMember();
        // A local point is made and uploaded so the order has a point to give out.
        localSite("电杆1");
        upload("电杆1");
        publishInspectionOrder(team);

        as(member, team);
        Activity given = open(host, context -> CommonActivity.startPageByWorkOrder(context, team));
        waitFor("the order given to the member", () -> rows(list(given), R.id.tv_name).contains("一号线巡检"));
        // Before the member edits anything, the first status reads progress and then 0% on its own
        // line.
        assertEquals(app.getString(R.string.progress) + "\n0%", rows(list(given), R.id.tv_status).get(0));

        // the member's team map takes the order's point into its cache, and the member edits it there
        PointRespBody point = orderPoint(team);
        // The order's point is cached as the member's team map would cache it.
        cache(team, new CloudDataEntity(point));
        // The cached point's local id opens it for editing on the add page.
        int cached = (int) TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0).getId();
        Activity edit = start(new Intent(app, SiteAddActivity.class).putExtra("id", cached).putExtra("type", 2));
        type(edit, R.id.editDesc, "已巡检");
        tap(edit, R.id.btnSave);
        waitFor("saved", edit::isFinishing);

        as(owner, team);
        Activity mine = open(host, context -> CommonActivity.startPageByWorkOrder(context, team));
        // The owner's list reports the order completed once the member's edit is saved.
        waitFor("the order complete", () -> rows(list(mine), R.id.tv_status).contains(app.getString(R.string.completed)));
    }

    @Test
    public void theTeamTabsWorkOrderLogListsAPublishedOrder() throws Exception {
        int team = teamWithMember();
        localSite("电杆1");
        upload("电杆1");
        publishInspectionOrder(team);

        ShadowChoreographer.setPaused(true); // the home page animates until the clock moves
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        MainScreen.tab(main, R.id.rb_tab_team, CooperateFragment.class);
        tap(main, R.id.rb_work_order_log);
        RecyclerView log = main.findViewById(R.id.rv_log);
        // The log line is publish_work_order_desc filled with the order's name.
        waitFor("the order in the work order log", () -> rows(log, R.id.tv_info).contains(String.format(app.getString(R.string.publish_work_order_desc), "一号线巡检")));
    }

    @Test
    public void theWorkOrderPickerFindsTheTeamsOrderFolderOnALaterPage() throws Exception {
        int team = teamWithMember();
        // 工单 sorts after twenty folders A01..A20, so the picker's first page of 20 does not hold it
        for (int i = 0; i <= 20; i++) {
            SaveTeamFolderReq folder = new SaveTeamFolderReq();
            folder.setUser_id(owner.userId);
            folder.setToken(owner.token);
            folder.setGroup_id(String.valueOf(team));
            folder.setName(i == 0 ? "工单" : String.format("A%02d", i));
            folder.setParentId("0");
            folder.setUuid(java.util.UUID.randomUUID().toString());
            // Each folder is saved straight to the server, which must answer with code 200.
            assertEquals(200, server().saveTeamFolderSync(folder.buildHttpBody()).execute().body().getCode());
        }
        Activity publish = tapOpens(open(host, context -> CommonActivity.startPageByWorkOrder(context, team)), "发布工单");
        Activity task = tapOpens(publish, R.id.lc_select_task);
        // A01 is on the picker's first page, so picking it needs no paging.
        pickAndConfirm(task, "A01", R.id.tv_right);

        TeamDataListReq root = teamData(team);
        // A page size of 100 lists all 21 folders at once.
        root.setSize(100);
        List<FolderRespBody> orders = new ArrayList<>();
        for (FolderRespBody folder : server().getTeamDataList(root.buildHttpBody()).blockingFirst().getData().getFolder()) {
            if (folder.getName().equals("工单")) {
                orders.add(folder);
            }
        }
        // Exactly one 工单 folder: the picker has not made a second one beside the folder it had to
        // page to.
        assertEquals(1, orders.size());
        FolderRespBody picked = shadowOf(task).getResultIntent().getParcelableExtra("DATA");
        // A null result compares as null, so a missing pick fails the assert instead of throwing.
        assertEquals(orders.get(0).getUuid(), picked == null ? null : picked.getUuid());
    }

    /** The owner publishes 一号线巡检 on the uploaded 电杆1 for 小王. */
    private void publishInspectionOrder(int team) throws Exception {
        Activity publish = tapOpens(open(host, context -> CommonActivity.startPageByWorkOrder(context, team)), "发布工单");
        Activity task = tapOpens(publish, R.id.lc_select_task);
        // the picker makes the team's 工单 folder, where orders keep their points, the first time
        waitFor("the work order folder", () -> workOrderFolder(team) != null
                && TeamServerFolderManager.getInstance(app).getFolderById(workOrderFolder(team).getUuid()) != null);
        // The point picker confirms on tv_right.
        pickAndConfirm(task, "电杆1", R.id.tv_right);
        backWithResult(task, publish);
        pickMember(publish, R.id.lc_task_object, "小王");
        publishNamed(publish, "一号线巡检");
    }

    /** The point the order gave out (the point of its folder under 工单), as the member's app lists it. */
    private PointRespBody orderPoint(int team) {
        TeamDataListReq list = teamData(team);
        // Two levels down: the first folder under 工单 is the order, and the first point under that
        // is the point it gave out. An empty list throws here.
        list.setP_data_id(workOrderFolder(team).getGroup_data_id());
        FolderRespBody order = server().getTeamDataList(list.buildHttpBody()).blockingFirst().getData().getFolder().get(0);
        list.setP_data_id(order.getGroup_data_id());
        return server().getTeamDataList(list.buildHttpBody()).blockingFirst().getData().getPoint().get(0);
    }

    /** The team's 工单 folder, as the server lists it (null until there is one). */
    private FolderRespBody workOrderFolder(int team) {
        // blockingFirst waits for the server's first answer before the folders are searched.
        for (FolderRespBody folder : server().getTeamDataList(teamData(team).buildHttpBody()).blockingFirst().getData().getFolder()) {
            if (folder.getName().equals("工单")) {
                return folder;
            }
        }
        return null;
    }

    /** The data of a call of the app's ApiService once it has answered. */
    private <T> T answer(LiveData<ApiResponse<ServerResponse<T>>> call) throws Exception {
        List<ApiResponse<ServerResponse<T>>> answers = new ArrayList<>();
        // observeForever needs no lifecycle; the observer is never removed and collects every
        // answer.
        call.observeForever(answers::add);
        waitFor("the answer", () -> !answers.isEmpty());
        // Only the first answer is read, unwrapped from its server response.
        return answers.get(0).body.getData();
    }

    /** Picks the row of name in a team data list (its check box) and confirms on the title bar's view of id. */
    private void pickAndConfirm(Activity picker, String name, int confirm) throws Exception {
        RecyclerView data = picker.findViewById(R.id.lrv_team);
        waitFor("the data to pick", () -> rows(data, R.id.tv_title).contains(name));
        press(row(data, R.id.tv_title, name).findViewById(R.id.cbx_choose));
        // The confirm view shows only after a row is picked.
        assertTrue("the confirm shows", picker.findViewById(confirm).isShown());
        tap(picker, confirm);
    }

    /** Names what the publish page gives out and publishes it. */
    private static void publishNamed(Activity publish, String name) throws Exception {
        type(publish, R.id.et_name, name);
        tap(publish, R.id.tv_confirm);
        // The publish page finishes once the server has taken it.
        waitFor("published", publish::isFinishing);
    }

    /** Pays the order by WeChat on the payment popup the page shows. */
    private void payByWeChat() throws Exception {
        // The payment choice is the app's latest popup window.
        View pay = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RadioButton) pay.findViewById(R.id.rb_weixin)).setChecked(true);
        tap(pay.findViewById(R.id.tv_pay));
    }

    @Test
    public void anInspectionIsCompleteWhenTheMemberHasRemarkedEveryItem() throws Exception {
        int team = teamWithMember();
        localSite("电杆1");
        upload("电杆1");
        // The inspection data library is reached from the inspection list by its text.
        Activity library = tapOpens(open(host, CommonActivity::startPageByInspectionList), "巡检数据");
        Activity add = tapOpens(library, R.id.tv_add);
        // This picker confirms on tv_title_right, not tv_right.
        pickAndConfirm(add, "电杆1", R.id.tv_title_right);
        backWithResult(add, library);
        waitFor("the inspection data", () -> rows(library.findViewById(R.id.lrv_team), R.id.tv_title).contains("电杆1"));

        Activity tasks = open(host, CommonActivity::startPageByInspectionList);
        Activity publish = tapOpens(tasks, R.id.tv_publish);
        Activity choose = tapOpens(publish, R.id.lc_select_task);
        pickAndConfirm(choose, "电杆1", R.id.tv_title_right);
        backWithResult(choose, publish);
        pickMember(publish, R.id.lc_task_object, "小王");
        publishNamed(publish, "一号线巡查");

        autoUpload(team);
        as(member, team);
        Activity mine = open(host, CommonActivity::startPageByInspectionList);
        waitFor("the task given to the member", () -> rows(list(mine), R.id.tv_name).contains("一号线巡查"));
        // 0/1 means none of the task's single item has been remarked yet.
        assertEquals(app.getString(R.string.progress) + "\n0/1", rows(list(mine), R.id.tv_status).get(0));
        // the member's team map takes the task's items into its cache, a remark is recorded on the
        // item there, and the team sync takes it up
        RequestInspectList given = RequestInspectList.buildBody(1, 20, team, -1);
        // The request is made with the member's id and token, so it lists the member's tasks.
        given.setUserId(String.valueOf(member.userId));
        given.setToken(member.token);
        // The id of the first task returned is cached below as the member's team map would cache
        // it.
        int taskId = answer(NetworkManager.createService(AppConfig.getApiHost(), ApiService.class).requestGetInspectList(given)).get(0).getId();
        cache(team, new CloudDataEntity(taskId, 5));
        // The cached item's local id opens the remark page.
        int item = (int) TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0).getId();
        Activity remark = open(host, context -> CommonActivity.startPageByAddInspectionDesc((Activity) context, item, 1));
        type(remark, R.id.et_remark, "绝缘子完好");
        tap(remark, R.id.btnSave);
        // The flag is written before TeamSyncService is created just below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SET_TEAM_NET_PHONE", true).apply();
        sync = Robolectric.buildService(TeamSyncService.class).create();
        // An empty queue for the member means the remark has been sent.
        waitFor("the remark sent", () -> TeamDatabase.getInstance(app).syncDao().selectAll(member.userId).isEmpty());

        as(owner, team);
        Activity done = open(host, CommonActivity::startPageByInspectionList);
        // The owner sees the task completed once its one item is remarked.
        waitFor("the task complete", () -> rows(list(done), R.id.tv_status).contains(app.getString(R.string.completed)));
    }

    @Test
    public void aTeamVipOrderStaysUnpaidUntilItIsPaid() throws Exception {
        int team = newTeam("巡线一队");
        inTeam(team);
        CommonActivity.startPageByTeamVip(host);
        // The page's intent is taken and built through a controller so that the page can be paused
        // and resumed later.
        Intent page = shadowOf(host).getNextStartedActivity();
        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, page).setup();
        Activity vip = controller.get();
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        // The page offers three plans.
        waitFor("the plans", () -> plans.getAdapter().getItemCount() == 3);
        layOut(plans);
        tap(plans.getChildAt(0).findViewById(R.id.ll_year));
        ((CheckBox) vip.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(vip, R.id.btn_confirm);
        payByWeChat();
        // The order number is kept on the user once the order exists.
        waitFor("the order", () -> user().getOrderNumber() != null && !user().getOrderNumber().isEmpty());
        String order = user().getOrderNumber();

        // WeChat reports the payment ended, but the order is not paid: the page keeps asking, then gives up
        EventBus.getDefault().post(new PayStatusEvent(true));
        // Pausing and resuming the page makes it check the order after the payment event.
        controller.pause().resume();
        // The page gives up with pay_fail; the wait allows only 300 ms.
        waitFor("the unpaid order given up", () -> app.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofMillis(300));
        assertFalse(inTeam(team).isVip());

        // the payment service tells the server the order is paid
        backend.server.teams.paid(order);
        Activity again = open(host, CommonActivity::startPageByTeamVip);
        // A newly opened plan page shows the VIP badge once the order is paid.
        waitFor("the team VIP", () -> again.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
        assertTrue(inTeam(team).isVip());
    }

    @Test
    public void aMemberGetsTheMapOnceTheOwnerHasPaidForASeat() throws Exception {
        int team = teamWithMember();
        Activity seats = open(host, CommonActivity::startPageByMapDeploy);
        press(memberRow(list(seats), "小王").findViewById(R.id.sw_state));
        // With no seat bought yet, turning on the member's map switch is refused.
        waitFor("no seat to give", () -> "地图席位不足，请先购买".equals(ShadowToast.getTextOfLatestToast()));

        Activity buy = tapOpens(seats, "购买");
        // The price must load before confirming.
        waitFor("the price", () -> !((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString().isEmpty());
        tap(buy, R.id.btn_confirm);
        payByWeChat();
        // The order exists on the server once it lists one order for the owner.
        waitFor("the order", () -> backend.server.teams.orders(owner.userId).size() == 1);
        backend.server.teams.paid(backend.server.teams.orders(owner.userId).get(0));

        // The seat page is opened again so it loads the bought seat.
        Activity again = open(host, CommonActivity::startPageByMapDeploy);
        RecyclerView list = list(again);
        press(memberRow(list, "小王").findViewById(R.id.sw_state));
        waitFor("the seat given", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The member's row switch ends up on once the seat is given.
        waitFor("the member's map switch on", () -> ((CompoundButton) row(list, R.id.tv_name, "小王").findViewById(R.id.sw_state)).isChecked());
    }
}
