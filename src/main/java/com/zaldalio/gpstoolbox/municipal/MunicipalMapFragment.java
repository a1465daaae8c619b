/*
 * Shows the municipal points stored in the local database as markers on an osmdroid map, together
 * with a location overlay, a GPS status bar and a popup panel for the focused marker. onInitView
 * sets up the map, its overlays, the tile source and the starting center, then calls
 * initMarkerData. That method queries the database and builds markers on an RxJava io thread, then
 * adds them to the overlay on the main thread. Tapping a marker sets currentFocus, and every popup
 * button acts on it. Move mode sets movingMarker, which the touch overlay keeps at the map center
 * until finishMove saves it or cancelMove restores it. Results from child screens reload markers
 * or switch tiles, and the view state saved on pause is read back at the next start.
 */
package com.zaldalio.gpstoolbox.municipal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.municipal.model.MunicipalNode;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.contacts.Contacts;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.highvoltage.overlays.MarkerTitleLocal;
import com.lib.highvoltage.overlays.MyLocationOverlay;
import com.lib.highvoltage.overlays.MyLocationProxyProvider;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.MapViewFix;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Each interface feeds one part of the screen: follow-state changes restyle the location button,
 * location and GPS callbacks refresh the status bar, the first layout fits the map to the China
 * bounding box, and map events handle taps on empty map.
 */
public class MunicipalMapFragment extends XBaseFragment implements
		MyLocationOverlay.onFollowStateChangeLister,
		HighvoltageSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver {

	/**
	 * Request code for the data list opened in selection mode (mode 1); onActivityResult reloads
	 * the markers using the "ids" it returns.
	 */
	private final int REQUEST_CODE_DIEJIA = 101;
	/**
	 * Request code for the add/edit screen, used both for a new point and for the popup's detail
	 * button; a RESULT_OK reloads all markers.
	 */
	private final int REQUEST_CODE_ADD = 102;
	/**
	 * Request code for the plain data list (mode 0); a RESULT_OK reloads all markers.
	 */
	private final int REQUEST_CODE_DATA = 103;
	@BindView(R.id.btn_search)
	TextView btnSearch;
	@BindView(R.id.btn_show_name)
	TextView btnShowName;
	@BindView(R.id.btn_detail)
	TextView btnDetail;
	@BindView(R.id.btn_follow_location)
	TextView btnFollowLocation;
	@BindView(R.id.mapView)
	MapViewFix mapView;
	@BindView(R.id.btn_zoom_out)
	ImageView btnZoomOut;
	@BindView(R.id.btn_zoom_in)
	ImageView btnZoomIn;
	@BindView(R.id.guideline_center)
	Guideline guidelineCenter;
	@BindView(R.id.layTop1)
	LinearLayout layTop1;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.btn_pop_next)
	ImageView btnPopNext;
	@BindView(R.id.btn_pop_pre)
	ImageView btnPopPre;
	@BindView(R.id.tv_pop_name)
	TextView tvPopName;
	@BindView(R.id.tv_pop_location)
	TextView tvPopLocation;
	@BindView(R.id.tv_pop_distance)
	TextView tvPopDistance;
	@BindView(R.id.btn_explain)
	TextView btnExplain;
	@BindView(R.id.btn_overlay)
	TextView btnOverlay;
	@BindView(R.id.btn_pop_share)
	Button btnPopShare;
	@BindView(R.id.btn_pop_navi)
	Button btnPopNavi;
	@BindView(R.id.btn_pop_move)
	Button btnPopMove;
	@BindView(R.id.ll_pop_marker_info)
	LinearLayout llPopMarkerInfo;
	@BindView(R.id.navigation_guideline)
	Guideline navigationGuideline;
	@BindView(R.id.tv_accuracy)
	TextView tvAccuracy;
	@BindView(R.id.txtSatelliteNumber)
	TextView tvSatellites;
	@BindView(R.id.txtState)
	TextView tvGpsStatus;
	@BindView(R.id.txtLoc)
	TextView tvLocation;
	@BindView(R.id.ll_toolbars_top_right)
	LinearLayout llToolbarsTopRight;
	@BindView(R.id.btn_pop_detail)
	Button btnPopDetail;
	@BindView(R.id.toolbar_top_guideline)
	Guideline toolbarTopGuideline;
	@BindView(R.id.btn_add)
	TextView btnAdd;
	@BindView(R.id.iv_pop_photo)
	ImageView ivPopPhoto;
	/**
	 * Holds the markers built by initMarkerData. Its item order is the order the popup's
	 * previous/next buttons cycle through.
	 */
	FolderOverlay markerOverlayManager;
	@BindView(R.id.btn_switch_map_type)
	TextView btnSwitchMapType;
	@BindView(R.id.btn_data_list)
	TextView btnDataList;
	@BindView(R.id.ll_move_finish_bar)
	LinearLayout llMoveFinishBar;
	@BindView(R.id.btn_move_finish)
	TextView btnMoveFinish;
	@BindView(R.id.btn_move_cancel)
	TextView btnMoveCancel;
	@BindView(R.id.cl_tools_penal)
	ConstraintLayout clToolsPenal;
	private static final int REQUESTCODE_SWITCH_MAP = 1001;
	/**
	 * The source currently applied; switchMapTileSource compares its name to skip re-applying the
	 * same source.
	 */
	private BaseTileSource tileSource;
	private MyLocationOverlay myLocationOverlay;
	FolderOverlay searchOverlayManager;
	private MyLocationProxyProvider myLocationProxyProvider;
	/**
	 * Marker shown in the popup, or null when the popup is hidden; the popup buttons read the node
	 * from it.
	 */
	private Marker currentFocus;
	/**
	 * Non-null only during move mode; while set, taps and marker clicks are swallowed and the
	 * touch overlay repositions this marker.
	 */
	private Marker movingMarker;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_map_model;
	}

	@Override
	public void onInitView() {
		btnDetail.setVisibility(View.GONE);
		btnExplain.setVisibility(View.GONE);
		btnSearch.setVisibility(View.GONE);
		// Order matters: initMapViewOverlay creates markerOverlayManager and myLocationOverlay,
		// and initMarkerData and the tile setup rely on them.
		initMapView();
		initMapViewOverlay();
		initMapViewTileSource();
		initMapViewCenter();
		initMarkerData(null);
	}

	@Override
	public void onDependencyInject() {

	}

	@Override
	public void onInitData() {
	}

	@Override
	public void onObserve() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart and removed in onStop, so the status bar only updates while the
		// fragment is visible.
		HighvoltageSettings.getInstance().addStatusListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		saveMapViewZoomCenter();
		// Hiding the popup also clears currentFocus, so it is skipped while a marker is being moved.
		if (movingMarker == null) {
			hideMarkerInfo();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		HighvoltageSettings.getInstance().removeStatusListener(this);
	}

	@Override
	public void onDestroyView() {
		mapView.removeAllViews();
		super.onDestroyView();
	}

	@OnClick({R.id.btn_show_name, R.id.btn_detail, R.id.btn_follow_location, R.id.btn_search, R.id.btn_add, R.id.btn_data_list, R.id.btn_zoom_in, R.id.btn_zoom_out, R.id.iv_back, R.id.btn_overlay, R.id.btn_switch_map_type, R.id.btn_explain})
	public void onClick(View view) {
		// Drops a rapid repeat tap so that a child screen is not opened twice.
		if (UIUtils.isDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.btn_explain:
				break;
			case R.id.iv_back:
				getLifecycleActivity().finish();
				break;
			case R.id.btn_zoom_out:
				mapView.getController().zoomOut();
				break;
			case R.id.btn_zoom_in:
				mapView.getController().zoomIn();
				break;
			case R.id.btn_data_list:
				CommonActivity.startPageByMunicipalDataList(getLifecycleActivity(), 0, REQUEST_CODE_DATA);
				break;
			case R.id.btn_add:
				// Adding needs a location fix. The call passes id 0L, whereas the popup's detail
				// button passes the focused point's id.
				if (myLocationOverlay.getLocation() != null) {
					CommonActivity.startPageByMunicipalAdd(getLifecycleActivity(), 0L, REQUEST_CODE_ADD);
				} else {
					Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_overlay:
				CommonActivity.startPageByMunicipalDataList(getLifecycleActivity(), 1,REQUEST_CODE_DIEJIA);
				break;
			case R.id.btn_follow_location:
				// Acts as a toggle. Turning follow on also zooms to at least 16 (from 12 it jumps
				// to 16, while 18 stays 18) and centers on the last known fix if there is one.
				if (myLocationOverlay.isFollowLocationEnabled()) {
					myLocationOverlay.disableFollowLocation();
				} else {
					myLocationOverlay.enableFollowLocation();
					Location location = myLocationOverlay.getLocation();
					if (location != null) {
						if (mapView.getZoomLevelDouble() < 16) {
							mapView.getController().setZoom(16.0);
						}
						mapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
						mapView.invalidate();
					} else {
						if (mapView.getZoomLevelDouble() < 16) {
							mapView.getController().setZoom(16.0);
						}
						Log.e("devlog", "btnFollowLocation location==null");
					}
				}
				break;
			case R.id.btn_show_name:
				// The flag is read through markerSettingProxy.drawTitle by every marker, so a
				// redraw is enough to show or hide all titles; it is also saved under
				// BANK_SHOW_NAME.
				showMarkerTitle = !btnShowName.isSelected();
				btnShowName.setSelected(showMarkerTitle);
				SPUtil.saveBoolean(getContext(), BANK_SHOW_NAME, showMarkerTitle);
				mapView.invalidate();
				break;
			case R.id.btn_switch_map_type:
				showSwitchMapTypePopwin();
				break;
		}

	}

	@Override
	public void onFollowStateChanged(boolean isUsetrFollow) {
		int iconId;
		String title;
		if (isUsetrFollow) {
			iconId = R.drawable.x_ic_location_mode_following;
			title = "跟随";
		} else {
			iconId = R.drawable.x_ic_location;
			title = "定位";
		}
		Drawable drawable = getContext().getResources().getDrawable(
				iconId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
		btnFollowLocation.setText(title);
	}

	@Override
	public void onFirstLayout(View v, int left, int top, int right, int bottom) {
		Logger.d("onFirstLayout");
		mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
	}

	@Override
	public boolean singleTapConfirmedHelper(GeoPoint p) {
		Logger.d("singleTapConfirmedHelper");
		if (movingMarker != null) {
			return true;
		}
		hideMarkerInfo();
		return false;
	}

	@Override
	public boolean longPressHelper(GeoPoint p) {
		return false;
	}

	@OnClick({R.id.btn_pop_detail, R.id.btn_pop_move, R.id.btn_move_finish, R.id.btn_move_cancel, R.id.btn_pop_share, R.id.btn_pop_navi, R.id.btn_pop_pre, R.id.btn_pop_next})
	public void onClickInfo(View view) {

		switch (view.getId()) {
			case R.id.btn_move_finish:
				finishMove();
				break;
			case R.id.btn_move_cancel:
				cancelMove();
				break;
			default:
				break;
		}

		switch (view.getId()) {
			case R.id.btn_pop_move:
				startMove();
				break;
			case R.id.btn_pop_detail: {
				// Opens the add/edit screen for this point's id; a RESULT_OK under
				// REQUEST_CODE_ADD then reloads the markers.
				MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
				TPoint point = municipalNode.getPoint();
				CommonActivity.startPageByMunicipalAdd(getLifecycleActivity(), point.getId(), REQUEST_CODE_ADD);
				break;
			}
			case R.id.btn_pop_share:
				try {
					MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
					TPoint point = municipalNode.getPoint();
					String name = municipalNode.getName();
					HighvoltageSettings.getInstance().sharePoint(getLifecycleActivity(), name, point.getLat(), point.getLon(), point.getAlt());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.btn_pop_navi:
				try {
					MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
					TPoint point = municipalNode.getPoint();
					AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
					builder.setTitle("请选择导航方式");
					// The index of the chosen item (0 or 1) is passed to startNavi as the
					// navigation choice, so the item order must match what startNavi expects.
					builder.setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							HighvoltageSettings.getInstance().startNavi(getLifecycleActivity(), which, point.getLat(), point.getLon(), point.getAlt());
						}
					})
							.setNegativeButton("取消", null);
					builder.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.btn_pop_pre:
				try {
					// Steps backwards with wrap-around: with 5 markers, focus at index 0 goes to
					// index 4. indexOf returns -1 when the focus is not in the list (for example
					// null after the popup was hidden), and then nothing happens.
					int index = markerOverlayManager.getItems().indexOf(currentFocus);
					if (index != -1) {
						index = index - 1;
						if (index < 0) {
							index = markerOverlayManager.getItems().size() - 1;
						}
						showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
					}
				} catch (Exception e) {
				}
				break;
			case R.id.btn_pop_next:
				try {
					// Steps forwards with wrap-around: with 5 markers, focus at index 4 goes to 0.
					int index = markerOverlayManager.getItems().indexOf(currentFocus);
					if (index != -1) {
						index = index + 1;
						if (index >= markerOverlayManager.getItems().size()) {
							index = 0;
						}
						showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
					}
				} catch (Exception e) {
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Starts false on every creation and is changed only by the show-name button.
	 */
	private boolean showMarkerTitle = false;

	private static final String BANK_SHOW_NAME = "bank_show_name";


	private void initMapView() {
		mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mapView.setTilesScaledToDpi(true);
		mapView.setTilesScaleFactor(0.55f);

		mapView.setUseDataConnection(true);
		mapView.setDrawingCacheEnabled(false);
		mapView.setMultiTouchControls(true);

		mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
		// The built-in zoom buttons are hidden because the layout provides btnZoomIn and
		// btnZoomOut.
		mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);

	}

	private void initMapViewOverlay() {
		// During move mode each ACTION_MOVE places movingMarker at the current map center, so
		// panning the map carries the marker along. The event is still passed to super, so the map
		// keeps panning.
		mapView.getOverlayManager().add(new Overlay() {
			@Override
			public boolean onTouchEvent(MotionEvent event, MapView mapView) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_MOVE:
						if (movingMarker != null) {
							movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
						}
						break;
				}
				return super.onTouchEvent(event, mapView);
			}
		});
		// Routes taps on empty map to singleTapConfirmedHelper and long presses to
		// longPressHelper.
		MapEventsOverlay mapEvents = new MapEventsOverlay(this);
		mapView.getOverlayManager().add(mapEvents);

		markerOverlayManager = new FolderOverlay();
		searchOverlayManager = new FolderOverlay();
		// Markers live in their own folder, so a reload can clear them without touching the other
		// overlays.
		mapView.getOverlayManager().add(markerOverlayManager);
		mapView.getOverlayManager().add(searchOverlayManager);
		//初始化定位overlay
		myLocationProxyProvider = new MyLocationProxyProvider(getContext());

		// The same drawable is passed for both icon arguments.
		myLocationOverlay = new MyLocationOverlay(myLocationProxyProvider,
				mapView, getResources().getDrawable(
				R.drawable.icon_map_locate_mode_normal_nospeed_2),
				getResources().getDrawable(
						R.drawable.icon_map_locate_mode_normal_nospeed_2));

		myLocationOverlay.setOnFollowStateChangeLister(this);
		mapView.getOverlayManager().add(myLocationOverlay);
		// Location, follow mode and compass all start on, and each follow change is reported to
		// onFollowStateChanged.
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.enableFollowLocation();
		myLocationOverlay.enableCompass();
	}

	private void initMapViewTileSource() {
		// Uses the source name saved by saveMapViewZoomCenter or a map-type switch, and falls back
		// to "TiandiSatellite".
		String tilesource = Contacts.getMapViewTileSource(getContext(), "TiandiSatellite");
		switchMapTileSource(tilesource);
	}

	private void initMapViewCenter() {


		// The center of the China bounding box is the default for the saved-center lookup.
		BoundingBox boundingBox = BaseTileSource.getChinaBoundingBox();
		GeoPoint geoPoint = boundingBox.getCenterWithDateLine();
		double zoom = MapView.getTileSystem().getBoundingBoxZoom(boundingBox, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));


		double latitude = Contacts.getMapViewCenterLat(getContext(), (float) geoPoint.getLatitude());
		double longitude = Contacts.getMapViewCenterLon(getContext(), (float) geoPoint.getLongitude());
		// A saved coordinate of 0 counts as no saved center. Fitting is then deferred to
		// onFirstLayout, because the box fit needs the view's measured size.
		if (latitude == 0 || longitude == 0) {
			mapView.addOnFirstLayoutListener(this);
		} else {
			// A saved center restores the saved zoom, or 15 if none was saved.
			zoom = Contacts.getMapViewZoomLevel(getContext(), 15.0f);
			GeoPoint mapCenter = new GeoPoint(latitude, longitude);
			mapView.getController().setCenter(mapCenter);
			mapView.getController().setZoom(zoom);
		}
		mapView.invalidate();
	}

	/**
	 * During move mode every marker click is swallowed. Otherwise the popup opens for the marker,
	 * and returning true consumes the click so osmdroid's default handling does not run.
	 */
	private Marker.OnMarkerClickListener onMarkerClickListener = new Marker.OnMarkerClickListener() {
		@Override
		public boolean onMarkerClick(Marker marker, MapView mapView) {
			Logger.d("onMarkerClick");
			if (movingMarker != null) {
				return true;
			}
			showMarkerInfo(marker);
			return true;
		}
	};

	private Marker.OnMarkerDragListener onMarkerDragListener = new Marker.OnMarkerDragListener() {
		@Override
		public void onMarkerDrag(Marker marker) {

		}

		@Override
		public void onMarkerDragEnd(Marker marker) {

		}

		@Override
		public void onMarkerDragStart(Marker marker) {

		}
	};

	/**
	 * With a null argument every visible point is loaded; with an Entity holding ids, only those
	 * points are loaded. Below VIP level 4, a database holding 30 or more points shows the limit
	 * dialog instead: level 3 with 30 points stops here, while 29 points loads. The early return
	 * comes before the clear, so the markers already shown stay.
	 */
	private void initMarkerData(final Entity appoint) {
		int count = MunicipalDatabase.getInstance().pointDao().count();
		if (HighvoltageSettings.getInstance().getVipLevel() < 4 && count >= 30) {
			HighvoltageSettings.getInstance().showDataLimitDialog(getChildFragmentManager(), getContext());
			return;
		}
		final Entity nodeSource = (appoint == null) ? new Entity() : appoint;
		// Cleared on the calling thread, while the new markers are added later in subscribe on the
		// main thread.
		markerOverlayManager.getItems().clear();
		Observable
				.just(nodeSource)
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<Entity>() {
					@Override
					public void accept(Entity entity) throws Exception {
						// isLocal is true by default, so the database step runs unless
						// setLocal(false) was called.
						if (!entity.isLocal()) {
							return;
						}
						List<TPoint> tPoints = new ArrayList<>();
						// A null or empty id list, such as a missing "ids" extra in
						// onActivityResult, falls back to all visible points. Ids that no longer
						// exist are skipped.
						if (entity.getIds() != null && entity.getIds().size() != 0) {
							for (Integer pointId : entity.getIds()) {
								TPoint n = MunicipalDatabase.getInstance().pointDao().selectById(pointId);
								if (n != null) tPoints.add(n);
							}
						} else {
							tPoints.addAll(MunicipalDatabase.getInstance().getPointsVisible());
						}
						for (TPoint point : tPoints) {
							// Only type-1 points become nodes, and a point without a stored entity
							// is skipped.
							if (point.getType() != 1) {
								continue;
							}
							MunicipalNode municipalNode = new MunicipalNode(point);
							Object municipalInfo = MunicipalDatabase.getInstance().getPointEntity(point);
							if (municipalInfo == null) {
								continue;
							}
							// Node type 0 means the point is visible and 2 means it is not.
							// startMove accepts only type 0, so points loaded while not visible
							// cannot be moved.
							municipalNode.setType(point.isVisible() ? 0 : 2);
							municipalNode.setValue(municipalInfo);
							entity.add(municipalNode);
						}
					}
				})
				.doOnNext(new Consumer<Entity>() {
					@Override
					public void accept(final Entity entity) throws Exception {

					}
				})
				.doOnNext(new Consumer<Entity>() {
					@Override
					public void accept(Entity source) throws Exception {
						if (source.getNodes() == null || source.getNodes().size() == 0) {
							return;
						}
						for (MunicipalNode municipalNode : source.getNodes()) {
							final MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
							// The marker id is the point id, which ties the marker back to its
							// database row.
							marker.setId(municipalNode.getPointId());
							marker.setFocusTextColor(Color.RED);
							marker.setPosition(new GeoPoint(municipalNode.getLat(), municipalNode.getLon()));
							marker.setOnMarkerClickListener(onMarkerClickListener);
							marker.setOnMarkerDragListener(onMarkerDragListener);
							marker.setRelatedObject(municipalNode);
							municipalNode = (MunicipalNode) marker.getRelatedObject();
							// The proxy lets the global show-name toggle decide whether each title
							// is drawn.
							marker.setProxy(markerSettingProxy);
							marker.setTitle(municipalNode.getName());
							marker.setIcon(MunicipalConstants.getMarkerIcon(getContext(), municipalNode.getMarkerStyle()));
							// Anchors the icon at its bottom center, so the icon's base sits on
							// the coordinate.
							marker.setAnchor(0.5f, 1.0f);
							// No osmdroid info window is used; the fragment's own popup panel
							// shows the details.
							marker.setInfoWindow(null);
							marker.setDrawTitle(true);
							marker.setTextLabelFontSize((int) com.lib.comm.utils.UIUtils.sp2px(getContext(), 14.0f));
							marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
							// The zoom thresholds for showing titles and icons depend on the app
							// variant: 10.5 and 7.5 for the personal app, 17.5 for both otherwise.
							if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
								marker.setTitleVisibleZoom(10.5d);
								marker.setIconVisibleZoom(7.5d);
							} else {
								marker.setTitleVisibleZoom(17.5d);
								marker.setIconVisibleZoom(17.5d);
							}
							marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) com.lib.comm.utils.UIUtils.sp2px(getContext(), 2.0f));
							source.addMarker(marker);
						}
					}
				}).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Entity>() {
					@Override
					public void accept(Entity entity) throws Exception {
						//设置标注
						for (MarkerTitleLocal marker : entity.getMarkers()) {
							markerOverlayManager.add(marker);
						}
						//刷新
						mapView.invalidate();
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

	/**
	 * currentFocus is set before anything can fail, so the popup buttons work even if filling the
	 * fields stops early. Any exception, for example when no location fix exists yet, ends the
	 * method through the catch and leaves the later fields unchanged.
	 */
	private void showMarkerInfo(Marker marker) {
		this.currentFocus = marker;
		llPopMarkerInfo.setVisibility(View.VISIBLE);
		try {
			mapView.getController().animateTo(marker.getPosition());
			MunicipalNode municipalNode = (MunicipalNode) (currentFocus.getRelatedObject());
			TPoint basePoint = municipalNode.getPoint();
			tvPopName.setText(municipalNode.getName());
			MunicipalInfo municipalInfo = (MunicipalInfo) municipalNode.getValue();
			tvPopLocation.setText(municipalNode.getLocation());
			Location location = myLocationOverlay.getLocation();
			GeoPoint start = new GeoPoint(location.getLatitude(), location.getLongitude());
			GeoPoint end = marker.getPosition();
			double distance = start.distanceToAsDouble(end);
			// The distance in metres is shown in km with three decimals: 1234.5 m gives "1.235
			// km". Locale.ROOT keeps '.' as the decimal separator.
			tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000));


			// Without an info object the photo view keeps whatever image it showed before.
			if (municipalInfo == null) return;
			if (!TextUtils.isEmpty(municipalInfo.getImgs())) {
				// Only the first entry of a ';'-separated list is shown: "a.jpg;b.jpg" gives
				// "a.jpg", which is then resolved by FileTools.getSiteImgPath.
				String url = municipalInfo.getImgs().split(";")[0];
				url = FileTools.getSiteImgPath(url);
				Glide.with(getLifecycleActivity()).load(url).placeholder(R.drawable.loading_failed_img).into(ivPopPhoto);
			} else {
				ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
			}
		} catch (Exception e) {
		}
	}

	private void hideMarkerInfo() {
		// Clearing the focus also makes the previous/next buttons find index -1 and do nothing.
		llPopMarkerInfo.setVisibility(View.GONE);
		this.currentFocus = null;
	}

	/**
	 * Returns early when the requested name equals the current source's name. Otherwise it applies
	 * the new source, takes the minimum zoom from the source and caps the maximum zoom at 22.
	 */
	private void switchMapTileSource(String tileSourcename) {
		if (tileSource != null && tileSourcename.equals(tileSource.name())) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		tileSource = TileSourceCHFactory.getTileSource(tileSourcename, density, getContext());
		mapView.setTileSource(tileSource);
		mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
		mapView.setMaxZoomLevel(22d);
		try {
			// Label layers are always inserted at index 0, so removing a TilesOverlay at index 0
			// drops the one left by an earlier switch and keeps at most one label layer.
			Overlay tilesOverlay = mapView.getOverlays().get(0);
			if (tilesOverlay instanceof TilesOverlay) {
				mapView.getOverlays().remove(tilesOverlay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tileSource instanceof TianDiMapTileSource) {
			// TianDiMapTileSource gets a separate label tile layer, inserted at index 0 so the
			// other overlays draw above it.
			BaseTileSource labelTileSource = TianDiMapLableTileSource.getTileSource(density);
			TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), labelTileSource), getContext());
			mapView.getOverlays().add(0, tilesOverlay);
		}
		mapView.invalidate();
		IGeoPoint newCenter = mapView.getMapCenter();
		Logger.d("switchMapTileSource()##  NewCenter=%f  , %f", newCenter.getLatitude(), newCenter.getLongitude());
	}

	/**
	 * Persists center, zoom and tile source name, which initMapViewCenter and
	 * initMapViewTileSource read at the next start. Coordinates are stored as float, so they keep
	 * fewer digits than the double values.
	 */
	void saveMapViewZoomCenter() {
		try {
			IGeoPoint center = mapView.getMapCenter();
			double zoom = mapView.getZoomLevelDouble();
			String sourceName = mapView.getTileProvider().getTileSource().name();

			Contacts.saveMapViewCenter(getContext(), (float) center.getLatitude(), (float) center.getLongitude());
			Contacts.saveMapViewZoomLevel(getContext(), (float) zoom);
			Contacts.saveMapViewTileSource(getContext(), sourceName);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private MarkerTitleLocal.MarkerSettingProxy markerSettingProxy = new MarkerTitleLocal.MarkerSettingProxy() {
		@Override
		public boolean drawTitle() {
			return showMarkerTitle;
		}

	};

	private void showSwitchMapTypePopwin() {
		// Passes the saved scale option, the current source name and the VIP level; the chosen
		// type comes back under REQUESTCODE_SWITCH_MAP.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
		int mapScleOpt = sp.getInt("P_MAP_SCALEOPTION", 0);
		SwitchMapActivity.start(getLifecycleActivity(), mapScleOpt, tileSource.name(), false, UserManager.getInstance(getContext()).getVipLevel(), REQUESTCODE_SWITCH_MAP);
	}

	@Override
	public void onLocationUpdate() {
		freshGpsStatusBar();
	}

	@Override
	public void onGPSStateChanged() {
		freshGpsStatusBar();
	}

	private void freshGpsStatusBar() {
		Location loc = HighvoltageSettings.getInstance().getLocation();

		if (loc != null) {
			// Forwarding the fix to the proxy provider is what feeds myLocationOverlay, so its
			// getLocation depends on this listener being registered.
			myLocationProxyProvider.onLocationChanged(loc);
			tvLocation.setText(String.format(Locale.ROOT, "%.8f°,%.8f°,%.2f",
					loc.getLatitude(),
					loc.getLongitude(),
					loc.getAltitude(),
					loc.getAccuracy()));
			tvAccuracy.setText(String.format(Locale.ROOT, "%.2f米",
					loc.getAccuracy()));
		} else {
			tvLocation.setText("----");
			tvAccuracy.setText("--");

		}
		// The fix state sets the status text color (green or red) and whether a satellite count or
		// "--" is shown.
		if (HighvoltageSettings.getInstance().isFixed()) {
			tvGpsStatus.setTextColor(Color.GREEN);
			tvGpsStatus.setText("GPS卫星已连接");
			tvSatellites.setText(String.format(Locale.ROOT, "%d", HighvoltageSettings.getInstance().getSatellites()));
		} else {
			tvGpsStatus.setTextColor(Color.RED);
			tvGpsStatus.setText("等待连接GPS卫星...");
			tvSatellites.setText("--");
		}
	}

	/**
	 * Carries one load through the Rx chain: ids are the input, the database step fills nodes and
	 * the build step fills markers. A fresh instance is used for each load.
	 */
	class Entity {
		List<MunicipalNode> nodes;
		private boolean isLocal = true;

		List<Integer> ids = new ArrayList<>();

		List<MarkerTitleLocal> markers = new ArrayList<>();

		public List<MunicipalNode> getNodes() {
			return nodes;
		}

		public void setNodes(List<MunicipalNode> nodes) {
			this.nodes = nodes;
		}

		public void add(MunicipalNode municipalNode) {
			// Null nodes are ignored, and the list is created on the first add, so getNodes stays
			// null until then.
			if (municipalNode == null) return;
			if (this.nodes == null) {
				this.nodes = new ArrayList<>();
			}
			nodes.add(municipalNode);
		}

		public boolean isLocal() {
			return isLocal;
		}

		public void setLocal(boolean local) {
			isLocal = local;
		}

		public List<Integer> getIds() {
			return ids;
		}

		public void setIds(List<Integer> ids) {
			this.ids = ids;
		}

		public void addMarker(MarkerTitleLocal marker) {
			this.markers.add(marker);
		}

		public List<MarkerTitleLocal> getMarkers() {
			return this.markers;
		}
	}

	/**
	 * Only visible (type 0) nodes can be moved. currentFocus is kept, because cancelMove and
	 * finishMove read the stored point from it. Centering on the marker first means the first pan
	 * does not make it jump to a different center.
	 */
	private void startMove() {
		MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
		if (municipalNode.getType() != 0) {
			return;
		}
		try {
			clToolsPenal.setVisibility(View.GONE);
			llPopMarkerInfo.setVisibility(View.GONE);
			llMoveFinishBar.setVisibility(View.VISIBLE);
			movingMarker = currentFocus;
			mapView.getController().animateTo(movingMarker.getPosition());
		} catch (Exception e) {
		}
	}

	/**
	 * Puts the marker back at the point's stored coordinates, which stay unchanged until
	 * finishMove saves. Clearing movingMarker restores normal tap and click handling before the
	 * popup is shown again.
	 */
	private void cancelMove() {
		try {
			clToolsPenal.setVisibility(View.VISIBLE);
			llPopMarkerInfo.setVisibility(View.VISIBLE);
			llMoveFinishBar.setVisibility(View.GONE);
			MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
			TPoint point = municipalNode.getPoint();
			GeoPoint gp = new GeoPoint(point.getLat(), point.getLon());
			movingMarker.setPosition(gp);
			mapView.getController().animateTo(movingMarker.getPosition());
			movingMarker = null;
			showMarkerInfo(currentFocus);
		} catch (Exception e) {
		}
	}

	/**
	 * The panels are restored before the try, so the screen leaves move mode even if saving
	 * throws. Both coordinates go through StringTools.nround with 8 before the point is saved.
	 */
	private void finishMove() {
		clToolsPenal.setVisibility(View.VISIBLE);
		llPopMarkerInfo.setVisibility(View.VISIBLE);
		llMoveFinishBar.setVisibility(View.GONE);
		try {
			MunicipalNode municipalNode = (MunicipalNode) currentFocus.getRelatedObject();
			TPoint point = municipalNode.getPoint();
			GeoPoint gp = movingMarker.getPosition();
			point.setLat(StringTools.nround(gp.getLatitude(), 8));
			point.setLon(StringTools.nround(gp.getLongitude(), 8));
			MunicipalDatabase.getInstance().save(point);
			movingMarker = null;
			showMarkerInfo(currentFocus);
		} catch (Exception e) {
		}
	}

	/**
	 * Selection results reload with the returned ids whenever data is present, without checking
	 * resultCode; the add and data screens reload every marker only on RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (REQUEST_CODE_DIEJIA == requestCode) {
			if (data != null) {
				Entity e = new Entity();
				ArrayList<Integer> idss = data.getIntegerArrayListExtra("ids");
				e.setIds(idss);
				initMarkerData(e);
			}
		} else if (REQUEST_CODE_ADD == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				initMarkerData(null);
			}
		} else if (REQUESTCODE_SWITCH_MAP == requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					String mapTileSource = data.getStringExtra("P_MAP_TYPE");
					// The chosen type is saved right away as well as on pause, so it survives even
					// if the fragment never pauses normally.
					Contacts.saveMapViewTileSource(getContext(), mapTileSource);
					switchMapTileSource(mapTileSource);
				}
			}
		} else if (REQUEST_CODE_DATA == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				initMarkerData(null);
			}
		}
	}
}
