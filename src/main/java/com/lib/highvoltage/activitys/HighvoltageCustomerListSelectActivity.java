/*
 * Lists customer points so the user can pick one and return its id to the caller. The list is
 * rebuilt in onStart from type-1 points that have a matching customer record, so returning from
 * the add screen shows new entries. A GPS location provider runs between onStart and onStop and
 * keeps the latest fix, which the create button passes to the add screen. The confirm button
 * returns the adapter's current selection with RESULT_OK.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.HighvoltageCustomerRcylAdapter;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Point;
import com.lib.highvoltage.utils.ColorItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class HighvoltageCustomerListSelectActivity extends BaseActivity implements IMyLocationConsumer {

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Button btnOk;
    Button btnCreate;
    LinearLayout llBottomBar;
    RecyclerView recyDatas;

    HighvoltageCustomerRcylAdapter adapter;

    /**
     * The starting selection comes from the "customerId" extra and is 0 when that extra is
     * missing.
     */
    long customerId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highvoltage_customer_list_select);
        customerId = getIntent().getLongExtra("customerId", 0);
        // The provider is created before the views. It is started in onStart, stopped in onStop,
        // and destroyed and cleared in onDestroy.
        myLocationProvider = new GpsMyLocationProvider(this);
        findView();
        initView();
    }
    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Reloading here, rather than in onCreate, refreshes the list every time the screen
        // becomes visible again.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    GpsMyLocationProvider myLocationProvider;
    /**
     * Holds the most recent fix and is null until the first update arrives; while it is null the
     * create button sends zeros.
     */
    Location location;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        this.location = location;

    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    private void initView() {
        layoutStatusBarTitle.setText("选择用户点");
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyDatas.setHasFixedSize(true);
        ColorItemDecoration dividerItemDecoration = new ColorItemDecoration();
        dividerItemDecoration.setColor(Color.parseColor("#d2d2d2"));
        dividerItemDecoration.setLineWidth(1);
        dividerItemDecoration.setDrawTop(false);
        dividerItemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(dividerItemDecoration);
        adapter = new HighvoltageCustomerRcylAdapter();
        recyDatas.setAdapter(adapter);

        // Highlights the customer passed in by the caller.
        adapter.setSelectedId(customerId);
    }

    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnOk = findViewById(R.id.btn_ok);
        btnCreate = findViewById(R.id.btn_create);
        llBottomBar = findViewById(R.id.ll_bottom_bar);
        recyDatas = findViewById(R.id.recy_cloud_datas);
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The conditional promotes 0 to the getter's type, so lat, lon and alt are always
                // sent as double and accuracy as float, even with no fix. satelliteCount is always
                // sent as the int 0.
                intent.putExtra("lat", location == null ? 0 : location.getLatitude());
                intent.putExtra("lon", location == null ? 0 : location.getLongitude());
                intent.putExtra("alt", location == null ? 0 : location.getAltitude());
                intent.putExtra("accuracy", location == null ? 0 : location.getAccuracy());
                intent.putExtra("satelliteCount", 0);
                // The add screen is started without expecting a result; its new customer appears
                // through initData when this screen starts again.
                intent.setClass(getActivity(), HighVoltageCustomerAddActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns what the adapter has selected now, not the id this screen was opened
                // with; the local variable hides the field.
                long customerId = adapter.getSelectedId();
                Intent data = new Intent();
                data.putExtra("customerId", customerId);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The queries run on the thread that calls this method, here the one running onStart. Each
        // type-1 point is looked up by its id as a site id, points with no customer are dropped,
        // and the list keeps the order of the points.
        List<Point> points = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        List<HighvoltageCustomer> highvoltageCustomers = new ArrayList<>();
        for (Point point : points) {
            HighvoltageCustomer highvoltageCustomer=HighvoltageDatabase.getInstance(getContext())
                    .highvoltageCustomerDao().selectBySiteId(point.getId());
            if (highvoltageCustomer!=null){
                highvoltageCustomers.add(highvoltageCustomer);
            }
        }
        adapter.replace(highvoltageCustomers);
    }
}
