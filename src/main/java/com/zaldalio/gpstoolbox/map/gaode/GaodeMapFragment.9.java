package com.zaldalio.gpstoolbox.map.gaode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Text;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.NavigationManager;
import com.zaldalio.gpstoolbox.map.OnPolygonClickInterface;
import com.zaldalio.gpstoolbox.map.UIControlInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;

/**
 * Map fragment backed by the AMap SDK. Markers encode their record id in the title and
 * "type!style" in the snippet, and getCurrentItem parses both back.
 */
public class GaodeMapFragment extends BaseFragment implements IMapActivity
{
	private List<Text> textMarkers;
	private AMap aMap;
	private MapView mapView;
	private Location locData;
	private IMapActivity.MapType mMapType;
	private boolean isMoveMarker;
	boolean traceing; 
	private LinearLayout layBtns;
	private LineItemizedOverlay liOverlay;
	private List<Marker> circleList;
	BitmapDescriptor mWorkOrderCompletedBitmapDescriptor;
	BitmapDescriptor mWorkOrderIncompleteBitmapDescriptor;
	BitmapDescriptor mInspectionCompletedBitmapDescriptor;
	BitmapDescriptor mInspectionIncompleteBitmapDescriptor;
	BitmapDescriptor mHighwayPileBitmapDescriptor;
	BitmapDescriptor mHighwayKmPileBitmapDescriptor;
	private Map<String, MyOverlayItem> tempMarkerInfos;
	private List<Marker> mMarkers;
	private Marker mCurItem;
	private AMap.OnMarkerClickListener onMarkerClickListener;
	private int mCurrentMode;
	private long oldTime;

	@Override
	public void removeAllTextOverlay()
	{
		try
		{
			// A null list means no text overlays were ever added. Clearing after removal keeps
			// stale Text objects from being removed a second time.
			if (textMarkers != null)
			{
				for (Text textMarker : textMarkers)
				{
					textMarker.remove();
				}
				textMarkers.clear();
			}

		} catch (Exception e)
		{

		}
	}

	@Override
	public void addMapTempSite(LatLng p, View layoutInfo, final int tempType)
	{
		// Restore the previous selection's normal icon before mCurItem is replaced, or that marker
		// keeps its highlighted look.
		if(mCurItem != null)
		{
			int markerStyle = getMarkerStyleToMarker(mCurItem);
			mCurItem.setIcon(getMarkerIcon(markerStyle));
		}


		if (layoutInfo==null)
		{
			layoutInfo = getLifecycleActivity().findViewById(R.id.rlayoutButtom);
		}
		if (layoutInfo == null)
		{
			return;
		}
		final LatLng g=getLocalLatLngReverse(p);
		String strInfo=g.latitude+","+g.longitude;
		final MyOverlayItem ii=new MyOverlayItem(p,"p");
		// Temporary sites use id -1 and style 5. With an id of 0 or below, getCurrentItem reads
		// them from tempMarkerInfos rather than a database.
		ii.markerStyle=5;
		ii.id=-1;
		ii.lat=g.latitude;
		ii.lon=g.longitude;
		ii.alt=0;
		ii.tempType = tempType;

		mCurItem=addMarker(ii, true);
		// Keyed by the AMap marker id, which is how getCurrentItem finds this item again.
		tempMarkerInfos.put(mCurItem.getId(), ii);
		final TextView tvDegree = (TextView) layoutInfo.findViewById(R.id.tv_degree);
		final TextView popTitle=(TextView) layoutInfo.findViewById(R.id.popTitle);
		final TextView popLocation=(TextView) layoutInfo.findViewById(R.id.popLocation);
		final TextView popLen=(TextView) layoutInfo.findViewById(R.id.popLen);
		ImageView imgPhoto=(ImageView) layoutInfo.findViewById(R.id.imgPhoto);
		Button btnAddPoint=(Button) layoutInfo.findViewById(R.id.btnPopAddOrView);
		btnAddPoint.setText(R.string.add_txt);
		TextView tvPointType = (TextView) layoutInfo.findViewById(R.id.tv_point_type);
		if (tvPointType != null) tvPointType.setVisibility(View.GONE);
		TextView tvModify = (TextView) layoutInfo.findViewById(R.id.tv_modify);
		if (tvModify != null) tvModify.setVisibility(View.GONE);
		Button btnMove = (Button) layoutInfo.findViewById(R.id.btnMove);
		if(btnMove != null) btnMove.setVisibility(View.GONE);
		ImageView ivEditDesc = (ImageView) layoutInfo.findViewById(R.id.iv_edit_desc);
		if(ivEditDesc != null) ivEditDesc.setVisibility(View.GONE);
		TextView tvEdit = (TextView) layoutInfo.findViewById(R.id.tv_pop_edit);
		if(tvEdit != null) tvEdit.setVisibility(View.GONE);

		popTitle.setText(R.string.current_site);
		popLocation.setText(String.format("%s,%s",GPSFormatUtil.formatGPS(ii.lat),GPSFormatUtil.formatGPS(ii.lon)));
		Location location = GpsService.location;
		if(location != null) {
			double distance = BMapUtil.getDegree(location.getLatitude(), location.getLongitude(), ii.lat, ii.lon);
			tvDegree.setVisibility(View.VISIBLE);
			tvDegree.setText(String.format(StringUtils.getString(R.string.marker_degree), distance));
		}
		if (imgPhoto != null) {
			imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
		}

		//Look up the address of the point
		try{
			GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
			geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener(){
				@Override
				public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
					// 1000 is the only result code treated as success. Any other code, or an
					// exception below, leaves the title as the current-site text.
					if (rCode == 1000) {
						RegeocodeAddress address = result.getRegeocodeAddress();
						if (address != null) {
							popTitle.setText(address.getFormatAddress());
							// Only fills content while the selected marker still has title "-1",
							// i.e. it has not been saved with a real id in the meantime.
							if(mCurItem != null && mCurItem.getTitle().equals("-1")){
								ii.content = address.getFormatAddress();
							}
						}
					}
				}
				@Override
				public void onGeocodeSearched(GeocodeResult result, int rCode) {
				}
			});
			// Queries the reverse-converted point g within a 100 radius, tagged with the "gps"
			// coordinate type.
			RegeocodeQuery query=new RegeocodeQuery(new LatLonPoint(g.latitude,g.longitude), 100,"gps");
			geocoderSearch.getFromLocationAsyn(query);
		}catch(Exception e){
		}
		if(locData!=null){
			if(mCurItem!=null){
				float[] results = new float[1];
				Location.distanceBetween(locData.getLatitude(), locData.getLongitude(),
						mCurItem.getPosition().latitude, mCurItem.getPosition().longitude, results);
				// Metres to kilometres, rounded to two places: 1234.5 m gives 1.23.
				double len=StringTools.nround(1.0f * results[0]/1000f, 2);
				popLen.setText(String.format(StringUtils.getString(R.string.distance_fill),String.valueOf(len)));
			}
		}
		Button btnPopSetTarget = (Button) layoutInfo.findViewById(R.id.btnPopSetTarget);
		if(btnPopSetTarget != null) {
			if(ii.id == -3){
				btnPopSetTarget.setText(R.string.delete_target);
				btnPopSetTarget.setTextColor(Color.RED);
			}else {
				btnPopSetTarget.setText(R.string.add_target);
				btnPopSetTarget.setTextColor(Color.BLACK);
			}
		}
		layoutInfo.setVisibility(View.VISIBLE);
		// Raises the map buttons by 150 dp so they clear the info panel made visible just above.
		setLayBtnsPadding((int) DensityUtil.dip2px(getLifecycleActivity(),150));
		//Move the target point to the screen center
		setCenter(p);
	}

	@Override
	public void startNavi()
	{
		if (mCurItem == null)
		{
			ToastUtils.showToastLong(R.string.please_select_nav_target);
			return;
		}

		// Kept in the map's own coordinates, which the Gaode option receives unchanged.
		final LatLng pt1 = new LatLng(mCurItem.getPosition().latitude,mCurItem.getPosition().longitude);
		AlertDialog.Builder builder=new AlertDialog.Builder(getLifecycleActivity());
		builder.setTitle(StringUtils.getString(R.string.select_nav_type));
		String[] strp = new String[] { StringUtils.getString(R.string.nav_baidu),
				StringUtils.getString(R.string.nav_gaode), "\u7ad9\u5185\u5bfc\u822a" };
		builder.setItems(strp, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt)
			{
				if (paramInt == 0)
				{
					// Baidu navigation takes a different coordinate frame, so the point goes
					// GCJ-02 to WGS-84, then to Baidu.
					LatLng new_p=BMapUtil.convertToBaidu(BMapUtil.convertGcj02ToWgs84(pt1));
					BMapUtil.startNavi(new_p,getLifecycleActivity());
				}else if(paramInt == 1) {
					BMapUtil.startNaviGaode(pt1,getLifecycleActivity());
				}else
				{
					com.amap.api.maps.model.LatLng position=mCurItem.getPosition();
					LatLng p = getLocalLatLngReverse(new LatLng(position.latitude,position.longitude));
					// In-app navigation runs from the current GPS fix to the target. Without a
					// fix, the choice does nothing.
					Location loction= GpsService.location;
					if(loction==null){
						return;
					}
					List<LatLng> latlngList=new ArrayList<LatLng>();
					latlngList.add(new LatLng(loction.getLatitude(),loction.getLongitude()));
					latlngList.add(p);
					NavigationManager navigationManager=new NavigationManager(GaodeMapFragment.this);
					navigationManager.setNavigationStatusListener(new NavigationManager.NavigationStatusListener() {
						@Override
						public void startNavi() {

						}

						@Override
						public void arrive() {

						}
					});
					navigationManager.showNavigation(latlngList, 0);
				}
			}
		});
		builder.setNegativeButton(StringUtils.getString(R.string.cancel), null);
		builder.create().show();
	}

	@Override
	public MyOverlayItem getCurrentItem()
	{
		if (mCurItem==null) return null;
		// Throws NumberFormatException if a marker's title is not numeric. updateCurrent writes
		// the title as the item id.
		int id = Integer.parseInt(mCurItem.getTitle());
		// The first field is whatever updateCurrent stored as tempType, so tempType doubles as the
		// marker type here.
		String[] infos = mCurItem.getSnippet().split("!");
		int markertype = Integer.parseInt(infos[0]);
		MyOverlayItem item = null;

		// marker types: 0 point, 1 line, 6 area, 2 team, 4 cloud
		if (markertype == 0) {
			if (id > 0) {
				item = PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(id);
			} else {
				item = tempMarkerInfos.get(mCurItem.getId());
			}
		}else if (1 == markertype) {
			if (id > 0) {
				item = LineDatabase.getInstance(getContext()).getLinePointById(id);
			} else {
				item = tempMarkerInfos.get(mCurItem.getId());
			}
		}else if (6 == markertype) {
			// Area lookups go by main id whatever its sign, unlike points and lines.
			item = AreaDatabase.getInstance(getContext()).getCenterPointByMainId(id);
		}else if (2 == markertype) {
			item = TeamDatabase.getInstance(getContext()).queryMyOverlayItemById(id);
		} else if (4 == markertype) {
			item = CloudDatabase.getInstance(getContext()).queryMyOverlayItemById(id);
		} else {
			item = tempMarkerInfos.get(mCurItem.getId());
		}

		if (item!=null) {
			// The marker's current position overrides the stored one, so a moved marker reports
			// where it now is.
			item.latLng = new LatLng(mCurItem.getPosition().latitude,mCurItem.getPosition().longitude);
		}
		return item;
	}

	@Override
	public void updateCurrent(MyOverlayItem item)
	{
		if(mCurItem != null) {
			// item must not be null. The title and snippet written here are the format
			// getCurrentItem parses.
			mCurItem.setIcon(getMarkerIcon(item.markerStyle));
			mCurItem.setTitle(String.valueOf(item.id));
			String content = item.tempType + "!" + item.markerStyle;
			mCurItem.setSnippet(content);
			// The contains check stops repeated updates from adding the same marker twice to the
			// navigation list.
			if (!mMarkers.contains(mCurItem)) {
				mMarkers.add(mCurItem);
			}
		}
	}

	@Override
	public void removeCurrent()
	{
		if (mCurItem!=null) mCurItem.remove();
	}

	@Override
	public void setCurrentPosition(LatLng pt)
	{
		if (mCurItem!=null) {
			LatLng p = pt;
			mCurItem.setPosition(new com.amap.api.maps.model.LatLng(p.latitude,p.longitude));
			// getCurrentItem already copies the new marker position into the item it returns.
			MyOverlayItem item=getCurrentItem();
			if (item!=null) {
				item.latLng=pt;
			}
		}
	}
	@Override
	public void setCenter(LatLng gpPosition, float zoom) {
		if (gpPosition==null) {
			return;
		}
		// A zoom of 0 or below keeps the current zoom and only pans.
		if (zoom > 0) {
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(gpPosition.latitude,
					gpPosition.longitude), zoom));
		} else {
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(gpPosition.latitude,
					gpPosition.longitude)));
		}
	}

	@Override
	public float getZoom() {
		return aMap.getCameraPosition().zoom;
	}

	@Override
	public LatLng getMainPoint()
	{
		if(GpsService.location==null){
			return null;
		}
		return getLocalLatLng(new LatLng(GpsService.location.getLatitude(),GpsService.location.getLongitude()));
	}

	@Override
	public boolean isTransform(LatLng pt) {
		return false;
	}

	@Override
	public void setActivityType(int activityType)
	{

	}

	@Override
	public void setOnUIControls(UIControlInterface controls)
	{

	}

	@Override
	public void setPolygonClick(OnPolygonClickInterface polygonClick)
	{

	}

	@Override
	public void setShowSiteSelectInMapSelectActivity(boolean show)
	{

	}
	@Override
	public void setIsMoveMarker(boolean isMoveMarker)
	{
		this.isMoveMarker=isMoveMarker;
	}

	@Override
	public boolean getIsMoveMarker()
	{
		return this.isMoveMarker;
	}

	@Override
	public void setLocationModeIsFollowing(boolean follow){
		if(follow) {
			mCurrentMode = 4;
		}else{
			mCurrentMode = 5;
		}
		setLocationState();
	}

	@Override
	public void showTeam()
	{

	}

	@Override
	public int getLineCount()
	{
		if (liOverlay!=null) {
			return liOverlay.getLineCount();
		}else{
			return 0;
		}
	}

	@Override
	public void updateLine(List<Long> ids, boolean autoZoom) {

	}

	@Override
	public void resetLine(boolean delLine) {
        if(liOverlay != null) {
            liOverlay.reset(delLine);
        }
		// The circle markers are dropped only when the line itself is deleted.
		if(delLine){
			circleList.clear();
		}
	}

	@Override
	public void changeMapType(Intent intent) {
		// valueOf throws if the extra is missing or names no MapType. Every type other than
		// GaodeMap shows satellite.
		IMapActivity.MapType mapType=MapType.valueOf(intent.getStringExtra("P_MAP_TYPE"));
		if (mapType==MapType.GaodeMap)
		{
			aMap.setMapType(AMap.MAP_TYPE_NORMAL);
		}else{
			aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
		}
		mMapType=mapType;
	}

	@Override
	public LatLng getMapCenter() {
		if(aMap == null) {
			// Returns (0,0) until the map exists, so callers cannot tell that apart from a real
			// centre at 0,0.
			return new LatLng(0, 0);
		}
		CameraPosition cameraPosition = aMap.getCameraPosition();
		return getLocalLatLngReverse(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
	}

	public com.amap.api.maps.model.LatLng getMapCenter2() {
		if(aMap == null) {
			return new com.amap.api.maps.model.LatLng(0, 0);
		}
		return aMap.getCameraPosition().target;
	}

	@Override
	public void setLayBtnsPadding(int bottom) {
		layBtns.setPadding(0,0,0,bottom);
	}

	@Override
	public void navigateSite(int direction, int index) {
		LogUtils.d("GodeMapFragment", "index=" + index);
		// -1 means nothing is selected, so there is nothing to step from.
		if(index == -1) {
			return;
		}
		// Direction 0 steps back and any other value steps forward, both wrapping. With 5 markers,
		// back from 0 gives 4 and forward from 4 gives 0.
		if(direction == 0) {
			index = index > 0 ? index - 1 : mMarkers.size() -1;
		}else {
			index = index + 1;
			if (index > mMarkers.size()-1) {
				index = 0;
			}
		}
		onMarkerClickListener.onMarkerClick(mMarkers.get(index));
	}

	@Override
	public void showButtons(int visible) {
		layBtns.setVisibility(visible);
	}

	@Override
	public Object getMapView() {
		return mapView;
	}

	@Override
	public boolean isChangeFragment(IMapActivity.MapType mapType) {
		boolean b = true;
		// Only the two Gaode types can be shown by this fragment. Any other type needs a different
		// one.
		switch (mapType) {
			case GaodeMap:
			case GaodeSatellite:
				b = false;
				break;
			default:
				break;
		}
		return b;
	}

	@Override
	public void invalidate() {

	}

	private class OrientationListener implements IOrientationConsumer {

		@Override
		public void onOrientationChanged(float orientation, IOrientationProvider source) {
			boolean usecompass= PreferencesActivity.getBoolean(Utils.getContext(), "P_SHOW_MOVE_DIRECTION",false);
			// Compass updates apply only in mode 3, when neither the direction preference nor
			// tracing is active.
			if(!usecompass && !traceing  &&  mCurrentMode == 3){
				long nowTime = System.currentTimeMillis();
				// Throttles redraws to at most one per 100 ms.
				if((nowTime - oldTime) < 100) return;
				oldTime = nowTime;
				updateCompassInfoView(orientation);
			}
		}
	}

	/**
	 * Built on first use and cached. synchronized keeps concurrent callers from creating the
	 * descriptor twice. The other icon getters follow the same pattern.
	 */
	private synchronized BitmapDescriptor getWorkOrderCompletedIcon() {
		if(mWorkOrderCompletedBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.x_ic_work_order_completed);
			mWorkOrderCompletedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mWorkOrderCompletedBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getWorkOrderIncompleteIcon() {
		if(mWorkOrderIncompleteBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.x_ic_work_order_incomplete);
			mWorkOrderIncompleteBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mWorkOrderIncompleteBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getInspectionCompletedIcon() {
		if(mInspectionCompletedBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_inspection_point_completed);
			mInspectionCompletedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mInspectionCompletedBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getInspectionIncompleteIcon() {
		if(mInspectionIncompleteBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_inspection_point_incomplete);
			mInspectionIncompleteBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mInspectionIncompleteBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getHighwayPileIcon() {
		if(mHighwayPileBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_site_highway_bai);
			mHighwayPileBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mHighwayPileBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getHighwayKmPileIcon() {
		if(mHighwayKmPileBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_site_highway_qian);
			mHighwayKmPileBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mHighwayKmPileBitmapDescriptor;
	}

	/**
	 * 获取正规化的角度
	 *
	 * @param degrees
	 *            角度
	 * @return 正规化的角度
	 */
	private float normalizeDegree(float degrees) {
		// Adding 720 lifts inputs down to -720 into positive range before the modulo: -30 gives
		// 330, 370 gives 10. Inputs below -720 stay negative.
		return (degrees + 720) % 360;
	}


}
