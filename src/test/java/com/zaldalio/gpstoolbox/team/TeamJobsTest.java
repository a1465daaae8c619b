/*
 * Drives the team screens under Robolectric with two users, an owner and a member, switched with
 * as(...), against backend. The tests cover creating a team, finding it by number, asking to join
 * and being approved, admin and sub-account roles, handing the team over, settings, download
 * permission, leaving, disbanding and the main screen's team tab. Small helpers chain the common
 * paths: teamList opens the team list, tapTheTeam waits for the user's team row and taps it,
 * search fills the join page, and exit confirms the leave dialog. Each test waits with waitFor for
 * results that arrive later, then checks both the screens and what TeamDatabase or TeamManager
 * hold.
 */
package com.zaldalio.gpstoolbox.team;

import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.start;
import static com.zaldalio.gpstoolbox.Screens.type;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.frmt.TeamFragment;
import com.zaldalio.gpstoolbox.newest.event.MainSwitchEvent;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamVipFragment;
import com.zaldalio.gpstoolbox.team.adapter.MemberDownloadAdapter;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.ui.AccountManageActivity;
import com.zaldalio.gpstoolbox.team.ui.JoinApplyListActivity;
import com.zaldalio.gpstoolbox.team.ui.ManagerSetActivity;
import com.zaldalio.gpstoolbox.team.ui.MemberSetActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamMainActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the team screens through the replacement of the app's
 * backend: teams made by one user, found by number and joined by another once approved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamJobsTest extends TwoPhones {

    /** The team list reached from the map screens, laid out. */
    private Activity teamList() {
        // The list page is built from an explicit Intent on the application context, not launched
        // from another screen.
        Activity list = start(new Intent(app, TeamListActivity.class));
        // A RecyclerView has no child views until it is laid out, so without this getChildAt would
        // return nothing for the taps that follow.
        layOut(list.findViewById(R.id.lrv_team));
        return list;
    }

    /** The team list, once it shows the user's team (below the create and join row), with the team tapped. */
    private Activity tapTheTeam(String what) throws Exception {
        Activity list = teamList();
        RecyclerView teams = list.findViewById(R.id.lrv_team);
        // Two rows means the create and join row plus exactly one team. A user with two teams
        // never reaches this count, and the wait would not end.
        waitFor(what, () -> teams.getAdapter().getItemCount() == 2);
        // The adapter changed after the first layout, so the list is laid out again before its
        // rows are used.
        layOut(teams);
        // Child 0 is the create and join row, so child 1 is the team.
        tap(teams.getChildAt(1));
        return list;
    }

    /** The join page, searching the team of the number. */
    private Activity search(int number) throws Exception {
        // The join page is the activity the join row starts, which tapOpens returns.
        Activity join = tapOpens(teamList(), R.id.ll_join);
        // The team number is typed as its decimal text, the same form the search box is read back
        // in.
        type(join, R.id.et_number, String.valueOf(number));
        tap(join, R.id.tv_search);
        return join;
    }

    /** The request list of the team, once it shows one request, laid out. */
    private static RecyclerView oneRequest(Activity applications) {
        RecyclerView requests = applications.findViewById(R.id.lrv_team);
        // Exactly one pending request is expected; a second request would keep the wait from
        // ending.
        waitFor("the request", () -> requests.getAdapter().getItemCount() == 1);
        layOut(requests);
        return requests;
    }

    /** Renames on the name page a row of the team's settings opens. */
    private void rename(Activity settings, int row, String name) throws Exception {
        // The name page is the activity the given settings row opens; the team name row and the
        // member's own name row both use this path.
        Activity page = tapOpens(settings, row);
        type(page, R.id.et_name, name);
        // The name is saved from the title bar's right-hand button.
        tap(page, R.id.tv_right);
        // The page finishes once the save is accepted, so callers read the new name only after it
        // has been stored.
        waitFor("renamed", page::isFinishing);
    }

    /** The user, in the team, leaves it on its settings page (the owner disbands it). */
    private void exit(Session who, int team, String what) throws Exception {
        // Switches to who, in the team, before the settings page opens through CommonActivity on
        // host.
        as(who, team);
        Activity settings = open(host, CommonActivity::startPageByTeamSetting);
        tap(settings, R.id.btn_exit);
        // The leave takes effect only after the confirm button inside the dialog the exit button
        // shows.
        tap(inDialog(settings, "exit", R.id.btn_confirm));
        // The settings page closes once the leave or disband has gone through.
        waitFor(what, settings::isFinishing);
    }

    @Test
    public void createATeamInAnIndustry() throws Exception {
        as(owner);
        Activity list = teamList();
        Activity create = tapOpens(list, R.id.ll_create);
        Activity industries = tapOpens(create, R.id.tv_industry);
        ExpandableListView tree = industries.findViewById(R.id.elv_industry);
        // The industries load later, so the tree is used only once it holds at least one group.
        waitFor("the industries", () -> tree.getExpandableListAdapter().getGroupCount() > 0);
        layOut(tree);
        // The tree is expanded and laid out again so that the first group's children exist as
        // views.
        tree.expandGroup(0);
        layOut(tree);
        // In the flat list of an expanded ExpandableListView, position 0 is the group header and 1
        // its first child, so position 2 is the second industry of the first group, shown as 配电网
        // below.
        tree.performItemClick(tree.getChildAt(2), 2, tree.getItemIdAtPosition(2));
        // The picker finishes as soon as an industry is clicked, with no waiting.
        assertTrue(industries.isFinishing());
        // Hands the picker's result to the create page, as onActivityResult would.
        backWithResult(industries, create);
        assertEquals("配电网", ((TextView) create.findViewById(R.id.tv_industry)).getText().toString());
        type(create, R.id.et_name, "巡线一队");
        tap(create, R.id.btn_create);
        // The create page sets RESULT_OK only once the team has been made.
        waitFor("the team", () -> shadowOf(create).getResultCode() == Activity.RESULT_OK);

        // The list reloads on the create page's result; two rows are the create and join row and
        // the new team.
        backWithResult(create, list);
        RecyclerView rows = list.findViewById(R.id.lrv_team);
        waitFor("the new team in the list", () -> rows.getAdapter().getItemCount() == 2);
        // The owner has only this team, so its stored row is at index 0.
        assertEquals("巡线一队", TeamDatabase.getInstance(app).infoDao().selectAll(owner.userId).get(0).getName());
        assertEquals("配电网", TeamDatabase.getInstance(app).infoDao().selectAll(owner.userId).get(0).getIndustry());
    }

    @Test
    public void findATeamByItsNumberAndAskToJoin() throws Exception {
        int team = newTeam("巡线一队");
        as(member);
        // A number one above the new team is expected to belong to no team, so the search ends in
        // the refusal dialog.
        Activity join = search(team + 1);
        waitFor("the refusal", () -> "团队不存在".equals(dialogText()));
        TextView name = join.findViewById(R.id.tv_name);
        // After the refusal the team name field stays empty.
        assertEquals("", name.getText().toString());

        // The real number is searched again on the same join page.
        type(join, R.id.et_number, String.valueOf(team));
        tap(join, R.id.tv_search);
        waitFor("the team found", () -> "巡线一队".equals(name.getText().toString()));
        type(join, R.id.et_name, "小王");
        tap(join, R.id.btn_join);
        // The cl_complete panel shows once the request has been sent.
        waitFor("asked", () -> join.findViewById(R.id.cl_complete).isShown());

        as(owner);
        // The owner opens the request list for the team through its "teamid" extra.
        RecyclerView rows = oneRequest(start(new Intent(app, JoinApplyListActivity.class).putExtra("teamid", team)));
        // The request row carries the nickname the member typed on the join page.
        assertEquals("小王", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void approvedMemberListsAndOpensTheTeam() throws Exception {
        int team = newTeam("巡线一队");
        asked(team);
        as(owner);
        Activity list = tapTheTeam("the owner's team");
        // Tapping the team starts TeamMainActivity and also makes the team current in TeamManager.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(team, TeamManager.getInstance(app).getCurTeamId());

        Activity members = open(host, CommonActivity::startPageByTeamMemberList);
        // The single request is the one asked(team) left; rl_apply on the member list opens it.
        RecyclerView requests = oneRequest(tapOpens(members, R.id.rl_apply));
        tap(requests.getChildAt(0).findViewById(R.id.btn_agree));
        // Agreeing removes the request from the list.
        waitFor("agreed", () -> requests.getAdapter().getItemCount() == 0);
        // The member list is opened again so that it is loaded after the approval.
        Activity again = open(host, CommonActivity::startPageByTeamMemberList);
        RecyclerView memberRows = again.findViewById(R.id.lrv_team);
        waitFor("the new member", () -> rows(memberRows, R.id.tv_name).contains("小王"));

        as(member);
        Activity mine = tapTheTeam("the team joined");
        // The started intent carries the team number in its "teamid" extra; the default of 0 would
        // show the extra is missing.
        assertEquals(team, shadowOf(mine).getNextStartedActivity().getIntExtra("teamid", 0));
        // In these tests grade 3 is a plain member, 2 an admin or the former owner after a
        // handover, and 1 the new owner.
        assertEquals(3, TeamManager.getInstance(app).getCurTeam().getGrade());
    }

    @Test
    public void ownerMakesAnAdminThenRemovesThem() throws Exception {
        int team = teamWithMember();
        Activity admins = start(new Intent(app, ManagerSetActivity.class).putExtra("teamid", team));
        ListView members = admins.findViewById(R.id.lv_member);
        // Tapping a member's row makes them an admin, after which the row's hint shows the manager
        // label.
        tap(memberRow(members, "小王"));
        waitFor("made an admin", () -> rows(members, R.id.tv_hint).contains(app.getString(R.string.member_identity_manager)));

        // as an admin the member lists the team with grade 2
        as(member);
        // The member's stored team now has grade 2, the admin grade.
        assertEquals(2, inTeam(team).getGrade());

        // Back as the owner, with the team passed along for the member settings page.
        as(owner, team);
        Activity set = start(new Intent(app, MemberSetActivity.class).putExtra("teamid", team));
        ListView list = set.findViewById(R.id.lv_member);
        tap(memberRow(list, "小王"));
        // Delete works on the row selected just before.
        tap(set, R.id.tv_delete);
        tap(inDialog(set, "delete", R.id.btn_confirm));
        waitFor("removed", () -> !rows(list, R.id.tv_name).contains("小王"));
        as(member);
        // Either the member has no stored teams at all or this team is no longer among them; both
        // mean the removal reached the member.
        assertTrue(TeamDatabase.getInstance(app).infoDao().selectAll(member.userId).isEmpty() || inTeam(team) == null);
    }

    @Test
    public void ownerMakesASubAccountAndHandsTheTeamOver() throws Exception {
        int team = teamWithMember();
        Activity accounts = start(new Intent(app, AccountManageActivity.class).putExtra("teamid", team));
        // The count text uses create_complete with 0, so the page has loaded its accounts before
        // one is added.
        waitFor("the team's accounts", () -> ((TextView) accounts.findViewById(R.id.tv_count)).getText().toString().equals(app.getString(R.string.create_complete, 0)));
        tap(accounts, R.id.rl_create);
        ((EditText) inDialog(R.id.edt_name)).setText("测量员");
        ((EditText) inDialog(R.id.edt_phone)).setText("13900139009");
        // The dialog's positive button submits the name and phone typed into it.
        tap(inDialog(R.id.positiveButton));
        // The count moves from 0 to 1 once the sub-account exists.
        waitFor("the account", () -> ((TextView) accounts.findViewById(R.id.tv_count)).getText().toString().equals(app.getString(R.string.create_complete, 1)));
        Activity members = open(host, CommonActivity::startPageByTeamMemberList);
        // The sub-account appears in the team's member list under its name.
        waitFor("the sub-account among the members", () -> rows(members.findViewById(R.id.lrv_team), R.id.tv_name).contains("测量员"));

        // The handover row asks for a member, here the one who joined.
        pickMember(accounts, R.id.ll_transfer, "小王");
        // The handover sends a code to the owner's phone, which the test reads from the backend
        // server.
        waitFor("the code to the owner's phone", () -> backend.server.smsCode(OWNER_PHONE) != null);
        waitFor("the code asked for", () -> inDialog(R.id.edt_input) != null);
        ((EditText) inDialog(R.id.edt_input)).setText(backend.server.smsCode(OWNER_PHONE));
        tap(inDialog(R.id.positiveButton));
        // The owner's current team drops to grade 2 once the handover is done.
        waitFor("handed over", () -> TeamManager.getInstance(app).getCurTeam().getGrade() == 2);
        as(member);
        // The member is now the owner, with grade 1.
        assertEquals(1, inTeam(team).getGrade());
    }

    @Test
    public void teamSettingsReachTheMember() throws Exception {
        int team = teamWithMember();
        Activity settings = open(host, CommonActivity::startPageByTeamSetting);
        // The team name is changed first, so the member later sees the new name.
        rename(settings, R.id.ll_team_name, "巡线二队");

        Activity look = tapOpens(settings, R.id.ll_look);
        // rb_self makes members see only their own data; the page's progress dialog closes when
        // the change is saved.
        tap(look, R.id.rb_self);
        waitFor("members see their own data", () -> !ShadowDialog.getLatestDialog().isShowing());

        Activity auto = tapOpens(settings, R.id.ll_auto);
        ListView members = auto.findViewById(R.id.lv_member);
        press(memberRow(members, "小王").findViewById(R.id.sw_state));
        // The adapter's item, not the switch, is read, so the wait ends only once the saved state
        // reaches the list.
        waitFor("auto-upload on", () -> listed(members, "小王").getIs_auto_upload() == 1);

        Activity edit = tapOpens(settings, R.id.ll_edit);
        ListView editors = edit.findViewById(R.id.lv_member);
        press(memberRow(editors, "小王").findViewById(R.id.sw_state));
        // The member starts with edit permission, so one press takes it away and is_edit becomes
        // 0.
        waitFor("the edit permission taken", () -> listed(editors, "小王").getIs_edit() == 0);

        as(member);
        // The member's stored team carries all four changes: the name, look 1 from rb_self,
        // auto-sync and no editing.
        TeamInfo mine = inTeam(team);
        assertEquals("巡线二队", mine.getName());
        assertEquals(1, mine.getLook());
        assertTrue(mine.isAutoSync());
        assertFalse(mine.isEditable());

        // the member's own name in the team
        rename(open(host, CommonActivity::startPageByTeamSetting), R.id.cl_self, "王工");
        as(owner, team);
        Activity list = open(host, CommonActivity::startPageByTeamMemberList);
        // The owner's member list shows the member under the new name.
        waitFor("the member's new name", () -> rows(list.findViewById(R.id.lrv_team), R.id.tv_name).contains("王工"));
    }

    @Test
    public void theOwnerTakesAMembersDownloadAndGivesItBack() throws Exception {
        int team = teamWithMember();
        RecyclerView members = open(host, CommonActivity::startPageByDataDownload).findViewById(R.id.rv_list);
        // The first press turns the member's download flag from 1 to 0, and the second press turns
        // it back to 1.
        press(memberRow(members, "小王").findViewById(R.id.sw_state));
        waitFor("the download taken", () -> downloadOf(members, "小王") == 0);
        press(memberRow(members, "小王").findViewById(R.id.sw_state));
        waitFor("the download given back", () -> downloadOf(members, "小王") == 1);
        as(member);
        // After the flag is given back, the member's stored team allows downloads.
        assertTrue(inTeam(team).isDownload());
    }

    @Test
    public void aMemberLeavesAndTheOwnerDisbands() throws Exception {
        int team = newTeam("巡线一队");
        // The member has joined before either of them leaves.
        joined(team);
        exit(member, team, "left");
        // After leaving, the member's stored data holds no such team.
        assertNull(inTeam(team));

        // The owner's exit disbands the team.
        exit(owner, team, "disbanded");
        assertNull(inTeam(team));
        // As the member, a search for the disbanded team's number ends in the same refusal as the
        // made-up number in the earlier test.
        as(member);
        search(team);
        waitFor("the refusal", () -> "团队不存在".equals(dialogText()));
    }

    @Test
    public void theMainScreensTeamTabListsTheSignedInUsersTeams() throws Exception {
        int team = newTeam("巡线一队");
        as(owner);
        ShadowChoreographer.setPaused(true); // the home page animates until the clock moves
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        // the team page's "create or join a team" prompt asks the main screen for its team list tab
        EventBus.getDefault().post(new MainSwitchEvent(MainFrmtActivity.TAB_TEAM));
        // An array holds the fragment because the lambda below can only capture effectively final
        // locals.
        TeamFragment[] tab = {null};
        waitFor("the team tab", () -> {
            // Every resumed TeamFragment is checked; if there were more than one, the last one
            // found would be kept.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TeamFragment && fragment.isResumed()) {
                    tab[0] = (TeamFragment) fragment;
                }
            }
            return tab[0] != null;
        });
        RecyclerView teams = tab[0].getView().findViewById(R.id.lrv_team);
        // Two rows are the create and join row and the owner's one team.
        waitFor("the user's teams", () -> teams.getAdapter().getItemCount() == 2);
        // The not-signed-in panel is gone because the owner is signed in.
        assertEquals(View.GONE, tab[0].getView().findViewById(R.id.cl_no_login).getVisibility());
        // signed in, the sign-in link is hidden with its panel; the upgrade link opens the team plans
        assertFalse(tab[0].getView().findViewById(R.id.tv_go_login).isShown());
        // The upgrade link is found by its text.
        FreshTaps.tapText(tab[0].getView(), "升级");
        // The started activity names the page it shows in its KEY_PAGE_NAME extra.
        assertEquals(TeamVipFragment.class.getSimpleName(), shadowOf(main).getNextStartedActivity().getStringExtra("KEY_PAGE_NAME"));

        // the team button shows the team the list has cached
        tap(main, R.id.rb_tab_team);
        waitFor("the current team", () -> "巡线一队".equals(((TextView) main.findViewById(R.id.cb_name)).getText().toString()));
        // The team made current is the one created above.
        assertEquals(team, TeamManager.getInstance(app).getCurTeamId());
        // the grid shows the team's tools at once, without the main screen resuming again
        assertTrue(rows(main.findViewById(R.id.rv_menu), R.id.tv_title).contains(main.getString(R.string.member)));
    }

    /** The download flag of the member the download list shows under name. */
    private static int downloadOf(RecyclerView list, String name) {
        // The adapter's data is walked, not its child views, so a member whose row is off screen
        // is still found; the first nickname match wins.
        for (MemberBody member : ((MemberDownloadAdapter) list.getAdapter()).getDataList()) {
            if (name.equals(member.getGroup_nick_name())) {
                return member.getIs_download();
            }
        }
        // Throws an AssertionError, not a null, so a failing test names the missing member.
        throw new AssertionError("no member " + name);
    }

    /** The member a member list shows under name. */
    private static MemberBody listed(ListView list, String name) {
        // The adapter's items are read instead of its rows, so the saved state is checked even
        // where no row is laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MemberBody member = (MemberBody) list.getAdapter().getItem(i);
            if (name.equals(member.getGroup_nick_name())) {
                return member;
            }
        }
        // As in downloadOf, a missing member fails the test with its name.
        throw new AssertionError("no member " + name);
    }
}
