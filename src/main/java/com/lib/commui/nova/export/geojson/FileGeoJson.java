/*
 * Converts between shapefiles and GeoJSON with GDAL/OGR, and keeps point, line and polygon
 * features in three separate typed GeoJSON collections. On import, generateGeoJson turns a
 * shapefile into a GeoJSON file beside it, reads that file back with Gson, and fills the one
 * collection that matches the first usable feature's geometry. On export, the addFeatureBy methods
 * build the collections, and generateShpFile writes each non-null collection as a .geojson file
 * and then as a .shp file. The three collection fields are shared by both paths, so loaded
 * features and added features end up in the same lists.
 */
package com.lib.commui.nova.export.geojson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.commui.nova.export.geojson.model.feature.Feature;
import com.lib.commui.nova.export.geojson.model.feature.LineStringFeature;
import com.lib.commui.nova.export.geojson.model.feature.PointFeature;
import com.lib.commui.nova.export.geojson.model.feature.PolygonFeature;
import com.lib.commui.nova.export.geojson.model.geojson.GeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.LineStringGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PointGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PolygonGeoJson;
import com.lib.commui.nova.export.geojson.model.geometry.Geometry;
import com.lib.commui.nova.export.geojson.model.geometry.LineStringGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PointGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PolygonGeometry;
import com.lib.commui.nova.export.geojson.model.properties.LineStringProperties;
import com.lib.commui.nova.export.geojson.model.properties.PointProperties;
import com.lib.commui.nova.export.geojson.model.properties.PolygonProperties;
import com.lib.commui.nova.util.FileIOUtils;
import com.lib.commui.nova.util.XLog;

import java.io.File;
import java.util.List;

import org.gdal.gdal.gdal;
import org.gdal.ogr.DataSource;
import org.gdal.ogr.Driver;
import org.gdal.ogr.Layer;
import org.gdal.ogr.ogr;
import org.gdal.osr.SpatialReference;

/**
 * FileGeoJson saved files to GeoJson format
 */
public class FileGeoJson {
    private static final String TAG = "FileGeoJson";

    /**
     * Prefix for collections created by the add methods, so a name of "trip" gives "trip_point",
     * "trip_line" and "trip_polygon".
     */
    private String mFileName;
    /**
     * Output directory used only by generateShpFile, where it is joined by string concatenation,
     * so a null value produces a path starting with "null".
     */
    private String mDirFilePath;

    //save as a point list
    private PointGeoJson mPointGeoJson;

    //save as a line list
    private LineStringGeoJson mLineGeoJson;

    //save as a polygon list
    private PolygonGeoJson mPolygonGeoJson;

    public FileGeoJson(String fileName) {
        this.mFileName = fileName;
    }

    /**
     * Must be called before generateShpFile, which reads this directory and never checks it.
     */
    public void setDirFilePath(String dirFilePath) {
        this.mDirFilePath = dirFilePath;
    }

    public String getDirFilePath() {
        return mDirFilePath;
    }

    /**
     * convert shp to GeoJson file and parse it to geoJson
     *
     * @return true is success or false failed
     */
    public boolean generateGeoJson(String shpPath) {
        XLog.d(TAG, "generateGeoJson " + shpPath);
        // shpToGeoJsonFile returns null for an empty input, an unopenable shapefile or a missing
        // driver, which the emptiness check below turns into false.
        String geoJsonPath = shpToGeoJsonFile(shpPath);
        XLog.d(TAG, "generateGeoJson outputFilePath  = " + geoJsonPath);
        if (TextUtils.isEmpty(geoJsonPath)) {
            return false;
        }
        String geoJsonContent = FileIOUtils.readFile2String(geoJsonPath);
        Gson gson = new Gson();
        // This first, untyped parse only finds out the geometry type. The content is then parsed
        // again as the matching typed collection.
        GeoJson geoJson = gson.fromJson(geoJsonContent, GeoJson.class);
        XLog.d(TAG, "generateGeoJson  " + geoJson);
        // With no features, the method still reaches the final return, so collections set by
        // earlier calls or add methods can make it return true.
        if (geoJson != null && geoJson.getFeatures() != null && geoJson.getFeatures().size() > 0) {
            List<Feature> features = geoJson.getFeatures();
            // Only the first feature with a non-null geometry of a recognised type decides the
            // type. The whole file is parsed once as that type and the loop stops, while features
            // of unknown type are skipped.
            for (Feature feature : features) {
                Geometry geometry = feature.getGeometry();
                if (geometry == null) {
                    continue;
                }
                if (geometry.isTypeByPoint()) {
                    mPointGeoJson = gson.fromJson(geoJsonContent, PointGeoJson.class);
                    XLog.d(TAG, "generateGeoJson  " + mPointGeoJson);
                    break;
                } else if (geometry.isTypeByLineString()) {
                    mLineGeoJson = gson.fromJson(geoJsonContent, LineStringGeoJson.class);
                    XLog.d(TAG, "generateGeoJson  " + mLineGeoJson);
                    break;
                } else if (geometry.isTypeByPolygon()) {
                    mPolygonGeoJson = gson.fromJson(geoJsonContent, PolygonGeoJson.class);
                    XLog.d(TAG, "generateGeoJson  " + mPolygonGeoJson);
                    break;
                }
            }
        }

        return mPolygonGeoJson != null || mLineGeoJson != null || mPointGeoJson != null;
    }

    /**
     * convert shp to GeoJson file
     *
     * @param shpFilePath the origin file
     * @return GeoJson file path
     */
    public String shpToGeoJsonFile(String shpFilePath) {
        XLog.d(TAG, "shpToGeoJsonFile");
        if (TextUtils.isEmpty(shpFilePath)) {
            XLog.e(TAG, "shpToGeoJsonFile inputFilePath is null");
            return null;
        }

        // Drivers must be registered before Open and GetDriverByName can find the shapefile and
        // GeoJSON drivers.
        ogr.RegisterAll();

        gdal.SetConfigOption("GDAL_FILENAME_IS_UTF8", "YES");
        // An empty shape encoding is used here for reading, whereas the reverse conversion sets
        // UTF-8.
        gdal.SetConfigOption("SHAPE_ENCODING", "");

        // The output sits beside the input with its extension replaced, so "/data/roads.shp"
        // becomes "/data/roads_xx.geojson". The last dot in the whole path is used, so
        // "/data/v1.0/roads" becomes "/data/v1_xx.geojson".
        int num = shpFilePath.lastIndexOf('.');
        String strOutputFilePath;
        if (num == -1) {
            strOutputFilePath = shpFilePath + "_xx.geojson";
        } else {
            strOutputFilePath = shpFilePath.substring(0, num) + "_xx.geojson";
        }

        // The second argument, 0, opens the source without update access.
        DataSource ds = ogr.Open(shpFilePath, 0);
        if (ds == null) {
            XLog.e(TAG, "shpToGeoJsonFile Failed opening shp file. " + gdal.GetLastErrorMsg());
            return null;
        }
        XLog.d(TAG, "shpToGeoJsonFile shp file opened succesfully.");

        Driver drv = ogr.GetDriverByName("GeoJSON");
        if (drv == null) {
            XLog.e(TAG, "shpToGeoJsonFile GeoJSON driver loading error.");
            return null;
        }
        XLog.d(TAG, "shpToGeoJsonFile GeoJSON driver loaded succefully.");
        // The copy writes the source layers into the new GeoJSON file. Calling delete on the
        // result releases the native dataset so that its contents are written out before
        // generateGeoJson reads the file.
        DataSource ds_transfer = drv.CopyDataSource(ds, strOutputFilePath);
        XLog.d(TAG, "shpToGeoJsonFile copy flush data . ds = " + ds_transfer);
        if (ds_transfer != null) {
            ds_transfer.delete();
        }
        XLog.d(TAG, "shpToGeoJsonFile SHP file converted to GeoJSON succefully.");

        return strOutputFilePath;
    }

    /**
     * convert GeoJson file to shp file
     *
     * @param filePath GeoJson file path
     * @return true is success or false failed
     */
    private boolean geoJsonToShpFile(String filePath) {
        XLog.d(TAG, "geoJsonToShpFile");
        if (TextUtils.isEmpty(filePath)) {
            XLog.e(TAG, "geoJsonToShpFile inputFilePath is null");
            return false;
        }

        ogr.RegisterAll();

        gdal.SetConfigOption("GDAL_FILENAME_IS_UTF8", "YES");
        gdal.SetConfigOption("SHAPE_ENCODING", "UTF-8");

        // For example, "/out/trip_point.geojson" gives "/out/trip_point.shp".
        int num = filePath.lastIndexOf('.');
        String outputFilePath;
        if (num == -1) {
            outputFilePath = filePath + ".shp";
        } else {
            outputFilePath = filePath.substring(0, num) + ".shp";
        }
        DataSource ds = ogr.Open(filePath, 0);
        if (ds == null) {
            XLog.e(TAG, "geoJsonToShpFile Failed opening GeoJSON file. " + gdal.GetLastErrorMsg());
            return false;
        }
        XLog.d(TAG, "geoJsonToShpFile GeoJSON file opened succesfully.");

        Driver drv = ogr.GetDriverByName("ESRI Shapefile");
        if (drv == null) {
            XLog.e(TAG, "geoJsonToShpFile Shapefile driver loading error.");
            return false;
        }

        // A WGS84 geographic reference is passed to the polygon layer created on the opened
        // GeoJSON source before the copy.
        SpatialReference sr = new SpatialReference();
        sr.SetWellKnownGeogCS("WGS84");

        Layer pLayer = ds.CreateLayer("TestPolygon", sr, ogr.wkbPolygon, null);
        if (pLayer != null) {
            pLayer.SyncToDisk();
        }

        XLog.d(TAG, "geoJsonToShpFile Shapefile driver loaded succefully.");
        // As in the forward conversion, delete releases the copied dataset so the .shp output is
        // flushed. The result is only logged, so true is returned whenever the input opened and
        // the driver loaded.
        DataSource ds_transfer = drv.CopyDataSource(ds, outputFilePath);
        XLog.d(TAG, "geoJsonToShpFile copy flush data . ds = " + ds_transfer);
        if (ds_transfer != null) {
            ds_transfer.delete();
        }
        XLog.d(TAG, "geoJsonToShpFile GeoJSON file converted to SHP succefully.");
        return true;
    }

    /**
     * generate .shp file
     */
    public void generateShpFile() {
        // Each non-null collection is handled on its own and named after the collection. With
        // directory "/out" and name "trip_point", this writes "/out/trip_point.geojson" and then
        // converts it to "/out/trip_point.shp". The write result is only logged, and conversion is
        // attempted either way.
        Gson gson = new Gson();
        if (mPointGeoJson != null) {
            String content = gson.toJson(mPointGeoJson);
            String filePath = mDirFilePath + File.separator + mPointGeoJson.getName() + ".geojson";
            boolean result = FileIOUtils.writeFileFromString(filePath, content);
            XLog.d(TAG, "createGeoJsonFile PointGeoJson result = " + result);

            //create .shp
            geoJsonToShpFile(filePath);
        }
        if (mLineGeoJson != null) {
            String content = gson.toJson(mLineGeoJson);
            String filePath = mDirFilePath + File.separator + mLineGeoJson.getName() + ".geojson";
            boolean result = FileIOUtils.writeFileFromString(filePath, content);
            XLog.d(TAG, "createGeoJsonFile LineGeoJson result = " + result);

            //create .shp
            geoJsonToShpFile(filePath);
        }
        if (mPolygonGeoJson != null) {
            String content = gson.toJson(mPolygonGeoJson);
            String filePath = mDirFilePath + File.separator + mPolygonGeoJson.getName() + ".geojson";
            boolean result = FileIOUtils.writeFileFromString(filePath, content);
            XLog.d(TAG, "createGeoJsonFile PolygonGeoJson result = " + result);

            //create .shp
            geoJsonToShpFile(filePath);
        }
    }

    /**
     * add a point feature
     *
     * @param properties {@link PointProperties}
     * @param geometry   {@link PointGeometry}
     */
    public synchronized void addFeatureByPoint(PointProperties properties, PointGeometry geometry) {
        // The collection is created lazily on the first add, named from the file name with a
        // "_point" suffix.
        if (mPointGeoJson == null) {
            mPointGeoJson = new PointGeoJson(mFileName + "_point");
        }
        List<PointFeature> features = mPointGeoJson.getFeatures();
        // The id is the current list size, so ids run 0, 1, 2 in insertion order. After
        // generateGeoJson has loaded features, ids continue from the loaded count. The method is
        // synchronized so two concurrent adds cannot read the same size.
        int id = features.size();
        PointFeature feature = new PointFeature(id, properties, geometry);
        features.add(feature);
    }

    /**
     * add a line feature
     *
     * @param properties {@link LineStringProperties}
     * @param geometry   {@link LineStringGeometry}
     */
    public synchronized void addFeatureByLine(LineStringProperties properties, LineStringGeometry geometry) {
        // Same lazy creation and size-based ids as for points, with a "_line" suffix.
        if (mLineGeoJson == null) {
            mLineGeoJson = new LineStringGeoJson(mFileName + "_line");
        }
        List<LineStringFeature> features = mLineGeoJson.getFeatures();
        int id = features.size();
        LineStringFeature feature = new LineStringFeature(id, properties, geometry);
        features.add(feature);
    }

    /**
     * add a polygon feature
     *
     * @param properties {@link PolygonProperties}
     * @param geometry   {@link PolygonGeometry}
     */
    public synchronized void addFeatureByPolygon(PolygonProperties properties, PolygonGeometry geometry) {
        // Same lazy creation and size-based ids as for points, with a "_polygon" suffix.
        if (mPolygonGeoJson == null) {
            mPolygonGeoJson = new PolygonGeoJson(mFileName + "_polygon");
        }
        List<PolygonFeature> features = mPolygonGeoJson.getFeatures();
        int id = features.size();
        PolygonFeature feature = new PolygonFeature(id, properties, geometry);
        features.add(feature);
    }

    /**
     * Returns the live collection shared with the add and generate methods. It is null until a
     * point is added or a point file is loaded.
     */
    public PointGeoJson getPointGeoJson() {
        return mPointGeoJson;
    }

    public LineStringGeoJson getLineGeoJson() {
        return mLineGeoJson;
    }

    public PolygonGeoJson getPolygonGeoJson() {
        return mPolygonGeoJson;
    }
}
