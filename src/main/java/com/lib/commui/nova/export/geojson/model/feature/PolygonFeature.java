package com.lib.commui.nova.export.geojson.model.feature;

import com.lib.commui.nova.export.geojson.model.geometry.PolygonGeometry;
import com.lib.commui.nova.export.geojson.model.properties.PolygonProperties;

/**
 * One polygon GeoJSON Feature. Gson writes the fields under their own names, so renaming a field
 * changes the JSON key. With no no-arg constructor, Gson parsing skips the "Feature" initializer
 * and takes type from the JSON.
 */
public class PolygonFeature {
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
    PolygonProperties properties;

    /**
     * The "geometry" member (required) is a GeoJSON object.
     */
    PolygonGeometry geometry;

    /**
     * FileGeoJson passes the feature's list position as id.
     */
    public PolygonFeature(long id, PolygonProperties properties, PolygonGeometry geometry) {
        this.id = id;
        this.properties = properties;
        this.geometry = geometry;
    }

    public PolygonProperties getProperties() {
        return properties;
    }

    public PolygonGeometry getGeometry() {
        return geometry;
    }

    @Override
    public String toString() {
        return "PolygonFeature{" +
                "type='" + type + '\'' +
                ", id=" + id +
                ", properties=" + properties +
                ", geometry=" + geometry +
                '}';
    }
}
