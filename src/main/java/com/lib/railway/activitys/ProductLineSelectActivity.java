/*
 * Shows every Line row stored in the local database as a single-choice list and hands the chosen
 * row's id back to the calling screen. onCreate reads the preselected id from the "lineId" extra,
 * binds the views and builds the list; onStart starts GPS updates and reloads the rows on each
 * start. OK returns the adapter's current selection under "lineId" with RESULT_OK and closes. A
 * lazily built input dialog can save a new Line under a typed name and refresh the list. The GPS
 * provider pushes fixes into the location field while the screen is started.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lib.comm.utils.DateUtils;
import com.lib.railway.R;
import com.lib.railway.adapters.ProductLineRcylAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.utils.ColorItemDecoration;
import com.lib.railway.view.PopWindowInputDialog;

import java.util.List;
import java.util.UUID;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implementing IMyLocationConsumer lets the GPS provider deliver fixes to onLocationChanged.
 */
public class ProductLineSelectActivity extends BaseActivity implements IMyLocationConsumer {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;

    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    Button btnOk;
    Button btnCreate;

    RecyclerView recyDatas;

    private PopWindowInputDialog renameInputDialog;
    GpsMyLocationProvider myLocationProvider;
    /**
     * Latest GPS fix; null until the first callback arrives.
     */
    Location location;
    ProductLineRcylAdapter adapter;
    LinearLayout llBottomBar;
    /**
     * Id of the row to preselect, read from the "lineId" extra; 0 when the caller passes none.
     */
    long customerId = 0;
    Guideline toolbarTopGuideline;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Each new fix overwrites the previous one; no history is kept.
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_line_select);
        customerId = getIntent().getLongExtra("lineId", 0L);
        // Only created here; updates begin in onStart so they follow the visible part of the
        // lifecycle.
        myLocationProvider = new GpsMyLocationProvider(this);
        // findView must run first, because initView uses the view fields that findView assigns.
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Reloading on every start makes rows added in ProductLineAddActivity appear when the user
        // comes back.
        initData();
    }

    @Override
    protected void onStop() {
        // Stopped before super so GPS is idle while the screen is hidden; onStart starts it again.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the provider for good; clearing the field drops the last reference to it.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }


    private void initView() {
        layoutStatusBarTitle.setText("选择输电线路");

        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyDatas.setHasFixedSize(true);
        // Draws a 1-unit #d2d2d2 divider below each row and none above it.
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#d2d2d2"));
        colorItemDecoration.setLineWidth(1);
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(colorItemDecoration);
        adapter = new ProductLineRcylAdapter();
        recyDatas.setAdapter(adapter);
        // Set after the adapter is attached so the row whose id equals customerId shows as
        // selected.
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
                // Started without asking for a result; the new line shows up through initData in
                // onStart.
                Intent intent = new Intent(getContext(), ProductLineAddActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever the adapter holds, which is the initial customerId if the user
                // changed nothing.
                long selectedId = adapter.getSelectedId();
                Intent intent = new Intent();
                intent.putExtra("lineId", selectedId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Finishes without setResult, so the caller receives the default canceled result.
        findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 创建输电线路
     *
     * @param title
     */
    private void createTransLine(String title) {
        // TextUtils.isEmpty is true for null or zero length, so no row is saved for blank input.
        if (TextUtils.isEmpty(title)) return;

        Line line = new Line();
        line.setName(title);
        // A fresh random UUID on every call, so saving the same name twice creates two distinct
        // rows.
        line.setUuid(UUID.randomUUID().toString());
        line.setBeginTime(DateUtils.getDateEN());
        HighvoltageDatabase.getInstance(getContext()).save(line);
        // Reloads from the database so the new row is listed at once.
        initData();

    }

    private void showRenameInputDialog() {
        // Built once and reused; the listeners below are registered only on the first call.
        if (renameInputDialog == null) {
            renameInputDialog = new PopWindowInputDialog(ProductLineSelectActivity.this);
            //设置弹窗出现位置
            renameInputDialog.setPopupGravity(Gravity.CENTER);
            //监听消失回调
            renameInputDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            renameInputDialog.setAdjustInputMethod(true);
            renameInputDialog.setOutSideDismiss(false);
            renameInputDialog.setBackPressEnable(false);
            renameInputDialog.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null and isShowing checks make a repeated close a no-op.
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
            //自动弹出输入
            renameInputDialog.setAutoShowInputMethod(R.id.editText, true);
            //监听完成按钮
            renameInputDialog.setOnDoneListener(new PopWindowInputDialog.OnDoneListener() {
                @Override
                public void onDone(String text) {
                    //通过回调，获取到输入框中的数据
                    Logger.d("获取输入: %s", text);
                    // Dismissed before saving, so the list refresh in createTransLine happens
                    // after the dialog has closed.
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                    createTransLine(text);
                }
            });

            // Converts 100 dp to pixels with the display density, e.g. density 2.0 gives 200 px;
            // the negative offset then lifts the dialog by that amount.
            int pxVal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
            renameInputDialog.setOffsetY(-pxVal);
            renameInputDialog.setMaxInputLimit(25, 10);
            renameInputDialog.setItemLeft("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
            renameInputDialog.setItemRight("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the text while the dialog is still open, then closes it.
                    createTransLine(renameInputDialog.getInputText());
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
        }

        // Avoids showing it twice; the title is set again on each open.
        if (!renameInputDialog.isShowing()) {
            renameInputDialog.setTitle("创建输电线路");
            renameInputDialog.showPopupWindow();
        }
    }

    private void initData() {
        // Runs the query on the calling thread and replaces the adapter's whole list with the
        // result.
        List<Line> person = HighvoltageDatabase.getInstance(getContext()).lineDao().selectAll();
        adapter.replace(person);
    }
}
