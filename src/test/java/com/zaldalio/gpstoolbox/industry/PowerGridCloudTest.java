/*
 * Exercises the power-grid module against the backend that PowerCloudTestBase provides, through
 * the local PowerDataSource, the cloud copy NetDataSource and the screens built on them. setUp
 * clears NetDataSource's singleton and signs up and logs in a user, and tearDown reloads the local
 * store. Static helpers replay what the survey forms and the data list do: they cache a pole,
 * transformer or meter box locally and commit it to the cloud, and most of them assert that
 * SaveEvents saw progressing and then finish. uploadLineWithTwoPolesFromAnotherDevice puts data on
 * the server and then wipes the local database, so later steps see only what sync brings back.
 */
package com.zaldalio.gpstoolbox.industry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.PowerCloudTestBase;
import com.lib.SaveEvents;
import com.lib.comm.EventBusMaster;
import com.lib.highvoltage.LoginInvalidEvent;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.PowerDataSourceTest;
import com.lib.highvoltage.activitys.PowerDatasActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.activitys.PowerSearchOnlineActivity;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The power-grid survey, its cloud preview and the cloud sync they rest on: the power-grid survey uploaded to the power cloud, and read back from it. */
@RunWith(RobolectricTestRunner.class)
public class PowerGridCloudTest extends PowerCloudTestBase {
    /**
     * These bytes are written as the site photo file and are expected back byte for byte when its
     * cloud address is fetched.
     */
    private static final byte[] PHOTO = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 0x10, 'J', 'F', 'I', 'F', 0, (byte) 0x80};

    @Before
    public void setUp() throws Exception {
        // a process starts with an empty cloud copy
        TeamSyncTest.forget(NetDataSource.class, "sInstance");
        // Each test runs as a logged-in user, because the cloud calls below need that session.
        Screens.signUpAndLogIn(backend, Screens.freshDevice(app), "13800000001", "123456");
    }

    @After
    public void tearDown() {
        PowerDataSource.getInstance(app).reload();
    }

    /** The pole form's local save, as PowerAddPoleActivity makes it. */
    static PowerPole cachePole(PowerDataSource source, String number, double lat, PowerLine line, long superPointId,
                                List<PowerPicture> pictures) {
        // The pole's point sits at longitude 120.2 and the given latitude, and its physical pole
        // gets a separate point at the same place.
        PowerPoint polePoint = PowerDataSourceTest.point(PowerPole.TYPE, lat, 120.2);
        PowerPole pole = new PowerPole();
        pole.setNumber(number);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        // superPointId links the pole to the one before it on the line; the first pole, P-001, is
        // passed 0.
        network.setSuperPointId(superPointId);
        SaveEvents events = new SaveEvents();
        source.cachePole(polePoint, pole, PowerDataSourceTest.point(PowerPhyPole.TYPE, lat, 120.2), new PowerPhyPole(), pictures, network, events);
        // Both events, in this order, mean the local save completed; a failed save would leave a
        // different list.
        assertEquals("[progressing, finish]", events.events.toString());
        // Reads the pole back through its point, whose id the save filled in.
        return source.powerPoleDao().selectByPointId(polePoint.getId());
    }

    /**
     * Linear search by number that fails the test instead of returning null when no pole matches.
     */
    static PowerPole pole(PowerDataSource source, String number) {
        for (PowerPole pole : source.powerPoleDao().selectAll()) {
            if (number.equals(pole.getNumber())) {
                return pole;
            }
        }
        throw new AssertionError("no pole " + number);
    }

    /** The data list's upload of one cached pole (PowerDatasActivity). */
    static void upload(PowerDataSource source, long poleId) {
        // Loads from the local DAOs everything commitPole takes: the pole's point, its physical
        // pole and that pole's point, its pictures and its network link.
        PowerPole pole = source.powerPoleDao().selectById(poleId);
        PowerPhyPole phy = source.powerPhyPoleDao().selectById(pole.getPhyPoleId());
        SaveEvents events = new SaveEvents();
        source.commitPole(source.getPointById(pole.getPointId()), pole, source.getPointById(phy.getPointId()), phy,
                source.powerPictureDao().selectByPoleId(pole.getId()), source.powerNetworkDao().selectByPointIdLimit(pole.getPointId()), events);
        assertEquals("[progressing, finish]", events.events.toString());
    }

    /** The transformer form's local save in the region; returns the transformer's point. */
    static PowerPoint cacheTrans(PowerDataSource source, PowerLine region, String name) {
        PowerPoint transPoint = PowerDataSourceTest.point(PowerTrans.TYPE, 30.1, 120.2);
        PowerTrans trans = new PowerTrans();
        trans.setName(name);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(region.getId());
        // No pictures, and a network with only the region's line and no super point; the events of
        // this save are not checked.
        source.cacheTrans(transPoint, trans, new ArrayList<>(), network, new SaveEvents());
        return transPoint;
    }

    /** A meter box hung on the transformer at transPoint, saved and uploaded. */
    static void uploadBoxOn(PowerDataSource source, PowerLine region, PowerPoint transPoint) {
        PowerPoint boxPoint = PowerDataSourceTest.point(PowerBox.TYPE, 30.2, 120.2);
        PowerBox box = new PowerBox();
        PowerNetwork network = new PowerNetwork();
        network.setLineId(region.getId());
        // Hangs the box on the transformer through its network's super point, which is the link
        // both transformer tests depend on.
        network.setSuperPointId(transPoint.getId());
        source.cacheBox(boxPoint, box, new ArrayList<>(), network, new SaveEvents());
        SaveEvents events = new SaveEvents();
        // The same objects are committed right after caching, so the upload sees the ids the local
        // save gave them.
        source.commitBox(boxPoint, box, new ArrayList<>(), network, events);
        assertEquals("[progressing, finish]", events.events.toString());
    }

    /** Two poles and their line saved on this device and uploaded; then this device's data is gone. Returns the line as uploaded. */
    private PowerLine uploadLineWithTwoPolesFromAnotherDevice() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        File photo = sitePhoto("p001.jpg", PHOTO);
        PowerPicture picture = new PowerPicture();
        picture.setLable("全貌");
        // Only the file's name is set as the url; after sync, the test fetches the url it gets
        // back and expects these bytes.
        picture.setUrl(photo.getName());
        PowerLine line = PowerDataSourceTest.saveLine(source, "L-10", "十里线");
        PowerPole first = cachePole(source, "P-001", 30.1, line, 0, new ArrayList<>(Collections.singletonList(picture)));
        // P-002 links to P-001's point as its super point, and the sync test checks that this link
        // survives the round trip.
        cachePole(source, "P-002", 30.2, line, first.getPointId(), new ArrayList<PowerPicture>());
        upload(source, pole(source, "P-001").getId());
        upload(source, pole(source, "P-002").getId());

        PowerLine uploaded = source.getLineByNumber("L-10");
        // A non-zero server time shows the line reached the cloud.
        assertNotEquals(0, uploaded.getServerTime());
        // Reloading and then deleting power.db leaves this device with no local power data, as on
        // a fresh install, while the cloud keeps it.
        source.reload();
        app.deleteDatabase("power.db");
        return uploaded;
    }

    @Test
    public void polesAndLineUploadedOnOneDeviceComeBackBySyncOnAFreshOne() throws Exception {
        PowerLine uploaded = uploadLineWithTwoPolesFromAnotherDevice();

        SaveEvents lines = new SaveEvents();
        // The true flag is the full load; the incremental-sync test contrasts it with false.
        NetDataSource.getInstance(app).loadlines(true, lines);
        SaveEvents entities = new SaveEvents();
        NetDataSource.getInstance(app).loadEntitys(uploaded.getId(), true, entities);
        assertEquals("[progressing, finish]", lines.events.toString());
        assertEquals("[progressing, finish]", entities.events.toString());

        // getInstance after the reload works on the new database, which the sync has just filled.
        PowerDataSource fresh = PowerDataSource.getInstance(app);
        assertEquals("十里线", fresh.getLineByNumber("L-10").getName());
        assertEquals(2, fresh.powerPoleDao().selectAll().size());
        PowerPole p2 = pole(fresh, "P-002");
        PowerNetwork link = fresh.powerNetworkDao().selectByPointIdLimit(p2.getPointId());
        assertEquals(uploaded.getId(), link.getLineId());
        assertEquals(pole(fresh, "P-001").getPointId(), link.getSuperPointId());
        assertEquals(30.2, fresh.getPointById(p2.getPointId()).getLat(), 1e-9);
        // the photo comes back as the cloud's address, and loads from there
        List<PowerPicture> pictures = fresh.powerPictureDao().selectByPoleId(pole(fresh, "P-001").getId());
        assertEquals("全貌", pictures.get(0).getLable());
        // A plain OkHttp GET on the synced url, whose body must match the uploaded bytes exactly.
        Response photo = new OkHttpClient().newCall(new Request.Builder().url(pictures.get(0).getUrl()).build()).execute();
        assertArrayEquals(PHOTO, photo.body().bytes());
    }

    /** Two meter boxes, then two poles on their region, sent by the data list's 上传; the poles go up with their physical poles. */
    @Test
    @Config(application = MainApplication.class)
    public void polesAddedAfterMeterBoxesAreUploadedFromTheDataList() throws Exception {
        // the cloud upload is for VIPs: the test's own call makes the user one
        backend.server.account("13800000001").is_vip = 1;
        // Refreshes the user's profile from the backend; waitFor then polls until isSelfVip
        // reflects the change.
        UserManager.getInstance(app).getUserInfo(null);
        Screens.waitFor("the VIP level", () -> UserManager.getInstance(app).isSelfVip());
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine region = new PowerLine();
        // This type-1 line is the one the boxes and poles below belong to, through their network's
        // line id.
        region.setType(1);
        region.setNumber("T-95");
        region.setName("九五台区");
        source.save(region);
        for (String name : new String[]{"箱A", "箱B"}) {
            PowerBox box = new PowerBox();
            box.setName(name);
            box.setChangerNumber("T-95");
            PowerNetwork network = new PowerNetwork();
            network.setLineId(region.getId());
            // Each box gets its own point at the same place and is only cached, so it is left for
            // the data list's upload to send.
            source.cacheBox(PowerDataSourceTest.point(PowerBox.TYPE, 30.1, 120.2), box, new ArrayList<>(), network, new SaveEvents());
        }
        // Poles are added after the boxes with superPointId 0, so neither hangs on another device.
        cachePole(source, "P-951", 30.3, region, 0, new ArrayList<>());
        cachePole(source, "P-952", 30.4, region, 0, new ArrayList<>());

        Activity list = Robolectric.buildActivity(PowerDatasActivity.class).setup().get();
        FreshTaps.tap(list.findViewById(R.id.btn_upload));
        // The upload shows a dialog whose text tells its stage, read here from the latest dialog.
        TextView said = ShadowDialog.getLatestDialog().findViewById(R.id.tv_description);
        // its end reloads the list, whose dialog says 正在加载..; a failure stays on the screen
        Screens.waitFor("the upload's end", () -> !"正在上传..".contentEquals(said.getText()));
        assertEquals("正在加载..", said.getText().toString());
        assertEquals(2, source.powerPoleDao().selectAll().size());
        // Both each pole and its physical pole must have a server time, which shows both were
        // sent.
        for (PowerPole pole : source.powerPoleDao().selectAll()) {
            assertNotEquals(0, pole.getServerTime());
            assertNotEquals(0, source.powerPhyPoleDao().selectById(pole.getPhyPoleId()).getServerTime());
        }
    }

    /** The power-grid survey's data list: a search with two words that are both in a line's name shows that line once. */
    @Test
    public void dataListSearchWithTwoWordsOfOneLineNameShowsTheLineOnce() {
        PowerDataSourceTest.saveLine(PowerDataSource.getInstance(app), "L-10", "十里线");
        Activity list = Robolectric.buildActivity(PowerDatasActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcyl_datas);
        // Waits for the line to load before searching, so the count below is not read from a list
        // that never filled.
        Screens.waitFor("the line in the list", () -> rows.getAdapter().getItemCount() == 1);
        ((EditText) list.findViewById(R.id.edt_search)).setText("十里 线");
        // Idling lets the filtering triggered by the text change run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The online search finds a cloud pole by its number. */
    @Test
    public void onlineSearchFindsACloudPoleByItsNumber() throws Exception {
        uploadLineWithTwoPolesFromAnotherDevice();
        PowerSearchOnlineActivity search = Robolectric.buildActivity(PowerSearchOnlineActivity.class).setup().get();
        FreshTaps.tap(search.findViewById(R.id.tv_search_type_pole));
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("P-002");
        // Fires the search action that the keyboard's search key would send.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Advancing the main looper by 20 ms lets the search result reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rcyl_datas)).getAdapter().getItemCount());
    }

    /** An incremental sync asks for what changed since its newest record: nothing comes, and what is kept stays. */
    @Test
    public void syncWithNothingNewFetchesNothingAndKeepsTheLocalData() throws Exception {
        PowerLine uploaded = uploadLineWithTwoPolesFromAnotherDevice();
        NetDataSource cloudCopy = NetDataSource.getInstance(app);
        // A full load first fills the cloud copy with both poles.
        cloudCopy.loadEntitys(uploaded.getId(), true, new SaveEvents());
        assertEquals(2, cloudCopy.powerPoleDao().selectAll().size());

        SaveEvents again = new SaveEvents();
        // false is the incremental load; with nothing new on the server it still finishes, leaves
        // the cloud copy with no poles and leaves the local store's two.
        cloudCopy.loadEntitys(uploaded.getId(), false, again);
        assertEquals("[progressing, finish]", again.events.toString());
        assertEquals(0, cloudCopy.powerPoleDao().selectAll().size());
        assertEquals(2, PowerDataSource.getInstance(app).powerPoleDao().selectAll().size());
    }

    /**
     * Collects each LoginInvalidEvent posted on the global bus; the class and its handler are
     * public because EventBus calls subscriber methods by reflection.
     */
    public static class LoginInvalid {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(LoginInvalidEvent event) {
            events.add(event);
        }
    }

    /** A call whose token the cloud did not issue is refused; the module drops the session and says so. */
    @Test
    public void callWithATokenTheCloudNeverIssuedIsRefused() {
        // One local line, counted again at the end to show that the refused call leaves local data
        // alone.
        PowerDataSource.getInstance(app).save(new PowerLine());
        // Sets a token the backend never issued, so the server refuses the call.
        UserManager.getInstance(app).setUserToken("0123456789abcdef");
        LoginInvalid invalid = new LoginInvalid();
        EventBusMaster.getGlobal().register(invalid);
        try {
            SaveEvents lines = new SaveEvents();
            NetDataSource.getInstance(app).loadlines(true, lines);
            // Even when refused, the load reports progressing and then finish.
            assertEquals("[progressing, finish]", lines.events.toString());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // global bus for later tests.
            EventBusMaster.getGlobal().unregister(invalid);
        }
        // Exactly one event means the refusal is reported once.
        assertEquals(1, invalid.events.size());
        assertEquals(1, PowerDataSource.getInstance(app).powerLineDao().count());
    }

    /** The cloud data page lists the cloud's lines; a line opened and chosen is previewed with its poles on the power map. */
    @Test
    public void cloudLineAndPolesArePreviewedOnThePowerMap() throws Exception {
        uploadLineWithTwoPolesFromAnotherDevice();
        ShadowEnvironment.addExternalDir("emulated");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByCloudData(host, true);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tree = page.findViewById(R.id.rv_power_cloud);
        FreshTaps.tap(row(tree, "十里线"));   // loads the line's devices from the cloud
        FreshTaps.tap(row(tree, "十里线"));   // chooses the line with its devices
        FreshTaps.tap(page.findViewById(R.id.tv_edit_review));

        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(PowerMapActivity.class.getName(), preview.getComponent().getClassName());
        // The mode extra must be the cloud preview mode, and 0 is the default when it is absent.
        assertEquals(PowerMapActivity.MODE_POWER_CLOUD_PREVIEW, preview.getIntExtra("key_mode", 0));
        PowerMapActivity map = Robolectric.buildActivity(PowerMapActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // collect flattens nested folder overlays into short labels, in overlay order.
        collect(((MapView) map.findViewById(R.id.mapView)).getOverlays(), shown);
        // the segment between the poles with its length, and each pole named by its line
        assertEquals("[line, marker 十里线P-001杆, marker 十里线P-002杆, marker 11085 m]", shown.toString());
    }

    /** The tree row showing text, laid out as the screen shows it. */
    private static View row(RecyclerView tree, String text) {
        return row(tree, R.id.tv_name, text);
    }

    /** The view with id showing text in a row of the list, laid out as the screen shows it. */
    static View row(RecyclerView tree, int id, String text) {
        // Measuring and laying out at 480 × 1600 makes the RecyclerView create its child rows;
        // before that it has no children to search.
        tree.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 480, 1600);
        // Only rows created by the layout are searched, so a row beyond the 1600-pixel height
        // would not be found.
        for (int i = 0; i < tree.getChildCount(); i++) {
            TextView name = tree.getChildAt(i).findViewById(id);
            if (text.contentEquals(name.getText())) {
                return name;
            }
        }
        // The message carries the child count, showing how many rows the layout produced.
        throw new AssertionError("no row " + text + " among " + tree.getChildCount());
    }

    /**
     * Recurses into FolderOverlay items; markers become "marker " plus their title, polylines
     * become "line", and other overlay types are left out.
     */
    private static void collect(List<Overlay> overlays, List<String> shown) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof FolderOverlay) {
                collect(((FolderOverlay) overlay).getItems(), shown);
            } else if (overlay instanceof Marker) {
                shown.add("marker " + ((Marker) overlay).getTitle());
            } else if (overlay instanceof Polyline) {
                shown.add("line");
            }
        }
    }

    /** A meter box hung on a transformer kept on the device is uploaded: the transformer's point still has its record. */
    @Test
    public void aTransformerKeepsItsRecordWhenAMeterBoxOnItIsUploaded() {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine region = PowerDataSourceTest.saveLine(source, "T-96", "九六台区");
        // The transformer is only cached, while the box on it is cached and then committed.
        uploadBoxOn(source, region, cacheTrans(source, region, "1号变"));

        List<String> names = new ArrayList<>();
        for (PowerPoint point : source.powerPointDao().selectAll()) {
            if (point.getType() == PowerTrans.TYPE) {
                PowerTrans kept = source.powerTransDao().selectByPointId(point.getId());
                // "none" records a transformer point left without its record, so the assertion
                // shows which case happened.
                names.add(kept == null ? "none" : kept.getName());
            }
        }
        assertEquals("[1号变]", names.toString());
    }

    /** A flaw found on a transformer, then a meter box hung on that transformer uploaded: the transformer still has its flaw. */
    @Test
    public void aTransformerKeepsItsFlawWhenAMeterBoxOnItIsUploaded() {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine region = PowerDataSourceTest.saveLine(source, "T-97", "九七台区");
        // A null name, because this transformer is found through its point rather than its name.
        PowerPoint transPoint = cacheTrans(source, region, null);
        PowerFlaw flaw = new PowerFlaw();
        flaw.setName("渗油");
        // The flaw refers to the transformer by using the transformer's point id as its device id,
        // which selectByDeviceId queries below.
        flaw.setDeviceId(transPoint.getId());
        // The flaw's network is empty, linking it to no line.
        source.cacheFlaw(PowerDataSourceTest.point(PowerFlaw.TYPE, 30.1, 120.2), flaw, new PowerNetwork(), new SaveEvents());
        uploadBoxOn(source, region, transPoint);

        List<String> flaws = new ArrayList<>();
        for (PowerPoint point : source.powerPointDao().selectAll()) {
            if (point.getType() == PowerTrans.TYPE) {
                // Gathers the flaws of each transformer point by device id; the single one
                // expected is 渗油.
                for (PowerFlaw kept : source.powerFlawDao().selectByDeviceId(point.getId())) {
                    flaws.add(kept.getName());
                }
            }
        }
        assertEquals("[渗油]", flaws.toString());
    }
}
