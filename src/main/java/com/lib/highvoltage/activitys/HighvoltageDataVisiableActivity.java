/*
 * Lists stored points in an expandable list with three groups, one for each point type 1, 2 and 3,
 * each point carrying a visibility flag, and lets the user filter the list by text and open a
 * point's detail screen. onCreate creates the location provider, binds the views, then builds the
 * adapter and its listeners; onStart starts location updates and reloads the groups from the
 * database. Visibility changes are written back through the point DAO: a single point at once on
 * the calling thread, a whole group on an IO thread followed by a main-thread list refresh.
 */
package com.lib.highvoltage.activitys;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.HighvoltageDataVisiableExpandListAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Point;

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
 * The activity is itself the location consumer handed to startLocationProvider, so fixes arrive in
 * onLocationChanged.
 */
public class HighvoltageDataVisiableActivity extends BaseActivity implements IMyLocationConsumer {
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
    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;

    HighvoltageDataVisiableExpandListAdapter adapter;
    /**
     * Latest fix coordinates; they keep the double default of 0 until the first fix arrives.
     */
    double lat, lon;
    /**
     * Created in onCreate, started in onStart, stopped in onStop, then destroyed and cleared in
     * onDestroy.
     */
    GpsMyLocationProvider myLocationProvider;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Each fix overwrites both values; no earlier position is kept.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highvoltage_data_visiable);
        // Must exist before onStart runs, because onStart starts it without a null check.
        myLocationProvider = new GpsMyLocationProvider(this);
        // findView has to run before initView, which dereferences the bound fields; initView also
        // creates the adapter that initData fills in onStart.
        findView();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // Runs on every start, so returning from the detail screen rebuilds all groups from fresh
        // database queries, which run on the main thread.
        initData();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so no fixes are delivered while the activity is stopped.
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
        //ToolBar标题栏
        layoutStatusBarTitle.setText("数据叠加显示");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar text toggles the search bar; hiding it also dismisses the
                // keyboard, but the current filter text stays applied.
                if (ll_search_bar.getVisibility() == View.VISIBLE) {
                    ll_search_bar.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(rootView);
                } else {
                    ll_search_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索工具栏
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key; event is
                // null for plain editor actions, hence the null check, and returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏软键盘
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = edt_search.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered on every keystroke, so the search action and the search
                // icon repeat the same filter mainly to hide the keyboard.
                String key = edt_search.getText().toString();
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                KeyboardUtils.hideKeyboard(rootView);
                String key = edt_search.getText().toString();
                adapter.search(key);
            }
        });

        //列表
        adapter = new HighvoltageDataVisiableExpandListAdapter(getContext());
        expandList.setAdapter(adapter);
        adapter.setOnItemClicklister(new HighvoltageDataVisiableExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(Point point) {
                // Only the point's id is passed, under the extra key "id"; the detail screen must
                // load the rest itself.
                Intent intent = new Intent(getContext(),HighvoltageInfoActivity.class);
                intent.putExtra("id",point.getId());
                startActivity(intent);
            }

            @Override
            public void onChildVisiableChange(HighvoltageDataVisiableExpandListAdapter.GroupData groupData, Point point) {
                // A single child toggle is saved synchronously on the thread that delivered the
                // click, unlike the group toggle below.
                HighvoltageDatabase.getInstance(getContext()).pointDao().update(point);
            }

            @Override
            public void onGroupVisiableChange(HighvoltageDataVisiableExpandListAdapter.GroupData groupData, boolean allChecked) {
                // Emits the one group once; observeOn moves the following doOnNext onto an IO
                // thread so the per-point updates stay off the main thread.
                Observable.just(groupData)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<HighvoltageDataVisiableExpandListAdapter.GroupData>() {
                    @Override
                    public void accept(HighvoltageDataVisiableExpandListAdapter.GroupData groupData) throws Exception {
                        // Any exception stops the loop at the failing point but is caught here, so
                        // the stream still reaches the main-thread refresh with earlier points
                        // already saved.
                        try {
                            for (Point p : groupData.getSubData()) {
                                // Every child takes the group's isAllChecked() value as it stands,
                                // not the allChecked argument, so the group state must already be
                                // set before this callback fires.
                                p.setVisible(groupData.isAllChecked());
                                HighvoltageDatabase.getInstance(getContext()).pointDao().update(p);
                            }
                            // Recomputes the group's checked state after its children were
                            // changed.
                            groupData.refreshAllChecked();
                        } catch (Exception e) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HighvoltageDataVisiableExpandListAdapter.GroupData>() {
                    @Override
                    public void accept(HighvoltageDataVisiableExpandListAdapter.GroupData groupData) throws Exception {
                        // Redraws both group and child checkboxes after the batch update.
                        adapter.notifyDataSetChanged();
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
        });
    }


    private void findView() {
        // rootView is the view passed to KeyboardUtils.hideKeyboard by the search handlers.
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
        ll_search_bar = findViewById(R.id.ll_search_bar);
        edt_search = findViewById(R.id.edt_search);
        iv_search = findViewById(R.id.iv_search);
    }

    private void initData() {
        // The order of adding decides the group order on screen: type 1 first, then 2, then 3.
        List<HighvoltageDataVisiableExpandListAdapter.GroupData> list = new ArrayList<>();

        List<Point> userps = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        HighvoltageDataVisiableExpandListAdapter.GroupData userspGroupData = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        // Each group id equals the type number used in its query, e.g. id 2 holds the
        // selectAllByType(2) results.
        userspGroupData.setId(1);
        userspGroupData.setName("用户点");
        userspGroupData.setSubData(userps);
        // Called after setSubData so the group's checked state is derived from the points just
        // loaded.
        userspGroupData.refreshAllChecked();
        list.add(userspGroupData);

        List<Point> lps = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(2);
        HighvoltageDataVisiableExpandListAdapter.GroupData lpsGroupData = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        lpsGroupData.setId(2);
        lpsGroupData.setName("杆 塔");
        lpsGroupData.setSubData(lps);
        lpsGroupData.refreshAllChecked();
        list.add(lpsGroupData);

        List<Point> bps = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(3);
        HighvoltageDataVisiableExpandListAdapter.GroupData bpsGroupData = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        bpsGroupData.setId(3);
        bpsGroupData.setName("变压器");
        bpsGroupData.setSubData(bps);
        bpsGroupData.refreshAllChecked();
        list.add(bpsGroupData);

        // Replaces the whole group list, so toggles saved in the database reappear on every
        // reload.
        adapter.replace(list);

        // Expands the groups right after they are replaced, on every start.
        adapter.expandAll(expandList, false);
    }
}
