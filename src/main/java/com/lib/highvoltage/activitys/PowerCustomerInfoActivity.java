/*
 * Shows one power customer, read by the "id" extra of the launching Intent, together with where
 * that customer's meter sits in a meter box. onCreate resolves the data before it inflates the
 * layout: initInputData follows customer → box item (matched by meter number, first exactly, then
 * by pattern) → box → point → network → line, and leaves the later fields null once a step finds
 * nothing. Views are then bound, each photo grid gets its adapter, and initData fills text and
 * photos from whichever entities were found. Both the navigation button and the view-in-map button
 * need powerPoint and show a toast when it is null.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.logger.Logger;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.view.ExpandRecyclerView;
import com.lib.map.utils.HighvoltageSettings;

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
    TextView tvLocation;
    ExpandRecyclerView rcylBoxPhotos;
    ExpandRecyclerView rcylBoxItemPhotos;
    TextView tv_meter_qrcode;
    Button btnNav;
    TextView tvRows;
    TextView tvRowIndex;
    Button btnViewInMap;


    /**
     * Entity chain filled once by initInputData; each entity is looked up only when the one before
     * it was found, so any of them can stay null and every reader null-checks them.
     */
    private PowerCustomer customer;
    private PowerBox powerBox;
    private PowerBoxItem powerBoxItem;
    private PowerLine powerLine;
    private PowerPoint powerPoint;
    private PowerNetwork powerNetwork;
    Button btnEditBox;

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra reads as 0, and an id of 0 skips the database lookup.
        long customerId = intent.getLongExtra("id", 0);
        if (customerId != 0) {
            customer = PowerDataSource.getInstance(getContext()).getCustomerById(customerId);
        }
        // Both a failed lookup and id 0 end with an empty PowerCustomer, so the meter-number
        // checks below run on an object rather than on null.
        if (customer == null) {
            customer = new PowerCustomer();
        }
        //查找用户的表箱位置信息
        if (!TextUtils.isEmpty(customer.getMeterNumber())) {
            // Exact match first; the pattern search below runs only when this finds no box item.
            powerBoxItem = PowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByNumber(customer.getMeterNumber());
            if (powerBoxItem == null) {
                String number = customer.getMeterNumber();
                // A number of 22 or more characters loses its first 7 characters and its last one;
                // for example, a 22-character number keeps characters 7 through 20, which is 14
                // characters. Shorter numbers are used whole.
                if (number.length() >= 22) {
                    number = number.substring(7, number.length() - 1);
                }
                // The % wildcards let the pattern query match the trimmed number anywhere inside a
                // stored number, and it returns a single item.
                number = "%" + number + "%";
                Logger.d("MeterNumber=%s    number=%s", customer.getMeterNumber(), number);
                powerBoxItem = PowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByNumberLikeSingle(number);
            }
            if (powerBoxItem != null) {
                powerBox = PowerDataSource.getInstance(getContext()).powerBoxDao().selectById(powerBoxItem.getBoxId());
            }
            if (powerBox != null) {
                powerPoint = PowerDataSource.getInstance(getContext()).getPointById(powerBox.getPointId());
            }
            if (powerPoint != null) {
                //获取点位所属的网络节点
                powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
                // A point with no network gets an empty PowerNetwork, because initNetworkEntity
                // reads powerNetwork.getLineId() without a null check.
                if (powerNetwork == null) {
                    powerNetwork = new PowerNetwork();
                }
                initNetworkEntity();
            }
        }
    }

    /**
     * Needs powerNetwork set. The query is skipped when the cached powerLine already has the
     * network's line id, and a line id of 0 loads nothing, which leaves powerLine as it was.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookups run before any view exists; initData must come last because it writes into views
        // from findView and into adapters created by the two grid setup methods.
        initInputData(getIntent());
        setContentView(R.layout.activity_power_customer_info);
        findView();
        initView();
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
        tv_meter_qrcode = (TextView) findViewById(R.id.tv_meter_qrcode);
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
                    // With no point there are no coordinates to navigate to, so the dialog is
                    // never built.
                    if (powerPoint == null) {
                        Toast.makeText(getContext(), "表箱位置未找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    builder.setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped item's index (0 for the first entry, 1 for the
                            // second) and is passed to startNavi with the point's latitude,
                            // longitude and altitude.
                            HighvoltageSettings.getInstance().startNavi(getBaseActivity(), which, powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
                        }
                    });
                    builder.setNegativeButton("取消", null);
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
            public void onClick(View v) {
                if (powerPoint == null) {
                    Toast.makeText(getContext(), "表箱位置未找到", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing PowerMapActivity in the task has the
                // activities above it closed and receives this intent in onNewIntent instead of
                // being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Status 1 plus the point's coordinates and id tell the map which point to look
                // at.
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", powerPoint.getLat());
                intent.putExtra("key_look_at_lon", powerPoint.getLon());
                intent.putExtra("key_look_at_point_id", powerPoint.getId());
                startActivity(intent);
            }
        });
    }

    void initData() {
        // customer is null only when getIntent() returned null, since initInputData otherwise
        // always assigns it.
        if (customer != null) {
            tvName.setText(customer.getName());
            tvCustomerNumber.setText(customer.getCustomerNumber());
            tvMeterNumber.setText(customer.getMeterNumber());
            tvMobile.setText(customer.getMobile());
            tvTel.setText(customer.getTel());
        }


        if (powerPoint != null) {
            // Locale.ROOT keeps a dot as the decimal separator on every device; a latitude of 30.5
            // prints as "30.50000000°".
            tvLocation.setText(String.format(Locale.ROOT, "%.8f°,%.8f°", powerPoint.getLat(), powerPoint.getLon()));
        } else {
            // Clears any text the layout itself put in the field.
            tvLocation.setText(null);
        }
        if (powerBox != null) {
            // The line name is prefixed only when a line was found; otherwise the box name stands
            // alone.
            tvBoxName.setText((powerLine == null ? "" : powerLine.getName()) + powerBox.getName());
            tvBoxNumber.setText(powerBox.getNumber());
            tvRows.setText(String.format(Locale.ROOT, "%d行，%d列", powerBox.getRows(), powerBox.getCols()));
            // Box photos are filled only when a box was found; otherwise the grid stays empty.
            initBoxPhotoData();
        }
        if (powerBoxItem != null) {
            tvRowIndex.setText(String.format(Locale.ROOT, "第%d行，第%d列", powerBoxItem.getRowIndex(), powerBoxItem.getColIndex()));
            tv_meter_qrcode.setText(powerBoxItem.getNumber());
            // The meter photo comes from the box item's image number field.
            showBoxItemInfoPhoto(powerBoxItem.getImageNumber());
        }
    }

    private void initBoxPhotosRcylView() {
        rcylBoxPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns per row, so the four box photos fill one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxPhotos.setLayoutManager(layoutManager);
        rcylBoxPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                String path = entity.getImg();
                // Relative paths resolve under GPSToolBox/site on external storage.
                String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
                File file = new File(fullPath);
                // The browser opens for a null path, an http URL or a local file that exists; any
                // other path shows a toast and opens nothing.
                if (path == null || path.startsWith("http") || file.exists()) {
                    // The browser receives every photo's full path plus the tapped position, so it
                    // can start on the tapped photo and page through the rest.
                    ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                    intent.putStringArrayListExtra("imgs", imgs);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same setup and click handling as the box grid, but tied to boxItemPhotoAdapter, which holds
     * the single meter photo.
     */
    private void initBoxItemPhotoRcylView() {
        rcylBoxItemPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxItemPhotos.setLayoutManager(layoutManager);
        rcylBoxItemPhotos.setHasFixedSize(true);
        boxItemPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxItemPhotos.setAdapter(boxItemPhotoAdapter);
        boxItemPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                String path = entity.getImg();
                String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
                File file = new File(fullPath);
                if (path == null || path.startsWith("http") || file.exists()) {
                    ArrayList<String> imgs = boxItemPhotoAdapter.getImgsFullPath();
                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                    intent.putStringArrayListExtra("imgs", imgs);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Created by the two grid setup methods; initBoxPhotoData and showBoxItemInfoPhoto use them,
     * so those setup methods must run first.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    SpecialPhotoRcylAdapter boxItemPhotoAdapter;

    void initBoxPhotoData() {
        // Clearing first means a repeat call replaces the four photos instead of appending another
        // four.
        boxPhotoAdapter.clear();
        // Fixed order: full view, box-to-meter relation, barcode and upstream device, at adapter
        // positions 0 to 3, which are the positions the click listener receives.
        SpecialPhotoRcylAdapter.PhotoItem photo = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerBox.getImageFull());
        boxPhotoAdapter.add(photo);
        photo = new SpecialPhotoRcylAdapter.PhotoItem("箱表关系", powerBox.getImageItems());
        boxPhotoAdapter.add(photo);
        photo = new SpecialPhotoRcylAdapter.PhotoItem("条码", powerBox.getImageNumber());
        boxPhotoAdapter.add(photo);
        photo = new SpecialPhotoRcylAdapter.PhotoItem("上级设备", powerBox.getImageSuper());
        boxPhotoAdapter.add(photo);
    }


    void showBoxItemInfoPhoto(String path) {
        // Replaces the grid's contents with one labelled photo whose image path is the given
        // string.
        boxItemPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem photo = new SpecialPhotoRcylAdapter.PhotoItem("电能表", path);
        boxItemPhotoAdapter.add(photo);
    }
}
