/*
 * Checks the coordinate filter and the WGS-84 to GCJ-02 shift in both directions. isStandard must
 * accept points in either hemisphere but reject NaN, values beyond ±90 or ±180, and the exact 0,0
 * point. The Beijing shift is checked against rough offsets, and its inverse must return the start
 * within 1e-7.
 */
package com.lib.map.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * §8 module maps drop points failing isStandard, and GCJ-02 layers shift WGS-84 points by this
 * conversion.
 */
public class GpsUtilsTest {

    @Test
    public void rejectsMissingAndOutOfRangeCoordinates() {
        assertTrue(GpsUtils.isStandard(39.9, 116.4));
        assertTrue(GpsUtils.isStandard(-33.9, -70.6));
        assertFalse(GpsUtils.isStandard(0, 0));
        assertFalse(GpsUtils.isStandard(91, 116.4));
        assertFalse(GpsUtils.isStandard(39.9, 181));
        assertFalse(GpsUtils.isStandard(Double.NaN, 116.4));
    }

    @Test
    public void shiftsInsideChinaOnlyAndConvertsBack() {
        double[] gcj = GpsUtils.wgs84togcj02(39.9042, 116.4074);
        // Beijing moves by roughly 600 m, mostly east.
        assertEquals(0.0014, gcj[0] - 39.9042, 0.0005);
        assertEquals(0.0062, gcj[1] - 116.4074, 0.0005);
        assertArrayEquals(new double[]{39.9042, 116.4074}, GpsUtils.gcj02towgs84(gcj[0], gcj[1]), 1e-7);

        // A point outside China comes back with zero tolerance, meaning no shift at all.
        assertArrayEquals(new double[]{48.85, 2.35}, GpsUtils.wgs84togcj02(48.85, 2.35), 0);
    }
}
