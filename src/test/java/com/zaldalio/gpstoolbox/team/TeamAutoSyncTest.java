/*
 * Robolectric tests on the team screens run against the replaced backend. They switch between the
 * owner and member accounts through as, drive activities through taps, and wait on the server or
 * the local databases until results arrive. Syncing goes through TeamSyncService: it is either
 * taken from the intent the app started or built directly, and the phone is put on mobile data
 * with team sync allowed there. After each test, downloads are ended and the local point, line and
 * area databases are reloaded, so no test sees another's data.
 */
package com.zaldalio.gpstoolbox.team;

import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.start;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.TeamSyncService;
import com.zaldalio.gpstoolbox.team.ui.TeamMemberLocusActivity;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLocusReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The team auto-sync and the shared tracks through the replacement of the
 * app's backend: what a member records goes up to the teams it syncs with, and down to the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamAutoSyncTest extends TwoPhones {
    @After
    public void forgetLocalData() throws Exception {
        // Downloads are ended before the databases are reloaded, so no running download writes
        // into the fresh ones.
        Downloads.end(app);
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
    }

    /** The sync service the app started, running; this phone is on mobile data, on which the member lets the team sync (a system setting). */
    private void runSync() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SET_TEAM_NET_PHONE", true).apply();
        // getNextStartedService takes the oldest intent the app started and removes it from the
        // queue, so the assert checks that the app itself started the sync service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TeamSyncService.class.getName(), started.getComponent().getClassName());
        // sync is built only once per test; a second call keeps the running service.
        if (sync == null) {
            sync = Robolectric.buildService(TeamSyncService.class, started).create();
        }
    }

    @Test
    public void whatAMemberRecordsGoesUpToTheTeamAndDownToTheOwner() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        autoUpload(team);
        as(member, team);

        // The site is saved with the member active and auto upload on for the team, so saving
        // queues it for sync as the line and area below are queued.
        Activity add = start(new Intent(app, SiteAddActivity.class).putExtra("editLocation", "31.2,121.5,4.0").putExtra("editName", "电杆3"));
        tap(add, R.id.btnSave);
        // the trace and area editors queue what they save the same way
        Line line = MainScreen.line(app, "line-1", "0", "巡线路径", new double[][]{{31.20, 121.50}, {31.21, 121.51}});
        TeamManager.getInstance(app).addSyncData(app, line.getId(), TeamManager.TYPE_LOCATION_LINE);
        Area area = MainScreen.area(app, "area-1", "0", "林班", new double[][]{{30.0, 120.0}, {30.0, 120.01}, {30.01, 120.01}});
        TeamManager.getInstance(app).addSyncData(app, area.getId(), TeamManager.TYPE_LOCATION_AREA);
        runSync();
        // The member's sync queue is empty only when the site, line and area have all been sent.
        waitFor("the queue sent", () -> TeamDatabase.getInstance(app).syncDao().selectAll(member.userId).isEmpty());

        as(owner, team);
        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        RecyclerView rows = data.findViewById(R.id.lrv_team);
        waitFor("the member's data in the team", () -> rows(rows, R.id.tv_title).containsAll(Arrays.asList("电杆3", "巡线路径", "林班")));

        // the owner's team map takes what it shows into its cache (as its overlay choice does)
        TeamDataBody body = server().getTeamDataList(teamData(team).buildHttpBody()).blockingFirst().getData();
        cache(team, new CloudDataEntity(body.getPoint().get(0)),
                new CloudDataEntity(body.getLine().get(0)), new CloudDataEntity(body.getArea().get(0)));
        TeamDatabase cache = TeamDatabase.getInstance(app);
        Line cached = cache.lineDao().selectAllByTeamid(String.valueOf(team)).get(0);
        // 2 points for the two vertices of the line and 3 for the area's three, as created above.
        assertEquals(2, cache.linePointDao().selectByLineId(cached.getId()).size());
        Area cachedArea = cache.areaDao().selectAllByTeamid(String.valueOf(team)).get(0);
        assertEquals(3, cache.areaPointDao().selectByAreaId(cachedArea.getId()).size());
    }

    @Test
    public void aSharedTrackShowsTheMemberOnlineToTheOwner() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        as(member, team);
        Activity locus = start(new Intent(app, TeamMemberLocusActivity.class));
        tap(locus, R.id.tv_shared);
        tap(inDialog(locus, "locus_shared", R.id.btn_confirm));
        waitFor("the track shared", () -> TeamManager.getInstance(app).getCurTeam().isLocusShared());

        // the sync service runs on the phone; GpsService hands each fix to the team manager
        sync = Robolectric.buildService(TeamSyncService.class).create();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SET_TEAM_NET_PHONE", true).apply();
        Location fix = new Location("gps");
        fix.setLatitude(31.25);
        fix.setLongitude(121.48);
        fix.setAccuracy(4f);
        TeamManager.getInstance(app).addLocus(app, fix);
        // hasUpload reaching 0 means no fix of the member's track is left to send.
        waitFor("the track sent", () -> TeamDatabase.getInstance(app).locusDao().hasUpload(member.userId) == 0);

        as(owner, team);
        Activity members = start(new Intent(app, TeamMemberLocusActivity.class));
        // The owner's screen counts the member online once the shared track has reached the
        // server.
        waitFor("the member online", () -> ((TextView) members.findViewById(R.id.tv_online)).getText().toString()
                .equals(app.getString(R.string.online_count, 1)));
    }

    @Test
    public void theMemberCountComesWhenTheNetworkIsBackAfterAFailedPoll() throws Exception {
        teamWithMember();
        // the owner's phone has no network when the screen polls the members' positions first
        String proxy = System.getProperty("http.proxyPort");
        // Port 1 makes every request through the proxy fail. evictAll drops the pooled
        // connections, so the first poll cannot reuse an open one and bypass the proxy.
        System.setProperty("http.proxyPort", "1");
        HttpServiceManager.getInstance().getOkHttpClient().connectionPool().evictAll();
        Activity locus = start(new Intent(app, TeamMemberLocusActivity.class));
        long back = System.currentTimeMillis() + 2000;
        // Two seconds of wall-clock time give the first poll time to fail before the network comes
        // back.
        waitFor("the failed poll", () -> System.currentTimeMillis() > back);
        System.setProperty("http.proxyPort", proxy);

        TextView total = locus.findViewById(R.id.tv_total);
        // The total is 2, the owner and the member, and it must appear within 1 second once
        // requests work again.
        waitFor("the member count", () -> total.getText().toString().equals(app.getString(R.string.total_count, 2)), Duration.ofSeconds(1));
    }

    @Test
    public void aPickedTrackShowsOnceRecordedAfterARoundWithNone() throws Exception {
        // Only the owner is in this team, so the members picked below include the owner's own
        // phone.
        as(owner, newTeam("巡线一队"));
        Activity locus = start(new Intent(app, TeamMemberLocusActivity.class));
        tap(locus, R.id.tv_shared);
        tap(inDialog(locus, "locus_shared", R.id.btn_confirm));
        waitFor("the track shared", () -> TeamManager.getInstance(app).getCurTeam().isLocusShared());
        // the owner picks the team's members before anyone has recorded today
        Activity pick = tapOpens(locus, R.id.ll_member);
        ListView members = pick.findViewById(R.id.lv_member);
        waitFor("the members", () -> members.getAdapter().getCount() > 0);
        press(pick.findViewById(R.id.cb_all));
        pick.onBackPressed();
        backWithResult(pick, locus);
        long later = System.currentTimeMillis() + 2000;
        // Two seconds let the screen finish a round of loading tracks while none exists yet.
        waitFor("the round with no track", () -> System.currentTimeMillis() > later);

        // two fixes of the owner's phone come up (as the sync service sends them)
        SaveTeamLocusReq fixes = new SaveTeamLocusReq();
        fixes.setUser_id(owner.userId);
        fixes.setToken(owner.token);
        fixes.setLocus(new ArrayList<>());
        for (int i = 0; i < 2; i++) {
            SaveTeamLocusReq.LocusEntity fix = new SaveTeamLocusReq.LocusEntity();
            fix.setLat(31.25 + i * 0.01);
            fix.setLon(121.48);
            // The two fixes are 0.01 degrees of latitude apart and a minute old, one millisecond
            // apart, so they fall within today and form one track.
            fix.setTimestamp(System.currentTimeMillis() - 60_000 + i);
            fixes.getLocus().add(fix);
        }
        assertEquals(200, server().saveTeamLocusSync(fixes.buildHttpBody()).execute().body().getCode());
        MapView map = (MapView) ((IMapActivity) ((FragmentActivity) locus).getSupportFragmentManager().findFragmentById(R.id.fragment1)).getMapView();
        // A polyline on the map means a later round loaded the track that had been empty in the
        // round before.
        waitFor("the track on the map", () -> !map.getMap().getPolylines().isEmpty(), Duration.ofSeconds(1));
    }
}
