/*
 * Shows the stored VnetPoint records as a searchable list, lets the user select some of them to
 * delete or export, and receives GPS fixes while the screen is visible. onCreate builds the views
 * and the adapter. onStart starts location updates and reloads every point from PointDatabase on
 * an io thread, then hands the list to the adapter on the main thread. The adapter reports
 * selection changes back through freshCheckMode, which shows or hides the edit menu. Deleting
 * removes the checked ids and reloads the list; exporting may first go through a free quota kept
 * in UserManager before ExportVnetPointExcelActivity is opened with the selected ids.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.electricpower.adapters.PowerBoxDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.activitys.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * 位置列表
 */
public class PowerBoxDatasActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Root of the layout, used as the view argument whenever KeyboardUtils hides the soft
     * keyboard.
     */
    View rootView;

    //状态栏属性
    TextView tvExport, tvEditUpload, tvImport, tvNew;
    RelativeLayout rlBottomToolbar;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarRightMenuIv;
    TextView layoutStatusBarRightMenuTv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ImageView layoutStatusBarBack;
    Guideline toolbarTopGuideline;
    LinearLayout llBottomMenus;
    TextView tvCreate;
    TextView btnSort;
    RelativeLayout rlSortParent;

    RecyclerView rcylDatas;

    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;

    //编辑模式属性
    ImageView ivEditDone;
    LinearLayout llEditTopMenus;
    TextView tvEdtSelectedSize, tvEditSelectAll, tvEditReverseSelect, tvEditExport, tvEditMove, tvEditDelete;

    /**
     * Holds the list contents, the search filter and the checked state; it is created in initView,
     * so initView must run before initClicklistener or initData touch it.
     */
    PowerBoxDataRecyAdapter adapter;

    //记录当前位置
    double lat, lon;


    /**
     * Called by myLocationProvider between onStart and onStop; each fix overwrites lat and lon, so
     * they always hold only the latest position.
     */
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    /**
     * Created in onCreate, started in onStart, stopped in onStop, then destroyed and set to null
     * in onDestroy.
     */
    GpsMyLocationProvider myLocationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbox_datas);
        // The progress dialog is built here, before any view work, so deleteSelectData can always
        // show it.
        myLocationProvider = new GpsMyLocationProvider(this);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // findView must come first because initView and initClicklistener dereference the bound
        // fields, and initView must come before initClicklistener because the listeners call the
        // adapter.
        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both location updates and the data reload happen on every start, so the list is
        // refreshed when the user returns from PowerBoxInfoActivity or the export screen.
        myLocationProvider.startLocationProvider(this);
        initData();
    }

    @Override
    protected void onStop() {
        // The provider is stopped before super.onStop, so no fixes arrive once the activity is no
        // longer visible.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here; they hide the keyboard and then
        // take the default handling.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        layoutStatusBarTitle.setText("营销GIS数据");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");
        // The "搜索" menu toggles the search bar. Hiding it also dismisses the keyboard, but the
        // text in edt_search is not cleared, so the adapter keeps the current filter.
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
                PowerBoxDatasActivity.this.finish();
            }
        });

        // Filters live on every keystroke. It reads the whole current text from edt_search rather
        // than using s.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String s1 = edt_search.getText().toString();
                adapter.search(s1);
            }

        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; event is null for
                // IME actions, so it is checked before use, and returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = edt_search.getText().toString();
                    adapter.search(s);
                    return true;
                }
                return false;
            }
        });

        // The search icon runs the same filter as the keyboard search action and then hides the
        // keyboard.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edt_search.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        rcylDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Declares that the RecyclerView's own size does not change when the adapter contents
        // change.
        rcylDatas.setHasFixedSize(true);

        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        rcylDatas.addItemDecoration(decoration);

        adapter = new PowerBoxDataRecyAdapter();
        rcylDatas.setAdapter(adapter);
        // A tapped row opens the detail screen. A change in selection refreshes the edit menu
        // through freshCheckMode.
        adapter.setOnItemClickListener(new PowerBoxDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(VnetPoint entity) {
                Intent intent = new Intent(getContext(), PowerBoxInfoActivity.class);
                // The long id is narrowed to int and passed under the key "id", so the receiving
                // activity must read it as an int extra.
                intent.putExtra("id", (int) entity.getId());
                startActivity(intent);
            }

            @Override
            public void onSelectChanged() {
                freshCheckMode();
            }
        });

    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        // Each cast must match the view type declared in activity_powerbox_datas. An id missing
        // from that layout leaves its field null.
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        tvExport = (TextView) findViewById(R.id.tv_export);
        tvEditUpload = (TextView) findViewById(R.id.tv_edit_upload);
        tvImport = (TextView) findViewById(R.id.tv_import);
        tvNew = (TextView) findViewById(R.id.tv_new);
        tvCreate = (TextView) findViewById(R.id.tv_create);
        btnSort = (TextView) findViewById(R.id.btnSort);
        rlSortParent = (RelativeLayout) findViewById(R.id.rl_sort_parent);
        llBottomMenus = (LinearLayout) findViewById(R.id.ll_bottom_menus);
        rlBottomToolbar = (RelativeLayout) findViewById(R.id.rl_bottom_toolbar);

        rcylDatas = (RecyclerView) findViewById(R.id.recy_datas);

        ivEditDone = (ImageView) findViewById(R.id.iv_edit_done);
        tvEdtSelectedSize = (TextView) findViewById(R.id.tv_edt_selected_size);
        tvEditSelectAll = (TextView) findViewById(R.id.tv_edit_select_all);
        tvEditReverseSelect = (TextView) findViewById(R.id.tv_edit_reverse_select);
        tvEditExport = (TextView) findViewById(R.id.tv_edit_export);
        tvEditMove = (TextView) findViewById(R.id.tv_edit_move);
        tvEditDelete = (TextView) findViewById(R.id.tv_edit_delete);
        llEditTopMenus = (LinearLayout) findViewById(R.id.ll_edit_top_menus);

        ll_search_bar = (LinearLayout) findViewById(R.id.ll_search_bar);
        edt_search = (EditText) findViewById(R.id.edt_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
    }

    private void initClicklistener() {
        // Toggles between selecting all rows and none; the adapter then reports the change through
        // onSelectChanged.
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });

        // Only hides the edit menu. The adapter selection is left as is, so the next selection
        // change shows the menu again with the full checked count.
        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEditTopMenus.setVisibility(View.GONE);
            }
        });

        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportCheck();
            }
        });

        // Deletion runs only after confirmation. "删除" sits on the negative button, and the neutral
        // "取消" button just closes the dialog.
        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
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
                        });
                builder.show();
            }
        });
    }

    /**
     * Loads all points on an io thread and replaces the adapter contents on the main thread. It
     * runs on each onStart and again after a delete.
     */
    private void initData() {
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .map(new Function<Context, List<VnetPoint>>() {
                    @Override
                    public List<VnetPoint> apply(Context context) throws Exception {
                        return PointDatabase.getInstance(context).vnetPointDao().selectAll();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<VnetPoint>>() {
                    @Override
                    public void accept(List<VnetPoint> points) throws Exception {
                        adapter.replace(points);
                    }
                }).subscribe();
    }

    /**
     * Shows the edit menu with the checked count when at least one row is checked, for example 3
     * checked rows display "3", and hides the menu when none are checked.
     */
    void freshCheckMode() {
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText(adapter.getCheckedSize() + "");
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    /**
     * Created in onCreate and used only by deleteSelectData to show progress and the result.
     */
    private ProgressMsgDialog progressMsgDialog;

    /**
     * 删除所选数据
     */
    private void deleteSelectData() {
        // Does nothing when no ids are checked. Otherwise it deletes on an io thread and reports
        // back on the main thread.
        ArrayList<Integer> ids = adapter.getCheckedIds();
        if (ids != null && ids.size() != 0) {
            progressMsgDialog.show("正在删除..");
            Observable.just(ids)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ArrayList<Integer>, Integer>() {
                        @Override
                        public Integer apply(ArrayList<Integer> integers) throws Exception {
                            int deleteCount = 0;
                            // Ids are deleted one at a time, and each deleteById return value is
                            // added to deleteCount. With 3 checked ids where one no longer exists,
                            // the total could be 2, so the reported count may be below ids.size().
                            for (int id : integers) {
                                deleteCount += PointDatabase.getInstance(getContext())
                                        .vnetPointDao()
                                        .deleteById(id);
                            }
                            return deleteCount;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Shows the total deleted and closes the dialog after 1500 ms. It
                            // clears the selection, which also removes the edit menu through the
                            // adapter callback, and then reloads the list from the database.
                            progressMsgDialog.success(String.format("共删除 %d 个数据", integer));
                            progressMsgDialog.cancel(1500L);
                            adapter.unselectAll();
                            initData();
                        }
                    }).subscribe();
        }
    }

    /**
     * When isOpenModule is false, the export starts straight away. Otherwise the user gets 10 free
     * exports in total, and getVknetPointExportSize holds the number already used. With 7 used,
     * the dialog offers 3 more: selecting 3 saves 10 and exports, while selecting 4 shows the
     * "超出数量" notice. Once 10 or more are used, only the VIP notice appears.
     */
    void exportCheck() {
        if (UserManager.getInstance(getContext()).isOpenModule()) {
            if (UserManager.getInstance(getContext()).getVknetPointExportSize() < 10) {
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个电表箱。",
                                10 - UserManager.getInstance(getContext()).getVknetPointExportSize()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The remaining quota is read again when the button is tapped. The
                                // used count is raised by the selection size and saved before
                                // export() starts the activity, so the quota is spent as soon as
                                // the export screen opens.
                                if (adapter.getSelectedEntiry().size() <= 10 - UserManager.getInstance(getContext()).getVknetPointExportSize()) {
                                    UserManager.getInstance(getContext())
                                            .saveVknetPointExportSize(
                                                    UserManager.getInstance(getContext()).getVknetPointExportSize()
                                                            + adapter.getSelectedEntiry().size()
                                            );
                                    export();
                                } else {
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个电表箱。",
                                                    10 - UserManager.getInstance(getContext()).getVknetPointExportSize()))
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else {
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("需要VIP及以上才可导出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        } else {
            export();
        }
    }

    /**
     * Collects the ids of the selected entities as ints and passes them as an integer list extra
     * under "ids". With an empty selection the export activity still opens, with an empty list.
     */
    void export() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (VnetPoint item : adapter.getSelectedEntiry()) {
            ids.add((int) item.getId());
        }
        Intent intent = new Intent(getContext(), ExportVnetPointExcelActivity.class);
        intent.putIntegerArrayListExtra("ids", ids);
        startActivity(intent);
    }

}
