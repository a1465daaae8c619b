/*
 * Shows an import-options dialog, then loads site records into the database from a comma-separated
 * list of files, each read either as plain comma-separated text lines or as KML/KMZ placemarks.
 * importDialog reads the categories, may clear existing rows, picks a category id (-1 means take
 * each record's category from the file) and starts ImportDataTask on the thread pool. The task
 * imports each file in its own database transaction and updates a progress dialog. It sends a text
 * result per file to the handler as message 51 and an empty message 52 once all files are done.
 * For KML, photo files named in a site's memo are copied into the app's site folder on external
 * storage.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.view.CustomDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ImportSiteHelper {

	protected static final String TAG = "ImportSiteHelper";
	/**
	 * Caller-supplied handler; it receives what=51 with a String obj per file, and an empty
	 * what=52 when the task finishes.
	 */
	private Handler mHandler;
	private Activity activity;
	/**
	 * Same value as the empty message sent from onPostExecute, which uses the literal 52.
	 */
	public static int refreshWhat = 52;

	public ImportSiteHelper(Activity activity, Handler handler) {
		this.activity = activity;
		this.mHandler = handler;
	}

	/**
	 * files is passed unchanged to the task, which splits it on commas and ignores empty entries.
	 */
	public void importDialog(final String files) {
		View importView = activity.getLayoutInflater().inflate(R.layout.site_list_import_dialog, null);

		final CheckBox chkOrigin = (CheckBox) importView.findViewById(R.id.chkOrigin);
		final CheckBox chkEmpty = (CheckBox) importView.findViewById(R.id.chkEmpty);
		final CheckBox chkCharset = (CheckBox) importView.findViewById(R.id.chkCharset);
		final Spinner spinner1 = (Spinner) importView.findViewById(R.id.spinner1);
		final TextView txtEmptyTips = (TextView) importView.findViewById(R.id.txtEmptyTips);

		// Checking the origin box disables the spinner because the confirm handler replaces the
		// chosen category with -1 in that case.
		chkOrigin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				spinner1.setEnabled(!isChecked);
			}
		});
		// The warning text is recomputed only when this box changes, reading the origin box's
		// state at that moment.
		chkEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (chkOrigin.isChecked() && isChecked) {
					txtEmptyTips.setText("请注意，数据将被全部清空！");
					txtEmptyTips.setTextColor(Color.RED);
				} else {
					txtEmptyTips.setText("如果指定导入分类，则仅清空对应分类的数据");
					txtEmptyTips.setTextColor(Color.BLACK);
				}
			}
		});
		// Position 0 is the default category, so spinner position p maps to listCategory index
		// p-1.
		List<String> categoryList = new ArrayList<String>();
		categoryList.add("默认分类");
		DBHelper db = new DBHelper(activity);
		// The list is kept final so the confirm handler can look up the selected category's id;
		// the helper is closed right after the query.
		final List<Map<String, Object>> listCategory = db.queryCategoryAll();
		db.close();
		for (Map<String, Object> map : listCategory) {
			categoryList.add(map.get("name").toString());
		}
		ArrayAdapter adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categoryList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter);
		
		final CustomDialog dlg = new CustomDialog(activity);
		dlg.setTitleText("确定导入选项").setMessageView(importView).setOnYesListener("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 0 is the default category; for example spinner position 3 reads
				// listCategory.get(2) and takes its "id" value.
				int cid = 0;
				if (spinner1.getSelectedItemPosition() > 0) {
					int selectedIndex = spinner1.getSelectedItemPosition() - 1;
					Map<String, Object> selectedItem = listCategory.get(selectedIndex);

					if (selectedItem != null)
						cid = (Integer) selectedItem.get("id");
				}
				// 选择覆盖
				if (chkEmpty.isChecked()) {
					// With origin checked every row is deleted; otherwise only rows of cid, which
					// is 0 when the default category is selected.
					if (chkOrigin.isChecked()) {
						// 全部覆盖
						DBHelper db = new DBHelper(activity);
						db.deleteAll();
						db.close();
					} else {
						// 指定分类覆盖
						DBHelper db = new DBHelper(activity);
						db.deleteByCategoryId(cid);
						db.close();
					}
				}
				// -1 is set only after the deletion above, so deletion still uses the real
				// selection; the parsers treat -1 as "keep the file's own category".
				if (chkOrigin.isChecked()) {
					cid = -1;
				}

				// The thread-pool executor lets this task run alongside other AsyncTasks instead
				// of queuing on the serial default executor.
				new ImportDataTask(cid, chkCharset.isChecked()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, files);

				dlg.dismiss();
			}
		}).setOnNoListener("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		}).show();
	}

	/**
	 * Input is the comma-joined path list, progress values are counts, and the Boolean result is
	 * always true.
	 */
	private class ImportDataTask extends AsyncTask<String, Integer, Boolean> {

		private int categoryId;
		private boolean isUTF8;
		private ProgressDialog pd;
		/**
		 * Shared by both importers and saveImportItem; importKML resets it for each file, while
		 * importTxt keeps adding to it.
		 */
		private int importCount = 0;
		/**
		 * Set by importKML to the KML file's parent folder; saveImportItem resolves memo photo
		 * names against it.
		 */
		private String xmlFilePath;

		ImportDataTask(int categoryId, boolean isUTF8) {
			this.categoryId = categoryId;
			this.isUTF8 = isUTF8;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CharSequence strDialogBody = "正在导入数据,请耐心等待...\n";
			// Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
			// it.
			pd = ProgressDialog.show(activity, null, strDialogBody, true, false);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Null or empty params give "", whose split yields one empty entry that the loop
			// skips.
			String files = params != null && params.length > 0 ? params[0] : "";
			for (String filename : files.split(",")) {
				if (!filename.equals("")) {
					String lowerName = filename.toLowerCase();

					// Suffix test on the lowercased name, so ".KMZ" matches; every other file goes
					// to the text importer. Per-file results are ignored.
					if (lowerName.endsWith("kml") || lowerName.endsWith("kmz")) {
						importKML(filename, categoryId);
					} else
						importTxt(filename, categoryId);
				}
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null)
				pd.dismiss();
			// Sent whatever the per-file results were, so the caller refreshes after every run.
			mHandler.sendEmptyMessage(52);
			super.onPostExecute(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			if (pd != null) {
				// values[0] is a running record count, or the stage markers 1 and 2 that importKML
				// publishes.
				pd.setMessage("正在导入,请耐心等待...\n" + values[0]);
			}
		}

		/**
		 * Each non-"#" line is name, three location parts, then optional memo, save time, marker
		 * style, category, desc, and, only with exactly 14 fields, desc2, desc3, satellite count,
		 * accuracy and favourite flag. The whole file shares one transaction, so any exception
		 * escaping to the outer catch skips setTransactionSuccessful for every row of that file.
		 */
		private boolean importTxt(String filename, int categoryId) {
			Log.d(TAG, "importTxt filename=" + filename);
			int count = 0;
			DBHelper db = new DBHelper(activity);
			db.beginTransaction();
			String str = "";
			try {
				String filePath = filename;
				// The charset name from EncodingDetect is used to decode the reader below.
				String fileEncode = EncodingDetect.getJavaEncode(filePath);
				Log.d(TAG, "file=" + filePath + ", fileEncode=" + fileEncode);

				FileInputStream fstream = new FileInputStream(filePath);
				BufferedReader br = new BufferedReader(new InputStreamReader(fstream, fileEncode));
				str = br.readLine();
				while (str != null) {
					if (!str.startsWith("#")) {
						count++;
						// The counter includes lines later skipped as invalid; progress goes out
						// every 15 non-comment lines.
						if (count % 15 == 0) {
							publishProgress(count);
						}
						// String.split drops trailing empty fields, so "A,1,2,3,,," gives length 4
						// and takes the no-memo path.
						String[] arr = str.split(",");
						Site site = new Site();
						site.setName(arr[0]);
						// Fewer than four fields throws ArrayIndexOutOfBoundsException here; the
						// next line must be read before continue or the loop would retry the same
						// line forever.
						try {
							site.setLocation(arr[1].trim() + "," + arr[2].trim() + "," + arr[3].trim());
						} catch (Exception e) {
							Log.w(TAG, "数据不合法，跳过.");
							str = br.readLine();
							continue;
						}
						// With -1 the category stays unset unless column 7 supplies it.
						if (categoryId != -1) {
							site.setCategory(categoryId);
						}
						if (arr.length > 4) {
							site.setMemo(arr[4]);
							if (arr.length > 5) {
								site.setSaveTime(arr[5]);
								if (arr.length > 6) {
									// A non-numeric marker style falls back to 0 instead of
									// failing the line.
									int markerStyle = 0;
									try {
										markerStyle = Integer.parseInt(arr[6].trim());
									} catch (Exception e) {
										;
									}
									site.setMarkerStyle(markerStyle);
									if (arr.length > 7) {
										if (categoryId == -1) {
											int category = 0;
											try {
												category = Integer.parseInt(arr[7].trim());
											} catch (Exception e) {
												;
											}
											site.setCategory(category);
										}
										if (arr.length > 8) {
											site.setDesc(arr[8]);
										}
										// Lines with 10 to 13 fields ignore columns 9 onward;
										// parseInt on column 13 is not guarded, so a non-number
										// there fails the whole file through the outer catch.
										if (arr.length == 14) {
											site.setDesc2(arr[9]);
											site.setDesc3(arr[10]);
											site.setSatelliteCount(arr[11]);
											site.setAccuracy(arr[12]);
											site.setIsFav(Integer.parseInt(arr[13].trim()));
										}
									}
								}
							} else {
								// Exactly five fields means no save time in the file, so the
								// current time is stored.
								site.setSaveTime(MyConstants.SDF.format(new Date()));
							}
						}
						importCount++;
						db.save(site);
					}
					str = br.readLine();
				}
				br.close();
				// The message carries only the part of the path after the last slash, e.g. "a.txt"
				// for "/sdcard/a.txt".
				mHandler.sendMessage(mHandler.obtainMessage(51, filename.substring(filename.lastIndexOf("/") + 1) + "文件，成功导入" + importCount + "条数据."));
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Log.e(TAG, "数据导入失败:" + str, ex);
				// Returning here skips setTransactionSuccessful; the finally block still ends the
				// transaction and closes the helper.
				mHandler.sendMessage(mHandler.obtainMessage(51, filename.substring(filename.lastIndexOf("/") + 1) + "文件，导入失败，请确保数据格式正确." + ex.getMessage()));
				return false;
			} finally {
				db.endTransaction();
				db.close();
			}
			return true;
		}

		/**
		 * 导入KML文件
		 */
		boolean importKML(String path, int categoryId) {
			boolean result = true;
			final String ext = path.substring(path.lastIndexOf("."));
			String uncompressDir = "";
			if (ext.equalsIgnoreCase(".kmz")) {
				Log.d(TAG, "file is kmz begin uncompress");
				publishProgress(1);
				ZipHelper ziphelper = new ZipHelper();
				// On success the contents are expected in a folder named like the archive minus
				// its extension, e.g. "/sd/a.kmz" becomes "/sd/a".
				boolean res = ziphelper.uncompress(path, false);
				if (res) {
					path = path.substring(0, path.lastIndexOf("."));
					uncompressDir = path;
					Log.d(TAG, "uncompress path" + path);
					File uncompressPath = new File(path);
					// doc.kml is preferred; otherwise the first ".kml" in that folder's top level,
					// in listFiles order, is used.
					File kmlFile = new File(path, "doc.kml");
					if (!kmlFile.exists()) {
						Log.d(TAG, "kmlFile is not exists. kmlFile=" + kmlFile.getPath());
						for (File f : uncompressPath.listFiles()) {
							final String tempStr = f.getPath();
							if (tempStr.toLowerCase().endsWith(".kml")) {
								kmlFile = f;
								break;
							}
						}
					}
					if (kmlFile.exists()) {
						path = kmlFile.getPath();
					} else {
						Log.d(TAG, "没有找到kml文件.path=" + path);
						mHandler.sendMessage(mHandler.obtainMessage(51, "导入失败，没有找到kmz中的kml文件.\npath=" + path));
						return false;
					}
				} else {
					Log.d(TAG, "kmz解压失败。");
					mHandler.sendMessage(mHandler.obtainMessage(51, "导入失败，解压KMZ文件发生错误."));
					return false;
				}
			}
			// Stage marker 2: parsing starts, for both KML and extracted KMZ input.
			publishProgress(2);
			importCount = 0;
			XmlPullParser parser = Xml.newPullParser(); // Android自带
			DBHelper db = new DBHelper(activity);
			db.beginTransaction();
			try {
				File dokFile = new File(path);
				// Photo paths in memos are resolved relative to this folder, which for a KMZ is
				// the extracted folder.
				this.xmlFilePath = dokFile.getParent();

				String filePath = path;
				String fileEncode = EncodingDetect.getJavaEncode(filePath);
				Log.d(TAG, "file=" + filePath + ", fileEncode=" + fileEncode);

				FileInputStream fis = new FileInputStream(dokFile);
				parser.setInput(fis, fileEncode); // 解析所需的xml文件，InputStream类型
				int eventType = parser.getEventType();
				String name;
				// Only Placemark start tags start a record; other name and description tags are
				// read with nextText, which also moves the parser past their text.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						name = parser.getName();
						if (name.equalsIgnoreCase("name")) {
							Log.d(TAG, name + "=" + parser.nextText());

						} else if (name.equalsIgnoreCase("description")) {
							Log.d(TAG, "description=" + parser.nextText());
						} else if (name.equalsIgnoreCase("Placemark")) { // 遇到节点起始标签，开始解析
							parseChannel(parser, db, categoryId);
						}
					}
					eventType = parser.next();
				}
				fis.close();
				Log.d(TAG, "解析kml结束.......................................");
				db.setTransactionSuccessful();
				// The extracted folder is removed only on success; failures leave it on disk.
				if (ext.equalsIgnoreCase(".kmz")) FileTools.deleteDir(new File(uncompressDir));
				mHandler.sendMessage(mHandler.obtainMessage(51, "导入完成，成功导入" + importCount + "条数据."));
			} catch (Exception ex) {
				Log.e(TAG, "importKML error.", ex);
				mHandler.sendMessage(mHandler.obtainMessage(51, "导入失败，解析文件发生错误."));
				return false;
			} finally {
				db.endTransaction();
				db.close();
			}
			return result;
		}

		/**
		 * 解析一个Placemark节点
		 */
		private int parseChannel(XmlPullParser xmlPullParser, DBHelper db, int categoryId) throws XmlPullParserException, IOException {
			String name;
			// The Placemark's own site; it is saved only if a single coordinate tuple is met
			// inside the Placemark.
			Site channel = new Site(); // 新建Channel对象

			if (categoryId != -1) {
				channel.setCategory(categoryId);
			}

			int eventType = xmlPullParser.getEventType(); // 当前事件类型
			name = xmlPullParser.getName(); // 当前节点名
			// Precondition: the parser sits on a Placemark start tag; any other position throws,
			// and importKML's catch fails the whole file.
			if (eventType == XmlPullParser.START_TAG) { // 如果传递进来的事件类型是节点起始标签，继续解析
				if (!name.equalsIgnoreCase("Placemark")) { // 只允许Placemark做起始参数传入
					throw new RuntimeException("not start with 'start tag', is this a start of a channel?");
				}
			} else {
				throw new RuntimeException("not start with 'start tag', is this a start of a channel?");
			}

			// nextTag skips whitespace and throws if non-whitespace text or another event comes
			// before the next tag.
			eventType = xmlPullParser.nextTag(); // 跳到下一个开始或结束标签
			// Normally ends at the Placemark end tag, returning END_TAG so the caller's next()
			// resumes after it.
			while (eventType != XmlPullParser.END_DOCUMENT) { // 遇到文档末尾，停止解析
				switch (eventType) {
				case XmlPullParser.START_TAG:
					name = xmlPullParser.getName();

					if(name.equalsIgnoreCase("name")){// 地点名称
						String value = xmlPullParser.nextText();
						Log.d(TAG, name+": ["+value+"]");
						channel.setName(value!=null?value.trim():"");
					}else if (name.equalsIgnoreCase("description")) {// 描述
						String value = xmlPullParser.nextText();
						// Structured form: "::...<br/>{json}<br/>...", where the text between the
						// first two "<br/>" is parsed as JSON. A missing key throws, is logged,
						// and leaves the fields set before it.
						if(value.startsWith("::") && value.contains("<br/>")){//如果是以标准格式开头
							try {
								String[] arr = value.split("<br/>");
								String jsonStr = arr[1];
								JSONObject json = new JSONObject(jsonStr);
								if(categoryId != -1){//如果未指定，则取json数据中的分类
									channel.setCategory(categoryId);
								}else{
									channel.setCategory(json.getInt("分类"));
								}
								channel.setName(json.getString("名称"));
								channel.setIsFav(json.getInt("是否收藏"));
								channel.setDesc(json.getString("描述"));
								channel.setLocation(json.getString("经纬度"));
								channel.setMemo(json.getString("照片"));
								channel.setMarkerStyle(json.getInt("标记样式"));
								channel.setSaveTime(json.getString("时间"));
								// More than eight keys means the extended fields are present and
								// read as well.
								if(json.length()>8){
									channel.setDesc2(json.getString("描述2"));
									channel.setDesc3(json.getString("描述3"));
									channel.setSatelliteCount(json.getString("卫星数"));
									channel.setAccuracy(json.getString("精度"));
								}
							} catch (Exception e) {
								Log.e(TAG,"",e);
							}
						}else{
							channel.setDesc(value.trim());
						}
					}else if (name.equalsIgnoreCase("coordinates")) // 位置坐标
						parsePoints(xmlPullParser.nextText(), db, channel);
					break;
				case XmlPullParser.END_TAG:
					name = xmlPullParser.getName();
					if (name.equalsIgnoreCase("Placemark")) {
						return xmlPullParser.getEventType();
					}
					break;
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}
			return xmlPullParser.getEventType();
		}

		/**
		 * Coordinates are whitespace-separated "lon,lat[,alt]" tuples. Several tuples each become
		 * a new Site holding only a location, while a single tuple fills and saves the Placemark's
		 * site. Saving happens as soon as coordinates are read, so name or description tags after
		 * them in the Placemark are not stored.
		 */
		private void parsePoints(String strPoints, DBHelper db, Site trackPoint) {
			if (strPoints == null || strPoints.equals("")) {
				return;
			}

			strPoints = strPoints.trim();
			strPoints = strPoints.replace("\r\n", " ");
			strPoints = strPoints.replace("\n", " ");

			// Runs of spaces yield empty strings, skipped below; "1,2 3,4" gives two sites.
			String[] arr = strPoints.split(" ");
			if (arr.length > 1) {
				for (String s : arr) {
					if (s.equals("")) {
						continue;
					}
					saveImportItem(setPoint(new Site(), s), db);
				}
			} else if (arr.length == 1) {
				saveImportItem(setPoint(trackPoint, arr[0]), db);
			}

		}

		private Site setPoint(Site tpoint, String s) {
			String[] coords = s.trim().split(",");
			try {
				// KML order is lon,lat,alt; stored as lat,lon,alt, so "116.3,39.9,50" becomes
				// "39.9,116.3,50". A missing altitude is stored empty. With fewer than two parts
				// the location stays unset but the site is still saved.
				tpoint.setLocation(coords[1] + "," + coords[0] + "," + (coords.length > 2 ? coords[2] : ""));
			} catch (Exception e) {
				// A malformed tuple is logged and the site is still returned, then saved by the
				// caller.
				Log.w(TAG, "解析添加线路点错误。s=" + s, e);
			}

			return tpoint;
		}

		/**
		 * 处理导入的数据项
		 */
		private void saveImportItem(Site site, DBHelper db) {
			// The count rises and the row is saved before the photo copy, so copy failures never
			// undo the row.
			importCount++;
			db.save(site);
			/*
			 * 复制对应的文件。
			 */
			if (site.getMemo() != null && !site.getMemo().equals("")) {
				// The memo is a ";"-separated list of photo file names relative to xmlFilePath.
				String[] memoList = site.getMemo().split(";");
				try {
					for (String memo : memoList) {
						String src = xmlFilePath + "/" + memo;
						String tarDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/";
						String tar = tarDir + memo;
						File srcFile = new File(src);
						File tarFile = new File(tar);
						// Canonical paths resolve ".." and links, so a memo like "../x.jpg" lands
						// outside the source folder and is skipped.
						if (!isInsideDir(new File(String.valueOf(xmlFilePath)), srcFile) || !isInsideDir(new File(tarDir), tarFile)) {
							Log.w(TAG, "照片路径不合法，跳过. memo=" + memo);
							continue;
						}
						// Existing targets are kept, so re-importing does not overwrite photos.
						if (srcFile.exists() && !tarFile.exists()) {
							Log.d(TAG, "开始复制文件。src=" + src + ", tar=" + tar);
							StringTools.copy(src, tar);
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "复制文件异常.", e);
				}
			}
			// Progress is published every 30 saved items.
			if (importCount % 30 == 0) {
				publishProgress(importCount);
			}
		}

		private boolean isInsideDir(File dir, File file) throws IOException {
			String dirPath = dir.getCanonicalPath();
			// The trailing separator stops "/a/site" from matching a file under "/a/site2".
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			return file.getCanonicalPath().startsWith(dirPath);
		}
	}
}
