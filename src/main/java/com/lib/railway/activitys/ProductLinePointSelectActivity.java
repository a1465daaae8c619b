/*
 * Lists the points of one line so the user can pick one and return it to the caller. onStart
 * starts GPS updates and calls initData, which reads the line's points on an RxJava io thread,
 * attaches pole or changer details by point type, and hands the rows to the adapter on the main
 * thread. OK returns the incoming "lineId" with the adapter's selected point id as RESULT_OK. The
 * create button opens a text popup whose input becomes a new Line with a random UUID, after which
 * the list is reloaded. The location provider follows onStart/onStop/onDestroy, and
 * onLocationChanged keeps the latest fix in `location`.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.lib.comm.logger.Logger;
import com.lib.railway.R;
import com.lib.railway.adapters.ProductLinePointRcylAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.db.LinePoint;
import com.lib.railway.utils.ColorItemDecoration;
import com.lib.railway.view.PopWindowInputDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

import razerdp.basepopup.BasePopupWindow;

public class ProductLinePointSelectActivity extends BaseActivity implements IMyLocationConsumer {
    ConstraintLayout layoutStatusBarRoot;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;
    RecyclerView recyDatas;
    Button btnOk;
    Button btnCreate;
    LinearLayout llBottomBar;

    /**
     * All three ids come from intent extras in onCreate and default to 0 when an extra is missing.
     */
    long lineId = 0;
    long lintPointId = 0;
    long myPointId = 0;
    ProductLinePointRcylAdapter adapter;
    Location location;
    GpsMyLocationProvider myLocationProvider;

    /**
     * Called by the GPS provider while it is started; only the most recent fix is kept, and
     * nothing else in this class reads it.
     */
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_line_point_select);
        lineId = getIntent().getLongExtra("lineId", 0);
        lintPointId = getIntent().getLongExtra("linePointId", 0);
        myPointId = getIntent().getLongExtra("myPointId", 0);

        // Created once here, started in onStart, stopped in onStop and destroyed in onDestroy, so
        // updates arrive only while the screen is visible.
        myLocationProvider = new GpsMyLocationProvider(this);
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Reloading in onStart refreshes the list each time the screen becomes visible again,
        // including after returning from another screen.
        initData();
    }

    @Override
    protected void onStop() {
        // Stopping before super.onStop ends location updates while the activity is still in a
        // valid state.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        // Cleared after destroy so the destroyed provider is not kept by this activity.
        myLocationProvider = null;
        super.onDestroy();
    }

    private void initView() {
        layoutStatusBarTitle.setText("选择接入点");
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Divider drawn only under each row, 1.0 wide, in light grey.
        recyDatas.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#d2d2d2"));
        colorItemDecoration.setLineWidth(1.0f);
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(colorItemDecoration);
        adapter = new ProductLinePointRcylAdapter();
        recyDatas.setAdapter(adapter);
        // The incoming point ids go to the adapter; btnOk later reads the chosen id back through
        // getSelectedId.
        adapter.setSelectedId(lintPointId);
        adapter.setMyId(myPointId);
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
                showRenameInputDialog();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result sends back the lineId this screen received, unchanged, with the
                // adapter's selected point id.
                long selectedId = adapter.getSelectedId();
                Intent intent = new Intent();
                intent.putExtra("lineId", lineId);
                intent.putExtra("linePointId", selectedId);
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

    /**
     * Builds a new Line from the typed name and a random UUID, saves it, then reloads the point
     * list, which still uses this screen's lineId.
     */
    private void createTransLine(String newline) {
        Line line = new Line();
        line.setName(newline);
        line.setUuid(UUID.randomUUID().toString());
        HighvoltageDatabase.getInstance(getContext()).save(line);
        initData();
    }

    private PopWindowInputDialog renameInputDialog;

    /**
     * The popup is built and configured once and reused; only its title is set again each time it
     * opens.
     */
    private void showRenameInputDialog() {
        if (renameInputDialog == null) {
            renameInputDialog = new PopWindowInputDialog(this);
            renameInputDialog.setPopupGravity(Gravity.CENTER);
            renameInputDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Together with the upward offset below, this lets the popup move for the soft
            // keyboard; outside taps and back are disabled, so it closes only through the close
            // icon or on done.
            renameInputDialog.setAdjustInputMethod(true);
            renameInputDialog.setOutSideDismiss(false);
            renameInputDialog.setBackPressEnable(false);
            renameInputDialog.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
            renameInputDialog.setAutoShowInputMethod(R.id.editText, true);
            // Dismisses first, then creates the line from the entered text, so initData runs after
            // the popup has closed.
            renameInputDialog.setOnDoneListener(new PopWindowInputDialog.OnDoneListener() {
                @Override
                public void onDone(String inputText) {
                    Logger.d("获取输入: %s", inputText);
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                    createTransLine(inputText);
                }
            });
            // Shifts the centred popup up by 100 dp, converted to pixels for the current display.
            renameInputDialog.setOffsetY(-(int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100.0f, getResources().getDisplayMetrics()));
            renameInputDialog.setMaxInputLimit(25, 10);
        }
        if (!renameInputDialog.isShowing()) {
            renameInputDialog.setTitle("创建输电线路");
            renameInputDialog.showPopupWindow();
        }
    }

    /**
     * Starts from a new empty list on each call, so reloading replaces the rows instead of adding
     * to them.
     */
    private void initData() {
        Observable.just(new ArrayList<ProductLinePointRcylAdapter.ItemData>())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProductLinePointRcylAdapter.ItemData>>() {
                    @Override
                    public void accept(List<ProductLinePointRcylAdapter.ItemData> groupData) throws Exception {
                        // observeOn(Schedulers.io()) above makes this database work run off the
                        // main thread.
                        List<LinePoint> points = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(lineId);
                        for (LinePoint linePoint : points) {
                            // Type "1" points get their pole record and type "2" points their
                            // changer record; any other type keeps no extend object but still gets
                            // a row.
                            if ("1".equals(linePoint.getType())) {
                                linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId()));
                            } else if ("2".equals(linePoint.getType())) {
                                linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId()));
                            }
                            ProductLinePointRcylAdapter.ItemData itemData = new ProductLinePointRcylAdapter.ItemData(linePoint);
                            groupData.add(itemData);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductLinePointRcylAdapter.ItemData>>() {
                    @Override
                    public void accept(List<ProductLinePointRcylAdapter.ItemData> products) throws Exception {
                        // Runs on the main thread because of the second observeOn, so the adapter
                        // is updated from the UI thread.
                        adapter.replace(products);
                    }
                }, new Consumer<Throwable>() {
                    // The error callback is empty, so a failed query leaves the list as it was and
                    // shows nothing to the user.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
