package com.lib.commui.nova.export.geojson.model.feature;

import com.lib.commui.nova.export.geojson.model.geometry.Geometry;

/**
 * A Feature read only for its geometry type, before the typed parse.
 */
public class Feature {

    Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    @Override
    public String toString() {
        return "Feature{" +
                "geometry=" + geometry +
                '}';
    }
}
