/*
 * Reads KML from a file, from the .kml inside a KMZ zip, or from a stream, parsing it to a DOM and
 * walking that into KmlFolder and KmlPlacemark objects under mKmlRoot. Styles and the normal
 * targets of StyleMaps go into two id-keyed maps that features name by id, and getStyle resolves
 * ids through them. A parse that reads the XML replaces the root folder but keeps styles from
 * earlier parses. saveAsKML writes styles, then style maps, then the root's items.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * A KML document: its root folder (the Document) and its shared styles, read from a .kml or .kmz
 * file or written as KML.
 */
public class KmlDocument {
    /**
     * Public and reassignable; parseKMLStream puts a new empty folder here once the XML has been
     * read, before walking it.
     */
    public KmlFolder mKmlRoot = new KmlFolder();
    /**
     * Keyed by style id without '#'; insertion order lets saveAsKML write styles in the order they
     * were read or added.
     */
    protected final LinkedHashMap<String, Style> mStyles = new LinkedHashMap<>();
    /**
     * StyleMap id to the id of its "normal" style, both without '#'; other pairs are dropped.
     */
    private final HashMap<String, String> mStyleMaps = new HashMap<>();
    /**
     * Shared by addStyle and by the ids made for unnamed inline styles; parsing never resets it.
     */
    private int mMaxStyleId;

    /**
     * Adds a style to the document and returns its id, for KmlFeature.mStyle.
     */
    public String addStyle(Style style) {
        String id;
        // Skips ids used by either map: with styles "1" and "2" already read, the counter goes 1,
        // 2, 3 and returns "3".
        do {
            mMaxStyleId++;
            id = String.valueOf(mMaxStyleId);
        } while (mStyles.containsKey(id) || mStyleMaps.containsKey(id));
        mStyles.put(id, style);
        return id;
    }

    /**
     * The style of that id (a StyleMap gives its normal style); null when there is none.
     */
    public Style getStyle(String id) {
        if (id == null) {
            return null;
        }
        // Accepts both the styleUrl form "#x" and a bare id "x".
        if (id.startsWith("#")) {
            id = id.substring(1);
        }
        Style style = mStyles.get(id);
        // Follows a StyleMap one level only; a map whose target is another map or a missing style
        // yields null.
        if (style == null && mStyleMaps.containsKey(id)) {
            style = mStyles.get(mStyleMaps.get(id));
        }
        return style;
    }

    public boolean parseKMLFile(File file) {
        // The stream is closed by try-with-resources; a file that can't be opened gives false, and
        // XML errors are handled by parseKMLStream.
        try (InputStream in = new FileInputStream(file)) {
            return parseKMLStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the KML inside a KMZ (doc.kml, else its first .kml entry).
     */
    public boolean parseKMZFile(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry kml = null;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directories and entries not ending in .kml, in any letter case, are skipped.
                if (entry.isDirectory() || !entry.getName().toLowerCase().endsWith(".kml")) {
                    continue;
                }
                // The first .kml entry is kept unless an entry named exactly doc.kml, with no
                // folder path, appears anywhere.
                if (kml == null || entry.getName().equalsIgnoreCase("doc.kml")) {
                    kml = entry;
                }
            }
            if (kml == null) {
                return false;
            }
            try (InputStream in = zip.getInputStream(kml)) {
                return parseKMLStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean parseKMLStream(InputStream in) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness node names keep any prefix, which tag() strips.
            factory.setNamespaceAware(false);
            // Turns off external entities and DTD loading; each setting is tried separately and
            // ignored where the parser does not support it.
            trySetFeature(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
            trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
            trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(in);
            Element root = doc.getDocumentElement();
            mKmlRoot = new KmlFolder();
            Element top = root;
            // The first Document or Folder under <kml> becomes the top; if there is none, <kml>
            // itself is read as the folder, and any other root element is read directly.
            if ("kml".equals(tag(root))) {
                for (Element child : children(root)) {
                    String t = tag(child);
                    if ("Document".equals(t) || "Folder".equals(t)) {
                        top = child;
                        break;
                    }
                }
            }
            // The top element's own children fill the root, so its name and description land on
            // mKmlRoot through readCommon.
            readFolder(top, mKmlRoot);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void readFolder(Element element, KmlFolder folder) {
        for (Element child : children(element)) {
            String t = tag(child);
            // A nested Document is read like a Folder, recursively, and added as a sub-folder.
            if ("Folder".equals(t) || "Document".equals(t)) {
                KmlFolder sub = new KmlFolder();
                readFolder(child, sub);
                folder.add(sub);
            } else if ("Placemark".equals(t)) {
                KmlPlacemark placemark = new KmlPlacemark();
                readPlacemark(child, placemark);
                folder.add(placemark);
            } else if ("Style".equals(t)) {
                readStyle(child, child.getAttribute("id"));
            } else if ("StyleMap".equals(t)) {
                readStyleMap(child);
            } else {
                // Covers name, description, visibility, styleUrl and ExtendedData; any other tag
                // is ignored.
                readCommon(child, folder);
            }
        }
        // Read after the children; an empty attribute becomes null so openTag writes no id.
        folder.mId = emptyToNull(element.getAttribute("id"));
    }

    private void readPlacemark(Element element, KmlPlacemark placemark) {
        placemark.mId = emptyToNull(element.getAttribute("id"));
        for (Element child : children(element)) {
            String t = tag(child);
            if ("Style".equals(t)) {
                // An inline Style without id gets a made-up one, e.g. counter 3 gives "inline4";
                // whichever of Style and styleUrl comes later sets mStyle.
                String id = emptyToNull(child.getAttribute("id"));
                if (id == null) {
                    mMaxStyleId++;
                    id = "inline" + mMaxStyleId;
                }
                readStyle(child, id);
                placemark.mStyle = id;
            } else if (placemark.mGeometry == null && readGeometry(child, placemark)) {
                continue;
            } else {
                readCommon(child, placemark);
            }
        }
    }

    private boolean readGeometry(Element element, KmlPlacemark placemark) {
        String t = tag(element);
        KmlGeometry geometry;
        if ("Point".equals(t)) {
            geometry = new KmlPoint();
        } else if ("LineString".equals(t)) {
            geometry = new KmlLineString();
        } else if ("Polygon".equals(t)) {
            geometry = new KmlPolygon();
        } else if ("MultiGeometry".equals(t)) {
            for (Element child : children(element)) {
                if (readGeometry(child, placemark)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
        Element coordinates = null;
        // For a polygon only the outer ring's coordinates are read; innerBoundaryIs holes are
        // ignored, and a missing part passes null to parseCoordinates.
        if (geometry instanceof KmlPolygon) {
            Element outer = first(element, "outerBoundaryIs");
            Element ring = outer == null ? null : first(outer, "LinearRing");
            coordinates = ring == null ? null : first(ring, "coordinates");
        } else {
            coordinates = first(element, "coordinates");
        }
        geometry.mCoordinates = KmlGeometry.parseCoordinates(coordinates == null ? null : coordinates.getTextContent());
        placemark.mGeometry = geometry;
        return true;
    }

    private void readCommon(Element element, KmlFeature feature) {
        String t = tag(element);
        if ("name".equals(t)) {
            // The name is trimmed; the description below is kept exactly as read.
            feature.mName = element.getTextContent().trim();
        } else if ("description".equals(t)) {
            feature.mDescription = element.getTextContent();
        } else if ("visibility".equals(t)) {
            // Any text but "0" counts as visible, so "false" gives true.
            feature.mVisibility = !"0".equals(element.getTextContent().trim());
        } else if ("styleUrl".equals(t)) {
            String url = element.getTextContent().trim();
            feature.mStyle = url.startsWith("#") ? url.substring(1) : url;
        } else if ("ExtendedData".equals(t)) {
            // Created on first use; several ExtendedData blocks merge into one map, and a repeated
            // name keeps the last value.
            if (feature.mExtendedData == null) {
                feature.mExtendedData = new HashMap<>();
            }
            readExtendedData(element, feature.mExtendedData);
        }
    }

    private void readExtendedData(Element element, HashMap<String, String> data) {
        for (Element child : children(element)) {
            String t = tag(child);
            if ("Data".equals(t)) {
                Element value = first(child, "value");
                data.put(child.getAttribute("name"), value == null ? "" : value.getTextContent());
            } else if ("SimpleData".equals(t)) {
                data.put(child.getAttribute("name"), child.getTextContent());
            } else if ("SchemaData".equals(t)) {
                // SimpleData inside SchemaData lands in the same flat map; the schema reference is
                // not kept.
                readExtendedData(child, data);
            }
        }
    }

    private void readStyle(Element element, String id) {
        if (id == null || id.isEmpty()) {
            return;
        }
        Style style = new Style();
        for (Element child : children(element)) {
            String t = tag(child);
            if ("LineStyle".equals(t)) {
                LineStyle lineStyle = new LineStyle();
                Element color = first(child, "color");
                if (color != null) {
                    // Unreadable colour text gives opaque white through parseKMLColor.
                    lineStyle.mColor = ColorStyle.parseKMLColor(color.getTextContent());
                }
                Element width = first(child, "width");
                if (width != null) {
                    try {
                        lineStyle.mWidth = Float.parseFloat(width.getTextContent().trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
                style.mLineStyle = lineStyle;
            } else if ("PolyStyle".equals(t)) {
                Element color = first(child, "color");
                // Only the colour of a PolyStyle is read; without one it is opaque white.
                style.mPolyStyle = new ColorStyle(color == null ? 0xFFFFFFFF : ColorStyle.parseKMLColor(color.getTextContent()));
            }
        }
        mStyles.put(id, style);
    }

    private void readStyleMap(Element element) {
        String id = element.getAttribute("id");
        for (Element pair : children(element)) {
            Element key = first(pair, "key");
            Element url = first(pair, "styleUrl");
            // Only the "normal" pair is kept; the highlight pair is ignored, and the child's tag
            // is not checked to be Pair.
            if (key != null && url != null && "normal".equals(key.getTextContent().trim())) {
                String target = url.getTextContent().trim();
                mStyleMaps.put(id, target.startsWith("#") ? target.substring(1) : target);
            }
        }
    }

    /**
     * Drops any namespace prefix, e.g. "kml:Placemark" becomes "Placemark".
     */
    private static String tag(Node node) {
        String name = node.getNodeName();
        int i = name.indexOf(':');
        return i < 0 ? name : name.substring(i + 1);
    }

    /**
     * Copies only element children into a new list, dropping text and comment nodes between tags.
     */
    private static Iterable<Element> children(Element element) {
        java.util.List<Element> list = new java.util.ArrayList<>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }

    private static Element first(Element element, String tag) {
        for (Element child : children(element)) {
            if (tag.equals(tag(child))) {
                return child;
            }
        }
        return null;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    private static void trySetFeature(DocumentBuilderFactory factory, String name, boolean value) {
        try {
            factory.setFeature(name, value);
        } catch (ParserConfigurationException ignored) {
        }
    }

    /**
     * Writes the document as KML 2.2; false when writing fails. The writer is not closed.
     */
    public boolean saveAsKML(Writer writer) {
        try {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            writer.write("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n");
            writer.write(mKmlRoot.openTag("Document"));
            // Styles and style maps come before the features that refer to them by "#id".
            for (Map.Entry<String, Style> entry : mStyles.entrySet()) {
                entry.getValue().writeAsKML(writer, entry.getKey());
            }
            for (Map.Entry<String, String> entry : mStyleMaps.entrySet()) {
                writer.write("<StyleMap id=\"" + KmlFeature.escape(entry.getKey()) + "\"><Pair><key>normal</key><styleUrl>#"
                        + KmlFeature.escape(entry.getValue()) + "</styleUrl></Pair></StyleMap>\n");
            }
            mKmlRoot.writeItems(writer, this);
            writer.write("</Document>\n</kml>\n");
            // Flushed, not closed; the writer stays the caller's to close.
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
