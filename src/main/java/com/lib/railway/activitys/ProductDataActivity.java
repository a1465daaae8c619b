/*
 * Shows a screen of production distribution data as an expandable list: each group is a database
 * Line and its children are that line's LinePoints, with pole or changer records attached by point
 * type. onStart starts GPS updates and calls initData, which reads the database on an IO thread
 * and hands the finished groups to the adapter on the main thread. Checking children drives the
 * edit toolbar through freshCheckMode, which offers select-all, export and delete; a long press on
 * a group opens a bottom sheet to edit or delete that line. Export first passes a gate (VIP or
 * free quota, or a location bounding box for one package name), then passes the selection through
 * LargeDataExportHelper to ProductExportActivity. Every delete runs on an IO thread, then clears
 * the selection and reloads through initData.
 */
package com.lib.railway.activitys;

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
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.ProductDataExpandListAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.db.LinePoint;
import com.lib.railway.utils.CheckUserLocationUtil;
import com.lib.railway.utils.LargeDataExportHelper;
import com.lib.railway.view.BottomSheet;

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
 * Receives location fixes as an IMyLocationConsumer, so the position used by the location-gated
 * export is current while the screen is visible.
 */
public class ProductDataActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Created in onCreate, started in onStart, stopped in onStop, then destroyed and set to null
     * in onDestroy; each fix lands in onLocationChanged.
     */
    GpsMyLocationProvider myLocationProvider;
    ExpandableListView expandList;

    TextView btnSort;
    RelativeLayout rlSortParent;

    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;
    TextView tvCreate;
    TextView tvImport;
    TextView tvNew;
    TextView tvExport;
    TextView tvEditUpload;
    ImageView layoutStatusBarRightMenuIv;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ImageView  iv_search;
    EditText edt_search;
    /**
     * Created in initView and shared by search, selection, export and delete; it holds both the
     * loaded data and the checked state.
     */
    ProductDataExpandListAdapter adapter;

    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;
    LinearLayout ll_search_bar;

    ProgressMsgDialog progressMsgDialog;

    View rootView;
    Guideline toolbarTopGuideline;
    /**
     * Built lazily on the first group long press and reused afterwards, so longClickBottomSheet
     * resets its title and items on every call.
     */
    private BottomSheet bottomSheet;

    /**
     * Last fix written by onLocationChanged and read only by checkAndExportDatasPro; until the
     * first fix arrives they keep their field defaults.
     */
    double lat;
    double lon;
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {//onCreate() 再 onStart()
        super.onCreate(savedInstanceState);

        setContentView(R.layout.railway_activity_product_data);

        myLocationProvider = new GpsMyLocationProvider(this);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        initData();
    }

    @Override
    protected void onStop() {
        // Location updates stop while the screen is hidden; onStart starts them again.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The provider is destroyed and the field set to null, so no location call may follow
        // onDestroy.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    /**
     * Touches that reach the activity itself hide the soft keyboard; the event is still passed to
     * the base handling.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(motionEvent);
    }

    private void initView() {
        layoutStatusBarTitle.setText("生产配电数据");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");
        // Toggles the search bar. Hiding it also hides the keyboard but keeps the typed text, so
        // the adapter filter set by that text stays in force.
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener (){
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
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener (){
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
                // Filters on every keystroke. The text is read from edt_search instead of s, which
                // holds the same content.
                String search = edt_search.getText().toString();
                adapter.search(search);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key; event can be null
                // for soft-keyboard actions, hence the null check. Returning true consumes the
                // action, and false leaves other actions to default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(rootView);
                    String search = edt_search.getText().toString();
                    adapter.search(search);
                    return true;
                }
                return false;
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = edt_search.getText().toString();
                adapter.search(search);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        // The adapter gets the list view in its constructor and is bound to it before its
        // callbacks are set.
        adapter = new ProductDataExpandListAdapter(expandList);
        expandList.setAdapter(adapter);
        adapter.setOnItemClicklister(new ProductDataExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(ProductDataExpandListAdapter.SubData item) {
                // A child tap opens the detail screen for that point, passed as the linePointId
                // extra.
                Intent intent  = new Intent(getContext(),ProductInfoActivity.class);
                intent.putExtra("linePointId",item.getLinePoint().getId());
                startActivity(intent);
            }

            @Override
            public void onCheckChanged(int checkedSize) {
                freshCheckMode();
            }

            @Override
            public void onLongClickParent(ProductDataExpandListAdapter.GroupData groupData) {
                // Long press on a group header opens the line actions for that group.
                longClickBottomSheet(groupData);
            }
        });
    }

    private void findView() {
        // Every view field used later is filled here; a missing id in the layout would leave its
        // field null.
        rootView = findViewById(R.id.rootView);
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);

        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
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
        tvEditSelectAll.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });
        // Only hides the edit bar; the adapter keeps its checked items, so the next check change
        // shows the bar again with the full count.
        ivEditDone.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                llEditTopMenus.setVisibility(View.GONE);
            }
        });
        tvEditExport.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Picks the export gate by the running application's package name: for that one
                // package the location bounding-box check applies, otherwise the VIP or free-quota
                // check.
                if("com.gotele.gpstool.erp".equals(getApplicationInfo().packageName)){
                    checkAndExportDatasPro();
                }else {
                    checkAndExportDatas();
                }

            }
        });
        tvEditDelete.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Delete is on the negative button and cancel on the neutral button; cancel only
                // closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            public void  onClick(DialogInterface dialog , int which) {
                                deleteSelectData();
                            }
                        })
                        .setNeutralButton("取消" , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

            }
        });
    }

    /**
     * The sheet is reused, so the title and all three handlers are set again for each long press;
     * they capture the final groupData, so an action always applies to the group that was pressed.
     */
    public void longClickBottomSheet(final ProductDataExpandListAdapter.GroupData groupData) {
        if(bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(false);
        }
        bottomSheet.setTitle(groupData.getName());

        bottomSheet.setItem1("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet before starting the edit screen, so it is not left open
                // behind it on return.
                if(bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                Intent intent = new Intent(getContext(),ProductLineAddActivity.class);
                // The line's id goes to ProductLineAddActivity as the lineId extra, so it opens
                // that line for editing.
                intent.putExtra("lineId",groupData.getLine().getId());
                startActivity(intent);
            }
        });
        // Deletion starts at once, without the confirmation dialog used for deleting checked
        // points.
        bottomSheet.setItem2("删除该线路", Color.RED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                //删除线路
                deleteLine(groupData.getLine());
            }
        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        // The sheet is shown only when it is not already visible, so it is never shown twice.
        if(!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    private void exportDatas(){
        // Reads the checked children at call time, after whichever export gate let the call
        // through.
        ArrayList<ProductDataExpandListAdapter.SubData> checkedDatas = adapter.getCheckedDatas();

        // Previous pre-export entries are cleared first, so the export screen sees only this
        // selection; the data goes through the helper's shared instance, not the Intent.
        LargeDataExportHelper.getInstance(getContext()).clearPreExportProductDatas();
        LargeDataExportHelper.getInstance(getContext()).putPreExportDataEntity(checkedDatas);

        startActivity(new Intent(getContext(), ProductExportActivity.class));
    }

    private void initData() {
        // Starts from an empty list that doOnNext fills in place. observeOn(Schedulers.io()) moves
        // the database reads off the main thread, and the second observeOn returns to it for the
        // adapter update. Each call builds a fresh list, and the adapter replaces its contents
        // with it.
        Observable.just(new ArrayList<ProductDataExpandListAdapter.GroupData>())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProductDataExpandListAdapter.GroupData>>() {//读取数据
                    @Override
                    public void accept(List<ProductDataExpandListAdapter.GroupData> groupDatas) throws Exception {
                        // One query for all lines, one per line for its points and one per point
                        // of type 1 or 2. With 3 lines of 10 such points each that makes 1 + 3 +
                        // 30 = 34 queries.
                        List<Line> lines = HighvoltageDatabase.getInstance(getContext()).lineDao().selectAll();
                        for(Line line : lines){
                            ProductDataExpandListAdapter.GroupData groupData = new ProductDataExpandListAdapter.GroupData();
                            groupData.setLine(line);
                            groupDatas.add(groupData);
                            List<ProductDataExpandListAdapter.SubData> subList = new ArrayList<>();
                            List<LinePoint> linePoints = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                            for(LinePoint linePoint : linePoints){
                                // Type "1" gets its pole record and type "2" its changer record as
                                // the extend object; points of any other type get nothing set
                                // here.
                                if("1".equals(linePoint.getType())) {
                                    linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId()));
                                }else if("2".equals(linePoint.getType())) {
                                    linePoint.setExtendObj(HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId()));
                                }
                                subList.add(new ProductDataExpandListAdapter.SubData(linePoint));
                            }
                            // The child list is set after the loop, so every group carries its
                            // full point list.
                            groupData.setSubData(subList);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())//刷新界面
                .subscribe(new Consumer<List<ProductDataExpandListAdapter.GroupData>>() {
                    @Override
                    public void accept(List<ProductDataExpandListAdapter.GroupData> groupDatas) throws Exception {
                        // Runs on the main thread, so the adapter and list view are changed only
                        // there.
                        adapter.replace(groupDatas);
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
     * Shows the edit bar with the count while anything is checked, for example 3 checked shows
     * "3"; zero checked hides it.
     */
    void freshCheckMode(){
        if(adapter.getCheckedSize() > 0){
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText(""+ adapter.getCheckedSize());
        }else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }
    private void deleteSelectData(){
        ArrayList<ProductDataExpandListAdapter.SubData> checkedDatas = adapter.getCheckedDatas();
        // Nothing checked means nothing to delete, so the progress dialog is never shown.
        if(checkedDatas == null || checkedDatas.size() == 0)return;
        progressMsgDialog.show("正在删除..");
        // subscribeOn(Schedulers.io()) runs the emission and the deletes on an IO thread; results
        // come back on the main thread.
        Observable.just(checkedDatas)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ArrayList<ProductDataExpandListAdapter.SubData>>() {
                    @Override
                    public void accept(ArrayList<ProductDataExpandListAdapter.SubData> subDatas) throws Exception {
                        for(ProductDataExpandListAdapter.SubData subData : subDatas){
                            // For each checked child the point row is deleted and then the pole
                            // rows that reference its id.
                            HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteById(subData.getLinePoint().getId());
                            HighvoltageDatabase.getInstance(getContext()).productPoleDao().deleteByLinePointId(subData.getLinePoint().getId());
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ProductDataExpandListAdapter.SubData>>() {
                    @Override
                    public void accept(ArrayList<ProductDataExpandListAdapter.SubData> subDatas) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The completion action shows success, closes the dialog after 1500 ms,
                        // clears the selection and reloads, because the adapter still holds the
                        // deleted children until initData replaces them.
                        progressMsgDialog.success("已删除");
                        progressMsgDialog.cancel(1500L);
                        adapter.unselectAll();
                        initData();
                    }
                });
    }

    /**
     * Deletes a whole line in dependent order: first pole rows for each of its points, then the
     * points by line id, then the line. The points are read before they are deleted because their
     * ids are needed to find the pole rows.
     */
    private void deleteLine(Line line) {
        progressMsgDialog.show("正在删除..");
        Observable.just(line)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Line>() {
                    @Override
                    public void accept(Line line) throws Exception {
                        List<LinePoint> linePoints = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                        for(LinePoint linePoint : linePoints){
                            HighvoltageDatabase.getInstance(getContext()).productPoleDao().deleteByLinePointId(linePoint.getId());
                        }
                        HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteByLineId(line.getId());
                        HighvoltageDatabase.getInstance(getContext()).lineDao().deleteById(line.getId());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Line>() {
                    @Override
                    public void accept(Line line) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Same finish as deleteSelectData: success message, close after 1500 ms,
                        // clear the selection, reload.
                        progressMsgDialog.success("已删除");
                        progressMsgDialog.cancel(1500L);
                        adapter.unselectAll();
                        initData();
                    }
                });
    }

    //检查指定包名的应用是否已安装
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入packageNames中
        if(pinfo != null){
            // With a null package list the name list stays empty, so the method returns false.
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                packageNames.add(pn);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    /**
     * Three outcomes: with export permission it exports at once; without it but with free uses
     * left it offers a free export; with none left it shows a VIP-required message only.
     */
    private void checkAndExportDatas(){
        if(!HighvoltageSettings.getInstance().haveExportPermission()){
            if(HighvoltageSettings.getInstance().canExportFree()){//还有免费次数
                // The message shows how many free exports remain, read from the settings when the
                // dialog is built.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个数据。", HighvoltageSettings.getInstance().getLastFreeTimes()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Checked again on click against the current remaining count.
                                // Example: with 5 free left, 3 checked items raise the used count
                                // by 3 and export; 8 checked items show the over-limit dialog and
                                // count nothing.
                                if(adapter.getCheckedSize() <= HighvoltageSettings.getInstance().getLastFreeTimes()){//可以导出
                                    // The free count is raised before the export screen opens, so
                                    // it is used up even if that export is not completed.
                                    HighvoltageSettings.getInstance().riseFreeExportedTimes(adapter.getCheckedSize());
                                    exportDatas();
                                }else {
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个数据。", HighvoltageSettings.getInstance().getLastFreeTimes()))
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                                                public void onClick(DialogInterface dialog , int which){

                                                }
                                            }).show();
                                }
                            }
                        })
                        .setNegativeButton("取消" , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }else{//免费次数用完了
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("需要VIP及以上才可导出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog , int which){

                            }
                        }).show();
            }
            // Returning here ensures exportDatas runs only on the permitted paths.
            return;
        }
        exportDatas();
    }

    private void checkAndExportDatasPro(){

        // Uses the last stored coordinates; outside the bounding box a dialog is shown and nothing
        // is exported.
        boolean inBoundBox = CheckUserLocationUtil.getInstance().checkInBoundBox(lat, lon);
        if(!inBoundBox){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener () {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
            return;
        }
        exportDatas();
    }

}
