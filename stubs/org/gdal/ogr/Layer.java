// Stand-in for GDAL's ogr.Layer: a named list of features (JTS geometry plus attributes).
package org.gdal.ogr;

import org.gdal.osr.SpatialReference;
import org.locationtech.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Layer {
    static class Feature {
        final Geometry geometry;
        final Map<String, Object> attributes;

        Feature(Geometry geometry, Map<String, Object> attributes) {
            this.geometry = geometry;
            this.attributes = attributes == null ? new LinkedHashMap<>() : attributes;
        }
    }

    final String name;
    final SpatialReference srs;
    final List<Feature> features = new ArrayList<>();

    Layer(String name, SpatialReference srs) {
        this.name = name;
        this.srs = srs;
    }

    public String GetName() {
        return name;
    }

    public long GetFeatureCount() {
        return features.size();
    }

    /** Features are written when their data source is copied, so there is nothing to flush: 0. */
    public int SyncToDisk() {
        return 0;
    }
}
