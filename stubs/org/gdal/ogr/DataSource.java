// Stand-in for GDAL's ogr.DataSource: the layers read from one file. Opened read-only, as the
// app does, it refuses new layers (CreateLayer gives null), as GDAL does.
package org.gdal.ogr;

import org.gdal.gdal.gdal;
import org.gdal.osr.SpatialReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DataSource {
    final String name;
    final boolean update;
    final List<Layer> layers = new ArrayList<>();

    DataSource(String name, boolean update) {
        this.name = name;
        this.update = update;
    }

    public String GetName() {
        return name;
    }

    public int GetLayerCount() {
        return layers.size();
    }

    public Layer GetLayer(int index) {
        return index >= 0 && index < layers.size() ? layers.get(index) : null;
    }

    public Layer CreateLayer(String layerName, SpatialReference srs, int geomType, Vector options) {
        if (!update) {
            gdal.setLastError("Data source " + name + " is opened read-only: cannot create layer " + layerName);
            return null;
        }
        Layer layer = new Layer(layerName, srs);
        layers.add(layer);
        return layer;
    }

    /** Releases the data source; files were already written by Driver.CopyDataSource. */
    public void delete() {
        layers.clear();
    }
}
