/*
 * Shows the details of one power customer and of the meter box that holds the customer's meter.
 * The customer id from the launching intent is resolved through RailwayPowerDataSource into a
 * chain of records: the customer, then the box slot found by meter number, then the box, the pole
 * point, the network and the line. Each later lookup runs only when the one before it found
 * something. onCreate loads this chain before building views, and initData then fills whatever
 * part was found. Two photo grids, a navigation dialog and a map jump all work from the loaded box
 * and point.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.JsonPrinter;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class PowerCustomerInfoActivity extends BaseActivity {
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView tvName;
    TextView tvCustomerNumber;
    TextView tvMeterNumber;
    TextView tvMobile;
    TextView tvTel;
    TextView tvBoxName;
    TextView tvBoxNumber;
    ExpandRecyclerView rcylBoxPhotos;
    ExpandRecyclerView rcylBoxItemPhotos;
    TextView tvLocation;
    Button btnNav;
    TextView tvRows;
    TextView tvRowIndex;
    Button btnViewInMap;
    Button btnEditBox;


    /**
     * Each of these stays null when its lookup fails, and the later views and handlers test for
     * null before using it.
     */
    private PowerCustomer customer;
    private PowerBox powerBox;
    private PowerBoxItem powerBoxItem;
    private PowerPoint powerPoint;
    private PowerLine powerLine;
    private PowerNetwork powerNetwork;

    /**
     * Fills the record fields in dependency order, so every query uses a key read from the record
     * found just before it.
     */
    private void initInputData(Intent intent) {

        // With no intent every field stays null, including customer, which is why initData still
        // tests customer for null.
        if (intent == null)
            return;

        // A missing "id" extra reads as 0, which skips the query and leads to the empty customer
        // below.
        long id = intent.getLongExtra("id", 0);

        if (id != 0) {
            customer = RailwayPowerDataSource.getInstance(getContext()).getCustomerById(id);
        }

        // An empty customer keeps the meter-number check below from failing and leaves the text
        // fields blank.
        if (customer == null) {
            customer = new PowerCustomer();
        }

        // 电子表箱信息
        if (!TextUtils.isEmpty(customer.getMeterNumber())) {
            // The box slot is matched by the customer's meter number, so a customer without one
            // gets no box, point or line.
            powerBoxItem = RailwayPowerDataSource.getInstance(getContext()).powerBoxItemDao()
                    .selectByNumber(customer.getMeterNumber());
        }

        if (powerBoxItem != null) {
            powerBox = RailwayPowerDataSource.getInstance(getContext()).powerBoxDao().selectById(powerBoxItem.getBoxId());
        }

        // 表箱的杆
        if (powerBox != null) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerBox.getPointId());
        }
        // 杆对应的网络
        if (powerPoint != null) {
            // A point with no network row still gets an empty PowerNetwork, so initNetworkEntity
            // can read a line id from it.
            powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());

            if (powerNetwork == null) {
                powerNetwork = new PowerNetwork();
            }

            initNetworkEntity();
        }
    }


    /**
     * Reloads powerLine only when its id differs from the network's line id. A line id of 0 means
     * no line, so powerLine stays null and the box name is shown without a line prefix.
     */
    void initNetworkEntity() {
        // 线路
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0)
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is loaded before the layout is set, so views are filled once in initData and never
        // refreshed later.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_power_customer_info);

        findView();
        initView();
        // Both adapters must exist before initData runs, because initBoxPhotoData and
        // showBoxItemInfoPhoto add items to them.
        initBoxPhotosRcylView();
        initBoxItemPhotoRcylView();

        initData();
    }


    private void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvCustomerNumber = (TextView) findViewById(R.id.tv_customer_number);
        tvMeterNumber = (TextView) findViewById(R.id.tv_meter_number);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        tvBoxName = (TextView) findViewById(R.id.tv_box_name);
        tvBoxNumber = (TextView) findViewById(R.id.tv_box_number);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        rcylBoxPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_box_photos);
        rcylBoxItemPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_box_item_photos);
        btnNav = (Button) findViewById(R.id.btn_nav);
        tvRows = (TextView) findViewById(R.id.tv_rows);
        tvRowIndex = (TextView) findViewById(R.id.tv_row_index);
        btnViewInMap = (Button) findViewById(R.id.btn_view_in_map);
        btnEditBox = (Button) findViewById(R.id.btn_edit_box);
    }

    private void initView() {
        layoutStatusBarTitle.setText("用户详情");


        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no pole point there are no coordinates, so the tap does nothing and no
                    // dialog appears.
                    if (powerPoint == null)
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    String[] items = {"百度导航", "高德导航"};
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            {
                                // The chosen item index (0 or 1) is passed unchanged as the
                                // navigation mode, together with the point's latitude, longitude
                                // and altitude.
                                HighvoltageSettings.getInstance().startNavi(getBaseActivity(), which,
                                        powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
                            }
                        }
                    }).setNegativeButton("取消", null);
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnEditBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnViewInMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map can only be centred on a known point, so a missing point shows a short
                // message instead.
                if (powerPoint == null) {
                    Toast.makeText(getContext(), "表箱位置未找到", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(PowerCustomerInfoActivity.this.getContext(), PowerRailwayMapActivity.class);
                // CLEAR_TOP plus SINGLE_TOP reuse an existing map activity on the back stack and
                // drop the screens above it, rather than stacking a new map.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", powerPoint.getLat());
                intent.putExtra("key_look_at_lon", powerPoint.getLon());
                intent.putExtra("key_look_at_point_id", powerPoint.getId());
                startActivity(intent);
            }
        });

    }


    void initData() {

        // customer is null only when the activity started without an intent.
        if (customer != null) {
            tvName.setText(customer.getName());
            tvCustomerNumber.setText(customer.getCustomerNumber());
            tvMeterNumber.setText(customer.getMeterNumber());
            tvMobile.setText(customer.getMobile());
            tvTel.setText(customer.getTel());
        }

        if (powerPoint != null) {
            // Locale.ROOT keeps a dot as the decimal mark. For example, lat 30.5 and lon 114.25
            // become "30.50000000°,114.25000000°".
            tvLocation.setText(String.format(Locale.ROOT, "%.8f°,%.8f°", powerPoint.getLat(), powerPoint.getLon()));
        } else {
            tvLocation.setText(null);
        }
        if (powerBox != null) {
            Log.d("wgg", "initData()-->" + JsonPrinter.printf(powerBox));
            // The line name is placed directly before the box name with no separator, for example
            // line "L1" and box "B2" give "L1B2".
            tvBoxName.setText((powerLine == null ? "" :
                    powerLine.getName()) + powerBox.getName());
            tvBoxNumber.setText(powerBox.getNumber());

            // For example, rows 3 and cols 4 are shown as "3行，4列".
            tvRows.setText(String.format(Locale.ROOT, "%d行，%d列", powerBox.getRows(),
                    powerBox.getCols()));

            // Box photos are filled only when a box exists, so otherwise that grid stays empty.
            initBoxPhotoData();
        }

        if (powerBoxItem != null) {
            // The slot's row and column indexes are shown exactly as stored, with no offset added.
            tvRowIndex.setText(String.format(Locale.ROOT, "第%d行，第%d列", powerBoxItem.getRowIndex(),
                    powerBoxItem.getColIndex()));
            showBoxItemInfoPhoto(powerBoxItem.getImageNumber());
        }

    }

    /**
     * Holds the four box photos shown in the first grid. initBoxPhotoData refills it, and its
     * click handler reads the full path list from it.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private void initBoxPhotosRcylView() {

        rcylBoxPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, so the four box photos added by initBoxPhotoData fit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxPhotos.setLayoutManager(layoutManager); // 布局管理器。
        rcylBoxPhotos.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {

                // A relative image name is looked for under GPSToolBox/site on external storage,
                // for example "a.jpg" becomes "<external root>/GPSToolBox/site/a.jpg".
                String file = entity.getImg();

                String dir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site");
                String s = String.format("%s/%s", dir, file);
                File rmFile = new File(s);

                // The "damaged file" message appears only for a non-null local name whose file is
                // missing. A null name or a name starting with "http" goes straight to the
                // browser.
                if (file != null && !file.startsWith("http") && !rmFile.exists()) {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                } else {
                    // The browser gets every image path in the grid plus the tapped position, so
                    // the user can swipe to the other photos.
                    ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();

                    Intent intent1 = new Intent(PowerCustomerInfoActivity.this.getBaseContext(), ImageBrowserActivity.class);
                    intent1.putStringArrayListExtra("imgs", imgs);
                    intent1.putExtra("position", position);
                    PowerCustomerInfoActivity.this.startActivity(intent1);
                }
            }
        });
    }


    /**
     * Holds the single meter photo of the customer's box slot, filled by showBoxItemInfoPhoto.
     */
    SpecialPhotoRcylAdapter boxItemPhotoAdapter;

    private void initBoxItemPhotoRcylView() {

        rcylBoxItemPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxItemPhotos.setLayoutManager(layoutManager); // 布局管理器。
        rcylBoxItemPhotos.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        boxItemPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxItemPhotos.setAdapter(boxItemPhotoAdapter);

        boxItemPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {

                // Uses the same missing-file check and browser launch as the box photo grid, but
                // reads its paths from the meter photo adapter.
                String file = entity.getImg();

                String dir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site");
                String s = String.format("%s/%s", dir, file);
                File rmFile = new File(s);

                if (file != null && !file.startsWith("http") && !rmFile.exists()) {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<String> imgs = boxItemPhotoAdapter.getImgsFullPath();

                    Intent intent1 = new Intent(PowerCustomerInfoActivity.this.getBaseContext(), ImageBrowserActivity.class);
                    intent1.putStringArrayListExtra("imgs", imgs);
                    intent1.putExtra("position", position);
                    PowerCustomerInfoActivity.this.startActivity(intent1);
                }
            }
        });
    }


    /**
     * Clearing first means a repeat call replaces the four items instead of adding four more. The
     * order of the adds sets each photo's position in the grid and in the browser list.
     */
    void initBoxPhotoData() {
        {
            boxPhotoAdapter.clear();
            // An item is added even when the image value is null, so every box always shows four
            // labelled slots.
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerBox.getImageFull());
            boxPhotoAdapter.add(photoItem);
        }
        {
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("箱表关系", powerBox.getImageItems());
            boxPhotoAdapter.add(photoItem);
        }
        {
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("条码", powerBox.getImageNumber());
            boxPhotoAdapter.add(photoItem);
        }
        {
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("上级设备", powerBox.getImageSuper());
            boxPhotoAdapter.add(photoItem);
        }
    }

    /**
     * Replaces the meter photo grid with a single item for the given path. The path may be null,
     * and the click handler then opens the browser without the file check.
     */
    void showBoxItemInfoPhoto(String path) {
        {
            boxItemPhotoAdapter.clear();
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("电能表", path);
            boxItemPhotoAdapter.add(photoItem);
        }

    }

}
