package com.zaldalio.gpstoolbox.team;

import static com.zaldalio.gpstoolbox.Screens.next;
import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.type;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.BackendTestBase;
import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.GpsToolServer;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.TeamSyncService;

import com.zaldalio.gpstoolbox.team.beans.AgreeJoinReq;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamBody;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamReq;
import com.zaldalio.gpstoolbox.team.beans.DataEditSetReq;
import com.zaldalio.gpstoolbox.team.beans.JoinTeamReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.zaldalio.gpstoolbox.team.beans.TeamListReq;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Two users of the team jobs, each signed in once with the SMS code the replacement of the app's
 * backend "sent"; a test switches the app between them as if the other phone were in hand.
 */
public abstract class TwoPhones extends BackendTestBase {
    protected static final String OWNER_PHONE = "13800138001";
    protected static final String MEMBER_PHONE = "13800138002";

    protected Session owner;
    protected Session member;
    /** The team sync service, when a test runs it. */
    protected ServiceController<TeamSyncService> sync;

    /** What a signed-in phone keeps of its user. */
    protected static class Session {
        final int userId;
        final String token;
        final User user;

        Session(int userId, String token, User user) {
            this.userId = userId;
            this.token = token;
            this.user = user;
        }
    }

    @Before
    public void signInBoth() throws Exception {
        FolderManager.getInstance().attachContext(app);
        TeamSyncTest.forget(TeamManager.class, "sInstance");
        // the team map's download manager keeps the looper of the test that made it
        TeamSyncTest.forget(DownloadTeamManager.class, "instance");
        member = signIn(MEMBER_PHONE);
        owner = signIn(OWNER_PHONE);
    }

    @After
    public void forgetTeams() throws Exception {
        if (sync != null) {
            sync.destroy();
        }
        Downloads.end(app);
        TeamManager.getInstance(app).setCurrentTeam(null);
        TeamDatabase.getInstance(app).reload();
        PointDatabase.getInstance(app).reload();
    }

    /** Logs in on the SMS code screen; a new number answers the picture code first. */
    private Session signIn(String phone) throws Exception {
        Activity login = open(host, CommonActivity::startPageByWXAndCodeLogin);
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_send);
        waitFor("the picture code", () -> ((ImageView) login.findViewById(R.id.iv_captcha)).getDrawable() != null);
        type(login, R.id.et_image_code, backend.server.pictureCode());
        tap(login, R.id.tv_send);
        waitFor("the SMS code", () -> backend.server.smsCode(phone) != null);
        tap(login, R.id.ct_agreement);
        type(login, R.id.et_code, backend.server.smsCode(phone));
        tap(login, R.id.tv_login);
        waitFor("signed in", () -> login.isFinishing() && user().getUser() != null);
        return new Session(user().getUserId(), user().getUserToken(), user().getUser());
    }

    /** The owner's new team, made through the app's own request (team creation has its screen test); its number. */
    protected int newTeam(String name) {
        as(owner);
        CreateTeamReq create = new CreateTeamReq();
        create.setUser_id(owner.userId);
        create.setToken(owner.token);
        create.setGroup_name(name);
        create.setTrade_id(2);
        create.setTrade_name("配电网");
        BaseRespBody<CreateTeamBody> made = server().createTeam(create.buildHttpBody()).blockingFirst();
        assertEquals(made.getMsg(), 200, made.getCode());
        return Integer.parseInt(made.getData().getGroup_id());
    }

    /** The member asks to join the team, through the app's own request (joining by team number has the screen test). */
    protected void asked(int team) {
        JoinTeamReq join = new JoinTeamReq();
        join.setUser_id(member.userId);
        join.setToken(member.token);
        join.setGroup_id(team);
        join.setName("小王");
        assertEquals(200, server().joinTeam(join.buildHttpBody()).blockingFirst().getCode());
    }

    /** The member asks to join the team and the owner agrees, through the app's own requests (joining and approving have screen tests). */
    protected void joined(int team) {
        asked(team);
        AgreeJoinReq agree = new AgreeJoinReq();
        agree.setUser_id(owner.userId);
        agree.setToken(owner.token);
        agree.setGroup_id(team);
        agree.setInvite_user_id(member.userId);
        assertEquals(200, server().agreeJoin(agree.buildHttpBody()).blockingFirst().getCode());
    }

    /** The owner's team that the member has joined, the owner's current team; its number. */
    protected int teamWithMember() {
        int team = newTeam("巡线一队");
        joined(team);
        inTeam(team);
        return team;
    }

    protected static GpsToolServer server() {
        return HttpServiceManager.getInstance().getGpsToolServer();
    }

    /** Lays a list out on a phone screen, so its rows exist. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of one view of each row the list shows. */
    protected static List<String> rows(ViewGroup list, int textId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row of the list whose view of textId reads text (the list laid out first). */
    protected static View row(ViewGroup list, int textId, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of the app's progress dialog shown last (its answer or refusal). */
    protected static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_description)).getText().toString();
    }

    /** The signed-in user's team list as the app keeps it, with the team chosen as the current one (the team list has the screen test). */
    protected TeamInfo inTeam(int team) {
        TeamListReq list = new TeamListReq();
        list.setUser_id(user().getUserId());
        list.setToken(user().getUserToken());
        TeamDatabase.getInstance(app).saveTeam(server().getTeamList(list.buildHttpBody()).blockingFirst().getData(), user().getUserId());
        TeamInfo info = TeamDatabase.getInstance(app).infoDao().selectById(team, user().getUserId());
        TeamManager.getInstance(app).setCurrentTeam(info);
        return info;
    }

    /** The views of the latest dialog (the app's own dialogs and AlertDialogs). */
    protected static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A view of the dialog fragment the screen shows under tag. */
    protected static View inDialog(Activity on, String tag, int id) {
        return ((DialogFragment) ((FragmentActivity) on).getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    /** A site kept on the phone, in the root folder, with its photos (paths on the phone, ";" between). */
    protected Point localSite(String name, String... photos) {
        Point site = new Point();
        site.setUuid(java.util.UUID.randomUUID().toString());
        site.setFolderUuid("0");
        site.setName(name);
        site.setLat(31.2);
        site.setLon(121.5);
        site.setTime("2024-05-01 08:00:00");
        site.setImgs(String.join(";", photos));
        PointDatabase.getInstance(app).save(site);
        return site;
    }

    /** The member uploads the site to the current team from the team's data page. */
    protected void upload(String name) throws Exception {
        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        Activity pick = tapOpens(data, R.id.tv_upload);
        ListView rows = pick.findViewById(R.id.lv_data);
        rows.setItemChecked(rows(rows, android.R.id.text1).indexOf(name), true);
        ShadowToast.reset();
        tap(pick, R.id.btn_upload);
        waitFor("the upload", () -> pick.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /** A setting of the member's for the team (status 1 on, 0 off), as the user who sets it sends it. */
    protected RequestBody memberSetting(Session by, int team, int status) {
        DataEditSetReq set = new DataEditSetReq();
        set.setUser_id(by.userId);
        set.setToken(by.token);
        set.setGroup_id(team);
        set.setUid(String.valueOf(member.userId));
        set.setStatus(status);
        return set.buildHttpBody();
    }

    /** The member lets the team take what they record (their own auto-upload switch). */
    protected void autoUpload(int team) {
        assertEquals(200, server().updateTeamDataUpload(memberSetting(member, team, 1)).blockingFirst().getCode());
    }

    /** The signed-in user's request for the first page of the team's data (the top folder until a parent is set). */
    protected TeamDataListReq teamData(int team) {
        TeamDataListReq list = new TeamDataListReq();
        list.setUser_id(user().getUserId());
        list.setToken(user().getUserToken());
        list.setGroup_id(team);
        list.setPage(1);
        list.setSize(20);
        return list;
    }

    /** What the app's team map takes into its cache for entities (folders, points, lines, areas, inspection tasks). */
    protected void cache(int team, CloudDataEntity... entities) {
        boolean[] done = {false};
        DownloadTeamManager.getInstance(app).download(Arrays.asList(entities), team, true, 0,
                new DownloadTeamManager.OnDownloadListener() {
                    public void onStart() { }
                    public void onProgress() { }
                    public void onProgressFailed() { }
                    public void onFinish() { done[0] = true; }
                    public void onError(String msg) { }
                });
        waitFor("the cache", () -> done[0]);
    }

    /** The app as the phone of this user has it. */
    protected void as(Session session) {
        user().setUserId(session.userId);
        user().setUserToken(session.token);
        user().setUser(session.user);
        user().setSignIn(true);
        TeamManager.getInstance(app).setCurrentTeam(null);
    }

    /** The app as the phone of this user has it, in the team (the team list has the screen test). */
    protected TeamInfo as(Session session, int team) {
        as(session);
        return inTeam(team);
    }

    /** Hands the result of a screen that finished back to the screen that started it. */
    protected static void backWithResult(Activity finished, Activity starter) {
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a tap opens. */
    protected Activity tapOpens(Activity on, int id) throws Exception {
        tap(on, id);
        return next(on);
    }

    /** The screen that tapping the shown text opens. */
    protected Activity tapOpens(Activity on, String text) throws Exception {
        FreshTaps.tapText(on.getWindow().getDecorView(), text);
        return next(on);
    }

    /** The row of the member list that shows the name, once it does. */
    protected static View memberRow(ViewGroup members, String name) {
        waitFor("the members", () -> rows(members, R.id.tv_name).contains(name));
        return row(members, R.id.tv_name, name);
    }

    /** Picks the member on the member list a tap of the screen's view of id opens, and hands the choice back to the screen. */
    protected void pickMember(Activity on, int id, String name) throws Exception {
        Activity pick = tapOpens(on, id);
        tap(memberRow(pick.findViewById(R.id.lv_member), name));
        tap(pick, R.id.tv_delete);
        backWithResult(pick, on);
    }

    /** Taps the screen's own view of id rather than one of the same id in a list's rows (or else the one in a list header). */
    protected static void tap(Activity on, int id) throws Exception {
        View own = FreshTaps.first(on.getWindow().getDecorView(),
                view -> !(view.getParent() instanceof AdapterView) && !(view.getParent() instanceof RecyclerView),
                view -> view.getId() == id);
        FreshTaps.tap(own != null ? own : on.findViewById(id));
    }

    protected static void tap(View view) throws Exception {
        FreshTaps.tap(view);
    }

    /** Flips a switch with a finger (the app acts only on pressed switches). */
    protected static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
