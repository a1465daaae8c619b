/*
 * Shows saved farmer and client records as markers on a tiled map and lets the user browse, open,
 * navigate to, share and reposition them, alongside a live GPS status bar. onCreate builds the
 * views, overlays, tile source and saved viewport in a fixed order, then loads markers through an
 * RxJava pipeline that reads FarmerDatabase off the main thread. Two folder overlays share the
 * map: one for record markers and one for search results, and the two can hold the same Marker
 * objects. The fields currentFocus and movingMarker hold the info-panel and move-mode state that
 * the tap, touch and button handlers all check. Map centre, zoom and tile source are saved in
 * onPause and restored on the next start.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankConfigBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi.PoiSearchListener;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.lib.comm.contacts.Contacts;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.UIUtils;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.highvoltage.overlays.MarkerTitleLocal;
import com.lib.highvoltage.overlays.MyLocationOverlay;
import com.lib.highvoltage.overlays.MyLocationProxyProvider;
import com.lib.highvoltage.view.PopupWindowSelectMapType;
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
 * Acts as its own listener for many things: follow-state changes of the location overlay, GPS
 * updates from HighvoltageSettings, the map's first layout, single taps and long presses on empty
 * map, marker clicks and drags, and the title-drawing proxy that MarkerTitleLocal queries.
 */
public class FarmerMapActivity extends BaseActivity implements MyLocationOverlay.onFollowStateChangeLister,
        HighvoltageSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver,
        Marker.OnMarkerClickListener, Marker.OnMarkerDragListener, MarkerTitleLocal.MarkerSettingProxy {

    /**
     * Preference key for the "show marker names" toggle; when nothing is stored the value read at
     * startup defaults to true.
     */
    private static final String BANK_SHOW_NAME = "bank_show_name";

    private MyLocationProxyProvider myLocationProxyProvider;
    private MyLocationOverlay myLocationOverlay;
    private PopupWindowSelectMapType switchMapTypePopwindow;
    private PoiSearchV2 mPoiSearch;
    /**
     * Request code shared by the visible-list screen and the search screen; both results carry an
     * "ids" list that onActivityResult uses to filter the markers.
     */
    private final int REQUEST_CODE_DIEJIA = 101;
    /**
     * Request code for the add screens; a RESULT_OK reply reloads every visible marker.
     */
    private final int REQUEST_CODE_ADD = 102;
    /**
     * Request code for SwitchMapActivity; its reply carries the chosen tile source name under
     * "P_MAP_TYPE".
     */
    private final static int REQUESTCODE_SWITCH_MAP = 1001;
    /**
     * Icons for point type 1, indexed directly by marker style. getMarker falls back to the first
     * entry when the style is past the end; for example style 5 gives ic_bank_5, and style 12
     * gives ic_bank_0.
     */
    private int[] markers = {
            R.drawable.ic_bank_0,
            R.drawable.ic_bank_1,
            R.drawable.ic_bank_2,
            R.drawable.ic_bank_3,
            R.drawable.ic_bank_4,
            R.drawable.ic_bank_5,
            R.drawable.ic_bank_6,
            R.drawable.ic_bank_7,
            R.drawable.ic_bank_8,
            R.drawable.ic_bank_9,
            R.drawable.ic_bank_10,
            R.drawable.ic_bank_11,
    };
    /**
     * Icons shared by point types 3 and 4, which subtract 21 and 31 from the marker style
     * respectively. For example type 3 with style 23 gives index 2, which is ic_fav_2. A result
     * outside 0..4 falls back to ic_fav_0.
     */
    private int[] individualIcon = {
            R.drawable.ic_fav_0,
            R.drawable.ic_fav_1,
            R.drawable.ic_fav_2,
            R.drawable.ic_fav_3,
            R.drawable.ic_fav_4
    };

    /**
     * Add-menu views: tvAdd shows groupBtn, and vBtn or any successful add choice hides it again.
     */
    TextView tvCheck;
    TextView tvCollect;
    TextView tvAdd;
    TextView tvCompany;
    TextView tvIndividual;
    View vBtn;
    Group groupBtn;

    MapViewFix mapView;
    /**
     * Holds the record markers built by initMarkerData. Its item order defines the previous/next
     * cycling in the info panel.
     */
    FolderOverlay markerOverlayManager;
    /**
     * Holds search results. These can be new POI markers or record markers taken from
     * markerOverlayManager, which then sit in both folders at once.
     */
    FolderOverlay searchOverlayManager;
    BaseTileSource tileSource;
    ImageView layoutStatusBarBack;
    TextView btnSwitchMapType;
    TextView btnDataList, btnVisiableList;
    TextView btnFollowLocation;
    TextView btnSearch;
    ImageButton btnZoomOut, btnZoomIn;
    TextView btnExplain;
    ConstraintLayout cl_tools_penal;
    TextView tvGpsStatus, tvLocation, tvSatellites, tv_accuracy;
    TextView cbxShowName;
    /**
     * Read by drawTitle on every marker draw, so changing it needs only an invalidate to take
     * effect.
     */
    private boolean showMarkerTitle = false;
    Button btnBack;
    ImageButton ibCancel;
    TextView etLocation;
    ImageView ivSearch;
    TextView btnDetail;
    LinearLayout ll_pop_marker_info;
    ImageView btnPopPre, btnPopNext;
    ImageView ivPopPhoto;
    TextView tvPopName, tvPopDistance, tvPopLocation;
    Button btnPopNavi, btnPopDetail, btnPopShare, btnPopMove;
    LinearLayout ll_move_finish_bar;
    View btn_move_cancel, btn_move_finish;
    /**
     * currentFocus is the marker whose info panel is open, or null once the panel is hidden.
     * movingMarker is non-null only during move mode; while it is set, taps and marker clicks are
     * ignored and the marker follows the map centre.
     */
    Marker currentFocus, movingMarker;


    /**
     * Swaps the follow button between the locate and follow icons and labels. setCompoundDrawables
     * uses the drawable's own bounds, so the bounds must be set first or the icon draws with zero
     * size.
     */
    @Override
    public void onFollowStateChanged(boolean followEnabled) {
        int imgResid = R.drawable.x_ic_location;
        String locStr = "定位";
        if (followEnabled) {
            imgResid = R.drawable.x_ic_location_mode_following;
            locStr = "跟随";
        }
        Drawable drawable = getContext().getResources().getDrawable(imgResid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
        btnFollowLocation.setText(locStr);
    }

    /**
     * Registered only from initMapViewCenter when no usable saved centre exists. Fitting the China
     * bounding box has to wait until the map has a measured size.
     */
    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        Logger.d("onFirstLayout");
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * During move mode this returns true so the tap is consumed and the panel stays closed.
     * Otherwise it closes the panel and returns false so other receivers still see the tap.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        Logger.d("singleTapConfirmedHelper");
        if (movingMarker != null) {
            return true;
        }
        hideMarkerInfo();
        return false;
    }

    /**
     * Always consumes the click so no default info window opens. During move mode the click is
     * dropped so the focus cannot change mid-move.
     */
    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        Logger.d("onMarkerClick");
        if (movingMarker != null) {
            return true;
        }
        showMarkerInfo(marker);
        return true;
    }

    /**
     * Proxy hook that lets every MarkerTitleLocal ask whether titles should be drawn; it reflects
     * the cbxShowName toggle.
     */
    @Override
    public boolean drawTitle() {
        return showMarkerTitle;
    }

    /**
     * The order of these calls matters. Views must be found before listeners use them.
     * initMapViewOverlay creates markerOverlayManager before initMarkerData clears it. The tile
     * source is set before the saved centre and zoom are applied, so the zoom is clamped by the
     * right limits.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_farmer_map);

        // The database is initialised and its cache cleared before initMarkerData queries it on
        // the io thread.
        FarmerDatabase.getInstance(getContext()).init();
        FarmerDatabase.getInstance(getContext()).clearCacheData();

        findView();
        findPopMarkerInfoView();
        initNavigation();
        initView();
        initMapView();
        initMapViewOverlay();
        initMapViewTileSource();
        initMapViewCenter();
        initMarkerData(null);
        initSearch();
        loadConfig();
    }

    /**
     * Paired with onStop, so GPS status callbacks reach freshGpsStatusBar only while the activity
     * is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HighvoltageSettings.getInstance().addStatusListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves centre, zoom and tile source for initMapViewCenter and initMapViewTileSource on
        // the next start. Unless a marker is being moved, the open panel is closed with its focus.
        saveMapViewZoomCenter();
        if (movingMarker == null) {
            hideMarkerInfo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        HighvoltageSettings.getInstance().removeStatusListener(this);
    }

    /**
     * Child views of the map are removed before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mapView.removeAllViews();
        super.onDestroy();
    }

    /**
     * Binds the main toolbar, status bar, search and add-menu views. Every field used by initView
     * must be set here first.
     */
    private void findView() {
        tvCheck = findViewById(R.id.tv_check);
        mapView = findViewById(R.id.mapView);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnSwitchMapType = findViewById(R.id.btn_switch_map_type);
        btnDataList = findViewById(R.id.btn_data_list);
        btnVisiableList = findViewById(R.id.btn_visiable_list);
        btnFollowLocation =  findViewById(R.id.btn_follow_location);
        btnSearch =  findViewById(R.id.btn_search);

        btnZoomOut = findViewById(R.id.btn_zoom_out);
        btnZoomIn = findViewById(R.id.btn_zoom_in);
        btnExplain = findViewById(R.id.btn_explain);
        cl_tools_penal = findViewById(R.id.cl_tools_penal);

        tvGpsStatus = findViewById(R.id.txtState);
        tvLocation = findViewById(R.id.txtLoc);
        tvSatellites = findViewById(R.id.txtSatelliteNumber);
        tv_accuracy = findViewById(R.id.tv_accuracy);

        cbxShowName = findViewById(R.id.cbx_show_name);
        btnBack = findViewById(R.id.btn_back);
        ibCancel = findViewById(R.id.ib_cancel);
        etLocation = findViewById(R.id.etLocation);
        ivSearch = findViewById(R.id.iv_search);
        btnDetail = findViewById(R.id.btn_detail);

        tvCollect = findViewById(R.id.tv_collect);
        tvAdd = findViewById(R.id.tv_add);
        tvCompany = findViewById(R.id.tv_company);
        tvIndividual = findViewById(R.id.tv_individual);
        vBtn = findViewById(R.id.vBtn);
        groupBtn = findViewById(R.id.group_btn);
    }

    /**
     * Besides binding the marker info panel and move bar, this wires their buttons and restores
     * the title toggle from preferences.
     */
    private void findPopMarkerInfoView() {
        ll_pop_marker_info = findViewById(R.id.ll_pop_marker_info);
        btnPopPre = findViewById(R.id.btn_pop_pre);
        btnPopNext = findViewById(R.id.btn_pop_next);
        ivPopPhoto = findViewById(R.id.iv_pop_photo);
        tvPopName = findViewById(R.id.tv_pop_name);
        tvPopDistance =  findViewById(R.id.tv_pop_distance);
        tvPopLocation =  findViewById(R.id.tv_pop_location);
        btnPopNavi =  findViewById(R.id.btn_pop_navi);
        btnPopDetail =  findViewById(R.id.btn_pop_detail);
        btnPopShare =  findViewById(R.id.btn_pop_share);
        btnPopMove = findViewById(R.id.btn_pop_move);

        ll_move_finish_bar = findViewById(R.id.ll_move_finish_bar);
        btn_move_cancel = findViewById(R.id.btn_move_cancel);
        btn_move_finish = findViewById(R.id.btn_move_finish);

        btn_move_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMove();
            }
        });
        btn_move_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMove();
            }
        });

        // Steps back through markerOverlayManager with wrap-around; for example, with 4 markers
        // and focus at index 0 it jumps to index 3. A focused search-only marker is not in the
        // folder, so indexOf returns -1 and nothing happens. Any exception is swallowed.
        btnPopPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        if (index - 1 < 0) {
                            index = markerOverlayManager.getItems().size() - 1;
                        } else {
                            index = index - 1;
                        }
                        showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
                    }
                } catch (Exception e) {
                }
            }
        });

        // Steps forward with wrap-around; for example, with 4 markers and focus at index 3 it
        // returns to index 0.
        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        if (index + 1 >= markerOverlayManager.getItems().size()) {
                            index = 0;
                        } else {
                            index = index + 1;
                        }
                        showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
                    }
                } catch (Exception e) {
                }
            }
        });

        ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Routes to a detail screen by the stored point type. Type 1 opens the client info screen
        // with the point id; a non-visible node (type 2) also gets type=1. Types 3 and 4 open the
        // individual and company pages. Any failure, such as a null focus, is printed and ignored.
        btnPopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                  FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
                  TPoint point = node.getPoint();
                  if (point.getType() == 1) {
                      Intent intent = new Intent(getContext(), FarmerClientInfoActivity.class);
                      if (node.getType() == 0) {
                          intent.putExtra("id", (int) point.getId());
                      } else if (node.getType() == 2) {
                          intent.putExtra("id", (int) point.getId());
                          intent.putExtra("type", 1);
                      }
                      startActivity(intent);
                  } else if (point.getType() == 3) {
                      // The last argument is 0 for a visible local record (node type 0) and 1 for
                      // anything else; for example node type 2 gives 1.
                      int type = node.getType() == 0 ? 0 : 1;
                      CommonActivity.startPageByFarmerIndividualAdd(getActivity(), point.getId(), node.getType(), type);
                  } else if (point.getType() == 4) {
                      int type = node.getType() == 0 ? 0 : 1;
                      CommonActivity.startPageByFarmerCompanyAdd(getActivity(), point.getId(), node.getType(), type);
                  }
                  } catch (Exception e) {
                  e.printStackTrace();
              }

            }
        });

        btnPopMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMove();
            }
        });

        // Offers two navigation choices. The chosen item index (0 or 1) is passed to startNavi
        // together with the stored coordinates and altitude of the focused point.
        btnPopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final TPoint point = ((FarmerNode) currentFocus.getRelatedObject()).getPoint();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  //创建对话框
                    builder.setTitle("请选择导航方式"); // 设置对话框标题
                    String[] items = {"百度导航", "高德导航"}; // 设置选择的内容
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HighvoltageSettings.getInstance().startNavi(FarmerMapActivity.this,
                                    which, point.getLat(), point.getLon(), point.getAlt());
                        }
                    }).setNegativeButton("取消", null); //添加取消按钮
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Shares the node's display name together with the stored coordinates of the focused
        // point.
        btnPopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                   FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
                   TPoint point = node.getPoint();
                   String name = node.getName();
                   HighvoltageSettings.getInstance().sharePoint(FarmerMapActivity.this,
                           name,  point.getLat(), point.getLon(), point.getAlt());
               } catch (Exception e) {
                   e.printStackTrace();
               }
            }
        });

        showMarkerTitle = SPUtil.getBooleanValue(getContext(), BANK_SHOW_NAME, true);
        cbxShowName.setSelected(showMarkerTitle);

        cbxShowName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the current selection. It is persisted so the
                // next start reads it, and the map is invalidated so drawTitle is queried again.
                showMarkerTitle = !cbxShowName.isSelected();
                cbxShowName.setSelected(showMarkerTitle);
                SPUtil.saveBoolean(getContext(), BANK_SHOW_NAME, showMarkerTitle);
                mapView.invalidate();
            }
        });
    }


    /**
     * Pushes the latest fix into the proxy provider, which drives myLocationOverlay, then
     * refreshes the coordinate, accuracy, fix-state and satellite texts. Without a fix the
     * placeholders are shown and the satellite count is hidden.
     */
    private void freshGpsStatusBar() {
        Location loc = HighvoltageSettings.getInstance().getLocation();
        if (loc != null) {
            myLocationProxyProvider.onLocationChanged(loc);
            // Latitude and longitude are shown to 8 decimals and altitude to 2.
            tvLocation.setText(String.format(Locale.ROOT, "%.8f°,%.8f°,%.2f", loc.getLatitude(), loc.getLongitude(), loc.getAltitude(), loc.getAccuracy()));
            tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", loc.getAccuracy()));
        } else {
            tvLocation.setText("----");
            tv_accuracy.setText("--");
        }
        // The text colour tracks fix state: green with the satellite count when fixed, and red
        // with a waiting message otherwise.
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
     * Only visible local records (node type 0) can be moved; others return at once. Move mode
     * hides the tool panel and info panel, shows the finish bar and centres on the marker. From
     * then on the touch overlay keeps the marker at the map centre while the map is dragged.
     */
    private void startMove() {
        FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
        if (node.getType() != 0) {
            return;
        }

        try {
            cl_tools_penal.setVisibility(View.GONE);
            ll_pop_marker_info.setVisibility(View.GONE);
            ll_move_finish_bar.setVisibility(View.VISIBLE);
            movingMarker = currentFocus;
            mapView.getController().animateTo(movingMarker.getPosition());
        } catch (Exception e) {

        }

    }

    /**
     * Puts the marker back at the point's stored coordinates, which finishMove has not changed,
     * leaves move mode and reopens the panel. Exceptions are swallowed after the panels are
     * restored.
     */
    private void cancelMove() {
        try {
            cl_tools_penal.setVisibility(View.VISIBLE);
            ll_pop_marker_info.setVisibility(View.VISIBLE);
            ll_move_finish_bar.setVisibility(View.GONE);
            FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
            TPoint point = node.getPoint();
            GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon());
            movingMarker.setPosition(geoPoint);

            mapView.getController().animateTo(movingMarker.getPosition());
            movingMarker = null;
            showMarkerInfo(currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the marker's current position into the point's latitude and longitude and saves it;
     * altitude is left as it was. movingMarker is cleared only if the save step does not throw,
     * because the panels are switched back before the try.
     */
    private void finishMove() {
        cl_tools_penal.setVisibility(View.VISIBLE);
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        ll_move_finish_bar.setVisibility(View.GONE);
        try {
            FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
            TPoint point = node.getPoint();
            GeoPoint geoPoint = movingMarker.getPosition();
            point.setLat(geoPoint.getLatitude());
            point.setLon(geoPoint.getLongitude());
            FarmerDatabase.getInstance(getContext()).save(point);
            movingMarker = null;
            showMarkerInfo(currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the toolbar, add menu, search and zoom buttons. All the fields bound in findView must
     * already be set.
     */
    private void initView() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupBtn.setVisibility(View.VISIBLE);
            }
        });
        btnDataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FarmerDataListActivity.class));
            }
        });
        // Opens the list in selection mode (type 1). Its result ids come back through
        // onActivityResult and restrict the markers shown.
        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FarmerDataListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE_DIEJIA);
            }
        });
        // A known location is needed, otherwise a "locating" toast is shown. The location is
        // passed as "lat,lon,alt" text; for example 30.1, 120.2 and 15.0 become "30.1,120.2,15.0".
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Location loc = myLocationOverlay.getLocation();
                if (loc != null) {
                    groupBtn.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("editLocation", loc.getLatitude() + "," + loc.getLongitude() + "," + loc.getAltitude());
                    intent.setClass(getActivity(), FarmerSiteAddClientActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ADD);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        etLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The POI search dialog can re-centre the map or drop a marker into the search
                // folder through addSearchMarker.
                mDialog.showPoiSearchDialog(new PoiSearchListener() {
                    @Override
                    public void onMapLocationCenter(LatLng latLng) {
                        GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                        mapView.getController().setCenter(geoPoint);
                        mapView.invalidate();
                    }

                    @Override
                    public void onMapShowTempSite(LatLng latLng) {
                        addSearchMarker("搜索点", latLng);
                    }

                    @Override
                    public void onMapAddMarker(MyOverlayItem myOverlayItem) {
                        addSearchMarker(myOverlayItem.content, myOverlayItem.latLng);
                    }
                });
            }
        });

        // This also needs a known location, but it opens the individual add page with zero ids and
        // REQUEST_CODE_ADD rather than passing the coordinates.
        tvIndividual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Location loc = myLocationOverlay.getLocation();
                if (loc != null) {
                    groupBtn.setVisibility(View.GONE);
                    CommonActivity.startPageByFarmerIndividualAdd(getActivity(), 0, 0, REQUEST_CODE_ADD);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same gate as the individual add button, but it opens the company add page.
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Location loc = myLocationOverlay.getLocation();
                if (loc != null) {
                    groupBtn.setVisibility(View.GONE);
                    CommonActivity.startPageByFarmerCompanyAdd(getActivity(), 0, 0, REQUEST_CODE_ADD);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByFarmerCheck(getContext(), 0, 0);
            }
        });

        vBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupBtn.setVisibility(View.GONE);
            }
        });

        // Shares REQUEST_CODE_DIEJIA with the visible list, so ids returned from search filter the
        // markers the same way.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FarmerSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_DIEJIA);
            }
        });

        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.getController().zoomOut();
            }
        });
        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.getController().zoomIn();

            }
        });
        // Toggles follow mode. Turning it on also raises the zoom to at least 16; for example zoom
        // 12 becomes 16 while 18 stays. It centres on the fix when one exists.
        btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLocationOverlay.isFollowLocationEnabled()) {
                    myLocationOverlay.disableFollowLocation();
                } else {
                    myLocationOverlay.enableFollowLocation();
                    final Location loc = myLocationOverlay.getLocation();
                    if (loc != null) {
                        if (mapView.getZoomLevelDouble() < 16) {
                            mapView.getController().setZoom(16.0);
                        }
                        mapView.getController().setCenter(new GeoPoint(loc.getLatitude(), loc.getLongitude()));
                        mapView.invalidate();
                    } else {
                        if (mapView.getZoomLevelDouble() < 16) {
                            mapView.getController().setZoom(16.0);
                        }
                        Log.e("wgg", "btnFollowLocation location==null");
                    }
                }
            }
        });


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSwitchMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchMapTypePopwin();
            }
        });


        btnExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByFramerExplain(getActivity());
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.showPoiSearchDialog(new PoiSearchListener() {
                    @Override
                    public void onMapLocationCenter(LatLng latLng) {
                        GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                        mapView.getController().setCenter(geoPoint);
                        mapView.invalidate();
                    }

                    @Override
                    public void onMapShowTempSite(LatLng latLng) {
                        addSearchMarker("搜索点", latLng);
                    }

                    @Override
                    public void onMapAddMarker(MyOverlayItem myOverlayItem) {
                        addSearchMarker(myOverlayItem.content, myOverlayItem.latLng);
                    }
                });
            }
        });

        // Clears the search field and the search folder and swaps the back button in again. Record
        // markers that were copied into the search folder stay in markerOverlayManager.
        ibCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etLocation.setText("");
                ibCancel.setVisibility(View.GONE);
                btnBack.setVisibility(View.VISIBLE);
                searchOverlayManager.getItems().clear();
                mapView.invalidate();
            }
        });

        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FarmerStatisticalActivity.class));
            }
        });
    }

    /**
     * Converts each returned POI with GpsCorrect.detransform, whose two-element result gives
     * latitude then longitude. Each POI becomes a type 1 node and a marker in the search folder.
     * If at least one POI exists, the map centres on the first and the cancel button replaces
     * back.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResultV2 result, int code) {
            if (result != null && result.getPois() != null) {
                List<PoiItemV2> pois = result.getPois();
                GeoPoint firstPoint = null;
                for (PoiItemV2 poi : pois) {
                    LatLonPoint latLonPoint = poi.getLatLonPoint();
                    double[] changePoint = GpsCorrect.detransform(
                            latLonPoint.getLatitude(),
                            latLonPoint.getLongitude()
                    );
                    LatLng latLng = new LatLng(changePoint[0], changePoint[1]);

                    if (firstPoint == null) {
                        firstPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                    }

                    TPoint point = new TPoint();
                    point.setLat(latLng.latitude);
                    point.setLon(latLng.longitude);
                    // Every search point gets id 1. Node type 1 makes showMarkerInfo show a
                    // distance and hide the detail and previous/next buttons.
                    point.setId(1);

                    FarmerNode node = new FarmerNode(point);
                    node.setType(1);
                    node.setName(poi.getTitle());

                    MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
                    marker.setId(node.getPointId());
                    marker.setFocusTextColor(Color.RED);
                    marker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                    marker.setOnMarkerClickListener(FarmerMapActivity.this);
                    marker.setOnMarkerDragListener(FarmerMapActivity.this);
                    marker.setRelatedObject(node);
                    marker.getRelatedObject();
                    marker.setProxy(FarmerMapActivity.this);
                    marker.setTitle(poi.getTitle());
                    marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                    marker.setInfoWindow(null);
                    marker.setDrawTitle(true);
                    marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                    marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
                    // The personal-app build shows titles from zoom 10.5 and icons from 7.5;
                    // otherwise both appear from 17.5.
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        marker.setTitleVisibleZoom(10.5);
                        marker.setIconVisibleZoom(7.5);
                    } else {
                        marker.setTitleVisibleZoom(17.5);
                        marker.setIconVisibleZoom(17.5);
                    }
                    marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));
                    searchOverlayManager.add(marker);
                }
                if (firstPoint != null) {
                    ibCancel.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.GONE);
                    mapView.getController().setCenter(firstPoint);
                    mapView.invalidate();
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItemV2 poiItem, int code) {

        }
    };

    /**
     * Searches local records first and stops there if any match. Otherwise it queries POIs with
     * the keyword, in GpsService.city, 5 results per page, first page. An empty keyword returns
     * before anything is cleared.
     */
    public void onClickLocation(View v) {
        etLocation.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etLocation.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        String keyword = etLocation.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchMarker(keyword);
        if (searchOverlayManager.getItems().size() > 0) {
            ibCancel.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            return;
        }
        // Normalises a typed coordinate by turning a full-width comma into an ASCII one and
        // dropping spaces; for example "30.1， 120.2" becomes "30.1,120.2". The POI query then uses
        // this normalised keyword.
        keyword = keyword.replace("，", ",").trim();
        keyword = keyword.replace(" ", "");
        String correctGps = GPSFormatUtil.locsToGps(keyword);
        String[] gpsKV = (TextUtils.isEmpty(correctGps) ? keyword : correctGps).split(",");
        try {
            String currentCity = GpsService.city;
            PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", GpsService.city);
            query.setPageSize(5);
            query.setPageNum(0);
            poiSearch(query);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "抱歉，搜索发生错误.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Creates a new search object per query and runs it asynchronously. Results arrive in
     * onPoiSearchListener, and a construction failure is only printed.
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
     * Builds the same style of type 1 search marker as the POI listener, for a single point picked
     * in the search dialog.
     */
    private void addSearchMarker(String title, LatLng latLng) {
        TPoint point = new TPoint();
        point.setLat(latLng.latitude);
        point.setLon(latLng.longitude);
        point.setId(1);

        FarmerNode node = new FarmerNode(point);
        node.setType(1);
        node.setName(title);

        MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
        marker.setId(node.getPointId());
        marker.setFocusTextColor(Color.RED);
        marker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
        marker.setOnMarkerClickListener(FarmerMapActivity.this);
        marker.setOnMarkerDragListener(FarmerMapActivity.this);
        marker.setRelatedObject(node);
        marker.getRelatedObject();
        marker.setProxy(FarmerMapActivity.this);
        marker.setTitle(title);
        marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setInfoWindow(null);
        marker.setDrawTitle(true);
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            marker.setTitleVisibleZoom(10.5);
            marker.setIconVisibleZoom(7.5);
        } else {
            marker.setTitleVisibleZoom(17.5);
            marker.setIconVisibleZoom(17.5);
        }
        marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));
        searchOverlayManager.add(marker);
    }

    /**
     * Clears the search folder and then adds every record marker whose location text or name
     * contains the keyword. The else-if keeps a marker from being added twice. Matched markers get
     * the search icon and stay in markerOverlayManager too. The map centres on the first match, if
     * there is one.
     */
    private void searchMarker(String keyword) {
        searchOverlayManager.getItems().clear();
        List<Overlay> markers = markerOverlayManager.getItems();
        GeoPoint firstPoint = null;
        if (markers != null && markers.size() > 0) {
            for (Overlay overlay: markers) {
                // The cast assumes markerOverlayManager holds only Marker overlays, which
                // initMarkerData guarantees.
                Marker marker = (Marker) overlay;
                FarmerNode node = (FarmerNode) marker.getRelatedObject();
                if (node.getLocation().contains(keyword)) {
                    if (firstPoint == null) {
                        firstPoint = new GeoPoint(node.getLat(), node.getLon());
                    }
                    marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
                    searchOverlayManager.add(overlay);
                } else if (node.getName().contains(keyword)) {
                    if (firstPoint == null) {
                        firstPoint = new GeoPoint(node.getLat(), node.getLon());
                    }
                    marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
                    searchOverlayManager.add(overlay);
                }
            }
        }

        if (firstPoint != null) {
            mapView.getController().setCenter(firstPoint);
            mapView.invalidate();
        }
    }

    /**
     * Uses software rendering and dpi-scaled tiles shrunk by 0.55. The built-in zoom buttons are
     * hidden because btnZoomIn and btnZoomOut drive the controller.
     */
    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(true);

        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);

        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    /**
     * Overlays are added in this order: move-tracking touch overlay, tap receiver, record folder,
     * search folder, location overlay. Record and search markers are created here, so this must
     * run before initMarkerData.
     */
    private void initMapViewOverlay() {
        mapView.getOverlayManager().add(new Overlay() {
            @Override
            public boolean onTouchEvent(MotionEvent event, org.osmdroid.views.MapView mapView) {
                // On each move event the moving marker jumps to the current map centre. Returning
                // super's result leaves the event to the map so panning still works.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (movingMarker != null) {
                        movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                    }
                }
                return super.onTouchEvent(event, mapView);
            }
        });

        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(this);
        mapView.getOverlayManager().add(mapEventsOverlay);
        markerOverlayManager = new FolderOverlay();
        searchOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(markerOverlayManager);
        mapView.getOverlayManager().add(searchOverlayManager);

        myLocationProxyProvider = new MyLocationProxyProvider(this);
        myLocationOverlay = new MyLocationOverlay(myLocationProxyProvider, mapView,
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2),
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2));
        myLocationOverlay.setOnFollowStateChangeLister(this);
        mapView.getOverlayManager().add(myLocationOverlay);

        // Location tracking, follow mode and compass start on; a follow change then reaches
        // onFollowStateChanged.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableCompass();
    }

    /**
     * Falls back to "TiandiSatellite" when no tile source has been saved.
     */
    private void initMapViewTileSource() {
        String tileSourceName = Contacts.getMapViewTileSource(this, "TiandiSatellite");
        switchMapTileSource(tileSourceName);
    }

    /**
     * Computes the China bounding box centre and the zoom that fits it to the screen, and passes
     * them to the saved-centre and zoom getters. If both saved coordinates are nonzero the map is
     * restored directly. Otherwise fitting waits for onFirstLayout.
     */
    private void initMapViewCenter() {
        BoundingBox boundingBox = BaseTileSource.getChinaBoundingBox();
        GeoPoint mapCenter = boundingBox.getCenterWithDateLine();
        double level = MapView.getTileSystem().getBoundingBoxZoom(
                boundingBox, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));

        double latitude = Contacts.getMapViewCenterLat(this, (float) mapCenter.getLatitude());
        double longtitude = Contacts.getMapViewCenterLon(this, (float) mapCenter.getLongitude());
        if (latitude != 0 && longtitude != 0) {
            double zoomLevel = Contacts.getMapViewZoomLevel(this, (float) level);
            GeoPoint mC = new GeoPoint(latitude, longtitude);
            mapView.getController().setCenter(mC);
            mapView.getController().setZoom(zoomLevel);
        } else {
            mapView.addOnFirstLayoutListener(this);
        }
        mapView.invalidate();
    }

    /**
     * Rebuilds all record markers. The folder is cleared on the main thread right away. The io
     * thread loads nodes either from the database (local) or from the server helper, then builds
     * markers. The markers are added back on the main thread. Errors are silently dropped, which
     * leaves the folder empty.
     */
    private void initMarkerData(Entity entity) {
        if (entity == null) {
            entity = new Entity();
        }
        markerOverlayManager.getItems().clear();
        Observable.just(entity) //本地数据
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        if (!entity.isLocal()) {
                            return;
                        }
                        List<TPoint> points = new ArrayList<>();
                        // A null or empty id list loads every visible point; otherwise only the
                        // listed ids are looked up, and missing ids are skipped.
                        if (entity.getIds() == null || entity.getIds().size() == 0) {
                            points.addAll(FarmerDatabase.getInstance(getContext()).getPointsVisible());
                        } else {
                            for (Integer id : entity.getIds()) {
                                TPoint point = FarmerDatabase.getInstance(getContext()).pointDao().selectById(id);
                                if (point != null) {
                                    points.add(point);
                                }
                            }
                        }

                        for (TPoint point : points) {
                            // Only point types 1, 3 and 4 become markers, and points without a
                            // stored entity are skipped; for example a type 2 point is dropped.
                            if (point.getType() != 1 && point.getType() != 3 && point.getType() != 4) {
                                continue;
                            }
                            FarmerNode node = new FarmerNode(point);
                            Object pointEntity = FarmerDatabase.getInstance(getContext()).getPointEntity(point);
                            if (pointEntity == null) {
                                continue;
                            }
                            // Visible points become node type 0, which can be moved and cycled.
                            // Non-visible points become node type 2.
                            node.setType(point.isVisible() ? 0 : 2);
                            node.setValue(pointEntity);
                            entity.add(node);
                        }
                    }
                }).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                if (entity.isLocal()) {
                    return;
                }
                List<ClientBody> bodies = FarmerServerDataSelectHelper.getInstance().getBodyList();
                if (bodies.size() > 0) {
                    for (ClientBody body : bodies) {
                        TPoint point = new TPoint();
                        try {
                            // A parse failure stops filling the point at that field, but the node
                            // is still added; for example a bad latitude leaves every field unset.
                            double lat = Double.parseDouble(body.getLat());
                            double lon = Double.parseDouble(body.getLon());
                            double alt = Double.parseDouble(body.getAlt());
                            point.setLat(lat);
                            point.setLon(lon);
                            point.setAlt(alt);
                            point.setLocalTime(DateUtils.parseFull(body.getUpdated_at()));
                            point.setMarkerStyle(body.getMarkerStyle());
                            point.setId(2);
                        } catch (Exception e) {
                        }
                        FarmerNode node = new FarmerNode(point);
                        node.setType(2);
                        node.setValue(body);
                        entity.add(node);
                    }
                }
            }
        }).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                // Entity creates its node list lazily, so null here means nothing was loaded and
                // no markers are built.
                if (entity.getNodes() == null || entity.getNodes().size() == 0) {
                    return;
                }
                for (FarmerNode node : entity.getNodes()) {
                    MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
                    marker.setId(node.getPointId());
                    marker.setFocusTextColor(Color.RED);
                    marker.setPosition(new GeoPoint(node.getLat(), node.getLon()));
                    marker.setOnMarkerClickListener(FarmerMapActivity.this);
                    marker.setOnMarkerDragListener(FarmerMapActivity.this);
                    marker.setRelatedObject(node);
                    marker.getRelatedObject();
                    marker.setProxy(FarmerMapActivity.this);
                    marker.setTitle(node.getName());
                    // The icon depends on both the marker style and the point type; see getMarker.
                    marker.setIcon(getMarker(node.getMarkerStyle(), node.getPoint().getType()));
                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                    marker.setInfoWindow(null);
                    marker.setDrawTitle(true);
                    marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                    marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        marker.setTitleVisibleZoom(10.5);
                        marker.setIconVisibleZoom(7.5);
                    } else {
                        marker.setTitleVisibleZoom(17.5);
                        marker.setIconVisibleZoom(17.5);
                    }
                    marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));
                    entity.addMarker(marker);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    // Markers are built off the main thread but added to the overlay only here on
                    // the main thread, followed by a redraw.
                    @Override
                    public void accept(Entity entity) throws Exception {
                        for (MarkerTitleLocal marker : entity.getMarkers()) {
                            markerOverlayManager.add(marker);
                        }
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
     * Focus is set before the try, so it is updated even if filling the panel fails. The branch is
     * chosen by node type: 1 is a search point, 0 is a visible local record, 2 is any other
     * record.
     */
    private void showMarkerInfo(Marker marker) {
        currentFocus = marker;
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            mapView.getController().animateTo(currentFocus.getPosition());
            FarmerNode node = (FarmerNode) currentFocus.getRelatedObject();
            TPoint point = node.getPoint();
            tvPopName.setText(node.getName());

            if (node.getType() == 1) {
                btnPopDetail.setVisibility(View.GONE);
                btnPopNext.setVisibility(View.GONE);
                btnPopPre.setVisibility(View.GONE);
                tvPopDistance.setVisibility(View.VISIBLE);
                ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                // Shown in longitude, latitude, altitude order; for example lon 120.1, lat 30.2,
                // alt 5 gives "120.10000000,30.20000000,5.000m".
                tvPopLocation.setText(String.format(Locale.ROOT, "%.8f,%.8f,%.3fm", point.getLon(), point.getLat(), point.getAlt()));
                // With no fix yet the location is null, the exception is swallowed, and the
                // distance text keeps its earlier value.
                Location loc = myLocationOverlay.getLocation();
                GeoPoint myPoint = new GeoPoint(loc.getLatitude(), loc.getLongitude());
                // The distance is in metres and shown in km to 3 decimals; for example 2345.6 m
                // gives "2.346 km".
                double distance = myPoint.distanceToAsDouble(marker.getPosition());
                tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000.0));
            } else if (node.getType() == 0) {
                btnPopDetail.setVisibility(View.VISIBLE);
                btnPopNext.setVisibility(View.VISIBLE);
                btnPopPre.setVisibility(View.VISIBLE);
                tvPopDistance.setVisibility(View.GONE);
                String info = String.format(Locale.ROOT, "电话：%s", node.getPhone());
                tvPopLocation.setText(info);
                if (!TextUtils.isEmpty(node.getImgs())) {
                    // The image field is a semicolon-separated list, and only the first entry is
                    // shown; for example "a.jpg;b.jpg" loads a.jpg through
                    // FileTools.getSiteImgPath.
                    String[] imgs = node.getImgs().split(";");
                    String filePath = imgs[0];
                    filePath = FileTools.getSiteImgPath(filePath);
                    Glide.with(getActivity())
                            .load(filePath)
                            .placeholder(R.drawable.loading_failed_img)
                            .into(ivPopPhoto);
                } else {
                    ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                }
            } else if (node.getType() == 2) {
                // This branch does not touch the detail and previous/next buttons, so they keep
                // the visibility set by the previous marker shown.
                tvPopDistance.setVisibility(View.GONE);
                String info = String.format(Locale.ROOT, "电话：%s", node.getPhone());
                tvPopLocation.setText(info);
                if (!TextUtils.isEmpty(node.getImgs())) {
                    String filePath = node.getImgs().split(";")[0];
                    if ((filePath.startsWith("upload") || filePath.startsWith("http://")) && !filePath.startsWith("http://")) {
                        filePath = "http://storage.example/" + filePath;
                    }
                    Glide.with(getActivity())
                            .load(filePath)
                            .placeholder(R.drawable.loading_failed_img)
                            .error(R.drawable.ic_picture_loadfailed)
                            .into(ivPopPhoto);
                } else {
                    ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clearing the focus makes the previous/next and detail handlers do nothing until another
     * marker is shown.
     */
    private void hideMarkerInfo() {
        ll_pop_marker_info.setVisibility(View.GONE);
        currentFocus = null;
    }

    /**
     * Does nothing if the requested source is already active. Otherwise it applies the source's
     * minimum zoom and a fixed maximum of 22. It removes a TilesOverlay at index 0, which is where
     * a previous label layer was put. For sources of the TianDiMapTileSource type it inserts a new
     * label layer at index 0 so it draws under all markers.
     */
    private void switchMapTileSource(final String mapTypeName) {
        if (tileSource != null) {
            if (mapTypeName.equals(tileSource.name())) {
                return;
            }
        }
        float density = getResources().getDisplayMetrics().density;
        tileSource = TileSourceCHFactory.getTileSource(mapTypeName, density, getContext());
        mapView.setTileSource(tileSource);
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
        mapView.setMaxZoomLevel(22d);
        //清除旧MAP
        try {
            Overlay tilesOverlay = mapView.getOverlays().get(0);
            if (tilesOverlay instanceof TilesOverlay) {
                mapView.getOverlays().remove(tilesOverlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //叠加天地图标注图层
        if (tileSource instanceof TianDiMapTileSource) {
            BaseTileSource tiandiLableTileSource = TianDiMapLableTileSource.getTileSource(density);
            TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), tiandiLableTileSource), getContext());
            mapView.getOverlays().add(0, tilesOverlay);
        }
        mapView.invalidate();

        IGeoPoint mapCenter = mapView.getMapCenter();
        Logger.d("switchMapTileSource()##  NewCenter=%f  , %f", mapCenter.getLatitude(), mapCenter.getLongitude());
    }

    /**
     * Stores centre, zoom and tile source name as floats and strings for initMapViewCenter and
     * initMapViewTileSource. A NullPointerException, for example a map without a tile provider, is
     * printed and skipped.
     */
    void saveMapViewZoomCenter() {
        try {
            IGeoPoint mapCenter = mapView.getMapCenter();
            double zoom = mapView.getZoomLevelDouble();
            String tileSourceName = mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(this, (float) mapCenter.getLatitude(), (float) mapCenter.getLongitude());
            Contacts.saveMapViewZoomLevel(this, (float) zoom);
            Contacts.saveMapViewTileSource(this, tileSourceName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the map picker with the saved scale option, the current source name and the user's VIP
     * level; the result arrives in onActivityResult under REQUESTCODE_SWITCH_MAP.
     */
    private void showSwitchMapTypePopwin() {
        SwitchMapActivity.start(this,
                PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0),
                tileSource.name(), false, UserManager.getInstance(getContext()).getVipLevel(), REQUESTCODE_SWITCH_MAP);
    }


    private void hideSwitchMapTypePopwin() {
        if (switchMapTypePopwindow != null && switchMapTypePopwindow.isShowing()) {
            switchMapTypePopwindow.dismiss();
        }
    }


    /**
     * Returning false leaves long presses to other receivers.
     */
    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    /**
     * Maps a marker style and point type to an icon resource; every out-of-range or unknown case
     * ends at ic_fav_0. For example type 4 with style 33 gives index 2, which is ic_fav_2.
     */
    private Drawable getMarker(int mark, int type) {
        int id;
        if (type == 1) {
            if (mark < markers.length) {
                id = markers[mark];
            } else {
                id = markers[0];
            }
        } else if (3 == type) {
            int index = mark - 21;
            if (index >= 0 && index < individualIcon.length) {
                id = individualIcon[index];
            } else {
                id = R.drawable.ic_fav_0;
            }
        } else if (4 == type) {
            int index = mark - 31;
            if (index >= 0 && index < individualIcon.length) {
                id = individualIcon[index];
            } else {
                id = R.drawable.ic_fav_0;
            }
        } else {
            id = R.drawable.ic_fav_0;
        }
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }

    /**
     * Both GPS callbacks refresh the same status bar, and also feed the location overlay through
     * freshGpsStatusBar.
     */
    @Override
    public void onLocationUpdate() {
        freshGpsStatusBar();
    }

    @Override
    public void onGPSStateChanged() {
        freshGpsStatusBar();
    }


    /**
     * Handles the three request codes. A list or search reply reloads only the returned ids. A
     * successful add reloads every visible point. A map-type reply saves the choice and switches
     * to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_DIEJIA == requestCode) {

            if (data == null) {
                return;
            }
            Entity entity = new Entity();
            // If the reply has no "ids" extra this stores null, which initMarkerData treats like
            // an empty list and so loads every visible point.
            entity.setIds(data.getIntegerArrayListExtra("ids"));
            initMarkerData(entity);
        } else if (REQUEST_CODE_ADD == requestCode) {
            if (RESULT_OK == resultCode) {
                initMarkerData(null);
            }
        } else if (REQUESTCODE_SWITCH_MAP == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String tileType = data.getStringExtra("P_MAP_TYPE");
                Contacts.saveMapViewTileSource(this, tileType);
                switchMapTileSource(tileType);
            }
        }
    }

    /**
     * Runs only for signed-in users. Each returned key sets one "need" preference; unknown keys
     * are ignored and request errors are dropped.
     */
    private void loadConfig() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            return;
        }
        SampleReqBody body = new SampleReqBody();
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer().getFarmerConfig(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<BankConfigBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<BankConfigBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                            for (BankConfigBody configBody : listBaseRespBody.getData()) {
                                String key = configBody.getKey();
                                switch (key) {
                                    case "card_id":
                                        AppPreferences.saveNeedBankCardId(configBody.isNeed());
                                        break;
                                    case "address":
                                        AppPreferences.saveNeedBankAddress(configBody.isNeed());
                                        break;
                                    case "ethnic":
                                        AppPreferences.saveNeedBankNation(configBody.isNeed());
                                        break;
                                    case "company_id":
                                        AppPreferences.saveNeedBankTown(configBody.isNeed());
                                        break;
                                    case "marriage":
                                        AppPreferences.saveNeedBankMarriage(configBody.isNeed());
                                        break;
                                    case "education":
                                        AppPreferences.saveNeedBankEducation(configBody.isNeed());
                                        break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initSearch() {
    }

    /**
     * Carries one marker-load request through the pipeline in initMarkerData: the source flag, the
     * optional id filter, the nodes found and the markers built from them. isLocal starts true, so
     * the database branch is used unless setLocal(false) is called.
     */
    class Entity {

        List<FarmerNode> nodes;
        private boolean isLocal = true;
        List<Integer> ids = new ArrayList<>();
        List<MarkerTitleLocal> markers = new ArrayList<>();

        public List<FarmerNode> getNodes() {
            return nodes;
        }

        public void setNodes(List<FarmerNode> nodes) {
            this.nodes = nodes;
        }

        /**
         * Null nodes are ignored, and the list is created on the first add, so getNodes returns
         * null until then.
         */
        public void add(FarmerNode node) {
            if (node == null) {
                return;
            }
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
            nodes.add(node);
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
            markers.add(marker);
        }

        public List<MarkerTitleLocal> getMarkers() {
            return markers;
        }
    }
}
