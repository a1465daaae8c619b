/*
 * Exercises TeamDatabase and the team managers directly, with no screens and no server, as a fixed
 * user 42 signed in through UserManager. Team lists are stored with saveTeam, and the tests check
 * what follows from them: the upload queue, the stored own track, downloaded team points with
 * their relations, and the member table. setUp clears the UserManager and TeamManager singletons
 * by reflection before building them again for the same user. tearDown ends Downloads for the app
 * and reloads TeamDatabase and PointDatabase after each test. team(...) builds the team body that
 * saveTeam takes, with a flag for automatic upload and one for sharing the track.
 */
package com.zaldalio.gpstoolbox.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamMember;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.db_new.TeamSync;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.service.TeamSyncService;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.zaldalio.gpstoolbox.utils.Site;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The team data kept in TeamDatabase, written and read by the team sync managers' own
 * code (team list, upload queue, own track, cached team points), without a server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamSyncTest {
    private static final int USER = 42;
    private Application app;
    private TeamDatabase db;

    /**
     * Sets a static field to null by reflection; setAccessible lets it reach a private field. A
     * wrong field name throws NoSuchFieldException.
     */
    public static void forget(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * The boolean flags become the 1 or 0 the body holds, and group_rule is set to 1 for every
     * team built here.
     */
    public static TeamInfoBody team(int id, String name, boolean autoUpload, boolean locus) {
        TeamInfoBody body = new TeamInfoBody();
        body.setGroup_id(id);
        body.setGroup_name(name);
        body.setIs_auto_upload(autoUpload ? 1 : 0);
        body.setIs_locus(locus ? 1 : 0);
        body.setGroup_rule(1);
        return body;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Utils and FolderManager get the application before the managers below are built.
        Utils.init(app);
        FolderManager.getInstance().attachContext(app);
        // The singletons are cleared before getInstance runs, so each test builds new instances
        // for USER.
        forget(UserManager.class, "instance");
        forget(TeamManager.class, "sInstance");
        UserManager.getInstance(app).setUserId(USER);
        UserManager.getInstance(app).setSignIn(true);
        db = TeamDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        Downloads.end(app);
        db.reload();
        PointDatabase.getInstance(app).reload();
    }

    @Test
    public void serverTeamListIsStoredAndQueuesEditsForAutoUploadTeams() throws Exception {
        TeamManager manager = TeamManager.getInstance(app);
        manager.addSyncData(app, 15, TeamManager.TYPE_LOCATION_POINT);
        // The first queue call comes before any team is stored, when isSyncTeam is still false.
        assertFalse(manager.isSyncTeam(app));

        db.saveTeam(Arrays.asList(team(7, "巡线队", true, false), team(9, "测绘队", false, false)), USER);
        assertTrue(manager.isSyncTeam(app));
        // Only team 7 has automatic upload, so it alone is listed; all team ids are joined with
        // commas in the order saved, giving "7,9".
        assertEquals("7", manager.getAutoUploadTeamIds(app));
        assertEquals("7,9", manager.getAllTeamIds(app));

        // Of the four calls, the queue ends with one row, id 15 of the area type: the earlier
        // point call for 15 and the call with id 0 leave no row, and the repeat adds no second
        // row.
        manager.addSyncData(app, 15, TeamManager.TYPE_LOCATION_AREA);
        manager.addSyncData(app, 15, TeamManager.TYPE_LOCATION_AREA);
        manager.addSyncData(app, 0, TeamManager.TYPE_LOCATION_POINT);
        // One queued row per data id and type: the queue TeamSyncService uploads.
        List<TeamSync> queue = db.syncDao().selectAll(USER);
        assertEquals(1, queue.size());
        assertEquals(15, queue.get(0).getDataid());
        assertEquals(TeamManager.TYPE_LOCATION_AREA, queue.get(0).getType());
        // Queuing also asks for TeamSyncService to be started.
        assertEquals(TeamSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Broadcasts are recorded in the order sent, so get(0) is the earliest one.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(TeamManager.DATA_ACTION_NAME, broadcast.getAction());
        assertEquals(TeamManager.TYPE_LOCATION_POINT, broadcast.getIntExtra("type", 0));

        // A later list without team 9 removes it; the current team is chosen again.
        manager.setCurrentTeam(db.infoDao().selectById(9, USER));
        db.saveTeam(Collections.singletonList(team(7, "巡线队", true, false)), USER);
        assertEquals("7", manager.getAllTeamIds(app));
        // Dropping the current team clears it, so getCurTeam returns null until another team is
        // chosen.
        assertNull(manager.getCurTeam());
        manager.setCurrentTeam(db.infoDao().selectById(7, USER));
        // A new TeamManager still has team 7 as current, so the choice outlives the instance.
        forget(TeamManager.class, "sInstance");
        assertEquals("巡线队", TeamManager.getInstance(app).getCurTeam().getName());
    }

    @Test
    public void ownTrackIsKeptOnlyForTeamsSharingItAndNotTooOften() {
        Location fix = new Location("gps");
        // Latitude 31.123456789 has nine decimals, and the stored point keeps eight.
        fix.setLatitude(31.123456789);
        fix.setLongitude(121.5);
        fix.setAccuracy(3.456f);
        TeamManager manager = TeamManager.getInstance(app);
        db.saveTeam(Collections.singletonList(team(7, "巡线队", true, false)), USER);
        // The team does not share its track, so no point is stored and the first-save flag stays
        // set.
        manager.addLocus(app, fix);
        assertEquals(0, db.locusDao().hasUpload(USER));
        assertTrue(manager.isFirstSave());

        db.saveTeam(Collections.singletonList(team(7, "巡线队", true, true)), USER);
        // With sharing on, two fixes in quick succession store one point; the second is too soon
        // after the first.
        manager.addLocus(app, fix);
        manager.addLocus(app, fix);
        assertEquals(1, db.locusDao().hasUpload(USER));
        // 31.123456789 rounded to eight decimals is 31.12345679, checked within 1e-9.
        assertEquals(31.12345679, db.locusDao().selectAllByType(USER, 0).get(0).getLat(), 1e-9);
        // The first stored point clears the first-save flag.
        assertFalse(manager.isFirstSave());
    }

    @Test
    public void downloadedTeamPointIsCachedWithItsRelationAndReadBack() throws Exception {
        PointRespBody body = new PointRespBody();
        body.setId(501);
        body.setUuid("p-501");
        body.setName("电杆1");
        body.setLat("31.2");
        body.setLon("121.5");
        body.setAlt("4");
        body.setWorkType(10);
        body.setGroup_data_id(88);
        body.setImgs(Arrays.asList("a.jpg"));
        // A one-element array lets the anonymous listener set the flag.
        final boolean[] finished = {false};
        // download returns true when it has started; the points are written later.
        assertTrue(DownloadTeamManager.getInstance(app).download(Collections.singletonList(new CloudDataEntity(body)),
                7, true, 0, new DownloadTeamManager.OnDownloadListener() {
                    public void onStart() { }
                    public void onProgress() { }
                    public void onProgressFailed() { }
                    public void onFinish() { finished[0] = true; }
                    public void onError(String msg) { }
                }));
        // Polls for up to 500 × 10 ms, about five seconds, idling the main looper each time so
        // callbacks posted there run.
        for (int i = 0; i < 500 && !finished[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(finished[0]);

        TeamRelation relation = db.relationDao().selectByUuidAndTeamid("p-501", "7", 1);
        // The relation keeps group_data_id 88 as its data id and the body's id 501 as its server
        // id.
        assertEquals(88, relation.getDataid());
        assertEquals(501, relation.getServerId());
        assertTrue(db.isExistDataByUuid("p-501", 2, "7"));
        Point point = db.pointDao().selectAllByTeamid("7").get(0);
        // The bare image name a.jpg is stored as a full URL.
        assertEquals("http://images.example/a.jpg", point.getImgs());
        assertTrue(db.isCustomMarkPoint((int) point.getId()));
        Site site = db.getSiteById((int) point.getId());
        // Latitude and longitude get eight decimals and altitude two, so "31.2", "121.5" and "4"
        // become 31.20000000, 121.50000000 and 4.00.
        assertEquals("31.20000000,121.50000000,4.00", site.getLocation());
    }

    @Test
    public void teamPointIsCachedAfterTheTeamMapCachedItsInspectionPoints() throws Exception {
        PointRespBody inspected = new PointRespBody();
        inspected.setUuid("p-601");
        inspected.setImgs(Collections.emptyList());
        PointRespBody body = new PointRespBody();
        body.setUuid("p-602");
        body.setImgs(Collections.emptyList());
        // One listener is shared by both calls, so the counter counts every onFinish.
        final int[] finished = {0};
        DownloadTeamManager.OnDownloadListener listener = new DownloadTeamManager.OnDownloadListener() {
            public void onStart() { }
            public void onProgress() { }
            public void onProgressFailed() { }
            public void onFinish() { finished[0]++; }
            public void onError(String msg) { }
        };
        DownloadTeamManager manager = DownloadTeamManager.getInstance(app);
        assertTrue(manager.cacheInspectionData(Collections.singletonList(new CloudDataEntity(inspected)), true, 7, listener));
        // The point download starts only after the inspection cache has finished.
        FreshTaps.settle(() -> finished[0] >= 1);
        assertTrue(manager.download(Collections.singletonList(new CloudDataEntity(body)), 7, true, 0, listener));
        FreshTaps.settle(() -> finished[0] >= 2);
        // Exactly two finishes: one for each call and no extra.
        assertEquals(2, finished[0]);
        assertTrue(db.isExistDataByUuid("p-602", 2, "7"));
    }

    @Test
    public void aMemberOfAStoredTeamIsKeptInTheMemberTable() {
        db.saveTeam(Collections.singletonList(team(7, "巡线队", true, false)), USER);
        TeamMember member = new TeamMember();
        member.setUserid(USER);
        member.setTeamid(7);
        member.setName("王五");
        db.saveMember(member);
        // Raw SQL on team_member and its team_id column checks what is stored, not what a DAO
        // returns; try-with-resources closes the cursor.
        try (Cursor rows = db.query("SELECT name FROM team_member WHERE team_id = ?", new Object[]{7})) {
            assertTrue(rows.moveToFirst());
            assertEquals("王五", rows.getString(0));
        }
    }
}
