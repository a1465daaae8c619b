package com.lib.commui.nova.export.geojson.model.geojson;

import com.lib.commui.nova.export.geojson.model.feature.Feature;

import java.util.List;

/**
 * A FeatureCollection read with untyped features, to learn which geometry it holds.
 */
public class GeoJson {

    String type;
    String name;
    List<Feature> features;

    public List<Feature> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return "GeoJson{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", features=" + features +
                '}';
    }
}
