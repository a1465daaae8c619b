/*
 * Lists the high-voltage asset owners stored in the local database, reloading them every time the
 * screen starts. When opened with the pick flag, the pick button returns the owner chosen in the
 * adapter to the caller. Otherwise the screen is a plain list with an import entry for the
 * personal GPS app. The create button opens the add screen seeded with the current location, and
 * only once a location is available.
 */
package com.lib.railway.activitys;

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

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerHighCustomersRcylAdapter;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.utils.ColorItemDecoration;

import java.util.List;

public class PowerHighCustomersActivity extends BaseActivity {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    RecyclerView rcylRegions;
    Button btnPick;
    Button btnCreate;
    LinearLayout llBottom;
    PowerHighCustomersRcylAdapter adapter;

    // 选取模式
    private boolean isPickMode = false;
    // 原选定值
    private String selectNumber;


    /**
     * The pick flag and prior number must be read before initView and initRegionRcylView, which
     * configure the title, button and adapter from them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPickMode = getIntent().getBooleanExtra("pick", false);
        selectNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.railway_activity_power_high_customers);
        findView();
        initView();
        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on each start so an owner added on the create screen appears on return.
        initData();
    }

    private void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        rcylRegions = findViewById(R.id.rcyl_regions);
        btnPick = findViewById(R.id.btn_pick);
        btnCreate = findViewById(R.id.btn_create);
        llBottom = findViewById(R.id.ll_bottom);
    }

    private void initView() {
        if (isPickMode) {
            layoutStatusBarTitle.setText("选择高压资产归属用户");
            btnPick.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压用户数据");
            btnPick.setVisibility(View.GONE);
            // The import entry appears only outside pick mode and only for the personal GPS app.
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
                // The selection comes from the adapter; if none is selected, the screen finishes
                // without setResult, so the caller receives RESULT_CANCELED.
                PowerAssetsOwner selectedLine = adapter.getSelectedLine();
                if (selectedLine != null) {
                    // 选中了一个用户
                    Intent intent = new Intent();
                    intent.putExtra("id", selectedLine.getId());
                    intent.putExtra("number", selectedLine.getNumber());
                    intent.putExtra("name", selectedLine.getName());
                    // The caller receives id, number and name in a RESULT_OK result.
                    setResult(RESULT_OK, intent);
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

    private void initRegionRcylView() {
        rcylRegions.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylRegions.setLayoutManager(manager);
        rcylRegions.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        decoration.setLineWidth(1);
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylRegions.addItemDecoration(decoration);

        adapter = new PowerHighCustomersRcylAdapter();

        rcylRegions.setAdapter(adapter);

        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);

        adapter.setOnItemClickListener(new PowerHighCustomersRcylAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(PowerAssetsOwner region) {

            }
        });
    }

    void initData() {
        // Fetches every owner through the DAO and replaces the adapter's whole list.
        List<PowerAssetsOwner> list = RailwayPowerDataSource.getInstance(getContext()).powerAssetsOwnerDao().selectAll();
        adapter.replace(list);
    }


    private void onClickCreate() {
        // The location can be null before the first fix, which is the case the else branch
        // handles.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
            // Altitude and latitude go in as doubles and accuracy as a float, so the receiver must
            // read them with the matching getters.
            intent.putExtra("alt", location.getAltitude());
            intent.putExtra("accuracy", location.getAccuracy());
            intent.putExtra("satelliteCount", 0);
            intent.setClass(getActivity(), PowerAddHighCustomerActivity.class);
            startActivity(intent);
        } else {
            // Nothing opens without a location; the user is only told that positioning is still in
            // progress.
            Toast.makeText(getContext(), "GPS未就绪，还在定位中...", Toast.LENGTH_SHORT).show();
        }
    }
}
