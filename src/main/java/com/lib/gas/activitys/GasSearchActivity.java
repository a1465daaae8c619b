/*
 * Lets the user type text and lists the gas points whose names contain it, then opens the map
 * centred on a tapped result. onCreate binds the views, wires the text listeners, sets up the list
 * and adapter, and starts initData. initData builds the full node list on an io thread and stores
 * it in allNodes on the main thread. Each text change or search action calls search, which filters
 * allNodes off the main thread and hands the matches to the adapter only if the box still holds
 * the same text. The adapter's empty listener then decides whether the list or the no-results
 * message is visible.
 */
package com.lib.gas.activitys;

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
import com.lib.gas.R;
import com.lib.gas.adapters.GasDatasRcylAdapter;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GasSearchActivity extends BaseActivity {

    Guideline	    toolbarTopGuideline;
    ImageView       ivSearchIcon;
    EditText 	    edtSearch;
    TextView 	    tvDone;
    ConstraintLayout    layoutStatusBarRoot;
    View                layoutStatusBarBottomLine;
    ConstraintLayout 	clSearchBar;
    RecyclerView        rcylDatas;
    TextView         tvEmpty;

    /**
     * Every point that has an entity, built once by initData; it stays null until that load
     * finishes, and search treats null as nothing to filter.
     */
    private List<CommNode> allNodes;
    private GasDatasRcylAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_activity_search);
        findView();
        initView();
        initRcylDataView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on the edit text with a 100 ms delay, so the keyboard request runs after onStart
        // has returned rather than inside it.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(edtSearch);
            }
        }, 100);
    }

    private void initView(){
        // Both start hidden; in this class only the adapter's empty listener makes either of them
        // visible.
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
                // Reads the whole current text from the field rather than the change arguments, so
                // every keystroke searches the full string, and an emptied field clears the list
                // through search.
                String key = edtSearch.getText().toString();
                search(key);
                /**
                 * 文字变化时
                 */
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action or an Enter key event (the event can be
                // null for IME actions); returning true consumes it so the default editor handling
                // does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    String key = edtSearch.getText().toString();
                    search(key);
                    /**
                     * 搜索
                     */

                    return true;
                }
                return false;
            }
        });
    }

    private void findView() {
        toolbarTopGuideline         = findViewById(R.id.toolbar_top_guideline);
        ivSearchIcon         = findViewById(R.id.iv_search_icon);
        edtSearch            = findViewById(R.id.edt_search);
        tvDone               = findViewById(R.id.tv_done);
        layoutStatusBarRoot       = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        clSearchBar = findViewById(R.id.cl_search_bar);

        rcylDatas = findViewById(R.id.rcyl_datas);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        //用来抽取 RecyclerView 项目并将它们呈现给用户的对象
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(getBaseActivity(),
                RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(linearLayoutManager);
        //更新改 RecyclerView 大小的方法，前提是你知道你的数据大小不受适配器内容改变的改变
        rcylDatas.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#e1e1e1"));
        colorItemDecoration.setLineWidth(1);
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);
        rcylDatas.addItemDecoration(colorItemDecoration);
        /**设置适配器*/
        adapter = new GasDatasRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setMode(0);

        adapter.setOnItemClickListener(new GasDatasRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CommNode c) {
                // Opens the map looking at the tapped point's coordinates and id; CLEAR_TOP with
                // SINGLE_TOP reuses an existing GasMapActivity in the back stack, dropping
                // activities above it and delivering these extras to it rather than creating
                // another copy.
                GasPoint point = c.getPoint();
                Intent intent = new Intent(getContext(), GasMapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
            public void onVisiableChanged(CommNode point, boolean b) {

            }
        });

        adapter.setEmptyListener(new GasDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // Visibility is decided from the adapter's own count and the current box text, not
                // the passed key: items present show the list; no items with a non-empty key show
                // the no-results message naming the key; no items with an empty key hide both, so
                // a cleared box shows nothing.
                String key = edtSearch.getText().toString();
                Log.i("wgg", "onEmptyStateChanged()--> adapter.getItemCount()=" + adapter.getItemCount() + "  key=" + key);
                if(adapter.getItemCount() != 0){
                    rcylDatas.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                }else {
                    rcylDatas.setVisibility(View.INVISIBLE);
                    if(!TextUtils.isEmpty(key)) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", key));
                    }else {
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
        /**关闭退出动画*/
        overridePendingTransition(0, R.anim.activity_a_fade_out_fast);
    }

    private void initData(){
        // Drops any shown results before the background load starts.
        adapter.clear();
        // The context is only the seed value; the map step runs on an io thread because it queries
        // the data source several times for every point.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context,  List<CommNode>>() {
                    @Override
                    public  List<CommNode> apply(Context context) throws Exception {
                        List<GasPoint> points = ModuleDataSource.getInstance(context).getPoints();
                        List<CommNode> nodes = new ArrayList<>();
                        for (GasPoint point : points) {
                            CommNode node = new CommNode(point);
                            Object pointEntity = ModuleDataSource.getInstance(context).getPointEntity(point);
                            // Points without an entity are skipped entirely, so they can never
                            // appear in any search result.
                            if(pointEntity == null){
                                continue;
                            }
                            node.setValue(pointEntity);
                            List<GasNetwork> networks = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointId(point.getId());
                            for (GasNetwork network : networks) {
                                // Networks whose line id is 0 are skipped; each other network adds
                                // the line found by that id to the node.
                                if(network.getLineId() == 0){
                                    continue;
                                }
                                node.addHookLine(ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId()));
                            }
                            nodes.add(node);
                        }
                        return nodes;
                    }
                })
                .doOnNext(new Consumer< List<CommNode>>() {
                    @Override
                    public void accept( List<CommNode> m) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> ms) throws Exception {
                        // Back on the main thread: store the list, then rerun the search with
                        // whatever was typed while loading, so input entered before the data
                        // arrived still produces results.
                        allNodes = ms;
                        search(edtSearch.getText().toString());
                    }
                }).subscribe(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> nodes) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("wgg", "initData() load failed", throwable);
                    }
                });
    }



    private void search(final String searchKey){
        // Empty text, or no loaded nodes yet, clears the list at once without starting a
        // background filter.
        if(TextUtils.isEmpty(searchKey) || allNodes == null || allNodes.isEmpty()){
            adapter.clear();
            return;
        }

        Observable.just(searchKey)
                .observeOn(Schedulers.io())
                .map(new Function<String,  List<CommNode>>() {
                    @Override
                    public  List<CommNode> apply(String key) throws Exception {
                        List<CommNode> nodes = new ArrayList<>();
                        // Case-sensitive substring match on each node name, skipping nodes whose
                        // name is null or empty. Example: key "Ga" matches "Gas 12" but not "gas
                        // 12".
                        for (int i = 0; i < allNodes.size(); i++) {
                            String name = allNodes.get(i).getName();
                            if(TextUtils.isEmpty(name)){
                                continue;
                            }
                            if(name.contains(key)){
                                nodes.add(allNodes.get(i));
                            }
                        }
                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer< List<CommNode>>() {
                    @Override
                    public void accept( List<CommNode> m) throws Exception {
                        // Several searches can be in flight, one per keystroke; a result is
                        // applied only if the box still holds the key it was computed for.
                        // Example: typing "a" then "ab", the "a" result is dropped if it arrives
                        // after the text became "ab", so it cannot overwrite the newer list.
                        String key = edtSearch.getText().toString();
                        if(searchKey.equals(key)){
                            adapter.replace(m);
                        }
                    }
                }).subscribe();
    }
}
