/*
 * Shows one stored point read-only. onCreate reads the "id" extra, binds the views and sets up the
 * map and its tile source once. onStart then reloads the point from HighvoltageDatabase, refills
 * the text fields and redraws the map marker every time the screen becomes visible. The point's
 * type picks the icon and which one of the customer, pole or transformer sections is shown; that
 * section loads its own record by the point id and lists its photos in a three-column grid that
 * opens ImageBrowserActivity. The edit button starts a type-specific editor for a result: a
 * returned "deleted" flag closes this screen, and otherwise the next onStart shows the edited
 * data.
 */
package com.lib.highvoltage.activitys;

import android.app.Activity;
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
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.db.HighvoltageChanger;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.HighvoltagePole;
import com.lib.highvoltage.db.Point;
import com.lib.map.overlay.MarkerWithTitle;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.HighvoltageSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.MapViewFix;

/**
 * Implements OnFirstLayoutListener so that initMapViewCenter can put off a whole-country zoom
 * until the map view has been laid out.
 */
public class HighvoltageInfoActivity extends BaseActivity implements MapView.OnFirstLayoutListener {
    /**
     * One request code serves all three editors started from the edit button, and onActivityResult
     * matches it.
     */
    public static final int REQUEST_CODE_EDIT = 111;
    TextView layoutStatusBarTitle, layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarBack, layoutStatusBarRightMenuIv;

    LinearLayout btnViewMap, btnNavi, listFooter, btnEdit, btnScan;
    MapViewFix mapView;

    BaseTileSource tileSource;

    /**
     * Reassigned on every reload in initData, so listeners must read this field at click time
     * rather than capturing an earlier value.
     */
    Point point;
    /**
     * Kept apart from point because point is replaced on each reload while the id stays fixed; it
     * is 0 when the intent carries no "id" extra.
     */
    long pointId;

    ImageView imgView;
    TextView tvName, tvTime, tvLatlon, tvDesc, tvAlt;
    TextView tvDesc2;
    TextView tvDesc3;
    RecyclerView rcylBasePhotos;
    TextView tvCustomerName, tvCustomerNumber;
    RecyclerView rcylCustomerPhotos;
    LinearLayout llCustomerInfo;
    TextView tvPoleNumber, tvPoleCustomerName, tvPoleCustomerNumber;
    RecyclerView rcylPolePhotos;
    LinearLayout llPoleInfo;
    TextView tvChangerName, tvChangerStation, tvChangerType, tvChangerCustomerName, tvChangerCustomerNumber;
    RecyclerView rcylChangerPhotos;
    LinearLayout llChangerInfo;

    SpecialPhotoRcylAdapter customerAdapter,poleAdapter,changerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highvoltage_info);
        // A missing extra yields 0, which is passed to selectById like any other id.
        pointId = getIntent().getLongExtra("id", 0);
        point = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(pointId);
        // Falls back to an empty Point so later getters have an object to call; the edit button
        // still refuses to act when the id is 0.
        if (point == null)point = new Point();
        // findView must run first because initView and initMapViewTileSource dereference the bound
        // fields; the marker is only added later, in onStart, after the tile source is in place.
        findView();
        initView();
        initMapViewTileSource();

    }

    View vdesc2,vdesc3;
    private void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);

        btnNavi = findViewById(R.id.btnNavi);
        btnScan = findViewById(R.id.btnScan);
        btnEdit = findViewById(R.id.btnEdit);
        btnViewMap = findViewById(R.id.btnViewMap);
        listFooter = findViewById(R.id.listFooter);
        mapView = findViewById(R.id.mapView);

        imgView = findViewById(R.id.imgView);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        tvAlt = findViewById(R.id.tvAlt);
        tvDesc = findViewById(R.id.tvDesc);

        vdesc2 = findViewById(R.id.vdesc2);
        tvDesc2 = findViewById(R.id.tvDesc2);
        vdesc3 = findViewById(R.id.vdesc3);
        tvDesc3 = findViewById(R.id.tvDesc3);

        rcylBasePhotos = findViewById(R.id.rcyl_base_photos);

        tvCustomerName = findViewById(R.id.tv_customer_name);
        tvCustomerNumber = findViewById(R.id.tv_customer_number);
        rcylCustomerPhotos = findViewById(R.id.rcyl_customer_photos);
        llCustomerInfo = findViewById(R.id.ll_customer_info);

        tvPoleNumber = findViewById(R.id.tv_pole_number);
        tvPoleCustomerName = findViewById(R.id.tv_pole_customer_name);
        tvPoleCustomerNumber = findViewById(R.id.tv_pole_customer_number);
        rcylPolePhotos = findViewById(R.id.rcyl_pole_photos);
        llPoleInfo = findViewById(R.id.ll_pole_info);

        tvChangerName = findViewById(R.id.tv_changer_name);
        tvChangerStation = findViewById(R.id.tv_changer_station);
        tvChangerType = findViewById(R.id.tv_changer_type);
        tvChangerCustomerName = findViewById(R.id.tv_changer_customer_name);
        tvChangerCustomerNumber = findViewById(R.id.tv_changer_customer_number);
        rcylChangerPhotos = findViewById(R.id.rcyl_changer_photos);
        llChangerInfo = findViewById(R.id.ll_changer_info);

        tvLatlon = findViewById(R.id.tv_latlon);
    }

    private void initView() {
        initMapView();
        layoutStatusBarTitle.setText("信息预览");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on a point with a non-zero id. The type picks the editor: 1 opens the
                // customer editor, 2 the pole editor and 3 the transformer editor. Type 0 and any
                // other value show a "cannot edit" toast and return before anything is started.
                if (point != null && point.getId() != 0) {
                    Intent intent = new Intent();
                    // The editor receives the id under the same "id" key that this activity reads
                    // in onCreate.
                    intent.putExtra("id", point.getId());
                    if (point.getType() == 0) {
                        Toast.makeText(getContext(), "无法编辑", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (point.getType() == 1) {
                        intent.setClass(getContext(), HighVoltageCustomerAddActivity.class);
                    } else if (point.getType() == 2) {
                        intent.setClass(getContext(), HighVoltagePoleAddActivity.class);
                    } else if (point.getType() == 3) {
                        intent.setClass(getContext(), HighVoltageChangerAddActivity.class);
                    } else {
                        Toast.makeText(getContext(), "无法编辑", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivityForResult(intent, REQUEST_CODE_EDIT);
                }
            }
        });
        btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择导航方式");
                builder.setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped entry, 0 for the first and 1 for the
                        // second. It is passed unchanged to startNavi together with the current
                        // point's latitude, longitude and altitude.
                        HighvoltageSettings.getInstance().startNavi(HighvoltageInfoActivity.this, which, point.getLat(), point.getLon(), point.getAlt());
                    }
                }).setNegativeButton("取消", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }


    private void initMapView() {
        // Forces software rendering for the map view instead of a hardware layer.
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        // The 0.55 factor applies on top of the dpi scaling enabled on the line above.
        mapView.setTilesScaleFactor(0.55f);//地图瓦片字体小
        mapView.setUseDataConnection(true); //default true
        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        // The built-in zoom buttons are never shown, so zooming depends on the multi-touch
        // gestures enabled above.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    private void initMapViewTileSource() {
        float mScale = getResources().getDisplayMetrics().density;
        // Reads the saved tile source name, with "GoogleSatellite" passed as the fallback.
        String mapViewTileSource = Contacts.getMapViewTileSource(this, "GoogleSatellite");
        // The screen density from the line above is handed to the factory together with the name.
        tileSource = TileSourceCHFactory.getTileSource(mapViewTileSource, mScale, getContext());
        MapTileProviderBasic tileProvider = new MapTileProviderBasic(getApplicationContext(), tileSource);
        tileProvider.setUseDataConnection(true);
        // Offline-first with the data connection still enabled: the provider tries locally
        // available tiles before it downloads.
        tileProvider.setOfflineFirst(true);
        mapView.setTileProvider(tileProvider);
        // The same source goes to both the provider and the view, so the zoom limits below match
        // the tiles actually served.
        mapView.setTileSource(tileSource);
        // Zoom limits come from the chosen source, so the user cannot zoom past the levels it
        // offers.
        mapView.setMaxZoomLevel(Double.valueOf(tileSource.getMaximumZoomLevel()));
        mapView.setMinZoomLevel(Double.valueOf(tileSource.getMinimumZoomLevel()));

    }

    /**
     * The marker currently on the map, kept so that the next initMapViewOverlay can remove it
     * before adding a new one.
     */
    MarkerWithTitle marker = null;

    private void initMapViewOverlay() {
        // onStart runs this on every return to the screen; without this removal each visit would
        // stack another marker on the map.
        if (!(marker == null)) marker.remove(mapView);
        marker = new MarkerWithTitle(mapView);
        GeoPoint position = new GeoPoint(point.getLat(), point.getLon());
        marker.setPosition(position);
        // Pole and transformer icons are anchored at their centre (0.5, 0.5), so the icon's middle
        // sits on the coordinate. Every other type uses the customer icon anchored at
        // bottom-centre (0.5, 1.0), with the title anchor moved to 0.3.
        if (point.getType() == 2) {//杆塔，小图标
            marker.setIcon(getResources().getDrawable(R.drawable.ic_pole));
            marker.setAnchor(0.5f, 0.5f);
        } else if (point.getType() == 3) {//变压器，标题的小图标
            marker.setIcon(getResources().getDrawable(R.drawable.ic_changer));
            marker.setAnchor(0.5f, 0.5f);
        } else {//用户点，标题的大图标
            marker.setAnchor(0.5f, 1.0f);
            marker.setIcon(getResources().getDrawable(R.drawable.icon_customer));
            marker.setTitleAnchorV(0.3F);
        }
        // With no info window, tapping does not open a popup; the name is drawn as a label
        // instead.
        marker.setInfoWindow(null);
        marker.setTitle(point.getName());
        marker.setDrawTitle(true);
        // 14sp is converted to pixels, so the label size follows the device's font scaling.
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        mapView.getOverlayManager().add(marker);
        // position is always non-null here, so the map centres on the point at zoom 16 instead of
        // waiting for onFirstLayout.
        initMapViewCenter(position);
    }

    /**
     * A non-null point centres the map and zooms to 16 at once. A null point registers this
     * activity as a first-layout listener, so onFirstLayout shows the whole country once the view
     * has dimensions to fit a box into.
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
        // Jumps straight to the China bounding box without animation (false).
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors are ignored. A normal return also needs no handling here, because
        // onStart reloads the point anyway.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_EDIT:
                // The editor reports a deletion through the "deleted" extra; with no data, or with
                // the flag false, the screen stays open.
                if (data != null && data.getBooleanExtra("deleted", false)) {
                    finish();//当前点已经被删除，需要退出了
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData must run before initMapViewOverlay, because the overlay reads the point that
        // initData has just reloaded.
        initData();
        initMapViewOverlay();
    }

    private void initData() {
        // Queries again on every start so that changes saved by the editor appear, using the same
        // empty-Point fallback as onCreate.
        point = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(pointId);
        if (point == null)point = new Point();
        tvName.setText(point.getName());
        tvTime.setText(point.getTime());
        // Longitude comes first, then latitude, each with 8 decimals. Locale.ROOT keeps '.' as the
        // decimal separator whatever the device locale, e.g. lon 116.4 and lat 39.9 give
        // "116.40000000,39.90000000".
        tvLatlon.setText(String.format(Locale.ROOT, "%.8f,%.8f", point.getLon(), point.getLat()));
        // Altitude gets three decimals and a metre suffix, e.g. 12.5 becomes "12.500m".
        tvAlt.setText(String.format(Locale.ROOT, "%.3fm", point.getAlt()));
        tvDesc.setText(point.getDesc());
        // Uses the same type-to-icon mapping as the map marker: 2 and 3 get their own icons, and
        // every other type falls to the customer icon.
        if (point.getType() == 2)
            imgView.setImageResource(R.drawable.ic_pole);//杆塔
        else if (point.getType() == 3)
            imgView.setImageResource(R.drawable.ic_changer);//变压器
        else imgView.setImageResource(R.drawable.icon_customer);//客户

        // Each of these three methods hides its section unless the type matches, so at most one
        // section is visible; type 0 or an unknown type shows none of them.
        initCustomerData();
        initPoleData();
        initChangerData();
    }

    void initCustomerData() {
        // Hides the customer block for every type but 1; it must set GONE explicitly because a
        // reload can follow a type change made in the editor.
        if (point.getType() != 1) {
            llCustomerInfo.setVisibility(View.GONE);
            return;
        }
        llCustomerInfo.setVisibility(View.VISIBLE);
        // The customer is looked up with the point's id as its site id, not with a customer id.
        HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectBySiteId(point.getId());
        tvCustomerName.setText(customer.getName());
        tvCustomerNumber.setText(customer.getCustomerNumber());

        // A fresh layout manager and adapter are built on each call. Since onStart calls this on
        // every visit, reusing the old adapter would append the photo a second time.
        rcylCustomerPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylCustomerPhotos.setLayoutManager(mLayoutManager);
        rcylCustomerPhotos.setHasFixedSize(true);
        customerAdapter = new SpecialPhotoRcylAdapter();
        rcylCustomerPhotos.setAdapter(customerAdapter);
        customerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                // Click flow: an empty image name gives a "no photo" toast. Otherwise the name is
                // resolved under GPSToolBox/site in external storage. A name starting with "http",
                // or a file that exists there, opens the image browser with the adapter's full
                // path list and the tapped position; anything else gets a missing-or-damaged
                // toast.
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                } else {
                    String img = entity.getImg();
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";//照片的路径
                    File file = new File(String.format("%s/%s", path, img));
                    if (img == null || img.startsWith("http") || file.exists()) {//是网络图片，用于兼容服务器照片
                        ArrayList<String> imgs = customerAdapter.getImgsFullPath();
                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgs);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The customer has a single photo slot, so the grid holds one cell at position 0, and it
        // is added even when the stored name is empty.
        String photo1 = customer.getPhotoCustomer();
        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("用户点",photo1);
        customerAdapter.add(item);
    }

    void initPoleData() {
        // Same visibility rule as the customer section, for type 2.
        if (point.getType() != 2) {
            llPoleInfo.setVisibility(View.GONE);
            return;
        }
        llPoleInfo.setVisibility(View.VISIBLE);
        HighvoltagePole pole = HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().selectBySiteId(point.getId());
        // The linked customer is found through the pole's own customer id rather than through the
        // point.
        HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(pole.getCustomerId());
        tvPoleNumber.setText(pole.getNumber());
        // With no linked customer, both fields are set to null, so no name or number from an
        // earlier visit stays on screen.
        if (customer == null) {
            tvPoleCustomerName.setText(null);
            tvPoleCustomerNumber.setText(null);
        } else {
            tvPoleCustomerName.setText(customer.getName());
            tvPoleCustomerNumber.setText(customer.getCustomerNumber());
        }

        rcylPolePhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylPolePhotos.setLayoutManager(mLayoutManager);
        rcylPolePhotos.setHasFixedSize(true);
        poleAdapter = new SpecialPhotoRcylAdapter();
        rcylPolePhotos.setAdapter(poleAdapter);
        // Same click flow as the customer grid, but it takes its path list from poleAdapter.
        poleAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                } else {
                    String img = entity.getImg();
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    File file = new File(String.format("%s/%s", path, img));
                    if (img == null || img.startsWith("http") || file.exists()) {//是网络图片，用于兼容服务器照片
                        ArrayList<String> imgs = poleAdapter.getImgsFullPath();
                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgs);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Three slots are added in a fixed order (full view, pole head, name plate), so their grid
        // positions are 0, 1 and 2. Slots with an empty name are still added, and tapping one
        // gives the "no photo" toast.
        String photoFull = pole.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌",photoFull);
        poleAdapter.add(item1);

        String photoPoleHead = pole.getPhotoPoleHead();
        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("杆头",photoPoleHead);
        poleAdapter.add(item2);

        String photoNamePlate = pole.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌",photoNamePlate);
        poleAdapter.add(item3);

    }

    void initChangerData() {
        // Same visibility rule again, for type 3.
        if (point.getType() != 3) {
            llChangerInfo.setVisibility(View.GONE);
            return;
        }
        llChangerInfo.setVisibility(View.VISIBLE);
        HighvoltageChanger changer = HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().selectBySiteId(point.getId());
        // As for poles, the customer comes from the transformer record's customer id, and a null
        // result clears the two customer fields below.
        HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(changer.getCustomerId());
        tvChangerName.setText(changer.getName());
        tvChangerStation.setText(changer.getLineStation());
        // Type 0 shows "柱上变"; any other value, not only 1, shows "箱变".
        tvChangerType.setText(changer.getType() == 0 ? "柱上变" : "箱变");
        if (customer == null) {
            tvChangerCustomerName.setText(null);
            tvChangerCustomerNumber.setText(null);
        } else {
            tvChangerCustomerName.setText(customer.getName());
            tvChangerCustomerNumber.setText(customer.getCustomerNumber());
        }

        rcylChangerPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylChangerPhotos.setLayoutManager(mLayoutManager);
        rcylChangerPhotos.setHasFixedSize(true);
        changerAdapter = new SpecialPhotoRcylAdapter();
        rcylChangerPhotos.setAdapter(changerAdapter);
        // Same click flow as the other two grids, reading the path list from changerAdapter.
        changerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                } else {
                    String img = entity.getImg();
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    File file = new File(String.format("%s/%s", path, img));
                    if (img == null || img.startsWith("http") || file.exists()) {//是网络图片，用于兼容服务器照片
                        ArrayList<String> imgs = changerAdapter.getImgsFullPath();
                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgs);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Slots are added in the order full view, name plate, station, giving positions 0, 1 and
        // 2; the order differs from the pole grid, where the name plate is third.
        String photoFull = changer.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌",photoFull);
        changerAdapter.add(item1);
        String photoNamePlate = changer.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌",photoNamePlate);
        changerAdapter.add(item2);
        String photoStation = changer.getPhotoStation();
        SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem("站房",photoStation);
        changerAdapter.add(item3);

    }

}
