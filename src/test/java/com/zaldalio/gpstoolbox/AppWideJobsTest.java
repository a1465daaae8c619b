/*
 * Robolectric tests that run MainApplication on a 400dp by 4000dp screen against the backend set
 * up by BackendTestBase. Each test first seeds backend.server.appWide with data (config, tile
 * URLs, marks, banners, notices, releases). It then drives a screen or GpsService through the
 * Screens helpers and waits with waitFor until the asynchronous result shows up. Results are
 * checked in preferences, on screen or in what the backend received. Some tests sign up and log in
 * first, and tearDown clears static state shared between tests.
 */
package com.zaldalio.gpstoolbox;

import static com.zaldalio.gpstoolbox.Screens.shown;
import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.titles;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.map.utils.HighvoltageSettings;
import com.zaldalio.gpstoolbox.frmt.MainFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.StarterActivity;
import com.zaldalio.gpstoolbox.newest.SystemNoticeListActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.adapters.MainItemRecyAdapter;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The app-wide jobs through the replacement of the app's backend: the splash's start-up config,
 * the offline map's tile servers, team custom marks on the home grid, the
 * banner and the instrument reservation, a premium layer's example, the instrument
 * page's banner, feedback with photos and logs, notices, the update check,
 * the heartbeat with the map token and the usage upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
public class AppWideJobsTest extends BackendTestBase {
    @After
    public void tearDown() {
        // The flag is static, so it would otherwise carry into the next test's home screen.
        MainFrmtActivity.IS_CLOSE_MM = false;
        // The update manager is shared through getInstance. Cancelling its init keeps one test's
        // update check out of the next test.
        AppUpdateManager.getInstance().cancelInit();
    }

    private MainFrmtActivity mainScreen() {
        // the home page animates until the clock moves: frames run as the clock does
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
    }

    @Test
    public void theSplashTakesTheStartUpConfigOfItsChannel() {
        // This whitelist entry has channel 'official', verCode 1, and enable_ads and innerPay both
        // 0. The splash must turn these into ads closed and pay closed, which the two asserts
        // below check.
        backend.server.appWide.appConfig.add("whitelist", JsonParser.parseString(
                "[{channel: 'official', verCode: 1, enable_ads: 0, innerPay: 0}]"));
        user().setAcceptPrivacy(true);
        Robolectric.buildActivity(StarterActivity.class).setup();
        // The config arrives asynchronously, so the flags are only checked once the user is marked
        // as having loaded it.
        waitFor("the start-up config", () -> user().isLoadedAppConfig());
        assertTrue(user().isAuditingCloseAds());
        assertTrue(user().isAuditingClosePay());
    }

    @Test
    public void theOfflineMapsTileServersComeAtStart() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        backend.server.appWide.goteleUrls.add("http://tiles.example/gotele/{z}/{x}/{y}.png");
        mainScreen();
        // The single tile template is expected twice: once saved in AppPreferences as the same
        // string, and once in HighvoltageSettings as a one-element list.
        waitFor("the tile servers", () -> "http://tiles.example/gotele/{z}/{x}/{y}.png".equals(AppPreferences.getMapGoteleUrls()));
        assertEquals(List.of("http://tiles.example/gotele/{z}/{x}/{y}.png"), HighvoltageSettings.getInstance().getGoteleUrls());
    }

    @Test
    public void aTeamsCustomMarkShowsOnTheHomeGridAndTheBannerOpensItsPage() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        // The marks are supplied as a function of the requesting member; this one returns the same
        // single mark to anyone.
        backend.server.appWide.customMarks.add(member -> List.of(Map.of("id", 7, "group_id", 3, "name", "井盖巡检")));
        backend.server.appWide.banner("仪器预约", "http://images.example/banner.png", "https://events.example/apparatus?uid=", 0, 0);
        MainFrmtActivity main = mainScreen();
        View home = shown(main.getSupportFragmentManager(), MainFragment.class).getView();
        MainItemRecyAdapter grid = (MainItemRecyAdapter) ((RecyclerView) home.findViewById(R.id.recy_main_items)).getAdapter();
        waitFor("the custom mark", () -> grid.getDataList().stream().anyMatch(item -> "井盖巡检".equals(item.getName())));

        waitFor("the banner", () -> home.findViewById(R.id.iv_banner).isShown());
        // Screens.open runs the banner click and returns the activity it started. That activity's
        // intent must target WebViewActivity.
        Intent page = Screens.open(main, context -> home.findViewById(R.id.iv_banner).performClick()).getIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The banner link gets the user id appended, followed by "&v=" and more, so only the
        // prefix is compared.
        assertTrue(page.getStringExtra("URL").startsWith("https://events.example/apparatus?uid=" + user().getUserId() + "&v="));
    }

    @Test
    public void reserveInstruments() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Activity reserve = Screens.open(host, CommonActivity::startPageByReservationApparatus);
        tap(reserve, R.id.tv_yue);
        Screens.type(reserve, R.id.et_count, "2");
        // After 2 is typed, tv_add raises the count by one, so 3 is sent.
        tap(reserve, R.id.tv_add);
        // Toasts from earlier steps are dropped, so the check below can only match one shown after
        // confirming.
        ShadowToast.reset();
        tap(reserve, R.id.tv_confirm);
        waitFor("reserved", reserve::isFinishing);
        assertTrue(ShadowToast.showedToast("预约成功，客服将联系" + PHONE));
        // The received count is compared as a long (3L): 2 typed plus the one added by tv_add.
        assertEquals(3L, backend.server.appWide.received("reservations").get(0).get("num"));
    }

    @Test
    public void theInstrumentPagesBannerLeadsToTheShop() {
        // Unlike the home banner, this link is expected to get only the user id appended, with no
        // "&v=" part.
        backend.server.appWide.apparatusBanner("RTK接收机", "http://images.example/rtk.png", 1, "https://shop.example/rtk?uid=");
        Activity page = Screens.open(host, CommonActivity::startPageByConnectApparatus);
        waitFor("the banner", () -> page.findViewById(R.id.tv_pay).isShown());
        tap(page, R.id.tv_pay);
        assertEquals("https://shop.example/rtk?uid=" + user().getUserId(), shadowOf(page).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void aPremiumLayersExampleGetsAMapToken() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Activity layers = Screens.start(new Intent(app, SwitchMapActivity.class));
        Screens.tapOpens(layers, R.id.tv_example);
        // Tapping the example must fetch a map token, which is seen as a non-empty saved token.
        waitFor("the map token", () -> !AppPreferences.getMapToken().isEmpty());
    }

    @Test
    public void feedbackGoesWithItsPhotoAndTheZippedLogs() throws Exception {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        // The permission is granted up front, so the feedback screen does not stop to ask for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File logs = new File(StorageMaster.getCrashPath(app));
        logs.mkdirs();
        // Exactly one log file is written in the crash directory, matching the one zip expected in
        // the upload.
        Files.writeString(new File(logs, "crash.log").toPath(), "java.lang.IllegalStateException at start");
        File photo = new File(app.getCacheDir(), "screen.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 7, (byte) 0xff, (byte) 0xd9});

        Activity feedback = Screens.open(host, CommonActivity::startPageByFeedback);
        tap(feedback, R.id.iv_add);
        // Tapping add starts a picker for a result. The test answers it as if the photo file had
        // been chosen.
        Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.type(feedback, R.id.edt_input_problem, "导出的KML打不开");
        tap(feedback, R.id.tv_done);
        waitFor("sent", () -> !backend.server.appWide.received("feedback").isEmpty());
        Map<String, Object> sent = backend.server.appWide.received("feedback").get(0);
        assertEquals("导出的KML打不开", sent.get("remark"));
        assertEquals(1, ((List<?>) sent.get("imgs")).size());
        // One photo and one zip are expected, from the one picked image and the one crash log.
        assertEquals(1, ((List<?>) sent.get("zip")).size());
    }

    @Test
    public void theNoticesListTheNewestFirst() {
        backend.server.appWide.notice("五一假期服务安排", "https://notices.example/1");
        backend.server.appWide.notice("云存储扩容通知", "https://notices.example/2");
        Activity notices = Screens.start(new Intent(app, SystemNoticeListActivity.class));
        RecyclerView list = notices.findViewById(R.id.lrv_notice);
        // The notices were added oldest first, so the list must show them in reverse order.
        waitFor("the notices", () -> titles(list).equals(List.of("云存储扩容通知", "五一假期服务安排")));
    }

    @Test
    public void anUpdateIsOfferedOnlyWhenANewerReleaseIsPublished() {
        MainFrmtActivity main = mainScreen();
        // With no release published, two seconds of main-looper time must pass without an update
        // dialog appearing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("update_version_dialog"));

        // The last argument is 0 here and 1 in the forced-update test below.
        backend.server.appWide.release(2, "1.1.0", "修复导出问题", "http://files.example/app-1.1.0.apk", 0);
        // The earlier check is cancelled, so the new home screen runs its own check and sees the
        // release.
        AppUpdateManager.getInstance().cancelInit();
        main = mainScreen();
        // main is reassigned above, so an effectively final copy is needed for the lambda.
        MainFrmtActivity shown = main;
        waitFor("the update dialog", () -> shown.getSupportFragmentManager().findFragmentByTag("update_version_dialog") != null);
        assertEquals("修复导出问题", ((TextView) Screens.inDialog(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aForcedUpdateIsStillOfferedAfterThePhoneIsTurned() {
        backend.server.appWide.release(2, "1.1.0", "修复导出问题", "http://files.example/app-1.1.0.apk", 1);
        ShadowChoreographer.setPaused(true);
        ActivityController<MainFrmtActivity> main = Robolectric.buildActivity(MainFrmtActivity.class).setup();
        waitFor("the update dialog", () -> main.get().getSupportFragmentManager().findFragmentByTag("update_version_dialog") != null);

        // turned: the screen is made again from its saved state
        Bundle state = new Bundle();
        // The pause, stop, save and destroy steps mirror what happens when the screen is turned,
        // so the bundle holds real saved state.
        main.pause().stop().saveInstanceState(state).destroy();
        MainFrmtActivity turned = Robolectric.buildActivity(MainFrmtActivity.class).setup(state).get();
        waitFor("the update dialog again", () -> turned.getSupportFragmentManager().findFragmentByTag("update_version_dialog") != null);
        assertEquals("修复导出问题", ((TextView) Screens.inDialog(R.id.tv_message)).getText().toString());
    }

    @Test
    public void theHeartbeatMarksTheUserOnlineAndRenewsTheMapToken() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        // A token time of 0 marks the token as expired, which forces the service to renew it.
        AppPreferences.saveMapTokenTime(0);
        // startCommand runs with flags 0 and start id 1, as the first start of the service.
        Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        waitFor("the heartbeat", () -> backend.server.appWide.onlineAt(backend.server.account(PHONE)) != null);
        waitFor("the map token", () -> !AppPreferences.getMapToken().isEmpty());
        // The token time is compared in seconds: the renewed token must last more than an hour
        // from now.
        assertTrue(AppPreferences.getMapTokenTime() > System.currentTimeMillis() / 1000 + 3600);
    }

    @Test
    public void theServiceUploadsTodaysUsageCounts() {
        user().setAcceptPrivacy(true);
        // One site is recorded, so today's usage must report a site count of 1.
        MainScreen.site(app, "水井", "30.5,114.3,20");
        Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        // The upload is looked up by device id and today's date, and the wait here is given a
        // one-second limit.
        waitFor("the usage upload", () -> backend.server.appWide.usage(AppPreferences.getDeviceUuid(), DateUtils.getDate()) != null, Duration.ofSeconds(1));
        JsonObject counts = backend.server.appWide.usage(AppPreferences.getDeviceUuid(), DateUtils.getDate()).getAsJsonObject("data_count");
        assertEquals(1, counts.get("site").getAsInt());
    }
}
