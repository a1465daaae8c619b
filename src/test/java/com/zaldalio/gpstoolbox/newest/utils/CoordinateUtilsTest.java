/*
 * Checks CoordinateUtils' datum conversions on fixed points: WGS84 to GCJ02 and back, BD09 to and
 * from both, no shift outside China, and UTM against proj4j. Every method takes and returns
 * latitude before longitude.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateTransformFactory;
import org.osgeo.proj4j.ProjCoordinate;

/**
 * The datum shifts that the import's coordinate choice and the coordinate display
 * rest on.
 */
public class CoordinateUtilsTest {
    @Test
    public void gcjAndBaiduShiftsInvertInChinaAndStayOffOutside() {
        // Shifts Beijing, at latitude 39.9 and longitude 116.4, from WGS84 to GCJ02.
        double[] gcj = CoordinateUtils.wgs2GCJ(39.9, 116.4);
        // Beijing moves by a few hundred metres.
        assertTrue(Math.abs(gcj[0] - 39.9) > 1e-4 && Math.abs(gcj[1] - 116.4) > 1e-3);
        // The exact inverse recovers the start to 1e-7 degree, about a centimetre.
        assertArrayEquals(new double[]{39.9, 116.4}, CoordinateUtils.gcj2WGSExactly(gcj[0], gcj[1]), 1e-7);
        // The one-step inverse is only good to a few metres.
        assertArrayEquals(new double[]{39.9, 116.4}, CoordinateUtils.gcj2WGS2(gcj[0], gcj[1]), 1e-4);

        double[] bd = CoordinateUtils.wgs2BD09(39.9, 116.4);
        // BD09 round-trips to WGS84 and also gives back the same GCJ02 point as the direct shift.
        assertArrayEquals(new double[]{39.9, 116.4}, CoordinateUtils.bd092WGS(bd[0], bd[1]), 1e-6);
        assertArrayEquals(gcj, CoordinateUtils.bd092GCJ(bd[0], bd[1]), 1e-6);

        // Paris lies outside China, so the shift returns the input with zero tolerance, and the
        // inverse returns it too.
        assertArrayEquals(new double[]{48.85, 2.35}, CoordinateUtils.wgs2GCJ(48.85, 2.35), 0);
        assertArrayEquals(new double[]{48.85, 2.35}, CoordinateUtils.gcj2WGSExactly(48.85, 2.35), 1e-7);
    }

    @Test
    public void utmOfASouthernPointMatchesProj4() {
        // Sydney gives zone floor((151.21 + 180) / 6) + 1 = 56, and S for the southern hemisphere,
        // as in the +south projection below. The array holds zone, easting and northing as
        // strings.
        String[] utm = CoordinateUtils.wgs2UTMs(-33.87, 151.21);
        assertEquals("56S", utm[0]);
        CRSFactory crs = new CRSFactory();
        // proj4j takes x as longitude and y as latitude, and projects to zone 56 south in metres.
        ProjCoordinate xy = new CoordinateTransformFactory().createTransform(
                crs.createFromParameters("wgs84", "+proj=longlat +datum=WGS84 +no_defs"),
                crs.createFromParameters("utm56s", "+proj=utm +zone=56 +south +datum=WGS84 +units=m +no_defs"))
                .transform(new ProjCoordinate(151.21, -33.87), new ProjCoordinate());
        // Easting and northing must match within 0.011 m.
        assertEquals(xy.x, Double.parseDouble(utm[1]), 0.011);
        assertEquals(xy.y, Double.parseDouble(utm[2]), 0.011);
        // The single-string form is "UTM:", the zone, a space, then easting,northing.
        assertEquals("UTM:56S " + utm[1] + "," + utm[2], CoordinateUtils.wgs2UTM(-33.87, 151.21));
    }
}
