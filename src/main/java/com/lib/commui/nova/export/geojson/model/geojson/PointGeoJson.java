/*
 * Top-level GeoJSON FeatureCollection for point features: the name is set once by the constructor.
 * The feature list starts empty and is filled by adding to the list that getFeatures returns,
 * which is the field itself.
 */
package com.lib.commui.nova.export.geojson.model.geojson;

import com.lib.commui.nova.export.geojson.model.feature.PointFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * 点
 * Geo JSON 导出数据实体
 */
public class PointGeoJson {

    String type = "FeatureCollection";
    String name;
    List<PointFeature> features;

    public PointGeoJson(String name) {
        this.name = name;
        this.features = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public List<PointFeature> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return "PointGeoJson{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", features=" + features +
                '}';
    }
}
