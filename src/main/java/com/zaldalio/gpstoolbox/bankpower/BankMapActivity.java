/*
 * Shows banking client points on an osmdroid map and lets the user inspect them, search them, move
 * them and add new ones. onCreate builds the views, overlays, tile source and saved camera, then
 * initMarkerData loads points from BankDatabase on an io thread and adds the markers on the main
 * thread. Tapping a marker puts it in currentFocus and fills the bottom popup. From there,
 * movingMarker switches the map into a drag-to-reposition mode that blocks other taps until the
 * move is finished or cancelled. Results from the list, search, add and map-type pages arrive in
 * onActivityResult, which reloads markers or swaps the tile source. GPS status updates arrive
 * through the HighvoltageSettings listener, which is registered in onStart and removed in onStop.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.map.LatLng;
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
 * Handles its own map callbacks: follow-state changes, location and GPS updates, first layout, map
 * taps, marker clicks and drags, and the title proxy that MarkerTitleLocal asks whether to draw
 * labels.
 */
public class BankMapActivity extends BaseActivity implements MyLocationOverlay.onFollowStateChangeLister, HighvoltageSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver, Marker.OnMarkerClickListener, Marker.OnMarkerDragListener, MarkerTitleLocal.MarkerSettingProxy {
    /**
     * Preference key used with SPUtil for the show-name toggle; when nothing is stored it reads as
     * true.
     */
    private static final String BANK_SHOW_NAME = "bank_show_name";
    LinearLayout ll_move_finish_bar;
    TextView btnSearch;
    TextView btnDetail;
    EditText etLocation;
    ImageButton ibCancel;
    TextView btnExplain;
    ImageView ivSearch;
    MapViewFix mapView;
    ImageView layoutStatusBarBack;
    TextView btnSwitchMapType;
    LinearLayout ll_pop_marker_info;
    /**
     * Holds the markers for loaded bank points; the popup's previous and next buttons walk this
     * list in order.
     */
    FolderOverlay markerOverlayManager;
    private boolean showMarkerTitle = false;
    private MyLocationOverlay myLocationOverlay;
    TextView btnFollowLocation;
    TextView tvGpsStatus;
    TextView tv_accuracy;
    TextView tvSatellites;
    TextView tvIndividual;
    TextView btnDataList;
    TextView btnVisiableList;
    ImageButton btnZoomOut;
    ImageButton btnZoomIn;
    TextView tvLocation;
    TextView cbxShowName;
    TextView tvCollect;
    TextView tvAdd;
    Button btnPopShare;
    Button btnPopDetail;
    /**
     * Marker whose details fill the popup; null when the popup is hidden. The popup buttons and
     * the move logic read its related BankNode.
     */
    Marker currentFocus;
    TextView tvPopName;
    TextView tvPopDistance;
    TextView tvPopLocation;
    Button btnBack;
    TextView tvCompany;
    ConstraintLayout cl_tools_penal;
    ImageView btnPopNext;
    ImageView btnPopPre;
    View vBtn;
    /**
     * Holds search hits. Local matches are the same Marker objects that also sit in
     * markerOverlayManager, while POI hits are new markers added only here.
     */
    FolderOverlay searchOverlayManager;
    TextView tvCheck;
    View btn_move_finish;
    ImageView ivPopPhoto;
    Group groupBtn;
    private PopupWindowSelectMapType switchMapTypePopwindow;

    Button btnPopNavi;
    Button btnPopMove;
    /**
     * Non-null while the user is repositioning a marker; map taps and marker clicks are ignored
     * during that time.
     */
    Marker movingMarker;
    View btn_move_cancel;
    BaseTileSource tileSource;
    private MyLocationProxyProvider myLocationProxyProvider;
    private PoiSearchV2 mPoiSearch;
    /**
     * Icons for TPoint type 1, indexed directly by the marker style number.
     */
    private int[] markers = {R.drawable.ic_bank_0, R.drawable.ic_bank_1, R.drawable.ic_bank_2, R.drawable.ic_bank_3, R.drawable.ic_bank_4, R.drawable.ic_bank_5, R.drawable.ic_bank_6, R.drawable.ic_bank_7, R.drawable.ic_bank_8, R.drawable.ic_bank_9, R.drawable.ic_bank_10, R.drawable.ic_bank_11};
    /**
     * Icons indexed by marker style minus a per-type base; see getMarker.
     */
    private int[] individualIcon = {R.drawable.ic_fav_0, R.drawable.ic_fav_1, R.drawable.ic_fav_2, R.drawable.ic_fav_3, R.drawable.ic_fav_4};
    private final int REQUEST_CODE_DIEJIA = 101;
    private final int REQUEST_CODE_ADD = 102;
    private static final int REQUESTCODE_SWITCH_MAP = 1001;

    /**
     * Swaps the follow button's icon and label to match the location overlay's follow mode.
     */
    public void onFollowStateChanged(boolean isFollowing) {
        Drawable d;
        String text;
        if (isFollowing) {
            d = getContext().getResources().getDrawable(R.drawable.x_ic_location_mode_following);
            text = "跟随";
        } else {
            d = getContext().getResources().getDrawable(R.drawable.x_ic_location);
            text = "定位";
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, d, null, null);
        btnFollowLocation.setText(text);
    }

    /**
     * Registered only when initMapViewCenter finds no usable saved center. It waits for the first
     * layout because zoomToBoundingBox needs the view's real size to pick a zoom that fits the
     * China bounding box.
     */
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        Logger.d("onFirstLayout");
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * Returning true while a marker is being moved consumes the tap, so the popup and focus stay
     * in place during the move.
     */
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        Logger.d("singleTapConfirmedHelper");
        if (this.movingMarker != null) {
            return true;
        }
        hideMarkerInfo();
        return false;
    }

    /**
     * Long presses are not consumed, so other overlays still receive them.
     */
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    /**
     * Always consumes the click so osmdroid opens no default info window. While a move is in
     * progress, clicks on other markers are ignored.
     */
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        Logger.d("onMarkerClick");
        if (this.movingMarker != null) {
            return true;
        }
        showMarkerInfo(marker);
        return true;
    }

    public void onMarkerDrag(Marker marker) {
    }

    public void onMarkerDragEnd(Marker marker) {
    }

    public void onMarkerDragStart(Marker marker) {
    }

    /**
     * Read by MarkerTitleLocal through setProxy on every draw, so flipping showMarkerTitle and
     * invalidating the map is enough to show or hide every label.
     */
    public boolean drawTitle() {
        return this.showMarkerTitle;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_bank_map);
        // The database is initialised and its cache cleared before any view code runs, because
        // initMarkerData queries it right away.
        BankDatabase.getInstance(getContext()).init();
        BankDatabase.getInstance(getContext()).clearCacheData();
        // findView must run before findPopMarkerInfoView, which reads cbxShowName to set up the
        // show-name toggle.
        findView();
        findPopMarkerInfoView();
        initNavigation();
        initView();
        initMapView();
        // Creates markerOverlayManager, searchOverlayManager and the location provider, so it must
        // precede initMarkerData and any GPS callback that feeds myLocationProxyProvider.
        initMapViewOverlay();
        // Runs after the overlays are added. At that point index 0 holds the custom touch overlay
        // rather than a TilesOverlay, so switchMapTileSource removes nothing on this first call.
        initMapViewTileSource();
        initMapViewCenter();
        // A null entity loads every visible point from the local database.
        initMarkerData(null);
        initSearch();
        loadConfig();
    }

    protected void onStart() {
        super.onStart();
        // The listener is paired with removal in onStop, so GPS updates only reach
        // freshGpsStatusBar while the activity is visible.
        HighvoltageSettings.getInstance().addStatusListener(this);
    }

    /**
     * The view state is saved whenever the activity is paused, and unless a marker is being moved,
     * any open popup is closed along with its focus.
     */
    protected void onPause() {
        super.onPause();
        // Saves center, zoom and tile source so initMapViewCenter and initMapViewTileSource can
        // restore them on the next launch.
        saveMapViewZoomCenter();
        if (this.movingMarker == null) {
            hideMarkerInfo();
        }
    }

    protected void onStop() {
        super.onStop();
        HighvoltageSettings.getInstance().removeStatusListener(this);
    }

    protected void onDestroy() {
        // Child views are detached from the map before the activity's own teardown runs.
        this.mapView.removeAllViews();
        super.onDestroy();
    }

    private void findView() {
        this.tvCheck = (TextView) findViewById(R.id.tv_check);
        this.mapView = (MapViewFix) findViewById(R.id.mapView);
        this.layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        this.btnSwitchMapType = (TextView) findViewById(R.id.btn_switch_map_type);
        this.btnDataList = (TextView) findViewById(R.id.btn_data_list);
        this.btnVisiableList = (TextView) findViewById(R.id.btn_visiable_list);
        this.btnFollowLocation = (TextView) findViewById(R.id.btn_follow_location);
        this.btnSearch = (TextView) findViewById(R.id.btn_search);
        this.btnZoomOut = (ImageButton) findViewById(R.id.btn_zoom_out);
        this.btnZoomIn = (ImageButton) findViewById(R.id.btn_zoom_in);
        this.btnExplain = (TextView) findViewById(R.id.btn_explain);
        this.cl_tools_penal = (ConstraintLayout) findViewById(R.id.cl_tools_penal);
        this.tvGpsStatus = (TextView) findViewById(R.id.txtState);
        this.tvLocation = (TextView) findViewById(R.id.txtLoc);
        this.tvSatellites = (TextView) findViewById(R.id.txtSatelliteNumber);
        this.tv_accuracy = (TextView) findViewById(R.id.tv_accuracy);
        this.cbxShowName = (TextView) findViewById(R.id.cbx_show_name);
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.ibCancel = (ImageButton) findViewById(R.id.ib_cancel);
        this.etLocation = (EditText) findViewById(R.id.etLocation);
        this.ivSearch = (ImageView) findViewById(R.id.iv_search);
        this.btnDetail = (TextView) findViewById(R.id.btn_detail);
        this.tvCollect = (TextView) findViewById(R.id.tv_collect);
        this.tvAdd = (TextView) findViewById(R.id.tv_add);
        this.tvCompany = (TextView) findViewById(R.id.tv_company);
        this.tvIndividual = (TextView) findViewById(R.id.tv_individual);
        this.vBtn = findViewById(R.id.vBtn);
        this.groupBtn = (Group) findViewById(R.id.group_btn);
    }

    /**
     * Binds the popup and move-bar views and wires their buttons. It also restores the show-name
     * toggle from preferences, so it relies on findView having run first.
     */
    private void findPopMarkerInfoView() {
        this.ll_pop_marker_info = (LinearLayout) findViewById(R.id.ll_pop_marker_info);
        this.btnPopPre = (ImageView) findViewById(R.id.btn_pop_pre);
        this.btnPopNext = (ImageView) findViewById(R.id.btn_pop_next);
        this.ivPopPhoto = (ImageView) findViewById(R.id.iv_pop_photo);
        this.tvPopName = (TextView) findViewById(R.id.tv_pop_name);
        this.tvPopDistance = (TextView) findViewById(R.id.tv_pop_distance);
        this.tvPopLocation = (TextView) findViewById(R.id.tv_pop_location);
        this.btnPopNavi = (Button) findViewById(R.id.btn_pop_navi);
        this.btnPopDetail = (Button) findViewById(R.id.btn_pop_detail);
        this.btnPopShare = (Button) findViewById(R.id.btn_pop_share);
        this.btnPopMove = (Button) findViewById(R.id.btn_pop_move);
        this.ll_move_finish_bar = (LinearLayout) findViewById(R.id.ll_move_finish_bar);
        this.btn_move_cancel = findViewById(R.id.btn_move_cancel);
        this.btn_move_finish = findViewById(R.id.btn_move_finish);
        // Cancel and finish only have an effect while movingMarker and currentFocus are set; any
        // failure inside them is swallowed.
        this.btn_move_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelMove();
            }
        });
        this.btn_move_finish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finishMove();
            }
        });
        this.btnPopPre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // indexOf returns -1 when the focused marker is not in markerOverlayManager,
                    // for example a search-only POI marker, and then the button does nothing.
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        // Wrap around to the last marker
                        int previous = index - 1;
                        if (previous < 0) {
                            // Wraps around: with 3 markers and focus at index 0, previous becomes
                            // 2.
                            previous = markerOverlayManager.getItems().size() - 1;
                        }
                        showMarkerInfo((Marker) markerOverlayManager.getItems().get(previous));
                    }
                } catch (Exception e) {
                }
            }
        });
        this.btnPopNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        // Wrap around to the first marker
                        int next = index + 1;
                        if (next >= markerOverlayManager.getItems().size()) {
                            // Wraps around: with 3 markers and focus at index 2, next becomes 0.
                            next = 0;
                        }
                        showMarkerInfo((Marker) markerOverlayManager.getItems().get(next));
                    }
                } catch (Exception e) {
                }
            }
        });
        this.ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.btnPopDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The page opened depends on the TPoint type: 1 opens the client info page, 3
                    // the individual page and 4 the company page. Node type 0 marks a visible
                    // local point and node type 2 a hidden or server point.
                    BankNode node = (BankNode) currentFocus.getRelatedObject();
                    TPoint temp = node.getPoint();
                    if (temp.getType() == 1) {
                        Intent intent = new Intent(getContext(), BankClientInfoActivity.class);
                        if (node.getType() == 0) {
                            // Visible local clients pass only the id; node type 2 also passes type
                            // 1. Any other node type opens the page with no id extra.
                            intent.putExtra("id", (int) temp.getId());
                        } else if (node.getType() == 2) {
                            intent.putExtra("id", (int) temp.getId());
                            intent.putExtra("type", 1);
                        }
                        startActivity(intent);
                    } else if (temp.getType() == 3) {
                        // Priority is 0 for visible local points (node type 0) and 1 otherwise.
                        int priority = 1;
                        if (node.getType() == 0) {
                            priority = 0;
                        }
                        CommonActivity.startPageByBankIndividualAdd(getActivity(), temp.getId(), node.getType(), priority);
                    } else if (temp.getType() == 4) {
                        int priority2 = 1;
                        if (node.getType() == 0) {
                            priority2 = 0;
                        }
                        CommonActivity.startPageByBankCompanyAdd(getActivity(), temp.getId(), node.getType(), priority2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.btnPopMove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.startMove();
            }
        });
        this.btnPopNavi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The point is captured before the dialog opens, so the chosen navigation uses
                    // that point even if the focus changes while the dialog is showing.
                    final TPoint point = ((BankNode) BankMapActivity.this.currentFocus.getRelatedObject()).getPoint();
                    AlertDialog.Builder builder = new AlertDialog.Builder(BankMapActivity.this.getActivity());
                    builder.setTitle("请选择导航方式");
                    builder.setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped item index (0 or 1), so the order of the items
                            // array decides which navigation app startNavi receives.
                            HighvoltageSettings.getInstance().startNavi(BankMapActivity.this, which, point.getLat(), point.getLon(), point.getAlt());
                        }
                    }).setNegativeButton("取消", null);
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.btnPopShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    BankNode node = (BankNode) BankMapActivity.this.currentFocus.getRelatedObject();
                    TPoint temp = node.getPoint();
                    // Shares the node's name and the stored TPoint coordinates, not the marker's
                    // current on-screen position.
                    HighvoltageSettings.getInstance().sharePoint(BankMapActivity.this, node.getName(), temp.getLat(), temp.getLon(), temp.getAlt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Defaults to true, so labels are shown until the user turns them off.
        this.showMarkerTitle = SPUtil.getBooleanValue(getContext(), BANK_SHOW_NAME, true);
        this.cbxShowName.setSelected(this.showMarkerTitle);
        this.cbxShowName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The new state is the opposite of the current selection; it is saved to
                // preferences and the map is redrawn so drawTitle() is read again.
                BankMapActivity.this.showMarkerTitle = !BankMapActivity.this.cbxShowName.isSelected();
                BankMapActivity.this.cbxShowName.setSelected(BankMapActivity.this.showMarkerTitle);
                SPUtil.saveBoolean(BankMapActivity.this.getContext(), BankMapActivity.BANK_SHOW_NAME, BankMapActivity.this.showMarkerTitle);
                BankMapActivity.this.mapView.invalidate();
            }
        });
    }

    /**
     * Called on each location or GPS-state event. It pushes the latest fix into
     * myLocationProxyProvider, which moves the location overlay, and updates the coordinate,
     * accuracy, fix and satellite text.
     */
    private void freshGpsStatusBar() {
        Location loc = HighvoltageSettings.getInstance().getLocation();
        // With no fix yet, placeholder dashes are shown and the location overlay is not updated.
        if (loc != null) {
            this.myLocationProxyProvider.onLocationChanged(loc);
            this.tvLocation.setText(String.format(Locale.ROOT, "%.8f°,%.8f°,%.2f", loc.getLatitude(), loc.getLongitude(), loc.getAltitude(), loc.getAccuracy()));
            this.tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", loc.getAccuracy()));
        } else {
            this.tvLocation.setText("----");
            this.tv_accuracy.setText("--");
        }
        // Satellite count is shown only once HighvoltageSettings reports a fix; otherwise the
        // status turns red.
        if (HighvoltageSettings.getInstance().isFixed()) {
            this.tvGpsStatus.setTextColor(Color.GREEN);
            this.tvGpsStatus.setText("GPS卫星已连接");
            this.tvSatellites.setText(String.format(Locale.ROOT, "%d", HighvoltageSettings.getInstance().getSatellites()));
        } else {
            this.tvGpsStatus.setTextColor(Color.RED);
            this.tvGpsStatus.setText("等待连接GPS卫星...");
            this.tvSatellites.setText("--");
        }
    }

    /**
     * Only node type 0, a visible local point, can be moved. The tool panel and popup are hidden
     * and the marker is centred so it lines up with the map centre that the drag overlay writes
     * back into it.
     */
    private void startMove() {
        if (((BankNode) this.currentFocus.getRelatedObject()).getType() == 0) {
            try {
                this.cl_tools_penal.setVisibility(View.GONE);
                this.ll_pop_marker_info.setVisibility(View.GONE);
                this.ll_move_finish_bar.setVisibility(View.VISIBLE);
                this.movingMarker = this.currentFocus;
                // Centering is needed because the touch overlay sets the moving marker to the map
                // centre on each move event; an off-centre marker would jump there on the first
                // drag.
                this.mapView.getController().animateTo(this.movingMarker.getPosition());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Restores the panels and puts the marker back at the coordinates still held in its TPoint,
     * which are unchanged during the move, then reopens the popup for it.
     */
    private void cancelMove() {
        try {
            this.cl_tools_penal.setVisibility(View.VISIBLE);
            this.ll_pop_marker_info.setVisibility(View.VISIBLE);
            this.ll_move_finish_bar.setVisibility(View.GONE);
            TPoint temp = ((BankNode) this.currentFocus.getRelatedObject()).getPoint();
            GeoPoint position = new GeoPoint(temp.getLat(), temp.getLon());
            this.movingMarker.setPosition(position);
            this.mapView.getController().animateTo(this.movingMarker.getPosition());
            // Cleared before showMarkerInfo so taps and clicks are accepted again once the popup
            // is back.
            this.movingMarker = null;
            showMarkerInfo(this.currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the marker's final position into the TPoint and saves it to the database; altitude
     * keeps its old value. The panel visibility changes happen outside the try, so they apply even
     * if the save throws.
     */
    private void finishMove() {
        this.cl_tools_penal.setVisibility(View.VISIBLE);
        this.ll_pop_marker_info.setVisibility(View.VISIBLE);
        this.ll_move_finish_bar.setVisibility(View.GONE);
        try {
            TPoint temp = ((BankNode) this.currentFocus.getRelatedObject()).getPoint();
            GeoPoint position = this.movingMarker.getPosition();
            temp.setLat(position.getLatitude());
            temp.setLon(position.getLongitude());
            BankDatabase.getInstance(getContext()).save(temp);
            this.movingMarker = null;
            showMarkerInfo(this.currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the toolbar and search controls. Each add entry first checks that the location overlay
     * has a fix and shows a toast otherwise.
     */
    private void initView() {
        this.tvAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the group of add options; tapping vBtn or choosing an option hides it
                // again.
                BankMapActivity.this.groupBtn.setVisibility(View.VISIBLE);
            }
        });
        this.btnDataList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.startActivity(new Intent(BankMapActivity.this.getContext(), BankDataListActivity.class));
            }
        });
        this.btnVisiableList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(BankMapActivity.this.getContext(), BankDataListActivity.class);
                intent.putExtra("type", 1);
                // REQUEST_CODE_DIEJIA with type 1 lets the list return the ids to show on the map.
                BankMapActivity.this.startActivityForResult(intent, REQUEST_CODE_DIEJIA);
            }
        });
        this.tvCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Location locationInfo = myLocationOverlay.getLocation();
                if (locationInfo != null) {
                    BankMapActivity.this.groupBtn.setVisibility(View.GONE);
                    // Sends the current fix as a "lat,lon,alt" string, for example
                    // "30.5,114.3,25.0", to the add page as its starting location.
                    String location = locationInfo.getLatitude() + "," + locationInfo.getLongitude() + "," + locationInfo.getAltitude();
                    Intent intent = new Intent();
                    intent.putExtra("editLocation", location);
                    intent.setClass(getActivity(), SiteAddClientActivity.class);
                    // REQUEST_CODE_ADD makes a successful add reload all visible points.
                    BankMapActivity.this.startActivityForResult(intent, REQUEST_CODE_ADD);
                    return;
                }
                Toast.makeText(BankMapActivity.this.getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
            }
        });
        this.tvIndividual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (myLocationOverlay.getLocation() != null) {
                    BankMapActivity.this.groupBtn.setVisibility(View.GONE);
                    // Uses REQUEST_CODE_ADD so a successful add reloads the visible points in
                    // onActivityResult.
                    CommonActivity.startPageByBankIndividualAdd(BankMapActivity.this.getActivity(), 0, 0, REQUEST_CODE_ADD);
                    return;
                }
                Toast.makeText(BankMapActivity.this.getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
            }
        });
        this.tvCompany.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (myLocationOverlay.getLocation() != null) {
                    BankMapActivity.this.groupBtn.setVisibility(View.GONE);
                    CommonActivity.startPageByBankCompanyAdd(BankMapActivity.this.getActivity(), 0, 0, REQUEST_CODE_ADD);
                    return;
                }
                Toast.makeText(BankMapActivity.this.getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
            }
        });
        this.tvCheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonActivity.startPageByBankCheck(BankMapActivity.this.getContext(), 0, 0);
            }
        });
        this.vBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.groupBtn.setVisibility(View.GONE);
            }
        });
        this.btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The search page shares REQUEST_CODE_DIEJIA with the visible list, so any ids it
                // returns go through the same marker reload.
                BankMapActivity.this.startActivityForResult(new Intent(BankMapActivity.this.getContext(), BankSearchActivity.class), REQUEST_CODE_DIEJIA);
            }
        });
        this.btnZoomOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.mapView.getController().zoomOut();
            }
        });
        this.btnZoomIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.mapView.getController().zoomIn();
            }
        });
        this.btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles follow mode. onFollowStateChanged updates the button, so nothing here
                // touches the label.
                if (BankMapActivity.this.myLocationOverlay.isFollowLocationEnabled()) {
                    BankMapActivity.this.myLocationOverlay.disableFollowLocation();
                    return;
                }
                BankMapActivity.this.myLocationOverlay.enableFollowLocation();
                Location locationInfo = BankMapActivity.this.myLocationOverlay.getLocation();
                if (locationInfo != null) {
                    // Enabling follow zooms in to at least level 16: a map at 12 jumps to 16,
                    // while one at 18 keeps its zoom.
                    if (BankMapActivity.this.mapView.getZoomLevelDouble() < 16.0d) {
                        BankMapActivity.this.mapView.getController().setZoom(16.0d);
                    }
                    BankMapActivity.this.mapView.getController().setCenter(new GeoPoint(locationInfo.getLatitude(), locationInfo.getLongitude()));
                    BankMapActivity.this.mapView.invalidate();
                    return;
                }
                // Without a fix the zoom is still raised, and the overlay recentres itself once a
                // location arrives.
                if (BankMapActivity.this.mapView.getZoomLevelDouble() < 16.0d) {
                    BankMapActivity.this.mapView.getController().setZoom(16.0d);
                }
                Log.e("wgg", "btnFollowLocation location==null");
            }
        });
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.finish();
            }
        });
        this.btnSwitchMapType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.showSwitchMapTypePopwin();
            }
        });
        this.btnExplain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.startActivity(new Intent(BankMapActivity.this.getActivity(), BankExplainActivity.class));
            }
        });
        this.ivSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.onClickLocation(null);
            }
        });
        // Clearing the search removes only the search folder's entries and swaps the back button
        // back in. Local matches keep the search pin icon that searchMarker gave them.
        this.ibCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.etLocation.setText("");
                BankMapActivity.this.ibCancel.setVisibility(View.GONE);
                BankMapActivity.this.btnBack.setVisibility(View.VISIBLE);
                BankMapActivity.this.searchOverlayManager.getItems().clear();
                BankMapActivity.this.mapView.invalidate();
            }
        });
        this.etLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; other keyboard actions are left to
                // the default handling.
                if (actionId != 3) {
                    return false;
                }
                BankMapActivity.this.onClickLocation(null);
                return true;
            }
        });
        this.btnDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BankMapActivity.this.startActivity(new Intent(BankMapActivity.this.getContext(), StatisticalActivity.class));
            }
        });
    }

    /**
     * Runs a two-step search. Local markers whose location or name contains the text are tried
     * first, and the online POI search runs only when none match. Empty input does nothing.
     */
    public void onClickLocation(View view) {
        this.etLocation.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.etLocation.getWindowToken(), 2);
        String loc = this.etLocation.getText().toString();
        if (!TextUtils.isEmpty(loc)) {
            searchMarker(loc);
            // searchMarker has already filled searchOverlayManager, so a non-empty folder means a
            // local match and the online search is skipped.
            if (this.searchOverlayManager.getItems().size() > 0) {
                this.ibCancel.setVisibility(View.VISIBLE);
                this.btnBack.setVisibility(View.GONE);
                return;
            }
            // Normalises the query by turning full-width commas into ASCII commas and removing all
            // spaces; the cleaned text is what is sent as the POI keyword.
            String loc2 = loc.replace("，", ",").trim().replace(" ", "");
            String locs1 = GPSFormatUtil.locsToGps(loc2);
            if (TextUtils.isEmpty(locs1)) {
                locs1 = loc2;
            }
            String[] language = locs1.split(",");
            try {
                String city = GpsService.city;
                // Queries by keyword in the city kept by GpsService, with no category filter,
                // asking for the first page of at most 5 results.
                PoiSearchV2.Query query = new PoiSearchV2.Query(loc2, "", GpsService.city);
                query.setPageSize(5);
                query.setPageNum(0);
                poiSearch(query);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "抱歉，搜索发生错误.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts an asynchronous POI search; its results arrive in onPoiSearchListener. A construction
     * failure is only printed, and no results appear.
     */
    private void poiSearch(PoiSearchV2.Query query) {
        try {
            this.mPoiSearch = new PoiSearchV2(getContext(), query);
            this.mPoiSearch.setOnPoiSearchListener(this.onPoiSearchListener);
            this.mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns POI results into search markers and centres the map on the first hit. The folder is
     * not cleared here; onClickLocation has already cleared it through searchMarker.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
        public void onPoiSearched(PoiResultV2 result, int rcode) {
            GeoPoint defaultPoint = null;
            if (result != null && result.getPois() != null) {
                for (PoiItemV2 item : result.getPois()) {
                    LatLonPoint p = item.getLatLonPoint();
                    // POI coordinates are passed through GpsCorrect.detransform before use, and
                    // the converted pair is used both for the marker and for centring.
                    double[] lat_lon = GpsCorrect.detransform(p.getLatitude(), p.getLongitude());
                    LatLng latlng = new LatLng(lat_lon[0], lat_lon[1]);
                    if (defaultPoint == null) {
                        defaultPoint = new GeoPoint(latlng.latitude, latlng.longitude);
                    }
                    TPoint pt = new TPoint();
                    pt.setLat(latlng.latitude);
                    pt.setLon(latlng.longitude);
                    // Every POI point gets id 1 and node type 1. In showMarkerInfo, type 1 hides
                    // the detail and paging buttons and shows the distance instead.
                    pt.setId(1);
                    BankNode node = new BankNode(pt);
                    node.setType(1);
                    node.setName(item.getTitle());
                    MarkerTitleLocal marker = new MarkerTitleLocal(BankMapActivity.this.mapView);
                    marker.setId(node.getPointId());
                    marker.setFocusTextColor(Color.RED);
                    marker.setPosition(new GeoPoint(latlng.latitude, latlng.longitude));
                    marker.setOnMarkerClickListener(BankMapActivity.this);
                    marker.setOnMarkerDragListener(BankMapActivity.this);
                    marker.setRelatedObject(node);
                    marker.getRelatedObject();
                    marker.setProxy(BankMapActivity.this);
                    marker.setTitle(item.getTitle());
                    marker.setIcon(BankMapActivity.this.getResources().getDrawable(R.drawable.icon_openmap_mark));
                    marker.setAnchor(0.5f, 1.0f);
                    marker.setInfoWindow(null);
                    marker.setDrawTitle(true);
                    marker.setTextLabelFontSize((int) UIUtils.sp2px(BankMapActivity.this.getContext(), 14.0f));
                    marker.setTextLabelForegroundColor(BankMapActivity.this.getResources().getColor(R.color.marker_title_color));
                    // Personal builds show labels from zoom 10.5 and icons from 7.5; other builds
                    // show both only from 17.5.
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        marker.setTitleVisibleZoom(10.5d);
                        marker.setIconVisibleZoom(7.5d);
                    } else {
                        marker.setTitleVisibleZoom(17.5d);
                        marker.setIconVisibleZoom(17.5d);
                    }
                    marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(BankMapActivity.this.getContext(), 2.0f));
                    BankMapActivity.this.searchOverlayManager.add(marker);
                }
                // defaultPoint is null when the result is null or has no POIs; the map and buttons
                // then stay as they were.
                if (defaultPoint != null) {
                    BankMapActivity.this.ibCancel.setVisibility(View.VISIBLE);
                    BankMapActivity.this.btnBack.setVisibility(View.GONE);
                    BankMapActivity.this.mapView.getController().setCenter(defaultPoint);
                    BankMapActivity.this.mapView.invalidate();
                }
            }
        }

        public void onPoiItemSearched(PoiItemV2 poiItem, int rcode) {
        }
    };

    /**
     * Collects local markers whose node location or name contains the text into
     * searchOverlayManager, gives them the search pin icon and centres on the first match. The
     * location is checked before the name, so a marker matching both is added once.
     */
    private void searchMarker(String loc) {
        this.searchOverlayManager.getItems().clear();
        List<Overlay> overlays = this.markerOverlayManager.getItems();
        GeoPoint defaultPoint = null;
        // An empty marker list leaves the search folder empty, which sends onClickLocation on to
        // the online POI search.
        if (overlays != null && overlays.size() > 0) {
            for (Overlay item : overlays) {
                Marker marker = (Marker) item;
                BankNode node = (BankNode) marker.getRelatedObject();
                if (node.getLocation().contains(loc)) {
                    if (defaultPoint == null) {
                        defaultPoint = new GeoPoint(node.getLat(), node.getLon());
                    }
                    marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
                    this.searchOverlayManager.add(item);
                } else if (node.getName().contains(loc)) {
                    if (defaultPoint == null) {
                        defaultPoint = new GeoPoint(node.getLat(), node.getLon());
                    }
                    marker.setIcon(getResources().getDrawable(R.drawable.icon_openmap_mark));
                    this.searchOverlayManager.add(item);
                }
            }
        }
        if (defaultPoint != null) {
            this.mapView.getController().setCenter(defaultPoint);
            this.mapView.invalidate();
        }
    }

    /**
     * Layer type 1 is View.LAYER_TYPE_SOFTWARE. Tiles are scaled to screen density and then by
     * 0.55, and the built-in zoom buttons are hidden in favour of btnZoomIn and btnZoomOut.
     */
    private void initMapView() {
        this.mapView.setLayerType(1, null);
        this.mapView.setTilesScaledToDpi(true);
        this.mapView.setTilesScaleFactor(0.55f);
        this.mapView.setUseDataConnection(true);
        this.mapView.setDrawingCacheEnabled(false);
        this.mapView.setMultiTouchControls(true);
        this.mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        this.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    private void initMapViewOverlay() {
        // While moving a marker, keep it at the map center as the map is dragged
        this.mapView.getOverlayManager().add(new Overlay() {
            // Action 2 is MotionEvent.ACTION_MOVE. On each move while a marker is being
            // repositioned, the marker is set to the current map centre, so it follows the pan.
            // The event is still passed on, so the map keeps scrolling.
            public boolean onTouchEvent(MotionEvent event, MapView mapView) {
                if (event.getAction() == 2 && BankMapActivity.this.movingMarker != null) {
                    BankMapActivity.this.movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                }
                return super.onTouchEvent(event, mapView);
            }
        });
        // Sends single taps and long presses to singleTapConfirmedHelper and longPressHelper.
        this.mapView.getOverlayManager().add(new MapEventsOverlay(this));
        this.markerOverlayManager = new FolderOverlay();
        this.searchOverlayManager = new FolderOverlay();
        // Search results are added after the bank markers, so they are drawn on top of them.
        this.mapView.getOverlayManager().add(this.markerOverlayManager);
        this.mapView.getOverlayManager().add(this.searchOverlayManager);
        this.myLocationProxyProvider = new MyLocationProxyProvider(this);
        // The same drawable is used for both location icons, so the marker looks the same with or
        // without a heading.
        this.myLocationOverlay = new MyLocationOverlay(this.myLocationProxyProvider, this.mapView, getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2), getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2));
        this.myLocationOverlay.setOnFollowStateChangeLister(this);
        this.mapView.getOverlayManager().add(this.myLocationOverlay);
        // Location, follow mode and the compass all start enabled, so the map tracks the user
        // until they pan or tap the follow button.
        this.myLocationOverlay.enableMyLocation();
        this.myLocationOverlay.enableFollowLocation();
        this.myLocationOverlay.enableCompass();
    }

    private void initMapViewTileSource() {
        // Uses the saved tile source name, falling back to "TiandiSatellite" as the default passed
        // to Contacts.
        switchMapTileSource(Contacts.getMapViewTileSource(this, "TiandiSatellite"));
    }

    /**
     * Restores the saved camera. The China bounding box gives the default centre and a zoom that
     * fits it on screen; if either saved coordinate comes back as 0, the fit is deferred to
     * onFirstLayout.
     */
    private void initMapViewCenter() {
        BoundingBox region = BaseTileSource.getChinaBoundingBox();
        GeoPoint center = region.getCenterWithDateLine();
        double level = MapView.getTileSystem().getBoundingBoxZoom(region, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));
        double zLat = Contacts.getMapViewCenterLat(this, (float) center.getLatitude());
        double zLon = Contacts.getMapViewCenterLon(this, (float) center.getLongitude());
        if (zLat == 0.0d || zLon == 0.0d) {
            this.mapView.addOnFirstLayoutListener(this);
        } else {
            // The saved zoom falls back to the level computed to fit the bounding box.
            double level2 = Contacts.getMapViewZoomLevel(this, (float) level);
            GeoPoint center2 = new GeoPoint(zLat, zLon);
            this.mapView.getController().setCenter(center2);
            this.mapView.getController().setZoom(level2);
        }
        this.mapView.invalidate();
    }

    /**
     * Rebuilds bank markers in three io-thread stages: load the local points, add the server
     * points, then build a marker per node. It finishes by adding the markers to the folder on the
     * main thread. Errors are swallowed, which leaves the folder empty.
     */
    private void initMarkerData(Entity en) {
        if (en == null) {
            en = new Entity();
        }
        // Cleared on the calling thread before loading starts, so old markers disappear at once
        // even though new ones arrive later.
        this.markerOverlayManager.getItems().clear();
        Observable.just(en).observeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
            public void accept(Entity entity) throws Exception {
                if (entity.isLocal()) {
                    List<TPoint> result = new ArrayList<>();
                    // An empty or null id list means all visible points; otherwise each id is
                    // looked up and ids with no row are skipped.
                    if (entity.getIds() == null || entity.getIds().size() == 0) {
                        result.addAll(BankDatabase.getInstance(BankMapActivity.this.getContext()).getPointsVisible());
                    } else {
                        for (Integer id : entity.getIds()) {
                            TPoint t = BankDatabase.getInstance(BankMapActivity.this.getContext()).pointDao().selectById(id.intValue());
                            if (t != null) {
                                result.add(t);
                            }
                        }
                    }
                    for (TPoint temp : result) {
                        // Only TPoint types 1, 3 and 4 become nodes, and any point whose
                        // getPointEntity result is null is skipped.
                        if (temp.getType() == 1 || temp.getType() == 3 || temp.getType() == 4) {
                            BankNode node = new BankNode(temp);
                            Object o = BankDatabase.getInstance(BankMapActivity.this.getContext()).getPointEntity(temp);
                            if (o != null) {
                                // Node type 0 marks a visible point, which is the only kind
                                // startMove accepts; hidden points become type 2.
                                node.setType(temp.isVisible() ? 0 : 2);
                                node.setValue(o);
                                entity.add(node);
                            }
                        }
                    }
                }
            }
        }).doOnNext(new Consumer<Entity>() {
            public void accept(Entity entity) throws Exception {
                // Runs only for a non-local entity. Coordinates, altitude and timestamp are parsed
                // from server strings, and if parsing fails the node is still added with whatever
                // fields were set before the failure.
                if (!entity.isLocal()) {
                    List<ClientBody> bodyList = BankServerDataSelectHelper.getInstance().getBodyList();
                    if (bodyList.size() > 0) {
                        for (ClientBody b : bodyList) {
                            TPoint temp = new TPoint();
                            try {
                                double lat = Double.parseDouble(b.getLat());
                                double lon = Double.parseDouble(b.getLon());
                                double alt = Double.parseDouble(b.getAlt());
                                temp.setLat(lat);
                                temp.setLon(lon);
                                temp.setAlt(alt);
                                temp.setLocalTime(DateUtils.parseFull(b.getUpdated_at()));
                                temp.setMarkerStyle(b.getMarkerStyle());
                                // Server points get id 2 and node type 2, and showMarkerInfo then
                                // loads their images by URL.
                                temp.setId(2);
                            } catch (Exception e) {
                            }
                            BankNode node = new BankNode(temp);
                            node.setType(2);
                            node.setValue(b);
                            entity.add(node);
                        }
                    }
                }
            }
        }).doOnNext(new Consumer<Entity>() {
            public void accept(Entity entity) throws Exception {
                // A null node list means nothing matched, and the subscriber then adds no markers.
                if (entity.getNodes() != null && entity.getNodes().size() != 0) {
                    for (BankNode node : entity.getNodes()) {
                        MarkerTitleLocal marker = new MarkerTitleLocal(BankMapActivity.this.mapView);
                        marker.setId(node.getPointId());
                        marker.setFocusTextColor(Color.RED);
                        marker.setPosition(new GeoPoint(node.getLat(), node.getLon()));
                        marker.setOnMarkerClickListener(BankMapActivity.this);
                        marker.setOnMarkerDragListener(BankMapActivity.this);
                        marker.setRelatedObject(node);
                        marker.getRelatedObject();
                        marker.setProxy(BankMapActivity.this);
                        marker.setTitle(node.getName());
                        // The icon depends on the node's marker style and its TPoint type; see
                        // getMarker.
                        marker.setIcon(BankMapActivity.this.getMarker(node.getMarkerStyle(), node.getPoint().getType()));
                        marker.setAnchor(0.5f, 1.0f);
                        marker.setInfoWindow(null);
                        marker.setDrawTitle(true);
                        marker.setTextLabelFontSize((int) UIUtils.sp2px(BankMapActivity.this.getContext(), 14.0f));
                        marker.setTextLabelForegroundColor(BankMapActivity.this.getResources().getColor(R.color.marker_title_color));
                        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                            marker.setTitleVisibleZoom(10.5d);
                            marker.setIconVisibleZoom(7.5d);
                        } else {
                            marker.setTitleVisibleZoom(17.5d);
                            marker.setIconVisibleZoom(17.5d);
                        }
                        marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(BankMapActivity.this.getContext(), 2.0f));
                        entity.addMarker(marker);
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            // Runs on the main thread because markers are added to the overlay here; one
            // invalidate redraws them all.
            public void accept(Entity e) throws Exception {
                for (MarkerTitleLocal m : e.getMarkers()) {
                    BankMapActivity.this.markerOverlayManager.add(m);
                }
                BankMapActivity.this.mapView.invalidate();
            }
        }, new Consumer<Throwable>() {
            // Failures in any stage end the stream silently, so no markers are added and no
            // message is shown.
            public void accept(Throwable e) throws Exception {
            }
        }, new Action() {
            public void run() throws Exception {
            }
        });
    }

    /**
     * Sets currentFocus and fills the popup according to node type: type 1 is a POI search hit,
     * type 0 a visible local point and type 2 a hidden or server point. Everything after the
     * visibility change is inside a try, so a failure leaves the popup partly filled.
     */
    private void showMarkerInfo(Marker marker) {
        this.currentFocus = marker;
        this.ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            this.mapView.getController().animateTo(marker.getPosition());
            BankNode node = (BankNode) this.currentFocus.getRelatedObject();
            TPoint temp = node.getPoint();
            this.tvPopName.setText(node.getName());
            if (node.getType() == 1) {
                this.btnPopDetail.setVisibility(View.GONE);
                this.btnPopNext.setVisibility(View.GONE);
                this.btnPopPre.setVisibility(View.GONE);
                this.ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                // Shown as longitude, latitude, then altitude in metres, each with fixed decimals.
                this.tvPopLocation.setText(String.format(Locale.ROOT, "%.8f,%.8f,%.3fm", temp.getLon(), temp.getLat(), temp.getAlt()));
                Location location = this.myLocationOverlay.getLocation();
                double distance = new GeoPoint(location.getLatitude(), location.getLongitude()).distanceToAsDouble(marker.getPosition());
                // Distance is in metres from the current fix to the marker, shown in km: 2500 m
                // becomes "2.500 km".
                this.tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000.0d));
            } else if (node.getType() == 0) {
                this.btnPopDetail.setVisibility(View.VISIBLE);
                this.btnPopNext.setVisibility(View.VISIBLE);
                this.btnPopPre.setVisibility(View.VISIBLE);
                this.tvPopDistance.setVisibility(View.GONE);
                this.tvPopLocation.setText(String.format(Locale.ROOT, "电话：%s", node.getPhone()));
                if (!TextUtils.isEmpty(node.getImgs())) {
                    // Only the first image of the ';'-separated list is shown; for example
                    // "a.jpg;b.jpg" loads a.jpg through the local site image path.
                    Glide.with(getActivity()).load(FileTools.getSiteImgPath(node.getImgs().split(";")[0])).placeholder(R.drawable.loading_failed_img).into(this.ivPopPhoto);
                } else {
                    this.ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                }
            } else if (node.getType() == 2) {
                this.tvPopDistance.setVisibility(View.GONE);
                this.tvPopLocation.setText(String.format(Locale.ROOT, "电话：%s", node.getPhone()));
                if (!TextUtils.isEmpty(node.getImgs())) {
                    String url = node.getImgs().split(";")[0];
                    // With the conditions combined, the host prefix is added only when the first
                    // image starts with "upload"; other values are loaded as they are.
                    if ((url.startsWith("upload") || url.startsWith("http://")) && !url.startsWith("http://")) {
                        url = "http://media-store.example/" + url;
                    }
                    Glide.with(getActivity()).load(url).placeholder(R.drawable.loading_failed_img).error(R.drawable.ic_picture_loadfailed).into(this.ivPopPhoto);
                } else {
                    this.ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clearing currentFocus makes the popup buttons, which read it, stop acting on a stale marker.
     */
    private void hideMarkerInfo() {
        this.ll_pop_marker_info.setVisibility(View.GONE);
        this.currentFocus = null;
    }

    /**
     * Does nothing if the name matches the current source. Otherwise it sets the new source and
     * zoom limits, removes a TilesOverlay found at index 0 (the label layer from an earlier
     * switch) and adds a new label layer there when the source is Tianditu imagery.
     */
    private void switchMapTileSource(String newTileSource) {
        if (this.tileSource == null || !newTileSource.equals(this.tileSource.name())) {
            float dpi = getResources().getDisplayMetrics().density;
            this.tileSource = TileSourceCHFactory.getTileSource(newTileSource, dpi, getContext());
            this.mapView.setTileSource(this.tileSource);
            // Minimum zoom comes from the tile source, while the maximum is fixed at 22 for every
            // source.
            this.mapView.setMinZoomLevel((double) this.tileSource.getMinimumZoomLevel());
            this.mapView.setMaxZoomLevel(22.0d);
            try {
                Overlay overlay = this.mapView.getOverlays().get(0);
                if (overlay instanceof TilesOverlay) {
                    this.mapView.getOverlays().remove(overlay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tianditu imagery needs a separate label layer on top
            if (this.tileSource instanceof TianDiMapTileSource) {
                TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), TianDiMapLableTileSource.getTileSource(dpi)), getContext());
                // Index 0 draws the labels just above the base tiles and below every marker
                // overlay, and it is the slot that the next switch checks and removes.
                this.mapView.getOverlays().add(0, tilesOverlay);
            }
            this.mapView.invalidate();
            IGeoPoint maptCenter = this.mapView.getMapCenter();
            Logger.d("switchMapTileSource()##  NewCenter=%f  , %f", maptCenter.getLatitude(), maptCenter.getLongitude());
        }
    }

    /**
     * Coordinates and zoom are stored as floats, so very small fractions of a degree are lost
     * between runs. Only a NullPointerException, for example from a missing tile provider, is
     * caught.
     */
    void saveMapViewZoomCenter() {
        try {
            IGeoPoint maptCenter = this.mapView.getMapCenter();
            double zoomLevel = this.mapView.getZoomLevelDouble();
            String tileSourceName = this.mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(this, (float) maptCenter.getLatitude(), (float) maptCenter.getLongitude());
            Contacts.saveMapViewZoomLevel(this, (float) zoomLevel);
            Contacts.saveMapViewTileSource(this, tileSourceName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showSwitchMapTypePopwin() {
        // REQUESTCODE_SWITCH_MAP here is the one onActivityResult handles to apply the chosen map
        // type.
        SwitchMapActivity.start(this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0), this.tileSource.name(), false, UserManager.getInstance(getContext()).getVipLevel(), REQUESTCODE_SWITCH_MAP);
    }

    /**
     * Dismisses the popup only when it exists and is showing, so calling it at any other time does
     * nothing.
     */
    private void hideSwitchMapTypePopwin() {
        if (this.switchMapTypePopwindow != null && this.switchMapTypePopwindow.isShowing()) {
            this.switchMapTypePopwindow.dismiss();
        }
    }

    // Individual styles start at 21, company styles at 31
    private Drawable getMarker(int type, int state) {
        // ic_fav_0 is the fallback whenever the state is not 1, 3 or 4 or the offset style falls
        // outside the icon array.
        int resId = R.drawable.ic_fav_0;
        if (state == 1) {
            // For state 1 the style indexes markers directly, and a style past the end uses the
            // first icon: style 15 gives ic_bank_0.
            int[] icons = this.markers;
            if (type < icons.length) {
                resId = icons[type];
            } else {
                resId = icons[0];
            }
        } else if (3 == state) {
            int[] icons = this.individualIcon;
            // For state 3, style 23 gives index 2, which is ic_fav_2, while style 20 or 26 falls
            // back to ic_fav_0.
            if (type - 21 >= 0 && type - 21 < icons.length) {
                resId = icons[type - 21];
            }
        } else if (4 == state) {
            int[] icons = this.individualIcon;
            // For state 4, style 31 gives index 0, and styles from 36 upward fall back to
            // ic_fav_0.
            if (type - 31 >= 0 && type - 31 < icons.length) {
                resId = icons[type - 31];
            }
        }
        return ResourcesCompat.getDrawable(getResources(), resId, null);
    }

    /**
     * Called by HighvoltageSettings while the activity is started; it refreshes the status bar and
     * the location overlay.
     */
    public void onLocationUpdate() {
        freshGpsStatusBar();
    }

    public void onGPSStateChanged() {
        freshGpsStatusBar();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_DIEJIA comes from the visible list and from the search page. Returned ids limit the
        // map to those points, and a null Intent leaves the markers unchanged.
        if (REQUEST_CODE_DIEJIA == requestCode) {
            if (data != null) {
                Entity en = new Entity();
                en.setIds(data.getIntegerArrayListExtra("ids"));
                initMarkerData(en);
            }
        } else if (REQUEST_CODE_ADD == requestCode) {
            // After an add page reports success, all visible points are reloaded.
            if (RESULT_OK == resultCode) {
                initMarkerData(null);
            }
        } else if (REQUESTCODE_SWITCH_MAP == requestCode && resultCode == RESULT_OK && data != null) {
            // The chosen type is saved before it is applied, so a later launch restores it even if
            // the activity ends before onPause saves it again.
            String currentMapType = data.getStringExtra("P_MAP_TYPE");
            Contacts.saveMapViewTileSource(this, currentMapType);
            switchMapTileSource(currentMapType);
        }
    }

    /**
     * Only for signed-in users. It fetches per-field requirement flags and stores each recognised
     * key through AppPreferences, for the add pages to read. Unknown keys are ignored and network
     * errors are swallowed, so the stored flags then keep their previous values.
     */
    private void loadConfig() {
        if (UserManager.getInstance(getContext()).isSignIn()) {
            SampleReqBody sampleReqBody = new SampleReqBody();
            sampleReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
            sampleReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
            HttpServiceManager.getInstance().getGpsToolServer().getBankConfig(sampleReqBody.buildHttpBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<List<BankConfigBody>>>() {
                public void accept(BaseRespBody<List<BankConfigBody>> resp) throws Exception {
                    // A null or empty data list leaves all stored flags unchanged.
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        for (BankConfigBody configBody : resp.getData()) {
                            String key = configBody.getKey();
                            switch (key) {
                                case "address":
                                    AppPreferences.saveNeedBankAddress(configBody.isNeed());
                                    break;
                                case "ethnic":
                                    AppPreferences.saveNeedBankNation(configBody.isNeed());
                                    break;
                                case "education":
                                    AppPreferences.saveNeedBankEducation(configBody.isNeed());
                                    break;
                                case "marriage":
                                    AppPreferences.saveNeedBankMarriage(configBody.isNeed());
                                    break;
                                case "card_id":
                                    AppPreferences.saveNeedBankCardId(configBody.isNeed());
                                    break;
                                case "company_id":
                                    AppPreferences.saveNeedBankTown(configBody.isNeed());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    private void initSearch() {
    }

    /**
     * Carries one marker load through the initMarkerData stages: isLocal picks the database or
     * server stage, ids narrow the database query, and nodes and markers collect the outputs of
     * the later stages.
     */
    class Entity {
        /**
         * Starts true, so by default only the database stage runs and the server stage is skipped.
         */
        private boolean isLocal = true;
        /**
         * Starts empty, which means load every visible point. onActivityResult replaces it with
         * the ids returned by the list or search page.
         */
        List<Integer> ids = new ArrayList();
        /**
         * Stays null until add() receives a node; the marker stage checks for null before
         * iterating.
         */
        List<BankNode> nodes;
        List<MarkerTitleLocal> markers = new ArrayList();

        Entity() {
        }

        public List<BankNode> getNodes() {
            return this.nodes;
        }

        public void setNodes(List<BankNode> nodes) {
            this.nodes = nodes;
        }

        /**
         * Ignores null nodes and creates the list on first use, so getNodes() is null only when
         * nothing was added.
         */
        public void add(BankNode n) {
            if (n != null) {
                if (this.nodes == null) {
                    this.nodes = new ArrayList();
                }
                this.nodes.add(n);
            }
        }

        public boolean isLocal() {
            return this.isLocal;
        }

        public void setLocal(boolean local) {
            this.isLocal = local;
        }

        public List<Integer> getIds() {
            return this.ids;
        }

        public void setIds(List<Integer> ids) {
            this.ids = ids;
        }

        /**
         * Collects markers built on the io thread; they are added to the map only in the
         * main-thread subscriber.
         */
        public void addMarker(MarkerTitleLocal markerTitleLocal) {
            this.markers.add(markerTitleLocal);
        }

        public List<MarkerTitleLocal> getMarkers() {
            return this.markers;
        }
    }
}
