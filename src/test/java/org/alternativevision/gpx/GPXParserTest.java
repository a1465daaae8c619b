/*
 * Robolectric tests for GPXParser: writing a GPX object and parsing it back, parsing hand-written
 * GPX 1.1 text, and refusing input that is not a complete gpx document. parse() feeds a string as
 * UTF-8 bytes to parseGPX, and point() builds waypoints with optional elevation and time.
 */
package org.alternativevision.gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.alternativevision.gpx.beans.GPX;
import org.alternativevision.gpx.beans.Track;
import org.alternativevision.gpx.beans.Waypoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GPXParserTest {
    /**
     * Elevation and time are objects, so null can stand for a missing value.
     */
    private static Waypoint point(double lat, double lon, Double ele, Date time) {
        Waypoint w = new Waypoint();
        w.setLatitude(lat);
        w.setLongitude(lon);
        w.setElevation(ele);
        w.setTime(time);
        return w;
    }

    private static GPX parse(String text) throws Exception {
        return new GPXParser().parseGPX(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void writtenGpxReadsBackTheSame() throws Exception {
        GPX g = new GPX();
        g.setVersion("1.0");
        g.setCreator("GPS工具箱");
        Waypoint site = point(39.9, 116.4, 50.5, new Date(1700000000000L));
        // The name holds <, & and quotes, which the writer must escape and the parser undo for the
        // same text to come back.
        site.setName("井 <1> & \"A\"");
        site.setDescription("深");
        site.setType("7");
        g.addWaypoint(site);
        // A waypoint with neither elevation nor time; it comes back with elevation 0 and time
        // null.
        g.addWaypoint(point(30, 120, null, null));
        Track t = new Track();
        t.setName("线路");
        t.setComment("c");
        t.setDescription("d");
        t.setNumber(3);
        t.setType("1");
        ArrayList<Waypoint> pts = new ArrayList<>();
        pts.add(point(1, 2, 3.0, new Date(1700000001000L)));
        pts.add(point(4, 5, 6.0, new Date(1700000002000L)));
        t.setTrackPoints(pts);
        g.addTrack(t);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GPXParser().writeGPX(g, out);
        // Decoding the written bytes as UTF-8 checks that the Chinese creator and names survive
        // both directions.
        GPX back = parse(out.toString("UTF-8"));

        assertEquals("1.0", back.getVersion());
        assertEquals("GPS工具箱", back.getCreator());
        Iterator<Waypoint> it = back.getWaypoints().iterator();
        Waypoint w = it.next();
        assertEquals(39.9, w.getLatitude(), 0);
        assertEquals(116.4, w.getLongitude(), 0);
        assertEquals(50.5, w.getElevation(), 0);
        assertEquals(1700000000000L, w.getTime().getTime());
        assertEquals("井 <1> & \"A\"", w.getName());
        assertEquals("深", w.getDescription());
        assertEquals("7", w.getType());
        Waypoint bare = it.next();
        assertEquals(0, bare.getElevation(), 0);
        assertNull(bare.getTime());
        Track tb = back.getTracks().iterator().next();
        assertEquals("线路", tb.getName());
        assertEquals("c", tb.getComment());
        assertEquals("d", tb.getDescription());
        assertEquals(Integer.valueOf(3), tb.getNumber());
        assertEquals("1", tb.getType());
        assertEquals(2, tb.getTrackPoints().size());
        // The second track point's longitude and time show point order is kept.
        assertEquals(5, tb.getTrackPoints().get(1).getLongitude(), 0);
        assertEquals(1700000002000L, tb.getTrackPoints().get(1).getTime().getTime());
    }

    @Test
    public void readsAllSegmentsAndTimeForms() throws Exception {
        // Two trkseg elements in one track, with one time in UTC with milliseconds and one with a
        // +08:00 offset.
        GPX g = parse("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" version=\"1.1\" creator=\"x\">"
                + "<trk><name>T</name><trkseg><trkpt lat=\"1\" lon=\"2\"><time>2023-11-14T22:13:20.500Z</time></trkpt></trkseg>"
                + "<trkseg><trkpt lat=\"3\" lon=\"4\"><time>2023-11-15T06:13:20+08:00</time></trkpt></trkseg></trk></gpx>");
        // With no wpt element, getWaypoints() is null rather than an empty collection.
        assertNull(g.getWaypoints());
        List<Waypoint> pts = g.getTracks().iterator().next().getTrackPoints();
        // Points from both segments end up in the one track's point list.
        assertEquals(2, pts.size());
        // 2023-11-14T22:13:20Z is 1700000000 s after the epoch, so the .500 fraction gives
        // 1700000000500 ms.
        assertEquals(1700000000500L, pts.get(0).getTime().getTime());
        // 06:13:20 at +08:00 is 22:13:20 UTC the day before, so the offset is applied and the
        // result is 1700000000000 ms.
        assertEquals(1700000000000L, pts.get(1).getTime().getTime());
    }

    @Test
    public void otherDocumentsAreRefused() throws Exception {
        try {
            // A well-formed document whose root is not gpx must end in SAXException.
            parse("<kml><Document/></kml>");
            fail();
        } catch (SAXException expected) {
        }
        try {
            // Unclosed gpx and trk elements must also end in SAXException.
            parse("<gpx><trk>");
            fail();
        } catch (SAXException expected) {
        }
    }
}
