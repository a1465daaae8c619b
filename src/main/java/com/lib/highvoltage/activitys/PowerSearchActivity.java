/*
 * Lets the user search power points by name and jump to one on the map. initData loads every point
 * once on an IO thread, turns each into a PowerNode with its entity and hooked lines, and keeps
 * the result in allNodes. search filters that list by substring off the main thread and hands
 * matches to PowerDatasRcylAdapter, whose empty callback switches between the list and an
 * empty-result message. Text changes and the keyboard search action both call search, and a
 * finished load reruns it with whatever text was typed meanwhile. Tapping a result opens
 * PowerMapActivity at that point's coordinates.
 */
package com.lib.highvoltage.activitys;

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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerDatasRcylAdapter;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PowerSearchActivity extends BaseActivity {
    Guideline toolbarTopGuideline;
    ImageView ivSearchIcon;
    EditText edtSearch;
    TextView tvDone;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ConstraintLayout clSearchBar;
    TextView tvEmpty;
    RecyclerView rcylDatas;
    private PowerDatasRcylAdapter adapter;
    /**
     * The full searchable set, which stays null until initData's load reaches the main thread;
     * search treats null or empty as nothing to show. It is assigned on the main thread but read
     * by the filter on an IO thread.
     */
    private List<PowerNode> allNodes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_search);
        // Order matters here. findView binds the fields the next three calls use, and
        // initRcylDataView creates the adapter that initData clears and search fills.
        findView();
        initView();
        initRcylDataView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on the field with a 100 ms delay instead of being called directly, so the
        // keyboard request runs after onStart has returned. It repeats each time the screen is
        // started again.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(edtSearch);
            }
        }, 100);
    }

    private void initView() {
        // Both views start hidden. The empty listener later uses INVISIBLE rather than GONE, so
        // layout space stays reserved once a search has run.
        tvEmpty.setVisibility(View.GONE);
        rcylDatas.setVisibility(View.GONE);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke starts a new filter run with the field's full current text, not
                // just the changed range.
                String key = edtSearch.getText().toString();
                search(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 设置动作监听
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search action and a hardware Enter key, and returning true
                // consumes the event. Any other action returns false and gets the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = edtSearch.getText().toString();
                    search(key);
                    return true;
                }
                return false;
            }
        });
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        ivSearchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        tvDone = (TextView) findViewById(R.id.tv_done);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        clSearchBar = (ConstraintLayout) findViewById(R.id.cl_search_bar);
        rcylDatas = (RecyclerView) findViewById(R.id.rcyl_datas);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(linearLayoutManager);
        rcylDatas.setHasFixedSize(true);
        ColorItemDecoration mDivider = new ColorItemDecoration();
        mDivider.setColor(Color.parseColor("#e1e1e1"));
        mDivider.setLineWidth(1);
        mDivider.setDrawTop(false);
        mDivider.setDrawBottom(true);
        rcylDatas.addItemDecoration(mDivider);
        adapter = new PowerDatasRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setMode(0);
        adapter.setOnItemClickListener(new PowerDatasRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(PowerNode node) {
                // The tapped node's point supplies the coordinates and id that the map screen
                // receives as extras.
                PowerPoint point = node.getPoint();
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                // CLEAR_TOP together with SINGLE_TOP brings an existing PowerMapActivity in the
                // task to the front, finishes anything above it, and delivers this intent to it
                // instead of stacking a new map.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());
                startActivity(intent);
            }

            @Override
            public void onCheckChanged(int checkedSize) {

            }

            @Override
            public void onVisiableChanged(PowerNode node, boolean visiable) {

            }
        });

        adapter.setEmptyListener(new PowerDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // Decides visibility from the adapter count and the current field text, not from
                // the callback argument. With results, the list shows. With none, the message
                // appears only for a non-empty key: for example, key "abc" with zero items shows
                // the message naming abc, while an empty field hides both views.
                String key = edtSearch.getText().toString();
                Log.i("wgg", "onEmptyStateChanged()--> adapter.getItemCount()=" + adapter.getItemCount() + "  key=" + key);
                if (adapter.getItemCount() != 0) {
                    rcylDatas.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                } else {
                    rcylDatas.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(key)) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", key));
                    } else {
                        tvEmpty.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes back through finish so it gets the same fade-out as the Done button.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Overrides the close transition: no animation for the screen being revealed and a quick
        // fade for this one.
        overridePendingTransition(0, R.anim.activity_a_fade_out_fast);
    }

    private void initData() {
        // Cleared first so nothing stale shows while the load runs.
        adapter.clear();
        // The Context is emitted and then moved to an IO thread, so map builds the nodes, with
        // their entity and line lookups, off the main thread.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(Context context) throws Exception {
                        List<PowerPoint> points = PowerDataSource.getInstance(context).getPoints();
                        List<PowerNode> nodes = new ArrayList<>();
                        for (PowerPoint point : points) {
                            // Points of type 2 are left out of search results, as are points with
                            // no entity below.
                            if (point.getType() == 2) continue;
                            PowerNode node = new PowerNode(point);
                            Object entity = PowerDataSource.getInstance(context).getPointEntity(point);
                            // A point with no stored entity is dropped before it is added, so only
                            // points with data can be found.
                            if (entity == null) continue;
                            node.setValue(entity);
                            List<PowerNetwork> networks = PowerDataSource.getInstance(PowerSearchActivity.this.getContext()).powerNetworkDao().selectByPointId(point.getId());
                            for (PowerNetwork network : networks) {
                                // A network entry with line id 0 is skipped rather than looked up;
                                // each other entry adds one hooked line to the node.
                                if (network.getLineId() == 0) continue;
                                node.addHookLine(PowerDataSource.getInstance(PowerSearchActivity.this.getContext()).powerLineDao().selectById(network.getLineId()));
                            }
                            nodes.add(node);
                        }
                        return nodes;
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
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        // Stored and searched on the main thread, so text typed before the load
                        // finished is filtered as soon as data arrives.
                        allNodes = powerNodes;
                        search(edtSearch.getText().toString());
                    }
                })
                .subscribe(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load only logs. allNodes stays null, so every later search just
                        // clears the list.
                        Log.e("wgg", "initData() load failed", throwable);
                    }
                });
    }

    private void search(final String searchKey) {
        // Empty text, or no data loaded yet, clears the list at once without starting a filter
        // run.
        if (TextUtils.isEmpty(searchKey) || allNodes == null || allNodes.isEmpty()) {
            adapter.clear();
        } else {
            Observable.just(searchKey)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, List<PowerNode>>() {
                        @Override
                        public List<PowerNode> apply(String searchKey) throws Exception {
                            List<PowerNode> newNodes = new ArrayList<>();
                            for (int i = 0; i < allNodes.size(); i++) {
                                String name = allNodes.get(i).getName();
                                if (TextUtils.isEmpty(name)) continue;
                                if (name.contains(searchKey)) {
                                    newNodes.add(allNodes.get(i));
                                }
                            }
                            return newNodes;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<List<PowerNode>>() {
                        @Override
                        public void accept(List<PowerNode> powerNodes) throws Exception {
                            //若 key 不一致，则抛弃本次查询结果
                            String key = edtSearch.getText().toString();
                            // Each keystroke starts its own run, so results can arrive out of
                            // order. A result whose key no longer equals the field text is
                            // dropped, so only the run for the current text updates the adapter.
                            if (searchKey.equals(key)) {
                                adapter.replace(powerNodes);
                            }
                        }
                    })
                    .subscribe();
        }
    }

}
