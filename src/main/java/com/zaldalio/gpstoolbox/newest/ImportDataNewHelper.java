/*
 * Imports geographic data files into the app's point, line and area stores on a background thread,
 * and reports progress to a listener on the main thread. importFile stores the listener and hands
 * a comma-separated path list to ParserRunner, which runs on AsyncTask's pool. ParserRunner picks
 * a parser by file extension. KML/KMZ, TXT/CSV and GPX are built into an in-memory Folder tree and
 * persisted through FolderManager.importKMLData. PLT, SHP and XLSX rows are written straight to
 * the databases. The import mode and coordinate type are instance fields read by the worker, so
 * they must be set before importFile; getKmlData only reads KML points into a list and saves
 * nothing.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.newest.kml.GPXParser;
import com.zaldalio.gpstoolbox.newest.kml.KmlDocument;
import com.zaldalio.gpstoolbox.newest.kml.KmlFeature;
import com.zaldalio.gpstoolbox.newest.kml.KmlFolder;
import com.zaldalio.gpstoolbox.newest.kml.KmlPlacemark;
import com.zaldalio.gpstoolbox.newest.kml.KmlPoint;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.utils.EncodingDetect;
import com.lib.commui.nova.export.geojson.FileGeoJson;
import com.lib.commui.nova.export.geojson.model.feature.LineStringFeature;
import com.lib.commui.nova.export.geojson.model.feature.PointFeature;
import com.lib.commui.nova.export.geojson.model.feature.PolygonFeature;
import com.lib.commui.nova.export.geojson.model.geojson.LineStringGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PointGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PolygonGeoJson;
import com.lib.commui.nova.export.geojson.model.geometry.LineStringGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PointGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PolygonGeometry;
import com.lib.commui.nova.export.geojson.model.properties.LineStringProperties;
import com.lib.commui.nova.export.geojson.model.properties.PointProperties;
import com.lib.commui.nova.export.geojson.model.properties.PolygonProperties;
import com.lib.commui.nova.export.plt.model.FilePLT;
import com.lib.commui.nova.util.ConvertUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.bean.CommKmlDeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.alternativevision.gpx.beans.GPX;
import org.alternativevision.gpx.beans.Track;
import org.alternativevision.gpx.beans.Waypoint;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.osmdroid.util.GeoPoint;
import org.xml.sax.SAXException;

/**
 * Shared state is limited to the listener and the two import settings. Each importFile call
 * replaces the listener, and MyHandler reads the field when a message is delivered, so messages
 * from an earlier run that is still going reach the newest listener.
 */
public class ImportDataNewHelper {
    private static final String TAG = "ImportDataNewHelper";

    /**
     * Import modes are passed unchanged to FolderManager.importKMLData as importModel; the only
     * place this class sets one itself is importGPX, which forces MODEL_NORMAL.
     */
    public static final int MODEL_NORMAL = 0;//正常导入
    public static final int MODEL_TRACE_HAND = 1;//手绘导入
    public static final int MODEL_HIGHWAY = 2;//高速导入

    private Context context;
    private ImportListener importListener;
    private MyHandler handler;
    /**
     * Read by the worker thread at import time, so setImportModel must be called before importFile
     * for the value to take effect.
     */
    private int importModel;
    /**
     * Value 1 sends coordinates through CoordinateUtils.gcj2WGSExactly and 2 through bd092WGS; any
     * other value keeps them as read. It is applied in importExcel via transform and forwarded to
     * importKMLData for the other formats.
     */
    private int mImportCoordinateType;

    public ImportDataNewHelper(Context context) {
        this.context = context;
        // The handler is bound to the main looper, so every listener callback runs on the UI
        // thread even though parsing runs on a pool thread.
        handler = new MyHandler(context.getMainLooper());
    }

    /**
     * Turns the four message codes posted by ParserRunner into listener calls; when no listener is
     * set, messages are dropped without effect.
     */
    private class MyHandler extends Handler {
        public static final int MSG_START = 0;
        public static final int MSG_SUCCESS = 1;
        public static final int MSG_ERROR = 2;
        public static final int MSG_FINISH = 3;

        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Codes other than the four constants fall through the switch and are ignored.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    if (importListener != null) {
                        importListener.onStart();
                    }
                    break;

                case MSG_SUCCESS:
                    if (importListener != null) {
                        importListener.onSuccess();
                    }
                    break;

                case MSG_ERROR:
                    if (importListener != null) {
                        importListener.onError();
                    }
                    break;

                case MSG_FINISH:
                    if (importListener != null) {
                        importListener.onFinish();
                    }
                    break;
            }
        }
    }

    /**
     * One runner is created per importFile call and handles its paths one after another: one START
     * first, one SUCCESS or ERROR per non-empty path, and one FINISH last.
     */
    class ParserRunner implements Runnable {
        private Folder parent;
        private String paths;

        public ParserRunner(Folder parent, String paths) {
            this.parent = parent;
            this.paths = paths;
        }

        @Override
        public void run() {
            // For example "a.kml,b.gpx" becomes two paths, and "a.kml,,b.gpx" yields an empty
            // middle entry that the loop below skips; a path without a comma is wrapped as a
            // one-element array.
            String[] pathArray;
            if (paths.contains(",")) {
                pathArray = paths.split(",");
            } else {
                pathArray = new String[]{paths};
            }

            // START is posted before any file is opened, so onStart always comes before the
            // per-file results.
            handler.sendEmptyMessage(MyHandler.MSG_START);
            for (String path : pathArray) {
                // Empty entries produce no SUCCESS or ERROR message, so the count of results can
                // be smaller than the count of comma-separated entries.
                if (!"".equals(path)) {
                    boolean parseResult = false;
                    File file = new File(path);
                    String exts = null;
                    try {
                        // The extension keeps its dot, e.g. ".kmz". A path with no dot makes
                        // lastIndexOf return -1 and substring throw; the exception is swallowed
                        // and exts stays null, so no branch matches and the file reports an error.
                        exts = path.substring(path.lastIndexOf("."));
                    } catch (Exception ex) {

                    }
                    Log.d("wgg", "ends=" + exts);
                    // The do/while(false) gives the branches a block they can break out of; every
                    // branch ends at the break below and then reaches the result message.
                    do {
                        if (".kml".equalsIgnoreCase(exts) || ".kmz".equalsIgnoreCase(exts) || ".ovkml".equalsIgnoreCase(exts) || ".ovkmz".equalsIgnoreCase(exts)) {
                            ZipFile zipFile = null;
                            KmlDocument kmlDocument = new KmlDocument();
                            // For the zipped variants the archive is parsed first and reopened as
                            // a ZipFile only when parsing succeeded, so the images can be
                            // extracted afterwards.
                            if (".kmz".equalsIgnoreCase(exts) || ".ovkmz".equalsIgnoreCase(exts)) {
                                parseResult = kmlDocument.parseKMZFile(file);

                                if (parseResult) {
                                    try {
                                        zipFile = new ZipFile(file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                parseResult = kmlDocument.parseKMLFile(file);
                            }

                            checkKmlExportType(kmlDocument.mKmlRoot.mDescription);
                            if (parseResult) {
                                // The folder name is the file name up to its first dot, so
                                // "trip.day1.kml" becomes "trip".
                                Folder folder = new Folder();
                                folder.setUuid(UUID.randomUUID().toString());
                                String fileName = file.getName();
                                folder.setName(fileName.substring(0, fileName.indexOf(".")));
                                folder.setSaveTime(DateUtils.getDateEN());
                                // The parsed KML tree is copied into the new folder in memory,
                                // then importKMLData persists it under parent with the current
                                // mode and coordinate type.
                                kmlDocument.mKmlRoot.buildDataInFolder(true, folder, kmlDocument);
                                FolderManager.getInstance().importKMLData(folder, parent, importModel, mImportCoordinateType);
                                if (zipFile != null) {
                                    // Images from the archive are written into one fixed directory
                                    // on external storage, shared by all imports.
                                    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                                    Enumeration<? extends ZipEntry> zipEntrys = zipFile.entries();
                                    while (zipEntrys.hasMoreElements()) {
                                        InputStream in = null;
                                        ZipEntry zipEntry = zipEntrys.nextElement();
                                        String name = zipEntry.getName();
                                        // Only the first path component is removed, so
                                        // "files/a.jpg" becomes "a.jpg" and "files/img/a.jpg"
                                        // becomes "img/a.jpg".
                                        if (name.contains("/")) {
                                            name = name.substring(name.indexOf("/") + 1);
                                        }

                                        // entries that point outside the target directory are not extracted
                                        if (!name.contains("..") && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                                            try {
                                                in = zipFile.getInputStream(zipEntry);
                                                FileUtils.copy(in, folderPath + "/" + name, true);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } finally {
                                                // The stream is closed in finally so each entry's
                                                // stream is released even when the copy fails; a
                                                // failure on one entry does not stop the loop over
                                                // the rest.
                                                if (in != null) {
                                                    try {
                                                        in.close();
                                                    } catch (IOException e) {
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without an archive, image handling for the plain KML file is
                                    // passed to FolderManager.importKMLImg with the source path.
                                    FolderManager.getInstance().importKMLImg(path);
                                }
                            }
                        } else if (".txt".equalsIgnoreCase(exts) || ".csv".equalsIgnoreCase(exts)) {
                            Folder folder = new Folder();
                            folder.setUuid(UUID.randomUUID().toString());
                            String fileName = file.getName();
                            folder.setName(fileName.substring(0, fileName.indexOf(".")));
                            folder.setSaveTime(DateUtils.getDateEN());
                            // TextParser fills the folder in memory; the database write and image
                            // import happen only when it returns true.
                            parseResult = new TextParser(context).buildDataInFolder(folder, path);
                            if (parseResult) {
                                FolderManager.getInstance().importKMLData(folder, parent, importModel, mImportCoordinateType);
                                FolderManager.getInstance().importKMLImg(path);
                            }
                        } else if (".plt".equalsIgnoreCase(exts)) {
                            String fileName = file.getName();
                            String folderName = fileName.substring(0, fileName.indexOf("."));
                            Folder folder = new Folder();
                            folder.setUuid(UUID.randomUUID().toString());
                            // Unlike the KML and text branches, this folder gets its parent uuid
                            // directly and is created through createFolder, because the lines are
                            // then saved straight to LineDatabase.
                            folder.setParentUuid(parent.getUuid());
                            folder.setName(folderName);
                            folder.setSaveTime(DateUtils.getDateEN());

                            Log.d("wgg", "ParserRunner run plt, path = " + path + " fileName = " + folderName);
                            FilePLT kmlDocument = new FilePLT();
                            parseResult = kmlDocument.parsePlt(path);
                            Log.d("wgg", "ParserRunner run parsePlt result = " + parseResult);

                            if (parseResult) {
                                // The folder is created before any line is saved, since each line
                                // stores the folder's uuid.
                                FolderManager.getInstance().createFolder(parent, folder);
                                LineDatabase lineDatabase = LineDatabase.getInstance(Utils.getContext());
                                int lineCount = 0;
                                Line line;
                                // Each inner list of coordinates becomes one line, named after the
                                // folder plus a running count: two segments in "walk.plt" give
                                // "walk_1" and "walk_2".
                                for (List<double[]> parsePltLinePoint : kmlDocument.getParsePltLinePointList()) {
                                    lineCount++;
                                    line = new Line();
                                    line.setUuid(UUID.randomUUID().toString());
                                    line.setFolderUuid(folder.getUuid());
                                    line.setName(folder.getName() + "_" + lineCount);
                                    // The line is saved before its points, which read
                                    // line.getId(), and saved again after the loop, once the
                                    // summed distance is known.
                                    lineDatabase.save(line);
                                    Log.d("wgg", "ParserRunner run parsePlt , save line = " + JsonPrinter.printf(line));
                                    LinePoint preLinePoint = null;
                                    LinePoint linePoint;
                                    float[] results = new float[1];
                                    float distance = 0;
                                    for (double[] points : parsePltLinePoint) {
                                        linePoint = new LinePoint();
                                        linePoint.setLineId(line.getId());
                                        linePoint.setUuid(UUID.randomUUID().toString());
                                        linePoint.setPtype("line");
                                        // Each PLT coordinate array is read as latitude,
                                        // longitude, altitude at indexes 0, 1 and 2.
                                        linePoint.setLat(points[0]);
                                        linePoint.setLon(points[1]);
                                        linePoint.setAlt(points[2]);
                                        lineDatabase.save(linePoint);

                                        if (preLinePoint != null) {
                                            // Location.distanceBetween writes the segment length
                                            // in metres into results[0]. The total is the sum of
                                            // consecutive segments, so three points 100 m and 50 m
                                            // apart give 150.
                                            Location.distanceBetween(preLinePoint.getLat(), preLinePoint.getLon(), linePoint.getLat(), linePoint.getLon(), results);
                                            distance += results[0];
                                        }

                                        Log.d("wgg", "ParserRunner run parsePlt , save linePoint = " + JsonPrinter.printf(linePoint));
                                        preLinePoint = linePoint;
                                    }

                                    line.setDistance(distance);
                                    lineDatabase.save(line);
                                    Log.d("wgg", "ParserRunner run parsePlt , save line = " + JsonPrinter.printf(line));
                                }
                            }
                        } else if (".shp".equalsIgnoreCase(exts)) {
                            String fileName = file.getName();
                            String folderName = fileName.substring(0, fileName.indexOf("."));
                            Folder folder = new Folder();
                            folder.setUuid(UUID.randomUUID().toString());
                            folder.setParentUuid(parent.getUuid());
                            folder.setName(folderName);
                            folder.setSaveTime(DateUtils.getDateEN());

                            Log.d("wgg", "ParserRunner run shp, path = " + path + " fileName = " + folderName);
                            // FileGeoJson converts the shapefile into point, line and polygon
                            // GeoJSON models; a JsonSyntaxException leaves parseResult false, so
                            // the file reports an error.
                            FileGeoJson fileGeoJson = new FileGeoJson(folderName);
                            try {
                                parseResult = fileGeoJson.generateGeoJson(path);
                            } catch (JsonSyntaxException ignored) {
                            }
                            Log.d("wgg", "ParserRunner run parseShp result = " + parseResult);
                            if (parseResult) {
                                importGeoJsonData(parent, folder, fileGeoJson);
                            }
                        } else if (".xlsx".equalsIgnoreCase(exts)) {
                            XSSFWorkbook workBook;
                            try {
                                // Only the first sheet is read. getLastRowNum is zero-based, so at
                                // least two rows are needed; a sheet with only a header leaves
                                // parseResult false and reports an error.
                                workBook = new XSSFWorkbook(file);
                                XSSFSheet xssfSheet = workBook.getSheetAt(0);

                                if (xssfSheet != null && xssfSheet.getLastRowNum() >= 1) {
                                    importExcel(xssfSheet);
                                    parseResult = true;
                                }
                                // Leaves the do/while at once after a successful import; on an
                                // exception control drops to the shared break and the file reports
                                // an error.
                                break;
                            } catch (IOException | InvalidFormatException e) {
                                e.printStackTrace();
                            }
                        } else if (".gpx".equalsIgnoreCase(exts)) {
                            GPXParser parser = new GPXParser();
                            InputStream in;
                            try {
                                String fileName = file.getName();
                                String folderName = fileName.substring(0, fileName.indexOf("."));
                                Folder folder = new Folder();
                                folder.setUuid(UUID.randomUUID().toString());
                                folder.setParentUuid(parent.getUuid());
                                folder.setName(folderName);
                                folder.setSaveTime(DateUtils.getDateEN());
                                in = new FileInputStream(path);
                                GPX gpx = parser.parseGPX(in);
                                // A null GPX from the parser leaves parseResult false; importGPX
                                // is the only step that persists anything for this format.
                                if (gpx != null) {
                                    parseResult = true;
                                    importGPX(gpx, parent, folder);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (ParserConfigurationException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (SAXException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    } while (false);

                    // Exactly one result message per non-empty path, based only on parseResult,
                    // which each branch sets.
                    if (!parseResult) {
                        handler.sendEmptyMessage(MyHandler.MSG_ERROR);
                    } else {
                        handler.sendEmptyMessage(MyHandler.MSG_SUCCESS);
                    }
                }
            }

            // FINISH is posted after all paths, even when every one of them failed.
            handler.sendEmptyMessage(MyHandler.MSG_FINISH);
        }
    }


    /**
     * Holds the fields recognised in a KML description. lineType becomes LINE_TYPE_AREA only when
     * setArea receives a value that parses as a number.
     */
    private class KmlExportType {
        public static final int LINE_TYPE_LINE = 1;
        public static final int LINE_TYPE_AREA = 2;
        /**
         * Set to true only when a length or area label is found in the description.
         */
        private boolean isExportByGPSTool = false;
        private int lineType = LINE_TYPE_LINE;
        private String beginTime;
        private String endTime;
        private String distance;
        private String area;

        public boolean isExportByGPSTool() {
            return isExportByGPSTool;
        }

        public void setExportByGPSTool(boolean exportByGPSTool) {
            isExportByGPSTool = exportByGPSTool;
        }

        public int getLineType() {
            return lineType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getArea() {
            return area;
        }

        /**
         * The raw text is always stored. Only a parse that succeeds switches the type: "12.5"
         * gives LINE_TYPE_AREA, while "12.5x" or null only logs a stack trace and keeps
         * LINE_TYPE_LINE.
         */
        public void setArea(String area) {
            this.area = area;

            try {
                Double.parseDouble(area);
                this.lineType = LINE_TYPE_AREA;
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            } catch (NumberFormatException nf) {
                nf.printStackTrace();
            }
        }
    }

    /**
     * Parses a description of comma-separated "label：value" pairs. The marker sentence and one
     * trailing "。" are removed first. For example "线路开始时间：08:00,线路长度：1.2。" yields beginTime
     * "08:00", distance "1.2" and the export flag set to true.
     */
    private KmlExportType checkKmlExportType(String desc) {
        Log.d("wgg", "checkKmlExportType()#   desc=" + desc);
        KmlExportType kmlExportType = new KmlExportType();

        int commaIndex = -1;
        int commaPreIndex = 0;
        String endWith = "。";
        String commaLabel = ",";

        // A null or empty description returns the defaults: not exported by the tool, line type
        // LINE_TYPE_LINE, all strings null.
        if (TextUtils.isEmpty(desc)) {
            return kmlExportType;
        }

        desc = desc.replace("由GPS工具箱导出。", "");
        // Only a "。" at the very end is dropped; one in the middle stays part of its piece.
        if (desc.endsWith(endWith)) {
            desc = desc.substring(0, desc.lastIndexOf(endWith));
        }
        Log.d("wgg", "checkKmlExportType()#   fix desc=" + desc);

        int descLen = desc.length();

        // When no further comma is found, commaIndex is set to the length, so the last piece is
        // still read. With "a,b" the pieces are "a" and then "b", and the loop ends once
        // commaPreIndex reaches 3.
        do {
            commaIndex = desc.indexOf(commaLabel, commaPreIndex);
            if (commaIndex == -1) {
                commaIndex = descLen;
            }
            String subStr = desc.substring(commaPreIndex, commaIndex);
            Log.d("wgg", "checkKmlExportType()#   subStr=" + subStr);

            String[] split = subStr.split("：");
            // The split uses the full-width colon, so pieces with an ASCII colon or no colon are
            // ignored. Only the first two parts count: "面积：1：2" stores "1".
            if (split.length > 1) {
                switch (split[0]) {
                    case "线路开始时间":
                        kmlExportType.setBeginTime(split[1]);
                        break;
                    case "结束时间":
                        kmlExportType.setEndTime(split[1]);
                        break;
                    case "线路长度":
                        kmlExportType.setDistance(split[1]);
                        kmlExportType.setExportByGPSTool(true);
                        break;
                    case "面积":
                        kmlExportType.setArea(split[1]);
                        kmlExportType.setExportByGPSTool(true);
                        break;
                }
            }
            commaPreIndex = commaIndex + 1;
        } while (commaPreIndex < descLen);

        return kmlExportType;
    }

    /**
     * All callbacks run on the main thread: onStart once, then onSuccess or onError for each
     * non-empty path, then onFinish once.
     */
    public interface ImportListener {
        void onStart();

        void onSuccess();

        void onError();

        void onFinish();
    }

    /**
     * 导入文件
     */
    public void importFile(Folder parent, String paths, ImportListener importListener) {
        // Null or empty paths return before any callback, so the listener gets neither onStart nor
        // onFinish in that case.
        if (TextUtils.isEmpty(paths)) {
            return;
        }
        // The try only guards the debug log; a null parent or child list is logged here instead of
        // stopping the call.
        try {
            Log.d("wgg", String.format("  importFile()# id=%d   name=%s  uuid=%s  parentUUid=%s    childSize=%d", parent.getId(), parent.getName(), parent.getUuid(), parent.getParentUuid(), parent.getChilds().size()));
        } catch (NullPointerException ex) {
            Log.wtf("wgg", ex);
        }

        // The listener is stored before the runner is submitted, so the START message finds it.
        this.importListener = importListener;
        // Runs on the shared AsyncTask pool, so two importFile calls can parse at the same time
        // while sharing the listener and settings fields.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ParserRunner(parent, paths));
    }

    public int getImportModel() {
        return importModel;
    }

    public void setImportModel(int importModel) {
        this.importModel = importModel;
    }

    public int getImportCoordinateType() {
        return mImportCoordinateType;
    }

    public void setImportCoordinateType(int importCoordinateType) {
        mImportCoordinateType = importCoordinateType;
    }

    /**
     * 导入自定义Excel 数据
     */
    private void importExcel(XSSFSheet xssfSheet) {
        List<Point> pointList = new ArrayList<>();
        int rowIndex = 0;
        Point point;

        Map<String, String> folderMap = new HashMap<>();
        List<CustomDescEntity> customDescList = new ArrayList<>();
        int cellIndex;
        // The column layout is decided from a header row wider than 14 cells. "照片" in column 13
        // keeps 13, "照片" in column 14 gives 14, and anything else gives the row's cell count.
        // Narrower sheets keep 13.
        int descCount = 13;
        int descIndex;
        for (Row row : xssfSheet) {
            int last = row.getLastCellNum();
            String desc1;
            // rowIndex counts imported points, not rows, so every row read before the first point
            // is kept is still checked as a possible header.
            if (rowIndex == 0 && last > 14) {
                Cell temp = row.getCell(13);
                Cell tempPicture = row.getCell(14);
                if (temp != null && temp.getCellType() == Cell.CELL_TYPE_STRING && !TextUtils.isEmpty(temp.getStringCellValue()) && temp.getStringCellValue().contains("照片")) {
                    descCount = 13;
                } else if (tempPicture != null && tempPicture.getCellType() == Cell.CELL_TYPE_STRING && !TextUtils.isEmpty(tempPicture.getStringCellValue()) && tempPicture.getStringCellValue().contains("照片")) {
                    descCount = 14;
                } else {
                    descCount = last;
                }
            }
            // getLastCellNum is one past the last cell index, so rows holding only columns 0 to 2
            // are skipped without a point.
            if (last < 4) {
                continue;
            }
            point = new Point();
            point.setUuid(UUID.randomUUID().toString());
            point.setMarkerStyle(1);
            point.setTime(DateUtils.getDateEN());
            point.setHide(false);
            // Points with no folder column value keep the folder uuid "0", the same value new
            // Excel folders use as their parent.
            point.setFolderUuid("0");
            // The list is reused across rows and cleared here, so remarks never carry over from
            // one row to the next.
            customDescList.clear();
            for (cellIndex = 0; cellIndex < last; cellIndex++) {
                Cell cell = row.getCell(cellIndex);

                if (cell == null) {
                    continue;
                }

                switch (cell.getCellType()) {
                    case Cell.CELL_TYPE_STRING:
                        desc1 = cell.getStringCellValue();
                        break;

                    case Cell.CELL_TYPE_NUMERIC:
                        desc1 = cell.getNumericCellValue() + "";
                        break;

                    default:
                        desc1 = "";
                        break;
                }

                // a "名称" cell before the first imported row marks the header and ends the row
                if (rowIndex == 0 && !TextUtils.isEmpty(desc1) && desc1.equals("名称")) {
                    break;
                }

                if (cellIndex == 0) {
                    point.setName(desc1);
                } else {
                    descIndex = cellIndex;
                    // With descCount 14 or more, every column after the name shifts left by one,
                    // and cell 1 becomes the folder column (descIndex 0). For example cell 2 maps
                    // to longitude and cell 3 to latitude; with descCount 13, cell 1 is longitude
                    // and no folder column is read.
                    if (descCount >= 14) {
                        descIndex = cellIndex - 1;
                    }
                    switch (descIndex) {
                        case 0:
                            if (!TextUtils.isEmpty(desc1)) {
                                if (!folderMap.containsKey(desc1)) {
                                    Folder folder = new Folder();
                                    folder.setParentUuid("0");
                                    folder.setName(desc1);
                                    folder.setHide(false);
                                    folder.setUuid(UUID.randomUUID().toString());
                                    folder.setSaveTime(DateUtils.getDateEN());
                                    PointDatabase.getInstance(Utils.getContext()).save(folder);
                                    point.setFolderUuid(folder.getUuid());
                                    folderMap.put(desc1, folder.getUuid());
                                } else {
                                    point.setFolderUuid(folderMap.get(desc1));
                                }
                            }
                            break;

                        case 1:
                            try {
                                double lon = Double.parseDouble(desc1);
                                // A longitude outside ±180 or text that will not parse leaves the
                                // field at its default 0.
                                if (lon <= 180 && lon >= -180) {
                                    point.setLon(lon);
                                }
                            } catch (Exception ignored) {
                            }
                            break;

                        case 2:
                            try {
                                double lat = Double.parseDouble(desc1);
                                // Latitude is accepted within the same ±180 bound as longitude;
                                // rejected values stay 0.
                                if (lat <= 180 && lat >= -180) {
                                    point.setLat(lat);
                                }
                            } catch (Exception ignored) {
                            }
                            break;

                        case 3:
                            try {
                                point.setAlt(Float.parseFloat(desc1));
                            } catch (Exception ignored) {
                            }
                            break;

                        case 4:
                            if (!TextUtils.isEmpty(desc1)) {
                                // The cell replaces the import time set above only when
                                // DateUtils.checkFullTime accepts its format.
                                if (DateUtils.checkFullTime(desc1)) {
                                    point.setTime(desc1);
                                }
                            }
                            break;
                        case 5:
                            try {
                                point.setMarkerStyle(Integer.parseInt(desc1));
                            } catch (Exception ignored) {
                            }
                            break;
                        case 6:
                            //暂不支持
                            break;
                        case 7:
                            point.setDesc(desc1);
                            break;
                        case 8:
                            point.setDesc2(desc1);
                            break;
                        case 9:
                            point.setDesc3(desc1);
                            break;
                        case 10:
                            try {
                                point.setSateliteCount(Integer.parseInt(desc1));
                            } catch (Exception ignored) {
                            }
                            break;
                        case 11:
                            try {
                                point.setAccuracy(Float.parseFloat(desc1));
                            } catch (Exception ignored) {
                            }
                            break;
                        case 12:
                            try {
                                point.setFavorite(Integer.parseInt(desc1) == 1);
                            } catch (Exception ignored) {
                            }
                            break;
                        // Columns past index 12 become custom remarks labelled "备注4", "备注5" and so
                        // on. With descCount 13 or 14, descIndex 13 is skipped and 14 gives "备注4".
                        // With a wider header and no "照片" marker, descIndex descCount-2 is the one
                        // skipped: for descCount 17, descIndex 13 and 14 are kept and 15 is
                        // dropped.
                        default:
                            if (descCount > 14) {
                                if (descIndex != descCount - 2) {
                                    customDescList.add(new CustomDescEntity("备注" + (4 + customDescList.size()), desc1));
                                }
                                break;
                            }
                            if (descIndex > 13) {
                                customDescList.add(new CustomDescEntity("备注" + (4 + customDescList.size()), desc1));
                            }
                            break;
                    }
                }
                // The JSON is rewritten after every cell once the list has entries, so the stored
                // value ends up holding all remarks of the row.
                if (customDescList.size() > 0) {
                    point.setCustomDesc(JsonUtils.toJson(customDescList));
                }
            }

            // A row whose latitude and longitude are both 0, because they were missing, unparsable
            // or out of range, is dropped, and rowIndex does not advance.
            if (point.getLat() == 0 && point.getLon() == 0) {
                continue;
            }
            // Coordinates are converted with the selected coordinate type before the point is
            // kept; results[0] is latitude and results[1] is longitude.
            double[] results = transform(point.getLat(), point.getLon(), mImportCoordinateType);
            point.setLat(results[0]);
            point.setLon(results[1]);
            pointList.add(point);
            rowIndex += 1;
        }
        PointDatabase.getInstance(Utils.getContext()).pointDao().insertAll(pointList.toArray(new Point[pointList.size()]));
    }

    /**
     * Returns {latitude, longitude}. Type 1 uses gcj2WGSExactly, type 2 uses bd092WGS, and any
     * other value returns the input unchanged. The parameter hides the field of the same name.
     */
    private double[] transform(double wgLat, double wgLon, int mImportCoordinateType) {
        return mImportCoordinateType == 1 ? CoordinateUtils.gcj2WGSExactly(wgLat, wgLon) : mImportCoordinateType == 2 ? CoordinateUtils.bd092WGS(wgLat, wgLon) : new double[] { wgLat, wgLon };
    }

    /**
     * 导入地理格式数据
     */
    private void importGeoJsonData(Folder parent, Folder folder, FileGeoJson fileGeoJson) {
        importGeoJsonByPoint(parent, folder, fileGeoJson.getPointGeoJson());
        importGeoJsonByLine(parent, folder, fileGeoJson.getLineGeoJson());
        importGeoJsonByArea(parent, folder, fileGeoJson.getPolygonGeoJson());
    }

    /**
     * 导入地理格式数据 ==== 面数据信息
     */
    private void importGeoJsonByArea(Folder parent, Folder folder, PolygonGeoJson polygonGeoJson) {
        Log.d(TAG, "importGeoJsonByArea ");
        if (polygonGeoJson == null) {
            Log.w(TAG, "importGeoJsonByArea polygonGeoJson == null");
            return;
        }
        FolderManager.getInstance().createFolder(parent, folder);

        AreaDatabase areaDatabase = AreaDatabase.getInstance(Utils.getContext());
        List<PolygonFeature> features = polygonGeoJson.getFeatures();
        Area area;
        PolygonProperties areaProperties;
        for (PolygonFeature feature : features) {
            area = new Area();
            area.setUuid(UUID.randomUUID().toString());
            area.setFolderUuid(folder.getUuid());
            areaProperties = feature.getProperties();
            if (areaProperties == null) {
                Log.e(TAG, "importGeoJsonByArea line properties == null");
                continue;
            }
            area.setName(ConvertUtils.iso88591ToGBKString(areaProperties.getName()));
            area.setDesc(ConvertUtils.iso88591ToGBKString(areaProperties.getComment()));
            area.setDistance(areaProperties.getDistance());
            area.setBeginTime(ConvertUtils.hexString2String(areaProperties.getBeginTime()));
            area.setEndTime(ConvertUtils.hexString2String(areaProperties.getEndTime()));
            area.setStrokeWidth(areaProperties.getlWidth());
            area.setStrokeColor(areaProperties.getLineColor());
            area.setFillColor(areaProperties.getFillColor());

            areaDatabase.save(area);
            Log.d(TAG, "importGeoJsonByArea save area = " + JsonPrinter.printf(area));

            PolygonGeometry geometry = feature.getGeometry();
            // A feature without geometry keeps its saved area record but gets no vertices and no
            // computed area.
            if (geometry == null) {
                Log.e(TAG, "importGeoJsonByArea area geometry == null");
                continue;
            }

            ArrayList<LatLng> latLngs = new ArrayList<>();
            AreaPoint areaPoint;
            int index = 0;
            // The loop stops once len-1 vertices are saved, dropping the closing coordinate. With
            // five coordinates (four corners plus the repeat of the first), index reaches 4 after
            // the fourth save and the loop breaks. A ring of one coordinate still saves that
            // coordinate.
            int len = geometry.getFirstCoordinates().length;
            Log.d(TAG, "importGeoJsonByArea geometry.getFirstCoordinates().length = " + len);
            for (double[] coordinate : geometry.getFirstCoordinates()) {
                areaPoint = new AreaPoint();
                areaPoint.setAreaId(area.getId());
                areaPoint.setUuid(UUID.randomUUID().toString());
                areaPoint.setPtype("line");

                // GeoJSON positions are ordered longitude, latitude, altitude; any missing
                // component keeps the LinePoint or AreaPoint default.
                if (coordinate.length > 0) {
                    areaPoint.setLon(coordinate[0]);
                }
                if (coordinate.length > 1) {
                    areaPoint.setLat(coordinate[1]);
                }
                if (coordinate.length > 2) {
                    areaPoint.setAlt(coordinate[2]);
                }

                latLngs.add(new LatLng(areaPoint.getLat(), areaPoint.getLon()));
                areaDatabase.save(areaPoint);
                Log.d(TAG, "importGeoJsonByArea save index = " + index + " areaPoint = " + JsonPrinter.printf(areaPoint));
                index++;

                if (index == len - 1) {
                    Log.d(TAG, "importGeoJsonByArea next item is last item, so ignore. ");
                    break;//最后一个与第一个坐标一样，这里应该忽略掉。
                }
            }
            // The area comes from the saved vertices through AreaUtil.calculateArea and is
            // narrowed to float before the second save.
            area.setArea((float) AreaUtil.calculateArea(latLngs));
            areaDatabase.save(area);
            Log.d(TAG, "importGeoJsonByArea update area = " + JsonPrinter.printf(area));
        }
    }

    /**
     * Works like the polygon import, but every coordinate is kept. When geometry exists, the
     * distance from the properties is replaced by the metres summed over consecutive points;
     * without geometry, the property distance is the one saved.
     */
    private void importGeoJsonByLine(Folder parent, Folder folder, LineStringGeoJson lineGeoJson) {
        Log.d(TAG, "importGeoJsonByLine ");
        if (lineGeoJson == null) {
            Log.w(TAG, "importGeoJsonByLine lineGeoJson == null");
            return;
        }
        FolderManager.getInstance().createFolder(parent, folder);
        LineDatabase lineDatabase = LineDatabase.getInstance(Utils.getContext());
        List<LineStringFeature> features = lineGeoJson.getFeatures();
        Line line;
        LineStringProperties lineProperties;
        for (LineStringFeature feature : features) {
            line = new Line();
            line.setUuid(UUID.randomUUID().toString());
            line.setFolderUuid(folder.getUuid());
            lineProperties = feature.getProperties();
            if (lineProperties == null) {
                Log.e(TAG, "importGeoJsonByLine line properties == null");
                continue;
            }
            line.setName(ConvertUtils.iso88591ToGBKString(lineProperties.getName()));
            line.setDesc(ConvertUtils.iso88591ToGBKString(lineProperties.getComment()));
            line.setLineColor(lineProperties.getLineColor());
            line.setDistance(lineProperties.getDistance());
            line.setLineWidth(lineProperties.getlWidth());
            line.setLineType(lineProperties.gettType());
            line.setBeginTime(ConvertUtils.hexString2String(lineProperties.getBeginTime()));
            line.setEndTime(ConvertUtils.hexString2String(lineProperties.getEndTime()));

            lineDatabase.save(line);
            Log.d(TAG, "importGeoJsonByLine save line = " + JsonPrinter.printf(line));

            LineStringGeometry geometry = feature.getGeometry();
            if (geometry == null) {
                Log.e(TAG, "importGeoJsonByLine line geometry == null");
                continue;
            }
            LinePoint linePoint;
            float distance = 0;
            float[] results = new float[1];
            LinePoint preLinePoint = null;
            for (double[] coordinate : geometry.getCoordinates()) {
                linePoint = new LinePoint();
                linePoint.setLineId(line.getId());
                linePoint.setUuid(UUID.randomUUID().toString());
                linePoint.setPtype("line");

                if (coordinate.length > 0) {
                    linePoint.setLon(coordinate[0]);
                }
                if (coordinate.length > 1) {
                    linePoint.setLat(coordinate[1]);
                }
                if (coordinate.length > 2) {
                    linePoint.setAlt(coordinate[2]);
                }

                lineDatabase.save(linePoint);
                if (preLinePoint != null) {
                    Location.distanceBetween(preLinePoint.getLat(), preLinePoint.getLon(), linePoint.getLat(), linePoint.getLon(), results);
                    distance += results[0];
                }
                Log.d(TAG, "importGeoJsonByLine save linePoint = " + JsonPrinter.printf(linePoint));
                preLinePoint = linePoint;
            }
            line.setDistance(distance);
            lineDatabase.save(line);
            Log.d(TAG, "importGeoJsonByLine update line = " + JsonPrinter.printf(line));
        }
    }

    /**
     * Each point takes its coordinates from the properties first; a geometry, when present,
     * overrides latitude, longitude and altitude. A feature with no properties is skipped and
     * nothing is saved for it.
     */
    private void importGeoJsonByPoint(Folder parent, Folder folder, PointGeoJson pointGeoJson) {
        Log.d(TAG, "importGeoJsonByPoint ");
        if (pointGeoJson == null) {
            Log.w(TAG, "importGeoJsonByPoint pointGeoJson == null");
            return;
        }

        FolderManager.getInstance().createFolder(parent, folder);
        PointDatabase pointDatabase = PointDatabase.getInstance(Utils.getContext());
        List<PointFeature> features = pointGeoJson.getFeatures();
        Point point;
        PointProperties pointProperties;
        for (PointFeature feature : features) {
            point = new Point();
            point.setUuid(UUID.randomUUID().toString());
            point.setFolderUuid(folder.getUuid());
            pointProperties = feature.getProperties();
            if (pointProperties == null) {
                Log.e(TAG, "importGeoJsonByPoint point properties == null");
                continue;
            }
            point.setName(ConvertUtils.iso88591ToGBKString(pointProperties.getName()));
            point.setDesc(ConvertUtils.iso88591ToGBKString(pointProperties.getComment()));
            point.setDesc2(ConvertUtils.iso88591ToGBKString(pointProperties.getComment1()));
            point.setDesc3(ConvertUtils.iso88591ToGBKString(pointProperties.getComment2()));
            point.setAccuracyStr(pointProperties.getAccuracy());
            point.setMarkerStyle(pointProperties.getMarkerStyle());
            point.setType(pointProperties.getType());
            point.setTime(ConvertUtils.hexString2String(pointProperties.getSaveTime()));
            point.setSateliteCount(pointProperties.getSatelliteCount());
            point.setWorkType(pointProperties.getWorkType());
            point.setCustomDesc(ConvertUtils.hexString2String(pointProperties.getCustomDesc()));
            point.setLat(pointProperties.getLat());
            point.setLon(pointProperties.getLng());
            point.setAlt(pointProperties.getAlt());

            PointGeometry pointGeometry = feature.getGeometry();
            if (pointGeometry != null) {
                Log.d(TAG, "importGeoJsonByPoint point geometry != null");
                point.setLon(pointGeometry.getLng());
                point.setLat(pointGeometry.getLat());
                point.setAlt(pointGeometry.getAlt());
            }
            pointDatabase.save(point);
            Log.d(TAG, "importGeoJsonByPoint save point = " + JsonPrinter.printf(point));
        }
    }

    /**
     * Parses only plain KML, not KMZ. It returns null when parsing fails and otherwise a list,
     * which may be empty, of the point placemarks found at any depth.
     */
    public List<CommKmlDeviceInfo> getKmlData(File file) {
        KmlDocument kmlDocument = new KmlDocument();
        boolean result = kmlDocument.parseKMLFile(file);
        Log.d(TAG, "getKmlData parseResult = " + result);
        if (result) {
            List<CommKmlDeviceInfo> list = new ArrayList<>();
            ArrayList<KmlFeature> itemList = kmlDocument.mKmlRoot.mItems;
            parseKmlFeature(list, itemList);
            return list;
        }
        return null;
    }

    /**
     * Walks the feature tree depth-first, recursing into each KmlFolder and keeping document
     * order. Only placemarks whose geometry is a KmlPoint are added; line and polygon placemarks
     * are passed over.
     */
    private void parseKmlFeature(List<CommKmlDeviceInfo> list, ArrayList<KmlFeature> featureArrayList) {
        Log.d(TAG, "parseKmlFeature featureArrayListSize = " + featureArrayList.size());
        int index = 0;
        for (KmlFeature item : featureArrayList) {
            boolean isFolder = item instanceof KmlFolder;
            Log.d(TAG, "parseKmlFeature featureArrayList index = " + index + " isFolder = " + isFolder);
            if (isFolder) {
                KmlFolder folder = (KmlFolder) item;
                parseKmlFeature(list, folder.mItems);
            } else {
                boolean isPlacemark = item instanceof KmlPlacemark;
                Log.d(TAG, "parseKmlFeature featureArrayList index = " + index + " isPlaceMark = " + isPlacemark);
                if (isPlacemark) {
                    KmlPlacemark kmlPlacemark = (KmlPlacemark) item;
                    if (kmlPlacemark.mGeometry instanceof KmlPoint) {
                        Log.d(TAG, "parseKmlFeature featureArrayList index = " + index + " isKmlPoint ");
                        CommKmlDeviceInfo kmlDeviceInfo = new CommKmlDeviceInfo();
                        kmlDeviceInfo.setName(item.mName);

                        // Only the extended-data keys "desc", "desc2" and "desc3" are copied;
                        // absent keys leave the info fields unset.
                        if (item.mExtendedData != null) {
                            if (item.mExtendedData.containsKey("desc")) {
                                kmlDeviceInfo.setDesc(item.mExtendedData.get("desc"));
                            }
                            if (item.mExtendedData.containsKey("desc2")) {
                                kmlDeviceInfo.setDesc2(item.mExtendedData.get("desc2"));
                            }
                            if (item.mExtendedData.containsKey("desc3")) {
                                kmlDeviceInfo.setDesc3(item.mExtendedData.get("desc3"));
                            }
                        }
                        // A point placemark uses the first entry of its coordinate list.
                        GeoPoint point = kmlPlacemark.mGeometry.mCoordinates.get(0);
                        kmlDeviceInfo.setLon(point.getLongitude());
                        kmlDeviceInfo.setLat(point.getLatitude());
                        kmlDeviceInfo.setAlt(point.getAltitude());
                        list.add(kmlDeviceInfo);
                    }
                }
            }
            index = index + 1;
        }
    }

    /**
     * Builds every waypoint as a Point and every track as a Line inside folder in memory, then
     * persists the whole folder with a single importKMLData call under parent.
     */
    private void importGPX(GPX gpx, Folder parent, Folder folder) {
        Set<Waypoint> waypoints = gpx.getWaypoints();
        if (waypoints != null && !waypoints.isEmpty()) {

            Point point;
            for (Waypoint waypoint : waypoints) {
                point = new Point();
                point.setUuid(UUID.randomUUID().toString());
                point.setFolderUuid(folder.getUuid());
                point.setDesc(waypoint.getDescription());

                try {
                    // A numeric waypoint type becomes the marker style; non-numeric or missing
                    // types leave the default.
                    int workType = Integer.parseInt(waypoint.getType());
                    point.setMarkerStyle(workType);
                } catch (Exception ignored) {

                }
                point.setLat(waypoint.getLatitude());
                point.setLon(waypoint.getLongitude());
                point.setAlt(waypoint.getElevation());
                point.setName(waypoint.getName());
                try {
                    // Times are written as "yyyy-MM-dd HH:mm:ss" in the device time zone; a
                    // waypoint without a time throws here and simply keeps no time.
                    Date timeDate = waypoint.getTime();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = formatter.format(timeDate);
                    point.setTime(time);
                } catch (Exception ignored) {

                }

                folder.addPoint(point);
            }
        }

        Set<Track> mTracks = gpx.getTracks();
        if (mTracks != null && !mTracks.isEmpty()) {
            for (Track track : mTracks) {
                Line line = new Line();
                line.setUuid(UUID.randomUUID().toString());
                line.setFolderUuid(folder.getUuid());
                line.setName(track.getName());
                List<Waypoint> trackPoints = track.getTrackPoints();
                Waypoint waypoint;
                LinePoint linePoint;
                LinePoint oldLinePoint = null;
                float distance = 0;
                float[] results = new float[1];
                String startTime = null;
                String endTime = null;
                if (null != trackPoints) {
                    for (int i = 0; i < trackPoints.size(); i++) {
                        waypoint = trackPoints.get(i);
                        linePoint = new LinePoint();
                        linePoint.setLineId(line.getId());
                        linePoint.setUuid(UUID.randomUUID().toString());
                        linePoint.setPtype("line");
                        linePoint.setLat(waypoint.getLatitude());
                        linePoint.setLon(waypoint.getLongitude());
                        linePoint.setAlt(waypoint.getElevation());
                        try {
                            Date timeDate = waypoint.getTime();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String timeString = formatter.format(timeDate);
                            linePoint.setTime(timeString);
                            // The line's begin time is the first track point that has a time and
                            // its end time is the last one; points without a time change neither.
                            if (TextUtils.isEmpty(startTime)) {
                                startTime = linePoint.getTime();
                            }
                            endTime = linePoint.getTime();
                        } catch (Exception exception) {
                        }

                        line.addLinePoint(linePoint);
                        // The line distance is the sum of metres between consecutive track points,
                        // as in the PLT and GeoJSON branches.
                        if (oldLinePoint != null) {
                            Location.distanceBetween(oldLinePoint.getLat(), oldLinePoint.getLon(), linePoint.getLat(), linePoint.getLon(), results);
                            distance += results[0];
                        }

                        oldLinePoint = linePoint;
                    }
                    line.setBeginTime(startTime);
                    line.setEndTime(endTime);
                }
                line.setDistance(distance);
                folder.addLine(line);
            }
        }

        // The mode is forced to MODEL_NORMAL for GPX and stays that way for later imports made
        // with this helper until setImportModel is called again.
        importModel = MODEL_NORMAL;//导入文件是正常的导入
        FolderManager.getInstance().importKMLData(folder, parent, importModel, mImportCoordinateType);
    }

    /**
     * Reads a text or CSV file line by line in its detected encoding. The fields are: 0 name, 1
     * latitude, 2 longitude, 3 altitude, 4 images, 5 time, 6 marker style, 7 category, 8 to 10
     * descriptions, 11 satellites, 12 accuracy, 13 favorite, 14 subfolder name.
     */
    class TextParser {
        /**
         * -1 means each point takes its category from field 7; any other value is applied to every
         * point with eight or more fields, whatever field 7 holds.
         */
        private int categoryId = -1;
        private Context context;

        public TextParser(Context context) {
            this.context = context;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Returns false only when an exception reaches the outer catch, such as a failure to
         * detect the encoding or to open the file. Index and I/O errors inside a line are caught
         * per line, and reading goes on.
         */
        public boolean buildDataInFolder(Folder parent, String file) {
            boolean isSuccess = true;
            try {
                String fCharset = EncodingDetect.getJavaEncode(file);
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis, fCharset));
                String line = null;
                Point point = null;
                while (true) {
                    // a faulty line is reported and skipped, reading goes on with the next one
                    try {
                        if ((line = br.readLine()) == null) {
                            break;
                        }
                        String lineStr;
                        // Strips a byte-order mark from the start of the line. An empty line makes
                        // substring(0, 1) throw, and the per-line catch skips it.
                        if (line.substring(0, 1).contains("\uFEFF")) {
                            lineStr = line.substring(1);
                        } else {
                            lineStr = line;
                        }

                        if (lineStr.startsWith("#")) {
                            continue;

                        }

                        Log.d(TAG, "buildDataInFolder replaceAll after line = " + lineStr);
                        // A plain comma split with no quote handling: "P1,30.5,120.1" gives name
                        // P1, latitude 30.5, longitude 120.1 and altitude 0. A quoted field
                        // containing commas is cut into several fields.
                        String[] vals = lineStr.split(",");
                        point = new Point();
                        point.setUuid(UUID.randomUUID().toString());
                        point.setName(vals[0]);

                        double lat;
                        double lon;
                        double alt = 0;
                        try {
                            lat = Double.parseDouble(vals[1].trim());
                        } catch (IndexOutOfBoundsException e) {
                            lat = 0;
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            lat = 0;
                            e.printStackTrace();
                        }

                        try {
                            lon = Double.parseDouble(vals[2].trim());
                        } catch (NumberFormatException e) {
                            lon = 0;
                            e.printStackTrace();
                        } catch (IndexOutOfBoundsException e) {
                            lon = 0;
                            e.printStackTrace();
                        }

                        try {
                            alt = Double.parseDouble(vals[3].trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();

                        }

                        point.setLat(lat);
                        point.setLon(lon);
                        point.setAlt(alt);

                        if (vals.length > 4) {
                            point.setImgs(vals[4]);
                        }

                        // The placeholder time stays unless field 5 is present and
                        // DateUtils.parseFull accepts it, that is, returns anything other than -1.
                        point.setTime("0000-00-00 00:00:00");
                        if (vals.length > 5) {
                            long tt = DateUtils.parseFull(vals[5]);
                            if (tt != -1) {
                                point.setTime(vals[5]);
                            }
                        }

                        if (vals.length > 6) {
                            int ll = 0;
                            try {
                                // A non-numeric marker style leaves ll at 0, so the point gets
                                // style 0 whenever field 6 exists.
                                ll = Integer.parseInt(vals[6].trim());
                            } catch (IndexOutOfBoundsException e1) {
                                ll = 0;
                                e1.printStackTrace();
                            } catch (Exception ignored) {

                            }
                            point.setMarkerStyle(ll);
                        }

                        if (vals.length > 7) {
                            if (categoryId == -1) {
                                // This local hides the field; an unparsable field 7 gives category
                                // 0.
                                int categoryId = 0;
                                try {
                                    categoryId = Integer.parseInt(vals[7].trim());
                                } catch (Exception ignored) {

                                }
                                point.setCategoryId(categoryId);
                            } else {
                                point.setCategoryId(categoryId);
                            }
                        }

                        if (vals.length > 8) {
                            String desc = vals[8];
                            if (!TextUtils.isEmpty(desc)) {
                                // Double quotes are removed from the description fields only, so
                                // "\"note\"" is stored as note.
                                desc = desc.replaceAll("\"", "");
                            }
                            point.setDesc(desc);
                        }

                        try {
                            if (vals.length > 9) {
                                String desc2 = vals[9];
                                if (!TextUtils.isEmpty(desc2)) {
                                    desc2 = desc2.replaceAll("\"", "");
                                }
                                point.setDesc2(desc2);
                            }

                            if (vals.length > 10) {
                                String desc3 = vals[10];
                                if (!TextUtils.isEmpty(desc3)) {
                                    desc3 = desc3.replaceAll("\"", "");
                                }
                                point.setDesc3(desc3);
                            }

                            if (vals.length > 11) {
                                point.setSateliteCountStr(vals[11]);
                            }

                            if (vals.length > 12) {
                                point.setAccuracyStr(vals[12]);
                            }

                            // Only this parse can throw NumberFormatException in the block, so a
                            // bad favorite value affects only that field; the fields set above are
                            // already stored.
                            if (vals.length > 13) {
                                int favorite = Integer.parseInt(vals[13].trim());
                                point.setFavorite(favorite == 1);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();

                        }

                        // Points with a field 14 are grouped into a child folder of parent with
                        // that name, created on first use and reused for later lines with the same
                        // name.
                        String folderName = null;
                        if (vals.length > 14) {
                            folderName = vals[14];
                            Folder folder = parent.getChildByName(folderName);
                            if (folder == null) {
                                folder = new Folder();
                                folder.setUuid(UUID.randomUUID().toString());
                                folder.setName(folderName);
                                folder.setSaveTime(DateUtils.getDateEN());
                                parent.addChild(folder);
                            }
                        }

                        // The lookup is repeated so a child just created is found. When there is
                        // no field 14 the lookup uses null, and if it finds no child the point
                        // goes into parent itself.
                        Folder folder = parent.getChildByName(folderName);
                        if (folder != null) {
                            folder.addPoint(point);
                        } else {
                            parent.addPoint(point);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                isSuccess = false;
            }

            return isSuccess;
        }
    }
}
