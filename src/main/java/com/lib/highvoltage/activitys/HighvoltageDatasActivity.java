/*
 * Lists stored high-voltage survey points grouped into user points, poles and transformers, and
 * lets the user search, multi-select, delete and export them. Each onStart reloads all three
 * groups from the database into an expandable list adapter, and the adapter reports selection
 * changes back so the edit menu can show or hide. Deletion runs on an RxJava io thread, removing
 * each point's type-specific detail rows before the point itself, then reloads the list on the
 * main thread. Export either checks the last GPS fix against a bounding box or checks export
 * permission and a free-export quota, depending on the app's package name, before opening the
 * export screen with the selected ids.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lib.highvoltage.adapters.HighvoltageDataExpandListAdapter;
import com.lib.highvoltage.adapters.HighvoltageDataExpandListAdapter.GroupData;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Point;
import com.lib.highvoltage.utils.CheckUserLocationUtil;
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
 * Registers itself as the GPS provider's consumer so each new fix updates the stored coordinates
 * used by the location-restricted export.
 */
public class HighvoltageDatasActivity extends BaseActivity implements IMyLocationConsumer {
    View rootView;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    TextView tvExport;
    TextView tvEditUpload;
    TextView tvImport;
    TextView tvNew;
    TextView tvCreate;
    TextView btnSort;
    RelativeLayout rlSortParent;
    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;

    ExpandableListView expandList;


    HighvoltageDataExpandListAdapter adapter;


    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;

    // 当前位置信息，进行某些区域限制执行高压数据导出的操作
    GpsMyLocationProvider mGpsLocationProvider;
    /**
     * Last known coordinates from onLocationChanged; both stay 0.0 until the first fix arrives.
     */
    double lat, lon;
    /**
     * One dialog is reused for the delete progress, success and failure messages.
     */
    ProgressMsgDialog progressMsgDialog;

    EditText edt_search;
    ImageView iv_search;
    LinearLayout ll_search_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highvoltage_datas);
        // The provider is created once here, started in onStart, stopped in onStop and destroyed
        // in onDestroy, so fixes are only received while the screen is visible.
        mGpsLocationProvider = new GpsMyLocationProvider(this);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGpsLocationProvider.startLocationProvider(this);
        // Reloading on every start means the list reflects changes made in the detail screen
        // opened from a point click once the user comes back.
        initData();
    }

    @Override
    protected void onStop() {
        mGpsLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mGpsLocationProvider.destroy();
        // Cleared after destroy so the released provider cannot be reached again.
        mGpsLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity (not consumed by a child view) close the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        layoutStatusBarTitle.setText("高压数据");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right button toggles the search bar; hiding it also closes the
                // keyboard, but the current filter in the adapter is left as it was.
                if (ll_search_bar.getVisibility() == View.VISIBLE) {
                    ll_search_bar.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(rootView);
                } else {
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
                //搜索...
                String key = edt_search.getText().toString();
                // Filters on every keystroke, so the search button and keyboard action below only
                // repeat the same search and close the keyboard.
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action arrives with a null event, while a hardware Enter key
                // arrives with an event, so both cases are checked; returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏输入法
                    KeyboardUtils.hideKeyboard(rootView);
                    //搜索内容
                    String s = edt_search.getText().toString();
                    adapter.search(s);
                    return true;
                }
                return false;
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索内容
                String s = edt_search.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        // The listeners above only read the adapter when they fire, which happens after this
        // assignment, so creating it here is early enough.
        adapter = new HighvoltageDataExpandListAdapter(getContext());
        expandList.setAdapter(adapter);


        adapter.setOnItemClicklister(new HighvoltageDataExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(Point p) {
                Intent intent = new Intent(getContext(), HighvoltageInfoActivity.class);
                intent.putExtra("id", p.getId());
                startActivity(intent);
            }

            @Override
            public void onCheckChanged(int checkedSize) {
                // The passed count is not used; freshCheckMode reads the count again from the
                // adapter.
                freshCheckMode();
            }
        });
    }

    /**
     * Must run before initView and initClicklistener, which use these fields; onCreate calls them
     * in that order.
     */
    private void findView() {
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

        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter decides whether this selects everything or clears the selection.
                adapter.selectAllOrNot();
            }
        });

        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the edit menu; the adapter's selection is left unchanged, so the next
                // check change shows the menu again.
                llEditTopMenus.setVisibility(View.GONE);
            }
        });
        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the running app's package name equals this fixed value, export is gated by
                // the device location; any other package goes through the permission and
                // free-quota checks.
                if ("com.gotele.gpstool.erp".equals(getApplicationInfo().packageName)) {
                    checkAndExportDatasPro();
                } else {
                    checkAndExportDatas();
                }
            }
        });
        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion always asks for confirmation first; only the button labelled delete
                // runs deleteSelectData, the other closes the dialog.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    /**
     * Hands the selected ids to the export screen, which does the actual export.
     */
    private void exportDatas() {
        //导出，进入到 HighvoltageExportActivity页面里面去
        ArrayList<Long> checkedIds = adapter.getCheckedIds();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Long id : checkedIds) {
            // Ids are narrowed from long to int with intValue because the extra is sent as an
            // Integer list under the key "ids".
            ids.add(id.intValue());
        }
        Intent intent = new Intent(getContext(), HighvoltageExportActivity.class);
        intent.putIntegerArrayListExtra("ids", ids);
        startActivity(intent);
    }


    /**
     * Builds the three groups in a fixed order; each group's id equals the point type code it
     * queries (1 user points, 2 poles, 3 transformers), the same codes deleteSelectData uses to
     * pick the detail table.
     */
    private void initData() {
        List<GroupData> groupDataList = new ArrayList<>();

        List<Point> userList = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        GroupData userGroupData = new GroupData();
        userGroupData.setId(1);
        userGroupData.setName("用户点");
        userGroupData.setSubData(userList);
        groupDataList.add(userGroupData);

        List<Point> poleList = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(2);
        GroupData poleGroupData = new GroupData();
        poleGroupData.setId(2);
        poleGroupData.setName("杆 塔");
        poleGroupData.setSubData(poleList);
        groupDataList.add(poleGroupData);

        List<Point> changerList = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(3);
        GroupData changerGroupData = new GroupData();
        changerGroupData.setId(3);
        changerGroupData.setName("变压器");
        changerGroupData.setSubData(changerList);
        groupDataList.add(changerGroupData);

        // Replaces all groups at once, then expands them so every point is visible without tapping
        // a group header.
        adapter.replace(groupDataList);
        adapter.expandAll(expandList, false);
    }


    /**
     * Called after every check change; shows the edit menu with the count while at least one item
     * is selected, and hides it when the count falls to zero.
     */
    void freshCheckMode() {
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            // Concatenating with the empty string turns the int into text; passing the int
            // directly would be treated as a resource id.
            tvEdtSelectedSize.setText("" + adapter.getCheckedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    private void deleteSelectData() {

        ArrayList<Long> checkedIds = adapter.getCheckedIds();
        // Nothing selected means no dialog and no database work.
        if (checkedIds == null || checkedIds.size() == 0) return;

        progressMsgDialog.show("正在删除..");
        // The database deletes run on an io thread via doOnNext, and the results are observed on
        // the main thread so the dialog and adapter are touched only there.
        Observable.just(checkedIds).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> longs) throws Exception {
                        for (Long id : longs) {
                            // The point is read first because its type decides which detail table
                            // holds its data.
                            Point p = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(id);
                            // 先按类型删除对应的详细数据，再删除点本身
                            if (p.getType() == 1) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().deleteBySiteId(id);
                            } else if (p.getType() == 2) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().deleteBySiteId(id);
                            } else if (p.getType() == 3) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().deleteBySiteId(id);
                            }
                            // The point row is deleted last, after its detail rows keyed by the
                            // same site id.
                            HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(id);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> objCount) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the selection is cleared and the list reloaded, so it shows
                        // whatever rows remain stored; the dialog closes after 1500 ms.
                        progressMsgDialog.fail("删除失败");
                        progressMsgDialog.cancel(1500);
                        adapter.unselectAll();
                        initData();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the same cleanup runs as on failure, with a success
                        // message instead.
                        progressMsgDialog.success("已删除");
                        progressMsgDialog.cancel(1500);
                        adapter.unselectAll();
                        initData();
                    }
                });

    }

    /**
     * Returns true only when a package with exactly this name appears in the list of installed
     * packages; a null list yields false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Users with export permission export directly; otherwise, if the free quota is not used up, a
     * dialog offers a free export showing the remaining count, and if it is used up, a dialog only
     * says VIP is required.
     */
    private void checkAndExportDatas() {
        if (!HighvoltageSettings.getInstance().haveExportPermission()) {
            if (HighvoltageSettings.getInstance().canExportFree()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个数据。", HighvoltageSettings.getInstance().getLastFreeTimes()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The selection size is read when the button is pressed, not when
                                // the dialog was built. Example: 5 free exports left and 3 points
                                // selected gives 3 <= 5, so the quota rises by 3 and the export
                                // opens; with 7 selected, 7 > 5 and only the over-limit message is
                                // shown.
                                int size = adapter.getCheckedSize();
                                if (size <= HighvoltageSettings.getInstance().getLastFreeTimes()) {
                                    // The quota is raised before the export screen opens, by the
                                    // number of selected points rather than by one per export.
                                    HighvoltageSettings.getInstance().riseFreeExportedTimes(size);
                                    exportDatas();
                                } else {
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个数据。", HighvoltageSettings.getInstance().getLastFreeTimes()))
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            } else {
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("需要VIP及以上才可导出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        } else {
            // With export permission the quota is neither checked nor changed.
            exportDatas();
        }
    }


    /**
     * Uses the last coordinates from onLocationChanged; before any fix they are 0.0, 0.0, and the
     * bounding-box check runs on those values.
     */
    private void checkAndExportDatasPro() {
        // 检测当前位置是否在限定区域
        if (CheckUserLocationUtil.getInstance().checkInBoundBox(lat, lon)) {
            // 在限定区域内，可以导出高压数据
            exportDatas();
        } else {
            // 不在限定区域内，提示已超出使用范围
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        }
    }

}
