/*
 * Writes a KML folder and its items as KML text, and turns a parsed folder tree into the app's
 * folders, sites, lines and areas. Writing emits the Folder element, the common feature fields,
 * and then each item in list order. Importing walks mItems once, recursing into sub-folders and
 * converting each placemark by its geometry type. A second pass then attaches point placemarks to
 * a line of the same folder through the ExtendedData key lineId. The static helpers read
 * ExtendedData numbers with defaults, so a missing or malformed value falls back instead of
 * throwing.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * A KML Folder (or the Document itself): an ordered list of folders and placemarks.
 */
public class KmlFolder extends KmlFeature {
    /**
     * Children in document order: writeItems writes them and buildDataInFolder imports them in
     * this order, so lines and areas are added in the order they appear in the KML.
     */
    public ArrayList<KmlFeature> mItems = new ArrayList<>();

    public void add(KmlFeature item) {
        mItems.add(item);
    }

    @Override
    void writeAsKML(Writer writer, KmlDocument document) throws IOException {
        writer.write(openTag("Folder"));
        writeItems(writer, document);
        writer.write("</Folder>\n");
    }

    /**
     * Common feature fields come first, then every item writes itself in list order; the same
     * document is passed down to every nested level.
     */
    void writeItems(Writer writer, KmlDocument document) throws IOException {
        writeCommon(writer);
        for (KmlFeature item : mItems) {
            item.writeAsKML(writer, document);
        }
    }

    /**
     * Turns this folder's content into the app's data under folder: sub-folders become child
     * folders, Points sites, LineStrings lines and Polygons areas, with the names, colours and
     * ExtendedData that the app's own export writes. A site whose "lineId" names a line of this
     * folder becomes a marker of that line. Nothing is saved here (FolderManager.importKMLData
     * does that). isRoot: folder stands for the document itself, so it keeps its own name.
     */
    public void buildDataInFolder(boolean isRoot, Folder folder, KmlDocument document) {
        // A nested call renames only for a non-empty KML name, so a blank sub-folder keeps the
        // name it was given when it was created.
        if (!isRoot && !TextUtils.isEmpty(mName)) {
            folder.setName(mName);
        }
        // Keyed by placemark id. The map is local to this call, so a lineId only matches a line of
        // this same folder, not one in a parent or sub-folder. With duplicate ids the later line
        // wins.
        HashMap<String, Line> linesById = new HashMap<>();
        // Point placemarks wait until every line of this folder exists, so a marker that comes
        // before its line in the KML still finds it.
        List<KmlPlacemark> points = new ArrayList<>();
        for (KmlFeature item : mItems) {
            if (item instanceof KmlFolder) {
                Folder child = new Folder();
                child.setUuid(UUID.randomUUID().toString());
                // An unnamed sub-folder takes its parent's name: an unnamed folder inside "Trip"
                // is also called "Trip".
                child.setName(TextUtils.isEmpty(item.mName) ? folder.getName() : item.mName);
                child.setSaveTime(DateUtils.getDateEN());
                child.setVisible(item.mVisibility);
                // The child is attached before it is filled, and the recursive call below fills it
                // as its own target, so its items land in it and not in this folder.
                folder.addChild(child);
                ((KmlFolder) item).buildDataInFolder(false, child, document);
            } else if (item instanceof KmlPlacemark) {
                KmlPlacemark placemark = (KmlPlacemark) item;
                // Dropping empty geometry here lets every converter below read coordinate 0
                // without an index check.
                if (placemark.mGeometry == null || placemark.mGeometry.mCoordinates.isEmpty()) {
                    continue;
                }
                if (placemark.mGeometry instanceof KmlPoint) {
                    points.add(placemark);
                } else if (placemark.mGeometry instanceof KmlLineString) {
                    Line line = toLine(placemark, document);
                    folder.addLine(line);
                    // A line without an id is still imported but can never receive markers.
                    if (!TextUtils.isEmpty(placemark.mId)) {
                        linesById.put(placemark.mId, line);
                    }
                } else if (placemark.mGeometry instanceof KmlPolygon) {
                    folder.addArea(toArea(placemark, document));
                }
            }
        }
        // Second pass: a point whose lineId names a line of this folder is added to that line as a
        // marker. A missing or unknown lineId makes it an ordinary site of the folder.
        for (KmlPlacemark placemark : points) {
            String lineId = ext(placemark, "lineId");
            Line line = lineId == null ? null : linesById.get(lineId);
            if (line != null) {
                line.addLinePoint(toMarker(placemark));
            } else {
                folder.addPoint(toPoint(placemark));
            }
        }
    }

    private static String ext(KmlFeature feature, String key) {
        return feature.mExtendedData == null ? null : feature.mExtendedData.get(key);
    }

    /**
     * Any failure yields def, including a missing key, where trim on null throws. For example " 7
     * " gives 7, while "7.5" or a missing key gives def.
     */
    private static int extInt(KmlFeature feature, String key, int def) {
        try {
            return Integer.parseInt(ext(feature, key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Same fallback as extInt: "12.5" gives 12.5, while an empty or missing value gives def.
     */
    private static float extFloat(KmlFeature feature, String key, float def) {
        try {
            return Float.parseFloat(ext(feature, key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The ExtendedData desc, else the description unless it is the app's own image block.
     */
    private static String desc(KmlFeature feature) {
        // An ExtendedData desc wins even when it is an empty string, because only null falls
        // through to the description.
        String desc = ext(feature, "desc");
        if (desc == null && feature.mDescription != null && !feature.mDescription.startsWith("::")) {
            desc = feature.mDescription;
        }
        return desc;
    }

    /**
     * Absent ExtendedData leaves these defaults: markerStyle 1, satellite count, accuracy and type
     * 0, and null texts and time. The memo value becomes the images field.
     */
    private static Point toPoint(KmlPlacemark placemark) {
        GeoPoint p = placemark.mGeometry.mCoordinates.get(0);
        Point point = new Point();
        point.setUuid(UUID.randomUUID().toString());
        point.setName(placemark.mName);
        point.setLat(p.getLatitude());
        point.setLon(p.getLongitude());
        point.setAlt(p.getAltitude());
        point.setVisible(placemark.mVisibility);
        point.setDesc(desc(placemark));
        point.setDesc2(ext(placemark, "desc2"));
        point.setDesc3(ext(placemark, "desc3"));
        point.setMarkerStyle(extInt(placemark, "markerStyle", 1));
        point.setSateliteCount(extInt(placemark, "satelliteCount", 0));
        point.setAccuracy(extFloat(placemark, "accuracy", 0));
        point.setType(extInt(placemark, "type", 0));
        point.setTime(ext(placemark, "saveTime"));
        point.setImgs(ext(placemark, "memo"));
        return point;
    }

    /**
     * Unlike toPoint, this sets no visibility, accuracy, satellite count or type. The time is set
     * only when saveTime exists, so otherwise LinePoint keeps its own default.
     */
    private static LinePoint toMarker(KmlPlacemark placemark) {
        GeoPoint p = placemark.mGeometry.mCoordinates.get(0);
        LinePoint point = new LinePoint();
        point.setUuid(UUID.randomUUID().toString());
        point.setPtype(LinePoint.P_TYPE_MARKER);
        point.setName(placemark.mName);
        point.setLat(p.getLatitude());
        point.setLon(p.getLongitude());
        point.setAlt(p.getAltitude());
        point.setDesc(desc(placemark));
        point.setDesc2(ext(placemark, "desc2"));
        point.setDesc3(ext(placemark, "desc3"));
        point.setMarkerStyle(extInt(placemark, "markerStyle", 1));
        if (ext(placemark, "saveTime") != null) {
            point.setTime(ext(placemark, "saveTime"));
        }
        point.setImgs(ext(placemark, "memo"));
        return point;
    }

    /**
     * The track points are every coordinate in order. Colour and width apply only when the
     * placemark's style id resolves to a style that has a LineStyle; otherwise Line keeps its
     * defaults.
     */
    private static Line toLine(KmlPlacemark placemark, KmlDocument document) {
        Line line = new Line();
        line.setUuid(UUID.randomUUID().toString());
        line.setName(placemark.mName);
        line.setDesc(desc(placemark));
        line.setVisible(placemark.mVisibility);
        line.setBeginTime(ext(placemark, "begin_time"));
        line.setEndTime(ext(placemark, "end_time"));
        line.setDistance(extFloat(placemark, "mi", 0));
        line.setLineType(extInt(placemark, "lineType", 0));
        Style style = document.getStyle(placemark.mStyle);
        if (style != null && style.mLineStyle != null) {
            line.setLineColor(ColorStyle.colorAsAndroidString(style.mLineStyle.mColor));
            // Width is rounded to whole pixels and kept at least 1: 0.4 becomes 1, 2.5 becomes 3,
            // and 4.0 stays 4.
            line.setLineWidth(Math.max(1, Math.round(style.mLineStyle.mWidth)));
        }
        String time = ext(placemark, "begin_time");
        for (GeoPoint p : placemark.mGeometry.mCoordinates) {
            LinePoint point = new LinePoint();
            point.setUuid(UUID.randomUUID().toString());
            point.setPtype(LinePoint.P_TYPE_LINE);
            point.setLat(p.getLatitude());
            point.setLon(p.getLongitude());
            point.setAlt(p.getAltitude());
            // without a begin_time (another app's KML) the point keeps LinePoint's default time
            if (time != null) {
                point.setTime(time);
            }
            line.addLinePoint(point);
        }
        return line;
    }

    /**
     * Fill comes from PolyStyle, and outline colour and width come from LineStyle. They are read
     * independently, so a style with only one of them sets only those fields.
     */
    private static Area toArea(KmlPlacemark placemark, KmlDocument document) {
        Area area = new Area();
        area.setUuid(UUID.randomUUID().toString());
        area.setName(placemark.mName);
        area.setDesc(desc(placemark));
        area.setVisible(placemark.mVisibility);
        area.setBeginTime(ext(placemark, "begin_time"));
        area.setEndTime(ext(placemark, "end_time"));
        area.setDistance(extFloat(placemark, "mi", 0));
        area.setArea(extFloat(placemark, "area", 0));
        Style style = document.getStyle(placemark.mStyle);
        if (style != null) {
            if (style.mPolyStyle != null) {
                area.setFillColor(ColorStyle.colorAsAndroidString(style.mPolyStyle.mColor));
            }
            if (style.mLineStyle != null) {
                area.setStrokeColor(ColorStyle.colorAsAndroidString(style.mLineStyle.mColor));
                area.setStrokeWidth(Math.max(1, Math.round(style.mLineStyle.mWidth)));
            }
        }
        List<GeoPoint> ring = placemark.mGeometry.mCoordinates;
        int n = ring.size();
        // the closing point of a KML ring repeats the first one
        if (n > 3 && ring.get(0).equals(ring.get(n - 1))) {
            n--;
        }
        String time = ext(placemark, "begin_time");
        for (int i = 0; i < n; i++) {
            GeoPoint p = ring.get(i);
            AreaPoint point = new AreaPoint();
            point.setUuid(UUID.randomUUID().toString());
            point.setLat(p.getLatitude());
            point.setLon(p.getLongitude());
            point.setAlt(p.getAltitude());
            // Unlike toLine, the time is set even when begin_time is absent, so area points then
            // get a null time.
            point.setTime(time);
            area.addAreaPoint(point);
        }
        return area;
    }
}
