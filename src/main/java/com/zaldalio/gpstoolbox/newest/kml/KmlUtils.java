/*
 * Exports stored tracks as KML or KMZ files on background threads and reports the outcome to the
 * caller through a Handler. exportKML and exportKMZ load a Line from the database picked by a
 * numeric store id. fillLine then turns the line's points into placemarks in the KmlDocument root
 * folder: fillMarker handles POIs and fillPlacemark handles segments, and saveAsKML serialises the
 * result. For KMZ, the KML is first written as doc.kml and then zipped together with photos that
 * the writePhotoIntoKMZ overloads collect through writeZipEntry. Every database lookup reads the
 * static Context that getInstance last stored, so getInstance must run before any export.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class KmlUtils {
    /**
     * Static and overwritten on every getInstance call. Export threads read it when they reach a
     * database lookup, so a later getInstance call with another Context changes the Context a
     * running export uses.
     */
    private static Context mContext;
    private static KmlUtils sInstance;

    /**
     * Synchronized lazy singleton. The Context is replaced on every call, even when the instance
     * already exists.
     */
    public static synchronized KmlUtils getInstance(Context context) {
        mContext = context;
        if (null == sInstance) {
            sInstance = new KmlUtils();
        }

        return sInstance;
    }


    /**
     * @param lineId      通过lineId 导出到KML文件中
     * @param mHandler    导出提示信息handler
     * @param lineStoreId 线段的存储id, 3 lines表，5 team表 <br>
     *                    模拟轨迹导出到KML文件中
     */
    public void exportKML(final int lineId, final Handler mHandler, final int lineStoreId) {
        // All work runs on a new thread, and results come back only through mHandler. what 0
        // carries the success text and puts the full file path in the data bundle under "path".
        // what -1 carries an error text.
        new Thread() {
            @Override
            public void run() {
                KmlDocument kmlDocument = new KmlDocument();
                try {
                    Line dbLine = null;
                    String fileName = "";
                    File dir = null;
                    // Only store ids 3 (LineDatabase) and 5 (TeamDatabase) are handled. The two
                    // branches differ only in which database supplies the Line.
                    switch (lineStoreId) {
                        case 3:
                            dbLine = LineDatabase.getInstance(mContext).lineDao().selectById(lineId);
                            // The transformed name is used for both the folder and the file name,
                            // while the KML document title keeps the raw line name.
                            String lineName = FileTools.transformName(dbLine.getName());
                            fileName = lineName + ".kml";
                            // Each line gets its own folder, <external
                            // storage>/GPSToolBox/export/N, and the file becomes N/N.kml for a
                            // transformed name N. fillMarker copies photos into this same folder,
                            // so the bare file names in the description links resolve next to the
                            // KML.
                            String fullPath = Environment.getExternalStorageDirectory().getPath()
                                    + "/GPSToolBox/export/" + lineName;
                            dir = new File(fullPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            kmlDocument.mKmlRoot.mName = dbLine.getName();
                            // isExportPhoto is true, so POI photos are copied into dir while the
                            // placemarks are built.
                            fillLine(kmlDocument, kmlDocument.mKmlRoot, dbLine, true, dir.getPath(), lineStoreId);
                            break;
                        case 5:
                            dbLine = TeamDatabase.getInstance(mContext).lineDao().selectById(lineId);
                            String lineName2 = FileTools.transformName(dbLine.getName());
                            fileName = lineName2 + ".kml";
                            String fullPath2 = Environment.getExternalStorageDirectory().getPath()
                                    + "/GPSToolBox/export/" + lineName2;
                            dir = new File(fullPath2);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            kmlDocument.mKmlRoot.mName = dbLine.getName();
                            fillLine(kmlDocument, kmlDocument.mKmlRoot, dbLine, true, dir.getPath(), lineStoreId);
                            break;
                    }

                    // Any earlier export with the same name is deleted and recreated, so the
                    // output replaces it instead of appending.
                    File file = new File(dir, fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    //输出到文件内.
                    OutputStreamWriter streamWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                    BufferedWriter bufferedWriter = new BufferedWriter(streamWriter, 8192);
                    // The boolean result of saveAsKML is not checked here, unlike in exportKMZ.
                    kmlDocument.saveAsKML(bufferedWriter);
                    bufferedWriter.close();
                    String savePath = file.getPath();
                    // Only the user-facing message swaps the storage root for a string resource
                    // label. The bundle still gets the absolute savePath.
                    String path = savePath.replace(Environment.getExternalStorageDirectory().getPath(), StringUtils.getString( R.string.mobile_storage));
                    String msg = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), path);
                    Message message = mHandler.obtainMessage(0, "" + msg);
                    message.getData().putString("path", savePath);
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    // Any exception thrown during lookup, filling, or writing ends up here and is
                    // reported as what -1 with its message and class.
                    mHandler.sendMessage(mHandler.obtainMessage(-1, "导出线路kml错误。\n" + e.getMessage() + "\n" + e.toString()));
                }
            }
        }.start();
    }

    /**
     * @param lineId      通过lineId 导出到KMZ文件中
     * @param mHandler    导出提示信息handler
     * @param lineStoreId 线段的存储id, 3 lines表，5 team表，6 cloud表<br>
     *                    模拟轨迹导出到KMZ文件中
     */
    public void exportKMZ(final int lineId, final Handler mHandler, final int lineStoreId) {
        // Same pattern as exportKML, but store id 6 (CloudDatabase) is also supported, and every
        // line shares the flat GPSToolBox/export folder instead of a per-line subfolder.
        new Thread() {
            @Override
            public void run() {
                try {
                    KmlDocument kmlDocument = new KmlDocument();
                    Line dbLine = null;
                    String fileName = "";
                    File dir = null;
                    // 保存KML文件
                    switch (lineStoreId) {
                        case 3:
                            dbLine = LineDatabase.getInstance(mContext).lineDao().selectById(lineId);
                            // Unlike exportKML, no ".kml" is appended. The name is used later for
                            // the .kmz file.
                            fileName = FileTools.transformName(dbLine.getName());
                            String fullPath = Environment.getExternalStorageDirectory().getPath()
                                    + "/GPSToolBox/export";
                            dir = new File(fullPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            kmlDocument.mKmlRoot.mName = dbLine.getName();
                            // Photos are copied into the shared export folder here. The KMZ photo
                            // entries are read later from the trace and site folders, not from
                            // this copy.
                            fillLine(kmlDocument, kmlDocument.mKmlRoot, dbLine, true, dir.getPath(), lineStoreId);
                            break;
                        case 5:
                            dbLine = TeamDatabase.getInstance(mContext).lineDao().selectById(lineId);
                            fileName = FileTools.transformName(dbLine.getName());
                            String fullPath2 = Environment.getExternalStorageDirectory().getPath()
                                    + "/GPSToolBox/export";
                            dir = new File(fullPath2);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            kmlDocument.mKmlRoot.mName = dbLine.getName();
                            fillLine(kmlDocument, kmlDocument.mKmlRoot, dbLine, true, dir.getPath(), lineStoreId);
                            break;
                        case 6:
                            dbLine = CloudDatabase.getInstance(mContext).lineDao().selectById(lineId);
                            fileName = FileTools.transformName(dbLine.getName());
                            String fullPath3 = Environment.getExternalStorageDirectory().getPath()
                                    + "/GPSToolBox/export";
                            dir = new File(fullPath3);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            kmlDocument.mKmlRoot.mName = dbLine.getName();
                            fillLine(kmlDocument, kmlDocument.mKmlRoot, dbLine, true, dir.getPath(), lineStoreId);
                            break;
                    }

                    // The inner document is always named doc.kml, the conventional name for the
                    // main KML in a KMZ. Because of this, consecutive KMZ exports reuse and
                    // overwrite the same temporary file.
                    String docName = String.format("%s%s", "doc", ".kml");
                    File kmlFile = new File(dir, docName);
                    if (kmlFile.exists()) {
                        kmlFile.delete();
                    }
                    kmlFile.createNewFile();

                    OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(kmlFile), "UTF-8");
                    BufferedWriter writer = new BufferedWriter(osw, 8192);

                    // If saveAsKML reports failure, a what -1 message is sent and the method
                    // returns before any archive is created.
                    boolean isKMLSuccess = kmlDocument.saveAsKML(writer);
                    writer.close();
                    if (!isKMLSuccess) {
                        mHandler.sendMessage(mHandler.obtainMessage(-1, "导出线路失败！"));
                        return;
                    }
                    // 保存KMZ文件
                    ZipOutputStream zipOutputStream = null;
                    try {
                        // For a transformed name N, the archive is export/N.kmz.
                        String kmzName = String.format("%s%s", fileName, ".kmz");
                        File kmzFile = new File(dir, kmzName);
                        if (kmzFile.exists()) {
                            kmzFile.delete();
                        }
                        kmzFile.createNewFile();
                        BufferedOutputStream bufferedOutputStream =
                                new BufferedOutputStream(new FileOutputStream(kmzFile));
                        zipOutputStream = new ZipOutputStream(bufferedOutputStream);
                        // 保存KML文件到KMZ
                        writeZipEntry(zipOutputStream, null, kmlFile);
                        // deleteOnExit only removes the file when the JVM terminates. Until then,
                        // doc.kml stays in the export folder next to the .kmz.
                        kmlFile.deleteOnExit();
                        // The line is queried again to collect its photos. Store id 6 adds
                        // nothing, so a cloud KMZ contains only doc.kml.
                        switch (lineStoreId) {
                            case 3:
                                Line line3 = LineDatabase.getInstance(mContext).lineDao().selectById(lineId);
                                writePhotoIntoKMZ(zipOutputStream, line3,
                                        lineStoreId);
                                break;
                            case 5:
                                Line line5 = TeamDatabase.getInstance(mContext).lineDao().selectById(lineId);
                                writePhotoIntoKMZ(zipOutputStream, line5,
                                        lineStoreId);
                                break;
                            case 6:
                                break;
                        }
                        String savePath = kmzFile.getPath();
                        // This message uses a fixed storage label instead of the string resource
                        // that exportKML uses.
                        String path = savePath.replace(Environment.getExternalStorageDirectory().getPath(), "/SD卡");
                        String msg = "保存路径:" + path + "\nKML文件和相关照片都已包含在KMZ中。";
                        Message message = mHandler.obtainMessage(0, "" + msg);
                        message.getData().putString("path", savePath);
                        mHandler.sendMessage(message);
                    } catch (IOException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(-1, "导出线路kmz错误。\n" + e.getMessage() + "\n" + e.toString()));
                    } finally {
                        if (null != zipOutputStream) {
                            zipOutputStream.flush();
                            zipOutputStream.close();
                        }
                    }
                } catch (Exception e) {
                    // The outer catch handles lookup or KML errors and also any IOException thrown
                    // by flush or close in the inner finally.
                    mHandler.sendMessage(mHandler.obtainMessage(-1, "导出线路kmz错误。\n" + e.getMessage() + "\n" + e.toString()));
                }
            }
        }.start();
    }


    /**
     * Builds one POI placemark from a Point. Its description combines photo links with a JSON dump
     * of the point, its ExtendedData holds the raw fields, and description is stored as "lineId"
     * to tie the POI to its line.
     */
    private void fillMarker(KmlDocument kmlDocument, KmlFolder kmlFolder, Point point, boolean isExportPhoto, String savePath, String description) {
        GeoPoint position = new GeoPoint(point.getLat(), point.getLon(), point.getAlt());
        KmlPlacemark placemark = new KmlPlacemark(position);
        placemark.mName = point.getName();
        placemark.mVisibility = point.isVisible();
        //描述 .
        String imgsHtml = "";
        // imgs is a semicolon-separated list of file names or paths. A null or empty value
        // produces no photo links.
        final String imgs = point.getImgs();
        if (imgs != null && !imgs.equals("")) {
            final String arr[] = imgs.split(";");
            for (final String it : arr) {
                String fullPath;
                String name = it;
                // When exporting photos, each entry is cut to its base name, for example
                // "a/b/c.jpg" becomes "c.jpg". It is then resolved through getSiteImgPath and
                // copied into savePath. If no path is found, the image is skipped entirely and
                // gets no link.
                if (isExportPhoto) {
                    if (name.contains("/")) {
                        name = name.substring(name.lastIndexOf("/") + 1);
                    }
                    LogUtils.d("xxx", "--fillMarker img-->" + name);
                    fullPath = FileTools.getSiteImgPath(name);
                    if (!TextUtils.isEmpty(fullPath)) {
                        StringTools.copy(fullPath, savePath + "/" + name);
                    } else {
                        continue;
                    }
                }
                // Each link is prepended, so the links come out in reverse list order:
                // "a.jpg;b.jpg" yields the b.jpg link before the a.jpg link.
                imgsHtml = "<a href=\"" + name + "\" target=\"_balnk\"><img src=\"" + name + "\" width=\"300\"/></a>" + imgsHtml;
            }
        }

        String content = "";
        try {
            // If any put throws, content stays empty and the description carries only the image
            // links.
            JSONObject obj = new JSONObject();
            obj.put("名称", point.getName());
            obj.put("纬经度", point.getLocationStr());
            obj.put("照片", FileUtils.deleteFolderPath(point.getImgs()));
            obj.put("时间", point.getTime());
            obj.put("标记样式", point.getMarkerStyle());
            obj.put("分类", point.getCategoryId());
            obj.put("是否收藏", point.isFavorite() ? 1 : 0);
            obj.put("描述", point.getDesc());
            obj.put("描述2", point.getDesc2());
            obj.put("描述3", point.getDesc3());
            obj.put("卫星数", point.getSateliteCount());
            obj.put("精度", point.getAccuracy());
            content = obj.toString();
        } catch (final JSONException e1) {
            e1.printStackTrace();
        }

        //在poi的描述里面插入对应的图片和详细信息.
        placemark.mDescription = String.format("::%s <br/> %s", TextUtils.isEmpty(imgsHtml) ? "" : imgsHtml, TextUtils.isEmpty(content) ? "" : content);

        // Optional text fields are added only when non-empty. The marker style, satellite count,
        // accuracy, and type are always written as strings.
        HashMap<String, String> ext = new HashMap<>();
        ext.put("markerStyle", String.valueOf(point.getMarkerStyle()));
        if (!TextUtils.isEmpty(point.getDesc())) {
            ext.put("desc", point.getDesc());
        }
        if (!TextUtils.isEmpty(point.getDesc2())) {
            ext.put("desc2", point.getDesc2());
        }
        if (!TextUtils.isEmpty(point.getDesc3())) {
            ext.put("desc3", point.getDesc3());
        }
        ext.put("satelliteCount", String.valueOf(point.getSateliteCount()));
        ext.put("accuracy", String.valueOf(point.getAccuracy()));
        if (!TextUtils.isEmpty(point.getTime())) {
            ext.put("saveTime", point.getTime());
        }
        if (!TextUtils.isEmpty(point.getImgs())) {
            ext.put("memo", FileUtils.deleteFolderPath(point.getImgs()));
        }
        ext.put("type", String.valueOf(point.getType()));
        if (!TextUtils.isEmpty(description)) {
            ext.put("lineId", description);
        }
        //导出相关信息.
        placemark.mExtendedData = ext;
        kmlFolder.add(placemark);
    }


    /**
     * @param kmlDocument  kml文档模型。
     * @param kmlFolder    kmlFolder
     * @param line         line 模型。
     * @param isExportPhoto 是否导出照片。
     * @param savePath     图片的保存路径。
     * @param lineStoreId  线段的存储id, 5 team表，6 cloud表，其余为 lines表。
     *                     <p>将点和线信息填充到 kmlFolder中。
     */
    private void fillLine(KmlDocument kmlDocument, KmlFolder kmlFolder, Line line, boolean isExportPhoto, final String savePath, int lineStoreId) {
        // Store id 5 reads from TeamDatabase, 6 from CloudDatabase, and any other value from
        // LineDatabase.
        List<LinePoint> linePoints;
        if (5 == lineStoreId) {
            linePoints = TeamDatabase.getInstance(mContext).linePointDao().selectByLineId(line.getId());
        } else if (6 == lineStoreId) {
            linePoints = CloudDatabase.getInstance(mContext).linePointDao().selectByLineId(line.getId());
        } else {
            linePoints = LineDatabase.getInstance(mContext).linePointDao().selectByLineId(line.getId());
        }

        ArrayList<GeoPoint> geoPointArrayList = new ArrayList<>();
        //以当前时间作为该线路的统一id
        final String description = "" + System.currentTimeMillis();
        List<KmlLineString> lineStringList = new ArrayList<>();
        for (LinePoint linePoint : linePoints) {
            // Points with ptype "p" become separate POI placemarks. Every other point becomes a
            // coordinate of the current segment.
            if (linePoint.getPtype().equals("p")) {
                //POI
                Point point = linePointToPoint(linePoint);
                fillMarker(kmlDocument, kmlFolder, point, isExportPhoto, savePath, description);
            } else {
                //线
                GeoPoint geoPoint = new GeoPoint(linePoint.getLat(), linePoint.getLon(), linePoint.getAlt());
                geoPointArrayList.add(geoPoint);
                // A "line_e" or "end" point is added to the current segment and then closes it.
                // For example, points A, B, C(line_e), D, E(end) produce the segments [A,B,C] and
                // [D,E].
                if ("line_e".equals(linePoint.getPtype()) || "end".equals(linePoint.getPtype())) {
                    KmlLineString kmlLineString = new KmlLineString();
                    kmlLineString.mCoordinates = geoPointArrayList;
                    lineStringList.add(kmlLineString);
                    geoPointArrayList = new ArrayList<>();
                }
            }
        }
        //当分段线结束端为空的时，才会添加此项数据，此处进行差错处理。
        if (lineStringList.size() == 0) {
            KmlLineString kmlLineString = new KmlLineString();
            kmlLineString.mCoordinates = geoPointArrayList;
            lineStringList.add(kmlLineString);
        }
        // Each segment becomes its own placemark. All of them share the line's name, style, and
        // the same id.
        for (KmlLineString kmlLineString : lineStringList) {
            KmlPlacemark placemark = fillPlacemark(kmlDocument, kmlLineString, line, description);
            kmlFolder.add(placemark);
        }
    }

    /**
     * @param kmlDocument
     * @param kmlLineString
     * @param line
     * @param description   统一的id 标识
     * @return 填充线路内容 样式 等
     */
    private KmlPlacemark fillPlacemark(KmlDocument kmlDocument, KmlLineString kmlLineString, Line line, String description) {
        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mName = line.getName();
        placemark.mVisibility = line.isVisible();
        placemark.mGeometry = kmlLineString;
        placemark.mDescription = line.getDesc();
        placemark.mId = description;
        Style style = new Style();
        // The fallback ARGB colour is kept when parseColor throws, for example on a malformed
        // colour string.
        int color = 0xEE3E84F7;
        try {
            color = Color.parseColor(line.getLineColor());
        } catch (Exception e) {
        }
        // The width is floored at 1, so a stored width of 0 or less is drawn 1 wide.
        style.mLineStyle = new LineStyle(color, Math.max(1, line.getLineWidth()));
        // The style is registered in the document, and the value addStyle returns becomes the
        // placemark's style reference.
        placemark.mStyle = kmlDocument.addStyle(style);
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(line.getBeginTime())) {
            map.put("begin_time", line.getBeginTime());
        }
        if (!TextUtils.isEmpty(line.getEndTime())) {
            map.put("end_time", line.getEndTime());
        }
        // Unlike the time fields, desc is written even when it is empty.
        map.put("desc", line.getDesc());
        map.put("mi", String.valueOf(line.getDistance()));
        map.put("lineType", String.valueOf(line.getLineType()));
        //导出相关信息.
        placemark.mExtendedData = map;
        return placemark;
    }

    /**
     * @param kmlDocument
     * @param kmlFolder
     * @param area
     */
    private void fillPolygon(KmlDocument kmlDocument, KmlFolder kmlFolder, Area area) {
        // Area points carry only latitude and longitude, so the polygon vertices have no altitude.
        List<AreaPoint> areaPoints = AreaDatabase.getInstance(mContext).areaPointDao().selectByAreaId(area.getId());
        ArrayList<GeoPoint> geoPointArrayList = new ArrayList<>();
        for (AreaPoint areaPoint : areaPoints) {
            GeoPoint geoPoint = new GeoPoint(areaPoint.getLat(), areaPoint.getLon());
            geoPointArrayList.add(geoPoint);
        }
        KmlPolygon kmlLineString = new KmlPolygon();
        kmlLineString.mCoordinates = geoPointArrayList;

        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mName = area.getName();
        placemark.mVisibility = area.isVisible();
        placemark.mGeometry = kmlLineString;
        Style style = new Style();
        // The sum is the ARGB value 0x993E84F7, the fill colour used when the stored fill colour
        // cannot be parsed.
        int color1 = 0x99000000 + 0x003E84F7;
        try {
            color1 = Color.parseColor(area.getFillColor());
        } catch (Exception e) {
        }
        style.mPolyStyle = new ColorStyle(color1);

        // The fallback stroke colour is used when the stored stroke colour cannot be parsed. As
        // with lines, the stroke width is floored at 1.
        int color2 = 0xCCFF0000;
        try {
            color2 = Color.parseColor(area.getStrokeColor());
        } catch (Exception e) {
        }
        style.mLineStyle = new LineStyle(color2, Math.max(1, area.getStrokeWidth()));
        placemark.mStyle = kmlDocument.addStyle(style);
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(area.getBeginTime())) {
            map.put("begin_time", area.getBeginTime());
        }
        if (!TextUtils.isEmpty(area.getEndTime())) {
            map.put("end_time", area.getEndTime());
        }
        map.put("mi", String.valueOf(area.getDistance()));
        map.put("area", String.valueOf(area.getArea()));

        // The raw area is divided by 666.66666 to get the figure labelled in 亩. For example, an
        // area of 2000 gives "3.000 亩". A zero area adds no such entry.
        double mu = 0;
        try {
            mu = area.getArea() / 666.66666;
        } catch (Exception e) {

        }
        if (mu != 0) {
            map.put("面积(亩)", String.format("%.3f 亩", mu));
        }
        //导出相关信息.
        placemark.mExtendedData = map;
        kmlFolder.add(placemark);
    }

    /**
     * Copies only id, name, coordinates, desc, marker style, time, and imgs. The other Point
     * fields keep their defaults, so fillMarker writes default values for category, favorite,
     * desc2/desc3, satellites, accuracy, and type.
     */
    private Point linePointToPoint(LinePoint linePoint) {
        Point point = new Point();
        point.setId(linePoint.getId());
        point.setName(linePoint.getName());
        point.setLat(linePoint.getLat());
        point.setLon(linePoint.getLon());
        point.setAlt(linePoint.getAlt());
        point.setDesc(linePoint.getDesc());
        point.setMarkerStyle(linePoint.getMarkerStyle());
        point.setTime(linePoint.getTime());
        point.setImgs(linePoint.getImgs());
        return point;
    }

    /**
     * @param zipOutputStream
     * @param folderUUid
     * @des 在folderUUid 中导出图片到KMZ内部。
     * <p>
     * 该文件夹下的点包含的照片。
     * 该文件夹下的线段包含的照片。
     * 该文件夹下的面包含的照片。
     * 递归导出子文件夹的图片。
     */
    private void writePhotoIntoKMZ(ZipOutputStream zipOutputStream, String folderUUid) {
        // Collects the photos of the points, lines, and areas in one folder, then recurses into
        // each child folder by uuid. Lines are passed with store id 4, which reads from
        // LineDatabase.
        Folder dirFolder = FolderManager.getInstance().getFolderById(folderUUid);
        //获取该文件夹下的所有点
        List<Point> points = PointDatabase.getInstance(mContext).pointDao().selectByFolderUuid(folderUUid, 0);
        for (Point p : points) {
            writePhotoIntoKMZ(zipOutputStream, p);
        }
        //获取该文件夹下的所有线
        List<Line> allLines = LineDatabase.getInstance(mContext).lineDao().selectByFolderUuid(folderUUid, 0);
        for (Line l : allLines) {
            writePhotoIntoKMZ(zipOutputStream, l, 4);
        }
        //获取该文件夹下的所有面
        List<Area> allAreas = AreaDatabase.getInstance(mContext).areaDao().selectByFolderUuid(folderUUid, 0);

        for (Area a : allAreas) {
            writePhotoIntoKMZ(zipOutputStream, a);
        }

        //递归处理子文件夹中的图片。
        for (Folder folder : dirFolder.getChilds()) {
            writePhotoIntoKMZ(zipOutputStream, folder.getUuid());
        }


    }

    /**
     * Photo names are stripped of their folder part and looked up only under GPSToolBox/site.
     * Missing files are skipped, and any exception silently ends the point's remaining photos.
     */
    private void writePhotoIntoKMZ(ZipOutputStream zipOutputStream, Point point) {
        if (TextUtils.isEmpty(point.getImgs())) return;
        try {
            String delFolderImgs = FileUtils.deleteFolderPath(point.getImgs());
            String[] arr = delFolderImgs.split(";");
            Log.d("wgg", " writePhotoIntoKMZ  imgs== " + point.getImgs());
            for (String imgName : arr) {
                if (TextUtils.isEmpty(imgName)) continue;
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgName;
                File ented = new File(path);
                if (ented.exists()) {
                    // Zip entries sit at the archive root by base name. A name that was already
                    // added makes putNextEntry throw a ZipException, so writeZipEntry returns
                    // false and the export continues.
                    writeZipEntry(zipOutputStream, null, ented);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * @param zipOutputStream
     * @param dbLine
     * @param lineStoreId     写线的照片， 先查找 /GPSToolBox/trace/，再查找 /GPSToolBox/site/ <br>
     *                        5 team表，其余为 lines表。
     */
    private void writePhotoIntoKMZ(ZipOutputStream zipOutputStream, Line dbLine, int lineStoreId) {
        // Store id 5 reads the points from TeamDatabase. Any other id reads from LineDatabase.
        List<LinePoint> linePoints;
        if (5 == lineStoreId) {
            linePoints = TeamDatabase.getInstance(mContext).linePointDao().selectByLineId(dbLine.getId());
        } else {
            linePoints = LineDatabase.getInstance(mContext).linePointDao().selectByLineId(dbLine.getId());
        }

        //获取线段中的照片.
        // 解析line中的点，获取POI信息
        ArrayList<LinePoint> poiList = new ArrayList<>();
        // Only POI points (ptype "p") carry photos, so they are filtered out first.
        for (LinePoint p : linePoints) {
            if ("p".equals(p.getPtype())) {
                poiList.add(p);
            }
        }
        for (LinePoint linePoint : poiList) {
            if (TextUtils.isEmpty(linePoint.getImgs())) continue;
            try {
                final String imgs = linePoint.getImgs();
                final String arr[] = imgs.split(";");

                for (String it : arr) {
                    if (TextUtils.isEmpty(it)) continue;
                    String name = it;
                    // The folder part is removed by hand here, keeping the text after the last
                    // "/".
                    if (name.contains("/")) {
                        name = name.substring(name.lastIndexOf("/" ) +1 );
                    }
                    // Each photo is looked up under GPSToolBox/trace first and under
                    // GPSToolBox/site only when it is not found there. A file missing from both is
                    // skipped.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/trace/" + name;
                    File ented = new File(path);
                    if (ented.exists()) {
                        writeZipEntry(zipOutputStream, null, ented);
                    } else {
                        //有可能存储在site文件路径下。
                        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name;
                        ented = new File(path);
                        if (ented.exists()) {
                            writeZipEntry(zipOutputStream, null, ented);
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }


    private void writePhotoIntoKMZ(ZipOutputStream zipOutputStream,  Area dbLine) {
        // Works like the line overload, but the area's points come from AreaDatabase and names are
        // cut by deleteFolderPath instead of the manual substring.
        List<AreaPoint> linePoints = AreaDatabase.getInstance(mContext).areaPointDao().selectByAreaId(dbLine.getId());

        //获取面中的照片.
        // 解析area中的点，获取POI信息
        ArrayList<AreaPoint> poiList = new ArrayList<>();
        for (AreaPoint p : linePoints) {
            if ("p".equals(p.getPtype())) {
                poiList.add(p);
            }
        }
        for (AreaPoint linePoint : poiList) {
            if (TextUtils.isEmpty(linePoint.getImgs())) continue;
            try {
                final String imgs = FileUtils.deleteFolderPath(linePoint.getImgs());
                final String arr[] = imgs.split(";");

                Log.d("wgg", " writePhotoIntoKMZ  Area imgs== "   + linePoint.getImgs());
                for (String imgName : arr) {
                    if (TextUtils.isEmpty(imgName)) continue;
                    // The same lookup order applies: trace first, then site, and files found in
                    // neither are skipped.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/trace/" + imgName;
                    File ented = new File(path);
                    if (ented.exists()) {
                        writeZipEntry(zipOutputStream, null, ented);
                    } else {
                        //有可能存储在site文件路径下。
                        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgName;
                        ented = new File(path);
                        if (ented.exists()) {
                            writeZipEntry(zipOutputStream, null, ented);
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }


    /**
     * @param zos
     * @param folderName
     * @param file
     * @return 缓存方式复制文件到zip包。
     */
    private boolean writeZipEntry(ZipOutputStream zos, String folderName, File file) {
        try {
            final byte data[] = new byte[2 * 1024];
            int count;
            String itemName;
            if (TextUtils.isEmpty(folderName)) {
                itemName = file.getName();
            } else {
                itemName = String.format("%s/%s", folderName, file.getName());
            }
            ZipEntry entry = new ZipEntry(itemName);
            zos.putNextEntry(entry);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            while ((count = bis.read(data)) != -1) {
                zos.write(data, 0, count);
            }
            bis.close();
            // Closing the entry finalises its size and CRC before the next putNextEntry.
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
