package com.lib.commui.nova.export.geojson.model.feature;

import com.lib.commui.nova.export.geojson.model.geometry.PointGeometry;
import com.lib.commui.nova.export.geojson.model.properties.PointProperties;

/**
 * One point GeoJSON Feature. Gson writes the fields under their own names, so renaming a field
 * changes the JSON key. With no no-arg constructor, Gson parsing skips the "Feature" initializer
 * and takes type from the JSON.
 */
public class PointFeature {
    /**
     * The "type" member (required) is a string.
     * When the type is "Feature", a GeoJSON object is a Feature object.
     */
    String type = "Feature";

    /**
     * The "id" (optional)
     * If a Feature has a commonly used identifier, that identifier SHOULD be included as a member of the Feature object with the name "id".
     */
    long id;

    /**
     * The "properties" member (required) is a JSON object (or null).
     */
    PointProperties properties;

    /**
     * The "geometry" member (required) is a GeoJSON object.
     */
    PointGeometry geometry;

    /**
     * FileGeoJson passes the feature's list position as id.
     */
    public PointFeature(long id, PointProperties properties, PointGeometry geometry) {
        this.id = id;
        this.properties = properties;
        this.geometry = geometry;
    }

    public PointProperties getProperties() {
        return properties;
    }

    public PointGeometry getGeometry() {
        return geometry;
    }

    @Override
    public String toString() {
        return "PointFeature{" +
                "type='" + type + '\'' +
                ", id=" + id +
                ", properties=" + properties +
                ", geometry=" + geometry +
                '}';
    }
}
