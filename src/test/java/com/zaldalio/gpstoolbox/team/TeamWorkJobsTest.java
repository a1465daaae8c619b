package com.zaldalio.gpstoolbox.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 5.10 to 5.14 through the replacement of the app's backend: marks, work orders and
 * inspections a team's managers give out, and the team's paid plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamWorkJobsTest extends TwoPhones {

    @After
    public void stopDownloads() throws Exception {
        DownloadTeamManager.getInstance(app).quit();
        TeamSyncTest.forget(DownloadTeamManager.class, "instance");
    }

    private static RecyclerView list(Activity page) {
        return firstList(page.getWindow().getDecorView());
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPublishedMarkIsSeenByTheMembersUntilDeleted() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        inTeam(team);
        Activity marks = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        Activity publish = tapOpens(marks, R.id.tv_title_right);
        type(publish, R.id.et_name, "杆塔巡检");
        tap(publish, R.id.tv_confirm);
        waitFor("published", publish::isFinishing);

        as(member);
        inTeam(team);
        Activity seen = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        waitFor("the member sees the mark", () -> rows(list(seen), R.id.tv_name).contains("杆塔巡检"));

        as(owner);
        inTeam(team);
        Activity mine = open(host, context -> CommonActivity.startPageByCustomMark(context, team));
        RecyclerView rows = list(mine);
        waitFor("the mark", () -> rows(rows, R.id.tv_name).contains("杆塔巡检"));
        tap(rows.getChildAt(rows(rows, R.id.tv_name).indexOf("杆塔巡检")).findViewById(R.id.tv_delete));
        tap(inDialog(R.id.tv_confirm));
        waitFor("deleted", () -> !rows(rows, R.id.tv_name).contains("杆塔巡检"));
    }

    @Test
    public void aWorkOrderIsDoneWhenTheMemberHasChangedItsPoints() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        inTeam(team);
        localSite("电杆1");
        upload("电杆1");
        Activity orders = open(host, context -> CommonActivity.startPageByWorkOrder(context, team));
        Activity publish = tapOpens(orders, R.id.tv_title_right);

        Activity task = tapOpens(publish, R.id.lc_select_task);
        RecyclerView data = task.findViewById(R.id.lrv_team);
        waitFor("the team's data", () -> rows(data, R.id.tv_title).contains("电杆1"));
        // the picker makes the team's 工单 folder, where orders keep their points, the first time
        waitFor("the work order folder", () -> workOrderFolder(team) != null
                && TeamServerFolderManager.getInstance(app).getFolderById(workOrderFolder(team).getUuid()) != null);
        press(data.getChildAt(rows(data, R.id.tv_title).indexOf("电杆1")).findViewById(R.id.cbx_choose));
        tap(task, R.id.tv_right);
        backWithResult(task, publish);

        Activity receivers = tapOpens(publish, R.id.lc_task_object);
        ListView members = receivers.findViewById(R.id.lv_member);
        waitFor("the members", () -> rows(members, R.id.tv_name).contains("小王"));
        tap(members.getChildAt(rows(members, R.id.tv_name).indexOf("小王")));
        tap(receivers, R.id.tv_delete);
        backWithResult(receivers, publish);

        type(publish, R.id.et_name, "一号线巡检");
        tap(publish, R.id.tv_confirm);
        waitFor("published", publish::isFinishing);

        as(member);
        inTeam(team);
        Activity given = open(host, context -> CommonActivity.startPageByWorkOrder(context, team));
        waitFor("the order given to the member", () -> rows(list(given), R.id.tv_name).contains("一号线巡检"));
        assertEquals(app.getString(R.string.progress) + "\n0%", rows(list(given), R.id.tv_status).get(0));

        // the member's team map takes the order's point into its cache, and the member edits it there
        PointRespBody point = orderPoint(team);
        boolean[] done = {false};
        DownloadTeamManager.getInstance(app).download(Collections.singletonList(new CloudDataEntity(point)), team, true, 0,
                new DownloadTeamManager.OnDownloadListener() {
                    public void onStart() { }
                    public void onProgress() { }
                    public void onProgressFailed() { }
                    public void onFinish() { done[0] = true; }
                    public void onError(String msg) { }
                });
        waitFor("the point cached", () -> done[0]);
        int cached = (int) TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0).getId();
        Activity edit = show(new Intent(app, SiteAddActivity.class).putExtra("id", cached).putExtra("type", 2));
        type(edit, R.id.editDesc, "已巡检");
        tap(edit, R.id.btnSave);
        waitFor("saved", edit::isFinishing);

        as(owner);
        inTeam(team);
        Activity mine = open(host, context -> CommonActivity.startPageByWorkOrder(context, team));
        waitFor("the order complete", () -> rows(list(mine), R.id.tv_status).contains(app.getString(R.string.completed)));
    }

    /** The point the order gave out (the point of its folder under 工单), as the member's app lists it. */
    private PointRespBody orderPoint(int team) {
        TeamDataListReq list = new TeamDataListReq();
        list.setUser_id(user().getUserId());
        list.setToken(user().getUserToken());
        list.setGroup_id(team);
        list.setPage(1);
        list.setSize(20);
        list.setP_data_id(workOrderFolder(team).getGroup_data_id());
        FolderRespBody order = server().getTeamDataList(list.buildHttpBody()).blockingFirst().getData().getFolder().get(0);
        list.setP_data_id(order.getGroup_data_id());
        return server().getTeamDataList(list.buildHttpBody()).blockingFirst().getData().getPoint().get(0);
    }

    /** The team's 工单 folder, as the server lists it (null until there is one). */
    private FolderRespBody workOrderFolder(int team) {
        TeamDataListReq list = new TeamDataListReq();
        list.setUser_id(user().getUserId());
        list.setToken(user().getUserToken());
        list.setGroup_id(team);
        list.setPage(1);
        list.setSize(20);
        for (FolderRespBody folder : server().getTeamDataList(list.buildHttpBody()).blockingFirst().getData().getFolder()) {
            if (folder.getName().equals("工单")) {
                return folder;
            }
        }
        return null;
    }
}
