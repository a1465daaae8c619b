/*
 * Lists the saved areas read through AreaDBHelper, lets the user tick areas, and acts on either
 * the ticked set or a single tapped row. The ticked ids live in the idAreas set, which the row
 * check boxes and the select-all, delete and view buttons all read and write. Reloads go through
 * refresh(), which waits 300 ms and then reads the table into cacheTraceList; message 50 then
 * copies that data into traceList for the adapter. Row actions open the edit screen, open the map,
 * delete the row, or export one area to KML or GPX on a worker thread. The worker reports back
 * through mHandler with code 0 on success or -1 on failure.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.ContentActivity;
import com.zaldalio.gpstoolbox.ImportActivity;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AreaListFragment extends BaseFragment{

	
	protected static final String TAG = "AreaListFragment";

	private ListView listHot;// 热点线路列表
	private DialogHelper dialogHelper;
	private  View rootView ;
	private View layTopAction;
	// 记录数据,全部的列表. 缓存刷新
	private List<TraceMain> traceList = new ArrayList<TraceMain>();
	/**
	 * Holds the latest database read made by the refresh runnable; traceList, which the adapter
	 * shows, is only refilled from it when message 50 is handled.
	 */
	private List<TraceMain> cacheTraceList = new ArrayList<TraceMain>();

	private TraceListAdapter adapter;
	private Button btnImportKml;
	private Button btnViewLine;
	private LinearLayout empty_layout;
	/**
	 * When true, the view actions hand the chosen ids back to the host through setResult and
	 * finish, instead of opening a map screen.
	 */
	private boolean isActivity=false;
	
	/**
	 * Uses rootView, so it must be called after onCreateView; the close button is made visible
	 * here and is never hidden again in this class.
	 */
	public void setIsActivity(boolean isActivity) {
		this.isActivity = isActivity;
		if (isActivity) {
			findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
		}
	}
	public AreaListFragment() {
		// Required empty public constructor
	}


	public static AreaListFragment newInstance(   ) {
		AreaListFragment fragment = new AreaListFragment();
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
 
	/**
	 * rootView is null until onCreateView has run, so any call made earlier fails.
	 */
	private View findViewById(int id){ 
		return rootView.findViewById(id);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.trace_list, container, false);

		// Uses the child fragment manager, so the dialogs it shows are tied to this fragment
		// rather than to its host.
		dialogHelper = new DialogHelper(getChildFragmentManager());
		 
 

		layTopAction = findViewById(R.id.layTopAction);
 
		empty_layout = (LinearLayout)findViewById(R.id.empty_layout);

		btnViewLine = (Button) findViewById(R.id.btnViewLine);
		((TextView)findViewById(R.id.txtTitle)).setText(R.string.title_area_history);
		//导入
		(btnImportKml = (Button) findViewById(R.id.btnImportKml))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 要求打开VIP
						if (!MainFrmtActivity.IS_CLOSE_MM && MainFrmtActivity.SHOWMM.equals("1")) {
							// With IS_CLOSE_MM false and SHOWMM equal to "1", import is blocked:
							// this dialog offers the VIP page and the file browser is not opened.
							dialogHelper.showOperationDialog(
									StringUtils.getString(R.string.hint_txt),
									StringUtils.getString(R.string.export_need_vip),
									StringUtils.getString(R.string.cancel),
									StringUtils.getString(R.string.go_pay_svip),
									new View.OnClickListener() {//打开VIP界面
										@Override
										public void onClick(View v) {
											CommonActivity.startPageByVip(getLifecycleActivity());
										}
									}, true);
							return;
						}
						// Import reads from external storage, so it stops with a toast unless the
						// state is MEDIA_MOUNTED.
						if (!Environment.getExternalStorageState().equals(
								        Environment.MEDIA_MOUNTED)) {
							ToastUtils.showToast(R.string.read_storage_fail);
							return;
						}

						Intent intent = new Intent();
						intent.setClass(getLifecycleActivity(), FileBrowser.class);
						// The browser starts in the same export_area folder that exportKML and
						// exportGPX write into, and "ext" limits it to kml files.
						intent.putExtra("path", Environment
								        .getExternalStorageDirectory().getPath()
								                + "/GPSToolBox/export_area");

						intent.putExtra("ext", "kml");

						// Request code 201 is the one onActivityResult sends on to ImportActivity;
						// it is started on the fragment so the result comes back here.
						AreaListFragment.this
								.startActivityForResult(intent, 201);

					}
				});
		btnViewLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 无显示的线路.
				if (getShowAreaSize()<1) {
					return;
				}
				
				Intent intent = new Intent();
				// The ids are a snapshot copy of idAreas; ShowHelper is cleared and then given the
				// same ids, so only the ticked areas stay shown.
				intent.putIntegerArrayListExtra("ids", getShowAreas());
				ShowHelper.getInstance().hideAllArea();
				ShowHelper.getInstance().showArea(getShowAreas());
				
				if (isActivity) {
					getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
					getLifecycleActivity().finish();
				}else { 
					intent.setClass(getLifecycleActivity(),
							MapActivity.class);
					// Code 101 has no branch of its own, so coming back from the map triggers
					// refresh() in onActivityResult.
					startActivityForResult(intent, 101);
				}
				
			}
		});

		findViewById(R.id.btnSelAll)
				.setOnClickListener(new View.OnClickListener() {
					// The tag acts as a toggle. A null tag (as on the first click) or "1" clears
					// the selection and sets "0". Any other tag, such as "0", ticks every loaded
					// area and sets "1". So the first tap clears and the second selects all.
					@Override
					public void onClick(View v) {

						// 全选或取消全选
						if (v.getTag() != null && !v.getTag().equals("1")){
							for (TraceMain traceMain : traceList) {
								showArea(traceMain.id);
							}
							v.setTag("1");
						}else{
							hideAllArea();
							v.setTag("0");
							// Hiding the bar together with the selection keeps the bar shown only
							// while idAreas is non-empty, as the check box handler also does.
							layTopAction.setVisibility(View.GONE);
						}
						// Rows read isShowArea when bound, so redrawing them updates every check
						// box.
						adapter.notifyDataSetChanged();
						
					}
				});
		findViewById(R.id.btnDelete)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 无显示的线路.
						if (getShowAreaSize()<1) {
							return;
						}
						// Nothing happens when no area is ticked; otherwise deletion waits for the
						// confirm button.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								getLifecycleActivity());

						builder.setMessage(getString(R.string.delete_select_line_hint));
						builder.setTitle(getString(R.string.hint_txt));
						builder.setPositiveButton(getString(R.string.confirm),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Deletes each ticked id with one helper and then closes
										// it. It then clears the now-stale selection and reloads
										// the list from the database through refresh().
										AreaDBHelper areaDB = new AreaDBHelper(
												getLifecycleActivity());
										for(Integer areaId : getShowAreas()){
											areaDB.deleteMain(areaId);
										} 
										areaDB.close();
										hideAllArea();
										layTopAction.setVisibility(View.GONE);
										
										refresh();
									} 
								});
						builder.setNegativeButton(getString(R.string.cancel),
								null).create().show();

					}
				});
		//确认,关闭bar
		findViewById(R.id.btnDone)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only hides the bar; the ticked ids stay in idAreas.
						layTopAction.setVisibility(View.GONE);
					}
				});

		// initList must run before any message 50 arrives, because that handler calls
		// adapter.notifyDataSetChanged().
		initList();

		initAd();

		return rootView;
	}

	private void initAd() {
	 
		// With IS_CLOSE_MM true, no banner is requested and AdLinearLayout stays as inflated.
		if (MainFrmtActivity.IS_CLOSE_MM) {
			return; 
		}
		LinearLayout layAd = (LinearLayout)findViewById(R.id.AdLinearLayout);
		ADPlatformManager.getInstance(getContext())
				.showBanner(getLifecycleActivity(), layAd);
	}
	private void initList() {
		listHot = (ListView)findViewById(R.id.listHot);
		listHot.setOnItemClickListener(new ListOnItemClick());
		adapter = new TraceListAdapter();
		
		listHot.setAdapter(adapter);

		registerForContextMenu(listHot);
	}
	private void checkList() {
		// The empty placeholder shows for a null or empty traceList and hides otherwise; it is
		// called after each reload through message 50.
		if (traceList != null && traceList.size() > 0) {
			empty_layout.setVisibility(View.GONE);
		} else {
			empty_layout.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * 关闭页面.
	 */
	public void onClickClose(View view) {
		getLifecycleActivity().finish();
	}
	
	private List<TraceMain> initDataList() {
		List<TraceMain> traceTempList = new ArrayList<TraceMain>();

		// Without a host activity, such as when a delayed load fires after detaching, an empty
		// list comes back and no database is opened.
		if (getLifecycleActivity()==null) {
			return traceTempList;
		}

		AreaDBHelper dh = new AreaDBHelper(getLifecycleActivity());

		// Reads every main row; refresh() stores the returned list in cacheTraceList.
		List<TraceMain> mainAll = dh.getMainAll();
		dh.close();

		traceTempList.addAll(mainAll);

		return mainAll;
	}


	/**
	 * The export progress dialog. The handler dismisses it on any message that passes the isAdded
	 * check, whatever its code.
	 */
	private ProgressDialog pd;
	/**
	 * Bound to the main looper so the export threads and the delayed refresh can hand results to
	 * UI code. A what of 0 means an export finished, with the file path in obj; 50 means
	 * cacheTraceList is ready; -1 carries an error text.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Messages can arrive after the fragment is detached or removed, for example when an
			// export ends; they are dropped then.
			if (!isAdded()) {
				return;
			}

			if (pd != null) {
				pd.dismiss();
			}
			if (msg.what == 0) {
				// Counts a successful export under the key "local_export" before the path dialog
				// is shown.
				AnalyzeDatabase.getInstance().increaseProcessing("local_export");
				// Falls back to "--" when the message carries no path.
				String strPath = "--";
				if (msg.obj != null) {
					strPath = msg.obj.toString();
				}
				String strMsg = String.format(
						getString(R.string.save_path), strPath);
				AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
				builder.setMessage(strMsg);

				builder.setTitle(getString(R.string.export_success));
				builder.setPositiveButton(getString(R.string.confirm),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				builder.create().show();
			} else if (msg.what == 50) {
				// Copies the items rather than swapping lists, so the adapter keeps reading the
				// same traceList object.
				if (cacheTraceList != null) {
					traceList.clear();
					traceList.addAll(cacheTraceList);
				}
				checkList();
				adapter.notifyDataSetChanged();
			} else if (msg.what == -1) {
				String strMsg = "";
				if (msg.obj != null) {
					strMsg = msg.obj.toString();
				}
				strMsg = strMsg + "";
				AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
				builder.setMessage(strMsg);
				builder.setTitle(getString(R.string.hint_txt));
				builder.setPositiveButton(getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				builder.create().show();
			}
		}

	};
	
	/**
	 * Menu id 2 opens ContentActivity with the trace type extra; false is returned for every item,
	 * so the event is never reported as consumed here.
	 */
	@Override	public boolean onOptionsItemSelected(MenuItem item){
		if (item.getItemId() == 2) {
			Intent intent = new Intent();
			intent.putExtra("INT_type", "INT_TYPE_TRACE");
			intent.setClass(getLifecycleActivity(), ContentActivity.class);
			startActivity(intent);
		}
		return false;
	}
	@Override
	public void onActivityResult(int requestCode,
			int resultCode, Intent data) {
	
		super.onActivityResult( requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult requestCode="+requestCode+", resultCode="+resultCode);
		// Only an OK result for 201 goes to import, passing on the browser's "files" extra with
		// IntentFormInner set. Every other code or result, including a cancelled browse, reloads
		// the list.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 201) {
			String result = data.getStringExtra("files");
			Intent intent = new Intent(getContext(),ImportActivity.class);
			intent.putExtra("IntentFormInner",true);
			intent.putExtra("files",result);
			startActivity(intent);
		}else{
			refresh();
		}
	}

	/**
	 * 刷新列表~
	 */
	public void refresh() {
		Log.d("wgg", "refresh:  getActivity() == null?"+(getLifecycleActivity()==null));
		// Debounce: a pending load is cancelled and a new one is scheduled 300 ms out. Calls that
		// come within 300 ms of each other therefore lead to a single database read.
		if (delay != null) {
			mHandler.removeCallbacks(delay);
		}
		mHandler.postDelayed( //为了多次刷新时延迟生效.
				delay = new Runnable() {
					@Override
					public void run() {
						// Runs on the main looper, so the database read happens on the UI thread;
						// the data reaches traceList only through message 50.
						cacheTraceList = initDataList();
						mHandler.sendEmptyMessage(50);
					}
				}, 300);
	}

	/**
	 * The last scheduled load, kept so the next refresh() can cancel it.
	 */
	Runnable delay;
	private void  exportKML(final int id){

		// The dialog is created before the worker starts and stays up until mHandler receives a
		// message.
		pd = ProgressDialog.show(getLifecycleActivity(), getString(R.string.hint_txt),
				getString(R.string.export_ing), true);
		new Thread() {
			public void run() {

				try {
					// The helper is opened on the worker thread and closed as soon as the area and
					// its points are read, before any file work.
					AreaDBHelper dh = new AreaDBHelper(getLifecycleActivity());

					TraceMain tm = dh.getMainById(id);

					// 坐标点
					List<MyOverlayItem> list1 = dh.getPointByMainId(id);
					dh.close();
					Log.d(TAG, "tm.memo=" + tm.memo + ",tm.beginTime="
							+ tm.beginTime + ",tm.endTime=" + tm.endTime
							+ ",tm.mi=" + tm.mi);

					List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();

					// Both folder and file name come from memo through FileTools.transformName,
					// giving GPSToolBox/export_area/<name>/<name>.kml. A later export of the same
					// name overwrites the file.
					String kmlFile = FileTools.transformName(tm.memo) + ".kml";

					String desPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/GPSToolBox/export_area/"
							+ FileTools.transformName(tm.memo);

					File f1 = new File(desPath);
					// mkdirs also creates export_area and GPSToolBox when they are missing.
					if (f1.exists() == false) {
						f1.mkdirs();
					}

					FileOutputStream out = new FileOutputStream(desPath + "/"
							+ kmlFile);
					final String encoding = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
					String strKML = encoding
							+ "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n";
					strKML = strKML + "<Document>\r\n";
					// 生成KML文件
					strKML = strKML + "<name>" + tm.memo + "</name>\r\n";
					strKML = strKML + "<open>1</open>\r\n";

					// Area text that does not parse leaves 0, so the mu figure reads 0 while the
					// raw area text is still written.
					double nAreaMu = 0d;
					try {
						nAreaMu = Double.parseDouble(tm.area.trim());
					} catch (NumberFormatException ex) {
					}

					// The mu value is the area divided by 666.66666, passed to StringTools.nround
					// with 2; an area of 2000 gives about 3.0 mu.
					strKML = strKML
							+ "<description>"
							+ "线路开始时间：" + tm.beginTime + ","
									+ "结束时间：" + tm.endTime + ","
									+ "线路长度：" + tm.mi + "," + "面积：" + tm.area
									+ "," + "面积(亩)："
									+ StringTools.nround(nAreaMu / 666.66666, 2)
									+ "," + "由GPS工具箱导出。"
							+ "</description>\r\n";
					// The Folder gets only a name. The loop below copies every point, whatever its
					// pType, into list for the LineString.
					strKML = strKML + "<Folder>\r\n";
					strKML = strKML + "<name>" + "线路标记点" + "" + "</name>\r\n";
					for (MyOverlayItem info : list1) {
						Log.d(TAG, info.alt + ",content=" + info.content
								+ ",id=" + info.id + "," + info.lat + ","
								+ info.lon + ",mid=" + info.mid + ","
								+ info.photoPath + ",pType=" + info.pType + ","
								+ info.time);
						list.add(info);
					}

					strKML = strKML + "</Folder>\r\n";
					// 加入风格
					strKML = strKML + "<Style id=\"yellowLineGreenPoly\" >\r\n";
					strKML = strKML + "\t<LineStyle>\r\n";
					strKML = strKML + "\t<color>7f00ffff</color>\r\n";
					strKML = strKML + "\t<width>4</width>\r\n";
					strKML = strKML + "\t</LineStyle>\r\n";
					strKML = strKML + "\t<PolyStyle>\r\n";
					strKML = strKML + "\t<color>7f00ff00</color>\r\n";
					strKML = strKML + "\t</PolyStyle>\r\n";
					strKML = strKML + "\t</Style>\r\n";
					strKML = strKML + "<Placemark>\r\n";
					strKML = strKML + "\t<name>" + "线路追踪路径" + ""
							+ "</name>\r\n";
					strKML = strKML + "\t<visibility>1</visibility>\r\n";
					strKML = strKML + "\t<description>GPS工具箱导出数据</description>\r\n";
					strKML = strKML + "\t<styleUrl>#yellowLineGreenPoly</styleUrl>\r\n";
					strKML = strKML + "\t<LineString>\r\n";
					strKML = strKML + "\t<tessellate>1</tessellate>\r\n";
					strKML = strKML + "\t<coordinates>\r\n";

					// Each point is written as lon,lat,alt, the order KML uses, one tuple per line
					// in the order getPointByMainId returned them.
					for (MyOverlayItem info : list) {
						String s = info.lon + "," + info.lat + "," + info.alt;
						strKML = strKML + ("\t\t" + s + "\r\n");
					}
					strKML = strKML + ("\t</coordinates>\r\n");
					strKML = strKML + ("\t</LineString>\r\n");
					strKML = strKML + ("</Placemark>\r\n");

					strKML = strKML + ("</Document>\r\n");
					strKML = strKML + ("</kml>");
					out.write(strKML.getBytes());
					out.close();

					// Success sends code 0 with the full file path, which the handler shows in the
					// save_path dialog.
					mHandler.sendMessage(mHandler.obtainMessage(0, desPath
							+ "/" + kmlFile));
				} catch (Exception e) {
					// Any exception thrown while reading or writing ends here and sends code -1
					// with the error text for the hint dialog.
					mHandler.sendMessage(mHandler.obtainMessage(-1,
							"导出线路kml错误。\n" + e.getMessage() + "\n" + e.toString()));
					Log.e(TAG, "导出kml异常.", e);
				}
			}
		}.start();
	}

	/**
	 * 导出GPX
	 */
	private void exportGPX(final int id) {

		pd = ProgressDialog.show(getLifecycleActivity(), getString(R.string.hint_txt),
				getString(R.string.export_ing), true);
		new Thread() {
			public void run() {

				try {
					AreaDBHelper dh = new AreaDBHelper(getLifecycleActivity());

					TraceMain tm = dh.getMainById(id);
					// 坐标点
					List<MyOverlayItem> list1 = dh.getPointByMainId(id); 
					dh.close();
					Log.d(TAG, "tm.memo=" + tm.memo + ",tm.beginTime="
							+ tm.beginTime + ",tm.endTime=" + tm.endTime
							+ ",tm.mi=" + tm.mi);

					List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();

					// Uses the same folder naming as exportKML, so a KML and a GPX of one area sit
					// side by side, with any copied photos next to them.
					String kmlFile = FileTools.transformName(tm.memo) + ".gpx";

					String desPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/GPSToolBox/export_area/"
							+ FileTools.transformName(tm.memo);

					File f1 = new File(desPath);
					if (f1.exists() == false) {
						f1.mkdirs();
					}

					FileOutputStream out = new FileOutputStream(desPath + "/"
							+ kmlFile);
					final String encoding = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
					String strKML = encoding
							+ "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xml=\"http://www.w3.org/XML/1998/namespace\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"GPS工具箱 - http://www.toolbox-vendor.example\">\r\n";
					strKML = strKML + "<metadata>\r\n";

					double nAreaMu = 0d;
					try {
						nAreaMu = Double.parseDouble(tm.area.trim());
					} catch (NumberFormatException ex) {
					}
					// GPX头信息
					strKML = strKML + "<name>" + tm.memo + "</name>\r\n";
					strKML = strKML + "<time>" + tm.beginTime + "</time>\r\n";
					strKML = strKML
							+ "<desc>"
							+ "线路开始时间：" + tm.beginTime + ","
									+ "结束时间：" + tm.endTime + "," + "线路长度："
									+ tm.mi + "," + "面积：" + tm.area + ","
									+ "面积(亩)："
									+ StringTools.nround(nAreaMu / 666.66666, 2)
									+ "," + "由GPS工具箱导出。" + "</desc>\r\n";
					strKML = strKML + "</metadata>\r\n";

					for (MyOverlayItem info : list1) {
						Log.d(TAG, info.alt + ",content=" + info.content
								+ ",id=" + info.id + "," + info.lat + ","
								+ info.lon + ",mid=" + info.mid + ","
								+ info.photoPath + ",pType=" + info.pType + ","
								+ info.time);

						// Points typed "line" are held back for the track segment. Every other
						// point is written at once as a wpt, so all waypoints come before trk in
						// the file.
						if (info.pType.equals("line")) {
							// 写线的坐标。

							list.add(info);
							continue;
						} else {
							// 写点的坐标
							String strInfoContent = "";
							String strLinkNode = "";
							
							// Only the part of the photo path after the last '/' is kept. The
							// photo is copied into the export folder, and both the link and the
							// img src use that bare name, so they resolve next to the GPX file.
							if (info.photoPath != null
									&& !info.photoPath.equals("")) { // 保存图片到指定目录.
								// 取得文件名字
								String fn = info.photoPath.substring(info.photoPath.lastIndexOf("/") + 1);
								Log.d(TAG, "截取的文件名 fn=" + fn);
								strLinkNode = "\t\t<link href=\"" + fn + "\"></link>\r\n";

								strInfoContent = "<img src=\"" + fn + "\" width=\"250\"/>";
								// 复制照片文件.
								StringTools.copy(info.photoPath, desPath + "/"
										+ fn);
							}

							// lat and lon become attributes, alt becomes ele and content becomes
							// name; the desc CDATA holds the img tag, or stays empty for points
							// without a photo.
							String strWpt = "\t<wpt lat=\"" + info.lat
									+ "\" lon=\"" + info.lon + "\">\r\n";
							strWpt += "\t\t<ele>" + info.alt + "</ele>\r\n";
							strWpt += "\t\t<name>" + info.content
									+ "</name>\r\n";
							strWpt += "\t\t<desc><![CDATA[" + strInfoContent
									+ "]]></desc>\r\n";

							strWpt += "\t\t<time>" + info.time
									+ "</time>\r\n";
							strWpt += strLinkNode;
							strWpt += "\t\t<sym>Crossing</sym>\r\n";
							strWpt += "\t\t<type><![CDATA[Crossing]]></type>\r\n";
							strWpt += "\t</wpt>\r\n";
							strKML += strWpt;
							Log.d(TAG, "item.content=" + info.content);
							continue;
						}
					}
					// The track is always written, so with no line points it holds an empty
					// trkseg.
					strKML = strKML + "<trk>\r\n";
					strKML = strKML + "\t<name>线路追踪路径" + "</name>\r\n";
					strKML = strKML + "\t<desc>GPS工具箱导出数据</desc>\r\n";
					strKML = strKML + "\t<trkseg>\r\n";

					// Each held-back line point becomes one trkpt carrying its ele and time, in
					// the order the points were read.
					for (MyOverlayItem info : list) {
						String strTrkpt = "";
						strTrkpt += "\t\t<trkpt lat=\"" + info.lat
								+ "\" lon=\"" + info.lon + "\">\r\n";
						strTrkpt += "\t\t<ele>" + info.alt + "</ele>\r\n";
						strTrkpt += "\t\t<name></name>\r\n";
						strTrkpt += "\t\t<time>" + info.time + "</time>\r\n";
						strTrkpt += "\t\t</trkpt>\r\n";
						strKML = strKML + (strTrkpt + "\r\n");
					}

					strKML = strKML + ("\t</trkseg>\r\n");
					strKML = strKML + ("</trk>\r\n");

					strKML = strKML + ("</gpx>");
					out.write(strKML.getBytes());
					out.close();

					mHandler.sendMessage(mHandler.obtainMessage(0, desPath
							+ "/" + kmlFile));
				} catch (Exception e) {
					// A failure sends code -1, so the handler shows the hint dialog with this
					// text.
					mHandler.sendMessage(mHandler.obtainMessage(-1,
							"导出线路GPX错误。\n" + e.getMessage() + "\n"
									+ e.getStackTrace()));
				}
			}
		}.start();
	}
	
	
	
	
	/**
	 * Reads traceList directly, so it must be notified after every change to that list; item ids
	 * are just positions.
	 */
	class TraceListAdapter extends BaseAdapter {

		@Override
		public int getCount() { 
			return traceList.size();
		}

		@Override
		public TraceMain getItem(int position) {
			return traceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Inflates and caches the row's views only for a new row; recycled rows take their
			// holder from the tag.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_area_history, null);
				holder.txtTitle = (TextView) convertView
						.findViewById(R.id.txtTitle);
				holder.txtContent = (TextView) convertView
						.findViewById(R.id.txtContent);
				holder.txtSaveTime = (TextView) convertView
						.findViewById(R.id.txtSaveTime);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				holder.txtTime = (TextView) convertView.findViewById(R.id.txtTime);
				holder.txtSpeed = (TextView) convertView.findViewById(R.id.txtSpeed);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final TraceMain item = getItem(position);

			// The row icon resource is looked up from item.lineType.
			int nId = LocalConstants.getLineDrawableResId(item.lineType);
			//线型区分 
			holder.img.setImageResource(nId);
			holder.txtTitle.setText(item.memo);
			String txtTime = "" ;
			try {

				// mi is shown in km: "1500" gives 1500 / 1000 = 1.5, passed to nround with 2. Text
				// that does not parse is shown unchanged in the same format.
				double nLength = Double.parseDouble(item.mi.trim());
				txtTime = StringUtils.format(
						StringUtils.getString(R.string.line_length_km),
						String.valueOf(StringTools
								.nround(nLength / 1000, 2)));
			} catch (Exception e) {
				txtTime = StringUtils.format(
						StringUtils.getString(R.string.line_length_km), String.valueOf(item.mi));
			}
			String areaTemp = "";
			try {
				// A numeric area fills area_total_mu with the raw value and that value divided by
				// 666.66666, e.g. 1000 gives about 1.5 mu. Otherwise the raw text goes into
				// area_total_m.
				double nAreaM = Double.parseDouble(item.area.trim());

				areaTemp = String.format(getString(R.string.area_total_mu),
						String.valueOf(StringTools.nround(nAreaM, 2)),
						String.valueOf(StringTools.nround(nAreaM / 666.66666, 2)));

			} catch (Exception e) {

				areaTemp = String.format(getString(R.string.area_total_m),
						item.area);

			}

			holder.txtContent.setText(txtTime);
			holder.txtTime.setText(areaTemp);
			// This row layout never shows a speed.
			holder.txtSpeed.setVisibility(View.GONE);
			String saveTime = item.beginTime;

			// 是否是格式化的时间
			if (  TextUtils.isEmpty(saveTime) || DateUtils.parseFull(saveTime)==-1 ) {
				// An empty beginTime, or one for which DateUtils.parseFull returns -1, is replaced
				// by the all-zero placeholder.
				saveTime = "0000-00-00 00:00:00";
			} else {
				Log.d("wgg","  saveTime= "+saveTime);
			}

			holder.txtSaveTime.setText(saveTime);

			// 是否已选中
			holder.checkBox.setChecked(isShowArea(item.id));
			// The listener is set again on every bind and closes over this row's item, so a
			// recycled view always acts on the row it currently shows.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only clicks that arrive while the box is in pressed state, as with a touch,
					// change idAreas.
					if (!v.isPressed()) {
						return;
					}
					CheckBox buttonView =  (CheckBox)v;
					Integer tag = (Integer) buttonView.getTag();
					boolean isChecked =buttonView.isChecked();

					Log.d(TAG, "buttonView.getTag()="+ tag +", isChecked="+isChecked);
					if (isChecked) {
						showArea(item.id);
					}else{
						hideArea(item.id);
					}

					// The action bar follows the selection: it slides in with anim_show_in when
					// the first id is ticked and hides once the set is empty.
					if (getShowAreaSize()>0) {
						if(layTopAction.getVisibility()==View.GONE){ 
							layTopAction.setVisibility(View.VISIBLE); 
							Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(),R.anim.anim_show_in);
							layTopAction.setAnimation(animation);
							animation.startNow();
						}
					}else{
						layTopAction.setVisibility(View.GONE);
					} 
					// Redraws every row so all check boxes match idAreas again.
					TraceListAdapter.this.notifyDataSetChanged();
				}
			});

			return convertView;
		}

	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	static class ViewHolder {

		public TextView txtContent;// 文本内容

		public TextView txtTitle;// 标题

		public TextView txtSaveTime;// 保存时间

		public ImageView img;

		public CheckBox checkBox;
		
		public TextView txtTime;
		
		public TextView txtSpeed;

	}
	/**
	 * Opens SiteAddActivity with empty location and name under code 100; on return,
	 * onActivityResult's else branch refreshes the list.
	 */
	public class BtnRefreshOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.putExtra("editLocation", "");
			intent.putExtra("editName", "");
			intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
			startActivityForResult(intent, 100);

		}
	}
	
	// 点击列表项时的操作.
	private class ListOnItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				final int position, long arg3) {

			// The row is read by position at tap time, and that position is kept for removal if
			// delete is chosen.
			final TraceMain tm = traceList.get(position);

			new AlertDialog.Builder(getLifecycleActivity())
					.setTitle(getString(R.string.please_select))
					.setAdapter(new BaseAdapter() {

						// items and drawables run in parallel, and their index is the which value
						// handled below: 0 edit, 1 map, 2 delete, 3 KML, 4 GPX.
						String[] items = { getString(R.string.edit_txt),
								getString(R.string.look_to_map),
								getString(R.string.delete),
								getString(R.string.export_kml),
								getString(R.string.export_gpx)};

						int[] drawables = { R.drawable.ic_dlg_edit,R.drawable.ic_dlg_view,
								R.drawable.ic_dlg_del,R.drawable.ic_dlg_kml,
								R.drawable.ic_dlg_gpx };

						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							if (convertView == null) {
								convertView = LayoutInflater
										.from(getLifecycleActivity())
										.inflate(
												R.layout.dialog_list_item_layout,
												null);
							}
							((TextView) convertView.findViewById(R.id.txtTitle))
									.setText(items[position]);
							((ImageView) convertView.findViewById(R.id.img))
									.setImageResource(drawables[position]);
							return convertView;
						}

						@Override
						public long getItemId(int arg0) {
							return 0;
						}

						@Override
						public Object getItem(int arg0) {
							return null;
						}

						@Override
						public int getCount() {
							return items.length;
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (which == 0) {// 编辑线路
								Intent intent = new Intent();
								intent.putExtra("id", tm.id);
								intent.setClass(getContext(), AreaEditActivity.class);
								// Code 103 has no branch of its own, so returning from the editor
								// reloads the list.
								startActivityForResult(intent, 103);
							} else if (which == 1) {// 查看位置
								Intent intent = new Intent();
								ArrayList<Integer> ids = new ArrayList<>();
								ids.add(tm.id);
								intent.putIntegerArrayListExtra("ids", ids );
								// Same hand-off as btnViewLine but with a single id; ShowHelper is
								// not changed here.
								if (isActivity) {
									getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
									getLifecycleActivity().finish();
								}else { 
									intent.setClass(getLifecycleActivity(), MapAreaActivity.class);
									startActivity(intent);
								}
							} else if (which == 2) {// 删除该条线路
								AlertDialog.Builder builder = new AlertDialog.Builder(
										getLifecycleActivity());

								builder.setMessage(getString(R.string.delete_select_line_hint));
								builder.setTitle(getString(R.string.hint_txt));
								builder.setPositiveButton(
										getString(R.string.confirm),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												AreaDBHelper dh = new AreaDBHelper(
														getLifecycleActivity());
												// Deletes the row in the database and drops it from
												// traceList by position, without a new database
												// read.
												dh.deleteMain(tm.id);
												dh.close();
												traceList.remove(position);
												adapter.notifyDataSetChanged();
											}
										});
								builder.setNegativeButton(
										getString(R.string.cancel), null)
										.create().show();
							} else if (which == 3) {// 导出KML
								//直接走付费接口
								if(!UserManager.getInstance(Utils.getApp()).isOpenExportData()){
							    	// Without export rights, the VIP dialog is shown and no export
							    	// thread starts.
							    	UserManager.getInstance(getContext()).showNoVipDialog(getLifecycleActivity());
							    	return;
								}
								exportKML(tm.id);

							} else if (which == 4) {// 导出GPX
								//直接走付费接口
								if(!UserManager.getInstance(Utils.getApp()).isOpenExportData()){
									UserManager.getInstance(getContext()).showNoVipDialog(getLifecycleActivity());
									return;
								}
								exportGPX(tm.id);
							}
						}
					}).setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
		}
	}
	
	/**
	 * Ids of the ticked areas, shared by the row check boxes and the select-all, delete and view
	 * buttons. Because it is a HashSet, ticking an id twice keeps one entry.
	 */
	private Set<Integer> idAreas = new HashSet<>();
	
	public  void showArea(Integer id){
		idAreas.add(id);
	}
	public void showArea(List<Integer> ids){
		idAreas.addAll(ids);
	}
	public  void hideArea(Integer id){
		idAreas.remove(id);
	}
	public void hideArea(List<Integer> ids){
		idAreas.removeAll(ids);
	}
	public void hideAllArea (){
		idAreas.clear();
	}
	public boolean isShowArea(Integer id){
		return idAreas.contains(id);
	}
	public boolean isShowArea(List<Integer> ids){
		return idAreas.containsAll(ids);
	}
	/**
	 * Returns a new list, so callers can change it without touching the selection; its order
	 * follows the HashSet, not the rows.
	 */
	public ArrayList<Integer> getShowAreas(){
		return new ArrayList<>(idAreas);
	}
	/**
	 * Zero means nothing is ticked, which makes the view and delete buttons do nothing.
	 */
	public int getShowAreaSize(){
		return idAreas.size();
	}
}
