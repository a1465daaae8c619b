/*
 * An Android screen that shows stored points on a map fragment, finds places by coordinates or
 * keyword, and lets the user inspect, edit, move, delete, favorite and share markers. onCreate
 * wires the views and calls initData, which picks the entry mode from the intent and calls
 * initMap; initMap builds a new OpenMapFragment, swaps it into the container and registers its
 * callbacks. When the fragment reports it has loaded, onMapLoaded clears it, recenters it and
 * reads point rows on an io thread. Marker taps fill a bottom panel whose buttons act on
 * fragment.getCurrentItem(), and child screens report back through onActivityResult, which sets
 * mtResultCode for the caller.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.SelectDatasInShowActivity;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.PopMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapViewElectircActivity extends BaseActivity implements MapActivityInterface {

	/**
	 * Request code for SelectDatasInShowActivity; any result for it rebuilds the map in MAIN mode,
	 * keeping the current center and zoom.
	 */
	public static final int REQUEST_CODE_SELECT_DATA_TO_SHOW = 1101;
	/**
	 * Entry modes read by onMapLoaded: SELECT loads the rows in pointIdList, MAIN loads every row,
	 * and NONE matches neither step, so it loads no rows.
	 */
	public static final int TYPE_ENTER_FROM_SELECT = 3;
	public static final int TYPE_ENTER_FROM_MAIN = 4;
	public static final int TYPE_ENTER_FROM_NONE = 5;
	private static final String TAG = "MapActivity";

	/**
	 * Replaced with a new instance on every initMap call, so its callbacks are registered again
	 * each time the map is rebuilt.
	 */
	private IMapActivity fragment;

	PopMenu popMenu;
	/**
	 * Marker position captured when move mode starts; onClickPopMoveCancel recenters on it and
	 * then resets it to null.
	 */
	private LatLng moveLatLng;
	private float moveZoom = 15;
	public static final int REQUEST_CODE_SEARCH_SITE = 103;
	/**
	 * Flipped at the end of every onClickFullScreen call, whichever branch ran.
	 */
	private boolean isFullScreen = false;// 是否全屏

	/**
	 * Forwarded into Entity.dataFromShare on every map load.
	 */
	String intentLocation;

	private SharedPreferences settings;

	private ShareHelper share;

	/**
	 * Defaults to MAIN, so a launch without "idList" or "all" extras loads every point.
	 * onActivityResult resets it to MAIN after the data selection screen returns.
	 */
	private int mEnterForm = TYPE_ENTER_FROM_MAIN;

	/**
	 * Set from the "idList" extra. A later intent that has neither extra leaves both this list and
	 * mEnterForm as they were.
	 */
	ArrayList<Integer> pointIdList;

	/**
	 * Bottom info panel. Its visibility decides whether back closes the panel or finishes, and it
	 * is shown with 150dp of button padding and hidden with 80dp.
	 */
	private View layoutInfo;

	/**
	 * Visible only while coordinate entry is open; onClickLocation uses it as that flag and does
	 * nothing while it is GONE.
	 */
	private View btnLocation;

	private EditText etLocation;

	private CheckBox checkBoxShowName;

	/**
	 * Center, zoom and map type of the latest initMap call. onMapLoaded recenters with the first
	 * two, and the map type result compares the new type against mMapType.
	 */
	private LatLng mCenter;

	private double mZoom;

	private IMapActivity.MapType mMapType;

	private ProgressDialog pd = null;

	/**
	 * Carries the entry mode, id list and loaded rows through the Rx chain in onMapLoaded. The
	 * points list starts empty and only grows through addPoints.
	 */
	public class Entity {
		private List<VnetPoint> points = new ArrayList<VnetPoint>();
		private int enterFrom;
		private String dataFromShare;
		private ArrayList<Integer> pointIdList;
		private MyOverlayItem showShare;

		public MyOverlayItem getShowShare() {
			return showShare;
		}

		public void setShowShare(MyOverlayItem showShare) {
			this.showShare = showShare;
		}

		public int getEnterFrom() {
			return enterFrom;
		}

		public void setEnterFrom(int enterFrom) {
			this.enterFrom = enterFrom;
		}

		public String getDataFromShare() {
			return dataFromShare;
		}

		public void setDataFromShare(String dataFromShare) {
			this.dataFromShare = dataFromShare;
		}

		public ArrayList<Integer> getPointIdList() {
			return pointIdList;
		}

		public void setPointIdList(ArrayList<Integer> pointIdList) {
			this.pointIdList = pointIdList;
		}

		public void addPoints(List<VnetPoint> points) {
			this.points.addAll(points);
		}

		public List<VnetPoint> getPoints() {
			return this.points;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_view_electirc_activity);
		// 修复状态高度
		this.fixStatusBarGuidline(findViewById(R.id.rlayoutTopConnection_guideline));
		this.fixStatusBarGuidline(findViewById(R.id.layoutDistance_guideline));
		settings = PreferenceManager.getDefaultSharedPreferences(this);

		// The content view must be set before these lookups. Checking the box toggles marker name
		// labels and also flips the expand menu, because onClickExpend toggles it rather than
		// closing it.
		checkBoxShowName = (CheckBox) findViewById(R.id.checkBoxShowName);
		checkBoxShowName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				fragment.showMarkersName(isChecked);
				onClickExpend(null);

			}
		});

		etLocation = (EditText) findViewById(R.id.etLocation);
		etLocation.setSelectAllOnFocus(true);
		// Focusing the box enters coordinate-entry mode: the search button and name checkbox are
		// hidden and btnLocation is shown.
		etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					onClickShowLocation(v);
				}

			}
		});
		// The keyboard's search action submits the text; returning true consumes the event so the
		// IME does not handle it again.
		etLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					onClickLocation(null);
					return true;
				}
				return false;
			}
		});
		btnLocation = findViewById(R.id.btnLocation);

		layoutInfo = findViewById(R.id.rlayoutButtom);
		// Created before initData so that it exists before any share or onActivityResult call
		// reaches it.
		share = new ShareHelper(this);
		initSearch();
		initData(getIntent());
	}

	/**
	 * A relaunch that delivers new extras reruns initData, which rebuilds the map in the newly
	 * chosen mode.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("wgg", "onNewIntent");
		initData(intent);
	}

	/**
	 * An "idList" extra takes priority over "all". The map always starts from getLocalLatLng(null)
	 * with the saved zoom, because moveLatLng is null and isSaveLoc is false.
	 */
	private void initData(Intent intent) {
		if (intent.getIntegerArrayListExtra("idList") != null) {
			mEnterForm = TYPE_ENTER_FROM_SELECT;
			pointIdList = intent.getIntegerArrayListExtra("idList");
		} else if (intent.getStringExtra("all") != null) {
			mEnterForm = TYPE_ENTER_FROM_MAIN;
		}
		Log.d("wgg", "initData   mEnterForm=" + mEnterForm);
		initMap(null, true, false);
	}

	/**
	 * Zoom comes from P_ZOOM_LEVEL (default 17) unless isSaveLoc is true, no target is given and a
	 * fragment already exists. In that case the old fragment's center and zoom carry over, as for
	 * the initMap(null, false, true) calls in onActivityResult.
	 */
	public void initMap(LatLng moveLatLng, boolean isLocLast, boolean isSaveLoc) {
		double zoom = PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17);
		if (isSaveLoc == true && moveLatLng == null && this.fragment != null) {
			moveLatLng = this.fragment.getMapCenter();
			zoom = this.fragment.getZoom();
			Log.i("wgg", "initMap  notMove   zoom=" + zoom + "   center=" + moveLatLng.toString());
		}
		mZoom = zoom;
		// The stored name must match a MapType constant, or Enum.valueOf throws
		// IllegalArgumentException; it defaults to Baidu.
		mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE", IMapActivity.MapType.Baidu.name()));
		this.fragment = new OpenMapFragment(mMapType);
		mCenter = fragment.getLocalLatLng(moveLatLng);
		fragment.setActivityType(0);
		// The cast drops the fraction, so a saved zoom of 15.7 starts at 15. onMapLoaded later
		// recenters using the float mZoom.
		fragment.initMap(true, mCenter, (int) zoom, false);
		// Replaces whatever fragment currently occupies fragment1, including one from an earlier
		// initMap call.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commit();
		fragment.setOnMapLoaded(new OnClickInterface() {

			@Override
			public void onClick(MyOverlayItem item, int index) {
				onMapLoaded();
			}
		});
		// Tapping empty map closes the info panel. If coordinate entry is open it also submits it;
		// otherwise onClickLocation returns at once.
		fragment.setOnClickMap(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeLayoutInfo();
				onClickLocation(null);
			}
		});
		// Fills the bottom panel for the tapped marker and puts its index into the previous and
		// next buttons' tags, which onClickPopPreSite and onClickPopNextSite read back.
		fragment.setOnClickMarker(new OnClickInterface() {

			@Override
			public void onClick(MyOverlayItem item, int exInt) {
				Log.d(TAG, "marker inexe=" + exInt);
				TextView popTitle = (TextView) findViewById(R.id.popTitle);
				TextView popLocation = (TextView) findViewById(R.id.popLocation);
				TextView popLen = (TextView) findViewById(R.id.popLen);
				final ImageView imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
				Button btnPopAddOrView = (Button) findViewById(R.id.btnPopAddOrView);
				btnPopAddOrView.setText("详情");
				btnPopAddOrView.setTextColor(Color.BLACK);
				ImageView btnPre = (ImageView) findViewById(R.id.btnPopPre);
				ImageView btnNext = (ImageView) findViewById(R.id.btnPopNext);
				btnNext.setTag(exInt);
				btnPre.setTag(exInt);

				popTitle.setText(item.content);
				// Expects "lat,lon" with an optional ",alt". Any parse error leaves the values at
				// zero, so "34.1,113.2" shows an altitude of 0.00 and a malformed string shows
				// zeros.
				String sloc = item.getLocation();
				if (sloc != null && !sloc.equals("")) {
					double lat = 0;
					double lon = 0;
					double alt = 0;
					try {
						String[] slocs = sloc.split(",");
						lat = Double.parseDouble(slocs[0]);
						lon = Double.parseDouble(slocs[1]);
						if (slocs.length > 2) {
							alt = Double.parseDouble(slocs[2]);
						}
					} catch (Exception ex) {
					}
					popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt));
				}
				// An existing path is used whole. Otherwise only the first ';'-separated entry is
				// resolved under external storage, so "a.jpg;b.jpg" becomes
				// <external>/GPSToolBox/site/a.jpg.
				if (item.photoPath != null && !item.photoPath.trim().equals("")) {
					Log.d(TAG, "setOnClickMarker imgFile=" + item.photoPath);
					String imgFile = item.photoPath.trim();
					if (!new File(imgFile).exists()) {
						imgFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/"
								+ imgFile.split(";")[0];
					}
					if (new File(imgFile).exists()) {
						// The tag holds the resolved path. The click handler below opens a full
						// view only when the tag is non-null, so tapping the placeholder does
						// nothing.
						imgPhoto.setTag(imgFile);
						ViewHelper.showImage(imgPhoto, imgFile, 15);
					} else {
						imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
						imgPhoto.setTag(null);
					}
				} else {
					imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
					imgPhoto.setTag(null);
				}
				LatLng old = fragment.getMainPoint();
				LatLng new_p = item.latLng;
				// The distance from the fragment's main point is divided by 1000 for the KM label,
				// so 1234.5 becomes 1.2345 before nround rounds it to two places.
				double distance = DistanceUtil.getDistance(old, new_p);
				popLen.setText("距当前位置:" + StringTools.nround(distance / 1000, 2) + " KM");
				layoutInfo.setVisibility(View.VISIBLE);
				// Lifts the fragment's buttons above the open panel; closeLayoutInfo puts back the
				// 80dp padding.
				fragment.setLayBtnsPadding(DensityUtil.dip2px(MapViewElectircActivity.this, 150));
				imgPhoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.getTag() != null) {
							File imgFile = new File(v.getTag().toString());

							ViewHelper.showImage(MapViewElectircActivity.this, imgFile);
						}
					}
				});
			}
		});
	}

	/**
	 * Commits the same fragment again after the chrome changes. commitAllowingStateLoss avoids the
	 * exception commit throws once the activity state has been saved.
	 */
	void freshFullScreen() {
		if (fragment == null)
			return;
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();
	}

	/**
	 * Turns each POI result into a temporary marker with tempType -1 and style 100. Coordinates
	 * pass through GpsCorrect.detransform first. The map centers on the first marker, and the
	 * cancel button replaces back. rCode is not checked.
	 */
	private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
		@Override
		public void onPoiSearched(PoiResultV2 result, int rCode) {
			if (result != null) {
				ArrayList<PoiItemV2> poiItems = result.getPois();
				if (poiItems != null) {
					// Ids count up from -10000, so the five-result page from onClickLocation gets
					// ids -10000 to -9996; onClickCancelSearch removes exactly those keys.
					int i = -10000;
					MyOverlayItem centerItem = null;
					for (PoiItemV2 item : result.getPois()) {
						LatLonPoint point = item.getLatLonPoint();
						double[] ll = GpsCorrect.detransform(point.getLatitude(), point.getLongitude());
						LatLng target = new LatLng(ll[0], ll[1]);
						MyOverlayItem pointItem = new MyOverlayItem();
						pointItem.id = i;
						pointItem.latLng = target;
						pointItem.lat = target.latitude;
						pointItem.lon = target.longitude;
						pointItem.content = item.getTitle();
						pointItem.tempType = -1;
						pointItem.markerStyle = 100;
						fragment.addMarker(pointItem);
						if (centerItem == null) {
							centerItem = pointItem;
						}
						i++;

					}
					// With an empty result list no marker is added, the buttons stay unchanged and
					// the map does not move.
					if (centerItem != null) {
						findViewById(R.id.btnCancelSearch).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_back).setVisibility(View.GONE);
						fragment.setCenter(centerItem.latLng);
					}
				}
			}

		}

		@Override
		public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {

		}
	};

	private PoiSearchV2 mPoiSearch;

	private void initSearch() {
	}

	/**
	 * The search runs asynchronously and reports to onPoiSearchListener. If the constructor throws
	 * AMapException, the error is only printed and the user sees no message. Each query replaces
	 * mPoiSearch.
	 */
	private void poiSearch(PoiSearchV2.Query query) {
		try {
			mPoiSearch = new PoiSearchV2(getContext(), query);
			mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
			mPoiSearch.searchPOIAsyn();
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the keys "-10000" to "-9996", the ids the POI listener assigns to a five-result page,
	 * and removes those markers.
	 */
	public void onClickCancelSearch(View view) {
		findViewById(R.id.btnCancelSearch).setVisibility(View.GONE);
		findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
		String[] keys = new String[5];
		int i = -10000;
		for (int k = 0; k < 5; k++) {
			keys[k] = i + "";
			i++;
		}
		fragment.removeMarkers(keys);
	}

	/**
	 * Hides the search button and name checkbox and shows btnLocation; onClickLocation later
	 * restores them.
	 */
	public void onClickShowLocation(View view) {

		findViewById(R.id.btnSearch).setVisibility(View.GONE);
		findViewById(R.id.checkBoxShowName).setVisibility(View.GONE);
		btnLocation.setVisibility(View.VISIBLE);
		etLocation.setSelected(true);
		etLocation.setHint("例:34.123456,113.123456");

	}

	/**
	 * Does nothing unless coordinate entry is open. Otherwise it restores the toolbar, hides the
	 * keyboard and reads the text: fewer than two comma parts start a POI keyword search in
	 * GpsService.city, and anything else is taken as decimal lat,lon.
	 */
	public void onClickLocation(View view) {
		if (btnLocation.getVisibility() == View.GONE) {
			return;
		}
		// Moves focus off etLocation, so focusing it again fires onFocusChange and reopens
		// coordinate entry.
		findViewById(R.id.rlayoutTop).requestFocus();
		if (TextUtils.isEmpty(etLocation.getText().toString())) {
			findViewById(R.id.btnSearch).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.checkBoxShowName).setVisibility(View.VISIBLE);

		btnLocation.setVisibility(View.GONE);
		InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(etLocation.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		String str = etLocation.getText().toString();
		if ("".equals(str))
			return;
		// Full-width commas become ASCII and all spaces are removed, so "34.12， 113.45" becomes
		// "34.12,113.45" and places a temporary site.
		str = str.replace("，", ",").trim();
		str = str.replace(" ", "");
		String[] slocs = str.split(",");
		// String.split drops trailing empty strings, so "34.1," has a single part and is sent as a
		// keyword, and so is a plain place name.
		if (slocs.length < 2) {
			try {
				PoiSearchV2.Query query = new PoiSearchV2.Query(str, "", GpsService.city);
				// The page size of 5 must match the five keys onClickCancelSearch removes.
				query.setPageSize(5);
				query.setPageNum(0);
				poiSearch(query);

			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(this, "抱歉，搜索发生错误.", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		try {

			LatLng centalLocation = null;
			// Parts after the second are ignored. A non-numeric part such as "abc,def" reaches the
			// catch and shows the WGS84 format message.
			centalLocation = new LatLng(Double.parseDouble(slocs[0]), Double.parseDouble(slocs[1]));
			// The entered point goes through getLocalLatLng before being placed, together with the
			// info panel and index 0.
			fragment.addMapTempSite(fragment.getLocalLatLng(centalLocation), layoutInfo, 0);
		} catch (Exception ex) {
			Toast.makeText(this, "抱歉，需要十进制WGS84格式.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Refuses while MainFrmtActivity's static latitude or longitude is exactly 0.0, which is taken
	 * as no fix yet. Otherwise it opens SiteAddActivity with "lat,lon,alt" and the current
	 * address, under request code 101.
	 */
	public void onClickAddSite(View view) {
		if (MainFrmtActivity.latitude == 0.0 || MainFrmtActivity.longitude == 0.0) {
			Toast.makeText(this, "正在定位...请稍候再试.", Toast.LENGTH_SHORT).show();
			return;
		}
		Log.d(TAG, "GpsService.locAddress" + GpsService.locAddress);
		Intent intent = new Intent();
		String location = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
		intent.putExtra("editLocation", location);
		intent.putExtra("editName", GpsService.locAddress);
		intent.setClass(this, SiteAddActivity.class);
		startActivityForResult(intent, 101);
	}

	public void onClickSelectToShow(View view) {
		Intent intent = new Intent();
		intent.setClass(this, SelectDatasInShowActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SELECT_DATA_TO_SHOW);

	}

	/**
	 * The snapshot arrives later through the callback. The expand menu is toggled right after the
	 * request, without waiting for the bitmap. A null bitmap shows a retry message instead of
	 * sharing.
	 */
	public void onClickShare(View view) {
		Toast.makeText(this, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
		fragment.snapshot(new ISnapshotReadyCallback() {

			@Override
			public void onSnapshotReady(Bitmap bitmap) {
				// bitmap是地图的截图
				if (bitmap != null) {
					String content = "我的位置标记地图数据分享。" + fragment.getDistanceShareString();
					share.openShare(content, bitmap);
				} else {
					Toast.makeText(MapViewElectircActivity.this, "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
				}

			}
		});
		onClickExpend(null);
	}

	/**
	 * Toggles rather than closes, so the callers that run from the open menu close it, and a call
	 * made while it is closed opens it.
	 */
	public void onClickExpend(View v) {
		View layout = findViewById(R.id.lay_expend);
		if (layout.getVisibility() == View.VISIBLE) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the hidden views keep their space in the layout. Both
	 * branches commit the fragment again and flip the expand menu.
	 */
	public void onClickFullScreen(View view) {

		if (!isFullScreen) {
			findViewById(R.id.rlayoutTop).setVisibility(View.INVISIBLE);
			findViewById(R.id.img_fav_mark).setVisibility(View.INVISIBLE);
			findViewById(R.id.img_messure).setVisibility(View.INVISIBLE);
			findViewById(R.id.img_select_to_show).setVisibility(View.INVISIBLE);
			fragment.showButtons(View.INVISIBLE);

			freshFullScreen();
		} else {
			findViewById(R.id.rlayoutTop).setVisibility(View.VISIBLE);
			findViewById(R.id.img_fav_mark).setVisibility(View.VISIBLE);
			findViewById(R.id.img_messure).setVisibility(View.VISIBLE);
			findViewById(R.id.img_select_to_show).setVisibility(View.VISIBLE);
			fragment.showButtons(View.VISIBLE);
			freshFullScreen();
		}
		isFullScreen = !isFullScreen;
		onClickExpend(null);
	}

	/**
	 * Ids loaded by the latest loadSites, loadLines and loadAreas calls, replaced in full on each
	 * call.
	 */
	List<Integer> lastMarkerIds = new ArrayList<Integer>();
	List<Integer> lastLineIds = new ArrayList<Integer>();
	List<Integer> lastAreaIds = new ArrayList<Integer>();

	/**
	 * Reads each id that the ShowHelper singleton lists as shown from DBHelper. Markers are passed
	 * to the fragment only when the list is non-empty, but lastMarkerIds is replaced either way.
	 */
	private void loadSites(int type, boolean reset) {
		List<Integer> showMarks = ShowHelper.getInstance().getShowPoints();
		List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
		DBHelper dbHelper = new DBHelper(this);
		for (Integer pointId : showMarks) {
			MyOverlayItem site = dbHelper.queryMyOverlayItemById(pointId);
			list.add(site);
		}
		dbHelper.close();
		if (!list.isEmpty()) {
			fragment.setMarkers(list, type, reset);
		}
		lastMarkerIds.clear();
		lastMarkerIds.addAll(showMarks);
	}

	/**
	 * Sends one polyline per trace id to the fragment, with the reset flag passed through to every
	 * call.
	 */
	private void loadLines(int type, boolean reset) {
		List<Integer> showLines = ShowHelper.getInstance().getShowLines();
		TraceDBHelper traceDBHelper = new TraceDBHelper(this);
		for (Integer lineId : showLines) {
			traceDBHelper.getMainById(lineId);
			List<MyOverlayItem> polygon = traceDBHelper.getPointByMainId(lineId);
			fragment.setLinePoints(polygon, lineId, false, reset, 0, 0);
		}
		traceDBHelper.close();
		lastLineIds.clear();
		lastLineIds.addAll(showLines);
	}

	/**
	 * Sends one polygon per area id to the fragment and records the ids.
	 */
	private void loadAreas(int type, boolean reset) {
		List<Integer> showAreas = ShowHelper.getInstance().getShowAreas();
		AreaDBHelper dbHelper = new AreaDBHelper(this);
		for (Integer areaId : showAreas) {
			dbHelper.getMainById(areaId);
			List<MyOverlayItem> polygon = dbHelper.getPointByMainId(areaId);
			fragment.setPlaygons(polygon, areaId);
		}
		dbHelper.close();
		lastAreaIds.clear();
		lastAreaIds.addAll(showAreas);
	}

	/**
	 * Clears the fragment and recenters it at mCenter and mZoom on the main thread. The Entity
	 * captures the mode and id list beforehand, so changes to those fields do not affect a load
	 * already in progress.
	 */
	private void onMapLoaded() {
		
		 {
			Entity entity = new Entity();
			entity.setEnterFrom(mEnterForm);
			entity.setDataFromShare(this.intentLocation);
			entity.setPointIdList(this.pointIdList);
			this.fragment.clearDatas();
			if (mCenter != null){
				this.fragment.setCenter(mCenter, (float) mZoom);
			}
			// just emits one Entity. Both doOnNext steps run on the io thread, and since the
			// entity holds a single mode at most one of them adds rows. The subscriber runs on the
			// main thread.
			Observable.just(entity).subscribeOn(Schedulers.io())
					.doOnNext(new Consumer<Entity>() {
						@Override
						public void accept(Entity entity) throws Exception {
							if (entity.getEnterFrom() != TYPE_ENTER_FROM_SELECT) {
								return;
							} else {
								List<VnetPoint> showlist = new ArrayList();
								if (entity.getPointIdList() != null) {
									for(Integer id : entity.getPointIdList()){
										// Issues one DAO query per id, so the rows follow the
										// order of the id list.
										showlist.add(PointDatabase.getInstance(getApplicationContext()).vnetPointDao().selectById(id));
									}
								}
								entity.addPoints(showlist);
							}
						}
					}).doOnNext(new Consumer<Entity>() {
				@Override
				public void accept(Entity entity) throws Exception {
					if (entity.getEnterFrom() != TYPE_ENTER_FROM_MAIN) {
						return;
					} else {
						List<VnetPoint> allList = PointDatabase.getInstance(getApplicationContext()).vnetPointDao().selectAll();
						entity.addPoints(allList);
					}
				}
			}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
				@Override
				public void accept(Entity entity) throws Exception {
				}
			}, new Consumer<Throwable>() {

				@Override
				public void accept(Throwable throwable) throws Exception {

				}
			}, new Action() {
				@Override
				public void run() throws Exception {

				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// share.sso sees every result first. The data selection result is then handled whatever
		// its resultCode; the other request codes are handled only on RESULT_OK.
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("wgg", "onActivityResult()###   ");
		share.sso(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_SELECT_DATA_TO_SHOW) {
			mEnterForm = TYPE_ENTER_FROM_MAIN;
			initMap(null, false, true);
			return;
		}
		Log.d(TAG, "requestCode=" + requestCode + ", resultCode=" + resultCode);
		if (resultCode == Activity.RESULT_OK) {
			String strlocs = data.getStringExtra("sloc");
			String txtTitle = data.getStringExtra("name");
			String imgPaths = data.getStringExtra("imgPaths");
			// id defaults to 0 when the extra is absent, and deleteNow treats 0 as having no
			// database row.
			int id = data.getIntExtra("id", 0);

			Log.d(TAG, "id=" + id);
			int markerStyle = data.getIntExtra("markerStyle", 0);

			if (requestCode == 101) {
				Log.d(TAG, "txtTitle=" + txtTitle + ", strlocs=" + strlocs);

				// For request 101, "sloc" has the same "lat,lon[,alt]" form as elsewhere;
				// "34.5,113.6" gives an altitude of 0.
				String[] slocs = strlocs.split(",");
				double lat = Double.parseDouble(slocs[0]);
				double lon = Double.parseDouble(slocs[1]);
				double alt = 0;
				if (slocs.length > 2) {
					alt = Double.parseDouble(slocs[2]);
				}
				final MyOverlayItem item = new MyOverlayItem();
				item.id = id;
				item.lat = lat;
				item.lon = lon;
				item.alt = alt;
				item.content = txtTitle;
				item.markerStyle = markerStyle;
				item.photoPath = imgPaths;
				fragment.addMarker(item);
				if (checkBoxShowName.isChecked()) {
					fragment.addNameTextOverlay(txtTitle, item.latLng, item);
				}
				// Makes back and close report RESULT_OK, so the caller learns that the data
				// changed.
				mtResultCode = Activity.RESULT_OK;

				Log.d(TAG, "onActivityResult mtResultCode=" + mtResultCode);
				// Recenters 300 ms later. The isDestroyed check keeps the fragment from being
				// touched once the activity has been destroyed.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) {
							return;
						}
						fragment.setCenter(item.latLng);
					}
				}, 300);

			} else if (requestCode == 102) {
				// Request 102 updates the selected marker in place. With no current marker the
				// result is dropped and mtResultCode stays as it was.
				final MyOverlayItem current = fragment.getCurrentItem();
				if (current == null) {

					return;
				}
				current.id = id;
				current.markerStyle = markerStyle;
				current.photoPath = imgPaths;
				fragment.updateCurrent(current);

				mtResultCode = Activity.RESULT_OK;
			} else if (requestCode == REQUEST_CODE_SEARCH_SITE) {
				// The search screen's result goes through initData, so an "idList" extra switches
				// to SELECT mode and rebuilds the map.
				initData(data);
			} else if (requestCode == 104) {
				// Rebuilds the map only when the new type and the current type fall on different
				// sides of the Baidu/non-Baidu split. For example, Baidu to GoogleMap gives
				// isBaiduNew false and beBaidu true, so the map is rebuilt; GoogleMap to Mapnik
				// just calls changeMapType.
				IMapActivity.MapType ilk = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));

				boolean isChangeBaidu = false;
				boolean isBaiduNew = false;
				// 从那种地图到哪儿种
				switch (ilk) {
					case Baidu:
					case BaiduSatellite:
						isBaiduNew = true;
						break;
					case GoogleSatellite:
					case GoogleTerrain:
					case GoogleMap:
					case Mapnik:
					case CycleMap:
					case BingAerialWithLabels:
					case BingRoad:
						isBaiduNew = false;
						break;
					default:
						// other map types never restart the map
						isBaiduNew = mMapType == IMapActivity.MapType.Baidu || mMapType == IMapActivity.MapType.BaiduSatellite;
						break;
				}
				boolean beBaidu = false;
				if (mMapType == IMapActivity.MapType.Baidu || mMapType == IMapActivity.MapType.BaiduSatellite) {
					beBaidu = true;
				}
				if (isBaiduNew == beBaidu) {
					isChangeBaidu = false;
				} else {
					isChangeBaidu = true;
				}
				if (isChangeBaidu) {
					Log.d(TAG, "starting baidu...");
					// initMap takes the map type from the P_MAP_TYPE preference, not from this
					// intent.
					initMap(null, false, true);
				} else {
					fragment.changeMapType(data);
				}
			}

		}
	}

	/**
	 * Starts at RESULT_CANCELED. Adding, editing, moving and deleting set it to RESULT_OK.
	 */
	private int mtResultCode = Activity.RESULT_CANCELED;

	@Override
	public void onBackPressed() {
		// While the info panel is open, back only closes the panel; a second press finishes with
		// mtResultCode.
		if (layoutInfo.getVisibility() == View.VISIBLE) {
			closeLayoutInfo();
			return;
		}
		setResult(mtResultCode);
		Log.d(TAG, "onBackPressed mtResultCode=" + mtResultCode);
		super.onBackPressed();
	}

	public void onClickClose(View view) {
		setResult(mtResultCode);
		finish();
	}

	public void onClickSearch(View view) {
		Intent intent = new Intent();
		intent.setClass(this, SiteSearchActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SEARCH_SITE);
	}

	public void onClickPopShowNavClick(View view) {
		fragment.startNavi();
	}

	/**
	 * Opens the edit screen under request code 102. An id of zero or less sends only the location
	 * and name. A positive id loads the stored Site and sends all of its fields. The panel closes
	 * right after the launch.
	 */
	public void onClickPopViewDetail(View view) {
		final MyOverlayItem current = fragment.getCurrentItem();
		if (current == null) {
			return;
		}
		int id = current.id;
		final Intent intent = new Intent();
		if (id <= 0) {
			intent.putExtra("editLocation", current.getLocation());
			intent.putExtra("editName", current.content);
		} else {
			DBHelper dbHelper = new DBHelper(this);
			Site site = dbHelper.getSiteById(id);
			dbHelper.close();
			intent.putExtra("editLocation", site.getLocation());
			intent.putExtra("editName", site.getName());
			intent.putExtra("imgPath", site.getMemo());
			intent.putExtra("category", Integer.valueOf(site.getCategory()));
			intent.putExtra("id", site.getId());
			intent.putExtra("markerStyle", site.getMarkerStyle());
			intent.putExtra("desc", site.getDesc());
		}
		intent.setClass(this, SiteAddActivity.class);
		startActivityForResult(intent, 102);
		closeLayoutInfo();
	}

	/**
	 * Any exception while building the text, including one from a null current item, shows the
	 * failure message instead.
	 */
	public void onClickPopShowShareSite(View view) {
		Log.d(TAG, "showShareSite......");
		MyOverlayItem current = fragment.getCurrentItem();
		try {
			String share = "您的朋友通过'GPS工具箱'与您分享一个位置: " + current.content + ",坐标: " + current.getLocation() + " .\n[复制内容,打开GPS工具箱可直接查看]";
			ShareHelper.ShareText(this, "", share);
			Toast.makeText(this, "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
			Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
		}

	}

	public void onClickPopCopy(View view) {
		// view must be the tapped TextView; its text is copied as shown.
		TextView txtView = (TextView) view;
		ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(txtView.getText());
		Toast.makeText(this, "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Menu positions 0 to 2 are scan, delete and favorite, in array order. The favorite icon
	 * reflects the current isFav value, and the current item is read again when an item is
	 * clicked.
	 */
	public void onClickPopMore(final View v) {
		String[] items = new String[] { "扫描寻迹", "删除标记", "加入收藏" };
		MyOverlayItem current = fragment.getCurrentItem();
		if (current == null) {
			return;
		}
		int[] images = new int[] { R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del,
				current.isFav == 1 ? R.drawable.btn_star_on_focused_holo_dark : R.drawable.btn_star_off_focused_holo_dark };
		popMenu = new PopMenu(this, items, images, 190, 140, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				final MyOverlayItem current = fragment.getCurrentItem();
				switch (position) {
				case 0:
					intent.putExtra("INT_LOCATION", current.getLocation());
					intent.putExtra("INT_NAME", current.content);
					intent.putExtra("INT_IMG", current.photoPath);
					intent.setClass(MapViewElectircActivity.this, ScanActivity.class);
					startActivity(intent);
					// Hides the panel directly, so the button padding set when it opened stays at
					// 150dp.
					layoutInfo.setVisibility(View.GONE);
					break;
				case 1:
					deleteNow();
					break;
				case 2:

					// Flips isFav between 0 and 1 and, for local points, writes it to the database.
					if (current.isFav == 1) {
						current.isFav = 0;
					} else {
						current.isFav = 1;
					}

					DBHelper dbHelper = new DBHelper(MapViewElectircActivity.this);
					// Search results have tempType -1, so their flag changes only in memory.
					if (current.tempType == 0) {
						dbHelper.updateFav(current.id, current.isFav);
					}
					dbHelper.close();

					break;
				}

				if (popMenu != null) {
					popMenu.dismiss();
				}
			}
		});

		popMenu.showAsDropDown(v);
	}

	/**
	 * Works in two taps. The first enters move mode, centers on the marker and shows the cancel
	 * button. The second converts the marker's position back, saves it and leaves move mode. Any
	 * exception shows the save-failed message.
	 */
	public void onClickPopMove(View view) {
		Button btnAction = (Button) view;
		try {
			MyOverlayItem current = fragment.getCurrentItem();
			if (current == null) {
				return;
			}
			View btnBack = findViewById(R.id.btnMoveCancel);
			if (!fragment.getIsMoveMarker()) { // 移动

				btnAction.setText("确定");
				Drawable top = ContextCompat.getDrawable(MapViewElectircActivity.this, R.drawable.ic_cab_done_holo_light);
				top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
				btnAction.setCompoundDrawables(top, null, null, null);
				moveZoom = fragment.getZoom();
				fragment.setIsMoveMarker(true);
				moveLatLng = current.latLng;
				fragment.setCenter(moveLatLng);
				btnBack.setVisibility(View.VISIBLE);

				Log.d(TAG, "moveLatLng =" + moveLatLng.latitude + "," + moveLatLng.longitude);
				Toast.makeText(this, "拖动地图更改位置", Toast.LENGTH_SHORT).show();
			} else {
				moveLatLng = current.latLng;
				Log.d(TAG, "bds.newsloc=" + moveLatLng.latitude + "," + moveLatLng.longitude);
				// Converts the map position back into the lat/lon stored on the item. bds is the
				// forward conversion of that result and is used only for logging.
				LatLng gg = fragment.getLocalLatLngReverse(moveLatLng);
				current.lat = gg.latitude;
				current.lon = gg.longitude;
				String newsloc = current.getLocation();
				LatLng bds = fragment.getLocalLatLng(gg);
				Log.d(TAG, "wgs.newsloc=" + newsloc);
				Log.d(TAG, "bds.newsloc=" + bds.latitude + "," + bds.longitude);

				// Stored markers update the panel and their database row. Any other marker opens
				// the edit screen, so it can be saved with the new position.
				if (current.id > 0) {
					TextView popLocation = (TextView) findViewById(R.id.popLocation);
					double lat = 0;
					double lon = 0;
					double alt = 0;
					try {
						String[] slocs = newsloc.split(",");
						lat = Double.parseDouble(slocs[0]);
						lon = Double.parseDouble(slocs[1]);
						if (slocs.length > 2) {
							alt = Double.parseDouble(slocs[2]);
						}
					} catch (Exception ex) {
					}
					popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt));
					int id = current.id;

					DBHelper dbHelper = new DBHelper(this);
					dbHelper.updateLoc(newsloc, id);
					dbHelper.close();
				} else {
					onClickPopViewDetail(null);
				}

				mtResultCode = Activity.RESULT_OK;

				// Leaving through the cancel handler restores the move button and recenters on the
				// moved marker.
				onClickPopMoveCancel(null);
			}
		} catch (Exception ex) {
			Toast.makeText(this, "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Also runs after a confirmed move. It recenters and sets the current position at moveLatLng
	 * before clearing it.
	 */
	public void onClickPopMoveCancel(View view) {
		Button btnAction = (Button) findViewById(R.id.btnMove);
		btnAction.setText("移动");
		Drawable top = ContextCompat.getDrawable(MapViewElectircActivity.this, R.drawable.ic_move);
		top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
		btnAction.setCompoundDrawables(top, null, null, null);
		View btnBack = findViewById(R.id.btnMoveCancel);
		btnBack.setVisibility(View.GONE);
		fragment.setIsMoveMarker(false);
		fragment.setCenter(moveLatLng);
		fragment.setCurrentPosition(moveLatLng);
		moveLatLng = null;
	}

	public void onClickPopPreSite(View view) {
		// The tag is the marker index stored by the marker tap handler, or 0 if none was stored.
		// Direction 0 asks navigateSite for the previous site.
		Integer nowIndex = (Integer) view.getTag();
		if (nowIndex == null) {
			nowIndex = 0;
		}
		fragment.navigateSite(0, nowIndex);
	}

	public void onClickPopNextSite(View view) {
		Integer nowIndex = (Integer) view.getTag();
		if (nowIndex == null) {
			nowIndex = 0;
		}
		// Direction 1 asks navigateSite for the next site.
		fragment.navigateSite(1, nowIndex);
	}

	private void deleteNow() {
		MyOverlayItem current = fragment.getCurrentItem();
		if (current == null) {
			return;
		}
		int id = current.id;
		// Only id 0 skips the database. The marker is removed from the map and the result marked
		// OK in every case.
		if (id != 0) {
			DBHelper dbHelper = new DBHelper(MapViewElectircActivity.this);
			dbHelper.delete(id);
			dbHelper.close();
		}

		fragment.removeCurrent();
		layoutInfo.setVisibility(View.GONE);
		mtResultCode = Activity.RESULT_OK;

	}

	public void onClickDistance(View view) {

		fragment.openDistance();

	}

	public void onClickConnection(View view) {
		fragment.openConnection();
		onClickExpend(null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Does nothing when the panel is already hidden. Otherwise it hides the panel and restores the
	 * 80dp button padding, undoing the 150dp used while it was open.
	 */
	protected void closeLayoutInfo() {
		if (layoutInfo.getVisibility() == View.VISIBLE) {
			layoutInfo.setVisibility(View.GONE);
			fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
		}
	}

	/**
	 * Returns fixed text for the MapActivityInterface share hook.
	 */
	@Override
	public String getShareContent() {
		return "测试分享内容。";
	}
}
