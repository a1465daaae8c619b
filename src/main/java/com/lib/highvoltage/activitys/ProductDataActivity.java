/*
 * Shows the stored distribution lines and their points as an expandable, searchable, multi-select
 * list, and lets the user open, edit, delete or export them. Each time the screen becomes visible,
 * initData reads every line with its points and extension records on an IO thread and replaces the
 * adapter's contents on the main thread. Deletes follow the same pattern and call initData again
 * once they complete. Checking items in the adapter shows or hides the top edit menu. Export
 * either passes straight through, goes through a quota check, or goes through a location check
 * that uses the latest GPS fix kept in lat and lon.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.ProductDataExpandListAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.utils.CheckUserLocationUtil;
import com.lib.highvoltage.utils.LargeDataExportHelper;
import com.lib.highvoltage.view.BottomSheet;
import com.lib.map.utils.HighvoltageSettings;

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
 * Implements IMyLocationConsumer so the GPS provider can push fixes into onLocationChanged; the
 * activity starts the provider in onStart and stops it in onStop.
 */
public class ProductDataActivity extends BaseActivity implements IMyLocationConsumer {
    /**
     * Created lazily on the first long press of a group and reused afterwards; its items are
     * rebound on every long press.
     */
    private BottomSheet bottomSheet;

    View rootView;
    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;
    RelativeLayout rlSortParent;
    TextView btnSort;
    LinearLayout llBottomMenus;
    TextView tvNew;
    TextView tvImport;
    TextView tvCreate;
    TextView tvExport;
    TextView tvEditDelete;
    TextView tvEditUpload;
    RelativeLayout rlBottomToolbar;
    ExpandableListView expandList;


    LinearLayout llEditTopMenus;
    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditMove;
    TextView tvEditExport;

    EditText edt_search;
    ImageView iv_search;
    LinearLayout ll_search_bar;

    /**
     * Owns the group and child data, the search filter and the checked state; every action here
     * reads the selection back from it.
     */
    ProductDataExpandListAdapter adapter;
    ProgressMsgDialog progressMsgDialog;


    /**
     * Created in onCreate, started in onStart, stopped in onStop and destroyed and nulled in
     * onDestroy, so it is only usable between onCreate and onDestroy.
     */
    GpsMyLocationProvider myLocationProvider ;
    /**
     * Latest fix from the provider, written in onLocationChanged; both are 0.0, as Java double
     * fields default, until the first fix arrives, and the location check uses whatever values are
     * current.
     */
    double lon,lat;


    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only the coordinates are kept; the export location check reads them later, so a stale
        // fix stays in use until a new one arrives.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_data);
        // The provider is built here but not started; onStart starts it, so fixes arrive only
        // while the activity is visible.
        myLocationProvider = new GpsMyLocationProvider(this);

        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // Order matters: findView must bind the views before initView and initClicklistener attach
        // listeners, and initView creates the adapter that the later listeners call.
        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Reloading in onStart rather than onCreate refreshes the list on every return from the
        // info, edit or export screens. Without it, edits made there would not show.
        initData();
    }

    @Override
    protected void onStop() {
        // Stopping before super.onStop halts location updates while the screen is hidden; onStart
        // restarts them.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after destroy, so any later call on it would throw a
        // NullPointerException.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }
    /**
     * 重写onTouchEvent，点击空白处时关闭软键盘
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity (not consumed by a child view) hide the keyboard before
        // normal handling continues.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        layoutStatusBarTitle.setText("生产配电数据");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");

        // The right toolbar text toggles the search bar; hiding the bar also hides the keyboard,
        // but the current keyword and adapter filter stay as they were.
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_search_bar.getVisibility() == View.VISIBLE){
                    ll_search_bar.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(rootView);
                }else{
                    ll_search_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke: the full current text is read from the field rather
                // than the changed span, so deleting characters widens the results again.
                String keyword = edt_search.getText().toString();
                adapter.search(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search on the IME search action, or on a hardware Enter key when an event is
                // supplied; returning true consumes the action so the editor does nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 搜索按钮动作或按下回车键时的处理
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = edt_search.getText().toString();
                    adapter.search(s);
                    return true;
                }
                return false;
            }
        });

        // The search icon repeats the same filtering as the keyboard action, for users who tap
        // instead of pressing Enter.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edt_search.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        // The adapter is given the list view itself as well as being set on it.
        adapter = new ProductDataExpandListAdapter(expandList);
        expandList.setAdapter(adapter);
        adapter.setOnItemClicklister(new ProductDataExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(ProductDataExpandListAdapter.SubData linePoint) {
                Intent intent = new Intent(getContext(), ProductInfoActivity.class);
                // Only the point id is passed, so the info screen looks the point up again by id.
                intent.putExtra("linePointId", linePoint.getLinePoint().getId());
                startActivity(intent);
            }

            @Override
            public void onCheckChanged(int size) {
                // Any check change re-evaluates the selection count, which drives the edit menu's
                // visibility and count label.
                freshCheckMode();
            }

            @Override
            public void onLongClickParent(ProductDataExpandListAdapter.GroupData groupData) {
                longClickBottomSheet(groupData);
            }
        });
    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        tvExport = findViewById(R.id.tv_export);
        tvEditUpload = findViewById(R.id.tv_edit_upload);
        tvImport = findViewById(R.id.tv_import);
        tvNew = findViewById(R.id.tv_new);
        tvCreate = findViewById(R.id.tv_create);
        btnSort = findViewById(R.id.btnSort);
        rlSortParent = findViewById(R.id.rl_sort_parent);
        llBottomMenus = findViewById(R.id.ll_bottom_menus);
        rlBottomToolbar = findViewById(R.id.rl_bottom_toolbar);
        expandList = findViewById(R.id.expand_list);

        ivEditDone = findViewById(R.id.iv_edit_done);
        tvEdtSelectedSize = findViewById(R.id.tv_edt_selected_size);
        tvEditSelectAll = findViewById(R.id.tv_edit_select_all);
        tvEditReverseSelect = findViewById(R.id.tv_edit_reverse_select);
        tvEditExport = findViewById(R.id.tv_edit_export);
        tvEditMove = findViewById(R.id.tv_edit_move);
        tvEditDelete = findViewById(R.id.tv_edit_delete);
        llEditTopMenus = findViewById(R.id.ll_edit_top_menus);

        ll_search_bar = findViewById(R.id.ll_search_bar);
        edt_search = findViewById(R.id.edt_search);
        iv_search = findViewById(R.id.iv_search);
    }

    private void initClicklistener() {
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter decides whether this selects or clears all.
                adapter.selectAllOrNot();
            }
        });

        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the edit menu; the adapter's checked items stay checked.
                llEditTopMenus.setVisibility(View.GONE);
            }
        });

        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //该包名的版本导出前需校验使用范围
                if("com.gotele.gpstool.erp".equals(getApplicationInfo().packageName)){
                    checkAndExportDatasPro();
                }else{
                    checkAndExportDatas();
                }
            }
        });

        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Deletion runs only from the button labelled delete, which is set as the negative
               // button; the neutral button only dismisses.
               new AlertDialog.Builder(getActivity()).setMessage("确定要删除所选内容吗？").setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                   @Override public void onClick(DialogInterface dialog, int which) {

                   }
               }).show();
            }
        });
    }

    /**
     * The sheet is built once and kept, but the title and the three item handlers are reset on
     * each call so they capture the long-pressed group. It is shown only when it is not already
     * showing, so a repeat long press just updates it.
     */
    public void longClickBottomSheet(final ProductDataExpandListAdapter.GroupData groupData) {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            // Tapping outside does not dismiss it, so each item handler dismisses it explicitly.
            bottomSheet.setOutSideDismiss(false);
        }
        bottomSheet.setTitle(groupData.getName());
        bottomSheet.setItem1("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                //编辑线路
                Intent intent = new Intent(getContext(), ProductLineAddActivity.class);
                // Passes the line id so the edit screen loads the existing line; changes appear
                // after onStart reloads the list.
                intent.putExtra("lineId", groupData.getLine().getId());
                startActivity(intent);
            }
        });
        bottomSheet.setItem2("删除该线路", Color.RED, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Dismiss first, then delete the whole line along with its points.
                deleteLine(groupData.getLine());
            }
        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });

        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    private void exportDatas() {
        // Only checked children are exported.
        ArrayList<ProductDataExpandListAdapter.SubData> dataList = adapter.getCheckedDatas();

        // Earlier pre-export data is cleared before the new selection is stored, so the helper
        // holds only this selection. The items go through the helper singleton, not as Intent
        // extras.
        LargeDataExportHelper.getInstance(getContext()).clearPreExportProductDatas();
        LargeDataExportHelper.getInstance(getContext()).putPreExportDataEntity(dataList);
        Intent intent = new Intent(getContext(),ProductExportActivity.class);
        startActivity(intent);
    }

    private void initData() {
        // The empty list emitted here is filled in place by doOnNext on the IO thread. The same
        // instance then reaches the main-thread subscriber, so nothing new needs to be emitted.
        Observable<List<ProductDataExpandListAdapter.GroupData>> observable =  Observable.just(new ArrayList<ProductDataExpandListAdapter.GroupData>());
        // observeOn(Schedulers.io()) moves the doOnNext work, and so every database query, off the
        // main thread.
        observable.observeOn(Schedulers.io()).doOnNext(new Consumer<List<ProductDataExpandListAdapter.GroupData>>() {
            @Override
            public void accept(List<ProductDataExpandListAdapter.GroupData> dataList) throws Exception {
                // One query for all lines, then one point query per line plus one extension query
                // per typed point, so the cost grows with the number of points.
                List<Line> lines = HighvoltageDatabase.getInstance(getContext()).lineDao().selectAll();
                for (Line line : lines) {
                    ProductDataExpandListAdapter.GroupData groupData = new ProductDataExpandListAdapter.GroupData();
                    groupData.setLine(line);

                    dataList.add(groupData);

                    List<LinePoint> linePoints = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());

                    List<ProductDataExpandListAdapter.SubData> subDatas = new ArrayList<ProductDataExpandListAdapter.SubData>();
                    for(LinePoint x :linePoints){
                        // Type "1" points get their pole record and type "2" points get their
                        // changer record attached as the extension object; other types get none,
                        // and the adapter sees them as bare points.
                        if ("1".equals(x.getType())) {
                            x.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(x.getId()));
                        }else if ("2".equals(x.getType())) {
                            x.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(x.getId()));
                        }
                        subDatas.add(new ProductDataExpandListAdapter.SubData(x));
                    }

                    // The children are attached only after every point has been loaded, but the
                    // group was added to the list earlier; this is fine because the list is only
                    // handed to the UI after doOnNext finishes.
                    groupData.setSubData(subDatas);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ProductDataExpandListAdapter.GroupData>>() {
            @Override
            public void accept(List<ProductDataExpandListAdapter.GroupData> groupDataList) throws Exception {
                // Replaces the adapter's whole data set rather than merging it, so deleted rows
                // drop out on reload.
                adapter.replace(groupDataList);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
    }

    /**
     * Shows the edit menu with the count when at least one item is checked and hides it at zero.
     * For example, checking three points shows "3", and unchecking all of them hides the bar.
     */
    void freshCheckMode() {
        int cnt = adapter.getCheckedSize();
        if (cnt > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            // The count is read from the adapter a second time here instead of using cnt; both
            // reads return the same value on the main thread.
            tvEdtSelectedSize.setText("" + adapter.getCheckedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    private void deleteSelectData() {
        ArrayList<ProductDataExpandListAdapter.SubData> checkedDatas = adapter.getCheckedDatas();
        // Returns early with no dialog when nothing is checked, so no progress dialog is left
        // open.
        if(checkedDatas == null || checkedDatas.size() == 0){
            return;
        }

        progressMsgDialog.show("正在删除..");
        Observable<ArrayList<ProductDataExpandListAdapter.SubData>> observable = Observable.just(checkedDatas);
        // subscribeOn(Schedulers.io()) runs the emission and the deletes on an IO thread; the
        // results come back on the main thread.
        observable.subscribeOn(Schedulers.io()).doOnNext(new Consumer<ArrayList<ProductDataExpandListAdapter.SubData>>() {
            @Override
            public void accept(ArrayList<ProductDataExpandListAdapter.SubData> longs) throws Exception {
                for (ProductDataExpandListAdapter.SubData data : longs) {
                    // For each checked point, the point row is deleted by its id and then the pole
                    // rows that reference that point id.
                    HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteById(data.getLinePoint().getId());
                    HighvoltageDatabase.getInstance(getContext()).productPoleDao().deleteByLinePointId(data.getLinePoint().getId());
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ProductDataExpandListAdapter.SubData>>() {
            @Override
            public void accept(ArrayList<ProductDataExpandListAdapter.SubData> longs) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            // The completion action runs only after the deletes finish without an error. It shows
            // success, closes the dialog after 1500 ms, clears the selection so stale checks don't
            // refer to deleted rows, and reloads.
            @Override
            public void run() throws Exception {
                progressMsgDialog.success("已删除");
                progressMsgDialog.cancel(1500L);
                adapter.unselectAll();
                initData();
            }
        });
    }

    private void deleteLine(Line line) {
        progressMsgDialog.show("正在删除..");
        Observable<Line> observable = Observable.just(line);
        observable.subscribeOn(Schedulers.io()).doOnNext(new Consumer<Line>() {
            @Override
            public void accept(Line line) throws Exception {
                // The line's points must be read before deleteByLineId removes them; otherwise the
                // loop would find no point ids with which to delete the pole rows.
                List<LinePoint> linePoints = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                for (LinePoint p : linePoints) {
                    HighvoltageDatabase.getInstance(getContext()).productPoleDao().deleteByLinePointId(p.getId());
                }
                // Points are removed in bulk by line id, then the line row itself, so the last
                // step leaves no points pointing at a deleted line.
                HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteByLineId(line.getId());
                HighvoltageDatabase.getInstance(getContext()).lineDao().deleteById(line.getId());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Line>() {
            @Override
            public void accept(Line towers) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Same completion steps as deleteSelectData: show success, close after 1500 ms,
                // clear the selection and reload the list.
                progressMsgDialog.success("已删除");
                progressMsgDialog.cancel(1500L);
                adapter.unselectAll();
                initData();
            }
        });

    }


    /**
     * 判断本机是否安装了指定应用
     * @param context 上下文
     * @param packageName 应用包名
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从packageInfos中将包名逐一取出，放入packageNames中
        if(packageInfos != null){
            // Collects every installed package name into a list, then tests membership; a null
            // result from the package manager leaves the list empty, so the method returns false.
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    /**
     * Three outcomes: full permission exports at once; otherwise, if free exports remain, the user
     * is offered a free export limited by the remaining count; otherwise a message says VIP is
     * required and nothing is exported.
     */
    private void checkAndExportDatas(){
        if(HighvoltageSettings.getInstance().haveExportPermission()){

            exportDatas();
            return;
        }

        if(HighvoltageSettings.getInstance().canExportFree()){

            // The message shows the remaining free count at the moment the dialog is built.
            new AlertDialog.Builder(getActivity()).setTitle("提示信息").setMessage(String.format(

                            "需要VIP及以上才可导出。您可以免费导出 %d个数据。",
                            HighvoltageSettings.getInstance().getLastFreeTimes()))
                    .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The remaining count is read again when the button is tapped. For
                            // example, with 3 remaining, 2 checked items export and the used count
                            // rises by 2, leaving 1; 5 checked items get the over-limit message
                            // and nothing is exported or counted.
                            if(adapter.getCheckedSize() <= HighvoltageSettings.getInstance().getLastFreeTimes()){

                                //叠加本次导出的数量
                                HighvoltageSettings.getInstance().riseFreeExportedTimes(adapter.getCheckedSize());
                                exportDatas();
                                return;
                            }
                            // Over the limit, nothing is counted and nothing is exported; the
                            // message shows the current remaining count.
                            new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                    .setTitle("提示信息").setMessage(String.format("超出数量！！您还可以免费导出 %d个数据。",
                                            HighvoltageSettings.getInstance().getLastFreeTimes()))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
            return;
        }else{
            new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle("提示信息").setMessage("需要VIP及以上才可导出")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
    }


    private void checkAndExportDatasPro(){

        // Checks the latest stored fix against the allowed area. Before any fix arrives, lat and
        // lon are both 0.0, and that point is what gets checked.
        if(!CheckUserLocationUtil.getInstance().checkInBoundBox(lat, lon)){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // Outside the area, the dialog is the only result; the method returns without
            // exporting.
            builder.create().show();
            return;
        }

        // Inside the area, export goes ahead with no permission or free-quota check.
        exportDatas();
        return;

    }
}
