/*
 * Moves recorded traces between the app's trace databases and KML, KMZ and GPX files. importKML
 * unpacks a KMZ if needed and stream-parses the KML with an XmlPullParser, all inside one
 * TraceDBHelper transaction. In that transaction it creates a main record, then passes each
 * Placemark it meets through parseChannel, parsePoints, setPoint and saveImportItem, which store
 * the points and copy referenced photos into the trace folder. The export methods each start a
 * worker thread: exportKMLx writes KML text by hand, exportKMZ zips that output, and the GPX
 * exports fill a GPX bean through the fillGpx helpers and write it with GPXParser. Progress,
 * success and failure travel as Handler messages with what 100, 0 and -1: the instance's
 * main-thread mHandler serves imports, while exports report to the caller's Handler. The KML
 * export writes exactly the description and photo markup that the import parses back.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.LinePointDao;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.utils.EncodingDetect;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ZipHelper;
import com.lib.commui.nova.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.alternativevision.gpx.GPXParser;
import org.alternativevision.gpx.beans.GPX;
import org.alternativevision.gpx.beans.Track;
import org.alternativevision.gpx.beans.Waypoint;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances hold the Context and optional ProgressDialog used by importKML and its handler; the
 * export and fillGpx methods are static and need no instance.
 */
public class KmlManager {

    private static final String TAG = "KmlManager";

    /**
     * May be null; mHandler checks it before every dismiss or message update.
     */
    private ProgressDialog pd;

    public KmlManager(Context ctx, ProgressDialog pd) {
        this.ctx = ctx;
        this.pd = pd;
    }

    /**
     * Opens the TraceDBHelper for imports and owns the AlertDialogs that mHandler shows.
     */
    private Context ctx;
    /**
     * Points saved during the current import; reset before each parse and used to send progress on
     * every thirtieth point.
     */
    private int importCount = 0;

    /**
     * Returns true once the transaction is marked successful and false on every failure path. KMZ
     * unpacking failures are also sent to mHandler as what -1, while parse failures are only
     * logged. Progress goes out as what 100, so a caller can run this off the main thread while
     * the dialog still updates.
     */
    public boolean importKML(String fileName) {
        String htf = "";
        // The suffix keeps the dot, e.g. 'route.KMZ' gives '.KMZ'; it is compared
        // case-insensitively here and again after parsing to pick the naming and cleanup.
        String suffix = fileName.substring(fileName.lastIndexOf("."));

        if (suffix.equalsIgnoreCase(".kmz")) {
            Log.d(TAG, "file is kmz begin uncompress");
            mHandler.sendMessage(mHandler.obtainMessage(100, StringUtils.getString(R.string.unzip_kmz_ing)));
            ZipHelper zip = new ZipHelper();

            // The code below reads the contents from a folder beside the archive named after it
            // minus the extension, e.g. '/x/a.kmz' is read from '/x/a'.
            if (!zip.uncompress(fileName, false)) {
                Log.d(TAG, "kmz解压失败。");
                mHandler.sendMessage(mHandler.obtainMessage(-1, StringUtils.getString(R.string.unzip_kmz_err)));
                return false;
            }

            // 获取解压路径
            htf = fileName.substring(0, fileName.lastIndexOf("."));
            Log.d(TAG, "uncompress path" + htf);
            File f = new File(htf);
            // doc.kml is preferred; otherwise the first top-level entry ending in .kml, in
            // listFiles order, is taken.
            File k = new File(htf, "doc.kml");
            if (!k.exists()) {
                Log.d(TAG, "kmlFile is not exists. kmlFile=" + k.getPath());
                for (File f1 : f.listFiles()) {
                    String name = f1.getPath();
                    if (name.toLowerCase().endsWith(".kml")) {
                        k = f1;
                        break;
                    }
                }

            }
            if (!k.exists()) {
                Log.d(TAG, "没有找到kml文件.path=" + htf);
                mHandler.sendMessage(mHandler.obtainMessage(-1, StringUtils.getString(R.string.unzip_kmz_not)));
                return false;
            }
            // From here the extracted KML is parsed like a plain .kml, while suffix still records
            // that the source was a KMZ.
            fileName = k.getPath();
        }


        mHandler.sendMessage(mHandler.obtainMessage(100, StringUtils.getString(R.string.read_kml_ing)));

        // Reset so the every-30th-point progress count starts fresh for this file.
        importCount = 0;
        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        TraceDBHelper tdbh = new TraceDBHelper(ctx);
        // All inserts of this import share one transaction, marked successful only after the whole
        // document parses; after a failure the finally block ends it without that mark.
        tdbh.beginTransaction();
        try {
            File file = new File(fileName);
            // saveImportItem resolves photo paths from descriptions relative to this folder, so it
            // must be set before any Placemark is parsed.
            xmlFilePath = file.getParent();
            // The detected charset is handed to setInput below, so the parser decodes with it.
            String fileEncode = EncodingDetect.getJavaEncode(fileName);
            Log.d(TAG, "file=" + fileName + ", fileEncode=" + fileEncode);
            // 读取线路名称
            String channelName = "";
            if (suffix.equalsIgnoreCase(".kmz")) {
                // kmz使用解压目录名作为线路名称
                File f = new File(xmlFilePath);
                // For a KMZ the parent is the extraction folder, so '/x/route.kmz' yields 'route';
                // for a plain file 'Route.kml' yields 'route', because the name is lowercased
                // before '.kml' is removed.
                channelName = f.getName();
            } else {
                // 从外部导入的kml直接获取文件名作为线路名称
                channelName = file.getName().toLowerCase().replace(".kml", "");
            }
            // Created before parsing so every point can be inserted with this id; start, end and
            // distance are filled in by updateMain afterwards.
            int mid = tdbh.insertMain(channelName, "", "", "0");
            FileInputStream fis = new FileInputStream(file);
            parser.setInput(fis, fileEncode); //设置输入流， 并指明编码方式

            int eventType = parser.getEventType();
            String start = "";
            String end = "";
            String distance = "0";


            // Only events outside Placemarks reach this switch, because parseChannel consumes each
            // Placemark subtree, so names and descriptions inside Placemarks never hit the checks
            // below.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						// This only changes the local name when it is empty; the main record was
						// already inserted with the earlier value.
						if (name.equalsIgnoreCase("name")) {// 线路名称，文件名
							String n1 = parser.nextText();
                            // 如果首次不是空的就不获取导出文件名了
							if (TextUtils.isEmpty(channelName))
							channelName = n1;
						}
						if (name.equalsIgnoreCase("description")) {
							String channelDesc = parser.nextText();
							try {
                                // Parses the description exportKMLx writes, e.g.
                                // '线路开始时间：A,结束时间：B,线路长度：120。由GPS工具箱导出。' gives start A, end B and
                                // distance 120, splitting on ASCII commas and full-width colons.
                                // Any other shape throws and keeps the values assigned so far, so
                                // foreign KML still imports, with distance '0' by default.
                                String[] des1 = channelDesc.split(",");
                                start = des1[0].split("：")[1];
                                end = des1[1].split("：")[1];
                                distance = des1[2].split("。")[0].split("：")[1];
							} catch (Exception e) {
								// 可能是非工具箱导出的KML文件
                                Log.e(TAG, "解析线路信息错误，非工具箱导出kml.", e);
							}
						}
						{// 这可以保存单行的数据
							// parseChannel returns with the parser on the Placemark end tag, so
							// the next() below moves past it.
							if (name.equalsIgnoreCase("Placemark")) {
								parseChannel(parser, tdbh, mid);
							}
						}
						break;
					case XmlPullParser.END_TAG:

						break;
					default:
						break;
                }
                eventType = parser.next(); //继续下一节点
            }
            fis.close();

            Log.d(TAG, "解析kml结束.......................................");

            tdbh.updateMain(mid, start, end, null, distance, 0, "");

            tdbh.setTransactionSuccessful();
            // Only a KMZ import sends a success text and removes its extraction folder; for a
            // plain KML the return value is the only success signal.
            if (suffix.equalsIgnoreCase(".kmz")) {
                mHandler.sendMessage(mHandler.obtainMessage(100, StringUtils.getString(R.string.import_success)));
                File f = new File(htf);
                FileTools.deleteDir(f);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "importKML error.", e);
            return false;
        } finally{
            // Runs on every path, so the helper is closed after success and failure alike.
            tdbh.endTransaction();
            tdbh.close();
        }

    }

    /**
     * Folder of the KML being parsed; written by importKML and read by saveImportItem.
     */
    private String xmlFilePath;


    /*
     * 解析XML
     */

    private int parseChannel(XmlPullParser parser, TraceDBHelper tdbh, int mid) throws XmlPullParserException, IOException {
        // Collects the Placemark's name, description, photo and marker style; it is saved as the
        // point only for a single coordinate, while line points are built from a fresh item in
        // parsePoints.
        MyOverlayItem tpoint = new MyOverlayItem();
        // Several coordinates elements in one Placemark are each expanded separately at the end
        // tag.
        List<String> coordinates = new ArrayList<>();
        int eventType = parser.getEventType();
        String tagName = parser.getName();
        // 第一步：检查初始化条件，这是一个典型的xml解析
        // 对于解析一个Channel来讲，开始时的现场应该是在遇到一个"start tag "的地方
        if (eventType == XmlPullParser.START_TAG && tagName.equalsIgnoreCase("Placemark")) {
            // 现在，上场已经搭建好了，可以开始推动进程
            eventType = parser.nextTag();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if (tagName.equalsIgnoreCase("name")) {
                            String content = parser.nextText();
                            Log.d(TAG,tagName + ": [" + content + "]");
                            tpoint.content = content;
                            // Names are compared with the app's localized start and end labels, so
                            // only exact matches become 'start' or 'end'; every other name becomes
                            // a plain 'p' point.
                            if (StringUtils.getString(R.string.line_start_point).equals(content)) {
                                // 起始点
                                tpoint.pType = "start";
                            } else if (StringUtils.getString(R.string.line_end_point).equals(content)) {
                                // 终止点
                                tpoint.pType = "end";
                            } else {
                                // 中途点
                                tpoint.pType = "p";
                            }
                        }
                        if (tagName.equalsIgnoreCase("description")) {
                            // CDATA content arrives as plain text from nextText, so the exporter's
                            // img markup can be matched literally.
                            String content = parser.nextText();
                            // 导入的照片
                            if (content.contains("<img")) {
                                try {
                                    // Expects the exporter's form, e.g. '<img src="p1.jpg"
                                    // width="300"/>t1,note': splitting on '>' gives '<img
                                    // src="p1.jpg" width="300"/', stripped to 'p1.jpg', and the
                                    // remainder 't1,note' goes on below. When nothing follows the
                                    // tag, des1 has one element, the index throws, and the text is
                                    // cleared while photoPath stays set.
                                    String[] des1 = content.split(">");
                                    content = des1[0].replace("<img src=\"", "")
                                            .replace("\" width=\"250\"/", "")
                                            .replace("\" width=\"300\"/", "").trim();
                                    tpoint.photoPath = content;
                                    // 描述部分
                                    content = des1[1];
                                } catch (Exception e1) {
                                    Log.e(TAG, "", e1);
                                    content = "";
                                }
                            }
                            // 如果有描述字符串，设置，没有描述字符串就直接当做时间显示
                            if (content.contains(",")) {
                                // Only the first two parts are kept, e.g. 't1,note' gives time
                                // 't1' and desc 'note'; the exporter turns commas inside desc into
                                // full-width ones so this split stays at two parts.
                                String[] cs = content.split(",");
                                tpoint.time = cs[0];
                                tpoint.desc = cs[1];
                            } else {
                                tpoint.time = content;
                            }
                        }
                        // line 线路的属性
                        if (tagName.equalsIgnoreCase("coordinates")) {
                            // The point is saved at </Placemark>, so a markerStyle written after
                            // the coordinates (as the export does) is stored with it.
                            coordinates.add(parser.nextText());
                        }
                        if (tagName.equalsIgnoreCase("markerStyle")) {
                            String content = parser.nextText();
                            try {
                                // A value that does not parse as an int stores 0.
                                tpoint.markerStyle = Integer.parseInt(content);
                            } catch (Exception e) {
                                tpoint.markerStyle = 0;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // End tags of child elements pass through; only the Placemark end finishes
                        // the item.
                        String endName = parser.getName();
                        // 检查一下end tag和我们最开始遇到的那个tag是否是一样的
                        if (endName.equalsIgnoreCase("Placemark")) {
                            // Saving here, after every child has been read, lets the item carry
                            // all of the Placemark's fields; the returned event type is this
                            // END_TAG.
                            for (String c : coordinates) parsePoints(c, tdbh, mid, tpoint);
                            return parser.getEventType();
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } else {
            // 初始的现场没有搭建好，那么后面的工作就没发进行了
            throw new RuntimeException("not start with 'start tag', is this a start of a channel?");
        }
        // 如果无论如何都没有跳出去，那么就返回当最后一个的tag的type
        return parser.getEventType();
    }

    /*
     * 解析点
     */

    private void parsePoints(String points, TraceDBHelper tdbh, int mid, MyOverlayItem tpoint) {
        // Null or empty coordinate text saves nothing.
        if (points != null && !points.equals("")) {
            points = points.trim();
            // Newlines become spaces so a list written one tuple per line splits the same way as a
            // single-line list.
            points = points.replace("\r\n", " ").replace("\n", " ");
            // This one fresh item is updated and saved for each line point in turn, so line points
            // carry none of the Placemark's name, time or photo.
            MyOverlayItem item = new MyOverlayItem();
            // Example: '116.1,39.9,50 116.2,39.8,52 116.3,39.7,55' gives three tokens saved as
            // line_s, line and line_e; a single token is a marker point.
            String[] cs = points.split(" "); // 通过空格分割为多个点
            String s;
            int i = 0;
            if (cs.length > 1) {
                // 线路处理
                int endIndex = cs.length - 1;
                for (String s1 : cs) {
                    // Empty tokens from repeated spaces are skipped and do not advance i.
                    if (TextUtils.isEmpty(s1))
                        continue;
                    if (i == 0)
                        item.pType = "line_s";
                    else if (i == endIndex)
                        item.pType = "line_e";
                    else
                        item.pType = "line";
                    item.content = "line";
                    item = setPoint(item, s1);
                    saveImportItem(item, tdbh, mid);
                    i++;
                }
            } else if (cs.length == 1) {
                // 这是普通的标示点，每个点一个说明信息
                s = cs[0];
                // A single coordinate keeps the Placemark metadata gathered in tpoint.
                item = setPoint(tpoint, s);
                saveImportItem(item, tdbh, mid);
            }
        }
    }

    /**
     * Updates and returns the same item. Exported lists put tabs before each tuple, and the trim
     * here removes them, e.g. '\t\t116.1,39.9,50' gives lon 116.1, lat 39.9 and alt 50.
     */
    private MyOverlayItem setPoint(MyOverlayItem tpoint, String s) {
        // 经度纬度这些坐标
        String[] ls = s.trim().split(",");
        // Longitude and latitude are parsed first. Altitude is read only when a third part is
        // present.
        try {
            String lon = ls[0];
            String lat = ls[1];
            tpoint.lon = Double.parseDouble(lon.trim());
            tpoint.lat = Double.parseDouble(lat.trim());
            if (ls.length > 2) {
                String alt = ls[2];
                tpoint.alt = Double.parseDouble(alt.trim());
            }
        } catch (Exception e) {
            // A malformed tuple is only logged: fields parsed before the error take their new
            // values, the rest keep the item's previous ones, and the caller still saves the
            // point.
            Log.w(TAG, "解析添加线路点错误。s=" + s, e);
        }

        return tpoint;
    }

    /**
     * Called once per stored point, in document order.
     */
    private void saveImportItem(MyOverlayItem item, TraceDBHelper tdbh, int mid) {
        importCount++;

        if (item.time == null)
            item.time = "";
        tdbh.insertPointNoId(mid, item);

        // 导入照片
        if (item.photoPath != null && !item.photoPath.equals("")) {
            // 导入的照片文件路径
            String src = xmlFilePath + "/" + item.photoPath;
            // Trace中照片存储路径
            String traceDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/GPSToolBox/trace";
            // The photo's relative path from the description is looked up beside the KML and
            // copied to the same relative path under the trace folder.
            String des = traceDir + "/" + item.photoPath;
            // Copying happens only when both canonical paths stay inside their folders, so a path
            // like '../x.jpg' is refused, and an existing target is left as it is.
            if (isInsideDir(new File(String.valueOf(xmlFilePath)), new File(src))
                    && isInsideDir(new File(traceDir), new File(des))
                    && new File(src).exists() && !new File(des).exists()) {
                Log.d(TAG, "开始复制文件。src=" + src + ", tar=" + des);
                StringTools.copy(src, des);
            }

        }

        // Sends progress to the dialog on every 30th point, e.g. after points 30, 60 and 90.
        if (importCount % 30 == 0) {
            mHandler.sendMessage(mHandler.obtainMessage(100, StringUtils.getString(R.string.import_ing)
                    + "\n" + importCount));
        }

    }

    /**
     * Compares canonical paths, which resolve '..' and symlinks. The separator is appended before
     * the prefix test, so base '/a/trace' accepts '/a/trace/p.jpg' but not '/a/trace2/p.jpg', and
     * the base path itself does not count as inside. A resolution error counts as outside.
     */
    private static boolean isInsideDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator)
                    ? basePath : basePath + File.separator);
        } catch (IOException e) {
            Log.w(TAG, "路径解析错误。path=" + target.getPath(), e);
            return false;
        }
    }

    /**
     * Runs exportKMLx on a new thread and, when it returns a path, sends what 0 with a readable
     * hint as obj and the raw path under the 'path' key; failures were already sent by exportKMLx
     * as what -1.
     */
    public static void exportKML(final int id, final Context ctx,
                                 final Handler hr) {
        Thread t = new Thread() {
            @Override
            public void run() {
                String path = exportKMLx(id, ctx, hr);

                if (path != null) {
                    // The external storage prefix is swapped for a localized label only in the
                    // displayed text.
                    String fs = path.replace(Environment
                            .getExternalStorageDirectory().getPath(), StringUtils.getString(R.string.mobile_storage));

                    String p = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), fs);
                    Message msg = hr.obtainMessage(0, "" + p);
                    msg.getData().putString("path", path);
                    hr.sendMessage(msg);
                }

            }
        };
        t.start();
    }

    /**
     * Builds the KML first, renames it to doc.kml inside its export folder and zips that folder;
     * photos copied there by exportKMLx go into the archive beside the KML, where importKML looks
     * for them.
     */
    public static void exportKMZ(final int id, final Context ctx,
                                 final Handler hr) {
        Thread t = new Thread() {
            @Override
            public void run() {
                String path = exportKMLx(id, ctx, hr);
                if (path != null) {

                    hr.sendMessage(hr.obtainMessage(100, StringUtils.getString(R.string.zip_to_kmz)));
                    File f = new File(path);
                    String htf = f.getParent();
                    // doc.kml is the first name importKML checks when it unpacks a KMZ.
                    File fa = new File(htf, "doc.kml");
                    f.renameTo(fa);
                    ZipHelper zip = new ZipHelper();
                    boolean b = zip.compress(htf, ".kmz", false);
                    if (b) {
                        String fs = htf.replace(Environment
                                .getExternalStorageDirectory().getPath(), StringUtils.getString(R.string.mobile_storage));
                        String p = StringUtils.format(StringUtils.getString(R.string.save_path), fs);

                        Message msg = hr.obtainMessage(0, "" + p);
                        // The path reported is the folder path plus '.kmz'.
                        msg.getData().putString("path", htf + ".kmz");
                        hr.sendMessage(msg);
                    } else {
                        hr.sendMessage(hr.obtainMessage(-1, StringUtils.getString(R.string.export_fail)));
                    }

                }
            }
        };
        t.start();
    }

    /**
     * Reads the line and its points from TeamDatabase. Otherwise the same steps as exportGPX.
     */
    public static void exportTeamGPX(final int id, final Context ctx, final Handler hr) {
        // Same file layout and messages as exportGPX, reading from TeamDatabase instead; failures
        // send what -1 with the exception message appended.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                GPXParser p = new GPXParser();
                GPX g = new GPX();
                g.setVersion("1.0");
                g.setCreator("GPS工具箱");

                Line line = TeamDatabase.getInstance(ctx).lineDao().selectById(id);
                fillGpxLine(line,g,TeamDatabase.getInstance(ctx).linePointDao());

                String folderName = FileTools.transformName(line.getName());

                String gpxFileName = folderName+".gpx";
                String etPath = Environment.getExternalStorageDirectory().getPath()
                        + "/GPSToolBox/export/"+folderName;
                File dir = new File(etPath);
                dir.mkdirs();
                File f = new File(etPath, gpxFileName);
                if(f.exists()){
                    f.delete();
                }
                f.createNewFile();

                FileOutputStream fos = new FileOutputStream(f);
                p.writeGPX(g, fos);
                fos.close();
                String path = etPath + "/" + gpxFileName;
                Message message = hr.obtainMessage(0,
                        StringUtils.format(StringUtils.getString(R.string.export_success_save_path), path));
                message.getData().putString("path", path);
                hr.sendMessage(message);
                } catch (Exception e){
                    hr.sendMessage(hr.obtainMessage(-1, StringUtils.getString(R.string.export_fail)+"\n"+e.getMessage()+"\n"+e.getStackTrace()));
                }

            }
        };
        t.start();
    }

    /**
     * On a worker thread, writes the line to '<export>/<name>/<name>.gpx', with name from
     * FileTools.transformName on the line name, and sends what 0 with the path under 'path', or
     * what -1 on any failure.
     */
    public static void exportGPX(final int id, final Context ctx,
                                 final Handler hr) {
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                GPXParser p = new GPXParser();
                GPX g = new GPX();
                g.setVersion("1.0");
                g.setCreator(StringUtils.getString(R.string.app_name));

                // If selectById gives null, fillGpxLine returns without output and line.getName()
                // below throws into the catch.
                Line line = LineDatabase.getInstance(ctx).lineDao().selectById(id);
                fillGpxLine(line,g,ctx);

                String folderName = FileTools.transformName(line.getName());

                String gpxFileName = folderName+".gpx";
                String etPath = Environment.getExternalStorageDirectory().getPath()
                        + "/GPSToolBox/export/"+folderName;
                File dir = new File(etPath);
                dir.mkdirs();
                File f = new File(etPath, gpxFileName);
                // An existing file is deleted and recreated, so a repeated export replaces it.
                if(f.exists()){
                    f.delete();
                }
                f.createNewFile();

                FileOutputStream fos = new FileOutputStream(f);
                p.writeGPX(g, fos);
                fos.close();
                String path = etPath + "/" + gpxFileName;
                Message message = hr.obtainMessage(0,
                        StringUtils.format(StringUtils.getString(R.string.export_success_save_path), path));
                message.getData().putString("path", path);
                hr.sendMessage(message);
                } catch (Exception e){
                    Message message = hr.obtainMessage(
                            -1, StringUtils.format(StringUtils.getString(R.string.export_gpx_err), e.getMessage()));
                    hr.sendMessage(message);
                }

            }
        };
        t.start();

    }

    /**
     * Copies one stored point into a GPX waypoint; the marker style travels as the type string,
     * e.g. 3 becomes '3'.
     */
    public static void fillGpxPoint(Point p, GPX g) {
        if(p == null || g == null) return;
        Waypoint gpsPoint = new Waypoint();
        gpsPoint.setLatitude(p.getLat());
        gpsPoint.setLongitude(p.getLon());
        gpsPoint.setElevation(p.getAlt());
        try {
            // The all-zero timestamp marks a point without time and is left off; an unparsable
            // time is printed and the waypoint gets none.
            if (!"0000-00-00 00:00:00".equals(p.getTime())) gpsPoint.setTime(StringTools.sdf_full.parse(p.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        gpsPoint.setName(p.getName());
        gpsPoint.setDescription(p.getDesc());
        gpsPoint.setType(""+p.getMarkerStyle());
        g.addWaypoint(gpsPoint);
    }

    /**
     * Same mapping as fillGpxPoint, for LinePoint rows.
     */
    public static void fillGpxLinePoint(LinePoint p, GPX g) {
        if(p == null || g == null) return;
        Waypoint gpsPoint = new Waypoint();
        gpsPoint.setLatitude(p.getLat());
        gpsPoint.setLongitude(p.getLon());
        gpsPoint.setElevation(p.getAlt());
        try {
            if (!"0000-00-00 00:00:00".equals(p.getTime())) gpsPoint.setTime(StringTools.sdf_full.parse(p.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        gpsPoint.setName(p.getName());
        gpsPoint.setDescription(p.getDesc());
        gpsPoint.setType(""+p.getMarkerStyle());
        g.addWaypoint(gpsPoint);
    }

    /**
     * Reads the line's points from LineDatabase.
     */
    public static void fillGpxLine(Line l, GPX g, Context ctx) {
        fillGpxLine(l, g, LineDatabase.getInstance(ctx).linePointDao());
    }

    /**
     * One line can become several tracks, one per segment ended by "line_e" or "end". The points
     * come from pointDao, the database the line itself was read from.
     */
    public static void fillGpxLine(Line l, GPX g, LinePointDao pointDao) {
        if(l == null || g == null) return;
        try{
        // 一个线路可能由多段线段组成
        Track gpsTrack = new Track();
        // Only the first track gets the description, worded like the KML export's document
        // description.
        gpsTrack.setComment(l.getDesc());
        String trackDesc = "线路开始时间：" + l.getBeginTime()
                + ",结束时间：" + l.getEndTime() + ",长度："
                + l.getDistanceStr() + "m。由GPS工具箱导出。";
        gpsTrack.setDescription(trackDesc);
        gpsTrack.setNumber(0);
        gpsTrack.setName(l.getName());
        gpsTrack.setType("" + l.getLineType());
        List<Track> trackList = new ArrayList<>();

        List<LinePoint> list = pointDao.selectByLineId(l.getId());
        int ti = 0;
        ArrayList<Waypoint> trackPoints = new ArrayList<>();
        for (LinePoint p : list) {
            // Points typed 'p' become standalone waypoints and belong to no track.
            if (!TextUtils.isEmpty(p.getPtype()) && "p".equals(p.getPtype())) {
                fillGpxLinePoint(p, g);
            } else {
                // Track points copy position and time but not name, description or style.
                Waypoint tp = new Waypoint();
                tp.setLatitude(p.getLat());
                tp.setLongitude(p.getLon());
                tp.setElevation(p.getAlt());
                try {
                    if (!"0000-00-00 00:00:00".equals(p.getTime())) tp.setTime(StringTools.sdf_full.parse(p.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                trackPoints.add(tp);

                // Example: types line_s, line, line_e, p, line_s, line_e give two tracks of three
                // and two points plus one waypoint.
                if (!TextUtils.isEmpty(p.getPtype()) && ("line_e".equals(p.getPtype())
                        || "end".equals(p.getPtype()))) {
                    // 结束一段线段
                    gpsTrack.setTrackPoints(trackPoints);
                    trackList.add(gpsTrack);

                    // 开始下一段轨迹
                    gpsTrack = new Track();
                    gpsTrack.setComment(l.getDesc());
                    gpsTrack.setNumber(ti);
                    gpsTrack.setName(l.getName());
                    gpsTrack.setType("" + l.getLineType());
                    trackPoints = new ArrayList<>();
                }
            }
        }
        // The pending points become a track only when no segment was closed, so a line that never
        // reaches 'line_e' or 'end' still exports as one track.
        if (trackList.size() == 0) {
            gpsTrack.setTrackPoints(trackPoints);
            trackList.add(gpsTrack);
        }

        for (Track t : trackList) {
            g.addTrack(t);
        }
        }catch (Exception e){
            
        }
    }


    /**
     * Writes an area outline as one track numbered 1, with position only, from the points
     * selectByAreaId returns.
     */
    public static void fillGpxArea(Area a, GPX g, Context ctx) {
        if(a == null || g == null) return;
        Track gpsTrack = new Track();
        gpsTrack.setName(a.getName());
        gpsTrack.setComment(a.getDesc());


        // The last figure divides the stored area by 666.66666 and rounds to two decimals, e.g.
        // 2000 gives roughly 3.
        String trackDesc = "线路开始时间:" + a.getBeginTime()
                + ",结束时间：" + a.getEndTime() + ",线路长度："
                + a.getDistanceStr() + ",面积："
                + a.getArea() + ",面积(亩)："
                + StringTools.nround(a.getArea() / 666.66666,2);
        gpsTrack.setDescription(trackDesc);
        gpsTrack.setNumber(1);

        List<AreaPoint> list = AreaDatabase.getInstance(ctx).areaPointDao().selectByAreaId(a.getId());
        ArrayList<Waypoint> trackPoints = new ArrayList<>();
        for (AreaPoint p : list) {
            Waypoint tp = new Waypoint();
            tp.setLatitude(p.getLat());
            tp.setLongitude(p.getLon());
            tp.setElevation(p.getAlt());
            trackPoints.add(tp);
        }
        gpsTrack.setTrackPoints(trackPoints);
        g.addTrack(gpsTrack);
    }


    /**
     * Writes the trace as '<export>/<memo>/<memo>.kml' and returns that path, or null after
     * sending what -1 on any exception. Marker points become Point Placemarks, and each run of
     * line points becomes one LineString Placemark joined to the markers around it.
     */
    private static String exportKMLx(int id, Context ctx, Handler hr) {

        TraceDBHelper tdbh = null;
        try {
            tdbh = new TraceDBHelper(ctx);
            TraceMain trace = tdbh.getMainById(id);
            String fileName = trace.memo + ".kml";
            String path = Environment.getExternalStorageDirectory().getPath()
                    + "/GPSToolBox/export/"+trace.memo;
            String tracePath = Environment.getExternalStorageDirectory().getPath()
                    + "/GPSToolBox/trace";
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
            FileOutputStream s = new FileOutputStream(path + "/" + fileName);

            String result = "";
            result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
            String kmlns = "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n";
            result += kmlns;
            result += "<Document>\r\n";
            result += "<name>" + trace.memo + "</name>\r\n";
            result += "<open>1</open>\r\n";
            // importKML parses this text back into start, end and distance, so its separators
            // (ASCII commas, full-width colons and the full stop after the length) must stay as
            // they are.
            result += "<description>"+"线路开始时间："+trace.beginTime+",结束时间："+trace.endTime+",线路长度："+trace.mi+"。由GPS工具箱导出。"+"</description>\r\n";
            // wirteKmlLine refers to this style id through its styleUrl.
            String defStyle = "<Style id=\"yellowLineGreenPoly\" >\r\n" +
                    "\t<LineStyle>\r\n" +
                    "\t<color>7f00ffff</color>\r\n" +
                    "\t<width>4</width>\r\n" +
                    "\t</LineStyle>\r\n" +
                    "\t<PolyStyle>\r\n" +
                    "\t<color>7f00ff00</color>\r\n" +
                    "\t</PolyStyle>\r\n" +
                    "\t</Style>\r\n";
            result += defStyle;
            // 标记点写入
            result += "<Folder>\r\n";
            result += "<name>线路标记点</name>\r\n";
            s.write(result.getBytes());
            int i = 0;
            // Points are handled in the order getPointByMainId returns them; line points are
            // buffered in lineContent until a non-line point or the end of the list flushes them.
            List<MyOverlayItem> points = tdbh.getPointByMainId(id);
            // 暂存线路的变量
            String lineContent = "";
            String lastPoint = "";
            for (MyOverlayItem p : points) {
                i++;
                Log.d(TAG, ""+p.alt+",content="+p.content+",id="+p.id+","+p.lat
                        +","+p.lon+",mid="+p.mid+","+p.photoPath+",pType="+p.pType
                        +","+p.time);
                String fp = p.lon + "," + p.lat + "," + p.alt;
                if (p.pType.startsWith("line")) {
                    // 线路点暂存，新线段开始时先补上前一个点
                    if (!lastPoint.equals(fp) && lineContent.equals("")) {
                        // When a new run starts, the previous point, usually the marker before it,
                        // is put in front so the drawn line connects to it; it is left out if it
                        // equals this point.
                        lineContent = "\t\t" + lastPoint + "\r\n" + lineContent;
                    }
                    lineContent += "\t\t" + fp + "\r\n";
                } else {
                    // Example: marker A, line points L1 and L2, then marker B write a LineString
                    // A, L1, L2, B and then B's own Placemark; B is not appended if it repeats L2.
                    if (!TextUtils.isEmpty(lineContent)) {
                        // 记录了不是线路的点并且线路段有数据，说明要记录线路段了
                        if(!lastPoint.equals(fp)){
                            lineContent += "\t\t"+fp+"\r\n";
                        }
                        wirteKmlLine(lineContent, s);
                        lineContent = "";
                    }
                    String time = p.time;
                    if (p.photoPath != null) {
                        if (!p.photoPath.equals("")) {
                            // Only the name after the last '/' goes into the img tag, e.g.
                            // 'photos/p1.jpg' becomes 'p1.jpg', because the copy below puts the
                            // file directly beside the KML.
                            int ii = p.photoPath.lastIndexOf("/") + 1;
                            // 照片文件名
                            String fn = p.photoPath.substring(ii);
                            Log.d(TAG, "截取的文件名 fn=" + fn);
                            time = "<img src=\"" + fn + "\" width=\"300\"/>" + time;

                            // 复制文件
                            File src = new File(tracePath, p.photoPath);
                            // The path under the trace folder is used when that file exists;
                            // otherwise photoPath is copied as given.
                            String srcPath = null;
                            if (src.exists()) {
                                srcPath = src.getPath();
                            } else {
                                srcPath = p.photoPath;
                            }
                            String tar = path + "/" + fn;
                            StringTools.copy(srcPath, tar);
                        }
                    }
                    if (p.desc != null && !p.desc.equals("")) {
                        // Commas in desc become full-width commas so importKML's split on ','
                        // still yields exactly time and desc.
                        time += "," + p.desc.replace(",", "，");
                    }
                    result = "";
                    result += "\t<Placemark>\r\n";
                    result += "\t\t<name>" + p.content + "</name>\r\n";
                    // CDATA keeps the img markup literal in the file, and the importer's nextText
                    // returns it as plain text.
                    result += "\t\t<description><![CDATA[" + time
                            + "]]></description>\r\n";
                    result += "\t\t<Point>\r\n";
                    result += "\t\t<coordinates>" + fp + "</coordinates>\r\n";
                    result += "\t\t</Point>\r\n";
                    // markerStyle is not a standard KML element; parseChannel reads it back into
                    // the point's style.
                    result += "\t\t<markerStyle>" + p.markerStyle + "</markerStyle>\r\n";
                    result += "\t</Placemark>\r\n";
                    s.write(result.getBytes());
                }

                // Progress every 15 points, counting line and marker points alike.
                if (i%15 == 0)
                    hr.sendMessage(hr.obtainMessage(100,
                            StringUtils.getString(R.string.export_ing) + "\n" + i));
                // Set for every point, so it holds the previous coordinate whenever the next point
                // is handled.
                lastPoint = fp;
            }
            result = "";
            // 标记点存储完了，线路单独成行
            if(!TextUtils.isEmpty(lineContent)){
                // A trailing run with no marker after it is written as it is, with no closing
                // marker coordinate.
                wirteKmlLine(lineContent,s);
            }

            result += "</Folder>\r\n";
            // 标记点外的线路写完了

            result += "</Document>\r\n";

            result += "</kml>";

            s.write(result.getBytes());
            s.close();
            return path + "/" + fileName;
        } catch (Exception e) {
            hr.sendMessage(hr.obtainMessage(-1,
                    "导出线路kml错误。\n" + e.getMessage() + "\n" + e.toString()));
            Log.wtf(TAG, e);
        } finally {
            if (tdbh != null)
                tdbh.close();
        }
        return null;
    }

    /**
     * Expects coordinates already formatted as one tab-indented 'lon,lat,alt' line per point
     * ending in CRLF, as exportKMLx builds them; the Placemark draws with the yellowLineGreenPoly
     * style from the document header.
     */
    private static void wirteKmlLine(String coordinates, FileOutputStream s) throws Exception {
        String result = "\t<Placemark>\r\n";
        result += "\t\t<name>线路追踪路径</name>\r\n";
        result += "\t\t<visibility>1</visibility>\r\n";
        result += "\t\t<description>GPS工具箱导出数据</description>\r\n";
        result += "\t\t<styleUrl>#yellowLineGreenPoly</styleUrl>\r\n";
        result += "\t\t<LineString>\r\n";
        result += "\t\t<tessellate>1</tessellate>\r\n";
        result += "\t\t<coordinates>\r\n";
        result += coordinates;
        result += "\t\t</coordinates>\r\n";
        result += "\t\t</LineString>\r\n";
        result += "\t</Placemark>\r\n";
        s.write(result.getBytes());

    }

    /**
     * Bound to the main looper, so importKML can post from a worker thread while dialog work runs
     * on the UI thread. what 100 replaces the progress text, 0 dismisses the progress dialog and
     * shows a success box with the path, and -1 dismisses it and shows obj as a hint.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (pd != null) {
                    pd.dismiss();
                }
                String s = "";
                if (msg.obj != null) {
                    s += msg.obj.toString();
                }
                // Shows a localized label in place of the external storage prefix.
                s = s.replace(Environment.getExternalStorageDirectory().getPath(), StringUtils.getString(R.string.mobile_storage));
                String p = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), s);
                AlertDialog.Builder b = new AlertDialog.Builder(ctx);
                b.setMessage(p);
                b.setTitle(StringUtils.getString(R.string.export_success));
                // The confirm button only closes the box; its listener does nothing else.
                b.setPositiveButton(StringUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }

                });

                AlertDialog ad = b.create();
                ad.show();
            } else if (msg.what == -1) {// 回送异常
                if (pd != null) {
                    pd.dismiss();
                }
                String s = "";
                if (msg.obj != null) {
                    s += msg.obj.toString();
                }
                s += "";
                AlertDialog.Builder b = new AlertDialog.Builder(ctx);
                b.setMessage(s);
                b.setTitle(StringUtils.getString(R.string.hint_txt));
                b.setPositiveButton(StringUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }

                });

                AlertDialog ad = b.create();
                ad.show();
            } else if (msg.what == 100) {
                if (pd != null) {
                    pd.setMessage("" + msg.obj);
                }
            }

        }
    };
}
