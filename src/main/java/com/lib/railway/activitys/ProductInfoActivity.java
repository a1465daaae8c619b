/*
 * Shows a read-only detail screen for one saved line point, which is either a pole (type "1") or a
 * transformer/changer (type "2"), together with a satellite map marker and a grid of its photos.
 * onCreate reads the point id from the intent, binds views, configures the map and sets the tile
 * source once. Every onStart then reloads the point, its line and its type-specific record from
 * HighvoltageDatabase, fills the matching info panel and rebuilds the single map marker. The edit
 * button opens the matching add/edit screen for a result, and a returned "deleted" flag closes
 * this screen.
 */
package com.lib.railway.activitys;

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
import com.lib.map.overlay.MarkerWithTitle;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.db.LinePoint;
import com.lib.railway.db.ProductChanger;
import com.lib.railway.db.ProductPole;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.MapViewFix;

/**
 * Implements OnFirstLayoutListener so the map can fall back to framing the China bounding box once
 * it has a size, when no center point is given.
 */
public class ProductInfoActivity extends BaseActivity implements MapView.OnFirstLayoutListener
{
    /**
     * Request code passed to startActivityForResult by the edit button and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_EDIT = 111;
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
    //以上ToolBar组件

    MapViewFix mapView;
    ImageView imgView;
    TextView tvName;
    TextView tvTime;
    TextView tvLatlon;
    TextView tvAlt;
    TextView tvDesc;

    View vdesc2;
    TextView tvDesc2;//描述2

    View vdesc3;
    TextView tvDesc3;//描述3
    RecyclerView rcylBasePhotos;


    TextView tvPoleNumber;// 杆号
    TextView tvPoleHigh;// 高度
    TextView tvPolePhyType;//杆型
    TextView tvPoleVirtualType;//虚拟杆类型
    TextView tvPoleTransLine;//所属线路
    TextView tvPoleSuperPole;//承力点
    RecyclerView rcylPolePhotos;
    LinearLayout llPoleInfo;

    TextView tvChangerName;//台区名称
    TextView tvChangerType;//台架类型
    TextView tvChangerTransLine;// 所属线路
    TextView tvChangerHookPole;// 所属承力杆
    RecyclerView rcylChangerPhotos;
    LinearLayout llChangerInfo;

    /**
     * The next four fields are refilled by initData on every onStart; productPole and
     * productChanger are only assigned in the branch that matches the point's type.
     */
    Line line;
    LinePoint linePoint;
    ProductPole productPole;
    ProductChanger productChanger;
    BaseTileSource tileSource;
    SpecialPhotoRcylAdapter poleAdapter;
    SpecialPhotoRcylAdapter changerAdapter;
    /**
     * Database id of the point to show, from the "linePointId" intent extra; 0 when the extra is
     * absent.
     */
    long linePointId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_info);
        // The id is read once here, but the record itself is loaded in onStart so changes saved on
        // the edit screen show up when the user comes back.
        linePointId = getIntent().getLongExtra("linePointId",0);
        findView();
        initView();
        // Tile source setup runs after initView, because initView (through initMapView) has
        // already set the map's base options on the same MapViewFix.
        initMapViewTileSource();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled edit, leaves the screen open;
        // onStart still reloads the data.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_EDIT && data != null) {
            boolean deleted = data.getBooleanExtra("deleted", false);
            // When the edit screen reports that the record was deleted, there is nothing left to
            // show, so the screen closes instead of reloading an id that no longer exists.
            if (deleted) {
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Data loads before the overlay because initMapViewOverlay reads linePoint and line, which
        // initData sets.
        initData();
        initMapViewOverlay();
    }

    /**
     * The one marker currently on the map; kept so the next onStart can remove it before adding a
     * new one.
     */
    MarkerWithTitle marker = null;

    /**
     * Loads the point by id, then its line, then the pole or changer record keyed by the point's
     * id, attaches that record to the point with setExtendObj, and fills the shared fields and
     * both panels.
     */
    private void initData() {
        linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePointId);
        // A missing record is replaced by an empty LinePoint so the rest of the method and the
        // marker code run without null checks; the panels then hide because no pole or changer is
        // found.
        if(linePoint == null) linePoint = new LinePoint();
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        if ("1".equals(linePoint.getType())) {
            productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
            linePoint.setExtendObj(productPole);
        } else if ("2".equals(linePoint.getType())) {
            productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
            linePoint.setExtendObj(productChanger);
        }
        tvTime.setText(linePoint.getTime());
        // Longitude comes first, then latitude, each with 8 decimals; Locale.ROOT keeps a dot as
        // the decimal separator. For example, lon 116.4 and lat 39.9 give
        // "116.40000000,39.90000000".
        tvLatlon.setText(String.format(Locale.ROOT, "%.8f,%.8f", linePoint.getLon(), linePoint.getLat()));
        // Altitude is shown with 3 decimals and a trailing "m", so 12.3456 becomes "12.346m".
        tvAlt.setText(String.format(Locale.ROOT, "%.3fm", linePoint.getAlt()));
        // Both panel fillers run; each hides its own panel when its record is null or has id 0, so
        // only the panel for the point's type stays visible.
        initPoleData();
        initChangerData();
    }

    /**
     * Binds every view field from the layout; it must run before initView and initData, which use
     * these fields.
     */
    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnNavi = findViewById(R.id.btnNavi);
        btnScan = findViewById(R.id.btnScan);
        btnEdit = findViewById(R.id.btnEdit);
        btnViewMap = findViewById(R.id.btnViewMap);
        listFooter = findViewById(R.id.listFooter);
        mapView = findViewById(R.id.mapView);
        imgView = findViewById(R.id.imgView);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        tvLatlon = findViewById(R.id.tv_latlon);
        tvAlt = findViewById(R.id.tvAlt);
        tvDesc = findViewById(R.id.tvDesc);
        vdesc2 = findViewById(R.id.vdesc2);
        tvDesc2 = findViewById(R.id.tvDesc2);//描述2

        vdesc3 = findViewById(R.id.vdesc3);
        tvDesc3 = findViewById(R.id.tvDesc3);//描述3
        rcylBasePhotos = findViewById(R.id.rcyl_base_photos);

        tvPoleNumber = findViewById(R.id.tv_pole_number);// 杆号
        tvPoleHigh = findViewById(R.id.tv_pole_high);// 高度
        tvPolePhyType = findViewById(R.id.tv_pole_phy_type);//杆型
        tvPoleVirtualType = findViewById(R.id.tv_pole_virtual_type);//虚拟杆类型
        tvPoleTransLine = findViewById(R.id.tv_pole_trans_line);//所属线路
        tvPoleSuperPole = findViewById(R.id.tv_pole_super_pole);//承力点
        rcylPolePhotos = findViewById(R.id.rcyl_pole_photos);
        llPoleInfo = findViewById(R.id.ll_pole_info);

        tvChangerName = findViewById(R.id.tv_changer_name);//台区名称
        tvChangerType = findViewById(R.id.tv_changer_type);//台架类型
        tvChangerTransLine = findViewById(R.id.tv_changer_trans_line);// 所属线路
        tvChangerHookPole = findViewById(R.id.tv_changer_hook_pole);// 所属承力杆
        rcylChangerPhotos = findViewById(R.id.rcyl_changer_photos);
        llChangerInfo = findViewById(R.id.ll_changer_info);
    }

    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        // Frames the whole China bounding box without animation; this runs only when
        // initMapViewCenter registered this listener because it had no center.
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * Sets up the map, title and click handlers once; the handlers read linePoint when clicked, so
     * they always see the data loaded by the latest onStart.
     */
    private void initView() {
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
            public void onClick(View view) {
                // An id of 0 means the point was not found in the database, so there is no record
                // to edit.
                if (linePoint == null || linePoint.getId() == 0) return;
                Intent intent = new Intent();
                intent.putExtra("id", linePoint.getId());
                // Type "2" opens the changer editor, "1" the pole editor, and any other type only
                // shows a toast without starting anything.
                if ("2".equals(linePoint.getType())) {
                    intent.setClass(getContext(),ProductChangerAddActivity.class);
                } else if ("1".equals(linePoint.getType())) {
                    intent.setClass(getContext(),ProductPoleAddActivity.class);
                }else {
                    Toast.makeText(getContext(),"无法编辑",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(intent,REQUEST_CODE_EDIT);
            }
        });
        btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择导航方式");
                builder.setItems(new String[]{"百度导航", "高德导航"},
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which)
                            {
                                // The tapped row index is passed as the navigation choice: 0 for
                                // the first item, 1 for the second. The coordinates are read from
                                // linePoint at tap time.
                                HighvoltageSettings.getInstance().startNavi(ProductInfoActivity.this,
                                        which,
                                        linePoint.getLat(),
                                        linePoint.getLon(),
                                        linePoint.getAlt());
                            }
                        }).setNegativeButton("取消", null);
                builder.create().show();
            }
        });
    }

    private void initMapView() {
        // Software rendering and a disabled drawing cache are set on the map view before any tiles
        // or overlays are added.
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        // With DPI scaling on, each tile is drawn at 0.55 times its DPI-scaled size, which shows
        // more map area per tile.
        mapView.setTilesScaleFactor((float) 0.55);//设置缩放倍数
        mapView.setUseDataConnection(true);
        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);//设置可以多点触摸
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        //控制地图缩放按钮
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    /**
     * 初始化绘图图层
     */
    private void initMapViewTileSource() {
        // The screen density is handed to the tile source factory together with the configured
        // source name, with "GoogleSatellite" passed as the fallback argument.
        float scaleDensity = getResources().getDisplayMetrics().density;
        tileSource = TileSourceCHFactory.getTileSource(
                Contacts.getMapViewTileSource(this, "GoogleSatellite"),
                scaleDensity,
                getContext());

        // The provider is built from the application context and set to prefer cached tiles over
        // network requests, while still being allowed to download tiles.
        MapTileProviderBasic aProvider = new MapTileProviderBasic(getApplicationContext(), tileSource);
        aProvider.setUseDataConnection(true);
        aProvider.setOfflineFirst(true);
        mapView.setTileProvider(aProvider);
        mapView.setTileSource(tileSource);
        //设置缩放级别范围
        mapView.setMaxZoomLevel((double) tileSource.getMaximumZoomLevel());
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
    }

    /**
     * Rebuilds the marker for the current point on each onStart; the old one is removed first so
     * repeated starts do not stack markers on the map.
     */
    private void initMapViewOverlay() {
        //markers
        if (marker != null) marker.remove(mapView);
        marker = new MarkerWithTitle(mapView);
        // The point's stored latitude and longitude are used as they are, with no coordinate
        // conversion.
        GeoPoint _nowGCJ02 = new GeoPoint(linePoint.getLat(), linePoint.getLon());
        marker.setPosition(_nowGCJ02);
        if ("1".equals(linePoint.getType())) {
            // Loads the pole again by the point's id, separately from the productPole field, so
            // the label uses the current database state. The label is the line name followed by
            // the pole number, and each part is empty when missing.
            ProductPole productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
            marker.setTitle(String.format("%s%s", line == null ? "" : line.getName(), productPole == null ? "" : productPole.getNumber()));
            marker.setIcon(getResources().getDrawable(R.drawable.ic_pole));
            marker.setAnchor(0.5f, 0.5f);
        } else if ("2".equals(linePoint.getType())) {
            ProductChanger productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
            marker.setTitle(String.format("%s%s", line == null ? "" : line.getName(), productChanger == null ? "" : productChanger.getName()));
            marker.setIcon(getResources().getDrawable(R.drawable.ic_changer));
            marker.setAnchor(0.5f, 0.5f);
        }
        // With no info window, a tap shows no popup; the title is drawn as a text label with a
        // 14sp font size converted to pixels.
        marker.setInfoWindow(null);
        marker.setDrawTitle(true);
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        mapView.getOverlayManager().add(marker);
        // The marker position is always passed here, so the map centers on the point at zoom 16.
        this.initMapViewCenter(_nowGCJ02);
    }

    /**
     * With a non-null center, centers and zooms to 16; with null, it waits for the first layout
     * and frames China instead. It redraws the map in both cases.
     */
    private void initMapViewCenter(GeoPoint _defaultCenter) {
        if (null != _defaultCenter) {
            mapView.getController().setCenter(_defaultCenter);
            mapView.getController().setZoom(16.0);
        } else {
            mapView.addOnFirstLayoutListener(this);
        }
        mapView.invalidate();
    }

    /**
     * Maps the stored pole type number to a label by its index in the string array; only a missing
     * array resource returns an empty string.
     */
    String getPhyType(int phyType) {
        try {
            return getResources().getStringArray(R.array.railway_pole_phy_types)[phyType];
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Fills the pole panel and builds a new photo adapter on each call, so photo items never pile
     * up across repeated onStart calls.
     */
    void initPoleData() {
        if (productPole == null || productPole.getId() == 0) {
            llPoleInfo.setVisibility(View.GONE);
            return;
        }
        llPoleInfo.setVisibility(View.VISIBLE);
        // Heading text is the line name followed directly by the pole number, for example line "A"
        // and number "12" give "A12".
        tvName.setText(String.format("%s%s", line == null ? "" : line.getName(), productPole == null ? "" : productPole.getNumber()));
        imgView.setImageResource(R.drawable.ic_pole);
        tvDesc.setText(productPole.getDesc());
        tvPoleNumber.setText(productPole.getNumber());
        // Height is shown with 2 decimals and Locale.ROOT, so 9.5 becomes "9.50" followed by the
        // unit text.
        tvPoleHigh.setText(String.format(Locale.ROOT, "%.2f 米", productPole.getHigh()));
        tvPolePhyType.setText(getPhyType(productPole.getPhyType()));
        // A virtual type of 1 shows the first label; every other value, including 0, shows the
        // second.
        tvPoleVirtualType.setText(productPole.getVirtualType() == 1 ? "耐张" : "直线");
        //所属线路
        tvPoleTransLine.setText(line == null ? "" : line.getName());
        // Looks up the parent point by superPointId and shows its pole number or changer name,
        // depending on its type. If there is no parent, or it has another type, the text view is
        // left unchanged.
        LinePoint _superPoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePoint.getSuperPointId());
        if(_superPoint != null){
            if ("1".equals(_superPoint.getType())){
                ProductPole productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(_superPoint.getId());
                tvPoleSuperPole.setText(productPole != null ? productPole.getNumber()  : "");
            }else if ("2".equals(_superPoint.getType())){
                ProductChanger productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(_superPoint.getId());
                tvPoleSuperPole.setText(productChanger != null ? productChanger.getName()  : "");
            }
        }
        rcylPolePhotos.setItemAnimator(new DefaultItemAnimator());
        // The photos are laid out in a vertical grid with 3 columns, which fits the three photo
        // slots on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylPolePhotos.setLayoutManager(layoutManager);
        rcylPolePhotos.setHasFixedSize(true);
        poleAdapter = new SpecialPhotoRcylAdapter();
        rcylPolePhotos.setAdapter(poleAdapter);
        poleAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A slot with no image name only shows a toast.
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgName = entity.getImg();
                // A relative image name is looked up under GPSToolBox/site in external storage, so
                // "a.jpg" maps to "<external storage>/GPSToolBox/site/a.jpg". Names starting with
                // "http" skip the file check.
                String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                String photoPath = String.format("%s/%s", saveDir, imgName);
                File photoPathFile = new File(photoPath);
                if(imgName != null && !imgName.startsWith("http") && !photoPathFile.exists()){
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The browser gets every photo path from the adapter, and the clicked position to
                // open first, so the user can swipe through all three slots.
                ArrayList<String> filePaths = poleAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", filePaths);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        //全貌
        String photoPoleHeadUrl = productPole.getPhotoFull();
        // The slot order fixes the grid positions: full view at 0, pole head at 1, nameplate at 2.
        // Click positions refer to this order.
        SpecialPhotoRcylAdapter.PhotoItem photoItem4 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoPoleHeadUrl);
        poleAdapter.add(photoItem4);
        //杆头
        String photoPoleHeadUrl2 = productPole.getPhotoPoleHead();
        SpecialPhotoRcylAdapter.PhotoItem photoItem2 = new SpecialPhotoRcylAdapter.PhotoItem("杆头", photoPoleHeadUrl2);
        poleAdapter.add(photoItem2);
        //铭牌
        String photoPhotoNamePlateUrl = productPole.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem photoItem3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoPhotoNamePlateUrl);
        poleAdapter.add(photoItem3);
    }

    /**
     * Works like initPoleData, but for the changer panel: it rebuilds its own adapter on each call
     * and hides the panel when there is no saved changer.
     */
    void initChangerData() {
        if (productChanger == null || productChanger.getId() == 0) {
            llChangerInfo.setVisibility(View.GONE);
            return;
        }
        llChangerInfo.setVisibility(View.VISIBLE);
        // Heading text is the line name followed by the changer name; the same name alone also
        // fills the changer name field below.
        tvName.setText(String.format("%s%s", line == null ? "" : line.getName(), productChanger == null ? "" : productChanger.getName()));
        imgView.setImageResource(R.drawable.ic_changer);
        tvDesc.setText(productChanger.getDesc());
        tvChangerName.setText(String.format("%s", productChanger == null ? "" : productChanger.getName()));
        // A changer type of 0 shows the first label; every other value shows the second.
        tvChangerType.setText(productChanger.getType() == 0 ? "柱上变" : "箱变");
        //所属线路
        tvChangerTransLine.setText(line == null ? "" : line.getName());
        // The parent point is looked up from linePoint the same way as for poles; the parent's
        // pole number or changer name goes into the hook pole field, which stays unchanged when no
        // parent is found.
        LinePoint _superPoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePoint.getSuperPointId());
        if(_superPoint != null){
            if ("1".equals(_superPoint.getType())){
                ProductPole productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(_superPoint.getId());
                tvChangerHookPole.setText(productPole != null ? productPole.getNumber()  : "");
            }else if ("2".equals(_superPoint.getType())){
                ProductChanger productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(_superPoint.getId());
                tvChangerHookPole.setText(productChanger != null ? productChanger.getName() : "");
            }
        }
        rcylChangerPhotos.setItemAnimator(new DefaultItemAnimator());
        // This uses the same 3-column vertical grid as the pole photos.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylChangerPhotos.setLayoutManager(layoutManager);
        rcylChangerPhotos.setHasFixedSize(true);
        changerAdapter = new SpecialPhotoRcylAdapter();
        rcylChangerPhotos.setAdapter(changerAdapter);
        changerAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgName = entity.getImg();
                // The missing-file check is the same as for pole photos: relative names must exist
                // under GPSToolBox/site, while "http" names are passed on without a check.
                String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                String photoPath = String.format("%s/%s", saveDir, imgName);
                File photoPathFile = new File(photoPath);
                if(imgName != null && !imgName.startsWith("http") && !photoPathFile.exists()){
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> filePaths = changerAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", filePaths);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        //全貌
        String photoPoleHeadUrl = productChanger.getPhotoFull();
        // The changer slots are full view at 0, nameplate at 1 and station at 2, which differs
        // from the pole order after the first slot.
        SpecialPhotoRcylAdapter.PhotoItem photoItem4 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoPoleHeadUrl);
        changerAdapter.add(photoItem4);
        //铭牌
        String photoPhotoNamePlateUrl = productChanger.getPhotoNamePlate();
        SpecialPhotoRcylAdapter.PhotoItem photoItem3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoPhotoNamePlateUrl);
        changerAdapter.add(photoItem3);
        //站房
        String photoPhotoStation = productChanger.getPhotoStation();
        SpecialPhotoRcylAdapter.PhotoItem photoItem5 = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoPhotoStation);
        changerAdapter.add(photoItem5);
    }


}
