package com.lib.commui.nova.export.geojson.model.feature;

import com.lib.commui.nova.export.geojson.model.geometry.LineStringGeometry;
import com.lib.commui.nova.export.geojson.model.properties.LineStringProperties;

/**
 * One line GeoJSON Feature. Gson writes the fields under their own names, so renaming a field
 * changes the JSON key. With no no-arg constructor, Gson parsing skips the "Feature" initializer
 * and takes type from the JSON.
 */
public class LineStringFeature {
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
    LineStringProperties properties;

    /**
     * The "geometry" member (required) is a GeoJSON object.
     */
    LineStringGeometry geometry;

    /**
     * FileGeoJson passes the feature's list position as id.
     */
    public LineStringFeature(long id, LineStringProperties properties, LineStringGeometry geometry) {
        this.id = id;
        this.properties = properties;
        this.geometry = geometry;
    }

    public LineStringProperties getProperties() {
        return properties;
    }

    public LineStringGeometry getGeometry() {
        return geometry;
    }

    @Override
    public String toString() {
        return "LineStringFeature{" +
                "type='" + type + '\'' +
                ", id=" + id +
                ", properties=" + properties +
                ", geometry=" + geometry +
                '}';
    }

}
