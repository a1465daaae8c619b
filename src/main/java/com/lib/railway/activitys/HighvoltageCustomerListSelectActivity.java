/*
 * Lists the stored customer records attached to points of type 1, lets the user pick one, and
 * returns the chosen id to the caller as RESULT_OK. A create button opens the add screen with the
 * latest GPS fix. The osmdroid GPS provider feeds onLocationChanged only between onStart and
 * onStop. The list is rebuilt on every onStart, so records added on the add screen appear on
 * return. The id passed in the "customerId" extra, or 0 if absent, is preselected.
 */
package com.lib.railway.activitys;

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

import com.lib.railway.R;
import com.lib.railway.adapters.HighvoltageCustomerRcylAdapter;
import com.lib.railway.db.HighvoltageCustomer;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;
import com.lib.railway.utils.ColorItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class HighvoltageCustomerListSelectActivity extends BaseActivity implements IMyLocationConsumer {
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
    Guideline toolbarTopGuideline;

    HighvoltageCustomerRcylAdapter adapter;

    GpsMyLocationProvider myLocationProvider;
    /**
     * Latest fix from the provider, null until the first update; while null the create button
     * sends zeros.
     */
    Location location;
    long customerId = 0;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_highvoltage_customer_list_select);
        customerId = getIntent().getLongExtra("customerId", 0);
        myLocationProvider = new GpsMyLocationProvider(this);
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This activity is the consumer; updates flow only while it is started, since onStop stops
        // the provider.
        myLocationProvider.startLocationProvider(this);
        // Loaded in onStart rather than onCreate so the list is rebuilt whenever the activity
        // becomes visible again, such as after the add screen closes.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The provider is destroyed and the reference cleared once the activity ends; onStart and
        // onStop are not called again after this.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    private void initView(){

        layoutStatusBarTitle.setText("选择用户点");
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyDatas.setHasFixedSize(true);
        // Draws a 1-pixel-wide grey line below each row and none above.
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#d2d2d2"));
        itemDecoration.setLineWidth(1);
        itemDecoration.setDrawTop(false);
        itemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(itemDecoration);
        adapter = new HighvoltageCustomerRcylAdapter();
        recyDatas.setAdapter(adapter);
        // The incoming id is handed to the adapter before any data is loaded; initData fills the
        // rows in onStart.
        adapter.setSelectedId(customerId);
    }

    private void findView(){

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
                // The ternary promotes the 0 fallback to the getter's type, so lat, lon and alt
                // are always double extras and accuracy a float; satelliteCount is always the int
                // 0.
                intent.putExtra("lat", location == null ? 0 : location.getLatitude());
                intent.putExtra("lon", location == null ? 0 : location.getLongitude());
                intent.putExtra("alt", location == null ? 0 : location.getAltitude());
                intent.putExtra("accuracy", location == null ? 0 : location.getAccuracy());
                intent.putExtra("satelliteCount", 0);
                // Started without a result request; a new record shows up because onStart reloads
                // the list on return.
                intent.setClass(getActivity(), HighVoltageCustomerAddActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever id the adapter currently holds as selected, which includes the
                // preselected id if the user changed nothing.
                long id = adapter.getSelectedId();
                Intent intent = new Intent();
                intent.putExtra("customerId", id);
                setResult(Activity.RESULT_OK, intent);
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

    private void initData(){
        // Runs synchronously on the calling thread in onStart. For each type-1 point the matching
        // customer is looked up by site id, and points with no customer are skipped; e.g. 20
        // points mean 21 queries.
        List<Point> list = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        List<HighvoltageCustomer> customers = new ArrayList<>();
        for(Point point : list){
            HighvoltageCustomer customer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectBySiteId(point.getId());
            if(customer != null){
                customers.add(customer);
            }
        }
        adapter.replace(customers);
    }
}
