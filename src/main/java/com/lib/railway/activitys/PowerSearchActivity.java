/*
 * Searches the locally stored power points by name and opens the chosen one on the map screen.
 * initData loads every point once on an IO thread into allNodes, wrapping each one in a PowerNode
 * together with its entity and linked lines. search filters allNodes off the main thread and
 * passes the result to the adapter only if the query still equals the current text. Both text
 * changes and the keyboard search action call search, and the adapter's empty listener switches
 * between the list and the empty message. onCreate must bind the views and create the adapter
 * before initData, which clears and later fills that adapter.
 */
package com.lib.railway.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerDatasRcylAdapter;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PowerSearchActivity extends BaseActivity {
    Guideline toolbarTopGuideline;
    ImageView ivSearchIcon;
    EditText edtSearch;
    TextView tvDone;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ConstraintLayout clSearchBar;
    RecyclerView rcylDatas;
    TextView tvEmpty;
    /**
     * Null until initData's load finishes on the main thread; search treats null or empty as
     * nothing to search.
     */
    private List<PowerNode> allNodes;
    private PowerDatasRcylAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.railway_activity_power_search);
        findView();
        initView();
        initRcylDataView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The 100 ms delay gives the field time to be laid out and attached before the keyboard is
        // requested for it.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(edtSearch);
            }
        }, 100);
    }

    private void initView() {
        // Both views start hidden, and the empty listener later decides which one to show.
        tvEmpty.setVisibility(View.GONE);
        rcylDatas.setVisibility(View.GONE);


        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = edtSearch.getText().toString();
                search(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key. The null
                // check is needed because event can be null for plain IME actions. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String s1 = edtSearch.getText().toString();
                    search(s1);

                    return true;
                }
                return false;
            }
        });


    }

    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        ivSearchIcon = findViewById(R.id.iv_search_icon);
        edtSearch = findViewById(R.id.edt_search);
        tvDone = findViewById(R.id.tv_done);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        clSearchBar = findViewById(R.id.cl_search_bar);
        rcylDatas = findViewById(R.id.rcyl_datas);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(manager);
        rcylDatas.setHasFixedSize(true);

        // Draws a light grey line of width 1 under each row and none above the first row.
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        decoration.setLineWidth(1);

        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylDatas.addItemDecoration(decoration);


        adapter = new PowerDatasRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setMode(0);

        adapter.setOnItemClickListener(new PowerDatasRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(PowerNode item) {
                PowerPoint point = item.getPoint();

                // With CLEAR_TOP plus SINGLE_TOP, if the map activity is already in the task, the
                // activities above it are finished and that instance receives this intent through
                // onNewIntent instead of being recreated.
                Intent intent = new Intent(getContext(), PowerRailwayMapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // 设置视角
                intent.putExtra("key_status", 1);
                // Latitude, longitude and id of the chosen point tell the map screen where to
                // look.
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());

                startActivity(intent);


            }

            @Override
            public void onCheckChanged(int checkeds) {

            }

            @Override
            public void onVisiableChanged(PowerNode node, boolean isVisiable) {

            }
        });

        adapter.setEmptyListener(new PowerDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // Ignores the callback argument and rereads the field. For example, 0 items with
                // text "abc" shows the formatted message with abc quoted, while 0 items with an
                // empty field hides both views. INVISIBLE keeps the layout space, unlike the
                // initial GONE.
                String s1 = edtSearch.getText().toString();
                Log.i("wgg", "onEmptyStateChanged()--> adapter.getItemCount()=" + adapter.getItemCount()
                        + "  key=" + s1);
                if (adapter.getItemCount() != 0) {
                    rcylDatas.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                } else {
                    rcylDatas.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(s1)) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", s1));
                    } else {
                        tvEmpty.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation (0) for the screen coming to the front and a fast fade-out for
        // this one; it has to follow super.finish() directly.
        overridePendingTransition(0, R.anim.activity_a_fade_out_fast);
    }

    private void initData() {
        // Empties the list first, so results appear only once the load completes and search is run
        // again.
        adapter.clear();

        // observeOn(Schedulers.io()) placed after just() moves the map below onto an IO thread,
        // which keeps all database reads off the main thread.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(Context context) throws Exception {

                        // 获取点帖数据
                        List<PowerPoint> points = RailwayPowerDataSource.getInstance(context).getPoints();

                        // 组装成node数据
                        List<PowerNode> datas = new ArrayList<>();
                        for (PowerPoint powerPoint : points) {
                            // Points of type 2 are left out entirely and never become searchable.
                            if (powerPoint.getType() == 2) {
                                continue;
                            }
                            PowerNode node = new PowerNode(powerPoint);

                            // 查询实体
                            Object pointEntity = RailwayPowerDataSource.getInstance(context).getPointEntity(powerPoint);
                            // A point with no entity is skipped as well, so it is neither listed
                            // nor searchable.
                            if (pointEntity == null) {
                                continue;
                            }
                            node.setValue(pointEntity);


                            // 添加关联线路
                            List<PowerNetwork> networks = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointId(powerPoint.getId());
                            for (PowerNetwork network : networks) {
                                // Networks with line id 0 are skipped, so no line lookup is made
                                // for them.
                                if (network.getLineId() == 0) {
                                    continue;
                                }
                                node.addHookLine(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(network.getLineId()));
                            }

                            datas.add(node);

                        }


                        return datas;

                    }
                })
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> datas) throws Exception {
                        // Assigned on the main thread. search then runs again with whatever the
                        // user typed during loading, because earlier calls returned early while
                        // allNodes was null.
                        allNodes = datas;
                        search(edtSearch.getText().toString());

                    }
                })
                .subscribe(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> nodes) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load only logs, so allNodes stays null and every search keeps
                        // clearing the list.
                        Log.e("wgg", "initData() load failed", throwable);
                    }
                });


    }

    private void search(final String searchKey) {

        // An empty query or missing data clears the list at once on the calling thread, without
        // the background step.
        if (TextUtils.isEmpty(searchKey) || allNodes == null || allNodes.isEmpty()) {
            adapter.clear();
            return;
        }

        Observable.just(searchKey)
                .observeOn(Schedulers.io())
                .map(new Function<String, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(String keyWord) throws Exception {

                        List<PowerNode> datas = new ArrayList<>();
                        // 按字面匹配输入内容
                        Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
                        for (int i = 0; i < allNodes.size(); i++) {
                            Matcher matcher = pattern.matcher(allNodes.get(i).getName());
                            if (matcher.find()) {
                                datas.add(allNodes.get(i));
                            }
                        }
                        return datas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        String s1 = edtSearch.getText().toString();
                        // Drops results for an older query. Typing "ab" quickly starts searches
                        // for "a" and "ab"; if "a" finishes last, its list is discarded because
                        // the field now reads "ab".
                        if (searchKey.equals(s1)) {
                            adapter.replace(powerNodes);
                        }
                    }
                })
                .subscribe();


    }
}
