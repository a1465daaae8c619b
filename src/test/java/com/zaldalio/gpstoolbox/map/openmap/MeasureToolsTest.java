/*
 * Tests the osmdroid distance and area tools: MyDistance, AreaMyDistance and AreaItemizedOverlay.
 * The tools write their measures into text views, which they look up on the activity, so each test
 * first gives the bare activity the layout that holds those views. A test then adds points, checks
 * the text and saves, and reads the saved line or area back from LineDatabase or AreaDatabase. A 1
 * km leg and a square of about 100 m per side give figures that can be worked out by hand.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity.MapType;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Area and distance measuring on the osmdroid engine: the distance tool, the tap-points area tool and the
 * walk-around area overlay that OpenMapFragment opens, with their saves to the databases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasureToolsTest {

    /**
     * Gives osmdroid a per-test base path and tile cache, so the map's files go under a temporary
     * folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private Activity activity;
    private MapView map;

    // A square of about 100 m by 100 m.
    private static final double[][] SQUARE = {{31.0, 121.0}, {31.0009, 121.0}, {31.0009, 121.00105}, {31.0, 121.00105}};

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Both databases are reloaded before and after each test, so every test reads back only
        // its own saves.
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
        Configuration.getInstance().setOsmdroidBasePath(tmp.newFolder("osmdroid"));
        Configuration.getInstance().setOsmdroidTileCache(tmp.newFolder("tiles"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The MapView is built on the bare activity and never placed in a layout; the tools only
        // need it as their map.
        map = new MapView(activity);
    }

    @After
    public void tearDown() {
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void distanceIsSummedUndoneAndSavedAsALine() {
        activity.setContentView(R.layout.mapview);
        MyDistance distance = new MyDistance(new OpenMapFragment(MapType.TiandiMap), map, activity, MapType.TiandiMap);
        distance.addPoint(new GeoPoint(31.0, 121.0));
        // 0.009° of latitude is about 1.0007 km, which is within 0.002 of 0.998; the returned leg
        // is in kilometres, hence the factor of 1000 below.
        double leg = distance.addPoint(new GeoPoint(31.009, 121.0));
        distance.addPoint(new GeoPoint(31.009, 121.009));
        assertEquals(0.998, leg, 0.002);
        // The second leg, 0.009° of longitude at latitude 31.009°, is about 0.858 km, so the total
        // is about 1.859 km, shown in km as 1.86.
        assertEquals("1.86 km", text(R.id.txtDistanceMi));

        distance.backPoint();
        // Undoing the last point leaves only the first leg, under 1 km, which is shown in metres.
        assertTrue(text(R.id.txtDistanceMi).endsWith(" m"));
        assertEquals(leg * 1000, Double.parseDouble(text(R.id.txtDistanceMi).replace(" m", "")), 0.1);

        activity.findViewById(R.id.btnDistanceSave).performClick();
        LineDatabase db = LineDatabase.getInstance(app);
        Line line = db.lineDao().selectAll().get(0);
        // The saved line keeps the distance left after the undo, in metres, so the removed point
        // isn't counted.
        assertEquals(Math.round(leg * 1000), Math.round(Double.parseDouble(line.getDistanceStr())));
        List<MyOverlayItem> points = db.getPointByMainId((int) line.getId());
        assertEquals("line_s", points.get(0).pType);
        assertEquals("line_e", points.get(1).pType);
        // Only two points remain to save: the start, marked line_s, and the end, marked line_e, at
        // the first leg's latitude.
        assertEquals(31.009, points.get(1).lat, 1e-9);
    }

    @Test
    public void undoingTheOnlyPointLeavesOnlyTheNextPointsMeasured() {
        activity.setContentView(R.layout.mapview);
        MyDistance distance = new MyDistance(new OpenMapFragment(MapType.TiandiMap), map, activity, MapType.TiandiMap);
        distance.addPoint(new GeoPoint(31.0, 121.0));
        distance.backPoint();
        // The displayed total must equal the sum of the two legs returned after the undo, so the
        // removed first point adds no leg of its own.
        double leg = distance.addPoint(new GeoPoint(31.009, 121.0)) + distance.addPoint(new GeoPoint(31.009, 121.009));
        assertEquals(leg * 1000, Double.parseDouble(text(R.id.txtDistanceMi).replace(" m", "")), 0.1);
    }

    @Test
    public void onAShiftedMapTheSavedPointsAreConvertedBackToGps() {
        activity.setContentView(R.layout.mapview);
        MyDistance distance = new MyDistance(new OpenMapFragment(MapType.GaodeMap), map, activity, MapType.GaodeMap);
        // Shifted coordinates are what a tap on this map type gives; the check below shows the
        // shift is large enough to be seen.
        double[] start = GpsCorrect.transform(31.0, 121.0);
        double[] end = GpsCorrect.transform(31.009, 121.0);
        assertTrue(Math.abs(start[1] - 121.0) > 1e-3);
        distance.addPoint(new GeoPoint(start[0], start[1]));
        distance.addPoint(new GeoPoint(end[0], end[1]));
        activity.findViewById(R.id.btnDistanceSave).performClick();

        List<MyOverlayItem> points = LineDatabase.getInstance(app).getPointByMainId(
                (int) LineDatabase.getInstance(app).lineDao().selectAll().get(0).getId());
        // Saved points must match the unshifted GPS input to within 1e-5 degrees, so the shift is
        // undone before saving.
        assertEquals(31.0, points.get(0).lat, 1e-5);
        assertEquals(121.0, points.get(0).lon, 1e-5);
        assertEquals(31.009, points.get(1).lat, 1e-5);
    }

    @Test
    public void tappedCornersGiveTheAreaWhichIsSavedWithItsCentre() {
        activity.setContentView(R.layout.x_layout_measure_area);
        AreaMyDistance tool = new AreaMyDistance(new OpenMapFragment(MapType.TiandiMap), map, activity, MapType.TiandiMap);
        tool.addPoint(new GeoPoint(SQUARE[0][0], SQUARE[0][1]));
        tool.addPoint(new GeoPoint(SQUARE[1][0], SQUARE[1][1]));
        String beforeThree = text(R.id.txtDistanceArea);
        tool.addPoint(new GeoPoint(SQUARE[2][0], SQUARE[2][1]));
        // The area text changes once a third corner is added.
        assertTrue(!beforeThree.equals(text(R.id.txtDistanceArea)));
        tool.addPoint(new GeoPoint(SQUARE[3][0], SQUARE[3][1]));
        // A mu is 666.67 m², so the 10000 m² square reads as about 15.0 in the bracketed figure.
        assertTrue(text(R.id.txtDistanceArea).contains("（15."));

        activity.findViewById(R.id.btnDistanceSave).performClick();
        AreaDatabase db = AreaDatabase.getInstance(app);
        Area area = db.areaDao().selectAll().get(0);
        assertEquals(10000, Double.parseDouble(area.getAreaStr()), 100);
        // All four corners are saved with the area.
        assertEquals(4, db.getPointByMainId((int) area.getId()).size());
        MyOverlayItem centre = db.getCenterPointByMainId((int) area.getId());
        // The centre is the mean of the corners: (31.0 + 31.0009) / 2 = 31.00045 and (121.0 +
        // 121.00105) / 2 = 121.000525.
        assertEquals(31.00045, centre.lat, 1e-6);
        assertEquals(121.000525, centre.lon, 1e-6);
    }

    @Test
    public void theAreaScreensBarShowsTheTappedCornersMeasures() {
        activity.setContentView(R.layout.map_area_activity);
        AreaMyDistance tool = new AreaMyDistance(new OpenMapFragment(MapType.TiandiMap), map, activity, MapType.TiandiMap);
        for (double[] c : SQUARE) {
            tool.addPoint(new GeoPoint(c[0], c[1]));
        }
        View bar = activity.findViewById(R.id.layoutDistanceArea);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's length runs along the three sides between the four taps, about 300 m, shown as
        // 0.3 KM; the side that closes the square is not counted.
        assertEquals("0.3 KM", ((TextView) bar.findViewById(R.id.txtDistanceMi)).getText().toString());
        assertTrue(((TextView) bar.findViewById(R.id.txtDistanceArea)).getText().toString().contains("（15."));
    }

    @Test
    public void walkedAreaOverlayMeasuresAreaAndClosingSide() {
        AreaItemizedOverlay overlay = new AreaItemizedOverlay(activity, map);
        for (double[] c : SQUARE) {
            // The overlay reads the item's lat and lon fields, so they are set in addition to the
            // LatLng.
            MyOverlayItem item = new MyOverlayItem(new LatLng(c[0], c[1]), "line");
            item.lat = c[0];
            item.lon = c[1];
            overlay.addLinePoint(item);
        }
        assertEquals(10000, Double.parseDouble(overlay.getArea()), 100);
        assertEquals(15.0, Double.parseDouble(overlay.getAreaMu()), 0.2);
        // getRoundLenMi adds the closing side, about 100 m, to the static walked length of 300,
        // giving 400; the static is put back to 0 because it outlives the test.
        MapAreaActivity.mMi = 300;
        assertEquals(400, Integer.parseInt(overlay.getRoundLenMi()), 1);
        MapAreaActivity.mMi = 0;

        // After reset(true) the overlay holds no points, so the area reads as 0.00.
        overlay.reset(true);
        assertEquals("0.00", overlay.getArea());
    }
}
