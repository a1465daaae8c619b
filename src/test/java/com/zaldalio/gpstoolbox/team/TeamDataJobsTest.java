package com.zaldalio.gpstoolbox.team;

import static com.zaldalio.gpstoolbox.Screens.next;
import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.start;
import static com.zaldalio.gpstoolbox.Screens.type;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapFragment;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudDataListFragment;
import com.zaldalio.gpstoolbox.team.ui.TeamMainActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamVipFragment;

import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.zaldalio.gpstoolbox.team.beans.TeamPhotoReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the replacement of the app's backend: what one member uploads to
 * the team is seen by the others on the team map, in the team's data and in its change log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamDataJobsTest extends TwoPhones {

    @Test
    public void aMembersUploadShowsOnTheTeamMapAndInTheLog() throws Exception {
        int team = teamWithAMembersUpload();
        assertEquals(app.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());

        as(owner, team);
        TeamCommonMapFragment map = teamMapShowingItsData(team);
        waitFor("the point in the team map's data", () -> TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).size() == 1);
        assertEquals("电杆1", TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0).getName());
        com.amap.api.maps.AMap gaode = MainScreen.find(map.getView(), com.amap.api.maps.MapView.class).getMap();
        // two loads may draw it at once, each on its own thread
        waitFor("the point drawn on the team map", () -> !gaode.getMapScreenMarkers().isEmpty());

        Activity log = open(host, CommonActivity::startPageByTeamDataLogList);
        RecyclerView members = MainScreen.find(log.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the member's additions", () -> rows(members, R.id.tv_name).contains("小王"));
        assertTrue(rows(members, R.id.tv_info).get(0).contains("1"));
        tap(row(members, R.id.tv_name, "小王").findViewById(R.id.tv_info));
        Activity day = next(log);
        waitFor("what the member added today", () -> rows(day.findViewById(R.id.lrv_data), R.id.tv_title).contains("电杆1"));
    }

    /** The owner moves a member's point on the team map (移动); the map opened again draws it where it was put. */
    @Test
    public void aPointMovedOnTheTeamMapIsDrawnThereWhenTheMapIsOpenedAgain() throws Exception {
        int team = teamWithAMembersUpload();

        as(owner, team);
        TeamCommonMapFragment map = teamMapShowingItsData(team);
        AMap gaode = MainScreen.find(map.getView(), MapView.class).getMap();
        // the map draws the downloaded point and frames it on its worker threads, and the download then keeps the
        // point's server id, which the move sends: a finger comes after all of that, as it does on a phone
        Marker[] drawn = new Marker[1];
        waitFor("the point drawn and framed on the team map", () -> {
            List<Marker> markers = gaode.getMapScreenMarkers();
            drawn[0] = markers.isEmpty() ? null : markers.get(0);
            return drawn[0] != null && Math.abs(gaode.getCameraPosition().target.latitude - drawn[0].getPosition().latitude) < 1e-6;
        });
        Point point = TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0);
        waitFor("the point's server id kept", () -> TeamDatabase.getInstance(app).relationDao().selectByUuidAndTeamid(point.getUuid(), String.valueOf(team), 1) != null);
        long id = point.getId();

        tapMarker(gaode, drawn[0]);
        tap(map.getView().findViewById(R.id.btnMove));
        // dragging the map moves the camera, and the point with it
        LatLng there = new LatLng(31.21, 121.51);
        gaode.moveCamera(CameraUpdateFactory.changeLatLng(there));
        tap(map.getView().findViewById(R.id.btnMoveConfirm));
        waitFor("the move saved", () -> TeamDatabase.getInstance(app).pointDao().selectById(id).getLat() > 31.205);
        map.getActivity().finish();

        FragmentActivity again = (FragmentActivity) start(new Intent(app, TeamMainActivity.class).putExtra("teamid", team));
        AMap reopened = MainScreen.find(teamMap(again).getView(), MapView.class).getMap();
        waitFor("the point drawn on the reopened map", () -> reopened.getMapScreenMarkers().size() == 1);
        assertEquals(there.latitude, reopened.getMapScreenMarkers().get(0).getPosition().latitude, 0.0001);
        assertEquals(there.longitude, reopened.getMapScreenMarkers().get(0).getPosition().longitude, 0.0001);
    }

    /** 加入收藏 on a team point marks no site of the phone's own that has the same id. */
    @Test
    public void aFavouriteOnATeamPointLeavesTheLocalSiteOfItsIdAlone() throws Exception {
        int team = teamWithAMembersUpload();

        as(owner, team);
        TeamCommonMapFragment map = teamMapShowingItsData(team);
        AMap gaode = MainScreen.find(map.getView(), MapView.class).getMap();
        waitFor("the point drawn on the team map", () -> !gaode.getMapScreenMarkers().isEmpty());
        long id = TeamDatabase.getInstance(app).pointDao().selectAllByTeamid(String.valueOf(team)).get(0).getId();
        assertEquals("电杆1", PointDatabase.getInstance(app).pointDao().selectById(id).getName());

        tapMarker(gaode, gaode.getMapScreenMarkers().get(0));
        tap(map.getView().findViewById(R.id.btnPopMore));
        FreshTaps.tapText(shadowOf(app).getLatestPopupWindow().getContentView(), "加入收藏");
        assertFalse(PointDatabase.getInstance(app).pointDao().selectById(id).isFavorite());
    }

    /** The owner's new team, to which the member has uploaded the site 电杆1. */
    private int teamWithAMembersUpload() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        as(member, team);
        localSite("电杆1");
        upload("电杆1");
        return team;
    }

    /** The team's main screen opened on its map, which shows the team's data (电杆1) as its data picker chooses all of it. */
    private TeamCommonMapFragment teamMapShowingItsData(int team) throws Exception {
        FragmentActivity main = (FragmentActivity) start(new Intent(app, TeamMainActivity.class).putExtra("teamid", team));
        TeamCommonMapFragment map = teamMap(main);
        tap(map.getView().findViewById(R.id.tv_overlay));
        Activity overlay = next(main);
        waitFor("the team's data to show", () -> rows(overlay.findViewById(R.id.lrv_team), R.id.tv_title).contains("电杆1"));
        tap(overlay, R.id.tv_select_all);
        tap(overlay, R.id.btn_confirm);
        backWithResult(overlay, main);
        return map;
    }

    /** The team map of the team's main screen. */
    private static TeamCommonMapFragment teamMap(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeamCommonMapFragment) {
                return (TeamCommonMapFragment) fragment;
            }
        }
        throw new AssertionError("no team map");
    }

    /** A finger on the marker: the SDK hands it to the listener the map set. */
    private static void tapMarker(AMap map, Marker marker) throws Exception {
        Field markerTaps = AMap.class.getDeclaredField("markerClickListener");
        markerTaps.setAccessible(true);
        ((AMap.OnMarkerClickListener) markerTaps.get(map)).onMarkerClick(marker);
    }

    @Test
    public void addAPointToTheTeamFromItsMap() throws Exception {
        int team = newTeam("巡线一队");
        inTeam(team);
        // the page the team map's "add" on a spot opens (TeamCommonMapFragment.onClickPopViewDetail)
        Activity add = start(new Intent(app, SiteAddActivity.class).putExtra("editLocation", "31.2,121.5,4.0")
                .putExtra("editName", "新电杆").putExtra("type", 2).putExtra("isHideCalibration", true));
        tap(add, R.id.btnSave);
        waitFor("saved to the team", add::isFinishing);

        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        RecyclerView rows = data.findViewById(R.id.lrv_team);
        waitFor("the point in the team's data", () -> rows(rows, R.id.tv_title).contains("新电杆"));
    }

    @Test
    public void teamDataIsSearchedMovedIntoAFolderGivenAnIconAndDeleted() throws Exception {
        int team = newTeam("巡线一队");
        inTeam(team);
        localSite("电杆1");
        upload("电杆1");
        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        RecyclerView rows = data.findViewById(R.id.lrv_team);
        tap(data, R.id.tv_create);
        ((EditText) inDialog(R.id.edt_input)).setText("A线");
        tap(inDialog(R.id.positiveButton));
        waitFor("the new folder", () -> rows(rows, R.id.tv_title).contains("A线"));

        Activity search = tapOpens(data, R.id.ll_search);
        type(search, R.id.etKey, "电杆");
        tap(search, R.id.tv_search);
        waitFor("found", () -> rows(search.findViewById(R.id.rv_datas), R.id.tv_title).contains("电杆1"));
        // back from the search, as a user leaves it: the page gets its answer
        search.finish();
        backWithResult(search, data);

        press(row(rows, R.id.tv_title, "电杆1").findViewById(R.id.cbx_choose));
        Activity move = tapOpens(data, R.id.tv_edit_move);
        RecyclerView folders = move.findViewById(R.id.recy_cloud_datas);
        waitFor("the folders", () -> rows(folders, R.id.tv_title).contains("A线"));
        tap(row(folders, R.id.tv_title, "A线"));
        tap(move, R.id.btn_paste);
        waitFor("moved", move::isFinishing);
        backWithResult(move, data);
        waitFor("the point in the folder", () -> !rows(rows, R.id.tv_title).contains("电杆1"));
        assertEquals("1", ((TextView) row(rows, R.id.tv_title, "A线").findViewById(R.id.tv_file_count)).getText().toString());

        // the folder's new icon reaches the point in it
        press(row(rows, R.id.tv_title, "A线").findViewById(R.id.cbx_choose));
        Activity icons = tapOpens(data, R.id.rl_edit_marker);
        tap(((RecyclerView) icons.findViewById(R.id.rcyl_icons)).findViewHolderForAdapterPosition(5).itemView);
        tap(icons, R.id.layout_status_bar_right_menu_tv);
        int style = shadowOf(icons).getResultIntent().getIntExtra("markerStyle", 0);
        backWithResult(icons, data);
        TeamDataListReq folder = teamData(team);
        folder.setP_data_id(server().getTeamDataList(folder.buildHttpBody()).blockingFirst().getData().getFolder().get(0).getGroup_data_id());
        waitFor("the new icon", () -> server().getTeamDataList(folder.buildHttpBody()).blockingFirst().getData().getPoint().get(0).getMarkerStyle() == style);
        // the answer reloads the list too (a tick on the old rows is lost): its end says all is shown once the new rows are in
        waitFor("the list reloaded", () -> {
            layOut(rows);
            return FreshTaps.says(rows, "已经全部为你呈现了");
        });

        press(row(rows, R.id.tv_title, "A线").findViewById(R.id.cbx_choose));
        tap(data, R.id.tv_edit_delete);
        tap(inDialog(R.id.tv_confirm));
        waitFor("deleted", () -> !rows(rows, R.id.tv_title).contains("A线"));
    }

    @Test
    public void aSitesPhotoGoesUpWithItAndShowsInPhotoMode() throws Exception {
        int team = newTeam("巡线一队");
        inTeam(team);
        File photo = new File(app.getFilesDir(), "pole.jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), jpeg);
        localSite("电杆1", photo.getAbsolutePath());
        upload("电杆1");
        assertEquals(app.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());

        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        tap(data, R.id.ll_mode);
        RecyclerView photos = data.findViewById(R.id.lrv_team);
        waitFor("the photo", () -> rows(photos, R.id.tv_name).contains("电杆1"));
        // the photo the list loads is the one the phone sent
        String path = photoPath(team);
        try (InputStream in = new URL(HttpServiceManager.OSS_PREFIX + path).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }

    /** The team's first photo as the server lists it (the path the app prefixes with its photo host). */
    private String photoPath(int team) {
        TeamPhotoReq req = new TeamPhotoReq();
        req.setUser_id(user().getUserId());
        req.setToken(user().getUserToken());
        req.setGroup_id(team);
        req.setPage(1);
        return server().getTeamPhotoDatas(req.buildHttpBody()).blockingFirst().getData().getPoint().get(0).getImgs().get(0);
    }

    @Test
    public void aMemberWithoutTheEditPermissionUploadsNothing() throws Exception {
        int team = newTeam("巡线一队");
        joined(team);
        assertEquals(200, server().updateTeamDataEdit(memberSetting(owner, team, 0)).blockingFirst().getCode());

        as(member, team);
        localSite("电杆1");
        upload("电杆1");
        assertEquals(app.getString(R.string.upload_data_total, 1, 0, 1), ShadowToast.getTextOfLatestToast());
        as(owner, team);
        Activity data = open(host, CommonActivity::startPageByTeamDataList);
        RecyclerView rows = data.findViewById(R.id.lrv_team);
        waitFor("the team's data listed", () -> rows.getAdapter().getItemCount() > 0);
        assertTrue(rows(rows, R.id.tv_title).isEmpty());
    }

    @Test
    public void theCooperateMapOpensItsCloudDataToVipsOnly() throws Exception {
        as(owner);
        Activity map = open(host, context -> CommonActivity.startPageByDeliver(context, false));
        tap(map, R.id.tv_data);
        tap(inDialog(R.id.tv_confirm));
        assertEquals(TeamVipFragment.class.getSimpleName(), shadowOf(map).getNextStartedActivity().getStringExtra("KEY_PAGE_NAME"));

        // a VIP only because this test makes the account one; the app reads it from the user's profile
        backend.server.account(OWNER_PHONE).super_vip = 1;
        boolean[] read = {false};
        user().getUserInfo(new com.zaldalio.gpstoolbox.newest.user.Callback() {
            public void onSuccess() {
                read[0] = true;
            }

            public void onFailed(int code, String msg) {
            }
        });
        waitFor("the profile", () -> read[0]);
        Activity open = open(host, context -> CommonActivity.startPageByDeliver(context, false));
        tap(open, R.id.tv_data);
        assertEquals(CloudDataListFragment.class.getSimpleName(), shadowOf(open).getNextStartedActivity().getStringExtra("KEY_PAGE_NAME"));
    }
}
