/*
 * Lists the points of one transmission line so the user can pick one as the connection point and
 * return it to the calling screen. The "lineId", "linePointId" and "myPointId" extras seed the
 * adapter's selected id and its setMyId value. On each onStart, initData reads the line's points
 * on an io thread, attaches pole or transformer details by type, and hands the list to the adapter
 * on the main thread. The OK button returns lineId and the adapter's current selection with
 * RESULT_OK. GPS updates run between onStart and onStop and keep the latest fix; the create button
 * asks for a name, saves a new Line and reloads the list.
 */
package com.lib.highvoltage.activitys;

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
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.ProductLinePointRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.utils.ColorItemDecoration;
import com.lib.highvoltage.view.PopWindowInputDialog;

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

/**
 * activity:
 * 我的输电线路-选择接入点
 */
public class ProductLinePointSelectActivity extends BaseActivity implements IMyLocationConsumer {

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

    ProductLinePointRcylAdapter adapter;

    long lineId = 0;

    /**
     * Pre-selected point id from the "linePointId" extra; 0 when the extra is absent.
     */
    long lintPointId = 0;

    /**
     * Passed to adapter.setMyId; 0 when the "myPointId" extra is absent.
     */
    long myPointId = 0;

    private PopWindowInputDialog renameInputDialog;

    /**
     * Null until the provider delivers its first fix.
     */
    Location location;

    /**
     * Created in onCreate, started in onStart, stopped in onStop, and destroyed and cleared in
     * onDestroy.
     */
    GpsMyLocationProvider myLocationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_line_point_select);

        lineId = getIntent().getLongExtra("lineId",0);
        lintPointId = getIntent().getLongExtra("linePointId",0);
        myPointId = getIntent().getLongExtra("myPointId",0);

        // Created before onStart, because onStart starts this provider with this activity as the
        // consumer.
        myLocationProvider =new GpsMyLocationProvider(this);
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates therefore arrive only while the screen is visible. The list is also
        // reloaded on every onStart, for example after returning from another screen.
        myLocationProvider.startLocationProvider(this);
        initData();
    }


    @Override
    protected void onStop() {
        // The provider is stopped before super.onStop, so no updates arrive once the activity is
        // no longer visible.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        // Cleared after destroy; onStart cannot run again after onDestroy, so nothing dereferences
        // it later.
        myLocationProvider =null;
        super.onDestroy();
    }


    private void initView() {
        layoutStatusBarTitle.setText("选择接入点");
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells RecyclerView that changes to the items do not change its own size.
        recyDatas.setHasFixedSize(true);
        // The divider is width 1 in #d2d2d2, drawn below each item and not above it.
        ColorItemDecoration itemDecoration =new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#d2d2d2"));
        itemDecoration.setLineWidth(1);
        itemDecoration.setDrawTop(false);
        itemDecoration.setDrawBottom(true);
        recyDatas.addItemDecoration(itemDecoration);
        adapter = new ProductLinePointRcylAdapter();
        recyDatas.setAdapter(adapter);
        // The ids are set before any data arrives, so they already apply when initData replaces
        // the items.
        adapter.setSelectedId(lintPointId);
        adapter.setMyId(myPointId);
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
        // Looked up again by id; these are the same views as btnCreate and btnOk.
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRenameInputDialog();
        }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the adapter holds as selected, which starts as linePointId, goes back
                // to the caller together with lineId.
                long selectId = adapter.getSelectedId();
                Intent intent=new Intent();
                intent.putExtra("lineId",lineId);
                intent.putExtra("linePointId", selectId);
                setResult(RESULT_OK,intent);
                finish();
        }
        });
        // Finishes without calling setResult, so by Android's default the caller receives
        // RESULT_CANCELED.
        findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
        }
        });
    }

    /**
     * The new Line gets only a name and a random UUID before it is saved, and then the list is
     * queried again.
     */
    private void createTransLine(String name) {
        Line record = new Line();
        record.setName(name);
        record.setUuid(UUID.randomUUID().toString());
        HighvoltageDatabase.getInstance(getContext()).save(record);
        initData();
    }

    private void showRenameInputDialog() {
        // Configured once on first use; only the title is set again on each open.
        if (renameInputDialog == null) {
            renameInputDialog = new PopWindowInputDialog(ProductLinePointSelectActivity.this);
            renameInputDialog.setPopupGravity(Gravity.CENTER);
            renameInputDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            renameInputDialog.setAdjustInputMethod(true);
            // Outside taps and the back key cannot close the dialog; it closes through the close
            // icon or the done callback.
            renameInputDialog.setOutSideDismiss(false);
            renameInputDialog.setBackPressEnable(false);
            renameInputDialog.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                }
            });
            // The keyboard opens automatically for the editText field when the dialog shows.
            renameInputDialog.setAutoShowInputMethod(R.id.editText,true);
            renameInputDialog.setOnDoneListener(new PopWindowInputDialog.OnDoneListener() {
                @Override
                public void onDone(String data) {
                    Logger.d("获取输入: %s", data);
                    if (renameInputDialog != null && renameInputDialog.isShowing()) {
                        renameInputDialog.dismiss();
                    }
                    // The dialog is dismissed before the record is created, so the reload runs
                    // with the dialog already closed.
                    createTransLine(data);
                }
            });
            // The dialog is lifted by 100 dp converted to pixels, for example 300 px at density
            // 3.0, and the value is negated to move it upward.
            int offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
            renameInputDialog.setOffsetY(-offsetY);
            renameInputDialog.setMaxInputLimit(25, 10);
        }
        if (!renameInputDialog.isShowing()) {
            renameInputDialog.setTitle("创建输电线路");

            renameInputDialog.showPopupWindow();
        }
    }

    private void initData() {
        // Starts with an empty list that the io step fills in place; subscribe receives that same
        // list instance.
        Observable.just(new ArrayList<ProductLinePointRcylAdapter.ItemData>())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProductLinePointRcylAdapter.ItemData>>() {
                    @Override
                    public void accept(List<ProductLinePointRcylAdapter.ItemData> groupData) throws Exception {
                        // Runs on the io scheduler because of the observeOn above, keeping
                        // database reads off the main thread.
                        List<LinePoint> datas = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(lineId);
                        for(LinePoint linePoint : datas) {
                            // 按类型附加杆塔或变压器信息
                            if ("1".equals(linePoint.getType())){
                                linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId()));
                            }else if ("2".equals(linePoint.getType())){
                                linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId()));
                            }
                            // Points whose type is neither "1" nor "2" are still listed, with no
                            // extended object attached.
                            ProductLinePointRcylAdapter.ItemData itemData = new ProductLinePointRcylAdapter.ItemData(linePoint);
                            groupData.add(itemData);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductLinePointRcylAdapter.ItemData>>() {
                    @Override
                    public void accept(List<ProductLinePointRcylAdapter.ItemData> itemData) throws Exception {
                        // Runs on the main thread, where the adapter's contents are swapped for
                        // the freshly loaded list.
                        adapter.replace(itemData);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the loading step are ignored here, so the adapter keeps whatever
                    // items it already had.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only stores the most recent fix supplied by the provider.
        this.location = location;
    }
}
