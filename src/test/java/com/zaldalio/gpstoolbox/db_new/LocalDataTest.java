/*
 * Exercises the local storage behind the site, trace, area and folder screens. Sites and traces go
 * through DBHelper and TraceDBHelper, alongside the PointDatabase, LineDatabase and AreaDatabase
 * singletons and the FolderManager tree. These singletons are shared state, so setUp attaches the
 * folder manager to the test application, and both setUp and tearDown reload every one of them.
 * The folder test depends on order: items are created, the tree is rebuilt with reload(), the top
 * folder is hidden, and only then is it relinked and deleted.
 */
package com.zaldalio.gpstoolbox.db_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A site with photos and category, and local folders, through DBHelper,
 * FolderManager and the Room databases as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {

    private Application app;
    private FolderManager folders;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        folders = FolderManager.getInstance();
        folders.attachContext(app);
        folders.reload();
        // Another test class may have left a database open on its own application.
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
    }

    @After
    public void tearDown() {
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
        folders.reload();
    }

    /**
     * Builds an unsaved Site. Its location is a comma string that the first test expects DBHelper
     * to split into latitude, longitude and optional altitude.
     */
    private Site site(String name, String location, String folderUuid) {
        Site site = new Site();
        site.setName(name);
        site.setLocation(location);
        site.setSaveTime("2024-05-01 10:00:00");
        site.setFolderUUid(folderUuid);
        return site;
    }

    /**
     * Creates the folder through FolderManager and fetches it back by name from the parent, so the
     * returned Folder is the one linked under that parent.
     */
    private Folder child(Folder parent, String name) {
        folders.createFolder(parent, name);
        return parent.getChildByName(name);
    }

    @Test
    public void siteWithPhotosAndCategoryIsStoredAndReadBack() {
        DBHelper db = new DBHelper(app);
        // addCategory returns the new category's id, which is stored on the site and expected back
        // unchanged.
        int category = db.addCategory("Manholes");
        Folder folder = child(folders.getRoot(), "Survey");
        Site site = site("P1", "31.2,121.5,10.5", folder.getUuid());
        site.setMemo("a.jpg;b.jpg");
        site.setCategory(category);
        site.setDesc("cover broken");

        // save returns the id that getSiteById looks the site up by. "31.2,121.5,10.5" comes back
        // as lat 31.2, lon 121.5 and alt 10.5.
        int id = db.save(site);
        Site read = db.getSiteById(id);
        assertEquals("P1", read.getName());
        assertEquals(31.2, read.getLat(), 1e-9);
        assertEquals(121.5, read.getLon(), 1e-9);
        assertEquals(10.5, read.getAlt(), 1e-9);
        assertEquals("a.jpg;b.jpg", read.getMemo());
        assertEquals(category, read.getCategory());
        assertEquals("cover broken", read.getDesc());
        assertEquals(folder.getUuid(), read.getFolderUUid());
        List<SiteCategory> categories = db.queryCategoryAllObj();
        // Only one category was added to a freshly reloaded database, so it is expected at index
        // 0.
        assertEquals("Manholes", categories.get(0).getName());

        // Editing saves over the same row; a location with an unreadable part keeps the rest.
        read.setName("P1b");
        read.setLocation("30.5,abc");
        db.update(read);
        // A single point row after the update shows it wrote over the saved site rather than
        // adding another.
        assertEquals(1, PointDatabase.getInstance(app).pointDao().count());
        Site edited = db.getSiteById(id);
        assertEquals("P1b", edited.getName());
        assertEquals(30.5, edited.getLat(), 1e-9);
        // "abc" cannot be read, so the longitude is expected to be 0 while the latitude 30.5 is
        // kept.
        assertEquals(0, edited.getLon(), 0);
        assertEquals("a.jpg;b.jpg", edited.getMemo());
    }

    @Test
    public void foldersHoldPointsLinesAreasAndAreHiddenThenDeleted() {
        Folder a = child(folders.getRoot(), "A");
        Folder b = child(a, "B");
        // Site P goes in B, line L is moved to B and area S to A, so items sit at both levels of
        // the A/B tree.
        new DBHelper(app).save(site("P", "31,121", b.getUuid()));
        LineDatabase lines = LineDatabase.getInstance(app);
        int lineId = new TraceDBHelper(app).insertMain("L", "2024-05-01 10:00:00");
        MyOverlayItem p = new MyOverlayItem();
        p.pType = "line";
        // The line gets one "line" point so the line-point count at the end checks that those rows
        // go with it.
        lines.insertPoint(lineId, p);
        Line line = lines.lineDao().selectById(lineId);
        line.setFolderUuid(b.getUuid());
        lines.save(line);
        AreaDatabase areas = AreaDatabase.getInstance(app);
        Area area = areas.areaDao().selectById(areas.insertMain("S", "2024-05-01 10:00:00"));
        area.setFolderUuid(a.getUuid());
        areas.save(area);

        // The tree is rebuilt from the database as the data tab does on open.
        folders.reload();
        // After reload() the folder objects are new, so later calls use loadedA rather than the
        // earlier a.
        Folder loadedA = folders.getFolderById(a.getUuid());
        // The expected path is the root's name followed by each folder name and a slash, e.g.
        // root/A/B/.
        assertEquals(folders.getRoot().getName() + "/A/B/", folders.getFolderPathByUUid(b.getUuid()));
        // A directly holds folder B and area S; with both flags false the count expected for A is
        // 2.
        assertEquals(2, folders.getFolderChildsCount(a.getUuid(), false, false));
        List<Point> p1 = new ArrayList<>();
        List<Line> l1 = new ArrayList<>();
        List<Area> a1 = new ArrayList<>();
        // Fills the three lists for A and the folders below it, so point P and line L are found
        // although they sit in B.
        folders.listFolderTree(loadedA, p1, l1, a1);
        assertEquals("P", p1.get(0).getName());
        assertEquals("L", l1.get(0).getName());
        assertEquals("S", a1.get(0).getName());
        // The line left the root when its folder uuid was set to B.
        assertTrue(lines.lineDao().selectInRootFolder().isEmpty());

        // Delete from the data tab moves the folder to the recycle bin, which then removes it all.
        folders.changeHideFolder(loadedA, true);
        // Hiding A also takes B out of the loaded tree, and B's points no longer come back from
        // selectByFolderUuid with 0.
        assertNull(folders.getFolderById(b.getUuid()));
        assertTrue(PointDatabase.getInstance(app).pointDao().selectByFolderUuid(b.getUuid(), 0).isEmpty());
        // The recycle bin links the hidden folders again before it deletes the top one for good.
        FolderDao folderDao = PointDatabase.getInstance(app).folderDao();
        Folder hiddenA = folderDao.selectByUuid(a.getUuid());
        hiddenA.addChild(folderDao.selectByUuid(b.getUuid()));
        // Deleting A is expected to remove every point, line, line point, area and folder row
        // created above, including those in B.
        folders.deleteFolder(hiddenA);
        assertEquals(0, PointDatabase.getInstance(app).pointDao().count());
        assertEquals(0, lines.lineDao().count());
        assertEquals(0, lines.linePointDao().count());
        assertEquals(0, areas.areaDao().count());
        assertTrue(PointDatabase.getInstance(app).folderDao().getAll().isEmpty());
    }

    @Test
    public void linePointsOfAnAreaAreItsOutlinePoints() {
        AreaDatabase areas = AreaDatabase.getInstance(app);
        long areaId = areas.insertMain("S", "2024-05-01 10:00:00");
        MyOverlayItem vertex = new MyOverlayItem();
        vertex.pType = "line";
        vertex.time = "2024-05-01 10:00:01";
        // The vertex ("line") and the marker ("p") are stored under the same area. Only the "line"
        // one is expected back from selectLinePointByAreaId.
        areas.insertPoint(areaId, vertex);
        MyOverlayItem marker = new MyOverlayItem();
        marker.pType = "p";
        marker.time = "2024-05-01 10:00:02";
        areas.insertPoint(areaId, marker);

        List<AreaPoint> linePoints = areas.areaPointDao().selectLinePointByAreaId(areaId);
        assertEquals(1, linePoints.size());
        assertEquals("line", linePoints.get(0).getPtype());
    }

    @Test
    public void linePointsOfATraceAreItsTrackPoints() {
        LineDatabase lines = LineDatabase.getInstance(app);
        int lineId = new TraceDBHelper(app).insertMain("L", "2024-05-01 10:00:00");
        MyOverlayItem track = new MyOverlayItem();
        track.pType = "line";
        track.time = "2024-05-01 10:00:01";
        // The same split holds for a trace: of the "line" track point and the "p" marker, only the
        // track point is expected from selectLinePointByLineId.
        lines.insertPoint(lineId, track);
        MyOverlayItem marker = new MyOverlayItem();
        marker.pType = "p";
        marker.time = "2024-05-01 10:00:02";
        lines.insertPoint(lineId, marker);

        List<LinePoint> linePoints = lines.linePointDao().selectLinePointByLineId(lineId);
        assertEquals(1, linePoints.size());
        assertEquals("line", linePoints.get(0).getPtype());
    }
}
