/*
 * Lets the user search communication points by name and jump to one on the map. initData loads
 * every point on an IO thread into CommNode objects and stores them in allNodes on the main
 * thread. Each text change or search key then calls search, which filters allNodes by substring
 * off the main thread and hands the matches to the adapter only if the query is still current. The
 * adapter's empty listener switches between the result list and an empty-result label, and tapping
 * a result opens CommunicationMapActivity centred on that point.
 */
package com.lib.communication.activitys;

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
import com.lib.communication.R;
import com.lib.communication.adapters.CommDatasRcylAdapter;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunicationSearchActivity extends BaseActivity {
    /**
     * View references filled by findView; they are null until onCreate has called it.
     */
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
     * Created in initRcylDataView; initData and search both call into it, so it must exist before
     * either of them runs.
     */
    private CommDatasRcylAdapter adapter;
    /**
     * Unfiltered nodes from initData, and the source for every query in search. It is null until
     * loading succeeds and is assigned only on the main thread.
     */
    private List<CommNode> allNodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_search);

        // Order matters: the init methods dereference the views found here, and initData clears
        // the adapter that initRcylDataView creates.
        findView();
        initView();
        initRcylDataView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted through the EditText with a 100 ms delay, so it runs on the main thread after
        // this start has finished; because it sits in onStart, returning to the screen raises the
        // keyboard again.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(edtSearch);
            }
        }, 100);
    }

    private void initView() {
        // Both stay hidden until the adapter's empty listener decides which one to show.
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
                // Every edit reruns search with the whole current text, so deleting characters
                // widens the result set again.
                String key = edtSearch.getText().toString();
                search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action and the Enter key; returning true consumes
                // the event, while any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
        rcylDatas.setItemAnimator(new DefaultItemAnimator());// 设置默认的动画

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(layoutManager);// 设置layoutManager
        // The RecyclerView's own size does not depend on its contents, so adapter changes need not
        // trigger a new layout of the view itself.
        rcylDatas.setHasFixedSize(true);

        // Draws a line of width 1 in #e1e1e1 under each item and none above it.
        ColorItemDecoration divider = new ColorItemDecoration();
        divider.setColor(Color.parseColor("#e1e1e1"));
        divider.setLineWidth(1);
        divider.setDrawTop(false);
        divider.setDrawBottom(true);
        rcylDatas.addItemDecoration(divider);// 添加一个默认的分割线

        adapter = new CommDatasRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setMode(0);
        adapter.setOnItemClickListener(new CommDatasRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CommNode node) {
                CommPoint point = node.getPoint();
                Intent intent = new Intent(getContext(), CommunicationMapActivity.class);
                // CLEAR_TOP with SINGLE_TOP means that if CommunicationMapActivity is already in
                // the task, the activities above it are finished and the existing instance
                // receives this intent through onNewIntent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passes the status flag plus the tapped point's latitude, longitude and id, so
                // the map can look at that point.
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());
                startActivity(intent);
            }

            @Override
            public void onCheckChanged(int size) {

            }

            @Override
            public void onVisiableChanged(CommNode node, boolean visible) {
            }
        });
        adapter.setEmptyListener(new CommDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String key) {
                // Reads the field's current text rather than the key argument. A non-empty adapter
                // shows the list. An empty adapter with text such as "abc" shows the label
                // "'abc'搜索结果为空". An empty adapter with no text hides both, so a cleared box shows
                // nothing.
                final String _key = edtSearch.getText().toString();
                Log.i("wgg", "onEmptyStateChanged()--> adapter.getItemCount()=" + adapter.getItemCount() + "  key=" + _key);
                if (adapter.getItemCount() != 0) {
                    rcylDatas.setVisibility(View.VISIBLE);

                    // INVISIBLE, unlike the GONE set at start, keeps the view's space in the
                    // layout.
                    tvEmpty.setVisibility(View.INVISIBLE);
                } else {
                    rcylDatas.setVisibility(View.INVISIBLE);

                    if (!TextUtils.isEmpty(_key)) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", _key));
                    } else {
                        tvEmpty.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so that the fade-out transition below also applies on back.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(). There is no enter animation for the screen underneath, and
        // this screen leaves with the fast fade-out.
        overridePendingTransition(0, R.anim.activity_a_fade_out_fast);
    }

    private void initData() {
        // Empties the list before loading. just(getContext()) is then moved to an IO thread, so
        // the database reads in map stay off the main thread.
        adapter.clear();
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CommNode>>() {
                    @Override
                    public List<CommNode> apply(Context context) throws Exception {
                        List<CommPoint> points = ModuleDataSource.getInstance(context).getPoints();
                        List<CommNode> nodes = new ArrayList<>();
                        for (CommPoint point : points) {
                            CommNode node = new CommNode(point);
                            // Points with no entity value are skipped and never become searchable.
                            Object value = ModuleDataSource.getInstance(context).getPointEntity(point);
                            if (value == null) {
                                continue;
                            }
                            node.setValue(value);
                            List<CommNetwork> networks = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointId(point.getId());
                            for (CommNetwork network : networks) {
                                if (network.getLineId() == 0) {
                                    continue;
                                }
                                node.addHookLine(ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId()));
                            }
                            nodes.add(node);
                        }
                        return nodes;
                    }
                })
                .doOnNext(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> commNodes) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> nodes) throws Exception {
                        // Set on the main thread. Until this runs, search() only clears the list,
                        // so text typed during loading is searched again here.
                        allNodes = nodes;
                        search(edtSearch.getText().toString());
                    }
                })
                .subscribe(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> nodes) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure allNodes stays null, so search keeps clearing the list for
                        // any text.
                        Log.e("wgg", "initData() load failed", throwable);
                    }
                });
    }

    private void search(String _key) {
        // Empty text, data not yet loaded, or an empty node list clear the list at once without
        // starting any background work.
        if (TextUtils.isEmpty(_key) || allNodes == null || allNodes.isEmpty()) {
            adapter.clear();
            return;
        }
        // Captured so that the result handler can compare it with the text at delivery time.
        final String key = _key;
        Observable.just(key)
                .observeOn(Schedulers.io())
                .map(new Function<String, List<CommNode>>() {
                    @Override
                    public List<CommNode> apply(String key) throws Exception {
                        List<CommNode> nodes = new ArrayList<>();
                        // A case-sensitive substring match that keeps the order of allNodes. For
                        // example, key "A1" matches "A12" but not "a12", and nodes with empty
                        // names never match.
                        for (int i = 0; i < allNodes.size(); i++) {
                            String name = allNodes.get(i).getName();
                            if (!TextUtils.isEmpty(name) && name.contains(key)) {
                                nodes.add(allNodes.get(i));
                            }
                        }
                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> nodes) throws Exception {
                        // Drops stale results. If the search for "ab" finishes after the text has
                        // become "abc", "ab" differs from "abc", and the list is left for the
                        // newer search to fill.
                        final String _key = edtSearch.getText().toString();
                        if (key.equals(_key)) {
                            adapter.replace(nodes);
                        }
                    }
                })
                .subscribe();
    }
}
