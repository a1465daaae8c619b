/*
 * Shows the high-voltage points stored in the local database in an expandable list with three
 * groups (point types 1, 2 and 3), and lets the user filter, open, select, export and delete them.
 * onCreate binds the views, builds the adapter and attaches listeners. onStart starts GPS updates
 * and reloads the list from the database, so the list is refreshed each time the screen becomes
 * visible again. Selection changes reported by the adapter drive freshCheckMode, which shows or
 * hides the top edit menu. Location fixes are kept in lat and lon, and the location-limited export
 * path reads them.
 */
package com.lib.railway.activitys;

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
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.HighvoltageDataExpandListAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;
import com.lib.railway.utils.CheckUserLocationUtil;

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
 * Implements IMyLocationConsumer so that the GpsMyLocationProvider started in onStart can push
 * each fix into onLocationChanged.
 */
public class HighvoltageDatasActivity extends BaseActivity implements IMyLocationConsumer {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Guideline toolbarTopGuideline;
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
    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;
    EditText edt_search;
    ImageView iv_search;
    LinearLayout ll_search_bar;

    /**
     * Created in onCreate, started in onStart, stopped in onStop, then destroyed and set to null
     * in onDestroy, so it is live only while the screen is visible.
     */
    GpsMyLocationProvider myLocationProvider;
    HighvoltageDataExpandListAdapter adapter;
    View rootView;
    ProgressMsgDialog progressMsgDialog;
    /**
     * Last known fix. Both stay 0 until the provider delivers a location, so an export check made
     * before the first fix tests the point 0,0.
     */
    double lat = 0;
    double lon = 0;

    /**
     * Only stores the coordinates. checkAndExportDatasPro reads them later, when the user taps
     * export.
     */
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findView must run before initView and initClicklistener, because both dereference the
        // view fields it assigns. initView also creates the adapter that initData in onStart
        // needs.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.railway_activity_highvoltage_datas);


        myLocationProvider = new GpsMyLocationProvider(this);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        // Loading data here instead of in onCreate means that returning from the info or export
        // screen re-reads the database and shows edits or deletions made there.
        super.onStart();
        //启动定位
        myLocationProvider.startLocationProvider(this);
        initData();
    }


    @Override
    protected void onStop() {
        //停止定位
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared after destroy, so any later use of the provider in this activity
        // would fail instead of reusing a released provider.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so tapping empty space closes the
        // soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        layoutStatusBarTitle.setText("高压数据");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");

        // Toggles the search bar. Hiding it also closes the keyboard, but the typed text and the
        // adapter's current filter stay as they are.
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Each keystroke re-filters the adapter. The text is read from the field, and it
                // matches the CharSequence passed in.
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
                // Some keyboards send an Enter key event instead of the search action. The event
                // is null for plain IME actions, hence the null check. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 处理搜索事件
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

        // The adapter must exist before onStart calls initData, which fills it through replace.
        adapter = new HighvoltageDataExpandListAdapter(getContext());
        expandList.setAdapter(adapter);
        // A tapped point opens its detail screen by id. A selection change ignores the passed
        // count, and freshCheckMode re-reads the count from the adapter.
        adapter.setOnItemClicklister(new HighvoltageDataExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(Point point) {
                Intent infoIntent = new Intent(getContext(), HighvoltageInfoActivity.class);
                infoIntent.putExtra("id", point.getId());
                startActivity(infoIntent);
            }

            @Override
            public void onCheckChanged(int checkedSize) {
                freshCheckMode();
            }
        });
    }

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

    /**
     * Wires the edit-menu actions: select all, done, export and delete.
     */
    private void initClicklistener() {
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });

        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the menu. The adapter's selection is not cleared, so the next
                // selection change makes freshCheckMode show the menu again with the remaining
                // count.
                llEditTopMenus.setVisibility(View.GONE);
            }
        });

        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The build whose package name matches this one takes the location-limited export.
                // Every other build goes through the permission and free-quota check.
                if ("com.gotele.gpstool.erp".equals(getApplicationInfo().packageName)) {
                    checkAndExportDatasPro();
                }else {
                    checkAndExportDatas();
                }

            }
        });

        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is on the negative button and cancel on the neutral one. Only confirming
                // reaches deleteSelectData.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                deleteSelectData();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
    }

    /**
     * Intent has no extra for a list of longs, so each Long id is narrowed to an Integer, for
     * example 42L becomes 42. An id keeps its value only while it lies within int range.
     */
    private void exportDatas() {
        ArrayList<Long> ids = adapter.getCheckedIds();
        ArrayList<Integer> intIds = new ArrayList<>();
        for (Long id : ids) {
            intIds.add(id.intValue());
        }
        Intent exportIntent = new Intent(getContext(), HighvoltageExportActivity.class);
        exportIntent.putIntegerArrayListExtra("ids", intIds);
        startActivity(exportIntent);
    }

    /**
     * Runs three database queries on the calling thread, one per point type. Each group's id
     * matches the type it loads, for example group 2 holds the type-2 rows. replace swaps in all
     * groups at once, and then every group is expanded.
     */
    private void initData() {
        List<HighvoltageDataExpandListAdapter.GroupData> groups = new ArrayList<>();

        List<Point> customers = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        HighvoltageDataExpandListAdapter.GroupData subPoint1 = new HighvoltageDataExpandListAdapter.GroupData();
        subPoint1.setId(1);
        subPoint1.setName("用户点");
        subPoint1.setSubData(customers);
        groups.add(subPoint1);

        List<Point> poles = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(2);
        HighvoltageDataExpandListAdapter.GroupData subPoint2 = new HighvoltageDataExpandListAdapter.GroupData();
        subPoint2.setId(2);
        subPoint2.setName("杆 塔");
        subPoint2.setSubData(poles);
        groups.add(subPoint2);

        List<Point> changers = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(3);
        HighvoltageDataExpandListAdapter.GroupData subPoint3 = new HighvoltageDataExpandListAdapter.GroupData();
        subPoint3.setId(3);
        subPoint3.setName("变压器");
        subPoint3.setSubData(changers);
        groups.add(subPoint3);

        adapter.replace(groups);
        adapter.expandAll(expandList, false);
    }

    /**
     * Called after every selection change. For example, with 3 points checked the menu shows and
     * the count text reads "3". At 0 the menu hides.
     */
    void freshCheckMode() {
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText(adapter.getCheckedSize() + "");
        } else {
            //退出编辑状态
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    private void deleteSelectData() {
        ArrayList<Long> ids = adapter.getCheckedIds();
        // With nothing selected it returns before the progress dialog is shown, so no dialog is
        // left open.
        if (ids == null || ids.size() == 0) {
            return;
        }
        progressMsgDialog.show("正在删除..");
        // The deletes run on the io scheduler; the error handler and the completion action go back
        // to the main thread to touch the dialog and the list.
        Observable.just(ids).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> longs) throws Exception {
                        // For each id the point is read first, because its type decides which
                        // detail table holds the row linked to it by site id. The detail row is
                        // deleted before the point. A type other than 1, 2 or 3 deletes only the
                        // point.
                        for (Long id : longs) {
                            Point point = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(id);
                            if (point.getType() == 1) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().deleteBySiteId(id);
                            } else if (point.getType() == 2) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().deleteBySiteId(id);
                            } else if (point.getType() == 3) {
                                HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().deleteBySiteId(id);
                            }
                            HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(id);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<Long>>() {
            @Override
            public void accept(ArrayList<Long> longs) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // There is no rollback here, so deletes that finished before the error remain.
                // Reloading the list shows what the database now holds.
                progressMsgDialog.fail("删除失败");
                progressMsgDialog.cancel(1500);
                adapter.unselectAll();
                initData();
            }
        }, new Action() {
            // This runs only if every delete succeeded. On error the handler above shows the
            // failure instead, and also clears the selection and reloads the list.
            @Override
            public void run() throws Exception {
                progressMsgDialog.success("已删除");
                progressMsgDialog.cancel(1500);
                // The selection is cleared before reloading, so checked ids that point to deleted
                // rows do not carry over into the new data.
                adapter.unselectAll();
                initData();
            }
        });
    }
    /**
     * Collects the package name of every installed package and checks whether the given name is
     * among them. If the package manager returns null, the list stays empty and the result is
     * false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags value 0 asks only for basic package info, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Has three outcomes. With export permission it exports at once. Without permission but with
     * free quota left, it offers a free export. Otherwise it only shows that VIP is required.
     */
    private void checkAndExportDatas() {
        if (!HighvoltageSettings.getInstance().haveExportPermission()) {
            //可以免费导出前N个数据
            if (HighvoltageSettings.getInstance().canExportFree()){
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个数据。"
                                , HighvoltageSettings.getInstance().getLastFreeTimes()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A free export is all or nothing. For example, with 5 free items
                                // left, selecting 3 adds 3 to the used count and exports.
                                // Selecting 7 shows the over-limit message and exports nothing.
                                if (adapter.getCheckedSize() <= HighvoltageSettings.getInstance().getLastFreeTimes()) {
                                    // The used count is raised before the export screen starts, so
                                    // the quota is spent even if the user then leaves that screen.
                                    HighvoltageSettings.getInstance().riseFreeExportedTimes(adapter.getCheckedSize());
                                    exportDatas();
                                } else {
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个数据。"
                                                    , HighvoltageSettings.getInstance().getLastFreeTimes()))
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
                // Keeps both no-permission branches from falling through to exportDatas. In those
                // cases, exporting happens only from the free-export button.
                return;
            }
        // 有导出权限时不限制
        exportDatas();
    }

    /**
     * Uses the last stored fix rather than requesting a new one, and it does no permission or
     * free-quota check. A point that passes checkInBoundBox goes straight to the export screen.
     */
    private void checkAndExportDatasPro() {
        //用户处于允许的范围内才可以导出
        if (!CheckUserLocationUtil.getInstance().checkInBoundBox(lat, lon)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
