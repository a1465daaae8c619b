/*
 * Exports stored points, lines and areas, and team members' tracks, to KML files on disk.
 * fillFolder walks a folder tree depth-first and calls fillMarker, fillLine or fillPolygon for
 * each item in it. Each of those builds a KmlDocument, picks a fresh directory under filePath
 * named after the item, optionally copies its images there, and writes a UTF-8 .kml file. init
 * must run before any export, because the database lookups use the context it stores.
 * fillMemberLocus either writes its own file the same way or appends a track to a document the
 * caller supplies.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.kml.ColorStyle;
import com.zaldalio.gpstoolbox.newest.kml.KmlDocument;
import com.zaldalio.gpstoolbox.newest.kml.KmlFolder;
import com.zaldalio.gpstoolbox.newest.kml.KmlLineString;
import com.zaldalio.gpstoolbox.newest.kml.KmlPlacemark;
import com.zaldalio.gpstoolbox.newest.kml.KmlPolygon;
import com.zaldalio.gpstoolbox.newest.kml.LineStyle;
import com.zaldalio.gpstoolbox.newest.kml.Style;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusInfoBody;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class ExprotKmlUtils {

    /**
     * Only init sets this. The default constructor leaves it null, and every database getInstance
     * call in the export methods uses it.
     */
    private Context mContext;
    /**
     * Root under which every export directory is created. init replaces this default, and the
     * singleton keeps the value for all later callers.
     */
    private String filePath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox";

    public ExprotKmlUtils() {

    }

    private static ExprotKmlUtils sInstance = null;

    /**
     * Creates the shared instance on first use. Because the method is synchronized, concurrent
     * first calls get the same object, so context and path are shared by all callers.
     */
    public synchronized static ExprotKmlUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ExprotKmlUtils();
        }
        return sInstance;
    }

    public void init(Context context, String filePath) {
        this.mContext = context;
        this.filePath = filePath;
    }

    /**
     * Handles the folder's own points, lines and areas first, then its children. Every item gets
     * its own directory directly under filePath, so the folder hierarchy is not reproduced on
     * disk.
     */
    public void fillFolder(String uuid, boolean containsImages) throws IOException {
        Folder folder = FolderManager.getInstance().getFolderById(uuid);
        List<Point> points = PointDatabase.getInstance(mContext).pointDao().selectByFolderUuid(uuid, 0);
        for (Point p: points) {
            fillMarker(p, containsImages);
        }

        List<Line> lines = LineDatabase.getInstance(mContext).lineDao().selectByFolderUuid(uuid, 0);
        for (Line l: lines) {
            fillLine(l, containsImages);
        }

        List<Area> areas = AreaDatabase.getInstance(mContext).areaDao().selectByFolderUuid(uuid, 0);
        for (Area a: areas) {
            fillPolygon(a);
        }

        // The recursion stops at folders with no children, so its depth equals the depth of the
        // folder tree.
        for(Folder folder1 : folder.getChilds()) {
            fillFolder(folder1.getUuid(), containsImages);
        }
    }

    /**
     * Writes a single point as a standalone KML document in its own new directory.
     */
    public void fillMarker(Point point, boolean containsImages) throws IOException {
        // The document keeps the readable name. The transformed name is used only for paths.
        String pointName = getNameStr(point.getName());

        KmlDocument kmlDocument = new KmlDocument();
        kmlDocument.mKmlRoot.mName = pointName;

        File file = null;

        try {
            // The directory name must be unused. If "Home" exists, "Home-1", "Home-2" and so on
            // are tried until one is free. Exceptions here are only printed.
            pointName = FileTools.transformName(pointName);
            file = new File(filePath + "/"+ pointName);
            if (!file.exists()) {
                file.mkdir();
            } else {
                int i = 1;
                while(file.exists()) {
                    file = new File(filePath + "/"+ pointName+ "-"+i);
                    i++;
                }
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon(), point.getAlt());
        KmlPlacemark placemark = new KmlPlacemark(geoPoint);

        placemark.mName = point.getName();
        placemark.mVisibility = point.isVisible();

        // Each link is prepended, so the images come out in reverse order. For example,
        // "a.jpg;b.jpg" gives b's link before a's.
        String htmlImgs = "";
        String images = point.getImgs();
        if (images != null && !images.equals("")) {
            String[] imgs = images.split(";");
            for (String img : imgs) {

                // With images included, a name that has no local path is skipped entirely: it is
                // neither copied nor linked. Without images, every name is linked and nothing is
                // copied.
                if (containsImages) {
                    String imgPath = FileTools.getSiteImgPath(img);
                    if (TextUtils.isEmpty(imgPath)) continue;
                    StringTools.copy(imgPath, file.getPath() + "/" + img);
                }

                htmlImgs = "<a href=\"" + img + "\" target=\"_balnk\"><img src=\"" + img + "\" width=\"300\"/></a>" + htmlImgs;
            }
        }

        // The JSON copy of the point's fields goes after the images in the description. If
        // building it fails, temp stays empty and only the image HTML remains.
        JSONObject jsonObject = null;
        String temp = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("名称" , point.getName());
            jsonObject.put("纬经度" , point.getLocationStr());
            jsonObject.put("照片" , point.getImgs());
            jsonObject.put("时间" , point.getTime());
            jsonObject.put("标记样式" , point.getMarkerStyle());
            jsonObject.put("分类" , point.getCategoryId());
            jsonObject.put("是否收藏" , point.isFavorite()?1:0);
            jsonObject.put("描述" , point.getDesc());
            jsonObject.put("描述2" , point.getDesc2());
            jsonObject.put("描述3" , point.getDesc3());
            jsonObject.put("自定义描述" , point.getCustomDesc());
            jsonObject.put("卫星数" , point.getSateliteCount());
            jsonObject.put("精度" , point.getAccuracy());

            temp = jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        placemark.mDescription = String.format("::%s <br/> %s", TextUtils.isEmpty(htmlImgs)?"":htmlImgs,
                !TextUtils.isEmpty(temp)?temp:"");
        // markerStyle, satelliteCount, accuracy and type are always written. The text fields are
        // written only when non-empty, and memo carries the raw image list.
        HashMap<String, String> extendedData = new HashMap<>();
        extendedData.put("markerStyle", String.valueOf(point.getMarkerStyle()));
        if (!TextUtils.isEmpty(point.getDesc())) extendedData.put("desc", point.getDesc());
        if (!TextUtils.isEmpty(point.getDesc2())) extendedData.put("desc2", point.getDesc2());
        if (!TextUtils.isEmpty(point.getDesc3())) extendedData.put("desc3", point.getDesc3());
        if (!TextUtils.isEmpty(point.getCustomDesc())) extendedData.put("custom_desc", point.getCustomDesc());

        extendedData.put("satelliteCount", String.valueOf(point.getSateliteCount()));
        extendedData.put("accuracy", String.valueOf(point.getAccuracy()));

        if (!TextUtils.isEmpty(point.getTime())) extendedData.put("saveTime", point.getTime());
        if (!TextUtils.isEmpty(point.getImgs())) extendedData.put("memo", point.getImgs());
        extendedData.put("type", String.valueOf(point.getType()));

        placemark.mExtendedData = extendedData;
        kmlDocument.mKmlRoot.add(placemark);

        // The file is named after the transformed name, not after the suffixed directory. For
        // example, directory "Home-1" holds "Home.kml".
        String fileName = String.format("%s%s", pointName, ".kml");
        File kmlFile = new File(file, fileName);

        // Deleting first and then creating guarantees an empty file. mkdirs recreates the parent
        // in case the earlier mkdir did not take effect.
        if (kmlFile.exists()) kmlFile.delete();
        if (!kmlFile.getParentFile().exists()) {
            kmlFile.getParentFile().mkdirs();
        }
        kmlFile.createNewFile();
        OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(kmlFile), StandardCharsets.UTF_8);
        BufferedWriter outs = new BufferedWriter(outStream, 8192);
        kmlDocument.saveAsKML(outs);
        outs.close();
    }

    /**
     * Builds a waypoint placemark inside a line export. It adds the placemark to the given folder
     * instead of writing a file, and copies images into the filePath parameter, which shadows the
     * field. Unlike the public overload, it omits the custom description and tags the placemark
     * with lineId.
     */
    private void fillMarker(KmlDocument kmlDocument, KmlFolder folder, Point point, boolean containImage, String filePath,
                            String lineId){
        GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon(), point.getAlt());
        KmlPlacemark placemark = new KmlPlacemark(geoPoint);

        placemark.mName = point.getName();
        placemark.mVisibility = point.isVisible();

        String htmlImgs = "";
        String images = point.getImgs();
        if (images != null && !images.equals("")) {
            String[] imgs = images.split(";");
            for (String img : imgs) {

                if (containImage) {
                    String imgPath = FileTools.getSiteImgPath(img);
                    if (TextUtils.isEmpty(imgPath)) continue;
                    StringTools.copy(imgPath, filePath + "/" + img);
                }

                htmlImgs = "<a href=\"" + img + "\" target=\"_balnk\"><img src=\"" + img + "\" width=\"300\"/></a>" + htmlImgs;
            }
        }

        JSONObject jsonObject = null;
        String temp = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("名称" , point.getName());
            jsonObject.put("纬经度" , point.getLocationStr());
            jsonObject.put("照片" , point.getImgs());
            jsonObject.put("时间" , point.getTime());
            jsonObject.put("标记样式" , point.getMarkerStyle());
            jsonObject.put("分类" , point.getCategoryId());
            jsonObject.put("是否收藏" , point.isFavorite()?1:0);
            jsonObject.put("描述" , point.getDesc());
            jsonObject.put("描述2" , point.getDesc2());
            jsonObject.put("描述3" , point.getDesc3());
            jsonObject.put("卫星数" , point.getSateliteCount());
            jsonObject.put("精度" , point.getAccuracy());

            temp = jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        placemark.mDescription = String.format("::%s <br/> %s", TextUtils.isEmpty(htmlImgs)?"":htmlImgs,
                !TextUtils.isEmpty(temp)?temp:"");
        HashMap<String, String> extendedData = new HashMap<>();
        extendedData.put("markerStyle", String.valueOf(point.getMarkerStyle()));
        if (!TextUtils.isEmpty(point.getDesc())) extendedData.put("desc", point.getDesc());
        if (!TextUtils.isEmpty(point.getDesc2())) extendedData.put("desc2", point.getDesc2());
        if (!TextUtils.isEmpty(point.getDesc3())) extendedData.put("desc3", point.getDesc3());

        extendedData.put("satelliteCount", String.valueOf(point.getSateliteCount()));
        extendedData.put("accuracy", String.valueOf(point.getAccuracy()));

        if (!TextUtils.isEmpty(point.getTime())) extendedData.put("saveTime", point.getTime());
        if (!TextUtils.isEmpty(point.getImgs())) extendedData.put("memo", point.getImgs());

        extendedData.put("type", String.valueOf(point.getType()));

        if (!TextUtils.isEmpty(lineId)) extendedData.put("lineId", lineId);

        placemark.mExtendedData = extendedData;
        folder.add(placemark);
    }

    /**
     * Writes one line as KML: its waypoints become point placemarks, and its track points are
     * split into segments, each becoming a line placemark.
     */
    public void fillLine(Line line, boolean containsImages) throws IOException {
        String lineName = getNameStr(line.getName());

        KmlDocument kmlDocument = new KmlDocument();
        kmlDocument.mKmlRoot.mName = lineName;
        File file = null;

        try {
            lineName = FileTools.transformName(lineName);
            file = new File(filePath + "/"+ lineName);
            if (!file.exists()) {
                file.mkdir();
            } else {
                int i = 1;
                while(file.exists()) {
                    file = new File(filePath + "/"+ lineName+ "-"+i);
                    i++;
                }
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<LinePoint> linePoints = LineDatabase.getInstance(mContext).linePointDao().selectByLineId(line.getId());
        ArrayList<GeoPoint> coords = new ArrayList<>();
        Random random = new Random();
        // Millis concatenated with a random number from 0 to 99; for example, millis 1000 and 7
        // give "10007". The waypoints and every segment of this line share this id.
        String lineId = ""+ System.currentTimeMillis() + random.nextInt(100);
        List<KmlLineString> kmlLineStringList = new ArrayList<>();
        // Type "p" marks a waypoint, which stays out of the geometry. Any other point joins the
        // current segment, and "line_e" or "end" closes it. For example, A, B(line_e), C, D(end)
        // gives the segments [A,B] and [C,D].
        for (LinePoint d: linePoints) {
            if (!TextUtils.isEmpty(d.getPtype()) && d.getPtype().equals("p")) {
                Point point = linePointToPoint(d);
                fillMarker(kmlDocument, kmlDocument.mKmlRoot, point, containsImages, file.getPath(), lineId);
            } else {
                coords.add(new GeoPoint(d.getLat(), d.getLon(), d.getAlt()));
                if (!TextUtils.isEmpty(d.getPtype()) && ("line_e".equals(d.getPtype()) || "end".equals(d.getPtype()))) {
                    KmlLineString kmlLineString = new KmlLineString();
                    kmlLineString.mCoordinates = coords;
                    kmlLineStringList.add(kmlLineString);
                    coords = new ArrayList<>();
                }
            }
        }

        // If no terminator was seen, all non-waypoint points form one segment, which may be empty.
        // Once at least one segment exists, points after the last terminator are dropped.
        if (kmlLineStringList.size() == 0) {
            KmlLineString kmlLineString = new KmlLineString();
            kmlLineString.mCoordinates = coords;
            kmlLineStringList.add(kmlLineString);
        }

        // Every segment becomes its own placemark with the same name, style, id and extended data.
        for (KmlLineString kmlLineString:kmlLineStringList) {
            KmlPlacemark placemark = fillPlacemark(kmlDocument, kmlLineString, line, lineId);
            kmlDocument.mKmlRoot.add(placemark);
        }

        String fileName = String.format("%s%s", lineName, ".kml");
        File kmlFile = new File(file, fileName);
        if (kmlFile.exists()) kmlFile.delete();
        if (!kmlFile.getParentFile().exists()) {
            kmlFile.getParentFile().mkdirs();
        }
        kmlFile.createNewFile();
        OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(kmlFile), StandardCharsets.UTF_8);
        BufferedWriter outs = new BufferedWriter(outStream, 8192);
        kmlDocument.saveAsKML(outs);
        outs.close();

    }

    /**
     * Builds the placemark for one segment of a line, styled from the line's colour and width.
     */
    private KmlPlacemark fillPlacemark(KmlDocument kmlDocument, KmlLineString kmlLineString, Line line, String lineId) {
        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mName = line.getName();
        placemark.mVisibility = line.isVisible();
        placemark.mGeometry = kmlLineString;
        placemark.mDescription = line.getDesc();
        placemark.mId = lineId;
        Style style = new Style();
        // Kept when parsing fails, for example when the colour is null or malformed.
        int color = 0xEE3E84F7;
        try {
            color = Color.parseColor(line.getLineColor());
        } catch (Exception e) {

        }

        // The width is raised to at least 1. addStyle returns the identifier that the placemark
        // references.
        style.mLineStyle = new LineStyle(color, Math.max(1, line.getLineWidth()));
        placemark.mStyle = kmlDocument.addStyle(style);

        HashMap<String, String> extendedData = new HashMap<>();

        if (!TextUtils.isEmpty(line.getBeginTime())) extendedData.put("begin_time", line.getBeginTime());
        if (!TextUtils.isEmpty(line.getEndTime())) extendedData.put("end_time" , line.getEndTime());

        // desc and mi are written even when empty, unlike the begin and end times.
        extendedData.put("desc" ,line.getDesc());
        extendedData.put("mi" ,String.valueOf(line.getDistance()));
        extendedData.put("lineType" ,String.valueOf(line.getLineType()));

        placemark.mExtendedData = extendedData;

        return placemark;
    }

    /**
     * Writes one area as a polygon placemark. Points of type "p" are skipped, and the remaining
     * points, in stored order, form the single ring.
     */
    public void fillPolygon(Area area) throws IOException {

        String areaName = getNameStr(area.getName());

        KmlDocument kmlDocument = new KmlDocument();
        kmlDocument.mKmlRoot.mName = areaName;
        File file = null;

        try {
            areaName = FileTools.transformName(areaName);
            file = new File(filePath + "/"+ areaName);
            if (!file.exists()) {
                file.mkdir();
            } else {
                int i = 1;
                while(file.exists()) {
                    file = new File(filePath + "/"+ areaName+ "-"+i);
                    i++;
                }
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<AreaPoint> linePoints = AreaDatabase.getInstance(mContext).areaPointDao().selectByAreaId(area.getId());
        ArrayList<GeoPoint> coords = new ArrayList<>();
        for (AreaPoint d: linePoints) {
            if (!TextUtils.isEmpty(d.getPtype()) && d.getPtype().equals("p")) {
                continue;
            }
            coords.add(new GeoPoint(d.getLat(), d.getLon(), d.getAlt()));
        }

        KmlPolygon kmlPolygon = new KmlPolygon();
        kmlPolygon.mCoordinates = coords;

        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mName = area.getName();
        placemark.mVisibility = area.isVisible();
        placemark.mGeometry = kmlPolygon;

        Style style = new Style();


        // Default fill colour, kept if the area's fill colour cannot be parsed. The stroke colour
        // below follows the same pattern.
        int color = Color.parseColor("#993E84F7");
        try {
            color = Color.parseColor(area.getFillColor());
        } catch (Exception e){

        }

        style.mPolyStyle = new ColorStyle(color);

        color = Color.parseColor("#CCFF0000");
        try {
            color = Color.parseColor(area.getStrokeColor());
        } catch (Exception e) {

        }

        // The stroke width has a floor of 1, the same as for lines.
        style.mLineStyle = new LineStyle(color, Math.max(1, area.getStrokeWidth()));
        placemark.mStyle = kmlDocument.addStyle(style);

        HashMap<String, String> extendedData = new HashMap<>();

        if (!TextUtils.isEmpty(area.getBeginTime())) extendedData.put("begin_time", area.getBeginTime());
        if (!TextUtils.isEmpty(area.getEndTime())) extendedData.put("end_time" , area.getEndTime());

        extendedData.put("mi",String.valueOf(area.getDistance()));
        extendedData.put("area",String.valueOf(area.getArea()));

        double mu = 0;
        try {
            // Converts to 亩 by dividing by 666.66666. For example, an area of 2000 gives 3.000 亩.
            mu = area.getArea() / 666.66666;
        } catch (Exception e) {

        }
        // The entry is omitted for a zero area.
        if (mu != 0) {
            extendedData.put("面积(亩)",String.format("%.3f 亩", mu));
        }

        placemark.mExtendedData = extendedData;
        kmlDocument.mKmlRoot.add(placemark);

        String fileName = String.format("%s%s", areaName, ".kml");
        File kmlFile = new File(file, fileName);

        if (kmlFile.exists()) kmlFile.delete();
        if (!kmlFile.getParentFile().exists()) {
            kmlFile.getParentFile().mkdirs();
        }
        kmlFile.createNewFile();
        OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(kmlFile), StandardCharsets.UTF_8);
        BufferedWriter outs = new BufferedWriter(outStream, 8192);
        kmlDocument.saveAsKML(outs);
        outs.close();

    }

    /**
     * When doc is null, a new document is created and written to its own directory. Otherwise the
     * track is appended to doc and nothing is written, so the caller saves the document. In that
     * case the name is not transformed.
     */
    public void fillMemberLocus(KmlDocument doc, TeamLocusInfoBody teamLocusInfoBody) throws IOException {
        String name = getNameStr(teamLocusInfoBody.getName());

        File file = null;
        KmlDocument kmlDocument;
        if (doc == null) {
            kmlDocument = new KmlDocument();
            kmlDocument.mKmlRoot.mName = name;
            try {
                name = FileTools.transformName(name);
                file = new File(filePath + "/"+ name);
                if (!file.exists()) {
                    file.mkdir();
                } else {
                    int i = 1;
                    while(file.exists()) {
                        file = new File(filePath + "/"+ name+ "-"+i);
                        i++;
                    }
                    file.mkdir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            kmlDocument = doc;
        }


        List<MemberLocusBody> memberLocusBodyList = teamLocusInfoBody.getLocus();
        ArrayList<GeoPoint> coords = new ArrayList<>();
        long start = 0;
        long end = 0;
        // A record whose longitude, latitude or altitude fails to parse is skipped entirely,
        // including its timestamp. start takes the first nonzero parsed timestamp, and end takes
        // the last one.
        for (MemberLocusBody d: memberLocusBodyList) {
            double lon = 0, lat = 0, alt = 0;
            try {
                lon = Double.parseDouble(d.getLon());
                lat = Double.parseDouble(d.getLat());
                alt = Double.parseDouble(d.getAlt());
                if (0 == start) start = d.getTimestamp();

                end = d.getTimestamp();
                coords.add(new GeoPoint(lat, lon, alt));
            } catch (Exception e) {
            }
        }

        KmlLineString kmlLineString = new KmlLineString();
        kmlLineString.mCoordinates = coords;

        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mName = name;
        placemark.mGeometry = kmlLineString;

        Style style = new Style();

        // A random colour per member keeps tracks in a shared document apart. The fixed colour is
        // used only if generating one throws.
        int color = 0xEE3E84F7;
        try {
            color = UIUtils.getRandomColor();
        } catch (Exception e) {

        }

        style.mLineStyle = new LineStyle(color, 1f);
        placemark.mStyle = kmlDocument.addStyle(style);

        // Orders the range when timestamps arrive descending. For example, start 500 and end 100
        // become begin 100 and end 500. With no valid records both stay 0 and are still written.
        if (start > end) {
            long temp = start;
            start = end;
            end = temp;
        }

        HashMap<String, String> extendedData = new HashMap<>();
        String beginTime = StringTools.sdf_full.format(start), endTime = StringTools.sdf_full.format(end);
        extendedData.put("begin_time", beginTime);
        extendedData.put("end_time" , endTime);
        placemark.mExtendedData = extendedData;
        kmlDocument.mKmlRoot.add(placemark);

        if (doc == null) {
            String fileName = String.format("%s%s", name, ".kml");
            File kmlFile = new File(file, fileName);

            if (kmlFile.exists()) kmlFile.delete();
            if (!kmlFile.getParentFile().exists()) {
                kmlFile.getParentFile().mkdirs();
            }
            kmlFile.createNewFile();
            OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(kmlFile), StandardCharsets.UTF_8);
            BufferedWriter outs = new BufferedWriter(outStream, 8192);
            kmlDocument.saveAsKML(outs);
            outs.close();
        }
    }


    /**
     * Copies only the listed fields. Everything else, such as desc2, satellite count and accuracy,
     * keeps the Point defaults, which then appear in the waypoint's exported data.
     */
    private Point linePointToPoint(LinePoint d) {
        Point point = new Point();
        point.setId(d.getId());
        point.setName(d.getName());
        point.setLat(d.getLat());
        point.setLon(d.getLon());
        point.setAlt(d.getAlt());
        point.setDesc(d.getDesc());
        point.setMarkerStyle(d.getMarkerStyle());
        point.setTime(d.getTime());
        point.setImgs(d.getImgs());

        return point;
    }

    /**
     * Returns the current millis as a string for an empty name. Otherwise it returns the name
     * unchanged unless its weighted length is 255 or more, in which case it returns the first 30
     * characters.
     */
    private String getNameStr(String name) {
        if (TextUtils.isEmpty(name)) return String.valueOf(System.currentTimeMillis());
        char[] chars = name.toCharArray();
        int string_temp, length = 0;

        // Characters wider than 8 bits count as two bytes
        for (string_temp = 0; string_temp < chars.length; string_temp++) {
            // A binary form longer than 8 digits means a value of 256 or more. For example, 130
            // such characters weigh 260 and are cut to 30, while 200 ASCII characters weigh 200
            // and are kept.
            if (Integer.toBinaryString(chars[string_temp]).length() > 8) {
                length += 2;
            } else
                length += 1;
        }

        return length >= 255?name.substring(0, 30):name;
    }
}
