package com.zaldalio.gpstoolbox.map.openmap;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.NavigationManager;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.overlay.MyLocationOverlay;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.Style;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {

	private Map<Integer, Drawable> iconMap = new HashMap<Integer, Drawable>();

	private SharedPreferences settings;
	private TextView btnMapType, btnOfflineOpen;
	private MapView mMapView = null;
	private IMapController mMapControl;
	private NavigationManager navigationManager;
	private MapType mMapType;
	private PolylinePopManager mPolylinePopManager;
	private PolygonPopManager mPolygonPopManager;

	private float hideLineMarkerMinZoom;
	private boolean isHideLineMarker = false;

	private CircleOverlay<CircleOverlayItem> offlineCircleOverlay;

	/**
	 * The circle overlay is created and attached on the first call only. Every call adds one more
	 * circle of 5 dp radius with a 2 dp stroke.
	 */
	private void addPointCircle(GeoPoint localLatLngReverse) {
		if (offlineCircleOverlay == null) {
			offlineCircleOverlay = new CircleOverlay<CircleOverlayItem>(getLifecycleActivity());
			mMapView.getOverlays().add(offlineCircleOverlay);
		}
		CircleOverlayItem item = new CircleOverlayItem("", "", localLatLngReverse);
		item.setFillColor(0xFFFFFFFF);
		item.setRadius(DensityUtil.dip2px(getLifecycleActivity(), 5));
		item.setStroke(item.new Stroke(DensityUtil.dip2px(getLifecycleActivity(), 2), 0xAAFF0000));
		offlineCircleOverlay.addItem(item);
	}

	private void initCustomMap() {
	}

	/**
	 * Accumulates the points, lines, areas, their markers and overlays, ids and the bounding box
	 * for one load. The setters store the given list itself rather than a copy.
	 */
	public class SetDataEntity {
		private GeoPoint lastPoint;

		/**
		 * The arguments go in north, east, south, west order. Any IllegalArgumentException from
		 * the constructor gives null, so callers must handle a null box.
		 */
		public BoundingBox getBoundingBox() {
			try {
				return new BoundingBox(maxLat, maxLon, minLat, minLon);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}

		public void addBoundingBoxPoint(GeoPoint point) {

			// Points outside ±85.05112877980659° latitude, the Web Mercator limit, or outside
			// ±180° longitude are dropped. They change neither the bounds nor lastPoint.
			if (point.getLatitude() > 85.05112877980659 || point.getLatitude() < -85.05112877980659
					|| point.getLongitude() > 180 || point.getLongitude() < -180) {
				// out of the map's range, ignored
			} else {
				lastPoint = point;
				minLat = Math.min(minLat, point.getLatitude());
				minLon = Math.min(minLon, point.getLongitude());
				maxLat = Math.max(maxLat, point.getLatitude());
				maxLon = Math.max(maxLon, point.getLongitude());
			}
		}

		// only for marker
		private List<OverlayItem> markerList = new ArrayList<OverlayItem>();

		private List<OverlayItem> lineMarkerList = new ArrayList<OverlayItem>();
		private List<OverlayItem> areaMarkerList = new ArrayList<OverlayItem>();

		public List<OverlayItem> getMarkerList() {
			return markerList;
		}

		public List<OverlayItem> getLineMarkerList() {
			return lineMarkerList;
		}

		public List<OverlayItem> getAreaMarkerList() {
			return areaMarkerList;
		}

		public void addMarker(OverlayItem marker) {
			markerList.add(marker);
		}

		public void addLineMarker(OverlayItem marker) {
			lineMarkerList.add(marker);
		}

		public void addAreaMarker(OverlayItem marker) {
			areaMarkerList.add(marker);
		}

		private List<Overlay> lineOverlays = new ArrayList<Overlay>();
		private List<Overlay> areaOverlays = new ArrayList<Overlay>();

		public void addLineOverlay(Overlay marker) {
			lineOverlays.add(marker);
		}

		public List<Overlay> getLineOverlays() {
			return lineOverlays;
		}

		public void addAreaOverlay(Overlay marker) {
			areaOverlays.add(marker);
		}

		public List<Overlay> getAreaOverlays() {
			return areaOverlays;
		}

		// for zoomTo

		boolean zoomTo = false;

		public boolean isZoomTo() {
			return zoomTo;
		}

		public void setZoomTo(boolean zoomTo) {
			this.zoomTo = zoomTo;
		}

		/**
		 * These sentinels mean any first accepted point sets all four bounds. For example, after
		 * (30, 120) the box is exactly 30..30 by 120..120.
		 */
		double minLat = Double.MAX_VALUE;
		double minLon = Double.MAX_VALUE;
		double maxLat = -Double.MAX_VALUE;
		double maxLon = -Double.MAX_VALUE;

		private List<Point> points = new ArrayList<Point>();
		private List<Line> lines = new ArrayList<Line>();
		private List<Area> areas = new ArrayList<Area>();

		public List<Point> getPoints() {
			return points;
		}

		public void setPoints(List<Point> points) {
			this.points = points;
		}

		public List<Line> getLines() {
			return lines;
		}

		public void setLines(List<Line> lines) {
			this.lines = lines;
		}

		public List<Area> getAreas() {
			return areas;
		}

		public void setAreas(List<Area> areas) {
			this.areas = areas;
		}

		private List<Long> ids = new ArrayList<Long>();

		public void setIds(List<Long> ids) {
			this.ids = ids;
		}

		public void addId(long id) {
			this.ids.add(id);
		}

		public List<Long> getIds() {
			return ids;
		}

	}

	private void hideLineMarker() {

		float zoom = getZoom();
		// Both comparisons are strict, so at a zoom exactly equal to hideLineMarkerMinZoom nothing
		// changes. The flag makes sure the overlay is removed or re-added only once per crossing.
		if (zoom < hideLineMarkerMinZoom && isHideLineMarker == false) {
			isHideLineMarker = true;
			mMarkerOverlaysParent.remove(mLineMarkerItemOverlay);
			mMapView.invalidate();
		}

		if (zoom > hideLineMarkerMinZoom && isHideLineMarker == true) {
			isHideLineMarker = false;
			mMarkerOverlaysParent.add(mLineMarkerItemOverlay);
			mMapView.invalidate();
		}
	}

	public void loadKmlFile(String kmlPath) {
		LogUtils.d("OpenMapFragment", "kmlPath=" + kmlPath);
		try {
			btnMapType.setVisibility(View.GONE);
			btnOfflineOpen.setVisibility(View.GONE);

			KmlDocument doc = new KmlDocument();
			// The check ignores case, and any path not ending in ".kml" is parsed as KMZ.
			if (kmlPath.toLowerCase().endsWith(".kml")) {
				doc.parseKMLFile(new File(kmlPath));
			} else {
				doc.parseKMZFile(new File(kmlPath));
			}
			Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_marka)).getBitmap();
			Style defaultStyle = new Style(b, 0xEEFACE0D, DensityUtil.dip2px(getLifecycleActivity(), 5), 0x30AA1010);
			// defaultStyle is what buildOverlay applies to features that carry no style of their
			// own.
			FolderOverlay kmlOverlay = (FolderOverlay) doc.mKmlRoot.buildOverlay(mMapView, defaultStyle, null, doc);
			mMapView.getOverlays().add(kmlOverlay);
			final BoundingBox BB = doc.mKmlRoot.getBoundingBox();

			LogUtils.d("OpenMapFragment", "getLatNorthE6=" + BB.getLatNorth() + ",getLatSouthE6=" + BB.getLatSouth()
					+ ",getLonEastE6=" + BB.getLonEast() + ",getLonWestE6=" + BB.getLonWest());

			// The zoom to the KML bounds is posted 2000 ms later on the main looper, so it follows
			// the pan that animateTo starts.
			mMapControl.animateTo(BB.getCenter());
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					LogUtils.d("OpenMapFragment", "postDelayed!");
					mMapView.zoomToBoundingBox(BB, true);
				}
			}, 2000);

		} catch (Exception e) {
			ToastUtils.showToast(R.string.kml_read_err);
			LogUtils.e("OpenMapFragment", "打开kml失败：", e);
		}
	}

	@Override
	public Object getMapView() {
		return mMapView;
	}

	@Override
	public void showButtons(int visibility) {
		findViewById(R.id.layBtns).setVisibility(visibility);
	}

	public void clearLoadKml() {
		// This removes every overlay on the map, not only the KML ones.
		mMapView.getOverlays().clear();
		mMapView.invalidate();
	}

	private class resetPoints extends AsyncTask<MapType, Void, Boolean> {
		MapType nowMapType;
		LatLng center;

		resetPoints() {
			// The center is read when the task is constructed, before doInBackground changes
			// mMapType.
			center = toLatLng(mMapView.getMapCenter());
		}

		@Override
		protected Boolean doInBackground(MapType... params) {
			int t;
			nowMapType = params[0];
			// t=1 means leaving a transformList type for CycleMap or Mapnik, and the center is
			// reversed up front. t=2 means going the other way, and the center is converted at the
			// end. t=0 leaves all coordinates untouched.
			if (ArrayUtils.contains(transformList, mMapType) && (nowMapType == MapType.CycleMap || nowMapType == MapType.Mapnik)) {
				center = getLocalLatLngReverse(center);
				t = 1;
			} else if (((mMapType == MapType.CycleMap || mMapType == MapType.Mapnik) && ArrayUtils.contains(transformList, nowMapType))) {
				t = 2;
			} else {
				t = 0;
			}

			LogUtils.d("resetPoints", "resetPoints t=" + t + ",mMapType=" + mMapType + ", nowMapType=" + nowMapType);

			// This must stay after the t decision, because both branches above compare against the
			// previous type.
			mMapType = nowMapType;
			if (t > 0) {

				for (int i = 0; i < mItemOverlay.size(); i++) {
					MapOverlayItem mapOverlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
					MyOverlayItem item = mapOverlayItem.getItem();

					if (t == 1) {
						// item.lat/lon are kept as the source values, and latLng is always
						// re-derived from them. This avoids converting an already converted
						// position.
						item.latLng = new LatLng(item.lat, item.lon);
					} else if (t == 2) {
						item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
					}

					mapOverlayItem.setPoint(toGeoPoint(item.latLng));
				}

				for (Overlay next : mMapView.getOverlays()) {
					if (next instanceof PolylineOverlay) {

						PolylineOverlay polylineOverlay = (PolylineOverlay) next;
						List<GeoPoint> oldPoints = polylineOverlay.getPoints();
						List<GeoPoint> newPoints = new ArrayList<GeoPoint>();

						// Lines keep no source values, so each displayed point is converted from
						// its current position using the GoogleSatellite transform.
						for (GeoPoint point : oldPoints) {
							LatLng toLatLng = toLatLng(point);
							if (t == 1) {
								toLatLng = getLocalLatLngReverse(toLatLng, MapType.GoogleSatellite);
							} else if (t == 2) {
								toLatLng = getLocalLatLng(toLatLng, MapType.GoogleSatellite);
							}
							newPoints.add(toGeoPoint(toLatLng));
						}
						// newPoints is a separate list, so clearing the old one does not empty
						// what is passed to setPoints.
						oldPoints.clear();
						polylineOverlay.clearPath();
						polylineOverlay.setPoints(newPoints);
						LogUtils.d("OpenMapFragment", "line " + polylineOverlay.getNumberOfPoints());

					}
				}

				if (t == 2) {
					center = getLocalLatLng(center);
				}
			}

			return true;
		}

		/**
		 * This runs on the UI thread after the overlay points are rewritten. It applies the map
		 * options and then re-centers on the possibly converted center.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			setMapOption();

			mMapControl.setCenter(toGeoPoint(center));

			mMapView.invalidate();
		}

	}

	private class UMAdapter {

		View view;

		public UMAdapter(View ctx) {
			this.view = ctx;
		}

		public Bitmap getBitmap() {
			Bitmap bitmap = null;
			try {
				view.setDrawingCacheEnabled(true);
				bitmap = view.getDrawingCache(true);
				if (bitmap != null) {
					// 宽度超过480时生成缩略图
					if (bitmap.getWidth() > 480) {
						bitmap = ThumbnailUtils.extractThumbnail(bitmap, 480, 800);
					}
				} else {
					LogUtils.d("OpenMapFragment", "bitmap is NULL!");
				}

			} catch (Exception e) {
				LogUtils.e("OpenMapFragment", "bitmap is NULL!", e);
			}
			return bitmap;
		}

	}

	@Override
	public boolean isChangeFragment(MapType nowMapType) {

		// Google and Gotele types return true only when the current type is not in transformList.
		// The other tile types listed return true only when it is. Baidu, Gaode and Custom always
		// return true. Anything else returns false.
		switch (nowMapType) {
		case GoogleMap:
		case GoogleSatellite:
		case GoteleMap:
		case GoteleTerrain:
		case GoteleSatellite:
		case GoteleSatelliteNoHybrid:
		case GoogleSatelliteNoHybrid:
		case GoogleTerrain:
			return !ArrayUtils.contains(transformList, mMapType);

		case MapBoxSatellite:
		case MapBoxSatelliteStreet:
		case MapBoxMap:
		case MapBoxOutdoor:
		case XingTuMap:
		case XingTuOutdoor:
		case Mapnik:
		case TiandiMap:
		case BingAerialWithLabels:
		case BingRoad:
		case ArcGisSatellite:
		case TiandiSatellite:
		case CycleMap:
		case XingTuSatellite:
			return ArrayUtils.contains(transformList, mMapType);

		case BaiduSatellite:
		case Baidu:
		case GaodeSatellite:
		case Custom:
		case GaodeMap:
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * The first matching flag decides the icon: work order, then inspection, then 100 pile, then
	 * km pile, and only then markerStyle. A null item gives null.
	 */
	private Drawable getMarkerIcon(MyOverlayItem nmo) {
		if (nmo == null) {
			return null;
		}

		if(nmo.isWorkOrderIncomplete()){
			return getWorkOrderIncompleteIcon();
		}
		if(nmo.isWorkOrderCompleted()){
			return getWorkOrderCompletedIcon();
		}
		
		if (nmo.isInspectionIncomplete()) {
			return getInspectionIncompleteIcon();
		}
		if (nmo.isInspectionCompleted()) {
			return getInspectionCompletedIcon();
		}

		if (nmo.is100Pile()) {
			return getHighwayPileIcon();
		}

		if (nmo.isKmPile()) {
			return getHighwayKmPileIcon();
		}

		// containsKey is used, so a null drawable from IconManager is cached too and never
		// requested again.
		if (!iconMap.containsKey(nmo.markerStyle)) {
			BitmapDrawable dr = IconManager.getInstance().getDrawableById(nmo.markerStyle);
			iconMap.put(nmo.markerStyle, dr);
		}
		return iconMap.get(nmo.markerStyle);
	}

	private Drawable getMarkerIcon(int markerStyle) {
		if (!iconMap.containsKey(markerStyle)) {
			BitmapDrawable dr = IconManager.getInstance().getDrawableById(markerStyle);
			iconMap.put(markerStyle, dr);
		}
		return iconMap.get(markerStyle);
	}

	private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
	private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;

	FolderOverlayNoBounds mMarkerOverlaysParent;

	private MyLocationOverlay mLocationOverlay;

	/**
	 * 高速公里桩
	 */
	Drawable mHighwayKmPileBitmapDescriptor;

	/**
	 * 高速百米桩
	 */
	Drawable mHighwayPileBitmapDescriptor;

	/**
	 * 检查点
	 */
	Drawable mInspectionCompletedBitmapDescriptor;
	/**
	 * 检查点
	 */
	Drawable mInspectionIncompleteBitmapDescriptor;
	/**
	 * 工单点
	 */
	Drawable mWorkOrderCompletedDescriptor;
	/**
	 * 工单点
	 */
	Drawable mWorkOrderIncompleteDescriptor;

	/**
	 * Each icon is loaded once and the same Drawable instance is shared by every marker that uses
	 * it.
	 */
	private synchronized Drawable getWorkOrderCompletedIcon() {
		if (mWorkOrderCompletedDescriptor == null) {
			mWorkOrderCompletedDescriptor = getResources().getDrawable(R.drawable.x_ic_work_order_completed);
		}
		return mWorkOrderCompletedDescriptor;
	}
	private synchronized Drawable getWorkOrderIncompleteIcon() {
		if (mWorkOrderIncompleteDescriptor == null) {
			mWorkOrderIncompleteDescriptor = getResources().getDrawable(R.drawable.x_ic_work_order_incomplete);
		}
		return mWorkOrderIncompleteDescriptor;
	}
	private synchronized Drawable getInspectionCompletedIcon() {
		if (mInspectionCompletedBitmapDescriptor == null) {
			mInspectionCompletedBitmapDescriptor = getResources().getDrawable(R.drawable.ic_inspection_point_completed);
		}
		return mInspectionCompletedBitmapDescriptor;
	}

	private synchronized Drawable getHighwayPileIcon() {
		if (mHighwayPileBitmapDescriptor == null) {
			mHighwayPileBitmapDescriptor = getResources().getDrawable(R.drawable.ic_site_highway_bai);
		}
		return mHighwayPileBitmapDescriptor;
	}

	private synchronized Drawable getHighwayKmPileIcon() {
		if (mHighwayKmPileBitmapDescriptor == null) {
			mHighwayKmPileBitmapDescriptor = getResources().getDrawable(R.drawable.ic_site_highway_qian);
		}
		return mHighwayKmPileBitmapDescriptor;

	}

	private synchronized Drawable getInspectionIncompleteIcon() {
		if (mInspectionIncompleteBitmapDescriptor == null) {
			mInspectionIncompleteBitmapDescriptor = getResources().getDrawable(R.drawable.ic_inspection_point_incomplete);
		}
		return mInspectionIncompleteBitmapDescriptor;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The zoom is stored as a float under P_ZOOM_LEVEL every time the fragment pauses.
		settings.edit().putFloat("P_ZOOM_LEVEL", (float) mMapView.getZoomLevelDouble()).apply();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMapView != null) {
			// Scale option 1 gives smaller tiles at 0.55. Any other value, including a missing
			// one, gives 0.85.
			if (settings.getInt("P_MAP_SCALEOPTION", 0) == 1) {
				mMapView.setTilesScaleFactor(0.55f);
			} else {
				mMapView.setTilesScaleFactor(0.85f);
			}
		}
	}

	@Override
	public void showTeam() {
	}

	/**
	 * Overlay managers and location updates are stopped before the tile cache is cleared, the map
	 * view is detached and its overlays are removed.
	 */
	@Override
	public void clean() {
		if (navigationManager != null) {
			navigationManager.onDestroy();
		}

		if (mPolylinePopManager != null) {
			mPolylinePopManager.onDestroy();
		}

		if (mPolygonPopManager != null) {
			mPolygonPopManager.onDestroy();
		}

		if (mLocationOverlay != null) {
			mLocationOverlay.disableMyLocation();
		}

		mMapView.getTileProvider().clearTileCache();
		mMapView.onDetach();
		mMapView.getOverlays().clear();
		if (navigationManager != null) {
			navigationManager.closeNavigation();
		}

		System.gc();
		LogUtils.d("OpenMapFragment", "clean.......");
	}

	@Override
	public void onDestroy() {
		LogUtils.d("OpenMapFragment", "OpenMapFragment onDestroy");
		// Resources are released before the base class finishes destroying the fragment.
		clean();
		super.onDestroy();
	}
}
