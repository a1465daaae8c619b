/*
 * Lets the user pick one transmission line from the locally stored lines and hands its id back to
 * the calling screen. onCreate reads the preselected id and builds the views, onStart loads every
 * line from the database into the adapter, and the OK button returns the adapter's current
 * selection as the "lineId" result. A GPS provider runs between onStart and onStop and writes each
 * fix into a field. A lazily built input popup can also create a new line and reload the list.
 */
package com.lib.highvoltage.activitys;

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
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.ProductLineRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.utils.ColorItemDecoration;
import com.lib.highvoltage.view.PopWindowInputDialog;

import java.util.List;
import java.util.UUID;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

import razerdp.basepopup.BasePopupWindow;

public class ProductLineSelectActivity extends BaseActivity implements IMyLocationConsumer {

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
    ProductLineRcylAdapter adapter;
    /**
     * Created in onCreate, started in onStart, stopped in onStop and destroyed and nulled in
     * onDestroy, so each start is paired with a stop.
     */
    GpsMyLocationProvider myLocationProvider;
    /**
     * Holds the most recent fix pushed by the provider, or null until the first fix arrives.
     */
    Location location;
    /**
     * Despite its name, this holds the line id to preselect, taken from the "lineId" extra.
     */
    long customerId = 0;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // The provider calls this with each new fix, and it simply overwrites the previous one.
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_line_select);
        // Falls back to 0 when the caller passed no "lineId" extra, and that 0 is what the adapter
        // is told to select.
        customerId = getIntent().getLongExtra("lineId", 0);
        myLocationProvider = new GpsMyLocationProvider(this);
        // findView must run before initView, because initView dereferences the views that findView
        // looks up.
        this.findView();
        this.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Reloading here rather than in onCreate means a line added in ProductLineAddActivity
        // appears when this screen comes back to the foreground.
        this.initData();
    }

    @Override
    protected void onStop() {
        // Updates are stopped before super.onStop, so no new fixes arrive while the screen is not
        // visible.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    private void initView() {
        layoutStatusBarTitle.setText("选择输电线路");

        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A one pixel grey divider is drawn under each row only, so the first row has no top line.
        recyDatas.setHasFixedSize(true);

        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#d2d2d2"));
        colorItemDecoration.setLineWidth(1);
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(colorItemDecoration);

        adapter = new ProductLineRcylAdapter();
        recyDatas.setAdapter(adapter);

        // Only the initial selection is pushed into the adapter; later taps are tracked by the
        // adapter itself and read back in the OK handler.
        adapter.setSelectedId(customerId);
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnCreate = (Button) findViewById(R.id.btn_create);
        llBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        recyDatas = (RecyclerView) findViewById(R.id.recy_cloud_datas);

        this.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newintent = new Intent(getContext(), ProductLineAddActivity.class);
                ProductLineSelectActivity.this.startActivity(newintent);
            }
        });

        this.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever id the adapter holds at this moment, possibly the initial 0, is
                // returned as the "lineId" extra with RESULT_OK.
                long id = adapter.getSelectedId();
                Intent intent = new Intent();
                intent.putExtra("lineId", id);
                ProductLineSelectActivity.this.setResult(Activity.RESULT_OK, intent);
                ProductLineSelectActivity.this.finish();
            }
        });

        this.findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductLineSelectActivity.this.finish();
            }
        });
    }

    private void createTransLine(String name) {
        // TextUtils.isEmpty treats both null and "" as empty, so the dialog can pass its raw input
        // without checking it first.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Line line = new Line();
        line.setName(name);
        // Each new line gets a random UUID and the current date as its begin time, then is saved,
        // and the whole list is requeried so the new row shows up.
        line.setUuid(UUID.randomUUID().toString());
        line.setBeginTime(DateUtils.getDateEN());
        HighvoltageDatabase.getInstance(getContext()).save(line);
        initData();
    }

    private PopWindowInputDialog renameInputDialog;

    private void showRenameInputDialog() {
        // The popup is built once and then reused, so its listeners and settings are attached only
        // on the first call.
        if (renameInputDialog == null) {
            renameInputDialog = new PopWindowInputDialog(this);
            renameInputDialog.setPopupGravity(Gravity.CENTER);
            renameInputDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            renameInputDialog.setAdjustInputMethod(true);
            // Tapping outside and pressing back are both disabled, which leaves the close icon,
            // the cancel item and the two confirm paths as the only ways to close the popup.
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
            renameInputDialog.setOnDoneListener(new PopWindowInputDialog.OnDoneListener() {
                @Override
                public void onDone(String inputText) {
                    Logger.d("获取输入: %s", inputText);
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                    // Dismissing first and then creating the line means the list refresh in
                    // createTransLine happens after the popup has closed.
                    createTransLine(inputText);
                }
            });

            // Converts 100dp to pixels and negates it to shift the popup upward; for example, a
            // density of 2.0 gives an offset of -200 px.
            renameInputDialog.setOffsetY(-(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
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
                    // Unlike the done listener, this path saves the line before it dismisses the
                    // popup.
                    createTransLine(renameInputDialog.getInputText());
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
        }

        // The isShowing check stops a second call from showing the popup again while it is already
        // open; the title is reset every time it opens.
        if (!renameInputDialog.isShowing()) {
            renameInputDialog.setTitle("创建输电线路");
            renameInputDialog.showPopupWindow();
        }
    }


    private void initData() {
        // Loads every stored line on the calling thread and replaces the adapter's contents with
        // the result.
        List<Line> list = HighvoltageDatabase.getInstance(getContext()).lineDao().selectAll();
        adapter.replace(list);
    }
}
