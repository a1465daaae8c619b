/*
 * Shows one stored high-voltage survey point, looked up in HighvoltageDatabase by the "id" intent
 * extra, on a read-only detail screen. The screen has a map marker, the base fields and, for types
 * 1, 2 and 3, one photo section (customer, pole or changer). onCreate binds the views and
 * configures the map and tile provider once. onStart reloads the point and rebuilds the text, the
 * sections and the marker each time the screen becomes visible, so changes made in an edit screen
 * appear on return. The edit button opens an add/edit activity chosen by the point's type, and
 * this screen finishes if that activity reports the point as deleted.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.contacts.Contacts;
import com.lib.comm.utils.UIUtils;
import com.lib.map.overlay.MarkerWithTitle;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.db.HighvoltageChanger;
import com.lib.railway.db.HighvoltageCustomer;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.HighvoltagePole;
import com.lib.railway.db.Point;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.MapViewFix;

/**
 * Implements the first-layout callback so that initMapViewCenter can defer fitting the map to the
 * China bounding box until the map view has been laid out.
 */
public class HighvoltageInfoActivity extends BaseActivity implements MapView.OnFirstLayoutListener {

    /**
     * Request code for every edit screen launched from btnEdit; onActivityResult matches it when
     * checking for the "deleted" flag.
     */
    public static final int REQUEST_CODE_EDIT = 111;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    LinearLayout btnEdit;
    LinearLayout btnScan;
    LinearLayout btnNavi;
    LinearLayout btnViewMap;
    MapViewFix mapView;
    ImageView imgView;
    TextView tvName;
    TextView tvTime;
    TextView tvAlt;
    TextView tvDesc;
    TextView tvDesc2;
    View vdesc2;
    TextView tvDesc3;
    View vdesc3;
    LinearLayout listFooter;
    RecyclerView rcylBasePhotos;
    /**
     * Read once in onCreate; getLongExtra gives 0 when the extra is missing. Every reload in
     * initData queries by this value.
     */
    long pointId;
    /**
     * Replaced by an empty Point when no row matches, so code after onCreate and initData reads
     * its fields without null checks.
     */
    Point point;

    BaseTileSource tileSource;
    /**
     * Holds the marker from the previous onStart so that initMapViewOverlay can remove it before
     * adding a new one.
     */
    MarkerWithTitle marker = null;

    // 用户信息
    TextView tvCustomerNumber;
    TextView tvCustomerName;
    RecyclerView rcylCustomerPhotos;
    /**
     * A new adapter is built on every initCustomerData call, so repeated onStart calls replace the
     * photo list rather than appending to it.
     */
    SpecialPhotoRcylAdapter customerAdapter;
    LinearLayout llCustomerInfo;

    // 电杆信息
    TextView tvPoleNumber;
    TextView tvPoleCustomerNumber;
    TextView tvPoleCustomerName;
    RecyclerView rcylPolePhotos;
    SpecialPhotoRcylAdapter poleAdapter;
    LinearLayout llPoleInfo;

    //变压器信息
    TextView tvChangerName;
    TextView tvChangerStation;
    TextView tvChangerType;
    TextView tvChangerCustomerNumber;
    TextView tvChangerCustomerName;
    RecyclerView rcylChangerPhotos;
    SpecialPhotoRcylAdapter changerAdapter;
    LinearLayout llChangerInfo;

    TextView tvLatlon;

    /**
     * Runs before onStart, and onStart reads the views and the map set up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_highvoltage_info);

        // 0 is the fallback when the caller gave no id; the database lookup then finds no point,
        // and the substitute Point is used.
        pointId = getIntent().getLongExtra("id", 0);
        point = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(pointId);
        if (point == null) {
            point = new Point();
        }

        // findView must run first because initView and the map setup use the fields it assigns.
        // initMapView (called from initView) runs before the tile source is installed.
        findView();
        initView();
        initMapViewTileSource();
    }

    /**
     * Non-OK results are ignored. An OK result from the edit screen with "deleted" set means the
     * point is gone, so this screen closes instead of showing a blank point.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_EDIT && data != null && data.getBooleanExtra("deleted", false)) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
        initMapViewOverlay();
    }

    private void initData() {
        // Queried again here as well as in onCreate because the edit screen may have changed the
        // row while this activity was stopped.
        point = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(pointId);
        if (point == null) {
            point = new Point();
        }

        tvName.setText(point.getName());
        tvTime.setText(point.getTime());
        // Longitude comes first, then latitude, each with 8 decimals. Locale.ROOT keeps '.' as the
        // decimal separator on every device locale, for example lon 116.4 and lat 39.9 give
        // "116.40000000,39.90000000".
        tvLatlon.setText(String.format(Locale.ROOT, "%.8f,%.8f", point.getLon(), point.getLat()));
        // Altitude is rounded to 3 decimals with an "m" suffix, for example 12.3456 shows as
        // "12.346m".
        tvAlt.setText(String.format(Locale.ROOT, "%.3fm", point.getAlt()));
        tvDesc.setText(point.getDesc());
        // Type 2 gets the pole icon and type 3 the changer icon. Every other type, including 0 and
        // 1, falls back to the customer icon.
        if (point.getType() == 2) {
            imgView.setImageResource(R.drawable.ic_pole);
        } else if (point.getType() == 3) {
            imgView.setImageResource(R.drawable.ic_changer);
        } else {
            imgView.setImageResource(R.drawable.icon_customer);
        }

        // Each section method hides itself unless the type matches, so types 1, 2 and 3 show
        // exactly one section and any other type shows none.
        initCustomerData();
        initPoleData();
        initChangerData();
    }

    /**
     * Each cast must match the view class declared in the layout, or findViewById's result fails
     * with a ClassCastException here.
     */
    private void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        btnNavi = (LinearLayout) findViewById(R.id.btnNavi);
        btnScan = (LinearLayout) findViewById(R.id.btnScan);
        btnEdit = (LinearLayout) findViewById(R.id.btnEdit);
        btnViewMap = (LinearLayout) findViewById(R.id.btnViewMap);
        listFooter = (LinearLayout) findViewById(R.id.listFooter);
        mapView = (MapViewFix) findViewById(R.id.mapView);
        imgView = (ImageView) findViewById(R.id.imgView);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvAlt = (TextView) findViewById(R.id.tvAlt);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        vdesc2 = findViewById(R.id.vdesc2);
        tvDesc2 = (TextView) findViewById(R.id.tvDesc2);
        vdesc3 = findViewById(R.id.vdesc3);
        tvDesc3 = (TextView) findViewById(R.id.tvDesc3);
        rcylBasePhotos = (RecyclerView) findViewById(R.id.rcyl_base_photos);

        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCustomerNumber = (TextView) findViewById(R.id.tv_customer_number);
        rcylCustomerPhotos = (RecyclerView) findViewById(R.id.rcyl_customer_photos);
        llCustomerInfo = (LinearLayout) findViewById(R.id.ll_customer_info);

        tvPoleNumber = (TextView) findViewById(R.id.tv_pole_number);
        tvPoleCustomerName = (TextView) findViewById(R.id.tv_pole_customer_name);
        tvPoleCustomerNumber = (TextView) findViewById(R.id.tv_pole_customer_number);
        rcylPolePhotos = (RecyclerView) findViewById(R.id.rcyl_pole_photos);
        llPoleInfo = (LinearLayout) findViewById(R.id.ll_pole_info);

        tvChangerName = (TextView) findViewById(R.id.tv_changer_name);
        tvChangerStation = (TextView) findViewById(R.id.tv_changer_station);
        tvChangerType = (TextView) findViewById(R.id.tv_changer_type);
        tvChangerCustomerName = (TextView) findViewById(R.id.tv_changer_customer_name);
        tvChangerCustomerNumber = (TextView) findViewById(R.id.tv_changer_customer_number);
        rcylChangerPhotos = (RecyclerView) findViewById(R.id.rcyl_changer_photos);
        llChangerInfo = (LinearLayout) findViewById(R.id.ll_changer_info);

        tvLatlon = (TextView) findViewById(R.id.tv_latlon);
    }

    private void initView() {
        initMapView();

        layoutStatusBarTitle.setText("信息预览");
        // The back arrow simply closes the screen; no result is set.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects the substitute Point and any point with id 0, so an edit screen is never
                // opened for a row that does not exist.
                if (point == null || point.getId() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", point.getId());
                // Type 0 is refused before the dispatch below, with the same message used for
                // unknown types.
                if (point.getType() == 0) {
                    Toast.makeText(getContext(), "无法编辑", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (point.getType() == 1) {
                    intent.setClass(getContext(), HighVoltageCustomerAddActivity.class);
                } else if (point.getType() == 2) {
                    intent.setClass(getContext(), HighVoltagePoleAddActivity.class);
                } else if (point.getType() == 3) {
                    intent.setClass(getContext(), HighVoltageChangerAddActivity.class);
                } else {
                    Toast.makeText(getContext(), "无法编辑", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result arrives in onActivityResult, which closes this screen only when the
                // edit reports a deletion.
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择导航方式");
                // which is the index of the tapped item (0 or 1, in the order of this array) and
                // is passed unchanged to startNavi as the navigation choice.
                builder.setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the point as last reloaded in onStart, so navigation targets the
                        // latest saved coordinates.
                        HighvoltageSettings.getInstance().startNavi(
                                HighvoltageInfoActivity.this,
                                which,
                                point.getLat(),
                                point.getLon(),
                                point.getAlt()
                        );
                    }
                }).setNegativeButton("取消", null);
                builder.create().show();
            }
        });
    }

    /**
     * Only view-level settings are made here. Tiles come from initMapViewTileSource and the marker
     * comes from initMapViewOverlay.
     */
    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        // Tiles are first scaled to the screen DPI and then multiplied by 0.55, so they are drawn
        // smaller than the full DPI scale.
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(true);
        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        // Zoom buttons are hidden; zooming relies on the multi-touch controls enabled above.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    private void initMapViewTileSource() {
        // 地图底图参数
        final float dpiFactor = getResources().getDisplayMetrics().density;
        // The stored tile source name is turned into a source that is scaled by the screen density
        // factor.
        String selectTileStr = Contacts.getMapViewTileSource(this, "GoogleSatellite");
        tileSource = TileSourceCHFactory.getTileSource(selectTileStr, dpiFactor, getContext());
        MapTileProviderBasic provider = new MapTileProviderBasic(getApplicationContext(), tileSource);
        provider.setUseDataConnection(true);
        // The provider is set to check offline or cached tiles before downloading, while still
        // allowing network access for missing tiles.
        provider.setOfflineFirst(true);
        mapView.setTileProvider(provider);
        mapView.setTileSource(tileSource);
        // Zoom limits are clamped to the levels the chosen source reports, so the map cannot zoom
        // beyond what that source declares.
        mapView.setMaxZoomLevel((double) tileSource.getMaximumZoomLevel());
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
    }

    private void initMapViewOverlay() {
        // onStart calls this method on every return to the screen; without this removal each visit
        // would stack another marker on the map.
        if (marker != null) {
            marker.remove(mapView);
        }

        marker = new MarkerWithTitle(mapView);
        GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon());
        marker.setPosition(geoPoint);
        // Pole and changer icons are centred on the coordinate. The customer icon is anchored at
        // its bottom centre, so the tip of the pin marks the spot, and its title is anchored
        // vertically at 0.3.
        if (point.getType() == 2) {
            marker.setIcon(getResources().getDrawable(R.drawable.ic_pole));
            marker.setAnchor(0.5f, 0.5f);
        } else if (point.getType() == 3) {
            marker.setIcon(getResources().getDrawable(R.drawable.ic_changer));
            marker.setAnchor(0.5f, 0.5f);
        } else {
            marker.setAnchor(0.5f, 1.0f);
            marker.setIcon(getResources().getDrawable(R.drawable.icon_customer));
            marker.setTitleAnchorV(0.3f);
        }
        // With no info window, taps show nothing extra; the name is drawn as a label beside the
        // icon instead.
        marker.setInfoWindow(null);
        marker.setTitle(point.getName());
        marker.setDrawTitle(true);
        // 14sp is converted to pixels, so the label follows the user's font scale.
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        mapView.getOverlayManager().add(marker);

        // The geoPoint passed here is never null, so this call always centres on the point rather
        // than waiting for layout.
        initMapViewCenter(geoPoint);
    }

    /**
     * A non-null point is centred at zoom 16. A null point registers this activity so that
     * onFirstLayout fits the map to the China bounding box once the map has its size.
     */
    private void initMapViewCenter(GeoPoint geoPoint) {
        if (geoPoint != null) {
            mapView.getController().setCenter(geoPoint);
            mapView.getController().setZoom(16.0);
        } else {
            mapView.addOnFirstLayoutListener(this);
        }
        mapView.invalidate();
    }

    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * Type 1 only. The customer row is found by the point id used as its site id and gets a
     * one-photo grid.
     */
    void initCustomerData() {
        if (point.getType() != 1) {
            llCustomerInfo.setVisibility(View.GONE);
            return;
        }
        llCustomerInfo.setVisibility(View.VISIBLE);
        HighvoltageCustomer highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectBySiteId(point.getId());

        tvCustomerName.setText(highvoltageCustomer.getName());
        tvCustomerNumber.setText(highvoltageCustomer.getCustomerNumber());

        rcylCustomerPhotos.setItemAnimator(new DefaultItemAnimator());
        // The photos are laid out in a vertical grid with three columns; the same setup is
        // repeated for the pole and changer grids.
        GridLayoutManager mPhotoLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylCustomerPhotos.setLayoutManager(mPhotoLayoutManager);
        rcylCustomerPhotos.setHasFixedSize(true);
        customerAdapter = new SpecialPhotoRcylAdapter();
        rcylCustomerPhotos.setAdapter(customerAdapter);
        customerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty photo path means nothing was captured, so a message is shown instead of
                // opening the browser.
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                String img = entity.getImg();
                // A relative name is resolved under external storage, for example "a.jpg" becomes
                // "<external>/GPSToolBox/site/a.jpg".
                String filename = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                File file = new File(filename);
                // Paths starting with "http" skip the file check. Only local paths whose file is
                // missing show the damaged-file message.
                if (img != null && !img.startsWith("http") && !file.exists()) {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The browser receives every path in the adapter plus the tapped position, so it
                // opens on the tapped photo and can page to the others.
                ArrayList<String> imgs = customerAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        String photoCustomer = highvoltageCustomer.getPhotoCustomer();
        // The customer section holds exactly one photo, so the only valid position in this grid is
        // 0.
        SpecialPhotoRcylAdapter.PhotoItem photoCustomerItem = new SpecialPhotoRcylAdapter.PhotoItem("用户点", photoCustomer);
        customerAdapter.add(photoCustomerItem);
    }

    /**
     * Type 2 only. The pole row is found by site id, and its linked customer by the customer id
     * stored on the pole.
     */
    void initPoleData() {
        if (point.getType() != 2) {
            llPoleInfo.setVisibility(View.GONE);
            return;
        }
        llPoleInfo.setVisibility(View.VISIBLE);

        HighvoltagePole pole = HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().selectBySiteId(point.getId());
        HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(pole.getCustomerId());

        tvPoleNumber.setText(pole.getNumber());
        // When the linked customer is absent, both customer fields are cleared so that no stale
        // text is left from a previous load.
        if (customer == null) {
            tvPoleCustomerName.setText(null);
            tvPoleCustomerNumber.setText(null);
        } else {
            tvPoleCustomerName.setText(customer.getName());
            tvPoleCustomerNumber.setText(customer.getCustomerNumber());
        }

        rcylPolePhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mPhotoLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylPolePhotos.setLayoutManager(mPhotoLayoutManager);
        rcylPolePhotos.setHasFixedSize(true);
        poleAdapter = new SpecialPhotoRcylAdapter();
        rcylPolePhotos.setAdapter(poleAdapter);
        poleAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                String img = entity.getImg();
                String filename = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                File file = new File(filename);
                if (img != null && !img.startsWith("http") && !file.exists()) {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<String> imgs = poleAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Three photos are added in a fixed order: full view, pole head, then nameplate. The click
        // position passed to the browser follows this order, for example tapping the nameplate
        // gives 2.
        String photoFull = pole.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem photoFullItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        poleAdapter.add(photoFullItem);
        String photoPoleHead = pole.getPhotoPoleHead();
        SpecialPhotoRcylAdapter.PhotoItem photoPoleHeadItem = new SpecialPhotoRcylAdapter.PhotoItem("杆头", photoPoleHead);
        poleAdapter.add(photoPoleHeadItem);
        String photoNamePlate = pole.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem photoNamePlateItem = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        poleAdapter.add(photoNamePlateItem);
    }

    /**
     * Type 3 only. The changer row is found by site id, and its customer by the customer id stored
     * on the changer.
     */
    void initChangerData() {
        if (point.getType() != 3) {
            llChangerInfo.setVisibility(View.GONE);
            return;
        }
        llChangerInfo.setVisibility(View.VISIBLE);

        HighvoltageChanger changer = HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().selectBySiteId(point.getId());
        HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(changer.getCustomerId());

        tvChangerName.setText(changer.getName());
        tvChangerStation.setText(changer.getLineStation());
        // Type 0 shows the first label and any other value shows the second.
        tvChangerType.setText(changer.getType() == 0 ? "柱上变" : "箱变");
        // As with the pole, a missing customer clears both customer fields.
        if (customer == null) {
            tvChangerCustomerName.setText(null);
            tvChangerCustomerNumber.setText(null);
        } else {
            tvChangerCustomerName.setText(customer.getName());
            tvChangerCustomerNumber.setText(customer.getCustomerNumber());
        }

        rcylChangerPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mPhotoLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylChangerPhotos.setLayoutManager(mPhotoLayoutManager);
        rcylChangerPhotos.setHasFixedSize(true);
        changerAdapter = new SpecialPhotoRcylAdapter();
        rcylChangerPhotos.setAdapter(changerAdapter);
        changerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                String img = entity.getImg();
                String filename = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                File file = new File(filename);
                if (img != null && !img.startsWith("http") && !file.exists()) {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<String> imgs = changerAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Three photos are added in this order: full view, nameplate, then station, giving
        // positions 0, 1 and 2 in the grid and in the browser.
        String photoFull = changer.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem photoFullItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        changerAdapter.add(photoFullItem);
        String photoNamePlate = changer.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem photoNamePlateItem = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        changerAdapter.add(photoNamePlateItem);
        String photoStation = changer.getPhotoStation();
        SpecialPhotoRcylAdapter.PhotoItem photoStationItem = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoStation);
        changerAdapter.add(photoStationItem);
    }
}
