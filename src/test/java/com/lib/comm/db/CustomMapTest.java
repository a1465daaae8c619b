/*
 * Checks how AnalyzeDatabase stores custom map layers and how CustomMap builds a tile address from
 * its parts. newMap fills every field the tests need. The tests save layers through saveCustomMap,
 * read them back, update them, delete them through the DAO, and format the address. Setup and
 * teardown reset the database singleton in the same way as the other database tests.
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
public class CustomMapTest {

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

    private static CustomMap newMap(String name) {
        // As CustomMapEditFragment fills a new map before saving it.
        CustomMap map = new CustomMap();
        map.setName(name);
        map.setAgreement("https");
        map.setLevel(17);
        map.setType(1);
        map.setCoordinate(1);
        map.setHost("tiles.example");
        map.setPort("8080");
        map.setUrl("/{z}/{x}/{y}.png");
        return map;
    }

    @Test
    public void savedLayerIsReadBackForTheMap() {
        CustomMap map = newMap("测试图层");
        db.saveCustomMap(map);
        // saveCustomMap writes the new row id back into the same object it was given.
        assertTrue(map.getId() > 0);

        CustomMap read = db.customMapDao().selectById(map.getId());
        assertEquals("测试图层", read.getName());
        assertEquals(17, read.getLevel());
        assertEquals(1, read.getType());
        assertEquals(1, read.getCoordinate());
        assertEquals("8080", read.getPort());
        // The address joins agreement, "://", host, ":" and port, then the path: https +
        // tiles.example + 8080 + /{z}/{x}/{y}.png.
        assertEquals("https://tiles.example:8080/{z}/{x}/{y}.png", read.getUrlAddress());
    }

    @Test
    public void savingAgainUpdatesTheSameLayer() {
        CustomMap map = newMap("a");
        db.saveCustomMap(map);
        long id = map.getId();
        db.saveCustomMap(newMap("b"));

        CustomMap edited = db.customMapDao().selectById(id);
        edited.setName("a2");
        edited.setPort(null);
        // edited carries the stored id, so this save replaces layer a instead of adding a third
        // layer. The port set to null is stored as null.
        db.saveCustomMap(edited);

        List<CustomMap> all = db.customMapDao().getAll();
        assertEquals(2, all.size());
        assertEquals(id, all.get(0).getId());
        assertEquals("a2", all.get(0).getName());
        assertNull(all.get(0).getPort());
        assertEquals("b", all.get(1).getName());
    }

    @Test
    public void deletedOrUnknownLayerReadsAsNull() {
        CustomMap map = newMap("a");
        db.saveCustomMap(map);
        // deleteById reports one deleted row. Afterwards that id, like the unused id 0, selects as
        // null.
        assertEquals(1, db.customMapDao().deleteById(map.getId()));

        assertNull(db.customMapDao().selectById(map.getId()));
        assertNull(db.customMapDao().selectById(0));
        assertTrue(db.customMapDao().getAll().isEmpty());
    }

    @Test
    public void urlAddressLeavesOutAnEmptyPortAndAddsTheSlash() {
        CustomMap map = newMap("a");
        map.setAgreement("http");
        map.setPort("");
        map.setUrl("{z}/{x}/{y}.png");
        assertEquals("http://tiles.example/{z}/{x}/{y}.png", map.getUrlAddress());
    }
}
