// Stand-in for osmbonuspack's KmlDocument: reads a KML file or a KMZ archive (Document, Folder,
// Placemark with Point/LineString/LinearRing/Polygon/MultiGeometry, GroundOverlay, Style and
// StyleMap) into mKmlRoot and the shared styles, loading icons that are local files or KMZ
// entries, and writes the model back out as KML or KMZ. Parsing goes through the platform's DOM
// parser.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.osmdroid.util.GeoPoint;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parsing walks the DOM tree recursively: Document and Folder become folders, a Placemark keeps
 * its last recognised geometry child, and each Style or StyleMap goes into mStyles under its id or
 * a made-up "inline" plus counter one. If the first top-level feature is a folder it becomes
 * mKmlRoot and later ones are added into it; otherwise a new folder holds them all. baseDir and
 * kmz are set only while one file is parsed, so loadBitmap can resolve relative hrefs. Writing
 * puts every style before the root's items; a KMZ also stores in-memory images.
 */
public class KmlDocument {
    public KmlFolder mKmlRoot = new KmlFolder();
    protected HashMap<String, StyleSelector> mStyles = new LinkedHashMap<>();

    private File baseDir;
    private ZipFile kmz;
    private int inlineStyles;

    public HashMap<String, StyleSelector> getStyles() {
        return mStyles;
    }

    public void putStyle(String id, StyleSelector style) {
        mStyles.put(id, style);
    }

    /** The Style for a styleUrl ("#id" or "id"); a StyleMap gives its "normal" style. */
    public Style getStyle(String styleUrl) {
        String id = styleUrl;
        for (int depth = 0; id != null && depth < 5; depth++) {
            int hash = id.indexOf('#');
            StyleSelector s = mStyles.get(hash >= 0 ? id.substring(hash + 1) : id);
            if (s instanceof Style) {
                return (Style) s;
            }
            id = s instanceof StyleMap ? ((StyleMap) s).getStyleUrl("normal") : null;
        }
        return null;
    }

    public boolean parseKMLFile(File file) {
        baseDir = file.getParentFile();
        try (InputStream in = new java.io.FileInputStream(file)) {
            return parseKMLStream(in);
        } catch (Exception e) {
            return false;
        } finally {
            baseDir = null;
        }
    }

    /** Reads the archive's doc.kml, or else its first .kml entry. */
    public boolean parseKMZFile(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry main = zip.getEntry("doc.kml");
            for (Enumeration<? extends ZipEntry> e = zip.entries(); main == null && e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (entry.getName().toLowerCase().endsWith(".kml")) {
                    main = entry;
                }
            }
            if (main == null) {
                return false;
            }
            kmz = zip;
            try (InputStream in = zip.getInputStream(main)) {
                return parseKMLStream(in);
            }
        } catch (Exception e) {
            return false;
        } finally {
            kmz = null;
        }
    }

    boolean parseKMLStream(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
            @Override
            public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
                throw e;
            }
        });
        Element root = builder.parse(in).getDocumentElement();
        if (!"kml".equals(name(root))) {
            return false;
        }
        KmlFolder top = null;
        for (Element e : children(root)) {
            KmlFeature f = readFeature(e);
            if (f instanceof KmlFolder && top == null) {
                top = (KmlFolder) f;
            } else if (f != null) {
                if (top == null) {
                    top = new KmlFolder();
                }
                top.add(f);
            }
        }
        mKmlRoot = top == null ? new KmlFolder() : top;
        return true;
    }

    private KmlFeature readFeature(Element e) {
        switch (name(e)) {
            case "Document":
            case "Folder": {
                KmlFolder folder = new KmlFolder();
                readCommon(e, folder);
                for (Element c : children(e)) {
                    KmlFeature f = readFeature(c);
                    if (f != null) {
                        folder.add(f);
                    }
                }
                return folder;
            }
            case "Placemark": {
                KmlPlacemark p = new KmlPlacemark();
                readCommon(e, p);
                for (Element c : children(e)) {
                    KmlGeometry g = readGeometry(c);
                    if (g != null) {
                        p.mGeometry = g;
                    }
                }
                return p;
            }
            case "GroundOverlay": {
                KmlGroundOverlay g = new KmlGroundOverlay();
                readCommon(e, g);
                for (Element c : children(e)) {
                    if ("color".equals(name(c))) {
                        g.mColor = ColorStyle.parseKMLColor(c.getTextContent());
                    } else if ("Icon".equals(name(c))) {
                        g.mIconHref = text(c, "href");
                        g.mIcon = loadBitmap(g.mIconHref);
                    } else if ("LatLonBox".equals(name(c))) {
                        g.mNorth = number(c, "north");
                        g.mSouth = number(c, "south");
                        g.mEast = number(c, "east");
                        g.mWest = number(c, "west");
                        g.mRotation = (float) number(c, "rotation");
                    }
                }
                return g;
            }
            case "Style":
            case "StyleMap":
                readStyleSelector(e);
                return null;
            default:
                return null;
        }
    }

    private void readCommon(Element e, KmlFeature f) {
        f.mId = e.hasAttribute("id") ? e.getAttribute("id") : null;
        for (Element c : children(e)) {
            switch (name(c)) {
                case "name":
                    f.mName = c.getTextContent();
                    break;
                case "description":
                    f.mDescription = c.getTextContent();
                    break;
                case "visibility":
                    f.mVisibility = !"0".equals(c.getTextContent().trim());
                    break;
                case "open":
                    f.mOpen = "1".equals(c.getTextContent().trim());
                    break;
                case "styleUrl": {
                    String url = c.getTextContent().trim();
                    f.mStyle = url.substring(url.indexOf('#') + 1);
                    break;
                }
                case "Style":
                case "StyleMap": {
                    String id = readStyleSelector(c);
                    if (f.mStyle == null) {
                        f.mStyle = id;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /** Registers the style under its id (inline styles get one made up) and returns the id. */
    private String readStyleSelector(Element e) {
        String id = e.hasAttribute("id") && !e.getAttribute("id").isEmpty() ? e.getAttribute("id") : "inline" + (inlineStyles++);
        if ("StyleMap".equals(name(e))) {
            StyleMap map = new StyleMap();
            for (Element pair : children(e)) {
                if ("Pair".equals(name(pair))) {
                    String url = text(pair, "styleUrl");
                    map.mPairs.put(text(pair, "key"), url == null ? null : url.trim());
                }
            }
            mStyles.put(id, map);
            return id;
        }
        Style style = new Style();
        for (Element c : children(e)) {
            switch (name(c)) {
                case "IconStyle": {
                    IconStyle icon = new IconStyle();
                    for (Element p : children(c)) {
                        switch (name(p)) {
                            case "color":
                                icon.mColor = ColorStyle.parseKMLColor(p.getTextContent());
                                break;
                            case "scale":
                                icon.mScale = (float) parse(p.getTextContent(), 1);
                                break;
                            case "heading":
                                icon.mHeading = (float) parse(p.getTextContent(), 0);
                                break;
                            case "Icon":
                                icon.mHref = text(p, "href");
                                icon.mIcon = loadBitmap(icon.mHref);
                                break;
                            default:
                                break;
                        }
                    }
                    style.mIconStyle = icon;
                    break;
                }
                case "LineStyle": {
                    LineStyle line = new LineStyle(0xFFFFFFFF, 1f);
                    String color = text(c, "color");
                    if (color != null) {
                        line.mColor = ColorStyle.parseKMLColor(color);
                    }
                    line.mWidth = (float) parse(text(c, "width"), 1);
                    style.mLineStyle = line;
                    break;
                }
                case "PolyStyle": {
                    String color = text(c, "color");
                    ColorStyle poly = new ColorStyle(color == null ? 0xFFFFFFFF : ColorStyle.parseKMLColor(color));
                    // <fill>0</fill> leaves the inside clear.
                    if ("0".equals(text(c, "fill"))) {
                        poly.mColor = 0;
                    }
                    style.mPolyStyle = poly;
                    break;
                }
                default:
                    break;
            }
        }
        mStyles.put(id, style);
        return id;
    }

    private KmlGeometry readGeometry(Element e) {
        switch (name(e)) {
            case "Point": {
                KmlPoint p = new KmlPoint();
                p.mCoordinates = coordinates(e);
                return p;
            }
            case "LineString":
            case "LinearRing": {
                KmlLineString l = new KmlLineString();
                l.mCoordinates = coordinates(e);
                return l;
            }
            case "Polygon": {
                KmlPolygon p = new KmlPolygon();
                for (Element c : children(e)) {
                    if ("outerBoundaryIs".equals(name(c))) {
                        p.mCoordinates = coordinates(c);
                    } else if ("innerBoundaryIs".equals(name(c))) {
                        p.mHoles.add(coordinates(c));
                    }
                }
                return p;
            }
            case "MultiGeometry": {
                KmlMultiGeometry m = new KmlMultiGeometry();
                for (Element c : children(e)) {
                    KmlGeometry g = readGeometry(c);
                    if (g != null) {
                        m.mItems.add(g);
                    }
                }
                return m;
            }
            default:
                return null;
        }
    }

    /** The first <coordinates> at or under e: "lon,lat[,alt]" tuples split by white space. */
    private static ArrayList<GeoPoint> coordinates(Element e) {
        ArrayList<GeoPoint> points = new ArrayList<>();
        org.w3c.dom.NodeList list = e.getElementsByTagNameNS("*", "coordinates");
        if (list.getLength() == 0) {
            return points;
        }
        for (String tuple : list.item(0).getTextContent().trim().split("\\s+")) {
            String[] v = tuple.split(",");
            if (v.length < 2) {
                continue;
            }
            try {
                double lon = Double.parseDouble(v[0]);
                double lat = Double.parseDouble(v[1]);
                points.add(v.length > 2 ? new GeoPoint(lat, lon, Double.parseDouble(v[2])) : new GeoPoint(lat, lon));
            } catch (NumberFormatException ignored) {
            }
        }
        return points;
    }

    /** A local file beside the KML, or an entry of the KMZ; remote icons are not fetched. */
    private Bitmap loadBitmap(String href) {
        if (href == null || href.contains("://")) {
            return null;
        }
        try {
            if (kmz != null) {
                ZipEntry entry = kmz.getEntry(href);
                if (entry == null) {
                    return null;
                }
                try (InputStream in = kmz.getInputStream(entry)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            File f = new File(href);
            if (!f.isAbsolute() && baseDir != null) {
                f = new File(baseDir, href);
            }
            return f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static String name(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static ArrayList<Element> children(Element e) {
        ArrayList<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String text(Element e, String child) {
        for (Element c : children(e)) {
            if (child.equals(name(c))) {
                return c.getTextContent().trim();
            }
        }
        return null;
    }

    private static double number(Element e, String child) {
        return parse(text(e, child), 0);
    }

    private static double parse(String s, double fallback) {
        try {
            return s == null ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    // ---- writing ----

    public void saveAsKML(Writer w) throws IOException {
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        w.write("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n");
        w.write(KmlFeature.openTag("Document", mKmlRoot.mId));
        mKmlRoot.writeCommon(w);
        for (Map.Entry<String, StyleSelector> e : mStyles.entrySet()) {
            e.getValue().writeKML(w, e.getKey());
        }
        for (KmlFeature item : mKmlRoot.mItems) {
            item.writeKML(w);
        }
        w.write("</Document>\n</kml>\n");
        w.flush();
    }

    public boolean saveAsKML(File file) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            saveAsKML(w);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A KMZ with doc.kml and, under their relative hrefs, the icons and ground images held in memory. */
    public boolean saveAsKMZ(File file) {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("doc.kml"));
            Writer w = new OutputStreamWriter(zip, StandardCharsets.UTF_8);
            saveAsKML(w);
            zip.closeEntry();
            Map<String, Bitmap> images = new LinkedHashMap<>();
            for (StyleSelector s : mStyles.values()) {
                if (s instanceof Style && ((Style) s).mIconStyle != null) {
                    IconStyle icon = ((Style) s).mIconStyle;
                    putImage(images, icon.mHref, icon.mIcon);
                }
            }
            collectGroundImages(mKmlRoot, images);
            for (Map.Entry<String, Bitmap> e : images.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                writeImage(e.getKey(), e.getValue(), zip);
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void putImage(Map<String, Bitmap> images, String href, Bitmap bitmap) {
        if (href != null && bitmap != null && !href.contains("://") && !new File(href).isAbsolute()) {
            images.put(href, bitmap);
        }
    }

    private static void collectGroundImages(KmlFolder folder, Map<String, Bitmap> images) {
        for (KmlFeature f : folder.mItems) {
            if (f instanceof KmlFolder) {
                collectGroundImages((KmlFolder) f, images);
            } else if (f instanceof KmlGroundOverlay) {
                putImage(images, ((KmlGroundOverlay) f).mIconHref, ((KmlGroundOverlay) f).mIcon);
            }
        }
    }

    private static void writeImage(String href, Bitmap bitmap, OutputStream out) {
        String lower = href.toLowerCase();
        boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
    }
}
