/*
 * Lists the stored points in an expandable list, with one group for each of the point types 1, 2
 * and 3, and writes each change to a point's or a whole group's visibility back to the database. A
 * toggleable search bar filters the list through the adapter. onCreate creates the GPS provider,
 * then findView binds the views, then initView wires the listeners and creates the adapter.
 * onStart starts location updates and reloads the groups through initData, so that call order must
 * hold because initData needs the adapter. Location fixes only update the lat and lon fields.
 */
package com.lib.railway.activitys;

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
import com.lib.railway.R;
import com.lib.railway.adapters.HighvoltageDataVisiableExpandListAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;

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
 * Implementing IMyLocationConsumer lets this activity be passed straight to startLocationProvider,
 * so the provider pushes its fixes into onLocationChanged.
 */
public class HighvoltageDataVisiableActivity extends BaseActivity implements IMyLocationConsumer {

    View rootView;
    Guideline toolbarTopGuideline;
    // 工具栏Start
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
    // 工具栏End


    double lat;
    double lon;
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_highvoltage_data_visiable);
        // The provider is created here, before the first onStart uses it, and set to null again in
        // onDestroy.
        myLocationProvider = new GpsMyLocationProvider(this);
        findView();
        initView();
    }

    GpsMyLocationProvider myLocationProvider ;
    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart rebuilds the groups from the database each time the activity
        // becomes visible again, for example when returning from HighvoltageInfoActivity.
        myLocationProvider.startLocationProvider(this);
        initData();
    }

    @Override
    protected void onStop() {
        // Updates are stopped while the activity is not visible, and onStart starts them again.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    /**
     * This uses the views bound by findView and creates the adapter that initData later fills, so
     * it must run between those two.
     */
    private void initView(){
        layoutStatusBarTitle.setText("数据叠加显示");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");

        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The search bar is toggled here, and the keyboard is hidden only when the bar is
                // being closed.
                if (ll_search_bar.getVisibility()==View.VISIBLE){
                    ll_search_bar.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(rootView);
                }else{
                    ll_search_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event submits the search. The event
                // is tested for null before it is read because IME actions can come with a null
                // event. Returning true marks the action as handled.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String ssid = edt_search.getText().toString();
                    adapter.search(ssid);
                    return true;
                }
                return false;


            }
        });
        // The filter also runs on every edit, so the list is filtered as the user types, and the
        // submit paths only repeat the same search while hiding the keyboard.
        edt_search.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ssid = edt_search.getText().toString();
                adapter.search(ssid);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(rootView);
                String ssid = edt_search.getText().toString();
                adapter.search(ssid);
            }
        });

        // adapter.search and initData both depend on this adapter, so search callbacks and data
        // loading assume initView has already run.
        adapter = new HighvoltageDataVisiableExpandListAdapter(getContext());
        expandList.setAdapter(adapter);

        adapter.setOnItemClicklister(new HighvoltageDataVisiableExpandListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(Point item) {
                Intent intent = new Intent(getContext(),HighvoltageInfoActivity.class);
                // The detail screen receives only the point's id, under the key "id".
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }

            @Override
            public void onChildVisiableChange(HighvoltageDataVisiableExpandListAdapter.GroupData parent, Point item) {
                // A single point's change is written synchronously on the thread that calls the
                // listener, unlike the group path below, which moves the work to the io scheduler.
                HighvoltageDatabase.getInstance(getContext()).pointDao().update(item);
            }

            @Override
            public void onGroupVisiableChange(HighvoltageDataVisiableExpandListAdapter.GroupData parent,final boolean visiable) {
                // The group's database writes run on the io scheduler, and the result then comes
                // back to the main thread for the redraw. Each child takes its visibility from
                // groupData.isAllChecked(). For example, a group of three points with
                // isAllChecked() true has all three set visible and each one updated.
                Observable.just(parent).observeOn(Schedulers.io()).doOnNext(new Consumer<HighvoltageDataVisiableExpandListAdapter.GroupData>() {
                    @Override
                    public void accept(HighvoltageDataVisiableExpandListAdapter.GroupData groupData) throws Exception {
                       // Any exception is caught inside this block, so the group still reaches the
                       // subscriber and the list is redrawn even if only some of the updates ran.
                       try{
                           for (Point point : groupData.getSubData()){
                               point.setVisible(groupData.isAllChecked());
                               HighvoltageDatabase.getInstance(getContext()).pointDao().update(point);
                           }
                           // The group flag is recomputed from the children after they change, so
                           // it matches what was stored.
                           groupData.refreshAllChecked();
                       }catch (Exception e){

                       }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HighvoltageDataVisiableExpandListAdapter.GroupData>() {
                    @Override
                    public void accept(HighvoltageDataVisiableExpandListAdapter.GroupData groupData) throws Exception {
                        // notifyDataSetChanged touches views, so it has to run here on the main
                        // thread after observeOn(AndroidSchedulers.mainThread()).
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

    HighvoltageDataVisiableExpandListAdapter adapter;
    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;
    /**
     * findView must run after setContentView, because each lookup searches the inflated layout and
     * the views must be bound before initView uses them.
     */
    private void findView() {
        rootView = findViewById(R.id.rootView);
        toolbarTopGuideline = (Guideline)findViewById( R.id.toolbar_top_guideline);

        layoutStatusBarTitle = (TextView)findViewById( R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView)findViewById( R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView)findViewById( R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView)findViewById( R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout)findViewById( R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById( R.id.layout_status_bar_bottom_line);
        tvExport = (TextView)findViewById( R.id.tv_export);
        tvEditUpload = (TextView)findViewById( R.id.tv_edit_upload);
        tvImport = (TextView)findViewById( R.id.tv_import);
        tvNew = (TextView)findViewById( R.id.tv_new);
        tvCreate = (TextView)findViewById( R.id.tv_create);
        btnSort = (TextView)findViewById( R.id.btnSort);
        rlSortParent = (RelativeLayout)findViewById( R.id.rl_sort_parent);
        llBottomMenus = (LinearLayout)findViewById( R.id.ll_bottom_menus);
        rlBottomToolbar = (RelativeLayout)findViewById( R.id.rl_bottom_toolbar);
        expandList = (ExpandableListView)findViewById( R.id.expand_list);

        ll_search_bar = (LinearLayout)findViewById( R.id.ll_search_bar);
        edt_search = (EditText)findViewById( R.id.edt_search);
        iv_search = (ImageView)findViewById( R.id.iv_search);
    }

    // 按类型分组加载点位数据
    private void initData() {
        // Each group id matches the type value passed to selectAllByType: 1 for user points, 2 for
        // towers and 3 for transformers. The three queries run on the calling thread, which is the
        // main thread when onStart calls this method.
        List<HighvoltageDataVisiableExpandListAdapter.GroupData> datas = new ArrayList<>();



        List<Point> points = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(1);
        HighvoltageDataVisiableExpandListAdapter.GroupData groupData = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        groupData.setId(1);
        groupData.setName("用户点");
        groupData.setSubData(points);
        // The group flag is computed only after setSubData, because it depends on the children's
        // stored visibility.
        groupData.refreshAllChecked();
        datas.add(groupData);

        List<Point> points2 = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(2);
        HighvoltageDataVisiableExpandListAdapter.GroupData groupData2 = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        groupData2.setId(2);
        groupData2.setName("杆 塔");
        groupData2.setSubData(points2);
        groupData2.refreshAllChecked();
        datas.add(groupData2);

        List<Point> points3 = HighvoltageDatabase.getInstance(getContext()).pointDao().selectAllByType(3);
        HighvoltageDataVisiableExpandListAdapter.GroupData groupData3 = new HighvoltageDataVisiableExpandListAdapter.GroupData();
        groupData3.setId(3);
        groupData3.setName("变压器");
        groupData3.setSubData(points3);
        groupData3.refreshAllChecked();
        datas.add(groupData3);


        // replace swaps in the new groups, so a repeated onStart does not add duplicate groups,
        // and then expandAll is called with false.
        adapter.replace(datas);
        adapter.expandAll(expandList,false);
    }
}
