/*
 * Shows a vertical list of Line records loaded from the local database and saves each visibility
 * change back to it. onCreate binds the views and builds the list with its divider, adapter and
 * click listener. onStart starts GPS updates and reloads the records on an io thread, then hands
 * them to the adapter on the main thread. onStop stops the updates and onDestroy releases the
 * provider.
 */
package com.lib.railway.activitys;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.adapters.ProductLineVisiableRcylAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * Implements IMyLocationConsumer so it can be passed to startLocationProvider and receive each fix
 * through onLocationChanged.
 */
public class ProductDataVisiableActivity extends BaseActivity implements IMyLocationConsumer {

    GpsMyLocationProvider myLocationProvider;
    /**
     * Overwritten on every location callback; stays 0.0 until the first fix arrives.
     */
    double lat;
    double lon;
    ConstraintLayout rootView;
    ProductLineVisiableRcylAdapter adapter;
    RecyclerView recyDatas;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_data_visiable);
        // Built once per activity instance and reused across every start/stop cycle until
        // onDestroy releases it.
        myLocationProvider = new GpsMyLocationProvider(this);
        // findView must run before initView, because initView dereferences the bound views and
        // would throw on null fields otherwise.
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here and stopping in onStop means fixes are delivered only between onStart and
        // onStop.
        myLocationProvider.startLocationProvider(this);
        // Runs on every onStart, so coming back to the screen reloads the list; adapter already
        // exists because onCreate always precedes onStart.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        // Dropping the reference after destroy leaves nothing holding the released provider.
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only records the coordinates; nothing here refreshes the list when they change.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    private void initView() {
        layoutStatusBarTitle.setText("数据叠加显示");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyDatas.setLayoutManager(manager);
        // Tells the RecyclerView its size does not depend on the adapter's contents.
        recyDatas.setHasFixedSize(true);
        // Draws a light grey line of width 1 below each row and none above it.
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#d2d2d2"));
        colorItemDecoration.setLineWidth(1f);
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(colorItemDecoration);
        adapter = new ProductLineVisiableRcylAdapter();
        recyDatas.setAdapter(adapter);
        // Each visibility toggle is persisted at once through the database singleton, on whatever
        // thread the adapter invokes the listener.
        adapter.setOnItemClickListener(new ProductLineVisiableRcylAdapter.OnItemClickListener() {
            @Override
            public void onVisiableChange(Line data) {
                HighvoltageDatabase.getInstance(getContext()).save(data);
            }
        });
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);

        recyDatas = (RecyclerView) findViewById(R.id.recy_datas);
        rootView = (ConstraintLayout) findViewById(R.id.rootView);
    }

    private void initData() {
        // Starts empty and is filled inside the chain, then passed downstream as the same
        // instance.
        final List<Line> datas = new ArrayList<>();
        // The first observeOn moves the doOnNext database query onto an io thread so it stays off
        // the main thread.
        Observable.just(datas).observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Line>>() {//在io操作耗时操作
                    @Override
                    public void accept(List<Line> o) throws Exception {
                        // Appends every row returned by selectAll to the list; an empty table
                        // leaves the list empty and the adapter is given an empty list.
                        o.addAll(HighvoltageDatabase.getInstance(getContext()).lineDao().selectAll());
                    }
                }).observeOn(AndroidSchedulers.mainThread())//在主线程
                .subscribe(new Consumer<List<Line>>() {
                               @Override
                               public void accept(List<Line> landBlocks) {
                                   // Replaces the adapter's contents with the freshly loaded rows.
                                   adapter.replace(landBlocks);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }
}
