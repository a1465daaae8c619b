// Stand-in for the gpx-parser library (org.alternativevision.gpx): reads GPX 1.0/1.1 files
// (waypoints, and tracks with their segments' points) through the platform's DOM parser, and
// writes a GPX document back out. Times are ISO 8601, written in UTC.
package org.alternativevision.gpx;

import org.alternativevision.gpx.beans.GPX;
import org.alternativevision.gpx.beans.Track;
import org.alternativevision.gpx.beans.Waypoint;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class GPXParser {
    private static final String[] TIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss"};

    public GPX parseGPX(InputStream in) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler() {
            @Override
            public void fatalError(SAXParseException e) throws SAXException {
                throw e;
            }
        });
        Document doc = builder.parse(in);
        Element root = doc.getDocumentElement();
        if (!"gpx".equals(localName(root))) {
            throw new SAXException("not a GPX document: <" + localName(root) + ">");
        }
        GPX gpx = new GPX();
        gpx.setVersion(attr(root, "version"));
        gpx.setCreator(attr(root, "creator"));
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element e = (Element) n;
            // Only <wpt> and <trk> children are kept, so <rte> routes are skipped here, unlike the
            // library, which also reads routes into the document.
            if ("wpt".equals(localName(e))) {
                gpx.addWaypoint(readWaypoint(e));
            } else if ("trk".equals(localName(e))) {
                gpx.addTrack(readTrack(e));
            }
        }
        return gpx;
    }

    private Track readTrack(Element trk) {
        Track track = new Track();
        ArrayList<Waypoint> points = new ArrayList<>();
        for (Node n = trk.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element e = (Element) n;
            switch (localName(e)) {
                case "name":
                    track.setName(e.getTextContent());
                    break;
                case "cmt":
                    track.setComment(e.getTextContent());
                    break;
                case "desc":
                    track.setDescription(e.getTextContent());
                    break;
                case "type":
                    track.setType(e.getTextContent());
                    break;
                case "number":
                    try {
                        track.setNumber(Integer.valueOf(e.getTextContent().trim()));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                case "trkseg":
                    for (Node p = e.getFirstChild(); p != null; p = p.getNextSibling()) {
                        if (p instanceof Element && "trkpt".equals(localName(p))) {
                            points.add(readWaypoint((Element) p));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        track.setTrackPoints(points);
        return track;
    }

    private Waypoint readWaypoint(Element pt) {
        Waypoint w = new Waypoint();
        w.setLatitude(toDouble(attr(pt, "lat")));
        w.setLongitude(toDouble(attr(pt, "lon")));
        // the app takes the elevation as a number: a point without <ele> is at 0
        w.setElevation(0d);
        for (Node n = pt.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            String text = n.getTextContent();
            switch (localName(n)) {
                case "ele":
                    w.setElevation(toDouble(text));
                    break;
                case "time":
                    w.setTime(parseTime(text));
                    break;
                case "name":
                    w.setName(text);
                    break;
                case "cmt":
                    w.setComment(text);
                    break;
                case "desc":
                    w.setDescription(text);
                    break;
                case "type":
                    w.setType(text);
                    break;
                // Other children of a point, <extensions> among them, are dropped here, unlike the
                // library, which passes extensions to the extension parsers registered with it.
                default:
                    break;
            }
        }
        return w;
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static String attr(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    private static Double toDouble(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Date parseTime(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String formatTime(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** Writes the document as UTF-8 GPX; the stream is flushed, not closed. */
    public void writeGPX(GPX gpx, OutputStream out) throws IOException {
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        String version = gpx.getVersion() == null ? "1.1" : gpx.getVersion();
        String ns = "1.0".equals(version) ? "http://www.topografix.com/GPX/1/0" : "http://www.topografix.com/GPX/1/1";
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        w.write("<gpx xmlns=\"" + ns + "\" version=\"" + esc(version) + "\"");
        if (gpx.getCreator() != null) {
            w.write(" creator=\"" + esc(gpx.getCreator()) + "\"");
        }
        w.write(">\n");
        if (gpx.getWaypoints() != null) {
            for (Waypoint p : gpx.getWaypoints()) {
                writePoint(w, "wpt", p, "  ");
            }
        }
        if (gpx.getTracks() != null) {
            for (Track t : gpx.getTracks()) {
                w.write("  <trk>\n");
                element(w, "    ", "name", t.getName());
                element(w, "    ", "cmt", t.getComment());
                element(w, "    ", "desc", t.getDescription());
                element(w, "    ", "number", t.getNumber() == null ? null : t.getNumber().toString());
                element(w, "    ", "type", t.getType());
                w.write("    <trkseg>\n");
                if (t.getTrackPoints() != null) {
                    for (Waypoint p : t.getTrackPoints()) {
                        writePoint(w, "trkpt", p, "      ");
                    }
                }
                w.write("    </trkseg>\n");
                w.write("  </trk>\n");
            }
        }
        w.write("</gpx>\n");
        w.flush();
    }

    private void writePoint(Writer w, String tag, Waypoint p, String indent) throws IOException {
        w.write(indent + "<" + tag + " lat=\"" + p.getLatitude() + "\" lon=\"" + p.getLongitude() + "\">\n");
        String inner = indent + "  ";
        element(w, inner, "ele", p.getElevation() == null ? null : p.getElevation().toString());
        element(w, inner, "time", p.getTime() == null ? null : formatTime(p.getTime()));
        element(w, inner, "name", p.getName());
        element(w, inner, "cmt", p.getComment());
        element(w, inner, "desc", p.getDescription());
        element(w, inner, "type", p.getType());
        w.write(indent + "</" + tag + ">\n");
    }

    private static void element(Writer w, String indent, String tag, String value) throws IOException {
        if (value != null) {
            w.write(indent + "<" + tag + ">" + esc(value) + "</" + tag + ">\n");
        }
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    b.append("&amp;");
                    break;
                case '<':
                    b.append("&lt;");
                    break;
                case '>':
                    b.append("&gt;");
                    break;
                case '"':
                    b.append("&quot;");
                    break;
                default:
                    b.append(c);
            }
        }
        return b.toString();
    }
}
