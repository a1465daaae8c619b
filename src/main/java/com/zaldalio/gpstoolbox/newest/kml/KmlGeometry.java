package com.zaldalio.gpstoolbox.newest.kml;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.Writer;
import java.util.ArrayList;

/**
 * The shape of a placemark: its coordinates (the outer ring of a polygon).
 */
public abstract class KmlGeometry {
    public ArrayList<GeoPoint> mCoordinates = new ArrayList<>();

    abstract void writeAsKML(Writer writer) throws IOException;

    static void writeCoordinates(Writer writer, ArrayList<GeoPoint> coordinates) throws IOException {
        writer.write("<coordinates>");
        if (coordinates != null) {
            for (GeoPoint p : coordinates) {
                writer.write(plain(p.getLongitude()) + "," + plain(p.getLatitude()) + "," + plain(p.getAltitude()) + " ");
            }
        }
        writer.write("</coordinates>\n");
    }

    /**
     * A number without exponent: 1.0E-4 is written 0.0001, which every KML reader takes.
     */
    private static String plain(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    /**
     * Reads "lon,lat[,alt] lon,lat[,alt] ..."; pieces that are not numbers are skipped.
     */
    static ArrayList<GeoPoint> parseCoordinates(String text) {
        ArrayList<GeoPoint> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String tuple : text.trim().split("\\s+")) {
            String[] parts = tuple.split(",");
            if (parts.length < 2) {
                continue;
            }
            try {
                double lon = Double.parseDouble(parts[0]);
                double lat = Double.parseDouble(parts[1]);
                double alt = parts.length > 2 ? Double.parseDouble(parts[2]) : 0;
                list.add(new GeoPoint(lat, lon, alt));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }
}
