/*
 * Checks coordinate-system choice and conversion through the CoordinateParamUtils singleton. With
 * the UTM-with-parameters type set, the select activity lists the bundled zones, and a click on
 * the row for zone 50N stores that param and finishes with RESULT_OK. The projected Beijing point
 * must agree with the app's own UTM formulas. A second test uses fresh instances to show the
 * default first param, the persisted type and the GCJ display format with longitude first.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Coordinate systems: a projection chosen from the bundled parameter lists converts the shown
 * coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoordinateParamSelectActivityTest {
    /**
     * The application is fetched in setUp, so each test uses the same context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shared instance must be initialised before the activity reads its type and lists.
        CoordinateParamUtils.getInstance().init(app);
    }

    @Test
    public void chosenUtmZoneConvertsLikeTheFixedUtm() {
        // As the projection screen leaves it for "WGS84 UTM with parameters".
        CoordinateParamUtils.getInstance().setCoordinateType(CoordinateParamUtils.TYPE_UTM_PARAM);
        Activity activity = Robolectric.buildActivity(CoordinateParamSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_param);
        ListAdapter adapter = list.getAdapter();
        // The list shows 11 params for this type.
        assertEquals(11, adapter.getCount());
        // Row 7 is the entry whose checkbox text names zone 50N.
        View row = adapter.getView(7, null, list);
        CheckBox item = row.findViewById(R.id.cb_item);
        assertTrue(item.getText().toString().contains("50N"));

        // Clicking the checkbox selects the param, sets the result and finishes the activity.
        item.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("WGS84_UTM_50N", CoordinateParamUtils.getInstance().getCurrentParam().getId());
        // Beijing: the proj4 zone 50 and the app's own UTM formulas agree to the centimetre.
        String[] xy = CoordinateParamUtils.getInstance().transformCoordinate(116.4, 39.9);
        String[] utm = CoordinateUtils.wgs2UTMs(39.9, 116.4);
        assertEquals("50N", utm[0]);
        // Easting and northing must match within 0.011 m, about a centimetre.
        assertArrayEquals(new double[]{Double.parseDouble(utm[1]), Double.parseDouble(utm[2])},
                new double[]{Double.parseDouble(xy[0]), Double.parseDouble(xy[1])}, 0.011);
        // The display string is "XY:" followed by the same easting and northing as
        // transformCoordinate gives.
        assertEquals("XY:" + xy[0] + "," + xy[1], CoordinateParamUtils.getInstance().getCoordinateString(116.4, 39.9, 50));
    }

    @Test
    public void typeWithoutSavedChoiceUsesTheFirstBundledParamAndGcjShowsLonFirst() {
        // A new instance rather than the singleton, so the type has no param chosen yet.
        CoordinateParamUtils utils = new CoordinateParamUtils();
        utils.init(app);
        utils.setCoordinateType(CoordinateParamUtils.TYPE_CGCS2000);
        // With nothing saved for the type, the current param is the first in that type's bundled
        // list.
        assertEquals("CGCS2000_3_CM75", utils.getCurrentParam().getId());
        // On the central meridian the Gauss-Krüger easting is the false easting.
        assertEquals("500000", utils.transformCoordinate(75, 30)[0]);
        // The type outlives a restart of the settings.
        CoordinateParamUtils restarted = new CoordinateParamUtils();
        restarted.init(app);
        // A second instance reads back the type the first one stored, showing it is persisted.
        assertEquals(CoordinateParamUtils.TYPE_CGCS2000, restarted.getCoordinateType());

        utils.setCoordinateType(CoordinateParamUtils.TYPE_GCJ);
        // wgs2GCJ takes latitude then longitude and returns them in that order, so index 1 is the
        // longitude.
        double[] gcj = CoordinateUtils.wgs2GCJ(39.9, 116.4);
        String shown = utils.getCoordinateString(116.4, 39.9, 0);
        // GCJ output starts with "g", followed by "lon,lat".
        assertTrue(shown, shown.startsWith("g"));
        String[] lonLat = shown.substring(1).split(",");
        assertArrayEquals(new double[]{gcj[1], gcj[0]},
                new double[]{Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])}, 1e-6);
    }
}
