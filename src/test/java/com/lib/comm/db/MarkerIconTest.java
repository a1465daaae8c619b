/*
 * Checks the marker icons that AnalyzeDatabase keeps per user and per marker style. The icon
 * helper builds an icon from a user, a style, a weight and a file name, and sets fixed anchor and
 * tint values. The tests store icons either with saveCustomMarkerIcon, which takes over the row of
 * an icon already stored for that style, or by inserting them directly through the DAO. They read
 * icons back by style or by user, and setup and teardown reset the database singleton around each
 * test.
 */
package com.lib.comm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarkerIconTest {

    private AnalyzeDatabase db;

    @Before
    public void setUp() {
        AnalyzeDatabase.init(RuntimeEnvironment.getApplication());
        db = AnalyzeDatabase.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        Field instance = AnalyzeDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MarkerIcon icon(long userId, int style, int weight, String path) {
        MarkerIcon icon = new MarkerIcon();
        icon.setUserId(userId);
        icon.setMarkerStyle(style);
        icon.setWeight(weight);
        icon.setName(path);
        icon.setAnchorU(0.5);
        icon.setAnchorV(1.0);
        icon.setTint(true);
        icon.setTintColor("#FF0000FF");
        return icon;
    }

    @Test
    public void storedIconIsFoundByItsStyle() {
        MarkerIcon icon = icon(9, 1001, 1, "icons/a.png");
        db.saveCustomMarkerIcon(icon);
        // The save fills in the icon's id when it is stored.
        assertTrue(icon.getId() > 0);

        MarkerIcon read = db.markerIconDao().selectByMarkerStyle(1001);
        assertEquals(icon.getId(), read.getId());
        assertEquals("icons/a.png", read.getName());
        // A tolerance of 0 means the anchors must read back exactly as they were stored.
        assertEquals(0.5, read.getAnchorU(), 0);
        assertEquals(1.0, read.getAnchorV(), 0);
        assertTrue(read.isTint());
        assertEquals("#FF0000FF", read.getTintColor());
        // A style with no stored icon selects as null.
        assertNull(db.markerIconDao().selectByMarkerStyle(1002));
    }

    @Test
    public void savingTheSameStyleAgainReplacesTheIcon() {
        MarkerIcon first = icon(9, 1001, 1, "icons/a.png");
        db.saveCustomMarkerIcon(first);
        MarkerIcon second = icon(9, 1001, 4, "icons/b.png");
        // This icon has the same user and the same style 1001 as the first. The save therefore
        // takes over the first icon's id, and the user still has one icon, now icons/b.png.
        db.saveCustomMarkerIcon(second);

        assertEquals(first.getId(), second.getId());
        List<MarkerIcon> icons = db.markerIconDao().selectByUserId(9);
        assertEquals(1, icons.size());
        assertEquals("icons/b.png", icons.get(0).getName());
    }

    @Test
    public void iconsAreListedAndPickedByWeightHighestFirst() {
        // Direct inserts skip the replace rule of saveCustomMarkerIcon, so style 1001 ends up with
        // two rows here.
        db.markerIconDao().insert(icon(9, 1001, 1, "icons/low.png"));
        db.markerIconDao().insert(icon(9, 1002, 5, "icons/high.png"));
        db.markerIconDao().insert(icon(9, 1001, 3, "icons/mid.png"));
        // The icon of user 0 is left out of the list for user 9.
        db.markerIconDao().insert(icon(0, 1003, 9, "icons/system.png"));

        List<MarkerIcon> icons = db.markerIconDao().selectByUserId(9);
        // User 9's icons are listed by weight, 5, 3 and then 1. For style 1001, the selection
        // picks the row of weight 3 over the row of weight 1.
        assertEquals(3, icons.size());
        assertEquals("icons/high.png", icons.get(0).getName());
        assertEquals("icons/mid.png", icons.get(1).getName());
        assertEquals("icons/low.png", icons.get(2).getName());
        assertEquals("icons/mid.png", db.markerIconDao().selectByMarkerStyle(1001).getName());
    }
}
