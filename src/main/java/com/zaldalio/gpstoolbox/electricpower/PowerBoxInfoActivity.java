/*
 * Shows one stored point record as a detail screen: its name, time, coordinates and descriptions,
 * its box information, a grid of box cells with per-cell details and photo strips, and a small
 * fixed map with a single marker. onCreate loads the VnetPoint whose id arrives in the launching
 * intent, builds the list adapters and the map, and onStart fills the views from that point each
 * time the screen becomes visible. Returning from the edit screen with RESULT_OK posts a message
 * that reloads the point and rebuilds everything. Two handlers turn export messages into progress
 * text, result dialogs and a zip share chooser; mHandlerShare forwards every code except 0 to
 * mHandler.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.BoxPhotoRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.BoxUserGridAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ShowImageRecyAdapter;
import com.zaldalio.gpstoolbox.newest.view.BoxUserGridView;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MapActivityInterface only through getShareContent, which returns null here.
 */
public class PowerBoxInfoActivity extends BaseActivity implements MapActivityInterface {

    @BindView(R.id.progressBarInfo)
    ProgressBar progressBarInfo;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_latlon)
    TextView tvLatlon;
    @BindView(R.id.tvAlt)
    TextView tvAlt;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.vdesc2)
    View tvDesc2Line;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;
    @BindView(R.id.vdesc3)
    View tvDesc3Line;


    /**
     * Record being displayed; never null after onCreate, since a missing id yields a blank
     * VnetPoint, and replaced by a fresh database read after a successful edit.
     */
    private VnetPoint point;
    /**
     * Marker built from the point once the map reports it has loaded.
     */
    private MyOverlayItem layItem;

    @BindView(R.id.horizontalScrollView1)
    HorizontalScrollView horizontalScrollView1;
    @BindView(R.id.layoutImages)
    LinearLayout layoutImages;
    @BindView(R.id.listFooter)
    LinearLayout listFooter;

    @BindView(R.id.fragment_root)
    RelativeLayout fragmentRoot;
    /**
     * Map fragment, created anew on every initMap call and placed into fragmentRoot.
     */
    private IMapActivity fragment;

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btnShare)
    ImageButton btnShare;

    @BindView(R.id.rcyl_base_photos)
    RecyclerView rcylBasePhotos;
    /**
     * Horizontal photo strip for the point's base photos; initData keeps its RecyclerView hidden.
     */
    ShowImageRecyAdapter baseImgsAdapter;

    @BindView(R.id.tv_box_qrcode)
    TextView tvBoxQrcode;
    @BindView(R.id.tv_box_number)
    TextView tvBoxNumber;
    @BindView(R.id.tv_box_area)
    TextView tvBoxArea;
    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_box_cell_qrcode)
    TextView tvBoxCellQrcode;

    @BindView(R.id.ll_box_customer_info)
    LinearLayout llBoxCustomerInfo;
    @BindView(R.id.ll_box_info)
    LinearLayout llBoxInfo;

    @BindView(R.id.grid_box_cell_row_col)
    BoxUserGridView gridBoxCellRowCol;
    /**
     * Feeds the box cell grid; selecting a cell triggers freshSelectedBoxCellView.
     */
    BoxUserGridAdapter boxCellRowColListAdapter;

    @BindView(R.id.rcyl_box_photos)
    RecyclerView rcylBoxPhotos;
    /**
     * Four-column grid of the point's box photos, filled from point.getImgs().
     */
    BoxPhotoRecyAdapter boxImgsAdapter;

    @BindView(R.id.rcyl_box_cell_photos)
    RecyclerView rcylBoxCellPhotos;
    /**
     * Horizontal photo strip for whichever box cell is currently selected.
     */
    ShowImageRecyAdapter boxCellImgsAdapter;

    @BindView(R.id.tv_box_info_lable)
    TextView tvBoxInfoLable;
    @BindView(R.id.tv_box_cell_info)
    TextView tvBoxCellInfo;


    @BindView(R.id.rcyl_customer_devices_photos)
    RecyclerView rcylCustomerDevicesPhotos;
    @BindView(R.id.rcyl_customer_bill_photos)
    RecyclerView rcylCustomerBillPhotos;

    @BindView(R.id.rlayoutTop)
    ConstraintLayout rlayoutTop;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;

    @BindView(R.id.btnViewMap)
    LinearLayout btnViewMap;
    @BindView(R.id.btnNavi)
    LinearLayout btnNavi;
    @BindView(R.id.btnEdit)
    LinearLayout btnEdit;
    @BindView(R.id.btnScan)
    LinearLayout btnScan;


    /**
     * Id from the intent's "id" extra, defaulting to 0; kept so the edit result can reload the
     * same row.
     */
    private int mainId;
    private IMapActivity.MapType mMapType;

    /**
     * Base folder that ShowImage joins with image names containing no slash.
     */
    private String imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

    /**
     * Request code for the edit screen, also reused as the message code the result handler acts
     * on.
     */
    private static final int EDIT_CODE_RESULT = 103;

    /**
     * Views must be bound before the adapters are built, and the point must be loaded before
     * initMap reads its coordinates; adapters exist before onStart calls initData and
     * initVknetData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbox_info);
        ButterKnife.bind(this);

        mainId = getIntent().getIntExtra("id", 0);
        point = PointDatabase.getInstance(getContext()).vnetPointDao().selectById(mainId);
        // A blank record keeps the later getter calls from running against null when the id is not
        // in the database.
        if (point == null) {
            point = new VnetPoint();
        }

        initView();
        initVknetView();
        initMap(new LatLng(point.getLat(), point.getLon()), false);
    }

    /**
     * Sets up the base photo strip and its tap handler, which opens ImageBrowserActivity on the
     * tapped photo.
     */
    private void initView() {
        rcylBasePhotos.setItemAnimator(new DefaultItemAnimator());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        rcylBasePhotos.setLayoutManager(linearLayoutManager);
        rcylBasePhotos.setHasFixedSize(true);
        baseImgsAdapter = new ShowImageRecyAdapter(getBaseActivity(), false);
        rcylBasePhotos.setAdapter(baseImgsAdapter);
        baseImgsAdapter.setOnClickItemListener(new ShowImageRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, ShowImageRecyAdapter.ImgPathEntity entity) {
                // Empty image names only show a toast; the browser opens for remote http paths or
                // for names that exist as files, e.g. "a.jpg" is checked as
                // ".../GPSToolBox/site/a.jpg". Anything else shows a toast and stops.
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgstr = entity.getImg();
                String sd = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                String filePath = String.format("%s/%s",sd, imgstr);
                File imgFile = new File(filePath);
                if (imgstr == null  || imgstr.startsWith("http") || imgFile.exists() ) {
                } else {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Adapter supplies every resolved path, and position tells the browser which one
                // to show first.
                ArrayList<String> imgs = baseImgsAdapter.getImgsFullPath();
                Intent radarA = new Intent(getBaseContext(), ImageBrowserActivity.class);
                radarA.putStringArrayListExtra("imgs", imgs);
                radarA.putExtra("position", position);
                startActivity(radarA);
            }
        });
    }

    /**
     * Builds the box photo grid, the box cell grid with its selection listener, and the selected
     * cell's photo strip, each with a tap handler that opens the photo browser.
     */
    private void initVknetView() {
        rcylBoxPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, vertical scrolling.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxPhotos.setLayoutManager(gridLayoutManager);
        rcylBoxPhotos.setHasFixedSize(true);
        boxImgsAdapter = new BoxPhotoRecyAdapter();
        rcylBoxPhotos.setAdapter(boxImgsAdapter);

        // Adapter is handed the grid view it drives; selecting a cell refreshes the cell detail
        // panel.
        boxCellRowColListAdapter = new BoxUserGridAdapter(gridBoxCellRowCol);
        boxCellRowColListAdapter.setOnItemSelectListener(new BoxUserGridAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(VnetPointItem entity) {
                freshSelectedBoxCellView();
            }
        });
        gridBoxCellRowCol.setAdapter(boxCellRowColListAdapter);

        rcylBoxCellPhotos.setItemAnimator(new DefaultItemAnimator());
        final LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        rcylBoxCellPhotos.setLayoutManager(linearLayoutManager2);
        rcylBoxCellPhotos.setHasFixedSize(true);
        boxCellImgsAdapter = new ShowImageRecyAdapter(getBaseActivity(), false);
        rcylBoxCellPhotos.setAdapter(boxCellImgsAdapter);


        // Same existence check as the base photo strip, with a combined message for missing and
        // damaged photos.
        boxImgsAdapter.setOnClickItemListener(new BoxPhotoRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, BoxPhotoRecyAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                String imgstr = entity.getImg();
                String sd = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                String filePath = String.format("%s/%s",sd, imgstr);
                File imgFile = new File(filePath);
                if (imgstr == null  || imgstr.startsWith("http") || imgFile.exists() ) {
                } else {
                    Toast.makeText(getBaseActivity(), "没有照片或照片文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> imgs = boxImgsAdapter.getImgsFullPath();
                Intent radarA = new Intent(getBaseContext(), ImageBrowserActivity.class);
                radarA.putStringArrayListExtra("imgs", imgs);
                radarA.putExtra("position", position);
                startActivity(radarA);
            }
        });

        // Cell photos use the same checks; paths come from boxCellImgsAdapter, so the browser only
        // pages through the selected cell's photos.
        boxCellImgsAdapter.setOnClickItemListener(new ShowImageRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, ShowImageRecyAdapter.ImgPathEntity entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "没有照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgstr = entity.getImg();
                String sd = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                String filePath = String.format("%s/%s",sd, imgstr);
                File imgFile = new File(filePath);
                if (imgstr == null  || imgstr.startsWith("http") || imgFile.exists() ) {
                } else {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> imgs = boxCellImgsAdapter.getImgsFullPath();
                Intent radarA = new Intent(getBaseContext(), ImageBrowserActivity.class);
                radarA.putStringArrayListExtra("imgs", imgs);
                radarA.putExtra("position", position);
                startActivity(radarA);
            }
        });
    }

    /**
     * Runs on every return to the foreground, refilling views from the in-memory point; the cell
     * items are queried again each time, the point itself is not.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
        initVknetData();
    }

    /**
     * Clears layoutImages, then builds a non-scrolling map at the saved zoom (default 17) and
     * saved map type (default MapType.Baidu) centred on latLng. The marker is added only in the
     * load callback, once the map is ready.
     */
    public void initMap(LatLng latLng, boolean isdraw) {
        layoutImages.removeAllViews();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        double zoom = PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17);
        mMapType = IMapActivity.MapType.valueOf(prefs.getString("P_MAP_TYPE",
                IMapActivity.MapType.Baidu.name()));

        fragment = new OpenMapFragment(mMapType);
        // The coordinate is converted into the map's own frame first; the float zoom is truncated,
        // so 17.6 becomes level 17.
        fragment.initMap(false, fragment.getLocalLatLng(latLng), (int) zoom, false);
        // commitAllowingStateLoss lets the swap go through even when called after state was saved,
        // such as from the edit result handler.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, (Fragment) fragment).commitAllowingStateLoss();
        fragment.setScrollEnable(false);
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // clearDatas before addMarker keeps a single marker even if the load callback fires more
        // than once; the three map buttons are hidden afterwards.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int level) {
                if (point != null) {
                    layItem = getMyOverlayItem();
                    fragment.clearDatas();
                    fragment.addMarker(layItem);
                }
                fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
            }
        });
    }

    /**
     * Fills the header from the point. Coordinates print longitude first with eight decimals, e.g.
     * lat 39.9, lon 116.4 gives "116.40000000,39.90000000"; altitude is cast to int, so 12.9 shows
     * as "12m".
     */
    void initData() {
        tvName.setText(point.getName());
        tvTime.setText(point.getTime());
        tvLatlon.setText(String.format("%.8f,%.8f", point.getLon(), point.getLat()));
        tvAlt.setText(((int) point.getAlt()) + "m");

        tvDesc.setText(point.getDesc());

        // Each extra description and its divider line are hidden together when the text is empty
        // and shown again when it is not, so a reload after editing updates both.
        if (TextUtils.isEmpty(point.getDesc2())) {
            tvDesc2.setVisibility(View.GONE);
            tvDesc2Line.setVisibility(View.GONE);
        } else {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2Line.setVisibility(View.VISIBLE);
            tvDesc2.setText(point.getDesc2());
        }
        if (TextUtils.isEmpty(point.getDesc3())) {
            tvDesc3.setVisibility(View.GONE);
            tvDesc3Line.setVisibility(View.GONE);
        } else {
            tvDesc3.setVisibility(View.VISIBLE);
            tvDesc3Line.setVisibility(View.VISIBLE);
            tvDesc3.setText(point.getDesc3());
        }
        imgView.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), this));

        // The base photo strip stays hidden on this screen, and the loading spinner is hidden once
        // the text is in place.
        rcylBasePhotos.setVisibility(View.GONE);
        View progressBar = findViewById(R.id.progressBarInfo);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the box section: area, number, QR code and photos from the point, then the cell grid
     * from the point's item rows.
     */
    void initVknetData() {
        llBoxInfo.setVisibility(View.VISIBLE);

        tvBoxArea.setText(point.getBoxAreaName());
        tvBoxNumber.setText(point.getBoxNumber());
        tvBoxQrcode.setText(point.getQrcode());
        boxImgsAdapter.setImgs(point.getImgs());

        // Grid width equals the point's column count, so the item list is laid out row by row.
        gridBoxCellRowCol.setNumColumns(point.getCol());
        // Items are the VnetPointItem rows whose mid matches this point's id; the returned list
        // must accept add for the padding below.
        List<VnetPointItem> items = PointDatabase.getInstance(getContext()).vnetPointItemDao().selectByMid(point.getId());
        // pad with empty cells so the grid has row * col entries
        if(items.size()<point.getRow()*point.getCol()){
            // Example: a 3 by 4 box with 9 stored items gets 3 blank items appended, giving 12. A
            // list already at or above row times col is left as it is.
            for(int i= items.size();i<point.getRow()*point.getCol();i++){
               items.add(new VnetPointItem());
            }
        }
        boxCellRowColListAdapter.replace(items);
    }

    /**
     * Shows the selected cell's row/column label, QR code and photos; with no selection it returns
     * and leaves the previous values on screen.
     */
    void freshSelectedBoxCellView() {
        VnetPointItem cellinfo = boxCellRowColListAdapter.getSelectedItem();
        if (cellinfo == null) return;
        tvBoxCellInfo.setText(String.format("电表信息(%s)", boxCellRowColListAdapter.getSelectedItemRowCol()));
        tvBoxCellQrcode.setText(cellinfo.getQrcode());
        String imgs = cellinfo.getImgs();
        boxCellImgsAdapter.setImgs(imgs);
    }

    /**
     * Builds a share text holding the name and lat, lon with six decimals each, hands it to
     * ShareHelper, and shows a toast; any exception during this shows a failure toast instead.
     */
    private void sharePoint(final VnetPoint point) {
        try {
            String txtContent = String.format("您的朋友通过'GPS工具箱'与您分享一个位置: %s,坐标: %f,%f .\n[复制内容,打开GPS工具箱可直接查看]", point.getName(), point.getLat(), point.getLon());

            ShareHelper.ShareText(getActivity(), "", txtContent);
            Toast.makeText(getActivity(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Calls clean on the map fragment when one exists; returns early for a null point.
     */
    public void startViewInMap() {
        if (point == null) return;

        if (fragment != null) {
            fragment.clean();
        }
    }

    /**
     * Opens a two-row dialog of navigation choices. Row 0 converts the point with
     * BMapUtil.convertToBaidu before BMapUtil.startNavi; row 1 runs GpsCorrect.transform, which
     * writes latitude then longitude into latlon, before BMapUtil.startNaviGaode. Cancel just
     * closes.
     */
    void startNavi() {
        if (point == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setAdapter(new BaseAdapter() {
            String[] items = {"导航到此位置[百度]", "导航到此位置[高德]"};
            int[] drawables = {R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav};

            @Override
            public int getCount() {
                return items.length;
            }

            // The dialog only needs the count and the views, so item and id return fixed values.
            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row view when given one, inflating only for new rows.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.dialog_list_item_layout, null);
                }
                TextView tv = convertView.findViewById(R.id.txtTitle);
                tv.setText(items[position]);

                ImageView img = convertView.findViewById(R.id.img);
                img.setImageResource(drawables[position]);
                return convertView;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    LatLng desLoc = BMapUtil.convertToBaidu(new LatLng(point.getLat(), point.getLon()));
                    BMapUtil.startNavi(desLoc, getActivity());
                } else if (which == 1) {
                    LatLng desLoc = new LatLng(point.getLat(), point.getLon());
                    double[] latlon = new double[2];
                    GpsCorrect.transform(desLoc.latitude, desLoc.longitude, latlon);
                    LatLng sptGaodeloc1 = new LatLng(latlon[0], latlon[1]);
                    BMapUtil.startNaviGaode(sptGaodeloc1, getActivity());
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    /**
     * Routes the bound buttons by view id. Edit and Scan pass the location as "lat,lon,alt" with
     * 8, 8 and 3 decimals, e.g. "39.90000000,116.40000000,12.500", the reverse order of the header
     * display.
     */
    @OnClick({R.id.btnEdit, R.id.btnNavi, R.id.btnScan, R.id.btnShare, R.id.btnViewMap, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                if (point == null) return;
                Intent location = new Intent();
                location.putExtra("editLocation", String.format("%.8f,%.8f,%.3f", point.getLat(), point.getLon(), point.getAlt()));
                location.putExtra("editName", point.getName());
                location.putExtra("imgPath", point.getImgs());
                location.putExtra("id", (int) point.getId());
                location.putExtra("markerStyle", point.getMarkerStyle());
                location.putExtra("desc", point.getDesc());
                location.setClass(this, SiteAddNewActivity.class);
                // Started for a result so onActivityResult can reload the point after a save.
                startActivityForResult(location, EDIT_CODE_RESULT);
                break;
            case R.id.btnNavi:
                startNavi();
                break;
            case R.id.btnScan:
                if (point == null) return;
                Intent scan = new Intent();
                scan.putExtra("INT_LOCATION", String.format("%.8f,%.8f,%.3f", point.getLat(), point.getLon(), point.getAlt()));
                scan.putExtra("INT_NAME", point.getName());
                scan.putExtra("INT_IMG", point.getImgs());
                scan.setClass(this, ScanActivity.class);
                startActivity(scan);
                break;
            case R.id.btnShare:
                sharePoint(point);
                break;
            case R.id.btnViewMap:
                startViewInMap();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Only RESULT_OK results are posted, and the handler acts only on EDIT_CODE_RESULT, so a
     * cancelled edit changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Posting rather than reloading directly defers the rebuild to the next message loop
            // turn.
            handler.sendEmptyMessage(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Drops pending messages with each code these handlers act on, so none runs against this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(-1);
            mHandler.removeMessages(100);
        }
        if (handler != null) {
            handler.removeMessages(EDIT_CODE_RESULT);
        }
        if (mHandlerShare != null) {
            mHandlerShare.removeMessages(0);
            mHandlerShare.removeMessages(-1);
            mHandlerShare.removeMessages(100);
        }
    }

    /**
     * On the edit code, reads the point again by mainId and rebuilds the map, header and box
     * sections in that order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EDIT_CODE_RESULT) {
                point = PointDatabase.getInstance(getContext()).vnetPointDao().selectById(mainId);
                LatLng latLng = new LatLng(point.getLat(), point.getLon());
                initMap(latLng, false);
                initData();
                initVknetData();
            }
        }
    };

    /**
     * Copies the point into a marker item with type "p" and isFav set to 1 when the point is
     * visible, else 0; a null point yields an item with default fields.
     */
    public MyOverlayItem getMyOverlayItem() {
        MyOverlayItem poItem = new MyOverlayItem();
        if (point != null) {
            poItem.id = (int) point.getId();
            poItem.content = point.getName();
            poItem.alt = point.getAlt();
            poItem.lat = point.getLat();
            poItem.lon = point.getLon();
            poItem.photoPath = point.getImgs();
            poItem.pType = "p";
            poItem.time = point.getTime();
            poItem.markerStyle = point.getMarkerStyle();
            poItem.isFav = point.isVisible() ? 1 : 0;
            poItem.desc = point.getDesc();
        }
        return poItem;
    }

    /**
     * Progress dialog shared by both handlers: codes 0 and -1 dismiss it, code 100 replaces its
     * text, each only when it is non-null.
     */
    private ProgressDialog pd;
    /**
     * Code 0 with a data bundle shares the zip at the bundle's "path"; a missing bundle becomes a
     * -1 error for mHandler. Every other code is passed to mHandler synchronously through
     * dispatchMessage.
     */
    private Handler mHandlerShare = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 首先判断此Activity是否已经Destroy
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {


                if (msg.getData() != null) {
                    String fpath = msg.getData().getString("path");
                    mHandler.sendMessage(mHandler.obtainMessage(100, "正在打开分享...\n"));
                    Toast.makeText(getBaseContext(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    // A FileProvider content URI plus the read and write grant flags lets the
                    // receiving app open the file.
                    Uri imageUri = FileProvider.getUriForFile(PowerBoxInfoActivity.this,
                            "com.zaldalio.gpstoolbox.fileprovider", new File(fpath));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("application/zip");
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "请选择分享方式"));

                } else {

                    mHandler.sendMessage(mHandler.obtainMessage(-1, "抱歉，分享线路信息错误！"));
                }
                if (pd != null) {
                    pd.dismiss();
                }
            } else {
                mHandler.dispatchMessage(msg);
            }
        }
    };
    /**
     * Code 0 shows a success dialog with the message text and a share button for the file at
     * "path"; -1 shows an information dialog; 100 only updates the progress text. Each returns at
     * once if the activity is destroyed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 首先判断此Activity是否已经Destroy
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                if (pd != null) {
                    pd.dismiss();
                }
                String downloadmsg = "";

                if (msg.obj != null) {
                    downloadmsg = msg.obj.toString();
                }
                // Kept final so the share button's listener can use the path after this message is
                // handled.
                final String fpath = msg.getData().getString("path");

                AlertDialog.Builder builder = new AlertDialog.Builder(PowerBoxInfoActivity.this);
                builder.setMessage(downloadmsg);
                builder.setTitle("导出成功");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setNegativeButton("分享", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(PowerBoxInfoActivity.this, "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                        Uri imageUri = FileProvider.getUriForFile(PowerBoxInfoActivity.this,
                                "com.zaldalio.gpstoolbox.fileprovider", new File(fpath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.setType("application/zip");
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "请选择分享方式"));
                    }
                });
                builder.create().show();
            } else if (msg.what == -1) {
                if (pd != null) {
                    pd.dismiss();
                }
                String downloadmsg = "";

                if (msg.obj != null) {
                    downloadmsg = msg.obj.toString();
                }
                downloadmsg += "";

                AlertDialog.Builder builder = new AlertDialog.Builder(PowerBoxInfoActivity.this);
                builder.setMessage(downloadmsg);
                builder.setTitle("提示信息");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create().show();
            } else if (msg.what == 100) {
                if (pd != null) {
                    pd.setMessage(msg.obj + "");
                }

            }
        }
    };

    /**
     * Required by MapActivityInterface; this screen offers no share content through it.
     */
    @Override
    public String getShareContent() {
        return null;
    }

    /**
     * Decodes one image file off the main thread and, on the main thread, adds it as a 90 by 70 dp
     * thumbnail with 2 dp margins to layoutImages, or hides the scroll view when decoding fails.
     */
    private class ShowImage extends AsyncTask<File, Void, Bitmap> {
        File imgFile;

        @Override
        protected Bitmap doInBackground(File... params) {
            imgFile = params[0];
            // Directories or missing paths give null, which onPostExecute treats as no image.
            if (!imgFile.isFile()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();

            // downsizing image
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(
                    imgFile.getAbsolutePath(), options);
            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap image) {
            super.onPostExecute(image);
            if (image == null) {
                horizontalScrollView1.setVisibility(View.GONE);
            } else {
                ImageView imageView = new ImageView(PowerBoxInfoActivity.this);
                imageView.setImageBitmap(image);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams mLPLayout = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(PowerBoxInfoActivity.this, 90),
                        DensityUtil.dip2px(PowerBoxInfoActivity.this, 70));

                int m = DensityUtil.dip2px(PowerBoxInfoActivity.this, 2);
                mLPLayout.setMargins(m, m, m, m);
                imageView.setLayoutParams(mLPLayout);

                // Tag stores the file path so the click handler can find this thumbnail's index.
                imageView.setTag(imgFile.getPath());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        int p = 0;
                        String path = v.getTag().toString();
                        ArrayList<String> imgs = new ArrayList<>();
                        try {
                            // Names are split on ";" and those without a slash are placed under
                            // imgRootPath, e.g. "a.jpg;/x/b.jpg" gives [imgRootPath/a.jpg,
                            // /x/b.jpg]; tapping /x/b.jpg sets p to 1. If nothing matches, p stays
                            // 0, and an exception leaves the list with whatever was added before
                            // it.
                            String[] strs = point.getImgs().split(";");
                            for (int i = 0; i < strs.length; i++) {
                                String f = strs[i];
                                if (!f.contains("/")) {
                                    f = imgRootPath + "/" + f;
                                }
                                imgs.add(f);
                                if (path.equals(f)) {
                                    p = i;
                                }
                            }
                        } catch (Exception ex) {

                        }
                        Intent radarA = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        radarA.putStringArrayListExtra("imgs", imgs);
                        radarA.putExtra("position", p);
                        startActivity(radarA);
                    }
                });
                horizontalScrollView1.setVisibility(View.VISIBLE);
                layoutImages.addView(imageView);
            }
        }

    }
}
