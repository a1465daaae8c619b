/*
 * Imports routes from KML or KMZ files into the line database, and writes a stored route back out
 * as KML, KMZ or GPX. Import runs on the caller's thread: importKML unpacks a KMZ if needed,
 * creates a main record, walks the XML with a pull parser and hands each Placemark to
 * parseChannel, which gathers its fields into one item and saves it through parsePoints, setPoint
 * and saveImportItem. Progress and errors go to a main-looper handler that updates or dismisses
 * the progress dialog. The static exporters each start a worker thread and report to a handler the
 * caller supplies, using code 100 for progress, 0 for success and -1 for failure; exportKMZ reuses
 * exportKMLx and then zips its output folder.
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
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ZipHelper;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * KML或KMZ导入，以及KML、KMZ、GPX导出工具类。
 * 导入为阻塞式方法。
 */
public class KmlManagerHand {
	private static final String TAG = "KmlManager";
	/**
	 * Context used only to build the alert dialogs shown by mHandler.
	 */
	private Context ctx;
	/**
	 * Progress dialog updated by code 100 messages and dismissed on 0 or -1; it may be null, since
	 * every use checks for it.
	 */
	private ProgressDialog pd;
	/**
	 * Number of points saved by the current import; importKML resets it at the start of each file,
	 * and it is used to throttle progress messages.
	 */
	private int importCount = 0;
	/** xml文件所在目录 */
	private String xmlFilePath;

	public KmlManagerHand(Context c, ProgressDialog np){
		this.ctx = c;
		this.pd = np;
	}
	/**
	 * 开始导入KML文件
	 * @param path
	 * @return 是否导入成功
	 */
	public boolean importKML(String path){
		// The path must contain a dot, since the extension is cut from the last one; without a dot
		// substring receives -1 and throws before any work. Returns true only after the whole
		// document is parsed and the main record updated.
		String title = "";
		String fileExtName = path.substring(path.lastIndexOf("."));
		String uncompressPath = "";
		if(fileExtName.equalsIgnoreCase(".kmz")){
			Log.d(TAG, "file is kmz begin uncompress");
			mHandler.sendMessage(mHandler.obtainMessage(100, "正在解压KMZ文件...\n"));
			ZipHelper zh = new ZipHelper();
			boolean st = zh.uncompress(path, false);
			if(!st){//如果解压失败，则退出任务。
				Log.d(TAG, "kmz解压失败。");
				mHandler.sendMessage(mHandler.obtainMessage(-1, "导入失败，解压KMZ文件发生错误."));
				return false;
			}
			// The archive is expected to be unpacked into a folder named after the file minus its
			// extension, e.g. /sdcard/a/trip.kmz gives /sdcard/a/trip.
			uncompressPath = path.substring(0,path.lastIndexOf("."));
			Log.d(TAG, "uncompress path" + uncompressPath);
			File ufp = new File(uncompressPath);
			File kmlFile = new File(uncompressPath, "doc.kml");

			// doc.kml is preferred, matching what exportKMZ writes; otherwise the first entry
			// ending in .kml, in listing order, is used.
			if(!kmlFile.exists()){
				Log.d(TAG, "kmlFile is not exists. kmlFile=" + kmlFile.getPath());
				File[] fis = ufp.listFiles();
				for(File f : fis){
					String filename = f.getPath();
					if(filename.toLowerCase().endsWith(".kml")){
						kmlFile = f;
						break;
					}
				}
			}
			if(!kmlFile.exists()){
				Log.d(TAG, "没有找到kml文件.path=" + uncompressPath);
				mHandler.sendMessage(mHandler.obtainMessage(-1, "导入失败，没有找到kmz中的kml文件.\npath=" + uncompressPath));
				return false;
			}
			path = kmlFile.getPath();
		}
		mHandler.sendMessage(mHandler.obtainMessage(100, "正在分析KML文件...\n"));
		// Reset so the every-30-points progress count starts fresh for this file.
		importCount = 0;
		XmlPullParser xmlPullParser = Xml.newPullParser();
		try {
			File kmlf = new File(path);
			// Photo paths in the KML are relative, so the folder holding it is stored for
			// saveImportItem to resolve and confine them.
			xmlFilePath = kmlf.getParent();
			// KMZ names come from the unpacked folder, e.g. "trip"; a KML name is the lowercased
			// file name without ".kml", so "Trip.KML" becomes "trip". Because this title is
			// normally non-empty, a name tag in the document replaces it only when the file name
			// itself reduces to an empty string.
			if(fileExtName.equalsIgnoreCase(".kmz")){
				title = new File(xmlFilePath).getName();//退取kmz解压缩出来的目录文件夹名称作为线路名称。
			}else{
				title = kmlf.getName().toLowerCase().replace(".kml", "");//如果是kml就用文件名作为线路名，如果是kmz则用路径为线路名。
			}
			// The main record is inserted before parsing so its id can be attached to every point;
			// begin, end, length and memo are written after the walk.
			long mid = LineDatabase.getInstance(Utils.getContext()).insertMain(title, "", "", "0");
			FileInputStream fis = new FileInputStream(kmlf);
			xmlPullParser.setInput(fis, "UTF-8");
			int eventType = xmlPullParser.getEventType();
			String begin = "";
			String end = "";
			String length = "0";
			String memo = "";
			int color = 0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				try {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						String startTagName = xmlPullParser.getName();
						if (startTagName.equalsIgnoreCase("name")) {
							String name = xmlPullParser.nextText();
							if (TextUtils.isEmpty(title)) {
								title = name;
							}
						} else if (startTagName.equalsIgnoreCase("description")) {
							String des = xmlPullParser.nextText();
							try {
								// Expects the format written by exportKMLx: six comma-separated
								// parts, each label：value with a full-width colon, e.g.
								// "线路开始时间：8:00,结束时间：9:00,线路长度：12,备注1：-,备注2：-,颜色：-16776961". A
								// value containing a comma or a missing part throws, is logged,
								// and leaves the fields assigned so far in place with the rest at
								// their defaults.
								String[] value = des.split(",");//线路信息分隔符为逗号。
								begin = value[0].split("：")[1];
								end = value[1].split("：")[1];
								length = value[2].split("：")[1];
								memo = value[3].split("：")[1];
								String memo1 = value[4].split("：")[1];
								color = Integer.parseInt(value[5].split("：")[1]);
							} catch (Exception de) {
								Log.e(TAG, "解析线路信息错误，非工具箱导出kml.", de);
							}
						} else if (startTagName.equalsIgnoreCase("Placemark")) {//标记点
							// parseChannel consumes everything up to the Placemark's end tag, so
							// the next() below continues after it.
							parseChannel(xmlPullParser, mid);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					default: break;
					}
					eventType = xmlPullParser.next();
				} catch (Exception e) {
					Log.e(TAG, "importKML error.", e);
					return false;
				}
			}
			fis.close();
			Log.d(TAG, "解析kml结束.......................................color=" + color);
			// Only fields parsed from the document description are written back; without such a
			// description the record gets empty begin and end and length "0".
			LineDatabase.getInstance(Utils.getContext()).updateMain((int) mid, begin, end, null, length, 0, memo);
			if(fileExtName.equalsIgnoreCase(".kmz")){
				mHandler.sendMessage(mHandler.obtainMessage(100, "KMZ导入成功，正在清理临时文件...\n"));
				// The unpacked folder is deleted only on this success path.
				FileTools.deleteDir(new File(uncompressPath));
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "importKML error.", e);
		}
		return false;
	}

	/**
	 * Must be called with the parser on a Placemark start tag, else it throws. It reads child tags
	 * into one item until the matching Placemark end tag, then saves from each collected
	 * coordinates text and returns that end-tag event. Reaching the end of the document first
	 * returns without saving.
	 */
	private int parseChannel(XmlPullParser parser, long mid)
			throws XmlPullParserException, IOException {
		MyOverlayItem tpoint = new MyOverlayItem();//临时存储对象
		List<String> tmprtn = new ArrayList<>();
		int eventType = parser.getEventType();
		String startTagName = parser.getName();

		if (eventType != XmlPullParser.START_TAG || !startTagName.equalsIgnoreCase("Placemark")) {
			throw new RuntimeException("not start with 'start tag', is this a start of a channel?");
		}

		int next = parser.nextTag();
		while (next != XmlPullParser.END_DOCUMENT) {
			switch (next) {
			case XmlPullParser.START_TAG:
				startTagName = parser.getName();
				if (startTagName.equalsIgnoreCase("name")) {
					String content = parser.nextText();
					Log.d(TAG, startTagName + ": [" + content + "]");
					tpoint.content = content;
					// The two fixed names mark route endpoints; any other name makes an ordinary
					// point of type "p".
					switch(content){
					case "线路起点":
						tpoint.pType = "start";
						break;
					case "线路终点":
						tpoint.pType = "end";
						break;
					default:
						tpoint.pType = "p";
						break;
					}
				} else if (startTagName.equalsIgnoreCase("description")) {
					String content = parser.nextText();
					// Photo descriptions follow the export format image;;time;;desc, e.g. <img
					// src="a.jpg" width="250"/>;;T;;note gives photo path a.jpg, time T and desc
					// note. A shorter split throws after the earlier fields are set and is only
					// logged.
					if(content.contains("<img")){//先判断是否有照片。
						try{
							String[] cArray = content.split(";;");
							String phpath = cArray[0].replace("<img src=\"", "").replace("\" width=\"250\"/>", "");
							tpoint.photoPath = phpath;//设置照片地址
							tpoint.time = cArray[1];
							tpoint.desc = cArray[2];
						}catch(Exception e){
							Log.e(TAG, "", e);
						}
					}else if(StringTools.isDateStr("yyyy-MM-dd HH:mm:ss", content)){
						tpoint.time = content;//设置时间
					}
				} else if (startTagName.equalsIgnoreCase("coordinates")) {//这里就是得到的每个经纬度。
					// Coordinates are collected and parsed only at the end tag, so name,
					// description and markerStyle are already set whatever order the tags appear
					// in.
					tmprtn.add(parser.nextText());
				} else if (startTagName.equalsIgnoreCase("markerStyle")) {
					String content = parser.nextText();
					try{
						// Non-numeric styles fall back to 0.
						tpoint.markerStyle = Integer.parseInt(content);
					}catch(Exception e){
						tpoint.markerStyle = 0;
					}
				}
				break;
			case XmlPullParser.END_TAG:
				String endTagName = parser.getName();
				if(endTagName.equalsIgnoreCase("Placemark")){//标记点结束
					// Every coordinates block shares the same item, so each saved row carries the
					// same name, type, time and photo.
					for(String c : tmprtn) parsePoints(c, mid, tpoint);//解析对应坐标点。
					return parser.getEventType();
				}
				break;
			default: break;
			}
			next = parser.next();
		}

		return parser.getEventType();
	}
	/**
	 * 解析坐标文本，只有一个坐标点时保存到数据库。
	 * @param s
	 * @param mid
	 * @param tpoint
	 */
	private void parsePoints(String s, long mid, MyOverlayItem tpoint) {
		// Saves the item only when the text holds a single coordinate tuple. Line breaks become
		// spaces before splitting on spaces, so "113.1,22.5,0" saves one point, while a LineString
		// such as "113.1,22.5,0\n113.2,22.6,0" splits into two parts and saves nothing; null or
		// empty text returns at once.
		if(s == null || s.equals("")) return;
		s = s.trim();
		s = s.replace("\r\n", " ");
		s = s.replace("\n", " ");
		MyOverlayItem nextPoint = new MyOverlayItem();
		String[] lineArray = s.split(" ");
		if(lineArray.length == 1){
			tpoint = setPoint(tpoint, lineArray[0]);
			saveImportItem(tpoint, (int) mid);
		}
	}

	/**
	 * 解析"经度,纬度,高度"字符串并设置到点上。
	 * @param tpoint
	 * @param s
	 */
	private MyOverlayItem setPoint(MyOverlayItem tpoint, String s){
		// Fields are set in the order lon, lat, alt, and a failure stops there; e.g. "113.1,22.5"
		// sets lon and lat, then the missing altitude throws, is logged, and alt keeps its earlier
		// value. The same item is returned.
		String[] item = s.trim().split(",");
		try {
			String lon = item[0];
			String lat = item[1];
			tpoint.lon = Double.parseDouble(lon.trim());
			tpoint.lat = Double.parseDouble(lat.trim());
			String alt = item[2];
			tpoint.alt = Double.parseDouble(alt.trim());
		} catch (Exception e) {
			Log.w(TAG, "解析添加线路点错误。s=" + s, e);
		}
		return tpoint;
	}
	/**
	 * 保存导入的线路点信息。
	 * @param it
	 * @param mid
	 */
	private void saveImportItem(MyOverlayItem it, int mid){
		importCount ++;
		// A null time is stored as an empty string.
		if(it.time == null){
			it.time = "";
		}
		LineDatabase.getInstance(Utils.getContext()).insertPointNoId(mid, it);

		// Photo paths are resolved against the KML folder and copied under GPSToolBox/line. The
		// copy happens only when both resolved paths stay inside their base folders, the source
		// exists and the target does not, so an existing photo is never overwritten.
		if(it.photoPath != null && !it.photoPath.equals("")){
			String srcPath = xmlFilePath + "/" + it.photoPath;
			String targPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/line/" + it.photoPath;
			File srcFile = new File(srcPath);
			File targFile = new File(targPath);
			File srcBase = new File(xmlFilePath != null ? xmlFilePath : "");
			File targBase = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/line");
			if(isInsideDir(srcBase, srcFile) && isInsideDir(targBase, targFile)
					&& srcFile.exists() && !targFile.exists()){
				Log.d(TAG, "开始复制文件。src=" + srcPath + ", tar=" + targPath);
				StringTools.copy(srcPath, targPath);
			}
		}

		// Progress is posted on every 30th saved point, e.g. at 30, 60 and 90.
		if(importCount % 30 == 0){
			mHandler.sendMessage(mHandler.obtainMessage(100, "正在导入,请耐心等待...\n" + importCount));
		}
	}

	/**
	 * 判断文件是否位于指定目录之内。
	 * @param base
	 * @param f
	 */
	private static boolean isInsideDir(File base, File f){
		// Compares canonical paths, so ".." segments are resolved first. The base gets a trailing
		// separator so a sibling with a longer name does not match, e.g. base /x/line accepts
		// /x/line/a.jpg but not /x/line2/a.jpg; the base itself also fails. Any IOException counts
		// as outside.
		try {
			String b = base.getCanonicalPath();
			String p = f.getCanonicalPath();
			return p.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
		} catch (IOException e) {
			Log.w(TAG, "路径解析错误。", e);
			return false;
		}
	}

	/**
	 * Bound to the main looper so that import, called from any thread, can update the dialog and
	 * show alerts on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Code 0 shows the success dialog with the external storage root replaced by a
			// readable label; 100 only changes the progress text and leaves the dialog open.
			if (msg.what == 0) {
				if(pd != null){
					pd.dismiss();
				}
				String s = "";
				if(msg.obj!=null){
					s = msg.obj.toString();
				}
				s = s.replace(Environment.getExternalStorageDirectory().getPath(), StringUtils.getString(R.string.mobile_storage));
				String message = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), s);
				AlertDialog.Builder bv = new AlertDialog.Builder(ctx);
				bv.setMessage(message);
				bv.setTitle(StringUtils.getString(R.string.export_success));
				bv.setPositiveButton(StringUtils.getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				bv.create().show();
				return;
			} else if(msg.what == -1){//错误提示
				if(pd != null){
					pd.dismiss();
				}
				String message = "";
				if(msg.obj!=null){
					message = msg.obj.toString();
				}
				String s = message + "";
				AlertDialog.Builder bv = new AlertDialog.Builder(ctx);
				bv.setMessage(s);
				bv.setTitle(StringUtils.getString(R.string.hint_txt));
				bv.setPositiveButton(StringUtils.getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				bv.create().show();
				return;
			} else if(msg.what == 100){
				if(pd != null){
					pd.setMessage("" + msg.obj);
				}
			}
		}
	};
	/**
	 * 导出KML，照片复制到同一目录，不打包
	 * @param mid
	 * @param ctx
	 * @param h
	 * @return kml文件地址，失败时为null
	 */
	private static String exportKMLx(int mid, Context ctx, Handler h){
		// Builds export/<name>/<name>.kml under external storage, where name comes from the route
		// memo, and writes it in pieces: header and style, one Placemark per point, one LineString
		// of all points, then the closing tags. Returns the file path, or null after posting a -1
		// message when anything throws.
		String kmlPath = null;
		try{
			TraceMain tm = LineDatabase.getInstance(Utils.getContext()).getMainById(mid);
			String name = FileTools.transformName(tm.memo);
			String kmlFileName = name + ".kml";
			String fileRoot = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export/";
			String filePath = fileRoot + name;
			String lineFilePath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/line";
			File fp = new File(filePath);
			if(!fp.exists()){
				fp.mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(filePath + "/" + kmlFileName);
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
			xml += "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n";
			xml += "<Document>\r\n";
			xml += "<name>"+ tm.memo +"</name>\r\n";
			xml += "<open>1</open>\r\n";
			// This description is the format importKML splits on commas and full-width colons;
			// empty remarks are written as "-" so each part keeps a value.
			xml += "<description>线路开始时间："+ tm.beginTime +",结束时间："+ tm.endTime +",线路长度："+ tm.mi +",备注1：" + (tm.desc.equals("")? "-" : tm.desc) +",备注2：" + (tm.desc1.equals("")? "-" : tm.desc1) +",颜色："+ tm.color +"</description>\r\n";
			xml += "<Style id=\"yellowLineGreenPoly\" >\r\n";
	    	xml += "\t<LineStyle>\r\n";
	    	// toHexString on a negative int gives all eight hex digits, e.g. -16776961 becomes
	    	// "ff0000ff", which KML reads as aabbggrr.
	    	xml += "\t<color>"+ Integer.toHexString(tm.color) +"</color>\r\n";
	    	xml += "\t<width>4</width>\r\n";
	    	xml += "\t</LineStyle>\r\n";
	    	xml += "\t<PolyStyle>\r\n";
	    	xml += "\t<color>7f00ff00</color>\r\n";
	    	xml += "\t</PolyStyle>\r\n";
	    	xml += "\t</Style>\r\n";
	    	//标记点
	    	xml += "<Folder>\r\n";//目录开始
	    	xml += "<name>线路标记点</name>\r\n";
			fos.write(xml.getBytes());
			// Points are written in the order the DAO returns them, and that order also defines
			// the track.
			List<LinePoint> list = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(mid);
			String lineKml = "";
			int count = 0;
			for(LinePoint item: list) {
				count ++;
				MyOverlayItem acItem = new MyOverlayItem(new LatLng(item.getLat(), item.getLon()), "");
				acItem.id = (int) item.getId();
				acItem.mid = (int) item.getLineId();
				acItem.time = item.getTime();
				acItem.lat = item.getLat();
				acItem.lon = item.getLon();
				acItem.alt = item.getAlt();
				acItem.content = item.getName();
				acItem.pType = item.getPtype();
				acItem.photoPath = item.getImgs();
				acItem.markerStyle = item.getMarkerStyle();
				Log.d(TAG, acItem.alt + ",content=" + acItem.content + ",id=" + acItem.id + "," + acItem.lat + "," + acItem.lon + ",mid=" + acItem.mid + "," + acItem.photoPath + ",pType=" + acItem.pType + "," + acItem.time);
				// Each point is written both as its own Placemark and as a line of the track, so
				// every stored point, whatever its type, appears in the path.
				String gpstr = acItem.lon + "," + acItem.lat + "," + acItem.alt;
				lineKml +="\t\t" + gpstr + "\r\n";
				String description = acItem.time;
				// Only the file name is kept in the description, and the photo is copied next to
				// the KML so the relative src resolves inside the export folder or KMZ.
				if(acItem.photoPath != null && !acItem.photoPath.equals("")){
					String fn = acItem.photoPath.substring(acItem.photoPath.lastIndexOf("/") + 1);
					Log.d(TAG, "截取的文件名 fn=" + fn);
					String pic = "<img src=\"" + fn + "\" width=\"250\"/>";
					description = pic + ";;" + description;
					description += ";;" + acItem.desc;

					//复制照片文件
					File fimg = new File(lineFilePath, acItem.photoPath);
					// A photo path is first taken as relative to GPSToolBox/line; if no such file
					// exists it is used as given.
					if(!fimg.exists()){
						StringTools.copy(acItem.photoPath, filePath + "/" + fn);
					}else{
						StringTools.copy(fimg.getPath(), filePath + "/" + fn);
					}
				}
				xml = "\t<Placemark>\r\n";
				xml += "\t\t<name>" + acItem.content + "</name>\r\n";
				xml += "\t\t<description><![CDATA["+ description +"]]></description>\r\n";
				xml += "\t\t<Point>\r\n";
				xml += "\t\t<coordinates>" + gpstr + "</coordinates>\r\n";
				xml += "\t\t</Point>\r\n";
				xml += "\t\t<markerStyle>"+ acItem.markerStyle +"</markerStyle>\r\n";
				xml += "\t</Placemark>\r\n";
				fos.write(xml.getBytes());

				// Progress is posted on every 15th point.
				if(count % 15 == 0){
					h.sendMessage(h.obtainMessage(100, "正在导出线路KML,请稍候...\n" + count));
				}
			}
			// With no points the LineString is omitted, leaving only the header and closing tags.
			if(!lineKml.equals("")){
				wirteKmlLine(lineKml, fos);
			}
			xml = "";
			xml += "</Folder>\r\n";//目录结束
			xml += "</Document>\r\n";//文档结束
			xml += "</kml>";
			fos.write(xml.getBytes());
			fos.close();
			kmlPath = filePath + "/" + kmlFileName;
		}catch(Exception e){
			h.sendMessage(h.obtainMessage(-1, "导出线路kml错误。\n" + e.getMessage() + "\n" + e.toString()));
			Log.e(TAG, "导出kml异常.", e);
		}
		return kmlPath;
	}
	/**
	 * 写入kml线路轨迹信息到文件。
	 * @param line
	 * @param fos
	 * @throws Exception
	 */
	private static void wirteKmlLine(String line, FileOutputStream fos) throws Exception{
		// Writes the track as one Placemark whose LineString uses the style defined in the header;
		// line must already hold one tuple per text line.
		String kml;
		kml = "\t<Placemark>\r\n";
		kml += "\t\t<name>线路追踪路径</name>\r\n";
		kml += "\t\t<visibility>1</visibility>\r\n";
		kml += "\t\t<description>" + "GPS工具箱导出数据" + "</description>\r\n";
		kml += "\t\t<styleUrl>#yellowLineGreenPoly</styleUrl>\r\n";
		kml += "\t\t<LineString>\r\n";
		kml += "\t\t<tessellate>1</tessellate>\r\n";
		kml += "\t\t<coordinates>\r\n";
		kml += line;
		kml += "\t\t</coordinates>\r\n";
		kml += "\t\t</LineString>\r\n";
		kml += "\t</Placemark>\r\n";
		fos.write(kml.getBytes());
	}
	/**
	 * 导出KML，不打包照片
	 * @param mid
	 * @param ctx
	 * @param h
	 */
	public static void exportKML(final int mid, final Context ctx, final Handler h){
		// Returns at once; the result arrives on h as code 0 with a display text and a "path"
		// extra holding the folder of the shown path, or as -1 from exportKMLx. No code 0 message
		// is sent when export fails.
		new Thread() {
			@Override
			public void run() {
				String kmlPath = exportKMLx(mid, ctx, h);
				if(kmlPath != null){
					String showPath = kmlPath.replace(Environment.getExternalStorageDirectory().getPath(), StringUtils.getString(R.string.mobile_storage));
					String msg = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), showPath);
					Message m = h.obtainMessage(0, msg + "");
					m.getData().putString("path", new File(showPath).getParent());
					h.sendMessage(m);
				}
			}
		}.start();
	}

	/**
	 * 导出KMZ。
	 * @param mid
	 * @param ctx
	 * @param h
	 */
	public static void exportKMZ(final int mid, final Context ctx, final Handler h){
		// Exports the KML first, renames it to doc.kml so importKML finds it directly, then zips
		// the whole folder, copied photos included, into a sibling file, e.g. export/trip becomes
		// export/trip.kmz. The "path" extra carries that KMZ path.
		new Thread() {
			@Override
			public void run() {
				String kmlPath = exportKMLx(mid, ctx, h);
				if(kmlPath != null){
					h.sendMessage(h.obtainMessage(100, "正在压缩为KMZ,请稍候...\n"));
					File kml = new File(kmlPath);
					String basePath = kml.getParent();
					kml.renameTo(new File(basePath, "doc.kml"));
					ZipHelper zh = new ZipHelper();
					boolean st = zh.compress(basePath, ".kmz", false);
					if(st){
						String kmzPath = basePath + ".kmz";
						String showPath = basePath.replace(Environment.getExternalStorageDirectory().getPath(), "/SD卡");
						String msg = "保存路径:" + showPath + ".kmz。\nKML文件和相关照片都已包含在KMZ中。";
						Message m = h.obtainMessage(0, msg + "");
						m.getData().putString("path", kmzPath);
						h.sendMessage(m);
					}else{
						h.sendMessage(h.obtainMessage(-1, "抱歉，导出线路kmz失败。打包出错。"));
					}
				}
			}
		}.start();
	}
	/**
	 * 导出GPX
	 * @param mid
	 * @param ctx
	 * @param h
	 */
	public static void exportGPX(final int mid, final Context ctx, final Handler h){
		// Builds the whole document in memory and writes it once. Points of type "line" become
		// track points and all others become waypoints, with their photos copied beside the file.
		// Waypoints come before the track, as the GPX 1.1 schema orders them. Success sends code 0
		// with the raw file path; any exception sends -1 with the message and stack trace.
		new Thread() {
			@Override
			public void run() {
				try{
					TraceMain tm = LineDatabase.getInstance(Utils.getContext()).getMainById(mid);
					List<MyOverlayItem> l = LineDatabase.getInstance(Utils.getContext()).getPointByMainId(mid);
					Log.d(TAG, "tm.memo=" + tm.memo + ",tm.beginTime=" + tm.beginTime + ",tm.endTime=" + tm.endTime + ",tm.mi=" + tm.mi);
					ArrayList<MyOverlayItem> lineList = new ArrayList<MyOverlayItem>();
					String name = FileTools.transformName(tm.memo);
					String kmlFileName = name + ".gpx";
					String fileRoot = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export/";
					String filePath = fileRoot + name;
					File fp = new File(filePath);
					if(!fp.exists()){
						fp.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(filePath + "/" + kmlFileName);
					String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
					xml += "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xml=\"http://www.w3.org/XML/1998/namespace\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"GPS工具箱 - http://www.gpsapps.example\">\r\n";
					xml += "<metadata>\r\n";
					xml += "<name>"+ tm.memo +"</name>\r\n";
					xml += "<time>" + tm.beginTime + "</time>\r\n";//设置为开始时间
					xml += "<desc>线路开始时间："+ tm.beginTime +",结束时间："+ tm.endTime +",线路长度："+ tm.mi +"。由GPS工具箱导出。</desc>\r\n";
					xml += "</metadata>\r\n";
					for(MyOverlayItem item: l){
						Log.d(TAG, item.alt + ",content=" + item.content + ",id=" + item.id + "," + item.lat + "," + item.lon + ",mid=" + item.mid + "," + item.photoPath + ",pType=" + item.pType + "," + item.time);
						// pType must be non-null here, since equals is called on it.
						if(item.pType.equals("line")){//线路轨迹点
							lineList.add(item);
						}else{
							String description = "";
							String photolink = "";
							if(item.photoPath != null && !item.photoPath.equals("")){
								String fn = item.photoPath.substring(item.photoPath.lastIndexOf("/") + 1);
								Log.d(TAG, "截取的文件名 fn=" + fn);
								description = "<img src=\"" + fn + "\" width=\"250\"/>";
								photolink = "\t\t<link href=\"" + fn + "\"></link>\r\n";
								// The photo path is used as given here, without first trying
								// GPSToolBox/line as the KML export does.
								StringTools.copy(item.photoPath, filePath + "/" + fn);
							}
							xml += "\t<wpt lat=\""+ item.lat +"\" lon=\""+ item.lon +"\">\r\n";
							xml += "\t\t<ele>" + item.alt + "</ele>\r\n";
							xml += "\t\t<name>" + item.content + "</name>\r\n";
							xml += "\t\t<desc><![CDATA["+ description +"]]></desc>\r\n";
							xml += "\t\t<time>" + item.time + "</time>\r\n";
							xml += photolink;
							xml += "\t\t<sym>Crossing</sym>\r\n";
							xml += "\t\t<type><![CDATA[Crossing]]></type>\r\n";
							xml += "\t</wpt>\r\n";
							Log.d(TAG, "item.content=" + item.content);
						}
					}
					xml += "<trk>\r\n";
					xml += "\t<name>线路追踪路径</name>\r\n";
					xml += "\t<desc>GPS工具箱导出数据</desc>\r\n";
					xml += "\t<trkseg>\r\n";
					for(MyOverlayItem li: lineList){//循环线路点。
						xml +="\t\t<trkpt lat=\""+ li.lat +"\" lon=\""+ li.lon +"\">\r\n";
						xml += "\t\t<ele>"+ li.alt +"</ele>\r\n";
						xml += "\t\t<name></name>\r\n";
						xml += "\t\t<time>"+ li.time +"</time>\r\n";
						xml +="\t\t</trkpt>\r\n\r\n";
					}
					xml += "\t</trkseg>\r\n";
					xml += "</trk>\r\n";
					xml += "</gpx>";
					fos.write(xml.getBytes());
					fos.close();
					h.sendMessage(h.obtainMessage(0, filePath + "/" + kmlFileName));
				}catch(Exception e){
					h.sendMessage(h.obtainMessage(-1, "导出线路GPX错误。\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace())));
				}
			}
		}.start();

	}
}
