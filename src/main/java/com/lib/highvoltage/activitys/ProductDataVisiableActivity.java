/*
 * Lists every Line stored in the database and saves a line back whenever the adapter reports a
 * change to its visibility. onCreate inflates the layout and creates the GPS provider, then
 * findView binds the views before initView configures the list, title and back button. Each
 * onStart starts location updates and reloads the lines off the main thread, and onStop stops the
 * updates. onDestroy releases the provider. Each new location fix overwrites lat and lon.
 */
package com.lib.highvoltage.activitys;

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

import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.ProductLineVisiableRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.utils.ColorItemDecoration;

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

public class ProductDataVisiableActivity extends BaseActivity implements IMyLocationConsumer {
    ConstraintLayout rootView;
    ImageView layoutStatusBarRightMenuIv;
    TextView layoutStatusBarRightMenuTv;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    View layoutStatusBarBottomLine;
    ConstraintLayout layoutStatusBarRoot;
    RecyclerView recyDatas;

    /***
     * gps provider
     */
    GpsMyLocationProvider myLocationProvider;
    /***
     * lat
     */
    double lat;
    /***
     * lon
     */
    double lon;
    /**
     * Created in initView, which runs in onCreate, so it exists before initData calls replace on
     * it from onStart.
     */
    ProductLineVisiableRcylAdapter adapter;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Called by the provider once startLocationProvider(this) has registered this activity;
        // only the latest fix is kept.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_data_visiable);

        // Created once here, but it delivers fixes only between the start call in onStart and the
        // stop call in onStop.
        myLocationProvider = new GpsMyLocationProvider(this);

        // findView must run first because initView dereferences the fields it assigns.
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Runs on every start, so coming back to this screen shows database changes made
        // elsewhere.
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
        // Clearing the field drops this activity's reference to the destroyed provider.
        myLocationProvider = null;
        super.onDestroy();
    }

    private void initView() {
        layoutStatusBarTitle.setText("数据叠加显示");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyDatas.setHasFixedSize(true);

        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#d2d2d2"));
        decoration.setLineWidth(1);
        // Dividers are drawn only below each item, never above it.
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        recyDatas.addItemDecoration(decoration);

        adapter = new ProductLineVisiableRcylAdapter();
        recyDatas.setAdapter(adapter);

        adapter.setOnItemClickListener(new ProductLineVisiableRcylAdapter.OnItemClickListener() {
            @Override
            public void onVisiableChange(Line line) {
                // Persists the changed line right away; the list is not reloaded afterwards, so
                // the adapter's own copy stays as the source of what is shown.
                HighvoltageDatabase.getInstance(getContext()).save(line);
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

        // The empty list is filled by doOnNext after observeOn(io), so the database query runs off
        // the main thread. The same list instance is then handed to the main thread.
        Observable.just(new ArrayList<Line>())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Line>>() {
                    @Override
                    public void accept(List<Line> groupData) throws Exception {
                        groupData.addAll(HighvoltageDatabase.getInstance(getContext())
                                .lineDao()
                                .selectAll());

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Line>>() {
                    @Override
                    public void accept(List<Line> groupData) throws Exception {
                        // Runs on the main thread because the adapter updates views.
                        adapter.replace(groupData);
                    }
                }, new Consumer<Throwable>() {
                    // A failed load is swallowed, so the list keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ignore
                    }
                }, new Action() {
                    // Completion needs no action because the single list has already been
                    // delivered.
                    @Override
                    public void run() throws Exception {
                    }
                });
    }
}
