/*
 * Top-level GeoJSON FeatureCollection for polygon features: the constructor sets the name and an
 * empty feature list. getFeatures returns that live list, so anything added through it becomes
 * part of this collection.
 */
package com.lib.commui.nova.export.geojson.model.geojson;

import com.lib.commui.nova.export.geojson.model.feature.PolygonFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * 面
 * Geo JSON 导出数据实体
 */
public class PolygonGeoJson {

    String type = "FeatureCollection";
    String name;
    List<PolygonFeature> features;

    public PolygonGeoJson(String name) {
        this.name = name;
        this.features = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public List<PolygonFeature> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return "PolygonGeoJson{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", features=" + features +
                '}';
    }
}
