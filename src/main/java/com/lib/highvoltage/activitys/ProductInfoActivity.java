/*
 * Shows a read-only detail page for one stored line point, which is either a pole (type "1") or a
 * transformer (type "2"), together with a map marker at its position. onCreate binds the views,
 * sets up the map and picks the tile source once. onStart then reloads the point, its line and its
 * pole or transformer record from HighvoltageDatabase on every start, refills the text fields and
 * photo grids, and redraws the marker. Because of this, returning from the editor shows the edited
 * values. If the editor reports that the point was deleted, the page closes.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.contacts.Contacts;
import com.lib.comm.utils.UIUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;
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
 * 杆塔信息预览
 */
public class ProductInfoActivity extends BaseActivity implements MapView.OnFirstLayoutListener {

    /**
     * Request code for the editor screen, matched again in onActivityResult to tell its result
     * apart.
     */
    public static final int REQUEST_CODE_EDIT = 111;

    /**
     * Database id of the point to show, read from the "linePointId" intent extra; it is 0 when the
     * extra is absent.
     */
    long linePointId;

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    LinearLayout btnNavi;
    LinearLayout btnScan;
    LinearLayout btnEdit;
    LinearLayout btnViewMap;
    LinearLayout listFooter;

    MapViewFix mapView;
    ImageView imgView;
    TextView tvName;
    TextView tvTime;
    TextView tvLatlon;
    TextView tvAlt;
    TextView tvDesc;

    View vdesc2;
    TextView tvDesc2;
    View vdesc3;
    TextView tvDesc3;

    RecyclerView rcylBasePhotos;

    TextView tvPoleNumber;
    TextView tvPoleHigh;
    TextView tvPolePhyType;
    TextView tvPoleVirtualType;
    TextView tvPoleTransLine;
    TextView tvPoleSuperPole;
    RecyclerView rcylPolePhotos;
    LinearLayout llPoleInfo;

    TextView tvChangerName;
    TextView tvChangerType;
    TextView tvChangerTransLine;
    TextView tvChangerHookPole;
    RecyclerView rcylChangerPhotos;
    LinearLayout llChangerInfo;

    /**
     * Tile source chosen in initMapViewTileSource; its zoom limits bound the map view.
     */
    BaseTileSource tileSource;

    /**
     * Marker currently on the map, kept so the next onStart can remove it before adding a fresh
     * one.
     */
    MarkerWithTitle marker = null;

    /**
     * Loaded in initData; replaced by an empty LinePoint when the id finds nothing, so later
     * getters are not called on null.
     */
    LinePoint linePoint;
    ProductPole productPole;
    ProductChanger productChanger;
    Line line;
    /**
     * Kept as fields so the photo click listeners can read the full path list of every photo in
     * the grid, not just the tapped one.
     */
    SpecialPhotoRcylAdapter poleAdapter;
    SpecialPhotoRcylAdapter changerAdapter;

    /**
     * 当mapView内部的一些初始化完成后回调
     */
    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        // Called only after addOnFirstLayoutListener(this); it shows the whole China bounding box,
        // without animation, when there is no point to center on.
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);

        // Only the id is read here; the record itself is fetched in onStart so it is reloaded each
        // time the page becomes visible again.
        linePointId = getIntent().getLongExtra("linePointId", 0);

        findView();
        initView();
        // The tile source is set once at creation; the overlay and data depend on the record and
        // are done in onStart instead.
        initMapViewTileSource();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, so the page stays as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_EDIT: {
                if (data == null) return;
                boolean deleted = data.getBooleanExtra("deleted", false);
                // A "deleted" flag of true from the editor means the shown point no longer exists,
                // so the page closes instead of reloading an empty record in onStart.
                if (deleted) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
        // Order matters: initMapViewOverlay reads linePoint and line, which initData has just
        // loaded.
        initMapViewOverlay();
    }

    private void initData() {
        linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePointId);
        if (linePoint == null) {
            linePoint = new LinePoint();
        }
        // The line is looked up by the point's line id and may be null; every later use falls back
        // to an empty string in that case.
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        // The type string picks the detail table: "1" loads a pole and "2" a transformer. The
        // record is also attached to the point as its extend object; other types leave both fields
        // untouched.
        if ("1".equals(linePoint.getType())) {
            productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
            linePoint.setExtendObj(productPole);
        } else if ("2".equals(linePoint.getType())) {
            productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
            linePoint.setExtendObj(productChanger);
        }

        tvTime.setText(linePoint.getTime());
        // Longitude is printed first, then latitude, with eight decimals. Locale.ROOT keeps the
        // dot separator on any device locale, so lon 116.3974 and lat 39.9087 show as
        // "116.39740000,39.90870000".
        tvLatlon.setText(String.format(Locale.ROOT, "%.8f,%.8f", linePoint.getLon(), linePoint.getLat()));
        // Altitude gets three decimals and a metre suffix, e.g. 52.5 becomes "52.500m".
        tvAlt.setText(String.format(Locale.ROOT, "%.3fm", linePoint.getAlt()));

        initPoleData();
        // Both run, but each hides its own section and returns early when its record is missing or
        // has id 0, so normally only one section is shown.
        initChangerData();
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnNavi = (LinearLayout) findViewById(R.id.btnNavi);
        btnScan = (LinearLayout) findViewById(R.id.btnScan);
        btnEdit = (LinearLayout) findViewById(R.id.btnEdit);
        btnViewMap = (LinearLayout) findViewById(R.id.btnViewMap);
        listFooter = (LinearLayout) findViewById(R.id.listFooter);
        mapView = (MapViewFix) findViewById(R.id.mapView);
        imgView = (ImageView) findViewById(R.id.imgView);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvLatlon = (TextView) findViewById(R.id.tv_latlon);
        tvAlt = (TextView) findViewById(R.id.tvAlt);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        vdesc2 = findViewById(R.id.vdesc2);
        tvDesc2 = (TextView) findViewById(R.id.tvDesc2);
        vdesc3 = findViewById(R.id.vdesc3);
        tvDesc3 = (TextView) findViewById(R.id.tvDesc3);
        rcylBasePhotos = (RecyclerView) findViewById(R.id.rcyl_base_photos);

        tvPoleNumber = (TextView) findViewById(R.id.tv_pole_number);
        tvPoleHigh = (TextView) findViewById(R.id.tv_pole_high);
        tvPolePhyType = (TextView) findViewById(R.id.tv_pole_phy_type);
        tvPoleVirtualType = (TextView) findViewById(R.id.tv_pole_virtual_type);
        tvPoleTransLine = (TextView) findViewById(R.id.tv_pole_trans_line);
        tvPoleSuperPole = (TextView) findViewById(R.id.tv_pole_super_pole);
        rcylPolePhotos = (RecyclerView) findViewById(R.id.rcyl_pole_photos);
        llPoleInfo = (LinearLayout) findViewById(R.id.ll_pole_info);

        tvChangerName = (TextView) findViewById(R.id.tv_changer_name);
        tvChangerType = (TextView) findViewById(R.id.tv_changer_type);
        tvChangerTransLine = (TextView) findViewById(R.id.tv_changer_trans_line);
        tvChangerHookPole = (TextView) findViewById(R.id.tv_changer_hook_pole);
        rcylChangerPhotos = (RecyclerView) findViewById(R.id.rcyl_changer_photos);
        llChangerInfo = (LinearLayout) findViewById(R.id.ll_changer_info);
    }

    private void initView() {
        // The map is configured before listeners are set; the tile source itself is attached later
        // in initMapViewTileSource.
        initMapView();

        layoutStatusBarTitle.setText("杆塔信息预览");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is edited when no real record is loaded, for example the empty
                // placeholder built in initData.
                if (linePoint == null || linePoint.getId() == 0) return;
                Intent intent = new Intent();
                intent.putExtra("id", linePoint.getId());
                // The editor screen depends on the point type and receives the point id as "id"; a
                // type other than "1" or "2" only shows a toast and opens nothing.
                if ("2".equals(linePoint.getType())) {
                    intent.setClass(getContext(), ProductChangerAddActivity.class);
                } else if ("1".equals(linePoint.getType())) {
                    intent.setClass(getContext(), ProductPoleAddActivity.class);
                } else {
                    Toast.makeText(getContext(), "无法编辑", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(intent, REQUEST_CODE_EDIT);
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
                        // The index of the chosen list item (0 or 1) is passed on as the
                        // navigation choice, together with the point's latitude, longitude and
                        // altitude.
                        HighvoltageSettings.getInstance().startNavi(ProductInfoActivity.this, which, linePoint.getLat(), linePoint.getLon(), linePoint.getAlt());
                    }
                }).setNegativeButton("取消", null);
                builder.create().show();
            }
        });
    }

    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mapView.setTilesScaledToDpi(true);
        // Scales tiles to screen density and then by this factor, so tiles are drawn smaller than
        // the density alone would make them.
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(true);
        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        // The built-in zoom buttons are hidden; zooming relies on the multi-touch controls enabled
        // above.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    private void initMapViewTileSource() {
        float scale = getResources().getDisplayMetrics().density;
        // Uses the stored tile source name, or "GoogleSatellite" when none is stored. The screen
        // density is passed along with it to build the source.
        String tileSourceName = Contacts.getMapViewTileSource(this, "GoogleSatellite");
        tileSource = TileSourceCHFactory.getTileSource(tileSourceName, scale, getContext());
        MapTileProviderBasic tileProvider = new MapTileProviderBasic(getApplicationContext(), tileSource);
        tileProvider.setUseDataConnection(true);
        // Offline tiles are tried first; the data connection is still enabled for tiles not held
        // locally.
        tileProvider.setOfflineFirst(true);  // true 地图优先走离线路线
        mapView.setTileProvider(tileProvider);
        mapView.setTileSource(tileSource);
        // Zoom limits come from the chosen source, so the user cannot zoom beyond the levels it
        // serves.
        mapView.setMaxZoomLevel((double) tileSource.getMaximumZoomLevel());
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
    }

    private void initMapViewOverlay() {
        // onStart runs on every return to this page, so the previous marker is removed first;
        // otherwise markers would pile up.
        if (marker != null) {
            marker.remove(mapView);
        }
        marker = new MarkerWithTitle(mapView);
        GeoPoint point = new GeoPoint(linePoint.getLat(), linePoint.getLon());
        marker.setPosition(point);
        if ("1".equals(linePoint.getType())) {//pole
            // The pole is fetched again here rather than reusing productPole. The title is the
            // line name followed by the pole number, e.g. line "A线" and number "12" give "A线12".
            ProductPole pole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
            marker.setTitle(String.format("%s%s", line == null ? "" : line.getName(), pole != null ? pole.getNumber() : ""));
            marker.setIcon(getResources().getDrawable(R.drawable.ic_pole));
            marker.setAnchor(0.5f, 0.5f);
        } else if ("2".equals(linePoint.getType())) {//变压器
            ProductChanger changer = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
            // Same scheme with the transformer name. For any other type, the marker keeps its
            // default title and icon.
            marker.setTitle(String.format("%s%s", line == null ? "" : line.getName(), changer != null ? changer.getName() : ""));
            marker.setIcon(getResources().getDrawable(R.drawable.ic_changer));
            marker.setAnchor(0.5f, 0.5f);
        }
        // With no info window, tapping does not open a popup; the title is drawn as a text label
        // beside the icon instead.
        marker.setInfoWindow(null);
        marker.setDrawTitle(true);
        // Label size is 14 sp converted to pixels, so it scales with the user's font setting.
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        mapView.getOverlayManager().add(marker);
        initMapViewCenter(point);
    }

    private void initMapViewCenter(GeoPoint center) {
        // When a position is given, the map centers there at zoom 16. Otherwise it waits for the
        // first layout and then onFirstLayout shows all of China.
        if (center != null) {
            mapView.getController().setCenter(center);
            mapView.getController().setZoom(16d);
        } else {
            mapView.addOnFirstLayoutListener(this);
        }
        mapView.invalidate();
    }

    /**
     * Maps a stored physical-type number to its label by indexing the pole_phy_types string array;
     * type 0 is the first entry.
     */
    String getPhyType(int type) {
        String[] state_str = null;
        String name = "";
        try {
            state_str = getResources().getStringArray(R.array.pole_phy_types);
            name = state_str[type];
        } catch (Resources.NotFoundException ex) {
            name = "";
        }
        return name;
    }

    void initPoleData() {
        // The pole section is hidden when no pole record was loaded or the record has id 0.
        if (productPole == null || productPole.getId() == 0) {
            llPoleInfo.setVisibility(View.GONE);
            return;
        }
        llPoleInfo.setVisibility(View.VISIBLE);
        // Header shows line name plus pole number, the same text as the marker title, and the pole
        // icon.
        tvName.setText(String.format("%s%s", line == null ? "" : line.getName(), productPole == null ? "" : productPole.getNumber()));
        imgView.setImageResource(R.drawable.ic_pole);
        tvDesc.setText(productPole.getDesc());

        tvPoleNumber.setText(productPole.getNumber());
        // Height is shown with two decimals and a metre suffix, e.g. 12.5 gives "12.50 米".
        tvPoleHigh.setText(String.format(Locale.ROOT, "%.2f 米", productPole.getHigh()));
        tvPolePhyType.setText(getPhyType(productPole.getPhyType()));
        // Virtual type 1 shows "耐张"; any other value shows "直线".
        tvPoleVirtualType.setText(productPole.getVirtualType() == 1 ? "耐张" : "直线");
        tvPoleTransLine.setText(line == null ? "" : line.getName());

        // This local variable shadows the field: the field's super point id is used to fetch the
        // parent point. The parent's pole number or transformer name is then shown, depending on
        // its type.
        LinePoint linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(this.linePoint.getSuperPointId());
        // If the parent is not found or has another type, the text view keeps whatever text it
        // already had.
        if (linePoint != null) {
            if ("1".equals(linePoint.getType())) {
                ProductPole pole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
                tvPoleSuperPole.setText(pole == null ? "" : pole.getNumber());
            } else if ("2".equals(linePoint.getType())) {
                ProductChanger changer = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
                tvPoleSuperPole.setText(changer == null ? "" : changer.getName());
            }
        }

        rcylPolePhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns in a vertical grid, so the three photo slots below fill one row.
        final GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylPolePhotos.setLayoutManager(manager);
        rcylPolePhotos.setHasFixedSize(true);
        // A new adapter is built on each onStart, so the grid never accumulates duplicate photo
        // slots.
        poleAdapter = new SpecialPhotoRcylAdapter();
        rcylPolePhotos.setAdapter(poleAdapter);
        poleAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String img = entity.getImg();
                // Stored image names are relative to the GPSToolBox/site folder on external
                // storage.
                String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                File file = new File(imgPath);
                // Values starting with "http" are let through without a local file check. Any
                // other value needs its file to exist before the browser opens.
                if (img != null && !img.startsWith("http") && !file.exists()) {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The browser receives every photo path of this grid plus the tapped position, so
                // it can page through all of them starting at the tapped one.
                ArrayList<String> imgs = poleAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                //传递
                intent.putStringArrayListExtra("imgs", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Slot order is fixed: full view, pole head, nameplate. The adapter positions 0, 1 and 2
        // follow this order. A slot is added even when its photo is empty, and tapping it gives
        // the "没有照片" toast.
        String photoFull = productPole.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem itemFull = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        poleAdapter.add(itemFull);

        String photoPoleHead = productPole.getPhotoPoleHead();
        SpecialPhotoRcylAdapter.PhotoItem itemPoleHead = new SpecialPhotoRcylAdapter.PhotoItem("杆头", photoPoleHead);
        poleAdapter.add(itemPoleHead);

        String photoNamePlate = productPole.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem itemNamePlate = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        poleAdapter.add(itemNamePlate);
    }

    void initChangerData() {
        // Mirrors initPoleData for transformers: the section is hidden when no record or an id-0
        // record was loaded.
        if (productChanger == null || productChanger.getId() == 0) {
            llChangerInfo.setVisibility(View.GONE);
            return;
        }
        llChangerInfo.setVisibility(View.VISIBLE);
        // Header, icon and description are overwritten here, so for a transformer the header shows
        // the line name plus the transformer name.
        tvName.setText(String.format("%s%s", line == null ? "" : line.getName(), productChanger == null ? "" : productChanger.getName()));
        imgView.setImageResource(R.drawable.ic_changer);
        tvDesc.setText(productChanger.getDesc());

        tvChangerName.setText(String.format("%s", productChanger == null ? "" : productChanger.getName()));
        // Type 0 shows "柱上变"; any other value shows "箱变".
        tvChangerType.setText(productChanger.getType() == 0 ? "柱上变" : "箱变");
        tvChangerTransLine.setText(line == null ? "" : line.getName());

        // Again shadows the field. The parent point is fetched to fill the hook-pole row with its
        // pole number or transformer name.
        LinePoint linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(this.linePoint.getSuperPointId());
        if (linePoint != null) {
            if ("1".equals(linePoint.getType())) {
                ProductPole pole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
                tvChangerHookPole.setText(pole == null ? "" : pole.getNumber());
            } else if ("2".equals(linePoint.getType())) {
                ProductChanger changer = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
                tvChangerHookPole.setText(changer == null ? "" : changer.getName());
            }
        }

        rcylChangerPhotos.setItemAnimator(new DefaultItemAnimator());
        final GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylChangerPhotos.setLayoutManager(manager);
        rcylChangerPhotos.setHasFixedSize(true);
        changerAdapter = new SpecialPhotoRcylAdapter();
        rcylChangerPhotos.setAdapter(changerAdapter);
        changerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String img = entity.getImg();
                String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);

                File file = new File(imgPath);
                // Unlike the pole grid, there is no "http" exception here: every non-empty image
                // must exist as a local file under the site folder.
                if (!file.exists()) {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }

                // As in the pole grid, the full path list and the tapped index go to the image
                // browser.
                ArrayList<String> imgs = changerAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                //传递
                intent.putStringArrayListExtra("imgs", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Slot order here is full view, nameplate, station room, giving positions 0, 1 and 2. Each
        // slot is added even when its photo is empty.
        String photoFull = productChanger.getPhotoFull();
        SpecialPhotoRcylAdapter.PhotoItem itemFull = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        changerAdapter.add(itemFull);

        String photoNamePlate = productChanger.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem itemNamePlate = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        changerAdapter.add(itemNamePlate);

        String photoStation = productChanger.getPhotoStation();
        SpecialPhotoRcylAdapter.PhotoItem itemStation = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoStation);
        changerAdapter.add(itemStation);
    }
}
