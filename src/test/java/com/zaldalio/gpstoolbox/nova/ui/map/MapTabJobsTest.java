/*
 * Drives the main screen's map tab end to end under Robolectric. Sites and lines are seeded into
 * the app's databases, the tab is opened, and taps, drags and result pages steer it. The tests
 * then read back what either map engine drew, what the panels show and what the tables hold.
 * Helpers walk osmdroid's overlay tree, with folders nested in folders, to find markers and lines,
 * and read the AMap view's texts and markers for the other engine. Redraws run on background
 * threads, so most checks poll with settle instead of asserting once. Process-wide state is put
 * back in tearDown, and tests that need the app's backend run inside withBackend.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import static com.zaldalio.gpstoolbox.FreshTaps.answer;
import static com.zaldalio.gpstoolbox.FreshTaps.follow;
import static com.zaldalio.gpstoolbox.FreshTaps.settle;
import static com.zaldalio.gpstoolbox.FreshTaps.tap;
import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Text;
import com.amap.api.services.core.ServiceSettings;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.Backend;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.openmap.PolylineOverlay;
import com.zaldalio.gpstoolbox.map.openmap.TracePlayback;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.StarterActivity;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.StringTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.app.Account;

/**
 * The map tab of the main screen: the saved sites on either map engine (osmdroid,
 * or the AMap stand-in, which keeps what the app draws), and what a tap on a site or a line offers.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabJobsTest {
    @Rule
    public final NoServer noServer = new NoServer();

    /**
     * The next three fields are set by openMapTab, and every view helper below reads the tab
     * through map, so those helpers must run after it.
     */
    private Application app;
    private MainFrmtActivity main;
    private CommonMapFragment map;
    /**
     * Id of the first seeded site, kept by osmMapWithTwoSitesNearMyFix for tests that read that
     * row back.
     */
    private int wellOne;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // PointDatabase, LineDatabase and FolderManager are reached through getInstance, so the
        // next test meets the same objects. They are reloaded here after the fix is forgotten.
        MainScreen.forgetFix();
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
        // AMap keeps a consent for the whole process: the next test starts as a fresh install
        AMapLocationClient.updatePrivacyAgree(app, false);
        ServiceSettings.updatePrivacyAgree(app, false);
    }

    private int site(String name, String location) {
        // location is "lat,lon,alt", e.g. "30.5003,114.3002,20". The returned id is the stored
        // point's id.
        return MainScreen.site(app, name, location);
    }

    private void openMapTab() {
        // Launches the main activity and switches to its map tab. main and map are replaced on
        // every call.
        main = MainScreen.launch(app).get();
        map = MainScreen.tab(main, R.id.rl_tab_map, CommonMapFragment.class);
    }

    /** The site names that the AMap stand-in shows beside their markers. */
    private TreeSet<String> gaodeNames() {
        // A sorted set, so comparing it with set(...) ignores the order in which labels were added
        // and folds repeated names.
        TreeSet<String> names = new TreeSet<>();
        com.amap.api.maps.AMap gaode = gaodeMap();
        if (gaode != null) {
            for (Text text : gaode.getTexts()) {
                // Hidden names keep their Text objects but turn them invisible, so only visible
                // ones count. The first test sees two texts yet an empty set before the switch is
                // tapped.
                if (text.isVisible()) {
                    names.add(text.getText());
                }
            }
        }
        return names;
    }

    private int gaodeMarkers() {
        com.amap.api.maps.AMap gaode = gaodeMap();
        // Markers AMap reports on screen. The count is 0 while the tab shows osmdroid and no AMap
        // view exists.
        return gaode == null ? 0 : gaode.getMapScreenMarkers().size();
    }

    /** The Gaode map on the map tab, or null while another base map is shown. */
    private com.amap.api.maps.AMap gaodeMap() {
        com.amap.api.maps.MapView view = MainScreen.find(map.getView(), com.amap.api.maps.MapView.class);
        // null when no AMap MapView is in the tab's view tree, as after switching to an osmdroid
        // layer.
        return view == null ? null : view.getMap();
    }

    /** The markers on the osmdroid map, by title. */
    private TreeSet<String> osmMarkers() {
        TreeSet<String> names = new TreeSet<>();
        // null view, and so an empty set, while the tab shows the AMap engine.
        MapView view = MainScreen.find(map.getView(), MapView.class);
        if (view != null) {
            collect(view.getOverlays(), names);
        }
        return names;
    }

    /**
     * Recurses into folder overlays, since the map nests its site overlays in folders. Items of
     * other overlay types, such as lines, are skipped. Each item of an itemized overlay is cast to
     * OverlayItem to read its title.
     */
    private static void collect(List<Overlay> overlays, TreeSet<String> names) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof FolderOverlay) {
                collect(((FolderOverlay) overlay).getItems(), names);
            } else if (overlay instanceof ItemizedIconOverlay) {
                ItemizedIconOverlay<?> items = (ItemizedIconOverlay<?>) overlay;
                for (int i = 0; i < items.size(); i++) {
                    names.add(((OverlayItem) items.getItem(i)).getTitle());
                }
            }
        }
    }

    /** Waits for the sites on the osmdroid map: a reload queued on the main thread clears them and adds them again on the io thread. */
    private void osmSites(int count) {
        // Waits for the count, then runs a second of queued main-thread work that may start the
        // reload, then waits again. A single settle could pass before the reload clears the
        // markers.
        settle(() -> osmMarkers().size() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(() -> osmMarkers().size() == count);
    }

    private static TreeSet<String> set(String... names) {
        // Sorted like the helpers' sets, so assertEquals compares names whatever order they are
        // given in.
        return new TreeSet<>(java.util.Arrays.asList(names));
    }

    @Test
    public void switchingTheBaseMapRedrawsTheSitesAndTheNameSwitchShowsTheirNames() throws Exception {
        site("水井一号", "30.5003,114.3002,20");
        site("水井二号", "30.4998,114.3004,21");
        openMapTab();
        // the io thread adds each site's name label after its marker
        settle(() -> gaodeMarkers() == 2 && gaodeMap().getTexts().size() == 2);
        assertEquals(2, gaodeMarkers());
        // Names start hidden: both labels exist but none is visible.
        assertEquals(set(), gaodeNames());

        // The name switch changes the visible labels and the stored preference together. Two taps
        // bring both back to hidden.
        tap(map.getView().findViewById(R.id.tv_marker_name_status));
        assertEquals(set("水井一号", "水井二号"), gaodeNames());
        assertTrue(AppPreferences.isShowMarkerName());
        tap(map.getView().findViewById(R.id.tv_marker_name_status));
        assertEquals(set(), gaodeNames());
        assertFalse(AppPreferences.isShowMarkerName());

        // Choosing the row with that label on the real switch page stores "GoogleMap" as
        // P_MAP_TYPE. The tab then redraws on osmdroid, where both sites must appear again as
        // markers.
        tap(map.getView().findViewById(R.id.tv_layer));
        SwitchMapActivity layers = follow(main, SwitchMapActivity.class);
        // An always-true condition, used only to give the page a pass of settling before its rows
        // are tapped.
        settle(() -> true);
        tapText(layers.getWindow().getDecorView(), "谷歌矢量");
        tap(layers.findViewById(R.id.btn_confirm));
        assertTrue(layers.isFinishing());
        // The page has finished, and its result is replayed into main so the tab can react.
        answer(main, layers);
        osmSites(2);
        assertEquals(set("水井一号", "水井二号"), osmMarkers());
        assertEquals("GoogleMap", PreferenceManager.getDefaultSharedPreferences(app).getString("P_MAP_TYPE", null));
    }

    @Test
    public void aSearchShowsTheSitesItFound() throws Exception {
        site("水井一号", "30.5003,114.3002,20");
        site("电杆", "30.5001,114.3001,20");
        site("水井二号", "30.4998,114.3004,21");
        openMapTab();
        tap(map.getView().findViewById(R.id.tv_marker_name_status));
        // All three names are visible before the search narrows the map to its results.
        settle(() -> gaodeNames().size() == 3);
        assertEquals(set("水井一号", "水井二号", "电杆"), gaodeNames());

        tap(map.getView().findViewById(R.id.tv_search));
        SiteSearchActivity search = follow(main, SiteSearchActivity.class);
        EditText key = search.findViewById(R.id.etKey);
        // The key is contained in two of the three names. The IME search action runs the query.
        key.setText("水井");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.rv_datas);
        // the results are in once the first shows; tick scrolls the list to each
        settle(() -> FreshTaps.shown(results, "水井一号") != null);
        // both found sites are ticked and shown on the map
        FreshTaps.tick(results, "水井一号");
        FreshTaps.tick(results, "水井二号");
        // Viewing the ticked results on the map finishes the search page. Its result leaves only
        // those two sites' labels visible.
        tap(search.findViewById(R.id.tv_edt_view_in_map));
        settle(search::isFinishing);
        answer(main, search);
        settle(() -> gaodeNames().size() == 2);
        assertEquals(set("水井一号", "水井二号"), gaodeNames());
    }

    /** The app as started after the user accepted the privacy terms: it gives AMap its consent. */
    public static class Accepted extends MainApplication {
        @Override
        public void onCreate() {
            // The flag is committed before super.onCreate, so it is already stored when the
            // application's own start-up runs.
            getSharedPreferences("sp_user", MODE_PRIVATE).edit().putBoolean("sp_key_AcceptPrivacy", true).commit();
            super.onCreate();
        }
    }

    /** In the session whose launcher took the privacy consent, a place search reaches AMap's search; with AMap's servers out of reach it ends in the SDK's error. */
    @Test
    public void aPlaceSearchReachesAMapAndTellsWhenNothingIsFound() throws Exception {
        // Consent is taken here through the launcher's own dialog, not through the Accepted
        // application class.
        Robolectric.buildActivity(StarterActivity.class).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        openMapTab();
        tap(map.getView().findViewById(R.id.tv_search_title));
        // The search dialog is a DialogFragment added to the tab's child manager under this tag.
        // The test waits for it before reaching into its dialog.
        settle(() -> map.getChildFragmentManager().findFragmentByTag("showPoiSearchDialog") != null);
        EditText key = ((DialogFragment) map.getChildFragmentManager().findFragmentByTag("showPoiSearchDialog")).getDialog().findViewById(R.id.et_search);
        key.setText("天安门");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle can return without its condition met, so the assert repeats the check and fails
        // plainly if the toast never came.
        settle(() -> ShadowToast.showedToast("未搜索到，请重新输入"));
        assertTrue(ShadowToast.showedToast("未搜索到，请重新输入"));
    }

    /** On a display 720 px wide the osmdroid map's screenshot goes to the share panel (whose stand-in then fails). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aMapScreenshotIsSharedOnADisplayNoWiderThanItsOutput() throws Exception {
        // GoogleMap is stored before the tab opens, so the screenshot is taken from the osmdroid
        // engine.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("P_MAP_TYPE", "GoogleMap").commit();
        openMapTab();
        tap(map.getView().findViewById(R.id.tv_share));
        // No settle is needed: the failure toast is already shown when tap returns.
        assertTrue(ShadowToast.showedToast("QQ 分享失败啦"));
    }

    /** The osmdroid map, centred on my fix, with the two sites near it. */
    private MapView osmMapWithTwoSitesNearMyFix() {
        // Stored before openMapTab so the tab opens on osmdroid.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("P_MAP_TYPE", "GoogleMap").commit();
        Location fix = new Location("gps");
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        // A static fix at 30.5,114.3. Site one lies about 38 m away and site two about 44 m, and
        // the panel's distance and bearing are measured from this fix.
        GpsService.location = fix;
        wellOne = site("水井一号", "30.5003,114.3002,20");
        site("水井二号", "30.4998,114.3004,21");
        openMapTab();
        // Waits out the reload, so both markers are drawn before any test taps one.
        osmSites(2);
        return MainScreen.find(map.getView(), MapView.class);
    }

    /** A finger's touches on the map at a point of its view. */
    private static void touch(MapView view, int action, float x, float y, long down) {
        // Every event of one gesture shares the down time, and each event is stamped now. The
        // event is recycled once the view has handled it.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A single tap on the map at a point of its view, known as one once no second tap follows. */
    private static void tapMap(MapView view, float x, float y) {
        // Down and up at one point with no move make a tap. 400 ms of looper time then passes
        // Android's 300 ms double-tap timeout, so the tap counts as single.
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, down);
        touch(view, MotionEvent.ACTION_UP, x, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Taps the site's marker where the map draws it, once a reload on the io thread has drawn it again. */
    private void tapMarker(MapView view, String title) {
        tapMarker(view, title, item -> title.equals(item.getTitle()));
    }

    /** Taps the first marker that matches where the map draws it, once it is drawn. */
    private void tapMarker(MapView view, String name, Predicate<OverlayItem> match) {
        // A one-element array lets the lambda keep what it found.
        OverlayItem[] found = new OverlayItem[1];
        settle(() -> (found[0] = drawnItem(view.getOverlays(), match)) != null);
        if (found[0] == null) {
            // settle can return without the item drawn, so a missing marker is reported here by
            // the name given.
            throw new AssertionError(name + " is not on the map");
        }
        // The item's geo point in view pixels, taken from the map's current projection.
        android.graphics.Point at = view.getProjection().toPixels(found[0].getPoint(), null);
        // the icon stands on its point: a finger touches it just above
        tapMap(view, at.x, at.y - 5);
    }

    /** The line the osmdroid map draws for a saved line, or null while none is drawn. */
    private static Polyline drawnLine(List<Overlay> overlays) {
        // Depth-first through folders, returning the first PolylineOverlay. Plain Polyline
        // overlays, such as the line to a destination, are passed over.
        for (Overlay overlay : overlays) {
            Polyline line = overlay instanceof FolderOverlay ? drawnLine(((FolderOverlay) overlay).getItems())
                    : overlay instanceof PolylineOverlay ? (Polyline) overlay : null;
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    private String shownText(int id) {
        return ((TextView) map.getView().findViewById(id)).getText().toString();
    }

    private static double number(String text) {
        // Takes the first unsigned decimal in the text: "12.5 m" gives 12.5, and a leading minus
        // is dropped, so "-3" gives 3. The assert fails with the whole text when no digit is
        // present.
        Matcher number = Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(text);
        assertTrue(text, number.find());
        return Double.parseDouble(number.group());
    }

    @Test
    public void aTappedSiteShowsItsPanelCopiesSharesAndStoresItsDescriptionAndMove() throws Exception {
        MapView view = osmMapWithTwoSitesNearMyFix();
        int well = wellOne;
        tapMarker(view, "水井一号");
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.rlayoutButtom).getVisibility());
        assertEquals("水井一号", shownText(R.id.popTitle));
        // Six decimals for latitude and longitude, two for altitude.
        assertEquals("30.500300,114.300200,20.00", shownText(R.id.popLocation));
        float[] expected = new float[2];
        // The platform's distance and initial bearing from the fix to site one: index 0 in metres,
        // index 1 in degrees.
        Location.distanceBetween(30.5, 114.3, 30.5003, 114.3002, expected);
        // popLen is in kilometres, so the tolerance of 0.005 km allows 5 m.
        assertEquals(expected[0] / 1000, number(shownText(R.id.popLen)), 0.005);
        assertEquals(expected[1], number(shownText(R.id.tv_degree)), 0.5);

        // Next moves from site one to site two, and previous moves back.
        tap(map.getView().findViewById(R.id.btnPopNext));
        assertEquals("水井二号", shownText(R.id.popTitle));
        tap(map.getView().findViewById(R.id.btnPopPre));
        assertEquals("水井一号", shownText(R.id.popTitle));

        // Tapping the location copies the same formatted text to the clipboard.
        tap(map.getView().findViewById(R.id.popLocation));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("30.500300,114.300200,20.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(map.getView().findViewById(R.id.btn_pop_share));
        // Share starts a chooser that wraps a text intent. The text must carry the name, the raw
        // coordinates with one decimal of altitude, and a marker link whose position starts with
        // the longitude.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("水井一号") && shared.contains("30.5003,114.3002,20.0")
                && shared.contains("https://uri.amap.com/marker?position=114.30"));

        // The description dialog updates both the panel and the point row.
        tap(map.getView().findViewById(R.id.tv_desc));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edt_input)).setText("井深12米");
        tap(remark.findViewById(R.id.positiveButton));
        assertEquals("井深12米", shownText(R.id.tv_desc));
        assertEquals("井深12米", PointDatabase.getInstance(app).pointDao().selectById(well).getDesc());

        // moving: the site stays under the map's centre while a finger drags the map
        tap(map.getView().findViewById(R.id.btnMove));
        // A second of looper time lets move mode take effect before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // One gesture: down at y=150, moves from y=160 to 250 in 10 px steps, and up at 250, so
        // the map is pulled 100 px down.
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 160, 150, down);
        for (int y = 160; y <= 250; y += 10) {
            touch(view, MotionEvent.ACTION_MOVE, 160, y, down);
        }
        touch(view, MotionEvent.ACTION_UP, 160, 250, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Confirming writes the site's new position, which is read back by id.
        tap(map.getView().findViewById(R.id.btnMoveConfirm));
        Point moved = PointDatabase.getInstance(app).pointDao().selectById(well);
        // the map dragged down by 100 px: the site is stored some 80 m further north
        assertTrue(moved.getLat() + "", moved.getLat() > 30.5003 + 0.0005);
        // The drag is vertical, so the longitude stays within 0.0003 degrees.
        assertEquals(114.3002, moved.getLon(), 0.0003);
        // The panel shows the stored position in the same six-decimal format.
        assertEquals(String.format("%.6f,%.6f,20.00", moved.getLat(), moved.getLon()), shownText(R.id.popLocation));
    }

    /** Opens the osmdroid map tab centred on the saved line's point {@code centre} and taps the middle of its first leg, on the stroke. */
    private MapView tapFirstLeg(int centre) {
        // Stored before the tab opens, so the line is drawn by osmdroid.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("P_MAP_TYPE", "GoogleMap").commit();
        openMapTab();
        MapView view = MainScreen.find(map.getView(), MapView.class);
        // Waits twice around a second of looper time, as osmSites does, because a reload may clear
        // the line and draw it again.
        settle(() -> drawnLine(view.getOverlays()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(() -> drawnLine(view.getOverlays()) != null);
        List<GeoPoint> points = drawnLine(view.getOverlays()).getActualPoints();
        // getActualPoints gives the drawn vertices in order. Centring on one brings the first leg
        // into view.
        view.getController().setCenter(points.get(centre));
        // Lets the map redraw at the new centre before pixels are read from the projection.
        MainScreen.frames();
        android.graphics.Point from = view.getProjection().toPixels(points.get(0), null);
        android.graphics.Point to = view.getProjection().toPixels(points.get(1), null);
        // The pixel midpoint of the leg from point 0 to point 1. A leg is straight on screen, so
        // this point lies on the stroke.
        tapMap(view, (from.x + to.x) / 2f, (from.y + to.y) / 2f);
        return view;
    }

    @Test
    public void aFingerOnALineOpensItsPanel() throws Exception {
        // Three points make two legs. The first leg runs north along longitude 114.2995, and point
        // 1 is its north end.
        MainScreen.line(app, "line-1", null, "河堤", new double[][]{{30.4995, 114.2995}, {30.5005, 114.2995}, {30.5005, 114.3005}});
        tapFirstLeg(1);
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.layout_polyline).getVisibility());
        // the panel's texts come from a load in the background
        settle(() -> "河堤".equals(shownText(R.id.tv_polyline_title)));
        assertEquals("河堤", shownText(R.id.tv_polyline_title));
    }

    @Test
    public void splittingALineAtAMiddleVertexKeepsTheSplitPointOnBothLines() throws Exception {
        // Five corners. Splitting at index 2 should leave corners 0 to 2 on the kept line and
        // corners 2 to 4 on the new one.
        double[][] corners = {{30.4995, 114.2995}, {30.5000, 114.2995}, {30.5005, 114.2995}, {30.5005, 114.3000}, {30.5005, 114.3005}};
        Line dyke = MainScreen.line(app, "line-1", null, "河堤", corners);
        // Id of the third stored point, the vertex to split at.
        long splitId = LineDatabase.getInstance(app).linePointDao().selectByLineId(dyke.getId()).get(2).getId();
        // Centring on the split vertex keeps it on screen for the marker tap.
        MapView view = tapFirstLeg(2);

        // 编辑节点 draws the vertices; a finger on the 3rd one opens the vertex bar
        tap(map.getView().findViewById(R.id.tv_edit_mode));
        // Vertex markers carry the uid "lineId_pointId", so this matches only the split vertex.
        String vertex = dyke.getId() + "_" + splitId;
        tapMarker(view, "vertex " + vertex, item -> vertex.equals(item.getUid()));
        // The split button lives in the activity's layout, not the tab's, hence main.findViewById.
        tap(main.findViewById(R.id.tv_line_edit_apart));
        // the split runs on the io thread: the new line's points are written last
        long[] tailId = new long[1];
        settle(() -> {
            // Any line whose id differs from the original is taken as the new one. tailId keeps
            // its last value while none exists yet.
            for (Line each : LineDatabase.getInstance(app).lineDao().selectAll()) {
                tailId[0] = each.getId() != dyke.getId() ? each.getId() : tailId[0];
            }
            // The wait ends once the new line has all three of its points.
            return LineDatabase.getInstance(app).linePointDao().selectByLineId(tailId[0]).size() == 3;
        });

        List<LinePoint> kept = LineDatabase.getInstance(app).linePointDao().selectByLineId(dyke.getId());
        assertEquals(3, kept.size());
        // The kept line now ends at the split vertex, which keeps its point id.
        assertEquals(LinePoint.P_TYPE_LINE_END, kept.get(2).getPtype());
        assertEquals(splitId, kept.get(2).getId());
        List<LinePoint> tail = LineDatabase.getInstance(app).linePointDao().selectByLineId(tailId[0]);
        assertEquals(LinePoint.P_TYPE_LINE_START, tail.get(0).getPtype());
        for (int i = 0; i < 3; i++) {
            // Corner 2 is checked on both lines, so the split point exists on each of them.
            assertArrayEquals(corners[i], new double[]{kept.get(i).getLat(), kept.get(i).getLon()}, 1e-9);
            assertArrayEquals(corners[i + 2], new double[]{tail.get(i).getLat(), tail.get(i).getLon()}, 1e-9);
        }
        // the new line's length is its own legs' sum, in metres as the split walks them
        float[] leg = new float[1];
        // The float sum of the two tail legs. Each is a 0.0005° step east at 30.5005°, about 48 m,
        // so about 96 m in all, rounded to two places for the compare.
        float length = 0;
        for (int i = 1; i < 3; i++) {
            Location.distanceBetween(tail.get(i - 1).getLat(), tail.get(i - 1).getLon(), tail.get(i).getLat(), tail.get(i).getLon(), leg);
            length += leg[0];
        }
        assertEquals(StringTools.nrounds(length, 2), LineDatabase.getInstance(app).lineDao().selectById(tailId[0]).getDistanceStr());
    }

    @Test
    public void theTraceVideoPlaysALineOfOnePointToItsEnd() {
        // A single point, so the playback has no leg to walk.
        Line line = MainScreen.line(app, "line-1", null, "河堤", new double[][]{{30.5, 114.3}});
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly on a new osmdroid MapView outside the map tab. The line's long id is cast
        // to int.
        TracePlayback playback = new TracePlayback(new MapView(screen), screen, IMapActivity.MapType.TiandiMap, (int) line.getId());
        // A record listener that does nothing is set before start.
        playback.setRecordListener((distance, speed, average, alt) -> { });
        boolean[] ended = new boolean[1];
        // The end callback only sets a flag. One second of looper time must be enough for a
        // one-point trace to finish.
        playback.start((position, data) -> ended[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ended[0]);
    }

    /** The first marker on the osmdroid map that matches (a site by title, a vertex by its "lineId_pointId" uid), or null while none is drawn. */
    private static OverlayItem drawnItem(List<Overlay> overlays, Predicate<OverlayItem> match) {
        // Depth-first like collect, but it stops at the first match, and null items are skipped.
        for (Overlay overlay : overlays) {
            if (overlay instanceof FolderOverlay) {
                OverlayItem found = drawnItem(((FolderOverlay) overlay).getItems(), match);
                if (found != null) {
                    return found;
                }
            } else if (overlay instanceof ItemizedIconOverlay) {
                for (int i = 0; i < ((ItemizedIconOverlay<?>) overlay).size(); i++) {
                    OverlayItem item = ((ItemizedIconOverlay<?>) overlay).getItem(i);
                    if (item != null && match.test(item)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void navigationHandsThePointToBaiduAndGaodeAndSetsTheDestination() throws Exception {
        MapView view = osmMapWithTwoSitesNearMyFix();
        tapMarker(view, "水井一号");

        // With no fix, navigation only shows the locating toast and starts nothing.
        GpsService.location = null;
        tap(map.getView().findViewById(R.id.btnNavi));
        assertEquals(main.getString(R.string.locating), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Location fix = new Location("gps");
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        GpsService.location = fix;
        // Baidu takes its own datum, Gaode its own: both a few hundred metres off the GPS point
        String[] apps = {"baidumap://map/direction?destination=name:终点|latlng:([0-9.]+),([0-9.]+)",
                "amapuri://route/plan\\?.*dlat=([0-9.]+)&dlon=([0-9.]+)"};
        for (int which = 0; which < apps.length; which++) {
            tap(map.getView().findViewById(R.id.btnNavi));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
            String uri = shadowOf(main).getNextStartedActivity().getData().toString();
            Matcher point = Pattern.compile(apps[which]).matcher(uri);
            assertTrue(uri, point.find());
            // Tolerances of 0.01° in latitude and 0.02° in longitude absorb each app's datum
            // shift.
            assertEquals(30.5003, Double.parseDouble(point.group(1)), 0.01);
            assertEquals(114.3002, Double.parseDouble(point.group(2)), 0.02);
        }

        // Setting the target stores "lat,lon,alt,label" in P_TARGET_POSITION, where the label is a
        // prefix plus the site name, and adds a marker with that label.
        tap(map.getView().findViewById(R.id.btnPopSetTarget));
        assertEquals("30.5003,114.3002,20.0,目的地：水井一号",
                PreferenceManager.getDefaultSharedPreferences(app).getString("P_TARGET_POSITION", null));
        assertTrue(osmMarkers().contains("目的地：水井一号"));
        // the line from the destination to me
        boolean line = false;
        // Looks for a two-point polyline whose ends differ by more than 0.0002° of latitude. The
        // fix at 30.5 and the site at 30.5003 differ by 0.0003.
        for (Overlay overlay : view.getOverlays()) {
            if (overlay instanceof Polyline && ((Polyline) overlay).getActualPoints().size() == 2) {
                List<GeoPoint> ends = ((Polyline) overlay).getActualPoints();
                line |= Math.abs(ends.get(0).getLatitude() - ends.get(1).getLatitude()) > 0.0002;
            }
        }
        assertTrue(line);
    }

    @Test
    public void theMoreMenuStoresAFavouriteAndDeletesASiteFromTheMap() throws Exception {
        MapView view = osmMapWithTwoSitesNearMyFix();
        tapMarker(view, "水井一号");
        // More opens a popup window, and tapMenu waits for the row before tapping it.
        tap(map.getView().findViewById(R.id.btnPopMore));
        tapMenu("加入收藏");
        assertTrue(PointDatabase.getInstance(app).pointDao().selectById(wellOne).isFavorite());

        tap(map.getView().findViewById(R.id.btnPopMore));
        tapMenu("删除标记");
        // Deleting asks first, through a tagged DialogFragment in the tab's child manager.
        DialogFragment confirm = (DialogFragment) map.getChildFragmentManager().findFragmentByTag("showOperationDialog");
        tap(confirm.getDialog().findViewById(R.id.tv_confirm));
        // Only site two is drawn after confirming, and the row is hidden rather than removed,
        // since selectById still returns it.
        assertEquals(set("水井二号"), osmMarkers());
        assertTrue(PointDatabase.getInstance(app).pointDao().selectById(wellOne).isHide());
    }

    /**
     * Steps that receive the running backend and may throw.
     */
    private interface Steps {
        void run(Backend backend) throws Exception;
    }

    /** Runs the steps with the replacement of the app's backend up; the other tests stay behind NoServer. */
    private static void withBackend(Steps steps) throws Throwable {
        // Backend is applied by hand as a JUnit rule around a Statement that runs the steps, so it
        // is up only while they run.
        Backend backend = new Backend();
        backend.apply(new Statement() {
            @Override
            public void evaluate() throws Exception {
                steps.run(backend);
            }
        }, Description.EMPTY).evaluate();
    }

    @Test
    public void theMoreMenuUploadsASiteWithItsPhotoToAVipsCloud() throws Throwable {
        withBackend(backend -> {
            // A fresh device signed in with a VIP account on the backend. me selects whose cloud
            // items are read below.
            Account me = Screens.vip(backend, Screens.freshDevice(app), "13800138000", "secret1");
            // The site refers to its photo by file name only, so the file is written into this
            // folder first.
            File photoDir = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site");
            photoDir.mkdirs();
            byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 4, 5, 6, (byte) 0xff, (byte) 0xd9};
            Files.write(new File(photoDir, "well.jpg").toPath(), jpeg);
            MapView view = osmMapWithTwoSitesNearMyFix();
            Point well = PointDatabase.getInstance(app).pointDao().selectById(wellOne);
            // The row is updated before the tap, so the panel's upload sees the image name.
            well.setImgs("well.jpg");
            PointDatabase.getInstance(app).pointDao().update(well);

            tapMarker(view, "水井一号");
            tap(map.getView().findViewById(R.id.btnPopMore));
            tapMenu("上传云端");
            // The upload runs in the background, so the test waits for the success toast.
            Screens.waitForToast(app.getString(R.string.upload_success));
            // The uploaded site is keyed by the point's uuid among the account's point items.
            JsonObject site = backend.server.cloud.items(me, "point").get(well.getUuid());
            assertEquals("水井一号", site.get("name").getAsString());
            assertEquals(30.5003, site.get("lat").getAsDouble(), 1e-6);
            // The stored image name is fetched from the backend's file host and must match the
            // bytes written above.
            try (InputStream in = new URL("http://files.example/" + site.getAsJsonArray("imgs").get(0).getAsString()).openStream()) {
                assertArrayEquals(jpeg, in.readAllBytes());
            }
        });
    }

    /** A driving plan through three tapped points shows the length of the route the replacement answers. */
    @Test
    public void aDrivingPlanFollowsTheRouteThroughTheTappedPoints() throws Throwable {
        withBackend(backend -> {
            MapView view = osmMapWithTwoSitesNearMyFix();
            // Plan mode, the planning view and driving are chosen in that order, so the three map
            // taps below become the stops.
            tap(map.getView().findViewById(R.id.tv_plan));
            tap(main.findViewById(R.id.rb_plan));
            tap(main.findViewById(R.id.rb_driving));
            double metres = 0;
            GeoPoint last = null;
            for (int[] at : new int[][]{{60, 60}, {300, 80}, {200, 400}}) {
                // Each stop's geo point is read from the projection before its tap, and the legs
                // are summed with osmdroid's distance. The sum is the straight-line length through
                // the stops.
                GeoPoint stop = (GeoPoint) view.getProjection().fromPixels(at[0], at[1]);
                metres += last == null ? 0 : last.distanceToAsDouble(stop);
                last = stop;
                tapMap(view, at[0], at[1]);
            }
            tap(main.findViewById(R.id.tv_plan_search));
            TextView length = main.findViewById(R.id.tv_distance);
            Screens.waitFor("the route", () -> number(length.getText().toString()) > 0);
            // The shown length in km must be within 0.011 km of that straight-line sum.
            assertEquals(metres / 1000, number(length.getText().toString()), 0.011);
        });
    }

    /** A saved driving plan stores the length of its route, not 0. */
    @Test
    public void aSavedDrivingPlanStoresTheLengthOfItsRoute() throws Throwable {
        withBackend(backend -> {
            MapView view = osmMapWithTwoSitesNearMyFix();
            tap(map.getView().findViewById(R.id.tv_plan));
            tap(main.findViewById(R.id.rb_plan));
            tap(main.findViewById(R.id.rb_driving));
            // Two stops make one leg.
            tapMap(view, 60, 60);
            tapMap(view, 300, 80);
            tap(main.findViewById(R.id.tv_plan_search));
            TextView length = main.findViewById(R.id.tv_distance);
            Screens.waitFor("the route", () -> number(length.getText().toString()) > 0);
            double km = number(length.getText().toString());
            tap(main.findViewById(R.id.ib_save));
            Line saved = null;
            // The newest line is the one with the highest id.
            for (Line each : LineDatabase.getInstance(app).lineDao().selectAll()) {
                saved = saved == null || each.getId() > saved.getId() ? each : saved;
            }
            // The stored distance is in metres. The label shows km to two places, so km times 1000
            // can be off by up to 5 m, hence the 5.1 tolerance.
            assertEquals(km * 1000, Double.parseDouble(saved.getDistanceStr()), 5.1);
        });
    }

    /** Walking directions between two tapped points reach AMap's route search, which ends in its error here. */
    @Test
    @Config(application = Accepted.class)
    public void aWalkingPlanReachesAMapsRouteSearch() throws Exception {
        MapView view = osmMapWithTwoSitesNearMyFix();
        // No mode button is tapped, so the plan uses the mode the tab starts in. The second tap is
        // enough to start the search.
        tap(map.getView().findViewById(R.id.tv_plan));
        tap(main.findViewById(R.id.rb_plan));
        tapMap(view, 60, 80);
        tapMap(view, 300, 80);
        // settle may return without the toast, so the assert repeats the check.
        settle(() -> ShadowToast.showedToast(app.getString(R.string.query_line_fail)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.query_line_fail)));
    }

    /** A trace recorded in the map tab's line mode, with its start and end kept as marks too. */
    @Test
    public void theEndMarkOfATraceStoppedInTheMapTabGoesOnTheMapFromTheMainThread() throws Exception {
        // Start and end marks are kept with the trace only while this preference is on. finally
        // removes it again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("P_TRACE_START_END", true).commit();
        try {
            openMapTab();
            MainFrmtActivity.latitude = 30.5;
            MainFrmtActivity.longitude = 114.3;
            MainFrmtActivity.altitude = 20;
            tap(map.getView().findViewById(R.id.tv_line));
            tap(map.getView().findViewById(R.id.btnBegin));
            // Begin asks for the trace name through a page started for a result. That page is
            // built from the same intent, so its answer maps back to the request.
            Intent naming = shadowOf(main).getNextStartedActivityForResult().intent;
            Activity name = Robolectric.buildActivity(TraceEditActivity.class, naming).setup().get();
            ((EditText) name.findViewById(R.id.editContent)).setText("河堤");
            tap(name.findViewById(R.id.btnSave));
            answer(main, name);
            // Recording state is static on MapTraceActivity, hence the reset in finally.
            assertEquals(MapTraceActivity.STATE_CODE.start, MapTraceActivity.mState);

            // The stop's worker stores the end mark; the map takes it when the main thread next runs.
            ThreadPoolExecutor workers = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            // Completed jobs of the AsyncTask pool before stop. The loop waits up to 10 s for at
            // least one more to finish and none to be active.
            long done = workers.getCompletedTaskCount();
            map.getView().findViewById(R.id.btnStop).performClick();
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && (workers.getCompletedTaskCount() == done || workers.getActiveCount() > 0); ) {
                Thread.sleep(5);
            }
            // Once the worker is done, the mark is still not on the map. Only after the main
            // thread runs a frame does a marker with that snippet appear.
            assertFalse(gaodeMap().getMapScreenMarkers().stream().anyMatch(m -> "1!-2".equals(m.getSnippet())));
            MainScreen.frames();
            assertTrue(gaodeMap().getMapScreenMarkers().stream().anyMatch(m -> "1!-2".equals(m.getSnippet())));
        } finally {
            // The static trace id and state are put back so later tests start from the normal
            // state.
            MapTraceActivity.mTraceDbId = -1;
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("P_TRACE_START_END").commit();
        }
    }

    private void tapMenu(String row) throws Exception {
        // The latest popup window is the menu opened by the last More tap.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        settle(() -> FreshTaps.shown(menu, row) != null);
        tapText(menu, row);
    }
}
