/*
 * Lists the PowerAssetsOwner records read from PowerDataSource, in one of two modes chosen by the
 * launching intent's "pick" extra. In pick mode the pick button returns the adapter's selected
 * item as id, number and name extras with RESULT_OK. Otherwise the list is for browsing, with an
 * optional import menu. onStart reloads the full list whenever the screen is shown, and the create
 * button opens PowerAddHighCustomerActivity seeded with the current location.
 */
package com.lib.highvoltage.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerHighCustomersRcylAdapter;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import com.lib.highvoltage.utils.ColorItemDecoration;
import com.lib.map.utils.HighvoltageSettings;

import java.util.List;

/**
 * 高压用户列表
 */
public class PowerHighCustomersActivity extends BaseActivity {

    private boolean isPickMode = false; // 是否是选择模式
    private String selectNumber; // 用作选择时选中的编号

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    RecyclerView rcylRegions;
    Button btnPick;
    Button btnCreate;
    LinearLayout llBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the views are built because initView branches on isPickMode
        // and initRegionRcylView hands both values to the adapter; with no extras the screen opens
        // in browse mode and selectNumber is null.
        isPickMode = getIntent().getBooleanExtra("pick", false);
        selectNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.activity_power_high_customers);

        findView();
        initView();

        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        rcylRegions = (RecyclerView) findViewById(R.id.rcyl_regions);
        btnPick = (Button) findViewById(R.id.btn_pick);
        btnCreate = (Button) findViewById(R.id.btn_create);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
    }

    private void initView() {
        // The import menu is made visible only in browse mode when the settings report the GPS
        // personal app; in every other case its visibility stays as the layout defines it, though
        // its click listener is attached either way.
        if (isPickMode) {
            layoutStatusBarTitle.setText("选择高压资产归属用户");
            btnPick.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压用户数据");
            btnPick.setVisibility(View.GONE);
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
                layoutStatusBarRightMenuTv.setText("导入");
            }
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighvoltageSettings.getInstance().onClickImportCustomerHigh();
            }
        });

        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection no result is set, so the caller receives the default
                // RESULT_CANCELED when this activity finishes.
                PowerAssetsOwner selectedItem = adapter.getSelectedLine();
                if (selectedItem != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", selectedItem.getId());
                    intent.putExtra("number", selectedItem.getNumber());
                    intent.putExtra("name", selectedItem.getName());

                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCreate();
            }
        });
    }

    PowerHighCustomersRcylAdapter adapter;

    private void initRegionRcylView() {
        rcylRegions.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager skillLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylRegions.setLayoutManager(skillLayoutManager);
        rcylRegions.setHasFixedSize(true); // 使Recycleview固定大小（适当提高效率）
        ColorItemDecoration rcylDecoration = new ColorItemDecoration();
        // Draws a 1-wide divider in this grey below each row and none above it.
        rcylDecoration.setColor(Color.parseColor("#e1e1e1"));
        rcylDecoration.setLineWidth(1);
        rcylDecoration.setDrawTop(false);
        rcylDecoration.setDrawBottom(true);
        rcylRegions.addItemDecoration(rcylDecoration);
        adapter = new PowerHighCustomersRcylAdapter();
        rcylRegions.setAdapter(adapter);

        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);
        adapter.setOnItemClickListener(new PowerHighCustomersRcylAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(PowerAssetsOwner item) {
            }
        });
    }

    /**
     * Replaces the adapter content with every stored record. Running from onStart means a customer
     * added in PowerAddHighCustomerActivity shows up when the user comes back here.
     */
    void initData(){
        List<PowerAssetsOwner> list = PowerDataSource.getInstance(getContext()).powerAssetsOwnerDao().selectAll();
        adapter.replace(list);
    }

    // region 用户操作

    private void onClickCreate(){
        // Creating a customer needs a location fix: with none, only a toast is shown and nothing
        // opens. Latitude, longitude and altitude go as doubles and accuracy as a float, while
        // satelliteCount is always sent as 0 from here.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if(location != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
            intent.putExtra("alt", location.getAltitude());
            intent.putExtra("accuracy", location.getAccuracy());
            intent.putExtra("satelliteCount", 0);

            intent.setClass(getActivity(), PowerAddHighCustomerActivity.class);
            startActivity(intent);
        }else{
            Toast.makeText(getContext(), "北斗未就绪，还在定位中...", Toast.LENGTH_SHORT).show();
        }
    }
    // endregion
}
